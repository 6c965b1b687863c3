// Stand-in for ShapeView (com.hjq.shape), which is not served on Maven Central.
package com.hjq.shape.drawable;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

/**
 * A {@link GradientDrawable} that can also draw its stroke with a left-to-right colour gradient,
 * which the platform drawable cannot.
 */
public class ShapeGradientDrawable extends GradientDrawable {

    private int[] strokeGradientColors;
    private int strokeGradientWidth;
    private float[] radii;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path strokePath = new Path();

    /**
     * Draws a stroke of the given width with the given colours over the fill.
     *
     * @param radii eight corner radii as for {@link #setCornerRadii(float[])}
     */
    public void setGradientStroke(int width, int[] colors, float[] radii) {
        this.strokeGradientWidth = width;
        this.strokeGradientColors = colors;
        this.radii = radii;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (strokeGradientColors == null || strokeGradientWidth <= 0) {
            return;
        }
        Rect bounds = getBounds();
        float half = strokeGradientWidth / 2f;
        RectF rect = new RectF(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeGradientWidth);
        strokePaint.setShader(new LinearGradient(bounds.left, 0, bounds.right, 0, strokeGradientColors,
                null, Shader.TileMode.CLAMP));
        strokePath.reset();
        strokePath.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(strokePath, strokePaint);
    }
}
