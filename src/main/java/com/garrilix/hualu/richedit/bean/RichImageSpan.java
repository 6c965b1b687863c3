/*
 * Image span that draws the given bitmap but reports the Uri it was built with as its source, so
 * getSource returns that Uri's string and not one derived from the bitmap.
 */
package com.garrilix.hualu.richedit.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * 富文本图片类
 *
 */
public class RichImageSpan extends ImageSpan {

    private Uri mUri;

    public RichImageSpan(Context context, Bitmap bitmap, Uri uri) {
        super(context, bitmap);
        this.mUri = uri;
    }

    @Override
    public String getSource() {
        // A span built with a null uri throws NullPointerException here.
        return mUri.toString();
    }

}
