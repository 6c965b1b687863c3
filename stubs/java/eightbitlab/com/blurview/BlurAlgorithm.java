/*
 * Stand-in for BlurView 1.6's BlurAlgorithm (com.eightbitlab:blurview), which is not served on Maven
 * Central.
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap.
 */
public interface BlurAlgorithm {

    /** Blurs bitmap (possibly in place) and returns the result. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    void destroy();
}
