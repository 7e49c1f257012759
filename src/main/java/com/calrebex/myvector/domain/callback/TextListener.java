package com.calrebex.myvector.domain.callback;

/**
 * Listener para realizar el envio del mensaje de texto
 *
 */
public interface TextListener {

    /**
     * Receives the text to send; no result is returned here.
     */
    void deliver(String text);

}
