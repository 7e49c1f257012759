package com.calrebex.myvector.chat;

import com.google.gson.annotations.Expose;
import com.stfalcon.chatkit.style.message.a_2;
import com.stfalcon.chatkit.style.message.b_2;
import com.calrebex.myvector.domain.botframework.CardButton;

import java.util.Date;
import java.util.List;

@SuppressWarnings("CanBeFinal")
public final class Message implements a_2 {

    public String id;
    public Date createdAt;
    public User user;
    public String text;
    public List<CardButton> buttons;

    @Expose(serialize = false, deserialize = false)
    public boolean clicked;

    @Override
    public String a() {
        return id;
    }

    @Override
    public String b() {
        return text;
    }

    /**
     * Returns user, which is a b_2 since User implements it; null if no user was set.
     */
    @Override
    public b_2 c() {
        return user;
    }

    @Override
    public Date d() {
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
                ", clicked=" + clicked +
                '}';
    }
}
