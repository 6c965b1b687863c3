/*
 * Part of the stand-in for the app's own backend, which is not reachable here (see BackendServer).
 * One request as the routes see it: merged parameters, the signed-in user, paging.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/** The context of one call. */
final class Ctx {
    /** A failed call: the envelope carries code, message and (optionally) data. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    final Store db;
    final String host;
    /** Merged parameters: query, form body, JSON body, then the path variable. */
    final JsonObject p;
    /** The signed-in user's id, 0 on public routes without a token. */
    final int uid;
    /** Set by {@link #page}; copied into the envelope. */
    int totalCount = -1;
    int totalPage = -1;
    /** The envelope's message on success. */
    String message = "操作成功";

    Ctx(Store db, String host, JsonObject p, int uid) {
        this.db = db;
        this.host = host;
        this.p = p;
        this.uid = uid;
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message, null);
    }

    String s(String k) {
        return J.s(p, k);
    }

    String str(String k) {
        return J.str(p, k);
    }

    int i(String k) {
        return J.i(p, k);
    }

    long l(String k) {
        return J.l(p, k);
    }

    double d(String k) {
        return J.d(p, k);
    }

    boolean b(String k) {
        return J.b(p, k);
    }

    boolean has(String k) {
        return J.s(p, k) != null || (p.has(k) && !p.get(k).isJsonNull() && !p.get(k).isJsonPrimitive());
    }

    List<Integer> ints(String k) {
        return J.ints(p, k);
    }

    /** The signed-in user's row. */
    JsonObject me() {
        return db.user(uid);
    }

    /** A row of the table that the signed-in user owns (uid field), or code 500 "not found". */
    JsonObject own(Store.Table table, int id) {
        JsonObject row = table.get(id);
        if (row == null || J.i(row, "uid") != uid) {
            throw fail(500, "数据不存在");
        }
        return row;
    }

    /** Page of rows by their "id" (see the other page method). */
    JsonArray page(List<JsonObject> rows, Function<JsonObject, JsonElement> view) {
        return page(rows, r -> J.i(r, "id"), view);
    }

    /**
     * One page of the rows, in the given order, passed through view. Pages count from 1
     * ("pageNo" or "currentPage"); "pageSize" 0 or missing means all. A positive "lastItemId" is a
     * cursor: the page starts after the row whose key equals it. Sets totalCount and totalPage.
     */
    <T> JsonArray page(List<T> rows, ToIntFunction<T> key, Function<T, JsonElement> view) {
        int size = i("pageSize");
        int pageNo = Math.max(1, has("pageNo") ? i("pageNo") : i("currentPage"));
        int from = size > 0 ? (pageNo - 1) * size : 0;
        int last = i("lastItemId");
        if (last > 0) {
            for (int k = 0; k < rows.size(); k++) {
                if (key.applyAsInt(rows.get(k)) == last) {
                    from = k + 1;
                    break;
                }
            }
        }
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        totalCount = rows.size();
        totalPage = size > 0 ? (rows.size() + size - 1) / size : 1;
        JsonArray out = new JsonArray();
        for (int k = from; k < to; k++) {
            out.add(view.apply(rows.get(k)));
        }
        return out;
    }
}
