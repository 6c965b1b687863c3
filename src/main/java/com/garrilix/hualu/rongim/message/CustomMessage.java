/*
 * Stores the message as a UTF-8 JSON object holding optional content and extra strings. encode()
 * writes only the non-null fields, and the byte constructor reads them back, so a null field
 * survives the round trip as null. Undecodable bytes yield a message with both fields null, not an
 * exception. obtain builds an outgoing message, and search sees only the content text.
 */
package com.garrilix.hualu.rongim.message;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * The app's own message type: a line of text with an optional JSON extra. Stored and counted as
 * unread; drawn by MyMessageItemProvider.
 */
@MessageTag(value = "HL:CustomMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomMessage extends MessageContent {

    private String content;
    private String extra;

    public CustomMessage() {
    }

    /**
     * Decodes the JSON that {@link #encode()} writes.
     */
    public CustomMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            // A missing key falls back to null rather than an empty string.
            content = json.optString("content", null);
            extra = json.optString("extra", null);
        } catch (JSONException | NullPointerException e) {
            content = null;
            extra = null;
        }
    }

    public static CustomMessage obtain(String content, String extra) {
        CustomMessage message = new CustomMessage();
        message.content = content;
        message.extra = extra;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Null fields are left out, so encoding an empty message gives {}.
            if (content != null) {
                json.put("content", content);
            }
            if (extra != null) {
                json.put("extra", extra);
            }
        } catch (JSONException e) {
            // Both keys are fixed non-null strings, so put is not expected to fail here; a failure
            // is rethrown unchecked rather than sending a partial message.
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public List<String> getSearchableWord() {
        // A message without content offers no search words.
        return content == null ? null : Collections.singletonList(content);
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }
}
