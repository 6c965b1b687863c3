/*
 * Stand-in for io.rong.imlib.RongIMClient of the RongCloud IM SDK 4.x, which is not served on any
 * public Maven repository and whose real client is native code talking to RongCloud's servers.
 * Written from the app's callers.
 *
 * This stand-in is the IM service and the local message store at once, in this process:
 * - connect(token): a token names its user (see userIdOfToken); a token starting with "expired"
 *   (or an empty one) is answered with RC_CONN_TOKEN_INCORRECT. The connection is immediate.
 * - Conversations and messages are kept in memory per user. A private message sent to another
 *   user is also put, encoded and decoded again, into that user's store, as the service would;
 *   messages that reach a user who is not connected are handed to the receive listener when that
 *   user next connects.
 * - Callbacks and listeners run on the main looper, after the call returns, like the real client.
 * - setConversationToTop(..., needCreate) creates a missing conversation only when pinning it:
 *   unpinning a conversation that does not exist leaves nothing to unpin.
 * Test hooks: deliverIncomingMessage, kickedOfflineByOtherClient, reset.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client: connection, conversations and messages of the signed-in user.
 */
public class RongIMClient {

    /** Errors of the result callbacks. */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        CLIENT_NOT_INIT(33001, "no user signed in"),
        PARAMETER_ERROR(33003, "parameter error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    /** Errors of {@link #connect}. */
    public enum ConnectionErrorCode {
        UNKNOWN(-1),
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    /** Told of every change of the connection. */
    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            /** The same user signed in on another client; this one is no longer connected. */
            KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT,
            TIMEOUT,
            /** After {@link #logout()}. */
            SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    /** Told of each message that reaches the signed-in user. */
    public interface OnReceiveMessageListener {
        /**
         * @param left how many more messages of the same batch follow
         */
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        /** Called before onSuccess, once the user's store is open. */
        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    /** Progress of one sent message. */
    public interface ISendMessageCallback {
        /** The message is stored and has its id. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, ErrorCode errorCode);
    }

    /**
     * Stand-in only: views that show conversations or messages are told here. {@code message} is
     * the message that was sent or received, or null for any other change (read state, pinning,
     * user info, sign-in).
     */
    public interface ChangeListener {
        void onChanged(Message message);
    }

    /** One conversation of one user. */
    private static final class Conv {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        boolean top;
        boolean listed = true;
        long time;

        Conv(Conversation.ConversationType type, String targetId, long time) {
            this.type = type;
            this.targetId = targetId;
            this.time = time;
        }
    }

    /** Everything kept for one user. */
    private static final class UserStore {
        final Map<String, Conv> conversations = new LinkedHashMap<>();
        final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
        /** Received while the user was not connected; handed to the listener on connect. */
        final List<Message> pending = new ArrayList<>();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(RichContentMessage.class);
        registerMessageType(InformationNotificationMessage.class);
        registerMessageType(ContactNotificationMessage.class);
    }

    private Context context;
    private final Map<String, UserStore> stores = new HashMap<>();
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;
    private final List<ChangeListener> changeListeners = new CopyOnWriteArrayList<>();
    private int nextMessageId = 1;
    private long lastTime;
    private int connectSeq;
    private int changeSeq;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; the app key names no service here. */
    public static void init(Context context, String appKey) {
        synchronized (INSTANCE) {
            INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The context given to {@link #init}, or null before it. */
    public Context getContext() {
        return context;
    }

    /**
     * The user a token names: the text before its first ':' ("42:abc" is user "42"), or the whole
     * token when it has no ':'.
     */
    public static String userIdOfToken(String token) {
        int colon = token.indexOf(':');
        return colon > 0 ? token.substring(0, colon) : token;
    }

    /**
     * Connects the user the token names. An empty token, or one that starts with "expired", is
     * answered with {@link ConnectionErrorCode#RC_CONN_TOKEN_INCORRECT}. {@code timeLimit} has no
     * effect: connecting in this process never times out.
     */
    public static void connect(String token, int timeLimit, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private void doConnect(String token, ConnectCallback callback) {
        final int seq;
        if (token == null || token.isEmpty() || token.startsWith("expired")) {
            synchronized (this) {
                seq = ++connectSeq;
                currentUserId = null;
            }
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            notifyChanged(null);
            return;
        }
        final String userId = userIdOfToken(token);
        synchronized (this) {
            seq = ++connectSeq;
            currentUserId = userId;
            storeOf(userId);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        post(() -> {
            List<Message> pending;
            synchronized (this) {
                if (seq != connectSeq) {
                    return;
                }
            }
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            synchronized (this) {
                if (seq != connectSeq) {
                    return;
                }
                pending = new ArrayList<>(storeOf(userId).pending);
                storeOf(userId).pending.clear();
            }
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(userId);
            }
            for (int i = 0; i < pending.size(); i++) {
                handToListener(pending.get(i), pending.size() - 1 - i);
            }
            notifyChanged(null);
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    /**
     * Registers a message body type: it must carry {@link MessageTag} and have a public
     * constructor taking {@code byte[]}.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no public constructor taking byte[]", e);
        }
        synchronized (MESSAGE_TYPES) {
            MESSAGE_TYPES.put(tag.value(), type);
        }
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Drops the connection; the user's messages stay readable until logout. */
    public void disconnect() {
        synchronized (this) {
            connectSeq++;
            if (currentUserId == null) {
                return;
            }
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /** Drops the connection and signs the user out; what the user had stays stored for later. */
    public void logout() {
        synchronized (this) {
            connectSeq++;
            currentUserId = null;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        notifyChanged(null);
    }

    // ---- conversations ----

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation result;
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null) {
                fail(callback, ErrorCode.CLIENT_NOT_INIT);
                return;
            }
            Conv conv = store.conversations.get(key(type, targetId));
            result = conv != null && conv.listed ? snapshot(store, conv) : null;
        }
        succeed(callback, result);
    }

    /** Stand-in helper: the listed conversations of the given types (all when none), pinned first, newest first. */
    public synchronized List<Conversation> getConversationListSync(Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        UserStore store = currentStore();
        if (store == null) {
            return list;
        }
        List<Conversation.ConversationType> wanted = types == null ? Collections.emptyList() : Arrays.asList(types);
        for (Conv conv : store.conversations.values()) {
            if (conv.listed && (wanted.isEmpty() || wanted.contains(conv.type))) {
                list.add(snapshot(store, conv));
            }
        }
        Collections.sort(list, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return list;
    }

    /** Stand-in helper: the messages of one conversation, oldest first. */
    public synchronized List<Message> getMessagesSync(Conversation.ConversationType type, String targetId) {
        UserStore store = currentStore();
        Conv conv = store == null ? null : store.conversations.get(key(type, targetId));
        return conv == null ? new ArrayList<>() : new ArrayList<>(conv.messages);
    }

    /** Stand-in helper: unread messages of the signed-in user in conversations of the given types (all when none). */
    public synchronized int getUnreadCountSync(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : getConversationListSync(types)) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        boolean exists;
        boolean changed = false;
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null) {
                fail(callback, ErrorCode.CLIENT_NOT_INIT);
                return;
            }
            if (type == null || targetId == null || targetId.isEmpty()) {
                fail(callback, ErrorCode.PARAMETER_ERROR);
                return;
            }
            Conv conv = store.conversations.get(key(type, targetId));
            if ((conv == null || !conv.listed) && isTop && needCreate) {
                conv = conv == null ? newConv(store, type, targetId) : conv;
                conv.listed = true;
                changed = true;
            }
            exists = conv != null && conv.listed;
            if (exists && conv.top != isTop) {
                conv.top = isTop;
                changed = true;
            }
        }
        if (changed) {
            notifyChanged(null);
        }
        succeed(callback, exists);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus result;
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null) {
                fail(callback, ErrorCode.CLIENT_NOT_INIT);
                return;
            }
            result = notificationStatusOf(store, type, targetId);
        }
        succeed(callback, result);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        boolean changed;
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null) {
                fail(callback, ErrorCode.CLIENT_NOT_INIT);
                return;
            }
            if (type == null || targetId == null || notificationStatus == null) {
                fail(callback, ErrorCode.PARAMETER_ERROR);
                return;
            }
            changed = store.notificationStatus.put(key(type, targetId), notificationStatus) != notificationStatus;
        }
        if (changed) {
            notifyChanged(null);
        }
        succeed(callback, notificationStatus);
    }

    /** Takes the conversation off the list; its messages stay until cleared, and a new message lists it again. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = false;
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null) {
                fail(callback, ErrorCode.CLIENT_NOT_INIT);
                return;
            }
            Conv conv = store.conversations.get(key(type, targetId));
            if (conv != null && conv.listed) {
                conv.listed = false;
                conv.top = false;
                removed = true;
            }
        }
        if (removed) {
            notifyChanged(null);
        }
        succeed(callback, removed);
    }

    /** Deletes the conversation's stored messages. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean changed = false;
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null) {
                fail(callback, ErrorCode.CLIENT_NOT_INIT);
                return;
            }
            Conv conv = store.conversations.get(key(type, targetId));
            if (conv != null && !conv.messages.isEmpty()) {
                conv.messages.clear();
                changed = true;
            }
        }
        if (changed) {
            notifyChanged(null);
        }
        succeed(callback, true);
    }

    /** Deletes the conversation's messages sent at or before {@code recordTime} (the service's copy is this one). */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           OperationCallback callback) {
        boolean changed = false;
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null) {
                if (callback != null) {
                    post(() -> callback.onError(ErrorCode.CLIENT_NOT_INIT));
                }
                return;
            }
            Conv conv = store.conversations.get(key(type, targetId));
            if (conv != null) {
                changed = conv.messages.removeIf(m -> m.getSentTime() <= recordTime);
            }
        }
        if (changed) {
            notifyChanged(null);
        }
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    /** Marks every message of the conversation read. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean changed = false;
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null) {
                fail(callback, ErrorCode.CLIENT_NOT_INIT);
                return;
            }
            Conv conv = store.conversations.get(key(type, targetId));
            if (conv != null) {
                for (Message message : conv.messages) {
                    if (isUnread(message)) {
                        message.getReceivedStatus().setRead();
                        changed = true;
                    }
                }
            }
        }
        if (changed) {
            notifyChanged(null);
        }
        succeed(callback, true);
    }

    /**
     * Messages of the conversation whose searchable words contain {@code keyword} (ignoring case),
     * newest first, at most {@code count}, sent before {@code beginTime} unless it is 0.
     */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, ResultCallback<List<Message>> callback) {
        List<Message> found = new ArrayList<>();
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null) {
                fail(callback, ErrorCode.CLIENT_NOT_INIT);
                return;
            }
            if (keyword == null || keyword.isEmpty()) {
                fail(callback, ErrorCode.PARAMETER_ERROR);
                return;
            }
            String needle = keyword.toLowerCase(Locale.ROOT);
            Conv conv = store.conversations.get(key(type, targetId));
            if (conv != null) {
                for (int i = conv.messages.size() - 1; i >= 0 && (count <= 0 || found.size() < count); i--) {
                    Message message = conv.messages.get(i);
                    if (beginTime > 0 && message.getSentTime() >= beginTime) {
                        continue;
                    }
                    List<String> words = message.getContent() == null ? null : message.getContent().getSearchableWord();
                    if (words != null) {
                        for (String word : words) {
                            if (word != null && word.toLowerCase(Locale.ROOT).contains(needle)) {
                                found.add(message);
                                break;
                            }
                        }
                    }
                }
            }
        }
        succeed(callback, found);
    }

    // ---- sending and receiving ----

    /**
     * Sends a message from the signed-in user and stores it in the conversation. A private message
     * to another user is put into that user's store too.
     */
    public void sendMessage(Message message, String pushContent, String pushData, ISendMessageCallback callback) {
        MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
        String sender;
        boolean connected;
        synchronized (this) {
            UserStore store = currentStore();
            if (store == null || tag == null || !isRegistered(tag) || message.getConversationType() == null
                    || message.getTargetId() == null || message.getTargetId().isEmpty()) {
                ErrorCode code = store == null ? ErrorCode.CLIENT_NOT_INIT : ErrorCode.PARAMETER_ERROR;
                if (callback != null) {
                    post(() -> callback.onError(message, code));
                }
                return;
            }
            sender = currentUserId;
            connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
            long now = nextTime();
            message.setMessageId(nextMessageId++);
            message.setUId(UUID.randomUUID().toString());
            message.setSenderUserId(sender);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
            message.setReceivedStatus(new Message.ReceivedStatus(1));
            message.setSentTime(now);
            if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
                Conv conv = convOf(store, message.getConversationType(), message.getTargetId());
                conv.listed = true;
                conv.messages.add(message);
                conv.time = now;
            }
        }
        if (callback != null) {
            post(() -> callback.onAttached(message));
        }
        if (!connected) {
            if (callback != null) {
                post(() -> callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID));
            }
            notifyChanged(message);
            return;
        }
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE && !message.getTargetId().equals(sender)) {
            receive(message.getTargetId(), Conversation.ConversationType.PRIVATE, sender, sender, message.getContent());
        }
        if (callback != null) {
            post(() -> callback.onSuccess(message));
        }
        notifyChanged(message);
    }

    /**
     * Test hook: a message reaches {@code toUserId} (the signed-in user when null) as if another
     * user or a system account had sent it. {@code targetId} is the conversation as the receiver
     * sees it (the sender for a private message, the group id, the system account). The body is
     * encoded and decoded through its registered type, so an unregistered type fails here.
     *
     * @return the receiver's copy of the message
     */
    public static Message deliverIncomingMessage(String toUserId, Conversation.ConversationType type, String targetId,
                                                 String senderUserId, MessageContent content) {
        String receiver = toUserId != null ? toUserId : INSTANCE.getCurrentUserId();
        if (receiver == null) {
            throw new IllegalStateException("no receiver: nobody is signed in to IM");
        }
        return INSTANCE.receive(receiver, type, targetId, senderUserId, content);
    }

    /** Test hook: the signed-in user signs in on another client, so this one is put offline. */
    public static void kickedOfflineByOtherClient() {
        synchronized (INSTANCE) {
            if (INSTANCE.currentUserId == null) {
                return;
            }
            INSTANCE.connectSeq++;
        }
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    /** Test hook: forgets every user, message, listener and the connection. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.stores.clear();
            INSTANCE.currentUserId = null;
            INSTANCE.status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
            INSTANCE.statusListener = null;
            INSTANCE.receiveListener = null;
            INSTANCE.changeListeners.clear();
            INSTANCE.connectSeq++;
            INSTANCE.changeSeq++;
        }
    }

    private Message receive(String toUserId, Conversation.ConversationType type, String targetId, String senderUserId,
                            MessageContent content) {
        MessageContent copy = decode(content);
        MessageTag tag = copy.getClass().getAnnotation(MessageTag.class);
        boolean live;
        Message message = new Message();
        synchronized (this) {
            long now = nextTime();
            message.setMessageId(nextMessageId++);
            message.setUId(UUID.randomUUID().toString());
            message.setConversationType(type);
            message.setTargetId(targetId);
            message.setSenderUserId(senderUserId);
            message.setContent(copy);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setReceivedStatus(new Message.ReceivedStatus((tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED ? 0 : 1));
            message.setSentTime(now);
            message.setReceivedTime(now);
            UserStore store = storeOf(toUserId);
            if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
                Conv conv = convOf(store, type, targetId);
                conv.listed = true;
                conv.messages.add(message);
                conv.time = now;
            }
            live = toUserId.equals(currentUserId) && status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
            if (!live) {
                store.pending.add(message);
            }
        }
        if (live) {
            post(() -> handToListener(message, 0));
        }
        return message;
    }

    private void handToListener(Message message, int left) {
        OnReceiveMessageListener listener = receiveListener;
        if (listener != null) {
            listener.onReceived(message, left);
        }
        notifyChanged(message);
    }

    /** A copy of {@code content} made through its registered type, as the service would deliver it. */
    private static MessageContent decode(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        Class<? extends MessageContent> type;
        synchronized (MESSAGE_TYPES) {
            type = tag == null ? null : MESSAGE_TYPES.get(tag.value());
        }
        if (type == null) {
            throw new IllegalStateException(content.getClass().getName() + " is not a registered message type");
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            return constructor.newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot decode " + type.getName(), e);
        }
    }

    private static boolean isRegistered(MessageTag tag) {
        synchronized (MESSAGE_TYPES) {
            return MESSAGE_TYPES.containsKey(tag.value());
        }
    }

    // ---- change notification ----

    public void addChangeListener(ChangeListener listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        changeListeners.remove(listener);
    }

    /**
     * Tells the change listeners on the main looper. Changes without a message that come in a
     * row are told once.
     */
    public void notifyChanged(Message message) {
        final int seq;
        synchronized (this) {
            seq = ++changeSeq;
        }
        post(() -> {
            if (message == null) {
                synchronized (this) {
                    if (seq != changeSeq) {
                        return;
                    }
                }
            }
            for (ChangeListener listener : changeListeners) {
                listener.onChanged(message);
            }
        });
    }

    // ---- internals ----

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        synchronized (this) {
            status = newStatus;
        }
        post(() -> {
            ConnectionStatusListener listener = statusListener;
            if (listener != null) {
                listener.onChanged(newStatus);
            }
        });
    }

    private UserStore currentStore() {
        return currentUserId == null ? null : storeOf(currentUserId);
    }

    private UserStore storeOf(String userId) {
        UserStore store = stores.get(userId);
        if (store == null) {
            store = new UserStore();
            stores.put(userId, store);
        }
        return store;
    }

    private Conv convOf(UserStore store, Conversation.ConversationType type, String targetId) {
        Conv conv = store.conversations.get(key(type, targetId));
        return conv != null ? conv : newConv(store, type, targetId);
    }

    private Conv newConv(UserStore store, Conversation.ConversationType type, String targetId) {
        Conv conv = new Conv(type, targetId, nextTime());
        store.conversations.put(key(type, targetId), conv);
        return conv;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + "/" + targetId;
    }

    private static boolean isUnread(Message message) {
        return message.getMessageDirection() == Message.MessageDirection.RECEIVE && !message.getReceivedStatus().isRead();
    }

    private static Conversation.ConversationNotificationStatus notificationStatusOf(UserStore store,
                                                                                    Conversation.ConversationType type,
                                                                                    String targetId) {
        Conversation.ConversationNotificationStatus value = store.notificationStatus.get(key(type, targetId));
        return value != null ? value : Conversation.ConversationNotificationStatus.NOTIFY;
    }

    private static Conversation snapshot(UserStore store, Conv conv) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(conv.type);
        conversation.setTargetId(conv.targetId);
        conversation.setTop(conv.top);
        conversation.setSentTime(conv.time);
        conversation.setNotificationStatus(notificationStatusOf(store, conv.type, conv.targetId));
        int unread = 0;
        for (Message message : conv.messages) {
            if (isUnread(message)) {
                unread++;
            }
        }
        conversation.setUnreadMessageCount(unread);
        if (!conv.messages.isEmpty()) {
            Message latest = conv.messages.get(conv.messages.size() - 1);
            conversation.setLatestMessage(latest.getContent());
            conversation.setLatestMessageId(latest.getMessageId());
            conversation.setSenderUserId(latest.getSenderUserId());
            conversation.setObjectName(latest.getObjectName());
            conversation.setSentTime(latest.getSentTime());
        }
        return conversation;
    }

    /** Current time, made strictly increasing so messages keep their order. */
    private long nextTime() {
        long now = System.currentTimeMillis();
        lastTime = now > lastTime ? now : lastTime + 1;
        return lastTime;
    }

    private static <T> void succeed(ResultCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private static void fail(ResultCallback<?> callback, ErrorCode code) {
        if (callback != null) {
            post(() -> callback.onError(code));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
