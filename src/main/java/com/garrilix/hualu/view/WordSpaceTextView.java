package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Title text with a little extra space between characters (0.1 em), used for page titles.
 */
public class WordSpaceTextView extends AppCompatTextView {

    public WordSpaceTextView(Context context) {
        this(context, null);
    }

    public WordSpaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public WordSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLetterSpacing(0.1f);
    }
}
