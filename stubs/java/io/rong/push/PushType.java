/*
 * Stand-in for io.rong.push.PushType of the RongCloud push SDK 4.x, which is not served on any
 * public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.push;

/**
 * The channel a push came through. Only RONG (the IM service's own channel) can deliver here:
 * the phone makers' channels need their services.
 */
public enum PushType {
    RONG,
    HUAWEI,
    XIAOMI,
    OPPO,
    VIVO,
    MEIZU,
    GOOGLE_FCM
}
