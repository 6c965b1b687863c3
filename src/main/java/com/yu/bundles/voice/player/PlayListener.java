package com.yu.bundles.voice.player;

/**
 * Playback events, delivered on the main thread and never from inside the startPlay call.
 */
public interface PlayListener {

    /**
     * The audio is loaded and has begun to play.
     */
    void onStart();

    /**
     * Playback was stopped through stopPlay (or by a new startPlay) before its end.
     */
    void onStop();

    /**
     * Playback reached the end.
     */
    void onComplete();

    /**
     * The audio could not be loaded or played.
     */
    void onError(Exception e);
}
