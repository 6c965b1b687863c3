/*
 * Stand-in for io.rong.push.notification.PushMessageReceiver of the RongCloud push SDK 4.x, which is
 * not served on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;

/**
 * Base of the app's push receiver. It takes the broadcasts of {@link RongPushClient}: an arrived
 * push that the app does not take is shown as a notification (tapping it sends the clicked
 * broadcast); a clicked push that the app does not take opens its conversation.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "rong_push";

    /** @return true when the app shows the push itself */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** @return true when the app handled the tap */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    /** A phone maker's channel reports its state. */
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String typeName = intent.getStringExtra(RongPushClient.EXTRA_PUSH_TYPE);
        PushType pushType = typeName == null ? PushType.RONG : PushType.valueOf(typeName);
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra(RongPushClient.EXTRA_MESSAGE);
        if (RongPushClient.ACTION_MESSAGE_ARRIVED.equals(action) && message != null) {
            if (!onNotificationMessageArrived(context, pushType, message)) {
                showNotification(context, pushType, message);
            }
        } else if (RongPushClient.ACTION_MESSAGE_CLICKED.equals(action) && message != null) {
            if (!onNotificationMessageClicked(context, pushType, message)) {
                openConversation(context, message);
            }
        } else if (RongPushClient.ACTION_THIRD_PARTY_PUSH_STATE.equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra(RongPushClient.EXTRA_ACTION),
                    intent.getLongExtra(RongPushClient.EXTRA_RESULT_CODE, 0));
        }
    }

    private static void showNotification(Context context, PushType pushType, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Intent click = RongPushClient.newPushIntent(context, RongPushClient.ACTION_MESSAGE_CLICKED, pushType, message);
        int id = (String.valueOf(message.getConversationType()) + message.getTargetId()).hashCode();
        PendingIntent pending = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(icon)
                .setContentTitle(message.getPushTitle() != null ? message.getPushTitle() : message.getSenderName())
                .setContentText(message.getPushContent())
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }

    private static void openConversation(Context context, PushNotificationMessage message) {
        if (message.getConversationType() == null) {
            return;
        }
        String targetId = message.getTargetId() != null ? message.getTargetId() : message.getSenderId();
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.valueOf(message.getConversationType().name()),
                targetId, message.getSenderName());
    }
}
