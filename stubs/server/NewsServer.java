/*
 * Stand-in for the news server, which can't be had here: a small HTTP server that answers the app's
 * requests from data.json and the request, and keeps what the app posts. It has only the endpoints the app calls.
 * Start: mvn -q compile exec:java -Dexec.mainClass=server.NewsServer  (port 8765, or -Dexec.args=PORT)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class NewsServer {
    public static final int PORT = 8765;
    private static final String SERVING = "server.NewsServer.serving";
    private static NewsServer running;

    final File home;
    /** What it answers from (tests may change it). */
    public final JsonObject data;
    final HttpServer http;
    /** What the app has posted, by endpoint, in order. */
    public final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
    /** The paths of the live and replay streams the app has opened, in order. */
    public final List<String> played = new ArrayList<>();
    /** Followed column ids per user. */
    final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** A path's answers wait while someone holds the lock put here for it: a slow answer. */
    public final Map<String, Object> slow = new ConcurrentHashMap<>();

    interface Endpoint {
        Object answer(Map<String, String> params) throws IOException;
    }

    public NewsServer(File home, int port) throws IOException {
        this.home = home;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(new File(home, "data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        route("/api/getConfig", p -> data.get("config"));
        route("/api/login", this::login);
        route("/subscribe/subColFollow", this::follow);
        route("/api/getBaoliaoNotice", p -> answer(true, data.get("baoliaoNotice").getAsString()));
        route("/api/submitBaoliao", this::baoliao);
        route("/api/getSubArticles", this::subArticles);
        route("/api/bindPhone", this::bindPhone);
        http.createContext("/files/", this::file);
        http.createContext("/protocol.html", this::file);
        route("/api/getSubColumns", this::subColumns);
        route("/api/getArticles", this::articles);
        http.createContext("/article/", this::article);
        route("/api/getProgrammeDays", this::programmeDays);
        route("/api/getProgrammeList", p -> svaList(Integer.parseInt(p.get("fileId")) % 10000 + "",
                LocalDate.ofEpochDay(Integer.parseInt(p.get("fileId")) / 10000)));
        http.createContext("/media/", this::media);
        http.start();
    }

    /**
     * Starts the stand-in on its port, from the project's stubs/server folder, unless this class's copy already
     * serves there. Test sandboxes load their own copy of this class, so the serving one is kept in the system
     * properties, which all copies share, and replaced when another copy asks.
     */
    public static synchronized NewsServer ensureStarted() throws IOException {
        if (running == null || System.getProperties().get(SERVING) != running.http) {
            stop();
            running = new NewsServer(new File("stubs/server"), PORT);
            System.getProperties().put(SERVING, running.http);
        }
        return running;
    }

    public static synchronized void stop() {
        Object serving = System.getProperties().remove(SERVING);
        if (serving instanceof HttpServer) {
            ((HttpServer) serving).stop(0);
        }
        running = null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new NewsServer(new File(args.length > 1 ? args[1] : "stubs/server"), port);
        System.out.println("news server stand-in on http://127.0.0.1:" + port + "/api/");
    }

    void route(String path, Endpoint endpoint) {
        http.createContext(path, exchange -> {
            try {
                Map<String, String> params = params(exchange);
                synchronized (slow.getOrDefault(path, params)) {
                }
                synchronized (this) {
                    if ("POST".equals(exchange.getRequestMethod())) {
                        received.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
                    }
                    Object answer = endpoint.answer(params);
                    send(exchange, 200, answer instanceof JsonElement ? answer.toString() : new Gson().toJson(answer));
                }
            } catch (RuntimeException | IOException e) {
                send(exchange, 500, "{\"success\":false,\"msg\":\"" + e.getMessage() + "\"}");
            }
        });
    }

    /** Follows (type 1) or unfollows (type 0) each column in cid (comma separated) for uid. */
    Object follow(Map<String, String> p) {
        String type = p.getOrDefault("type", "1");
        Set<String> mine = follows.computeIfAbsent(p.getOrDefault("uid", ""), k -> new LinkedHashSet<>());
        JsonArray cids = new JsonArray();
        for (String cid : p.getOrDefault("cid", "").split(",")) {
            if (cid.trim().isEmpty()) {
                continue;
            }
            boolean known = column(cid.trim()) != null;
            boolean changed = known && ("0".equals(type) ? mine.remove(cid.trim()) : mine.add(cid.trim()));
            JsonObject one = new JsonObject();
            one.addProperty("cid", cid.trim());
            one.addProperty("success", changed);
            one.addProperty("msg", !known ? "栏目不存在" : !changed ? "操作失败" : "0".equals(type) ? "取消订阅成功" : "订阅成功");
            cids.add(one);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", type);
        answer.add("cids", cids);
        return answer;
    }

    /**
     * The subscription column's feed for uid. list: the column's own rows (notices), the recommendation row
     * (articleType 109), the followed sub-columns' articles newest first, each with its column (cid, columnID,
     * subname, suburl), then a one-column card (articleType 13) for each shown sub-column (isHide 0), with whether uid
     * follows it (isSubscribed) and its first article, if it has one.
     * recColumns: the sub-columns, each with whether uid follows it (isIsSubscribed) and whether it is hidden (isHide).
     */
    Object subArticles(Map<String, String> p) {
        JsonObject parent = column(p.getOrDefault("columnId", ""));
        if (parent == null) {
            throw new IllegalArgumentException("栏目不存在");
        }
        Set<String> mine = follows.getOrDefault(p.getOrDefault("uid", ""), new LinkedHashSet<>());
        JsonArray list = articlesOf(parent);
        JsonArray recColumns = new JsonArray();
        List<JsonObject> followed = new ArrayList<>();
        JsonArray cards = new JsonArray();
        for (JsonObject child : children(parent)) {
            String id = child.get("columnId").getAsString();
            JsonObject rec = new JsonObject();
            rec.addProperty("columnID", id);
            rec.add("columnName", child.get("columnName"));
            rec.add("imgUrl", child.get("imgUrl"));
            rec.add("description", child.get("description"));
            rec.addProperty("isHide", child.has("isHide") ? child.get("isHide").getAsInt() : 0);
            rec.addProperty("isIsSubscribed", mine.contains(id));
            recColumns.add(rec);
            if (mine.contains(id)) {
                for (JsonElement a : articlesOf(child)) {
                    JsonObject row = a.getAsJsonObject();
                    row.addProperty("cid", id);
                    row.addProperty("columnID", id);
                    row.add("subname", child.get("columnName"));
                    row.add("suburl", child.get("imgUrl"));
                    followed.add(row);
                }
            }
            if (rec.get("isHide").getAsInt() != 0) { // a hidden sub-column has no card
                continue;
            }
            JsonObject sub = rec.deepCopy();
            sub.add("isSubscribed", sub.remove("isIsSubscribed"));
            JsonArray recSubs = new JsonArray();
            recSubs.add(sub);
            JsonObject card = new JsonObject();
            card.addProperty("fileID", "card" + id);
            card.addProperty("articleType", "13");
            card.add("recName", child.get("columnName"));
            card.addProperty("recSubs", recSubs.toString());
            JsonArray recArticles = new JsonArray();
            if (articlesOf(child).size() > 0) { // a column with no articles has its card without one
                recArticles.add(articlesOf(child).get(0));
            }
            card.addProperty("recArticles", recArticles.toString());
            cards.add(card);
        }
        if (recColumns.size() > 0) {
            JsonObject rec = new JsonObject();
            rec.addProperty("articleType", "109");
            rec.add("cid", parent.get("columnId"));
            list.add(rec);
        }
        followed.sort((a, b) -> b.get("publishTime").getAsString().compareTo(a.get("publishTime").getAsString()));
        followed.forEach(list::add);
        list.addAll(cards);
        JsonObject answer = new JsonObject();
        answer.add("column", asSent(parent));
        answer.add("list", list);
        answer.add("recColumns", recColumns);
        return answer;
    }

    /** A column's articles as the lists take them: without their text, nested values as JSON text. */
    JsonArray articlesOf(JsonObject column) {
        JsonArray list = new JsonArray();
        for (JsonElement a : data.getAsJsonArray("articles")) {
            if (a.getAsJsonObject().get("columnId").equals(column.get("columnId"))) {
                JsonObject row = new JsonObject();
                for (Map.Entry<String, JsonElement> field : a.getAsJsonObject().entrySet()) {
                    if (!field.getKey().equals("content")) {
                        row.addProperty(field.getKey(), field.getValue().isJsonPrimitive()
                                ? field.getValue().getAsString() : field.getValue().toString());
                    }
                }
                list.add(row);
            }
        }
        return list;
    }

    /** Binds (or changes) the mobile of user uid: a mobile number of 11 digits; answers the account as sign-in does. */
    Object bindPhone(Map<String, String> p) {
        if (!p.getOrDefault("mobile", "").matches("1\\d{10}")) {
            return answer(false, "手机号码格式不正确");
        }
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("uid").getAsString().equals(p.get("uid"))) {
                user.addProperty("mobile", p.get("mobile"));
                JsonObject answer = answer(true, "绑定成功");
                JsonObject account = user.deepCopy();
                account.remove("password");
                answer.add("data", account);
                return answer;
            }
        }
        return answer(false, "用户不存在");
    }

    /** Checks a tip-off (kept in received with its type, mediaType and files' paths, file0, file1, ...) and answers success and msg. */
    Object baoliao(Map<String, String> p) {
        for (String field : new String[]{"sid", "content", "userName", "phone"}) {
            if (p.getOrDefault(field, "").trim().isEmpty()) {
                return answer(false, "缺少" + field);
            }
        }
        if (!p.get("phone").matches("1\\d{10}")) {
            return answer(false, "手机号码格式不正确");
        }
        long files = p.keySet().stream().filter(k -> k.startsWith("file")).count();
        return answer(true, "爆料已收到，附件" + files + "个");
    }

    static JsonObject answer(boolean success, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** Signs in the user of data.json whose mobile and password match, answering the account without its password. */
    Object login(Map<String, String> p) {
        JsonObject answer = new JsonObject();
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("mobile").getAsString().equals(p.get("mobile"))
                    && user.get("password").getAsString().equals(p.get("password"))) {
                JsonObject account = user.deepCopy();
                account.remove("password");
                answer.addProperty("success", true);
                answer.add("data", account);
                return answer;
            }
        }
        answer.addProperty("success", false);
        answer.addProperty("msg", "手机号或密码错误");
        return answer;
    }

    JsonObject column(String id) {
        for (JsonElement c : data.getAsJsonArray("columns")) {
            if (c.getAsJsonObject().get("columnId").getAsString().equals(id)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The column with its sub-columns, each with its own; columns point to their parent by parentId. */
    Object subColumns(Map<String, String> p) {
        JsonObject parent = column(p.getOrDefault("columnId", ""));
        if (parent == null) {
            throw new IllegalArgumentException("栏目不存在");
        }
        JsonArray columns = new JsonArray();
        for (JsonObject child : children(parent)) {
            JsonObject one = asSent(child);
            JsonArray grandChildren = new JsonArray();
            for (JsonObject grandChild : children(child)) {
                grandChildren.add(asSent(grandChild));
            }
            one.add("columns", grandChildren);
            columns.add(one);
        }
        JsonObject answer = new JsonObject();
        answer.add("column", asSent(parent));
        answer.add("columns", columns);
        return answer;
    }

    List<JsonObject> children(JsonObject parent) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("columns")) {
            if (c.getAsJsonObject().get("parentId").getAsString().equals(parent.get("columnId").getAsString())) {
                children.add(c.getAsJsonObject());
            }
        }
        return children;
    }

    /** A column as the app reads it: columnID, and hasSubColumn counted from the data. */
    JsonObject asSent(JsonObject column) {
        JsonObject sent = column.deepCopy();
        sent.remove("parentId");
        sent.add("columnID", sent.remove("columnId"));
        sent.addProperty("hasSubColumn", children(column).size());
        return sent;
    }

    /** A column's articles in their order, page (from 1) by page of 20, without their text; hasMore when more follow. */
    Object articles(Map<String, String> p) {
        String columnId = p.getOrDefault("columnId", "");
        if (column(columnId) == null) {
            throw new IllegalArgumentException("栏目不存在");
        }
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * 20;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement a : data.getAsJsonArray("articles")) {
            if (a.getAsJsonObject().get("columnId").getAsString().equals(columnId)) {
                all.add(a.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject article : all.subList(Math.min(from, all.size()), Math.min(from + 20, all.size()))) {
            JsonObject sent = article.deepCopy();
            sent.remove("content");
            list.add(sent);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("hasMore", from + 20 < all.size());
        return answer;
    }

    /** A channel's programmes of the given date and the two days before, that date first. */
    Object programmeDays(Map<String, String> p) {
        String channel = p.getOrDefault("columnId", "");
        LocalDate date = LocalDate.parse(p.get("date"));
        JsonArray days = new JsonArray();
        for (int back = 0; back < 3; back++) {
            JsonObject day = new JsonObject();
            // one day of one channel: the day's number and the channel's id (below 10000) in one int
            day.addProperty("fileId", (int) date.minusDays(back).toEpochDay() * 10000 + Integer.parseInt(channel));
            day.addProperty("columnID", Integer.parseInt(channel));
            day.addProperty("svaTime", date.minusDays(back).toString());
            day.add("svaList", svaList(channel, date.minusDays(back)));
            days.add(day);
        }
        return days;
    }

    /** The channel's daily schedule placed on the date; each programme's replay is under mediaRoot. */
    JsonArray svaList(String channel, LocalDate date) {
        JsonArray schedule = data.getAsJsonObject("programmes").getAsJsonArray(channel);
        if (schedule == null) {
            throw new IllegalArgumentException("频道不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : schedule) {
            JsonObject template = e.getAsJsonObject();
            String start = template.get("startTime").getAsString();
            String address = data.get("mediaRoot").getAsString() + channel + "/" + date + "/" + start.replace(":", "");
            JsonObject one = new JsonObject();
            one.addProperty("fileId", list.size() + 1);
            one.addProperty("linkId", Integer.parseInt(channel));
            one.addProperty("title", template.get("title").getAsString());
            one.addProperty("startTime", date + " " + start + ":00");
            one.addProperty("type", template.has("type") ? template.get("type").getAsInt() : 0);
            one.addProperty("svaAddress", address + ".m3u8");
            if (one.get("type").getAsInt() == 2) {
                one.addProperty("publishUrl", address + ".mp4");
            }
            list.add(one);
        }
        return list;
    }

    /**
     * /media/{channel}/live.m3u8, a channel's live stream, and /media/{channel}/{date}/{HHmm}.m3u8 (or .mp4),
     * a programme's replay once it has started: a short playlist; anything else is not found.
     */
    void media(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        boolean found = parts.length == 4 && parts[3].equals("live.m3u8") && column(parts[2]) != null
                && column(parts[2]).has("liveAddress");
        if (parts.length == 5 && data.getAsJsonObject("programmes").has(parts[2])) {
            for (JsonElement e : data.getAsJsonObject("programmes").getAsJsonArray(parts[2])) {
                String start = e.getAsJsonObject().get("startTime").getAsString();
                found |= parts[4].matches(start.replace(":", "") + "\\.(m3u8|mp4)")
                        && !LocalDateTime.parse(parts[3] + "T" + start).isAfter(LocalDateTime.now());
            }
        }
        if (!found) {
            send(exchange, 404, "not found");
            return;
        }
        synchronized (this) {
            played.add(exchange.getRequestURI().getPath());
        }
        byte[] body = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** /article/{fileID}.html: the article's page, made from its data. */
    void article(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        for (JsonElement a : data.getAsJsonArray("articles")) {
            JsonObject article = a.getAsJsonObject();
            if ((article.get("fileID").getAsString() + ".html").equals(name)) {
                byte[] body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + article.get("title").getAsString()
                        + "</title></head><body><h1>" + article.get("title").getAsString() + "</h1><p>"
                        + article.get("publishTime").getAsString() + "</p><p>" + article.get("content").getAsString()
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
                return;
            }
        }
        send(exchange, 404, "not found");
    }

    void file(HttpExchange exchange) throws IOException {
        File file = new File(new File(home, "files"), new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            send(exchange, 404, "not found");
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else if (body.length > 0) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Fields go into params; each file is kept under uploads/ and its saved path goes into params. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> params) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.contains("name=\"")) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                File dir = new File("target/uploads");
                dir.mkdirs();
                File saved = File.createTempFile("upload", "-" + head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), dir);
                Files.write(saved.toPath(), content);
                params.put(name, saved.getPath());
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
