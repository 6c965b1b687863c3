/*
 * Stand-in for AndroidPicker's TextProvider (com.github.gzu-liyujiang.AndroidPicker:WheelView), which
 * is not served on Maven Central.
 */
package com.github.gzuliyujiang.wheelview.contract;

/**
 * An item that supplies its own wheel text.
 */
public interface TextProvider {

    String provideText();
}
