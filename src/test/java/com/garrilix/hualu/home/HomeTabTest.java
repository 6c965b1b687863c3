/*
 * Drives the home tab of MainActivity against one BackendServer that is started before the class
 * and stopped after it, and every screen is closed after each test. Each test signs in its own
 * phone number, so the tests do not share user data in that one backend. homeTab is the common way
 * in: it clicks the tab, polls until the fragment tagged "f0" has a view with a binding, and waits
 * for eight quick-entry rows. The tests then check the loaded content, the screen each entry leads
 * to, and how the schedule entry picks between two screens from what the backend holds.
 */
package com.garrilix.hualu.home;

import android.content.Intent;
import android.widget.TextView;

import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.databinding.FragmentHomeBinding;
import com.garrilix.hualu.home.activity.ActionActivity;
import com.garrilix.hualu.home.activity.CartoonListActivity;
import com.garrilix.hualu.home.activity.CreateClassScheduleActivity;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity3;
import com.garrilix.hualu.home.activity.MallActivity;
import com.garrilix.hualu.home.activity.MyClassScheduleActivity;
import com.garrilix.hualu.home.activity.TeachActivity;
import com.garrilix.hualu.mycenter.activity.NotepadListActivity;
import com.garrilix.hualu.util.WebUrlUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: banner, notices, news, the quick entries and the schedule entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Shared by every test in the class, so the tests stay apart through distinct signed-in users,
     * not through a fresh server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @After
    public void closeScreens() {
        // Closing the screens after each test keeps activities started by one test from answering
        // the started() checks of the next.
        TestApp.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Opens MainActivity on tab 0 and waits until the home page has loaded its entries. */
    private static FragmentHomeBinding homeTab(MainActivity main) {
        main.findViewById(R.id.tab_peripher).performClick();
        // The binding is captured in a one-element array because the lambda given to idleUntil can
        // only write through an effectively final holder.
        FragmentHomeBinding[] home = new FragmentHomeBinding[1];
        TestApp.idleUntil(() -> {
            // On early polls the fragment may not exist yet or may not have made its view; both
            // cases give null, and the poll goes on.
            androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag("f0");
            home[0] = f == null || f.getView() == null ? null : TestApp.binding(f.getView(), FragmentHomeBinding.class);
            return home[0] != null;
        });
        // Waiting for all eight rows lets callers index rows 0 to 7 without racing the adapter.
        Home.rows(home[0].recyclerView, 8);
        return home[0];
    }

    @Test
    public void homeShowsBannersNoticesNewsAndEightEntries() throws Exception {
        TestApp.signIn(server, "13970000001", true);
        MainActivity main = TestApp.open(MainActivity.class);
        FragmentHomeBinding home = homeTab(main);
        // The banner fills asynchronously, so the test waits for all three entries before it reads
        // the first one's name.
        TestApp.idleUntil(() -> home.banner.getData().size() == 3);
        assertEquals("新学期课程表上线", ((com.garrilix.hualu.home.model.HomeBannerModel) home.banner.getData().get(0)).bannerName);
        // The switcher shows one notice at a time, so the test waits until the current view holds
        // the expected text.
        TestApp.idleUntil(() -> "校园超市营业时间调整为全天".contentEquals(((TextView) home.switcherView.getCurrentView()).getText()));
        // two college news make one page of the news pager; the story and study lists are filled
        TestApp.idleUntil(() -> home.informationBanner.getData().size() == 1);
        assertTrue(home.cartoonRecyclerView.getAdapter().getItemCount() > 0);
        assertTrue(home.studyRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(8, home.recyclerView.getAdapter().getItemCount());
        // each entry's icon goes with its label: 课程表 shows the schedule icon
        TextView schedule = Home.row(home.recyclerView, 0).findViewById(R.id.text);
        assertEquals("课程表", schedule.getText().toString());
        // Index 1 of getCompoundDrawables is the top slot, so the icon sits above the label; the
        // shadow reports the resource it was made from.
        assertEquals(R.mipmap.shouye_icon_kechengbiao, shadowOf(schedule.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void eachQuickEntryOpensItsScreen() throws Exception {
        TestApp.signIn(server, "13970000002", true);
        MainActivity main = TestApp.open(MainActivity.class);
        FragmentHomeBinding home = homeTab(main);
        // Slot 0 is null because the first entry, the schedule, opens one of two screens depending
        // on backend state and has its own test; the loop starts at 1.
        Class<?>[] screens = {null, NotepadListActivity.class, HiddenLabelWebViewActivity.class, TeachActivity.class,
                CartoonListActivity.class, MallActivity.class, BaseStatusWebViewActivity.class, ActionActivity.class};
        for (int i = 1; i < screens.length; i++) {
            Home.tap(home.recyclerView, i);
            @SuppressWarnings("unchecked")
            Intent opened = TestApp.started(main, (Class<? extends android.app.Activity>) screens[i]);
            // Entry 6 opens the generic status web screen, so its url extra is also checked: the
            // sign page with app=1 and a token parameter.
            if (i == 6) {
                assertTrue(opened.getStringExtra("url").startsWith(WebUrlUtil.getSignHtml() + "?app=1&token="));
            }
        }
        // a story opens the comic reader and is kept in the reading history
        Home.tap(home.cartoonRecyclerView, 0);
        Intent reader = TestApp.started(main, HiddenLabelWebViewActivity3.class);
        String url = reader.getStringExtra("url");
        // The history record appears in the backend after the reader opens, so the test polls,
        // reading the store under its lock as every store access in these tests does.
        TestApp.idleUntil(() -> {
            synchronized (server.store()) {
                return server.store().comicLogs.first(r -> url.equals(J.s(r, "url"))) != null;
            }
        });
    }

    @Test
    public void scheduleEntryOpensTheScheduleOrCreatesOneWhenThereIsNone() throws Exception {
        int uid = TestApp.signIn(server, "13970000003", true);
        MainActivity main = TestApp.open(MainActivity.class);
        FragmentHomeBinding home = homeTab(main);
        // no schedule yet: the backend answers 6000000 and the create screen opens
        Home.tap(home.recyclerView, 0);
        TestApp.started(main, CreateClassScheduleActivity.class);

        // Home.schedule gives this user a schedule named 大三上 with template 2; its returned id and
        // that 2 are what the second tap must pass to MyClassScheduleActivity.
        int form = Home.schedule(server, uid, "大三上", 2);
        Home.tap(home.recyclerView, 0);
        Intent opened = TestApp.started(main, MyClassScheduleActivity.class);
        assertEquals(form, opened.getIntExtra(MyClassScheduleActivity.CLASS_FORM_ID, 0));
        assertEquals(2, opened.getIntExtra(MyClassScheduleActivity.TEMPLATE_TYPE, 0));
    }
}
