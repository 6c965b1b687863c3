/*
 * Stand-in for ViewPagerIndicator's BaseIndicatorView (com.github.zhpanvip:viewpagerindicator),
 * which is not served on Maven Central. Custom indicators (e.g. a page counter) extend it and draw
 * from getCurrentPosition() and getPageSize().
 */
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the page state and the slider options that BannerViewPager passes on.
 */
public class BaseIndicatorView extends View implements IIndicator {

    private int pageSize;
    private int currentPosition;
    private int normalColor = 0xFF8C8C8C;
    private int checkedColor = 0xFFFFFFFF;
    private int normalSliderWidth;
    private int checkedSliderWidth;
    private int sliderGap;
    private int sliderHeight;
    private int indicatorStyle;
    private int slideMode;

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        normalSliderWidth = (int) (8 * density);
        checkedSliderWidth = normalSliderWidth;
        sliderGap = normalSliderWidth;
        sliderHeight = normalSliderWidth / 2;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    /**
     * Scroll offsets are ignored in this stub, so the checked slider jumps only when a page is
     * selected; the library uses them to move the checked slider smoothly in its non-normal slide
     * modes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidth(int normalSliderWidth, int checkedSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
        this.checkedSliderWidth = checkedSliderWidth;
    }

    public void setSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
    }

    public void setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /**
     * The slide mode is only stored here; no drawing in this stub reads it.
     */
    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    public int getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public int getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public int getSliderGap() {
        return sliderGap;
    }

    public int getSliderHeight() {
        return sliderHeight;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public int getSlideMode() {
        return slideMode;
    }
}
