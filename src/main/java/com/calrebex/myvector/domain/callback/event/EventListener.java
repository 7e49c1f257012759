package com.calrebex.myvector.domain.callback.event;

import com.calrebex.myvector.domain.botframework.HistoryResponse;

/**
 * Interface con la respuesta del servicio despues de cada llamada
 *
 */
public interface EventListener {

    /**
     * Single callback; there is no separate method for failures.
     */
    void deliver(HistoryResponse response);

}
