/*
 * Stand-in for AndroidPicker's OnDateSelectedListener (com.github.gzu-liyujiang.AndroidPicker:WheelPicker), which is not served
 * on Maven Central.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Told each time the date wheels settle on a date (month 1-12).
 */
public interface OnDateSelectedListener {

    void onDateSelected(int year, int month, int day);
}
