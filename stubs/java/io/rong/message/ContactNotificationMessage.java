/*
 * Stand-in for io.rong.message.ContactNotificationMessage of the RongCloud IM SDK 4.x, which is not
 * served on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A contact (friend) request or answer; stored but never unread.
 */
@MessageTag(value = "RC:ContactNtf", flag = MessageTag.ISPERSISTED)
public class ContactNotificationMessage extends MessageContent {
    public static final String CONTACT_OPERATION_REQUEST = "Request";
    public static final String CONTACT_OPERATION_ACCEPT_RESPONSE = "AcceptResponse";
    public static final String CONTACT_OPERATION_REJECT_RESPONSE = "RejectResponse";

    private String operation;
    private String sourceUserId;
    private String targetUserId;
    private String message;
    private String extra;

    public ContactNotificationMessage() {
    }

    public ContactNotificationMessage(byte[] data) {
        JSONObject json = JsonCodec.decode(data);
        operation = JsonCodec.get(json, "operation");
        sourceUserId = JsonCodec.get(json, "sourceUserId");
        targetUserId = JsonCodec.get(json, "targetUserId");
        message = JsonCodec.get(json, "message");
        extra = JsonCodec.get(json, "extra");
    }

    public static ContactNotificationMessage obtain(String operation, String sourceUserId, String targetUserId, String message) {
        ContactNotificationMessage notification = new ContactNotificationMessage();
        notification.operation = operation;
        notification.sourceUserId = sourceUserId;
        notification.targetUserId = targetUserId;
        notification.message = message;
        return notification;
    }

    @Override
    public byte[] encode() {
        return JsonCodec.encode("operation", operation, "sourceUserId", sourceUserId,
                "targetUserId", targetUserId, "message", message, "extra", extra);
    }

    public String getOperation() {
        return operation;
    }

    public String getSourceUserId() {
        return sourceUserId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
