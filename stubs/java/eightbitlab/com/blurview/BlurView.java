/*
 * Stand-in for BlurView 1.6 (com.eightbitlab:blurview), which is not served on Maven Central. Its
 * blur runs on RenderScript, which is not available on the JVM host, so this view draws a
 * translucent frosted overlay (a light tint) under its children instead of a blurred copy of the
 * root view.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A container whose background looks frosted.
 */
public class BlurView extends FrameLayout implements BlurViewFacade {

    /** Overlay drawn behind the children: white at 30 %. */
    private static final int OVERLAY_COLOR = 0x4DFFFFFF;

    private ViewGroup rootView;
    private BlurAlgorithm blurAlgorithm;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** The view whose content would be blurred behind this one. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.blurAlgorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rootView != null) {
            canvas.drawColor(OVERLAY_COLOR);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blurAlgorithm != null) {
            blurAlgorithm.destroy();
        }
    }
}
