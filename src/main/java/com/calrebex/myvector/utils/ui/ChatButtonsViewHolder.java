/*
 * Binds incoming chat messages that carry card buttons. Each bind runs the chat library's standard
 * incoming binding, then rebuilds one Button per CardButton inside the buttons_content container.
 * A tap marks the Message as already clicked and passes the button's value to the item's Context,
 * which must be a ChatButtonListener. Because the flag is stored on the Message, buttons bound
 * again after a tap come up disabled.
 */
package com.calrebex.myvector.utils.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calrebex.myvector.R;
import com.calrebex.myvector.chat.Message;
import com.calrebex.myvector.domain.botframework.CardButton;

public class ChatButtonsViewHolder extends com.stfalcon.chatkit.messages.MessagesListAdapter.IncomingMessageViewHolder {
    private LinearLayout buttonsContainer;
    private LayoutInflater inflater;

    public ChatButtonsViewHolder(View itemView) {
        super(itemView);
        buttonsContainer = (LinearLayout) itemView.findViewById(R.id.buttons_content);
        inflater = LayoutInflater.from(itemView.getContext());
    }

    private void bindButtons(final Message message) {
        super.onBind(message);

        // Holders are recycled, so the previous message's buttons must be cleared before new ones
        // are added.
        buttonsContainer.removeAllViewsInLayout();
        if (message.buttons != null) {
            for(final CardButton cardButton: message.buttons) {
                Button button = (Button) inflater.inflate(R.layout.custom_action_chat_button, buttonsContainer, false);
                button.setText(cardButton.title);
                button.setEnabled(!message.alreadyClicked);
                // The context is cast at click time, and a Context that does not implement
                // ChatButtonListener throws ClassCastException.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set a clicked flag in order to lock the message buttons.
                        message.alreadyClicked = true;
                        ((ChatButtonListener) itemView.getContext()).onButtonClick(buttonsContainer, cardButton.value);
                    }
                });
                buttonsContainer.addView(button);
            }
            buttonsContainer.setVisibility(View.VISIBLE);
        }
        else {
            buttonsContainer.removeAllViewsInLayout();
            buttonsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Both overloads cast to Message and throw ClassCastException for any other message type.
     */
    @Override
    public void onBind(com.stfalcon.chatkit.commons.models.IMessage message) {
        bindButtons((Message) message);
    }

    @Override
    public void onBind(Object object) {
        bindButtons((Message) object);
    }
}
