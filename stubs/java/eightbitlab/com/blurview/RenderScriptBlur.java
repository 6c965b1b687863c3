/*
 * Stand-in for BlurView 1.6's RenderScriptBlur (com.eightbitlab:blurview), which is not served on
 * Maven Central. RenderScript is not available on the JVM host, so this algorithm leaves the bitmap
 * as it is.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A no-op blur.
 */
public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        return bitmap;
    }

    @Override
    public void destroy() {
    }
}
