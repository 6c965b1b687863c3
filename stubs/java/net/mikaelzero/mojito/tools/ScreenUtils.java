/*
 * Stand-in for mojito's ScreenUtils (net.mikaelzero.mojito:mojito), which is not served on Maven
 * Central.
 */
package net.mikaelzero.mojito.tools;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
