/*
 * Stand-in for Huawei ScanKit's OnLightVisibleCallBack (com.huawei.hms:scan), which is not served on
 * Maven Central.
 */
package com.huawei.hms.hmsscankit;

/**
 * Told whether the flash button should show (the scene is dark).
 */
public interface OnLightVisibleCallBack {

    void onVisibleChanged(boolean visible);
}
