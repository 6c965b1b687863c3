package com.garrilix.hualu.mall.flexible;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Root of the school store page: a pull-down past the top stretches the header image (set with
 * setHeader) and, once the pull passes the refresh distance, asks the listener to reload the page
 * when the finger lifts. The pull only starts while the ready listener says the content is at its
 * top, so normal scrolling is left to the children.
 */
public class FlexibleLayout extends FrameLayout {

    /**
     * Tells whether the content sits at its top, so a downward drag may stretch the header.
     */
    public interface OnReadyPullListener {
        boolean isReady();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private View header;
    private OnReadyPullListener readyListener;
    private OnRefreshListener refreshListener;
    private final int touchSlop;
    /** Largest stretch in px, and the stretch a release must pass to ask for a reload. */
    private final int maxPull;
    private final int refreshPull;
    private float downX, downY;
    private boolean pulling;
    private float offset;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexibleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        maxPull = (int) (150 * density);
        refreshPull = (int) (60 * density);
    }

    public FlexibleLayout setHeader(View header) {
        this.header = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener readyListener) {
        this.readyListener = readyListener;
        return this;
    }

    public FlexibleLayout setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        return this;
    }

    private boolean isReady() {
        return header != null && readyListener != null && readyListener.isReady();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = Math.abs(ev.getX() - downX);
                // Only a mostly vertical drag downwards from the top is taken over.
                if (dy > touchSlop && dy > dx && isReady()) {
                    pulling = true;
                    downY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance, so the header follows with some resistance.
                setOffset(Math.max(0, Math.min(maxPull, (ev.getY() - downY) / 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (offset >= refreshPull && refreshListener != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshListener.onRefresh();
                }
                springBack();
                return true;
            default:
                return true;
        }
    }

    private void setOffset(float value) {
        offset = value;
        if (header == null || header.getHeight() == 0) {
            return;
        }
        // The header grows from its top edge, by the pulled distance over its height.
        float scale = 1 + offset / header.getHeight();
        header.setPivotX(header.getWidth() / 2f);
        header.setPivotY(0);
        header.setScaleX(scale);
        header.setScaleY(scale);
    }

    private void springBack() {
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> setOffset((float) animation.getAnimatedValue()));
        animator.start();
    }
}
