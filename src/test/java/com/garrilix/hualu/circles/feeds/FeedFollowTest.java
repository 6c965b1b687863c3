/*
 * Checks the follow page, which is page 1 of the circles fragment, and the pick-users popup
 * against one backend shared by the class. Follow links are seeded directly in the store as
 * follower-then-followed pairs, the viewer is seeded after the authors, and the feed adapter is
 * polled until its rows arrive. A feed row is either a post wrapper or a recommend row (type 3 in
 * the last test) that carries its own nested RecyclerView of users. That nested list can only be
 * looked up once its outer row is bound, so the tests scroll and wait before reaching it.
 */
package com.garrilix.hualu.circles.feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.model.AttentionRecommendUserModel;
import com.garrilix.hualu.circles.model.MultiOurSchoolDynamicModel;
import com.garrilix.hualu.circles.model.RecommendUserModel;
import com.garrilix.hualu.view.CustomRecommendUserDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow page: the posts of the users one follows, and the recommended users with their follow button. */
@RunWith(RobolectricTestRunner.class)
public class FeedFollowTest {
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
    public void theFollowPageShowsFollowedUsersPostsAndFollowsARecommendedUser() throws Exception {
        int followed = FeedSeed.user(server, "13933300001", "小明", 2);
        int other = FeedSeed.user(server, "13933300002", "小芳", 2);
        FeedSeed.post(server, followed, 1, "关注的人发的");
        FeedSeed.post(server, other, 1, "没关注的人发的");
        int me = FeedSeed.user(server, "13933300003", "小红", 2);
        synchronized (server.store()) {
            // This link is directional: the viewer follows the author and not the reverse, as the
            // has checks further down read it.
            server.store().follows.addLink(me, followed);
        }
        MainActivity main = FeedSeed.circlesTab();
        Fragment follow = FeedSeed.page(main.getSupportFragmentManager().findFragmentByTag("f1"), 1);
        BaseQuickAdapter<MultiOurSchoolDynamicModel, ?> feed = FeedSeed.adapter(follow);
        // Two rows: the followed author's post, then a recommend row; the unfollowed author's post
        // does not appear.
        TestApp.idleUntil(() -> feed.getData().size() == 2);
        assertEquals("关注的人发的", feed.getData().get(0).dynamicsModel.newsContent);
        List<RecommendUserModel> recommended = feed.getData().get(1).recommendUserModelList;
        assertEquals(1, recommended.size());
        // The only user recommended is the unfollowed author.
        assertEquals(other, recommended.get(0).id);

        RecyclerView users = (RecyclerView) feed.getViewByPosition(1, R.id.recyclerView);
        BaseQuickAdapter<?, ?> userAdapter = (BaseQuickAdapter<?, ?>) users.getAdapter();
        // Adapter positions count header views, so the first user row sits at the header count,
        // not at 0.
        View row = users.findViewHolderForAdapterPosition(userAdapter.getHeaderLayoutCount()).itemView;
        row.findViewById(R.id.addAttention).performClick();
        // recommended is the list the feed row itself holds, so a successful follow shows up as
        // friendEachOther turning 1 on that model.
        TestApp.idleUntil(() -> recommended.get(0).friendEachOther == 1);
        assertTrue(server.store().follows.has(me, other));
        // Following is one way: the recommended user does not follow back.
        assertFalse(server.store().follows.has(other, me));

        // a tap on the recommended row itself, outside its users, opens nothing
        RecyclerView posts = follow.getView().findViewById(R.id.recyclerView);
        // Drops the activities started so far, so that only a start caused by the next tap would
        // be seen.
        shadowOf(main).clearNextStartedActivities();
        // The header offset plus one is the recommend row itself.
        posts.findViewHolderForAdapterPosition(feed.getHeaderLayoutCount() + 1).itemView.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The pick-users popup shows a man's and a woman's row with the avatar placeholder and icon of their sex. */
    @Test
    public void thePickUsersPopupShowsEachUsersSex() throws Exception {
        // The popup's users are built locally; only the viewer is stored.
        FeedSeed.user(server, "13933300021", "小红", 2);
        MainActivity main = FeedSeed.circlesTab();
        List<AttentionRecommendUserModel> users = new ArrayList<>();
        for (boolean sex : new boolean[]{true, false}) {
            AttentionRecommendUserModel user = new AttentionRecommendUserModel();
            user.userName = sex ? "男生" : "女生";
            // An empty headImg leaves the placeholder of the user's sex as the avatar drawable.
            user.headImg = "";
            user.sex = sex;
            users.add(user);
        }
        // setData returns the dialog, so it can be chained before show.
        CustomRecommendUserDialog popup = new CustomRecommendUserDialog(main).setData(users);
        popup.show();
        RecyclerView list = popup.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getChildCount() == 2);
        // One pair per user, in the order they were added (male, then female): the avatar
        // placeholder, then the icon drawn at the right of the name.
        int[][] icons = {{R.mipmap.quexing_icon_nan, R.mipmap.faxian_shipin_icon_nan},
                {R.mipmap.quexing_icon_nv, R.mipmap.faxian_shipin_icon_nv}};
        for (int i = 0; i < 2; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            ImageView head = row.findViewById(R.id.headImg);
            TestApp.idleUntil(() -> head.getDrawable() != null);
            assertEquals(icons[i][0], shadowOf(head.getDrawable()).getCreatedFromResId());
            TextView name = row.findViewById(R.id.name);
            // Index 2 of getCompoundDrawables is the right-hand drawable.
            assertEquals(icons[i][1], shadowOf(name.getCompoundDrawables()[2]).getCreatedFromResId());
        }
    }

    /** 换一批 on the recommended row at the end of a short feed (4 posts) replaces that row in place. */
    @Test
    public void anotherBatchReplacesTheRecommendedRowAtTheEndOfAShortFeed() throws Exception {
        int followed = FeedSeed.user(server, "13933300011", "小刚", 2);
        FeedSeed.user(server, "13933300012", "小丽", 2);
        // With four posts, the recommend row comes after all of them, at index 4.
        for (int i = 1; i <= 4; i++) {
            FeedSeed.post(server, followed, 1, "第" + i + "条");
        }
        int me = FeedSeed.user(server, "13933300013", "小红", 2);
        synchronized (server.store()) {
            server.store().follows.addLink(me, followed);
        }
        MainActivity main = FeedSeed.circlesTab();
        Fragment follow = FeedSeed.page(main.getSupportFragmentManager().findFragmentByTag("f1"), 1);
        BaseQuickAdapter<MultiOurSchoolDynamicModel, ?> feed = FeedSeed.adapter(follow);
        TestApp.idleUntil(() -> feed.getData().size() == 5);
        // Held so the row can be compared by identity once the batch is swapped.
        MultiOurSchoolDynamicModel row = feed.getData().get(4);
        assertEquals(3, row.type);

        ((RecyclerView) follow.getView().findViewById(R.id.recyclerView)).scrollToPosition(4);
        // The scroll comes first because the nested list can only be found once row 4 is bound.
        TestApp.idleUntil(() -> feed.getViewByPosition(4, R.id.recyclerView) != null);
        RecyclerView users = (RecyclerView) feed.getViewByPosition(4, R.id.recyclerView);
        // 换一批 sits at the end of the nested users list, so that list is scrolled to its last item
        // before the text is searched for.
        users.scrollToPosition(users.getAdapter().getItemCount() - 1);
        TestApp.idleUntil(() -> FeedSeed.text(users, "换一批") != null);
        ((View) FeedSeed.text(users, "换一批").getParent()).performClick();
        // A new row object replaces the old one at the same index.
        TestApp.idleUntil(() -> feed.getData().get(4) != row);
        assertEquals(5, feed.getData().size());
        assertEquals(3, feed.getData().get(4).type);
        // The posts above are untouched: the oldest post, 第1条, still sits just above the new row.
        assertEquals("第1条", feed.getData().get(3).dynamicsModel.newsContent);
    }
}
