/*
 * Stand-in for Huawei ScanKit's OnResultCallback (com.huawei.hms:scan), which is not served on Maven
 * Central.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Receives codes found by the camera scanner.
 */
public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
