/*
 * Draws a two-state switch from a single fraction that runs from 0 to 1. setChecked sets that
 * fraction at once, or runs a 200 ms animator towards it when a click or startAnimate has armed
 * the animateNext flag, and onDraw derives both the track colour and the knob position from it.
 * performClick arms the flag before CompoundButton toggles through setChecked, so taps slide while
 * programmatic changes jump unless startAnimate comes first. The size defaults to 51 by 31 dp
 * unless the parent fixes it.
 */
package com.garrilix.hualu.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * iOS-style on/off switch: a pill track in the checked or unchecked colour with a white knob
 * that slides to the right when checked. A tap toggles it and reports through
 * setOnCheckedChangeListener, like any CompoundButton.
 */
public class SwitchButton extends CompoundButton {

    /**
     * Reused by every onDraw so drawing allocates nothing; paint also marks that this class's
     * constructor has run (see setChecked).
     */
    private Paint paint;
    private RectF rect;
    private int colorChecked = Color.parseColor("#02FE71");
    private int colorUnchecked = Color.parseColor("#5A5A5A");
    /** Knob position, 0 at the left (unchecked) to 1 at the right (checked). */
    private float fraction;
    /**
     * One-shot flag set by performClick or startAnimate and consumed by the next setChecked,
     * whether or not that call animates.
     */
    private boolean animateNext;
    /**
     * The running slide, kept so a new setChecked can cancel it before starting another.
     */
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        // Syncs the knob with any checked state the superclass set while paint was still null, so
        // a switch inflated as checked starts at the right.
        fraction = isChecked() ? 1f : 0f;
        setClickable(true);
        // Removes CompoundButton's default button drawable and background so only the track and
        // knob from onDraw show.
        setButtonDrawable(null);
        setBackground(null);
    }

    public void setBackgroundColorChecked(int color) {
        colorChecked = color;
        invalidate();
    }

    public void setBackgroundColorUnchecked(int color) {
        colorUnchecked = color;
        invalidate();
    }

    /**
     * Makes the next checked change slide the knob instead of jumping.
     */
    public void startAnimate() {
        animateNext = true;
    }

    @Override
    public boolean performClick() {
        animateNext = true;
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Called from the super constructor before the fields exist.
        if (paint == null) {
            return;
        }
        float target = checked ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        // A view that is not attached to a window skips the animator and jumps straight to the
        // target.
        if (animateNext && isAttachedToWindow()) {
            // Starting from the current fraction rather than from the opposite end means a second
            // tap mid-slide reverses smoothly from where the knob is.
            animator = ValueAnimator.ofFloat(fraction, target).setDuration(200);
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
        // Cleared on both branches, so a programmatic setChecked that follows a click does not
        // animate.
        animateNext = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize uses 51x31 dp for wrap_content and for AT_MOST limits that are not smaller,
        // and the parent's size for EXACTLY; at density 3 the wanted size is 153x93 px.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A corner radius of half the height gives fully round ends to the track.
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(blend(colorUnchecked, colorChecked, fraction));
        canvas.drawRoundRect(rect, r, r, paint);
        float margin = 2 * getResources().getDisplayMetrics().density;
        // The knob radius is the track radius less a 2 dp margin; at h = 93 px and density 3, r =
        // 46.5 and the knob is 40.5 px.
        float knob = r - margin;
        // The knob centre moves from r to w - r; with w = 153 and r = 46.5, fraction 0 gives 46.5,
        // 0.5 gives 76.5 and 1 gives 106.5.
        float cx = r + (w - 2 * r) * fraction;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, r, knob, paint);
    }

    /**
     * Interpolates each ARGB channel linearly and truncates; f = 0 gives from and f = 1 gives to,
     * e.g. a channel going from 90 to 2 at f = 0.5 is 90 + (-88 * 0.5) = 46.
     */
    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int red = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, red, g, b);
    }
}
