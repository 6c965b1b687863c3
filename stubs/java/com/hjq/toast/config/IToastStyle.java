/*
 * Stand-in for ToastUtils 11.x (com.github.getActivity:ToastUtils), which is not served on Maven
 * Central. Written from the app's callers; it shows platform toasts.
 */
package com.hjq.toast.config;

/**
 * Where a toast is placed on the screen.
 */
public interface IToastStyle {

    /** A {@link android.view.Gravity} value. */
    int getGravity();

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
