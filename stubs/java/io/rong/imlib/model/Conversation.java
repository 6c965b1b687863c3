/*
 * Stand-in for io.rong.imlib.model.Conversation of the RongCloud IM SDK 4.x, which is not served on
 * any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imlib.model;

/**
 * A snapshot of one conversation of the signed-in user, as {@code RongIMClient} hands it out.
 */
public class Conversation {

    /**
     * Conversation kinds. {@link #getName()} is the lower-case name used in conversation URIs
     * ({@code rong://<package>/conversation/<name>}) and in conversation-list URI parameters.
     */
    public enum ConversationType {
        NONE(0, "none"),
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        CUSTOMER_SERVICE(5, "customer_service"),
        SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"),
        PUBLIC_SERVICE(8, "public_service"),
        PUSH_SERVICE(9, "push_service");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        /** The type whose {@link #getName()} is {@code name}, or null. */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.name.equals(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Whether new messages of a conversation notify. Unread messages are counted either way; a
     * DO_NOT_DISTURB conversation shows a dot instead of a number in the list.
     */
    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0),
        NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private int unreadMessageCount;
    private boolean top;
    private MessageContent latestMessage;
    private int latestMessageId;
    private String senderUserId;
    private String objectName;
    private long sentTime;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** Body of the latest message; null for a conversation that has none (a pinned, empty one). */
    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    /** Sender of the latest message; null when there is none. */
    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /** Time of the latest message, or when the conversation was created if it has none. */
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }
}
