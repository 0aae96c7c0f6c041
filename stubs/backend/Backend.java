package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (rm-home and rm-mine services): a small HTTP server on 127.0.0.1
 * that answers the presenters' POST calls from a data file (goods, new-user template) and keeps
 * each user's state (balance, payee account, withdrawals, feedback) in memory. Not the real service.
 */
public class Backend {

    private static final String HOME = "/rm-home/app/";
    private static final String MINE = "/rm-mine/app/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Path dir;
    private final List<JsonObject> goods = new ArrayList<>();
    private final JsonObject newUser;
    private final Map<String, User> usersByCode = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private int nextUid = 1;
    private HttpServer server;
    private ExecutorService executor;

    /** One signed-in user and everything the calls change. */
    private static class User {
        int uid;
        String invitationCode;
        BigDecimal availableBalance;
        JsonArray orders;
        String alipayAccount;
        String payeeName;
        String payeeIdNumber;
        final List<String> feedback = new ArrayList<>();
        final List<JsonObject> cashApplies = new ArrayList<>();
    }

    /** A refused call: its code and message. */
    private static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Loads the data file: {"goods":[...], "newUser":{...}}.
     */
    public Backend(Path dataFile) {
        dir = dataFile.toAbsolutePath().getParent();
        try {
            JsonObject root = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8))
                    .getAsJsonObject();
            for (JsonElement e : root.getAsJsonArray("goods")) {
                goods.add(e.getAsJsonObject());
            }
            newUser = root.getAsJsonObject("newUser");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Binds 127.0.0.1 on the port (0 = any free one), serves on its own threads; returns the port.
     */
    public int start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops serving. */
    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Runs the stand-in: args[0] is the port (default 8090); reads stubs/backend/data.json. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        int bound = new Backend(Paths.get("stubs/backend/data.json")).start(port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + bound + HOME + " and " + MINE);
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + host(ex);
            if (path.startsWith("/img/")) {
                servePicture(ex, path.substring(5));
                return;
            }
            if (path.startsWith("/s/")) {
                redirect(ex, path.substring(3));
                return;
            }
            JsonObject reply;
            try {
                JsonObject body = body(ex);
                synchronized (this) {
                    reply = ok(call(path, body, ex.getRequestHeaders().getFirst("token"), base));
                }
            } catch (Refusal r) {
                reply = refusal(r.code, r.getMessage());
            } catch (RuntimeException e) {
                reply = refusal(500, "服务器错误");
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Answers one API call with its data (null = no data key) or throws a Refusal. */
    private JsonElement call(String path, JsonObject body, String token, String base) {
        switch (path) {
            case HOME + "goods/list":
                return page(goods, intOf(body, "pageNo", 1), intOf(body, "pageSize", 20), base, true);
            case HOME + "goods/search":
                return search(body, base);
            case HOME + "goods/seckill": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : goods) {
                    if (g.has("seckill") && g.get("seckill").getAsBoolean()) {
                        list.add(g);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("dataList", goodsArray(list, base));
                return data;
            }
            case HOME + "goods/genShortLink": {
                JsonObject g = findGoods(str(body, "goodsId"));
                if (g == null) {
                    throw new Refusal(400, "商品不存在");
                }
                JsonObject data = new JsonObject();
                data.addProperty("shortLink", base + "/s/" + g.get("goodsId").getAsString());
                return data;
            }
            case MINE + "login":
                return login(str(body, "code"));
            default:
                if (!path.startsWith(MINE)) {
                    throw new Refusal(404, "接口不存在");
                }
                return mine(path.substring(MINE.length()), body, user(token), base);
        }
    }

    /** The rm-mine calls that need a signed-in user. */
    private JsonElement mine(String name, JsonObject body, User u, String base) {
        switch (name) {
            case "userInfo": {
                JsonObject user = new JsonObject();
                user.addProperty("nickName", newUser.get("nickName").getAsString());
                user.addProperty("avatarUrl", absolute(newUser.get("avatarUrl").getAsString(), base));
                user.add("availableBalance", gson.toJsonTree(u.availableBalance));
                user.add("comingMoney", newUser.get("comingMoney"));
                user.add("totalRebateAmount", newUser.get("totalRebateAmount"));
                user.addProperty("invitationCode", u.invitationCode);
                JsonObject data = new JsonObject();
                data.add("user", user);
                return data;
            }
            case "order/list": {
                Integer status = body.has("settleStatus") ? intOf(body, "settleStatus", -1) : null;
                JsonArray list = new JsonArray();
                for (JsonElement e : u.orders) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    if (status == null || status < 0 || o.get("settleStatus").getAsInt() == status) {
                        o.addProperty("imgUrl", absolute(o.get("imgUrl").getAsString(), base));
                        list.add(o);
                    }
                }
                return list.isEmpty() ? null : list;
            }
            case "feedback/sub": {
                String text = str(body, "description");
                if (blank(text)) {
                    throw new Refusal(400, "反馈内容不能为空");
                }
                u.feedback.add(text);
                return null;
            }
            case "queryPayeeAccount": {
                JsonObject data = new JsonObject();
                data.addProperty("uid", u.uid);
                if (u.alipayAccount != null) {
                    data.addProperty("alipayAccount", u.alipayAccount);
                    data.addProperty("payeeName", u.payeeName);
                    data.addProperty("payeeIdNumber", u.payeeIdNumber);
                }
                return data;
            }
            case "bindPayeeAccount": {
                String account = str(body, "alipayAccount");
                String name2 = str(body, "payeeName");
                String idNumber = str(body, "payeeIdNumber");
                if (blank(account)) {
                    throw new Refusal(400, "支付宝账号不能为空");
                }
                if (blank(name2)) {
                    throw new Refusal(400, "收款人姓名不能为空");
                }
                if (blank(idNumber)) {
                    throw new Refusal(400, "身份证号不能为空");
                }
                u.alipayAccount = account;
                u.payeeName = name2;
                u.payeeIdNumber = idNumber;
                return null;
            }
            case "unbindPayeeAccount":
                if (u.alipayAccount == null) {
                    throw new Refusal(400, "未绑定收款账号");
                }
                u.alipayAccount = null;
                u.payeeName = null;
                u.payeeIdNumber = null;
                return null;
            case "cash/apply":
                return cashApply(body, u);
            case "cashApplyList": {
                List<JsonObject> newest = new ArrayList<>(u.cashApplies);
                Collections.reverse(newest);
                int size = Math.max(1, intOf(body, "size", 20));
                int from = (Math.max(1, intOf(body, "current", 1)) - 1) * size;
                JsonArray list = new JsonArray();
                for (int i = from; i < Math.min(newest.size(), from + size); i++) {
                    list.add(newest.get(i).deepCopy());
                }
                return list.isEmpty() ? null : list;
            }
            default:
                throw new Refusal(404, "接口不存在");
        }
    }

    // ---- goods ----

    /** Goods of a platform whose title holds the keyword, sorted by type (desc for 1 and 2). */
    private JsonObject search(JsonObject body, String base) {
        String keyword = str(body, "keyword");
        String platform = str(body, "platformCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods) {
            if ((blank(platform) || platform.equals(g.get("platform").getAsString()))
                    && (keyword == null || g.get("goodsTitle").getAsString().contains(keyword))) {
                found.add(g);
            }
        }
        int type = intOf(body, "type", 0);
        if (type == 1 || type == 2) {
            String key = type == 1 ? "sales" : "currentPrice";
            Comparator<JsonObject> by = Comparator.comparing(g -> g.get(key).getAsBigDecimal());
            found.sort(bool(body, "desc") ? by.reversed() : by);
        }
        return page(found, intOf(body, "pageNo", 1), 20, base, !found.isEmpty());
    }

    /** data {total,pageSize,pageNo,dataList} for a 1-based page; dataList only when withList. */
    private JsonObject page(List<JsonObject> all, int pageNo, int pageSize, String base, boolean withList) {
        pageNo = Math.max(1, pageNo);
        pageSize = pageSize > 0 ? pageSize : 20;
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.addProperty("pageSize", pageSize);
        data.addProperty("pageNo", pageNo);
        if (withList) {
            int from = Math.min(all.size(), (pageNo - 1) * pageSize);
            data.add("dataList", goodsArray(all.subList(from, Math.min(all.size(), from + pageSize)), base));
        }
        return data;
    }

    /** Copies of the goods with their picture as an absolute URL on this server. */
    private JsonArray goodsArray(List<JsonObject> list, String base) {
        JsonArray array = new JsonArray();
        for (JsonObject g : list) {
            JsonObject copy = g.deepCopy();
            copy.addProperty("goodsMainPicture", absolute(g.get("goodsMainPicture").getAsString(), base));
            array.add(copy);
        }
        return array;
    }

    private JsonObject findGoods(String goodsId) {
        if (blank(goodsId)) {
            return null;
        }
        for (JsonObject g : goods) {
            if (sameId(g.get("goodsId").getAsString(), goodsId)) {
                return g;
            }
        }
        return null;
    }

    /** Equal ids, also when one side came as a number such as 1001.0. */
    private static boolean sameId(String a, String b) {
        if (a.equals(b)) {
            return true;
        }
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- users ----

    /** The user of a WeChat code, made from the newUser template on first use; a fresh token. */
    private JsonObject login(String code) {
        if (blank(code)) {
            throw new Refusal(400, "登录失败");
        }
        User u = usersByCode.get(code);
        if (u == null) {
            u = new User();
            u.uid = nextUid++;
            u.invitationCode = newUser.get("invitationCode").getAsString() + String.format("%03d", u.uid);
            u.availableBalance = newUser.get("availableBalance").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            u.orders = newUser.getAsJsonArray("orders").deepCopy();
            usersByCode.put(code, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, u);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    private User user(String token) {
        User u = token == null ? null : usersByToken.get(token);
        if (u == null) {
            throw new Refusal(401, "请先登录");
        }
        return u;
    }

    /** Takes the amount off the balance and records the withdrawal (dealStatus 1, to review). */
    private JsonElement cashApply(JsonObject body, User u) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(body, "amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw new Refusal(400, "金额不正确");
        }
        if (amount.signum() <= 0) {
            throw new Refusal(400, "金额不正确");
        }
        if (amount.compareTo(u.availableBalance) > 0) {
            throw new Refusal(400, "可提现金额不足");
        }
        String account = str(body, "alipayAccount");
        if (blank(account)) {
            throw new Refusal(400, "收款账号不能为空");
        }
        u.availableBalance = u.availableBalance.subtract(amount);
        JsonObject record = new JsonObject();
        record.addProperty("alipayAccount", account);
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.add("amount", gson.toJsonTree(amount));
        record.addProperty("dealStatus", 1);
        u.cashApplies.add(record);
        return null;
    }

    // ---- plain GETs ----

    private void servePicture(HttpExchange ex, String name) throws IOException {
        Path file = dir.resolve(name);
        if (!name.matches("[A-Za-z0-9_-]+\\.png") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    /** GET /s/<goodsId>: 302 to that goods' detail page. */
    private void redirect(HttpExchange ex, String id) throws IOException {
        JsonObject g;
        synchronized (this) {
            g = findGoods(id);
        }
        if (g == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Location", g.get("goodsDetailUrl").getAsString());
        ex.sendResponseHeaders(302, -1);
    }

    // ---- helpers ----

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return blank(host) ? "127.0.0.1:" + server.getAddress().getPort() : host;
    }

    private static String absolute(String url, String base) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : base + "/" + url;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("message", "ok");
        reply.addProperty("msg", "ok");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static JsonObject refusal(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.addProperty("msg", message);
        return reply;
    }

    /** The request's JSON object; an empty body is {}. */
    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, "请求格式错误");
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        try {
            return new BigDecimal(str(o, key)).intValue();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean bool(JsonObject o, String key) {
        return Boolean.parseBoolean(str(o, key));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
