/*
 * Drives the cart, order confirmation and coupon picker screens under Robolectric against one
 * backend per class, seeding carts, addresses and coupons straight into its store through Shop and
 * then checking both the screens and the stored records. Each test signs in its own shopper, opens
 * the cart, waits with TestApp.idleUntil for the server data to show, then taps through. The
 * runner only records the screens the app starts, so each test takes that intent from
 * TestApp.started, opens the next activity with it, and hands results back by hand with
 * receiveResult.
 */
package com.garrilix.hualu.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivityConfirmOrderBinding;
import com.garrilix.hualu.databinding.ActivityShoppingCartBinding;
import com.garrilix.hualu.mall.activity.ConfirmOrderActivity;
import com.garrilix.hualu.mall.activity.PayActivity;
import com.garrilix.hualu.mall.activity.SelectedCouponsActivity;
import com.garrilix.hualu.mall.activity.ShoppingCartActivity;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart (select, quantity, delete, stock check) and the checkout with address and coupon. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * One backend for the whole class, started before the first test and stopped after the last;
     * each test signs in a different phone number so its shopper, cart and orders stay apart in
     * the shared store.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @After
    public void closeScreens() {
        // Closes every screen a test opened, so none of them is still loaded when the next test
        // starts.
        TestApp.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Returns only once the cart's title text is on screen, so callers bind to a loaded layout.
     */
    private static ShoppingCartActivity openCart() {
        ShoppingCartActivity cart = TestApp.open(ShoppingCartActivity.class);
        TestApp.idleUntil(() -> TestApp.findText(cart, "购物车") != null);
        return cart;
    }

    /**
     * The cast fails if the id names another kind of view, and an id absent from the row gives a
     * NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cartSelectsChangesQuantityDeletesAndFixesAQuantityAboveStock() throws Exception {
        // Three lines: good 1 at quantity 2, good 3 at 1 and good 7 at 5, each stored selected by
        // cartLine; the id of good 1's line is kept for the last check.
        int uid = Shop.shopper(server, "13900002001");
        int cola = Shop.cartLine(server, uid, 1, 2);
        Shop.cartLine(server, uid, 3, 1);
        Shop.cartLine(server, uid, 7, 5);
        ShoppingCartActivity cart = openCart();
        ActivityShoppingCartBinding b = TestApp.binding(cart.getWindow().getDecorView(), ActivityShoppingCartBinding.class);
        TestApp.idleUntil(() -> Shop.row(b.recyclerView, "农夫山泉") != null && Shop.row(b.recyclerView, "可口可乐") != null);
        // 2 x 3.00 + 1 x 2.00, both selected
        assertEquals("¥ 8.00", b.totalAmount.getText().toString());
        // five notebooks are in the cart, three in stock
        assertEquals(View.VISIBLE, b.underStockLayout.getVisibility());
        assertTrue(Shop.row(b.underStockRecyclerView, "A5 笔记本") != null);

        // Unselecting good 3 must reach the server before the total is read; with only good 1
        // selected it drops to 2 x 3.00 = 6.00.
        Shop.row(b.recyclerView, "农夫山泉").findViewById(R.id.selectLayout).performClick();
        TestApp.idleUntil(() -> !J.b(Shop.line(server, uid, 3), "select"));
        assertEquals("¥ 6.00", b.totalAmount.getText().toString());

        // The add tap raises good 1 to 3 on the server first, then the row count follows, and only
        // then is the total checked: 3 x 3.00 = 9.00.
        Shop.row(b.recyclerView, "可口可乐").findViewById(R.id.addLayout).performClick();
        TestApp.idleUntil(() -> J.i(Shop.line(server, uid, 1), "quantity") == 3);
        TestApp.idleUntil(() -> "3".equals(text(Shop.row(b.recyclerView, "可口可乐"), R.id.count)));
        assertEquals("¥ 9.00", b.totalAmount.getText().toString());
        TestApp.later();
        Shop.row(b.recyclerView, "可口可乐").findViewById(R.id.subtractLayout).performClick();
        TestApp.idleUntil(() -> J.i(Shop.line(server, uid, 1), "quantity") == 2);

        // The tap on the row's R.id.right view raises a dialog; confirming it must remove the
        // stored line of good 3 and then its row.
        Shop.row(b.recyclerView, "农夫山泉").findViewById(R.id.right).performClick();
        TestApp.findText(cart, "确定").performClick();
        TestApp.idleUntil(() -> Shop.line(server, uid, 3) == null);
        TestApp.idleUntil(() -> Shop.row(b.recyclerView, "农夫山泉") == null);

        // the quantity above stock is cut to the stock, and the line can be bought again
        Shop.row(b.underStockRecyclerView, "A5 笔记本").findViewById(R.id.subtractLayout).performClick();
        // The subtract tap in the under-stock list also asks for confirmation; confirming sets the
        // stored quantity of good 7 from 5 to the stock of 3.
        TestApp.findText(cart, "确定").performClick();
        TestApp.idleUntil(() -> J.i(Shop.line(server, uid, 7), "quantity") == 3);
        TestApp.idleUntil(() -> Shop.row(b.recyclerView, "A5 笔记本") != null);
        assertEquals(View.GONE, b.underStockLayout.getVisibility());
        // Good 1's line still has the id cartLine returned at the start, so the add and subtract
        // taps changed the stored line rather than replacing it.
        assertEquals(cola, J.i(Shop.line(server, uid, 1), "id"));
    }

    @Test
    public void checkoutWithAddressAndCouponCreatesTheOrderAndOpensPayment() throws Exception {
        // One line of good 4, one campus address, and a user coupon for coupon 2 stored unused
        // with status 0.
        int uid = Shop.shopper(server, "13900002002");
        Shop.cartLine(server, uid, 4, 1);
        Shop.address(server, uid, "小林");
        // Like the Shop helpers, the test holds the store's lock while writing to it directly.
        synchronized (server.store()) {
            server.store().userCoupons.add(J.o("uid", uid, "couponId", 2, "status", 0, "validityStartData", "2024-01-01",
                    "validityEndData", "2030-12-31", "createTime", J.now()));
        }
        ShoppingCartActivity cart = openCart();
        ActivityShoppingCartBinding b = TestApp.binding(cart.getWindow().getDecorView(), ActivityShoppingCartBinding.class);
        TestApp.idleUntil(() -> Shop.row(b.recyclerView, "洗衣液") != null);
        // Settlement only records the intent for the confirmation screen, which the test then
        // opens with it.
        b.settlement.performClick();
        Intent toConfirm = TestApp.started(cart, ConfirmOrderActivity.class);

        ConfirmOrderActivity confirm = TestApp.open(ConfirmOrderActivity.class, toConfirm);
        ActivityConfirmOrderBinding c = TestApp.binding(confirm.getWindow().getDecorView(), ActivityConfirmOrderBinding.class);
        TestApp.idleUntil(() -> "小林".contentEquals(c.name.getText()));
        // The address line joins the address's school name and house number with two spaces.
        assertEquals("北方理工大学  3号楼201", c.addressDetail.getText().toString());
        assertEquals("1张可用", c.couponsIcon.getText().toString());
        // 29.90 reaches the 20.00 of free delivery
        assertEquals("¥29.90", c.bottomTotalAmount.getText().toString());

        TestApp.later();
        c.couponsLayout.performClick();
        Intent toCoupons = TestApp.started(confirm, SelectedCouponsActivity.class);
        SelectedCouponsActivity coupons = TestApp.open(SelectedCouponsActivity.class, toCoupons);
        TestApp.idleUntil(() -> TestApp.findText(coupons, "满20减5") != null);
        // Picking the coupon finishes the picker with RESULT_OK; that result is not delivered by
        // the runner, so it is passed to the confirmation screen through receiveResult.
        Shop.tapRow(TestApp.findText(coupons, "满20减5"));
        ShadowActivity picked = shadowOf(coupons);
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        shadowOf(confirm).receiveResult(toCoupons, picked.getResultCode(), picked.getResultIntent());
        assertEquals("-¥5.00", c.couponsAmount.getText().toString());
        // The coupon takes 5.00 off the goods: 29.90 - 5.00 = 24.90.
        assertEquals("¥24.90", c.bottomTotalAmount.getText().toString());

        c.edit.setText("放门口");
        TestApp.later();
        c.payButton.performClick();
        // Paying stores the order and starts PayActivity with its id; the order is still status 1,
        // the unpaid status Shop.order also uses, and its total is the 24.90 shown.
        Intent toPay = TestApp.started(confirm, PayActivity.class);
        JsonObject order = Shop.lastOrder(server, uid);
        assertEquals(J.i(order, "id"), toPay.getIntExtra(PayActivity.ORDER_ID, 0));
        assertEquals(1, J.i(order, "status"));
        assertEquals(24.9, J.d(order, "totalAmount"), 1e-9);
        assertEquals("放门口", J.str(order, "remarks"));
        // Checking out removes the bought cart line from the store.
        assertNull(Shop.line(server, uid, 4));
        // The order records the user coupon it spent, whose status moves from the 0 it was stored
        // with to 1.
        synchronized (server.store()) {
            assertEquals(1, J.i(server.store().userCoupons.get(J.i(order, "userCouponId")), "status"));
        }
    }

    /** Checking out every line of the cart leaves the empty cart, without the section of another store. */
    @Test
    public void checkingOutEveryLineLeavesTheEmptyCart() throws Exception {
        // Goods 1, 3 and 4 are all stored selected, so settlement takes every line of the cart.
        int uid = Shop.shopper(server, "13900002004");
        Shop.cartLine(server, uid, 1, 1);
        Shop.cartLine(server, uid, 3, 1);
        Shop.cartLine(server, uid, 4, 1);
        Shop.address(server, uid, "小王");
        ShoppingCartActivity cart = openCart();
        ActivityShoppingCartBinding b = TestApp.binding(cart.getWindow().getDecorView(), ActivityShoppingCartBinding.class);
        TestApp.idleUntil(() -> Shop.row(b.recyclerView, "洗衣液") != null);
        b.settlement.performClick();
        ConfirmOrderActivity confirm = TestApp.open(ConfirmOrderActivity.class, TestApp.started(cart, ConfirmOrderActivity.class));
        ActivityConfirmOrderBinding c = TestApp.binding(confirm.getWindow().getDecorView(), ActivityConfirmOrderBinding.class);
        TestApp.idleUntil(() -> "小王".contentEquals(c.name.getText()));
        TestApp.later();
        c.payButton.performClick();
        TestApp.started(confirm, PayActivity.class);
        // The cart stays open behind the other screens and is expected to reload into its empty
        // state once the order is paid for.
        TestApp.idleUntil(() -> TestApp.findText(cart, "购物车还是空的") != null);
        assertNull(Shop.row(b.recyclerView, "洗衣液"));
        assertNull(TestApp.findText(cart, "不在当前门店，不可购买"));
    }

    @Test
    public void aGoodSoldOutWhileCheckingOutIsRefusedAndLeftInTheCart() throws Exception {
        // Good 10 is in stock while the cart and the confirmation screen load.
        int uid = Shop.shopper(server, "13900002003");
        Shop.cartLine(server, uid, 10, 1);
        Shop.address(server, uid, "小周");
        ShoppingCartActivity cart = openCart();
        ActivityShoppingCartBinding b = TestApp.binding(cart.getWindow().getDecorView(), ActivityShoppingCartBinding.class);
        TestApp.idleUntil(() -> Shop.row(b.recyclerView, "巧克力") != null);
        b.settlement.performClick();
        ConfirmOrderActivity confirm = TestApp.open(ConfirmOrderActivity.class, TestApp.started(cart, ConfirmOrderActivity.class));
        ActivityConfirmOrderBinding c = TestApp.binding(confirm.getWindow().getDecorView(), ActivityConfirmOrderBinding.class);
        TestApp.idleUntil(() -> "小周".contentEquals(c.name.getText()));

        // The good sells out only after the confirmation screen has shown, so the refusal has to
        // come from the pay step.
        Shop.good(server, 10, "stockNum", 0);
        // The finally block puts the stock back even when an assertion fails, since every test of
        // the class shares the store.
        try {
            TestApp.later();
            c.payButton.performClick();
            TestApp.toast("已下架或已售罄");
            // The confirmation screen still returns RESULT_OK although no order is stored, and the
            // cart line is kept.
            assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
            assertNull(Shop.lastOrder(server, uid));
            assertFalse(Shop.line(server, uid, 10) == null);
            // back in the cart the line shows among the goods that can no longer be bought
            cart.loadData();
            TestApp.idleUntil(() -> Shop.row(b.loseRecyclerView, "巧克力") != null);
        } finally {
            Shop.good(server, 10, "stockNum", 25);
        }
    }
}
