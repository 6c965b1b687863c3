/*
 * Removes characters from text, and both methods return an empty string for null: replaceAllBlank
 * drops only carriage returns and line feeds, while replaceAllSpace drops all whitespace.
 */
package com.garrilix.hualu.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    //去掉所有换行符
    public static String replaceAllBlank(String str) {
        if (str == null) return "";
        final String LINE_BREAK = "[\r\n]";
        Pattern p = Pattern.compile(LINE_BREAK);
        Matcher m = p.matcher(str);
        String strNoHuiche = m.replaceAll("");
        return strNoHuiche;
    }

    public static String replaceAllSpace(String str) {
        if (str == null) return "";
        // Example: " a\tb\r\n" becomes "ab".
        return str.replaceAll("\\s*", "").replaceAll("\\n", "");
    }
}
