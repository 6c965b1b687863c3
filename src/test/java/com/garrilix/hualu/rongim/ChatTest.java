package com.garrilix.hualu.rongim;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.rongim.activity.ChatActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ChatActivity: sending a text, an incoming message counted unread, a dismissed group. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ChatTest {
    /**
     * Every test shares this server, so each one signs in users with their own phone numbers.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The chat screen as RongIM.startConversation opens it. */
    private static ChatActivity openChat(String type, String targetId, String title) {
        // The last path segment is the conversation type, here "private" or "group". The query
        // carries the target id and the title the screen shows.
        Uri uri = Uri.parse("rong://com.garrilix.hualu/conversation/" + type).buildUpon()
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        return Robolectric.buildActivity(ChatActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
    }

    @Test
    public void aSentTextShowsInTheChatAndInTheConversationList() throws Exception {
        // The later sign-in becomes the current user ("me"); the earlier user is only the chat
        // partner.
        int friend = TestApp.signIn(server, "13712000101", true);
        int me = TestApp.signIn(server, "13712000102", true);
        Im.rename(server, friend, "小鹿");
        Im.followEachOther(server, me, friend);
        // The IM client connects only after the names and follows are in the backend, so the
        // conversation can resolve them.
        Im.start();

        ChatActivity chat = openChat("private", String.valueOf(friend), "小鹿");
        // The title comes from the URI's title parameter.
        assertEquals("小鹿", chat.<android.widget.TextView>findViewById(R.id.title).getText().toString());
        TestApp.find(chat, EditText.class).setText("周末去图书馆吗");
        TestApp.findText(chat, "发送").performClick();
        TestApp.idleUntil(() -> TestApp.findText(chat, "周末去图书馆吗") != null);

        // The message tab of MainActivity lists the conversations; the row is found by the
        // partner's name set with Im.rename.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        TestApp.idleUntil(() -> Im.conversationRow(main, "小鹿") != null);
        ConversationListAdapter.ViewHolder row = Im.conversationRow(main, "小鹿");
        assertEquals("周末去图书馆吗", ((android.widget.TextView) row.contentView.findViewById(R.id.content)).getText().toString());
        // A conversation that holds only the user's own sent message shows no unread marker.
        assertEquals(View.GONE, row.leftUnReadView.getVisibility());
    }

    @Test
    public void anIncomingMessageCountsUnreadUntilItsChatIsOpened() throws Exception {
        int friend = TestApp.signIn(server, "13712000103", true);
        int me = TestApp.signIn(server, "13712000104", true);
        Im.rename(server, friend, "阿青");
        Im.followEachOther(server, me, friend);
        Im.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View badge = main.findViewById(R.id.messageNum);
        // With no unread messages the badge is INVISIBLE, not GONE; the test waits for that state
        // first so the later change to VISIBLE is caused by the delivery.
        TestApp.idleUntil(() -> badge.getVisibility() == View.INVISIBLE);

        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.PRIVATE, String.valueOf(friend),
                String.valueOf(friend), TextMessage.obtain("明天的课调了"));
        TestApp.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        // One delivered message gives exactly one unread private message.
        assertEquals(1, RongIMClient.getInstance().getUnreadCountSync(Conversation.ConversationType.PRIVATE));

        // The chat shows the message under the sender's name from the backend and marks it read.
        ChatActivity chat = openChat("private", String.valueOf(friend), "阿青");
        TestApp.idleUntil(() -> TestApp.findText(chat, "明天的课调了") != null && TestApp.findText(chat, "阿青") != null
                && badge.getVisibility() == View.INVISIBLE);
        // Opening the chat marks the message read, so the unread count and the badge both return
        // to zero.
        assertEquals(0, RongIMClient.getInstance().getUnreadCountSync(Conversation.ConversationType.PRIVATE));
    }

    @Test
    public void aChatMutedFromItsOptionsCanBeUnmutedAgain() throws Exception {
        int friend = TestApp.signIn(server, "13712000107", true);
        int me = TestApp.signIn(server, "13712000108", true);
        Im.followEachOther(server, me, friend);
        Im.start();

        // The name "小岚" is passed only as the URI title and is never set on the backend.
        ChatActivity chat = openChat("private", String.valueOf(friend), "小岚");
        // This view is the muted indicator on the chat screen; its visibility tracks the mute
        // state.
        View muted = chat.findViewById(R.id.imageView);
        // rightImg opens the options, where the mute entry toggles between "mute" and "unmute"
        // text.
        Im.tap(chat.findViewById(R.id.rightImg));
        TestApp.idleUntil(() -> TestApp.findText(chat, "消息免打扰") != null);
        Im.tap(TestApp.findText(chat, "消息免打扰"));
        TestApp.idleUntil(() -> muted.getVisibility() == View.VISIBLE);

        // The options opened again offer to unmute, and unmuting takes.
        Im.tap(chat.findViewById(R.id.rightImg));
        TestApp.idleUntil(() -> TestApp.findText(chat, "取消免打扰") != null);
        Im.tap(TestApp.findText(chat, "取消免打扰"));
        TestApp.idleUntil(() -> muted.getVisibility() == View.GONE);
    }

    @Test
    public void aDismissedGroupsChatSaysSoAndIsCleared() throws Exception {
        int friend = TestApp.signIn(server, "13712000105", true);
        int me = TestApp.signIn(server, "13712000106", true);
        int group = Im.group(server, "散伙群", friend, me);
        Im.start();
        // The message is delivered before the group is marked dismissed, so a local group
        // conversation exists for the screen to clear.
        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.GROUP, String.valueOf(group),
                String.valueOf(friend), TextMessage.obtain("大家好"));
        synchronized (server.store()) {
            // The dismissal is set directly in the store, with no notification sent to the client;
            // the chat screen finds out when it opens.
            server.store().groups.get(group).addProperty("dismissed", true);
        }

        ChatActivity chat = openChat("group", String.valueOf(group), "散伙群");
        TestApp.idleUntil(() -> TestApp.findText(chat, "该群聊已解散") != null);
        // Confirming the dismissal dialog closes the chat, then the group conversation and its
        // messages are removed from the client.
        TestApp.findText(chat, "确定").performClick();
        TestApp.idleUntil(chat::isFinishing);
        TestApp.idleUntil(() -> RongIMClient.getInstance().getConversationListSync(Conversation.ConversationType.GROUP).isEmpty());
        assertTrue(RongIMClient.getInstance().getMessagesSync(Conversation.ConversationType.GROUP, String.valueOf(group)).isEmpty());
    }
}
