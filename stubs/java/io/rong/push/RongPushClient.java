/*
 * Stand-in for io.rong.push.RongPushClient of the RongCloud push SDK 4.x, which is not served on
 * any public Maven repository (and ships native code). Written from the app's callers.
 *
 * Pushes reach the app as broadcasts restricted to its package, with the actions below, which the
 * app's PushMessageReceiver subclass must list in its manifest intent filter. deliverPush,
 * clickPush and reportThirdPartyPushState send them (the test hooks: no push service reaches this
 * process).
 */
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

/**
 * Push set-up and delivery.
 */
public class RongPushClient {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";
    public static final String EXTRA_PUSH_TYPE = "pushType";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_RESULT_CODE = "resultCode";

    private static PushConfig pushConfig;

    /** Conversation kinds as a push names them (same names as the IM conversation types). */
    public enum ConversationType {
        NONE,
        PRIVATE,
        DISCUSSION,
        GROUP,
        CHATROOM,
        CUSTOMER_SERVICE,
        SYSTEM,
        APP_PUBLIC_SERVICE,
        PUBLIC_SERVICE,
        PUSH_SERVICE
    }

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    public static PushConfig getPushConfig() {
        return pushConfig;
    }

    /** A push arrives: the app's receiver gets onNotificationMessageArrived. */
    public static void deliverPush(Context context, PushType pushType, PushNotificationMessage message) {
        context.sendBroadcast(newPushIntent(context, ACTION_MESSAGE_ARRIVED, pushType, message));
    }

    /** The user taps a push: the app's receiver gets onNotificationMessageClicked. */
    public static void clickPush(Context context, PushType pushType, PushNotificationMessage message) {
        context.sendBroadcast(newPushIntent(context, ACTION_MESSAGE_CLICKED, pushType, message));
    }

    /** A phone maker's channel reports its state: the app's receiver gets onThirdPartyPushState. */
    public static void reportThirdPartyPushState(Context context, PushType pushType, String action, long resultCode) {
        Intent intent = newPushIntent(context, ACTION_THIRD_PARTY_PUSH_STATE, pushType, null);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_RESULT_CODE, resultCode);
        context.sendBroadcast(intent);
    }

    /** The broadcast for one push, restricted to the app's package. */
    public static Intent newPushIntent(Context context, String action, PushType pushType, PushNotificationMessage message) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_PUSH_TYPE, pushType.name());
        if (message != null) {
            intent.putExtra(EXTRA_MESSAGE, message);
        }
        return intent;
    }
}
