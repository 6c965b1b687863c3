/*
 * Stand-in for BlurView 1.6's BlurViewFacade (com.eightbitlab:blurview), which is not served on
 * Maven Central.
 */
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

/**
 * Settings of a {@link BlurView}, chained after {@link BlurView#setupWith}.
 */
public interface BlurViewFacade {

    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);
}
