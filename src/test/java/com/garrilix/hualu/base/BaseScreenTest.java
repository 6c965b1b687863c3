/*
 * Exercises the request handling that the app's base screens share, by building real screens
 * against a backend started once for the class. Each test signs users in through TestApp and
 * shapes the backend's store or the app's token and host. It then opens a screen, waits with
 * TestApp.idleUntil for the app's background requests, and asserts on the page, dialogs and
 * started intents. The store outlives single tests, so each test uses its own phone numbers.
 */
package com.garrilix.hualu.base;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity;
import com.garrilix.hualu.mycenter.activity.BlackListActivity;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.ShareDialog;
import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The request handling the base screens share, on real screens built on them: the error page and
 * its retry, the logout on 401, the token refresh, the school and student-check dialogs for codes
 * 1000001-1000003, and the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Signs the blocker in with one blocked user whose nickname the list shows; returns it. */
    private static String blockedUser(String phone, String blockedPhone) throws Exception {
        // The blocked user signs in first so it exists in the store; the blocker signs in last,
        // which leaves the blocker's tokens current for the screen opened next.
        int blocked = TestApp.signIn(server, blockedPhone, true);
        int me = TestApp.signIn(server, phone, true);
        synchronized (server.store()) {
            server.store().blacklist.addLink(me, blocked);
            return server.store().user(blocked).get("nickname").getAsString();
        }
    }

    @Test
    public void aFailedFirstRequestShowsTheErrorPageAndItsRetryReloads() throws Exception {
        String name = blockedUser("13700000001", "13700000002");
        int closedPort;
        // Binding port 0 gets a free port from the system; the socket closes on leaving the try,
        // so nothing listens there when the screen's first request arrives.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The test relies on the app taking its host from this property, so the list's first load
        // fails to connect.
        System.setProperty("hualu.server.host", "http://127.0.0.1:" + closedPort);
        // With no retries the failure reaches the screen at once instead of after repeated
        // attempts.
        EasyConfig.getInstance().setRetryCount(0);
        BlackListActivity list;
        try {
            list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
            TestApp.idleUntil(() -> TestApp.findText(list, "重新加载") != null);
        } finally {
            // Restored in finally, even when the wait times out, so the retry below and later
            // tests reach the backend again.
            System.setProperty("hualu.server.host", server.getHost());
        }
        assertEquals("服务器连接异常，请稍后再试",
                ((TextView) list.findViewById(R.id.errorText)).getText().toString());
        // While the error page shows, the blocked user's name must not be on screen.
        assertNull(TestApp.findText(list, name));

        TestApp.findText(list, "重新加载").performClick();
        TestApp.idleUntil(() -> TestApp.findText(list, name) != null);
        assertNull(TestApp.findText(list, "重新加载"));
    }

    @Test
    public void anUnknownTokenSendsTheUserToLogin() throws Exception {
        TestApp.signIn(server, "13700000003", true);
        // Neither token is known to the backend, so a refresh cannot save the request and the app
        // has to log out.
        GlobalUtil.setToken("bearer not-a-token");
        GlobalUtil.setRefreshToken("not-a-refresh-token");
        // signIn put the valid token into the HTTP library's shared headers, so those are
        // overwritten as well; otherwise requests would still carry it.
        EasyConfig.getInstance().addHeader("Authorization", GlobalUtil.getToken()).addHeader("token", GlobalUtil.getToken());

        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        Intent login = TestApp.started(list, LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(list.isFinishing());
        assertNull(GlobalUtil.getToken());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestGoesThrough() throws Exception {
        String name = blockedUser("13700000004", "13700000005");
        String old = GlobalUtil.getToken();
        synchronized (server.store()) {
            // The stored token reads "<type> <access>", so the access part starts after the first
            // space: "bearer abc" gives "abc".
            String access = old.substring(old.indexOf(' ') + 1);
            // An expiresAt of 0 lies in the past, so the backend treats this access token as
            // expired on the next request.
            server.store().tokens.first(r -> access.equals(r.get("access_token").getAsString()))
                    .addProperty("expiresAt", 0);
        }

        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(list, name) != null);
        String renewed = GlobalUtil.getToken();
        // The app must now hold a different token whose access part the backend knows, which shows
        // the refresh went through.
        assertNotEquals(old, renewed);
        String access = renewed.substring(renewed.indexOf(' ') + 1);
        assertNotNull(server.store().tokens.first(r -> access.equals(r.get("access_token").getAsString())));
    }

    /** Signs in a user (school and check state as given) and opens the detail of a post of theirs. */
    private static CirclesDetailActivity postDetail(String phone, int schoolId, int studentAuth) throws Exception {
        // The first sign-in creates the user and yields its id; the second sign-in runs after the
        // store edit, so the profile the app keeps has the new schoolId and studentAuth.
        int uid = TestApp.signIn(server, phone, true);
        int post;
        synchronized (server.store()) {
            JsonObject me = server.store().user(uid);
            me.addProperty("schoolId", schoolId);
            me.addProperty("studentAuth", studentAuth);
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("contentType", 1);
            row.addProperty("newsContent", "今天下雨了");
            row.addProperty("createTime", System.currentTimeMillis());
            // The post belongs to the signed-in user; its id comes from the row the store returns.
            post = server.store().posts.add(row).get("id").getAsInt();
        }
        TestApp.signIn(server, phone, true);
        CirclesDetailActivity detail = Robolectric.buildActivity(CirclesDetailActivity.class,
                new Intent().putExtra("id", post)).setup().get();
        TextView content = detail.findViewById(R.id.content);
        TestApp.idleUntil(() -> content.getText().toString().contains("今天下雨了"));
        return detail;
    }

    /**
     * Sends a comment through the screen's comment box (opened from the comment count). The app's
     * click guard keeps its last click across tests while the test clock starts anew, so a click
     * on another view first lets this one through.
     */
    private static void comment(CirclesDetailActivity detail, String text) {
        XClickUtil.isFastDoubleClick(detail.findViewById(R.id.content), 0);
        detail.findViewById(R.id.commentNum).performClick();
        // The latest dialog is the comment box that the comment-count click opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.iv_confirm).performClick();
    }

    @Test
    public void code1000001AsksForTheSchoolAndConfirmOpensTheSchoolChoice() throws Exception {
        // A schoolId of 0 gives a user with no school, the case for code 1000001.
        CirclesDetailActivity detail = postDetail("13700000006", 0, 0);
        comment(detail, "好大的雨");
        TestApp.idleUntil(() -> TestApp.find(detail, CustomNextSchoolDialog.class) != null);
        CustomNextSchoolDialog dialog = TestApp.find(detail, CustomNextSchoolDialog.class);

        dialog.findViewById(R.id.btnConfirm).performClick();
        TestApp.started(detail, DepartmentsActivity.class);
        assertNull(TestApp.find(detail, CustomNextSchoolDialog.class));
        // No comment may be stored when the backend answers with this code.
        assertEquals(0, server.store().comments.size());
    }

    @Test
    public void codes1000002And1000003ShowTheStudentCheckStateAndOnlyARefusalLeadsOn() throws Exception {
        // A studentAuth of 1 is expected to show the pending check state; 3, below, shows the
        // refused state.
        CirclesDetailActivity pending = postDetail("13700000007", 1, 1);
        comment(pending, "好大的雨");
        TestApp.idleUntil(() -> TestApp.find(pending, CustomAuthStatusDialog.class) != null);
        CustomAuthStatusDialog dialog = TestApp.find(pending, CustomAuthStatusDialog.class);
        assertEquals("认证资料审核中", ((TextView) dialog.findViewById(R.id.statusText)).getText().toString());
        assertEquals("你的学生认证正在审核中", ((TextView) dialog.findViewById(R.id.tipText)).getText().toString());
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertNull(TestApp.find(pending, CustomAuthStatusDialog.class));
        // Confirming the pending state only closes the dialog and starts no screen.
        assertNull(shadowOf(pending).getNextStartedActivity());

        CirclesDetailActivity refused = postDetail("13700000008", 1, 3);
        comment(refused, "好大的雨");
        TestApp.idleUntil(() -> TestApp.find(refused, CustomAuthStatusDialog.class) != null);
        CustomAuthStatusDialog again = TestApp.find(refused, CustomAuthStatusDialog.class);
        assertEquals("认证资料未通过", ((TextView) again.findViewById(R.id.statusText)).getText().toString());
        again.findViewById(R.id.btnConfirm).performClick();
        // Only after a refusal does confirming lead to the school choice.
        TestApp.started(refused, DepartmentsActivity.class);
        assertNull(TestApp.find(refused, CustomAuthStatusDialog.class));
        assertEquals(0, server.store().comments.size());
    }

    @Test
    public void theShareSheetOpensAndClosesOnATap() throws Exception {
        int uid = TestApp.signIn(server, "13700000009", true);
        synchronized (server.store()) {
            server.store().user(uid).addProperty("schoolId", 1);
        }
        // The goods request also needs the schoolId header, which signIn does not set.
        EasyConfig.getInstance().addHeader("schoolId", "1");
        SchoolMallGoodsDetailActivity goods = Robolectric.buildActivity(SchoolMallGoodsDetailActivity.class,
                new Intent().putExtra(SchoolMallGoodsDetailActivity.GOODS_ID, 6)).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(goods, "中性笔 0.5mm 10支") != null);

        goods.baseLayoutBinding.rightButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The base layout's right button must open a ShareDialog that is showing.
        assertTrue(sheet instanceof ShareDialog);
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.wechant).performClick();
        // The condition already holds, so idleUntil drains the main looper once and lets the
        // dismissal run.
        TestApp.idleUntil(() -> true);
        assertFalse(sheet.isShowing());
        // Tapping a share target closes the sheet but leaves the goods screen open.
        assertFalse(goods.isFinishing());
    }
}
