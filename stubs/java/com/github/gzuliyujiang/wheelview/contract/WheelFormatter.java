/*
 * Stand-in for AndroidPicker's WheelFormatter (com.github.gzu-liyujiang.AndroidPicker:WheelView),
 * which is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelview.contract;

/**
 * Turns a wheel item into its text.
 */
public interface WheelFormatter {

    String formatItem(Object item);
}
