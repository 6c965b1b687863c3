/*
 * Stand-in for Huawei ScanKit's HmsScan (com.huawei.hms:scan), which is not served on Maven Central
 * and whose scanner is native.
 */
package com.huawei.hms.ml.scan;

/**
 * One decoded code.
 */
public class HmsScan {

    /** The decoded text. */
    public String originalValue;
    /** Barcode format name as zxing reports it, e.g. "QR_CODE". */
    public String scanTypeName;

    public HmsScan(String originalValue, String scanTypeName) {
        this.originalValue = originalValue;
        this.scanTypeName = scanTypeName;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
