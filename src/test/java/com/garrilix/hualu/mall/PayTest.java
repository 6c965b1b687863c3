/*
 * Drives PayActivity against one backend per class, with unpaid orders of good 3 written by
 * Shop.order and shoppers given a wallet balance and payment password by payer. Each test opens
 * the pay screen with an order id, picks a payment method, taps pay and then checks the toast, the
 * stored order's status and payType, the stored balance and good 3's stock. Time limits are tested
 * either by moving the order's createTime back in the store or by running the main looper 15
 * minutes ahead.
 */
package com.garrilix.hualu.mall;

import android.content.Intent;

import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivityPayBinding;
import com.garrilix.hualu.databinding.ActivitySchoolMallOrderDetailBinding;
import com.garrilix.hualu.mall.activity.PayActivity;
import com.garrilix.hualu.mall.activity.SchoolMallOrderDetailActivity;
import com.garrilix.hualu.view.CustomMNPasswordEditText;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Paying an order: WeChat Pay and Alipay answer unpaid here; the balance pays only with the
 * right payment password and a wallet that covers the order; an order not paid in 15 minutes is
 * cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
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

    /** A shopper with this wallet balance and the payment password 123456, as the app loads them. */
    private static int payer(String phone, double balance) throws Exception {
        int uid = Shop.shopper(server, phone);
        synchronized (server.store()) {
            server.store().user(uid).addProperty("balance", balance);
            server.store().user(uid).addProperty("payPwd", "123456");
        }
        // Shop.shopper signed in before balance and payPwd were set, so signing in again makes the
        // app load the new values.
        TestApp.signIn(server, phone, true);
        return uid;
    }

    /**
     * IS_JUMP_ORDER_DETAIL_PAGE makes a successful payment go on to the order detail; the first
     * payment method's label showing means the screen has loaded.
     */
    private static PayActivity openPay(int orderId) {
        PayActivity pay = TestApp.open(PayActivity.class, new Intent().putExtra(PayActivity.ORDER_ID, orderId)
                .putExtra(PayActivity.IS_JUMP_ORDER_DETAIL_PAGE, true));
        TestApp.idleUntil(() -> TestApp.findText(pay, "微信支付") != null);
        return pay;
    }

    private static void payButton(PayActivity pay) {
        TestApp.later();
        TestApp.binding(pay.getWindow().getDecorView(), ActivityPayBinding.class).payButton.performClick();
    }

    /** Picks the balance, pays and types the password into the password dialog. */
    private static void payByBalance(PayActivity pay, String password) {
        // The row label carries the balance, so this helper finds only a 20.00 wallet, the amount
        // every caller gives payer.
        Shop.tapRow(TestApp.findText(pay, "钱包余额（¥20.00）"));
        payButton(pay);
        // The password entry view exists only once the dialog has opened, so it is waited for
        // before the password is typed.
        TestApp.idleUntil(() -> TestApp.find(pay, CustomMNPasswordEditText.class) != null);
        TestApp.find(pay, CustomMNPasswordEditText.class).setText(password);
    }

    private static double balance(int uid) {
        synchronized (server.store()) {
            return J.d(server.store().user(uid), "balance");
        }
    }

    @Test
    public void weChatPayAndAlipayLeaveTheOrderUnpaid() throws Exception {
        int uid = Shop.shopper(server, "13900003001");
        int order = Shop.order(server, uid, 3);
        PayActivity pay = openPay(order);
        payButton(pay);
        TestApp.toast("请先安装微信");
        Shop.tapRow(TestApp.findText(pay, "支付宝支付"));
        payButton(pay);
        TestApp.toast("支付失败");
        assertEquals(1, J.i(Shop.order(server, order), "status"));
        assertEquals(0, J.i(Shop.order(server, order), "payType"));
    }

    @Test
    public void balanceWithThePasswordPaysWhenTheWalletCoversTheOrder() throws Exception {
        int uid = payer("13900003002", 20);
        int order = Shop.order(server, uid, 3);
        PayActivity pay = openPay(order);
        payByBalance(pay, "123456");
        TestApp.toast("支付成功");
        assertEquals(2, J.i(Shop.order(server, order), "status"));
        assertEquals(4, J.i(Shop.order(server, order), "payType"));
        // Balance payment sets status 2 and payType 4, and the wallet falls by the 2.00 price of
        // good 3: 20.00 - 2.00 = 18.00.
        assertEquals(18.0, balance(uid), 1e-9);
        // With IS_JUMP_ORDER_DETAIL_PAGE set, success starts the order detail for the same order
        // id.
        Intent detail = TestApp.started(pay, SchoolMallOrderDetailActivity.class);
        assertEquals(order, detail.getIntExtra(SchoolMallOrderDetailActivity.ORDER_ID, 0));
    }

    @Test
    public void aWrongPasswordPaysNothing() throws Exception {
        int uid = payer("13900003003", 20);
        int order = Shop.order(server, uid, 3);
        PayActivity pay = openPay(order);
        payByBalance(pay, "654321");
        // A wrong password leaves the order unpaid and the balance at 20.00.
        TestApp.toast("支付密码错误");
        assertEquals(1, J.i(Shop.order(server, order), "status"));
        assertEquals(20.0, balance(uid), 1e-9);
    }

    @Test
    public void aBalanceBelowTheTotalCannotBeChosen() throws Exception {
        // A wallet of 1.00 is below the 2.00 order, so its row cannot be picked.
        int uid = payer("13900003004", 1);
        int order = Shop.order(server, uid, 3);
        PayActivity pay = openPay(order);
        Shop.tapRow(TestApp.findText(pay, "钱包余额（¥1.00）"));
        payButton(pay);
        // the tap left WeChat Pay chosen: no password is asked, and nothing is paid
        TestApp.toast("请先安装微信");
        assertNull(TestApp.find(pay, CustomMNPasswordEditText.class));
        assertEquals(1, J.i(Shop.order(server, order), "status"));
        assertEquals(1.0, balance(uid), 1e-9);
    }

    @Test
    public void anOrderUnpaidFor15MinutesIsCancelledAndCannotBePaid() throws Exception {
        int uid = payer("13900003005", 20);
        int order = Shop.order(server, uid, 3);
        // Read before the timeout so that the cancellation's return of one unit to stock can be
        // checked.
        int stock = J.i(server.store().commodities.get(3), "stockNum");
        PayActivity pay = openPay(order);
        synchronized (server.store()) {
            // createTime is moved 16 minutes back, past the 15-minute limit, after the screen has
            // loaded, so the limit is caught at the pay step.
            Shop.order(server, order).addProperty("createTime", J.now() - 16 * 60_000L);
        }
        payByBalance(pay, "123456");
        TestApp.toast("订单已取消");
        assertEquals(7, J.i(Shop.order(server, order), "status"));
        assertEquals(20.0, balance(uid), 1e-9);
        // its goods go back to stock
        assertEquals(stock + 1, J.i(server.store().commodities.get(3), "stockNum"));

        // opened again, the payment screen says so and leaves for the order
        PayActivity again = TestApp.open(PayActivity.class, new Intent().putExtra(PayActivity.ORDER_ID, order)
                .putExtra(PayActivity.IS_JUMP_ORDER_DETAIL_PAGE, true));
        TestApp.toast("订单超时已取消");
        TestApp.started(again, SchoolMallOrderDetailActivity.class);
        assertTrue(again.isFinishing());
    }

    /** An order paid from its detail page stays paid there when its time to pay runs out. */
    @Test
    public void anOrderPaidFromItsDetailPageStaysPaidThere() throws Exception {
        int uid = payer("13900003006", 20);
        int order = Shop.order(server, uid, 3);
        SchoolMallOrderDetailActivity detail = TestApp.open(SchoolMallOrderDetailActivity.class,
                new Intent().putExtra(SchoolMallOrderDetailActivity.ORDER_ID, order));
        ActivitySchoolMallOrderDetailBinding d = TestApp.binding(detail.getWindow().getDecorView(), ActivitySchoolMallOrderDetailBinding.class);
        TestApp.idleUntil(() -> "待支付".contentEquals(d.orderStatusText.getText()));
        TestApp.later();
        // The detail's R.id.linear1 view starts PayActivity.
        d.linear1.performClick();
        // built here, so that the payment screen can be destroyed once it closes, as the system does
        ActivityController<PayActivity> payScreen = Robolectric.buildActivity(PayActivity.class, TestApp.started(detail, PayActivity.class)).setup();
        PayActivity pay = payScreen.get();
        TestApp.idleUntil(() -> TestApp.findText(pay, "微信支付") != null);
        payByBalance(pay, "123456");
        TestApp.toast("支付成功");
        assertTrue(pay.isFinishing());
        // Pausing, stopping and destroying the finished pay screen lets the detail refresh to the
        // paid status.
        payScreen.pause().stop().destroy();
        TestApp.idleUntil(() -> "下单成功".contentEquals(d.orderStatusText.getText()));
        // the 15 minutes to pay pass
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        // After the looper runs 15 minutes ahead, the detail still shows the paid status, no later
        // toast replaced the success one, and the stored order stays status 2.
        assertEquals("下单成功", d.orderStatusText.getText().toString());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, J.i(Shop.order(server, order), "status"));
    }
}
