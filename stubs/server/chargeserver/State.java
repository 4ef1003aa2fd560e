// Charging-server stand-in: the in-memory state, seeded from seed.json (a test resource in stubs/data).
package chargeserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

/**
 * Tables are the seed's top-level arrays (users, stations, piles, privatePiles, orders, banners, messages,
 * appVersions), held as mutable lists of JSON objects whose keys are the app's model field names. Keys starting
 * with "_" are server-side only; {@link #out} strips them before a row is sent.
 */
public final class State {
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Object> extras = new HashMap<>();
    private final Random random = new Random();
    /** The server's clock (prices by time slot, timestamps). */
    public Clock clock = Clock.systemDefaultZone();

    private State(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    static State fromSeed() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path (stubs/data)");
            // "{{thisMonth}}" in the seed (order dates) becomes the current yyyy-MM, so monthly screens have data
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{{thisMonth}}", java.time.YearMonth.now().toString());
            return new State(JsonParser.parseString(text).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- generic ------------------------------------------------------------------------------------------

    /** The seed as read (for its non-table entries, e.g. priceSchemes). */
    public JsonObject seed() {
        return seed;
    }

    public String corpNo() {
        return seed.get("corpNo").getAsString();
    }

    /** A table (mutable); an unknown name gives a new empty one. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            if (row.has(field) && value.equals(row.get(field).getAsString())) return row;
        }
        return null;
    }

    /** A deep copy of a row without its "_" keys, ready to send. */
    public static JsonObject out(JsonObject row) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) copy.add(e.getKey(), strip(e.getValue()));
        }
        return copy;
    }

    private static JsonElement strip(JsonElement e) {
        if (e.isJsonObject()) return out(e.getAsJsonObject());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        return e.deepCopy();
    }

    /** Free-form state for other areas, created on first use. */
    @SuppressWarnings("unchecked")
    public <T> T extra(String key, Supplier<T> init) {
        return (T) extras.computeIfAbsent(key, k -> init.get());
    }

    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- users and tokens ---------------------------------------------------------------------------------

    public JsonObject userByPhone(String phone) {
        return find("users", "userPhone", phone);
    }

    public JsonObject userById(String userId) {
        return find("users", "userId", userId);
    }

    /** A token for the Authorization header: "tk.<userId>.<random>". */
    public String newToken(JsonObject user) {
        return "tk." + user.get("userId").getAsString() + "." + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** The user whose token is in the request's Authorization header, or null. */
    public JsonObject user(Req req) {
        String token = req.header("Authorization");
        if (token == null || !token.startsWith("tk.")) return null;
        String[] parts = token.split("\\.");
        return parts.length == 3 ? userById(parts[1]) : null;
    }

    public JsonObject requireUser(Req req) {
        JsonObject user = user(req);
        if (user == null) throw new Api.Failure(401, "登录已失效，请重新登录");
        return user;
    }

    // ---- captcha and SMS codes (the server's log stands in for the SMS gateway) ----------------------------

    public String newCaptcha(String mobile) {
        String code = digits(4);
        captchas.put(mobile, code);
        System.out.println("[CAPTCHA] " + mobile + " code " + code);
        return code;
    }

    /** The captcha last drawn for this phone, or null. */
    public String captcha(String mobile) {
        return captchas.get(mobile);
    }

    /** Checks and forgets the captcha. */
    public boolean takeCaptcha(String mobile, String code) {
        String expected = captchas.remove(mobile);
        return expected != null && expected.equalsIgnoreCase(code);
    }

    public String newSmsCode(String phone) {
        String code = digits(6);
        smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " code " + code);
        return code;
    }

    /** The SMS code last sent to this phone, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks the SMS code; a right one is used up. */
    public boolean takeSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    // ---- stations and prices ------------------------------------------------------------------------------

    /** The time-slot price list of a station for pileType "01" (AC) or "02" (DC), or null if it has none. */
    public JsonArray priceSlots(JsonObject station, String pileType) {
        JsonObject prices = station.getAsJsonObject("_prices");
        if (prices == null || !prices.has(pileType)) return null;
        return seed.getAsJsonObject("priceSchemes").getAsJsonArray(prices.get(pileType).getAsString());
    }

    /** The slot covering the time ("HH:mm" bounds, both inclusive, as the app compares them), or null. */
    public static JsonObject slotAt(JsonArray slots, LocalTime time) {
        int hhmm = time.getHour() * 100 + time.getMinute();
        for (JsonElement e : slots) {
            JsonObject slot = e.getAsJsonObject();
            int start = Integer.parseInt(slot.get("startTime").getAsString().replace(":", ""));
            int end = Integer.parseInt(slot.get("endTime").getAsString().replace(":", ""));
            if (hhmm >= start && hhmm <= end) return slot;
        }
        return null;
    }

    /** Great-circle distance in km. */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
