package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The stand-in server's memory: the seed (stubs/data/seed.json) and everything recorded since.
 */
public class State {

    public final JsonObject seed;
    /** Devices (login + ANDROID_ID) that have logged in once; they log in with the password alone. */
    public final Set<String> knownDevices = new HashSet<>();
    /** The OTP last sent to each login. */
    public final Map<String, String> otps = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 100001;

    private State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement device : seed.getAsJsonArray("devices")) {
            knownDevices.add(device.getAsString());
        }
    }

    static State load() {
        return new State(StubServer.readSeed());
    }

    public JsonArray list(String name) {
        return seed.getAsJsonArray(name);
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

    public String newOtp(String login) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(login, otp);
        return otp;
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }
}
