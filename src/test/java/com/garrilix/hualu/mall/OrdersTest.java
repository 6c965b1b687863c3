/*
 * Checks the order list pager and the order detail screen against one backend per class, with
 * orders written into the store by Shop.order as unpaid, status 1. A test moves an order to
 * another status by editing the stored order, then waits for the list rows or the detail text to
 * match. Cancelling goes through a row button or a detail view plus a confirm dialog, and is
 * checked on the stored order, the goods stock and the screens.
 */
package com.garrilix.hualu.mall;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivitySchoolMallOrderDetailBinding;
import com.garrilix.hualu.mall.activity.MallOrderManagementActivity;
import com.garrilix.hualu.mall.activity.SchoolMallOrderDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The order list (all, unpaid), the order detail, cancelling an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * One store for all tests of the class, started before the first and stopped after the last.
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
    public void ordersListAllAndUnpaidAndTheDetailShowsTheOrder() throws Exception {
        int uid = Shop.shopper(server, "13900004001");
        Shop.order(server, uid, 3);
        // The second order is set to status 2 and payType 4 in the store, the values a balance
        // payment leaves, which the list and detail show as a placed order paid from the balance.
        int paid = Shop.order(server, uid, 5);
        synchronized (server.store()) {
            Shop.order(server, paid).addProperty("status", 2);
            Shop.order(server, paid).addProperty("payType", 4);
        }
        MallOrderManagementActivity orders = TestApp.open(MallOrderManagementActivity.class);
        RecyclerView all = Shop.page(orders, "f0");
        TestApp.idleUntil(() -> Shop.row(all, R.id.orderStatus, "待支付") != null && Shop.row(all, R.id.orderStatus, "下单成功") != null);
        // The second page lists only unpaid orders, so the order edited to status 2 must be absent
        // there.
        RecyclerView unpaid = Shop.page(orders, "f1");
        TestApp.idleUntil(() -> Shop.row(unpaid, R.id.orderStatus, "待支付") != null);
        assertNull(Shop.row(unpaid, R.id.orderStatus, "下单成功"));

        Shop.row(all, R.id.orderStatus, "下单成功").performClick();
        Intent opened = TestApp.started(orders, SchoolMallOrderDetailActivity.class);
        // Tapping the row opens the detail with the id of the edited order.
        assertEquals(paid, opened.getIntExtra(SchoolMallOrderDetailActivity.ORDER_ID, 0));
        SchoolMallOrderDetailActivity detail = TestApp.open(SchoolMallOrderDetailActivity.class, opened);
        ActivitySchoolMallOrderDetailBinding d = TestApp.binding(detail.getWindow().getDecorView(), ActivitySchoolMallOrderDetailBinding.class);
        TestApp.idleUntil(() -> "下单成功".contentEquals(d.orderStatusText.getText()));
        assertEquals("余额支付", d.payType.getText().toString());
        // The amount is the price of good 5, since Shop.order stores quantity 1 and no delivery
        // fee.
        assertEquals("¥9.90", d.amount.getText().toString());
        assertEquals("共1件商品", d.goodsCount.getText().toString());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheList() throws Exception {
        int uid = Shop.shopper(server, "13900004002");
        int order = Shop.order(server, uid, 3);
        // Read after Shop.order, which stores the order without touching stock, so cancelling must
        // raise the stock by the order's quantity of 1.
        int stock = J.i(server.store().commodities.get(3), "stockNum");
        MallOrderManagementActivity orders = TestApp.open(MallOrderManagementActivity.class);
        RecyclerView all = Shop.page(orders, "f0");
        RecyclerView unpaid = Shop.page(orders, "f1");
        TestApp.idleUntil(() -> Shop.row(all, R.id.orderStatus, "待支付") != null && Shop.row(unpaid, R.id.orderStatus, "待支付") != null);
        Shop.row(all, R.id.orderStatus, "待支付").findViewById(R.id.statusButton).performClick();
        TestApp.findText(orders, "确定").performClick();
        // Status 7 is the cancelled status; the server changes first, then the row text.
        TestApp.idleUntil(() -> J.i(Shop.order(server, order), "status") == 7);
        TestApp.idleUntil(() -> Shop.row(all, R.id.orderStatus, "已取消") != null);
        assertEquals(stock + 1, J.i(server.store().commodities.get(3), "stockNum"));
        // the unpaid page drops it
        TestApp.idleUntil(() -> Shop.row(unpaid, R.id.orderStatus, "待支付") == null);
    }

    /** An unpaid order cancelled on its detail page gives no payment timeout when its time runs out. */
    @Test
    public void anUnpaidOrderCancelledOnItsDetailPageDoesNotTimeOutLater() throws Exception {
        int uid = Shop.shopper(server, "13900004003");
        int order = Shop.order(server, uid, 3);
        SchoolMallOrderDetailActivity detail = TestApp.open(SchoolMallOrderDetailActivity.class,
                new Intent().putExtra(SchoolMallOrderDetailActivity.ORDER_ID, order));
        ActivitySchoolMallOrderDetailBinding d = TestApp.binding(detail.getWindow().getDecorView(), ActivitySchoolMallOrderDetailBinding.class);
        TestApp.idleUntil(() -> "待支付".contentEquals(d.orderStatusText.getText()));
        TestApp.later();
        // The detail's R.id.linear3 view asks for confirmation and then cancels the unpaid order.
        d.linear3.performClick();
        TestApp.findText(detail, "确定").performClick();
        TestApp.toast("取消成功");
        assertEquals(7, J.i(Shop.order(server, order), "status"));
        assertEquals("已取消", d.orderStatusText.getText().toString());
        // the 15 minutes to pay pass
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        // The latest toast is still the cancel message after the main looper runs 15 minutes
        // ahead, so nothing was shown when the payment time ran out.
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }
}
