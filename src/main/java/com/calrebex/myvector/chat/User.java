/*
 * Chat participant handed to ChatKit as an IUser, with id and name mapped by Gson from the JSON
 * keys "id" and "name".
 */
package com.calrebex.myvector.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.commons.models.IUser;

@SuppressWarnings("CanBeFinal")
public final class User implements IUser {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        // No avatar is stored, so this is always the empty string.
        return "";
    }

    @Override
    public String toString() {
        return "User{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
