/*
 * Tests the notice screens and how pushes and system notices are routed to them, against one
 * backend that starts before the first test. Comment and like notices are built from posts,
 * comments and likes written straight into the backend store. Push and system-notice cases start
 * IM and then check which conversation or post screen gets opened. One test points the HTTP client
 * at a closed port and sets the host and retry count back in a finally block.
 */
package com.garrilix.hualu.rongim;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.rongim.activity.ChatActivity;
import com.garrilix.hualu.rongim.activity.CommentMessageActivity;
import com.garrilix.hualu.rongim.activity.LikeAndCollectionMessageActivity;
import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.RichContentMessage;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Notices: comments and @, likes and favourites, and pushes and system notices routed to their screens. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** A text post of the user on the backend; returns its id. */
    private static int post(int uid, String text) {
        // Takes the same lock on the store as the Im helpers before it changes the store.
        synchronized (server.store()) {
            JsonObject post = new JsonObject();
            post.addProperty("uid", uid);
            post.addProperty("contentType", 1);
            post.addProperty("newsContent", text);
            post.addProperty("createTime", System.currentTimeMillis());
            // The id is the one the store assigns when the post is added.
            return server.store().posts.add(post).get("id").getAsInt();
        }
    }

    @Test
    public void aCommentOnMyPostIsListedAndOpensThePost() throws Exception {
        int friend = TestApp.signIn(server, "13712000301", true);
        int me = TestApp.signIn(server, "13712000302", true);
        Im.rename(server, friend, "评论家");
        int post = post(me, "图书馆三楼好安静");
        synchronized (server.store()) {
            JsonObject comment = new JsonObject();
            comment.addProperty("uid", friend);
            comment.addProperty("targetId", post);
            comment.addProperty("commentContent", "同感，适合自习");
            comment.addProperty("rootCommentId", 0);
            comment.addProperty("commentId", 0);
            comment.addProperty("createTime", System.currentTimeMillis());
            server.store().comments.add(comment);
        }

        CommentMessageActivity comments = Robolectric.buildActivity(CommentMessageActivity.class).setup().get();
        // The list row shows the comment after the fixed prefix "发表了评论：".
        TestApp.idleUntil(() -> TestApp.findText(comments, "发表了评论：同感，适合自习") != null);
        assertNotNull(TestApp.findText(comments, "评论家"));
        assertNotNull(TestApp.findText(comments, "图书馆三楼好安静"));
        // Im.tap first lets a second pass and then clicks the nearest clickable parent of the
        // text.
        Im.tap(TestApp.findText(comments, "发表了评论：同感，适合自习"));
        // The post screen gets the post's id in its "id" extra.
        assertEquals(post, TestApp.started(comments, CirclesDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void aLikeOfMyPostIsListedAndOpensThePost() throws Exception {
        int friend = TestApp.signIn(server, "13712000303", true);
        int me = TestApp.signIn(server, "13712000304", true);
        Im.rename(server, friend, "点赞王");
        int post = post(me, "今天的晚霞");
        synchronized (server.store()) {
            // A like is stored as a link from the liking user to the post.
            server.store().postLikes.addLink(friend, post);
        }

        LikeAndCollectionMessageActivity likes = Robolectric.buildActivity(LikeAndCollectionMessageActivity.class).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(likes, "点赞王") != null);
        assertNotNull(TestApp.findText(likes, "赞了你的动态"));
        assertNotNull(TestApp.findText(likes, "今天的晚霞"));
        Im.tap(TestApp.findText(likes, "赞了你的动态"));
        assertEquals(post, TestApp.started(likes, CirclesDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void aFailedRefreshOfTheCommentsStopsItsSpinner() throws Exception {
        TestApp.signIn(server, "13712000307", true);
        CommentMessageActivity comments = Robolectric.buildActivity(CommentMessageActivity.class).setup().get();
        // "还未收到消息" is the empty state, which shows after the first load returns no comments.
        TestApp.idleUntil(() -> TestApp.findText(comments, "还未收到消息") != null);
        SmartRefreshLayout refresh = TestApp.find(comments, SmartRefreshLayout.class);

        int closedPort;
        // The socket binds to a free port and closes at once, so connections to that port are
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The retry count is saved here so the finally block can put it back.
        int retries = EasyConfig.getInstance().getRetryCount();
        System.setProperty("hualu.server.host", "http://127.0.0.1:" + closedPort);
        // With no retries, the failure reaches the screen after a single refused request.
        EasyConfig.getInstance().setRetryCount(0);
        try {
            // This refresh is the second request, after the one made when the activity opened, so
            // requestCount then becomes 2.
            refresh.autoRefresh();
            TestApp.idleUntil(() -> comments.requestCount == 2);
        } finally {
            // Restored in finally, so that if the wait fails, later tests still reach the backend.
            System.setProperty("hualu.server.host", server.getHost());
            EasyConfig.getInstance().setRetryCount(retries);
        }
        // The spinner stops when the layout's state goes back to None after the failed request.
        TestApp.idleUntil(() -> refresh.getState() == RefreshState.None);
    }

    /** Taps a push as it arrives through a phone maker's channel; returns the conversation it opened. */
    private static Uri tapPush(RongPushClient.ConversationType type, String senderId, String targetId, String senderName) {
        Application app = RuntimeEnvironment.getApplication();
        PushNotificationMessage push = new PushNotificationMessage();
        push.setConversationType(type);
        push.setSenderId(senderId);
        push.setTargetId(targetId);
        push.setSenderName(senderName);
        push.setPushContent("新消息");
        push.setPushData("{}");
        // This goes through the push client's click handling, as a push from a vendor channel
        // would, and not through the app's own views.
        RongPushClient.clickPush(app, PushType.XIAOMI, push);
        Intent[] opened = new Intent[1];
        // The activity is started from the application, so the application's shadow records it;
        // the assignment keeps the intent for the return.
        TestApp.idleUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        return opened[0].getData();
    }

    @Test
    public void aTappedPushOpensItsConversation() throws Exception {
        TestApp.signIn(server, "13712000305", true);
        Im.start();
        // For a private push, the URI's targetId is the sender, 77, and not the push's targetId,
        // 78.
        Uri chat = tapPush(RongPushClient.ConversationType.PRIVATE, "77", "78", "小鹿");
        assertEquals("private", chat.getLastPathSegment());
        assertEquals("77", chat.getQueryParameter("targetId"));
        Uri system = tapPush(RongPushClient.ConversationType.SYSTEM, "000002", "000002", "系统");
        assertEquals("system", system.getLastPathSegment());
        assertEquals("000002", system.getQueryParameter("targetId"));
        // A system push from 000002 gets the title "评论和@", not the sender name "系统".
        assertEquals("评论和@", system.getQueryParameter("title"));
    }

    @Test
    public void aSystemNoticeInItsChatOpensThePostItNames() throws Exception {
        int me = TestApp.signIn(server, "13712000306", true);
        int post = post(me, "被推荐的动态");
        Im.start();
        RichContentMessage notice = RichContentMessage.obtain("动态推荐", "你的动态上了推荐", "");
        // The extra names the post by id and sets hasDetail to true; the next test sends no extra,
        // and no screen opens.
        notice.setExtra("{\"serviceType\":\"33\",\"hasDetail\":\"true\",\"targetId\":\"" + post + "\"}");
        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.SYSTEM, "000000", "000000", notice);

        // Opens the system conversation 000000 directly, the way its row would.
        Uri uri = Uri.parse("rong://com.garrilix.hualu/conversation/system?targetId=000000&title=%E7%B3%BB%E7%BB%9F%E6%B6%88%E6%81%AF");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        // The rich message is shown as its title and its content joined by a newline.
        TestApp.idleUntil(() -> TestApp.findText(chat, "动态推荐\n你的动态上了推荐") != null);
        Im.tap(TestApp.findText(chat, "动态推荐\n你的动态上了推荐"));
        assertEquals(post, TestApp.started(chat, CirclesDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void aSystemNoticeWithoutDetailsInItsChatOpensNothing() throws Exception {
        TestApp.signIn(server, "13712000307", true);
        Im.start();
        RichContentMessage notice = RichContentMessage.obtain("开学通知", "新学期快乐", "");
        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.SYSTEM, "000000", "000000", notice);

        Uri uri = Uri.parse("rong://com.garrilix.hualu/conversation/system?targetId=000000&title=%E7%B3%BB%E7%BB%9F%E6%B6%88%E6%81%AF");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(chat, "开学通知\n新学期快乐") != null);
        Im.tap(TestApp.findText(chat, "开学通知\n新学期快乐"));
        // Lets pending work from the tap run before the check that nothing was started.
        TestApp.idleUntil(() -> true);
        assertNull(shadowOf(chat).getNextStartedActivity());
    }
}
