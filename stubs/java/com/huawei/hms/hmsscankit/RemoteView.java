/*
 * Stand-in for Huawei ScanKit's RemoteView (com.huawei.hms:scan), which is not served on Maven
 * Central and drives the camera natively. There is no camera on the JVM host: the view stays black,
 * never reports a result and has no flash.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The camera scanner's view; forward the activity's lifecycle to it.
 */
public class RemoteView extends FrameLayout {

    private OnResultCallback onResultCallback;
    private OnLightVisibleCallBack onLightVisibleCallBack;
    private boolean scanning = true;

    private RemoteView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        this.onLightVisibleCallBack = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        onResultCallback = null;
        onLightVisibleCallBack = null;
    }

    public void pauseContinuouslyScan() {
        scanning = false;
    }

    public void resumeContinuouslyScan() {
        scanning = true;
    }

    /** Whether continuous scanning is on (it finds nothing without a camera). */
    public boolean isContinuouslyScanning() {
        return scanning;
    }

    /** Whether the flash is on: never, there is no flash. */
    public boolean getLightStatus() {
        return false;
    }

    /** Tries to toggle the flash; there is none, so it stays off. Returns the flash state. */
    public boolean switchLight() {
        return false;
    }

    /**
     * Builds a RemoteView for an activity.
     */
    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The scan frame on screen (codes outside it would be ignored). */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        /** Code formats to look for; 0 is all. */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
