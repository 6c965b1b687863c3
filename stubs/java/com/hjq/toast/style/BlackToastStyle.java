/*
 * Stand-in for ToastUtils 11.x (com.github.getActivity:ToastUtils), which is not served on Maven
 * Central. Written from the app's callers; it shows platform toasts.
 */
package com.hjq.toast.style;

import android.view.Gravity;

import com.hjq.toast.config.IToastStyle;

/**
 * The default style: toasts in the middle of the screen.
 */
public class BlackToastStyle implements IToastStyle {

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
