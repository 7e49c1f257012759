package com.calrebex.myvector.domain.botframework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Identifies the conversation an activity belongs to, read by Gson and shown only through
 * toString.
 */
public final class Conversation {

    /**
     * Bound to the JSON key isGroup; when that key is missing, Gson leaves this primitive at
     * false.
     */
    @Expose
    @SerializedName("isGroup")
    private boolean group;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BFConversation{");
        sb.append("isGroup=").append(this.group);
        sb.append(", id='").append(this.id).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
