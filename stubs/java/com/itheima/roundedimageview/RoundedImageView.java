/*
 * Stand-in for the itheima fork of RoundedImageView (com.itheima.roundedimageview), which is not
 * served on Maven Central. A plain ImageView clipped to rounded corners or an oval.
 */
package com.itheima.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside rounded corners ({@code app:riv_corner_radius}, a dimension) or an
 * oval ({@code app:riv_oval}, a boolean). The two attributes are read when the app's resources
 * declare them; without them the image is not clipped until a setter is called.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            int radiusAttr = context.getResources().getIdentifier("riv_corner_radius", "attr", context.getPackageName());
            if (radiusAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radiusAttr});
                cornerRadius = a.getDimension(0, 0f);
                a.recycle();
            }
            int ovalAttr = context.getResources().getIdentifier("riv_oval", "attr", context.getPackageName());
            if (ovalAttr != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ovalAttr});
                oval = a.getBoolean(0, false);
                a.recycle();
            }
        }
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public boolean isOval() {
        return oval;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!oval && cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (oval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
