/*
 * Pairs an image's drawable and original pixel size with its current scale ratios and a list of
 * HomeNotificationModel items; it is not Serializable.
 */
package com.garrilix.hualu.home.model;

import android.graphics.drawable.Drawable;

import java.util.List;

public class PointSimple {
    public List<HomeNotificationModel> squareModels;

    public int imgWidth;

    public int imgHeight;



    public Drawable drawable;

    /**
     * 实时宽度，放大比例
     */
    public double imgScale;

    /**
     * 实时宽度，与初始宽度的比例
     */
    public double width_scale;

    /**
     * 实施高度，与初始高度的比例
     */
    public double height_scale;
}
