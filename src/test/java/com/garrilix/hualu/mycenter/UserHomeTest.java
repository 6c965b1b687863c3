/*
 * Robolectric tests for the profile page, run against one backend shared by the class. The user's
 * own page is reached on MainActivity's tab 3, and its drawer is opened by drawing the window
 * frame by frame while the clock moves on; the drawer's rows are then clicked to check which
 * screen each one starts, including log out and clear cache. Another user's page is opened through
 * UserHomeActivity with that user's id to check their posts, following, chat and the locked
 * drawer. The last test posts a delete event on RxBus, as a detail page would, and checks how the
 * remaining post's row shows its date.
 */
package com.garrilix.hualu.mycenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.mycenter.activity.AboutActivity;
import com.garrilix.hualu.mycenter.activity.AddressManagementListActivity;
import com.garrilix.hualu.mycenter.activity.BadgeListActivity;
import com.garrilix.hualu.mycenter.activity.BlackListActivity;
import com.garrilix.hualu.mycenter.activity.CollectionActivity;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.garrilix.hualu.mycenter.activity.PayPassWordActivity;
import com.garrilix.hualu.mycenter.activity.SettingActivity;
import com.garrilix.hualu.mycenter.activity.UserBaseInfoActivity;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile page: own page on tab 3 with its drawer, log out, clear cache; another user's page
 * with their posts, follow and chat.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {
    /**
     * One backend for the class, started before the first test and stopped after the last.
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

    /** Opens MainActivity on tab 3 and waits for the profile to show. */
    private static UserHomeFragment ownPage(MainActivity main, String nickname) {
        main.findViewById(R.id.tab_center).performClick();
        // Tapping the tab adds the page fragment later, so the lookup by tag is retried until it
        // succeeds.
        TestApp.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("f3") != null);
        UserHomeFragment page = (UserHomeFragment) main.getSupportFragmentManager().findFragmentByTag("f3");
        // The nickname showing is the sign that the profile request has returned and bound the
        // page.
        TestApp.idleUntil(() -> page.getView() != null
                && nickname.contentEquals(((TextView) page.getView().findViewById(R.id.nickName)).getText()));
        return page;
    }

    /**
     * Taps the menu button and lets the drawer slide in. Nothing draws frames under Robolectric, so
     * the window is drawn here while the clock moves on (the drawer's slide runs on draws).
     */
    private static void openDrawer(MainActivity main, View root) {
        DrawerLayout drawer = root.findViewById(R.id.drawerLayout);
        root.findViewById(R.id.backLayout).performClick();
        // The bitmap matches the decor view's size and is reused for every draw in the loop below.
        Bitmap frame = Bitmap.createBitmap(main.getWindow().getDecorView().getWidth(),
                main.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        TestApp.idleUntil(() -> {
            // Each pass moves the clock on by 16 ms and then draws once, so the slide advances one
            // frame at a time until the drawer counts as open.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(new Canvas(frame));
            return drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    /** Clicks the drawer row that shows this text (the row carries the listener). */
    private static void drawerRow(MainActivity main, String text) {
        TestApp.later();
        ((View) TestApp.findText(main, text).getParent()).performClick();
    }

    @Test
    public void ownPageOnTabThreeShowsTheProfileAndItsDrawerOpensEachScreen() throws Exception {
        CenterTests.signInStudent(server, "13911000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserHomeFragment page = ownPage(main, "花路用户0001");
        View root = page.getView();
        // The info line is built from the loaded profile and must begin with the sex label.
        assertTrue(((TextView) root.findViewById(R.id.info)).getText().toString().startsWith("男生・"));
        // On the user's own page the edit button shows, while the left button, which is the follow
        // button on another user's page, stays hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.editButton).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.leftButton).getVisibility());

        openDrawer(main, root);

        // Rows and screens pair up by index, so the two arrays must stay the same length and in
        // the same order.
        String[] rows = {"个人资料", "我的钱包", "支付密码", "地址管理", "我的收藏", "我的徽章", "黑名单", "关于我们", "设置"};
        Class<?>[] screens = {UserBaseInfoActivity.class, MyWalletActivity.class, PayPassWordActivity.class,
                AddressManagementListActivity.class, CollectionActivity.class, BadgeListActivity.class,
                BlackListActivity.class, AboutActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            drawerRow(main, rows[i]);
            // asSubclass narrows the class for TestApp.started, which checks that the row started
            // this activity.
            TestApp.started(main, screens[i].asSubclass(android.app.Activity.class));
        }
    }

    @Test
    public void ownPageOfAUserWithNoBirthdayShowsTheProfile() throws Exception {
        int me = CenterTests.signInStudent(server, "13911000006");
        synchronized (server.store()) {
            // With the birthday removed, the info line must still be built without failing.
            server.store().user(me).remove("birthday");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = ownPage(main, "花路用户0006").getView();
        assertTrue(((TextView) root.findViewById(R.id.info)).getText().toString().startsWith("男生・"));
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        CenterTests.signInStudent(server, "13911000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openDrawer(main, ownPage(main, "花路用户0002").getView());
        drawerRow(main, "退出登录");
        // Logging out happens only after the confirm dialog is accepted.
        CenterTests.confirm(main, "确定要退出应用吗？");
        Intent login = TestApp.started(main, LoginActivity.class);
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so the old task is dropped.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The stored token is removed, so nothing is left to sign in again with.
        assertEquals(null, GlobalUtil.getMMKV().decodeString("token"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        CenterTests.signInStudent(server, "13911000003");
        // The file is written before MainActivity starts, so the page's first size reading
        // includes it.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserHomeFragment page = ownPage(main, "花路用户0003");
        TextView size = page.getView().findViewById(R.id.cacheSize);
        // 4096 bytes divided by 1024 is 4, shown with two decimals as "4.00K".
        assertEquals("4.00K", size.getText().toString());
        openDrawer(main, page.getView());
        drawerRow(main, "清除缓存");
        // The size label updates as soon as the row is clicked, without any waiting.
        assertEquals("0.00K", size.getText().toString());
        assertFalse(junk.exists());
    }

    @Test
    public void anotherUsersPageFollowsAndOpensAChat() throws Exception {
        // The other user signs in first only so that they exist and can own a post; the later
        // sign-in makes the student the current user.
        int other = TestApp.signIn(server, "13911000005", true);
        synchronized (server.store()) {
            JsonObject post = new JsonObject();
            post.addProperty("uid", other);
            post.addProperty("newsContent", "今天的食堂很好吃");
            post.addProperty("contentType", 1);
            post.addProperty("imgs", "");
            post.addProperty("createTime", System.currentTimeMillis());
            server.store().posts.add(post);
        }
        int me = CenterTests.signInStudent(server, "13911000004");
        Intent intent = new Intent().putExtra("id", other);
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(activity, "花路用户0005") != null);
        TestApp.idleUntil(() -> TestApp.findText(activity, "今天的食堂很好吃") != null);
        View follow = activity.findViewById(R.id.leftButton);
        // On another user's page the left button is the follow button.
        assertEquals(View.VISIBLE, follow.getVisibility());
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // Another user's page keeps the drawer locked closed, so their menu cannot be opened.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));

        follow.performClick();
        TextView label = activity.findViewById(R.id.tvAttention);
        TestApp.idleUntil(() -> "已关注".contentEquals(label.getText()));
        // The follow is checked in the store as well as in the label.
        assertTrue(server.store().follows.has(me, other));
        // The student is the only follower, so the fans count becomes 1.
        assertEquals("1", ((TextView) activity.findViewById(R.id.fansCount)).getText().toString());

        activity.findViewById(R.id.rightButton).performClick();
        // The chat is a started intent whose data uses the "rong" scheme and names the other user
        // as the target.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals("rong", chat.getData().getScheme());
        assertEquals(String.valueOf(other), chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void theOnePostLeftAfterADeleteShowsItsDate() throws Exception {
        int me = CenterTests.signInStudent(server, "13911000009");
        Calendar day = Calendar.getInstance();
        // Both posts fall on a fixed day, so their rows are grouped under the same date.
        day.set(2026, Calendar.MAY, 1, 10, 0, 0);
        int[] ids = new int[2];
        String[] texts = {"早上的课", "晚上的课"};
        synchronized (server.store()) {
            for (int i = 0; i < 2; i++) {
                JsonObject post = new JsonObject();
                post.addProperty("uid", me);
                post.addProperty("newsContent", texts[i]);
                post.addProperty("contentType", 1);
                post.addProperty("imgs", "");
                // The first post is made at 10:00 and the second at 11:00, one hour (3,600,000 ms)
                // later.
                post.addProperty("createTime", day.getTimeInMillis() + i * 3600_000L);
                ids[i] = server.store().posts.add(post).get("id").getAsInt();
            }
        }
        Intent intent = new Intent().putExtra("id", me);
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(activity, "早上的课") != null && TestApp.findText(activity, "晚上的课") != null);

        // the evening post is deleted on its detail page, which tells the other screens so
        synchronized (server.store()) {
            // The row is removed from the store first, so any reload after the event no longer
            // returns the deleted post.
            server.store().posts.remove(ids[1]);
        }
        RxBusDetailModel deleted = new RxBusDetailModel();
        deleted.typeEnum = TypeEnum.DYNAMIC_DELETE;
        deleted.id = ids[1];
        deleted.uid = me;
        // The event carries the delete type with the post's id and owner, the same fields a detail
        // page sends after deleting.
        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, deleted);
        TestApp.idleUntil(() -> TestApp.findText(activity, "晚上的课") == null);
        View row = BadgeTest.rowOf(TestApp.findText(activity, "早上的课"));
        // Once the other post of that day has gone, the post that remains must still show the date
        // area on its row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.dateLayout).getVisibility());
    }
}
