/*
 * Opens each people screen directly with Robolectric.buildActivity and the Intent extras it reads,
 * after seeding users and follow, profile-visit and post-view links into a backend shared by the
 * class. list and text read a screen's R.id.recyclerView adapter and a TextView. tapRow turns a
 * data position into an adapter position, scrolls to it and idles the looper so the row can be
 * clicked. Each test waits for the adapter to reach the seeded row count, then checks the summary
 * texts against the seeded numbers or, for the two pickers, the result code and the result Intent
 * left when the screen finishes.
 */
package com.garrilix.hualu.circles.feeds;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.CirclesFiltrateLabelActivity;
import com.garrilix.hualu.circles.activity.CirclesRemindListActivity;
import com.garrilix.hualu.circles.activity.DynamicVisitorsListActivity;
import com.garrilix.hualu.circles.activity.PersonalInfoPVListActivity;
import com.garrilix.hualu.circles.activity.PersonalVisitorsListActivity;
import com.garrilix.hualu.circles.model.AttentionListModel;
import com.garrilix.hualu.circles.model.CirclesTopicModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The people lists: fans and following, visitors of a profile and of a post, the remind picker, all labels. */
@RunWith(RobolectricTestRunner.class)
public class FeedPeopleTest {
    /**
     * Shared by all five tests; each test seeds its own users with distinct phone numbers.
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

    private static BaseQuickAdapter<?, ?> list(Activity activity) {
        // Every screen here keeps its rows in R.id.recyclerView with a BaseQuickAdapter.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the row at this position of the activity's list. */
    private static void tapRow(Activity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // The data position plus the header count gives the adapter position.
        int at = list(activity).getHeaderLayoutCount() + position;
        rows.scrollToPosition(at);
        // Scrolling only requests a layout; idling the main looper for 100 ms lets the row be
        // bound, so findViewHolderForAdapterPosition does not return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.findViewHolderForAdapterPosition(at).itemView.performClick();
    }

    @Test
    public void theFansListFollowsBackAndTheFollowingListCountsIt() throws Exception {
        int fan1 = FeedSeed.user(server, "13966600001", "粉丝一", 2);
        int fan2 = FeedSeed.user(server, "13966600002", "粉丝二", 2);
        int idol = FeedSeed.user(server, "13966600003", "偶像", 2);
        int me = FeedSeed.user(server, "13966600004", "小红", 2);
        synchronized (server.store()) {
            server.store().follows.addLink(fan1, me);
            server.store().follows.addLink(fan2, me);
            // Follow links run from follower to followed: two fans follow the viewer, who follows
            // one other user.
            server.store().follows.addLink(me, idol);
        }
        // TYPE_LIST 1 opens the fans list and 2, below, the following list, as the counts asserted
        // on each screen show.
        Activity fans = Robolectric.buildActivity(PersonalInfoPVListActivity.class,
                new Intent().putExtra(PersonalInfoPVListActivity.TYPE_LIST, 1)).setup().get();
        TestApp.idleUntil(() -> list(fans).getData().size() == 2);
        assertEquals("有2个粉丝", text(fans, R.id.pvCount));
        // newest fan first: follow fan2 back
        ((BaseQuickAdapter<?, ?>) list(fans)).getViewByPosition(0, R.id.shapeView).performClick();
        // The newest fan is listed first, so the click on row 0's button follows fan2 back, and
        // the wait holds until the store records that link.
        TestApp.idleUntil(() -> server.store().follows.has(me, fan2));

        Activity following = Robolectric.buildActivity(PersonalInfoPVListActivity.class,
                new Intent().putExtra(PersonalInfoPVListActivity.TYPE_LIST, 2)).setup().get();
        // Two users are followed now: the one followed from the start and fan2.
        TestApp.idleUntil(() -> list(following).getData().size() == 2);
        assertEquals("关注了2个用户", text(following, R.id.pvCount));
    }

    /** A man's and a woman's row each show the avatar placeholder and department icon of their sex. */
    @Test
    public void aFansRowShowsTheSexOfTheFan() throws Exception {
        int man = FeedSeed.user(server, "13966600041", "男粉丝", 2);
        int woman = FeedSeed.user(server, "13966600042", "女粉丝", 2);
        int me = FeedSeed.user(server, "13966600043", "小红", 2);
        synchronized (server.store()) {
            server.store().user(man).addProperty("sex", true);
            server.store().user(woman).addProperty("sex", false);
            for (int fan : new int[]{man, woman}) {
                // An empty headImg leaves the placeholder of the fan's sex as the avatar.
                server.store().user(fan).addProperty("headImg", "");
                server.store().follows.addLink(fan, me);
            }
        }
        Activity fans = Robolectric.buildActivity(PersonalInfoPVListActivity.class,
                new Intent().putExtra(PersonalInfoPVListActivity.TYPE_LIST, 1)).setup().get();
        TestApp.idleUntil(() -> list(fans).getData().size() == 2);
        for (int i = 0; i < 2; i++) {
            // Row order is not assumed; the name shown tells which fan a row belongs to.
            boolean male = "男粉丝".equals(((TextView) list(fans).getViewByPosition(i, R.id.name)).getText().toString());
            ImageView head = (ImageView) list(fans).getViewByPosition(i, R.id.headImg);
            TestApp.idleUntil(() -> head.getDrawable() != null);
            assertEquals(male ? R.mipmap.quexing_icon_nan : R.mipmap.quexing_icon_nv, shadowOf(head.getDrawable()).getCreatedFromResId());
            TextView department = (TextView) list(fans).getViewByPosition(i, R.id.department);
            // Index 0 of getCompoundDrawables is the left-hand drawable, the department's sex
            // icon.
            assertEquals(male ? R.mipmap.faxian_shipin_icon_nan : R.mipmap.faxian_shipin_icon_nv,
                    shadowOf(department.getCompoundDrawables()[0]).getCreatedFromResId());
        }
    }

    @Test
    public void theVisitorListsCountProfileAndPostVisitors() throws Exception {
        int a = FeedSeed.user(server, "13966600011", "访客甲", 2);
        int b = FeedSeed.user(server, "13966600012", "访客乙", 2);
        int me = FeedSeed.user(server, "13966600013", "小红", 2);
        int post = FeedSeed.post(server, me, 1, "有人看吗");
        synchronized (server.store()) {
            server.store().visits.addLink(a, me, "count", 2);
            server.store().visits.addLink(b, me, "count", 1);
            // addLink's extra pair sets a count: the profile has two visitors and three visits (2
            // + 1), and the post has one visitor with three views.
            server.store().postViews.addLink(a, post, "count", 3);
        }
        Activity visitors = Robolectric.buildActivity(PersonalVisitorsListActivity.class,
                new Intent().putExtra("uid", me)).setup().get();
        TestApp.idleUntil(() -> list(visitors).getData().size() == 2);
        assertEquals("2人访问过你", text(visitors, R.id.pvCount));
        assertEquals("被访问次数:3", text(visitors, R.id.visitorsCount));

        Activity postVisitors = Robolectric.buildActivity(DynamicVisitorsListActivity.class,
                new Intent().putExtra("dynamicId", post)).setup().get();
        TestApp.idleUntil(() -> list(postVisitors).getData().size() == 1);
        assertEquals("有1人查看过", text(postVisitors, R.id.pvUserCount));
        assertEquals("被查看次数:3", text(postVisitors, R.id.pvCount));
    }

    @Test
    public void theRemindListPicksAtMostFivePeople() throws Exception {
        List<Integer> fans = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            fans.add(FeedSeed.user(server, "1396660002" + i, "粉丝" + i, 2));
        }
        int me = FeedSeed.user(server, "13966600029", "小红", 2);
        synchronized (server.store()) {
            for (int fan : fans) {
                server.store().follows.addLink(fan, me);
            }
        }
        // An empty input_data list: no one is picked on entry.
        Intent intent = new Intent().putParcelableArrayListExtra("input_data", new ArrayList<AttentionListModel>());
        CirclesRemindListActivity remind = Robolectric.buildActivity(CirclesRemindListActivity.class, intent).setup().get();
        TestApp.idleUntil(() -> list(remind).getData().size() == 6);
        for (int i = 0; i < 6; i++) {
            // Six taps; the sixth is refused with the toast checked next.
            tapRow(remind, i);
        }
        assertEquals("最多只能@五个人", ShadowToast.getTextOfLatestToast());
        assertEquals("完成", text(remind, R.id.rightText));
        remind.findViewById(R.id.rightButton).performClick();
        // Confirming sets RESULT_OK and returns the whole list in output_data, with isSelect
        // marking the picks.
        assertEquals(Activity.RESULT_OK, shadowOf(remind).getResultCode());
        List<AttentionListModel> picked = new ArrayList<>();
        for (AttentionListModel m : shadowOf(remind).getResultIntent().<AttentionListModel>getParcelableArrayListExtra("output_data")) {
            if (m.isSelect) {
                picked.add(m);
            }
        }
        // Five are selected: the sixth tap changed nothing.
        assertEquals(5, picked.size());
        assertTrue(remind.isFinishing());
    }

    @Test
    public void theLabelPageListsAllLabelsAndReturnsThePickedOne() throws Exception {
        FeedSeed.user(server, "13966600031", "小红", 2);
        ArrayList<CirclesTopicModel> labels = new ArrayList<>();
        // The labels come in through the Intent, with 全部 at index 0.
        for (String title : new String[]{"全部", "学习", "美食", "运动"}) {
            CirclesTopicModel label = new CirclesTopicModel();
            label.setCircleLabelTitle(title);
            labels.add(label);
        }
        Activity page = Robolectric.buildActivity(CirclesFiltrateLabelActivity.class,
                new Intent().putParcelableArrayListExtra("labelList", labels).putExtra("selectPos", 0)).setup().get();
        for (String title : new String[]{"全部", "学习", "美食", "运动"}) {
            // Each label is shown with a # before its title.
            assertTrue(title, TestApp.findText(page, "#" + title) != null);
        }
        tapRow(page, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Tapping row 2 (美食) returns its index in selectPos and finishes the page.
        assertEquals(2, shadowOf(page).getResultIntent().getIntExtra("selectPos", -1));
        assertTrue(page.isFinishing());
    }
}
