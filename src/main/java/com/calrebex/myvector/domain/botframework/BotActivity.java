/*
 * Models one activity received from the bot service, filled by Gson from the JSON keys named in
 * each @SerializedName. ActivityMapper reads only the public fields replyToId, attachments, text,
 * from and timestamp, while the private ones appear only in toString output.
 */
package com.calrebex.myvector.domain.botframework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BotActivity {

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * ActivityMapper parses this with a UTC millisecond pattern ending in a literal Z, and a
     * string that pattern rejects leaves the mapped message without a creation time.
     */
    @Expose
    @SerializedName("timestamp")
    public String timestamp;

    @Expose
    @SerializedName("serviceUrl")
    private String serviceUrl;

    @Expose
    @SerializedName("channelId")
    private String channelId;

    /**
     * ActivityMapper needs this set, because it copies its id and name into the chat user.
     */
    @Expose
    @SerializedName("from")
    public ChannelAccount from;

    @Expose
    @SerializedName("conversation")
    private Conversation conversation;

    @Expose
    @SerializedName("recipient")
    private ChannelAccount recipient;

    @Expose
    @SerializedName("text")
    public String text;

    /**
     * Null when the JSON has no attachments key; when non-empty, the first entry's card text and
     * buttons take the place of text in the mapped message.
     */
    @Expose
    @SerializedName("attachments")
    public List<Attachment> attachments = null;

    @Expose
    @SerializedName("entities")
    private List<Object> entities = null;

    @Expose
    @SerializedName("replyToId")
    public String replyToId;

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("BFResponse{");
        sb.append("type='").append(this.type).append('\'');
        sb.append(", timestamp='").append(this.timestamp).append('\'');
        sb.append(", serviceUrl='").append(this.serviceUrl).append('\'');
        sb.append(", channelId='").append(this.channelId).append('\'');
        sb.append(", from=").append(this.from);
        sb.append(", conversation=").append(this.conversation);
        sb.append(", recipient=").append(this.recipient);
        sb.append(", text='").append(this.text).append('\'');
        sb.append(", attachments=").append(this.attachments);
        sb.append(", entities=").append(this.entities);
        sb.append(", replyToId='").append(this.replyToId).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
