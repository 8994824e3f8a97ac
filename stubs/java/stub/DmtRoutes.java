package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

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
                String token = s.state.newId("TK");
                s.state.otps.put("register/" + r.p("senderMobile"), token);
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
        s.route("DMT/sendMoney.jsp", r -> send(s, r, "DMT", "remaining", "regularOneTime"));
        s.route("Fino_DMT/sendMoney.jsp", r -> send(s, r, "DMT FINO", "finoRemaining", "finoOneTime"));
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
        s.route("Fino_DMT/deletedBeneficiary.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonArray all = s.state.list("beneficiaries");
            for (int i = 0; i < all.size(); i++) {
                JsonObject b = all.get(i).getAsJsonObject();
                if (b.get("bankID").getAsString().equals(r.p("beneID")) && b.get("sender").getAsString().equals(r.p("senderMbl"))) {
                    all.remove(i);
                    out.addProperty("status", "SUCCESS");
                    out.addProperty("msg", "Beneficiary deleted");
                    return out;
                }
            }
            out.addProperty("status", "FAILED");
            out.addProperty("msg", "Beneficiary not found");
            return out;
        });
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
    static JsonObject send(StubServer s, StubServer.Req r, String service, String remaining, String oneTime) {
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
        JsonObject t = s.state.record(user, service, "Dr", value, "SUCCESS", "wallet");
        t.addProperty("account", r.p("account"));
        t.addProperty("senderMobile", r.p("senderMobile"));
        t.addProperty("beneName", r.p("benename"));
        t.addProperty("bankName", r.p("bankName"));
        t.addProperty("mode", r.p("mode"));
        out.addProperty("Status", "success");
        out.addProperty("tid", t.get("tid").getAsString());
        out.addProperty("Msg", "Transfer successful");
        return out;
    }
}
