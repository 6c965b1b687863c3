/*
 * Sets an outline provider that rounds the view's current bounds and turns on outline clipping, so
 * the background and children are cut to the rounded shape.
 */
package com.garrilix.hualu.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * LinearLayout clipped to rounded corners (8dp), so a plain colour background set with
 * setBackgroundResource shows as a rounded card.
 */
public class CornerLinearView extends LinearLayout {

    public CornerLinearView(Context context) {
        this(context, null);
    }

    public CornerLinearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerLinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp in pixels, fixed at construction, e.g. 24px at density 3.
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Uses the size at the time the outline is computed, so the corners follow the
                // laid-out size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow; clipping is what cuts the drawing
        // to it.
        setClipToOutline(true);
    }
}
