/*
 * Stand-in for io.rong.push.notification.PushNotificationMessage of the RongCloud push SDK 4.x,
 * which is not served on any public Maven repository (and ships native code). Written from the
 * app's callers.
 */
package io.rong.push.notification;

import io.rong.push.RongPushClient;

import java.io.Serializable;

/**
 * One push: which conversation it is for, who sent it, the text shown, and the app's own
 * {@link #getPushData()} (a JSON string for this app).
 */
public class PushNotificationMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String senderId;
    private String senderName;
    private String pushTitle;
    private String pushContent;
    private String pushData;

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(RongPushClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    /** The conversation as the receiver sees it (the sender for a private push, else the group or system id). */
    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }
}
