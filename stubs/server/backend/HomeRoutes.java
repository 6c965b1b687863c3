/*
 * Part of the stand-in for the app's own backend, which is not reachable here (see BackendServer).
 * The home tab's paths: banners, activities, news, notices, class schedules with their time
 * templates and classes, comic and cloud-class logs, the integral mall, ticket write-off, and the
 * two paths of the comic site that the app reads (served here from the seed, without envelope).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Registers the home routes. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    private static final String FORM = "/app-server/classForm/client/api/";
    private static final String DETAIL = "/app-server/classFormDetail/client/api/";
    private static final String TIME = "/app-server/classTimetable/client/api/";
    private static final String NEWS = "/app-server/news/client/api/";
    /** A schedule has 12 periods. */
    static final int NODES = 12;

    /** A banner with bannerStatus worked out from its dates: 1 not started, 2 running, 3 over. */
    static JsonObject banner(JsonObject b) {
        JsonObject v = J.copy(b);
        long now = J.now();
        v.addProperty("bannerStatus", now < J.l(b, "startTime") ? 1 : now > J.l(b, "endTime") ? 3 : 2);
        return v;
    }

    static String hm(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    static int minutes(String hm) {
        try {
            String[] p = hm.split(":");
            return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * The 12 period times "HH:mm-HH:mm" of a time template: the stored ones, the rest worked out
     * from its first start times, class length and break ("" when there is no template).
     */
    static List<String> nodeTimes(JsonObject t) {
        List<String> out = new ArrayList<>();
        Map<Integer, String> stored = new LinkedHashMap<>();
        if (t != null && t.has("classTimetableDetail") && t.get("classTimetableDetail").isJsonArray()) {
            for (JsonElement e : t.getAsJsonArray("classTimetableDetail")) {
                JsonObject n = e.getAsJsonObject();
                if (!J.str(n, "startTime").isEmpty() && !J.str(n, "endTime").isEmpty()) {
                    stored.put(J.i(n, "nodeNum"), J.str(n, "startTime") + "-" + J.str(n, "endTime"));
                }
            }
        }
        int length = t == null ? 0 : J.i(t, "simpleClassTime");
        int gap = t == null ? 0 : J.i(t, "classSpace");
        int pmFirst = t == null || J.i(t, "pmFirstNode") <= 0 ? 5 : J.i(t, "pmFirstNode");
        int am = t == null ? -1 : minutes(J.str(t, "amFirstStartTime"));
        int pm = t == null ? -1 : minutes(J.str(t, "pmFirstStartTime"));
        for (int node = 1; node <= NODES; node++) {
            if (stored.containsKey(node)) {
                out.add(stored.get(node));
            } else {
                int first = node < pmFirst ? am : pm;
                int k = node < pmFirst ? node - 1 : node - pmFirst;
                out.add(first < 0 || length <= 0 ? "" : hm(first + k * (length + gap)) + "-" + hm(first + k * (length + gap) + length));
            }
        }
        return out;
    }

    static JsonObject timetable(JsonObject t) {
        JsonObject v = J.copy(t);
        JsonArray nodes = new JsonArray();
        List<String> times = nodeTimes(t);
        for (int k = 0; k < times.size(); k++) {
            String[] se = times.get(k).isEmpty() ? new String[]{"", ""} : times.get(k).split("-");
            nodes.add(J.o("nodeNum", k + 1, "startTime", se[0], "endTime", se[1], "isRight", true));
        }
        v.add("classTimetableDetail", nodes);
        return v;
    }

    /** Saves the template fields of the request onto the row. */
    static void saveTimetable(Ctx c, JsonObject t) {
        for (String k : new String[]{"title", "amFirstStartTime", "pmFirstStartTime"}) {
            if (c.s(k) != null) {
                t.addProperty(k, c.s(k));
            }
        }
        for (String k : new String[]{"amFirstNode", "pmFirstNode", "classSpace", "simpleClassTime"}) {
            if (c.has(k)) {
                t.addProperty(k, c.i(k));
            }
        }
        if (c.p.has("classTimetableDetail") && c.p.get("classTimetableDetail").isJsonArray()) {
            t.add("classTimetableDetail", c.p.get("classTimetableDetail"));
        }
    }

    static JsonObject form(JsonObject f) {
        return J.o("classFormId", J.i(f, "id"), "classFormName", J.str(f, "classFormName"),
                "classFormType", J.i(f, "classFormType"), "shareCodeStr", J.str(f, "shareCodeStr"),
                "sort", J.i(f, "sort"), "uid", J.i(f, "uid"), "timetableId", J.i(f, "timetableId"));
    }

    static List<JsonObject> myForms(Ctx c) {
        List<JsonObject> rows = c.db.classForms.where(f -> J.i(f, "uid") == c.uid);
        rows.sort(Comparator.comparingInt((JsonObject f) -> J.i(f, "sort")).thenComparingInt(f -> J.i(f, "id")));
        return rows;
    }

    /** A new share code that no schedule has yet. */
    static String shareCode(Store db) {
        while (true) {
            String code = AccountRoutes.hex(4).toUpperCase();
            if (db.classForms.first(f -> code.equals(J.s(f, "shareCodeStr"))) == null) {
                return code;
            }
        }
    }

    /** A schedule for this week: 7 days (Monday first) x 12 periods, each cell a class or empty. */
    static JsonObject schedule(Ctx c, JsonObject f) {
        int formId = J.i(f, "id");
        List<String> times = nodeTimes(c.db.timetables.get(J.i(f, "timetableId")));
        Calendar day = Calendar.getInstance();
        Calendar today = (Calendar) day.clone();
        int offset = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DAY_OF_MONTH, -offset);
        JsonArray detail = new JsonArray();
        for (int dow = 1; dow <= 7; dow++) {
            JsonArray nodes = new JsonArray();
            for (int node = 1; node <= NODES; node++) {
                int d = dow;
                int n = node;
                JsonObject cls = c.db.classes.first(r -> J.i(r, "formId") == formId && J.i(r, "dayOfWeek") == d && J.i(r, "nodeNum") == n);
                if (cls == null && J.i(f, "classFormType") == 3) {
                    continue; // style C lists a day's classes only (an empty day shows its "add" row)
                }
                String[] se = times.get(node - 1).isEmpty() ? new String[]{"", ""} : times.get(node - 1).split("-");
                JsonObject cell = J.o("classFormDetailId", cls == null ? 0 : J.i(cls, "id"), "dayOfWeek", dow, "nodeNum", node,
                        "tableTemplateId", formId, "startTime", se[0], "endTime", se[1], "isUpdateTime", false,
                        "className", J.str(cls, "className"), "classRoom", J.str(cls, "classRoom"),
                        "teacher", J.str(cls, "teacher"), "remarks", J.str(cls, "remarks"));
                nodes.add(cell);
            }
            detail.add(J.o("date", String.format(Locale.US, "%02d/%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)),
                    "dayOfWeek", dow, "nodeList", nodes));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return J.o("classFormId", formId, "classFormName", J.str(f, "classFormName"), "classFormType", J.i(f, "classFormType"),
                "timetableId", J.i(f, "timetableId"), "shareCodeStr", J.str(f, "shareCodeStr"), "uid", J.i(f, "uid"),
                "year", String.valueOf(today.get(Calendar.YEAR)), "month", String.valueOf(today.get(Calendar.MONTH) + 1),
                "day", String.valueOf(today.get(Calendar.DAY_OF_MONTH)), "nodeTimeList", times, "detail", detail);
    }

    /** An integral good with the user's state: isExchange 0 may exchange, else the reason (see GoodsDetailActivity). */
    static JsonObject goods(Ctx c, JsonObject g) {
        JsonObject v = J.copy(g);
        JsonObject me = c.me();
        int id = J.i(g, "id");
        int mine = c.db.integralOrders.count(o -> J.i(o, "uid") == c.uid && J.i(o, "goodsId") == id);
        int payType = J.i(g, "payType");
        boolean lowIntegral = payType != 2 && J.i(me, "integral") < J.i(g, "scorePrice");
        boolean lowBalance = (payType == 2 || payType == 3) && J.d(me, "balance") + 1e-9 < J.d(g, "balancePrice");
        int isExchange = J.i(g, "stockNum") <= 0 ? 1
                : J.i(g, "exchangeType") == 3 && mine > 0 ? 2
                : lowIntegral && lowBalance ? 5 : lowIntegral ? 3 : lowBalance ? 4 : 0;
        v.addProperty("isExchange", isExchange);
        v.addProperty("exchangeSum", mine);
        v.addProperty("exchangeNum", c.db.integralOrders.count(o -> J.i(o, "goodsId") == id));
        return v;
    }

    static void register(BackendServer s) {
        // ---- banners, activities, news, notices
        s.on("/app-server/banner/client/api/bannerList/{type}", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : c.db.banners.where(b -> c.str("type").equals(J.s(b, "position")))) {
                JsonObject v = banner(b);
                if (J.i(v, "bannerStatus") == 2) {
                    out.add(v);
                }
            }
            return out;
        });
        s.on("/app-server/banner/client/api/loadMyBanner", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : c.db.banners.where(b -> "action".equals(J.s(b, "position")))) {
                JsonObject v = banner(b);
                if (c.i("type") == 0 || J.i(v, "bannerStatus") == c.i("type")) {
                    rows.add(v);
                }
            }
            return c.page(rows, r -> r);
        });
        s.on(NEWS + "list", c -> {
            Map<String, Map<String, JsonArray>> sections = new LinkedHashMap<>();
            for (JsonObject n : c.db.news.where(n -> n.has("section"))) {
                sections.computeIfAbsent(J.str(n, "section"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(J.str(n, "column"), k -> new JsonArray()).add(n);
            }
            JsonObject out = new JsonObject();
            for (String section : new String[]{"listColleges", "listCurriculum", "listStory"}) {
                Map<String, JsonArray> columns = sections.getOrDefault(section, new LinkedHashMap<>());
                if ("listColleges".equals(section)) {
                    JsonArray all = new JsonArray();
                    String name = "";
                    for (Map.Entry<String, JsonArray> col : columns.entrySet()) {
                        all.addAll(col.getValue());
                        name = col.getKey();
                    }
                    out.add(section, J.o("name", name, "listZxhNews", all));
                } else {
                    JsonArray dto = new JsonArray();
                    for (Map.Entry<String, JsonArray> col : columns.entrySet()) {
                        dto.add(J.o("name", col.getKey(), "listZxhNews", col.getValue()));
                    }
                    out.add(section, J.o("name", "listCurriculum".equals(section) ? "课程学习" : "校园故事", "listZxhNewsDto", dto));
                }
            }
            return out;
        });
        s.on(NEWS + "queryApiPage", c -> {
            List<JsonObject> rows = c.db.news.where(n -> J.i(n, "type") == c.i("type"));
            rows.sort(Views.NEWEST);
            return c.page(rows, r -> r);
        });
        s.on("/app-server/messageLog/client/api/list", c -> {
            List<JsonObject> rows = c.db.messages.where(m -> J.i(m, "uid") == c.uid);
            rows.addAll(c.db.notices.all());
            rows.sort(Views.NEWEST);
            return c.page(rows, m -> J.o("content", J.str(m, "content"),
                    "createTime", AccountRoutes.date(J.l(m, "createTime"), "yyyy-MM-dd HH:mm")));
        });

        // ---- comic and cloud-class logs
        s.on(NEWS + "addXmanhuaLog", c -> {
            c.db.comicLogs.removeIf(r -> J.i(r, "uid") == c.uid && c.str("url").equals(J.s(r, "url")));
            c.db.comicLogs.add(J.o("uid", c.uid, "title", c.str("title"), "url", c.str("url"), "img", c.str("img"),
                    "tag", c.str("tag"), "createTime", J.now()));
            return null;
        });
        s.on(NEWS + "listStory", c -> {
            List<JsonObject> rows = c.db.comicLogs.where(r -> J.i(r, "uid") == c.uid);
            rows.sort(Views.NEWEST);
            return c.page(rows, r -> r);
        });
        s.on(NEWS + "addKd", c -> {
            String url = c.str("url");
            JsonObject n = c.db.news.first(r -> url.equals(J.s(r, "url")));
            c.db.cloudClassLogs.removeIf(r -> J.i(r, "uid") == c.uid && url.equals(J.s(r, "url")));
            c.db.cloudClassLogs.add(J.o("uid", c.uid, "url", url, "title", n == null ? url : J.str(n, "title"),
                    "img", J.str(n, "img"), "tag", J.str(n, "tag"), "playcount", J.str(n, "playcount"), "createTime", J.now()));
            return null;
        });
        s.on(NEWS + "listFootprint", c -> {
            List<JsonObject> rows = c.db.cloudClassLogs.where(r -> J.i(r, "uid") == c.uid);
            rows.sort(Views.NEWEST);
            return c.page(rows, r -> r);
        });

        // ---- class schedules
        s.on(FORM + "getAllClassForm", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : myForms(c)) {
                out.add(form(f));
            }
            return out;
        });
        s.on(FORM + "add", c -> {
            String name = c.str("classFormName").trim();
            if (name.isEmpty()) {
                throw Ctx.fail(500, "请输入课程表名称");
            }
            return J.i(c.db.classForms.add(J.o("uid", c.uid, "classFormName", name, "classFormType", Math.max(1, c.i("classFormType")),
                    "timetableId", c.i("timetableId"), "sort", myForms(c).size(), "shareCodeStr", shareCode(c.db),
                    "createTime", J.now())), "id");
        });
        s.on(FORM + "save", c -> {
            JsonObject f = c.own(c.db.classForms, c.i("id"));
            if (!c.str("classFormName").trim().isEmpty()) {
                f.addProperty("classFormName", c.str("classFormName").trim());
            }
            if (c.i("classFormType") > 0) {
                f.addProperty("classFormType", c.i("classFormType"));
            }
            if (c.has("timetableId")) {
                f.addProperty("timetableId", c.i("timetableId"));
            }
            return null;
        });
        s.on(FORM + "updateClassTableSort", c -> {
            List<Integer> ids = c.ints("idList");
            for (int k = 0; k < ids.size(); k++) {
                JsonObject f = c.db.classForms.get(ids.get(k));
                if (f != null && J.i(f, "uid") == c.uid) {
                    f.addProperty("sort", k);
                }
            }
            return null;
        });
        s.on(FORM + "remove/{id}", c -> {
            int id = J.i(c.own(c.db.classForms, c.i("id")), "id");
            c.db.classForms.remove(id);
            c.db.classes.removeIf(r -> J.i(r, "formId") == id);
            return null;
        });
        s.on(FORM + "clearMyClassTable/{id}", c -> {
            int id = J.i(c.own(c.db.classForms, c.i("id")), "id");
            c.db.classes.removeIf(r -> J.i(r, "formId") == id);
            return null;
        });
        s.on(FORM + "copyClassFormByCode/{shareCode}", c -> {
            String code = c.str("shareCode").trim();
            JsonObject src = c.db.classForms.first(f -> code.equalsIgnoreCase(J.s(f, "shareCodeStr")));
            if (src == null) {
                throw Ctx.fail(500, "课程表不存在或分享码已失效");
            }
            int timetable = J.i(src, "timetableId");
            JsonObject t = c.db.timetables.get(timetable);
            if (t != null && J.i(t, "uid") != c.uid) {
                JsonObject copy = J.copy(t);
                copy.remove("id");
                copy.addProperty("uid", c.uid);
                timetable = J.i(c.db.timetables.add(copy), "id");
            }
            JsonObject f = c.db.classForms.add(J.o("uid", c.uid, "classFormName", J.str(src, "classFormName"),
                    "classFormType", J.i(src, "classFormType"), "timetableId", timetable, "sort", myForms(c).size(),
                    "shareCodeStr", shareCode(c.db), "createTime", J.now()));
            for (JsonObject cls : c.db.classes.where(r -> J.i(r, "formId") == J.i(src, "id"))) {
                JsonObject copy = J.copy(cls);
                copy.remove("id");
                copy.addProperty("uid", c.uid);
                copy.addProperty("formId", J.i(f, "id"));
                c.db.classes.add(copy);
            }
            return J.i(f, "id");
        });
        s.on(FORM + "classFormDetail", c -> {
            JsonObject f;
            if (c.i("id") == 0) {
                List<JsonObject> mine = myForms(c);
                f = mine.isEmpty() ? null : mine.get(0);
            } else {
                f = c.db.classForms.get(c.i("id"));
                f = f != null && J.i(f, "uid") == c.uid ? f : null;
            }
            if (f == null) {
                throw Ctx.fail(6000000, "还没有课程表，先去创建一个吧");
            }
            return schedule(c, f);
        });
        s.on(DETAIL + "add", c -> {
            JsonObject f = c.own(c.db.classForms, c.i("tableTemplateId"));
            int formId = J.i(f, "id");
            if (c.str("className").trim().isEmpty()) {
                throw Ctx.fail(500, "请输入课程名称");
            }
            c.db.classes.removeIf(r -> J.i(r, "formId") == formId && J.i(r, "dayOfWeek") == c.i("dayOfWeek")
                    && J.i(r, "nodeNum") == c.i("nodeNum"));
            return J.i(c.db.classes.add(J.o("uid", c.uid, "formId", formId, "dayOfWeek", c.i("dayOfWeek"),
                    "nodeNum", c.i("nodeNum"), "className", c.str("className").trim(), "teacher", c.str("teacher"),
                    "classRoom", c.str("classRoom"), "remarks", c.str("remarks"), "startTime", c.str("startTime"),
                    "endTime", c.str("endTime"), "createTime", J.now())), "id");
        });
        s.on(DETAIL + "save", c -> {
            JsonObject cls = c.own(c.db.classes, c.i("id"));
            for (String k : new String[]{"className", "teacher", "classRoom", "remarks", "startTime", "endTime"}) {
                if (c.s(k) != null) {
                    cls.addProperty(k, c.s(k));
                }
            }
            return null;
        });
        s.on(DETAIL + "remove/{id}", c -> {
            c.db.classes.remove(J.i(c.own(c.db.classes, c.i("id")), "id"));
            return null;
        });
        s.on(DETAIL + "getMyHistoryClassInfo", c -> {
            Set<String> names = new LinkedHashSet<>();
            Set<String> rooms = new LinkedHashSet<>();
            Set<String> teachers = new LinkedHashSet<>();
            List<JsonObject> mine = c.db.classes.where(r -> J.i(r, "uid") == c.uid);
            mine.sort(Views.NEWEST);
            for (JsonObject r : mine) {
                for (Object[] pair : new Object[][]{{names, "className"}, {rooms, "classRoom"}, {teachers, "teacher"}}) {
                    String v = J.str(r, (String) pair[1]).trim();
                    if (!v.isEmpty()) {
                        @SuppressWarnings("unchecked")
                        Set<String> set = (Set<String>) pair[0];
                        set.add(v);
                    }
                }
            }
            return J.o("classNameList", names, "roomNameList", rooms, "teacherNameList", teachers);
        });
        s.on(DETAIL + "saveTime", c -> {
            JsonObject f = c.own(c.db.classForms, c.i("tableTemplateId"));
            JsonObject t = c.db.timetables.get(J.i(f, "timetableId"));
            if (t == null || J.i(t, "uid") != c.uid) {
                JsonObject copy = t == null ? J.o("title", J.str(f, "classFormName"), "pmFirstNode", 5) : J.copy(t);
                copy.remove("id");
                copy.addProperty("uid", c.uid);
                t = c.db.timetables.add(copy);
                f.addProperty("timetableId", J.i(t, "id"));
            }
            JsonObject full = timetable(t);
            for (JsonElement e : full.getAsJsonArray("classTimetableDetail")) {
                JsonObject n = e.getAsJsonObject();
                if (J.i(n, "nodeNum") == c.i("nodeNum")) {
                    n.addProperty("startTime", c.str("startTime"));
                    n.addProperty("endTime", c.str("endTime"));
                }
            }
            t.add("classTimetableDetail", full.get("classTimetableDetail"));
            return null;
        });

        // ---- time templates
        s.on(TIME + "add", c -> {
            JsonObject t = c.db.timetables.add(J.o("uid", c.uid, "createTime", J.now()));
            saveTimetable(c, t);
            if (J.str(t, "title").isEmpty()) {
                t.addProperty("title", "作息时间" + c.db.timetables.count(r -> J.i(r, "uid") == c.uid));
            }
            return J.i(t, "id");
        });
        s.on(TIME + "update", c -> {
            saveTimetable(c, c.own(c.db.timetables, c.i("id")));
            return null;
        });
        s.on(TIME + "updateTitle", c -> {
            c.own(c.db.timetables, c.i("id")).addProperty("title", c.str("title").trim());
            return null;
        });
        s.on(TIME + "get/{id}", c -> timetable(c.own(c.db.timetables, c.i("id"))));
        s.on(TIME + "list", c -> {
            JsonObject current = c.db.classForms.get(c.i("currentFormId"));
            JsonArray out = new JsonArray();
            for (JsonObject t : c.db.timetables.where(r -> J.i(r, "uid") == c.uid)) {
                out.add(J.o("id", J.i(t, "id"), "title", J.str(t, "title"),
                        "isBind", current != null && J.i(current, "timetableId") == J.i(t, "id")));
            }
            return out;
        });
        s.on(TIME + "remove/{id}", c -> {
            int id = J.i(c.own(c.db.timetables, c.i("id")), "id");
            if (c.db.classForms.first(f -> J.i(f, "timetableId") == id) != null) {
                throw Ctx.fail(500, "该作息时间正在被课程表使用，无法删除");
            }
            c.db.timetables.remove(id);
            return null;
        });

        // ---- integral mall
        s.on("/app-server/fictitiousGoodsClass/client/api/lList", c -> {
            List<JsonObject> rows = c.db.goodsClasses.all();
            rows.sort(Comparator.comparingInt(r -> J.i(r, "sort")));
            return J.a(rows);
        });
        s.on("/app-server/fictitiousGoods/client/api/queryApiGoodsPage", c -> {
            List<JsonObject> rows = c.db.integralGoods.where(g -> J.i(g, "goodsStatus") == 1
                    && (c.i("classId") == 0 || J.i(g, "classId") == c.i("classId")));
            if ("asc".equals(c.s("priceSort"))) {
                rows.sort(Comparator.comparingInt(g -> J.i(g, "scorePrice")));
            } else if ("desc".equals(c.s("priceSort"))) {
                rows.sort(Comparator.comparingInt((JsonObject g) -> J.i(g, "scorePrice")).reversed());
            }
            return c.page(rows, g -> goods(c, g));
        });
        s.on("/app-server/fictitiousGoods/client/api/getApiById/{id}", c -> {
            JsonObject g = c.db.integralGoods.get(c.i("id"));
            if (g == null) {
                throw Ctx.fail(300018, "商品不存在");
            }
            return goods(c, g);
        });
        s.on("/app-server/fictitiousGoodsOrder/client/api/exchangeFictitiousGoods", c -> {
            JsonObject g = c.db.integralGoods.get(c.i("id"));
            if (g == null) {
                throw Ctx.fail(300018, "商品不存在");
            }
            JsonObject v = goods(c, g);
            int reason = J.i(v, "isExchange");
            if (reason != 0) {
                throw Ctx.fail(500, reason == 1 ? "商品已兑完" : reason == 2 ? "该商品只能兑换一次" : reason == 3 ? "元气不足"
                        : reason == 4 ? "余额不足" : "元气与余额不足");
            }
            JsonObject address = c.db.addresses.get(c.i("consigneeId"));
            if (J.i(g, "prizeType") == 1 && (address == null || J.i(address, "uid") != c.uid)) {
                throw Ctx.fail(500, "请选择收货地址");
            }
            int payType = J.i(g, "payType");
            JsonObject me = c.me();
            if (payType == 2 || payType == 3) {
                AccountRoutes.requirePassword(c);
                AccountRoutes.ledger(c.db, me, J.d(g, "balancePrice"), false, "兑换" + J.str(g, "goodsName"));
            }
            if (payType != 2) {
                me.addProperty("integral", J.i(me, "integral") - J.i(g, "scorePrice"));
            }
            g.addProperty("stockNum", J.i(g, "stockNum") - 1);
            return J.i(c.db.integralOrders.add(J.o("uid", c.uid, "goodsId", J.i(g, "id"), "goodsName", J.str(g, "goodsName"),
                    "goodsNum", 1, "consigneeId", c.i("consigneeId"), "gamePayImg", c.str("gamePayImg"),
                    "scorePrice", J.i(g, "scorePrice"), "balancePrice", J.str(g, "balancePrice"), "createTime", J.now())), "id");
        });

        // the signed-in user's exchange orders, newest first
        s.on("/app-server/fictitiousGoodsOrder/api/queryPage", c -> {
            List<JsonObject> rows = c.db.integralOrders.where(o -> J.i(o, "uid") == c.uid);
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            return c.page(rows, J::copy);
        });

        // ---- tickets
        s.on("/app-server/ticket/client/api/ticketWriteOff", c -> {
            String code = c.str("verificationCode").trim();
            JsonObject t = c.db.tickets.first(r -> code.equals(J.s(r, "verificationCode")));
            if (t == null) {
                throw Ctx.fail(500, "无效的票据");
            }
            JsonObject v = J.copy(t);
            if (J.l(t, "writeOffTime") > 0) {
                v.addProperty("writeOffStatus", 13);
                c.message = "该票已核销，请勿重复核销";
            } else if (J.l(t, "expireTime") > 0 && J.l(t, "expireTime") < J.now()) {
                v.addProperty("writeOffStatus", 11);
                c.message = "该票已过期";
            } else {
                t.addProperty("writeOffTime", J.now());
                t.addProperty("writeOffUid", c.uid);
                t.addProperty("ticketStatus", 2);
                v = J.copy(t);
                v.addProperty("writeOffStatus", 12);
                c.message = "核销成功";
            }
            return v;
        });

        // ---- the comic site's two paths (answered as that site does, without the envelope)
        s.open("/manga-list/mangabz.ashx", c -> {
            List<JsonObject> rows = c.db.comics.where(r -> (c.i("tagid") == 0 || J.i(r, "tagid") == c.i("tagid"))
                    && (c.i("status") == 0 || J.i(r, "status") == c.i("status")));
            if (c.i("sort") == 1) {
                rows.sort(Comparator.comparing((JsonObject r) -> J.str(r, "ShelvesTime")).reversed());
            }
            c.p.addProperty("pageNo", Math.max(1, c.i("pageindex")));
            c.p.addProperty("pageSize", c.i("pagesize"));
            JsonArray page = c.page(rows, r -> r);
            return new BackendServer.Raw(J.o("Count", rows.size(), "UpdateComicItems", page));
        });
        s.open("/pager.ashx", c -> {
            List<JsonObject> rows = c.db.comics.where(r -> Views.matches(J.str(r, "Title"), c.s("title")));
            c.p.addProperty("pageNo", Math.max(1, c.i("pageindex")));
            c.p.addProperty("pageSize", c.i("pagesize"));
            JsonArray page = c.page(rows, r -> {
                JsonObject v = J.copy(r);
                v.addProperty("Id", J.i(r, "ID"));
                v.addProperty("Pic", J.str(r, "Logo"));
                v.addProperty("BigPic", J.str(r, "ShowPicUrlB"));
                v.addProperty("Url", J.str(r, "UrlKey"));
                v.addProperty("LastPartShowName", J.str(r, "ShowLastPartName"));
                v.addProperty("LastUpdateInfo", J.str(r, "LastUpdateTime"));
                v.addProperty("Mid", String.valueOf(J.i(r, "ID")));
                return v;
            });
            return new BackendServer.Raw(page);
        });
    }
}
