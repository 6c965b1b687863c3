/*
 * Part of the stand-in for the app's own backend, which is not reachable here (see BackendServer).
 * The circles paths: posts, feeds, the video player's list, search, comments, likes, favourites,
 * topics, compilations, follows, nearby users and reports.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Registers the circles routes. */
final class CircleRoutes {
    private CircleRoutes() {
    }

    private static final String NEWS = "/app-server/circleNews/client/api/";
    private static final String TOPIC = "/app-server/circleTopic/client/";
    private static final String COMMENT = "/app-server/comment/client/api/";
    private static final String FANS = "/member-server/userFans/client/api/";

    /** One page of posts (not articles) that pass the test, newest first, as post views. */
    static JsonArray feed(Ctx c, Predicate<JsonObject> test) {
        return c.page(Views.visiblePosts(c.db, c.uid, p -> !Views.article(p) && test.test(p)),
                p -> Views.post(c.db, c.host, p, c.uid));
    }

    /** Text search over a post's content, title, topic titles and author name. */
    static boolean postMatches(Store db, JsonObject p, String key) {
        if (key == null || key.isEmpty()) {
            return true;
        }
        StringBuilder text = new StringBuilder(J.str(p, "newsContent")).append(' ').append(J.str(p, "title"));
        for (int tid : J.ints(p, "topics")) {
            text.append(' ').append(J.str(db.topics.get(tid), "title"));
        }
        JsonObject u = db.user(J.i(p, "uid"));
        if (u != null) {
            text.append(' ').append(Views.name(u));
        }
        return Views.matches(text.toString(), key);
    }

    /** A post row, or code 300018 when it does not exist (deleted). */
    static JsonObject post(Ctx c, int id) {
        JsonObject p = c.db.posts.get(id);
        if (p == null) {
            throw Ctx.fail(300018, "该内容已被删除");
        }
        return p;
    }

    /** Posting and commenting need a school and a passed student check. */
    static void requireStudent(Ctx c) {
        JsonObject me = c.me();
        if (J.i(me, "schoolId") == 0) {
            throw Ctx.fail(1000001, "请先选择你的学校");
        } else if (J.i(me, "studentAuth") == 1) {
            throw Ctx.fail(1000002, "你的学生认证正在审核中");
        } else if (J.i(me, "studentAuth") == 3) {
            throw Ctx.fail(1000003, "你的学生认证未通过，请重新提交");
        }
    }

    /** Topics: {id, title, topicDesc, newsNum, userNum, likeNum, headImgArray, newsImgArray, headImg, imgs}. */
    static JsonObject topic(Ctx c, JsonObject t) {
        int id = J.i(t, "id");
        List<JsonObject> posts = Views.visiblePosts(c.db, c.uid, p -> J.ints(p, "topics").contains(id));
        Set<Integer> users = new LinkedHashSet<>();
        int likes = 0;
        JsonArray heads = new JsonArray();
        JsonArray imgs = new JsonArray();
        List<String> imgUrls = new ArrayList<>();
        for (JsonObject p : posts) {
            int uid = J.i(p, "uid");
            likes += c.db.postLikes.to(J.i(p, "id")).size();
            if (users.add(uid) && heads.size() < 3) {
                heads.add(J.o("uid", uid, "url", J.str(c.db.user(uid), "headImg")));
            }
            String cover = Views.cover(p);
            if (!cover.isEmpty() && imgs.size() < 3) {
                int[] wh = Views.size(c.db, c.host, cover);
                imgs.add(J.o("nid", J.i(p, "id"), "url", cover, "width", wh[0], "height", wh[1]));
                imgUrls.add(cover);
            }
        }
        return J.o("id", id, "tid", id, "title", J.str(t, "title"), "topicTitle", J.str(t, "title"),
                "topicDesc", J.str(t, "topicDesc"), "newsNum", posts.size(), "userNum", users.size(), "likeNum", likes,
                "headImgArray", heads, "newsImgArray", imgs,
                "headImg", heads.size() > 0 ? J.str(heads.get(0).getAsJsonObject(), "url") : "",
                "imgs", String.join(",", imgUrls));
    }

    /** Topics whose title contains the key, busiest first. */
    static List<JsonObject> topics(Ctx c, String key) {
        List<JsonObject> rows = c.db.topics.where(t -> Views.matches(J.str(t, "title"), key));
        rows.sort(Comparator.comparingInt((JsonObject t) -> -c.db.posts.count(p -> J.ints(p, "topics").contains(J.i(t, "id"))))
                .thenComparing(Views.NEWEST));
        return rows;
    }

    /** The user ids that uid follows (queryType 2) or that follow uid (1), newest first. */
    static List<Integer> follows(Store db, int uid, boolean fans) {
        List<JsonObject> links = fans ? db.follows.to(uid) : db.follows.from(uid);
        links.sort(Views.NEWEST);
        List<Integer> ids = new ArrayList<>();
        for (JsonObject l : links) {
            ids.add(J.i(l, fans ? "uid" : "targetId"));
        }
        return ids;
    }

    /** Users other than the viewer, not blocked either way, that pass the test. */
    static List<Integer> users(Ctx c, Predicate<JsonObject> test) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject u : c.db.users.all()) {
            int id = J.i(u, "id");
            if (id != c.uid && !Views.blocked(c.db, c.uid, id) && test.test(u)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The latest images of a user's posts: [{circleNewsId, img, url, width, height, isVideo}]. */
    static JsonArray recentImages(Ctx c, int uid, int max) {
        JsonArray out = new JsonArray();
        for (JsonObject p : Views.visiblePosts(c.db, c.uid, p -> J.i(p, "uid") == uid && !Views.cover(p).isEmpty())) {
            if (out.size() == max) {
                break;
            }
            String cover = Views.cover(p);
            int[] wh = Views.size(c.db, c.host, cover);
            out.add(J.o("circleNewsId", J.i(p, "id"), "img", cover, "url", cover, "width", wh[0], "height", wh[1],
                    "isVideo", J.i(p, "contentType") == 3));
        }
        return out;
    }

    /** Users near the viewer's position (request userLat/userLng, else the stored one), nearest first. */
    static List<Integer> nearby(Ctx c) {
        JsonObject me = c.me();
        if (c.has("userLat") && c.d("userLat") != 0) {
            me.addProperty("userLat", c.d("userLat"));
            me.addProperty("userLng", c.d("userLng"));
        }
        int sex = c.i("querySex");
        int school = c.i("querySchool");
        double km = c.d("distance");
        List<Integer> ids = users(c, u -> u.has("userLat")
                && (sex <= 1 || J.b(u, "sex") == (sex == 2))
                && (school <= 1 || (J.i(u, "schoolId") == J.i(me, "schoolId")) == (school == 2))
                && (km <= 0 || Views.distance(me, u) <= km * 1000));
        ids.sort(Comparator.comparingDouble(id -> Views.distance(me, c.db.user(id))));
        return ids;
    }

    /**
     * Which posts the list that a video player was opened from holds, by ListVideoActivity's
     * source_type, with the selection of that list's feed route. start is the tapped post (or null).
     */
    static Predicate<JsonObject> videoSource(Ctx c, JsonObject start) {
        int mySchool = J.i(c.me(), "schoolId");
        int author = J.i(start, "uid");
        switch (c.i("source")) {
            case 2: // a home page (queryCircleNews): own post or one of another school; else the school feed
                if (start != null && (author == c.uid || J.i(start, "schoolId") != mySchool)) {
                    return p -> J.i(p, "uid") == author;
                }
                return p -> J.i(p, "schoolId") == mySchool;
            case 4: // myFollowNewsList
                return p -> c.db.follows.has(c.uid, J.i(p, "uid"));
            case 5: // topicNewsList: the topics of the tapped post
                List<Integer> topics = J.ints(start, "topics");
                return p -> J.ints(p, "topics").stream().anyMatch(topics::contains);
            default: // 1 loadHomeRecommend, 3 loadHomeVideo, 7 newsCircleSearchByKeyWord, 8 detail, 11 loadHomeByPage
                return p -> true;
        }
    }

    /**
     * The video player's list: the start post first, then the other video posts of its source
     * list that match searchKey, newest first. Empty when the start post is gone or hidden.
     */
    static List<JsonObject> videoList(Ctx c) {
        int startId = c.i("startId");
        JsonObject start = c.db.posts.get(startId);
        List<JsonObject> rows = new ArrayList<>();
        if (startId > 0) {
            if (start == null || J.i(start, "contentType") != 3 || Views.blocked(c.db, c.uid, J.i(start, "uid"))) {
                return rows;
            }
            rows.add(start);
        }
        String key = c.s("searchKey");
        Predicate<JsonObject> source = videoSource(c, start);
        rows.addAll(Views.visiblePosts(c.db, c.uid, p -> J.i(p, "id") != startId && J.i(p, "contentType") == 3
                && !Views.article(p) && postMatches(c.db, p, key) && source.test(p)));
        return rows;
    }

    static void register(BackendServer s) {
        // ---- posts and feeds
        s.on(NEWS + "releaseNews/v2", c -> {
            requireStudent(c);
            JsonObject me = c.me();
            JsonObject row = J.copy(c.p);
            row.remove("id");
            row.addProperty("uid", c.uid);
            row.addProperty("schoolId", J.i(me, "schoolId"));
            row.addProperty("createTime", J.now());
            if (!row.has("latitude") || c.d("latitude") == 0) {
                row.addProperty("latitude", J.d(me, "userLat"));
                row.addProperty("longitude", J.d(me, "userLng"));
            }
            JsonObject comp = c.db.compilations.get(c.i("newsTypeId"));
            if (comp == null || J.i(comp, "uid") != c.uid) {
                row.addProperty("newsTypeId", 0);
            }
            return J.i(c.db.posts.add(row), "id");
        });
        s.on(NEWS + "removeNewsById/{id}", c -> {
            JsonObject p = c.own(c.db.posts, c.i("id"));
            int id = J.i(p, "id");
            c.db.posts.remove(id);
            for (Store.Table t : new Store.Table[]{c.db.postLikes, c.db.postViews, c.db.postFavorites, c.db.petals}) {
                t.removeIf(r -> J.i(r, "targetId") == id);
            }
            List<JsonObject> gone = c.db.comments.where(r -> J.i(r, "targetId") == id);
            c.db.comments.removeIf(r -> J.i(r, "targetId") == id);
            for (JsonObject g : gone) {
                c.db.commentLikes.removeIf(r -> J.i(r, "targetId") == J.i(g, "id"));
            }
            return null;
        });
        s.on(NEWS + "loadNewsDetail/{id}", c -> {
            JsonObject p = post(c, c.i("id"));
            if (Views.blocked(c.db, c.uid, J.i(p, "uid"))) {
                throw Ctx.fail(100303, "你无法查看该内容");
            }
            if (c.uid != J.i(p, "uid")) {
                JsonObject view = c.db.postViews.addLink(c.uid, J.i(p, "id"), "count", 0);
                view.addProperty("count", J.i(view, "count") + 1);
                view.addProperty("createTime", J.now());
            }
            return Views.post(c.db, c.host, p, c.uid);
        });
        s.on(NEWS + "loadHomeByPage", c -> feed(c, p -> true));
        s.on(NEWS + "loadHomeRecommend", c -> {
            List<JsonObject> rows = Views.visiblePosts(c.db, c.uid, p -> !Views.article(p));
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject p : rows) {
                views.add(Views.post(c.db, c.host, p, c.uid));
            }
            views.sort(Comparator.comparing((JsonObject v) -> !J.b(v, "userRecommend"))
                    .thenComparing(v -> -J.i(v, "heat")));
            return c.page(views, v -> v);
        });
        s.on(NEWS + "loadHomeVideo", c -> feed(c, p -> J.i(p, "contentType") == 3 && postMatches(c.db, p, c.s("searchKey"))));
        s.on(NEWS + "videoListRefresh", c -> c.page(videoList(c), p -> Views.post(c.db, c.host, p, c.uid)));
        s.on(NEWS + "myFollowNewsList", c -> feed(c, p -> c.db.follows.has(c.uid, J.i(p, "uid"))
                && postMatches(c.db, p, c.s("searchKey"))));
        s.on(NEWS + "newsCircleSearchByKeyWord", c -> feed(c, p -> postMatches(c.db, p, c.s("keyWord"))));
        s.on(NEWS + "queryCircleNews", c -> feed(c, p -> J.i(p, "uid") == (c.i("uid") == 0 ? c.uid : c.i("uid"))));
        s.on(NEWS + "loadNewsCirclePageData", c -> {
            int userId = c.i("userId");
            int topicId = Math.max(c.i("topicId"), c.i("labelId"));
            int typeId = c.i("newsTypeId");
            boolean video = c.b("queryVideoList") || c.b("homeQueryVideo");
            boolean school = c.b("querySchool") || c.b("queryOurSchool")
                    || (userId == 0 && topicId == 0 && typeId == 0 && !c.b("queryFriends") && !video);
            int mySchool = J.i(c.me(), "schoolId");
            return feed(c, p -> (userId == 0 || J.i(p, "uid") == userId)
                    && (topicId == 0 || J.ints(p, "topics").contains(topicId))
                    && (typeId == 0 || J.i(p, "newsTypeId") == typeId)
                    && (!c.b("queryFriends") || c.db.follows.has(c.uid, J.i(p, "uid")))
                    && (!video || J.i(p, "contentType") == 3)
                    && (!school || J.i(p, "schoolId") == mySchool));
        });
        s.on(NEWS + "loadHomeArticle", c -> c.page(Views.visiblePosts(c.db, c.uid, Views::article),
                p -> Views.post(c.db, c.host, p, c.uid)));
        s.on(NEWS + "queryCircleNewsArticle", c -> {
            int uid = c.i("uid") == 0 ? c.uid : c.i("uid");
            return c.page(Views.visiblePosts(c.db, c.uid, p -> Views.article(p) && J.i(p, "uid") == uid),
                    p -> Views.post(c.db, c.host, p, c.uid));
        });
        s.on(NEWS + "loadNearbyNewsList", c -> c.page(nearby(c), id -> id, id -> {
            JsonObject v = Views.card(c.db, id, c.uid);
            v.add("imgArray", recentImages(c, id, 3));
            return v;
        }));
        s.on(NEWS + "newsCircleSearchByUser", c -> {
            String key = c.s("searchKey");
            List<Integer> ids = users(c, u -> Views.matches(Views.name(u), key));
            JsonArray page = c.page(ids, id -> id, id -> {
                JsonObject v = Views.card(c.db, id, c.uid);
                v.add("userImgList", recentImages(c, id, 3));
                return v;
            });
            return J.o("searchRowsTotal", ids.size(), "searchList", page);
        });
        s.on("/app-server/history/client/api/getNewsHistory", c -> {
            JsonObject p = post(c, c.i("targetId"));
            List<JsonObject> views = c.db.postViews.to(J.i(p, "id"));
            views.sort(Views.NEWEST);
            int seen = 0;
            for (JsonObject v : views) {
                seen += Math.max(1, J.i(v, "count"));
            }
            JsonArray page = c.page(views, v -> J.i(v, "uid"), v -> {
                JsonObject card = Views.card(c.db, J.i(v, "uid"), c.uid);
                card.addProperty("watchCount", Math.max(1, J.i(v, "count")));
                card.addProperty("lastHistoryTime", J.l(v, "createTime"));
                card.addProperty("status", 1);
                return card;
            });
            return J.o("seeNum", seen, "userNum", views.size(), "userList", page);
        });
        s.on("/app-server/report/client/api/submitReport", c -> {
            String target = c.str("targetId").trim();
            String reason = c.str("reportType").trim();
            if (target.isEmpty() || reason.isEmpty()) {
                throw Ctx.fail(500, target.isEmpty() ? "举报对象不存在" : "请选择举报原因");
            }
            c.db.reports.add(J.o("uid", c.uid, "targetType", c.i("targetType"), "targetId", target,
                    "reportType", reason, "reportDesc", c.str("reportDesc").trim(), "createTime", J.now()));
            return null;
        });
        s.on("/app-server/share/client/api/success", c -> {
            c.db.shares.add(J.o("uid", c.uid, "targetId", c.i("targetId"), "type", c.i("type"), "createTime", J.now()));
            return null;
        });

        // ---- likes, favourites, petals
        s.on("/app-server/circleNewsLike/client/api/newsLikeOrCancel/{id}", c -> {
            c.db.postLikes.toggle(c.uid, J.i(post(c, c.i("id")), "id"));
            return null;
        });
        s.on(NEWS + "addCollection", c -> {
            boolean want = c.b("mark");
            int target = c.i("newsType");
            Store.Table rel = c.i("type") == 1 ? c.db.compilationFavorites : c.db.postFavorites;
            if (c.i("type") == 1 && c.db.compilations.get(target) == null || c.i("type") != 1 && c.db.posts.get(target) == null) {
                throw Ctx.fail(300018, "该内容已被删除");
            }
            if (want) {
                rel.addLink(c.uid, target);
            } else if (rel.has(c.uid, target)) {
                rel.toggle(c.uid, target);
            }
            return null;
        });
        s.on("/app-server/circleNewsCollection/client/api/circleNewsCollection/{id}", c -> {
            c.db.postFavorites.toggle(c.uid, J.i(post(c, c.i("id")), "id"));
            return null;
        });
        s.on(NEWS + "queryCircleNewsCollectionListDynamic", c -> {
            List<JsonObject> favs = c.db.postFavorites.from(c.uid);
            favs.sort(Views.NEWEST);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : favs) {
                JsonObject p = c.db.posts.get(J.i(f, "targetId"));
                if (p != null && !Views.article(p) && !Views.blocked(c.db, c.uid, J.i(p, "uid"))) {
                    rows.add(p);
                }
            }
            return c.page(rows, p -> {
                JsonObject v = Views.post(c.db, c.host, p, c.uid);
                v.addProperty("newsType", J.i(p, "id"));
                return v;
            });
        });
        s.on("/app-server/circleNewsCollection/client/api/loadPageArticleNews", c -> {
            List<JsonObject> favs = c.db.postFavorites.from(c.uid);
            favs.sort(Views.NEWEST);
            favs.removeIf(f -> c.db.posts.get(J.i(f, "targetId")) == null || !Views.article(c.db.posts.get(J.i(f, "targetId"))));
            return c.page(favs, f -> {
                JsonObject v = Views.post(c.db, c.host, c.db.posts.get(J.i(f, "targetId")), c.uid);
                v.addProperty("collectionId", J.i(f, "id"));
                return v;
            });
        });
        s.on("/app-server/circleNewsPetal/client/api/petalReward", c -> {
            JsonObject p = post(c, c.i("newsId"));
            JsonObject me = c.me();
            if (J.i(me, "petals") <= 0) {
                throw Ctx.fail(500, "花瓣不足");
            }
            me.addProperty("petals", J.i(me, "petals") - 1);
            JsonObject link = c.db.petals.addLink(c.uid, J.i(p, "id"), "num", 0);
            link.addProperty("num", J.i(link, "num") + 1);
            link.addProperty("createTime", J.now());
            return J.o("id", 0, "goodsCode", "", "receiveId", "", "name", "", "fullAddress", false, "img", "");
        });

        // ---- comments
        s.on(COMMENT + "targetObjectComment", c -> {
            requireStudent(c);
            JsonObject p = post(c, c.i("targetId"));
            String text = c.str("commentContent").trim();
            if (text.isEmpty()) {
                throw Ctx.fail(500, "评论内容不能为空");
            }
            return J.i(c.db.comments.add(J.o("uid", c.uid, "targetId", J.i(p, "id"), "targetType", c.str("targetType"),
                    "commentContent", text, "rootCommentId", 0, "commentId", 0, "createTime", J.now())), "id");
        });
        s.on(COMMENT + "targetObjectCommentReply", c -> {
            requireStudent(c);
            JsonObject p = post(c, c.i("targetId"));
            // commentId 0 answers the root comment itself
            JsonObject to = c.db.comments.get(c.i("commentId") != 0 ? c.i("commentId") : c.i("rootCommentId"));
            int root = c.i("rootCommentId") != 0 ? c.i("rootCommentId") : to == null ? 0 : J.i(to, "rootCommentId");
            if (to == null || c.db.comments.get(root == 0 ? J.i(to, "id") : root) == null) {
                throw Ctx.fail(300018, "该评论已被删除");
            }
            root = root == 0 ? J.i(to, "id") : root;
            String text = c.str("commentContent").trim();
            if (text.isEmpty()) {
                throw Ctx.fail(500, "回复内容不能为空");
            }
            c.db.comments.add(J.o("uid", c.uid, "targetId", J.i(p, "id"), "targetType", c.str("targetType"),
                    "commentContent", text, "rootCommentId", root, "commentId", J.i(to, "id"), "createTime", J.now()));
            return Views.replyTop(c.db, root, c.uid, J.i(p, "uid"));
        });
        s.on(COMMENT + "targetObjectCommentPageData", c -> {
            JsonObject p = post(c, c.i("targetId"));
            return c.page(Views.topComments(c.db, J.i(p, "id")), r -> Views.comment(c.db, r, c.uid, J.i(p, "uid")));
        });
        s.on(COMMENT + "targetObjectCommentReplyPageData", c -> {
            JsonObject root = c.db.comments.get(c.i("targetId"));
            if (root == null) {
                throw Ctx.fail(300018, "该评论已被删除");
            }
            int author = J.i(c.db.posts.get(J.i(root, "targetId")), "uid");
            return c.page(Views.replies(c.db, J.i(root, "id")), r -> Views.comment(c.db, r, c.uid, author));
        });
        s.on(COMMENT + "commentRemove", c -> {
            JsonObject row = c.db.comments.get(c.i("id"));
            if (row == null) {
                throw Ctx.fail(300018, "该评论已被删除");
            }
            JsonObject p = c.db.posts.get(J.i(row, "targetId"));
            if (J.i(row, "uid") != c.uid && J.i(p, "uid") != c.uid) {
                throw Ctx.fail(500, "只能删除自己的评论");
            }
            int id = J.i(row, "id");
            c.db.comments.removeIf(r -> J.i(r, "id") == id || J.i(r, "rootCommentId") == id);
            return null;
        });
        s.on(COMMENT + "commentReplyRemove", c -> {
            JsonObject row = c.db.comments.get(c.i("id"));
            if (row == null) {
                throw Ctx.fail(300018, "该回复已被删除");
            }
            JsonObject p = c.db.posts.get(J.i(row, "targetId"));
            if (J.i(row, "uid") != c.uid && J.i(p, "uid") != c.uid) {
                throw Ctx.fail(500, "只能删除自己的回复");
            }
            c.db.comments.remove(J.i(row, "id"));
            return Views.replyTop(c.db, J.i(row, "rootCommentId"), c.uid, J.i(p, "uid"));
        });
        s.on("/app-server/commentLike/client/api/likeOrCancelComment", c -> {
            if (c.db.comments.get(c.i("id")) == null) {
                throw Ctx.fail(300018, "该评论已被删除");
            }
            c.db.commentLikes.toggle(c.uid, c.i("id"));
            return null;
        });

        // ---- topics
        s.on("/app-server/circleTopic/client/api/addTopic/v2", c -> {
            String title = c.str("title").trim();
            if (title.isEmpty()) {
                throw Ctx.fail(500, "话题名称不能为空");
            }
            JsonObject same = c.db.topics.first(t -> title.equals(J.s(t, "title")));
            if (same == null) {
                same = c.db.topics.add(J.o("title", title, "topicDesc", "", "uid", c.uid, "createTime", J.now()));
            }
            return J.i(same, "id");
        });
        s.on(TOPIC + "api/getTextList", c -> c.page(topics(c, c.s("title")), t -> topic(c, t)));
        s.on(TOPIC + "api/getTopicDetailList", c -> c.page(topics(c, null), t -> topic(c, t)));
        s.on(TOPIC + "api/searchTopicByKey", c -> c.page(topics(c, c.s("searchKey")), t -> topic(c, t)));
        s.on(TOPIC + "topicNewsList", c -> {
            JsonObject t = c.db.topics.get(c.i("id"));
            if (t == null) {
                throw Ctx.fail(300018, "该话题不存在");
            }
            JsonObject v = topic(c, t);
            v.add("newsList", feed(c, p -> J.ints(p, "topics").contains(J.i(t, "id"))));
            return v;
        });
        s.on(NEWS + "loadBaseInfo", c -> {
            Set<Integer> mine = new LinkedHashSet<>();
            for (JsonObject p : Views.visiblePosts(c.db, c.uid, p -> J.i(p, "uid") == c.uid)) {
                mine.addAll(J.ints(p, "topics"));
            }
            for (JsonObject t : c.db.topics.where(t -> J.i(t, "uid") == c.uid)) {
                mine.add(J.i(t, "id"));
            }
            JsonArray topics = new JsonArray();
            for (int tid : mine) {
                if (c.db.topics.get(tid) != null) {
                    topics.add(topic(c, c.db.topics.get(tid)));
                }
            }
            JsonArray comps = new JsonArray();
            for (JsonObject comp : c.db.compilations.where(r -> J.i(r, "uid") == c.uid)) {
                comps.add(Views.compilation(c.db, c.host, comp, c.uid));
            }
            JsonArray users = new JsonArray();
            for (int id : follows(c.db, c.uid, false)) {
                users.add(Views.card(c.db, id, c.uid));
            }
            return J.o("topic", topics, "newsType", comps, "userFansInfo", users);
        });

        // ---- compilations
        s.on("/app-server/circleNewsType/client/api/insertOrUpdateNewsType", c -> {
            String title = c.str("title").trim();
            if (title.isEmpty()) {
                throw Ctx.fail(500, "合集名称不能为空");
            }
            JsonObject comp = c.i("id") == 0 ? c.db.compilations.add(J.o("uid", c.uid, "createTime", J.now()))
                    : c.own(c.db.compilations, c.i("id"));
            comp.addProperty("title", title);
            return J.i(comp, "id");
        });
        s.on("/app-server/circleNewsType/client/api/loadUserNewsType", c -> {
            List<JsonObject> rows = c.db.compilations.where(r -> J.i(r, "uid") == c.uid);
            rows.sort(Views.NEWEST);
            return c.page(rows, r -> Views.compilation(c.db, c.host, r, c.uid));
        });
        s.on(NEWS + "addCircleCollect", c -> {
            String title = c.str("title").trim();
            if (title.isEmpty()) {
                throw Ctx.fail(500, "请输入合集名称");
            }
            JsonObject comp = c.db.compilations.add(J.o("uid", c.uid, "title", title, "createTime", J.now()));
            for (int id : c.ints("newsId")) {
                JsonObject p = c.db.posts.get(id);
                if (p != null && J.i(p, "uid") == c.uid) {
                    p.addProperty("newsTypeId", J.i(comp, "id"));
                }
            }
            return J.i(comp, "id");
        });
        s.on(NEWS + "updateCollect", c -> {
            JsonObject comp = c.own(c.db.compilations, c.i("newsType"));
            int id = J.i(comp, "id");
            if (!c.str("title").trim().isEmpty()) {
                comp.addProperty("title", c.str("title").trim());
            }
            for (int pid : c.ints("delId")) {
                JsonObject p = c.db.posts.get(pid);
                if (p != null && J.i(p, "newsTypeId") == id) {
                    p.addProperty("newsTypeId", 0);
                }
            }
            for (int pid : c.ints("newsId")) {
                JsonObject p = c.db.posts.get(pid);
                if (p != null && J.i(p, "uid") == c.uid) {
                    p.addProperty("newsTypeId", id);
                }
            }
            return null;
        });
        s.on(NEWS + "deleteCollect", c -> {
            JsonObject comp = c.own(c.db.compilations, c.i("newsType"));
            int id = J.i(comp, "id");
            c.db.compilations.remove(id);
            for (JsonObject p : c.db.posts.where(p -> J.i(p, "newsTypeId") == id)) {
                p.addProperty("newsTypeId", 0);
            }
            c.db.compilationFavorites.removeIf(r -> J.i(r, "targetId") == id);
            return null;
        });
        s.on(NEWS + "queryCircleCollect", c -> {
            int uid = c.i("uid") == 0 ? c.uid : c.i("uid");
            List<JsonObject> rows = c.db.compilations.where(r -> J.i(r, "uid") == uid);
            rows.sort(Views.NEWEST);
            return c.page(rows, r -> Views.compilation(c.db, c.host, r, c.uid));
        });
        s.on(NEWS + "queryCircleNewsCollectionList", c -> {
            List<JsonObject> favs = c.db.compilationFavorites.from(c.uid);
            favs.sort(Views.NEWEST);
            favs.removeIf(f -> c.db.compilations.get(J.i(f, "targetId")) == null);
            return c.page(favs, f -> Views.compilation(c.db, c.host, c.db.compilations.get(J.i(f, "targetId")), c.uid));
        });
        s.on(NEWS + "updateCircleNewsDetail", c -> {
            int uid = c.i("uid") == 0 ? c.uid : c.i("uid");
            int comp = c.i("newsId");
            return c.page(Views.visiblePosts(c.db, c.uid, p -> J.i(p, "uid") == uid && !Views.article(p)), p -> {
                JsonObject v = Views.post(c.db, c.host, p, c.uid);
                v.addProperty("choose", comp != 0 && J.i(p, "newsTypeId") == comp);
                return v;
            });
        });
        s.on(NEWS + "updateCircleNewsDetailCollect", c -> {
            int comp = c.i("newsId");
            JsonArray page = feed(c, p -> comp != 0 && J.i(p, "newsTypeId") == comp);
            return J.o("title", J.str(c.db.compilations.get(comp), "title"), "collectId", comp,
                    "circleNewsDynamicCollectOutput", page);
        });
        s.on("/app-server/newsType/client/api/see_detail", c -> {
            JsonObject comp = c.db.compilations.get(c.i("id"));
            if (comp == null) {
                throw Ctx.fail(300018, "该合集已被删除");
            }
            JsonObject v = Views.compilation(c.db, c.host, comp, c.uid);
            v.add("circleNewList", feed(c, p -> J.i(p, "newsTypeId") == J.i(comp, "id")));
            return v;
        });

        // ---- follows and users
        s.on(FANS + "userFans/{id}", c -> {
            int target = c.i("id");
            if (target == c.uid || c.db.user(target) == null) {
                throw Ctx.fail(500, target == c.uid ? "不能关注自己" : "用户不存在");
            }
            if (Views.blocked(c.db, c.uid, target)) {
                throw Ctx.fail(500, "你们之间存在拉黑关系，无法关注");
            }
            c.db.follows.toggle(c.uid, target);
            return null;
        });
        s.on(FANS + "queryUserFansList", c -> {
            int uid = c.i("queryUid") == 0 ? c.uid : c.i("queryUid");
            return c.page(follows(c.db, uid, c.i("queryType") == 1), id -> id, id -> Views.card(c.db, id, c.uid));
        });
        s.on(FANS + "getUserFansList", c -> {
            boolean fans = c.i("queryType") == 1;
            List<Integer> ids = follows(c.db, c.uid, fans);
            JsonArray page = c.page(ids, id -> id, id -> {
                JsonObject v = Views.card(c.db, id, c.uid);
                JsonObject link = fans ? c.db.follows.link(id, c.uid) : c.db.follows.link(c.uid, id);
                v.addProperty("status", J.b(link, "read") || !fans ? 1 : 0);
                return v;
            });
            if (fans) {
                for (JsonObject l : c.db.follows.to(c.uid)) {
                    l.addProperty("read", true);
                }
            }
            return J.o("userCount", ids.size(), "userInfoList", page);
        });
        s.on(FANS + "queryUserLikeOther", c -> {
            List<Integer> ids = follows(c.db, c.uid, false);
            ids.removeIf(id -> !c.db.follows.has(id, c.uid));
            return c.page(ids, id -> id, id -> Views.card(c.db, id, c.uid));
        });
        s.on("/member-server/user/client/api/recommendUserList", c -> {
            JsonObject me = c.me();
            List<Integer> ids = users(c, u -> !c.db.follows.has(c.uid, J.i(u, "id")));
            ids.sort(Comparator.comparing((Integer id) -> J.i(c.db.user(id), "schoolId") != J.i(me, "schoolId"))
                    .thenComparing(id -> -c.db.follows.to(id).size()));
            return c.page(ids.subList(0, Math.min(20, ids.size())), id -> id, id -> Views.card(c.db, id, c.uid));
        });
        s.on("/member-server/user/client/api/searchUserLikeName", c -> {
            String key = c.s("searchKey");
            List<Integer> ids = users(c, u -> Views.matches(Views.name(u), key));
            JsonObject eq = null;
            JsonArray first = new JsonArray();
            for (int id : ids) {
                if (eq == null && key != null && key.equals(Views.name(c.db.user(id)))) {
                    eq = Views.card(c.db, id, c.uid);
                }
                if (first.size() < 3) {
                    first.add(Views.card(c.db, id, c.uid));
                }
            }
            return J.o("total", ids.size(), "eqUser", eq, "data", first);
        });
        s.on("/member-server/userPosition/client/api/nearBySearch", c -> {
            List<Integer> ids = nearby(c);
            JsonArray page = c.page(ids, id -> id, id -> Views.card(c.db, id, c.uid));
            return J.o("userCount", ids.size(), "userList", page);
        });
        s.on("/member-server/userPosition/client/api/nearNewsInfoList", c -> {
            if (c.d("userLat") != 0 || c.d("userLng") != 0) {
                c.me().addProperty("userLat", c.d("userLat"));
                c.me().addProperty("userLng", c.d("userLng"));
            }
            return null;
        });
    }
}
