package com.garrilix.hualu.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Cache folders on the shared storage.
 */
public class FileSDCardUtil {

    /**
     * Path of the folder dirName inside the app's external cache folder, created if needed; the
     * internal cache folder is used when no external storage is mounted.
     */
    public static String getPublickDiskCacheDir(Context context, String dirName) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = new File(cacheDir, dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
