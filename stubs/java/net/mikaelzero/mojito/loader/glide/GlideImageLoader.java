/*
 * Stand-in for mojito's GlideImageLoader (net.mikaelzero.mojito:GlideImageLoader), which is not
 * served on Maven Central. Loads through the served Glide.
 */
package net.mikaelzero.mojito.loader.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.mikaelzero.mojito.loader.ImageLoader;

/**
 * Glide-backed loader. Created as in Kotlin through {@code GlideImageLoader.Companion.with(ctx)}.
 */
public class GlideImageLoader implements ImageLoader {

    public static final Companion Companion = new Companion();

    private GlideImageLoader() {
    }

    @Override
    public void loadImage(ImageView target, String url) {
        Glide.with(target.getContext()).load(url).into(target);
    }

    /**
     * Kotlin companion object.
     */
    public static final class Companion {
        private Companion() {
        }

        public GlideImageLoader with(Context context) {
            return new GlideImageLoader();
        }
    }
}
