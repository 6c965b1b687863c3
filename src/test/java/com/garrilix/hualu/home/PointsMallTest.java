/*
 * Tests the points mall against a shared BackendServer: goods by category, the list sorted by
 * points, an exchange confirmed with an address and the payment password, and refused exchanges.
 * member writes a signed-in user's points, balance, payment password and default address straight
 * into the backend store; detail opens a good's page and waits for both the good and the address
 * to load; exchange taps the button and, if asked, the dialog's confirm. good and orders read the
 * store under its lock, and the tests compare those reads before and after an exchange to see what
 * the backend changed.
 */
package com.garrilix.hualu.home;

import android.content.Intent;
import android.view.View;

import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivityGoodsDetailBinding;
import com.garrilix.hualu.databinding.ActivityIntegralGoodsListBinding;
import com.garrilix.hualu.databinding.ActivityMallBinding;
import com.garrilix.hualu.home.activity.GoodsDetailActivity;
import com.garrilix.hualu.home.activity.IntegralExchangeOrderActivity;
import com.garrilix.hualu.home.activity.IntegralGoodsListActivity;
import com.garrilix.hualu.home.activity.MallActivity;
import com.garrilix.hualu.view.CustomMNPasswordEditText;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The points mall: goods by category and by points, the detail page and its exchange with an
 * address and the payment password, the exchange orders; refused exchanges.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    /** Seed goods: 1 a points-only voucher (100 points), 5 earphones paid from the balance (99.00) and shipped. */
    private static final int VOUCHER = 1;
    private static final int EARPHONES = 5;

    /**
     * Shared by the class; each test uses its own phone number and so its own user.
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

    /** Signs in a user with these points and balance, the payment password 123456 and a postal address. */
    private static int member(String phone, int points, double balance) throws Exception {
        // The first sign-in creates the user and gives the uid needed to edit that user in the
        // store.
        int uid = TestApp.signIn(server, phone, true);
        synchronized (server.store()) {
            JsonObject me = server.store().user(uid);
            me.addProperty("integral", points);
            me.addProperty("balance", balance);
            me.addProperty("payPwd", "123456");
            // The address is marked default, and detail waits for the page's defaultAddress, so
            // exchanges always have an address to use.
            server.store().addresses.add(J.o("uid", uid, "userName", "小林", "userPhone", "13800000000",
                    "addressProvince", "湖北省", "addressCity", "武汉市", "addressArea", "洪山区",
                    "addressDetail", "珞喻路1号", "addressIsDefault", true, "createTime", J.now()));
        }
        // Signing in again after the edits means the app's session starts when the user already
        // has these values.
        TestApp.signIn(server, phone, true);
        return uid;
    }

    /** Opens the good's page and waits for it and for the user's default address it loads next. */
    private static GoodsDetailActivity detail(int goodsId) throws Exception {
        GoodsDetailActivity screen = TestApp.open(GoodsDetailActivity.class, new Intent().putExtra("id", goodsId));
        // The stock label is built from the store's stockNum, so finding it shows the good has
        // loaded.
        Home.shows(screen.getWindow().getDecorView(), "库存：" + J.i(good(goodsId), "stockNum"));
        // defaultAddress is private, so it is read by reflection; setAccessible lifts the access
        // check, and the checked IllegalAccessException is wrapped because the lambda cannot throw
        // it.
        java.lang.reflect.Field address = GoodsDetailActivity.class.getDeclaredField("defaultAddress");
        address.setAccessible(true);
        TestApp.idleUntil(() -> {
            try {
                return address.get(screen) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return screen;
    }

    private static JsonObject good(int id) {
        synchronized (server.store()) {
            return J.copy(server.store().integralGoods.get(id));
        }
    }

    private static int orders(int uid) {
        synchronized (server.store()) {
            // The number of exchange orders this user holds in the store, used to confirm that a
            // refused exchange made none.
            return server.store().integralOrders.count(o -> J.i(o, "uid") == uid);
        }
    }

    /** Taps the detail page's exchange button, then the exchange dialog's confirm when there is one. */
    private static void exchange(GoodsDetailActivity screen, boolean dialog) {
        TestApp.later();
        TestApp.binding(screen.getWindow().getDecorView(), ActivityGoodsDetailBinding.class).exchangeButton.performClick();
        if (dialog) {
            Home.shows(screen.getWindow().getDecorView(), "确认兑换");
            Home.click(screen, "立即兑换");
        }
    }

    @Test
    public void mallShowsPointsAndGoodsByCategoryAndTheListSortsByPoints() throws Exception {
        // 150 points, which the mall must show, and no balance.
        member("13972000001", 150, 0);
        MallActivity mall = TestApp.open(MallActivity.class);
        ActivityMallBinding binding = TestApp.binding(mall.getWindow().getDecorView(), ActivityMallBinding.class);
        Home.shows(binding.goldCount, "150");
        Home.shows(binding.recyclerView, "视频会员月卡");
        assertEquals(3, binding.recyclerView.getAdapter().getItemCount());
        // Category 1 is the second category; its list shrinks from three goods to two, and its
        // first row is good 3.
        Home.tap(binding.typeRecyclerView, 1);
        Home.shows(binding.recyclerView, "花路帆布袋");
        TestApp.idleUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 2);
        Home.tap(binding.recyclerView, 0);
        assertEquals(3, TestApp.started(mall, GoodsDetailActivity.class).getIntExtra("id", 0));

        IntegralGoodsListActivity list = TestApp.open(IntegralGoodsListActivity.class);
        ActivityIntegralGoodsListBinding goods = TestApp.binding(list.getWindow().getDecorView(), ActivityIntegralGoodsListBinding.class);
        // The full list has six goods before any sort.
        Home.rows(goods.recyclerView, 6);
        TestApp.later();
        goods.sort.performClick();
        // cheapest first: the earphones paid in money (0 points), then the milk tea voucher (30);
        // the list titles each good by its description
        TestApp.idleUntil(() -> Home.text(Home.row(goods.recyclerView, 0), "蓝牙耳机，元气兑换好礼") != null);
        assertNotNull(Home.text(Home.row(goods.recyclerView, 1), "奶茶兑换券，元气兑换好礼"));
        TestApp.later();
        // A second tap turns the order around, so the video membership card comes first.
        goods.sort.performClick();
        TestApp.idleUntil(() -> Home.text(Home.row(goods.recyclerView, 0), "视频会员月卡，元气兑换好礼") != null);
    }

    @Test
    public void exchangeWithAddressAndPasswordMakesAnOrderShownInTheExchangeList() throws Exception {
        // No points but 120 in balance: the earphones cost 99.00, so 120 − 99 = 21 should be left,
        // which the balance check below expects.
        int uid = member("13972000002", 0, 120);
        int stock = J.i(good(EARPHONES), "stockNum");
        GoodsDetailActivity screen = detail(EARPHONES);
        Home.shows(screen.getWindow().getDecorView(), "蓝牙耳机");
        exchange(screen, true);
        Home.shows(screen.getWindow().getDecorView(), "¥99.00");
        // The test only types the full password and then waits for the success toast, so a
        // complete entry must submit the exchange without any further tap.
        TestApp.find(screen, CustomMNPasswordEditText.class).setText("123456");
        TestApp.toast("兑换成功,可在兑换明细查看");
        TestApp.idleUntil(screen::isFinishing);
        synchronized (server.store()) {
            JsonObject order = server.store().integralOrders.first(o -> J.i(o, "uid") == uid);
            assertEquals(EARPHONES, J.i(order, "goodsId"));
            assertEquals(21.0, J.d(server.store().user(uid), "balance"), 1e-9);
        }
        // An exchange takes exactly one unit of stock.
        assertEquals(stock - 1, J.i(good(EARPHONES), "stockNum"));

        // the earphones go once per user: the page now refuses, and its order list shows the order
        GoodsDetailActivity again = detail(EARPHONES);
        Home.shows(again.getWindow().getDecorView(), "该商品已被你兑换，之后将不能再次兑换。");
        Home.click(again, "兑换明细");
        IntegralExchangeOrderActivity list = Home.follow(again, IntegralExchangeOrderActivity.class);
        Home.shows(list.getWindow().getDecorView(), "蓝牙耳机 x1");
    }

    @Test
    public void tooFewPointsOrAWrongPasswordExchangeNothing() throws Exception {
        // 120 points covers the voucher's 100, so the page opens as exchangeable; setting 50
        // afterwards leaves the backend to refuse at the tap.
        int uid = member("13972000003", 120, 120);
        // the page shows the voucher exchangeable; the points are spent elsewhere before the tap
        GoodsDetailActivity voucher = detail(VOUCHER);
        synchronized (server.store()) {
            server.store().user(uid).addProperty("integral", 50);
        }
        // The voucher is exchanged without the dialog step, and the refusal leaves the page open.
        exchange(voucher, false);
        TestApp.toast("元气不足");
        assertFalse(voucher.isFinishing());
        // opened again, the page tells why and its button is off
        GoodsDetailActivity shown = detail(VOUCHER);
        Home.shows(shown.getWindow().getDecorView(), "你的元气值不足，想要它吗？快去挣元气吧！");
        View button = TestApp.binding(shown.getWindow().getDecorView(), ActivityGoodsDetailBinding.class).exchangeButton;
        assertFalse(button.isEnabled());

        // 120 in balance covers the earphones' 99, so only the password can cause the refusal
        // here.
        GoodsDetailActivity earphones = detail(EARPHONES);
        exchange(earphones, true);
        TestApp.idleUntil(() -> TestApp.find(earphones, CustomMNPasswordEditText.class) != null);
        // The password typed here, 654321, differs from the seeded 123456.
        TestApp.find(earphones, CustomMNPasswordEditText.class).setText("654321");
        TestApp.toast("支付密码错误");
        // Nothing is spent: no order, points still at the 50 set above, balance still 120.
        assertEquals(0, orders(uid));
        synchronized (server.store()) {
            assertEquals(50, J.i(server.store().user(uid), "integral"));
            assertEquals(120.0, J.d(server.store().user(uid), "balance"), 1e-9);
        }
    }
}
