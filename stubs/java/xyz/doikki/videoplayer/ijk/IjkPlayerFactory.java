/*
 * Stand-in for DKPlayer's IjkPlayerFactory (xyz.doikki.android.dkplayer:player-ijk), which is not
 * served and whose ijkplayer core is native. Hands on to the platform MediaPlayer through the
 * served dkplayer-java 3.3.7 AndroidMediaPlayer.
 */
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Creates players for VideoView.
 */
public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
