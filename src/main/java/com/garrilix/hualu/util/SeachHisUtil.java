package com.garrilix.hualu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.garrilix.hualu.MyApplication;

import java.util.ArrayList;

/**
 * Search history lists kept on disk, one list per key ("SavaTag", "cartoon",
 * "school_mall_goods"...), newest first and without repeats.
 */
public class SeachHisUtil {

    private static final String PREFS = "search_history";
    private static volatile SeachHisUtil instance;
    /**
     * Longest list kept; set by each screen before it reads or adds.
     */
    private int hisSize = 10;

    private SeachHisUtil() {
    }

    public static SeachHisUtil getInstance() {
        if (instance == null) {
            synchronized (SeachHisUtil.class) {
                if (instance == null) {
                    instance = new SeachHisUtil();
                }
            }
        }
        return instance;
    }

    public void setHisSize(int hisSize) {
        this.hisSize = hisSize;
    }

    /**
     * A new list each call, newest first; empty when nothing is stored under key.
     */
    public ArrayList<String> getHis(String key) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        ArrayList<String> list = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Puts word first (moving it up when already there) and drops the oldest entries beyond the
     * size limit. Blank words are ignored.
     */
    public void addHis(String word, String key) {
        if (TextUtils.isEmpty(word) || word.trim().isEmpty()) {
            return;
        }
        ArrayList<String> list = getHis(key);
        list.remove(word);
        list.add(0, word);
        while (list.size() > hisSize) {
            list.remove(list.size() - 1);
        }
        prefs().edit().putString(key, GsonFactory.getSingletonGson().toJson(list)).apply();
    }

    /**
     * Clears the whole list under key.
     */
    public void deleteHis(String key) {
        prefs().edit().remove(key).apply();
    }

    private static SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
