/*
 * Stand-in for BannerViewPager's BannerUtils (com.github.zhpanvip:bannerviewpager), which is not
 * served on Maven Central.
 */
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

/**
 * Size helpers.
 */
public class BannerUtils {

    private BannerUtils() {
    }

    /** Converts dp to pixels with the system display density. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
