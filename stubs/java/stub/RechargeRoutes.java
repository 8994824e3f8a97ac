// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** Mobile and DTH recharges: operator look-up, plans, DTH customer info, postpaid bills, payment. */
final class RechargeRoutes {

    private RechargeRoutes() {
    }

    static void register(StubServer s) {
        s.route("getMobileOpr.php", r -> {
            String number = r.p("account");
            JsonObject out = new JsonObject();
            JsonObject best = null;
            for (JsonElement e : s.state.list("mobileOperators")) {
                JsonObject o = e.getAsJsonObject();
                String prefix = o.get("prefix").getAsString();
                if (number.startsWith(prefix) && (best == null || prefix.length() > best.get("prefix").getAsString().length())) {
                    best = o;
                }
            }
            if (best == null) {
                out.addProperty("Operator", "");
                out.addProperty("CircleCode", "");
            } else {
                out.addProperty("Operator", best.get("Operator").getAsString());
                out.addProperty("CircleCode", best.get("CircleCode").getAsString());
            }
            return out;
        });
        s.route("getOperatorDetails.php", r -> {
            JsonObject out = new JsonObject();
            JsonObject all = s.state.seed.getAsJsonObject("operators");
            JsonArray data = new JsonArray();
            for (String service : all.keySet()) {
                if (service.equalsIgnoreCase(r.p("service"))) {
                    data = all.getAsJsonArray(service);
                }
            }
            out.add("data", data);
            return out;
        });
        s.route("getMobilePlan.php", r -> plans(s, "mobilePlans", r.p("opr"), r.p("circle")));
        s.route("getDthPlan.php", r -> plans(s, "dthPlans", r.p("opr"), null));
        s.route("getDTHCustInfo.php", r -> {
            JsonObject out = new JsonObject();
            for (JsonElement e : s.state.list("dthCustomers")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("opr").getAsString().equalsIgnoreCase(r.p("opr")) && c.get("account").getAsString().equals(r.p("account"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("VC", c.get("account").getAsString());
                    for (String key : new String[]{"Name", "Balance", "Monthly", "Next Recharge Date", "Plan"}) {
                        data.addProperty(key, c.get(key).getAsString());
                    }
                    out.addProperty("error", "0");
                    out.add("DATA", data);
                    return out;
                }
            }
            out.addProperty("error", "1");
            out.addProperty("Message", "No customer found for this subscriber ID");
            return out;
        });
        s.route("BBPS/getPostPaidBill.jsp", r -> {
            JsonObject out = new JsonObject();
            for (JsonElement e : s.state.list("postpaidBills")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("opr").getAsString().equalsIgnoreCase(r.p("opr")) && b.get("account").getAsString().equals(r.p("account"))) {
                    out.addProperty("status", "SUCCESS");
                    for (String key : new String[]{"custumer_Name", "dueDate", "billnetamount"}) {
                        out.addProperty(key, b.get(key).getAsString());
                    }
                    return out;
                }
            }
            out.addProperty("status", "FAILED");
            out.addProperty("msg", "No bill found for this number");
            return out;
        });
        s.route("mobileRecharge.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userID"));
            BigDecimal value = State.amount(r.p("amount"));
            if (user == null || value == null || value.signum() <= 0) {
                out.addProperty("status", "failed");
                out.addProperty("msg", "Invalid request");
                return out;
            }
            if (!knownOperator(s, r.p("operation"), r.p("spkey")) || r.p("account") == null || r.p("account").isEmpty()) {
                out.addProperty("status", "failed");
                out.addProperty("msg", "Invalid operator or number");
                return out;
            }
            if (!s.state.debit(user, "wallet", value)) {
                out.addProperty("status", "failed");
                out.addProperty("msg", "Insufficient wallet balance");
                return out;
            }
            JsonObject t = s.state.record(user, r.p("operation"), "Dr", value, "SUCCESS", "wallet");
            t.addProperty("operator", r.p("spkey"));
            t.addProperty("account", r.p("account"));
            t.addProperty("oprID", s.state.newId("OP"));
            out.addProperty("status", "success");
            out.addProperty("msg", "Recharge successful, transaction " + t.get("tid").getAsString());
            out.addProperty("oprID", t.get("oprID").getAsString());
            return out;
        });
    }

    /** Whether the spkey is one of the seeded operators of the service (prepaid, postpaid, DTH). */
    private static boolean knownOperator(StubServer s, String service, String spkey) {
        JsonObject all = s.state.seed.getAsJsonObject("operators");
        for (String name : all.keySet()) {
            if (name.equalsIgnoreCase(service)) {
                for (JsonElement e : all.getAsJsonArray(name)) {
                    if (e.getAsJsonObject().get("spkey").getAsString().equalsIgnoreCase(spkey)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Plans of one operator (and circle): erCode 101 with "pack", or an error message. */
    private static JsonObject plans(StubServer s, String section, String opr, String circle) {
        JsonArray pack = new JsonArray();
        for (JsonElement e : s.state.list(section)) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("opr").getAsString().equalsIgnoreCase(opr)
                    && (circle == null || p.get("circle").getAsString().equalsIgnoreCase(circle))) {
                JsonObject row = p.deepCopy();
                row.remove("opr");
                row.remove("circle");
                if (row.has("price")) {
                    row.addProperty("price", row.get("price").getAsLong());
                }
                pack.add(row);
            }
        }
        JsonObject out = new JsonObject();
        if (pack.size() == 0) {
            out.addProperty("erCode", 102);
            out.addProperty("err_msg", "No plans found for this operator");
        } else {
            out.addProperty("erCode", 101);
            out.add("pack", pack);
        }
        return out;
    }
}
