/*
 * Stand-in for io.rong.callkit.RongCallKit of the RongCloud CallKit 4.x, which is not served on any
 * public Maven repository and whose audio/video engine is native code. Written from the app's
 * callers: calls are not available here, and saying so is all it does.
 */
package io.rong.callkit;

import android.content.Context;
import android.widget.Toast;

/**
 * Audio and video calls.
 */
public class RongCallKit {
    /** Text of the Toast that {@link #startSingleCall} shows. */
    public static final String UNAVAILABLE = "音视频通话暂不可用";

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO,
        CALL_MEDIA_TYPE_VIDEO
    }

    /** Shows a Toast saying that calls are not available; no call starts. */
    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        Toast.makeText(context, UNAVAILABLE, Toast.LENGTH_SHORT).show();
    }
}
