/*
 * Stand-in for io.rong.message.TextMessage of the RongCloud IM SDK 4.x, which is not served on any
 * public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.util.Collections;
import java.util.List;

/**
 * A plain text message; counted as unread when received.
 */
@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED)
public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public TextMessage() {
    }

    public TextMessage(byte[] data) {
        JSONObject json = JsonCodec.decode(data);
        content = JsonCodec.get(json, "content");
        extra = JsonCodec.get(json, "extra");
    }

    public static TextMessage obtain(String text) {
        TextMessage message = new TextMessage();
        message.content = text;
        return message;
    }

    @Override
    public byte[] encode() {
        return JsonCodec.encode("content", content, "extra", extra);
    }

    @Override
    public List<String> getSearchableWord() {
        return content == null ? null : Collections.singletonList(content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
