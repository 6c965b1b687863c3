package com.garrilix.hualu.video.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Small view helpers for the shared video player.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Detaches the view from its parent, if it has one, so it can be added somewhere else.
     */
    public static void removeViewFormParent(View v) {
        if (v == null) {
            return;
        }
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
