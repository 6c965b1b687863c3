/*
 * Throttles repeated clicks using one shared timestamp. Each overload returns true and records the
 * time once enough time has passed since the last accepted click, and returns false otherwise, so
 * a caller should go ahead only on true.
 */
package com.garrilix.hualu.util;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

public class XClickUtil {
    /**
     * Window used only by the no-argument overload.
     */
    private static int intervalMillis = 1000;
    private static long mLastClickTime;
    private static int mLastClickViewId;

    /**
     * 快速双击 ---适用于普通类型View快速重复点击
     *
     * @param intervalMillis 两次点击的间隔时间
     * @return 比较结果
     */
    public static boolean isFastDoubleClick(View view, long intervalMillis) {
        int viewId = view.getId();
        long nowTime = SystemClock.elapsedRealtime();
        long timeInterval = Math.abs(nowTime - mLastClickTime);
        // Both conditions must hold for a click to be rejected, so a different view passes at
        // once: view A, then view B 200 ms later, returns true.
        if (timeInterval < intervalMillis && viewId == mLastClickViewId) {
            Log.e("isFastDoubleClick", "true");
            return false;
        } else {
            // Rejected clicks leave the timestamp untouched, so the window is always measured from
            // the last accepted click.
            mLastClickTime = nowTime;
            mLastClickViewId = viewId;
            Log.e("isFastDoubleClick", "false");
            return true;
        }
    }

    /**
     * 快速双击 ---适用于普通类型View快速重复点击
     *
     * @param intervalMillis 两次点击的间隔时间
     * @return 比较结果
     */
    public static boolean isFastDoubleClick(long intervalMillis) {
        long nowTime = SystemClock.elapsedRealtime();
        // No view id is compared here, so this overload shares its window with clicks recorded by
        // the view-taking overload.
        long timeInterval = Math.abs(nowTime - mLastClickTime);
        if(timeInterval < intervalMillis ){
            Log.e("isFastDoubleClick", "false");
            return false;
        }else{
            mLastClickTime = nowTime;
            Log.e("isFastDoubleClick", "true");
            return true;
        }
    }

    /**
     * 快速双击 ---适用于普通类型View快速重复点击
     * @return 比较结果
     */
    public static boolean isFastDoubleClick() {
        long nowTime = SystemClock.elapsedRealtime();
        long timeInterval = Math.abs(nowTime - mLastClickTime);
        if(timeInterval < intervalMillis ){
            Log.e("isFastDoubleClick", "false");
            return false;
        }else{
            mLastClickTime = nowTime;
            Log.e("isFastDoubleClick", "true");
            return true;
        }
    }
}
