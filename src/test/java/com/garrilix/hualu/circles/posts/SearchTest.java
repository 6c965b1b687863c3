/*
 * Drives the circles search screens under Robolectric against one backend that is started before
 * the first test and stopped after the last, so all the tests share it. A test seeds users, topics
 * and posts straight into the backend store while holding the store's lock. It then types a term
 * and fires the keyboard search action through search(). After that it waits in TestApp.idleUntil
 * until the result tabs, the history list or a toast reach the expected state. A result tab is a
 * fragment found by the tag "f" plus its page index, which is how rows() reaches that tab's list.
 */
package com.garrilix.hualu.circles.posts;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.CirclesSearchActivity;
import com.garrilix.hualu.circles.activity.SearchResultUserActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Circles search: result tabs, the kept history, user results and an empty search field. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Shared by every test in the class, so rows seeded by one test are still in the store for the
     * tests that run after it.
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

    /** The author "篮球小王" with a text post in the topic 篮球 and a video post. */
    private static int seed() throws Exception {
        int author = PostDetailTest.student(server, "13940000001", "篮球小王");
        // Seeding holds the store's monitor, as the other writes in these tests do, so the inserts
        // are not interleaved with other code that locks the same store.
        synchronized (server.store()) {
            JsonObject topic = server.store().topics.add(PostDetailTest.o("title", "篮球", "uid", author));
            // The topic id is read back from the stored row and wrapped in a one-element array,
            // which links the text post to the topic through its topics field.
            JsonArray topics = new JsonArray();
            topics.add(topic.get("id").getAsInt());
            // The text post is stamped one second before the video post, which fixes the order of
            // the two posts in time.
            JsonObject text = PostDetailTest.o("uid", author, "schoolId", 1, "contentType", 1,
                    "newsContent", "周末篮球赛", "createTime", System.currentTimeMillis() - 1000);
            text.add("topics", topics);
            server.store().posts.add(text);
            server.store().posts.add(PostDetailTest.o("uid", author, "schoolId", 1, "contentType", 3,
                    "newsContent", "篮球教学", "videoLink", PostDetailTest.image(server, "v.mp4"),
                    "createTime", System.currentTimeMillis()));
        }
        return author;
    }

    /**
     * Sets the term and calls onEditorAction with IME_ACTION_SEARCH directly, just as the
     * keyboard's search key would, so the screen's editor-action handler runs the search.
     */
    private static void search(CirclesSearchActivity search, String text) {
        EditText field = search.findViewById(R.id.editText);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Counts the adapter items of one result tab. It throws if that tab's fragment or view is not
     * created yet, so callers use it inside idleUntil waits.
     */
    private static int rows(CirclesSearchActivity search, int page) {
        Fragment f = search.getSupportFragmentManager().findFragmentByTag("f" + page);
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void aSearchFillsTheResultTabsAndIsKeptInHistory() throws Exception {
        int author = seed();
        int me = PostDetailTest.student(server, "13940000002", "球迷");
        synchronized (server.store()) {
            server.store().follows.addLink(me, author);
        }
        CirclesSearchActivity search = Robolectric.buildActivity(CirclesSearchActivity.class).setup().get();
        search(search, "篮球");
        assertEquals(View.VISIBLE, search.findViewById(R.id.resultLayout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.historyParentLayout).getVisibility());
        // 综合 (the user header and both posts), 用户, 动态, 关注, 视频, 话题
        int[] expected = {3, 1, 2, 2, 1, 1};
        // The tabs load independently, so the wait repeats until every tab's count matches in the
        // same pass, not one tab after another.
        TestApp.idleUntil(() -> {
            for (int page = 0; page < expected.length; page++) {
                if (rows(search, page) != expected[page]) {
                    return false;
                }
            }
            return true;
        });
        TextView count = search.findViewById(R.id.resultCount);
        // The count line follows the shown tab: page 2 reports the 2 posts, and page 1 reports the
        // 1 matching user.
        search.setCurrentPage(2);
        TestApp.idleUntil(() -> "共计搜索出2条结果".contentEquals(count.getText()));
        search.setCurrentPage(1);
        TestApp.idleUntil(() -> "共计搜索出1条结果".contentEquals(count.getText()));

        // the next visit lists the term under history; tapping it searches again
        CirclesSearchActivity again = Robolectric.buildActivity(CirclesSearchActivity.class).setup().get();
        // On a fresh screen no search has run yet, so the history block is shown, and the term
        // searched on the first screen is its single entry.
        RecyclerView history = again.findViewById(R.id.historyParentLayout).findViewById(R.id.recyclerView);
        assertEquals(1, history.getAdapter().getItemCount());
        // The adapter knows its item count at once, but the row view exists only after layout, so
        // the click waits for the child.
        TestApp.idleUntil(() -> history.getChildCount() == 1);
        history.getChildAt(0).performClick();
        assertEquals("篮球", ((EditText) again.findViewById(R.id.editText)).getText().toString());
        // Tapping the entry puts the term back in the field and runs the search again, which the
        // posts tab proves by reaching 2 rows.
        TestApp.idleUntil(() -> rows(again, 2) == 2);
    }

    @Test
    public void aSearchAfterTheScreenIsRecreatedFillsTheShownPages() throws Exception {
        PostDetailTest.student(server, "13940000006", "转屏小张");
        PostDetailTest.student(server, "13940000007", "观众二");
        ActivityController<CirclesSearchActivity> controller = Robolectric.buildActivity(CirclesSearchActivity.class).setup();
        // The activity is destroyed and rebuilt before any search, so the later waits show that
        // the search fills the pages of the rebuilt instance.
        controller.recreate();
        CirclesSearchActivity search = controller.get();
        search(search, "转屏");
        TestApp.idleUntil(() -> rows(search, 1) == 1);
        TextView count = search.findViewById(R.id.resultCount);
        search.setCurrentPage(1);
        TestApp.idleUntil(() -> "共计搜索出1条结果".contentEquals(count.getText()));
    }

    @Test
    public void userResultsListMatchingUsersAndFollowOne() throws Exception {
        int target = PostDetailTest.student(server, "13940000003", "排球小李");
        int me = PostDetailTest.student(server, "13940000004", "观众");
        SearchResultUserActivity users = Robolectric.buildActivity(SearchResultUserActivity.class,
                new android.content.Intent().putExtra(SearchResultUserActivity.KEY_WORD, "排球")).setup().get();
        RecyclerView list = users.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("排球小李", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The store check that follows needs the follow to be saved from me, the account made
        // last, to target.
        list.getChildAt(0).findViewById(R.id.shapeButton).performClick();
        TestApp.idleUntil(() -> server.store().follows.has(me, target));
        // Both the stored follow and the success toast are awaited, because the request completes
        // after the click returns.
        TestApp.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptySearchFieldIsRefused() throws Exception {
        PostDetailTest.student(server, "13940000005", "手快的人");
        CirclesSearchActivity search = Robolectric.buildActivity(CirclesSearchActivity.class).setup().get();
        // Blank spaces count as an empty term: the screen refuses the search with a toast, keeps
        // the history shown, hides the results and adds nothing to history.
        search(search, "   ");
        assertEquals("搜索栏不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.historyParentLayout).getVisibility());
        assertTrue(search.findViewById(R.id.resultLayout).getVisibility() != View.VISIBLE);
        RecyclerView history = search.findViewById(R.id.historyParentLayout).findViewById(R.id.recyclerView);
        assertEquals(0, history.getAdapter().getItemCount());
    }
}
