/*
 * Stand-in for Sketch's SketchImageView (bundled with mojito, not served on Maven Central).
 */
package net.mikaelzero.mojito.view.sketch.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.mikaelzero.mojito.view.sketch.core.request.DisplayOptions;

/**
 * An ImageView that keeps the display options used by {@link Sketch}.
 */
public class SketchImageView extends AppCompatImageView {

    private DisplayOptions options = new DisplayOptions();

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DisplayOptions getOptions() {
        return options;
    }

    public void setOptions(DisplayOptions options) {
        this.options = options != null ? options : new DisplayOptions();
    }
}
