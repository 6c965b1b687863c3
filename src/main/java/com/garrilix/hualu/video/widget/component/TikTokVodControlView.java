/*
 * Adds a hidden play button and a bottom seek bar, and sends clicks on the view itself to
 * ControlWrapper.togglePlay. Play-state callbacks reset the bar on IDLE, and on PLAYING they hide
 * the button and call startProgress, which resumes the setProgress updates. setProgress converts
 * the position into bar units. The seek-bar touch callbacks share mIsDragging with setProgress, so
 * updates pause while the thumb is held and a seek is made on release.
 */
package com.garrilix.hualu.video.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Playback controls over a video page: a tap anywhere pauses or resumes, the play button
 * ({@link #myPlayerButton}) shows while paused, and the seek bar (R.id.seekBar) along the bottom
 * follows the position and seeks when dragged.
 */
public class TikTokVodControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    /**
     * Shown on PAUSED and hidden on PLAYING. No click listener is set on it here.
     */
    public ImageView myPlayerButton;
    private final SeekBar mSeekBar;
    private ControlWrapper mControlWrapper;
    /**
     * True from touch start to touch stop on the seek bar. While it is set, setProgress returns
     * early so player updates cannot pull the thumb out from under the finger.
     */
    private boolean mIsDragging;

    public TikTokVodControlView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokVodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokVodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 60 dp in pixels, e.g. density 2.0 gives 120 px.
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        myPlayerButton = new ImageView(context);
        myPlayerButton.setImageResource(R.mipmap.shouye_biaoshi_shipin_da);
        myPlayerButton.setVisibility(GONE);
        addView(myPlayerButton, new LayoutParams(size, size, Gravity.CENTER));

        mSeekBar = new SeekBar(context);
        mSeekBar.setId(R.id.seekBar);
        mSeekBar.setOnSeekBarChangeListener(this);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                // Clears both the played and the buffered bar, so a reused page does not show the
                // previous video's position.
                mSeekBar.setProgress(0);
                mSeekBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_PLAYING:
                myPlayerButton.setVisibility(GONE);
                if (mControlWrapper != null) {
                    // Restarts the progress updates that onStartTrackingTouch stops with
                    // stopProgress.
                    mControlWrapper.startProgress();
                }
                break;
            case VideoView.STATE_PAUSED:
                myPlayerButton.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // An unknown or zero duration would make the division below infinite, so the bar is left
        // as it is.
        if (mIsDragging || duration <= 0) {
            return;
        }
        // Computed in double so the fraction is not cut to 0 by integer division, e.g. position
        // 30000 of duration 120000 with max 100 gives 0.25 × 100 = 25.
        mSeekBar.setProgress((int) (position * 1.0 / duration * mSeekBar.getMax()));
        if (mControlWrapper != null) {
            int percent = mControlWrapper.getBufferedPercentage();
            // 95 percent or more fills the bar completely; below that it scales by integer math,
            // e.g. 40 with max 100 gives 40 × 100 / 100 = 40.
            mSeekBar.setSecondaryProgress(percent >= 95 ? mSeekBar.getMax() : percent * mSeekBar.getMax() / 100);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        if (mControlWrapper != null) {
            mControlWrapper.stopProgress();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragging = false;
        if (mControlWrapper != null) {
            // Multiplies before dividing so little precision is lost, e.g. duration 120000 ms with
            // progress 25 of max 100 seeks to 30000 ms.
            long position = mControlWrapper.getDuration() * seekBar.getProgress() / seekBar.getMax();
            mControlWrapper.seekTo(position);
            mControlWrapper.startProgress();
        }
    }
}
