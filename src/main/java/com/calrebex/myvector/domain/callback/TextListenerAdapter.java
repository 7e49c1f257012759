/*
 * Fulfils TextListener by passing each text unchecked, even when null or empty, to
 * BotRepository.sendMessage.
 */
package com.calrebex.myvector.domain.callback;

import com.calrebex.myvector.domain.remote2.BotRepository;

public final class TextListenerAdapter implements TextListener {

    private BotRepository service;

    public TextListenerAdapter(BotRepository service) {
        this.service = service;
    }

    @Override
    public final void deliver(String text) {
        service.sendMessage(text);
    }
}
