/*
 * Stand-in for io.rong.imkit.manager.IUnReadMessageObserver of the RongCloud IMKit 4.x, which is
 * not served on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imkit.manager;

/**
 * Told the total unread count of the observed conversation types: once when added, then on
 * every change.
 */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
