package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API (not on Maven Central): why a player could not be
 * made. The stand-in player always initialises, so it names no reason.
 */
public enum YouTubeInitializationResult {
}
