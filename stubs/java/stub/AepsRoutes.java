// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * AEPS: the agent's AEPS login, withdrawals, balance enquiries and mini statements against the
 * seeded customers' bank accounts, their status and reports, the bank list and IFSC look-up, and
 * settlement of the AEPS wallet to the agent's own bank accounts.
 */
final class AepsRoutes {

    private AepsRoutes() {
    }

    static void register(StubServer s) {
        s.route("AEPS_login/checkStatusLogin.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userid"));
            if (user == null || !user.has("aeps")) {
                out.addProperty("err", 404);
                return out;
            }
            // The agent's AEPS login goes OTP first ("otp": true/false), then fingerprint ("bio":
            // false/false), then it is done (true/true).
            JsonObject aeps = user.getAsJsonObject("aeps");
            String stage = aeps.get("stage").getAsString();
            out.addProperty("err", 200);
            out.addProperty("aadherLogin", !stage.equals("bio"));
            out.addProperty("otpVarified", stage.equals("done"));
            if (!aeps.has("refID")) {
                aeps.addProperty("refID", s.state.newId("REF"));
            }
            out.addProperty("refID", aeps.get("refID").getAsString());
            return out;
        });
        s.route("AEPS_login/sendSMS.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("user"));
            if (user == null || !user.has("aeps") || !user.getAsJsonObject("aeps").has("refID")
                    || !r.p("session").equals(user.getAsJsonObject("aeps").get("refID").getAsString())) {
                out.addProperty("status", "FAILED");
                out.addProperty("errorMsg", "Invalid session");
                return out;
            }
            s.state.newOtp("aeps/" + user.get("userID").getAsString());
            out.addProperty("status", "SUCCESS");
            out.addProperty("errorMsg", "OTP sent to the registered mobile number");
            return out;
        });
        s.route("AEPS_login/validateOOTPS.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("user"));
            String key = user == null ? "" : "aeps/" + user.get("userID").getAsString();
            if (user == null || !r.p("otp").equals(s.state.otps.get(key))) {
                out.addProperty("status", "failed");
                out.addProperty("errorMsg", "OTP Not matched.");
                return out;
            }
            s.state.otps.remove(key);
            user.getAsJsonObject("aeps").addProperty("stage", "bio");
            out.addProperty("status", "SUCCESS");
            out.addProperty("errorMsg", "OTP verified");
            return out;
        });
        s.route("AEPS_login/bioAuthentication.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("user"));
            if (user == null || !pidOk(r) || !r.p("UiDEnc").equals(user.get("aadhaar").getAsString())) {
                out.addProperty("status", "failed");
                out.addProperty("errorMsg", "Biometric authentication failed.");
                return out;
            }
            if (!user.has("aeps")) {
                user.add("aeps", new JsonObject());
            }
            user.getAsJsonObject("aeps").addProperty("stage", "done");
            out.addProperty("status", "SUCCESS");
            out.addProperty("errorMsg", "Authenticated");
            return out;
        });
        s.route("aepsSettlement.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("user"));
            BigDecimal value = State.amount(r.p("amount"));
            if (user == null || !s.state.debit(user, "aepsWallet", value)) {
                out.addProperty("status", "failed");
                out.addProperty("msg", "Insufficient AEPS balance");
                return out;
            }
            s.state.record(user, "AEPS Wallet Settlement", "Dr", value, "SUCCESS", "aepsWallet");
            s.state.credit(user, "wallet", value);
            s.state.record(user, "AEPS Wallet Settlement", "Cr", value, "SUCCESS", "wallet");
            out.addProperty("status", "SUCCESS");
            out.addProperty("msg", "Amount moved to the main wallet");
            return out;
        });
        s.route("withdraw.jsp", r -> transaction(s, r, "AEPSCashWithdrawal"));
        s.route("getBalance.jsp", r -> transaction(s, r, "AEPSBalanceEnquiry"));
        s.route("getMiniStatement.jsp", r -> transaction(s, r, "AEPSMiniStatement"));
        s.route("checkStatus.jsp", r -> {
            JsonObject t = s.state.find("transactions", "tid", r.p("tid"));
            JsonObject payload = new JsonObject();
            JsonObject message = new JsonObject();
            if (t == null) {
                payload.addProperty("status", "failure");
                message.addProperty("responseMessage", "Transaction not found");
                for (String key : new String[]{"productType", "orderId", "terminalCode", "beneficiaryName", "benfMobNumber"}) {
                    payload.addProperty(key, "NA");
                }
            } else {
                payload.addProperty("status", t.get("status").getAsString().equals("SUCCESS") ? "success" : "failure");
                payload.addProperty("productType", t.get("service").getAsString());
                payload.addProperty("orderId", t.get("tid").getAsString());
                payload.addProperty("terminalCode", t.get("userID").getAsString());
                payload.addProperty("beneficiaryName", t.get("beneName").getAsString());
                payload.addProperty("benfMobNumber", t.get("beneMobile").getAsString());
                message.addProperty("responseMessage", t.get("msg").getAsString());
                message.addProperty("bankName", t.get("bankName").getAsString());
                message.addProperty("rrn", t.get("rrn").getAsString());
                message.addProperty("amount", t.get("amount").getAsString());
                message.addProperty("balanceAmount", t.get("balanceAmount").getAsString());
                message.add("transactions", t.has("lines") ? t.get("lines") : new JsonArray());
            }
            payload.addProperty("responseMessage", message.toString());
            JsonObject out = new JsonObject();
            out.add("payload", payload);
            return out;
        });
        s.route("AEPS_transaction.jsp", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject t : between(s, r.p("user"), r.p("from"), r.p("to"))) {
                if (!t.get("service").getAsString().startsWith("AEPS") || !t.has("rrn")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("msg", t.get("msg").getAsString());
                row.addProperty("product", t.get("service").getAsString());
                row.addProperty("amount", t.get("amount").getAsString());
                row.addProperty("utr", t.get("rrn").getAsString());
                row.addProperty("transTime", t.get("time").getAsString());
                row.addProperty("beneName", t.get("beneName").getAsString());
                row.addProperty("orderID", t.get("tid").getAsString());
                row.addProperty("bankName", t.get("bankName").getAsString());
                row.addProperty("tid", t.get("tid").getAsString());
                row.addProperty("beneMobile", t.get("beneMobile").getAsString());
                row.addProperty("status", t.get("status").getAsString());
                data.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        s.route("aeps_wallet.jsp", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject t : between(s, r.p("user"), r.p("from"), r.p("to"))) {
                if (!t.has("wallet") || !t.get("wallet").getAsString().equals("aepsWallet")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("amount", t.get("amount").getAsString());
                row.addProperty("tds", "0.00");
                row.addProperty("opr_tid", t.get("tid").getAsString());
                row.addProperty("servcie_type", t.get("service").getAsString());
                row.addProperty("cls_bal", t.get("closing").getAsString());
                row.addProperty("optional2", "NA");
                row.addProperty("tid", t.get("tid").getAsString());
                row.addProperty("optional1", "NA");
                row.addProperty("earned_comm", "0.00");
                row.addProperty("pay_type", t.get("type").getAsString());
                row.addProperty("refID", t.get("tid").getAsString());
                row.addProperty("account", t.has("account") ? t.get("account").getAsString() : "NA");
                row.addProperty("remarks", t.get("service").getAsString());
                row.addProperty("opn_bal", t.get("opening").getAsString());
                row.addProperty("timeStamp", t.get("time").getAsString());
                data.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        s.route("Android/DMT/bankList.php", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.state.list("banks")) {
                JsonObject row = new JsonObject();
                row.addProperty("Bank", e.getAsJsonObject().get("Bank").getAsString());
                row.addProperty("ifsc", e.getAsJsonObject().get("ifsc").getAsString());
                data.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        s.route("Android/getIFSCDetails.php", r -> {
            JsonObject found = s.state.find("ifsc", "IFSC", r.p("ifsc"));
            if (found != null) {
                return found;
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", "failed");
            return out;
        });
        SettlementRoutes.register(s);
    }

    /**
     * Whether the request carries PID data as the RD-service stand-in makes it: Data and Skey
     * present, Hmac = Base64(SHA-256(Data + Skey)).
     */
    static boolean pidOk(StubServer.Req r) {
        if (r.p("pidData").isEmpty() || r.p("skeyData").isEmpty()) {
            return false;
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest((r.p("pidData") + r.p("skeyData")).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return java.util.Base64.getEncoder().encodeToString(digest).equals(r.p("hmacData"));
        } catch (java.security.NoSuchAlgorithmException e) {
            return false;
        }
    }

    /** The user's recorded transactions dated from..to (yyyy-MM-dd, inclusive). */
    static java.util.List<JsonObject> between(StubServer s, String user, String from, String to) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        JsonObject u = s.state.user(user);
        if (u == null) {
            return rows;
        }
        for (JsonElement e : s.state.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            String date = t.get("date").getAsString();
            if (t.get("userID").getAsString().equals(u.get("userID").getAsString())
                    && (from.isEmpty() || date.compareTo(from) >= 0) && (to.isEmpty() || date.compareTo(to) <= 0)) {
                rows.add(t);
            }
        }
        return rows;
    }

    /**
     * A withdrawal, balance enquiry or mini statement for the customer's Aadhaar number at the
     * bank (IFSC) picked; the fingerprint data must be there. A withdrawal moves the amount from the
     * customer's account into the agent's AEPS wallet.
     */
    private static JsonObject transaction(StubServer s, StubServer.Req r, String product) {
        JsonObject out = new JsonObject();
        JsonObject user = s.state.user(r.p("userid"));
        JsonObject customer = s.state.find("aepsCustomers", "aadhaar", r.p("UiDEnc"));
        String ifsc = r.p("bankNameWd");
        JsonObject bank = s.state.find("banks", "ifsc", ifsc);
        String msg = null;
        if (user == null) {
            msg = "Unknown agent";
        } else if (!pidOk(r)) {
            msg = "Fingerprint data missing or invalid";
        } else if (customer == null || bank == null || !customer.getAsJsonObject("accounts").has(ifsc)) {
            msg = "Aadhaar number is not linked to this bank";
        }
        BigDecimal value = "AEPSCashWithdrawal".equals(product) ? State.amount(r.p("WithDramount")) : BigDecimal.ZERO;
        BigDecimal balance = msg == null ? new BigDecimal(customer.getAsJsonObject("accounts").get(ifsc).getAsString()) : null;
        if (msg == null && (value == null || value.signum() < 0 || ("AEPSCashWithdrawal".equals(product) && value.signum() == 0))) {
            msg = "Invalid amount";
        } else if (msg == null && value.compareTo(balance) > 0) {
            msg = "Insufficient balance in the customer's account";
        }
        if (msg != null) {
            out.addProperty("tid", "NA");
            out.addProperty("status", "failed");
            out.addProperty("msg", msg);
            return out;
        }
        balance = balance.subtract(value);
        customer.getAsJsonObject("accounts").addProperty(ifsc, State.money(balance));
        if (value.signum() > 0) {
            s.state.credit(user, "aepsWallet", value);
        }
        JsonObject t = s.state.record(user, product, "Cr", value, "SUCCESS", value.signum() > 0 ? "aepsWallet" : null);
        t.addProperty("rrn", s.state.newId("RRN"));
        t.addProperty("bankName", bank.get("Bank").getAsString());
        t.addProperty("beneName", customer.get("name").getAsString());
        t.addProperty("beneMobile", r.p("custMobile"));
        t.addProperty("balanceAmount", State.money(balance));
        t.addProperty("msg", product + " successful");
        if ("AEPSMiniStatement".equals(product)) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : s.state.list("aepsStatement")) {
                JsonObject st = e.getAsJsonObject();
                if (st.get("aadhaar").getAsString().equals(r.p("UiDEnc")) && st.get("ifsc").getAsString().equals(ifsc)) {
                    lines = st.getAsJsonArray("lines").deepCopy();
                }
            }
            for (JsonElement e : s.state.list("transactions")) {
                JsonObject w = e.getAsJsonObject();
                if (w.has("rrn") && w.get("service").getAsString().equals("AEPSCashWithdrawal")
                        && w.get("beneName").getAsString().equals(customer.get("name").getAsString())
                        && w.get("bankName").getAsString().equals(bank.get("Bank").getAsString())) {
                    lines.add(w.get("date").getAsString() + " AEPS WDL " + w.get("amount").getAsString() + " Dr");
                }
            }
            lines.add("Balance " + State.money(balance));
            t.add("lines", lines);
        }
        out.addProperty("tid", t.get("tid").getAsString());
        out.addProperty("status", "success");
        out.addProperty("msg", t.get("msg").getAsString());
        return out;
    }
}
