/*
 * Stand-in for the mojito image viewer (net.mikaelzero.mojito:mojito), which is not served on
 * Maven Central. A full-screen dialog pages through the images, loaded with the served Glide.
 */
package net.mikaelzero.mojito;

import android.content.Context;

import net.mikaelzero.mojito.loader.ImageLoader;
import net.mikaelzero.mojito.loader.ImageViewLoadFactory;

/**
 * Entry point: initialise once, then open the viewer with {@link #with(Context)}.
 */
public final class Mojito {

    private static ImageLoader sImageLoader;
    private static ImageViewLoadFactory sImageViewLoadFactory;

    private Mojito() {
    }

    /**
     * Sets the loader that fills the viewer's pages. Without it the viewer loads through Glide.
     */
    public static void initialize(ImageLoader imageLoader, ImageViewLoadFactory imageViewLoadFactory) {
        sImageLoader = imageLoader;
        sImageViewLoadFactory = imageViewLoadFactory;
    }

    public static ImageLoader imageLoader() {
        return sImageLoader;
    }

    public static ImageViewLoadFactory imageViewLoadFactory() {
        return sImageViewLoadFactory;
    }

    public static MojitoWrapper with(Context context) {
        return new MojitoWrapper(context);
    }
}
