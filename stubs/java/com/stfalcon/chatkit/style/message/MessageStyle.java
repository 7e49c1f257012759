package com.stfalcon.chatkit.style.message;

import android.content.Context;
import android.util.AttributeSet;

import com.stfalcon.chatkit.style.ComponentStyle;

/**
 * Stand-in for ChatKit (not on Maven Central): the style a message carries, named by the
 * interface com.stfalcon.chatkit.style.message.Message kept in the app's sources. It holds the
 * context, resources and attributes that ComponentStyle reads; the app styles no message.
 */
public class MessageStyle extends ComponentStyle {

    public MessageStyle(Context context, AttributeSet attributes) {
        super(context, attributes);
    }
}
