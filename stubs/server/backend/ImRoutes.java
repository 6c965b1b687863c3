/*
 * Part of the stand-in for the app's own backend, which is not reachable here (see BackendServer).
 * The IM side-calls of the app's 13 rongim/api classes (their source is missing, so the paths are
 * chosen here and listed in ../IM-API.md): groups and members, the IM user card, the IM token, and
 * the comment / like-and-favourite notices worked out from the circles data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Registers the IM routes. */
final class ImRoutes {
    private ImRoutes() {
    }

    static final String GROUP = "/app-server/group/client/api/";
    static final String MESSAGE = "/app-server/message/client/api/";
    static final String RONG = "/app-server/rong/client/api/";

    static JsonObject group(Ctx c, String groupId) {
        JsonObject g = null;
        try {
            g = c.db.groups.get(Integer.parseInt(groupId.trim()));
        } catch (NumberFormatException ignored) {
            // not one of ours
        }
        if (g == null) {
            throw Ctx.fail(300018, "群组不存在");
        }
        return g;
    }

    /** Member ids, the owner first, then by joining time. */
    static List<Integer> members(Store db, JsonObject g) {
        int owner = J.i(g, "ownerId");
        List<Integer> ids = new ArrayList<>();
        List<JsonObject> links = db.groupMembers.to(J.i(g, "id"));
        links.sort((a, b) -> Long.compare(J.l(a, "createTime"), J.l(b, "createTime")));
        for (JsonObject l : links) {
            ids.add(J.i(l, "uid"));
        }
        if (ids.remove((Integer) owner)) {
            ids.add(0, owner);
        }
        return ids;
    }

    /** GroupUserInfoModel: {isOwner, members:[user card]}. */
    static JsonObject memberList(Ctx c, JsonObject g) {
        JsonArray out = new JsonArray();
        for (int id : members(c.db, g)) {
            JsonObject card = Views.card(c.db, id, c.uid);
            card.addProperty("isSelected", false);
            out.add(card);
        }
        return J.o("groupId", String.valueOf(J.i(g, "id")), "isOwner", J.i(g, "ownerId") == c.uid, "members", out);
    }

    /** GroupInfoModel. */
    static JsonObject info(Ctx c, JsonObject g) {
        JsonObject v = memberList(c, g);
        v.addProperty("id", String.valueOf(J.i(g, "id")));
        v.addProperty("groupName", J.str(g, "groupName"));
        v.addProperty("headImg", J.str(g, "headImg"));
        v.addProperty("ownerId", J.i(g, "ownerId"));
        v.addProperty("groupOwner", J.i(g, "ownerId") == c.uid);
        v.addProperty("isDismiss", J.b(g, "dismissed"));
        v.addProperty("currentUserIsMember", c.db.groupMembers.has(c.uid, J.i(g, "id")));
        v.addProperty("createTime", J.l(g, "createTime"));
        return v;
    }

    static void requireMember(Ctx c, JsonObject g) {
        if (J.b(g, "dismissed")) {
            throw Ctx.fail(500, "该群聊已解散");
        }
        if (!c.db.groupMembers.has(c.uid, J.i(g, "id"))) {
            throw Ctx.fail(500, "你不是该群成员");
        }
    }

    static void addMembers(Ctx c, JsonObject g, List<Integer> ids) {
        for (int id : ids) {
            if (c.db.user(id) != null) {
                c.db.groupMembers.addLink(id, J.i(g, "id"));
            }
        }
    }

    /** A notice about a post (PushMessageModel): the post's fields and the sender's card. */
    static JsonObject notice(Ctx c, int type, int sender, long time, JsonObject post, String comment) {
        JsonObject u = c.db.user(sender);
        JsonObject v = J.o("type", type, "uid", sender, "userName", u == null ? "" : Views.name(u), "headImg", J.str(u, "headImg"),
                "createTime", time, "commentContent", comment == null ? "" : comment, "newsContent", "", "imgJson", new JsonArray(),
                "videoLink", "", "contentType", 0, "id", 0, "collectTitle", "");
        if (post != null) {
            v.addProperty("id", J.i(post, "id"));
            v.addProperty("contentType", Views.article(post) ? 5 : J.i(post, "contentType"));
            v.addProperty("newsContent", Views.article(post) ? J.str(post, "title") : J.str(post, "newsContent"));
            v.add("imgJson", Views.images(c.db, c.host, J.s(post, "imgs")));
            v.addProperty("videoLink", J.str(post, "videoLink"));
        }
        return v;
    }

    /** Sorts notices newest first, marks the ones newer than the last look as unread, pages them. */
    static JsonArray notices(Ctx c, List<JsonObject> rows, String seenKey) {
        JsonObject me = c.me();
        long seen = J.l(me, seenKey);
        rows.sort((a, b) -> Long.compare(J.l(b, "createTime"), J.l(a, "createTime")));
        for (JsonObject r : rows) {
            r.addProperty("read", J.l(r, "createTime") <= seen);
        }
        if (c.i("pageNo") <= 1) {
            me.addProperty(seenKey, J.now());
        }
        return c.page(rows, r -> 0, r -> r);
    }

    static void register(BackendServer s) {
        s.on(RONG + "refreshToken", c -> J.o("rongCloudToken", AccountRoutes.imToken(c.uid)));
        s.on(RONG + "userInfo/{uid}", c -> Views.card(c.db, c.i("uid"), c.uid));

        // ---- groups
        s.on(GROUP + "create", c -> {
            List<Integer> ids = c.ints("groupMembers");
            ids.remove((Integer) c.uid);
            if (ids.isEmpty()) {
                throw Ctx.fail(500, "请选择群成员");
            }
            JsonObject g = c.db.groups.add(J.o("groupName", c.str("groupName"), "headImg", c.str("groupImg"),
                    "ownerId", c.uid, "dismissed", false, "createTime", J.now()));
            c.db.groupMembers.addLink(c.uid, J.i(g, "id"));
            addMembers(c, g, ids);
            return String.valueOf(J.i(g, "id"));
        });
        s.on(GROUP + "groupInfo/{groupId}", c -> info(c, group(c, c.str("groupId"))));
        s.on(GROUP + "groupMembers", c -> memberList(c, group(c, c.str("groupId"))));
        s.on(GROUP + "myGroupList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : c.db.groupMembers.from(c.uid)) {
                JsonObject g = c.db.groups.get(J.i(l, "targetId"));
                if (g != null && !J.b(g, "dismissed")) {
                    rows.add(g);
                }
            }
            rows.sort(Views.NEWEST);
            return c.page(rows, g -> info(c, g));
        });
        s.on(GROUP + "join", c -> {
            JsonObject g = group(c, c.str("groupId"));
            requireMember(c, g);
            addMembers(c, g, c.ints("groupMembers"));
            return memberList(c, g);
        });
        s.on(GROUP + "quit", c -> {
            JsonObject g = group(c, c.str("groupId"));
            requireMember(c, g);
            int gid = J.i(g, "id");
            List<Integer> ids = c.ints("groupMembers");
            if (!ids.isEmpty()) {
                if (J.i(g, "ownerId") != c.uid) {
                    throw Ctx.fail(500, "只有群主可以移除成员");
                }
                ids.remove((Integer) c.uid);
                c.db.groupMembers.removeIf(l -> J.i(l, "targetId") == gid && ids.contains(J.i(l, "uid")));
            } else {
                c.db.groupMembers.removeIf(l -> J.i(l, "targetId") == gid && J.i(l, "uid") == c.uid);
                List<Integer> left = members(c.db, g);
                if (left.isEmpty()) {
                    g.addProperty("dismissed", true);
                } else if (J.i(g, "ownerId") == c.uid) {
                    g.addProperty("ownerId", left.get(0));
                }
            }
            return memberList(c, g);
        });
        s.on(GROUP + "dismiss", c -> {
            JsonObject g = group(c, c.str("groupId"));
            if (J.i(g, "ownerId") != c.uid) {
                throw Ctx.fail(500, "只有群主可以解散群聊");
            }
            g.addProperty("dismissed", true);
            return null;
        });
        // Also called by a member who has just left, to rebuild the avatar from the members left.
        s.on(GROUP + "update", c -> {
            JsonObject g = group(c, c.str("groupId"));
            if (!c.str("groupName").trim().isEmpty()) {
                g.addProperty("groupName", c.str("groupName").trim());
            }
            if (!c.str("groupImg").trim().isEmpty()) {
                g.addProperty("headImg", c.str("groupImg").trim());
            }
            int owner = c.i("ownerId");
            if (owner != 0 && J.i(g, "ownerId") == c.uid && c.db.groupMembers.has(owner, J.i(g, "id"))) {
                g.addProperty("ownerId", owner);
            }
            return null;
        });
        s.on(GROUP + "updateName", c -> {
            JsonObject g = group(c, c.str("groupId"));
            requireMember(c, g);
            if (c.str("groupName").trim().isEmpty()) {
                throw Ctx.fail(500, "请输入群名称");
            }
            g.addProperty("groupName", c.str("groupName").trim());
            return null;
        });

        // ---- notices worked out from the circles data
        s.on(MESSAGE + "commentList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cm : c.db.comments.where(r -> J.i(r, "uid") != c.uid)) {
                JsonObject post = c.db.posts.get(J.i(cm, "targetId"));
                JsonObject to = c.db.comments.get(J.i(cm, "commentId"));
                if (J.i(cm, "rootCommentId") != 0 && to != null && J.i(to, "uid") == c.uid) {
                    rows.add(notice(c, 2, J.i(cm, "uid"), J.l(cm, "createTime"), post, J.str(cm, "commentContent")));
                } else if (J.i(cm, "rootCommentId") == 0 && post != null && J.i(post, "uid") == c.uid) {
                    rows.add(notice(c, 1, J.i(cm, "uid"), J.l(cm, "createTime"), post, J.str(cm, "commentContent")));
                }
            }
            for (JsonObject post : c.db.posts.where(p -> J.i(p, "uid") != c.uid && J.ints(p, "atIds").contains(c.uid))) {
                rows.add(notice(c, 3, J.i(post, "uid"), J.l(post, "createTime"), post, ""));
            }
            for (JsonObject f : c.db.follows.to(c.uid)) {
                rows.add(notice(c, 4, J.i(f, "uid"), J.l(f, "createTime"), null, ""));
            }
            rows.removeIf(r -> Views.blocked(c.db, c.uid, J.i(r, "uid")));
            return notices(c, rows, "commentNoticeSeenAt");
        });
        s.on(MESSAGE + "likeCollectList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : c.db.posts.where(p -> J.i(p, "uid") == c.uid)) {
                for (JsonObject l : c.db.postLikes.to(J.i(post, "id"))) {
                    rows.add(notice(c, 1, J.i(l, "uid"), J.l(l, "createTime"), post, ""));
                }
                for (JsonObject f : c.db.postFavorites.to(J.i(post, "id"))) {
                    rows.add(notice(c, 3, J.i(f, "uid"), J.l(f, "createTime"), post, ""));
                }
            }
            for (JsonObject cm : c.db.comments.where(r -> J.i(r, "uid") == c.uid)) {
                for (JsonObject l : c.db.commentLikes.to(J.i(cm, "id"))) {
                    rows.add(notice(c, 2, J.i(l, "uid"), J.l(l, "createTime"), c.db.posts.get(J.i(cm, "targetId")),
                            J.str(cm, "commentContent")));
                }
            }
            for (JsonObject comp : c.db.compilations.where(r -> J.i(r, "uid") == c.uid)) {
                for (JsonObject f : c.db.compilationFavorites.to(J.i(comp, "id"))) {
                    JsonObject v = notice(c, 4, J.i(f, "uid"), J.l(f, "createTime"), null, "");
                    v.addProperty("id", J.i(comp, "id"));
                    v.addProperty("collectTitle", J.str(comp, "title"));
                    rows.add(v);
                }
            }
            rows.removeIf(r -> J.i(r, "uid") == c.uid || Views.blocked(c.db, c.uid, J.i(r, "uid")));
            return notices(c, rows, "likeNoticeSeenAt");
        });
    }
}
