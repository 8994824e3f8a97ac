// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The home screen's paths: package and service state, wallet, KYC and the bank notices. */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.route("product/checkService.jsp", r -> {
            JsonObject user = s.state.user(r.p("userid"));
            JsonObject out = new JsonObject();
            if (user == null) {
                out.addProperty("status", "failed");
                return out;
            }
            JsonObject services = user.getAsJsonObject("services");
            for (String key : services.keySet()) {
                JsonObject one = new JsonObject();
                one.addProperty("package", user.get("package").getAsString());
                one.addProperty("service", services.get(key).getAsString());
                out.add(key, one);
            }
            return out;
        });
        s.route("product/retailer_inPocket.jsp", r -> {
            JsonObject user = s.state.user(r.p("userid"));
            JsonObject out = new JsonObject();
            if (user == null) {
                out.addProperty("Status", "Failed");
                out.addProperty("status", "Inactive");
                return out;
            }
            // Product 3 is AEPS (FinancialSliderFragment1's AEPS tile); otherwise the user's state.
            JsonObject services = user.getAsJsonObject("services");
            out.addProperty("Status", "Success");
            out.addProperty("status", "3".equals(r.p("productID")) && services != null
                    ? services.get("AEPS").getAsString() : user.get("status").getAsString());
            out.addProperty("balance", State.money(s.state.balance(user, "wallet")));
            return out;
        });
        s.route("check_userKyc.jsp", r -> {
            JsonObject user = s.state.user(r.p("userid"));
            JsonObject out = new JsonObject();
            out.addProperty("status", user != null && user.has("kyc") ? user.get("kyc").getAsString() : "Pending");
            return out;
        });
        s.route("notification.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonArray banks = new JsonArray();
            for (JsonElement bank : s.state.list("downBanks")) {
                JsonObject row = new JsonObject();
                row.addProperty("BaNk", bank.getAsString());
                banks.add(row);
            }
            out.addProperty("Status", "SUCCESS");
            out.add("DMTBank", banks);
            return out;
        });
        s.route("aepsBalance.jsp", r -> {
            JsonObject user = s.state.user(r.p("user"));
            JsonObject out = new JsonObject();
            out.addProperty("bal", user == null ? "0.00" : State.money(s.state.balance(user, "aepsWallet")));
            return out;
        });
    }
}
