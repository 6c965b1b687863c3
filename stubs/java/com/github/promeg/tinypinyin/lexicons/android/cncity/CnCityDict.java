/*
 * Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg:tinypinyin-lexicons-android-
 * cncity), which is not served on Maven Central. Its word list (city names with non-default
 * readings) ships only with that library, so this dictionary is empty.
 */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Collections;
import java.util.Set;

/**
 * The (empty) city-name dictionary.
 */
public final class CnCityDict implements PinyinDict {

    private static volatile CnCityDict instance;

    private CnCityDict() {
    }

    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict();
                }
            }
        }
        return instance;
    }

    @Override
    public Set<String> words() {
        return Collections.emptySet();
    }

    @Override
    public String[] toPinyin(String word) {
        return null;
    }
}
