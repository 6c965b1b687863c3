/*
 * Serializable share payload that ShareHelper reads. imgUrl is used as a path in shareImg, and
 * imageData holds the Bitmap for mini-program shares.
 */
package com.garrilix.hualu.helper.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareModel implements Serializable {
    public String title;
    public String content;
    public String linkUrl;
    public String imgUrl;
    public Bitmap imageData;
}
