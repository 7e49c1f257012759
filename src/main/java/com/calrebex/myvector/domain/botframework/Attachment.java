/*
 * Holds one card attachment of a bot activity as Gson reads it: a content type string and the card
 * body, whose text and buttons ActivityMapper copies into a chat message.
 */
package com.calrebex.myvector.domain.botframework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Attachment {

    @Expose
    @SerializedName("contentType")
    private String contentType;

    @Expose
    @SerializedName("content")
    public CardContent content;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BFAttachment{");
        sb.append("contentType='").append(this.contentType).append('\'');
        sb.append(", content=").append(this.content);
        sb.append('}');
        return sb.toString();
    }

}
