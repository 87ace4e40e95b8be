/*
 * Stand-in for the app's three outside servers: the loyalty connector, the sign-on (SSO) server and
 * the web shop, which cannot be had here. One in-process HTTP server on a loopback port answers the
 * endpoints that the app calls, from state kept in memory and
 * seeded from seed.json beside this file. The app reaches it through its host setting
 * (app.attrs.ServerConfig, system property "loyalty.server"):
 *
 *     System.setProperty("loyalty.server", LoyaltyStubServer.start());
 *
 * The payment page always answers unpaid; nothing here marks an order paid.
 */
package com.lanritro.loyalty.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wealdtech.hawk.Hawk;
import com.wealdtech.hawk.HawkCredentials;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Runs one in-process HTTP server on a loopback port and answers the app's calls from maps seeded
 * with deep copies of seed.json, so nothing a request changes reaches the seed itself. Each
 * request goes through exchange: the URI, query, body and cookies are parsed into a Req, and route
 * runs while holding the instance lock, so handlers touch the shared maps one request at a time.
 * Route tries method-and-regex pairs in order and passes anything unmatched to ShopPages.route;
 * handlers report errors by throwing Fail, whose status and JSON body become the response. Tokens
 * are HS256 JWTs signed with a key drawn at random for each instance, so a token from an earlier
 * start fails after start runs again, since start first stops any running server. The static
 * activationCode and passwordResetCode read from the running instance, so they need start to have
 * been called first.
 */
public final class LoyaltyStubServer {

    private static final String SEED = "com/lanritro/loyalty/stubserver/seed.json";
    static LoyaltyStubServer running;

    private final HttpServer http;
    private final String baseUrl;
    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];

    final Map<String, JsonObject> customers = new LinkedHashMap<>();
    final Map<String, JsonObject> campaigns = new LinkedHashMap<>();
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();
    private final Map<String, JsonObject> households = new LinkedHashMap<>();
    private final Map<String, JsonObject> inviteCodes = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> coupons = new ArrayList<>();
    private final List<JsonObject> inbox = new ArrayList<>();
    private final List<JsonObject> activities = new ArrayList<>();
    private final Map<String, Integer> earnings = new HashMap<>();
    private final Map<String, Set<String>> scans = new HashMap<>();
    private final Map<String, List<Long>> joinTimes = new HashMap<>();
    private final Map<String, List<Long>> inviteTimes = new HashMap<>();
    private final Map<String, Map<String, Integer>> carts = new HashMap<>();
    private final Map<String, Set<String>> wishlists = new HashMap<>();
    private final Map<String, String> shopSessions = new HashMap<>();
    private int nextId = 5000;

    // ---- starting and stopping ------------------------------------------------------------

    /** Starts a fresh server on a free loopback port and returns its base URL, e.g. "http://127.0.0.1:41234". */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        stop();
        try {
            running = new LoyaltyStubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The README's start command: runs the server on the given port (default 8080) until killed. */
    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + url + " (run the app with -Dloyalty.server=" + url + ")");
    }

    /** The code last sent to this username (email or phone) for activation, or null. */
    public static String activationCode(String username) {
        return running.codeOf(username, "activationCode");
    }

    /** The code last sent to this username (email or phone) for a password reset, or null. */
    public static String passwordResetCode(String username) {
        return running.codeOf(username, "resetCode");
    }

    private LoyaltyStubServer(int port) throws IOException {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        random.nextBytes(jwtKey);
        load();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** From the class path when stubs/ is a resource root, else from the source folder. */
    private static String readSeed() throws IOException {
        try (InputStream in = LoyaltyStubServer.class.getClassLoader().getResourceAsStream(SEED)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(Paths.get("stubs", SEED)), StandardCharsets.UTF_8);
    }

    private void load() {
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            customers.put(str(c, "customerId"), c);
        }
        for (JsonElement e : seed.getAsJsonArray("campaigns")) {
            campaigns.put(str(e.getAsJsonObject(), "campaignId"), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            stores.put(str(e.getAsJsonObject(), "storeId"), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("households")) {
            households.put(str(e.getAsJsonObject(), "householdId"), e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("couponId", nextId++);
            c.addProperty("used", false);
            coupons.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("inbox")) {
            inbox.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            activities.add(e.getAsJsonObject().deepCopy());
        }
    }

    // ---- HTTP plumbing ----------------------------------------------------------------------

    static final class Req {
        String method;
        String path;
        String host;
        Map<String, String> query = new HashMap<>();
        Map<String, String> cookies = new HashMap<>();
        HttpExchange ex;
        String body;
        String[] groups;
        JsonObject json;

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            if (json == null) {
                JsonElement e = body.trim().isEmpty() ? null : JsonParser.parseString(body);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        String q(String name) {
            return query.get(name);
        }
    }

    static final class Resp {
        int status;
        String type;
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Thrown by a handler to answer with an error status. */
    private static final class Fail extends RuntimeException {
        final Resp resp;

        Fail(int status, JsonElement body) {
            super(null, null, false, false);
            resp = new Resp(status, "application/json", body.toString());
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Resp out;
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.host = ex.getRequestHeaders().getFirst("Host");
            r.query = parseForm(ex.getRequestURI().getRawQuery());
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String part : cookie.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2) {
                        r.cookies.put(kv[0], kv[1]);
                    }
                }
            }
            synchronized (this) {
                out = route(r);
            }
        } catch (Fail f) {
            out = f.resp;
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new Resp(500, "application/json", result(String.valueOf(e)).toString());
        }
        ex.getResponseHeaders().set("Content-Type", out.type + "; charset=utf-8");
        for (Map.Entry<String, String> h : out.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    /** Matches method and path pattern, keeping the pattern's groups in r.groups. */
    private static boolean is(Req r, String method, String pattern) {
        if (!r.method.equals(method)) {
            return false;
        }
        Matcher m = Pattern.compile(pattern).matcher(r.path);
        if (!m.matches()) {
            return false;
        }
        r.groups = new String[m.groupCount() + 1];
        for (int i = 0; i <= m.groupCount(); i++) {
            r.groups[i] = m.group(i);
        }
        return true;
    }

    private static Resp ok(JsonElement body) {
        return new Resp(200, "application/json", body.toString());
    }

    private static Resp ok() {
        return ok(new JsonObject());
    }

    private static JsonObject result(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("result", text);
        return o;
    }

    private static Fail bad(String text) {
        return new Fail(400, result(text));
    }

    private static Fail formError(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("formError", text);
        return new Fail(400, o);
    }

    // ---- routes ---------------------------------------------------------------------------

    private Resp route(Req r) {
        // sign-on and sessions
        if (is(r, "POST", "/api/customer/v2/token")) return login(r);
        if (is(r, "POST", "/api/customer/v2/token/refresh")) return refresh(r);
        if (is(r, "POST", "/api/customer/self_register")) return register(r.json().getAsJsonObject("customer"), null);
        if (is(r, "POST", "/api/customer/activate/([^/]+)")) return activate(r);
        if (is(r, "POST", "/api/customer/activation/resend")) return resendActivation(r);
        if (is(r, "POST", "/api/customer/contact/check")) return checkContact(r);
        if (is(r, "POST", "/api/customer/promotion-code/verification")) return verifyPromotionCode(r);
        if (is(r, "POST", "/api/password/change")) return changePassword(r);
        if (is(r, "POST", "/api/password/forget")) return forgetPassword(r);
        if (is(r, "POST", "/api/password/verify/([^/]+)")) return verifyResetCode(r);
        if (is(r, "POST", "/api/password/reset/([^/]+)")) return resetPassword(r);
        if (is(r, "POST", "/api/password/set")) return setPassword(r);
        if (is(r, "POST", "/api/customer/facebook/(bind|unbind|login|register)")) return facebook(r);
        // customer
        if (is(r, "GET", "/api/customer/profile")) return ok(info(me(r), lang(r)));
        if (is(r, "PUT", "/api/customer/profile")) return editProfile(r);
        if (is(r, "GET", "/api/customer/status")) return ok(status(me(r), lang(r)));
        if (is(r, "DELETE", "/api/customer")) return deleteAccount(r);
        if (is(r, "GET", "/api/customer/levels")) return ok(levels());
        if (is(r, "GET", "/api/customer/activities")) return listActivities(r);
        if (is(r, "GET", "/api/customer/inbox/messages")) return inboxMessages(r);
        if (is(r, "GET", "/api/customer/inbox/unread-count")) return unreadCount(r);
        if (is(r, "POST", "/api/customer/inbox/status")) return inboxStatus(r);
        if (is(r, "POST", "/api/customer/push-token")) return pushToken(r, true);
        if (is(r, "POST", "/api/customer/push-token/remove")) return pushToken(r, false);
        // campaigns and redemption
        if (is(r, "GET", "/api/customer/campaign/categories")) return campaignCategories();
        if (is(r, "GET", "/api/customer/campaign/available")) return availableCampaigns(r);
        if (is(r, "POST", "/api/customer/campaign/buy")) return buy(r);
        if (is(r, "GET", "/api/customer/campaign/([^/]+)/stores")) return campaignStores(r);
        if (is(r, "GET", "/api/customer/campaign/([^/]+)")) return ok(campaignOut(campaign(r.groups[1]), caller(r)));
        if (is(r, "GET", "/api/campaign/([^/]+)/(photo/[^/]+|treasure_hunt_image)")) return image(r.groups[1] + r.groups[2]);
        // earning
        if (is(r, "POST", "/api/earningRule/(custom_event|geolocation|qrcode)/customer/([^/]+)")) return earn(r);
        if (is(r, "GET", "/api/earningRule/treasureHunt/campaign/([^/]+)/customer/([^/]+)/scanRecords")) return huntRecords(r);
        if (is(r, "POST", "/api/earningRule/treasureHunt/campaign/([^/]+)/customer/([^/]+)/scanRecords")) return huntScan(r);
        // e-shop coupons and cart
        if (is(r, "GET", "/api/customer/eshop/categories")) return shopCategories(r);
        if (is(r, "GET", "/api/customer/eshop/coupons/(v2|v3)")) return listCoupons(r);
        if (is(r, "POST", "/api/customer/eshop/coupons/validate")) return validateCoupon(r);
        if (is(r, "POST", "/api/customer/eshop/coupons/use")) return useCoupon(r);
        if (is(r, "GET", "/api/customer/eshop/cart")) return ok(cart(me(r)));
        // household
        if (is(r, "GET", "/api/household/member/profile")) return ok(profileSet(me(r)));
        if (is(r, "POST", "/api/household/members")) return householdMembers(r);
        if (is(r, "POST", "/api/household/verify")) return verifyHousehold(r);
        if (is(r, "POST", "/api/household")) return createHousehold(r);
        if (is(r, "POST", "/api/household/join")) return joinHousehold(r);
        if (is(r, "POST", "/api/household/relink")) return relinkHousehold(r);
        if (is(r, "POST", "/api/household/member/household/leave")) return leaveHousehold(r);
        if (is(r, "POST", "/api/household/member/points/transfer")) return transferPoints(r);
        if (is(r, "PUT", "/api/household/member/([^/]+)/relationship")) return updateRelationship(r);
        if (is(r, "GET", "/api/household/verify-join-limit")) return joinLimit(r);
        if (is(r, "GET", "/api/household/([^/]+)/verify-invite-limit")) return inviteLimit(r);
        if (is(r, "POST", "/api/household/([^/]+)/invite-code")) return createInviteCode(r);
        if (is(r, "PUT", "/api/household/([^/]+)")) return updateHousehold(r);
        if (is(r, "DELETE", "/api/household/([^/]+)")) return deleteHousehold(r);
        // config
        if (is(r, "GET", "/api/config/app-version")) return ok(seed.get("appVersion"));
        if (is(r, "GET", "/api/payment_blacklist")) return paymentBlacklist();
        // web shop and payment pages
        return ShopPages.route(this, r);
    }

    // ---- tokens, Hawk and the calling customer --------------------------------------------

    private String issueToken(JsonObject c) {
        long now = Instant.now().getEpochSecond();
        JsonObject payload = new JsonObject();
        payload.addProperty("customerId", str(c, "customerId"));
        payload.addProperty("username", username(c));
        payload.addProperty("iat", now);
        payload.addProperty("exp", now + seed.get("tokenLifetimeSeconds").getAsLong());
        String unsigned = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + b64(payload.toString());
        return unsigned + "." + sign(unsigned);
    }

    /** The token's payload if this server signed it (and, unless allowExpired, it is still valid). */
    private JsonObject readToken(String token, boolean allowExpired) {
        if (token == null) {
            return null;
        }
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(sign(parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8),
                parts[2].getBytes(StandardCharsets.UTF_8))) {
            return null;
        }
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!allowExpired && payload.get("exp").getAsLong() < Instant.now().getEpochSecond()) {
            return null;
        }
        return payload;
    }

    private static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The customer of a valid token, if active and not deleted; else null. */
    JsonObject customerOfToken(String token) {
        JsonObject payload = readToken(token, false);
        JsonObject c = payload == null ? null : customers.get(payload.get("customerId").getAsString());
        return c != null && bool(c, "active") && !bool(c, "deleted") ? c : null;
    }

    /**
     * The calling customer, from a "JWT <token>" Authorization, else (Hawk-signed calls) the Token
     * header; 401 if none. Authorization comes first: a retry after a token refresh replaces it
     * but still carries the old Token header.
     */
    private JsonObject me(Req r) {
        JsonObject c = caller(r);
        if (c == null) {
            throw new Fail(401, result("Invalid JWT Token"));
        }
        return c;
    }

    /** The calling customer, or null for a guest (the campaign lists answer both). */
    private JsonObject caller(Req r) {
        String auth = r.header("Authorization");
        return customerOfToken(auth != null && auth.startsWith("JWT ") ? auth.substring(4) : r.header("Token"));
    }

    /** Checks the Hawk header the app signs for the earning-rule POSTs: 401 unless its MAC verifies. */
    private void checkHawk(Req r) {
        String auth = r.header("Authorization");
        Map<String, String> fields = new HashMap<>();
        if (auth != null && auth.startsWith("Hawk ")) {
            Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(auth);
            while (m.find()) {
                fields.put(m.group(1), m.group(2));
            }
        }
        JsonObject hawk = seed.getAsJsonObject("hawk");
        boolean valid = false;
        if (str(hawk, "id").equals(fields.get("id")) && fields.containsKey("ts") && fields.containsKey("mac")) {
            try {
                HawkCredentials credentials = new HawkCredentials.Builder()
                        .keyId(str(hawk, "id"))
                        .key(str(hawk, "secret"))
                        .algorithm(HawkCredentials.Algorithm.SHA256)
                        .build();
                URI host = new URI("http://" + r.host);
                URI uri = new URI("http", null, host.getHost(), host.getPort(), r.path, null, null);
                String mac = Hawk.calculateMAC(credentials, Hawk.AuthType.HEADER, Long.valueOf(fields.get("ts")), uri,
                        fields.get("nonce"), "POST", null, null, null, null);
                valid = mac.equals(fields.get("mac"));
            } catch (Exception e) {
                valid = false;
            }
        }
        if (!valid) {
            throw new Fail(401, result("Invalid Hawk authorization"));
        }
    }

    private static String lang(Req r) {
        String l = r.q("_locale") != null ? r.q("_locale") : r.q("lang") != null ? r.q("lang") : r.header("Language-Code");
        return l != null && l.toLowerCase().startsWith("zh") ? "zh_HK" : "en";
    }

    // ---- sign-on ----------------------------------------------------------------------------

    private static String username(JsonObject c) {
        return str(c, "email").isEmpty() ? str(c, "phone") : str(c, "email");
    }

    private JsonObject findByUsername(String username) {
        if (username == null || username.isEmpty()) {
            return null;
        }
        for (JsonObject c : customers.values()) {
            if (username.equalsIgnoreCase(str(c, "email")) || username.equals(str(c, "phone"))) {
                return c;
            }
        }
        return null;
    }

    private String codeOf(String username, String key) {
        synchronized (this) {
            JsonObject c = findByUsername(username);
            return c == null || !c.has(key) ? null : str(c, key);
        }
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static JsonObject token(String jwt) {
        JsonObject o = new JsonObject();
        o.addProperty("token", jwt);
        return o;
    }

    private Resp login(Req r) {
        JsonObject c = findByUsername(str(r.json(), "username"));
        if (c != null && bool(c, "deleted")) {
            throw bad("User account has been deleted");
        }
        if (c != null && str(c, "password").isEmpty() && c.has("facebookToken")) {
            throw bad(bool(c, "active") ? "User account already linked with Facebook" : "User account already linked with Facebook but inactive");
        }
        if (c == null || !str(c, "password").equals(str(r.json(), "password"))) {
            throw new Fail(401, result("Invalid credentials."));
        }
        if (!bool(c, "active")) {
            throw bad("User account is disabled");
        }
        return ok(token(issueToken(c)));
    }

    /** A token this server signed, even if expired, is exchanged for a new one while its customer may log in. */
    private Resp refresh(Req r) {
        JsonObject payload = readToken(str(r.json(), "token"), true);
        JsonObject c = payload == null ? null : customers.get(payload.get("customerId").getAsString());
        if (c == null || !bool(c, "active") || bool(c, "deleted")) {
            throw new Fail(401, result("Invalid JWT Token"));
        }
        return ok(token(issueToken(c)));
    }

    /** Self-registration (and Facebook registration): a new inactive customer with an activation code. */
    private Resp register(JsonObject in, String facebookToken) {
        if (in == null) {
            throw bad("customer is required");
        }
        String email = str(in, "email");
        String phone = str(in, "phone");
        if (!email.isEmpty() && findByUsername(email) != null) {
            throw bad("customer with this email duplicated");
        }
        if (!phone.isEmpty() && findByUsername(phone) != null) {
            throw bad("customer with this mobile duplicated");
        }
        if (email.isEmpty() && phone.isEmpty()) {
            throw bad("email or phone is required");
        }
        JsonObject c = new JsonObject();
        c.addProperty("customerId", "cust-" + nextId++);
        for (String k : new String[]{"email", "phone", "firstName", "lastName", "gender", "birthDate", "channel"}) {
            if (in.has(k) && !in.get(k).isJsonNull()) {
                c.add(k, in.get(k));
            }
        }
        c.addProperty("password", str(in, "plainPassword"));
        for (String k : new String[]{"agreement1", "agreement2", "agreement3"}) {
            c.addProperty(k, bool(in, k));
        }
        c.add("labels", new JsonArray());
        c.addProperty("active", false);
        c.addProperty("activationCode", newCode());
        if (facebookToken != null) {
            c.addProperty("facebookToken", facebookToken);
        }
        customers.put(str(c, "customerId"), c);
        return ok();
    }

    private Resp activate(Req r) {
        JsonObject c = findByUsername(str(r.json(), "username"));
        if (c == null || !r.groups[1].equals(str(c, "activationCode"))) {
            throw bad("Invalid activation code");
        }
        c.addProperty("active", true);
        c.remove("activationCode");
        addActivity(c, "Account activated", "", "Welcome");
        return ok();
    }

    private Resp resendActivation(Req r) {
        JsonObject c = findByUsername(str(r.json(), "username"));
        if (c != null && !bool(c, "active") && !bool(c, "deleted")) {
            c.addProperty("activationCode", newCode());
        }
        return ok();
    }

    private Resp checkContact(Req r) {
        JsonObject c = findByUsername(str(r.json(), "contact"));
        if (c == null) {
            return ok();
        }
        if (bool(c, "deleted")) {
            throw bad("User account has been deleted");
        }
        throw bad(bool(c, "active") ? "mobile duplicated with an active account." : "mobile duplicated with an inactive account.");
    }

    private Resp verifyPromotionCode(Req r) {
        String code = str(r.json(), "promotion_code");
        for (JsonElement e : seed.getAsJsonArray("promotionCodes")) {
            if (e.getAsString().equalsIgnoreCase(code)) {
                return ok();
            }
        }
        throw bad("Invalid promotion code");
    }

    private Resp changePassword(Req r) {
        JsonObject c = me(r);
        if (!str(c, "password").equals(str(r.json(), "old_password"))) {
            throw bad("old password is incorrect");
        }
        c.addProperty("password", str(r.json(), "new_password"));
        return ok(token(issueToken(c)));
    }

    private Resp forgetPassword(Req r) {
        JsonObject c = findByUsername(str(r.json(), "username"));
        if (c == null) {
            throw bad("User not found");
        }
        if (bool(c, "deleted")) {
            throw bad("User account has been deleted");
        }
        c.addProperty("resetCode", newCode());
        return ok();
    }

    private Resp verifyResetCode(Req r) {
        JsonObject c = findByUsername(str(r.json(), "username"));
        if (c == null || !r.groups[1].equals(str(c, "resetCode"))) {
            throw bad("Invalid code");
        }
        return ok();
    }

    private Resp resetPassword(Req r) {
        JsonObject c = findByUsername(str(r.json(), "username"));
        if (c == null || !r.groups[1].equals(str(c, "resetCode"))) {
            throw bad("Invalid code");
        }
        String password = str(r.json(), "new_password");
        if (password.equals(str(c, "password"))) {
            throw bad("new password is same as old password");
        }
        c.addProperty("password", password);
        c.remove("resetCode");
        return ok();
    }

    private Resp setPassword(Req r) {
        me(r).addProperty("password", str(r.json(), "new_password"));
        return ok();
    }

    /** Facebook access tokens come only from the app's Facebook stand-in, which never yields one on its own. */
    private Resp facebook(Req r) {
        String accessToken = str(r.json(), "access_token");
        switch (r.groups[1]) {
            case "bind":
                me(r).addProperty("facebookToken", accessToken);
                return ok();
            case "unbind":
                me(r).remove("facebookToken");
                return ok();
            case "register":
                return register(r.json().getAsJsonObject("customer"), accessToken);
            default:
                for (JsonObject c : customers.values()) {
                    if (!accessToken.isEmpty() && accessToken.equals(str(c, "facebookToken")) && !bool(c, "deleted")) {
                        if (!bool(c, "active")) {
                            throw bad("User account already linked with Facebook but inactive");
                        }
                        return ok(token(issueToken(c)));
                    }
                }
                throw new Fail(401, result("Facebook account is not linked"));
        }
    }

    // ---- customer: profile, status, levels -------------------------------------------------

    private List<JsonObject> activeLevels() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            if (bool(e.getAsJsonObject(), "active")) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingLong(l -> num(l, "conditionValue")));
        return list;
    }

    /** The highest active level whose condition the customer's earned points meet. */
    private JsonObject levelOf(JsonObject c) {
        JsonObject level = null;
        for (JsonObject l : activeLevels()) {
            if (num(l, "conditionValue") <= num(c, "totalEarnedPoints")) {
                level = l;
            }
        }
        return level;
    }

    private JsonObject nextLevelOf(JsonObject c) {
        for (JsonObject l : activeLevels()) {
            if (num(l, "conditionValue") > num(c, "totalEarnedPoints")) {
                return l;
            }
        }
        return null;
    }

    private static String levelName(JsonObject level, String lang) {
        if (level == null) {
            return "";
        }
        for (JsonElement t : level.getAsJsonArray("levelTranslationsList")) {
            if (str(t.getAsJsonObject(), "locale").equals(lang)) {
                return str(t.getAsJsonObject(), "name");
            }
        }
        return str(level, "name");
    }

    private JsonObject levels() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("levels")) {
            list.add(e);
        }
        JsonObject o = new JsonObject();
        o.add("levels", list);
        o.addProperty("total", list.size());
        return o;
    }

    private JsonObject info(JsonObject c, String lang) {
        JsonObject o = pick(c, "customerId", "firstName", "lastName", "email", "phone", "gender", "birthDate",
                "agreement1", "agreement2", "agreement3", "address", "labels");
        o.addProperty("linkedWithFacebook", c.has("facebookToken"));
        JsonObject level = levelOf(c);
        if (level != null) {
            o.addProperty("levelId", str(level, "levelId"));
            JsonObject id = new JsonObject();
            id.addProperty("id", str(level, "levelId"));
            JsonObject l = new JsonObject();
            l.add("levelId", id);
            l.addProperty("name", levelName(level, lang));
            o.add("level", l);
        }
        return o;
    }

    private JsonObject status(JsonObject c, String lang) {
        JsonObject o = pick(c, "customerId", "firstName", "lastName", "email", "phone", "channel");
        for (String k : new String[]{"points", "p2pPoints", "totalEarnedPoints", "usedPoints", "expiredPoints"}) {
            o.addProperty(k, num(c, k));
        }
        o.addProperty("lockedPoints", 0);
        JsonObject level = levelOf(c);
        JsonObject next = nextLevelOf(c);
        if (level != null) {
            o.addProperty("level", str(level, "levelId"));
            o.addProperty("levelName", levelName(level, lang));
            o.addProperty("levelConditionValue", num(level, "conditionValue"));
            // A level is held until the end of next year; it is never recalculated here, so every
            // earned point counts since the last recalculation.
            o.addProperty("levelWillExpireInDays", ChronoUnit.DAYS.between(LocalDate.now(ZoneOffset.UTC), endOfNextYear()));
        }
        o.addProperty("pointsSinceLastLevelRecalculation", num(c, "totalEarnedPoints"));
        if (next != null) {
            o.addProperty("nextLevel", str(next, "levelId"));
            o.addProperty("nextLevelName", levelName(next, lang));
            o.addProperty("nextLevelConditionValue", num(next, "conditionValue"));
            o.addProperty("pointsToNextLevel", num(next, "conditionValue") - num(c, "totalEarnedPoints"));
        }
        o.addProperty("currency", str(seed, "currency"));
        o.add("pointsExpiringBreakdown", breakdown(c).deepCopy());
        o.addProperty("linkedWithFacebook", c.has("facebookToken"));
        return o;
    }

    private Resp editProfile(Req r) {
        JsonObject c = me(r);
        JsonObject in = r.json().getAsJsonObject("customer");
        if (in == null) {
            throw bad("customer is required");
        }
        String email = str(in, "email");
        if (!email.isEmpty()) {
            JsonObject other = findByUsername(email);
            if (other != null && other != c) {
                throw bad("email duplicated");
            }
        }
        for (String k : new String[]{"email", "firstName", "lastName", "gender", "birthDate", "phone", "agreement1", "agreement2", "agreement3"}) {
            if (in.has(k) && !in.get(k).isJsonNull()) {
                c.add(k, in.get(k));
            }
        }
        return ok();
    }

    private Resp deleteAccount(Req r) {
        JsonObject c = me(r);
        c.addProperty("deleted", true);
        c.remove("householdId");
        return ok();
    }

    // ---- points and activities -------------------------------------------------------------

    private static JsonObject breakdown(JsonObject c) {
        if (!c.has("pointsExpiringBreakdown")) {
            c.add("pointsExpiringBreakdown", new JsonObject());
        }
        return c.getAsJsonObject("pointsExpiringBreakdown");
    }

    /** Adds points expiring at the end of next year; earned points also count towards the level. */
    void addPoints(JsonObject c, long points, boolean earned, String title, String description) {
        c.addProperty("points", num(c, "points") + points);
        c.addProperty(earned ? "totalEarnedPoints" : "p2pPoints", num(c, earned ? "totalEarnedPoints" : "p2pPoints") + points);
        String expiry = endOfNextYear().toString();
        JsonObject b = breakdown(c);
        b.addProperty(expiry, num(b, expiry) + points);
        addActivity(c, title, "+" + points, description);
    }

    /** The last day of next year, when earned points and levels run out. */
    private static LocalDate endOfNextYear() {
        return LocalDate.of(LocalDate.now(ZoneOffset.UTC).getYear() + 1, 12, 31);
    }

    /** Takes points from the soonest-expiring first. */
    private void spendPoints(JsonObject c, long points, String title, String description) {
        if (num(c, "points") < points) {
            throw bad("not enough points");
        }
        c.addProperty("points", num(c, "points") - points);
        c.addProperty("usedPoints", num(c, "usedPoints") + points);
        JsonObject b = breakdown(c);
        long left = points;
        for (String date : new TreeMap<>(b.asMap()).keySet()) {
            long take = Math.min(left, num(b, date));
            left -= take;
            if (num(b, date) - take == 0) {
                b.remove(date);
            } else {
                b.addProperty(date, num(b, date) - take);
            }
        }
        addActivity(c, title, "-" + points, description);
    }

    /** The app's activity log shows and colours the signed amount from "description", the detail from "subtitle". */
    private void addActivity(JsonObject c, String title, String amount, String detail) {
        JsonObject a = new JsonObject();
        a.addProperty("customerId", str(c, "customerId"));
        a.addProperty("date", now());
        a.addProperty("title", title);
        a.addProperty("subtitle", detail);
        a.addProperty("description", amount);
        activities.add(a);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private Resp listActivities(Req r) {
        JsonObject c = me(r);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : activities) {
            if (str(a, "customerId").equals(str(c, "customerId"))) {
                mine.add(pick(a, "date", "title", "subtitle", "description"));
            }
        }
        mine.sort(Comparator.comparing((JsonObject a) -> str(a, "date")).reversed());
        JsonObject o = new JsonObject();
        o.add("activities", page(mine, r.q("page"), r.q("perPage")));
        o.addProperty("total", mine.size());
        return ok(o);
    }

    /** One page (1-based) of a list; all of it when no page size is given. */
    private static JsonArray page(List<JsonObject> all, String page, String size) {
        int p = parseInt(page, 1);
        int n = parseInt(size, all.size());
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (p - 1) * n); i < Math.min(all.size(), p * n); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---- inbox and push tokens -------------------------------------------------------------

    private Resp unreadCount(Req r) {
        JsonObject c = me(r);
        int count = 0;
        for (JsonObject m : inbox) {
            if (str(m, "customerId").equals(str(c, "customerId")) && num(m, "status") == 1) {
                count++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        return ok(o);
    }

    private Resp inboxMessages(Req r) {
        JsonObject c = me(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : inbox) {
            if (str(m, "customerId").equals(str(c, "customerId")) && num(m, "status") != 3) {
                list.add(pick(m, "messageId", "title", "content", "date", "status"));
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "date")).reversed());
        JsonObject o = new JsonObject();
        o.add("messages", new Gson().toJsonTree(list));
        o.addProperty("total", list.size());
        return ok(o);
    }

    private Resp inboxStatus(Req r) {
        JsonObject c = me(r);
        Set<Long> ids = new LinkedHashSet<>();
        if (r.json().has("messageIdList")) {
            for (JsonElement e : r.json().getAsJsonArray("messageIdList")) {
                ids.add(e.getAsLong());
            }
        }
        for (JsonObject m : inbox) {
            if (str(m, "customerId").equals(str(c, "customerId")) && ids.contains(num(m, "messageId"))) {
                m.addProperty("status", num(r.json(), "status"));
            }
        }
        return ok();
    }

    private Resp pushToken(Req r, boolean register) {
        JsonObject c = me(r);
        if (register) {
            c.addProperty("pushToken", str(r.json(), "token"));
            c.addProperty("pushLanguage", str(r.json(), "language"));
        } else if (str(r.json(), "token").equals(str(c, "pushToken"))) {
            c.remove("pushToken");
        }
        return ok();
    }

    // ---- campaigns ---------------------------------------------------------------------------

    private JsonObject campaign(String id) {
        JsonObject c = campaigns.get(id);
        if (c == null) {
            throw new Fail(404, result("Campaign not found"));
        }
        return c;
    }

    private int sold(String campaignId, String customerId) {
        int n = 0;
        for (JsonObject cp : coupons) {
            if (str(cp, "campaignId").equals(campaignId) && (customerId == null || str(cp, "owner").equals(customerId))) {
                n++;
            }
        }
        return n;
    }

    /** The campaign as the app reads it: server-only keys (starting "_") left out, usage computed. */
    private JsonObject campaignOut(JsonObject campaign, JsonObject customer) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : campaign.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        // Every campaign carries its stamp list, empty unless it is a treasure hunt: the detail
        // screen's stamp list reads it on any campaign.
        if (!o.has("treasureHuntStamps")) {
            o.add("treasureHuntStamps", new JsonArray());
        }
        boolean limited = !bool(campaign, "unlimited");
        long left = limited ? Math.max(0, num(campaign, "limit") - sold(str(campaign, "campaignId"), null)) : 0;
        if (limited) {
            o.addProperty("usageLeft", left);
        }
        o.addProperty("usersWhoUsedThisCampaignCount", sold(str(campaign, "campaignId"), null));
        if (customer != null) {
            o.addProperty("canBeBoughtByCustomer", bool(campaign, "active") && (!limited || left > 0)
                    && num(customer, "points") >= num(campaign, "costInPoints")
                    && (!campaign.has("limitPerUser") || sold(str(campaign, "campaignId"), str(customer, "customerId")) < num(campaign, "limitPerUser")));
        }
        return o;
    }

    /** Visible to this customer: active, and either open to all levels or to the customer's level. */
    private boolean visible(JsonObject campaign, JsonObject customer) {
        if (!bool(campaign, "active")) {
            return false;
        }
        JsonArray levels = campaign.getAsJsonArray("levels");
        if (levels == null || levels.size() == 0) {
            return true;
        }
        JsonObject level = customer == null ? null : levelOf(customer);
        return level != null && levels.contains(level.get("levelId"));
    }

    private Resp campaignCategories() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            if (bool(e.getAsJsonObject(), "active")) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingLong(c -> num(c, "sortOrder")));
        JsonObject o = new JsonObject();
        o.add("categories", new Gson().toJsonTree(list));
        o.addProperty("total", list.size());
        return ok(o);
    }

    private Resp availableCampaigns(Req r) {
        JsonObject customer = caller(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject campaign : campaigns.values()) {
            JsonArray levels = campaign.getAsJsonArray("levels");
            boolean exclusive = levels != null && levels.size() > 0;
            if (!visible(campaign, customer)
                    || ("true".equals(r.q("isFeatured")) && !bool(campaign, "featured"))
                    || ("true".equals(r.q("isExclusive")) && !exclusive)
                    || (r.q("categoryId") != null && !r.q("categoryId").isEmpty()
                        && !campaign.getAsJsonArray("categories").contains(new Gson().toJsonTree(r.q("categoryId"))))) {
                continue;
            }
            list.add(campaignOut(campaign, customer));
        }
        String sort = r.q("sort");
        if (sort != null && !sort.isEmpty()) {
            String key = sort.replaceFirst("^[-+]", "");
            Comparator<JsonObject> by = Comparator.comparing(c -> sortValue(c, key));
            list.sort(sort.startsWith("-") ? by.reversed() : by);
        }
        JsonObject o = new JsonObject();
        o.add("campaigns", page(list, r.q("page"), r.q("perPage")));
        o.addProperty("total", list.size());
        return ok(o);
    }

    /** The value at a dotted path ("campaignActivity.activeTo"), numbers padded to sort as text. */
    private static String sortValue(JsonObject c, String path) {
        JsonElement e = c;
        for (String part : path.split("\\.")) {
            if (e == null || !e.isJsonObject() || !e.getAsJsonObject().has(part)) {
                return "";
            }
            e = e.getAsJsonObject().get(part);
        }
        if (!e.isJsonPrimitive()) {
            return "";
        }
        return e.getAsJsonPrimitive().isNumber() ? String.format("%020.4f", e.getAsDouble()) : e.getAsString();
    }

    private Resp campaignStores(Req r) {
        JsonObject campaign = campaign(r.groups[1]);
        JsonArray list = new JsonArray();
        if (campaign.has("_stores")) {
            for (JsonElement id : campaign.getAsJsonArray("_stores")) {
                list.add(storeOut(stores.get(id.getAsString())));
            }
        }
        JsonObject info = new JsonObject();
        info.add("storeList", list);
        JsonObject o = new JsonObject();
        o.add("itemDeliverInfo", info);
        return ok(o);
    }

    private JsonObject storeOut(JsonObject store) {
        JsonObject o = pick(store, "storeId", "name", "brand", "address", "phone");
        int picked = 0;
        for (JsonObject cp : coupons) {
            if (str(store, "storeId").equals(str(cp, "storeId"))) {
                picked++;
            }
        }
        o.addProperty("remainQuota", Math.max(0, num(store, "quota") - picked));
        return o;
    }

    /**
     * Redeems a campaign for points. A campaign with a cash part (taxPriceValue) first needs
     * payment: the answer carries the payment page's URL and nothing is issued until it is paid.
     */
    private Resp buy(Req r) {
        JsonObject c = me(r);
        JsonObject campaign = campaign(str(r.json(), "campaign_id"));
        long quantity = Math.max(1, num(r.json(), "quantity"));
        JsonObject delivery = r.json().has("delivery_info") && r.json().get("delivery_info").isJsonObject()
                ? r.json().getAsJsonObject("delivery_info") : new JsonObject();
        checkPurchase(c, campaign, quantity, delivery);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "ord-" + nextId++);
        order.addProperty("customerId", str(c, "customerId"));
        order.addProperty("campaignId", str(campaign, "campaignId"));
        order.addProperty("quantity", quantity);
        order.add("delivery", delivery);
        order.addProperty("amount", num(campaign, "taxPriceValue") * quantity);
        order.addProperty("paid", false);
        orders.put(str(order, "orderId"), order);
        JsonObject o = new JsonObject();
        if (num(campaign, "taxPriceValue") > 0) {
            o.addProperty("payment_url", "http://" + r.host + "/payment/" + str(order, "orderId"));
        } else {
            order.addProperty("paid", true);
            fulfil(order);
            o.addProperty("payment_url", "");
        }
        return ok(o);
    }

    private void checkPurchase(JsonObject c, JsonObject campaign, long quantity, JsonObject delivery) {
        String id = str(campaign, "campaignId");
        if (!visible(campaign, c)) {
            throw bad("Campaign is not available");
        }
        if (!bool(campaign, "unlimited") && sold(id, null) + quantity > num(campaign, "limit")) {
            throw bad("Campaign limit exceeded");
        }
        if (campaign.has("limitPerUser") && sold(id, str(c, "customerId")) + quantity > num(campaign, "limitPerUser")) {
            throw bad("Campaign limit per customer exceeded");
        }
        if (num(c, "points") < num(campaign, "costInPoints") * quantity) {
            throw bad("not enough points");
        }
        String storeId = str(delivery, "storeId");
        if (!storeId.isEmpty() && (!stores.containsKey(storeId) || num(storeOut(stores.get(storeId)), "remainQuota") < quantity)) {
            throw bad("Store quota exceeded");
        }
    }

    /** Takes the points and issues the coupons of a paid order. */
    void fulfil(JsonObject order) {
        JsonObject c = customers.get(str(order, "customerId"));
        JsonObject campaign = campaigns.get(str(order, "campaignId"));
        long quantity = num(order, "quantity");
        JsonObject delivery = order.getAsJsonObject("delivery");
        spendPoints(c, num(campaign, "costInPoints") * quantity, "Reward redeemed", str(campaign, "name") + " x" + quantity);
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        for (int i = 0; i < quantity; i++) {
            JsonObject cp = new JsonObject();
            cp.addProperty("owner", str(c, "customerId"));
            cp.addProperty("campaignId", str(campaign, "campaignId"));
            cp.addProperty("couponId", nextId++);
            cp.addProperty("code", couponCode());
            cp.addProperty("purchaseAt", now.toString());
            cp.addProperty("activeSince", now.toString());
            cp.addProperty("activeTo", now.plus(Math.max(1, num(campaign, "daysValid")), ChronoUnit.DAYS).toString());
            cp.addProperty("used", false);
            if ("item_deliver_type_pickup".equals(str(delivery, "deliverType")) || delivery.has("storeId")) {
                cp.addProperty("storeId", str(delivery, "storeId"));
            }
            coupons.add(cp);
        }
    }

    private String couponCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }

    // ---- earning -----------------------------------------------------------------------------

    private static JsonObject earnError(String text) {
        JsonObject inner = new JsonObject();
        inner.addProperty("error", text);
        JsonObject o = new JsonObject();
        o.add("result", inner);
        return o;
    }

    /** The three Hawk-signed earning rules: URL campaigns (custom_event), check-in (geolocation) and QR codes. */
    private Resp earn(Req r) {
        checkHawk(r);
        JsonObject c = me(r);
        if (!r.groups[2].equals(str(c, "customerId"))) {
            throw new Fail(401, result("Customer does not match the token"));
        }
        JsonObject in = r.json();
        JsonObject rule = in.has("earningRule") ? in.getAsJsonObject("earningRule") : in;
        JsonObject campaign = campaigns.get(str(in, "campaignId"));
        if (campaign == null || !visible(campaign, c) || !str(campaign, "earningRuleId").equals(str(rule, "earningRuleId"))) {
            throw new Fail(400, earnError("earning rule not found"));
        }
        String key = str(c, "customerId") + "|" + str(campaign, "campaignId");
        if (r.groups[1].equals("qrcode")) {
            if (!str(campaign, "_code").equals(str(rule, "code"))) {
                throw new Fail(400, earnError("invalid code"));
            }
            if (scans.computeIfAbsent(key, k -> new LinkedHashSet<>()).contains(str(rule, "code"))) {
                throw new Fail(400, earnError("code already scanned"));
            }
        }
        if (r.groups[1].equals("geolocation")) {
            JsonObject at = campaign.getAsJsonObject("_location");
            if (at == null || distanceMeters(dbl(at, "latitude"), dbl(at, "longitude"), dbl(rule, "latitude"), dbl(rule, "longitude"))
                    > dbl(at, "radiusMeters")) {
                throw new Fail(400, earnError("location out of range"));
            }
        }
        if (earnings.getOrDefault(key, 0) >= num(campaign, "limitPerUser")) {
            throw new Fail(400, earnError("limit exceeded"));
        }
        if (r.groups[1].equals("qrcode")) {
            scans.get(key).add(str(rule, "code"));
        }
        earnings.merge(key, 1, Integer::sum);
        long points = num(campaign.getAsJsonObject("earningRule"), "pointsAmount");
        addPoints(c, points, true, "Points earned", str(campaign, "name"));
        JsonObject o = new JsonObject();
        o.addProperty("points", points);
        return ok(o);
    }

    private static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject huntCustomer(Req r) {
        JsonObject c = me(r);
        if (!r.groups[2].equals(str(c, "customerId"))) {
            throw new Fail(401, result("Customer does not match the token"));
        }
        return c;
    }

    private JsonObject huntRecord(JsonObject c, JsonObject campaign) {
        Set<String> scanned = scans.getOrDefault(str(c, "customerId") + "|" + str(campaign, "campaignId"), new LinkedHashSet<>());
        JsonObject o = new JsonObject();
        o.add("scannedCode", new Gson().toJsonTree(scanned));
        o.addProperty("isRedeemed", earnings.getOrDefault(str(c, "customerId") + "|" + str(campaign, "campaignId"), 0) > 0);
        return o;
    }

    private Resp huntRecords(Req r) {
        return ok(huntRecord(huntCustomer(r), campaign(r.groups[1])));
    }

    /** A stamp scanned; the last one of the hunt earns the campaign's points. */
    private Resp huntScan(Req r) {
        JsonObject c = huntCustomer(r);
        JsonObject campaign = campaign(r.groups[1]);
        String code = str(r.json(), "scannedCode");
        Set<String> codes = new LinkedHashSet<>();
        for (JsonElement s : campaign.getAsJsonArray("treasureHuntStamps")) {
            codes.add(str(s.getAsJsonObject(), "code"));
        }
        String key = str(c, "customerId") + "|" + str(campaign, "campaignId");
        Set<String> scanned = scans.computeIfAbsent(key, k -> new LinkedHashSet<>());
        if (!visible(campaign, c) || !codes.contains(code)) {
            throw new Fail(400, earnError("invalid code"));
        }
        if (earnings.getOrDefault(key, 0) >= num(campaign, "limitPerUser")) {
            throw new Fail(400, earnError("limit exceeded"));
        }
        if (scanned.contains(code)) {
            throw new Fail(400, earnError("code already scanned"));
        }
        scanned.add(code);
        if (scanned.containsAll(codes)) {
            earnings.merge(key, 1, Integer::sum);
            addPoints(c, num(campaign.getAsJsonObject("earningRule"), "pointsAmount"), true, "Treasure hunt completed", str(campaign, "name"));
        }
        return ok();
    }

    // ---- coupons -----------------------------------------------------------------------------

    private boolean expired(JsonObject coupon) {
        return !bool(coupon, "used") && Instant.parse(str(coupon, "activeTo")).isBefore(Instant.now());
    }

    private JsonObject couponOut(JsonObject cp, JsonObject customer) {
        JsonObject campaign = campaigns.get(str(cp, "campaignId"));
        JsonObject o = pick(cp, "used", "activeSince", "activeTo", "purchaseAt", "usedAt");
        o.add("campaign", campaignOut(campaign, customer));
        JsonObject code = pick(cp, "code", "couponId");
        o.add("coupon", code);
        o.addProperty("termsConditions", str(campaign, "conditionsDescription"));
        JsonObject store = stores.get(str(cp, "storeId"));
        if (store != null) {
            o.add("pickUpAt", pick(store, "name", "address"));
        }
        return o;
    }

    /** v2 pages all coupons with "limit"; v3 filters by status (1 valid, 2 used, 3 expired) and counts the unseen ones. */
    private Resp listCoupons(Req r) {
        JsonObject c = me(r);
        boolean v3 = r.groups[1].equals("v3");
        int status = parseInt(r.q("status"), 0);
        List<JsonObject> mine = new ArrayList<>();
        int newCount = 0;
        for (JsonObject cp : coupons) {
            if (!str(cp, "owner").equals(str(c, "customerId"))) {
                continue;
            }
            int s = bool(cp, "used") ? 2 : expired(cp) ? 3 : 1;
            if (v3 && status != 0 && s != status) {
                continue;
            }
            if (!bool(cp, "seen")) {
                newCount++;
                cp.addProperty("seen", true);
            }
            mine.add(cp);
        }
        mine.sort(Comparator.comparing((JsonObject cp) -> str(cp, "purchaseAt")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cp : mine) {
            out.add(couponOut(cp, c));
        }
        JsonObject o = new JsonObject();
        o.add("campaigns", page(out, r.q("page"), v3 ? r.q("pageSize") : r.q("limit")));
        o.addProperty("total", out.size());
        o.addProperty("newCount", newCount);
        return ok(o);
    }

    private JsonObject ownCoupon(JsonObject c, String codeOrId) {
        for (JsonObject cp : coupons) {
            if (str(cp, "owner").equals(str(c, "customerId")) && (str(cp, "code").equals(codeOrId) || str(cp, "couponId").equals(codeOrId))) {
                return cp;
            }
        }
        return null;
    }

    private boolean staffCode(String code) {
        for (JsonElement e : seed.getAsJsonArray("staffCodes")) {
            if (e.getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers the raw text the counter screen reads: true, false, or the expiry time of an expired
     * coupon as local "yyyy-MM-dd HH:mm:ss", the form the screen parses.
     */
    private Resp validateCoupon(Req r) {
        JsonObject c = me(r);
        JsonObject cp = ownCoupon(c, str(r.json(), "coupon_code"));
        String answer;
        if (cp == null || bool(cp, "used") || !staffCode(str(r.json(), "staff_code"))) {
            answer = "false";
        } else if (expired(cp)) {
            answer = new Gson().toJson(LocalDateTime.ofInstant(Instant.parse(str(cp, "activeTo")), ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        } else {
            answer = "true";
        }
        return new Resp(200, "application/json", answer);
    }

    private Resp useCoupon(Req r) {
        JsonObject c = me(r);
        if (!staffCode(str(r.json(), "staff_code"))) {
            throw bad("Invalid staff code");
        }
        JsonObject cp = ownCoupon(c, str(r.json(), "coupon_code"));
        if (cp == null || num(cp, "couponId") != num(r.json(), "coupon_id")) {
            throw bad("Coupon not found");
        }
        if (bool(cp, "used")) {
            throw bad("Coupon already used");
        }
        if (expired(cp)) {
            throw bad("Coupon expired");
        }
        cp.addProperty("used", true);
        cp.addProperty("usedAt", now());
        cp.addProperty("remarks", str(r.json(), "remarks"));
        addActivity(c, "Coupon used", "", str(campaigns.get(str(cp, "campaignId")), "name"));
        return ok();
    }

    // ---- household ---------------------------------------------------------------------------

    JsonObject limits() {
        return seed.getAsJsonObject("householdLimits");
    }

    private List<JsonObject> members(String householdId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : customers.values()) {
            if (householdId.equals(str(c, "householdId")) && !bool(c, "deleted")) {
                list.add(c);
            }
        }
        return list;
    }

    /** A member's profile: the household one, or (individual) the customer's own. */
    private JsonObject member(JsonObject c, boolean individual) {
        JsonObject o = pick(c, "customerId", "firstName", "lastName");
        o.addProperty("mobile", str(c, "phone"));
        o.addProperty("levelName", levelName(levelOf(c), "en"));
        o.addProperty("points", num(c, "points"));
        JsonObject h = individual ? null : households.get(str(c, "householdId"));
        o.addProperty("individual", h == null);
        if (h != null) {
            o.addProperty("iconId", str(c, "iconId"));
            o.addProperty("relationship", str(c, "relationship"));
            o.addProperty("isCreator", str(h, "creatorId").equals(str(c, "customerId")));
            o.add("householdProfile", pick(h, "householdId", "householdName", "gasBillNumber", "registeredName"));
        }
        return o;
    }

    private JsonObject profileSet(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("currentProfile", member(c, false));
        o.add("defaultProfile", member(c, true));
        return o;
    }

    private Resp currentProfileSet(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("currentProfileSet", profileSet(c));
        return ok(o);
    }

    private boolean gasAccount(String gasBillNumber, String registeredName) {
        for (JsonElement e : seed.getAsJsonArray("gasAccounts")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "gasBillNumber").equals(gasBillNumber) && str(a, "registeredName").equalsIgnoreCase(registeredName)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject householdOfGasBill(String gasBillNumber) {
        for (JsonObject h : households.values()) {
            if (str(h, "gasBillNumber").equals(gasBillNumber)) {
                return h;
            }
        }
        return null;
    }

    private Resp householdMembers(Req r) {
        JsonObject h = myHousehold(me(r), null);
        if (!str(h, "gasBillNumber").equals(str(r.json(), "gasBillNumber"))) {
            throw formError("You are not a member of this household.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : members(str(h, "householdId"))) {
            list.add(member(c, false));
        }
        JsonObject o = new JsonObject();
        o.add("members", list);
        return ok(o);
    }

    private Resp verifyHousehold(Req r) {
        me(r);
        String gas = str(r.json(), "gasBillNumber");
        checkGasAccount(gas, str(r.json(), "registeredName"));
        JsonObject o = new JsonObject();
        o.addProperty("verify", true);
        return ok(o);
    }

    /** A mismatch or a taken account is a form error, for the check as for the create. */
    private void checkGasAccount(String gas, String registeredName) {
        if (!gasAccount(gas, registeredName)) {
            throw formError("The gas bill number and registered name do not match.");
        }
        if (householdOfGasBill(gas) != null) {
            throw formError("This gas account already has a household.");
        }
    }

    private Resp createHousehold(Req r) {
        JsonObject c = me(r);
        String gas = str(r.json(), "gasBillNumber");
        if (households.containsKey(str(c, "householdId"))) {
            throw formError("You are already in a household.");
        }
        checkGasAccount(gas, str(r.json(), "registeredName"));
        JsonObject h = new JsonObject();
        h.addProperty("householdId", "hh-" + nextId++);
        h.addProperty("householdName", str(r.json(), "householdName"));
        h.addProperty("gasBillNumber", gas);
        h.addProperty("registeredName", str(r.json(), "registeredName"));
        h.addProperty("creatorId", str(c, "customerId"));
        households.put(str(h, "householdId"), h);
        c.addProperty("householdId", str(h, "householdId"));
        // The creator has no relationship to herself: the app sets one only for the other members.
        c.remove("relationship");
        c.remove("iconId");
        return currentProfileSet(c);
    }

    private JsonObject myHousehold(JsonObject c, String householdId) {
        JsonObject h = households.get(str(c, "householdId"));
        if (h == null || (householdId != null && !householdId.equals(str(h, "householdId")))) {
            throw formError("You are not a member of this household.");
        }
        return h;
    }

    private static int recent(List<Long> times, long days) {
        long since = Instant.now().minus(days, ChronoUnit.DAYS).toEpochMilli();
        int n = 0;
        for (long t : times) {
            if (t >= since) {
                n++;
            }
        }
        return n;
    }

    private Resp limit(List<Long> times, String limitKey) {
        long days = num(limits(), "limitDurationDay");
        JsonObject l = new JsonObject();
        l.addProperty("reachLimit", recent(times, days) >= num(limits(), limitKey));
        l.addProperty("limitTime", num(limits(), limitKey));
        l.addProperty("limitDurationDay", days);
        JsonObject o = new JsonObject();
        o.add("result", l);
        return ok(o);
    }

    private Resp joinLimit(Req r) {
        return limit(joinTimes.computeIfAbsent(str(me(r), "customerId"), k -> new ArrayList<>()), "joinLimitTime");
    }

    private Resp inviteLimit(Req r) {
        JsonObject h = myHousehold(me(r), r.groups[1]);
        return limit(inviteTimes.computeIfAbsent(str(h, "householdId"), k -> new ArrayList<>()), "inviteLimitTime");
    }

    private Resp createInviteCode(Req r) {
        JsonObject h = myHousehold(me(r), r.groups[1]);
        List<Long> times = inviteTimes.computeIfAbsent(str(h, "householdId"), k -> new ArrayList<>());
        if (recent(times, num(limits(), "limitDurationDay")) >= num(limits(), "inviteLimitTime")) {
            throw formError("Household invite success limit.");
        }
        times.add(System.currentTimeMillis());
        String code = couponCode().substring(0, 6);
        JsonObject invite = new JsonObject();
        invite.addProperty("householdId", str(h, "householdId"));
        invite.addProperty("relationship", str(r.json(), "relationship"));
        invite.addProperty("iconId", str(r.json(), "iconId"));
        inviteCodes.put(code, invite);
        JsonObject result = new JsonObject();
        result.addProperty("invite_code", code);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("result", result);
        return ok(o);
    }

    private Resp joinHousehold(Req r) {
        JsonObject c = me(r);
        JsonObject invite = inviteCodes.get(str(r.json(), "inviteCode").toUpperCase());
        JsonObject h = invite == null ? null : households.get(str(invite, "householdId"));
        if (h == null) {
            throw formError("This code dose not match any household.");
        }
        if (households.containsKey(str(c, "householdId"))) {
            throw formError("You are already in a household.");
        }
        if (members(str(h, "householdId")).size() >= num(limits(), "maxMembers")) {
            throw formError("The household has reached the max amount of members.");
        }
        List<Long> times = joinTimes.computeIfAbsent(str(c, "customerId"), k -> new ArrayList<>());
        if (recent(times, num(limits(), "limitDurationDay")) >= num(limits(), "joinLimitTime")) {
            throw formError("Household join limit.");
        }
        times.add(System.currentTimeMillis());
        inviteCodes.remove(str(r.json(), "inviteCode").toUpperCase());
        c.addProperty("householdId", str(h, "householdId"));
        c.addProperty("relationship", str(invite, "relationship"));
        c.addProperty("iconId", str(invite, "iconId"));
        return currentProfileSet(c);
    }

    private Resp relinkHousehold(Req r) {
        JsonObject c = me(r);
        JsonObject from = r.json().getAsJsonObject("originalHousehold");
        JsonObject to = r.json().getAsJsonObject("newHousehold");
        JsonObject h = myHousehold(c, null);
        if (from == null || to == null || !str(h, "gasBillNumber").equals(str(from, "gasBillNumber"))) {
            throw formError("The original household does not match.");
        }
        if (!gasAccount(str(to, "gasBillNumber"), str(to, "registeredName"))) {
            throw formError("The gas bill number and registered name do not match.");
        }
        JsonObject other = householdOfGasBill(str(to, "gasBillNumber"));
        if (other != null && other != h) {
            throw formError("This gas account already has a household.");
        }
        h.addProperty("gasBillNumber", str(to, "gasBillNumber"));
        h.addProperty("registeredName", str(to, "registeredName"));
        return currentProfileSet(c);
    }

    private Resp updateHousehold(Req r) {
        JsonObject h = myHousehold(me(r), r.groups[1]);
        JsonObject fields = r.json().getAsJsonObject("updateFields");
        if (fields != null && fields.has("householdName")) {
            h.addProperty("householdName", str(fields, "householdName"));
        }
        return ok();
    }

    /** The creator deletes the household; every member goes back to an individual profile. */
    private Resp deleteHousehold(Req r) {
        JsonObject c = me(r);
        JsonObject h = myHousehold(c, r.groups[1]);
        if (!str(h, "creatorId").equals(str(c, "customerId"))) {
            throw formError("Only the creator can delete the household.");
        }
        for (JsonObject m : members(str(h, "householdId"))) {
            m.remove("householdId");
        }
        households.remove(str(h, "householdId"));
        return ok();
    }

    /** A member leaves; a household left empty is removed. */
    private Resp leaveHousehold(Req r) {
        JsonObject c = me(r);
        JsonObject h = myHousehold(c, null);
        c.remove("householdId");
        List<JsonObject> rest = members(str(h, "householdId"));
        if (rest.isEmpty()) {
            households.remove(str(h, "householdId"));
        } else if (str(h, "creatorId").equals(str(c, "customerId"))) {
            h.addProperty("creatorId", str(rest.get(0), "customerId"));
        }
        return currentProfileSet(c);
    }

    private Resp updateRelationship(Req r) {
        JsonObject c = me(r);
        JsonObject h = myHousehold(c, null);
        JsonObject target = customers.get(r.groups[1]);
        if (target == null || !str(h, "householdId").equals(str(target, "householdId"))) {
            throw formError("This member is not in your household.");
        }
        target.addProperty("relationship", str(r.json(), "relationship"));
        target.addProperty("iconId", str(r.json(), "iconId"));
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return ok(o);
    }

    private Resp transferPoints(Req r) {
        JsonObject c = me(r);
        JsonObject h = myHousehold(c, null);
        JsonObject receiver = customers.get(str(r.json(), "receiver"));
        long points = num(r.json(), "points");
        if (receiver == null || receiver == c || !str(h, "householdId").equals(str(receiver, "householdId"))) {
            throw bad("receiver is not in your household");
        }
        if (bool(c, "transferLock")) {
            throw bad("point transfer lock");
        }
        if (points <= 0 || num(c, "points") < points) {
            throw bad("not enough points");
        }
        spendPoints(c, points, "Points transferred", "To " + str(receiver, "firstName"));
        addPoints(receiver, points, false, "Points received", "From " + str(c, "firstName"));
        return ok();
    }

    // ---- e-shop data the connector serves ---------------------------------------------------

    private Resp shopCategories(Req r) {
        boolean zh = "zh_HK".equals(lang(r));
        String base = "http://" + r.host;
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("shop").getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            JsonObject o = shopCategory(cat, base + "/" + str(cat, "slug"), zh, base);
            JsonArray subs = new JsonArray();
            for (JsonElement s : cat.getAsJsonArray("subcategories")) {
                subs.add(shopCategory(s.getAsJsonObject(), base + "/" + str(cat, "slug") + "/" + str(s.getAsJsonObject(), "slug"), zh, base));
            }
            o.add("subcategories", subs);
            list.add(o);
        }
        return ok(list);
    }

    private static JsonObject shopCategory(JsonObject cat, String path, boolean zh, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(cat, zh ? "nameZh" : "name"));
        o.addProperty("url", path + ".html");
        JsonObject icons = new JsonObject();
        icons.addProperty("on", base + "/shop/icon/" + str(cat, "slug") + "-on.png");
        icons.addProperty("off", base + "/shop/icon/" + str(cat, "slug") + "-off.png");
        o.add("icons", icons);
        return o;
    }

    Map<String, Integer> cartOf(JsonObject c) {
        return carts.computeIfAbsent(str(c, "customerId"), k -> new LinkedHashMap<>());
    }

    Set<String> wishlistOf(JsonObject c) {
        return wishlists.computeIfAbsent(str(c, "customerId"), k -> new LinkedHashSet<>());
    }

    JsonObject product(String sku) {
        for (JsonElement e : seed.getAsJsonObject("shop").getAsJsonArray("products")) {
            if (str(e.getAsJsonObject(), "sku").equals(sku)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonArray products() {
        return seed.getAsJsonObject("shop").getAsJsonArray("products");
    }

    JsonArray shopCategoryTree() {
        return seed.getAsJsonObject("shop").getAsJsonArray("categories");
    }

    private JsonObject cart(JsonObject c) {
        JsonArray items = new JsonArray();
        int qty = 0;
        for (Map.Entry<String, Integer> e : cartOf(c).entrySet()) {
            JsonObject p = product(e.getKey());
            JsonObject item = pick(p, "sku", "name", "price");
            item.addProperty("qty", e.getValue());
            items.add(item);
            qty += e.getValue();
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Math.abs(str(c, "customerId").hashCode()));
        o.addProperty("is_active", true);
        o.addProperty("items_count", items.size());
        o.addProperty("items_qty", qty);
        o.add("items", items);
        return o;
    }

    private Resp paymentBlacklist() {
        JsonObject data = new JsonObject();
        data.add("domains", seed.get("paymentBlacklist").deepCopy());
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", data);
        return ok(o);
    }

    // ---- pages and images the web views and image loaders fetch ------------------------------

    /** The login POST of the shop: a valid app token opens a shop session. */
    String openShopSession(String jwt) {
        JsonObject c = customerOfToken(jwt);
        if (c == null) {
            return null;
        }
        String session = couponCode() + couponCode();
        shopSessions.put(session, str(c, "customerId"));
        return session;
    }

    JsonObject shopCustomer(Req r) {
        String id = shopSessions.get(r.cookies.get("shop_session"));
        JsonObject c = id == null ? null : customers.get(id);
        return c != null && bool(c, "active") && !bool(c, "deleted") ? c : null;
    }

    JsonObject order(String id) {
        return orders.get(id);
    }

    JsonObject campaignById(String id) {
        return campaigns.get(id);
    }

    /** A plain placeholder picture: one solid colour picked from the name. */
    static Resp image(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Resp(200, "image/png", out.toByteArray());
    }

    static Resp html(int status, String body) {
        return new Resp(status, "text/html", body);
    }

    static Resp redirect(String location, String cookie) {
        Resp r = new Resp(302, "text/html", new byte[0]);
        r.headers.put("Location", location);
        if (cookie != null) {
            r.headers.put("Set-Cookie", cookie);
        }
        return r;
    }

    // ---- JSON helpers --------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static long num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    static double dbl(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                o.add(k, from.get(k).deepCopy());
            }
        }
        return o;
    }
}
