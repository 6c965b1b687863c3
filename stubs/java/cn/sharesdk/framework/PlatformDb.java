// Stand-in for MobSDK/ShareSDK (cn.sharesdk, com.mob), which is not served on Maven Central.
// Sharing and sign-in through it are not available here: every share and sign-in reports an
// error to its listener.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * The account data a platform keeps after a sign-in; empty here, since no sign-in succeeds.
 */
public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    /** The stored value, or null. */
    public String get(String key) {
        return values.get(key);
    }

    void clear() {
        values.clear();
    }
}
