package com.calrebex.myvector.domain.callback;

import com.calrebex.myvector.domain.callback.event.EventListener;

/**
 * Interface con el HistoryResponse de la llamada anterior
 *
 */
public interface ItemListener {

    /**
     * Hands over the listener that later receives a HistoryResponse.
     */
    void deliver(EventListener event);

}
