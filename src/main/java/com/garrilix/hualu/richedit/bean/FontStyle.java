/*
 * Plain data holder for a rich-text style: font size, an int color and four on/off flags, plus
 * preset ARGB hex color strings and three preset size values.
 */
package com.garrilix.hualu.richedit.bean;

/**
 * 文字样式
 *
 */
public class FontStyle {
    public static final String BLUE = "#FF007AFF";
    public static final String BLACK = "#FF212121";
    public static final String WHITE = "#FFE7E7E7";
    public static final String RED = "#FFF64C4C";
    public static final String GREY = "#FFE7E7E7";

    public static final int SMALL = 12;
    public static final int NORMAL = 14;
    public static final int BIG = 16;


    public int fontSize;
    public int color;

    public boolean isBold;
    public boolean isUnderline;
    public boolean isStreak;
    public boolean isItalic;//斜体

}
