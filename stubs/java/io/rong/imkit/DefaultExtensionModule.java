/*
 * Stand-in for io.rong.imkit.DefaultExtensionModule of the RongCloud IMKit 4.x, which is not served
 * on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imkit;

import android.content.Context;

/**
 * The module that {@link RongIM#init} registers; apps replace it with a subclass.
 */
public class DefaultExtensionModule implements IExtensionModule {
    @Override
    public void onInit(Context context, String appKey) {
    }
}
