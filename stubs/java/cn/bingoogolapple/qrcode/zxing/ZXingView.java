/*
 * Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple:bga-qrcode-zxing), which is not served on
 * Maven Central. Camera scanning is not possible on the JVM host (see QRCodeView).
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * The zxing-backed scanner view used in layouts.
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
