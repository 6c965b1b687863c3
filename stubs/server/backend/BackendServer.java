/*
 * Stand-in for the app's own backend (the app-server, member-server, supermarket-server,
 * pay-server, uaa-server/api-uaa and file-center services, and the object storage the app uploads
 * to), which cannot be reached from here. A small HTTP server on the JDK's com.sun.net.httpserver
 * and Gson that answers every path the app calls from the data it stores (Store), seeded with the
 * reference data in seed.json. It listens on 127.0.0.1 on a port chosen at start.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. {@link #start()} binds it and points the app at it through the system property
 * {@code hualu.server.host}. Answers use the envelope
 * {@code {"code":0,"message":"...","data":...,"totalCount":n,"totalPage":p}}; code 0 is success.
 */
public final class BackendServer {
    /** The client credentials that the app sends as HTTP Basic on the token calls. */
    static final String CLIENT = "CLIENT_ID:CLIENT_SECRET";

    /** A route handler; its result is the envelope's data (or a {@link Raw} body). */
    interface Route {
        Object run(Ctx c) throws Exception;
    }

    /** Who may call a route. */
    enum Access {
        /** a signed-in user (bearer token) */
        USER,
        /** anyone; the user is known when a token comes along */
        OPEN,
        /** the app's client credentials (HTTP Basic): the token calls */
        CLIENT
    }

    /** An answer sent as it is, without the envelope (the comic site's paths). */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    private static final class Entry {
        final Access access;
        final String var;
        final Route route;

        Entry(Access access, String var, Route route) {
            this.access = access;
            this.var = var;
            this.route = route;
        }
    }

    private static final Gson GSON = new Gson();

    private final Map<String, Entry> exact = new HashMap<>();
    /** Routes whose last path segment is a variable, by the path up to and with the last '/'. */
    private final Map<String, Entry> withVar = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String host;
    private final Store store;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(host);
        AccountRoutes.register(this);
        CircleRoutes.register(this);
        HomeRoutes.register(this);
        MallRoutes.register(this);
        ImRoutes.register(this);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1 and a free port, and sets the system property
     * {@code hualu.server.host} to its base URL.
     */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            System.setProperty("hualu.server.host", server.host);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The base URL, e.g. http://127.0.0.1:40123. */
    public String getHost() {
        return host;
    }

    /** The stored data. */
    public Store store() {
        return store;
    }

    /** The last sign-in code made for that phone number, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            String code = null;
            for (JsonObject row : store.smsCodes.where(r -> phone.equals(J.s(r, "mobile")))) {
                code = J.s(row, "code");
            }
            return code;
        }
    }

    void on(String path, Route route) {
        add(Access.USER, path, route);
    }

    void open(String path, Route route) {
        add(Access.OPEN, path, route);
    }

    void client(String path, Route route) {
        add(Access.CLIENT, path, route);
    }

    /** Registers a path; a last segment "{name}" is a variable put into the params as name. */
    private void add(Access access, String path, Route route) {
        int slash = path.lastIndexOf('/');
        String last = path.substring(slash + 1);
        if (last.startsWith("{") && last.endsWith("}")) {
            withVar.put(path.substring(0, slash + 1), new Entry(access, last.substring(1, last.length() - 1), route));
        } else {
            exact.put(path, new Entry(access, null, route));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String bucket = J.str(store.config.getAsJsonObject("oss"), "bucketName");
            if (path.startsWith("/" + bucket + "/") && ("PUT".equals(method) || "GET".equals(method) || "HEAD".equals(method))) {
                file(ex, path.substring(1), method);
                return;
            }
            Entry entry = exact.get(path);
            String varValue = null;
            if (entry == null) {
                int slash = path.lastIndexOf('/');
                entry = withVar.get(path.substring(0, slash + 1));
                varValue = path.substring(slash + 1);
            }
            if (entry == null) {
                send(ex, 404, envelope(404, "no such path: " + path, null, null));
                return;
            }
            JsonObject p = params(ex);
            String school = ex.getRequestHeaders().getFirst("schoolId");
            if (school != null) {
                p.addProperty("headerSchoolId", school);
            }
            if (entry.var != null) {
                p.addProperty(entry.var, varValue);
            }
            JsonElement answer;
            synchronized (store) {
                int uid = bearer(ex);
                if (entry.access == Access.USER && uid == 0) {
                    answer = envelope(401, "登录已过期，请重新登录", null, null);
                } else if (entry.access == Access.CLIENT && !client(ex)) {
                    answer = envelope(401, "客户端认证失败", null, null);
                } else {
                    Ctx c = new Ctx(store, host, p, uid);
                    Object result = entry.route.run(c);
                    // rows are copied into the answer while the store is locked
                    answer = result instanceof Raw ? GSON.toJsonTree(((Raw) result).body) : envelope(0, c.message, result, c);
                    answer = JsonParser.parseString(GSON.toJson(answer));
                }
            }
            boolean denied = answer.isJsonObject() && J.i(answer.getAsJsonObject(), "code") == 401;
            send(ex, denied ? 401 : 200, answer);
        } catch (Ctx.Fail f) {
            System.out.println("[backend] " + ex.getRequestURI() + " -> " + f.code + " " + f.getMessage());
            send(ex, f.code == 401 ? 401 : 200, envelope(f.code, f.getMessage(), f.data, null));
        } catch (Exception e) {
            System.out.println("[backend] " + ex.getRequestURI() + " failed: " + e);
            e.printStackTrace(System.out);
            send(ex, 200, envelope(500, "服务异常", null, null));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int code, String message, Object data, Ctx c) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.addProperty("msg", message);
        env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        int count = c == null ? -1 : c.totalCount;
        env.addProperty("totalCount", Math.max(count, 0));
        env.addProperty("totalPage", c == null || c.totalPage < 0 ? 0 : c.totalPage);
        return env;
    }

    /** The user id of a known, unexpired bearer token in Authorization or token, else 0. */
    private int bearer(HttpExchange ex) {
        for (String header : new String[]{"Authorization", "token"}) {
            String v = ex.getRequestHeaders().getFirst(header);
            if (v != null && v.regionMatches(true, 0, "bearer ", 0, 7)) {
                String token = v.substring(7).trim();
                JsonObject row = store.tokens.first(r -> token.equals(J.s(r, "access_token")));
                if (row != null && J.l(row, "expiresAt") > J.now() && store.user(J.i(row, "uid")) != null) {
                    return J.i(row, "uid");
                }
            }
        }
        return 0;
    }

    /** True when Authorization carries the app's client credentials as HTTP Basic. */
    private static boolean client(HttpExchange ex) {
        String v = ex.getRequestHeaders().getFirst("Authorization");
        if (v == null || !v.regionMatches(true, 0, "basic ", 0, 6)) {
            return false;
        }
        try {
            return CLIENT.equals(new String(Base64.getDecoder().decode(v.substring(6).trim()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Query, then a form or JSON body, merged into one object (later ones win). */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (String k : json.keySet()) {
                p.add(k, json.get(k));
            }
        } else if (!body.isEmpty() && (type.contains("urlencoded") || body.contains("="))) {
            form(body, p);
        }
        return p;
    }

    private static void form(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!"null".equals(v)) {
                into.addProperty(k, v);
            }
        }
    }

    /** Object storage: PUT stores the bytes under bucket/key, GET serves them (with an ETag). */
    private void file(HttpExchange ex, String key, String method) throws IOException {
        if ("PUT".equals(method)) {
            byte[] bytes = readAll(ex.getRequestBody());
            store.files.put(key, bytes);
            ex.getResponseHeaders().set("ETag", etag(bytes));
            ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(J.now()));
            send(ex, 200, J.o("Status", "OK"));
            return;
        }
        byte[] bytes = store.files.get(key);
        if (bytes == null && key.contains("/seed/")) {
            bytes = placeholder();
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String lower = key.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("ETag", etag(bytes));
        if ("HEAD".equals(method)) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] placeholderPng;

    /** The picture that the seed data's images show: a plain grey square. */
    private static synchronized byte[] placeholder() throws IOException {
        if (placeholderPng == null) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 240; y++) {
                for (int x = 0; x < 240; x++) {
                    img.setRGB(x, y, 0xDDDDDD);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            placeholderPng = out.toByteArray();
        }
        return placeholderPng;
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.append('"').toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
