/*
 * Part of the stand-in for the RongCloud IM SDK 4.x message types (io.rong.message), which are not
 * served on any public Maven repository. Shared JSON encoding for the built-in bodies.
 */
package io.rong.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Turns a built-in message body into UTF-8 JSON and back.
 */
final class JsonCodec {

    private JsonCodec() {
    }

    /** Encodes alternating key/value pairs; null values are left out. */
    static byte[] encode(String... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                if (keysAndValues[i + 1] != null) {
                    json.put(keysAndValues[i], keysAndValues[i + 1]);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Parses bytes made by {@link #encode}; an empty object for null or malformed data. */
    static JSONObject decode(byte[] data) {
        if (data == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The string under {@code key}, or null when absent. */
    static String get(JSONObject json, String key) {
        return json.has(key) ? json.optString(key) : null;
    }
}
