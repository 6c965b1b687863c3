/*
 * These tests cover the badge wall, where badges are received and worn, and the badge ranking.
 * Each test seeds ownership links or likes into the store under its monitor, builds the screen
 * with Robolectric, and checks both the counts shown and the showFlag values stored on the links.
 * rowOf climbs from any view to its list row and is also used by the other my-center tests.
 */
package com.garrilix.hualu.mycenter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.mycenter.activity.BadgeListActivity;
import com.garrilix.hualu.mycenter.activity.BadgeRankActivity;
import com.garrilix.hualu.view.CustomBadgeDialog;
import com.garrilix.hualu.view.EquippedBadgeDialog;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Badge wall (receive, wear) and the badge ranking. */
@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    /**
     * One server for the class, started before the first test and stopped after the last.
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

    /**
     * Links each given badge to the user as owned but not worn (showFlag false); with no badge ids
     * it adds nothing.
     */
    private static void own(int uid, int... badges) {
        synchronized (server.store()) {
            for (int badge : badges) {
                server.store().userBadges.addLink(uid, badge, "showFlag", false);
            }
        }
    }

    /** The list row (RecyclerView child) that holds this view. */
    static View rowOf(View view) {
        // The view must sit inside a RecyclerView item, since the climb stops only at a view whose
        // parent is the RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void badgesWhoseTasksAreDoneAreReceived() throws Exception {
        int me = CenterTests.signInStudent(server, "13914000001");
        // ten likes complete 点赞达人's task
        synchronized (server.store()) {
            for (int post = 1; post <= 10; post++) {
                server.store().postLikes.addLink(me, post);
            }
        }
        BadgeListActivity activity = Robolectric.buildActivity(BadgeListActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.count);
        // The count reads received badges over a total of 6, so "0/6" means nothing is received
        // yet.
        TestApp.idleUntil(() -> "0/6".contentEquals(count.getText()));
        TestApp.idleUntil(() -> TestApp.findText(activity, "初来乍到") != null);
        View cell = rowOf(TestApp.findText(activity, "初来乍到"));
        View receive = cell.findViewById(R.id.receiveButton);
        assertEquals(View.VISIBLE, receive.getVisibility());
        // A badge whose task is not done shows no receive button.
        assertEquals(View.GONE, rowOf(TestApp.findText(activity, "第一次发声")).findViewById(R.id.receiveButton).getVisibility());

        TestApp.later();
        receive.performClick();
        TestApp.idleUntil(() -> "1/6".contentEquals(count.getText()));
        // Receiving 初来乍到 stores the link for badge 1 on the server.
        assertTrue(server.store().userBadges.has(me, 1));
        TestApp.idleUntil(() -> rowOf(TestApp.findText(activity, "初来乍到")).findViewById(R.id.receiveButton).getVisibility() == View.GONE);

        // a second badge in the same visit counts on
        TestApp.later();
        rowOf(TestApp.findText(activity, "点赞达人")).findViewById(R.id.receiveButton).performClick();
        TestApp.idleUntil(() -> "2/6".contentEquals(count.getText()));
    }

    @Test
    public void ownedBadgesAreWornFromTheBottomSheet() throws Exception {
        int me = CenterTests.signInStudent(server, "13914000002");
        own(me, 1, 2, 3);
        BadgeListActivity activity = Robolectric.buildActivity(BadgeListActivity.class).setup().get();
        TestApp.idleUntil(() -> TestApp.findText(activity, "初来乍到") != null);
        ViewGroup worn = activity.findViewById(R.id.badgeLayout);
        // Badges seeded by own() start unworn, so the worn strip is empty.
        assertEquals(0, worn.getChildCount());

        activity.findViewById(R.id.bottom).performClick();
        EquippedBadgeDialog dialog = CenterTests.shown(activity, EquippedBadgeDialog.class);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The sheet lists all three owned badges.
        TestApp.idleUntil(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        list.getChildAt(2).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        // Tapping the first and third rows and confirming wears two badges.
        TestApp.idleUntil(() -> worn.getChildCount() == 2);
        // Badges 1 and 3 are now flagged as worn and badge 2 is not, so the sheet rows follow
        // badge ids 1, 2, 3.
        JsonObject first = server.store().userBadges.link(me, 1);
        assertTrue(first.get("showFlag").getAsBoolean());
        assertTrue(server.store().userBadges.link(me, 3).get("showFlag").getAsBoolean());
        assertEquals(false, server.store().userBadges.link(me, 2).get("showFlag").getAsBoolean());
    }

    @Test
    public void theRankingShowsMyPlaceAndAnotherUsersBadges() throws Exception {
        // The other user signs in first with three badges; signing in as the student last makes
        // the session theirs, with two badges, which ranks them second.
        int other = TestApp.signIn(server, "13914000003", true);
        own(other, 1, 2, 3);
        int me = CenterTests.signInStudent(server, "13914000004");
        own(me, 1, 2);
        BadgeListActivity wall = Robolectric.buildActivity(BadgeListActivity.class).setup().get();
        wall.findViewById(R.id.mboundView2).performClick();
        // The ranking screen is built from the intent the wall's tap started.
        Intent next = TestApp.started(wall, BadgeRankActivity.class);

        BadgeRankActivity rank = Robolectric.buildActivity(BadgeRankActivity.class, next).setup().get();
        TextView mine = rank.findViewById(R.id.rank);
        TestApp.idleUntil(() -> "我当前的排名：2".contentEquals(mine.getText()));
        assertEquals("累计获得2枚徽章", ((TextView) rank.findViewById(R.id.rankCount)).getText().toString());

        RecyclerView list = rank.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> list.getChildCount() > 0);
        View top = list.getChildAt(0);
        // The top row belongs to the other user, who holds the most badges.
        assertEquals("花路用户0003", ((TextView) top.findViewById(R.id.user_name)).getText().toString());
        TestApp.later();
        top.performClick();
        // Tapping a ranking row opens a dialog with that user's badges, one of them 点赞达人.
        CustomBadgeDialog dialog = CenterTests.shown(rank, CustomBadgeDialog.class);
        TestApp.idleUntil(() -> TestApp.findText(rank, "点赞达人") != null);
        assertTrue(dialog.isShown());
    }
}
