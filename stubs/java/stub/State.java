// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The stand-in server's memory: the seed (stubs/data/seed.json, one section per kind of record)
 * and everything recorded since, in the same object.
 */
public class State {

    public final JsonObject seed;
    /** Devices (login + ANDROID_ID) that have logged in once; they log in with the password alone. */
    public final Set<String> knownDevices = new HashSet<>();
    /** The OTP last sent to each login, or to each transfer / AEPS login key. */
    public final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 100001;

    private State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement device : seed.getAsJsonArray("devices")) {
            knownDevices.add(device.getAsString());
        }
        if (!seed.has("transactions")) {
            seed.add("transactions", new JsonArray());
        }
    }

    static State load() {
        return new State(StubServer.readSeed());
    }

    public JsonArray list(String name) {
        if (!seed.has(name)) {
            seed.add(name, new JsonArray());
        }
        return seed.getAsJsonArray(name);
    }

    /** The first record of a section whose field equals the value (ignoring case), or null. */
    public JsonObject find(String section, String field, String value) {
        for (JsonElement e : list(section)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    /** The user whose login, userID or regID is the given value, or null. */
    public JsonObject user(String idOrLogin) {
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("login").getAsString().equals(idOrLogin) || u.get("userID").getAsString().equals(idOrLogin)
                    || u.get("regID").getAsString().equals(idOrLogin)) {
                return u;
            }
        }
        return null;
    }

    public static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    public static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public BigDecimal balance(JsonObject user, String wallet) {
        return user.get(wallet).getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
    }

    /** Takes the amount off the user's wallet; false (and no change) when it is short. */
    public boolean debit(JsonObject user, String wallet, BigDecimal value) {
        BigDecimal now = balance(user, wallet);
        if (value == null || value.signum() <= 0 || now.compareTo(value) < 0) {
            return false;
        }
        user.addProperty(wallet, now.subtract(value));
        return true;
    }

    public void credit(JsonObject user, String wallet, BigDecimal value) {
        user.addProperty(wallet, balance(user, wallet).add(value));
    }

    /**
     * Records a service transaction with a new id and today's date, after its wallet (main
     * "wallet", "aepsWallet", or null for none) has moved; reports read them back.
     */
    public JsonObject record(JsonObject user, String service, String type, BigDecimal value, String status, String wallet) {
        JsonObject t = new JsonObject();
        if (wallet != null) {
            BigDecimal closing = balance(user, wallet);
            t.addProperty("wallet", wallet);
            t.addProperty("closing", money(closing));
            t.addProperty("opening", money("Dr".equals(type) ? closing.add(value) : closing.subtract(value)));
        }
        t.addProperty("tid", newId("TXN"));
        t.addProperty("userID", user.get("userID").getAsString());
        t.addProperty("service", service);
        t.addProperty("type", type);
        t.addProperty("amount", money(value));
        t.addProperty("status", status);
        t.addProperty("date", today());
        t.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        list("transactions").add(t);
        return t;
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public String newOtp(String key) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(key, otp);
        return otp;
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }
}
