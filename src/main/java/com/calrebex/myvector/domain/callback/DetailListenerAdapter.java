/*
 * Fulfils DetailListener by passing each ViewListener unchanged to BotRepository.startConversation
 * and doing no work of its own.
 */
package com.calrebex.myvector.domain.callback;

import com.calrebex.myvector.domain.remote2.BotRepository;
import com.calrebex.myvector.domain.callback.event.ViewListener;

public final class DetailListenerAdapter implements DetailListener {

    /**
     * Fixed at construction; if it is null, the failure shows up only when deliver runs.
     */
    private BotRepository service;

    public DetailListenerAdapter(BotRepository service) {
        this.service = service;
    }

    @Override
    public final void deliver(ViewListener view) {
        service.startConversation(view);
    }
}
