package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API (not on Maven Central): the player the offering
 * detail drives. Only the members the app calls.
 */
public interface YouTubePlayer {

    void setOnFullscreenListener(OnFullscreenListener listener);

    /** Loads the video's thumbnail without playing it. Throws IllegalStateException once released. */
    void cueVideo(String videoId);

    void play();

    void setFullscreen(boolean fullscreen);

    void release();

    /** What gives out players: the player fragment. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told once the player of a provider is ready, or could not be made. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Told when the player enters or leaves fullscreen. */
    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }
}
