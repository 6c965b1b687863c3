/*
 * Checks the coupon centre and the my-coupons pager against one backend per class. Each test signs
 * in a shopper, writes any user coupon it needs straight into the store, and reads pager pages by
 * fragment tag through Shop.page; results from the centre are handed back to my-coupons with
 * receiveResult.
 */
package com.garrilix.hualu.mall;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.mall.activity.CouponsCentreActivity;
import com.garrilix.hualu.mall.activity.CouponsManagementActivity;
import com.garrilix.hualu.mall.activity.GoodsCategoryActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;
import backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The coupon centre (take a coupon) and my coupons (unused, used, expired). */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * Started once for the class; each test signs in a different phone number.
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
    public void aCouponTakenInTheCentreShowsAmongMyUnusedCoupons() throws Exception {
        int uid = Shop.shopper(server, "13900005001");
        CouponsManagementActivity mine = TestApp.open(CouponsManagementActivity.class);
        // The unused page's list is taken before leaving, so the same list can be checked after
        // the centre returns.
        RecyclerView unused = Shop.page(mine, "f0");
        TestApp.later();
        TestApp.findText(mine, "去领券中心").performClick();
        Intent toCentre = TestApp.started(mine, CouponsCentreActivity.class);

        CouponsCentreActivity centre = TestApp.open(CouponsCentreActivity.class, toCentre);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        TestApp.idleUntil(() -> Shop.row(list, R.id.couponsName, "满20减5") != null);
        // The first tap on the row's button takes coupon 2, which the store then holds for this
        // user.
        Shop.row(list, R.id.couponsName, "满20减5").findViewById(R.id.button).performClick();
        TestApp.toast("领取成功");
        synchronized (server.store()) {
            assertNotNull(server.store().userCoupons.first(u -> J.i(u, "uid") == uid && J.i(u, "couponId") == 2));
        }
        // a coupon already taken leads to the goods to spend it on
        TestApp.later();
        Shop.row(list, R.id.couponsName, "满20减5").findViewById(R.id.button).performClick();
        // The second tap on the same button opens the goods category screen with categoryTitleId
        // 0.
        assertEquals(0, TestApp.started(centre, GoodsCategoryActivity.class).getIntExtra("categoryTitleId", -1));

        // onBack finishes the centre; its result is handed to my-coupons by hand, after which the
        // unused page must list the new coupon.
        centre.onBack(null);
        ShadowActivity back = shadowOf(centre);
        shadowOf(mine).receiveResult(toCentre, back.getResultCode(), back.getResultIntent());
        TestApp.idleUntil(() -> Shop.row(unused, R.id.couponsName, "满20减5") != null);
    }

    @Test
    public void aCouponPastItsDateShowsAsExpired() throws Exception {
        int uid = Shop.shopper(server, "13900005002");
        synchronized (server.store()) {
            // Coupon 3 is stored unused (status 0) but with an end date already past, so it
            // belongs on the third page, tag f2, and not on the first.
            server.store().userCoupons.add(J.o("uid", uid, "couponId", 3, "status", 0, "validityStartData", "2024-01-01",
                    "validityEndData", "2024-01-08", "createTime", J.now()));
        }
        CouponsManagementActivity mine = TestApp.open(CouponsManagementActivity.class);
        RecyclerView expired = Shop.page(mine, "f2");
        TestApp.idleUntil(() -> Shop.row(expired, R.id.couponsName, "满50减12") != null);
        assertNull(Shop.row(Shop.page(mine, "f0"), R.id.couponsName, "满50减12"));
    }
}
