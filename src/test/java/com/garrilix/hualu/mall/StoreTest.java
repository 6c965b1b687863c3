/*
 * These Robolectric tests cover the store tab, category and search listings, and the goods detail
 * screen. One backend server serves the whole class, and each test signs in a shopper through the
 * Shop helpers under its own phone number. Each test opens a screen, waits with TestApp.idleUntil
 * for lists and texts to bind, and then checks both the views and the cart lines the server now
 * holds. Tests that change a shared good (stock of good 8, shelf status of good 7) restore it in a
 * finally block, so later tests on the same server see the original shelf.
 */
package com.garrilix.hualu.mall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.garrilix.hualu.databinding.ActivitySearchGoodsHistoryBinding;
import com.garrilix.hualu.databinding.FragmentSchoolStoreBinding;
import com.garrilix.hualu.mall.activity.GoodsCategoryActivity;
import com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity;
import com.garrilix.hualu.mall.activity.SearchGoodsHistoryActivity;
import com.garrilix.hualu.mall.fragment.AllGoodsFragment;
import com.garrilix.hualu.mall.model.SchoolMallGoodsModel;
import com.hjq.http.EasyConfig;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.J;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The store tab, goods by category and by search, the goods detail with its add to cart. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Started once before the first test and stopped after the last, so goods, users and cart
     * lines written by one test stay visible to the next.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start();
    }

    @After
    public void closeScreens() {
        // Runs after every test, so a test never finds activities left open by an earlier one.
        TestApp.closeAll();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** The titles of the goods a list holds. */
    private static List<String> titles(RecyclerView list) {
        // Requires the list's adapter to be a BaseQuickAdapter holding SchoolMallGoodsModel items;
        // an empty adapter gives an empty list, in adapter order.
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((SchoolMallGoodsModel) item).commodityTitle);
        }
        return out;
    }

    @Test
    public void storeTabShowsTheStoreCategoriesGoodsAndCartCountThenOpensACategory() throws Exception {
        // The distinct phone gives this test its own user id, which is later used to seed and read
        // that user's cart lines.
        int uid = Shop.shopper(server, "13900001001");
        // Clearing the header first means the assertion below can only pass if opening the store
        // tab sets it again.
        EasyConfig.getInstance().getHeaders().remove("schoolId");
        // Seeds one cart line for this shopper; the store tab's cart badge is expected to read "2"
        // from it.
        Shop.cartLine(server, uid, 3, 2);
        MainActivity main = TestApp.open(MainActivity.class);
        // The school name appearing is the sign that the store's data has arrived and bound.
        TestApp.idleUntil(() -> TestApp.findText(main, "北方理工大学") != null);
        // the store the user shops at becomes the header the cart and address screens read
        assertEquals("1", EasyConfig.getInstance().getHeaders().get("schoolId"));
        // The store tab is the fragment tagged "f4" in the main screen's fragment manager.
        View store = main.getSupportFragmentManager().findFragmentByTag("f4").getView();
        assertEquals("零食饮料", ((TextView) store.findViewById(R.id.tvGoodsCategory1)).getText().toString());
        assertEquals("水果鲜食", ((TextView) store.findViewById(R.id.tvGoodsCategory4)).getText().toString());
        TextView cartCount = store.findViewById(R.id.cartCount);
        assertEquals(View.VISIBLE, cartCount.getVisibility());
        assertEquals("2", cartCount.getText().toString());

        // the "全部" page lists every good on shelf
        Fragment storeFragment = main.getSupportFragmentManager().findFragmentByTag("f4");
        // A one-element array lets the lambda below store the list it finds, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] goods = new RecyclerView[1];
        // The search over child fragments repeats on every idle pass, because the "all goods" page
        // and its view may not exist yet. The wait ends only once its list holds all 10 shelf
        // goods.
        TestApp.idleUntil(() -> {
            for (Fragment f : storeFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof AllGoodsFragment && f.getView() != null) {
                    goods[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return goods[0] != null && titles(goods[0]).size() == 10;
        });
        // Shop.row waits for a bound row view, not only adapter data, so the row is laid out
        // before the test moves on.
        TestApp.idleUntil(() -> Shop.row(goods[0], "可口可乐 330ml") != null);

        // Tapping the second category only records an intent; TestApp.started returns that intent,
        // and the category screen is then opened from it.
        TestApp.binding(store, FragmentSchoolStoreBinding.class).classification2.performClick();
        Intent opened = TestApp.started(main, GoodsCategoryActivity.class);
        GoodsCategoryActivity category = TestApp.open(GoodsCategoryActivity.class, opened);
        RecyclerView list = category.findViewById(R.id.goodsRecyclerView);
        // Waiting for exactly 2 titles comes before the order check, so the assertion sees the
        // complete response.
        TestApp.idleUntil(() -> titles(list).size() == 2);
        assertEquals(List.of("洗衣液 2kg", "抽纸 3包装"), titles(list));
        TestApp.idleUntil(() -> Shop.row(list, "抽纸 3包装") != null);
    }

    @Test
    public void storeTabLoadsWhenANewcomerGoodIsSoldOut() throws Exception {
        // Good 8 gets zero stock for this test only; the finally block puts its stock back to 40.
        Shop.shopper(server, "13900001005");
        Shop.good(server, 8, "stockNum", 0);
        try {
            MainActivity main = TestApp.open(MainActivity.class);
            TestApp.idleUntil(() -> {
                // The fragment or its view can still be null on early passes, hence the checks
                // before reading the school name.
                Fragment store = main.getSupportFragmentManager().findFragmentByTag("f4");
                return store != null && store.getView() != null
                        && "北方理工大学".contentEquals(((TextView) store.getView().findViewById(R.id.school)).getText());
            });
        } finally {
            Shop.good(server, 8, "stockNum", 40);
        }
    }

    @Test
    public void searchFindsTheGoodsWhoseTitleHasTheWord() throws Exception {
        Shop.shopper(server, "13900001002");
        SearchGoodsHistoryActivity search = TestApp.open(SearchGoodsHistoryActivity.class);
        ((TextView) search.findViewById(R.id.edit)).setText("可乐");
        TestApp.binding(search.getWindow().getDecorView(), ActivitySearchGoodsHistoryBinding.class).searchButton.performClick();
        // The result-count line is the signal that the search response has bound, before the
        // titles are read.
        TestApp.idleUntil(() -> TestApp.findText(search, "共有1条搜索结果。") != null);
        RecyclerView results = search.findViewById(R.id.resultRecyclerView);
        assertEquals(List.of("可口可乐 330ml"), titles(results));
        TestApp.idleUntil(() -> Shop.row(results, "可口可乐 330ml") != null);
    }

    @Test
    public void goodsDetailAddsToTheCartAndTakesOneOff() throws Exception {
        int uid = Shop.shopper(server, "13900001003");
        // The detail screen reads which good to show from the GOODS_ID extra; good 6 is the pen
        // set checked below.
        Intent intent = new Intent().putExtra(SchoolMallGoodsDetailActivity.GOODS_ID, 6);
        SchoolMallGoodsDetailActivity detail = TestApp.open(SchoolMallGoodsDetailActivity.class, intent);
        TestApp.idleUntil(() -> TestApp.findText(detail, "中性笔 0.5mm 10支") != null);
        detail.findViewById(R.id.addButton).performClick();
        // Shop.line returns null until the server holds this user's cart line for good 6, so the
        // wait ends once the add has reached the server.
        TestApp.idleUntil(() -> Shop.line(server, uid, 6) != null);
        TextView inCart = detail.findViewById(R.id.currentGoodsShoppingCartCount);
        TestApp.idleUntil(() -> "1".contentEquals(inCart.getText()));
        assertEquals("1", ((TextView) detail.findViewById(R.id.cartCount)).getText().toString());

        TestApp.later();
        detail.findViewById(R.id.addLayout).performClick();
        TestApp.idleUntil(() -> "2".contentEquals(inCart.getText()));
        // J.i reads the integer "quantity" field of the stored cart line, so the screen count and
        // the server agree.
        assertEquals(2, J.i(Shop.line(server, uid, 6), "quantity"));
        TestApp.later();
        detail.findViewById(R.id.subtractLayout).performClick();
        TestApp.idleUntil(() -> "1".contentEquals(inCart.getText()));
        assertEquals(1, J.i(Shop.line(server, uid, 6), "quantity"));
    }

    @Test
    public void aGoodOffTheShelfOrSoldOutIsNotAdded() throws Exception {
        int uid = Shop.shopper(server, "13900001004");
        Intent intent = new Intent().putExtra(SchoolMallGoodsDetailActivity.GOODS_ID, 7);
        SchoolMallGoodsDetailActivity detail = TestApp.open(SchoolMallGoodsDetailActivity.class, intent);
        TestApp.idleUntil(() -> TestApp.findText(detail, "A5 笔记本") != null);
        // The good is taken off the shelf on the server only after the screen has loaded it. The
        // screen still offers it, and the refusal must then come from the server's reply.
        Shop.good(server, 7, "commodityStatus", 0);
        try {
            detail.findViewById(R.id.addButton).performClick();
            TestApp.toast("商品已下架或已售罄");
            assertNull(Shop.line(server, uid, 7));
        } finally {
            // Putting good 7 back on the shelf here keeps it available to later tests, even when
            // an assertion above fails.
            Shop.good(server, 7, "commodityStatus", 1);
        }

        // a sold-out good is refused on the screen itself
        Intent banana = new Intent().putExtra(SchoolMallGoodsDetailActivity.GOODS_ID, 9);
        SchoolMallGoodsDetailActivity soldOut = TestApp.open(SchoolMallGoodsDetailActivity.class, banana);
        // Waiting for the stock line means the tap happens only after the detail data, with its
        // zero stock, has bound.
        TestApp.idleUntil(() -> TestApp.findText(soldOut, "库存：0") != null);
        TestApp.later();
        soldOut.findViewById(R.id.addButton).performClick();
        TestApp.toast("库存不足");
        // No cart line may exist for good 9 after the refusal.
        assertNull(Shop.line(server, uid, 9));
    }
}
