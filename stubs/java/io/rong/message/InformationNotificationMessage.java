/*
 * Stand-in for io.rong.message.InformationNotificationMessage of the RongCloud IM SDK 4.x, which is
 * not served on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A grey notice line in a conversation (e.g. "you joined the group"); stored but never unread.
 */
@MessageTag(value = "RC:InfoNtf", flag = MessageTag.ISPERSISTED)
public class InformationNotificationMessage extends MessageContent {
    private String message;
    private String extra;

    public InformationNotificationMessage() {
    }

    public InformationNotificationMessage(byte[] data) {
        JSONObject json = JsonCodec.decode(data);
        message = JsonCodec.get(json, "message");
        extra = JsonCodec.get(json, "extra");
    }

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage notification = new InformationNotificationMessage();
        notification.message = message;
        return notification;
    }

    @Override
    public byte[] encode() {
        return JsonCodec.encode("message", message, "extra", extra);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
