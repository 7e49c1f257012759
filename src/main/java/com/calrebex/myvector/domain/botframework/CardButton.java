/*
 * Describes one button on a card as Gson reads it; ActivityMapper passes the list of these from
 * the card content into the chat message as it is.
 */
package com.calrebex.myvector.domain.botframework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CardButton {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("title")
    public String title;

    /**
     * Paired with the visible title; type is private and only shows up in toString.
     */
    @Expose
    @SerializedName("value")
    public String value;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BFButton{");
        sb.append("type='").append(this.type).append('\'');
        sb.append(", title='").append(this.title).append('\'');
        sb.append(", value='").append(this.value).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
