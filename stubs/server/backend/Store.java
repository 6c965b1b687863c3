/*
 * Part of the stand-in for the app's own backend, which is not reachable here (see BackendServer).
 * The data the backend holds, in memory: one table of JSON rows per entity, seeded at start with
 * the reference data in seed.json (schools, goods, badges...). Tests may read and change it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * All stored state. Rows are Gson {@link JsonObject}s with an int "id"; link tables (likes,
 * follows, favourites...) hold rows {uid, targetId, createTime}. The server handles one request
 * at a time while holding this object's lock, so tests that change rows while the app runs should
 * do so in {@code synchronized (store) {...}}.
 */
public final class Store {

    /** One table: rows by id, in insertion order. */
    public static final class Table {
        public final String name;
        private final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        private int nextId = 1;

        Table(String name) {
            this.name = name;
        }

        /** Stores the row; gives it the next id unless it carries a positive one. */
        public JsonObject add(JsonObject row) {
            int id = J.i(row, "id");
            if (id <= 0) {
                id = nextId;
                row.addProperty("id", id);
            }
            nextId = Math.max(nextId, id + 1);
            rows.put(id, row);
            return row;
        }

        public JsonObject get(int id) {
            return rows.get(id);
        }

        public JsonObject remove(int id) {
            return rows.remove(id);
        }

        public boolean removeIf(Predicate<JsonObject> test) {
            return rows.values().removeIf(test);
        }

        /** A copy of the rows, oldest first. */
        public List<JsonObject> all() {
            return new ArrayList<>(rows.values());
        }

        /** The rows that pass the test, oldest first. */
        public List<JsonObject> where(Predicate<JsonObject> test) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : rows.values()) {
                if (test.test(r)) {
                    out.add(r);
                }
            }
            return out;
        }

        public JsonObject first(Predicate<JsonObject> test) {
            for (JsonObject r : rows.values()) {
                if (test.test(r)) {
                    return r;
                }
            }
            return null;
        }

        public int count(Predicate<JsonObject> test) {
            return where(test).size();
        }

        public int size() {
            return rows.size();
        }

        /** The link row uid -> target, or null. */
        public JsonObject link(int uid, int target) {
            return first(r -> J.i(r, "uid") == uid && J.i(r, "targetId") == target);
        }

        public boolean has(int uid, int target) {
            return link(uid, target) != null;
        }

        /** Adds the link uid -> target (with extra fields) if it is not there; returns the row. */
        public JsonObject addLink(int uid, int target, Object... extra) {
            JsonObject row = link(uid, target);
            if (row == null) {
                row = add(J.o("uid", uid, "targetId", target, "createTime", J.now()));
                JsonObject more = J.o(extra);
                for (String k : more.keySet()) {
                    row.add(k, more.get(k));
                }
            }
            return row;
        }

        /** Adds or removes the link uid -> target; true when it now exists. */
        public boolean toggle(int uid, int target) {
            JsonObject row = link(uid, target);
            if (row != null) {
                remove(J.i(row, "id"));
                return false;
            }
            addLink(uid, target);
            return true;
        }

        /** Links to the target (e.g. likes of a post). */
        public List<JsonObject> to(int target) {
            return where(r -> J.i(r, "targetId") == target);
        }

        /** Links from uid (e.g. the posts a user liked). */
        public List<JsonObject> from(int uid) {
            return where(r -> J.i(r, "uid") == uid);
        }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();

    // accounts
    public final Table users = t("users"), tokens = t("tokens"), smsCodes = t("smsCodes"),
            bindCodes = t("bindCodes"), scanLogins = t("scanLogins"), identityAuths = t("identityAuths");
    // social
    public final Table follows = t("follows"), blacklist = t("blacklist"), visits = t("visits"),
            reports = t("reports");
    // circles
    public final Table posts = t("posts"), postLikes = t("postLikes"), postViews = t("postViews"),
            postFavorites = t("postFavorites"), petals = t("petals"), shares = t("shares"),
            comments = t("comments"), commentLikes = t("commentLikes"), topics = t("topics"),
            compilations = t("compilations"), compilationFavorites = t("compilationFavorites");
    // my center and home
    public final Table notes = t("notes"), timetables = t("timetables"), classForms = t("classForms"),
            classes = t("classes"), comicLogs = t("comicLogs"), cloudClassLogs = t("cloudClassLogs"),
            userBadges = t("userBadges"), taskClaims = t("taskClaims"), ledger = t("ledger"),
            cashAccounts = t("cashAccounts"), withdrawals = t("withdrawals"), addresses = t("addresses"),
            integralOrders = t("integralOrders"), messages = t("messages");
    // school mall
    public final Table campusAddresses = t("campusAddresses"), cartLines = t("cartLines"),
            userCoupons = t("userCoupons"), orders = t("orders");
    // IM
    public final Table groups = t("groups"), groupMembers = t("groupMembers");
    // reference data (seed.json)
    public final Table schools = t("schools"), departments = t("departments"), majors = t("majors"),
            banners = t("banners"), news = t("news"), notices = t("notices"), badges = t("badges"),
            tasks = t("tasks"), goodsClasses = t("goodsClasses"), integralGoods = t("integralGoods"),
            mallTypes = t("mallTypes"), commodities = t("commodities"), coupons = t("coupons"),
            tickets = t("tickets"), comics = t("comics"), hotWords = t("hotWords"), flashSales = t("flashSales");
    /** Single settings from the seed: appVersion, appConfig, storeHours, oss. */
    public final JsonObject config = new JsonObject();
    /** Uploaded objects: "bucket/key" to bytes. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Image sizes worked out from uploaded bytes, by "bucket/key". */
    final Map<String, int[]> imageSizes = new HashMap<>();

    private Table t(String name) {
        Table table = new Table(name);
        tables.put(name, table);
        return table;
    }

    /** The table of that name (as in seed.json), or null. */
    public Table table(String name) {
        return tables.get(name);
    }

    /** Loads seed.json; each "{host}" in its text becomes the server's base URL. */
    Store(String host) {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path beside BackendServer");
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", host);
            JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                Table table = tables.get(e.getKey());
                if (table != null && e.getValue().isJsonArray()) {
                    for (JsonElement row : (JsonArray) e.getValue()) {
                        table.add(row.getAsJsonObject());
                    }
                } else if ("config".equals(e.getKey())) {
                    for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet()) {
                        config.add(c.getKey(), c.getValue());
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user row of that id, or null. */
    public JsonObject user(int id) {
        return users.get(id);
    }

    /** The user row of that phone number, or null. */
    public JsonObject userByPhone(String phone) {
        return users.first(u -> phone != null && phone.equals(J.s(u, "mobile")));
    }
}
