package com.garrilix.hualu.video.cache;

import android.content.Context;

import java.io.File;

/**
 * Owns the folder where preloaded videos are kept: one file per video address.
 */
public final class ProxyVideoCacheManager {

    private static final String DIR_NAME = "video-cache";

    private ProxyVideoCacheManager() {
    }

    /**
     * The cache folder, created when missing.
     */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The file that holds (or will hold) the whole video at url.
     */
    public static File getCacheFile(Context context, String url) {
        return new File(getCacheDir(context), Integer.toHexString(url.hashCode()) + "_" + url.length() + ".mp4");
    }

    /**
     * Deletes every preloaded video. Returns false when a file could not be removed.
     */
    public static boolean clearAllCache(Context context) {
        boolean ok = true;
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File f : files) {
                ok &= f.delete();
            }
        }
        return ok;
    }
}
