/*
 * Builds an outgoing user message. The constructor fixes the type to message and stamps the
 * current time, and the caller fills in the sender and the text before the object is serialised.
 */
package com.calrebex.myvector.domain.botframework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class MessageRequest {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("from")
    public ChannelAccount from;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("localTimestamp")
    private String timestamp;

    /**
     * Type and timestamp are set here because they have no setters, so each instance records the
     * instant it was created.
     */
    public MessageRequest() {
        this.type = "message";
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        // Without UTC, the literal Z suffix would label a local clock time as UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.timestamp = format.format(new Date());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BFMessageRequest{");
        sb.append("type='").append(this.type).append('\'');
        sb.append(", from=").append(this.from);
        sb.append(", text='").append(this.text).append('\'');
        sb.append(", timestamp='").append(this.timestamp).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
