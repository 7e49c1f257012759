/*
 * Declares the bot chat operations: opening or resuming a conversation, reading its history, and
 * sending a message, which takes no listener.
 */
package com.calrebex.myvector.domain.remote2;

import com.calrebex.myvector.domain.callback.event.EventListener;
import com.calrebex.myvector.domain.callback.event.ViewListener;

public interface BotRepository {

    void startConversation(ViewListener listener);

    void getConversationHistory(EventListener listener);

    void sendMessage(String message);
}
