// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** BBPS bill payments: billers per category, bill fetch, payment, vouchers and LIC. */
final class BillRoutes {

    private BillRoutes() {
    }

    static void register(StubServer s) {
        s.route("BBPS/getOperator.jsp", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.state.list("billers")) {
                if (e.getAsJsonObject().get("Category").getAsString().equalsIgnoreCase(r.p("catageory").trim())) {
                    data.add(e.deepCopy());
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", data.size() > 0 ? "success" : "failed");
            out.addProperty("msg", data.size() > 0 ? "" : "No operator found for this category");
            out.add("data", data);
            return out;
        });
        s.route("BBPS/fetchBill.jsp", r -> fetch(s, s.state.find("billers", "OperatorID", r.p("oprid")) == null ? null
                : bill(s, "bills", r.p("oprid"), r.p("account")), false));
        s.route("BBPS/getLicBill.jsp", r -> licBill(s, r));
        s.route("BBPS/payBill.jsp", r -> pay(s, r, r.p("service"), r.p("spkey"), null));
        s.route("BBPS/paybillDirect.jsp", r -> pay(s, r, service(s, r.p("spkey")), r.p("spkey"), null));
        s.route("BBPS/payBillLic.jsp", r -> payLic(s, r));
        s.route("BBPS/voucher.jsp", r -> pay(s, r, "Digital Voucher", "139", s.state.newId("GPV")));
        s.route("BBPS/getSubdivision.jsp", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", "success");
            out.add("data", s.state.list("subdivisions").deepCopy());
            return out;
        });
        s.route("BBPS/extra_Parameter.jsp", r -> {
            JsonArray data = new JsonArray();
            JsonObject all = s.state.seed.getAsJsonObject("extraParameters");
            if (all.has(r.p("spkey"))) {
                for (JsonElement type : all.getAsJsonArray(r.p("spkey"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("PaymentType", type.getAsString());
                    data.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
    }

    private static JsonObject bill(StubServer s, String section, String operatorId, String account) {
        for (JsonElement e : s.state.list(section)) {
            JsonObject b = e.getAsJsonObject();
            if ((operatorId == null || b.get("OperatorID").getAsString().equals(operatorId))
                    && b.get("account").getAsString().equalsIgnoreCase(account.trim())) {
                return b;
            }
        }
        return null;
    }

    private static String service(StubServer s, String operatorId) {
        JsonObject biller = s.state.find("billers", "OperatorID", operatorId);
        return biller == null ? "BBPS" : biller.get("Category").getAsString();
    }

    /** A fetched bill (status true with its data), or status false with message.text. */
    private static JsonObject fetch(StubServer s, JsonObject bill, boolean lic) {
        JsonObject out = new JsonObject();
        if (bill == null) {
            JsonObject message = new JsonObject();
            message.addProperty("text", "No bill found for this consumer number");
            out.addProperty("status", false);
            out.add("message", message);
            return out;
        }
        JsonObject data = new JsonObject();
        String fetchId = s.state.newId("BF");
        data.addProperty("billFetchId", fetchId);
        if (lic) {
            data.addProperty("validationId", s.state.newId("LV"));
            data.addProperty("billId", s.state.newId("LB"));
        }
        for (String key : new String[]{"userName", "billdate", "dueDate", "billAmount"}) {
            data.addProperty(key, bill.get(key).getAsString());
        }
        data.addProperty("billnetamount", bill.get("billAmount").getAsString());
        data.addProperty("acceptPartPay", bill.get("acceptPartPay").getAsBoolean());
        out.addProperty("status", true);
        out.add("data", data);
        return out;
    }

    /** Debits the wallet and records the payment; a short wallet or a bad amount fails. */
    private static JsonObject pay(StubServer s, StubServer.Req r, String service, String operatorId, String voucher) {
        JsonObject out = new JsonObject();
        JsonObject user = s.state.user(r.p("userID"));
        BigDecimal value = State.amount(r.p("amount"));
        if (user == null || value == null || value.signum() <= 0) {
            out.addProperty("status", "failed");
            out.addProperty("msg", "Invalid amount");
            return out;
        }
        if (!s.state.debit(user, "wallet", value)) {
            out.addProperty("status", "failed");
            out.addProperty("msg", "Insufficient wallet balance");
            return out;
        }
        JsonObject t = s.state.record(user, service, "Dr", value, "SUCCESS", "wallet");
        t.addProperty("operator", operatorId);
        t.addProperty("account", r.p("account"));
        t.addProperty("opt1", r.p("opt1"));
        t.addProperty("oprID", s.state.newId("BB"));
        t.addProperty("bbps", true);
        out.addProperty("status", "success");
        out.addProperty("oprID", t.get("oprID").getAsString());
        out.addProperty("msg", "Payment successful, transaction " + t.get("tid").getAsString());
        if (voucher != null) {
            t.addProperty("voucher", voucher);
            out.addProperty("voucher", voucher);
        }
        return out;
    }

    /**
     * LIC: the policy number and the e-mail registered with it (sent as opt1) find the premium; the
     * ids of the fetch are kept so that only a fetched bill can be paid.
     */
    private static JsonObject licBill(StubServer s, StubServer.Req r) {
        JsonObject bill = bill(s, "licBills", null, r.p("account"));
        if (bill != null && !bill.get("email").getAsString().equalsIgnoreCase(r.p("opt1").trim())) {
            JsonObject out = fetch(s, null, true);
            out.getAsJsonObject("message").addProperty("text", "Policy number and e-mail do not match");
            return out;
        }
        JsonObject out = fetch(s, bill, true);
        if (bill != null) {
            JsonObject issued = out.getAsJsonObject("data").deepCopy();
            issued.addProperty("account", bill.get("account").getAsString());
            s.state.list("licFetches").add(issued);
        }
        return out;
    }

    /** Pays a fetched LIC bill once; ids that no fetch of this policy issued fail. */
    private static JsonObject payLic(StubServer s, StubServer.Req r) {
        JsonObject issued = null;
        for (JsonElement e : s.state.list("licFetches")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("validationId").getAsString().equals(r.p("validationId")) && f.get("billId").getAsString().equals(r.p("billId"))
                    && f.get("billFetchId").getAsString().equals(r.p("refid")) && f.get("account").getAsString().equalsIgnoreCase(r.p("account").trim())) {
                issued = f;
            }
        }
        if (issued == null) {
            JsonObject out = new JsonObject();
            out.addProperty("status", "failed");
            out.addProperty("msg", "Bill not fetched or already paid");
            return out;
        }
        JsonObject out = pay(s, r, "LIC", "525", null);
        if ("success".equals(out.get("status").getAsString())) {
            s.state.list("licFetches").remove(issued);
        }
        return out;
    }
}
