/*
 * Drives the post detail screen, CirclesDetailActivity, against a shared BackendServer. student
 * and imagePost seed the data, and the other test classes reuse them and o. Each test opens a
 * fresh screen with open, which waits until the post text has loaded, and then works the screen
 * and waits on the store. Comments and replies are typed into the latest dialog through send. The
 * screen's click guard keeps state between tests, which one test resets before its first click.
 */
package com.garrilix.hualu.circles.posts;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.activity.ReportActivity;
import com.garrilix.hualu.util.XClickUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The post detail screen: images, like, favourite, comment and reply, delete one's own, report. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Signs in a student of school 1 (posting and commenting need one). */
    static int student(BackendServer server, String phone, String name) throws Exception {
        // The first sign-in creates the user row; the second, after the fields are set, makes the
        // app load the profile with them.
        int uid = TestApp.signIn(server, phone, true);
        // Rows are changed under the store's lock, the same one the other seeding helpers take.
        synchronized (server.store()) {
            JsonObject u = server.store().user(uid);
            u.addProperty("schoolId", 1);
            u.addProperty("schoolName", "北方理工大学");
            u.addProperty("studentAuth", 2);
            u.addProperty("nickname", name);
        }
        return TestApp.signIn(server, phone, true);
    }

    /** A 1x1 PNG stored in the backend's storage; returns its URL. */
    static String image(BackendServer server, String name) {
        // The bytes are kept under the key "hualu/"+name, the path the returned URL names on the
        // server's host.
        server.store().files.put("hualu/" + name, java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        return server.getHost() + "/hualu/" + name;
    }

    /** Stores an image post of the user with two images and a topic; returns its id. */
    static int imagePost(BackendServer server, int uid, String text) {
        synchronized (server.store()) {
            // The topic is stored first because the post lists topic ids, not titles.
            JsonObject topic = server.store().topics.add(o("title", "食堂", "uid", uid));
            JsonArray topics = new JsonArray();
            topics.add(topic.get("id").getAsInt());
            // imgs joins the two URLs with a comma; the detail screen shows two images from it.
            JsonObject post = o("uid", uid, "schoolId", 1, "contentType", 2, "newsContent", text,
                    "imgs", image(server, "a.png") + "," + image(server, "b.png"),
                    "createTime", System.currentTimeMillis());
            post.add("topics", topics);
            return server.store().posts.add(post).get("id").getAsInt();
        }
    }

    /**
     * Builds a JsonObject from alternating keys and values: Number values stay numbers, and any
     * other value is stored as its String.valueOf text, so a null becomes "null". An odd count of
     * arguments throws ArrayIndexOutOfBoundsException at the last key.
     */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else {
                o.addProperty((String) kv[i], String.valueOf(v));
            }
        }
        return o;
    }

    private static CirclesDetailActivity open(int id) {
        CirclesDetailActivity detail = Robolectric.buildActivity(CirclesDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView content = detail.findViewById(R.id.content);
        // Every post text seeded in this class starts with "今天", so its appearance means the post
        // has loaded.
        TestApp.idleUntil(() -> content.getText().toString().contains("今天"));
        return detail;
    }

    @Test
    public void anotherUsersPostShowsImagesAndTakesLikeFavouriteCommentAndReply() throws Exception {
        int author = student(server, "13910000001", "作者");
        int post = imagePost(server, author, "今天的食堂");
        int viewer = student(server, "13910000002", "读者");
        CirclesDetailActivity detail = open(post);
        RecyclerView images = detail.findViewById(R.id.recyclerView);
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals("作者", ((TextView) detail.findViewById(R.id.name)).getText().toString());

        ((android.view.View) detail.findViewById(R.id.like_img).getParent()).performClick();
        TestApp.idleUntil(() -> server.store().postLikes.has(viewer, post));
        // The count label reads "1人喜欢" after a single like.
        assertEquals("1人喜欢", ((TextView) detail.findViewById(R.id.like_num)).getText().toString());

        detail.findViewById(R.id.collectionLayout).performClick();
        TestApp.idleUntil(() -> server.store().postFavorites.has(viewer, post));

        detail.findViewById(R.id.leftButton).performClick();
        send("好吃吗");
        // The count of comments on this post goes to exactly 1, so a duplicate send would fail the
        // wait.
        TestApp.idleUntil(() -> server.store().comments.count(c -> c.get("targetId").getAsInt() == post) == 1);
        RecyclerView comments = detail.findViewById(R.id.commentsRecyclerView);
        TestApp.idleUntil(() -> comments.getAdapter().getItemCount() == 1);

        // the author answers the comment from the list
        student(server, "13910000001", "作者");
        // A new screen is opened for the author, since the sign-in above changes who is using the
        // app.
        CirclesDetailActivity own = open(post);
        RecyclerView list = own.findViewById(R.id.commentsRecyclerView);
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        TestApp.later();
        // Clicking a comment row opens the reply box for that comment.
        list.getLayoutManager().findViewByPosition(0).performClick();
        send("很好吃");
        // A reply is told from a top-level comment by a nonzero rootCommentId.
        TestApp.idleUntil(() -> server.store().comments.first(c -> c.get("rootCommentId").getAsInt() != 0) != null);
        JsonObject reply = server.store().comments.first(c -> c.get("rootCommentId").getAsInt() != 0);
        assertEquals(post, reply.get("targetId").getAsInt());
        assertEquals("很好吃", reply.get("commentContent").getAsString());
        assertEquals(author, reply.get("uid").getAsInt());
    }

    /** Types into the shown comment box and sends. */
    private static void send(String text) {
        // The comment box is the latest dialog; the caller must have opened it just before.
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.iv_confirm).performClick();
    }

    @Test
    public void theKeyboardsSendKeySendsTheComment() throws Exception {
        int author = student(server, "13910000006", "作者三");
        int post = imagePost(server, author, "今天的操场");
        student(server, "13910000007", "读者二");
        CirclesDetailActivity detail = open(post);
        // The click guard keeps its last click across tests; a click on another view lets this one through.
        XClickUtil.isFastDoubleClick(detail.findViewById(R.id.content), 0);
        detail.findViewById(R.id.leftButton).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText box = input.findViewById(R.id.et_input_message);
        box.setText("人好多");
        // Sends through the keyboard's send action instead of the confirm icon.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestApp.idleUntil(() -> server.store().comments.count(c -> c.get("targetId").getAsInt() == post) == 1);
        assertEquals("人好多", server.store().comments.first(c -> c.get("targetId").getAsInt() == post)
                .get("commentContent").getAsString());
    }

    @Test
    public void ownPostIsDeletedAfterConfirming() throws Exception {
        int me = student(server, "13910000003", "我");
        int post = imagePost(server, me, "今天删掉");
        CirclesDetailActivity detail = open(post);
        detail.findViewById(R.id.menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // On one's own post the menu entry reads as delete.
        assertEquals("删除此动态", ((TextView) menu.findViewById(R.id.tvReport)).getText().toString());
        menu.findViewById(R.id.ll_report).performClick();
        TestApp.idleUntil(() -> TestApp.findText(detail, "确定删除") != null);
        TestApp.findText(detail, "确定删除").performClick();
        // The screen finishes after the delete succeeds.
        TestApp.idleUntil(detail::isFinishing);
        assertNull(server.store().posts.get(post));
    }

    @Test
    public void anotherUsersPostIsReportedWithAReason() throws Exception {
        int author = student(server, "13910000004", "作者二");
        int post = imagePost(server, author, "今天举报");
        int me = student(server, "13910000005", "举报人");
        CirclesDetailActivity detail = open(post);
        detail.findViewById(R.id.menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("举报", ((TextView) menu.findViewById(R.id.tvReport)).getText().toString());
        menu.findViewById(R.id.ll_report).performClick();
        // Reporting starts ReportActivity; its intent is then used to build that screen here.
        Intent intent = TestApp.started(detail, ReportActivity.class);

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView reasons = report.findViewById(R.id.recyclerView);
        // The reason at position 3 is expected to be stored as "垃圾广告".
        reasons.getLayoutManager().findViewByPosition(3).performClick();
        ((EditText) report.findViewById(R.id.editText)).setText("广告");
        TestApp.findText(report, "提交").performClick();
        TestApp.idleUntil(report::isFinishing);
        JsonObject row = server.store().reports.first(r -> r.get("uid").getAsInt() == me);
        // targetId comes back from the report row as a string, so it is compared with the post
        // id's text.
        assertEquals(String.valueOf(post), row.get("targetId").getAsString());
        assertEquals("垃圾广告", row.get("reportType").getAsString());
        assertEquals("广告", row.get("reportDesc").getAsString());
        assertEquals(2, row.get("targetType").getAsInt());
    }
}
