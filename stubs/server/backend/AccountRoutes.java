/*
 * Part of the stand-in for the app's own backend, which is not reachable here (see BackendServer).
 * Sign-in (SMS code, tokens, refresh, WeChat binding, web QR login), the user's profile and
 * onboarding, schools, the profile page, visitors, blacklist, badges and tasks, notes, wallet,
 * withdrawals, payment password, identity check, postal addresses, uploads and app settings.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Registers the account and my-center routes. */
final class AccountRoutes {
    /**
     * Only a holder for static helpers and the route table in register, so it is never
     * instantiated.
     */
    private AccountRoutes() {
    }

    /**
     * One shared generator feeds every random value here: SMS codes, access and refresh tokens, IM
     * token suffixes, bind codes and upload credentials.
     */
    static final SecureRandom RANDOM = new SecureRandom();
    /** Access tokens live 12 hours (expires_in), refresh tokens 30 days. */
    static final long ACCESS_MS = 12 * 3600_000L;
    /**
     * Thirty days is 2,592,000,000 ms, which exceeds the int maximum of about 2.147e9. The L
     * suffix makes the product long arithmetic, so it does not wrap around to a negative value.
     */
    static final long REFRESH_MS = 30 * 24 * 3600_000L;
    /** A code is good for 5 minutes; a checked payment password for 5 minutes. */
    static final long CODE_MS = 5 * 60_000L;

    /**
     * Path prefixes shared by the profile, badge and note routes in register. Each ends in a
     * slash, so a route name can be appended directly.
     */
    private static final String USER = "/member-server/user/client/api/";
    private static final String BADGE = "/app-server/badgeUser/client/api/";
    private static final String NOTE = "/app-server/notepad/client/api/";

    /**
     * Each random byte becomes two lowercase hex digits, because %02x formats a negative byte as
     * its unsigned value. The output is therefore always 2 × bytes characters; for example,
     * hex(16) gives 32.
     */
    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /**
     * Uses the default time zone. A new formatter is built on each call because SimpleDateFormat
     * keeps mutable state and must not be shared.
     */
    static String date(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    /** Money as the app shows it: two decimals. */
    static String money(double v) {
        // Locale.US guarantees a dot as the decimal separator whatever the default locale. For
        // example, 3.5 gives "3.50".
        return String.format(Locale.US, "%.2f", v);
    }

    /** Makes a random 6-digit code for the phone, stores it and logs the text it would send. */
    static String sendCode(Store db, String phone, String scene) {
        // The code is zero-padded to six digits, so 4217 gives "004217". The range is 000000 to
        // 999999.
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        // Each code is stored as a new row, and earlier codes for the same phone and scene are
        // kept. useCode and checkSettingSendCode decide which row counts.
        db.smsCodes.add(J.o("mobile", phone, "code", code, "scene", scene, "createTime", J.now()));
        System.out.println("[backend] SMS to " + phone + ": 【花路】您的验证码是" + code + "，5分钟内有效，请勿泄露。");
        return code;
    }

    /** Whether code is the latest unexpired code sent to the phone for the scene; a match is used up. */
    static boolean useCode(Store db, String phone, String scene, String code) {
        JsonObject last = null;
        // The loop keeps the last row that the query returns for this phone and scene. A null
        // phone matches no row, so the method then returns false.
        for (JsonObject r : db.smsCodes.where(r -> phone != null && phone.equals(J.s(r, "mobile")) && scene.equals(J.s(r, "scene")))) {
            last = r;
        }
        // The check fails on a missing code, a mismatch, or a code older than CODE_MS. For
        // example, a code sent 301 seconds ago fails, since 301,000 > 300,000.
        if (last == null || code == null || !code.equals(J.s(last, "code")) || J.now() - J.l(last, "createTime") > CODE_MS) {
            return false;
        }
        // Removing the matched row makes each code single-use. A second login with the same code
        // fails.
        db.smsCodes.remove(J.i(last, "id"));
        return true;
    }

    /** Creates a user with the defaults a new account has. */
    static JsonObject newUser(Store db, String host, String phone) {
        // A new account starts with 10 petals, a zero balance and integral, unverified student and
        // seller states (0), and seed avatar and cover URLs built from the host and the configured
        // bucket.
        JsonObject u = db.users.add(J.o("mobile", phone, "sex", true, "birthday", "2000-01-01",
                "headImg", host + "/" + bucket(db) + "/seed/avatar.png", "backImg", host + "/" + bucket(db) + "/seed/cover.png",
                "photos", "", "addressProvince", "", "addressCity", "", "schoolId", 0, "schoolName", "",
                "studentAuth", 0, "orderAuth", 0, "writeBasicInfo", false, "balance", 0.0, "integral", 0, "petals", 10,
                "createTime", J.now()));
        // The id only exists once add has stored the row. That is why the nickname and the unique
        // tag are set afterwards on the returned object.
        int id = J.i(u, "id");
        // The default nickname ends with the phone's last four digits, so 13812345678 gives a
        // suffix of 5678. A missing phone, or one shorter than four characters, uses the user id
        // instead.
        u.addProperty("nickname", "花路用户" + (phone != null && phone.length() >= 4 ? phone.substring(phone.length() - 4) : String.valueOf(id)));
        // The public tag is the id offset by 100000. For example, id 7 gives "HL100007".
        u.addProperty("userUniqueDesc", "HL" + (100000 + id));
        return u;
    }

    static String bucket(Store db) {
        return J.str(db.config.getAsJsonObject("oss"), "bucketName");
    }

    /** Issues a token pair for the user: the login answer (LoginModel). */
    static JsonObject tokens(Store db, JsonObject u) {
        // Each login or refresh adds a new token row with absolute expiry times. The client
        // receives only the tokens and a relative lifetime.
        int uid = J.i(u, "id");
        String access = hex(16);
        String refresh = hex(16);
        db.tokens.add(J.o("uid", uid, "access_token", access, "refresh_token", refresh,
                "expiresAt", J.now() + ACCESS_MS, "refreshExpiresAt", J.now() + REFRESH_MS));
        // expires_in is sent as a string of seconds, one below the true lifetime: 43,200,000 /
        // 1000 − 1 = "43199". needAuth stays true until studentAuth reaches 2.
        return J.o("access_token", access, "token_type", "bearer", "refresh_token", refresh,
                "expires_in", String.valueOf(ACCESS_MS / 1000 - 1), "scope", "app",
                "userBindSchool", J.i(u, "schoolId") != 0, "needAuth", J.i(u, "studentAuth") != 2,
                "code", null, "rongCloudToken", imToken(uid));
    }

    /** The IM token: "<uid>:<random>": the IM stand-in signs in the user named before the first colon. */
    static String imToken(int uid) {
        // Uid 42 gives "42:" followed by 16 hex characters.
        return uid + ":" + hex(8);
    }

    /** The signed-in user as UserInfoModel. */
    static JsonObject userInfo(Store db, String host, JsonObject u) {
        int id = J.i(u, "id");
        // Ids are sent as strings, and sexValue is derived from the boolean sex field.
        // userIsSettingPwd only tests whether a payPwd field exists, never its value.
        JsonObject v = J.o("id", id, "mobile", J.str(u, "mobile"), "username", J.str(u, "mobile"),
                "nickname", Views.name(u), "sex", J.b(u, "sex"), "sexValue", J.b(u, "sex") ? "男" : "女",
                "headImgUrl", J.str(u, "headImg"), "birthday", J.str(u, "birthday"),
                "addressProvince", J.str(u, "addressProvince"), "addressCity", J.str(u, "addressCity"),
                "schoolId", String.valueOf(J.i(u, "schoolId")), "schoolName", J.str(u, "schoolName"),
                "highSchoolId", "", "highSchoolName", "", "education", "", "entranceTime", "",
                "schoolDepartmentId", String.valueOf(J.i(u, "schoolDepartmentId")),
                "schoolDepartmentName", J.str(u, "schoolDepartmentName"),
                "schoolMajorId", String.valueOf(J.i(u, "schoolMajorId")), "schoolMajorName", J.str(u, "schoolMajorName"),
                "labelIds", "", "labelValues", J.str(u, "labelValues"), "userUniqueDesc", J.str(u, "userUniqueDesc"),
                "userRunning", false, "userWriteOff", false, "redReceiveBalanceNum", 0,
                "orderAuth", J.i(u, "orderAuth"), "studentAuth", J.i(u, "studentAuth"),
                "studentAuthImg", J.str(u, "authImg"), "userIsSettingPwd", u.has("payPwd"),
                "userBindSchool", J.i(u, "schoolId") != 0, "userNeedAuth", J.i(u, "studentAuth") != 2,
                "writeBasicInfo", J.b(u, "writeBasicInfo"), "photoAlbum", album(db, host, u),
                "badgeImg", Views.badgeIcons(db, id));
        return v;
    }

    /**
     * Keeps only url, width and height of each image built from the comma-separated photos field.
     */
    static JsonArray album(Store db, String host, JsonObject u) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : Views.images(db, host, J.s(u, "photos"))) {
            JsonObject img = e.getAsJsonObject();
            out.add(J.o("url", J.str(img, "url"), "width", J.i(img, "width"), "height", J.i(img, "height")));
        }
        return out;
    }

    /** Stores profile fields; photos are comma-separated and the first is the head image. */
    static void saveProfile(Ctx c, JsonObject u) {
        // Each of these four fields is overwritten only when the request carries it. An absent key
        // keeps the stored value.
        for (String k : new String[]{"birthday", "constellation", "addressProvince", "addressCity"}) {
            if (c.s(k) != null) {
                u.addProperty(k, c.s(k));
            }
        }
        // A blank nickname is ignored. The uniqueness check skips the caller's own row, so saving
        // one's current nickname again passes.
        if (c.s("nickname") != null && !c.str("nickname").trim().isEmpty()) {
            String nick = c.str("nickname").trim();
            if (c.db.users.first(o -> J.i(o, "id") != J.i(u, "id") && nick.equals(J.s(o, "nickname"))) != null) {
                throw Ctx.fail(500, "昵称已被使用");
            }
            u.addProperty("nickname", nick);
        }
        // sex changes only when the key is present, so a request without it leaves the stored
        // value alone.
        if (c.has("sex")) {
            u.addProperty("sex", c.b("sex"));
        }
        // The photo list is replaced only by a non-empty list. Its first entry also becomes the
        // head image, so reordering photos changes the avatar.
        List<String> photos = J.split(c.s("photos"));
        if (!photos.isEmpty()) {
            u.addProperty("photos", String.join(",", photos));
            u.addProperty("headImg", photos.get(0));
        }
    }

    /**
     * Expects a year-month-day string. One is subtracted while this year's birthday is still
     * ahead, compared as month × 100 + day: today 3-05 gives 305, a birthday on 7-20 gives 720,
     * and 305 < 720 lowers the age by one. Malformed or null input falls into the catch and
     * returns 0.
     */
    static int age(String birthday) {
        try {
            String[] p = birthday.split("-");
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - Integer.parseInt(p[0]);
            int md = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
            return md < Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2]) ? age - 1 : age;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * starts[m − 1] is the first day of the sign that begins in month m. An earlier day keeps
     * index m − 1; otherwise the index is m % 12. For example, 01-10 gives index 0, 01-25 gives
     * index 1, and 12-25 gives 12 % 12 = 0. A bad month such as 13 throws and yields "".
     */
    static String constellation(String birthday) {
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        try {
            String[] p = birthday.split("-");
            int m = Integer.parseInt(p[1]);
            int d = Integer.parseInt(p[2]);
            return names[d < starts[m - 1] ? (m - 1) % 12 : m % 12];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Items grouped by initial letter: [{initialsLetter, dataList:[{id,name}]}]. */
    static JsonArray byLetter(List<JsonObject> rows) {
        // An insertion-ordered map, so groups come out in the order of the sorted rows.
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        // Sorts the caller's list in place, by letter and then by id. Grouping upper-cases the
        // key, so a lower-case letter joins the group of its capital.
        rows.sort(Comparator.comparing((JsonObject r) -> J.str(r, "letter")).thenComparingInt(r -> J.i(r, "id")));
        for (JsonObject r : rows) {
            groups.computeIfAbsent(J.str(r, "letter").toUpperCase(), k -> new JsonArray())
                    .add(J.o("id", J.i(r, "id"), "name", J.str(r, "name")));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            out.add(J.o("initialsLetter", g.getKey(), "dataList", g.getValue()));
        }
        return out;
    }

    // ---- badges and tasks: progress is counted from what the user has done

    /** How far the user is with a task (by its taskCode prefix). */
    static int progress(Store db, int uid, String code) {
        // Prefixes are tested in this order, and the first match decides. A taskCode with no known
        // prefix always reports 0, so its task can be completed only when completeNum is 0 or
        // less.
        JsonObject u = db.user(uid);
        if (code.startsWith("user_auth")) {
            return J.i(u, "studentAuth") == 2 ? 1 : 0;
        } else if (code.startsWith("news_release")) {
            return db.posts.count(p -> J.i(p, "uid") == uid);
        } else if (code.startsWith("user_like")) {
            return db.postLikes.from(uid).size();
        } else if (code.startsWith("comment")) {
            return db.comments.count(r -> J.i(r, "uid") == uid);
        } else if (code.startsWith("fans_other")) {
            return db.follows.from(uid).size();
        } else if (code.startsWith("fans_num")) {
            return db.follows.to(uid).size();
        } else if (code.startsWith("order_auth")) {
            return J.i(u, "orderAuth") == 2 ? 1 : 0;
        } else if (code.startsWith("order_complete")) {
            // Only orders with status 2 through 6 inclusive count as completed.
            return db.orders.count(o -> J.i(o, "uid") == uid && J.i(o, "status") >= 2 && J.i(o, "status") <= 6);
        }
        return 0;
    }

    /** A task with the user's state: jobStatus 1 to do, 2 reward to claim, 3 claimed. */
    static JsonObject task(Store db, int uid, JsonObject t) {
        // Progress is capped at the goal, so 7 posts on a 5-post task show 5 of 5.
        int done = Math.min(progress(db, uid, J.str(t, "taskCode")), J.i(t, "completeNum"));
        boolean claimed = db.taskClaims.has(uid, J.i(t, "id"));
        // A claim is checked first, so a claimed task stays 3 even after progress changes. An
        // unclaimed task turns 2 as soon as progress meets completeNum.
        return J.o("taskCode", J.str(t, "taskCode"), "taskTitle", J.str(t, "taskTitle"), "taskIcon", J.str(t, "taskIcon"),
                "completeNum", J.i(t, "completeNum"), "completedNum", done, "integralNum", J.i(t, "integralNum"),
                "triggerId", J.i(t, "id"), "jobStatus", claimed ? 3 : done >= J.i(t, "completeNum") ? 2 : 1);
    }

    /** badgeStatus: 3 received, 2 every task done (claimable), 1 not yet. */
    static int badgeStatus(Store db, int uid, JsonObject badge) {
        int id = J.i(badge, "id");
        // Having received the badge decides first, regardless of task progress.
        if (db.userBadges.has(uid, id)) {
            return 3;
        }
        // One unfinished task is enough to return 1. A badge with no tasks skips the loop and is
        // claimable at once.
        for (JsonObject t : db.tasks.where(t -> J.i(t, "badgeId") == id)) {
            if (progress(db, uid, J.str(t, "taskCode")) < J.i(t, "completeNum")) {
                return 1;
            }
        }
        return 2;
    }

    static JsonObject receivedBadge(Store db, JsonObject ub) {
        // The link row's targetId is the badge id. The badge's display fields come from the badge
        // row, and showFlag comes from the link.
        JsonObject b = db.badges.get(J.i(ub, "targetId"));
        return J.o("badgeId", J.i(b, "id"), "icon", J.str(b, "icon"), "title", J.str(b, "title"),
                "orderNum", J.i(b, "orderNum"), "badgeStatus", 3, "showFlag", J.b(ub, "showFlag"));
    }

    // ---- notes

    static JsonObject note(Ctx c, JsonObject n) {
        // Works on a copy, so the stored note does not gain the formatted fields.
        JsonObject v = J.copy(n);
        long t = J.l(n, "createTime");
        v.add("imgJson", Views.images(c.db, c.host, J.s(n, "imgs")));
        v.addProperty("date", date(t, "yyyy-MM-dd"));
        v.addProperty("simpleDate", date(t, "MM-dd"));
        v.addProperty("simpleTime", date(t, "HH:mm"));
        // Counts the caller's notes that share this note's calendar day in yyyy-MM-dd form,
        // formatted in the server's default time zone.
        v.addProperty("count", c.db.notes.count(o -> J.i(o, "uid") == c.uid && date(J.l(o, "createTime"), "yyyy-MM-dd").equals(J.str(v, "date"))));
        return v;
    }

    /** The text of a note as the editor sends it (HTML, other than ASCII as numeric entities). */
    static String plainText(String html) {
        // Tags are stripped first, then each &#N; entity becomes the character with code point N.
        // quoteReplacement stops a decoded $ or backslash from being read as a group reference by
        // appendReplacement.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("&#(\\d+);").matcher(html.replaceAll("<[^>]*>", ""));
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(m.group(1))))));
        }
        m.appendTail(out);
        // &amp; is replaced last, so text such as "&amp;lt;" ends as "&lt;" rather than turning
        // into "<".
        return out.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    /**
     * The caller's notes, newest first by the shared NEWEST order. The list is fresh for each call
     * and may be filtered or paged by the caller.
     */
    static List<JsonObject> myNotes(Ctx c) {
        List<JsonObject> rows = c.db.notes.where(n -> J.i(n, "uid") == c.uid);
        rows.sort(Views.NEWEST);
        return rows;
    }

    /** [{date, exist}] for each day of the month. */
    static JsonArray month(Ctx c, int year, int month) {
        // clear() drops the current time fields, so the calendar is exactly day 1 of the month.
        // The 1-based month is turned into Calendar's 0-based month.
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        JsonArray out = new JsonArray();
        List<JsonObject> mine = myNotes(c);
        // getActualMaximum gives the real month length: 28 to 31, with 29 for February in a leap
        // year.
        for (int d = 1; d <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            int day = d;
            String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, d);
            // Matches on the year, month and day stored when the note was added, not on
            // createTime.
            out.add(J.o("date", date, "exist", mine.stream().anyMatch(n -> J.i(n, "year") == year && J.i(n, "month") == month && J.i(n, "day") == day)));
        }
        return out;
    }

    // ---- wallet

    /** Adds a ledger row and changes the balance; income false takes money out. */
    static void ledger(Store db, JsonObject u, double amount, boolean income, String what) {
        // A payout subtracts the amount. The result is rounded to cents to drop binary noise: 0.1
        // + 0.2 = 0.30000000000000004, which is 30.000000000000004 cents, rounds to 30 and stores
        // 0.3.
        double balance = J.d(u, "balance") + (income ? amount : -amount);
        u.addProperty("balance", Math.round(balance * 100) / 100.0);
        // The ledger keeps the amount unsigned. The direction lives only in the income flag, which
        // the history route filters on.
        db.ledger.add(J.o("uid", J.i(u, "id"), "amount", amount, "income", income, "bussType", what, "createTime", J.now()));
    }

    /** A balance payment needs a payment password checked in the last 5 minutes. */
    static void requirePassword(Ctx c) {
        JsonObject me = c.me();
        if (!me.has("payPwd")) {
            throw Ctx.fail(500, "请先设置支付密码");
        }
        // The password check must come from checkSettingSendCode with oldPwd no more than CODE_MS
        // (5 minutes) earlier.
        if (J.now() - J.l(me, "pwdCheckedAt") > CODE_MS) {
            throw Ctx.fail(500, "请输入支付密码");
        }
        // Clearing the timestamp makes one password check good for exactly one payment.
        me.remove("pwdCheckedAt");
    }

    /** status as the app reads it: 1 under review, 2 paid out, 3 rejected. */
    static JsonObject withdrawal(JsonObject w) {
        JsonObject v = J.copy(w);
        int status = J.i(w, "status");
        // Any status other than 1 or 2, including values never written here, shows the rejected
        // label.
        v.addProperty("statusName", status == 1 ? "审核中" : status == 2 ? "已到账" : "已驳回");
        return v;
    }

    static JsonObject personal(Ctx c, int id) {
        JsonObject u = c.db.user(id);
        if (u == null) {
            throw Ctx.fail(300018, "该用户不存在");
        }
        // Opening one's own page records no visit and leaves the unread counts intact.
        boolean self = id == c.uid;
        if (!self) {
            // The viewer-to-owner link is given a count of 0 when it is new. Each view then adds
            // one, refreshes the time and sets it unread, so the owner's unread visitor count
            // picks it up again.
            JsonObject visit = c.db.visits.addLink(c.uid, id, "count", 0);
            visit.addProperty("count", J.i(visit, "count") + 1);
            visit.addProperty("createTime", J.now());
            visit.addProperty("read", false);
        }
        JsonObject v = Views.card(c.db, id, c.uid);
        String birthday = J.str(u, "birthday");
        JsonArray comps = new JsonArray();
        for (JsonObject comp : c.db.compilations.where(r -> J.i(r, "uid") == id)) {
            comps.add(Views.compilation(c.db, c.host, comp, c.uid));
        }
        JsonArray badges = new JsonArray();
        for (JsonObject ub : c.db.userBadges.from(id)) {
            badges.add(receivedBadge(c.db, ub));
        }
        v.addProperty("birthday", birthday);
        v.addProperty("age", age(birthday));
        // A constellation the user saved wins. Otherwise it is computed from the birthday, which
        // may yield "".
        v.addProperty("constellation", u.has("constellation") ? J.str(u, "constellation") : constellation(birthday));
        v.addProperty("addressCity", J.str(u, "addressCity"));
        v.addProperty("userFollowNum", c.db.follows.from(id).size());
        v.addProperty("userFansNum", c.db.follows.to(id).size());
        v.addProperty("userWatchNum", c.db.visits.to(id).size());
        // Unread fan and visitor counts are shown only to the page's owner. Everyone else sees 0.
        v.addProperty("unreadUserFansNum", self ? c.db.follows.to(id).stream().filter(l -> !J.b(l, "read")).count() : 0);
        v.addProperty("unreadUserWatchNum", self ? c.db.visits.to(id).stream().filter(l -> !J.b(l, "read")).count() : 0);
        // Asks the follow links with the page owner first and the caller second.
        v.addProperty("checkFans", c.db.follows.has(id, c.uid));
        v.addProperty("blackTargetUser", c.db.blacklist.has(c.uid, id));
        v.addProperty("userIsSettingBack", u.has("backImgSet"));
        v.addProperty("badgeSize", c.db.userBadges.from(id).size());
        v.addProperty("notepadCount", c.db.notes.count(n -> J.i(n, "uid") == id));
        v.addProperty("articleCount", c.db.posts.count(p -> J.i(p, "uid") == id && Views.article(p)));
        // Always 0, and userWatchList below is always empty.
        v.addProperty("goodsCount", 0);
        v.addProperty("userAuth", J.i(u, "studentAuth") == 2);
        v.addProperty("createTime", date(J.l(u, "createTime"), "yyyy-MM-dd"));
        v.add("newsTypeList", comps);
        v.add("photoAlbum", album(c.db, c.host, u));
        v.add("badgeUserOutputs", badges);
        v.add("userWatchList", new JsonArray());
        return v;
    }

    static void register(BackendServer s) {
        // ---- sign-in
        s.open("/uaa-server/validata/smsCode", c -> {
            // A phone must be "1" followed by ten more digits, eleven in all, after trimming.
            String phone = c.str("mobile").trim();
            if (!phone.matches("1\\d{10}")) {
                throw Ctx.fail(500, "请输入正确的手机号");
            }
            sendCode(c.db, phone, "login");
            return null;
        });
        // Accepts two grants. refresh_token swaps a valid refresh token for a new pair, and
        // mobile_code logs in with an SMS code. Any other grant fails.
        s.client("/api-uaa/oauth/token", c -> {
            String grant = c.str("grant_type");
            if ("refresh_token".equals(grant)) {
                String refresh = c.str("refresh_token");
                JsonObject row = c.db.tokens.first(r -> refresh.equals(J.s(r, "refresh_token")));
                // An unknown or expired refresh token, or one whose user no longer exists, gives
                // 401 so the app signs in again.
                if (row == null || J.l(row, "refreshExpiresAt") < J.now() || c.db.user(J.i(row, "uid")) == null) {
                    throw Ctx.fail(401, "登录已过期，请重新登录");
                }
                // The old token row is removed before the new pair is issued, so each refresh
                // token can be used once.
                c.db.tokens.remove(J.i(row, "id"));
                return tokens(c.db, c.db.user(J.i(row, "uid")));
            } else if (!"mobile_code".equals(grant)) {
                throw Ctx.fail(500, "不支持的登录方式");
            }
            String phone = c.str("phone").trim();
            // A successful check consumes the code, so retrying with it fails.
            if (!useCode(c.db, phone, "login", c.str("validCode").trim())) {
                throw Ctx.fail(500, "验证码错误或已过期");
            }
            JsonObject u = c.db.userByPhone(phone);
            // The first successful login for an unknown phone creates the account.
            if (u == null) {
                u = newUser(c.db, c.host, phone);
            }
            // An optional bind code from the openid route attaches that openId to this user. The
            // code row is deleted, so it binds only once.
            String bind = c.s("code");
            if (bind != null) {
                JsonObject b = c.db.bindCodes.first(r -> bind.equals(J.s(r, "code")));
                if (b != null) {
                    u.addProperty("openId", J.str(b, "openId"));
                    c.db.bindCodes.remove(J.i(b, "id"));
                }
            }
            return tokens(c.db, u);
        });
        s.client("/uaa-server/oauth/openid/token", c -> {
            String openId = c.str("openId");
            // An empty openId never matches a user. It always goes on to get a bind code.
            JsonObject u = openId.isEmpty() ? null : c.db.users.first(r -> openId.equals(J.s(r, "openId")));
            if (u != null) {
                return tokens(c.db, u);
            }
            // With no bound user, the route fails on purpose with business code 1001001 and
            // carries a fresh bind code in the failure data. The app then logs in by phone and
            // passes that code back.
            String code = hex(8);
            c.db.bindCodes.add(J.o("openId", openId, "mode", c.str("mode"), "code", code, "createTime", J.now()));
            throw new Ctx.Fail(1001001, "请绑定手机号", J.o("code", code));
        });
        s.on("/api-uaa/oauthScan/scanLogin", c -> {
            String tid = c.str("tid");
            JsonObject row = c.db.scanLogins.first(r -> tid.equals(J.s(r, "tid")));
            // The QR id is rejected when it is empty, or when its row exists but is not in the
            // waiting state or is older than CODE_MS. An id with no row gets a new row here.
            if (tid.isEmpty() || row != null && (!"waiting".equals(J.s(row, "status")) || J.now() - J.l(row, "createTime") > CODE_MS)) {
                throw Ctx.fail(500, "二维码已失效，请刷新后重新扫码");
            }
            if (row == null) {
                row = c.db.scanLogins.add(J.o("tid", tid, "createTime", J.now()));
            }
            row.addProperty("status", "scanned");
            row.addProperty("uid", c.uid);
            return null;
        });
        s.on("/api-uaa/oauthScan/scanLoginGrant", c -> {
            String tid = c.str("tid");
            JsonObject row = c.db.scanLogins.first(r -> tid.equals(J.s(r, "tid")));
            // The grant must come from the same user who scanned, while the row is still in the
            // scanned state and under 5 minutes old.
            if (row == null || !"scanned".equals(J.s(row, "status")) || J.i(row, "uid") != c.uid
                    || J.now() - J.l(row, "createTime") > CODE_MS) {
                throw Ctx.fail(500, "二维码已失效，请刷新后重新扫码");
            }
            row.addProperty("status", c.b("grant") ? "granted" : "denied");
            if (c.b("grant")) {
                // For a grant, a fresh token pair is stored on the scan row under token.
                row.add("token", tokens(c.db, c.me()));
            }
            return null;
        });

        // ---- profile and onboarding
        s.on(USER + "getUserInfo", c -> userInfo(c.db, c.host, c.me()));
        // Onboarding saves the same fields as update, marks writeBasicInfo, and returns the user
        // id.
        s.on(USER + "saveBasicInfo", c -> {
            JsonObject me = c.me();
            saveProfile(c, me);
            me.addProperty("writeBasicInfo", true);
            return J.i(me, "id");
        });
        s.on(USER + "update", c -> {
            saveProfile(c, c.me());
            return null;
        });
        s.on("/member-server/userOrderAuth/client/api/checkNicknameRepeat/{nick}", c -> {
            String nick = c.str("nick").trim();
            // The caller's own nickname never counts as a repeat.
            return J.o("repeatName", c.db.users.first(u -> J.i(u, "id") != c.uid && nick.equals(J.s(u, "nickname"))) != null);
        });
        s.on("/member-server/userOrderAuth/client/api/getUserAuthAllInfo", c ->
                J.o("studentAuth", J.i(c.me(), "studentAuth"), "orderAuth", J.i(c.me(), "orderAuth")));
        s.on("/member-server/userOrderAuth/client/api/studentAuth", c -> {
            JsonObject me = c.me();
            // An unknown schoolId is allowed when a free-text schoolName is sent. Department and
            // major likewise fall back to the names in the request.
            JsonObject school = c.db.schools.get(c.i("schoolId"));
            if (school == null && c.str("schoolName").isEmpty()) {
                throw Ctx.fail(500, "请选择学校");
            }
            JsonObject dep = c.db.departments.get(c.i("schoolDepartmentId"));
            JsonObject major = c.db.majors.get(c.i("schoolMajorId"));
            // The ids are stored as sent even when no row matches, alongside the resolved or
            // free-text names.
            me.addProperty("schoolId", c.i("schoolId"));
            me.addProperty("schoolName", school != null ? J.str(school, "name") : c.str("schoolName"));
            me.addProperty("schoolDepartmentId", c.i("schoolDepartmentId"));
            me.addProperty("schoolDepartmentName", dep != null ? J.str(dep, "name") : c.str("schoolDepartmentName"));
            me.addProperty("schoolMajorId", c.i("schoolMajorId"));
            me.addProperty("schoolMajorName", major != null ? J.str(major, "name") : c.str("schoolMajorName"));
            me.addProperty("authImg", c.str("authImg"));
            me.addProperty("realName", c.str("realName"));
            // No reviewer here: a submitted student check passes at once.
            me.addProperty("studentAuth", 2);
            return null;
        });
        // Grouped and ordered by each school's letter field through byLetter.
        s.on("/app-server/school/client/api/querySchoolInfoList", c -> byLetter(c.db.schools.all()));
        s.on("/app-server/school/client/api/queryNewUserSchoolInfoList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : c.db.schools.all()) {
                out.add(J.o("id", J.i(r, "id"), "name", J.str(r, "name"), "schoolCover", J.str(r, "schoolCover"),
                        "schoolImg", J.str(r, "schoolImg")));
            }
            return out;
        });
        s.on("/app-server/school/client/api/queryDepartmentInfoList/{id}", c ->
                byLetter(c.db.departments.where(d -> J.i(d, "schoolId") == c.i("id"))));
        // Majors must match both the school and the department in the request.
        s.on("/app-server/school/client/api/queryMajorInfoList", c -> byLetter(c.db.majors.where(m ->
                J.i(m, "schoolId") == c.i("schoolId") && J.i(m, "departmentId") == c.i("departmentId"))));

        // ---- profile page, visitors, blacklist
        s.on(USER + "queryUserHomepage/{id}", c -> personal(c, c.i("id") == 0 ? c.uid : c.i("id")));
        s.on("/member-server/userVisitor/client/api/queryUserHomeHistory", c -> {
            int owner = c.i("uid") == 0 ? c.uid : c.i("uid");
            List<JsonObject> visits = c.db.visits.to(owner);
            visits.sort(Views.NEWEST);
            int seen = 0;
            // seen sums each visitor's view count, taking at least 1 per visitor. Two visitors
            // with counts 3 and 0 give 4.
            for (JsonObject v : visits) {
                seen += Math.max(1, J.i(v, "count"));
            }
            JsonArray page = c.page(visits, v -> J.i(v, "uid"), v -> {
                JsonObject card = Views.card(c.db, J.i(v, "uid"), c.uid);
                card.addProperty("watchCount", Math.max(1, J.i(v, "count")));
                card.addProperty("lastHistoryTime", J.l(v, "createTime"));
                card.addProperty("status", J.b(v, "read") ? 1 : 0);
                return card;
            });
            // Rows are marked read only after the page was built, so this response still shows
            // their earlier status. Only the owner's own view marks them.
            if (owner == c.uid) {
                for (JsonObject v : visits) {
                    v.addProperty("read", true);
                }
            }
            return J.o("seeNum", seen, "userNum", visits.size(), "userList", page);
        });
        s.on("/app-server/userBlacklist/client/api/settingBlackUser/{id}", c -> {
            int target = c.i("id");
            // Refuses to block oneself or an id with no user.
            if (target == c.uid || c.db.user(target) == null) {
                throw Ctx.fail(500, "不能拉黑该用户");
            }
            // When toggle returns true, follow links in both directions between the two users are
            // deleted.
            if (c.db.blacklist.toggle(c.uid, target)) {
                c.db.follows.removeIf(l -> J.i(l, "uid") == c.uid && J.i(l, "targetId") == target
                        || J.i(l, "uid") == target && J.i(l, "targetId") == c.uid);
            }
            return null;
        });
        s.on("/app-server/userBlacklist/client/api/listOfBlackUser", c -> {
            List<JsonObject> rows = c.db.blacklist.from(c.uid);
            rows.sort(Views.NEWEST);
            return c.page(rows, r -> J.i(r, "targetId"), r -> {
                JsonObject v = Views.card(c.db, J.i(r, "targetId"), c.uid);
                // The list screen offers "取消拉黑" on rows whose isBlack is false and flips the
                // flag itself after each toggle, so every listed (blocked) row starts false.
                v.addProperty("isBlack", false);
                return v;
            });
        });

        // ---- badges and tasks
        s.on(BADGE + "loadBadgeOfUser", c -> {
            // Keyed by level in insertion order. Since badges are sorted by level first, the
            // groups come out in ascending level order.
            Map<Integer, JsonObject> levels = new LinkedHashMap<>();
            int received = 0;
            int waiting = 0;
            List<JsonObject> badges = c.db.badges.all();
            badges.sort(Comparator.comparingInt((JsonObject b) -> J.i(b, "level")).thenComparingInt(b -> J.i(b, "orderNum")));
            for (JsonObject b : badges) {
                // receiveCount and waitCount count badges with status 3 and 2 respectively.
                int status = badgeStatus(c.db, c.uid, b);
                received += status == 3 ? 1 : 0;
                waiting += status == 2 ? 1 : 0;
                JsonObject level = levels.computeIfAbsent(J.i(b, "level"), k -> J.o("level", k,
                        "levelTitle", J.str(b, "levelTitle"), "levelData", new JsonArray()));
                level.getAsJsonArray("levelData").add(J.o("badgeId", J.i(b, "id"), "orderNum", J.i(b, "orderNum"),
                        "icon", J.str(b, "icon"), "title", J.str(b, "title"), "badgeStatus", status));
            }
            return J.o("receiveCount", received, "waitCount", waiting, "badgeData", J.a(levels.values()));
        });
        s.on(BADGE + "loadBadgeReceiveList/{id}", c -> {
            int uid = c.i("id") == 0 ? c.uid : c.i("id");
            JsonArray out = new JsonArray();
            for (JsonObject ub : c.db.userBadges.from(uid)) {
                out.add(receivedBadge(c.db, ub));
            }
            return out;
        });
        s.on(BADGE + "receiveBadge/{id}", c -> {
            JsonObject b = c.db.badges.get(c.i("id"));
            // Only a badge in status 2 can be claimed. An unknown badge and one not yet earned get
            // different messages.
            if (b == null || badgeStatus(c.db, c.uid, b) != 2) {
                throw Ctx.fail(500, b == null ? "勋章不存在" : "还未满足领取条件");
            }
            // A newly received badge starts hidden until showSettingBadge lists it.
            c.db.userBadges.addLink(c.uid, J.i(b, "id"), "showFlag", false);
            return J.str(b, "icon");
        });
        s.on(BADGE + "showSettingBadge/", c -> {
            // The request gives the full set of badges to show. Every received badge not in
            // badgeIds is set hidden.
            List<Integer> ids = c.ints("badgeIds");
            for (JsonObject ub : c.db.userBadges.from(c.uid)) {
                ub.addProperty("showFlag", ids.contains(J.i(ub, "targetId")));
            }
            return null;
        });
        s.on(BADGE + "badgeRankingList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : c.db.users.all()) {
                int uid = J.i(u, "id");
                List<JsonObject> mine = c.db.userBadges.from(uid);
                // Sorted newest first, so icon is the most recently received badge.
                mine.sort(Views.NEWEST);
                rows.add(J.o("uid", uid, "userName", Views.name(u), "headImg", J.str(u, "headImg"), "badgeCount", mine.size(),
                        "icon", mine.isEmpty() ? "" : J.str(c.db.badges.get(J.i(mine.get(0), "targetId")), "icon")));
            }
            // Sorted by badge count, highest first, with ties broken by lower uid.
            rows.sort(Comparator.comparingInt((JsonObject r) -> -J.i(r, "badgeCount")).thenComparingInt(r -> J.i(r, "uid")));
            JsonArray top = new JsonArray();
            JsonObject me = null;
            // Every user gets a rank, but only the first 50 are listed. userRanking still reports
            // the caller's row when it lies below 50, and stays null if the caller has no user
            // row.
            for (int k = 0; k < rows.size(); k++) {
                rows.get(k).addProperty("rankingNum", k + 1);
                if (k < 50) {
                    top.add(rows.get(k));
                }
                if (J.i(rows.get(k), "uid") == c.uid) {
                    me = rows.get(k);
                }
            }
            return J.o("data", top, "userRanking", me);
        });
        s.on("/app-server/task/client/api/loadTaskByBadgeId/{id}", c -> {
            JsonObject b = c.db.badges.get(c.i("id"));
            if (b == null) {
                throw Ctx.fail(300018, "勋章不存在");
            }
            JsonArray rules = new JsonArray();
            int integral = 0;
            // integralNum in the answer is the sum of the points of all the badge's tasks.
            for (JsonObject t : c.db.tasks.where(t -> J.i(t, "badgeId") == J.i(b, "id"))) {
                rules.add(task(c.db, c.uid, t));
                integral += J.i(t, "integralNum");
            }
            return J.o("name", J.str(b, "title"), "icon", J.str(b, "icon"), "desc", J.str(b, "desc"),
                    "integralNum", integral, "status", badgeStatus(c.db, c.uid, b), "ruleData", rules);
        });
        s.on("/app-server/taskTrigger/client/api/triggerRuleReceive/{id}", c -> {
            JsonObject t = c.db.tasks.get(c.i("id"));
            // A task can be claimed only while its jobStatus is 2. An unfinished or already
            // claimed task fails.
            if (t == null || J.i(task(c.db, c.uid, t), "jobStatus") != 2) {
                throw Ctx.fail(500, t == null ? "任务不存在" : "任务未完成或已领取");
            }
            c.db.taskClaims.addLink(c.uid, J.i(t, "id"));
            // Claiming records the claim and adds the task's points to the caller's integral.
            c.me().addProperty("integral", J.i(c.me(), "integral") + J.i(t, "integralNum"));
            return null;
        });

        // ---- notes
        s.on(NOTE + "add", c -> {
            // year, month and day are fixed from the server clock at creation. They drive the
            // month calendar and the search filters, and save does not change them.
            Calendar now = Calendar.getInstance();
            return J.i(c.db.notes.add(J.o("uid", c.uid, "content", c.str("content"), "mood", c.i("mood"),
                    "imgs", c.str("imgs"), "year", now.get(Calendar.YEAR), "month", now.get(Calendar.MONTH) + 1,
                    "day", now.get(Calendar.DAY_OF_MONTH), "createTime", J.now())), "id");
        });
        s.on(NOTE + "save", c -> {
            JsonObject n = c.own(c.db.notes, c.i("id"));
            // Overwrites content, mood and imgs. The date fields stay as created.
            n.addProperty("content", c.str("content"));
            n.addProperty("mood", c.i("mood"));
            n.addProperty("imgs", c.str("imgs"));
            return null;
        });
        s.on(NOTE + "remove/{id}", c -> {
            c.db.notes.remove(J.i(c.own(c.db.notes, c.i("id")), "id"));
            return null;
        });
        s.on(NOTE + "list", c -> {
            JsonArray page = c.page(myNotes(c), n -> note(c, n));
            // Grouping by date happens after paging, so one day's notes can be split across two
            // pages.
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (int k = 0; k < page.size(); k++) {
                JsonObject n = page.get(k).getAsJsonObject();
                groups.computeIfAbsent(J.str(n, "date"), d -> new JsonArray()).add(n);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                out.add(J.o("date", g.getKey(), "list", g.getValue()));
            }
            return out;
        });
        s.on(NOTE + "search", c -> {
            String key = c.s("searchKey");
            List<JsonObject> rows = myNotes(c);
            // A note is dropped when its plain text does not match the key, or when a non-zero
            // year, month or day filter differs. A filter of 0 means no filter.
            rows.removeIf(n -> !Views.matches(plainText(J.str(n, "content")), key)
                    || c.i("year") != 0 && J.i(n, "year") != c.i("year")
                    || c.i("month") != 0 && J.i(n, "month") != c.i("month")
                    || c.i("day") != 0 && J.i(n, "day") != c.i("day"));
            return c.page(rows, n -> note(c, n));
        });
        s.on(NOTE + "month", c -> {
            int y = c.i("year");
            int m = c.i("month");
            // Neighbour months wrap the year: month 1 gives a previous month of 12 in year − 1,
            // and month 12 gives a next month of 1 in year + 1.
            return J.o("current", month(c, y, m), "pre", month(c, m == 1 ? y - 1 : y, m == 1 ? 12 : m - 1),
                    "next", month(c, m == 12 ? y + 1 : y, m == 12 ? 1 : m + 1));
        });

        // ---- wallet, withdrawals, payment password
        s.on("/member-server/userPayInfo/client/api/loadUserAccountInfo", c -> {
            JsonObject me = c.me();
            JsonObject acc = c.db.cashAccounts.first(a -> J.i(a, "uid") == c.uid);
            JsonObject info = null;
            if (acc != null) {
                info = J.copy(acc);
                info.addProperty("uid", String.valueOf(c.uid));
                // Account type 2 gets one channel label, and any other type gets the bank-card
                // label. accountDefault is always "1".
                info.addProperty("typeStr", J.i(acc, "type") == 2 ? "支付宝" : "银行卡");
                info.addProperty("accountDefault", "1");
            }
            return J.o("balance", money(J.d(me, "balance")), "balanceIntegral", J.i(me, "integral"), "accountInfo", info);
        });
        s.on("/member-server/userPayInfo/client/api/userBindCashAccount", c -> {
            if (c.str("accountAddress").trim().isEmpty() || c.str("accountName").trim().isEmpty()) {
                throw Ctx.fail(500, "请填写账号和姓名");
            }
            // Deleting first leaves at most one cash account per user.
            c.db.cashAccounts.removeIf(a -> J.i(a, "uid") == c.uid);
            c.db.cashAccounts.add(J.o("uid", c.uid, "accountAddress", c.str("accountAddress").trim(),
                    "accountName", c.str("accountName").trim(), "type", String.valueOf(c.i("type"))));
            return null;
        });
        s.on("/app-server/payBuss/client/api/queryUserPageData", c -> {
            int type = c.i("type");
            if (c.i("loadIndex") > 0) {
                c.p.addProperty("lastItemId", c.i("loadIndex"));
            }
            // type 2 lists every row, type 1 only income, and any other type only payouts.
            List<JsonObject> rows = c.db.ledger.where(r -> J.i(r, "uid") == c.uid
                    && (type == 2 || J.b(r, "income") == (type == 1)));
            rows.sort(Views.NEWEST);
            return c.page(rows, r -> J.o("id", J.i(r, "id"), "amountNum", money(J.d(r, "amount")),
                    "bussType", J.str(r, "bussType"), "createTime", J.l(r, "createTime"), "type", J.b(r, "income")));
        });
        s.on("/member-server/userWithdrawal/client/api/userCashWithdrawal", c -> {
            JsonObject me = c.me();
            JsonObject acc = c.db.cashAccounts.first(a -> J.i(a, "uid") == c.uid
                    && (c.i("cashAccountId") == 0 || J.i(a, "id") == c.i("cashAccountId")));
            double amount = c.d("cashAmount");
            if (acc == null) {
                throw Ctx.fail(500, "请先绑定提现账号");
            } else if (amount <= 0) {
                throw Ctx.fail(500, "请输入提现金额");
            } else if (amount > J.d(me, "balance") + 1e-9) {
                throw Ctx.fail(500, "余额不足");
            }
            // The balance is debited as soon as the request is made, and the withdrawal starts in
            // status 1 (under review).
            ledger(c.db, me, amount, false, "提现");
            return J.i(c.db.withdrawals.add(J.o("uid", c.uid, "cashAmount", money(amount), "status", 1,
                    "channelNum", "", "createTime", J.now(), "handleTime", 0, "handleMark", "",
                    "targetChannelName", J.i(acc, "type") == 2 ? "支付宝" : "银行卡",
                    "targetAccount", J.str(acc, "accountAddress"), "targetAccountName", J.str(acc, "accountName"))), "id");
        });
        s.on("/member-server/userWithdrawal/client/api/loadUserCashWithdrawalRecord", c -> {
            List<JsonObject> rows = c.db.withdrawals.where(w -> J.i(w, "uid") == c.uid);
            rows.sort(Views.NEWEST);
            return c.page(rows, AccountRoutes::withdrawal);
        });
        s.on("/member-server/userWithdrawal/client/api/loadCashDetail/{id}", c ->
                withdrawal(c.own(c.db.withdrawals, c.i("id"))));
        s.on("/pay-server/userAccount/client/api/userAccountSettingSendCode", c -> {
            sendCode(c.db, J.str(c.me(), "mobile"), "pay");
            return null;
        });
        s.on("/pay-server/userAccount/client/api/checkSettingSendCode", c -> {
            JsonObject me = c.me();
            // Two modes. With oldPwd, the current password is checked and the check time is stored
            // for requirePassword. Without it, the latest pay-scene SMS code is checked.
            if (c.s("oldPwd") != null) {
                if (!me.has("payPwd") || !c.str("oldPwd").equals(J.s(me, "payPwd"))) {
                    throw Ctx.fail(500, "支付密码错误");
                }
                me.addProperty("pwdCheckedAt", J.now());
                return null;
            }
            JsonObject last = null;
            // Unlike useCode, this only checks the code and leaves it stored, so
            // userAccountSetting can still consume it afterwards.
            for (JsonObject r : c.db.smsCodes.where(r -> J.str(me, "mobile").equals(J.s(r, "mobile")) && "pay".equals(J.s(r, "scene")))) {
                last = r;
            }
            if (last == null || !c.str("verificationCode").equals(J.s(last, "code")) || J.now() - J.l(last, "createTime") > CODE_MS) {
                throw Ctx.fail(500, "验证码错误或已过期");
            }
            return null;
        });
        s.on("/pay-server/userAccount/client/api/userAccountSetting", c -> {
            JsonObject me = c.me();
            String pwd = c.str("accountPwd");
            // The new payment password must be exactly six digits.
            if (!pwd.matches("\\d{6}")) {
                throw Ctx.fail(500, "密码为6位数字");
            }
            // The proof is oldPwd when sent, otherwise the SMS code. It passes if it equals the
            // current password or if it consumes a valid pay-scene code.
            String proof = c.s("oldPwd") != null ? c.str("oldPwd") : c.str("verificationCode");
            boolean oldOk = me.has("payPwd") && proof.equals(J.s(me, "payPwd"));
            if (!oldOk && !useCode(c.db, J.str(me, "mobile"), "pay", proof)) {
                throw Ctx.fail(500, me.has("payPwd") ? "原密码或验证码错误" : "验证码错误或已过期");
            }
            me.addProperty("payPwd", pwd);
            return null;
        });

        // ---- identity check (seller)
        s.on("/member-server/userAuth/client/api/userOrderAuth", c -> {
            if (c.str("name").trim().isEmpty() || c.str("userCardId").trim().isEmpty()) {
                throw Ctx.fail(500, "请填写姓名和身份证号");
            }
            // Each user keeps one identity record. A new submission replaces the old one.
            c.db.identityAuths.removeIf(a -> J.i(a, "uid") == c.uid);
            // No reviewer here: a submitted check passes at once.
            c.db.identityAuths.add(J.o("uid", c.uid, "name", c.str("name").trim(), "userCardId", c.str("userCardId").trim(),
                    "positiveImg", c.str("positiveImg"), "reverseImg", c.str("reverseImg"), "authStatus", 2, "authMark", ""));
            c.me().addProperty("orderAuth", 2);
            return null;
        });
        s.on("/member-server/userAuth/client/api/loadUserOrderAuthInfo", c -> {
            JsonObject a = c.db.identityAuths.first(r -> J.i(r, "uid") == c.uid);
            // With no record yet, the answer is an empty one with authStatus 0.
            return a != null ? a : J.o("id", 0, "uid", c.uid, "authStatus", 0, "name", "", "userCardId", "",
                    "positiveImg", "", "reverseImg", "", "authMark", "");
        });

        // ---- postal addresses
        s.on("/member-server/userAddress/api/userAddAddressInfo", c -> {
            // An id of 0 creates a new address row. Otherwise the existing row is updated.
            JsonObject a = c.i("id") == 0 ? c.db.addresses.add(J.o("uid", c.uid, "createTime", J.now()))
                    : c.own(c.db.addresses, c.i("id"));
            for (String k : new String[]{"userName", "userPhone", "addressProvince", "addressCity", "addressArea", "addressDetail"}) {
                a.addProperty(k, c.str(k));
            }
            // A user's only address becomes the default automatically, even when addressDefault is
            // false.
            boolean first = c.db.addresses.count(r -> J.i(r, "uid") == c.uid) == 1;
            // All the user's addresses, including this one, are cleared before the flag is set, so
            // at most one stays default.
            if (c.b("addressDefault") || first) {
                for (JsonObject r : c.db.addresses.where(r -> J.i(r, "uid") == c.uid)) {
                    r.addProperty("addressIsDefault", false);
                }
            }
            a.addProperty("addressIsDefault", c.b("addressDefault") || first);
            return J.i(a, "id");
        });
        s.on("/member-server/userAddress/api/userAddressPageData", c -> {
            List<JsonObject> rows = c.db.addresses.where(r -> J.i(r, "uid") == c.uid);
            // false sorts before true, so negating the flag puts the default first, then newest
            // first.
            rows.sort(Comparator.comparing((JsonObject r) -> !J.b(r, "addressIsDefault")).thenComparing(Views.NEWEST));
            return c.page(rows, r -> r);
        });
        s.on("/member-server/userAddress/api/userRemoveAddressInfo", c -> {
            c.db.addresses.remove(J.i(c.own(c.db.addresses, c.i("id")), "id"));
            return null;
        });
        s.on("/member-server/userPayInfo/client/api/loadUserBalanceInfo", c -> {
            List<JsonObject> mine = c.db.addresses.where(r -> J.i(r, "uid") == c.uid);
            // The default address comes first. With no default, some other address is returned,
            // and null is returned only when the user has none.
            mine.sort(Comparator.comparing((JsonObject r) -> !J.b(r, "addressIsDefault")));
            return J.o("defaultAddress", mine.isEmpty() ? null : mine.get(0), "balance", money(J.d(c.me(), "balance")));
        });

        // ---- uploads and settings
        s.on("/file-center/files-token", c -> {
            // Returns random credentials in the shape of temporary upload keys, with the endpoint
            // pointing at this server. Expiration is an ISO-8601 instant one hour ahead, truncated
            // to whole seconds.
            JsonObject oss = c.db.config.getAsJsonObject("oss");
            return J.o("bucketName", J.str(oss, "bucketName"), "regionId", J.str(oss, "regionId"), "roleArn", "",
                    "accessKey", "STS." + hex(8), "accessKeySecret", hex(16), "token", hex(24), "endpoint", c.host,
                    "expiration", java.time.Instant.ofEpochMilli(J.now() + 3600_000L).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(), "domain", c.host + "/" + J.str(oss, "bucketName"));
        });
        // The upload callback always answers OK, without checking anything.
        s.open("/file-center/files-callback", c -> J.o("Status", "OK"));
        s.on("/app-server/systemSetting/client/api/loadGlobalConfig", c -> c.db.config.get("appVersion"));
        // Returns the appConfig value from config as an int.
        s.on("/app-server/appConFig/client/api/getAppConFig", c -> J.i(c.db.config, "appConfig"));
    }
}
