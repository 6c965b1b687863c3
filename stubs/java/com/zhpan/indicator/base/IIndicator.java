/*
 * Stand-in for ViewPagerIndicator's IIndicator (com.github.zhpanvip:viewpagerindicator), which is
 * not served on Maven Central.
 */
package com.zhpan.indicator.base;

/**
 * An indicator that BannerViewPager drives with real (not looped) page positions.
 */
public interface IIndicator {

    void setPageSize(int pageSize);

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    /** Page count or styling changed: measure and draw again. */
    void notifyDataChanged();
}
