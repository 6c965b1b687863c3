package com.garrilix.hualu.video.widget.videoview;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The app's player view: a VideoView on the ijk player factory. The accurate-seek and
 * hardware-decoding switches are only stored: the player that the factory hands out here is the
 * platform MediaPlayer, which decodes and seeks in its own way.
 */
public class IjkVideoView extends VideoView {

    private boolean mEnableAccurateSeek;
    private boolean mEnableMediaCodec;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPlayerFactory(IjkPlayerFactory.create());
    }

    /**
     * Seek to the exact position asked for rather than the nearest key frame.
     */
    public void setEnableAccurateSeek(boolean enable) {
        mEnableAccurateSeek = enable;
    }

    /**
     * Decode in hardware.
     */
    public void setEnableMediaCodec(boolean enable) {
        mEnableMediaCodec = enable;
    }

    public boolean isEnableAccurateSeek() {
        return mEnableAccurateSeek;
    }

    public boolean isEnableMediaCodec() {
        return mEnableMediaCodec;
    }
}
