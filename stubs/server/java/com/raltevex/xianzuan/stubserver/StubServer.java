/*
 * Stands in for the app's backend (the API hosts named in the app's code, unreachable here): one
 * HTTP server on 127.0.0.1 that answers the paths of shared/API.md, whatever host the app names,
 * from state it keeps in memory (users, tokens, SMS codes, orders), starting from the seed data in
 * stubs/server/data/seed.json. It has no SMS gateway: a code it "sends" is written to System.out.
 * Paths outside /app/ go to ObjectStore, the stand-in for the cloud object store.
 */
package com.raltevex.xianzuan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests outside /app/ go to ObjectStore; the rest get query parameters merged with a form or
 * JSON body, then route() runs under the instance lock and dispatches on "METHOD path". Before
 * dispatching, route() rejects any path in LOGIN_PATHS whose token maps to no current user. Each
 * reply is JSON with code, msg and data, sent with HTTP status 200 even when it reports a failure:
 * a Fail carries its own code, and any other runtime error becomes 500. Login needs the code and
 * signature from an earlier send-code, usable once within five minutes. The public query methods
 * read the same in-memory state under the same lock, so a test can check what the app did.
 */
public final class StubServer {
    private static final long CODE_TTL_MS = 5 * 60 * 1000L;
    private static final String EXPIRED = "登录已过期，请重新登录";
    private static final Set<String> LOGIN_PATHS = Set.of(
            "GET /app/api/app/recycle_order/list", "GET /app/api/app/recycle_order/detail",
            "GET /app/api/app/oss/token", "POST /app/center/userdetail",
            "POST /app/api/app/recycle_order/store", "POST /app/api/app/recycle_order/delete",
            "POST /app/api/app/user/reg-out");

    private final HttpServer http;
    private final ExecutorService executor;
    private final JSONObject seed;
    private final ObjectStore store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> users = new HashMap<>();          // phone -> {nickname, phone}
    private final Map<String, String> tokens = new HashMap<>();             // token -> phone
    private final Map<String, String[]> pendingCodes = new HashMap<>();     // phone -> {code, signature, sent at}
    private final Map<String, String> sentCodes = new HashMap<>();          // phone -> last code sent
    private final Map<Integer, JSONObject> orders = new LinkedHashMap<>();  // id -> order, oldest first
    private final Map<Integer, String> owners = new HashMap<>();            // order id -> phone
    private int nextOrderId = 1;

    /** An answer with a code other than 200. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        seed = loadSeed();
        store = new ObjectStore(seed.getJSONObject("objects"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    /** "http://127.0.0.1:PORT", the value for the xianzuan.server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code "sent" by SMS to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return sentCodes.get(phone);
    }

    public synchronized boolean hasUser(String phone) {
        return users.containsKey(phone);
    }

    public synchronized int orderCount(String phone) {
        int n = 0;
        for (String owner : owners.values()) {
            if (owner.equals(phone)) {
                n++;
            }
        }
        return n;
    }

    /** Whether the object store holds the key (with or without the bucket name in front). */
    public boolean hasObject(String key) {
        return store.has(key);
    }

    private static JSONObject loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/data/seed.json"));
            return JSON.parseObject(new String(bytes, StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!path.startsWith("/app/")) {
            store.handle(ex);
            return;
        }
        String method = ex.getRequestMethod();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        boolean form = !"GET".equals(method) && (contentType == null || !contentType.contains("json"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String host = ex.getRequestHeaders().getFirst("Host");
        JSONObject reply = new JSONObject(true);
        try {
            JSONObject in = params(ex.getRequestURI().getRawQuery());
            if (form) {
                in.putAll(params(body));
            } else if (!body.trim().isEmpty()) {
                in.putAll(JSON.parseObject(body));
            }
            Object data;
            synchronized (this) {
                // An expired login is 401 on JSON posts and 500001 on GETs and form posts
                data = route(method + " " + path, in, ex.getRequestHeaders().getFirst("token"),
                        "GET".equals(method) || form ? 500001 : 401, host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
            }
            reply.put("code", 200);
            reply.put("msg", "操作成功");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("msg", "服务器错误");
        }
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Object route(String route, JSONObject in, String token, int expiredCode, String host) {
        String phone = null;
        if (LOGIN_PATHS.contains(route)) {
            phone = token == null ? null : tokens.get(token);
            if (phone == null || !users.containsKey(phone)) {
                throw new Fail(expiredCode, EXPIRED);
            }
        }
        switch (route) {
            case "GET /app/api/config/list":
                return list(seed.getJSONArray("config"));
            case "GET /app/api/banner/list": {
                JSONArray banners = seed.getJSONObject("banners").getJSONArray(String.valueOf(in.get("sn1")));
                return list(banners != null ? banners : new JSONArray());
            }
            case "GET /app/api/recycle_category/list": {
                List<Object> categories = new ArrayList<>();
                for (int i = 0; i < seed.getJSONArray("categories").size(); i++) {
                    categories.add(pick(seed.getJSONArray("categories").getJSONObject(i), "id", "name", "sub_name", "cover"));
                }
                return list(categories);
            }
            case "GET /app/api/recycle_category/detail": {
                JSONObject category = category(in.getString("id"));
                JSONObject detail = pick(category, "id", "name", "sub_name", "cover");
                JSONObject info = new JSONObject(true);
                info.put("name", category.get("name"));
                info.put("list", category.get("form"));
                detail.put("info", info);
                return object("detail", detail);
            }
            case "GET /app/api/app_version/detail": {
                JSONObject version = seed.getJSONObject("version");
                if (version.getIntValue("code") <= number(in, "code", 0)) {
                    return new JSONObject();
                }
                return object("detail", pick(version, "newVersion", "downloadUrl", "content", "enforce"));
            }
            case "POST /app/api/sms/send-code":
                return sendCode(in.getString("phone"));
            case "POST /app/api/user/login": {
                String loginPhone = in.getString("phone");
                checkPhone(loginPhone);
                checkCode(loginPhone, in);
                if (!users.containsKey(loginPhone)) {
                    JSONObject user = new JSONObject(true);
                    user.put("nickname", "用户" + loginPhone.substring(7));
                    user.put("phone", loginPhone);
                    users.put(loginPhone, user);
                }
                String newToken = hex(16);
                tokens.put(newToken, loginPhone);
                return userPro(loginPhone, newToken);
            }
            case "POST /app/center/userdetail":
                return userPro(phone, token);
            case "GET /app/api/app/recycle_order/list": {
                int page = Math.max(1, number(in, "page", 1));
                int limit = number(in, "limit", 10);
                limit = limit > 0 ? limit : 10;
                List<Object> mine = new ArrayList<>();
                for (Map.Entry<Integer, JSONObject> order : orders.entrySet()) {
                    if (phone.equals(owners.get(order.getKey()))) {
                        mine.add(0, order.getValue());
                    }
                }
                int from = (int) Math.min((long) (page - 1) * limit, mine.size());
                return list(mine.subList(from, Math.min(from + limit, mine.size())));
            }
            case "GET /app/api/app/recycle_order/detail":
                return object("detail", order(phone, in.getString("id")));
            case "POST /app/api/app/recycle_order/store": {
                JSONObject category = category(in.getString("category_id"));
                JSONObject info = in.getJSONObject("info");
                if (info == null || info.getJSONArray("list") == null || info.getJSONArray("list").isEmpty()) {
                    throw new Fail(400, "表单内容不能为空");
                }
                int id = nextOrderId++;
                JSONObject order = new JSONObject(true);
                order.put("id", id);
                order.put("category_id", category.get("id"));
                order.put("added_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                order.put("info", info);
                order.put("o_recycle_category", pick(category, "id", "name", "cover"));
                orders.put(id, order);
                owners.put(id, phone);
                return new JSONObject();
            }
            case "POST /app/api/app/recycle_order/delete": {
                JSONArray ids = in.getJSONArray("ids");
                if (ids == null || ids.isEmpty()) {
                    throw new Fail(400, "请选择要删除的记录");
                }
                List<Integer> found = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    found.add(order(phone, ids.getString(i)).getInteger("id"));
                }
                for (Integer id : found) {
                    orders.remove(id);
                    owners.remove(id);
                }
                return new JSONObject();
            }
            case "GET /app/api/app/oss/token": {
                JSONObject key = new JSONObject(true);
                key.put("accessKeyId", "STS." + hex(8));
                key.put("accessKeySecret", hex(16));
                key.put("securityToken", hex(32));
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                iso.setTimeZone(TimeZone.getTimeZone("UTC"));
                key.put("expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
                key.put("bucket", ObjectStore.BUCKET);
                key.put("endpoint", "http://" + host);
                return object("data", key);
            }
            case "POST /app/api/app/user/reg-out": {
                checkCode(phone, in);
                users.remove(phone);
                tokens.values().removeIf(phone::equals);
                for (Iterator<Map.Entry<Integer, String>> it = owners.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<Integer, String> owner = it.next();
                    if (owner.getValue().equals(phone)) {
                        orders.remove(owner.getKey());
                        it.remove();
                    }
                }
                return new JSONObject();
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private JSONObject sendCode(String phone) {
        checkPhone(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        String signature = hex(16);
        pendingCodes.put(phone, new String[]{code, signature, String.valueOf(System.currentTimeMillis())});
        sentCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return object("signature", signature);
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail(400, "请输入正确的手机号");
        }
    }

    /** A code is good once, for CODE_TTL_MS, with the signature its send-code reply carried. */
    private void checkCode(String phone, JSONObject in) {
        String code = in.getString("sms_code");
        String signature = in.getString("signature");
        String[] pending = pendingCodes.get(phone);
        if (code == null || code.isEmpty()) {
            throw new Fail(400, "请输入验证码");
        }
        if (pending == null || signature == null) {
            throw new Fail(400, "请先获取验证码");
        }
        if (System.currentTimeMillis() - Long.parseLong(pending[2]) > CODE_TTL_MS) {
            pendingCodes.remove(phone);
            throw new Fail(400, "验证码已过期，请重新获取");
        }
        if (!pending[0].equals(code) || !pending[1].equals(signature)) {
            throw new Fail(400, "验证码错误");
        }
        pendingCodes.remove(phone);
    }

    private JSONObject category(String id) {
        JSONArray categories = seed.getJSONArray("categories");
        for (int i = 0; i < categories.size(); i++) {
            if (categories.getJSONObject(i).getString("id").equals(id)) {
                return categories.getJSONObject(i);
            }
        }
        throw new Fail(400, "回收分类不存在");
    }

    private JSONObject order(String phone, String id) {
        try {
            Integer key = Integer.valueOf(id);
            if (phone.equals(owners.get(key))) {
                return orders.get(key);
            }
        } catch (NumberFormatException e) {
            // falls through to the error below
        }
        throw new Fail(400, "回收记录不存在");
    }

    private JSONObject userPro(String phone, String token) {
        JSONObject user = object("token", token);
        user.put("info", users.get(phone));
        return user;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static JSONObject object(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    private static JSONObject list(List<Object> items) {
        return object("list", items);
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String key : keys) {
            if (from.containsKey(key)) {
                o.put(key, from.get(key));
            }
        }
        return o;
    }

    private static int number(JSONObject in, String key, int otherwise) {
        try {
            return Integer.parseInt(String.valueOf(in.get(key)).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JSONObject params(String raw) {
        JSONObject params = new JSONObject(true);
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
