/*
 * Body of a card attachment as Gson reads it. When an activity carries attachments, ActivityMapper
 * takes text and buttons from the first one's content in place of the activity text, and title is
 * not copied.
 */
package com.calrebex.myvector.domain.botframework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CardContent {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("buttons")
    public List<CardButton> buttons;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BFContent{");
        sb.append("title='").append(this.title).append('\'');
        sb.append(", text='").append(this.text).append('\'');
        sb.append(", buttons=").append(this.buttons);
        sb.append('}');
        return sb.toString();
    }

}
