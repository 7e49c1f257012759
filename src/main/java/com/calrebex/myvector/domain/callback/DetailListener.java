package com.calrebex.myvector.domain.callback;

import com.calrebex.myvector.domain.callback.event.ViewListener;

/**
 * Listener para iniciar la conversación con el servicio
 *
 */
public interface DetailListener {

    /**
     * The view passed in is the one notified of the outcome.
     */
    void deliver(ViewListener view);

}
