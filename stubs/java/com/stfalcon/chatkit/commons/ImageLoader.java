package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/**
 * Stand-in for ChatKit (not on Maven Central): loads an avatar URL into an image view; the app
 * supplies it to the list adapter.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
