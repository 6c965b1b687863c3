/*
 * Tests the news lists of TeachActivity, the three title-less web page activities, the
 * watch-record list, the JavaScript bridge of the two base web view activities, the title taken
 * from the user-sight page, and MapActivity's hand-off to the AMap app. A BackendServer is shared
 * by the class, each test signs in its own phone number, and each test's screens are closed after
 * it. Web behaviour is checked through Robolectric's WebView shadow: the last loaded URL, the last
 * evaluated JavaScript, and the WebViewClient, whose page callbacks the tests call directly in
 * place of a real page load.
 */
package com.garrilix.hualu.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.base.BaseWebViewActivity;
import com.garrilix.hualu.databinding.ActivityCloudClassRoomBinding;
import com.garrilix.hualu.databinding.ActivityTeachBinding;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity2;
import com.garrilix.hualu.home.activity.HiddenLabelWebViewActivity3;
import com.garrilix.hualu.home.activity.CloudClassRoomActivity;
import com.garrilix.hualu.home.activity.MapActivity;
import com.garrilix.hualu.home.activity.TeachActivity;
import com.garrilix.hualu.home.model.TravelDetailModel;
import com.garrilix.hualu.mycenter.activity.BadgeListActivity;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** News (高校快报), the title-less web pages, watch records and the map. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndPagesTest {
    /**
     * One backend for the whole class; tests stay apart by signing in distinct users.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @After
    public void closeScreens() {
        TestApp.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void newsOfATypeListAndOpenAsAWebPage() throws Exception {
        TestApp.signIn(server, "13973000001", true);
        TeachActivity teach = TestApp.open(TeachActivity.class);
        ActivityTeachBinding binding = TestApp.binding(teach.getWindow().getDecorView(), ActivityTeachBinding.class);
        // the first type (教育) has no news yet
        Home.shows(teach.getWindow().getDecorView(), "当前类型暂无数据");
        // Row 1 of the type list selects the second type, whose three news items then replace the
        // empty list.
        Home.tap(binding.hotRecyclerView, 1);
        Home.shows(binding.recyclerView, "教学资讯3");
        assertEquals(3, binding.recyclerView.getAdapter().getItemCount());
        Home.tap(binding.recyclerView, 0);
        Intent page = TestApp.started(teach, HiddenLabelWebViewActivity2.class);
        assertEquals("https://example.invalid/news/12", page.getStringExtra("url"));
    }

    @Test
    public void eachHiddenLabelPageLoadsItsAddress() throws Exception {
        TestApp.signIn(server, "13973000003", true);
        Class<?>[] pages = {HiddenLabelWebViewActivity.class, HiddenLabelWebViewActivity2.class, HiddenLabelWebViewActivity3.class};
        for (Class<?> type : pages) {
            // Each page gets an address built from its own class name, so a page that loaded some
            // other address would fail the equality.
            String url = "https://example.invalid/" + type.getSimpleName();
            @SuppressWarnings("unchecked")
            Activity page = TestApp.open((Class<? extends Activity>) type, new Intent().putExtra("url", url).putExtra("title", ""));
            WebView web = TestApp.find(page, WebView.class);
            // getLastLoadedUrl gives what the WebView was asked to load, so this checks that the
            // page loads its url extra as given.
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void watchRecordsListAndReopenTheirPage() throws Exception {
        int uid = TestApp.signIn(server, "13973000004", true);
        // Two records are seeded under the store lock; the mathematics course is 86,400,000 ms
        // (one day) older than the listening course, so it starts as the older record.
        synchronized (server.store()) {
            server.store().cloudClassLogs.add(J.o("uid", uid, "url", "https://example.invalid/news/3", "title", "高等数学（上）",
                    "img", "", "tag", "数学", "playcount", "1111", "createTime", J.now() - 86_400_000L));
            server.store().cloudClassLogs.add(J.o("uid", uid, "url", "https://example.invalid/news/4", "title", "听说训练",
                    "img", "", "tag", "英语", "playcount", "1148", "createTime", J.now()));
        }
        CloudClassRoomActivity records = TestApp.open(CloudClassRoomActivity.class);
        ActivityCloudClassRoomBinding binding = TestApp.binding(records.getWindow().getDecorView(), ActivityCloudClassRoomBinding.class);
        Home.shows(binding.recyclerView, "听说训练");
        // Home.shows hands back the matching text view, and tapRow taps the row that holds it.
        Home.tapRow(Home.shows(binding.recyclerView, "高等数学（上）"));
        assertEquals("https://example.invalid/news/3", TestApp.started(records, HiddenLabelWebViewActivity.class).getStringExtra("url"));
        // the reopened course becomes the newest record
        TestApp.idleUntil(() -> {
            synchronized (server.store()) {
                JsonObject newest = null;
                for (JsonObject r : server.store().cloudClassLogs.where(r -> J.i(r, "uid") == uid)) {
                    newest = newest == null || J.l(r, "createTime") >= J.l(newest, "createTime") ? r : newest;
                }
                return "https://example.invalid/news/3".equals(J.str(newest, "url"));
            }
        });
    }

    @Test
    public void webPagesBridgeAnswersOnlyTheAppsOwnPages() throws Exception {
        TestApp.signIn(server, "13973000006", true);
        String away = "https://example.invalid/away";
        // Both base web activities must behave the same, so each one is opened on an address
        // outside the app.
        for (Class<? extends Activity> type : java.util.Arrays.asList(BaseWebViewActivity.class, BaseStatusWebViewActivity.class)) {
            Activity page = TestApp.open(type, new Intent().putExtra("url", away));
            WebView web = TestApp.find(page, WebView.class);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // a page outside the app's origins gets no token and opens no screen
            client.onPageStarted(web, away, null);
            // getMethod finds only public methods, so both classes must expose refreshToken and
            // jumpPage(String) as public.
            type.getMethod("refreshToken").invoke(page);
            type.getMethod("jumpPage", String.class).invoke(page, "badge_page");
            assertNull(shadowOf(web).getLastEvaluatedJavascript());
            assertNull(shadowOf(page).getNextStartedActivity());
            // the app's own pages, on the H5 host and on the app server, keep the bridge
            for (String own : new String[]{WebUrlUtil.getSignHtml() + "?app=1", server.getHost() + "/page"}) {
                client.onPageStarted(web, own, null);
                type.getMethod("jumpPage", String.class).invoke(page, "badge_page");
                TestApp.started(page, BadgeListActivity.class);
            }
            type.getMethod("refreshToken").invoke(page);
            // The script passes the token's second space-separated part: a stored token "t abc"
            // would give getTokenActionIOS("abc").
            assertEquals("getTokenActionIOS(\"" + GlobalUtil.getToken().split(" ")[1] + "\")", shadowOf(web).getLastEvaluatedJavascript());
        }
    }

    @Test
    public void userSightPageTitleIsItsSchoolNameEvenBesideEmptyOrNoParameters() throws Exception {
        TestApp.signIn(server, "13973000007", true);
        // The base ends in "?", so each test URL just appends its parameters.
        String sight = WebUrlUtil.getH5Host() + "pages/firstuser/userSight?";
        for (Class<? extends Activity> type : java.util.Arrays.asList(BaseWebViewActivity.class, BaseStatusWebViewActivity.class)) {
            Activity page = TestApp.open(type, new Intent().putExtra("url", sight + "type=2").putExtra("title", "初见"));
            WebView web = TestApp.find(page, WebView.class);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // With only type=2 the page keeps the title from its intent, 初见.
            client.onPageFinished(web, sight + "type=2");
            assertNotNull(TestApp.findText(page, "初见"));
            // An empty id beside an encoded schoolName still lets the decoded school name become
            // the title.
            client.onPageFinished(web, sight + "id=&schoolName=" + Uri.encode("武汉大学"));
            assertNotNull(TestApp.findText(page, "武汉大学"));
        }
    }

    @Test
    public void mapShowsThePlaceAndOpensItInTheMapApp() throws Exception {
        TestApp.signIn(server, "13973000005", true);
        TravelDetailModel place = new TravelDetailModel();
        place.travelName = "东湖绿道";
        place.travelAddress = "武汉市洪山区";
        place.travelLatitude = 30.55;
        place.travelLongitude = 114.40;
        MapActivity map = TestApp.open(MapActivity.class, new Intent().putExtra("travelDetail", place));
        TextView title = Home.shows(map.getWindow().getDecorView(), "东湖绿道");
        Home.shows(map.getWindow().getDecorView(), "武汉市洪山区");

        // the place's window offers the map apps; AMap is not installed yet
        View window = title;
        while (!window.hasOnClickListeners()) {
            window = (View) window.getParent();
        }
        window.performClick();
        Home.view(map, R.id.gaodeMap).performClick();
        // Without the package installed, the tap only shows this toast and starts nothing.
        TestApp.toast("请先安装高德地图");
        PackageInfo amap = new PackageInfo();
        amap.packageName = MapActivity.AUTONAVI_PACKAGENAME;
        // Installing a PackageInfo under AMap's package name through the package manager shadow
        // makes the next tap find the app.
        shadowOf(map.getPackageManager()).installPackage(amap);
        TestApp.later();
        window.performClick();
        Home.view(map, R.id.gaodeMap).performClick();
        Intent open = shadowOf(map).getNextStartedActivity();
        assertEquals(MapActivity.AUTONAVI_PACKAGENAME, open.getPackage());
        // The name is URI-encoded, and 114.40 appears as 114.4 because a Java double is written in
        // its shortest form; 30.55 stays 30.55.
        assertEquals("androidamap://viewMap?sourceApplication=com.garrilix.hualu&poiname=" + Uri.encode("东湖绿道")
                + "&lat=30.55&lon=114.4&dev=0", open.getDataString());
    }
}
