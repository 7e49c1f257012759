/*
 * Links RoomView to three injected services. initializeMessageService asks messageService for
 * login data and passes the conversation id and stream URL to the view, or an error string when
 * nothing comes back. initializeUserService loads history into the view, and sendMessage forwards
 * text to socketService. Each callback checks that a view is attached before using it.
 */
package com.calrebex.myvector.ui.bot;

import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.botframework.HistoryResponse;
import com.calrebex.myvector.domain.callback.DetailListener;
import com.calrebex.myvector.domain.callback.ItemListener;
import com.calrebex.myvector.domain.callback.TextListener;
import com.calrebex.myvector.domain.callback.event.EventListener;
import com.calrebex.myvector.domain.callback.event.ViewListener;
import com.calrebex.myvector.domain.login.LoginResponse;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public final class RoomPresenter extends ViewBoundPresenter<RoomView> {

    DetailListener messageService;
    private TextListener socketService;
    ItemListener userService;

    public RoomPresenter(RoomActivity activity,
                         DetailListener messageService,
                         TextListener socketService,
                         ItemListener userService) {
        super(activity);
        this.messageService = messageService;
        this.socketService = socketService;
        this.userService = userService;
    }

    public final void initializeMessageService() {
        messageService.deliver(new ViewListener() {
            @Override
            public void deliverEmpty() {
                if (host != null) {
                    host.showMessage(R.string.error_connection);
                }
            }

            @Override
            public void deliver(LoginResponse loginResponse) {
                if (host != null) {
                    // This reaches RoomActivity.showMessage, which opens the socket and, once
                    // connected, triggers initializeUserService.
                    host.showMessage(loginResponse.conversationId, loginResponse.streamUrl);
                }
            }
        });
    }

    public final void initializeUserService() {
        userService.deliver(new EventListener() {
            @Override
            public void deliver(HistoryResponse response) {
                if (host != null) {
                    host.showMessages(response);
                }
            }
        });
    }

    public final void sendMessage(CharSequence charSequence) {
        // A null charSequence throws here; toString turns span-bearing input into plain text.
        socketService.deliver(charSequence.toString());
    }
}
