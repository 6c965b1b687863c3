/*
 * Part of the stand-in for the app's own backend, which is not reachable here (see BackendServer).
 * Small helpers to build and read the Gson JsonObject rows that the stand-in stores and answers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Tolerant getters (a missing or null value reads as 0, false or null; numbers may arrive as
 * text) and builders for JSON rows.
 */
public final class J {
    private J() {
    }

    /** Builds an object from name/value pairs; values are converted with {@link #el(Object)}. */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    /** Builds an array of the given values. */
    public static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    /** Converts a Java value (null, number, boolean, text, JSON, collection) to JSON. */
    public static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            return a((Collection<?>) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** The value of k when it is a present, non-null primitive; else null. */
    static JsonPrimitive prim(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() ? e.getAsJsonPrimitive() : null;
    }

    public static String s(JsonObject o, String k) {
        JsonPrimitive p = prim(o, k);
        if (p == null) {
            return null;
        }
        String v = p.getAsString();
        return "null".equals(v) ? null : v;
    }

    /** Text that is never null. */
    public static String str(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? "" : v;
    }

    public static double d(JsonObject o, String k) {
        JsonPrimitive p = prim(o, k);
        if (p == null) {
            return 0;
        } else if (p.isBoolean()) {
            return p.getAsBoolean() ? 1 : 0;
        } else if (p.isNumber()) {
            return p.getAsDouble();
        }
        try {
            return Double.parseDouble(p.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int i(JsonObject o, String k) {
        return (int) Math.round(d(o, k));
    }

    public static long l(JsonObject o, String k) {
        JsonPrimitive p = prim(o, k);
        return p != null && p.isNumber() ? p.getAsLong() : Math.round(d(o, k));
    }

    public static boolean b(JsonObject o, String k) {
        JsonPrimitive p = prim(o, k);
        if (p == null) {
            return false;
        } else if (p.isBoolean()) {
            return p.getAsBoolean();
        } else if (p.isNumber()) {
            return p.getAsDouble() != 0;
        }
        return "true".equalsIgnoreCase(p.getAsString()) || "1".equals(p.getAsString());
    }

    /** Integers from a JSON array or from comma-separated text. */
    public static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject one = new JsonObject();
                one.add("v", x);
                if (x.isJsonPrimitive() && !str(one, "v").isEmpty()) {
                    out.add(i(one, "v"));
                }
            }
        } else {
            for (String part : split(s(o, k))) {
                try {
                    out.add((int) Math.round(Double.parseDouble(part)));
                } catch (NumberFormatException ignored) {
                    // not a number: skipped
                }
            }
        }
        return out;
    }

    /** The non-empty trimmed parts of comma-separated text. */
    public static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) {
            for (String part : csv.split(",")) {
                if (!part.trim().isEmpty() && !"null".equals(part.trim())) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    /** A shallow copy of a row, so that views can add fields without touching the store. */
    public static JsonObject copy(JsonObject row) {
        JsonObject c = new JsonObject();
        if (row != null) {
            for (String k : row.keySet()) {
                c.add(k, row.get(k));
            }
        }
        return c;
    }

    /** Copies the named fields of src that are present into dst. */
    public static void put(JsonObject dst, JsonObject src, String... keys) {
        for (String k : keys) {
            if (src.has(k) && !src.get(k).isJsonNull()) {
                dst.add(k, src.get(k));
            }
        }
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
