// Stand-in for AppUpdate 3.x (com.azhon.appupdate), which is not served on Maven Central.
package com.azhon.appupdate.utils;

import android.util.Log;

/**
 * Logging helper.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
