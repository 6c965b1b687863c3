package com.garrilix.hualu.mall;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.hualu.R;
import com.garrilix.hualu.TestApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import backend.J;

/** Shared steps of the mall tests: a shopper at a store, stored cart lines and orders, list rows. */
final class Shop {
    /** The seed's first school, whose store the shoppers use. */
    static final int SCHOOL = 1;

    private Shop() {
    }

    /**
     * Signs a user of school 1 in and sets the store header as SchoolStoreFragment does when the
     * store tab loads (the cart, address and order screens read it). Returns the user's id.
     */
    static int shopper(BackendServer server, String phone) throws Exception {
        int uid = TestApp.signIn(server, phone, true);
        synchronized (server.store()) {
            server.store().user(uid).addProperty("schoolId", SCHOOL);
        }
        EasyConfig.getInstance().addHeader("schoolId", String.valueOf(SCHOOL));
        return uid;
    }

    /** Puts a line of the good into the user's stored cart at store 1; returns the line's id. */
    static int cartLine(BackendServer server, int uid, int goodsId, int quantity) {
        synchronized (server.store()) {
            return J.i(server.store().cartLines.add(J.o("uid", uid, "schoolId", SCHOOL, "goodsId", goodsId,
                    "quantity", quantity, "select", true, "createTime", J.now())), "id");
        }
    }

    /** The user's stored cart line of the good, or null. */
    static JsonObject line(BackendServer server, int uid, int goodsId) {
        synchronized (server.store()) {
            return server.store().cartLines.first(l -> J.i(l, "uid") == uid && J.i(l, "goodsId") == goodsId);
        }
    }

    /** Sets a field of a stored good (stock, shelf status...). */
    static void good(BackendServer server, int goodsId, String field, int value) {
        synchronized (server.store()) {
            server.store().commodities.get(goodsId).addProperty(field, value);
        }
    }

    /** Gives the user a campus address at school 1; returns its id. */
    static int address(BackendServer server, int uid, String name) {
        synchronized (server.store()) {
            return J.i(server.store().campusAddresses.add(J.o("uid", uid, "userName", name, "userPhone", "13800000000",
                    "schoolId", SCHOOL, "schoolName", "北方理工大学", "addressDetail", "学院路1号", "houseNumber", "3号楼201",
                    "sex", true, "isChoice", false, "createTime", J.now())), "id");
        }
    }

    /** The user's newest stored order. */
    static JsonObject lastOrder(BackendServer server, int uid) {
        synchronized (server.store()) {
            JsonObject last = null;
            for (JsonObject o : server.store().orders.where(o -> J.i(o, "uid") == uid)) {
                last = o;
            }
            return last;
        }
    }

    /** The list (R.id.recyclerView) of the pager page with this tag ("f0" the first) of the screen. */
    static RecyclerView page(FragmentActivity screen, String tag) {
        RecyclerView[] list = new RecyclerView[1];
        TestApp.idleUntil(() -> {
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
            return list[0] != null;
        });
        return list[0];
    }

    /** Taps the list row that holds the view (the lists take taps on the whole row). */
    static void tapRow(View inside) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        View v = inside;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The shown row of the list whose title view (R.id.title) shows this text, or null. */
    static View row(RecyclerView list, String title) {
        return row(list, R.id.title, title);
    }

    /**
     * The shown row of the list whose view of this id shows this text, or null. A frame passes
     * first, so the list has laid out its latest data (a row tapped before that has no position).
     */
    static View row(RecyclerView list, int id, String text) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Stores an unpaid order of the good (quantity 1, no delivery fee) made now, as the
     * settlement stores it; returns its id.
     */
    static int order(BackendServer server, int uid, int goodsId) {
        synchronized (server.store()) {
            JsonObject g = server.store().commodities.get(goodsId);
            double price = J.d(g, "commodityPrice");
            JsonObject o = server.store().orders.add(J.o("uid", uid, "orderNo", "T" + J.now(), "status", 1, "payType", 0,
                    "schoolId", SCHOOL, "buyerMobile", "13800000000", "addressNickname", "小林", "addressGender", 1,
                    "addressDetail", "学院路1号", "houseNumber", "3号楼201", "addressSchoolName", "北方理工大学",
                    "remarks", "", "selDeliveryTime", "", "goodsTotalAmount", price, "couponAmount", 0, "deliverMoney", 0,
                    "deliverySubtractCondition", 20, "totalAmount", price, "realPayAmount", price, "userCouponId", 0,
                    "finishTime", "", "pickingCode", "1234", "createTime", J.now()));
            o.addProperty("supermarketOrderId", J.i(o, "id"));
            JsonArray items = new JsonArray();
            items.add(J.o("id", J.i(o, "id"), "orderId", J.i(o, "id"), "partnerGoodsId", goodsId, "goodsId", goodsId,
                    "goodsName", J.str(g, "commodityTitle"), "goodsImg", J.str(g, "commodityCover"), "price", J.d(g, "guidePrice"),
                    "realPrice", price, "quantity", 1, "amount", price, "schoolId", SCHOOL, "uid", uid));
            o.add("commodityList", items);
            return J.i(o, "id");
        }
    }

    /** The stored order. */
    static JsonObject order(BackendServer server, int id) {
        synchronized (server.store()) {
            return server.store().orders.get(id);
        }
    }

}
