/*
 * Each test sets the location permissions on the application shadow and enables the GPS provider
 * before it opens a screen. Neighbours are seeded users that are given a sex and coordinates in
 * the store, plus one post each. Once LocationUtil's singleton has created its client, locate
 * delivers a position through that singleton's private listener by reflection. The page's adapter
 * is then polled until rows arrive, and sex filters are switched by clicking views by id and read
 * back as user names.
 */
package com.garrilix.hualu.circles.feeds;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.circles.activity.NearbyUserActivity;
import com.garrilix.hualu.circles.model.NearbyDynamicModel;
import com.garrilix.hualu.circles.model.NearbyUserModel;
import com.garrilix.hualu.location.LocationUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The nearby page: the users near the viewer and their latest posts, filtered by sex, and the
 * full list of nearby people. The AMap location client gets no fix under Robolectric (it needs the
 * device's location service), so the test hands LocationUtil the fix as the client would.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedNearbyTest {
    /**
     * Shared by all three tests and never cleared between them.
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

    /** A user at this position with this sex (true: male) and one image post. */
    private static int neighbour(String phone, String name, boolean male, double lat, double lng) throws Exception {
        int id = FeedSeed.user(server, phone, name, 2);
        synchronized (server.store()) {
            // The store entry gets sex as a boolean and the position as userLat and userLng.
            JsonObject u = server.store().user(id);
            u.addProperty("sex", male);
            u.addProperty("userLat", lat);
            u.addProperty("userLng", lng);
        }
        // A kind-2 post, which the first test reads back as a row with one image in imgArray.
        FeedSeed.post(server, id, 2, name + "的照片");
        return id;
    }

    /** Hands LocationUtil a fix through its client listener, as the AMap client would. */
    private static void locate(double lat, double lng) throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Error code 0 is AMap's code for a successful location.
        AMapLocation location = new AMapLocation(fix);
        location.setErrorCode(0);
        // The listener is a private field, read by reflection; callers first wait for
        // locationClient, so the page has begun locating before the position arrives.
        Field listener = LocationUtil.class.getDeclaredField("locationListener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(LocationUtil.getInstance())).onLocationChanged(location);
    }

    private static List<String> names(List<NearbyDynamicModel> rows) {
        List<String> out = new ArrayList<>();
        for (NearbyDynamicModel row : rows) {
            out.add(row.userName);
        }
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theNearbyPageShowsNearbyUsersBySexAndOpensTheFullList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted and the GPS provider is enabled before the tab opens, so
        // the page goes on to locate instead of showing the prompt the next test expects.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        neighbour("13944400001", "小芳", false, 39.990, 116.350);
        neighbour("13944400002", "小刚", true, 39.991, 116.351);
        // Two women and one man: 小芳 and 小刚 sit within a thousandth of a degree of the viewer's
        // position, and 远方的她 is several degrees away.
        neighbour("13944400003", "远方的她", false, 31.230, 121.470);
        FeedSeed.user(server, "13944400004", "小明", 2); // signed up as male

        MainActivity main = FeedSeed.circlesTab();
        Fragment circles = main.getSupportFragmentManager().findFragmentByTag("f1");
        ((TabLayout) circles.getView().findViewById(R.id.tabLayout)).getTabAt(2).view.performClick();
        // Tab 2 was clicked just before, so the nearby page is selected before it is looked up.
        Fragment nearby = FeedSeed.page(circles, 2);
        TestApp.idleUntil(() -> LocationUtil.getInstance().locationClient != null);
        // This position lies midway between 小芳 and 小刚.
        locate(39.9905, 116.3505);
        BaseQuickAdapter<NearbyDynamicModel, ?> posts = FeedSeed.adapter(nearby);
        // a male viewer sees the girls first, nearest first
        TestApp.idleUntil(() -> posts.getData().size() == 2);
        // 小刚, the only man, is left out by the default filter.
        assertEquals(Arrays.asList("小芳", "远方的她"), names(posts.getData()));
        assertEquals(1, posts.getData().get(0).imgArray.size());
        // The filter label shows 女生, matching the default filter.
        assertEquals("女生", FeedSeed.text(nearby.getView(), "女生").getText().toString());

        nearby.getView().findViewById(R.id.all).performClick();
        // All three neighbours are shown once the sex filter is lifted.
        TestApp.idleUntil(() -> posts.getData().size() == 3);
        nearby.getView().findViewById(R.id.boy).performClick();
        // Only the man remains.
        TestApp.idleUntil(() -> names(posts.getData()).equals(Arrays.asList("小刚")));

        // the users row ends with a link to the full list, which keeps the sex filter
        RecyclerView head = nearby.getView().findViewById(R.id.headRecyclerView);
        TestApp.idleUntil(() -> FeedSeed.text(head, "查看更多") != null);
        ((View) FeedSeed.text(head, "查看更多").getParent()).performClick();
        Intent full = TestApp.started(main, NearbyUserActivity.class);
        // After the boy filter the Intent carries QUERY_SEX 2; the default of 0 would show that
        // the extra was never set.
        assertEquals(2, full.getIntExtra(NearbyUserActivity.QUERY_SEX, 0));
        // Built from the captured Intent, so the full list runs with the same filter.
        NearbyUserActivity list = Robolectric.buildActivity(NearbyUserActivity.class, full).setup().get();
        RecyclerView big = list.findViewById(R.id.bigRecyclerView);
        BaseQuickAdapter<NearbyUserModel.NearbyUserInfo, ?> bigAdapter = (BaseQuickAdapter<NearbyUserModel.NearbyUserInfo, ?>) big.getAdapter();
        // One row: only the man passes the filter carried over.
        TestApp.idleUntil(() -> bigAdapter.getData().size() == 1);
        assertEquals("小刚", bigAdapter.getData().get(0).userName);
    }

    @Test
    public void withoutLocationPermissionTheNearbyPageAsksForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Denied, so the page shows its prompt instead of a list.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FeedSeed.user(server, "13944400011", "小明", 2);
        // MainActivity is built and set up directly, and the circles tab is opened by clicking its
        // bottom tab.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.tab_circler).performClick();
        TestApp.idleUntil(() -> true);
        Fragment circles = screen.get().getSupportFragmentManager().findFragmentByTag("f1");
        ((TabLayout) circles.getView().findViewById(R.id.tabLayout)).getTabAt(2).view.performClick();
        Fragment nearby = FeedSeed.page(circles, 2);
        // Waits for the prompt text that asks the user to turn location on.
        TestApp.idleUntil(() -> FeedSeed.text(nearby.getView(), "开启定位，看看附近的校友") != null);
        // The content container stays hidden while the prompt shows.
        assertEquals(View.GONE, nearby.getView().findViewById(R.id.linear).getVisibility());
    }

    /** The full list of nearby people, opened without location permission: the user allows it, pulls to refresh and sees the neighbours. */
    @Test
    @SuppressWarnings("unchecked")
    public void theNearbyPeopleListShowsNeighboursOncePermissionIsGrantedAndTheUserRefreshes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Denied at first, so opening the list makes it request the permissions.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A single neighbour, far from the first test's neighbours.
        neighbour("13944400021", "小丽", false, 30.000, 120.000);
        FeedSeed.user(server, "13944400022", "小明", 2);
        NearbyUserActivity list = TestApp.open(NearbyUserActivity.class);

        // the system asks for location and the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        // The shadow grant makes later permission checks pass, and the callback is then invoked by
        // hand with two granted results, as the system would after the user allows.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The position is sent only once LocationUtil has a client, as in the first test.
        TestApp.idleUntil(() -> LocationUtil.getInstance().locationClient != null);
        // This position is within a thousandth of a degree of 小丽; the refresh that follows makes
        // the list query again now that a position is known.
        locate(30.0005, 120.0005);
        ((RefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        BaseQuickAdapter<NearbyUserModel.NearbyUserInfo, ?> big =
                (BaseQuickAdapter<NearbyUserModel.NearbyUserInfo, ?>) ((RecyclerView) list.findViewById(R.id.bigRecyclerView)).getAdapter();
        TestApp.idleUntil(() -> !big.getData().isEmpty());
        // Only the first row is checked: 小丽, the neighbour nearest the delivered position.
        assertEquals("小丽", big.getData().get(0).userName);
    }
}
