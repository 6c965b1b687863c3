/*
 * Stand-in for mojito's IIndicator (net.mikaelzero.mojito:mojito), which is not served on Maven
 * Central.
 */
package net.mikaelzero.mojito.interfaces;

import android.widget.FrameLayout;

/**
 * Shows which page of the viewer is on screen.
 */
public interface IIndicator {

    /** Adds the indicator's view to the viewer's root. */
    void attach(FrameLayout parent);

    /** Page position (0-based) of total is now shown. */
    void onShow(int position, int total);
}
