/*
 * Stand-in for TinyPinyin (com.github.promeg:tinypinyin), which is not served on Maven Central.
 * TinyPinyin's own character table is not available; single characters are converted with the
 * platform's ICU transliterator ("Han-Latin"). Where that is missing, a Chinese character is
 * returned unchanged (so its index letter becomes '#').
 */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;

/**
 * Chinese characters to upper-case pinyin without tones.
 */
public final class Pinyin {

    private static final List<PinyinDict> DICTS = new ArrayList<>();
    private static Transliterator transliterator;
    private static boolean transliteratorTried;

    private Pinyin() {
    }

    /**
     * Dictionaries used by {@link #toPinyin(String, String)}.
     */
    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    /** Replaces the dictionaries with those of config (null: none). */
    public static synchronized void init(Config config) {
        DICTS.clear();
        if (config != null) {
            DICTS.addAll(config.dicts);
        }
    }

    /** Whether c is a CJK unified ideograph. */
    public static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /** Pinyin of c in upper case, or c itself when it is not Chinese or cannot be converted. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        Transliterator t = transliterator();
        if (t == null) {
            return String.valueOf(c);
        }
        String latin = t.transliterate(String.valueOf(c)).trim();
        return latin.isEmpty() ? String.valueOf(c) : latin;
    }

    /**
     * Pinyin of str, the parts joined by separator. Dictionary words (longest first) take their
     * dictionary reading; other characters are converted one by one.
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        List<String> parts = new ArrayList<>();
        int i = 0;
        while (i < str.length()) {
            String[] word = null;
            int wordLength = 0;
            synchronized (Pinyin.class) {
                for (PinyinDict dict : DICTS) {
                    for (String w : dict.words()) {
                        if (w.length() > wordLength && str.startsWith(w, i)) {
                            String[] pinyin = dict.toPinyin(w);
                            if (pinyin != null) {
                                word = pinyin;
                                wordLength = w.length();
                            }
                        }
                    }
                }
            }
            if (word != null) {
                for (String p : word) {
                    parts.add(p);
                }
                i += wordLength;
            } else {
                parts.add(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return String.join(separator, parts);
    }

    private static synchronized Transliterator transliterator() {
        if (!transliteratorTried) {
            transliteratorTried = true;
            try {
                transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
            } catch (Throwable e) {
                transliterator = null;
            }
        }
        return transliterator;
    }
}
