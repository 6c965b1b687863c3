/*
 * Stand-in for AndroidPicker's OnDatePickedListener (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told the date the user confirmed (month 1-12).
 */
public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
