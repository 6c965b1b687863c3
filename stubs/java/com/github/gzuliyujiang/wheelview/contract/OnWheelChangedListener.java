/*
 * Stand-in for AndroidPicker's OnWheelChangedListener (com.github.gzu-liyujiang.AndroidPicker:
 * WheelView), which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Told when the user settles a wheel on another item.
 */
public interface OnWheelChangedListener {

    void onWheelSelected(WheelView view, int position);
}
