package com.garrilix.hualu.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size conversion, named after the QR code library's helper that the other screens use.
 */
public class BGAQRCodeUtil {

    private BGAQRCodeUtil() {
    }

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel: 42 dp at density 3
     * gives 126.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
