/*
 * Robolectric tests of the group features: creating a group from mutual follows, the group info
 * screen (member count, mute, clearing and searching the history, renaming, leaving, dissolving)
 * and adding or removing members. Each test signs in users by distinct phone numbers, builds
 * follows or a group on the shared backend, connects IM with Im.start, and then drives the
 * screens. Most activities are built from groupIntent or from the intent the previous screen
 * started. The store-reading helpers check the backend's group record, its member links and its
 * uploaded files afterwards.
 */
package com.garrilix.hualu.rongim;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.rongim.activity.AddGroupUserActivity;
import com.garrilix.hualu.rongim.activity.DeleteGroupUserActivity;
import com.garrilix.hualu.rongim.activity.EditGroupNameActivity;
import com.garrilix.hualu.rongim.activity.GroupAllUserInfoActivity;
import com.garrilix.hualu.rongim.activity.GroupInfoActivity;
import com.garrilix.hualu.rongim.activity.SearchHistoryMessageActivity;
import com.garrilix.hualu.rongim.model.GroupInfoModel;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.SwitchButton;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Groups: creating one, its info screen (rename, mute, clear, search, leave, dissolve), members. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class GroupTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * The group screens read the group id as a string extra along with the group's name.
     */
    private static Intent groupIntent(int group, String name) {
        return new Intent().putExtra("groupId", String.valueOf(group)).putExtra("groupName", name);
    }

    /**
     * Returns a deep copy made under the store's lock, so asserts read a snapshot that later
     * backend writes cannot change.
     */
    private static JsonObject group(int id) {
        synchronized (server.store()) {
            return server.store().groups.get(id).deepCopy();
        }
    }

    /**
     * Member ids come back in the order the store holds the links, and tests compare them as
     * lists, so that order is part of what they check.
     */
    private static List<Integer> members(int group) {
        List<Integer> ids = new ArrayList<>();
        synchronized (server.store()) {
            for (JsonObject link : server.store().groupMembers.to(group)) {
                ids.add(link.get("uid").getAsInt());
            }
        }
        return ids;
    }

    /** True when the group's picture is a file uploaded to the backend's object storage. */
    private static boolean avatarUploaded(int group) {
        String headImg = group(group).get("headImg").getAsString();
        return server.store().files.keySet().stream().anyMatch(k -> headImg.endsWith(k.substring(k.indexOf('/') + 1)));
    }

    private static void confirmDialog(Activity activity) {
        // Waits for the confirmation dialog's "OK" text to appear before clicking it.
        TestApp.idleUntil(() -> TestApp.findText(activity, "确定") != null);
        TestApp.findText(activity, "确定").performClick();
    }

    @Test
    public void pickingMutualFollowsCreatesAGroupWithAnUploadedAvatarAndOpensItsChat() throws Exception {
        int a = TestApp.signIn(server, "13712000201", true);
        int b = TestApp.signIn(server, "13712000202", true);
        // Signed in last, so this user is the one who creates the group.
        int me = TestApp.signIn(server, "13712000203", true);
        Im.rename(server, a, "阿甲");
        Im.rename(server, b, "阿乙");
        Im.followEachOther(server, me, a);
        Im.followEachOther(server, me, b);
        Im.start();

        AddGroupUserActivity add = Robolectric.buildActivity(AddGroupUserActivity.class).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(add, "阿甲") != null && TestApp.findText(add, "阿乙") != null);
        Im.itemView(TestApp.findText(add, "阿甲")).performClick();
        // Lets the first pick settle before the second one is made.
        TestApp.idleUntil(() -> true);
        Im.itemView(TestApp.findText(add, "阿乙")).performClick();
        Im.tap(TestApp.findText(add, "确定"));

        // The created group's chat is opened by a conversation URI whose targetId is the new group
        // id.
        Intent chat = Im.startedConversation(add);
        int group = Integer.parseInt(chat.getData().getQueryParameter("targetId"));
        assertEquals("group", chat.getData().getLastPathSegment());
        // Named after the creator and the picked users, in the order the list shows them.
        String name = group(group).get("groupName").getAsString();
        // Either order of the two picked names is accepted, since the list order of the follows is
        // not fixed.
        assertTrue(name, name.equals(GlobalUtil.getUserInfo().nickname + "、阿甲、阿乙")
                || name.equals(GlobalUtil.getUserInfo().nickname + "、阿乙、阿甲"));
        assertEquals(me, group(group).get("ownerId").getAsInt());
        assertEquals(Set.of(me, a, b), new HashSet<>(members(group)));
        // Creating the group also uploads a group picture to the backend's file store.
        assertTrue(avatarUploaded(group));
        assertTrue(add.isFinishing());
    }

    @Test
    public void creatingAGroupWithNobodyPickedIsRefused() throws Exception {
        int a = TestApp.signIn(server, "13712000204", true);
        int me = TestApp.signIn(server, "13712000205", true);
        Im.followEachOther(server, me, a);
        Im.start();
        // The group count is read before the screen opens, so the assert below shows that no group
        // was created.
        int groupsBefore = server.store().groups.size();

        AddGroupUserActivity add = Robolectric.buildActivity(AddGroupUserActivity.class).setup().get();
        // The follow was never renamed, so the list shows its default nickname; its appearance
        // means the list has loaded.
        TestApp.idleUntil(() -> TestApp.findText(add, "花路用户0204") != null);
        Im.tap(TestApp.findText(add, "确定"));
        TestApp.idleUntil(() -> true);
        // With nobody picked, a toast refuses the request, no group is stored and the screen stays
        // open.
        assertEquals("必须邀请1个人或以上才能创建群", ShadowToast.getTextOfLatestToast());
        assertEquals(groupsBefore, server.store().groups.size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void ownerSeesMembersRenamesMutesClearsAndSearchesTheHistory() throws Exception {
        int a = TestApp.signIn(server, "13712000206", true);
        int me = TestApp.signIn(server, "13712000207", true);
        Im.rename(server, a, "阿丙");
        int group = Im.group(server, "复习小组", me, a);
        Im.start();
        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.GROUP, String.valueOf(group),
                String.valueOf(a), TextMessage.obtain("期末复习资料在群文件"));
        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.GROUP, String.valueOf(group),
                String.valueOf(a), TextMessage.obtain("晚饭吃什么"));

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, groupIntent(group, "复习小组")).setup().get();
        // The title shows the member count in parentheses: the owner plus one member gives 2.
        TestApp.idleUntil(() -> TestApp.findText(info, "群组信息(2)") != null && TestApp.findText(info, "阿丙") != null);
        // Only the owner is offered "dissolve and delete"; a plain member sees "leave" instead, as
        // the last test shows.
        assertNotNull(TestApp.findText(info, "解散并删除群聊"));
        TestApp.idleUntil(() -> TestApp.findText(info, "复习小组") != null);

        // Search the history: only the matching message, under its sender's name.
        Im.tap(TestApp.findText(info, "查找聊天记录"));
        Intent searchIntent = TestApp.started(info, SearchHistoryMessageActivity.class);
        SearchHistoryMessageActivity search = Robolectric.buildActivity(SearchHistoryMessageActivity.class, searchIntent).setup().get();
        EditText keyword = search.findViewById(R.id.editText);
        keyword.setText("复习");
        // The search runs on the keyboard's search action, not as the text is typed.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idleUntil(() -> TestApp.findText(search, "阿丙") != null);
        assertNotNull(TestApp.findText(search, "期末复习资料在群文件"));
        assertNull(TestApp.findText(search, "晚饭吃什么"));

        // Mute: the group's screen shows it muted when opened again.
        info.<SwitchButton>findViewById(R.id.switchButton).performClick();
        // A second info screen reads the mute state back, which shows that the switch change was
        // saved and not just drawn.
        GroupInfoActivity again = Robolectric.buildActivity(GroupInfoActivity.class, groupIntent(group, "复习小组")).setup().get();
        TestApp.idleUntil(() -> again.<SwitchButton>findViewById(R.id.switchButton).isChecked());

        // Clear the history.
        TestApp.findText(info, "清空聊天记录").performClick();
        // The clear confirmation is looked up through the window's decor view, where its
        // confirm_button is reachable.
        TestApp.idleUntil(() -> info.getWindow().getDecorView().findViewById(R.id.confirm_button) != null);
        info.getWindow().getDecorView().findViewById(R.id.confirm_button).performClick();
        TestApp.idleUntil(() -> RongIMClient.getInstance().getMessagesSync(Conversation.ConversationType.GROUP, String.valueOf(group)).isEmpty());

        // Rename.
        Im.tap(TestApp.findText(info, "群聊名称"));
        Intent editIntent = TestApp.started(info, EditGroupNameActivity.class);
        EditGroupNameActivity edit = Robolectric.buildActivity(EditGroupNameActivity.class, editIntent).setup().get();
        edit.<EditText>findViewById(R.id.editName).setText("期末冲刺");
        Im.tap(TestApp.findText(edit, "保存"));
        TestApp.idleUntil(edit::isFinishing);
        // Saving a new name ends the edit screen with RESULT_OK and updates the group name on the
        // backend.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("期末冲刺", group(group).get("groupName").getAsString());
    }

    @Test
    public void aSearchThatFindsNothingReplacesTheEarlierHits() throws Exception {
        int a = TestApp.signIn(server, "13712000217", true);
        int me = TestApp.signIn(server, "13712000218", true);
        Im.rename(server, a, "阿己");
        int group = Im.group(server, "实验小组", me, a);
        Im.start();
        RongIMClient.deliverIncomingMessage(null, Conversation.ConversationType.GROUP, String.valueOf(group),
                String.valueOf(a), TextMessage.obtain("实验报告周五交"));
        // The search screen can also be opened with a GroupInfoModel extra that carries the id and
        // the name, without going through the info screen.
        GroupInfoModel model = new GroupInfoModel();
        model.id = String.valueOf(group);
        model.groupName = "实验小组";

        SearchHistoryMessageActivity search = Robolectric.buildActivity(SearchHistoryMessageActivity.class,
                new Intent().putExtra("groupInfoModel", model)).setup().get();
        EditText keyword = search.findViewById(R.id.editText);
        keyword.setText("报告");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.idleUntil(() -> TestApp.findText(search, "实验报告周五交") != null);

        keyword.setText("考试");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no hits shows the empty-result text and removes the earlier hits from the
        // list.
        TestApp.idleUntil(() -> TestApp.findText(search, "没有查到相关结果，换个关键词试试") != null);
        assertNull(TestApp.findText(search, "实验报告周五交"));
    }

    @Test
    public void ownerRemovesAMemberAndTheAvatarIsRebuilt() throws Exception {
        int a = TestApp.signIn(server, "13712000208", true);
        int b = TestApp.signIn(server, "13712000209", true);
        int me = TestApp.signIn(server, "13712000210", true);
        Im.rename(server, a, "阿丁");
        Im.rename(server, b, "阿戊");
        int group = Im.group(server, "三人行", me, a, b);
        Im.start();

        GroupAllUserInfoActivity all = Robolectric.buildActivity(GroupAllUserInfoActivity.class, groupIntent(group, "三人行")).setup().get();
        // The members screen shows the member count in its title: three here.
        TestApp.idleUntil(() -> TestApp.findText(all, "群组信息(3)") != null);
        assertNotNull(TestApp.findText(all, "阿丁"));
        assertNotNull(TestApp.findText(all, "阿戊"));

        DeleteGroupUserActivity delete = Robolectric.buildActivity(DeleteGroupUserActivity.class, groupIntent(group, "三人行")).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(delete, "阿丁") != null);
        // Picking a row on the removal screen selects that member; "OK" removes the selected
        // members.
        Im.itemView(TestApp.findText(delete, "阿丁")).performClick();
        Im.tap(TestApp.findText(delete, "确定"));
        TestApp.idleUntil(delete::isFinishing);
        // Removal keeps the remaining links in their order, and it leaves the group name alone.
        assertEquals(List.of(me, b), members(group));
        assertEquals("三人行", group(group).get("groupName").getAsString());
        // The group picture is uploaded again to match the new member set.
        assertTrue(avatarUploaded(group));
    }

    @Test
    public void ownerAddsAMutualFollowFromTheMembersGrid() throws Exception {
        int a = TestApp.signIn(server, "13712000214", true);
        int c = TestApp.signIn(server, "13712000215", true);
        int me = TestApp.signIn(server, "13712000216", true);
        Im.rename(server, a, "老成员");
        Im.rename(server, c, "新朋友");
        Im.followEachOther(server, me, a);
        Im.followEachOther(server, me, c);
        int group = Im.group(server, "读书会", me, a);
        Im.start();

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, groupIntent(group, "读书会")).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(info, "老成员") != null);
        androidx.recyclerview.widget.RecyclerView grid = info.findViewById(R.id.recyclerView);
        // The owner's grid ends with the add and the remove cells.
        Im.tap(grid.getChildAt(grid.getChildCount() - 2));
        Intent addIntent = TestApp.started(info, AddGroupUserActivity.class);
        // The add screen receives the current member ids in order, as the "userIds" extra.
        assertEquals(List.of(me, a), addIntent.getIntegerArrayListExtra("userIds"));

        AddGroupUserActivity add = Robolectric.buildActivity(AddGroupUserActivity.class, addIntent).setup().get();
        // The existing member still appears on the add screen, alongside the follow who is not yet
        // a member.
        TestApp.idleUntil(() -> TestApp.findText(add, "新朋友") != null && TestApp.findText(add, "老成员") != null);
        Im.itemView(TestApp.findText(add, "新朋友")).performClick();
        Im.tap(TestApp.findText(add, "确定"));
        TestApp.idleUntil(add::isFinishing);
        // The new member is appended after the existing members; the name stays the same and the
        // picture is uploaded again.
        assertEquals(List.of(me, a, c), members(group));
        assertEquals("读书会", group(group).get("groupName").getAsString());
        assertTrue(avatarUploaded(group));
    }

    @Test
    public void aMemberLeavesAndTheOwnerDissolves() throws Exception {
        int owner = TestApp.signIn(server, "13712000211", true);
        int other = TestApp.signIn(server, "13712000212", true);
        int me = TestApp.signIn(server, "13712000213", true);
        // The first id given to Im.group is the owner; "me" is a plain member, so the info screen
        // offers "leave".
        int group = Im.group(server, "周末爬山", owner, other, me);
        Im.start();

        GroupInfoActivity info = Robolectric.buildActivity(GroupInfoActivity.class, groupIntent(group, "周末爬山")).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(info, "退出群聊") != null && TestApp.findText(info, "周末爬山") != null);
        TestApp.findText(info, "退出群聊").performClick();
        confirmDialog(info);
        TestApp.idleUntil(info::isFinishing);
        // Leaving removes only the current user; the other two keep their order, and the picture
        // is uploaded again.
        assertEquals(List.of(owner, other), members(group));
        assertTrue(avatarUploaded(group));

        // Signing in as the owner again makes the owner the current user before IM reconnects.
        TestApp.signIn(server, "13712000211", true);
        Im.start();
        GroupInfoActivity ownerInfo = Robolectric.buildActivity(GroupInfoActivity.class, groupIntent(group, "周末爬山")).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(ownerInfo, "解散并删除群聊") != null);
        TestApp.findText(ownerInfo, "解散并删除群聊").performClick();
        confirmDialog(ownerInfo);
        TestApp.idleUntil(ownerInfo::isFinishing);
        // Dissolving marks the group dismissed on the backend rather than deleting its record, so
        // group() can still read it.
        assertTrue(group(group).get("dismissed").getAsBoolean());
    }
}
