// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** AEPS settlement: the agent's own bank accounts, their verification, and transfers with an OTP. */
final class SettlementRoutes {

    private SettlementRoutes() {
    }

    private static JsonArray banksOf(StubServer s, String userId) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.state.list("settlementBanks")) {
            if (e.getAsJsonObject().get("userID").getAsString().equals(userId)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** Whether the account is one of the user's settlement accounts and verified. */
    private static boolean verified(StubServer s, String userId, String account) {
        for (JsonElement e : banksOf(s, userId)) {
            JsonObject bank = e.getAsJsonObject();
            if (bank.get("accountNo").getAsString().equals(account) && bank.get("status").getAsString().equalsIgnoreCase("verified")) {
                return true;
            }
        }
        return false;
    }

    static void register(StubServer s) {
        s.route("BankSettelment/checkBankList.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userid"));
            if (user == null) {
                out.addProperty("Status", "FAILED");
                out.addProperty("msg", "Unknown user");
                return out;
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : banksOf(s, user.get("userID").getAsString())) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("userID");
                data.add(row);
            }
            out.addProperty("Status", "SUCCESS");
            out.addProperty("NoAccount", data.size());
            out.add("data", data);
            return out;
        });
        s.route("BankSettelment/settlementCharges.jsp", r -> {
            JsonObject charges = s.state.seed.getAsJsonObject("settlementCharges");
            JsonObject out = new JsonObject();
            out.addProperty("status", "success");
            out.addProperty("varificationCharge", charges.get("verification").getAsString());
            out.add("data", charges.getAsJsonArray("slabs").deepCopy());
            return out;
        });
        s.route("BankSettelment/validateAccount.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("user"));
            JsonObject holder = null;
            for (JsonElement e : s.state.list("accountHolders")) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("account").getAsString().equals(r.p("beneAccount")) && h.get("ifsc").getAsString().equalsIgnoreCase(r.p("beneIFSC"))) {
                    holder = h;
                }
            }
            BigDecimal charge = State.amount(s.state.seed.getAsJsonObject("settlementCharges").get("verification").getAsString());
            if (user == null || holder == null) {
                out.addProperty("Status", "Failed");
                out.addProperty("msg", "Account not found at this bank");
            } else if (!s.state.debit(user, "wallet", charge)) {
                out.addProperty("Status", "Failed");
                out.addProperty("msg", "Insufficient wallet balance for the verification charge");
            } else {
                JsonObject t = s.state.record(user, "Account Verification", "Dr", charge, "SUCCESS", "wallet");
                t.addProperty("account", r.p("beneAccount"));
                holder.addProperty("verifiedFor", user.get("userID").getAsString());
                out.addProperty("Status", "Success");
                out.addProperty("BeneName", holder.get("name").getAsString());
                out.addProperty("utr", t.get("tid").getAsString());
            }
            return out;
        });
        s.route("BankSettelment/bankRegistration.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userID"));
            if (user == null || r.p("account").isEmpty() || r.p("ifsc").isEmpty()) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", "Account details missing");
                return out;
            }
            for (JsonElement e : banksOf(s, user.get("userID").getAsString())) {
                if (e.getAsJsonObject().get("accountNo").getAsString().equals(r.p("account"))) {
                    out.addProperty("status", "FAILED");
                    out.addProperty("msg", "This account is already added");
                    return out;
                }
            }
            boolean verified = false;
            for (JsonElement e : s.state.list("accountHolders")) {
                JsonObject h = e.getAsJsonObject();
                verified |= h.get("account").getAsString().equals(r.p("account"))
                        && user.get("userID").getAsString().equals(h.has("verifiedFor") ? h.get("verifiedFor").getAsString() : "");
            }
            JsonObject bank = new JsonObject();
            bank.addProperty("userID", user.get("userID").getAsString());
            bank.addProperty("BeneFiciary", r.p("benename"));
            bank.addProperty("accountNo", r.p("account"));
            bank.addProperty("bankName", r.p("bankName"));
            bank.addProperty("ifsc", r.p("ifsc"));
            bank.addProperty("tid", s.state.newId("SB"));
            bank.addProperty("relation", r.p("relation"));
            bank.addProperty("status", verified ? "verified" : "pending");
            s.state.list("settlementBanks").add(bank);
            out.addProperty("status", "SUCCESS");
            out.addProperty("msg", "Bank account added");
            return out;
        });
        s.route("BankSettelment/getOtp.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userid"));
            if (user == null) {
                out.addProperty("status", "Failed");
                out.addProperty("Msg", "Unknown user");
                return out;
            }
            if (!verified(s, user.get("userID").getAsString(), r.p("account"))) {
                out.addProperty("status", "Failed");
                out.addProperty("Msg", "The account is not a verified settlement account");
                return out;
            }
            s.state.newOtp("settle/" + user.get("userID").getAsString());
            out.addProperty("status", "Success");
            out.addProperty("Msg", "OTP sent");
            return out;
        });
        s.route("BankSettelment/sendMoney.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userID"));
            BigDecimal value = State.amount(r.p("amount"));
            String key = user == null ? "" : "settle/" + user.get("userID").getAsString();
            out.addProperty("charges", "0.00");
            out.addProperty("amountInBank", "0.00");
            if (user == null || !r.p("otp").equals(s.state.otps.get(key))) {
                out.addProperty("Status", "failed");
                out.addProperty("msg", "Invalid OTP");
                return out;
            }
            BigDecimal charge = BigDecimal.ZERO;
            for (JsonElement e : s.state.seed.getAsJsonObject("settlementCharges").getAsJsonArray("slabs")) {
                JsonObject slab = e.getAsJsonObject();
                if (value != null && value.compareTo(new BigDecimal(slab.get("LowerRange").getAsString())) > 0
                        && value.compareTo(new BigDecimal(slab.get("HigerRange").getAsString())) <= 0) {
                    charge = slab.get("chargeIMPS").getAsBigDecimal();
                }
            }
            if (!verified(s, user.get("userID").getAsString(), r.p("account"))) {
                out.addProperty("Status", "failed");
                out.addProperty("msg", "The account is not a verified settlement account");
                return out;
            }
            if (value == null || value.compareTo(charge) <= 0 || !s.state.debit(user, "aepsWallet", value)) {
                out.addProperty("Status", "failed");
                out.addProperty("msg", "Insufficient AEPS wallet balance");
                return out;
            }
            s.state.otps.remove(key);
            JsonObject t = s.state.record(user, "AEPS Settlement", "Dr", value, "SUCCESS", "aepsWallet");
            t.addProperty("account", r.p("account"));
            out.addProperty("Status", "Success");
            out.addProperty("msg", "Amount transferred to the bank");
            out.addProperty("charges", State.money(charge));
            out.addProperty("amountInBank", State.money(value.subtract(charge)));
            out.addProperty("utr", t.get("tid").getAsString());
            return out;
        });
    }
}
