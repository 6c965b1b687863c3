/*
 * Stand-in for TinyPinyin's PinyinDict (com.github.promeg:tinypinyin), which is not served on Maven
 * Central.
 */
package com.github.promeg.pinyinhelper;

import java.util.Set;

/**
 * Words whose pinyin differs from the characters' default readings.
 */
public interface PinyinDict {

    Set<String> words();

    /** Pinyin of each character of word, upper case, or null when word is not in the dictionary. */
    String[] toPinyin(String word);
}
