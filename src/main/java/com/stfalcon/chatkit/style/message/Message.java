/*
 * Contract for a chat message: its id, text, creation time and MessageStyle.
 */
package com.stfalcon.chatkit.style.message;

import java.util.Date;

public interface Message {
    String getId();
    String getText();
    Date getCreatedAt();
    MessageStyle getStyle();
}
