// Stand-in for MobSDK/ShareSDK (cn.sharesdk, com.mob), which is not served on Maven Central.
// Sharing and sign-in through it are not available here: every share and sign-in reports an
// error to its listener.
package cn.sharesdk.tencent.qq;

/**
 * The QQ platform.
 */
public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
