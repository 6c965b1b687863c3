/*
 * Stand-in for io.rong.imkit.model.UIConversation of the RongCloud IMKit 4.x, which is not served on
 * any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * One row of the conversation list: the conversation plus the title and portrait from the
 * user or group info cache.
 */
public class UIConversation {

    /** How unread messages show: as a number, as a dot (do-not-disturb), or not at all. */
    public enum UnreadRemindType {
        NO_REMIND,
        REMIND_ONLY,
        REMIND_WITH_COUNTING
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderId;
    private String title;
    private Uri iconUrl;
    private MessageContent messageContent;
    private CharSequence conversationContent;
    private int unReadMessageCount;
    private boolean top;
    private long time;
    private Conversation.ConversationNotificationStatus notificationStatus;

    /** A row for {@code conversation}; title and portrait are looked up now (asking the app's providers). */
    public static UIConversation obtain(Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.senderId = conversation.getSenderUserId();
        ui.messageContent = conversation.getLatestMessage();
        ui.conversationContent = RongContext.getInstance().getSummary(ui.messageContent);
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        ui.top = conversation.isTop();
        ui.time = conversation.getSentTime();
        ui.notificationStatus = conversation.getNotificationStatus();
        if (ui.conversationType == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(ui.targetId);
            if (group != null) {
                ui.title = group.getName();
                ui.iconUrl = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(ui.targetId);
            if (user != null) {
                ui.title = user.getName();
                ui.iconUrl = user.getPortraitUri();
            }
        }
        if (ui.title == null) {
            ui.title = ui.targetId;
        }
        return ui;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    /** Sender of the latest message; null when the conversation has none. */
    public String getConversationSenderId() {
        return senderId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    /** Body of the latest message; null when the conversation has none. */
    public MessageContent getMessageContent() {
        return messageContent;
    }

    /** Summary of the latest message (see {@link RongContext#getSummary}). */
    public CharSequence getConversationContent() {
        return conversationContent;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    /** A number normally, a dot for a do-not-disturb conversation. */
    public UnreadRemindType getUnReadType() {
        return notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                ? UnreadRemindType.REMIND_ONLY : UnreadRemindType.REMIND_WITH_COUNTING;
    }

    public Conversation.ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public boolean isTop() {
        return top;
    }

    /** Changes this row only; pinning the stored conversation goes through RongIMClient. */
    public void setTop(boolean top) {
        this.top = top;
    }

    /** Time of the latest message, or when the conversation was created. */
    public long getUIConversationTime() {
        return time;
    }
}
