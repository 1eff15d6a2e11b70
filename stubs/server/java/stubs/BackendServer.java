// Stands in for the app's REST backend (ApiService.kt, /api/v2/...): an in-memory HTTP server that keeps customers,
// tokens, bets, transactions and results as state, seeded from stubs/data.json, and starts the live socket beside it.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> ROUNDS = List.of("am_09_30", "am", "pm_14_00", "pm", "tw");
    private static final Map<String, String> PREFIX = Map.of("am_09_30", "am_09_30", "am", "am", "pm_14_00", "pm_14_00",
            "pm", "pm", "tw", "tw", "3d", "three_d", "4d", "four_d");
    private static final Map<String, String> MULTIPLY = Map.of("am_09_30", "two_d_am_09_30_multiply", "am", "two_d_multiply",
            "pm_14_00", "two_d_pm_14_00_multiply", "pm", "two_d_pm_multiply", "tw", "tw_multiply", "3d", "three_d_multiply",
            "4d", "four_d_multiply");
    private static final Map<String, List<String>> KEYS = Map.of("2D", ROUNDS.subList(0, 4), "TW", List.of("tw"),
            "3D", List.of("3d"), "4D", List.of("4d"));
    private static final Map<String, String> GAME_PREFIX = Map.of("2D", "two_d", "TW", "tw", "3D", "three_d", "4D", "four_d");
    private static final int PAGE = 10;

    static final class Customer { int id, balance; String phone, password, name, referral, friend = "", profile, pushToken; }
    static final class Bet {
        String no, game, key, drawDate, date, createdAt; Customer customer, referrer;
        Map<String, Integer> numbers; int total, multiply, multiplyRound, cashback, commissionPct;
    }
    record Txn(Customer owner, JsonObject json) {}
    record Reply(int code, byte[] body, String type) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final LiveSocketServer live;
    private final String base;
    private final JsonObject data, settings;
    private final Map<String, JsonObject> days = new TreeMap<>();
    private final Map<String, List<JsonObject>> draws = new HashMap<>();
    private final List<Customer> customers = new ArrayList<>();
    private final Map<String, Customer> tokens = new HashMap<>();
    private final List<Bet> bets = new ArrayList<>();
    private final List<Txn> txns = new ArrayList<>();
    private final Map<String, Reply> photos = new HashMap<>();
    private final Map<String, Integer> totals = new HashMap<>();
    private volatile boolean offline;
    private volatile long delayMs;
    private volatile int winnerCount = -1;

    private BackendServer(int port, int livePort) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("stubs/data.json is not on the classpath");
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        }
        settings = data.getAsJsonObject("settings");
        LocalDate today = LocalDate.now();
        for (JsonElement e : data.getAsJsonArray("results_2d")) {
            JsonObject t = e.getAsJsonObject();
            String date = today.minusDays(t.get("days_ago").getAsInt()).toString();
            boolean close = t.has("close") && t.get("close").getAsBoolean();
            JsonObject d = o("date", date, "is_close_day", close, "is_current", false);
            for (String k : ROUNDS) d.add(k, close ? JsonNull.INSTANCE : result(date, k, s(t, k)));
            days.put(date, d);
        }
        for (String g : List.of("3d", "4d")) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("draws_" + g)) {
                JsonObject t = e.getAsJsonObject();
                String date = today.minusDays(t.get("days_ago").getAsInt()).toString(), n = s(t, "number");
                list.add(o("date", date, "id", list.size() + 1, "three_d", g.equals("3d") ? n : null, "four_d", g.equals("4d") ? n : null,
                        "updated_at", n == null ? null : date + " 15:00:00", "is_close_day", false, "is_current", false));
            }
            list.sort((a, b) -> s(b, "date").compareTo(s(a, "date")));
            list.get(0).addProperty("is_current", true);
            draws.put(g, list);
        }
        for (JsonElement e : data.getAsJsonArray("customers")) {
            JsonObject t = e.getAsJsonObject();
            Customer c = newCustomer(s(t, "phone"), s(t, "password"), s(t, "name"), t.get("balance").getAsInt());
            c.friend = s(t, "friend_code");
            c.profile = s(t, "profile");
        }
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        live = LiveSocketServer.launch(livePort);
    }

    public static BackendServer start(int port) throws Exception { return new BackendServer(port, 0); }

    public static BackendServer start(int port, int livePort) throws Exception { return new BackendServer(port, livePort); }

    public String baseUrl() { return base; }

    public int livePort() { return live.getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try { live.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    /** Sets today's result of a round ("am_09_30", "am", "pm_14_00", "pm", "tw", "3d", "4d"; null = live) and pushes home. */
    public synchronized void publishResult(String round, String number) {
        if (round.equals("3d") || round.equals("4d")) {
            JsonObject d = draws.get(round).get(0);
            d.addProperty(round.equals("3d") ? "three_d" : "four_d", number);
            d.addProperty("updated_at", number == null ? null : LocalDateTime.now().format(DT));
        } else setResult(LocalDate.now().toString(), round, number, number == null);
        live.broadcast("home", "App\\Events\\LiveHome", GSON.toJson(o("home", home())));
    }

    /** The operator settles a customer's latest pending cash-in/cash-out: "Approved" moves the balance, "Rejected" does not. */
    public synchronized void settleLatest(String phone, String status) {
        Txn t = txns.stream().filter(x -> x.owner() == byPhone(phone) && "Pending".equals(s(x.json(), "status"))).findFirst().orElseThrow();
        int amount = t.json().get("amount").getAsInt();
        if (status.equals("Approved")) t.owner().balance += s(t.json(), "type").equals("cash_in") ? amount : -amount;
        t.json().addProperty("status", status);
        t.json().addProperty("updated_at", LocalDateTime.now().format(DT));
    }

    /** Force-closes (or reopens) betting on a round ("am_09_30", "am", "pm_14_00", "pm", "tw", "3d", "4d"). */
    public void forceClose(String round, boolean closed) { setSetting(PREFIX.get(round) + "_force_close", closed); }

    /** Sets the result of a 2D or TW round on a date (yyyy-MM-dd; null and not live = not drawn) without pushing it. */
    public synchronized void setResult(String date, String round, String number, boolean live) {
        if (!ROUNDS.contains(round)) throw new IllegalArgumentException("unknown round " + round);
        JsonObject d = days.computeIfAbsent(date, k -> o("date", k, "is_close_day", false, "is_current", false));
        for (String k : ROUNDS) if (!d.has(k) || d.get(k).isJsonNull()) d.add(k, result(date, k, null));
        JsonObject r = result(date, round, number);
        r.addProperty("live", live);
        if (number != null && date.equals(LocalDate.now().toString())) r.addProperty("updated_at", LocalDateTime.now().format(DT));
        d.add(round, r);
    }

    /** Marks a day closed (no draws) or open. */
    public synchronized void setCloseDay(String date, boolean close) {
        days.computeIfAbsent(date, k -> o("date", k, "is_close_day", false, "is_current", false)).addProperty("is_close_day", close);
    }

    /** Changes a setting that GET /setting returns (e.g. version_code, force_update, apk_url). */
    public synchronized void setSetting(String key, Object value) { settings.add(key, GSON.toJsonTree(value)); }

    /** While offline the server drops every request unanswered, as a backend that is down. */
    public void setOffline(boolean offline) { this.offline = offline; }

    /** Every answer comes this many ms late, as over a slow network. */
    public void setDelay(long ms) { this.delayMs = ms; }

    /** Lists only the first [count] winners (-1: all), as when a new period's list is shorter. */
    public void setWinnerCount(int count) { this.winnerCount = count; }

    /** The push token last sent for the customer with this phone (login, register or /update-push-token). */
    public synchronized String pushTokenOf(String phone) {
        Customer c = byPhone(phone);
        return c == null ? null : c.pushToken;
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in backend: " + s.baseUrl() + "  live socket: ws://127.0.0.1:" + s.livePort() + "/app/<key>");
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        if (offline) { ex.close(); return; }
        if (delayMs > 0) try { Thread.sleep(delayMs); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        Reply r;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            synchronized (this) { r = route(ex, raw); }
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException | UnsupportedOperationException
                | ClassCastException | java.time.DateTimeException e) {
            r = err(422, "Invalid request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            r = err(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
        ex.getResponseBody().write(r.body());
        ex.close();
    }

    private Reply route(HttpExchange ex, byte[] raw) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (method.equals("GET") && path.startsWith("/static/")) return new Reply(200, png(path), "image/png");
        if (method.equals("GET") && path.startsWith("/photos/")) return photos.getOrDefault(path, err(404, "Not found"));
        if (!path.startsWith("/api/v2/")) return err(404, "Not found");
        String r = method + " " + path.substring(8);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject b = method.equals("POST") && !ct.startsWith("multipart/") ? body(raw) : new JsonObject();
        switch (r) {
            case "GET setting": return ok("data", settings);
            case "GET home": return ok(home());
            case "GET 2d-calendar": case "GET tw-calendar": return calendar2d(q.get("date"));
            case "GET 3d-calendar": case "GET 4d-calendar": return calendar3d(q.get("date"));
            case "GET winners": {
                List<JsonElement> all = data.getAsJsonArray("winners").asList();
                return page(ex, q, winnerCount < 0 ? all : all.subList(0, Math.min(winnerCount, all.size())));
            }
            case "GET payment-methods": return paymentMethods("true".equals(q.get("cash_in")), "true".equals(q.get("cash_out")));
            case "GET banners": return ok("data", settings.get("banners"));
            case "POST login": return login(b);
            case "POST register": return register(b);
            case "POST reset-password": return resetPassword(b);
            default: break;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Customer me = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (me == null) return err(401, "Unauthenticated.");
        switch (r) {
            case "GET profile": return ok("data", json(me));
            case "GET playable-rounds": return playableRounds(String.valueOf(q.get("type")).toUpperCase());
            case "GET play-logs": return page(ex, q, bets.stream().filter(x -> x.customer == me && x.game.equalsIgnoreCase(q.get("type")))
                    .map(this::betLog).toList());
            case "GET commissions": return page(ex, q, bets.stream().filter(x -> x.referrer == me).map(this::commission).toList());
            case "GET transactions": return transactions(ex, q, me);
            case "GET play-3d-setting": return playSettings("3d");
            case "GET play-4d-setting": return playSettings("4d");
            case "GET play-tw-setting": return playSettings("tw");
            case "POST 2d": return play(me, "2D", b);
            case "POST tw": return play(me, "TW", b);
            case "POST 3d": return play(me, "3D", b);
            case "POST 4d": return play(me, "4D", b);
            case "POST cash-in": return cash(me, b, true);
            case "POST cash-out": return cash(me, b, false);
            case "POST friend-code": return friendCode(me, b);
            case "POST update-password": return updatePassword(me, b);
            case "POST profile": return updateProfile(me, ct, raw);
            case "POST update-push-token": me.pushToken = s(b, "push_token"); return ok("status", 200, "message", "Push token saved.");
            default: break;
        }
        if (r.startsWith("GET play-2d-setting/") && KEYS.get("2D").contains(r.substring(20))) return playSettings(r.substring(20));
        if (r.startsWith("GET play-logs/")) {
            String no = r.substring(14);
            for (Bet x : bets) if (x.no.equals(no) && (x.customer == me || x.referrer == me)) return ok("data", betLog(x).get("numbers"));
        }
        return err(404, "Not found");
    }

    // ---- account

    private Reply login(JsonObject b) {
        Customer c = byPhone(s(b, "phone"));
        if (s(b, "phone") == null || s(b, "password") == null) return err(422, "Phone and password are required.");
        if (c == null || !c.password.equals(s(b, "password"))) return err(401, "Wrong phone number or password.");
        if (s(b, "push_token") != null) c.pushToken = s(b, "push_token");
        return ok("data", json(c), "message", "Login successful.", "token", token(c));
    }

    private Reply register(JsonObject b) {
        String phone = s(b, "phone"), password = s(b, "password"), name = s(b, "name"), friend = s(b, "friend_code");
        if (phone == null || !phone.matches("\\+?[0-9]{6,15}") || !validPassword(password) || name == null || name.isBlank())
            return err(422, "Invalid phone number, password or name.");
        if (byPhone(phone) != null) return err(400, "The phone number is already registered.");
        if (friend != null && !friend.isBlank() && byReferral(friend) == null) return err(422, "Invalid friend code.");
        Customer c = newCustomer(phone, password, name.trim(), data.get("new_customer_balance").getAsInt());
        c.friend = friend == null || friend.isBlank() ? "" : byReferral(friend).referral;
        c.pushToken = s(b, "push_token");
        return ok("data", json(c), "message", "Registered.", "token", token(c));
    }

    private Reply resetPassword(JsonObject b) {
        Customer c = byPhone(s(b, "phone"));
        if (c == null) return err(400, "Unknown phone number.");
        if (!validPassword(s(b, "password"))) return err(422, "The password must have at least 6 characters.");
        c.password = s(b, "password");
        return ok("message", "Password reset.");
    }

    private Reply updatePassword(Customer me, JsonObject b) {
        if (!me.password.equals(s(b, "current_password"))) return err(400, "The current password is wrong.");
        if (!validPassword(s(b, "new_password"))) return err(422, "The new password must have at least 6 characters.");
        me.password = s(b, "new_password");
        return ok("message", "Password changed.");
    }

    private Reply friendCode(Customer me, JsonObject b) {
        String code = s(b, "code");
        if (code == null || code.isBlank()) return err(422, "The code is required.");
        Customer owner = byReferral(code.trim());
        if (owner == null || owner == me) return err(400, "Invalid referral code.");
        me.friend = owner.referral;
        return ok("data", json(me), "message", "Friend code saved.");
    }

    private Reply updateProfile(Customer me, String contentType, byte[] raw) {
        Map<String, Object[]> parts = multipart(contentType, raw);
        if (parts.isEmpty()) return err(422, "Nothing to update.");
        String name = text(parts.get("name")), phone = text(parts.get("phone")), password = text(parts.get("password"));
        if (phone != null && !phone.equals(me.phone) && (byPhone(phone) != null || !phone.matches("\\+?[0-9]{6,15}")))
            return err(422, "Invalid phone number.");
        // The password confirms a phone change (the app's password dialog); it is not a new password.
        if (password != null && !me.password.equals(password)) return err(400, "Wrong password.");
        Object[] image = parts.get("image");
        if (image != null) {
            String file = image[0] == null ? "photo.jpg" : (String) image[0];
            String path = "/photos/" + me.id + "-" + (photos.size() + 1) + file.replaceAll("^.*?(\\.\\w+)?$", "$1");
            String type = URLConnection.guessContentTypeFromName(file);
            photos.put(path, new Reply(200, (byte[]) image[1], type == null ? "image/jpeg" : type));
            me.profile = base + path;
        }
        if (name != null && !name.isBlank()) me.name = name.trim();
        if (phone != null) me.phone = phone;
        return ok("data", json(me), "message", "Profile updated.");
    }

    // ---- results

    private JsonObject home() {
        String today = LocalDate.now().toString();
        JsonObject day = day2d(today);
        return o("2d", day, "tw", o("date", today, "am", day.get("tw"), "pm", null), "3d", draws.get("3d").get(0), "4d", draws.get("4d").get(0));
    }

    private JsonObject day2d(String date) {
        JsonObject d = days.containsKey(date) ? days.get(date).deepCopy() : o("date", date, "is_close_day", false, "is_current", false);
        for (String k : ROUNDS) if (!d.has(k)) d.add(k, result(date, k, null));
        d.addProperty("is_current", date.equals(LocalDate.now().toString()));
        return d;
    }

    private JsonObject result(String date, String round, String n) {
        boolean tw = round.equals("tw");
        return o("set", n == null ? null : "1,234.5" + n.charAt(0), "val", n == null ? null : "45,67" + n.charAt(1) + ".12",
                "internet", tw ? null : n, "modern", tw ? null : n, "two_d", tw ? null : n, "tw", tw ? n : null,
                "updated_at", n == null ? null : date + " " + st(PREFIX.get(round) + "_close_end_time") + ":00", "live", false);
    }

    private Reply calendar2d(String date) {
        String[] p = String.valueOf(date).split("-");
        if (p.length < 2) return err(422, "date must be Y-M-1");
        LocalDate first = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), 1);
        JsonArray list = new JsonArray();
        for (String d : days.keySet()) {
            if (!d.startsWith(first.toString().substring(0, 8))) continue;
            JsonObject day = day2d(d);
            list.add(o("date", d, "2d", day, "tw", o("date", d, "is_close_day", day.get("is_close_day"), "is_current", day.get("is_current"),
                    "am", day.get("tw"), "pm", null)));
        }
        return ok("name", first.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US) + " " + first.getYear(), "data", list);
    }

    private Reply calendar3d(String date) {
        String year = String.valueOf(date).split("-")[0];
        JsonArray list = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            String prefix = year + "-" + (m < 10 ? "0" : "") + m + "-";
            List<JsonObject> d3 = draws.get("3d").stream().filter(x -> s(x, "date").startsWith(prefix)).toList();
            List<JsonObject> d4 = draws.get("4d").stream().filter(x -> s(x, "date").startsWith(prefix)).toList();
            if (!d3.isEmpty() || !d4.isEmpty()) list.add(o("month", m, "3d", d3, "4d", d4));
        }
        return ok("name", year, "data", list);
    }

    // ---- playing

    /** The draw a bet on this round goes to now: today's until its close time or result, then tomorrow's (3D/4D: the current draw). */
    private String drawDate(String key) {
        if (!bool(settings, "open_" + PREFIX.get(key)) || bool(settings, PREFIX.get(key) + "_force_close")) return null;
        boolean draw = key.equals("3d") || key.equals("4d");
        LocalDate d = draw ? LocalDate.parse(s(draws.get(key).get(0), "date")) : LocalDate.now();
        if (LocalDateTime.now().isBefore(d.atTime(LocalTime.parse(closeStart(key)))) && numberOf(key, d.toString()) == null) return d.toString();
        return draw ? null : d.plusDays(1).toString();
    }

    private String closeStart(String key) { return st(PREFIX.get(key) + "_close_start_time"); }

    private static String game(String key) { return KEYS.entrySet().stream().filter(e -> e.getValue().contains(key)).findFirst().get().getKey(); }

    private Reply playableRounds(String type) {
        JsonArray list = new JsonArray();
        for (String key : KEYS.getOrDefault(type, List.of())) {
            String d = drawDate(key), day = d == null ? LocalDate.now().toString() : d;
            list.add(o("date", day, "name", s(data.getAsJsonObject("round_names"), key), "key", key,
                    "close_start", day + " " + closeStart(key), "close_end", day + " " + st(PREFIX.get(key) + "_close_end_time"), "playable", d != null));
        }
        return ok("data", list);
    }

    private Reply playSettings(String key) {
        String draw = drawDate(key), game = game(key);
        if (draw == null) return ok("status", 406, "message", "Closed!", "block_numbers", new JsonArray(), "info", new JsonArray(), "date", "", "numbers", null);
        JsonObject ps = data.getAsJsonObject("play_settings").getAsJsonObject(game);
        JsonArray info = new JsonArray();
        int width = game.equals("3D") ? 3 : game.equals("4D") ? 4 : 2;
        for (int i = 0; i < Math.pow(10, width); i++) info.add(numberInfo(ps, key, draw, String.format("%0" + width + "d", i)));
        return ok("block_numbers", List.of(o("date", draw, "numbers", ps.get("block_numbers"))), "info", info,
                "date", draw + " " + closeStart(key) + ":00", "status", 200, "message", null, "numbers", null);
    }

    private JsonObject numberInfo(JsonObject ps, String key, String draw, String n) {
        JsonObject limits = ps.getAsJsonObject("limits");
        return o("current_amount", totals.getOrDefault(key + "|" + draw + "|" + n, 0),
                "max_amount", limits.has(n) ? limits.get(n).getAsInt() : ps.get("max_amount").getAsInt(), "number", n);
    }

    private Reply play(Customer me, String game, JsonObject b) {
        String key = game.equals("2D") ? s(b, "type") : game.toLowerCase();
        if (key == null || !KEYS.get(game).contains(key) || !b.has("numbers") || !b.get("numbers").isJsonArray()) return err(422, "Invalid play request.");
        String draw = drawDate(key), date = s(b, "date");
        if (draw == null || date == null || !date.startsWith(draw)) return err(406, "Closed!");
        JsonObject ps = data.getAsJsonObject("play_settings").getAsJsonObject(game);
        int width = game.equals("3D") ? 3 : game.equals("4D") ? 4 : 2, total = 0;
        int min = int0(settings, GAME_PREFIX.get(game) + "_min_amount"), max = int0(settings, GAME_PREFIX.get(game) + "_max_amount");
        Map<String, Integer> numbers = new LinkedHashMap<>();
        for (JsonElement e : b.getAsJsonArray("numbers")) {
            String n = s(e.getAsJsonObject(), "number");
            int amount = int0(e.getAsJsonObject(), "amount");
            if (n == null || !n.matches("[0-9]{" + width + "}") || amount <= 0) return err(422, "Invalid number or amount.");
            if (amount < min || (max > 0 && amount > max)) return ok("status", 400, "message", "Each amount must be between " + min + " and " + max + ".", "numbers", null);
            numbers.merge(n, amount, Integer::sum);
            total += amount;
        }
        if (numbers.isEmpty()) return err(422, "No numbers.");
        List<JsonObject> rejected = new ArrayList<>();
        for (Map.Entry<String, Integer> e : numbers.entrySet()) {
            JsonObject info = numberInfo(ps, key, draw, e.getKey());
            boolean blocked = ps.getAsJsonArray("block_numbers").asList().stream().anyMatch(x -> x.getAsString().equals(e.getKey()));
            if (blocked) info.addProperty("current_amount", info.get("max_amount").getAsInt());
            if (blocked || info.get("current_amount").getAsInt() + e.getValue() > info.get("max_amount").getAsInt()) rejected.add(info);
        }
        if (!rejected.isEmpty()) return ok("status", 400, "message", "These numbers are blocked or over their limit:", "numbers", rejected);
        if (total > me.balance) return err(402, "Insufficient balance.");
        me.balance -= total;
        for (Map.Entry<String, Integer> e : numbers.entrySet()) totals.merge(key + "|" + draw + "|" + e.getKey(), e.getValue(), Integer::sum);
        Bet bet = new Bet();
        bet.no = game + String.format("%06d", bets.size() + 1);
        bet.game = game; bet.key = key; bet.drawDate = draw; bet.date = draw + " " + closeStart(key) + ":00";
        bet.createdAt = LocalDateTime.now().format(DT); bet.customer = me; bet.numbers = numbers; bet.total = total;
        bet.multiply = int0(settings, MULTIPLY.get(key));
        bet.multiplyRound = int0(settings, PREFIX.get(key) + "_multiply_round");
        bet.cashback = int0(settings, PREFIX.get(key) + "_cashback_percentage");
        bet.referrer = me.friend == null || me.friend.isEmpty() ? null : byReferral(me.friend);
        bet.commissionPct = bet.referrer == null ? 0 : int0(settings, "commission");
        bets.add(0, bet);
        return ok("status", 200, "message", "Your bet " + bet.no + " is placed.", "numbers", null);
    }

    /** The drawn number of a round on a date, "" while it is live, null before. */
    private String numberOf(String key, String date) {
        if (key.equals("3d") || key.equals("4d")) {
            for (JsonObject d : draws.get(key)) if (s(d, "date").equals(date)) return s(d, key.equals("3d") ? "three_d" : "four_d");
            return null;
        }
        JsonElement r = days.containsKey(date) ? days.get(date).get(key) : null;
        return r == null || !r.isJsonObject() ? null : bool(r.getAsJsonObject(), "live") ? "" : s(r.getAsJsonObject(), key.equals("tw") ? "tw" : "two_d");
    }

    private JsonObject betLog(Bet b) {
        String result = numberOf(b.key, b.drawDate);
        if ("".equals(result)) result = null;
        JsonArray numbers = new JsonArray();
        long reward = 0;
        for (Map.Entry<String, Integer> e : b.numbers.entrySet()) {
            String n = e.getKey(), type = null;
            long r = 0;
            if (result != null && n.equals(result)) { r = (long) e.getValue() * b.multiply; type = "S"; }
            else if (result != null && b.multiplyRound > 0 && sorted(n).equals(sorted(result))) { r = (long) e.getValue() * b.multiplyRound; type = "R"; }
            reward += r;
            numbers.add(o("amount", e.getValue(), "date", b.date, "number", n, "reward_amount", result == null ? null : r, "multiply", b.multiply,
                    "multiply_round", b.multiplyRound, "reward_type", type, "commission_amount", (long) e.getValue() * b.commissionPct / 100,
                    "commission_percentage", b.commissionPct));
        }
        return o("transaction_no", b.no, "qty", b.numbers.size(), "amount", b.total, "reward_amount", result == null ? null : reward,
                "type", b.game, "round", b.key, "multiply", b.multiply, "multiply_round", b.multiplyRound, "date", b.date,
                "cashback_amount", (long) b.total * b.cashback / 100, "commission_amount", String.valueOf((long) b.total * b.commissionPct / 100),
                "commission_customer", b.customer.name, "created_at", b.createdAt, "numbers", numbers);
    }

    private JsonObject commission(Bet b) {
        return o("id", bets.size() - bets.indexOf(b), "date", b.date, "amount", b.total,
                "commission_amount", (long) b.total * b.commissionPct / 100, "commission_percentage", b.commissionPct, "bet_log", betLog(b));
    }

    // ---- wallet

    private Reply paymentMethods(boolean cashIn, boolean cashOut) {
        JsonArray out = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("payment_methods")) {
            List<JsonElement> methods = g.getAsJsonObject().getAsJsonArray("data").asList().stream()
                    .filter(m -> (!cashIn || bool(m.getAsJsonObject(), "cash_in")) && (!cashOut || bool(m.getAsJsonObject(), "cash_out"))).toList();
            if (!methods.isEmpty()) out.add(o("type", g.getAsJsonObject().get("type"), "data", methods));
        }
        return ok("data", out);
    }

    private Reply cash(Customer me, JsonObject b, boolean in) {
        int amount = Integer.parseInt(String.valueOf(s(b, "amount")).trim());
        JsonObject method = null;
        for (JsonElement g : data.getAsJsonArray("payment_methods"))
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("data"))
                if (String.valueOf(m.getAsJsonObject().get("id")).equals(s(b, "payment_method_id"))) method = m.getAsJsonObject();
        if (method == null || !bool(method, in ? "cash_in" : "cash_out") || s(b, "account_no") == null || s(b, "account_name") == null)
            return err(422, "Invalid payment method or account.");
        if (amount < Integer.parseInt(s(method, "min_amount")) || amount > Integer.parseInt(s(method, "max_amount")))
            return err(422, "The amount must be between " + s(method, "min_amount") + " and " + s(method, "max_amount") + ".");
        if ((!in || s(b, "password") != null) && !me.password.equals(s(b, "password"))) return err(400, "Wrong password.");
        if (!in && amount > me.balance) return err(402, "Insufficient balance.");
        String now = LocalDateTime.now().format(DT);
        txns.add(0, new Txn(me, o("id", txns.size() + 1, "type", in ? "cash_in" : "cash_out", "account_no", s(b, "account_no"),
                "account_name", s(b, "account_name"), "time", s(b, "time"), "ref", s(b, "ref"), "bank", s(method, "name"), "amount", amount,
                "date", now, "status", "Pending", "created_at", now, "updated_at", now, "remark", null)));
        // A request waits for the operator (Pending); the balance changes only when it is processed.
        return ok("status", 200, "message", (in ? "Cash-in" : "Cash-out") + " request of " + amount + " received. It is pending.", "numbers", null);
    }

    private Reply transactions(HttpExchange ex, Map<String, String> q, Customer me) {
        String type = String.valueOf(q.get("type")).toLowerCase().replaceAll("[^a-z]", "");
        return page(ex, q, txns.stream().filter(t -> t.owner() == me && (!type.matches("cashin|cashout")
                || s(t.json(), "type").replace("_", "").equals(type))).map(Txn::json).toList());
    }

    // ---- helpers

    private Reply page(HttpExchange ex, Map<String, String> q, List<? extends JsonElement> all) {
        int p = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))), last = Math.max(1, (all.size() + PAGE - 1) / PAGE);
        StringBuilder rest = new StringBuilder();
        q.forEach((k, v) -> { if (!k.equals("page")) rest.append(enc(k)).append('=').append(enc(v)).append('&'); });
        String link = base + ex.getRequestURI().getPath() + "?" + rest + "page=";
        return ok("data", all.subList(Math.min((p - 1) * PAGE, all.size()), Math.min(p * PAGE, all.size())),
                "links", o("first", link + 1, "last", link + last, "prev", p > 1 ? link + (p - 1) : null, "next", p < last ? link + (p + 1) : null));
    }

    private Customer newCustomer(String phone, String password, String name, int balance) {
        Customer c = new Customer();
        c.id = customers.size() + 1; c.phone = phone; c.password = password; c.name = name; c.balance = balance;
        c.referral = "REF" + (1000 + c.id);
        customers.add(c);
        return c;
    }

    private String token(Customer c) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, c);
        return t;
    }

    private Customer byPhone(String phone) { return customers.stream().filter(c -> c.phone.equals(phone)).findFirst().orElse(null); }

    private Customer byReferral(String code) { return customers.stream().filter(c -> c.referral.equalsIgnoreCase(code)).findFirst().orElse(null); }

    private static boolean validPassword(String p) { return p != null && p.length() >= 6; }

    private static JsonObject json(Customer c) {
        return o("balance", c.balance, "friend_code", c.friend, "id", c.id, "phone", c.phone, "referral_code", c.referral, "name", c.name, "profile", c.profile);
    }

    private String st(String k) { return s(settings, k); }

    private static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    private static int int0(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; }

    private static boolean bool(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean(); }

    private static String sorted(String s) { char[] c = s.toCharArray(); Arrays.sort(c); return new String(c); }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Reply ok(JsonObject body) { return new Reply(200, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json"); }

    private static Reply ok(Object... kv) { return ok(o(kv)); }

    private static Reply err(int code, String message) {
        return new Reply(code, GSON.toJson(o("status", code, "message", message)).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static JsonObject body(byte[] raw) {
        if (raw.length == 0) return new JsonObject();
        JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        if (!e.isJsonObject()) throw new IllegalStateException("JSON object expected");
        return e.getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** name -> {filename or null, bytes} */
    private static Map<String, Object[]> multipart(String contentType, byte[] raw) {
        Map<String, Object[]> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!bm.find()) return parts;
        String s = new String(raw, StandardCharsets.ISO_8859_1), delim = "--" + bm.group(1);
        int i = s.indexOf(delim);
        while (i >= 0 && !s.startsWith("--", i + delim.length())) {
            int head = s.indexOf("\r\n\r\n", i), next = head < 0 ? -1 : s.indexOf("\r\n" + delim, head + 4);
            if (next < 0) break;
            String h = s.substring(i + delim.length(), head);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(h), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
            if (name.find()) parts.put(name.group(1), new Object[]{file.find() ? file.group(1) : null, Arrays.copyOfRange(raw, head + 4, next)});
            i = next + 2;
        }
        return parts;
    }

    private static String text(Object[] part) { return part == null ? null : new String((byte[]) part[1], StandardCharsets.UTF_8); }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
