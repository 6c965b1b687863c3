/*
 * Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple:bga-qrcode-core), which is not served on
 * Maven Central.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a square scan frame in the middle of the view with the tip text below it.
 */
public class ScanBoxView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mTipText = "将二维码/条码放入框内，即可自动扫描";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This stub draws just a white square and tip lines; the library's ScanBoxView also draws
        // a dimmed mask, corner marks and a moving scan line.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(BGAQRCodeUtil.dp2px(getContext(), 2));
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left, top, left + side, top + side, mPaint);
        if (mTipText != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(BGAQRCodeUtil.dp2px(getContext(), 14));
            mPaint.setTextAlign(Paint.Align.CENTER);
            float y = top + side + BGAQRCodeUtil.dp2px(getContext(), 24);
            for (String line : mTipText.split("\n")) {
                canvas.drawText(line, getWidth() / 2f, y, mPaint);
                y += mPaint.getTextSize() * 1.4f;
            }
        }
    }
}
