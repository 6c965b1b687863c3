/*
 * Builds its three views in code and changes only their visibility in response to the player's
 * play-state callbacks. The ControlWrapper passed to attach is its only link back to the player,
 * and only the play button's tap uses it. The progress, lock, player-state and visibility
 * callbacks are left empty, so those events never change the cover.
 */
package com.garrilix.hualu.video.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.hualu.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The cover of a video page: the still frame (R.id.thumb) with a play button (R.id.start_play)
 * over it and a spinner while the video loads. The cover goes away once the video renders and
 * comes back when the player is reset or fails; tapping the play button starts or resumes.
 */
public class MyPrepareView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach and null until then; a tap on the play button before that does nothing.
     */
    private ControlWrapper mControlWrapper;
    private final ImageView mThumb;
    private final ImageView mStartPlay;
    private final ProgressBar mLoading;

    public MyPrepareView(@NonNull Context context) {
        this(context, null);
    }

    public MyPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added first, so the button and spinner added later are drawn above it, because
        // FrameLayout stacks children in the order they are added.
        mThumb = new ImageView(context);
        mThumb.setId(R.id.thumb);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 60 dp converted to pixels, e.g. density 3.0 gives 180 px; the cast drops any fraction.
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        mStartPlay = new ImageView(context);
        mStartPlay.setId(R.id.start_play);
        mStartPlay.setImageResource(R.mipmap.shouye_biaoshi_shipin_da);
        mStartPlay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mStartPlay, new LayoutParams(size, size, Gravity.CENTER));
        mStartPlay.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });

        // Starts hidden; only the PREPARING and BUFFERING states show it.
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        // Each case sets only the views it names, and the others keep their last visibility.
        // PREPARING and BUFFERING leave the thumb as it was: still shown after IDLE, or still
        // hidden if buffering starts mid-playback. PAUSED keeps an already hidden thumb hidden,
        // and PLAYBACK_COMPLETED only brings back the button, leaving the spinner and thumb as
        // they were.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_START_ABORT:
                mThumb.setVisibility(VISIBLE);
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERED:
                mThumb.setVisibility(GONE);
                mStartPlay.setVisibility(GONE);
                mLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                mStartPlay.setVisibility(VISIBLE);
                mLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mStartPlay.setVisibility(VISIBLE);
                break;
            // Any other state value leaves all three views unchanged.
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
