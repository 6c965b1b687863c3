// Stand-in for MobSDK/ShareSDK (cn.sharesdk, com.mob), which is not served on Maven Central.
// Sharing and sign-in through it are not available here: every share and sign-in reports an
// error to its listener.
package cn.sharesdk.framework;

/**
 * Looks up platforms by name.
 */
public final class ShareSDK {

    private ShareSDK() {
    }

    /** The platform with the name, e.g. {@code Wechat.NAME}. */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
