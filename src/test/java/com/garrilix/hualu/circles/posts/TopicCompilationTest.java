/*
 * Exercises the topic post list, the compilation post list and the publish screen's topic and
 * compilation dialogs under Robolectric, against one backend shared by the class. A test seeds
 * accounts, posts, topics or compilations straight into the backend store, then opens a screen
 * with the intent extras it reads. It waits through TestApp.idleUntil for rows to load before
 * clicking, then checks the result both on screen and in the store. Where a screen starts another,
 * TestApp.started returns the intent for that start. The test reads extras from it or builds the
 * next activity with it.
 */
package com.garrilix.hualu.circles.posts;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.circles.activity.ReleaseDynamicActivity;
import com.garrilix.hualu.circles.activity.TopicDynamicListActivity;
import com.garrilix.hualu.circles.model.TopicTextModel;
import com.garrilix.hualu.databinding.FragmentSelectCollectionBinding;
import com.garrilix.hualu.view.CollectionDialog;
import com.garrilix.hualu.view.TopicDialog;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Topic and compilation lists: their posts, opening one, joining a topic, collecting and deleting a compilation;
 * the publish screen's topic and compilation dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicCompilationTest {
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
     * Counts every adapter item, including rows not laid out yet. In contrast, shown() sees only
     * the rows attached as child views.
     */
    private static int rows(android.app.Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The text of the view with this id in each row the list shows. */
    private static List<String> shown(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Walks the attached rows in display order, so a comparison with List.of checks their
        // order as well as their contents.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // A row without a view of that id gives null instead of throwing, so a wait comparing
            // lists simply fails again.
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    @Test
    public void thePublishDialogsShowANewTopicAndANewCompilation() throws Exception {
        int me = PostDetailTest.student(server, "13950000005", "社长");
        // a topic and a compilation already there: each dialog shows them once its first page is in
        synchronized (server.store()) {
            server.store().topics.add(PostDetailTest.o("title", "校园摄影", "uid", me));
            server.store().compilations.add(PostDetailTest.o("uid", me, "title", "旧合辑"));
        }
        ReleaseDynamicActivity release = Robolectric.buildActivity(ReleaseDynamicActivity.class).setup().get();
        // The 更多话题 entry exists only once the publish screen has loaded, so the click waits for
        // it.
        TestApp.idleUntil(() -> TestApp.findText(release, "更多话题") != null);
        TestApp.findText(release, "更多话题").performClick();
        TopicDialog topics = TestApp.find(release, TopicDialog.class);
        RecyclerView topicRows = topics.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> shown(topicRows, R.id.text).contains("校园摄影"));
        ((EditText) topics.findViewById(R.id.editText)).setText("樱花摄影社");
        topics.findViewById(R.id.search).performClick();
        TestApp.idleUntil(() -> shown(topicRows, R.id.text).equals(List.of("樱花摄影社")));
        topicRows.getChildAt(0).performClick();
        // Picking the row creates the topic, and the wait looks it up by title in the store.
        TestApp.idleUntil(() -> server.store().topics.first(t -> "樱花摄影社".equals(t.get("title").getAsString())) != null);

        // The compilation block is reached through its generated binding on the window's decor
        // view, and its moreText view opens the dialog.
        TestApp.binding(release.getWindow().getDecorView(), FragmentSelectCollectionBinding.class).moreText.performClick();
        CollectionDialog compilations = TestApp.find(release, CollectionDialog.class);
        RecyclerView compilationRows = compilations.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> shown(compilationRows, R.id.collectionName).equals(List.of("旧合辑")));
        ((EditText) compilations.findViewById(R.id.editText)).setText("春日");
        compilations.findViewById(R.id.addButton).performClick();
        // The compilation just added is listed ahead of the one that was seeded, and both are
        // checked in that order.
        TestApp.idleUntil(() -> shown(compilationRows, R.id.collectionName).equals(List.of("春日", "旧合辑")));
    }

    @Test
    public void aTopicListsItsPostsOpensOneAndLetsTheUserJoin() throws Exception {
        int author = PostDetailTest.student(server, "13950000001", "考研人");
        int first = PostDetailTest.imagePost(server, author, "今天背单词");
        int newest = PostDetailTest.imagePost(server, author, "今天做真题");
        int topic;
        synchronized (server.store()) {
            JsonObject row = server.store().posts.get(first);
            // The newer post gets the first post's topics array and a createTime one second in the
            // future, so both posts sit in one topic and newest has the later time.
            server.store().posts.get(newest).add("topics", row.get("topics"));
            server.store().posts.get(newest).addProperty("createTime", System.currentTimeMillis() + 1000);
            // The topic id is the first entry of the first post's topics array, and that topic is
            // renamed so the header text can be checked.
            topic = row.get("topics").getAsJsonArray().get(0).getAsInt();
            server.store().topics.get(topic).addProperty("title", "考研");
        }
        PostDetailTest.student(server, "13950000002", "路人");
        TopicDynamicListActivity list = Robolectric.buildActivity(TopicDynamicListActivity.class,
                new Intent().putExtra("topicId", topic)).setup().get();
        TestApp.idleUntil(() -> rows(list) == 2);
        assertEquals("考研", ((TextView) list.findViewById(R.id.topicName)).getText().toString());
        // The count text is checked exactly, including its trailing separator.
        assertEquals("2条动态、", ((TextView) list.findViewById(R.id.dynamicCount)).getText().toString());

        RecyclerView posts = list.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> posts.getChildCount() == 2);
        TestApp.later();
        // The first row holds the post with the later createTime, so the opened detail screen
        // receives newest's id.
        posts.getChildAt(0).performClick();
        assertEquals(newest, TestApp.started(list, CirclesDetailActivity.class).getIntExtra("id", 0));

        TestApp.findText(list, "参与话题").performClick();
        // Joining the topic opens the publish screen with the topic already chosen, passed as a
        // parcelable list under selectData.
        ArrayList<TopicTextModel> chosen = TestApp.started(list, ReleaseDynamicActivity.class)
                .getParcelableArrayListExtra("selectData");
        assertEquals(topic, chosen.get(0).tid);
    }

    @Test
    public void aPostsCompilationIsCollectedAndItsOwnerDeletesIt() throws Exception {
        int owner = PostDetailTest.student(server, "13950000003", "摄影师");
        int a = PostDetailTest.imagePost(server, owner, "今天拍毕业照");
        int b = PostDetailTest.imagePost(server, owner, "今天拍学士服");
        int compilation;
        synchronized (server.store()) {
            compilation = server.store().compilations.add(PostDetailTest.o("uid", owner, "title", "毕业季",
                    "createTime", System.currentTimeMillis())).get("id").getAsInt();
            // Putting the compilation's id in newsTypeId places both posts in it; after the
            // delete, post a's value must be back to 0.
            server.store().posts.get(a).addProperty("newsTypeId", compilation);
            server.store().posts.get(b).addProperty("newsTypeId", compilation);
        }
        int fan = PostDetailTest.student(server, "13950000004", "同学");
        CirclesDetailActivity detail = Robolectric.buildActivity(CirclesDetailActivity.class,
                new Intent().putExtra("id", a)).setup().get();
        // The detail view with id text may not exist until the post loads, so a null view keeps
        // the wait going.
        TestApp.idleUntil(() -> {
            TextView name = detail.findViewById(R.id.text);
            return name != null && "毕业季".contentEquals(name.getText());
        });
        detail.findViewById(R.id.collectionBtn).performClick();
        // This intent is used twice below, once for the fan's screen and once for the owner's
        // screen, so both open the same compilation.
        Intent open = TestApp.started(detail, CompilationDynamicListActivity.class);

        CompilationDynamicListActivity list = Robolectric.buildActivity(CompilationDynamicListActivity.class, open).setup().get();
        TestApp.idleUntil(() -> rows(list) == 2);
        assertEquals("毕业季", ((TextView) list.findViewById(R.id.collectionName)).getText().toString());
        assertEquals("2条动态", ((TextView) list.findViewById(R.id.dynamicCount)).getText().toString());
        // The fan does not own the compilation, so the delete control is not visible.
        assertTrue(list.findViewById(R.id.deleteLayout).getVisibility() != View.VISIBLE);
        list.findViewById(R.id.collectionLayout).performClick();
        // The favourite is stored for the pair (fan, compilation), which needs the tap to act as
        // the fan.
        TestApp.idleUntil(() -> server.store().compilationFavorites.has(fan, compilation));

        // The next screen must show the owner-only delete control, so this call with the owner's
        // number has to leave the app acting as the owner again.
        PostDetailTest.student(server, "13950000003", "摄影师");
        CompilationDynamicListActivity own = Robolectric.buildActivity(CompilationDynamicListActivity.class, open).setup().get();
        TestApp.idleUntil(() -> own.findViewById(R.id.deleteLayout).getVisibility() == View.VISIBLE);
        own.findViewById(R.id.deleteLayout).performClick();
        // The confirm button belongs to a dialog that appears after the tap, so the test waits for
        // it before clicking.
        TestApp.idleUntil(() -> TestApp.findText(own, "确认") != null);
        TestApp.findText(own, "确认").performClick();
        // The screen finishes once the delete is done, and only then are the store row and the
        // post's reset newsTypeId checked.
        TestApp.idleUntil(own::isFinishing);
        assertNull(server.store().compilations.get(compilation));
        assertEquals(0, server.store().posts.get(a).get("newsTypeId").getAsInt());
    }
}
