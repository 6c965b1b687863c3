/*
 * Stand-in for io.rong.imkit.RongIM of the RongCloud IMKit 4.x, which is not served on any public
 * Maven repository and whose real client is native code talking to RongCloud's servers. Written
 * from the app's callers; the work is done in this process by io.rong.imlib.RongIMClient.
 *
 * Tokens: connect accepts any non-empty token that does not start with "expired"; the user it
 * names is the text before the token's first ':' ("42:abc" connects user "42"), or the whole token
 * when it has no ':'. An empty token, or one starting with "expired", is answered with
 * ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT (so the app's token refresh path runs).
 *
 * startConversation opens Intent.ACTION_VIEW on
 *   rong://<package>/conversation/<type name>?targetId=<id>&title=<title>
 * restricted to the app's package (ChatActivity needs that intent filter in the manifest); the
 * sent time of the long overload travels as the long extra "indexMessageTime".
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * The IM kit: connection, info providers, templates, listeners and opening conversations.
 */
public class RongIM {
    private static final String TAG = "RongIM";
    /** Long extra of the conversation intent: sent time of the message to show first. */
    public static final String EXTRA_INDEX_MESSAGE_TIME = "indexMessageTime";

    private static final RongIM INSTANCE = new RongIM();
    private static ConversationClickListener conversationClickListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;

    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;

    /** Answers a user's name and portrait; may answer null and call refreshUserInfoCache later. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Answers a group's name and portrait; may answer null and call refreshGroupInfoCache later. */
    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    /** Clicks in a conversation; returning true means the app handled it. */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    /** Clicks in the conversation list; returning true means the app handled it. */
    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Sets up the client and the default extension module; {@code enablePush} has no effect here. */
    public static void init(Context context, String appKey, boolean enablePush) {
        RongIMClient.init(context, appKey);
        RongExtensionManager.getInstance().init(RongIMClient.getInstance().getContext(), appKey);
    }

    /** See the top of this file for which tokens connect and which user they name. */
    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, timeLimit, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        RongUserInfoManager.getInstance().setGroupMembersProvider(provider);
    }

    /** Draws the conversation-list rows of one conversation type (see {@link IContainerItemProvider.ConversationProvider}). */
    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider<?> provider) {
        RongContext.getInstance().registerConversationTemplate(provider);
    }

    /** Draws the messages of one body type (see {@link IContainerItemProvider.MessageProvider}). */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, (Bundle) null);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        Intent intent = conversationIntent(context, type, targetId, title);
        if (intent != null) {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

    /** Opens the conversation at the message sent at {@code fixedMsgSentTime}. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, long fixedMsgSentTime) {
        Intent intent = conversationIntent(context, type, targetId, title);
        if (intent != null) {
            intent.putExtra(EXTRA_INDEX_MESSAGE_TIME, fixedMsgSentTime);
            context.startActivity(intent);
        }
    }

    private static Intent conversationIntent(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || type == null || targetId == null || targetId.isEmpty()) {
            Log.e(TAG, "startConversation: context, type and targetId are required");
            return null;
        }
        String packageName = context.getApplicationInfo().packageName;
        Uri.Builder uri = new Uri.Builder().scheme("rong").authority(packageName)
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void sendMessage(Message message, String pushContent, String pushData, RongIMClient.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    /**
     * Tells {@code observer} the signed-in user's unread count over {@code types} now and whenever
     * it changes (including on sign-in and sign-out), on the main looper.
     */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        final int[] last = {-1};
        RongIMClient.ChangeListener listener = message -> {
            int count = RongIMClient.getInstance().getUnreadCountSync(types);
            if (count != last[0]) {
                last[0] = count;
                observer.onCountChanged(count);
            }
        };
        RongIMClient.getInstance().addChangeListener(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onChanged(null));
    }

    /** Kept only: the stand-in's conversation view has no new-message bubble. */
    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    /** Kept only: the stand-in's conversation view has no unread-count bubble. */
    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }
}
