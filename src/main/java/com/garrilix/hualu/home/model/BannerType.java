/*
 * Banner category codes are kept as the strings "1" to "6", so comparisons must use string equals,
 * not integer checks.
 */
package com.garrilix.hualu.home.model;

public class BannerType {

    public static final String HOME = "1";
    public static final String NOTE_PAD = "2";
    public static final String CLASS_FORM = "3";
    public static final String STORE = "4";
    public static final String TASK_CENTER = "5";
    public static final String ACTION_CENTER = "6";
}
