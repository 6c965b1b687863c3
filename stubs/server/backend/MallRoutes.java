/*
 * Part of the stand-in for the app's own backend, which is not reachable here (see BackendServer).
 * The school mall's paths: stores and the store home page (types, banners, newcomer goods, flash
 * sale), goods, cart, coupons, campus addresses, orders and payment.
 * Payment stays in force: only a balance payment that the stored wallet covers, after the right
 * payment password, pays an order; WeChat and Alipay orders stay unpaid here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/** Registers the school mall routes. */
final class MallRoutes {
    private MallRoutes() {
    }

    private static final String CART = "/supermarket-server/shoppingCart/client/api/";
    private static final String ORDER = "/supermarket-server/supermarketOrder/client/api/";
    private static final String GOODS = "/supermarket-server/zxhCommoditySchool/client/api/";
    private static final String ADDRESS = "/member-server/userCommodityAddress/api/";
    private static final String COUPON = "/supermarket-server/coupon/client/api/";
    private static final String TYPE = "/supermarket-server/zxhCommodityType/";
    /** An order must be paid within 15 minutes, else it is cancelled. */
    static final long PAY_MS = 15 * 60_000L;

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The store (school) the user shops at: the schoolId header, the chosen store, else the own school. */
    static int store(Ctx c) {
        if (c.i("headerSchoolId") > 0) {
            return c.i("headerSchoolId");
        }
        JsonObject me = c.me();
        return J.i(me, "storeSchoolId") > 0 ? J.i(me, "storeSchoolId") : J.i(me, "schoolId");
    }

    static JsonObject hours(Store db) {
        return db.config.getAsJsonObject("storeHours");
    }

    /** Whether the store is open now (its hours, and its on/off switch). */
    static boolean open(Store db) {
        JsonObject h = hours(db);
        Calendar now = Calendar.getInstance();
        int m = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return J.b(h, "onOff") && m >= HomeRoutes.minutes(J.str(h, "startTime")) && m <= HomeRoutes.minutes(J.str(h, "endTime"));
    }

    /** The user's quantity of a good in the cart of the store. */
    static int inCart(Ctx c, int goodsId) {
        int school = store(c);
        JsonObject line = c.db.cartLines.first(l -> J.i(l, "uid") == c.uid && J.i(l, "schoolId") == school && J.i(l, "goodsId") == goodsId);
        return line == null ? 0 : J.i(line, "quantity");
    }

    /** A good as the lists show it (SchoolMallGoodsModel). */
    static JsonObject goods(Ctx c, JsonObject g) {
        return J.o("id", J.i(g, "id"), "commodityTitle", J.str(g, "commodityTitle"), "commodityCover", J.str(g, "commodityCover"),
                "commodityPrice", J.d(g, "commodityPrice"), "guidePrice", J.d(g, "guidePrice"), "discount", J.str(g, "discountText"),
                "stockNum", J.i(g, "stockNum"), "commodityCart", inCart(c, J.i(g, "id")), "tag", g.get("tag"));
    }

    static boolean onShelf(JsonObject g) {
        return g != null && J.i(g, "commodityStatus") == 1;
    }

    /** The goods types under the parent type; parent 0 gives the first level. */
    static List<JsonObject> types(Store db, int parent) {
        return db.mallTypes.where(t -> J.i(t, "parentId") == parent);
    }

    /** Whether a good is of the type, first level (typeId) or second (subTypeId); type 0 is every type. */
    static boolean ofType(JsonObject g, int type) {
        return type == 0 || J.i(g, "typeId") == type || J.i(g, "subTypeId") == type;
    }

    /** Sum of the user's cart quantities in the store. */
    static int cartCount(Ctx c, int school) {
        return c.db.cartLines.where(l -> J.i(l, "uid") == c.uid && J.i(l, "schoolId") == school)
                .stream().mapToInt(l -> J.i(l, "quantity")).sum();
    }

    /** A new user: one who has no paid order yet (unpaid and cancelled ones do not count). */
    static boolean newUser(Ctx c) {
        return c.db.orders.first(o -> J.i(o, "uid") == c.uid && J.i(o, "status") >= 2 && J.i(o, "status") <= 6) == null;
    }

    /**
     * The flash-sale slot to show (HomeFlashSaleModel): of the seed's daily slots, the one running
     * now, else the next to start; its "HH:mm" hours become "yyyy-MM-dd HH:mm" times. Its goods are
     * the ones on shelf, at the slot price. Empty times and no goods when there is no slot.
     */
    static JsonObject flashSale(Store db) {
        long now = J.now();
        JsonObject best = null;
        long bestStart = 0;
        long bestEnd = 0;
        for (int d = -1; d <= 1; d++) {
            for (JsonObject slot : db.flashSales.all()) {
                long start = at(d, HomeRoutes.minutes(J.str(slot, "startTime")));
                long end = at(d, HomeRoutes.minutes(J.str(slot, "endTime")));
                end += end <= start ? 86_400_000L : 0;
                if (end >= now && (best == null || start < bestStart)) {
                    best = slot;
                    bestStart = start;
                    bestEnd = end;
                }
            }
        }
        JsonArray goods = new JsonArray();
        if (best != null && best.has("goods")) {
            for (com.google.gson.JsonElement e : best.getAsJsonArray("goods")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject g = db.commodities.get(J.i(item, "goodsId"));
                if (onShelf(g)) {
                    goods.add(J.o("id", J.i(g, "id"), "commodityTitle", J.str(g, "commodityTitle"),
                            "commodityCover", J.str(g, "commodityCover"), "commodityPrice", J.d(item, "price"),
                            "guidePrice", J.d(g, "guidePrice"), "status", J.i(g, "stockNum") > 0 ? 1 : 0,
                            "stockNum", J.i(g, "stockNum"), "quota", J.i(item, "quota")));
                }
            }
        }
        String time = "yyyy-MM-dd HH:mm";
        return J.o("startTime", best == null ? "" : AccountRoutes.date(bestStart, time),
                "emdTime", best == null ? "" : AccountRoutes.date(bestEnd, time),
                "day", best == null ? "" : AccountRoutes.date(bestStart, "yyyy-MM-dd"), "listZxhCycleCommodityDao", goods);
    }

    /** The time of day (minutes after midnight) on the day that is days away from today. */
    private static long at(int days, int minutes) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.MINUTE, minutes);
        return cal.getTimeInMillis();
    }

    /** A cart line joined with its good; type 1 can buy, 3 no longer sold, 4 more than in stock. */
    static JsonObject line(Store db, JsonObject l) {
        JsonObject g = db.commodities.get(J.i(l, "goodsId"));
        int qty = J.i(l, "quantity");
        int type = !onShelf(g) || J.i(g, "stockNum") <= 0 ? 3 : qty > J.i(g, "stockNum") ? 4 : 1;
        return J.o("id", J.i(l, "id"), "type", type, "goodsId", J.i(l, "goodsId"), "commodityId", J.i(l, "goodsId"),
                "price", J.d(g, "guidePrice"), "realPrice", J.d(g, "commodityPrice"), "cosPrice", J.d(g, "commodityPrice"),
                "quantity", qty, "title", J.str(g, "commodityTitle"), "imgUrl", J.str(g, "commodityCover"),
                "select", J.b(l, "select"), "shopName", "", "stockNum", J.i(g, "stockNum"), "isQuota", false, "isScope", "");
    }

    /** Cart lines of the ids that belong to the user, or code 500. */
    static List<JsonObject> lines(Ctx c, List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            out.add(c.own(c.db.cartLines, id));
        }
        if (out.isEmpty()) {
            throw Ctx.fail(500, "请选择商品");
        }
        return out;
    }

    static double goodsTotal(Store db, List<JsonObject> lines) {
        double total = 0;
        for (JsonObject l : lines) {
            total += J.d(db.commodities.get(J.i(l, "goodsId")), "commodityPrice") * J.i(l, "quantity");
        }
        return round(total);
    }

    /** A user's coupon; status 0 unused, 1 used, 2 expired; canUse against the goods total. */
    static JsonObject coupon(Store db, JsonObject uc, double total) {
        JsonObject cp = db.coupons.get(J.i(uc, "couponId"));
        int status = J.i(uc, "status");
        if (status == 0 && J.str(uc, "validityEndData").compareTo(AccountRoutes.date(J.now(), "yyyy-MM-dd")) < 0) {
            status = 2;
        }
        return J.o("id", J.i(uc, "id"), "couponId", J.i(cp, "id"), "title", J.str(cp, "couponName"),
                "couponValue", J.d(cp, "couponValue"), "useAmount", J.d(cp, "useAmount"), "useType", J.i(cp, "useType"),
                "scope", J.i(cp, "scope"), "validityType", J.i(cp, "validityType"), "couponCategory", J.i(cp, "couponCategory"),
                "couponType", J.i(cp, "couponType"), "validityStartData", J.str(uc, "validityStartData"),
                "validityEndData", J.str(uc, "validityEndData"), "status", status,
                "canUse", status == 0 && total + 1e-9 >= J.d(cp, "useAmount"));
    }

    static List<JsonObject> myCoupons(Ctx c) {
        List<JsonObject> rows = c.db.userCoupons.where(u -> J.i(u, "uid") == c.uid);
        rows.sort(Views.NEWEST);
        return rows;
    }

    /** The campus address to deliver to: the chosen one, else the newest. */
    static JsonObject defaultAddress(Ctx c) {
        List<JsonObject> mine = c.db.campusAddresses.where(a -> J.i(a, "uid") == c.uid);
        mine.sort(Comparator.comparing((JsonObject a) -> !J.b(a, "isChoice")).thenComparing(Views.NEWEST));
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** Cancels an unpaid order whose time to pay is over; returns the order. */
    static JsonObject expire(Store db, JsonObject o) {
        if (J.i(o, "status") == 1 && J.now() > J.l(o, "createTime") + PAY_MS) {
            cancel(db, o);
        }
        return o;
    }

    /** Cancels an order: stock and coupon back, a paid amount back to the wallet. */
    static void cancel(Store db, JsonObject o) {
        for (com.google.gson.JsonElement e : o.getAsJsonArray("commodityList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = db.commodities.get(J.i(item, "goodsId"));
            if (g != null) {
                g.addProperty("stockNum", J.i(g, "stockNum") + J.i(item, "quantity"));
            }
        }
        JsonObject uc = db.userCoupons.get(J.i(o, "userCouponId"));
        if (uc != null) {
            uc.addProperty("status", 0);
        }
        if (J.i(o, "status") >= 2 && J.i(o, "payType") == 4) {
            AccountRoutes.ledger(db, db.user(J.i(o, "uid")), J.d(o, "totalAmount"), true, "校园超市订单退款");
        }
        o.addProperty("status", 7);
        o.addProperty("finishTime", AccountRoutes.date(J.now(), "yyyy-MM-dd HH:mm:ss"));
    }

    static JsonObject order(Ctx c, int id) {
        JsonObject o = c.own(c.db.orders, id);
        return expire(c.db, o);
    }

    /** Seconds left to pay an unpaid order. */
    static long overTime(JsonObject o) {
        return J.i(o, "status") == 1 ? Math.max(0, (J.l(o, "createTime") + PAY_MS - J.now()) / 1000) : 0;
    }

    static JsonObject orderView(JsonObject o) {
        JsonObject v = J.copy(o);
        v.addProperty("overTime", overTime(o));
        return v;
    }

    static void register(BackendServer s) {
        // ---- stores
        s.on("/app-server/school/client/api/locationSchoolAll", c -> {
            int chosen = store(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject school : c.db.schools.all()) {
                rows.add(J.o("id", J.i(school, "id"), "schoolName", J.str(school, "name"), "schoolAddress", J.str(school, "schoolAddress"),
                        "schoolBadge", J.str(school, "schoolBadge"), "latitude", J.d(school, "latitude"), "longitude", J.d(school, "longitude"),
                        "addressIsDefault", J.i(school, "id") == chosen,
                        "distance", c.d("latitude") == 0 ? 0 : Views.metres(c.d("latitude"), c.d("longitude"), J.d(school, "latitude"), J.d(school, "longitude"))));
            }
            rows.sort(Comparator.comparingDouble(r -> J.d(r, "distance")));
            return J.a(rows);
        });
        s.on("/app-server/school/client/api/schoolLog", c -> {
            if (c.db.schools.get(c.i("schoolId")) == null) {
                throw Ctx.fail(500, "店铺不存在");
            }
            c.me().addProperty("storeSchoolId", c.i("schoolId"));
            return null;
        });

        // ---- store home page
        s.on(TYPE + "manage/api/index", c -> {
            int id = c.i("schoolId") > 0 ? c.i("schoolId") : store(c);
            JsonObject school = c.db.schools.get(id);
            if (id > 0 && school == null) {
                throw Ctx.fail(500, "店铺不存在");
            }
            JsonObject h = hours(c.db);
            JsonObject info = school == null ? null : J.o("id", id, "schoolName", J.str(school, "name"),
                    "schoolAddress", J.str(school, "schoolAddress"), "schoolBadge", J.str(school, "schoolBadge"),
                    "startTime", J.str(h, "startTime"), "endTime", J.str(h, "endTime"), "onOff", J.b(h, "onOff"), "business", open(c.db));
            JsonArray one = new JsonArray();
            JsonArray two = new JsonArray();
            for (JsonObject t : types(c.db, 0)) {
                one.add(J.o("id", J.i(t, "id"), "name", J.str(t, "name")));
                for (JsonObject sub : types(c.db, J.i(t, "id"))) {
                    // a second-level type becomes a goods tab when goods of it are on shelf
                    if (c.db.commodities.first(g -> onShelf(g) && J.i(g, "subTypeId") == J.i(sub, "id")) != null) {
                        two.add(J.o("id", J.i(sub, "id"), "name", J.str(sub, "name")));
                    }
                }
            }
            JsonArray newcomer = new JsonArray();
            for (JsonObject g : c.db.commodities.where(g -> onShelf(g) && J.b(g, "newcomer"))) {
                double price = J.d(g, "commodityPrice");
                double guide = J.d(g, "guidePrice");
                newcomer.add(J.o("id", J.i(g, "id"), "commodityTitle", J.str(g, "commodityTitle"), "commodityCover", J.str(g, "commodityCover"),
                        "commodityPrice", AccountRoutes.money(price), "guidePrice", AccountRoutes.money(guide),
                        "discount", guide > price ? "百分之 " + AccountRoutes.money((guide - price) * 100 / guide) : "",
                        "stockNum", J.i(g, "stockNum") > 0 ? J.i(g, "stockNum") : "暂无库存"));
            }
            JsonArray banners = new JsonArray();
            for (JsonObject b : c.db.banners.where(b -> "store".equals(J.s(b, "position")) && J.i(b, "isOpen") == 1)) {
                if (J.i(HomeRoutes.banner(b), "bannerStatus") == 2) {
                    banners.add(J.o("bannerName", J.str(b, "bannerName"), "imgUrl", J.str(b, "imgUrl"), "width", J.i(b, "width"),
                            "height", J.i(b, "height"), "position", J.str(b, "position"), "isOpen", J.i(b, "isOpen"),
                            "url", J.str(b, "url"), "remarks", J.str(b, "remarks")));
                }
            }
            JsonObject sale = flashSale(c.db);
            return J.o("school", info, "zxhCycleCommodityIndexDao", sale, "shoppingCarCount", school == null ? 0 : cartCount(c, id),
                    "oneType", one, "twoType", two, "newCommodityList", newcomer, "discount", sale.getAsJsonArray("listZxhCycleCommodityDao").size() > 0,
                    "newcomerVolume", newcomer.size() > 0, "isNewUser", newUser(c), "bannerList", banners);
        });
        s.on("/supermarket-server/cycleActivity/client/api/index", c -> flashSale(c.db));

        // ---- goods
        s.on(TYPE + "client/api/listType", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : types(c.db, 0)) {
                out.add(J.o("id", J.i(t, "id"), "name", J.str(t, "name")));
            }
            return out;
        });
        s.on(GOODS + "queryPageApi", c -> {
            String key = c.s("commodityTitle");
            List<JsonObject> rows = c.db.commodities.where(g -> onShelf(g) && ofType(g, c.i("typeId"))
                    && Views.matches(J.str(g, "commodityTitle"), key));
            return c.page(rows, g -> goods(c, g));
        });
        s.on(GOODS + "recommendList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : c.db.commodities.where(g -> onShelf(g) && J.b(g, "recommend"))) {
                out.add(goods(c, g));
            }
            return out;
        });
        s.on(GOODS + "queryIdApi/{id}", c -> {
            JsonObject g = c.db.commodities.get(c.i("id"));
            if (g == null) {
                throw Ctx.fail(100401, "商品已下架");
            }
            JsonObject v = J.copy(g);
            JsonObject h = hours(c.db);
            v.addProperty("discount", !J.str(g, "discountText").isEmpty());
            v.addProperty("commodityCart", inCart(c, J.i(g, "id")));
            v.addProperty("shoppingCarCount", c.db.cartLines.where(l -> J.i(l, "uid") == c.uid && J.i(l, "schoolId") == store(c))
                    .stream().mapToInt(l -> J.i(l, "quantity")).sum());
            v.addProperty("schoolId", store(c));
            v.addProperty("day", AccountRoutes.date(J.now(), "yyyy-MM-dd"));
            v.addProperty("startTime", J.str(h, "startTime"));
            v.addProperty("emdTime", J.str(h, "endTime"));
            v.addProperty("isNewUser", false);
            v.addProperty("isQuota", false);
            // a newcomer good at the newcomer offer for a new user: one such good in the cart
            v.addProperty("systemShow", J.b(g, "newcomer") && newUser(c));
            v.addProperty("discountCat", c.db.cartLines.first(l -> J.i(l, "uid") == c.uid && J.i(l, "schoolId") == store(c)
                    && J.b(c.db.commodities.get(J.i(l, "goodsId")), "newcomer")) == null);
            JsonArray related = new JsonArray();
            for (JsonObject o : c.db.commodities.where(o -> onShelf(o) && J.i(o, "typeId") == J.i(g, "typeId") && J.i(o, "id") != J.i(g, "id"))) {
                related.add(goods(c, o));
            }
            v.add("listZxhCommoditySchoolApiDto", related);
            return v;
        });
        s.on("/supermarket-server/config/client/api/List", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject w : c.db.hotWords.all()) {
                out.add(J.str(w, "word"));
            }
            return out;
        });
        s.on(CART + "toDay", c -> {
            JsonObject h = hours(c.db);
            return J.o("startTime", J.str(h, "startTime"), "endTime", J.str(h, "endTime"), "toDay", J.now());
        });

        // ---- cart
        s.on(CART + "addGoods", c -> {
            int school = store(c);
            JsonObject g = c.db.commodities.get(c.i("partnerGoodsId"));
            JsonObject line = c.db.cartLines.first(l -> J.i(l, "uid") == c.uid && J.i(l, "schoolId") == school
                    && J.i(l, "goodsId") == c.i("partnerGoodsId"));
            if (c.i("optType") == 1) {
                if (!onShelf(g) || J.i(g, "stockNum") <= 0) {
                    throw Ctx.fail(100401, "商品已下架或已售罄");
                }
                if (line == null) {
                    line = c.db.cartLines.add(J.o("uid", c.uid, "schoolId", school, "goodsId", J.i(g, "id"), "quantity", 0,
                            "select", true, "createTime", J.now()));
                }
                if (J.i(line, "quantity") >= J.i(g, "stockNum")) {
                    throw Ctx.fail(500, "库存不足");
                }
                line.addProperty("quantity", J.i(line, "quantity") + 1);
                return J.i(line, "id");
            }
            if (line == null) {
                return 0;
            }
            int qty = J.i(line, "quantity") - 1;
            if (qty <= 0) {
                c.db.cartLines.remove(J.i(line, "id"));
            } else {
                line.addProperty("quantity", qty);
            }
            return J.i(line, "id");
        });
        s.on(CART + "myCartNew", c -> {
            int school = c.i("schoolId") > 0 ? c.i("schoolId") : store(c);
            List<JsonObject> rows = c.db.cartLines.where(l -> J.i(l, "uid") == c.uid && J.i(l, "schoolId") == school);
            rows.sort(Views.NEWEST);
            JsonArray out = new JsonArray();
            for (JsonObject l : rows) {
                out.add(line(c.db, l));
            }
            JsonObject h = hours(c.db);
            return J.o("startTime", J.str(h, "startTime"), "emdTime", J.str(h, "endTime"),
                    "day", AccountRoutes.date(J.now(), "yyyy-MM-dd"), "listShoppingCartOutput", out);
        });
        s.on(CART + "select/{id}", c -> {
            JsonObject l = c.own(c.db.cartLines, c.i("id"));
            l.addProperty("select", !J.b(l, "select"));
            return null;
        });
        s.on(CART + "allSelect", c -> {
            int school = store(c);
            for (JsonObject l : c.db.cartLines.where(l -> J.i(l, "uid") == c.uid && J.i(l, "schoolId") == school)) {
                l.addProperty("select", c.b("opt"));
            }
            return null;
        });
        s.on(CART + "remove/{id}", c -> {
            c.db.cartLines.remove(J.i(c.own(c.db.cartLines, c.i("id")), "id"));
            return null;
        });
        s.on(CART + "removeExpire", c -> {
            for (int id : c.ints("cartGoodsId")) {
                JsonObject l = c.db.cartLines.get(id);
                if (l != null && J.i(l, "uid") == c.uid) {
                    c.db.cartLines.remove(id);
                }
            }
            return null;
        });
        s.on(CART + "stockNotEnoughSelect/{id}", c -> {
            JsonObject l = c.own(c.db.cartLines, c.i("id"));
            JsonObject g = c.db.commodities.get(J.i(l, "goodsId"));
            if (!onShelf(g) || J.i(g, "stockNum") <= 0) {
                throw Ctx.fail(100401, "商品已下架或已售罄");
            }
            l.addProperty("quantity", Math.min(J.i(l, "quantity"), J.i(g, "stockNum")));
            l.addProperty("select", true);
            return J.o("stockNum", J.i(g, "stockNum"));
        });
        s.on(CART + "confirmOrder", c -> {
            List<JsonObject> lines = lines(c, c.ints("cartGoodsId"));
            JsonObject h = hours(c.db);
            double total = goodsTotal(c.db, lines);
            JsonArray goods = new JsonArray();
            for (JsonObject l : lines) {
                goods.add(line(c.db, l));
            }
            int usable = 0;
            for (JsonObject uc : myCoupons(c)) {
                usable += J.b(coupon(c.db, uc, total), "canUse") ? 1 : 0;
            }
            JsonObject a = defaultAddress(c);
            JsonObject school = c.db.schools.get(J.i(a, "schoolId"));
            return J.o("startTime", J.str(h, "startTime"), "endTime", J.str(h, "endTime"),
                    "deliveryPrice", J.d(h, "deliveryPrice"), "deliveryConditionPrice", J.d(h, "deliveryConditionPrice"),
                    "existDeliveryCondition", J.d(h, "deliveryConditionPrice") > 0, "totalPrice", total, "useAmount", 0,
                    "couponTotalPrice", 0, "couponNum", usable, "onOff", J.b(h, "onOff"), "business", open(c.db),
                    "mobile", J.str(a, "userPhone"), "addressNickname", J.str(a, "userName"), "addressGender", J.b(a, "sex") ? 1 : 0,
                    "addressDetail", J.str(a, "addressDetail"), "houseNumber", J.str(a, "houseNumber"), "addressId", J.i(a, "id"),
                    "addressSchoolName", school == null ? J.str(a, "schoolName") : J.str(school, "name"),
                    "schoolId", store(c), "toDay", J.now() + 30 * 60_000L, "cartTime", J.now(), "goodsList", goods);
        });

        // ---- coupons
        s.on(COUPON + "list", c -> {
            List<JsonObject> rows = c.db.coupons.where(cp -> J.i(cp, "status") == 1);
            return c.page(rows, cp -> {
                JsonObject v = J.copy(cp);
                boolean have = c.db.userCoupons.first(u -> J.i(u, "uid") == c.uid && J.i(u, "couponId") == J.i(cp, "id")) != null;
                v.addProperty("receivedQuantity", c.db.userCoupons.count(u -> J.i(u, "couponId") == J.i(cp, "id")));
                v.addProperty("isReceive", have);
                v.addProperty("receive", have);
                return v;
            });
        });
        s.on(COUPON + "receive/{id}", c -> {
            JsonObject cp = c.db.coupons.get(c.i("id"));
            if (cp == null || J.i(cp, "status") != 1) {
                throw Ctx.fail(500, "优惠券不存在");
            }
            if (c.db.userCoupons.first(u -> J.i(u, "uid") == c.uid && J.i(u, "couponId") == J.i(cp, "id")) != null) {
                throw Ctx.fail(500, "你已领取过该优惠券");
            }
            if (J.i(cp, "quantity") > 0 && c.db.userCoupons.count(u -> J.i(u, "couponId") == J.i(cp, "id")) >= J.i(cp, "quantity")) {
                throw Ctx.fail(500, "优惠券已领完");
            }
            boolean fixed = J.i(cp, "validityType") == 1;
            String start = fixed ? J.str(cp, "validityStartData") : AccountRoutes.date(J.now(), "yyyy-MM-dd");
            String end = fixed ? J.str(cp, "validityEndData")
                    : AccountRoutes.date(J.now() + J.i(cp, "validityDays") * 86_400_000L, "yyyy-MM-dd");
            return J.i(c.db.userCoupons.add(J.o("uid", c.uid, "couponId", J.i(cp, "id"), "status", 0,
                    "validityStartData", start, "validityEndData", end, "createTime", J.now())), "id");
        });
        s.on(COUPON + "my", c -> {
            double total = c.d("totalPrice");
            List<JsonObject> views = new ArrayList<>();
            int canUse = 0;
            for (JsonObject uc : myCoupons(c)) {
                JsonObject v = coupon(c.db, uc, total);
                canUse += J.b(v, "canUse") ? 1 : 0;
                if (c.i("opt") == 2 ? J.i(v, "status") == 0 : J.i(v, "status") == c.i("status")) {
                    views.add(v);
                }
            }
            if (c.i("opt") == 2) {
                views.sort(Comparator.comparing((JsonObject v) -> !J.b(v, "canUse")));
            }
            return J.o("canUseNum", canUse, "list", c.page(views, v -> v));
        });

        // ---- campus addresses
        s.on(ADDRESS + "list", c -> {
            List<JsonObject> rows = c.db.campusAddresses.where(a -> J.i(a, "uid") == c.uid);
            rows.sort(Views.NEWEST);
            return J.a(rows);
        });
        s.on(ADDRESS + "insert", c -> {
            JsonObject a = c.db.campusAddresses.add(J.o("uid", c.uid, "createTime", J.now(), "isChoice", false));
            saveAddress(c, a);
            return J.i(a, "id");
        });
        s.on(ADDRESS + "update", c -> {
            saveAddress(c, c.own(c.db.campusAddresses, c.i("id")));
            return null;
        });
        s.on(ADDRESS + "deleteById/{id}", c -> {
            c.db.campusAddresses.remove(J.i(c.own(c.db.campusAddresses, c.i("id")), "id"));
            return null;
        });
        s.on(ADDRESS + "choiceAddress/{id}", c -> {
            JsonObject a = c.own(c.db.campusAddresses, c.i("id"));
            for (JsonObject o : c.db.campusAddresses.where(o -> J.i(o, "uid") == c.uid)) {
                o.addProperty("isChoice", false);
            }
            a.addProperty("isChoice", true);
            return null;
        });

        // ---- orders and payment
        s.on(ORDER + "settlement", c -> {
            List<JsonObject> lines = lines(c, c.ints("cartGoodsId"));
            JsonObject h = hours(c.db);
            if (!J.b(h, "onOff")) {
                throw Ctx.fail(100500, "店铺已打烊");
            }
            boolean business = open(c.db) || !c.str("selDeliveryTime").isEmpty();
            JsonObject a = c.db.campusAddresses.get(c.i("addressId"));
            if (a == null || J.i(a, "uid") != c.uid) {
                throw Ctx.fail(500, "请选择收货地址");
            }
            for (JsonObject l : lines) {
                JsonObject g = c.db.commodities.get(J.i(l, "goodsId"));
                if (!onShelf(g) || J.i(g, "stockNum") < J.i(l, "quantity")) {
                    throw Ctx.fail(100401, "商品" + J.str(g, "commodityTitle") + "已下架或库存不足");
                }
            }
            if (!business) {
                JsonObject none = J.o("supermarketOrderId", 0, "orderNo", "", "totalAmount", 0, "isBusiness", false,
                        "startTime", J.str(h, "startTime"), "endTime", J.str(h, "endTime"));
                return none;
            }
            double total = goodsTotal(c.db, lines);
            double couponAmount = 0;
            JsonObject uc = c.db.userCoupons.get(c.i("couponId"));
            if (c.i("couponId") != 0) {
                if (uc == null || J.i(uc, "uid") != c.uid || !J.b(coupon(c.db, uc, total), "canUse")) {
                    throw Ctx.fail(500, "优惠券不可用");
                }
                couponAmount = Math.min(total, J.d(c.db.coupons.get(J.i(uc, "couponId")), "couponValue"));
                uc.addProperty("status", 1);
            }
            boolean freeDelivery = J.d(h, "deliveryConditionPrice") > 0 && total >= J.d(h, "deliveryConditionPrice");
            double delivery = freeDelivery ? 0 : J.d(h, "deliveryPrice");
            double pay = round(total - couponAmount + delivery);
            String orderNo = AccountRoutes.date(J.now(), "yyyyMMddHHmmss") + String.format("%06d", AccountRoutes.RANDOM.nextInt(1_000_000));
            JsonObject me = c.me();
            JsonObject school = c.db.schools.get(J.i(a, "schoolId"));
            JsonObject o = c.db.orders.add(J.o("uid", c.uid, "orderNo", orderNo, "status", 1, "payType", 0, "schoolId", store(c),
                    "buyerMobile", J.str(a, "userPhone"), "addressNickname", J.str(a, "userName"), "addressGender", J.b(a, "sex") ? 1 : 0,
                    "addressDetail", J.str(a, "addressDetail"), "houseNumber", J.str(a, "houseNumber"),
                    "addressSchoolName", school == null ? J.str(a, "schoolName") : J.str(school, "name"),
                    "customerId", c.uid, "customerNickname", Views.name(me), "customerUsername", J.str(me, "mobile"),
                    "remarks", c.str("remarks"), "selDeliveryTime", c.str("selDeliveryTime"), "isDeliveryTime", !c.str("selDeliveryTime").isEmpty(),
                    "goodsTotalAmount", total, "couponAmount", couponAmount, "deliverMoney", delivery,
                    "deliverySubtractCondition", J.d(h, "deliveryConditionPrice"), "totalAmount", pay, "realPayAmount", pay,
                    "userCouponId", uc == null ? 0 : J.i(uc, "id"), "finishTime", "", "horsemanName", "", "horsemanMobile", "",
                    "pickingCode", String.format("%04d", AccountRoutes.RANDOM.nextInt(10000)), "channelOrderId", 0, "payData", "",
                    "createTime", J.now()));
            o.addProperty("supermarketOrderId", J.i(o, "id"));
            JsonArray items = new JsonArray();
            for (JsonObject l : lines) {
                JsonObject g = c.db.commodities.get(J.i(l, "goodsId"));
                g.addProperty("stockNum", J.i(g, "stockNum") - J.i(l, "quantity"));
                items.add(J.o("id", J.i(l, "id"), "orderId", J.i(o, "id"), "orderNo", orderNo, "partnerGoodsId", J.i(g, "id"),
                        "goodsId", J.i(g, "id"), "goodsName", J.str(g, "commodityTitle"), "goodsImg", J.str(g, "commodityCover"),
                        "price", J.d(g, "guidePrice"), "realPrice", J.d(g, "commodityPrice"), "quantity", J.i(l, "quantity"),
                        "amount", round(J.d(g, "commodityPrice") * J.i(l, "quantity")), "createTime", J.now(),
                        "schoolId", store(c), "uid", c.uid));
                c.db.cartLines.remove(J.i(l, "id"));
            }
            o.add("commodityList", items);
            return J.o("supermarketOrderId", J.i(o, "id"), "orderNo", orderNo, "totalAmount", pay, "isBusiness", true,
                    "startTime", J.str(h, "startTime"), "endTime", J.str(h, "endTime"));
        });
        s.on(ORDER + "list", c -> {
            List<JsonObject> rows = c.db.orders.where(o -> J.i(o, "uid") == c.uid);
            rows.forEach(o -> expire(c.db, o));
            rows.removeIf(o -> c.i("status") != 0 && J.i(o, "status") != c.i("status"));
            rows.sort(Views.NEWEST);
            return c.page(rows, MallRoutes::orderView);
        });
        s.on(ORDER + "detail/{id}", c -> orderView(order(c, c.i("id"))));
        s.on(ORDER + "getPayInfo", c -> {
            JsonObject o = order(c, c.i("id"));
            JsonArray types = new JsonArray();
            types.add(J.o("id", 1, "name", "微信支付"));
            types.add(J.o("id", 2, "name", "支付宝支付"));
            types.add(J.o("id", 4, "name", "余额支付"));
            return J.o("totalAmount", J.d(o, "totalAmount"), "amount", round(J.d(o, "goodsTotalAmount") + J.d(o, "deliverMoney")),
                    "balance", J.d(c.me(), "balance"), "overTime", overTime(o), "payTypeList", types);
        });
        s.on(ORDER + "goPay", c -> {
            JsonObject o = order(c, c.i("id"));
            int status = J.i(o, "status");
            if (status == 7) {
                throw Ctx.fail(500, "订单已取消");
            } else if (status != 1) {
                throw Ctx.fail(100310, "订单已支付");
            }
            int payType = c.i("payType");
            JsonObject answer = J.o("supermarketOrderId", J.i(o, "id"), "orderNo", J.str(o, "orderNo"), "channelOrderId", "",
                    "payType", payType, "totalAmount", J.d(o, "totalAmount"));
            if (payType == 4) {
                JsonObject me = c.me();
                if (J.d(me, "balance") + 1e-9 < J.d(o, "totalAmount")) {
                    throw Ctx.fail(500, "余额不足");
                }
                AccountRoutes.requirePassword(c);
                AccountRoutes.ledger(c.db, me, J.d(o, "totalAmount"), false, "校园超市订单");
                o.addProperty("status", 2);
                o.addProperty("payType", 4);
                o.addProperty("payTime", J.now());
                answer.addProperty("payData", "");
                return answer;
            } else if (payType == 1) {
                // The order stays unpaid: the WeChat Pay service is not available here.
                answer.addProperty("payData", J.o("appId", "", "partnerId", "", "prepayId", "", "nonceStr", "",
                        "timestamp", String.valueOf(J.now() / 1000), "packageX", "Sign=WXPay", "sign", "").toString());
                return answer;
            } else if (payType == 2) {
                // The order stays unpaid: Alipay is not available here.
                answer.addProperty("payData", "");
                return answer;
            }
            throw Ctx.fail(500, "不支持的支付方式");
        });
        s.on(ORDER + "cancelOrder/{id}", c -> {
            JsonObject o = order(c, c.i("id"));
            if (J.i(o, "status") >= 5) {
                throw Ctx.fail(500, J.i(o, "status") == 7 ? "订单已取消" : "订单配送中或已完成，无法取消");
            }
            cancel(c.db, o);
            return null;
        });
        s.on(ORDER + "remove/{id}", c -> {
            JsonObject o = order(c, c.i("id"));
            if (J.i(o, "status") != 6 && J.i(o, "status") != 7) {
                throw Ctx.fail(500, "只能删除已完成或已取消的订单");
            }
            c.db.orders.remove(J.i(o, "id"));
            return null;
        });
    }

    static void saveAddress(Ctx c, JsonObject a) {
        if (c.str("userName").trim().isEmpty() || c.str("userPhone").trim().isEmpty()) {
            throw Ctx.fail(500, "请填写收货人和手机号");
        }
        for (String k : new String[]{"userName", "userPhone", "addressDetail", "houseNumber", "schoolName"}) {
            a.addProperty(k, c.str(k).trim());
        }
        a.addProperty("schoolId", c.i("schoolId"));
        a.addProperty("sex", c.b("sex"));
    }
}
