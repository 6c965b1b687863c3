package com.garrilix.hualu.util;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size of a file or a folder tree.
 */
public class FileSizeUtil {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size of the file (or everything under the folder) at filePath in the unit sizeType: 1 bytes,
     * 2 KB, 3 MB, 4 GB, rounded to two decimals, e.g. 168299 bytes in KB gives 164.35. A missing
     * path or null gives 0.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        if (filePath == null) {
            return 0;
        }
        long size = getSize(new File(filePath));
        double divisor;
        switch (sizeType) {
            case SIZETYPE_KB:
                divisor = 1024d;
                break;
            case SIZETYPE_MB:
                divisor = 1024d * 1024;
                break;
            case SIZETYPE_GB:
                divisor = 1024d * 1024 * 1024;
                break;
            default:
                divisor = 1d;
                break;
        }
        return new BigDecimal(size / divisor).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Bytes of the file, or of everything under the folder; 0 for null or a missing path. */
    static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
