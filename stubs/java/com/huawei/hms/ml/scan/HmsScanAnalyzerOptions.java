/*
 * Stand-in for Huawei ScanKit's HmsScanAnalyzerOptions (com.huawei.hms:scan), which is not served on
 * Maven Central.
 */
package com.huawei.hms.ml.scan;

/**
 * Decoding options; built with {@link Creator}.
 */
public class HmsScanAnalyzerOptions {

    /** Whether the input is a still photo rather than a camera frame (decodes harder). */
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    /**
     * Builder of the options.
     */
    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
