/*
 * Fulfils ItemListener by passing each EventListener unchanged to
 * BotRepository.getConversationHistory. The repository is the only state the adapter keeps.
 */
package com.calrebex.myvector.domain.callback;

import com.calrebex.myvector.domain.remote2.BotRepository;
import com.calrebex.myvector.domain.callback.event.EventListener;

public final class ItemListenerAdapter implements ItemListener {

    private BotRepository service;

    public ItemListenerAdapter(BotRepository service) {
        this.service = service;
    }

    @Override
    public final void deliver(EventListener event) {
        service.getConversationHistory(event);
    }


}
