/*
 * Stand-in for ToastUtils 11.x (com.github.getActivity:ToastUtils), which is not served on Maven
 * Central. Written from the app's callers; it shows platform toasts.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

/**
 * Shows short messages as platform toasts, from any thread.
 */
public final class ToastUtils {

    private static Application sApplication;
    private static IToastStyle sStyle;

    private ToastUtils() {
    }

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        sStyle = style;
    }

    /** Shows the text on the main thread; empty text is ignored. Long texts stay longer. */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Application application = sApplication;
        if (application == null) {
            Log.w("ToastUtils", "Not initialized, dropped: " + text);
            return;
        }
        Runnable show = () -> {
            Toast toast = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (sStyle != null) {
                toast.setGravity(sStyle.getGravity(), sStyle.getXOffset(), sStyle.getYOffset());
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
