/*
 * Stand-in for BGAQRCode's BGAQRCodeUtil (cn.bingoogolapple:bga-qrcode-zxing), which is not served
 * on Maven Central. Only the member the app calls.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size helpers.
 */
public class BGAQRCodeUtil {

    private BGAQRCodeUtil() {
    }

    /**
     * Converts density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
