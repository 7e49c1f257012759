/*
 * Turns a deserialized BotActivity into the app's chat Message. It uses card text in place of
 * plain text when a card is present, and it parses the timestamp with one shared UTC formatter.
 */
package com.calrebex.myvector.domain.botframework.mapper;

import com.calrebex.myvector.chat.Message;
import com.calrebex.myvector.chat.User;
import com.calrebex.myvector.domain.botframework.BotActivity;
import com.calrebex.myvector.domain.botframework.ChannelAccount;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import timber.log.Timber;

public abstract class ActivityMapper {

    /**
     * One instance serves every call, and the static block below switches it to UTC so that the
     * trailing literal Z is read as UTC rather than the device zone.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The activity and its from account must be non-null. The message id comes from replyToId, not
     * from an activity id.
     */
    public static Message toChatMessage(BotActivity activity) {
        Message chatMessage = new Message();
        chatMessage.id = activity.replyToId;
        // A card attachment, when present, replaces the plain activity text
        if (activity.attachments != null && activity.attachments.size() > 0) {
            chatMessage.text = activity.attachments.get(0).content.text;
            chatMessage.buttons = activity.attachments.get(0).content.buttons;
        } else {
            chatMessage.text = activity.text;
        }
        ChannelAccount from = activity.from;
        User user = new User();
        user.id = from.id;
        user.name = from.name;
        chatMessage.user = user;
        try {
            // If the pattern rejects the string, the error is logged and createdAt is left null,
            // and the conversion does not fail.
            chatMessage.createdAt = dateFormat.parse(activity.timestamp);
        } catch (ParseException e) {
            chatMessage.createdAt = null;
            Timber.d(e, "Error de parseo: %s", e.getMessage());
        }
        return chatMessage;
    }

}
