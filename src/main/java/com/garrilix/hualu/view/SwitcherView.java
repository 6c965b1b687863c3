/*
 * Cycles a list of strings through a TextSwitcher by reposting a single Runnable on a main-looper
 * Handler every 3 seconds. setResource replaces the list and shows its first entry without
 * animation. startRolling and stopRolling switch the rolling flag and the pending post, and
 * destroySwitcher stops rolling and then clears the list. The rolling flag outlives setResource,
 * which reschedules the post so the new list gets a full interval before its first change.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice ticker: shows the texts one after another, each rolling in from below every
 * three seconds, while startRolling is in force.
 */
public class SwitcherView extends TextSwitcher {

    private static final long INTERVAL = 3000;

    private final List<String> texts = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;
    private boolean rolling;

    /**
     * Each run advances index with wrap-around and reposts itself; with 3 texts index goes 0, 1,
     * 2, 0. The chain ends when rolling is off or fewer than two texts remain, so a later
     * startRolling must post it again.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!rolling || texts.size() < 2) {
                return;
            }
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            handler.postDelayed(this, INTERVAL);
        }
    };

    public SwitcherView(Context context) {
        this(context, null);
    }

    public SwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory builds the two TextViews that TextSwitcher alternates between, so both share
        // this styling.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.parseColor("#E7E7E7"));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            return textView;
        });
        // The incoming text slides up from one own-height below while the outgoing one slides one
        // height up, so the two move together over 400 ms.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(400);
        return animation;
    }

    /**
     * Replaces the texts and shows the first one at once.
     */
    public void setResource(ArrayList<String> resource) {
        texts.clear();
        if (resource != null) {
            texts.addAll(resource);
        }
        index = 0;
        // setCurrentText swaps the text without the in/out animation; an empty list shows an empty
        // string.
        setCurrentText(texts.isEmpty() ? "" : texts.get(0));
        if (rolling) {
            startRolling();
        }
    }

    /**
     * Starts (or restarts) rolling; it does nothing visible with fewer than two texts.
     */
    public void startRolling() {
        rolling = true;
        // Removing first leaves a single pending callback, so repeated calls restart the interval
        // instead of speeding up the rolling.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stopRolling() {
        rolling = false;
        handler.removeCallbacks(next);
    }

    /**
     * Stops rolling and drops the texts; called when the page is destroyed.
     */
    public void destroySwitcher() {
        stopRolling();
        texts.clear();
    }
}
