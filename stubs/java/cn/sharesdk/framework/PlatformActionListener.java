// Stand-in for MobSDK/ShareSDK (cn.sharesdk, com.mob), which is not served on Maven Central.
// Sharing and sign-in through it are not available here: every share and sign-in reports an
// error to its listener.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Outcome of a share or sign-in on a platform.
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> data);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
