/*
 * Stand-in for AndroidPicker's OnTimeSelectedListener (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told each time the time wheels settle on a time.
 */
public interface OnTimeSelectedListener {

    void onTimeSelected(int hour, int minute, int second);
}
