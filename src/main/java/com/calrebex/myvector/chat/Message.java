/*
 * Chat message model that hands its public fields to the ChatKit message list through the IMessage
 * getters. Each getter returns its field as set, so any of them may be null.
 */
package com.calrebex.myvector.chat;

import com.google.gson.annotations.Expose;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import com.calrebex.myvector.domain.botframework.CardButton;

import java.util.Date;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public final class Message implements IMessage {

    public String id;
    public Date createdAt;
    public User user;
    public String text;
    /**
     * Card buttons sent with the message. No IMessage getter exposes them; in this class only
     * toString reads them.
     */
    public List<CardButton> buttons;

    @Expose(serialize = false, deserialize = false)
    public boolean alreadyClicked;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    /**
     * Returns user, which is an IUser since User implements it; null if no user was set.
     */
    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public String toString() {
        return "Message{" +
                "id='" + id + '\'' +
                ", createdAt=" + createdAt +
                ", user=" + user +
                ", text='" + text + '\'' +
                ", buttons=" + buttons +
                ", clicked=" + alreadyClicked +
                '}';
    }
}
