package com.garrilix.hualu.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class CleanDataUtils {

    /**
     * Size of both cache folders as text with two decimals and a unit: "0.00K", "12.50K",
     * "3.20M", "1.05G".
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileSizeUtil.getSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += FileSizeUtil.getSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1024) {
            return String.format(Locale.US, "%.2fK", kiloByte);
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1024) {
            return String.format(Locale.US, "%.2fM", megaByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1024) {
            return String.format(Locale.US, "%.2fG", gigaByte);
        }
        return String.format(Locale.US, "%.2fT", gigaByte / 1024);
    }
}
