/*
 * Lets the presenter push loaded history and the conversation's stream URL into the chat screen.
 */
package com.calrebex.myvector.ui.bot;

import com.calrebex.myvector.domain.botframework.HistoryResponse;
import com.calrebex.myvector.ui.base.MessageView;

public interface RoomView extends MessageView {
    void showMessages(HistoryResponse response);

    void showMessage(String conversationId, String streamUrl);
}
