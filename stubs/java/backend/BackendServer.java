// Stand-in for the app's PHP API (/backend/*.php) and the cricket/news API, which can't be had here.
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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small in-memory HTTP server seeded from a JSON file (system property {@code backend.data},
 * default {@code stubs/data/backend.json}). Writes live only as long as the instance does.
 */
public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final String apiKey;
    private final JsonArray categories;
    private final JsonArray channels;
    private final JsonArray users;
    private final JsonArray requests;
    private final JsonArray news;
    private final JsonArray matches;
    private final JsonObject streams;
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<String> requestedPaths = new ArrayList<>();

    private BackendServer(HttpServer server, JsonObject seed) {
        this.server = server;
        this.apiKey = seed.get("api_key").getAsString();
        this.categories = seed.getAsJsonArray("categories");
        this.channels = seed.getAsJsonArray("channels");
        this.users = seed.getAsJsonArray("users");
        this.requests = seed.getAsJsonArray("requests");
        this.news = seed.getAsJsonArray("news");
        this.matches = seed.getAsJsonArray("matches");
        this.streams = seed.getAsJsonObject("streams");
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), seeded afresh from the data file. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            Path data = Path.of(System.getProperty("backend.data", "stubs/data/backend.json"));
            String text = Files.readString(data, StandardCharsets.UTF_8).replace("{base}", base);
            BackendServer backend = new BackendServer(http, JsonParser.parseString(text).getAsJsonObject());
            http.createContext("/", backend::handle);
            http.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> requestedPaths() {
        return new ArrayList<>(requestedPaths);
    }

    public synchronized List<Map<String, String>> reports() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> r : reports) {
            copy.add(new LinkedHashMap<>(r));
        }
        return copy;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer backend = start(Integer.getInteger("backend.port", 8787));
        System.out.println("Backend stub listening on http://127.0.0.1:" + backend.port() + "/");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private record Reply(int status, String contentType, String body) {
        static Reply json(int status, JsonObject body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Reply reply;
            synchronized (this) {
                requestedPaths.add(path);
                reply = route(method, path, body);
            }
            byte[] bytes = reply.body().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }

    private Reply route(String method, String path, String body) {
        if (path.startsWith("/streams/")) {
            if (!method.equals("GET")) {
                return error(405, "method not allowed");
            }
            JsonElement playlist = streams.get(path.substring("/streams/".length()));
            if (playlist == null) {
                return error(404, "not found");
            }
            return new Reply(200, "application/vnd.apple.mpegurl", playlist.getAsString());
        }
        boolean php = path.startsWith("/backend/");
        boolean cricket = switch (path) {
            case "/api/v1/cricket/all-news", "/cricket/news/espn-details-news.php",
                 "/cricket/news/home-details-news.php", "/api/v1/cricket/live-match",
                 "/cricket/score-details/live.php", "/cricket/score-details/scorecard.php" -> true;
            default -> false;
        };
        if (!php && !cricket) {
            return error(404, "not found");
        }
        if (!method.equals("POST")) {
            return error(405, "method not allowed");
        }
        return php ? phpApi(path.substring("/backend/".length()), parseForm(body)) : cricketApi(path, body);
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return Reply.json(status, o);
    }

    // ---------------------------------------------------------------- PHP API

    private Reply phpApi(String name, Map<String, String> form) {
        switch (name) {
            case "get_category.php": {
                JsonArray list = new JsonArray();
                for (JsonElement c : categories) {
                    list.add(pick(c.getAsJsonObject(), "cat_id", "name", "image"));
                }
                return ok("CategoryDetail", list);
            }
            case "get_channels.php": {
                String catId = form.getOrDefault("cat_id", "");
                JsonArray list = new JsonArray();
                for (JsonElement c : channels) {
                    if (str(c.getAsJsonObject(), "cat_id").equals(catId)) {
                        list.add(channel(c.getAsJsonObject()));
                    }
                }
                return ok("ChannelDetail", list);
            }
            case "get_searchchannels.php": {
                String needle = form.getOrDefault("channel_name", "").toLowerCase();
                JsonArray list = new JsonArray();
                for (JsonElement c : channels) {
                    if (str(c.getAsJsonObject(), "channel_name").toLowerCase().contains(needle)) {
                        list.add(channel(c.getAsJsonObject()));
                    }
                }
                return ok("ChannelDetail", list);
            }
            case "insert_report.php": {
                Map<String, String> report = new LinkedHashMap<>();
                report.put("channel_name", form.getOrDefault("channel_name", ""));
                report.put("id", form.getOrDefault("id", ""));
                report.put("channel_id", form.getOrDefault("channel_id", ""));
                reports.add(report);
                return message(1, "Report submitted successfully");
            }
            case "login.php": {
                String email = form.getOrDefault("email", "");
                String password = form.getOrDefault("password", "");
                for (JsonElement u : users) {
                    JsonObject user = u.getAsJsonObject();
                    if (str(user, "email").equals(email) && str(user, "password").equals(password)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("success", 1);
                        o.addProperty("id", str(user, "id"));
                        o.addProperty("fname", str(user, "fname"));
                        o.addProperty("lname", str(user, "lname"));
                        o.addProperty("email", str(user, "email"));
                        return Reply.json(200, o);
                    }
                }
                return message(0, "Invalid email or password");
            }
            case "insert_user.php": {
                String email = form.getOrDefault("email", "");
                for (JsonElement u : users) {
                    if (str(u.getAsJsonObject(), "email").equals(email)) {
                        return message(0, "Email already registered");
                    }
                }
                JsonObject user = new JsonObject();
                user.addProperty("id", nextId(users, "id"));
                user.addProperty("fname", form.getOrDefault("fname", ""));
                user.addProperty("lname", form.getOrDefault("lname", ""));
                user.addProperty("email", email);
                user.addProperty("password", form.getOrDefault("password", ""));
                users.add(user);
                return message(1, "Registration successful");
            }
            case "get_request.php": {
                String userId = form.getOrDefault("user_id", "");
                JsonArray list = new JsonArray();
                for (JsonElement r : requests) {
                    if (str(r.getAsJsonObject(), "user_id").equals(userId)) {
                        list.add(pick(r.getAsJsonObject(), "request_id", "request_name", "request_url", "user_id"));
                    }
                }
                return ok("RequestDetail", list);
            }
            case "insert_request.php": {
                JsonObject r = new JsonObject();
                r.addProperty("request_id", nextId(requests, "request_id"));
                r.addProperty("request_name", form.getOrDefault("request_name", ""));
                r.addProperty("request_url", "na");
                r.addProperty("user_id", form.getOrDefault("user_id", ""));
                requests.add(r);
                return message(1, "Request added successfully");
            }
            default:
                return error(404, "not found");
        }
    }

    private static JsonObject channel(JsonObject c) {
        return pick(c, "channel_id", "channel_name", "channel_url", "channel_image", "fname", "lname");
    }

    private static Reply ok(String key, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.add(key, list);
        return Reply.json(200, o);
    }

    private static Reply message(int success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return Reply.json(200, o);
    }

    /** One more than the largest numeric id in the list, as a string. */
    private static String nextId(JsonArray list, String key) {
        long max = 0;
        for (JsonElement e : list) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), key)));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not take part in numbering
            }
        }
        return Long.toString(max + 1);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    // ---------------------------------------------------------------- cricket/news API

    private Reply cricketApi(String path, String body) {
        JsonObject req;
        try {
            JsonElement parsed = JsonParser.parseString(body);
            req = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            req = new JsonObject();
        }
        if (!apiKey.equals(str(req, "api_key"))) {
            return error(401, "invalid api_key");
        }
        String url = str(req, "url");
        switch (path) {
            case "/api/v1/cricket/all-news": {
                JsonArray list = new JsonArray();
                for (JsonElement n : news) {
                    list.add(pick(n.getAsJsonObject(), "title", "description", "image", "guid", "pubdate"));
                }
                JsonObject o = new JsonObject();
                o.add("espn_news", list);
                return Reply.json(200, o);
            }
            case "/cricket/news/espn-details-news.php":
            case "/cricket/news/home-details-news.php": {
                JsonObject item = find(news, n -> str(n, "guid").equals(url));
                if (item == null) {
                    return error(404, "not found");
                }
                JsonArray details = new JsonArray();
                for (JsonElement p : item.getAsJsonArray("paragraphs")) {
                    JsonObject d = new JsonObject();
                    d.addProperty("desc", "<p>" + p.getAsString() + "</p>");
                    details.add(d);
                }
                JsonObject o = new JsonObject();
                if (path.endsWith("home-details-news.php")) {
                    o.addProperty("big-image", str(item, "big_image"));
                }
                o.add("details", details);
                return Reply.json(200, o);
            }
            case "/api/v1/cricket/live-match": {
                JsonArray list = new JsonArray();
                for (JsonElement m : matches) {
                    list.add(m.getAsJsonObject().get("summary").deepCopy());
                }
                JsonObject o = new JsonObject();
                o.add("score", list);
                return Reply.json(200, o);
            }
            case "/cricket/score-details/live.php": {
                JsonObject match = find(matches, m -> matchId(m).equals(url));
                return match == null ? error(404, "not found") : Reply.json(200, match.getAsJsonObject("live"));
            }
            case "/cricket/score-details/scorecard.php": {
                JsonObject match = find(matches, m -> matchId(m).replace("live", "scorecard").equals(url));
                return match == null ? error(404, "not found") : Reply.json(200, match.getAsJsonObject("scorecard"));
            }
            default:
                return error(404, "not found");
        }
    }

    private static String matchId(JsonObject match) {
        return str(match.getAsJsonObject("summary"), "match-id");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject find(JsonArray list, java.util.function.Predicate<JsonObject> test) {
        for (JsonElement e : list) {
            if (test.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, str(from, k));
        }
        return o;
    }

    /** The string value of a key, or "" when absent or not a plain value. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
