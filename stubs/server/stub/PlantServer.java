/*
 * Stand-in for the plant server and its track endpoint, which can't be had. A small working
 * replacement on the JDK's HTTP server, bound to 127.0.0.1 only, with its data in
 * stubs/server/plant-data.json (or the file named by -Dplant.data). It serves every endpoint of
 * api.PlantApi under /app/, api.TrackApi's under /etSMS/, and files under the download path. It
 * checks passwords, issues, refreshes and checks tokens (HTTP 401 without a known one), pages,
 * filters by dates and menu ids, changes passwords and records what is posted.
 * Tests: PlantServer s = PlantServer.start(0); point plant.api.url at s.url() and track.api.url
 * at s.trackUrl(); read s.recorded(kind); s.stop(). By hand: main class stub.PlantServer [port].
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class PlantServer {

    static final String DOWNLOAD = "/myPlant/fetcher/plant/data/v1/download";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter SYNC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] ROW_DEFAULTS = {"item_des", "", "item_is_disable", "false", "item_clickable", "true",
            "item_type", "TEXT", "item_image", "", "item_title", "", "item_other_detail", "", "item_des_show_more", ""};

    /** A notice or food row: its JSON as sent, the menu it belongs to and its day. */
    static final class Row {
        final JsonObject json; final String menu; final LocalDate day;
        Row(JsonObject json, String menu, LocalDate day) { this.json = json; this.menu = menu; this.day = day; }
    }

    /** An issued access token. */
    static final class Session {
        final JsonObject user; long expires;
        Session(JsonObject user, long expires) { this.user = user; this.expires = expires; }
    }

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final List<Row> rows = new ArrayList<>();
    private final LocalDateTime started = LocalDateTime.now().withNano(0);
    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();

    private PlantServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("plant.data",
                "stubs/server/plant-data.json"))), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{root}", root())).getAsJsonObject();
        LocalDate today = LocalDate.now();
        for (JsonElement e : data.getAsJsonArray("rows")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String menu = o.remove("menu_id").getAsString();
            LocalDate day = o.has("mday")
                    ? today.withDayOfMonth(Math.min(o.remove("mday").getAsInt(), today.lengthOfMonth()))
                    : today.plusDays(o.remove("day").getAsLong());
            for (int i = 0; i < ROW_DEFAULTS.length; i += 2) {
                if (!o.has(ROW_DEFAULTS[i])) o.addProperty(ROW_DEFAULTS[i], ROW_DEFAULTS[i + 1]);
            }
            if (!o.has("attachment")) o.add("attachment", new JsonArray());
            o.addProperty("item_date", day.format(DAY));
            o.addProperty("issue_date", day.format(DAY));
            rows.add(new Row(o, menu, day));
        }
        rows.sort((a, b) -> b.day.compareTo(a.day));
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static PlantServer start(int port) throws IOException {
        PlantServer server = new PlantServer(port);
        server.http.start();
        return server;
    }

    public void stop() { http.stop(0); }

    /** The host part the download URLs start with: http://127.0.0.1:port/ */
    public String root() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** The plant API base. */
    public String url() { return root() + "app/"; }

    /** The track API base. */
    public String trackUrl() { return root() + "etSMS/"; }

    /**
     * What was received: "call" gives {method, path, authorization} for every request; an endpoint
     * name ("track", "register", "forgotPassword", "acceptPolicy", "changePassword", "config", ...)
     * gives the bodies posted there (changePassword and acceptPolicy also carry "user").
     */
    public synchronized List<JsonObject> recorded(String kind) {
        return new ArrayList<>(records.getOrDefault(kind, new ArrayList<>()));
    }

    /** Every access token issued so far is answered with the envelope's 402 from now on. */
    public synchronized void expireTokens() {
        for (Session s : tokens.values()) s.expires = 0;
    }

    private synchronized void record(String kind, JsonObject o) {
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(o);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject call = new JsonObject();
            call.addProperty("method", ex.getRequestMethod());
            call.addProperty("path", ex.getRequestURI().toString());
            call.addProperty("authorization", auth == null ? "" : auth);
            record("call", call);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals(DOWNLOAD)) {
                download(ex, query(ex.getRequestURI().getRawQuery()).getOrDefault("filePath", ""));
            } else if (path.startsWith("/pages/")) {
                JsonObject pages = data.getAsJsonObject("pages");
                String name = path.substring(7);
                send(ex, 200, "text/html; charset=utf-8",
                        pages.get(pages.has(name) ? name : "default").getAsString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/etSMS/track")) {
                JsonObject req = json(body);
                record("track", req);
                sendJson(ex, 200, req.has("device_id") ? env(200, "Tracked") : env(400, "device_id is missing"));
            } else if (path.startsWith("/app/")) {
                String name = path.substring(5);
                if (name.equals("token")) {
                    token(ex, body);
                    return;
                }
                JsonObject req = body.isEmpty() ? new JsonObject() : json(body);
                if (ex.getRequestMethod().equals("POST")) record(name, req);
                JsonObject user = null;
                if (!name.matches("domains|plants|register|forgotPassword")) {
                    Session s = auth == null ? null : tokens.get(auth.substring(auth.lastIndexOf(' ') + 1));
                    if (s == null) {
                        sendJson(ex, 401, env(401, "Unauthorized"));
                        return;
                    }
                    if (s.expires < System.currentTimeMillis()) {
                        sendJson(ex, 200, env(402, "Session expired"));
                        return;
                    }
                    user = s.user;
                    if (bool(user, "blocked")) {
                        sendJson(ex, 200, env(403, "User not authorised"));
                        return;
                    }
                }
                sendJson(ex, 200, api(name, req, user));
            } else {
                sendJson(ex, 404, env(404, "Not found"));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, error("server_error", String.valueOf(e)));
        }
    }

    /** The plant API's enveloped endpoints. */
    private JsonObject api(String name, JsonObject req, JsonObject user) {
        switch (name) {
            case "domains": return ok(data.get("domains"));
            case "plants": return ok(data.get("plants"));
            case "theme": return ok(data.get("theme"));
            case "menus": return ok(data.get("menus"));
            case "shiftMedia": return ok(data.get("shift_media"));
            case "config": return config(user);
            case "listType": return lookup(data.getAsJsonObject("list_types"), str(req, "menu_id"));
            case "groupMenus": return lookup(data.getAsJsonObject("sub_menus"), str(req, "menu_id"));
            case "notifications": return notifications(str(req, "last_sync_date"));
            case "notificationDetail": {
                for (Row r : rows) {
                    if (str(r.json, "transaction_id").equals(str(req, "transaction_id"))) return ok(r.json);
                }
                return env(404, "Notice not found");
            }
            case "noticeList": return page(req, rows(str(req, "menu_id"), null, null));
            case "foodList": {
                LocalDate day = day(str(req, "display_date"));
                return page(req, rows(str(req, "menu_id"), day, day));
            }
            case "dots": {
                JsonObject dots = new JsonObject();
                for (String menu : str(req, "menu_id").split(",")) {
                    TreeSet<LocalDate> days = new TreeSet<>();
                    for (Row r : rows(menu.trim(), day(str(req, "start_date")), day(str(req, "end_date")))) days.add(r.day);
                    JsonArray list = new JsonArray();
                    for (LocalDate d : days) list.add(d.format(DAY));
                    dots.add(menu.trim(), list);
                }
                return ok(dots);
            }
            case "calendarList": {
                JsonArray list = new JsonArray();
                for (String menu : str(req, "menu_id").split(",")) {
                    List<Row> found = rows(menu.trim(), day(str(req, "start_date")), day(str(req, "end_date")));
                    JsonObject m = menu(menu.trim());
                    if (found.isEmpty() || m == null) continue;
                    JsonObject c = new JsonObject();
                    c.add("menu_id", m.get("menu_id"));
                    c.add("menu_name", m.get("menu_text"));
                    c.add("menu_icon", m.get("menu_icon"));
                    c.addProperty("list_id", "1");
                    JsonArray source = new JsonArray();
                    for (Row r : found) source.add(r.json);
                    c.add("list_data_source", source);
                    list.add(c);
                }
                return ok(list);
            }
            case "changePassword": {
                req.addProperty("user", key(user));
                if (!str(req, "old_pswd").equals(str(user, "password"))) return env(400, "The current password is wrong");
                if (str(req, "new_pswd").isEmpty() || !str(req, "new_pswd").equals(str(req, "re_pswd"))) {
                    return env(400, "The new passwords do not match");
                }
                if (str(req, "new_pswd").equals(str(user, "password"))) return env(400, "The new password must differ from the current one");
                user.addProperty("password", str(req, "new_pswd"));
                user.addProperty("change_password", false);
                return env(200, "Password changed");
            }
            case "forgotPassword": {
                String login = str(req, "login_name");
                for (JsonElement e : data.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (login.equalsIgnoreCase(key(u)) || login.equalsIgnoreCase(str(u, "user_name"))) {
                        return env(200, "A link to reset your password was sent to " + str(u, "email"));
                    }
                }
                return env(404, "No user with this name");
            }
            case "register": {
                for (String field : new String[]{"user_name", "email", "mobile_no", "plant_id", "emp_id"}) {
                    if (str(req, field).isEmpty()) return env(400, field + " is missing");
                }
                if (plant(str(req, "plant_id")) == null) return env(400, "Unknown plant");
                for (JsonElement e : data.getAsJsonArray("users")) {
                    if (str(e.getAsJsonObject(), "emp_id").equalsIgnoreCase(str(req, "emp_id"))) return env(409, "This personal id is already registered");
                }
                return env(201, "Your registration request was sent");
            }
            case "acceptPolicy": {
                req.addProperty("user", key(user));
                boolean accepted = str(req, "is_policy_accepted").equals("true");
                user.addProperty("policy_accepted", accepted);
                if (accepted) user.addProperty("policy_accepted_date", LocalDate.now().format(DAY));
                return env(200, accepted ? "Policy accepted" : "Policy declined");
            }
            default: return env(404, "Unknown endpoint " + name);
        }
    }

    /** OAuth-style token endpoint: raw JSON, errors as HTTP 400 {error, error_description}. */
    private void token(HttpExchange ex, String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : json(body).entrySet()) form.put(e.getKey(), e.getValue().getAsString());
        } else {
            form = query(body);
        }
        JsonObject logged = new JsonObject();
        form.forEach((k, v) -> logged.addProperty(k, v));
        record("token", logged);
        String grant = form.getOrDefault("grant_type", "password");
        JsonObject user = null;
        if (grant.equals("refresh_token")) {
            user = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            if (user == null) {
                sendJson(ex, 400, error("invalid_grant", "The session has ended, please log in again"));
                return;
            }
            JsonObject old = user;
            tokens.values().removeIf(s -> s.user == old);
        } else if (grant.equals("password")) {
            for (JsonElement e : data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (key(u).equalsIgnoreCase(form.getOrDefault("username", ""))
                        && str(u, "password").equals(form.getOrDefault("password", ""))) user = u;
            }
            if (user == null) {
                sendJson(ex, 400, error("invalid_grant", "Invalid user name or password"));
                return;
            }
        } else {
            sendJson(ex, 400, error("unsupported_grant_type", "Unsupported grant type " + grant));
            return;
        }
        JsonObject t = new JsonObject();
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        tokens.put(access, new Session(user, System.currentTimeMillis() + 3600_000L));
        refreshTokens.put(refresh, user);
        t.addProperty("access_token", access);
        t.addProperty("token_type", "Bearer");
        t.addProperty("refresh_token", refresh);
        t.addProperty("expires_in", 3600);
        sendJson(ex, 200, t);
    }

    private JsonObject config(JsonObject user) {
        JsonArray plants = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("plants")) plants.add(plant(id.getAsString()));
        JsonObject info = new JsonObject();
        info.addProperty("user_emp_id", str(user, "emp_id"));
        info.addProperty("user_email", str(user, "email"));
        info.addProperty("is_policy_accepted", String.valueOf(bool(user, "policy_accepted")));
        info.add("policy_url", data.get("policy_url"));
        info.addProperty("user_profile_image", "");
        info.addProperty("user_id", key(user));
        info.addProperty("is_change_password", bool(user, "change_password"));
        info.addProperty("user_name", str(user, "user_name"));
        info.addProperty("policy_accepted_date", str(user, "policy_accepted_date"));
        info.addProperty("is_super_admin", bool(user, "super_admin"));
        info.addProperty("display_name", str(user, "display_name"));
        JsonObject config = new JsonObject();
        config.add("lang_info", data.get("languages"));
        config.add("plant_info", plants);
        config.add("support_info", data.get("support_info"));
        config.add("user_info", info);
        return ok(config);
    }

    /** Notifications made after lastSync (all of them for ""), and the new sync date. */
    private JsonObject notifications(String lastSync) {
        LocalDateTime since = lastSync.isEmpty() ? LocalDateTime.MIN : LocalDateTime.parse(lastSync, SYNC);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            LocalDateTime at = started.minusMinutes(n.remove("min").getAsLong());
            if (!at.isAfter(since)) continue;
            JsonObject m = menu(str(n, "menu_id"));
            n.addProperty("notification_date", at.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
            n.addProperty("menu_name", m == null ? "" : str(m, "menu_text"));
            n.addProperty("menu_icon", m == null ? "" : str(m, "menu_icon"));
            list.add(n);
        }
        JsonObject o = ok(list);
        o.addProperty("last_sync_date", LocalDateTime.now().withNano(0).format(SYNC));
        return o;
    }

    /** Rows of one menu, newest first, with days from..to when given. */
    private List<Row> rows(String menu, LocalDate from, LocalDate to) {
        List<Row> found = new ArrayList<>();
        for (Row r : rows) {
            if (r.menu.equals(menu) && (from == null || !r.day.isBefore(from)) && (to == null || !r.day.isAfter(to))) found.add(r);
        }
        return found;
    }

    /** One page: item_count rows from start_index. */
    private JsonObject page(JsonObject req, List<Row> found) {
        int start = Integer.parseInt(str(req, "start_index").isEmpty() ? "0" : str(req, "start_index"));
        int count = Integer.parseInt(str(req, "item_count").isEmpty() ? "10" : str(req, "item_count"));
        JsonArray list = new JsonArray();
        for (int i = Math.max(start, 0); i < Math.min(found.size(), start + count); i++) list.add(found.get(i).json);
        return ok(list);
    }

    private JsonObject menu(String id) {
        List<JsonElement> all = new ArrayList<>();
        data.getAsJsonArray("menus").forEach(all::add);
        data.getAsJsonObject("sub_menus").entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(all::add));
        for (JsonElement e : all) if (str(e.getAsJsonObject(), "menu_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject plant(String id) {
        for (JsonElement e : data.getAsJsonArray("plants")) if (str(e.getAsJsonObject(), "plant_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject lookup(JsonObject map, String id) {
        return map.has(id) ? ok(map.get(id)) : env(404, "No such menu");
    }

    private void download(HttpExchange ex, String path) throws IOException {
        JsonObject files = data.getAsJsonObject("files");
        if (files.has(path)) {
            String text = files.get(path).getAsString();
            byte[] bytes = text.startsWith("base64:") ? Base64.getDecoder().decode(text.substring(7))
                    : text.getBytes(StandardCharsets.UTF_8);
            send(ex, 200, path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".mp4") ? "video/mp4" : "text/plain", bytes);
        } else if (path.endsWith(".png") && !path.contains("..")) {
            send(ex, 200, "image/png", png(path.hashCode() & 0xffffff));
        } else {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A 16x16 PNG of one colour, so each image path gets a picture of its own. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 16; y++) {
                z.write(0);
                for (int x = 0; x < 16; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(o, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(o, "IDAT", pixels.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream o, String type, byte[] bytes) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(bytes);
        o.writeInt(bytes.length);
        o.writeBytes(type);
        o.write(bytes);
        o.writeInt((int) crc.getValue());
    }

    private static JsonObject env(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code == 200 || code == 201 ? "success" : "error");
        o.addProperty("status_code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = env(200, "");
        o.add("data", data.deepCopy());
        return o;
    }

    private static JsonObject error(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    private static String key(JsonObject user) {
        return str(user, "domain").isEmpty() ? str(user, "user_name") : str(user, "domain") + "/" + str(user, "user_name");
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static boolean bool(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    private static LocalDate day(String text) {
        return text.isEmpty() ? null : LocalDate.parse(text, DAY);
    }

    private static JsonObject json(String body) {
        return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    private static Map<String, String> query(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        PlantServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Plant server stand-in on " + server.root() + "  -Dplant.api.url=" + server.url()
                + " -Dtrack.api.url=" + server.trackUrl());
        Thread.currentThread().join();
    }
}
