package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API (not on Maven Central): the player handed out by
 * {@link YouTubePlayerSupportFragment}. It keeps the state a real player would (the cued video,
 * playing, fullscreen) without showing any video.
 */
public final class StandInYouTubePlayer implements YouTubePlayer {

    /** The id of the video last cued, or null; read by tests. */
    public String cuedVideoId;
    public boolean playing;
    public boolean fullscreen;
    public boolean released;

    private OnFullscreenListener fullscreenListener;

    StandInYouTubePlayer() {
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        checkNotReleased();
        fullscreenListener = listener;
    }

    @Override
    public void cueVideo(String videoId) {
        checkNotReleased();
        cuedVideoId = videoId;
        playing = false;
    }

    @Override
    public void play() {
        checkNotReleased();
        playing = cuedVideoId != null;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        checkNotReleased();
        if (this.fullscreen != fullscreen) {
            this.fullscreen = fullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }
    }

    @Override
    public void release() {
        released = true;
        playing = false;
        fullscreenListener = null;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
    }
}
