/*
 * Stand-in for io.rong.imkit.IExtensionModule of the RongCloud IMKit 4.x, which is not served on
 * any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imkit;

import android.content.Context;

/**
 * A module that extends the conversation screen. The stand-in's input bar is a plain text field,
 * so a module is only told when it is registered.
 */
public interface IExtensionModule {
    /** Called once the module is registered and the SDK is initialised. */
    void onInit(Context context, String appKey);
}
