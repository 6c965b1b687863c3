/*
 * Robolectric tests that drive the comic list screen against an in-process backend, which is
 * started once for the class and stopped after all tests. Each test signs in, opens the list and
 * waits for rows, then taps filters or search words. It checks the URL handed to the reader screen
 * and that the backend stored a reading log for it. Reads and writes of the backend store hold the
 * store's lock.
 */
package com.garrilix.hualu.home;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivityCartoonBrowseHistoryBinding;
import com.garrilix.hualu.databinding.ActivityCartoonListBinding;
import com.garrilix.hualu.home.activity.CartoonBrowseHistoryActivity;
import com.garrilix.hualu.home.activity.CartoonListActivity;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity3;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.J;

import static org.junit.Assert.assertEquals;

/** Comics: the category list with its filters and pages, search with history, the reading history. */
@RunWith(RobolectricTestRunner.class)
public class ComicsTest {
    /**
     * Shared by both tests, so comics one test adds stay in the store for any test that runs after
     * it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @After
    public void closeScreens() {
        // Closes every screen after each test so the next test's screens start fresh.
        TestApp.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    private static CartoonListActivity openList() {
        CartoonListActivity list = TestApp.open(CartoonListActivity.class);
        // Waits for at least one row, so callers always get a list that has loaded.
        Home.rows(binding(list).recyclerView, 1);
        return list;
    }

    private static ActivityCartoonListBinding binding(CartoonListActivity list) {
        return TestApp.binding(list.getWindow().getDecorView(), ActivityCartoonListBinding.class);
    }

    /** Waits until the user's reading history holds this comic page. */
    private static void logged(String url) {
        TestApp.idleUntil(() -> {
            // Takes the same lock the tests take when seeding, so the log list is not read while
            // it is being written.
            synchronized (server.store()) {
                return server.store().comicLogs.first(r -> url.equals(J.s(r, "url"))) != null;
            }
        });
    }

    @Test
    public void filtersNarrowTheListAndMorePagesLoad() throws Exception {
        TestApp.signIn(server, "13974000001", true);
        // 30 more comics of another tag: the unfiltered list now takes two pages of 30
        synchronized (server.store()) {
            // Each copy keeps the seed comic's other fields but drops "id" and gets its own ID
            // (100 to 129), tag 99, title and UrlKey.
            JsonObject seed = server.store().comics.get(1);
            for (int i = 0; i < 30; i++) {
                JsonObject extra = J.copy(seed);
                extra.remove("id");
                extra.addProperty("ID", 100 + i);
                extra.addProperty("tagid", 99);
                extra.addProperty("Title", "番外" + i);
                extra.addProperty("UrlKey", "extra-" + i);
                server.store().comics.add(extra);
            }
        }
        CartoonListActivity list = openList();
        ActivityCartoonListBinding b = binding(list);
        // The first page holds 30 rows; loading more must raise the count to at least 36.
        Home.rows(b.recyclerView, 30);
        b.refreshLayout.autoLoadMore();
        Home.rows(b.recyclerView, 36);

        // The fourth theme chip narrows the list to exactly 3 comics, and the top text names the
        // tag before the sort.
        Home.tap(b.themeRecyclerView, 3);
        TestApp.idleUntil(() -> b.recyclerView.getAdapter().getItemCount() == 3);
        Home.shows(b.recyclerView, "星海旅人");
        assertEquals("校园·人气", b.topText.getText().toString());
        // The state filter adds to the tag filter, leaving one comic and putting the state between
        // tag and sort in the top text.
        Home.tap(b.stateRecyclerView, 1);
        TestApp.idleUntil(() -> b.recyclerView.getAdapter().getItemCount() == 1);
        Home.shows(b.recyclerView, "剑与少年");
        assertEquals("校园·连载中·人气", b.topText.getText().toString());

        // Tapping the only row opens the reader with that comic's page and logs the visit.
        Home.tap(b.recyclerView, 0);
        Intent reader = TestApp.started(list, HiddenLabelWebViewActivity3.class);
        assertEquals("https://www.xmanhua.com/comic-3/", reader.getStringExtra("url"));
        logged("https://www.xmanhua.com/comic-3/");
    }

    @Test
    public void searchKeepsItsHistoryAndTheReadingHistoryReopensAComic() throws Exception {
        TestApp.signIn(server, "13974000002", true);
        CartoonListActivity list = openList();
        ActivityCartoonListBinding b = binding(list);
        b.edit.setText("校园");
        // Sends the keyboard's search action, as pressing search would.
        b.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Home.shows(b.resultRecyclerView, "校园怪谈");
        assertEquals("以下是与“校园”相关漫画", b.searchResultTitle.getText().toString());

        // leaving the search shows the kept words; tapping one searches again
        b.edit.setText("");
        // Clearing the text hides the results, which lets the kept search words show.
        TestApp.idleUntil(() -> b.resultRecyclerView.getVisibility() != android.view.View.VISIBLE);
        Home.shows(b.keyRecyclerView, "校园");
        Home.tap(b.keyRecyclerView, 0);
        Home.shows(b.resultRecyclerView, "校园怪谈");
        Home.tap(b.resultRecyclerView, 0);
        Intent reader = TestApp.started(list, HiddenLabelWebViewActivity3.class);
        assertEquals("https://www.xmanhua.com/comic-2/", reader.getStringExtra("url"));
        logged("https://www.xmanhua.com/comic-2/");

        // Moves time on before the next tap, as Home.row does before its taps.
        TestApp.later();
        Home.view(list, R.id.mboundView3).performClick();
        // Opens the history screen with the intent the list started it with.
        CartoonBrowseHistoryActivity history = Home.follow(list, CartoonBrowseHistoryActivity.class);
        ActivityCartoonBrowseHistoryBinding h = TestApp.binding(history.getWindow().getDecorView(), ActivityCartoonBrowseHistoryBinding.class);
        // Taps the whole row that holds the title, since the row takes the tap.
        Home.tapRow(Home.shows(h.recyclerView, "校园怪谈"));
        assertEquals("https://www.xmanhua.com/comic-2/", TestApp.started(history, HiddenLabelWebViewActivity3.class).getStringExtra("url"));
    }
}
