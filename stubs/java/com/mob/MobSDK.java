// Stand-in for MobSDK/ShareSDK (cn.sharesdk, com.mob), which is not served on Maven Central.
// Sharing and sign-in through it are not available here: every share and sign-in reports an
// error to its listener.
package com.mob;

import android.content.Context;

/**
 * The SDK's entry point.
 */
public final class MobSDK {

    private MobSDK() {
    }

    /**
     * The context the SDK was initialised with. The SDK is never initialised here (nothing of it
     * runs), so this is null; the stand-in's share calls do not need one.
     */
    public static Context getContext() {
        return null;
    }
}
