// Stand-in for ShapeView (com.hjq.shape), which is not served on Maven Central.
package com.hjq.shape.builder;

import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Holds a shape text view's text colour; {@link #intoTextColor()} applies it.
 */
public class TextColorBuilder {

    private final TextView textView;
    private int textColor;

    /** Starts from the view's {@code shape_textColor} attribute (applied) or its current colour. */
    public TextColorBuilder(TextView textView, AttributeSet attrs) {
        this.textView = textView;
        this.textColor = textView.getCurrentTextColor();
        ShapeAttributes a = ShapeAttributes.read(textView.getContext(), attrs);
        if (a != null) {
            if (a.has("shape_textColor")) {
                textColor = a.color("shape_textColor");
                intoTextColor();
            }
            a.recycle();
        }
    }

    public TextColorBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    public void intoTextColor() {
        textView.setTextColor(textColor);
    }
}
