package com.yu.bundles.voice.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one audio file or URL at a time through the platform's MediaPlayer.
 */
public class PlayerAPI {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private PlayListener listener;

    /**
     * Stops what is playing (its listener gets onStop) and starts path, a local file path or an
     * http(s) URL.
     */
    public void startPlay(String path, PlayListener listener) {
        stop(true);
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        this.listener = listener;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(mp -> {
                if (mp != player) {
                    return;
                }
                mp.start();
                listener.onStart();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                if (mp != player) {
                    return;
                }
                release();
                listener.onComplete();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (mp == player) {
                    release();
                    listener.onError(new IOException("Cannot play " + path + " (" + what + ", " + extra + ")"));
                }
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
            mainHandler.post(() -> listener.onError(e));
        }
    }

    /**
     * Stops and releases the player; its listener gets onStop, at once on the main thread and
     * posted to it from other threads. Does nothing when idle.
     */
    public void stopPlay() {
        stop(Looper.myLooper() != Looper.getMainLooper());
    }

    private void stop(boolean post) {
        if (player == null) {
            return;
        }
        PlayListener stopped = listener;
        release();
        if (stopped != null) {
            if (post) {
                mainHandler.post(stopped::onStop);
            } else {
                stopped.onStop();
            }
        }
    }

    public boolean isPlaying() {
        return player != null;
    }

    private void release() {
        MediaPlayer mediaPlayer = player;
        player = null;
        listener = null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // Not started yet.
            }
            mediaPlayer.release();
        }
    }
}
