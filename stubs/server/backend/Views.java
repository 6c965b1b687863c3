/*
 * Part of the stand-in for the app's own backend, which is not reachable here (see BackendServer).
 * The joined views that many answers share: a user card, a post, a comment with its replies.
 * Each view is a superset of the fields of the app's models that show that entity.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Views computed from the store for one viewer. */
final class Views {
    private Views() {
    }

    /** Newest first by createTime, then by id. */
    static final Comparator<JsonObject> NEWEST = Comparator.comparingLong((JsonObject r) -> J.l(r, "createTime"))
            .thenComparingInt(r -> J.i(r, "id")).reversed();

    static String name(JsonObject u) {
        String n = J.s(u, "nickname");
        return n == null || n.isEmpty() ? "花路用户" + J.i(u, "id") : n;
    }

    /** Follow state from viewer to other: 0 none, 1 viewer follows, 2 other follows viewer, 3 both. */
    static int relation(Store db, int viewer, int other) {
        if (viewer == 0 || viewer == other) {
            return 0;
        }
        return (db.follows.has(viewer, other) ? 1 : 0) + (db.follows.has(other, viewer) ? 2 : 0);
    }

    /** Distance in metres between two users' last positions, 0 when either is unknown. */
    static double distance(JsonObject a, JsonObject b) {
        if (a == null || b == null || !a.has("userLat") || !b.has("userLat")) {
            return 0;
        }
        return metres(J.d(a, "userLat"), J.d(a, "userLng"), J.d(b, "userLat"), J.d(b, "userLng"));
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** Icons of the badges the user shows. */
    static List<String> badgeIcons(Store db, int uid) {
        List<String> icons = new ArrayList<>();
        for (JsonObject ub : db.userBadges.from(uid)) {
            JsonObject badge = db.badges.get(J.i(ub, "targetId"));
            if (badge != null && J.b(ub, "showFlag")) {
                icons.add(J.str(badge, "icon"));
            }
        }
        return icons;
    }

    /**
     * The user card that lists of users, post authors and IM members show (AttentionListModel,
     * FansModel.UserInfo, SearchUserModel.UserModel, NearbyUserInfo, RongUserModel...).
     */
    static JsonObject card(Store db, int uid, int viewer) {
        JsonObject u = db.user(uid);
        JsonObject me = db.user(viewer);
        if (u == null) {
            return J.o("id", uid, "uid", uid, "userName", "已注销用户", "nickname", "已注销用户", "headImg", "",
                    "sex", false, "schoolName", "", "departmentName", "", "friendEachOther", 0, "sameSchool", false,
                    "badgeImg", new JsonArray());
        }
        int school = J.i(u, "schoolId");
        return J.o("id", uid, "uid", uid, "userName", name(u), "nickname", name(u), "headImg", J.str(u, "headImg"),
                "backImg", J.str(u, "backImg"), "sex", J.b(u, "sex"), "schoolId", school,
                "schoolName", J.str(u, "schoolName"), "departmentName", J.str(u, "schoolDepartmentName"),
                "sameSchool", me != null && school != 0 && school == J.i(me, "schoolId"),
                "friendEachOther", relation(db, viewer, uid), "badgeImg", badgeIcons(db, uid),
                "userUniqueDesc", J.str(u, "userUniqueDesc"), "labelValues", J.str(u, "labelValues"),
                "authPersonal", J.i(u, "studentAuth"), "realName", J.str(u, "realName"),
                "distance", distance(me, u), "createTime", J.l(u, "createTime"));
    }

    /** Whether one of the two users has blocked the other. */
    static boolean blocked(Store db, int a, int b) {
        return a != 0 && b != 0 && (db.blacklist.has(a, b) || db.blacklist.has(b, a));
    }

    /** Width and height of an image URL: measured for uploaded files, else 750 x 750. */
    static int[] size(Store db, String host, String url) {
        String prefix = host + "/";
        if (url != null && url.startsWith(prefix)) {
            String key = url.substring(prefix.length());
            int q = key.indexOf('?');
            String k = q < 0 ? key : key.substring(0, q);
            int[] known = db.imageSizes.get(k);
            byte[] bytes = db.files.get(k);
            if (known == null && bytes != null) {
                try {
                    java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new ByteArrayInputStream(bytes));
                    known = img == null ? new int[]{750, 750} : new int[]{img.getWidth(), img.getHeight()};
                } catch (java.io.IOException | RuntimeException e) {
                    known = new int[]{750, 750};
                }
                db.imageSizes.put(k, known);
            }
            if (known != null) {
                return known;
            }
        }
        return new int[]{750, 750};
    }

    /** [{url, width, height, content}] for comma-separated image URLs. */
    static JsonArray images(Store db, String host, String csv) {
        JsonArray out = new JsonArray();
        for (String url : J.split(csv)) {
            int[] wh = size(db, host, url);
            out.add(J.o("url", url, "width", wh[0], "height", wh[1], "content", ""));
        }
        return out;
    }

    /** Whether a post row is a long article (it has a title, or content type 5). */
    static boolean article(JsonObject post) {
        return !J.str(post, "title").isEmpty() || J.i(post, "contentType") == 5;
    }

    /** The first image of a post, or its video/voice link; "" when it has none. */
    static String cover(JsonObject post) {
        List<String> imgs = J.split(J.s(post, "imgs"));
        return !imgs.isEmpty() ? imgs.get(0) : J.str(post, "videoLink");
    }

    static JsonArray heads(Store db, List<JsonObject> links, int max) {
        JsonArray out = new JsonArray();
        for (JsonObject link : links) {
            if (out.size() == max) {
                break;
            }
            JsonObject u = db.user(J.i(link, "uid"));
            if (u != null) {
                out.add(J.o("uid", J.i(u, "id"), "userName", name(u), "headImg", J.str(u, "headImg")));
            }
        }
        return out;
    }

    /**
     * A post joined with its author, counts, the viewer's flags, topics, @-users, two comments,
     * viewers and petals (FriendDynamicsModel; also HomeArticlesModel, CollectionArticlesModel).
     */
    static JsonObject post(Store db, String host, JsonObject row, int viewer) {
        int id = J.i(row, "id");
        int author = J.i(row, "uid");
        JsonObject v = J.copy(row);
        JsonObject card = card(db, author, viewer);
        J.put(v, card, "userName", "headImg", "sex", "schoolId", "schoolName", "sameSchool", "friendEachOther");
        v.addProperty("school_department_name", J.str(card, "departmentName"));
        v.addProperty("content", J.str(row, "newsContent"));
        JsonObject me = db.user(viewer);
        JsonObject u = db.user(author);
        v.addProperty("distance", me != null && me.has("userLat") && row.has("latitude")
                ? metres(J.d(me, "userLat"), J.d(me, "userLng"), J.d(row, "latitude"), J.d(row, "longitude"))
                : distance(me, u));
        v.add("imgJson", images(db, host, J.s(row, "imgs")));
        if (J.i(row, "contentType") == 3 || J.i(row, "contentType") == 4) {
            v.addProperty("imgWidth", J.i(row, "videoWidth") > 0 ? J.i(row, "videoWidth") : 720);
            v.addProperty("imgHeight", J.i(row, "videoHeight") > 0 ? J.i(row, "videoHeight") : 1280);
        } else if (v.get("imgJson").getAsJsonArray().size() > 0) {
            JsonObject first = v.get("imgJson").getAsJsonArray().get(0).getAsJsonObject();
            v.addProperty("imgWidth", J.i(first, "width"));
            v.addProperty("imgHeight", J.i(first, "height"));
        }
        v.addProperty("newsHasVideo", J.i(row, "contentType") == 3);
        // topics: ids in the row, titles in the answer
        JsonArray topics = new JsonArray();
        List<String> titles = new ArrayList<>();
        for (int tid : J.ints(row, "topics")) {
            JsonObject t = db.topics.get(tid);
            if (t != null) {
                topics.add(J.o("id", tid, "title", J.str(t, "title")));
                titles.add(J.str(t, "title"));
            }
        }
        v.add("topicOutputs", topics);
        v.add("vtopicOutputs", new JsonArray());
        v.addProperty("topics", String.join(",", titles));
        v.addProperty("topicDetail", String.join(",", titles));
        JsonArray at = new JsonArray();
        for (int aid : J.ints(row, "atIds")) {
            JsonObject a = db.user(aid);
            if (a != null) {
                at.add(J.o("uid", String.valueOf(aid), "userName", name(a)));
            }
        }
        v.add("atUserNameList", at);
        v.add("atMapUserNameList", at);
        JsonObject compilation = db.compilations.get(J.i(row, "newsTypeId"));
        v.addProperty("newsType", compilation == null ? 0 : J.i(compilation, "id"));
        v.addProperty("newsTypeTitle", compilation == null ? "" : J.str(compilation, "title"));
        List<JsonObject> likes = db.postLikes.to(id);
        likes.sort(NEWEST);
        v.addProperty("likeNum", likes.size());
        v.add("userLikeInfoList", heads(db, likes, 10));
        v.addProperty("currentUserIsLike", db.postLikes.has(viewer, id));
        boolean fav = db.postFavorites.has(viewer, id);
        v.addProperty("currentUserIsCollection", fav);
        v.addProperty("collection", fav);
        v.addProperty("loginUserIsAuthor", viewer == author);
        List<JsonObject> top = topComments(db, id);
        v.addProperty("commentNum", db.comments.count(c -> J.i(c, "targetId") == id));
        JsonArray comments = new JsonArray();
        for (int k = 0; k < Math.min(2, top.size()); k++) {
            comments.add(comment(db, top.get(k), viewer, author));
        }
        v.add("userCommentList", comments);
        List<JsonObject> views = db.postViews.to(id);
        views.sort(NEWEST);
        v.addProperty("watchUserNum", views.size());
        JsonArray watchHeads = new JsonArray();
        for (com.google.gson.JsonElement h : heads(db, views, 3)) {
            watchHeads.add(J.str(h.getAsJsonObject(), "headImg"));
        }
        v.add("watchUserHeadList", watchHeads);
        List<JsonObject> petals = db.petals.to(id);
        petals.sort(NEWEST);
        int petalSum = 0;
        for (JsonObject pt : petals) {
            petalSum += Math.max(1, J.i(pt, "num"));
        }
        v.addProperty("newsPetal", petalSum);
        v.add("petalUserHeadList", heads(db, petals, 3));
        v.addProperty("petalBalance", me == null ? 0 : J.i(me, "petals"));
        int heat = likes.size() * 3 + J.i(v, "commentNum") * 5 + views.size() + petalSum * 2
                + db.postFavorites.to(id).size() * 4;
        v.addProperty("heat", heat);
        v.addProperty("recommendCount", heat);
        v.addProperty("userRecommend", J.b(row, "handpicked"));
        v.addProperty("read", true);
        return v;
    }

    /** Top-level comments of a post, newest first. */
    static List<JsonObject> topComments(Store db, int postId) {
        List<JsonObject> top = db.comments.where(c -> J.i(c, "targetId") == postId && J.i(c, "rootCommentId") == 0);
        top.sort(NEWEST);
        return top;
    }

    /** Replies under a top-level comment, oldest first. */
    static List<JsonObject> replies(Store db, int rootId) {
        return db.comments.where(c -> J.i(c, "rootCommentId") == rootId);
    }

    /** A comment or reply (CommentsInfo / ReplyTopList); a top-level one carries its first two replies. */
    static JsonObject comment(Store db, JsonObject c, int viewer, int postAuthor) {
        int id = J.i(c, "id");
        int uid = J.i(c, "uid");
        JsonObject u = db.user(uid);
        JsonObject v = J.o("id", id, "uid", uid, "rootCommentId", J.i(c, "rootCommentId"),
                "targetId", J.i(c, "targetId"), "targetType", J.str(c, "targetType"),
                "commentUserName", u == null ? "已注销用户" : name(u), "commentUserHeadImg", J.str(u, "headImg"),
                "sex", J.b(u, "sex"), "commentContent", J.str(c, "commentContent"),
                "likeNum", db.commentLikes.to(id).size(), "currentUserIsLike", db.commentLikes.has(viewer, id),
                "createTime", J.l(c, "createTime"), "replyIsAuthor", uid == postAuthor);
        JsonObject target = db.comments.get(J.i(c, "commentId"));
        if (J.i(c, "rootCommentId") != 0 && target != null) {
            JsonObject tu = db.user(J.i(target, "uid"));
            v.addProperty("commentTargetUserId", J.i(target, "uid"));
            v.addProperty("commentTargetUserName", tu == null ? "" : name(tu));
        }
        if (J.i(c, "rootCommentId") == 0) {
            JsonObject top = replyTop(db, id, viewer, postAuthor);
            v.addProperty("replyBalanceNum", J.i(top, "balanceNum"));
            v.add("replyTopList", top.get("topList"));
        } else {
            v.addProperty("replyBalanceNum", 0);
            v.add("replyTopList", new JsonArray());
        }
        return v;
    }

    /** {balanceNum, topList}: the first two replies of a top-level comment and how many more there are. */
    static JsonObject replyTop(Store db, int rootId, int viewer, int postAuthor) {
        List<JsonObject> all = replies(db, rootId);
        JsonArray top = new JsonArray();
        for (int k = 0; k < Math.min(2, all.size()); k++) {
            top.add(comment(db, all.get(k), viewer, postAuthor));
        }
        return J.o("balanceNum", all.size() - top.size(), "topList", top);
    }

    /** The posts that a viewer may see (not blocked either way), newest first. */
    static List<JsonObject> visiblePosts(Store db, int viewer, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> rows = db.posts.where(p -> !blocked(db, viewer, J.i(p, "uid")) && test.test(p));
        rows.sort(NEWEST);
        return rows;
    }

    /** Whether the text contains the key (case-insensitive); an empty key matches all. */
    static boolean matches(String text, String key) {
        return key == null || key.isEmpty() || (text != null && text.toLowerCase().contains(key.toLowerCase()));
    }

    /** A compilation with its counts (DynamicCollectionNameModel, CollectionTextModel, MyCompilationModel...). */
    static JsonObject compilation(Store db, String host, JsonObject comp, int viewer) {
        int id = J.i(comp, "id");
        List<JsonObject> posts = visiblePosts(db, viewer, p -> J.i(p, "newsTypeId") == id);
        int likes = 0;
        JsonArray imgs = new JsonArray();
        for (JsonObject p : posts) {
            likes += db.postLikes.to(J.i(p, "id")).size();
            String cover = cover(p);
            if (imgs.size() < 3 && !cover.isEmpty()) {
                int[] wh = size(db, host, cover);
                imgs.add(J.o("url", cover, "width", wh[0], "height", wh[1], "content", J.str(p, "newsContent")));
            }
        }
        JsonObject owner = db.user(J.i(comp, "uid"));
        return J.o("id", id, "nid", id, "newsType", id, "uid", J.i(comp, "uid"), "title", J.str(comp, "title"),
                "collectTitle", J.str(comp, "title"), "newsTypeTitle", J.str(comp, "title"),
                "newsNum", posts.size(), "countNum", posts.size(), "newsLikeNum", likes, "imgJson", imgs,
                "userName", owner == null ? "" : name(owner), "nickname", owner == null ? "" : name(owner),
                "headImg", J.str(owner, "headImg"),
                "collection", db.compilationFavorites.has(viewer, id),
                "collectionCount", db.compilationFavorites.to(id).size());
    }
}
