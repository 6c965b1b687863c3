/*
 * Follows one long article from the editor to its detail screen. The editor first refuses a post
 * with no title, then stores title, content type and HTML content. A second signed-in student
 * opens the detail and comments, and the test checks the male icon both in the comment row and in
 * the replies sheet. Last, the student likes the article. Every step waits on the shared
 * BackendServer's store or on the views, because requests complete asynchronously.
 */
package com.garrilix.hualu.circles.posts;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;
import com.garrilix.hualu.circles.activity.ReleaseArticlesActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Long articles: the editor publishes one; its detail screen shows it and takes a comment and a like. */
@RunWith(RobolectricTestRunner.class)
public class LongArticleTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void aPublishedArticleOpensAndTakesACommentAndALike() throws Exception {
        int author = PostDetailTest.student(server, "13920000001", "写手");
        ReleaseArticlesActivity editor = Robolectric.buildActivity(ReleaseArticlesActivity.class).setup().get();
        ((android.view.View) TestApp.findText(editor, "发布").getParent()).performClick();
        // The first publish has an empty title, so only the toast results and no row is stored.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.titleEdit)).setText("校园四季");
        ((EditText) editor.findViewById(R.id.editText)).setText("春天的樱花开了");
        ((android.view.View) TestApp.findText(editor, "发布").getParent()).performClick();
        // The editor finishes once the post is saved, which is what the test waits for before
        // reading the store.
        TestApp.idleUntil(editor::isFinishing);
        JsonObject row = server.store().posts.first(p -> p.get("uid").getAsInt() == author);
        assertEquals("校园四季", row.get("title").getAsString());
        assertEquals(ReleaseArticlesActivity.CONTENT_TYPE_ARTICLE, row.get("contentType").getAsInt());
        // The body is stored as HTML, so it is turned back into text before looking for the typed
        // line.
        assertTrue(android.text.Html.fromHtml(row.get("newsContent").getAsString(), 0).toString().contains("春天的樱花开了"));
        int article = row.get("id").getAsInt();

        int reader = PostDetailTest.student(server, "13920000002", "读者");
        // An url of about:blank lets the screen load without fetching a real page; the post itself
        // is found by id.
        LongArticlesDetailActivity detail = Robolectric.buildActivity(LongArticlesDetailActivity.class,
                new Intent().putExtra("id", article).putExtra("url", "about:blank")).setup().get();
        TextView title = detail.findViewById(R.id.titleText);
        // The title view shows the author's nickname once the article has loaded.
        TestApp.idleUntil(() -> "写手".contentEquals(title.getText()));

        detail.findViewById(R.id.commentImg).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("写得真好");
        input.findViewById(R.id.iv_confirm).performClick();
        TestApp.idleUntil(() -> server.store().comments.first(c -> c.get("uid").getAsInt() == reader) != null);
        // The comment's targetId must be the article's id.
        assertEquals(article, server.store().comments.first(c -> c.get("uid").getAsInt() == reader).get("targetId").getAsInt());
        TestApp.idleUntil(() -> TestApp.findText(detail, "写得真好") != null);
        // the commenter is a man (as users start): the male icon follows his name in the row and
        // in the replies sheet's head
        assertEquals(R.mipmap.faxian_shipin_icon_nan,
                shadowOf(TestApp.findText(detail, "读者").getCompoundDrawables()[2]).getCreatedFromResId());
        // Opens the replies sheet of the comment at position 0, the only comment.
        detail.getMoreReply(0);
        // The sheet is a new dialog, so the wait needs the latest dialog to differ from the
        // comment box and be showing.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != input && ShadowDialog.getLatestDialog().isShowing());
        TextView head = ShadowDialog.getLatestDialog().findViewById(R.id.userName);
        assertEquals(R.mipmap.faxian_shipin_icon_nan, shadowOf(head.getCompoundDrawables()[2]).getCreatedFromResId());
        ShadowDialog.getLatestDialog().dismiss();

        detail.findViewById(R.id.likeImg).performClick();
        TestApp.idleUntil(() -> "1".contentEquals(((TextView) detail.findViewById(R.id.likeNum)).getText()));
        // The like must reach the store under the reader's id, not only raise the count.
        assertTrue(server.store().postLikes.has(reader, article));
    }
}
