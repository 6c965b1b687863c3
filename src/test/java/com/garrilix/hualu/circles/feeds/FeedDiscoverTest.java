/*
 * Drives the discover pager of the circles tab against one backend started for the whole class,
 * seeding users, a topic and posts into its store before the tab is opened. A test opens
 * MainActivity through FeedSeed.circlesTab, reaches a sub-page by index under the discover
 * fragment, and waits for that page's adapter to hold an exact number of rows. rows turns a
 * timeout into a failure that names what the page does show, and contents reduces each row shape
 * to its post text so whole pages compare as lists. Direct store writes here sit inside blocks
 * synchronized on the store.
 */
package com.garrilix.hualu.circles.feeds;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.HomeArticlesModel;
import com.garrilix.hualu.circles.model.MultiCircleModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.circles.model.TopicDynamicModel;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The discover page and its six pages, each showing what the backend stores; the our-school page by student-auth status. */
@RunWith(RobolectricTestRunner.class)
public class FeedDiscoverTest {
    /**
     * Shared by both tests and never cleared between them, so data one test seeds is visible to
     * the other; see the cleanup in the our-school test.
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

    /** The discover page of the circles tab. */
    private static Fragment discover(MainActivity main) {
        // The circles fragment is found by its tag, and its page 0 is the discover fragment; its
        // six pages are then reached with FeedSeed.page again.
        return FeedSeed.page(main.getSupportFragmentManager().findFragmentByTag("f1"), 0);
    }

    /** Waits until the page's list holds this many rows and returns them. */
    private static <T> List<T> rows(Fragment page, int count) {
        // idleUntil reports a timeout as an AssertionError; rethrowing it with the page's class
        // and current texts, and keeping the original as its cause, shows what loaded instead.
        try {
            TestApp.idleUntil(() -> FeedSeed.adapter(page).getData().size() == count);
        } catch (AssertionError e) {
            throw new AssertionError(page.getClass().getSimpleName() + " shows " + contents(FeedSeed.adapter(page).getData()), e);
        }
        // Copied so the caller's assertions see the rows as they were when the count matched.
        return new ArrayList<>(FeedSeed.<T>adapter(page).getData());
    }

    private static List<String> contents(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object row : rows) {
            // The pages hold three row shapes: circle wrappers, our-school wrappers, or a bare
            // FriendDynamicsModel; each one is reduced to its newsContent.
            FriendDynamicsModel m = row instanceof MultiCircleModel ? ((MultiCircleModel) row).dynamicsModel
                    : row instanceof MultiOurSchoolDynamicModel ? ((MultiOurSchoolDynamicModel) row).dynamicsModel
                    : (FriendDynamicsModel) row;
            out.add(m.newsContent);
        }
        return out;
    }

    @Test
    public void theSixPagesShowThePostsTopicsVideosAndArticlesOnTheBackend() throws Exception {
        int author = FeedSeed.user(server, "13922200001", "小明", 2);
        int stranger = FeedSeed.user(server, "13922200002", "外校生", 2);
        synchronized (server.store()) {
            // A different schoolId keeps this author's post off the our-school page, while the
            // recommend page still lists it, first because it is the newest.
            server.store().user(stranger).addProperty("schoolId", 2);
        }
        int topic;
        synchronized (server.store()) {
            JsonObject t = new JsonObject();
            t.addProperty("title", "开学季");
            t.addProperty("uid", author);
            // The store assigns the id, which the first post then references as a one-element
            // bracketed list.
            topic = server.store().topics.add(t).get("id").getAsInt();
        }
        // The third argument is the post kind as the pages read it: the kind-3 post is the only
        // one on the video page, and the kind-5 post is left off our-school and recommend and
        // appears as an article.
        FeedSeed.post(server, author, 1, "食堂的面", "topics", "[" + topic + "]");
        FeedSeed.post(server, author, 2, "图书馆的夕阳", "handpicked", true);
        FeedSeed.post(server, author, 3, "操场跑步");
        FeedSeed.post(server, author, 5, "长文正文", "title", "\"我的大学\"");
        FeedSeed.post(server, stranger, 1, "外校的动态");
        // Seeded last, after every post, as the viewer the pages load for; its 2 matches the
        // authors, while the 0 in the next test gives a user not yet authenticated.
        FeedSeed.user(server, "13922200003", "小红", 2);

        MainActivity main = FeedSeed.circlesTab();
        Fragment discover = discover(main);
        for (String title : new String[]{"校友", "推荐", "精选", "话题", "Video", "文章"}) {
            assertNotNull(title, FeedSeed.text(discover.getView(), title));
        }
        // our school: the posts of the own school, newest first, no articles
        assertEquals(Arrays.asList("操场跑步", "图书馆的夕阳", "食堂的面"), contents(rows(FeedSeed.page(discover, 0), 3)));
        // recommend: every post
        assertEquals(Arrays.asList("外校的动态", "操场跑步", "图书馆的夕阳", "食堂的面"), contents(rows(FeedSeed.page(discover, 1), 4)));
        // carefully selected: the hand-picked post first
        assertEquals("图书馆的夕阳", contents(rows(FeedSeed.page(discover, 2), 4)).get(0));
        // topics, videos and long articles
        List<TopicDynamicModel> topics = rows(FeedSeed.page(discover, 3), 1);
        assertEquals("开学季", topics.get(0).title);
        assertEquals(1, topics.get(0).newsNum);
        assertEquals(Arrays.asList("操场跑步"), contents(rows(FeedSeed.page(discover, 4), 1)));
        List<HomeArticlesModel> articles = rows(FeedSeed.page(discover, 5), 1);
        // The title was seeded with its quotes included, and it comes back without them.
        assertEquals("我的大学", articles.get(0).title);
    }

    @Test
    public void theOurSchoolPageAsksAUserNotYetAuthenticatedToSubmitTheSchool() throws Exception {
        int author = FeedSeed.user(server, "13922200011", "小明", 2);
        // Kept by id so the finally block can remove it; left in place, it would add a row to the
        // other test's exact our-school and recommend counts.
        int post = FeedSeed.post(server, author, 1, "只给校友看");
        try {
            FeedSeed.user(server, "13922200012", "新同学", 0);
            MainActivity main = FeedSeed.circlesTab();
            Fragment school = FeedSeed.page(discover(main), 0);
            View list = school.getView().findViewById(R.id.recyclerView);
            assertEquals(View.GONE, list.getVisibility());
            assertNotNull(FeedSeed.text(school.getView(), "来嘛！告诉小鹿你的学校，更多校友等你来玩"));
            // The page loads no rows even though a post exists in the store.
            assertTrue(FeedSeed.adapter(school).getData().isEmpty());
            FeedSeed.text(school.getView(), "去提交").performClick();
            // TestApp.started is given the activity class the tap is expected to open.
            TestApp.started(main, DepartmentsActivity.class);
        } finally {
            synchronized (server.store()) {
                server.store().posts.remove(post);
            }
        }
    }
}
