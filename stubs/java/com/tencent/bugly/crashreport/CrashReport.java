// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport). The served SDK uploads crash
// reports to its vendor's servers as soon as it starts, and nothing outside this machine can be
// reached here; crash reporting is a vendor service, so this plain stand-in only logs locally.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Crash reporting: uncaught exceptions are written to the log before the platform's handler runs.
 */
public class CrashReport {
    private static final String TAG = "CrashReport";

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e(TAG, "crash in " + thread.getName(), error);
            if (platform != null) {
                platform.uncaughtException(thread, error);
            }
        });
    }
}
