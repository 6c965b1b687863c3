/*
 * Robolectric tests for the collections screen, the compilation editor and the parsing of a
 * collected goods item, all run against one in-process backend started for the class. Each UI test
 * seeds rows straight into the server's store while holding its lock, signs in a phone number no
 * other test uses, then builds the activity. It then polls with TestApp.idleUntil until the screen
 * or the store reaches the expected state. Store data is shared and builds up across tests, so
 * assertions look only at rows of the test's own user. The last test parses a JSON literal and
 * never touches the server.
 */
package com.garrilix.hualu.mycenter;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.mycenter.activity.AddCompilationActivity;
import com.garrilix.hualu.mycenter.activity.CollectionActivity;
import com.garrilix.hualu.mycenter.model.MyCollectionModel;
import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My collections (posts, compilations, articles) and adding a compilation. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    /**
     * Started once before the first test and stopped after the last, so its store keeps the rows
     * and users of earlier tests in the class.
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

    /** A text post (or an article when title is set) by uid. */
    private static int post(int uid, String content, String title) {
        // Writes while holding the store's monitor, the same lock every seeding block here takes,
        // so a row is never half built while other code that locks the store reads it.
        synchronized (server.store()) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("newsContent", content);
            row.addProperty("contentType", 1);
            // A plain post passes an empty title rather than leaving the property out.
            row.addProperty("title", title);
            row.addProperty("imgs", "");
            row.addProperty("createTime", System.currentTimeMillis());
            // add returns the stored row with the id the store assigned, and that id is what
            // favourites, compilations and intents refer to.
            return server.store().posts.add(row).get("id").getAsInt();
        }
    }

    @Test
    public void collectionsListFavouritePostsCompilationsAndArticles() throws Exception {
        // The author signs in first only so that a user exists to own the rows; the later student
        // sign-in decides whose collections the activity loads.
        int author = TestApp.signIn(server, "13915000001", true);
        int article = post(author, "正文", "选课指南");
        int post = post(author, "操场的晚霞", ""); // after the article, so its id is not the compilation's
        int compilation;
        synchronized (server.store()) {
            JsonObject comp = new JsonObject();
            comp.addProperty("uid", author);
            comp.addProperty("title", "毕业旅行");
            comp.addProperty("createTime", System.currentTimeMillis());
            compilation = server.store().compilations.add(comp).get("id").getAsInt();
            // Setting newsTypeId to the compilation's id is what files the post under that
            // compilation.
            server.store().posts.get(post).addProperty("newsTypeId", compilation);
        }
        int me = CenterTests.signInStudent(server, "13915000002");
        synchronized (server.store()) {
            // All three links belong to the student, so the author's own favourites stay empty.
            server.store().postFavorites.addLink(me, post);
            server.store().postFavorites.addLink(me, article);
            server.store().compilationFavorites.addLink(me, compilation);
        }

        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // Each title is awaited separately because the post, the compilation and the article each
        // load on their own.
        TestApp.idleUntil(() -> TestApp.findText(activity, "操场的晚霞") != null);
        TestApp.idleUntil(() -> TestApp.findText(activity, "毕业旅行") != null);
        TestApp.idleUntil(() -> TestApp.findText(activity, "选课指南") != null);

        // the post opens by its id, and un-collecting it there removes its row
        View row = TestApp.findText(activity, "操场的晚霞");
        // Climbs from the matched text view up to the item view that is a direct child of the
        // list, because that item view is the one that takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The list is kept so its adapter can be checked after the detail page has removed the
        // favourite.
        RecyclerView posts = (RecyclerView) row.getParent();
        row.performClick();
        Intent open = TestApp.started(activity, CirclesDetailActivity.class);
        // The detail page must be opened with the post's own id, which differs from the
        // compilation's id because of the order the rows were created in.
        assertEquals(post, open.getIntExtra("id", 0));
        // Robolectric does not launch the started activity by itself, so the detail page is built
        // from the captured intent.
        CirclesDetailActivity detail = Robolectric.buildActivity(CirclesDetailActivity.class, open).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(detail, "操场的晚霞") != null);
        detail.findViewById(R.id.collectionLayout).performClick();
        TestApp.idleUntil(() -> !server.store().postFavorites.has(me, post));
        // The article is also in postFavorites, yet this list must end up empty, so the article is
        // expected to be listed somewhere other than this adapter.
        TestApp.idleUntil(() -> ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().isEmpty());
    }

    @Test
    public void aCompilationIsCreatedFromChosenPosts() throws Exception {
        int me = CenterTests.signInStudent(server, "13915000003");
        int first = post(me, "第一条", "");
        int second = post(me, "第二条", "");
        Intent intent = new Intent().putExtra("uid", me);
        AddCompilationActivity activity = Robolectric.buildActivity(AddCompilationActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Both of the user's posts must be bound as grid items before one can be picked.
        TestApp.idleUntil(() -> grid.getChildCount() == 2);
        // Only the first cell is chosen, and which post it holds is left open, so the check after
        // saving accepts either post.
        grid.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.editText)).setText("期末周");
        activity.findViewById(R.id.mboundView2).performClick();
        // The activity finishing is the signal that the save request returned.
        TestApp.idleUntil(activity::isFinishing);

        // The user was signed in fresh for this test, so the first compilation owned by this uid
        // is the one just created.
        JsonObject comp = server.store().compilations.first(c -> c.get("uid").getAsInt() == me);
        assertEquals("期末周", comp.get("title").getAsString());
        int id = comp.get("id").getAsInt();
        // Exactly one of the two posts must carry the new compilation's id: for example, picking
        // the first post leaves the second with no newsTypeId.
        assertEquals(1, server.store().posts.count(p -> (p.get("id").getAsInt() == first || p.get("id").getAsInt() == second)
                && p.has("newsTypeId") && p.get("newsTypeId").getAsInt() == id));
    }

    @Test
    public void aCompilationOpensForEditingWithItsChosenPosts() throws Exception {
        int me = CenterTests.signInStudent(server, "13915000004");
        int chosen = post(me, "已选的一条", "");
        int compilation;
        synchronized (server.store()) {
            JsonObject comp = new JsonObject();
            comp.addProperty("uid", me);
            comp.addProperty("title", "寒假");
            compilation = server.store().compilations.add(comp).get("id").getAsInt();
            server.store().posts.get(chosen).addProperty("newsTypeId", compilation);
        }
        // Passing newsTypeId and newsTypeTitle opens the editor on an existing compilation rather
        // than a new one.
        Intent intent = new Intent().putExtra("uid", me).putExtra("newsTypeId", compilation).putExtra("newsTypeTitle", "寒假");
        AddCompilationActivity activity = Robolectric.buildActivity(AddCompilationActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.dynamicCount);
        // The count label only starts with this prefix once the posts already filed under the
        // compilation have been loaded and marked as chosen.
        TestApp.idleUntil(() -> count.getText().toString().startsWith("已选中"));
    }

    @Test
    public void aCollectedGoodsVideoFlagIsReadUnderItsKey() {
        // The JSON key isVideo differs from the field name coverIsVideo, so the test passes only
        // if the model maps that key onto the field.
        MyCollectionModel model = GsonFactory.getSingletonGson().fromJson(
                "{\"goodsContent\":[{\"id\":3,\"goodsCover\":\"video\",\"isVideo\":true}]}", MyCollectionModel.class);
        assertTrue(model.goodsContent.get(0).coverIsVideo);
    }
}
