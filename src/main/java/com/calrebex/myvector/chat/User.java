package com.calrebex.myvector.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.stfalcon.chatkit.style.message.b_2;

@SuppressWarnings("CanBeFinal")
public final class User implements b_2 {

    /**
     * Gson reads and writes this field under the JSON key "id".
     */
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Override
    public String a() {
        return id;
    }

    /**
     * Always returns an empty string, whatever name holds.
     */
    @Override
    public String b() {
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
