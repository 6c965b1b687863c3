/*
 * Stand-in for mojito's ImageLoader (net.mikaelzero.mojito:mojito), which is not served on Maven
 * Central.
 */
package net.mikaelzero.mojito.loader;

import android.widget.ImageView;

/**
 * Loads one image of the viewer into its page.
 */
public interface ImageLoader {

    void loadImage(ImageView target, String url);
}
