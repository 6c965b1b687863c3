/*
 * Keeps a short recently-used emoji list in a private SharedPreferences file, stored as one JSON
 * string array under a single key. getHis parses the stored text on every call. addHis builds on
 * getHis: it edits that list and writes the whole array back. The singleton holds no data of its
 * own; all state lives in the preferences.
 */
package com.garrilix.hualu.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.garrilix.hualu.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Recently used emoji, kept on disk: newest first, without repeats, one grid row (7) long.
 */
public class EmojiHisUtil {

    private static final String PREFS = "emoji_history";
    private static final String KEY = "his";
    private static final int MAX_SIZE = 7;
    private static volatile EmojiHisUtil instance;

    private EmojiHisUtil() {
    }

    /**
     * Double-checked locking; the volatile field lets later callers skip the lock once the
     * instance exists.
     */
    public static EmojiHisUtil getInstance() {
        if (instance == null) {
            synchronized (EmojiHisUtil.class) {
                if (instance == null) {
                    instance = new EmojiHisUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A new list each call, newest first.
     */
    public List<String> getHis() {
        String json = prefs().getString(KEY, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<String> list = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Gson returns null for the JSON text "null", so callers still get an empty list.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Moves emoji to the front, dropping the oldest beyond seven.
     */
    public void addHis(String emoji) {
        if (TextUtils.isEmpty(emoji)) {
            return;
        }
        List<String> list = getHis();
        // Removing the first equal entry before inserting moves a reused emoji to the front
        // instead of duplicating it.
        list.remove(emoji);
        list.add(0, emoji);
        // With seven stored plus a new one, the list holds eight and the last, oldest, entry is
        // dropped.
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getHis already sees the change.
        prefs().edit().putString(KEY, GsonFactory.getSingletonGson().toJson(list)).apply();
    }

    private static SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
