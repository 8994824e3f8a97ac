// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.concurrent.ThreadLocalRandom;

/** Money transfer (regular DMT, instant payment, Fino DMT): senders, beneficiaries, limits, sends. */
final class DmtRoutes {

    private DmtRoutes() {
    }

    static void register(StubServer s) {
        s.route("DMT/checkSender.php", r -> {
            JsonObject out = new JsonObject();
            JsonObject sender = s.state.find("senders", "mobile", r.p("senderMobile"));
            out.addProperty("status", "success");
            if (sender == null) {
                // Registration needs this token back and the OTP "sent" to the sender's mobile.
                String token = s.state.newId("TK");
                s.state.otps.put("register/" + r.p("senderMobile"), token);
                s.state.newOtp("sender/" + r.p("senderMobile"));
                out.addProperty("action", "remitterRegistration");
                out.addProperty("tokan", token);
            } else {
                out.addProperty("action", benes(s, r.p("senderMobile")).size() > 0 ? "goToBeneList" : "addBene");
            }
            return out;
        });
        s.route("DMT/beneList.php", r -> {
            JsonObject out = new JsonObject();
            JsonObject sender = s.state.find("senders", "mobile", r.p("senderMobile"));
            if (sender == null) {
                out.addProperty("status", "failed");
                out.addProperty("msg", "Sender not registered");
                return out;
            }
            out.addProperty("Name", sender.get("name").getAsString());
            out.addProperty("regularLimit", sender.get("regularLimit").getAsLong());
            out.addProperty("remaingRegularLimit", new BigDecimal(sender.get("remaining").getAsString()).longValue());
            out.add("data", benes(s, r.p("senderMobile")));
            return out;
        });
        s.route("bankCheck_dmt.php", r -> {
            JsonObject bank = s.state.find("banks", "Bank", r.p("bankName"));
            JsonObject out = new JsonObject();
            out.addProperty("Bankstatus", bank == null ? "Unknown" : bank.get("status").getAsString());
            return out;
        });
        s.route("DMT/checkLimits.jsp", r -> limits(s, r.p("senderMbl"), "regularLimit", "remaining", "regularOneTime"));
        s.route("Fino_DMT/checkLimits.jsp", r -> limits(s, r.p("senderMbl"), "finoLimit", "finoRemaining", "finoOneTime"));
        s.route("DMT/sendMoney.jsp", r -> send(s, r, "DMT", "remaining", "regularOneTime", "success"));
        s.route("Fino_DMT/sendMoney.jsp", r -> send(s, r, "DMT FINO", "finoRemaining", "finoOneTime", "success"));
        s.route("DMT/remitterRegistration.php", r -> {
            String mobile = r.p("senderMobile");
            JsonObject out = new JsonObject();
            out.addProperty("status", "failed");
            if (s.state.find("senders", "mobile", mobile) != null) {
                out.addProperty("msg", "Sender already registered");
            } else if (!r.p("token").equals(s.state.otps.get("register/" + mobile))
                    || !r.p("otp").equals(s.state.otps.get("sender/" + mobile))) {
                out.addProperty("msg", "Invalid OTP");
            } else if (r.p("firstName").isEmpty() || !r.p("pincode").matches("[1-9][0-9]{5}")) {
                out.addProperty("msg", "Invalid sender details");
            } else {
                s.state.otps.remove("register/" + mobile);
                s.state.otps.remove("sender/" + mobile);
                JsonObject sender = s.state.seed.getAsJsonObject("senderLimits").deepCopy();
                sender.addProperty("mobile", mobile);
                sender.addProperty("name", (r.p("firstName") + " " + r.p("lastName")).trim());
                sender.addProperty("address", r.p("address"));
                sender.addProperty("pincode", r.p("pincode"));
                sender.addProperty("remaining", sender.get("regularLimit").getAsString());
                sender.addProperty("finoRemaining", sender.get("finoLimit").getAsString());
                s.state.list("senders").add(sender);
                out.addProperty("status", "success");
                out.addProperty("msg", "Sender registered");
            }
            return out;
        });
        s.route("DMT/addBeneficiary.php", r -> {
            String mobile = r.p("senderMobile");
            JsonObject out = new JsonObject();
            out.addProperty("status", "failed");
            if (s.state.find("senders", "mobile", mobile) == null) {
                out.addProperty("msg", "Sender not registered");
            } else if (r.p("account").isEmpty() || r.p("ifsc").isEmpty() || r.p("name").isEmpty()) {
                out.addProperty("msg", "Invalid beneficiary details");
            } else if (bene(s, mobile, r.p("account")) != null) {
                out.addProperty("msg", "Beneficiary already added");
            } else {
                JsonObject b = new JsonObject();
                b.addProperty("sender", mobile);
                b.addProperty("bankID", s.state.newId("B"));
                b.addProperty("name", r.p("name"));
                b.addProperty("account", r.p("account"));
                b.addProperty("ifsc", r.p("ifsc"));
                b.addProperty("bank", r.p("bank"));
                b.addProperty("verification", verified(s, mobile, r.p("account")) ? "Verified" : "Pending");
                s.state.list("beneficiaries").add(b);
                out.addProperty("status", "success");
                out.addProperty("msg", "Beneficiary added");
            }
            return out;
        });
        s.route("DMT/getAccount_VerificationCharge.jsp", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", s.state.user(r.p("userid")) == null ? "failed" : "success");
            out.addProperty("varificationCharge", s.state.seed.getAsJsonObject("charges").get("dmtVerification").getAsLong());
            return out;
        });
        s.route("DMT/verifyAccount.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("user"));
            JsonObject bene = bene(s, r.p("senderMbl"), r.p("beneAccount"));
            JsonObject holder = bene != null ? bene : s.state.find("accountHolders", "account", r.p("beneAccount"));
            BigDecimal charge = State.amount(r.p("amount"));
            BigDecimal price = State.amount(s.state.seed.getAsJsonObject("charges").get("dmtVerification").getAsString());
            out.addProperty("Status", "Failed");
            if (user == null || holder == null || !holder.get("ifsc").getAsString().equalsIgnoreCase(r.p("beneIFSC"))) {
                out.addProperty("Reason", "Invalid account number or IFSC");
            } else if (charge == null || charge.compareTo(price) != 0) {
                out.addProperty("Reason", "Invalid verification charge");
            } else if (!s.state.debit(user, "wallet", charge)) {
                out.addProperty("Reason", "Insufficient wallet balance");
            } else {
                JsonObject t = s.state.record(user, "Account Verification", "Dr", charge, "SUCCESS", "wallet");
                t.addProperty("account", r.p("beneAccount"));
                t.addProperty("senderMobile", r.p("senderMbl"));
                if (bene != null) {
                    bene.addProperty("verification", "Verified");
                }
                out.addProperty("Status", "Success");
                out.addProperty("utr", t.get("tid").getAsString());
                out.addProperty("beneName", holder.get("name").getAsString());
            }
            return out;
        });
        s.route("DMT/deleteBeneficiary.php", r -> remove(s, r.p("senderMobile"), r.p("beneID")));
        s.route("DMT/Insatant/getOtp.jsp", r -> {
            JsonObject out = new JsonObject();
            BigDecimal value = State.amount(r.p("amount"));
            if (s.state.find("senders", "mobile", r.p("senderMobile")) == null) {
                out.addProperty("status", "failed");
                out.addProperty("Msg", "Sender not registered");
            } else if (value == null || value.signum() <= 0 || r.p("account").isEmpty() || r.p("ifsc").isEmpty()) {
                out.addProperty("status", "failed");
                out.addProperty("Msg", "Invalid transfer details");
            } else {
                // The OTP "sent" to the sender is bound to this transfer's account and amount.
                String otp = String.format("%08d", ThreadLocalRandom.current().nextInt(100000000));
                s.state.otps.put("instant/" + r.p("senderMobile"), otp + "/" + r.p("account") + "/" + State.money(value));
                out.addProperty("status", "Success");
                out.addProperty("Msg", "OTP sent to " + r.p("senderMobile"));
            }
            return out;
        });
        s.route("DMT/Insatant/Transcontroll.jsp", r -> {
            String key = "instant/" + r.p("senderMobile");
            BigDecimal value = State.amount(r.p("amount"));
            String expected = r.p("otp") + "/" + r.p("account") + "/" + (value == null ? "" : State.money(value));
            if (!expected.equals(s.state.otps.get(key))) {
                JsonObject out = new JsonObject();
                out.addProperty("Status", "failed");
                out.addProperty("Msg", "OTP Missmatching");
                return out;
            }
            s.state.otps.remove(key);
            return send(s, r, "DMT Instant", "remaining", "regularOneTime", "Inprogress");
        });
        s.route("Fino_DMT/beneList.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject sender = s.state.find("senders", "mobile", r.p("senderMbl"));
            if (sender == null) {
                out.addProperty("status", "failed");
                out.addProperty("msg", "Sender not registered");
                return out;
            }
            out.addProperty("Name", sender.get("name").getAsString());
            out.addProperty("regularLimit", new BigDecimal(sender.get("finoLimit").getAsString()).longValue());
            out.addProperty("remaingRegularLimit", new BigDecimal(sender.get("finoRemaining").getAsString()).longValue());
            out.add("data", benes(s, r.p("senderMbl")));
            return out;
        });
        s.route("Fino_DMT/getAccount_VerificationCharge.jsp", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", s.state.user(r.p("userid")) == null ? "failed" : "success");
            out.addProperty("varificationCharge", s.state.seed.getAsJsonObject("charges").get("finoVerification").getAsLong());
            return out;
        });
        s.route("Fino_DMT/verifyfication.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("user"));
            JsonObject bene = null;
            for (JsonElement e : benes(s, r.p("senderMbl"))) {
                if (e.getAsJsonObject().get("account").getAsString().equals(r.p("beneAccount"))) {
                    bene = s.state.find("beneficiaries", "bankID", e.getAsJsonObject().get("bankID").getAsString());
                }
            }
            BigDecimal charge = State.amount(r.p("amount"));
            if (user == null || bene == null) {
                out.addProperty("Status", "Failed");
                out.addProperty("Reason", "Beneficiary account not found");
            } else if (!s.state.debit(user, "wallet", charge)) {
                out.addProperty("Status", "Failed");
                out.addProperty("Reason", "Insufficient wallet balance");
            } else {
                JsonObject t = s.state.record(user, "Account Verification", "Dr", charge, "SUCCESS", "wallet");
                t.addProperty("account", r.p("beneAccount"));
                bene.addProperty("verification", "Verified");
                out.addProperty("Status", "Success");
                out.addProperty("utr", t.get("tid").getAsString());
                out.addProperty("beneName", bene.get("name").getAsString());
            }
            return out;
        });
        s.route("Fino_DMT/deletedBeneficiary.jsp", r -> remove(s, r.p("senderMbl"), r.p("beneID")));
    }

    /** Deletes one of the sender's beneficiaries. */
    private static JsonObject remove(StubServer s, String sender, String beneID) {
        JsonObject out = new JsonObject();
        JsonArray all = s.state.list("beneficiaries");
        for (int i = 0; i < all.size(); i++) {
            JsonObject b = all.get(i).getAsJsonObject();
            if (b.get("bankID").getAsString().equals(beneID) && b.get("sender").getAsString().equals(sender)) {
                all.remove(i);
                out.addProperty("status", "SUCCESS");
                out.addProperty("msg", "Beneficiary deleted");
                return out;
            }
        }
        out.addProperty("status", "FAILED");
        out.addProperty("msg", "Beneficiary not found");
        return out;
    }

    /** The sender's stored beneficiary with that account, or null. */
    private static JsonObject bene(StubServer s, String sender, String account) {
        for (JsonElement e : s.state.list("beneficiaries")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("sender").getAsString().equals(sender) && b.get("account").getAsString().equals(account)) {
                return b;
            }
        }
        return null;
    }

    /** Whether the account was verified for this sender (a recorded account verification). */
    private static boolean verified(StubServer s, String sender, String account) {
        for (JsonElement e : s.state.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if ("Account Verification".equals(t.get("service").getAsString()) && t.has("senderMobile")
                    && t.get("senderMobile").getAsString().equals(sender) && t.get("account").getAsString().equals(account)) {
                return true;
            }
        }
        return false;
    }

    /** The sender's beneficiaries as the app reads them. */
    static JsonArray benes(StubServer s, String sender) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.state.list("beneficiaries")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("sender").getAsString().equals(sender)) {
                JsonObject row = b.deepCopy();
                row.remove("sender");
                data.add(row);
            }
        }
        return data;
    }

    private static JsonObject limits(StubServer s, String mobile, String limit, String remaining, String oneTime) {
        JsonObject out = new JsonObject();
        JsonObject sender = s.state.find("senders", "mobile", mobile);
        if (sender != null) {
            out.addProperty("regularLimit", sender.get(limit).getAsString());
            out.addProperty("remaingRegularLimit", sender.get(remaining).getAsString());
            out.addProperty("regularOneTime", sender.get(oneTime).getAsString());
        }
        return out;
    }

    /**
     * A transfer: within the sender's remaining limit and one-time limit, debits the wallet and
     * the limit and records it with a new id.
     */
    static JsonObject send(StubServer s, StubServer.Req r, String service, String remaining, String oneTime, String done) {
        JsonObject out = new JsonObject();
        JsonObject user = s.state.user(r.p("userID"));
        JsonObject sender = s.state.find("senders", "mobile", r.p("senderMobile"));
        BigDecimal value = State.amount(r.p("amount"));
        String refusal = null;
        if (user == null || sender == null || value == null || value.signum() <= 0) {
            refusal = "Invalid transfer request";
        } else if (value.compareTo(new BigDecimal(sender.get(oneTime).getAsString())) > 0) {
            refusal = "Amount is above the per-transfer limit";
        } else if (value.compareTo(new BigDecimal(sender.get(remaining).getAsString())) > 0) {
            refusal = "Amount is above the sender's remaining limit";
        } else if (!s.state.debit(user, "wallet", value)) {
            refusal = "Insufficient wallet balance";
        }
        if (refusal != null) {
            out.addProperty("Status", "failed");
            out.addProperty("failedMsg", refusal);
            out.addProperty("Msg", refusal);
            return out;
        }
        sender.addProperty(remaining, State.money(new BigDecimal(sender.get(remaining).getAsString()).subtract(value)));
        JsonObject t = s.state.record(user, service, "Dr", value, "success".equals(done) ? "SUCCESS" : "PENDING", "wallet");
        t.addProperty("account", r.p("account"));
        t.addProperty("senderMobile", r.p("senderMobile"));
        t.addProperty("beneName", r.p("benename"));
        t.addProperty("bankName", r.p("bankName"));
        t.addProperty("mode", r.p("mode"));
        out.addProperty("Status", done);
        out.addProperty("tid", t.get("tid").getAsString());
        out.addProperty("Msg", "success".equals(done) ? "Transfer successful" : "Transfer initiated");
        return out;
    }
}
