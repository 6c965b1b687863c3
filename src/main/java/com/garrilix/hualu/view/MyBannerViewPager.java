package com.garrilix.hualu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zhpan.bannerview.BannerViewPager;

/**
 * The photo album banner of the user home page, a BannerViewPager placed from XML.
 */
public class MyBannerViewPager<T> extends BannerViewPager<T> {

    public MyBannerViewPager(Context context) {
        super(context);
    }

    public MyBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
