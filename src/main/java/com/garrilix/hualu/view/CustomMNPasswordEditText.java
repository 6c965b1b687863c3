package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.maning.pswedittextlibrary.MNPasswordEditText;

/**
 * The six-digit payment password field, placed from XML in the password screens and the
 * password dialog; the border turns red on a wrong password through setBorderColor.
 */
public class CustomMNPasswordEditText extends MNPasswordEditText {

    public CustomMNPasswordEditText(Context context) {
        super(context);
    }

    public CustomMNPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
