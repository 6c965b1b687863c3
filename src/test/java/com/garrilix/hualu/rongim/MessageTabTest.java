/*
 * Tests the message tab of MainActivity against one backend that starts before the first test and
 * stops after the last. Each test signs users in, writes follows, names and groups straight into
 * the backend store through the Im helpers, starts IM with Im.start, and may hand IM incoming
 * messages before MainActivity is built. It then opens the tab and waits on views until the data
 * shows up. All tests share one store, so each test signs in under its own phone numbers.
 */
package com.garrilix.hualu.rongim;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.api.EachOtherUserModel;
import com.garrilix.hualu.databinding.FragmentContactListBinding;
import com.garrilix.hualu.rongim.activity.CommentMessageActivity;
import com.garrilix.hualu.rongim.adapter.ContactAdapter;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The message tab: conversation list, contacts, system notices, unread counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MessageTabTest {
    /**
     * Shared by every test in the class; the store keeps growing from test to test.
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

    /** MainActivity on the message tab. */
    private static MainActivity openMessageTab() {
        // setup() takes the activity through create, start and resume, so the tab button is laid
        // out and clickable.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        // The "评论和@" row is one of the fixed system rows, so once it shows, the conversation list
        // has loaded.
        TestApp.idleUntil(() -> TestApp.findText(main, "评论和@") != null);
        return main;
    }

    @Test
    public void conversationListShowsPinnedSystemNoticesAndAnIncomingChatCountedUnread() throws Exception {
        int friend = TestApp.signIn(server, "13712000001", true);
        // me signs in last, and the messages below are sent by friend to this user.
        int me = TestApp.signIn(server, "13712000002", true);
        Im.rename(server, friend, "小鹿");
        Im.followEachOther(server, me, friend);
        Im.start();
        int group = Im.group(server, "考研互助群", friend, me);
        // Both messages arrive before MainActivity exists, so the list and the badge must pick
        // them up on their first load.
        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.GROUP, String.valueOf(group),
                String.valueOf(friend), TextMessage.obtain("资料已上传"));
        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.PRIVATE, String.valueOf(friend),
                String.valueOf(friend), TextMessage.obtain("晚上一起自习"));

        MainActivity main = openMessageTab();
        View badge = main.findViewById(R.id.messageNum);
        // The tab badge shows once the unread total is above zero.
        TestApp.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        // The peer's name comes from the backend through the app's user info provider.
        TestApp.idleUntil(() -> Im.conversationRow(main, "小鹿") != null);
        ConversationListAdapter.ViewHolder row = Im.conversationRow(main, "小鹿");
        assertEquals("晚上一起自习", ((android.widget.TextView) row.contentView.findViewById(R.id.content)).getText().toString());
        assertEquals(View.VISIBLE, row.leftUnReadView.getVisibility());
        // One delivered message gives a count of 1 on the row's left unread view.
        assertEquals("1", row.unReadMsgCount.getText().toString());
        // The six system accounts are pinned above the chat, under their fixed names.
        for (String name : new String[]{"系统消息", "赞和收藏", "评论和@", "认证审核", "活动消息", "订单消息"}) {
            assertNotNull(name, Im.conversationRow(main, name));
        }
        // The six system rows take indexes 0 to 5, so the first chat row sits at index 6.
        assertEquals(6, Im.conversationTitles(main).indexOf("小鹿"));
        // A group row is named from the backend through the group info provider.
        TestApp.idleUntil(() -> Im.conversationRow(main, "考研互助群") != null);
        // The group got one message too, so its count is also 1.
        assertEquals("1", Im.conversationRow(main, "考研互助群").unReadMsgCount.getText().toString());
    }

    @Test
    public void contactsListMutualFollowsAndMyGroupsAndOpenTheirChats() throws Exception {
        int friend = TestApp.signIn(server, "13712000003", true);
        int me = TestApp.signIn(server, "13712000004", true);
        Im.rename(server, friend, "阿青");
        Im.followEachOther(server, me, friend);
        int group = Im.group(server, "自习小组", me, friend);
        Im.start();

        MainActivity main = openMessageTab();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f2");
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        // Tab index 1 of the message page holds the contacts.
        tabs.getTabAt(1).select();
        TestApp.idleUntil(() -> TestApp.findText(main, "阿青") != null && TestApp.findText(main, "我创建的群组") != null);
        // The "(1)" text counts the one group that me created.
        assertNotNull(TestApp.findText(main, "(1)"));

        // A contact opens the private chat.
        Im.itemView(TestApp.findText(main, "阿青")).performClick();
        Intent chat = Im.startedConversation(main);
        // The whole URI must match: the private path, the friend's id as targetId and the nickname
        // encoded as the title.
        assertEquals("rong://com.garrilix.hualu/conversation/private?targetId=" + friend + "&title=%E9%98%BF%E9%9D%92",
                chat.getData().toString());

        // The header folds out the group, which opens the group chat.
        Im.itemView(TestApp.findText(main, "我创建的群组")).performClick();
        // Tapping the header only unfolds it; the group row appears after the next pass of the
        // looper.
        TestApp.idleUntil(() -> TestApp.findText(main, "自习小组") != null);
        Im.itemView(TestApp.findText(main, "自习小组")).performClick();
        chat = Im.startedConversation(main);
        // The group chat is told apart by its last path segment and carries the group id as
        // targetId.
        assertEquals("group", chat.getData().getLastPathSegment());
        assertEquals(String.valueOf(group), chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void systemNoticeRowOpensItsScreenAndClearsTheUnreadCount() throws Exception {
        TestApp.signIn(server, "13712000005", true);
        Im.start();
        // A SYSTEM message from 000002 lands on the "评论和@" row.
        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.SYSTEM, "000002", "000002",
                TextMessage.obtain("有人评论了你的动态"));

        MainActivity main = openMessageTab();
        View badge = main.findViewById(R.id.messageNum);
        TestApp.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        ConversationListAdapter.ViewHolder row = Im.conversationRow(main, "评论和@");
        // System rows show unread on the right unread view, while chat rows use the left view with
        // a count.
        assertEquals(View.VISIBLE, row.rightUnReadView.getVisibility());

        // The click goes to the row's content view, which is where the row's click handling sits.
        row.contentView.getChildAt(0).performClick();
        TestApp.started(main, CommentMessageActivity.class);
        // The badge becomes INVISIBLE, not GONE, once nothing is unread.
        TestApp.idleUntil(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, Im.conversationRow(main, "评论和@").rightUnReadView.getVisibility());
    }

    @Test
    public void aFollowChangeAfterMoreContactsLoadedListsEachContactOnce() throws Exception {
        List<Integer> friends = new ArrayList<>();
        // Phone numbers 13712000500 to 13712000530; %02d pads i so each one has eleven digits.
        for (int i = 0; i < 31; i++) {
            friends.add(TestApp.signIn(server, String.format("137120005%02d", i), true));
        }
        int me = TestApp.signIn(server, "13712000599", true);
        for (int friend : friends) {
            Im.followEachOther(server, me, friend);
        }
        Im.start();

        MainActivity main = openMessageTab();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f2");
        ((TabLayout) tab.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        FragmentContactListBinding contacts = TestApp.binding(tab.getView(), FragmentContactListBinding.class);
        ContactAdapter adapter = (ContactAdapter) contacts.recyclerView.getAdapter();
        // The first page holds 30 contacts; autoLoadMore then fetches a second page with the one
        // that is left.
        TestApp.idleUntil(() -> adapter.getData().size() == 30);
        contacts.refreshLayout.autoLoadMore();
        TestApp.idleUntil(() -> adapter.getData().size() == 31);

        // Following or unfollowing someone elsewhere reloads the contacts.
        RxBusDetailModel followed = new RxBusDetailModel();
        followed.typeEnum = TypeEnum.ATTENTION;
        // Posting an ATTENTION event on CIRCLES_DYNAMIC makes the contacts page reload.
        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, followed);
        // The size leaves 31 once the reload is done. A reload that replaced the list would show
        // the first 30, while one appended to the loaded 31 would show 61 with every first-page id
        // twice, and the loop below would fail.
        TestApp.idleUntil(() -> adapter.getData().size() != 31);
        Set<Integer> ids = new HashSet<>();
        for (EachOtherUserModel contact : adapter.getData()) {
            assertTrue("listed twice: " + contact.id, ids.add(contact.id));
        }
    }
}
