// Stand-in for AgentWeb (com.just.agentweb), which is not served on Maven Central.
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;

import java.io.File;

/**
 * Clearing of the web cache and cookies.
 */
public final class AgentWebConfig {

    private AgentWebConfig() {
    }

    /** Deletes the WebView caches under the app's cache folder. */
    public static void clearDiskCache(Context context) {
        File cacheDir = context.getCacheDir();
        for (String name : new String[]{"WebView", "org.chromium.android_webview"}) {
            delete(new File(cacheDir, name));
        }
    }

    /** Removes every cookie of the app's web views. */
    public static void removeAllCookies() {
        CookieManager.getInstance().removeAllCookies(null);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
