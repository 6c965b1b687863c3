/*
 * Drives the actions on the first row of the our-school feed against one BackendServer that the
 * whole class shares. Each test seeds its users and a post through FeedSeed, then opens the main
 * screen on the circles tab. schoolPage then waits until the seeded post is row 0 and its views
 * are bound. Clicks go through tap, and each check first waits on the server's store and then
 * reads row 0's model through first. The tests share one store, so each one seeds users under its
 * own phone numbers.
 */
package com.garrilix.hualu.circles.feeds;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.MultiCircleModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The actions on a feed row (the our-school page): like and unlike, favourite, delete, share, open. */
@RunWith(RobolectricTestRunner.class)
public class FeedRowTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The our-school page of a new main screen, once its first row is the post with this id. */
    private static Fragment schoolPage(MainActivity main, int post) {
        // Tag "f1" is the circles page of the main pager, the one circlesTab waits for. Page 0 of
        // it is discover, and page 0 of discover is the our-school list.
        Fragment discover = FeedSeed.page(main.getSupportFragmentManager().findFragmentByTag("f1"), 0);
        Fragment school = FeedSeed.page(discover, 0);
        BaseQuickAdapter<MultiOurSchoolDynamicModel, ?> rows = FeedSeed.adapter(school);
        // Every tap reads views of row 0 by position, so the wait also needs the like icon bound,
        // because getViewByPosition gives null for a row not yet bound.
        TestApp.idleUntil(() -> !rows.getData().isEmpty() && rows.getData().get(0).dynamicsModel.id == post
                && rows.getViewByPosition(0, R.id.likeImg) != null);
        return school;
    }

    /**
     * Reads row 0 each time it is called, so asserts see whatever model the adapter holds after a
     * click has been handled.
     */
    private static FriendDynamicsModel first(Fragment school) {
        return FeedSeed.<MultiOurSchoolDynamicModel>adapter(school).getData().get(0).dynamicsModel;
    }

    /** Clicks the view with this id in the first row. */
    private static void tap(Fragment school, int id) {
        TestApp.later();
        // The view is looked up at tap time rather than kept, since the adapter can rebind row 0
        // after an update.
        FeedSeed.adapter(school).getViewByPosition(0, id).performClick();
    }

    @Test
    public void likeThenUnlikeInTurn() throws Exception {
        int author = FeedSeed.user(server, "13955500001", "小明", 2);
        int post = FeedSeed.post(server, author, 1, "点个赞吧");
        int me = FeedSeed.user(server, "13955500002", "小红", 2);
        // The viewer is seeded after the author, so the like is expected to be credited to the
        // viewer's id.
        Fragment school = schoolPage(FeedSeed.circlesTab(), post);

        tap(school, R.id.likeImg);
        // The request is asynchronous: the test waits for the store to record the like before
        // reading the row's model.
        TestApp.idleUntil(() -> server.store().postLikes.has(me, post));
        assertTrue(first(school).currentUserIsLike);
        assertEquals(1, first(school).likeNum);
        assertEquals("1", ((TextView) FeedSeed.adapter(school).getViewByPosition(0, R.id.likeNum)).getText().toString());

        // The count view toggles too: with currentUserIsLike true, this second tap unlikes,
        // bringing likeNum from 1 back to 0.
        tap(school, R.id.likeNum);
        TestApp.idleUntil(() -> !server.store().postLikes.has(me, post));
        assertFalse(first(school).currentUserIsLike);
        assertEquals(0, first(school).likeNum);
    }

    @Test
    public void theRowMenuFavouritesAnotherUsersPost() throws Exception {
        int author = FeedSeed.user(server, "13955500011", "小明", 2);
        int post = FeedSeed.post(server, author, 1, "值得收藏");
        int me = FeedSeed.user(server, "13955500012", "小红", 2);
        Fragment school = schoolPage(FeedSeed.circlesTab(), post);

        tap(school, R.id.menu);
        Dialog menu = ShadowDialog.getLatestDialog();
        // On another user's post the menu's entry reads as a report, while the favourite layout
        // sits in the same dialog.
        assertEquals("举报", ((TextView) menu.findViewById(R.id.tvReport)).getText().toString());
        menu.findViewById(R.id.collectionLayout).performClick();
        TestApp.idleUntil(() -> server.store().postFavorites.has(me, post));
        // The store changes first, then the row's collection flag, so each is awaited on its own.
        TestApp.idleUntil(() -> first(school).collection);
    }

    @Test
    public void theRowMenuDeletesTheOwnPost() throws Exception {
        int me = FeedSeed.user(server, "13955500021", "小红", 2);
        // The sixteen earlier posts give the grids enough cards that reaching the last card needs
        // a scroll.
        for (int i = 1; i <= 16; i++) {
            FeedSeed.post(server, me, 1, "留着第" + i + "条");
        }
        // Seeded last, so schoolPage waits for this one, not the sixteen above, to head the list.
        int post = FeedSeed.post(server, me, 1, "发错了，删掉");
        MainActivity main = FeedSeed.circlesTab();
        Fragment school = schoolPage(main, post);
        // the recommended and selected grids, scrolled down to their last card
        Fragment discover = FeedSeed.page(main.getSupportFragmentManager().findFragmentByTag("f1"), 0);
        List<Fragment> grids = Arrays.asList(FeedSeed.page(discover, 1), FeedSeed.page(discover, 2));
        List<String> last = new ArrayList<>();
        for (Fragment grid : grids) {
            BaseQuickAdapter<MultiCircleModel, ?> cards = FeedSeed.adapter(grid);
            TestApp.idleUntil(() -> cards.getData().stream().anyMatch(c -> c.dynamicsModel.id == post));
            // The last card's text is taken before the delete so it can be looked for again
            // afterwards.
            String end = cards.getData().get(cards.getData().size() - 1).dynamicsModel.newsContent;
            ((RecyclerView) grid.getView().findViewById(R.id.recyclerView)).scrollToPosition(cards.getItemCount() - 1);
            TestApp.idleUntil(() -> FeedSeed.text(grid.getView(), end) != null);
            last.add(end);
        }

        tap(school, R.id.menu);
        Dialog menu = ShadowDialog.getLatestDialog();
        // On one's own post the same entry reads as delete, and ll_report then deletes instead of
        // reporting.
        assertEquals("删除此动态", ((TextView) menu.findViewById(R.id.tvReport)).getText().toString());
        menu.findViewById(R.id.ll_report).performClick();
        TestApp.idleUntil(() -> TestApp.findText(main, "确定删除") != null);
        TestApp.findText(main, "确定删除").performClick();
        // posts.get gives null once the row is gone from the store.
        TestApp.idleUntil(() -> server.store().posts.get(post) == null);
        TestApp.idleUntil(() -> FeedSeed.<MultiOurSchoolDynamicModel>adapter(school).getData().stream()
                .noneMatch(r -> r.dynamicsModel.id == post));
        // the post goes from the grids too, and the cards scrolled to stay in view
        for (int i = 0; i < grids.size(); i++) {
            Fragment grid = grids.get(i);
            TestApp.idleUntil(() -> FeedSeed.<MultiCircleModel>adapter(grid).getData().stream()
                    .noneMatch(c -> c.dynamicsModel.id == post));
            // The text is also the failure message. The grid must still show its former last card
            // after losing one card.
            assertNotNull(last.get(i), FeedSeed.text(grid.getView(), last.get(i)));
        }
    }

    @Test
    public void sharingIsNotAvailableAndIsNotCountedAsShared() throws Exception {
        int author = FeedSeed.user(server, "13955500031", "小明", 2);
        int post = FeedSeed.post(server, author, 1, "分享给朋友");
        FeedSeed.user(server, "13955500032", "小红", 2);
        Fragment school = schoolPage(FeedSeed.circlesTab(), post);

        tap(school, R.id.shareImg);
        Dialog share = ShadowDialog.getLatestDialog();
        // The button is looked up by its id wechant as the layout names it.
        share.findViewById(R.id.wechant).performClick();
        TestApp.later();
        assertFalse(share.isShowing());
        // After pending work runs, the sheet must be closed and the store must list no share of
        // the post.
        assertTrue(server.store().shares.to(post).isEmpty());
    }

    @Test
    public void aRowOpensThePostAndItsAuthorsHome() throws Exception {
        int author = FeedSeed.user(server, "13955500041", "小明", 2);
        int post = FeedSeed.post(server, author, 2, "点开看看");
        FeedSeed.user(server, "13955500042", "小红", 2);
        MainActivity main = FeedSeed.circlesTab();
        Fragment school = schoolPage(main, post);

        TestApp.later();
        RecyclerView list = school.getView().findViewById(R.id.recyclerView);
        // Header views come before data rows in the adapter, so position getHeaderLayoutCount is
        // the first post row.
        list.findViewHolderForAdapterPosition(FeedSeed.adapter(school).getHeaderLayoutCount()).itemView.performClick();
        // getIntExtra defaults to 0, so a missing id fails this check.
        assertEquals(post, TestApp.started(main, CirclesDetailActivity.class).getIntExtra("id", 0));
        tap(school, R.id.headImg);
        Intent home = TestApp.started(main, UserHomeActivity.class);
        // Tapping the avatar must start the user home screen with the author's id, not the
        // viewer's.
        assertEquals(author, home.getIntExtra("id", 0));
    }
}
