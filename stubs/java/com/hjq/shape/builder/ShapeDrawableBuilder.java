// Stand-in for ShapeView (com.hjq.shape), which is not served on Maven Central.
package com.hjq.shape.builder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.hjq.shape.drawable.ShapeGradientDrawable;

/**
 * Describes a shape view's rounded-rectangle background (fill colour or left-to-right gradient,
 * stroke colour or gradient, stroke width, corner radii); {@link #intoBackground()} sets it on the
 * view as a {@link GradientDrawable}.
 */
public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private int[] solidGradientColors;
    private int strokeColor;
    private int[] strokeGradientColors;
    private int strokeWidth;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    /** Takes the starting values from the view's {@code shape_*} attributes and applies them. */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        Context context = view.getContext();
        ShapeAttributes a = ShapeAttributes.read(context, attrs);
        if (a == null) {
            return;
        }
        if (a.has("shape_radius")) {
            setRadius(a.dimension("shape_radius"));
        }
        if (a.has("shape_topLeftRadius")) {
            topLeftRadius = a.dimension("shape_topLeftRadius");
        }
        if (a.has("shape_topRightRadius")) {
            topRightRadius = a.dimension("shape_topRightRadius");
        }
        if (a.has("shape_bottomLeftRadius")) {
            bottomLeftRadius = a.dimension("shape_bottomLeftRadius");
        }
        if (a.has("shape_bottomRightRadius")) {
            bottomRightRadius = a.dimension("shape_bottomRightRadius");
        }
        if (a.has("shape_solidColor")) {
            solidColor = a.color("shape_solidColor");
        }
        if (a.has("shape_solidGradientStartColor") && a.has("shape_solidGradientEndColor")) {
            solidGradientColors = new int[]{a.color("shape_solidGradientStartColor"),
                    a.color("shape_solidGradientEndColor")};
        }
        if (a.has("shape_strokeColor")) {
            strokeColor = a.color("shape_strokeColor");
        }
        if (a.has("shape_strokeGradientStartColor") && a.has("shape_strokeGradientEndColor")) {
            strokeGradientColors = new int[]{a.color("shape_strokeGradientStartColor"),
                    a.color("shape_strokeGradientEndColor")};
        }
        if (a.has("shape_strokeWidth")) {
            strokeWidth = a.dimension("shape_strokeWidth");
        }
        boolean any = a.any();
        a.recycle();
        if (any) {
            intoBackground();
        }
    }

    /** A plain fill colour; drops a fill gradient. */
    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        solidGradientColors = null;
        return this;
    }

    /** A left-to-right fill gradient. */
    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        solidGradientColors = new int[]{startColor, endColor};
        return this;
    }

    /** A plain stroke colour; drops a stroke gradient. */
    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        strokeGradientColors = null;
        return this;
    }

    /** A left-to-right stroke gradient. */
    public ShapeDrawableBuilder setStrokeGradientColors(int startColor, int endColor) {
        strokeGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    /** The same radius on all four corners. */
    public ShapeDrawableBuilder setRadius(float radius) {
        return setRadius(radius, radius, radius, radius);
    }

    public ShapeDrawableBuilder setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        topLeftRadius = topLeft;
        topRightRadius = topRight;
        bottomLeftRadius = bottomLeft;
        bottomRightRadius = bottomRight;
        return this;
    }

    public ShapeDrawableBuilder setTopRightRadius(float radius) {
        topRightRadius = radius;
        return this;
    }

    public ShapeDrawableBuilder setBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        return this;
    }

    /** Builds the drawable from the current values. */
    public GradientDrawable buildBackgroundDrawable() {
        ShapeGradientDrawable drawable = new ShapeGradientDrawable();
        // This stub always draws a rectangle, while the ShapeView library also offers other shape
        // types.
        drawable.setShape(GradientDrawable.RECTANGLE);
        float[] radii = {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        drawable.setCornerRadii(radii);
        if (solidGradientColors != null) {
            // This stub fixes the fill gradient to left-to-right, while the ShapeView library lets
            // the gradient orientation be chosen.
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(solidGradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0) {
            if (strokeGradientColors != null) {
                drawable.setGradientStroke(strokeWidth, strokeGradientColors, radii);
            } else {
                drawable.setStroke(strokeWidth, strokeColor);
            }
        }
        return drawable;
    }

    /** Sets the built drawable as the view's background. */
    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }
}
