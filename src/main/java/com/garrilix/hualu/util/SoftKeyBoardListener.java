/*
 * Watches an activity's decor view on every layout pass and compares the visible window height
 * with the last height it kept. A drop beyond the threshold is reported as the keyboard showing,
 * and a rise beyond it as the keyboard hiding; in both cases the baseline then moves to the new
 * height. setListener builds the watcher and attaches the callback, and a null callback only skips
 * the report, not the baseline update.
 */
package com.garrilix.hualu.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, read from the change of the window's visible
 * height (a drop of more than 200 px counts as the keyboard).
 */
public class SoftKeyBoardListener {

    private static final int THRESHOLD = 200;

    private final View rootView;
    /**
     * Baseline visible height. It is 0 until the first layout pass, which only records the height
     * and reports nothing.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Changes of 200 px or less are not reported and leave the baseline where it was.
                // Example: with a baseline of 1800, a fall to 1000 reports keyBoardShow(800) and
                // sets the baseline to 1000; a later rise to 1800 reports keyBoardHide(800).
                if (rootViewVisibleHeight - visibleHeight > THRESHOLD) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > THRESHOLD) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Starts watching activity's window; height is the keyboard's height in pixels.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The new instance is not stored anywhere; it stays reachable through the layout listener
        // it registered on the decor view, and that listener is never removed here.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
