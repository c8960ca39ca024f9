// Stand-in for the app's backend (hosts api.example, mall-api.example, tasks-api.example,
// rewards-api.example and the ad-configuration and bonus servers), which cannot be had.
// A small JDK HttpServer on 127.0.0.1 serving every path the models call, with state per user.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every reply is {"code":0,"msg":"...","data":...}; a refusal has a non-zero code and a message.
 *
 * <p>Users: {@code /app/v2/login} gives a uid and a token per device. The quiz and mall endpoints
 * find the user by the body's {@code uid} and check its {@code jwt}; the task endpoints check the
 * {@code Authorization} header ("Bearer " + token). A request carrying a {@code tk} header must be
 * signed as the app signs it: md5(secret + ":" + uid + ":" + tm + ":" + body).
 *
 * <p>Data files (questions.json, goods.json, tasks.json, bonus.json) are read from
 * {@code stubs/server/data} under the working directory, or from the directory named by the
 * system property {@code stubserver.data}.
 */
public final class StubServer {

    /** The secret the app signs with (MainActivity's interceptor). */
    private static final String[] SIGN_SECRETS = {"YOUR_SIGN_SECRET"};
    private static final String[] CATEGORIES = {"king", "peace", "light", "god"};

    private static final int ERR_USER = 1001;
    private static final int ERR_PARAM = 1003;
    private static final int ERR_NOT_FOUND = 1004;
    private static final int ERR_STATE = 1005;
    private static final int ERR_SHORT = 2001;
    private static final int ERR_AUTH = 401;

    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;

    private final Map<String, List<JsonObject>> questions = new LinkedHashMap<>();
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> tasks = new ArrayList<>();
    private JsonObject bonus;

    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private int nextUid = 10001;

    private static final class User {
        String uid;
        String token;
        int cm;
        int gold;
        int honor;
        int right;
        int rewards;
        int score;
        int todayScore;
        final Map<String, Integer> rightByCategory = new HashMap<>();
        final Map<String, Integer> nextQuestion = new HashMap<>();
        final Set<Integer> stored = new LinkedHashSet<>();
        final Set<Integer> rewarded = new HashSet<>();
        final List<JsonObject> records = new ArrayList<>();
        final Map<Integer, Integer> taskStatus = new HashMap<>();
    }

    /** Refusal carried out of a handler. */
    private static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(HttpServer server, ExecutorService executor) throws IOException {
        this.server = server;
        this.executor = executor;
        loadData();
    }

    /** Starts a server on a free loopback port. */
    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer stub = new StubServer(http, executor);
        http.createContext("/", stub::handle);
        http.setExecutor(executor);
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start();
        System.out.println(stub.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stub.stop();
        }
    }

    // ---------------------------------------------------------------- data

    private void loadData() throws IOException {
        Path dir = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
        JsonObject q = readJson(dir.resolve("questions.json"));
        for (String category : CATEGORIES) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : q.getAsJsonArray(category)) {
                list.add(e.getAsJsonObject());
            }
            questions.put(category, list);
        }
        for (JsonElement e : readJson(dir.resolve("goods.json")).getAsJsonArray("goods")) {
            goods.add(e.getAsJsonObject());
        }
        goods.sort((a, b) -> Integer.compare(a.get("sort_loc").getAsInt(), b.get("sort_loc").getAsInt()));
        for (JsonElement e : readJson(dir.resolve("tasks.json")).getAsJsonArray("tasks")) {
            tasks.add(e.getAsJsonObject());
        }
        bonus = readJson(dir.resolve("bonus.json")).getAsJsonObject("bonus");
    }

    private static JsonObject readJson(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject reply = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                checkSignature(exchange, body);
                JsonObject json = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                data = route(path, exchange, json);
            }
            reply.addProperty("code", 0);
            reply.addProperty("msg", "success");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (Refusal r) {
            reply.addProperty("code", r.code);
            reply.addProperty("msg", r.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("code", ERR_PARAM);
            reply.addProperty("msg", "请求参数错误");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String path, HttpExchange exchange, JsonObject body) throws Refusal {
        switch (path) {
            case "/":
                return bonus();
            case "/rule/v1/calculate/cdbx-adConfig-V2-prod":
                return adConfig();
            case "/app/v2/login":
                return login(body);
            case "/app/v2/refresh":
                return refresh(exchange, body);
            case "/xtasks/task/list":
                return taskList(tokenUser(exchange));
            case "/xtasks/task/update":
                return taskUpdate(tokenUser(exchange), body);
            case "/xtasks/score/add":
                return scoreAdd(tokenUser(exchange), body);
            default:
                break;
        }
        String prefix = "/diamond/v1/qa";
        if (!path.startsWith(prefix + "/")) {
            throw new Refusal(404, "接口不存在");
        }
        User user = bodyUser(exchange, body);
        switch (path.substring(prefix.length())) {
            case "/question/get":
                return questionGet(user, body);
            case "/question/reply":
                return questionReply(user, body);
            case "/debris/query":
                return debris(user);
            case "/debris/randomadd":
                return randomAdd(user, body);
            case "/mall/urge":
                return urge(user, body);
            case "/mall/list":
                return mallList(user, body);
            case "/mall/store":
                return store(user, body, true);
            case "/mall/delstore":
                return store(user, body, false);
            case "/mall/buylist":
                return buyList(user);
            case "/mall/buy":
                return buy(user, body);
            case "/mall/record":
                return records(user);
            default:
                throw new Refusal(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- checks

    private void checkSignature(HttpExchange exchange, String body) throws Refusal {
        String tk = exchange.getRequestHeaders().getFirst("tk");
        if (tk == null) {
            return;
        }
        String uid = nullToEmpty(exchange.getRequestHeaders().getFirst("uid"));
        String tm = nullToEmpty(exchange.getRequestHeaders().getFirst("tm"));
        for (String secret : SIGN_SECRETS) {
            if (md5(secret + ":" + uid + ":" + tm + ":" + body).equals(tk)) {
                return;
            }
        }
        throw new Refusal(ERR_AUTH, "签名错误");
    }

    private User tokenUser(HttpExchange exchange) throws Refusal {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        User user = auth != null && auth.startsWith("Bearer ") ? usersByToken.get(auth.substring(7)) : null;
        if (user == null) {
            throw new Refusal(ERR_AUTH, "登录已失效，请重新登录");
        }
        return user;
    }

    private User bodyUser(HttpExchange exchange, JsonObject body) throws Refusal {
        String uid = str(body, "uid");
        if (uid.isEmpty()) {
            uid = nullToEmpty(exchange.getRequestHeaders().getFirst("uid"));
        }
        User user = usersById.get(uid);
        if (user == null) {
            throw new Refusal(ERR_USER, "用户不存在，请重新登录");
        }
        if (!user.token.equals(str(body, "jwt"))) {
            throw new Refusal(ERR_AUTH, "登录已失效，请重新登录");
        }
        return user;
    }

    // ---------------------------------------------------------------- login

    private JsonObject login(JsonObject body) throws Refusal {
        JsonObject device = body.has("device") && body.get("device").isJsonObject() ? body.getAsJsonObject("device") : new JsonObject();
        String key = str(device, "suuid");
        if (key.isEmpty()) {
            key = str(device, "androidId");
        }
        if (key.isEmpty()) {
            throw new Refusal(ERR_PARAM, "缺少设备信息");
        }
        User user = usersByDevice.get(key);
        boolean isNew = user == null;
        if (isNew) {
            user = new User();
            user.uid = String.valueOf(nextUid++);
            user.token = randomHex(32);
            usersById.put(user.uid, user);
            usersByDevice.put(key, user);
            usersByToken.put(user.token, user);
        }
        return userInfo(user, isNew);
    }

    private JsonObject refresh(HttpExchange exchange, JsonObject body) throws Refusal {
        String uid = str(body, "uid");
        if (uid.isEmpty()) {
            uid = nullToEmpty(exchange.getRequestHeaders().getFirst("uid"));
        }
        User user = usersById.get(uid);
        if (user == null) {
            user = usersByToken.get(str(body, "jwt"));
        }
        if (user == null) {
            throw new Refusal(ERR_USER, "用户不存在，请重新登录");
        }
        return userInfo(user, false);
    }

    private static JsonObject userInfo(User user, boolean isNew) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.uid);
        o.addProperty("token", user.token);
        o.addProperty("isNew", isNew);
        return o;
    }

    // ---------------------------------------------------------------- questions and fragments

    private JsonObject questionGet(User user, JsonObject body) throws Refusal {
        String category = str(body, "category");
        if (category.isEmpty()) {
            category = "king";
        }
        List<JsonObject> bank = questions.get(category);
        if (bank == null) {
            throw new Refusal(ERR_PARAM, "没有这个题库");
        }
        int next = user.nextQuestion.getOrDefault(category, 0);
        user.nextQuestion.put(category, (next + 1) % bank.size());
        return bank.get(next).deepCopy();
    }

    private JsonObject questionReply(User user, JsonObject body) throws Refusal {
        int id = intOf(body, "id");
        String category = null;
        JsonObject question = null;
        for (Map.Entry<String, List<JsonObject>> bank : questions.entrySet()) {
            for (JsonObject q : bank.getValue()) {
                if (q.get("id").getAsInt() == id) {
                    category = bank.getKey();
                    question = q;
                }
            }
        }
        if (question == null) {
            throw new Refusal(ERR_NOT_FOUND, "题目不存在");
        }
        int rightIndex = question.get("answer").getAsInt();
        boolean right = String.valueOf(rightIndex).equals(str(body, "answer"));
        int cm = 0;
        int gold = 0;
        int honor = 0;
        if (right) {
            // A reward claim after an ad ("isad" 1) gives fragments but is not a right answer.
            if (!"1".equals(str(body, "isad"))) {
                user.right++;
                user.rightByCategory.merge(category, 1, Integer::sum);
            }
            // A question gives one fragment per user, for its first right answer or claim:
            // common twice, then gold, then honor, in turn.
            if (user.rewarded.add(id)) {
                switch (user.rewards++ % 4) {
                    case 2:
                        gold = 1;
                        break;
                    case 3:
                        honor = 1;
                        break;
                    default:
                        cm = 1;
                }
            }
            user.cm += cm;
            user.gold += gold;
            user.honor += honor;
        }
        JsonObject o = new JsonObject();
        o.addProperty("answer_code", right ? 1 : 0);
        o.addProperty("answersite", rightIndex);
        o.add("debrisData", debris(user));
        o.add("cur_add", added(cm, gold, honor));
        return o;
    }

    private JsonObject debris(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("cm_c", user.cm);
        o.addProperty("gold_c", user.gold);
        o.addProperty("honor_c", user.honor);
        o.addProperty("king_c", user.rightByCategory.getOrDefault("king", 0));
        o.addProperty("peace_c", user.rightByCategory.getOrDefault("peace", 0));
        o.addProperty("light_c", user.rightByCategory.getOrDefault("light", 0));
        o.addProperty("god_c", user.rightByCategory.getOrDefault("god", 0));
        o.addProperty("right_c", user.right);
        return o;
    }

    private static JsonObject added(int cm, int gold, int honor) {
        JsonObject o = new JsonObject();
        o.addProperty("cm_c", cm);
        o.addProperty("gold_c", gold);
        o.addProperty("honor_c", honor);
        return o;
    }

    /** random_c fragments, each one of the three kinds at random. */
    private JsonObject randomAdd(User user, JsonObject body) throws Refusal {
        int count = intOf(body, "random_c");
        if (count < 0 || count > 100) {
            throw new Refusal(ERR_PARAM, "碎片数量错误");
        }
        int[] add = new int[3];
        for (int i = 0; i < count; i++) {
            add[random.nextInt(3)]++;
        }
        user.cm += add[0];
        user.gold += add[1];
        user.honor += add[2];
        JsonObject o = new JsonObject();
        o.addProperty("answer_code", 1);
        o.addProperty("answersite", 0);
        o.add("debrisData", debris(user));
        o.add("cur_add", added(add[0], add[1], add[2]));
        return o;
    }

    // ---------------------------------------------------------------- mall

    private JsonObject goodsView(User user, JsonObject good) {
        JsonObject o = good.deepCopy();
        o.addProperty("store", user.stored.contains(good.get("goods_id").getAsInt()) ? 1 : 0);
        return o;
    }

    private JsonObject findGood(JsonObject body) throws Refusal {
        int id = intOf(body, "goods_id");
        for (JsonObject good : goods) {
            if (good.get("goods_id").getAsInt() == id) {
                return good;
            }
        }
        throw new Refusal(ERR_NOT_FOUND, "商品不存在");
    }

    private static JsonObject mallReply(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("malllist", list);
        return o;
    }

    /** The first good of the question bank's category: the goal on the answer screen. */
    private JsonObject urge(User user, JsonObject body) {
        String category = str(body, "category");
        JsonArray list = new JsonArray();
        for (JsonObject good : goods) {
            if (good.get("game_type").getAsString().equals(category)) {
                list.add(goodsView(user, good));
                break;
            }
        }
        return mallReply(list);
    }

    private JsonObject mallList(User user, JsonObject body) {
        String category = str(body, "category");
        String keyword = str(body, "keyword").trim();
        JsonArray list = new JsonArray();
        for (JsonObject good : goods) {
            if (!category.isEmpty() && !good.get("game_type").getAsString().equals(category)) {
                continue;
            }
            if (!keyword.isEmpty() && !good.get("goods_name").getAsString().contains(keyword)) {
                continue;
            }
            list.add(goodsView(user, good));
        }
        return mallReply(list);
    }

    private JsonObject store(User user, JsonObject body, boolean add) throws Refusal {
        int id = findGood(body).get("goods_id").getAsInt();
        if (add) {
            user.stored.add(id);
        } else {
            user.stored.remove(id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("goods_id", id);
        o.addProperty("store", add ? 1 : 0);
        return o;
    }

    /** The gift list: every good whose name holds "礼包". */
    private JsonObject buyList(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject good : goods) {
            if (good.get("goods_name").getAsString().contains("礼包")) {
                list.add(goodsView(user, good));
            }
        }
        return mallReply(list);
    }

    private JsonObject buy(User user, JsonObject body) throws Refusal {
        JsonObject good = findGood(body);
        String type = good.get("price_type").getAsString();
        int price = good.get("price_count").getAsInt();
        int have = "gold".equals(type) ? user.gold : "honor".equals(type) ? user.honor : user.cm;
        if (have < price) {
            String kind = "gold".equals(type) ? "黄金" : "honor".equals(type) ? "荣耀" : "普通";
            throw new Refusal(ERR_SHORT, kind + "碎片不足，还差" + (price - have) + "个");
        }
        if ("gold".equals(type)) {
            user.gold -= price;
        } else if ("honor".equals(type)) {
            user.honor -= price;
        } else {
            user.cm -= price;
        }
        good.addProperty("stock_count", good.get("stock_count").getAsInt() + 1);
        String key = randomHex(16).toUpperCase();
        JsonObject record = new JsonObject();
        record.addProperty("goods_name", good.get("goods_name").getAsString());
        record.addProperty("goods_pic", good.get("pic_url").getAsString());
        record.addProperty("cd_key", key);
        record.addProperty("cd_key_url", "https://game.example/redeem?code=" + key);
        record.addProperty("buytime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        user.records.add(0, record);
        return record.deepCopy();
    }

    private JsonArray records(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject record : user.records) {
            list.add(record.deepCopy());
        }
        return list;
    }

    // ---------------------------------------------------------------- tasks

    private JsonObject findTask(int id) throws Refusal {
        for (JsonObject task : tasks) {
            if (task.get("id").getAsInt() == id) {
                return task;
            }
        }
        throw new Refusal(ERR_NOT_FOUND, "任务不存在");
    }

    private JsonObject taskList(User user) {
        JsonArray list = new JsonArray();
        for (JsonObject task : tasks) {
            JsonObject o = new JsonObject();
            int id = task.get("id").getAsInt();
            o.addProperty("id", id);
            o.addProperty("name", task.get("name").getAsString());
            o.addProperty("desc", task.get("desc").getAsString());
            o.addProperty("icon", task.get("icon").getAsString());
            o.addProperty("status", user.taskStatus.getOrDefault(id, 0));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("tasks", list);
        return o;
    }

    /** To do (0) becomes claimable (2) once the task's right-answer count is reached. */
    private JsonObject taskUpdate(User user, JsonObject body) throws Refusal {
        JsonObject task = findTask(intOf(body, "id"));
        int id = task.get("id").getAsInt();
        int status = user.taskStatus.getOrDefault(id, 0);
        if (status == 0) {
            if (user.right < task.get("need_right").getAsInt()) {
                throw new Refusal(ERR_STATE, "任务还未完成");
            }
            status = 2;
            user.taskStatus.put(id, status);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", status);
        return o;
    }

    /** Claimable (2) becomes claimed (1) and the task's score is added. */
    private JsonObject scoreAdd(User user, JsonObject body) throws Refusal {
        JsonObject task = findTask(intOf(body, "id"));
        int id = task.get("id").getAsInt();
        if (user.taskStatus.getOrDefault(id, 0) != 2) {
            throw new Refusal(ERR_STATE, user.taskStatus.getOrDefault(id, 0) == 1 ? "奖励已领取" : "任务还未完成");
        }
        user.taskStatus.put(id, 1);
        int add = task.get("score").getAsInt();
        user.score += add;
        user.todayScore += add;
        int surplus = 0;
        for (JsonObject t : tasks) {
            if (user.taskStatus.getOrDefault(t.get("id").getAsInt(), 0) != 1) {
                surplus++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("icon", task.get("icon").getAsString());
        o.addProperty("name", task.get("name").getAsString());
        o.addProperty("current_score", user.score);
        o.addProperty("today_score", user.todayScore);
        o.addProperty("total_score", user.score);
        o.addProperty("money", user.score / 10000.0);
        o.addProperty("add_score", add);
        o.addProperty("surplus", surplus);
        return o;
    }

    // ---------------------------------------------------------------- ads and bonus

    private static JsonObject adConfig() {
        JsonArray pages = new JsonArray();
        for (int status = 0; status <= 30; status++) {
            pages.add(page(status, 1, true, false));
            pages.add(page(status, 4, false, false));
            pages.add(page(status, 5, false, false));
        }
        JsonObject o = new JsonObject();
        o.add("pages", pages);
        return o;
    }

    private static JsonObject page(int status, int index, boolean display, boolean open) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("index", index);
        o.addProperty("skipTime", 3);
        o.addProperty("display", display);
        o.addProperty("type", 1);
        o.addProperty("open", open);
        return o;
    }

    private JsonObject bonus() {
        return bonus.deepCopy();
    }

    // ---------------------------------------------------------------- helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(JsonObject o, String key) throws Refusal {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            throw new Refusal(ERR_PARAM, "参数错误: " + key);
        }
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    private String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
