/*
 * Stand-in for Sketch's DisplayHelper (bundled with mojito, not served on Maven Central). Loads
 * through the served Glide, which decodes GIFs by itself.
 */
package net.mikaelzero.mojito.view.sketch.core.request;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;

import net.mikaelzero.mojito.view.sketch.core.SketchImageView;

/**
 * One display request; {@link #commit()} starts it.
 */
public class DisplayHelper {

    private final Context context;
    private final String uri;
    private final SketchImageView imageView;
    private int loadingImage;
    private int errorImage;

    public DisplayHelper(Context context, String uri, SketchImageView imageView) {
        this.context = context;
        this.uri = uri;
        this.imageView = imageView;
    }

    public DisplayHelper loadingImage(int resId) {
        this.loadingImage = resId;
        return this;
    }

    public DisplayHelper errorImage(int resId) {
        this.errorImage = resId;
        return this;
    }

    public DisplayHelper decodeGifImage() {
        // This only sets the flag on the view's options and commit never reads it, unlike Sketch,
        // which shows just the first frame of a GIF unless this is set.
        imageView.getOptions().setDecodeGifImage(true);
        return this;
    }

    public void commit() {
        DisplayOptions options = imageView.getOptions();
        RequestBuilder<Drawable> request = Glide.with(context).load(uri);
        if (loadingImage != 0) {
            request = request.placeholder(loadingImage);
        }
        if (errorImage != 0) {
            request = request.error(errorImage);
        }
        if (options.getMaxWidth() > 0 && options.getMaxHeight() > 0) {
            request = request.override(options.getMaxWidth(), options.getMaxHeight());
        }
        if (options.isInPreferQualityOverSpeed()) {
            request = request.format(DecodeFormat.PREFER_ARGB_8888);
        }
        request.into(imageView);
    }
}
