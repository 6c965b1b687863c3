/*
 * Checks the vertical video pager under Robolectric against a backend shared by the class. The
 * checks cover which posts it lists, which page the tapped video lands on, and which page holds
 * the one player view. A test adds video posts straight into the store with chosen createTime
 * values. It then opens ListVideoActivity with a source_type and the tapped post's id, while the
 * shadow media player treats any source as a one-second clip. page() maps an adapter position to
 * an item view through the pager's inner RecyclerView. playsIn() then walks up from the player to
 * see whether that page contains it.
 */
package com.garrilix.hualu.circles.posts;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.video.ListVideoActivity;
import com.garrilix.hualu.video.widget.videoview.IjkVideoView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The video pager: the tapped video first, then the other videos of its list, the player on the shown page. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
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
     * Adds a video post at the given time under the store's lock and returns the new id. The video
     * link is built from the text, so each post gets its own source.
     */
    private static int video(int uid, String text, long time) {
        synchronized (server.store()) {
            return server.store().posts.add(PostDetailTest.o("uid", uid, "schoolId", 1, "contentType", 3,
                    "newsContent", text, "videoLink", PostDetailTest.image(server, text + ".mp4"),
                    "createTime", time)).get("id").getAsInt();
        }
    }

    private static View page(ListVideoActivity activity, int position) {
        // The first child of a ViewPager2 is the RecyclerView that holds its pages; a position
        // that is not laid out yet gives a null holder, and so a null view.
        RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.viewPager)).getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static boolean playsIn(ListVideoActivity activity, int position) {
        // A missing page or a missing player makes this return false: a null page never equals a
        // view, and a null player ends the loop before it starts.
        View page = page(activity, position);
        IjkVideoView player = TestApp.find(activity, IjkVideoView.class);
        // The walk stops when a parent is no longer a View, at the root of the view tree.
        for (View v = player; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v == page) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void thePagerStartsAtTheTappedVideoAndThePlayerFollowsThePage() throws Exception {
        int author = PostDetailTest.student(server, "13960000001", "拍视频的");
        long now = System.currentTimeMillis();
        // The posts are one second apart, and the tapped one is the middle post; the pager must
        // open on it and show the newest, 晚霞, on the next page.
        video(author, "早操", now - 3000);
        int tapped = video(author, "午饭", now - 2000);
        int newest = video(author, "晚霞", now - 1000);
        int me = PostDetailTest.student(server, "13960000002", "看视频的");

        // the platform player under Robolectric plays any source as a one-second clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ListVideoActivity videos = Robolectric.buildActivity(ListVideoActivity.class, new Intent()
                .putExtra("source_type", 3).putExtra("dynamicsId", tapped)).setup().get();
        ViewPager2 pager = videos.findViewById(R.id.viewPager);
        // The first assertions need three pages, page 0 laid out and a player created, so the wait
        // covers all three.
        TestApp.idleUntil(() -> pager.getAdapter().getItemCount() == 3 && page(videos, 0) != null
                && TestApp.find(videos, IjkVideoView.class) != null);
        assertEquals("午饭", ((TextView) page(videos, 0).findViewById(R.id.content)).getText().toString());
        assertTrue(playsIn(videos, 0));

        // Passing false jumps to the page without smooth scrolling, and the wait then needs the
        // player to move into page 1.
        pager.setCurrentItem(1, false);
        TestApp.idleUntil(() -> page(videos, 1) != null && playsIn(videos, 1));
        assertEquals("晚霞", ((TextView) page(videos, 1).findViewById(R.id.content)).getText().toString());
        page(videos, 1).findViewById(R.id.like_img).performClick();
        // The like is stored for me, the account made last, on the newest post, and the count on
        // that page then reads 1.
        TestApp.idleUntil(() -> server.store().postLikes.has(me, newest));
        TestApp.idleUntil(() -> "1".contentEquals(((TextView) page(videos, 1).findViewById(R.id.likeNum)).getText()));
    }

    /**
     * A video deleted on a screen opened over the pager (which tells the lists on the bus) leaves
     * the pager; nothing plays behind that screen, and back on the pager the page shown plays.
     */
    @Test
    public void aVideoDeletedOnAnotherScreenLeavesThePager() throws Exception {
        int me = PostDetailTest.student(server, "13960000003", "删视频的");
        long now = System.currentTimeMillis();
        video(me, "晨跑", now - 3000);
        int tapped = video(me, "社团", now - 2000);
        int deleted = video(me, "夜宵", now - 1000);
        // Whatever the outcome, the finally block removes every post by this account, so no later
        // test in the class finds these videos.
        try {
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            // opened from my own home page: only my videos
            ActivityController<ListVideoActivity> controller = Robolectric.buildActivity(ListVideoActivity.class,
                    new Intent().putExtra("source_type", 2).putExtra("dynamicsId", tapped)).setup();
            ListVideoActivity videos = controller.get();
            ViewPager2 pager = videos.findViewById(R.id.viewPager);
            TestApp.idleUntil(() -> pager.getAdapter().getItemCount() == 3 && page(videos, 0) != null
                    && TestApp.find(videos, IjkVideoView.class) != null);
            pager.setCurrentItem(1, false);
            TestApp.idleUntil(() -> page(videos, 1) != null && playsIn(videos, 1));
            assertEquals("夜宵", ((TextView) page(videos, 1).findViewById(R.id.content)).getText().toString());
            IjkVideoView player = TestApp.find(videos, IjkVideoView.class);

            // The pager is paused and stopped first, as when another screen covers it, before the
            // store deletion and the bus event.
            controller.pause().stop();
            synchronized (server.store()) {
                server.store().posts.remove(deleted);
            }
            RxBusDetailModel model = new RxBusDetailModel();
            model.typeEnum = TypeEnum.DYNAMIC_DELETE;
            model.id = deleted;
            model.uid = me;
            // The event carries the type DYNAMIC_DELETE, the post id and the owner's id, and it is
            // posted on the CIRCLES_DYNAMIC channel the lists listen on.
            RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
            // The count is checked right after posting with no idling, so the pager drops the page
            // during the post call itself: 3 pages become 2.
            assertEquals(2, pager.getAdapter().getItemCount());
            TestApp.later();
            // After the main looper has run, the player must still be stopped while the pager is
            // in the background.
            assertFalse(player.isPlaying());

            // After restart and resume, position 1 holds 晨跑, the video that followed the deleted
            // one, and the wait needs the player to play there.
            controller.restart().resume();
            TestApp.idleUntil(() -> page(videos, 1) != null && playsIn(videos, 1) && player.isPlaying());
            assertEquals("晨跑", ((TextView) page(videos, 1).findViewById(R.id.content)).getText().toString());
        } finally {
            synchronized (server.store()) {
                server.store().posts.removeIf(p -> p.get("uid").getAsInt() == me);
            }
        }
    }
}
