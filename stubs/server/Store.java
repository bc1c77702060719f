/*
 * Stand-in for the app's own REST server: the state it keeps in memory (members, tokens, OTP
 * codes, devices, favourites, appointments, orders, ...) and the seed it starts from (seed.json:
 * cars, sites, salespersons, notifications, offers). Feature routes share this one store.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final long TOKEN_SECONDS = 3600;
    static final long OTP_SECONDS = 300;

    public final String baseUrl;
    public final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public final Map<String, Member> members = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public final Map<String, Device> devices = new HashMap<>();
    /** Login sessions opened by the redirect-url call, by session id. */
    public final Map<String, JsonObject> oauthSessions = new HashMap<>();
    /** One-time authorization codes, by code. */
    public final Map<String, Grant> grants = new HashMap<>();
    /** OTP codes by key (a mobile number, or mobile#useType for the SMS codes). */
    public final Map<String, Otp> otps = new HashMap<>();
    /** OTP ids handed out after a validation, mapped to their mobile number. */
    public final Map<String, String> otpIds = new HashMap<>();
    public final Map<Integer, Record> favorites = new LinkedHashMap<>();
    public final List<Record> appointments = new ArrayList<>();
    public final List<Record> orders = new ArrayList<>();
    public final Map<String, Record> pendingOrders = new HashMap<>();
    public final Map<String, Integer> giftStock = new HashMap<>();
    public final List<JsonObject> scores = new ArrayList<>();
    public final List<JsonObject> qrDownloads = new ArrayList<>();
    /** The Remote Config template that the project has published: parameter to value (empty: none). */
    public final Map<String, String> remoteConfig = new ConcurrentHashMap<>();
    /** The pseudo ids that the analytics pixel was sent for. */
    public final List<String> pixels = new ArrayList<>();
    public int bonusQuota;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject seeded : Json.objects(seed, "members")) {
            Member member = addMember(Json.str(seeded, "account"));
            member.name = Json.str(seeded, "name");
            member.email = Json.str(seeded, "email");
            member.birthday = Json.str(seeded, "birthday");
            member.sex = Json.str(seeded, "sex");
            member.idNumber = Json.str(seeded, "id_number");
            member.password = Json.str(seeded, "password");
            member.state = "3";
        }
        for (JsonObject car : cars()) {
            for (JsonObject gift : Json.objects(car, "gifts")) {
                giftStock.put(Json.str(gift, "name"), Json.integer(gift, "stock", 0));
            }
        }
        bonusQuota = Json.integer(seed, "bonusQuota", 0);
    }

    public static final class Member {
        public int id;
        public String seq, account, name, email, birthday, sex, idNumber, password, state;
        public String benefitsVersion, privacyVersion;
        public boolean aiMapped, crMember;
    }

    public static final class Token {
        public String value, memberSeq;
        public long expiresAt;
        public boolean revoked;
    }

    public static final class Grant {
        public String memberSeq, challenge, method;
        public boolean used;
    }

    public static final class Otp {
        public String code;
        public long expiresAt, verifiedAt;
    }

    /** A device, known by the device-token header the app sends. */
    public static final class Device {
        public String token, registerId, pseudoId, memberSeq, aiCity, aiArea;
        public final Map<String, String> readAt = new HashMap<>();
        public final Set<String> deleted = new HashSet<>();
        public final List<JsonObject> notes = new ArrayList<>();
        public final List<JsonObject> tracks = new ArrayList<>();
    }

    /** A favourite, appointment or order: its owner, status and the fields it was made with. */
    public static final class Record {
        public int id;
        public String memberSeq, status, createdAt;
        public final JsonObject data = new JsonObject();
    }

    int nextId() {
        return nextId++;
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    static String sha256Hex(String text) {
        return HexFormat.of().formatHex(sha256(text));
    }

    static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.US_ASCII));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- members and tokens ----

    Member addMember(String account) {
        Member member = new Member();
        member.id = nextId();
        member.seq = String.format("M%06d", member.id);
        member.account = account;
        member.state = "2";
        members.put(member.seq, member);
        return member;
    }

    Member memberByAccount(String account) {
        return members.values().stream().filter(m -> m.account.equals(account)).findFirst().orElse(null);
    }

    static String hashOneId(Member member) {
        return sha256Hex("one-id:" + member.seq);
    }

    Token issueToken(Member member) {
        Token token = new Token();
        token.value = randomToken();
        token.memberSeq = member.seq;
        token.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        tokens.put(token.value, token);
        return token;
    }

    /** The member of an issued, unrevoked token; an expired one counts only when allowed. */
    Member memberOf(String value, boolean allowExpired) {
        Token token = value == null ? null : tokens.get(value);
        if (token == null || token.revoked) return null;
        if (!allowExpired && token.expiresAt < System.currentTimeMillis()) return null;
        return members.get(token.memberSeq);
    }

    Device device(String token) {
        return devices.computeIfAbsent(token, t -> {
            Device device = new Device();
            device.token = t;
            return device;
        });
    }

    // ---- OTP codes ----

    /** Issues a new 4-digit code for the key (a resend replaces the old one); the SMS is the log. */
    String issueOtp(String key) {
        Otp otp = new Otp();
        otp.code = String.valueOf(1000 + random.nextInt(9000));
        otp.expiresAt = System.currentTimeMillis() + OTP_SECONDS * 1000;
        otps.put(key, otp);
        System.out.println("[stand-in server] OTP for " + key + ": " + otp.code);
        return otp.code;
    }

    /** Whether the code is the live code of the key; a right code is used up. */
    boolean checkOtp(String key, String code) {
        Otp otp = otps.get(key);
        if (otp == null || otp.verifiedAt != 0 || otp.expiresAt < System.currentTimeMillis()
                || code == null || !otp.code.equals(code.trim())) {
            return false;
        }
        otp.verifiedAt = System.currentTimeMillis();
        return true;
    }

    /** Whether the mobile number passed an OTP check within the last 30 minutes. */
    boolean mobileVerified(String mobile) {
        Otp otp = otps.get(mobile);
        return otp != null && otp.verifiedAt != 0 && otp.verifiedAt > System.currentTimeMillis() - 30 * 60 * 1000;
    }

    String newOtpId(String mobile) {
        String id = randomToken();
        otpIds.put(id, mobile);
        return id;
    }

    // ---- orders ----

    /** An order by its order_id, or null. */
    public Record order(String orderId) {
        return orders.stream().filter(o -> orderId.equals(Json.str(o.data, "order_id"))).findFirst().orElse(null);
    }

    /** The payment result of an order: paid makes it completed with the deposit paid, else failed. */
    public void settleOrder(Record order, boolean paid) {
        order.status = paid ? "completed" : "failed";
        if (paid) {
            order.data.addProperty("paid_amount", String.valueOf(Json.integer(seed, "orderDeposit", 0)));
            order.data.addProperty("paid_at", now());
        }
    }

    // ---- seed look-ups ----

    List<JsonObject> cars() {
        return Json.objects(seed, "cars");
    }

    JsonObject car(String no) {
        return cars().stream().filter(c -> Json.str(c, "no").equals(no)).findFirst().orElse(null);
    }

    JsonObject carByName(String name) {
        return cars().stream().filter(c -> Json.str(c, "name").equals(name)).findFirst().orElse(null);
    }

    /** A car's engine types (the keys of its models) in seed order. */
    static List<String> engineTypes(JsonObject car) {
        return new ArrayList<>(car.getAsJsonObject("engines").keySet());
    }

    static List<JsonObject> models(JsonObject car, String engineType) {
        return Json.objects(car.getAsJsonObject("engines"), engineType);
    }

    static List<JsonObject> models(JsonObject car) {
        List<JsonObject> all = new ArrayList<>();
        for (String engine : engineTypes(car)) all.addAll(models(car, engine));
        return all;
    }

    /** A car's model by name or number, or null. */
    static JsonObject model(JsonObject car, String nameOrNo) {
        return models(car).stream()
                .filter(m -> Json.str(m, "name").equals(nameOrNo) || Json.str(m, "no").equals(nameOrNo))
                .findFirst().orElse(null);
    }

    static String engineOf(JsonObject car, JsonObject model) {
        for (String engine : engineTypes(car)) {
            if (models(car, engine).contains(model)) return engine;
        }
        return null;
    }

    static JsonObject color(JsonObject car, String sno) {
        return Json.objects(car, "colors").stream()
                .filter(c -> Json.str(c, "SNO").equals(sno) || Json.str(c, "TPC").equals(sno))
                .findFirst().orElse(null);
    }

    List<JsonObject> sites() {
        return Json.objects(seed, "sites");
    }

    JsonObject site(String dealer, String branch) {
        return sites().stream()
                .filter(s -> Json.str(s, "dealer_code").equals(dealer) && Json.str(s, "code").equals(branch))
                .findFirst().orElse(null);
    }

    /** A price in ten-thousands as the app shows it: 759000 → "75.9". */
    static String wan(int price) {
        String text = String.format("%.1f", price / 10000.0);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    /** The great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A site's distance from a point, or null without a point. */
    static Double distance(JsonObject site, Double latitude, Double longitude) {
        if (latitude == null || longitude == null) return null;
        return distanceKm(latitude, longitude, Double.parseDouble(Json.str(site, "latitude")),
                Double.parseDouble(Json.str(site, "longitude")));
    }

    static JsonElement tree(Object value) {
        return StandInServer.GSON.toJsonTree(value);
    }
}
