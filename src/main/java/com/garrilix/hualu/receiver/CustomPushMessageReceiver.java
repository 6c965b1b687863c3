/*
 * Handles third-party push notifications for the RongCloud IM SDK. It never intercepts an arriving
 * message. When a push delivered through a non-Rong channel is clicked, it opens a conversation
 * chosen by conversation type and, for system messages, by a fixed sender id. Huawei push state
 * reports can set the static needUpdate flag, which this class never clears.
 */
package com.garrilix.hualu.receiver;

import android.content.Context;

import com.hjq.gson.factory.GsonFactory;
import com.garrilix.hualu.rongim.model.SysMessageModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送消息接收器
 */
public class CustomPushMessageReceiver extends PushMessageReceiver {
    /**
     * Static, so it is shared across all receiver instances; only onThirdPartyPushState sets it,
     * and only to true.
     */
    public static boolean needUpdate = false;//是否需要重新更新token，来接收推送信息

    /**
     * 第三方推送当消息到达接收到的回调。
     *
     * @return 是否拦截融云推送，true表示拦截，false表示不拦截。
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        // Returning false lets the SDK show its default notification for every arriving message.
        return false;
    }

    /**
     * 用户点击第三方推送通知时的回调。
     *
     * @return 是否拦截融云默认跳转事件，true表示拦截，false的话会走融云默认的点击事件，走融云推送返回false。
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        String pushData = message.getPushData();
        SysMessageModel sysMessageModel = GsonFactory.getSingletonGson().fromJson(pushData, SysMessageModel.class);
        // Clicks on pushes delivered through Rong's own channel return false here, so the SDK's
        // default click handling runs; only other channels reach the routing below.
        if (pushType == PushType.RONG) {
            return false;
        }
        if (RongPushClient.ConversationType.SYSTEM == message.getConversationType()) {
            // Each fixed sender id opens one system conversation under its own title, e.g. sender
            // "000003" opens system conversation "000003" titled 认证审核. An unknown sender id opens
            // nothing but still returns true, which blocks the default click action.
            if ("000000".equals(message.getSenderId())) {
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, "000000", "系统消息");
            } else if ("000001".equals(message.getSenderId())) {
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, "000001", "赞和收藏");
            } else if ("000002".equals(message.getSenderId())) {
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, "000002", "评论和@");
            } else if ("000003".equals(message.getSenderId())) {
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, "000003", "认证审核");
            } else if ("000004".equals(message.getSenderId())) {
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, "000004", "活动消息");
            } else if ("000005".equals(message.getSenderId())) {
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.SYSTEM, "000005", "订单消息");
            }
            return true;
        } else if (RongPushClient.ConversationType.PRIVATE == message.getConversationType()) {
            // A private chat uses the sender id as its target, while a group chat below uses the
            // message's target id; both are titled with the sender name.
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, message.getSenderId(), message.getSenderName());
            return true;
        } else if (RongPushClient.ConversationType.GROUP == message.getConversationType()) {
            RongIM.getInstance().startConversation(context, Conversation.ConversationType.GROUP, message.getTargetId(), message.getSenderName());
            return true;
        }
        // Any other conversation type falls back to the SDK's default click handling.
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        super.onThirdPartyPushState(pushType, action, resultCode);
        // The super call always runs first. After it, only the Huawei channel with this one result
        // code changes needUpdate, and every other channel or code leaves it unchanged.
        if (pushType.equals(PushType.HUAWEI)) {
            // 华为推送返回此状态码时需要重新更新
            if (resultCode == 907135003L) {
                needUpdate = true;
            }
        }
    }
}
