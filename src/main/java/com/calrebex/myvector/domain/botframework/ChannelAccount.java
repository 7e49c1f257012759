/*
 * Identifies a party in the bot conversation by id and name; ActivityMapper turns the sender's
 * account into a chat User, and MessageRequest sends one as its from field.
 */
package com.calrebex.myvector.domain.botframework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ChannelAccount {

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BFUser{");
        sb.append("id='").append(this.id).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
