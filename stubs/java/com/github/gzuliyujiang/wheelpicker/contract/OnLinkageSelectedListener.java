/*
 * Stand-in for AndroidPicker's OnLinkageSelectedListener (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told each time the linked wheels settle; an item of an empty level is null.
 */
public interface OnLinkageSelectedListener {

    void onLinkageSelected(Object first, Object second, Object third);
}
