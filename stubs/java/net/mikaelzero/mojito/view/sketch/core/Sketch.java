/*
 * Stand-in for the Sketch image loader bundled with mojito (net.mikaelzero.mojito:
 * SketchImageViewLoader), which is not served on Maven Central. Loads through the served Glide.
 */
package net.mikaelzero.mojito.view.sketch.core;

import android.content.Context;

import net.mikaelzero.mojito.view.sketch.core.request.DisplayHelper;

/**
 * Entry point: {@code Sketch.with(ctx).display(uri, view)...commit()}.
 */
public class Sketch {

    private final Context context;

    private Sketch(Context context) {
        this.context = context;
    }

    public static Sketch with(Context context) {
        return new Sketch(context);
    }

    public DisplayHelper display(String uri, SketchImageView imageView) {
        return new DisplayHelper(context, uri, imageView);
    }
}
