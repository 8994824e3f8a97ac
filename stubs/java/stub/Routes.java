// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The paths the app calls, each answered from the request and the server's state.
 */
final class Routes {

    private Routes() {
    }

    static void register(StubServer s) {
        // Login: whether this device needs an OTP, then the password (and OTP) check.
        s.route("user_login.php", r -> {
            JsonObject user = s.state.user(r.p("userID"));
            if (user == null) {
                return err(420, "User ID not registered");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("err", 101);
            if (s.state.knownDevices.contains(r.p("userID") + "/" + r.p("androidID"))) {
                out.put("otp", "otp not");
            } else {
                s.state.newOtp(r.p("userID"));
                out.put("otp", "otp");
            }
            return out;
        });
        s.route("device_validateWithLogin.php", r -> login(s, r, false));
        s.route("user_validation.php", r -> login(s, r, true));
        // Forgot PIN: whether a user has this mobile number (login) and e-mail.
        s.route("checkUser.php", r -> {
            for (com.google.gson.JsonElement e : s.state.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("login").getAsString().equals(r.p("mobile")) && u.get("email").getAsString().equalsIgnoreCase(r.p("email"))) {
                    return status("SUCCESS", "User verified");
                }
            }
            return status("FAILED", "No user has this mobile number and e-mail");
        });
        HomeRoutes.register(s);
        RechargeRoutes.register(s);
        BillRoutes.register(s);
        DmtRoutes.register(s);
        AepsRoutes.register(s);
        WalletRoutes.register(s);
        ComplaintRoutes.register(s);
        CommercialRoutes.register(s);
        DistributorRoutes.register(s);
    }

    private static Object login(StubServer s, StubServer.Req r, boolean withOtp) {
        String login = r.p("userID");
        JsonObject validation = r.json.has("validation") ? r.json.getAsJsonObject("validation") : new JsonObject();
        String password = validation.has("password") ? validation.get("password").getAsString() : "";
        String androidId = validation.has("androidID") ? validation.get("androidID").getAsString() : "";
        JsonObject user = s.state.user(login);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return err(420, "Invalid user ID or password");
        }
        if (withOtp) {
            String otp = validation.has("otp") ? validation.get("otp").getAsString() : "";
            if (!otp.equals(s.state.otps.get(login))) {
                return err(420, "Invalid OTP");
            }
            s.state.otps.remove(login);
            s.state.knownDevices.add(login + "/" + androidId);
        } else if (!s.state.knownDevices.contains(login + "/" + androidId)) {
            return err(420, "This device is not registered, login with OTP");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("role", user.get("role").getAsString());
        data.put("sessionID", s.state.newId("S"));
        data.put("userID", user.get("userID").getAsString());
        data.put("regID", user.get("regID").getAsString());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("err", 101);
        out.put("data", data);
        return out;
    }

    /** The {status, msg} answer most routes give. */
    static JsonObject status(String status, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        return out;
    }

    static Map<String, Object> err(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("err", code);
        out.put("msg", msg);
        return out;
    }
}
