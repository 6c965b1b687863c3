// Stand-in for EasyFloat (com.lzf.easyfloat), which is not served on Maven Central.
package com.lzf.easyfloat.anim;

import android.view.View;

/**
 * Fades a float window in when it shows.
 */
public class DefaultAnimator {

    private static final long DURATION = 300;

    /** Starts the show animation of the view. */
    public void enterAnim(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(DURATION).start();
    }
}
