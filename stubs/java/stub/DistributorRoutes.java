// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import static stub.Routes.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * The distributor's side (its users, packages, transfers and their payment requests) and the
 * retailer's wallet transfer and gateway status.
 */
final class DistributorRoutes {

    private DistributorRoutes() {
    }


    /** The distributor's user with this ID, or null. */
    private static JsonObject userOf(StubServer s, JsonObject distributor, String userId) {
        JsonObject user = s.state.user(userId);
        return user != null && distributor != null
                && user.get("distributor").getAsString().equals(distributor.get("userID").getAsString()) ? user : null;
    }

    /** Moves money between two main wallets and records it on both sides. */
    private static JsonObject transfer(StubServer s, JsonObject from, JsonObject to, BigDecimal value, String service) {
        if (value == null || value.signum() <= 0) {
            return status("FAILED", "Invalid amount");
        }
        if (!s.state.debit(from, "wallet", value)) {
            return status("FAILED", "Insufficient wallet balance");
        }
        s.state.credit(to, "wallet", value);
        JsonObject debit = s.state.record(from, service, "Dr", value, "SUCCESS", "wallet");
        debit.addProperty("account", to.get("userID").getAsString());
        JsonObject credit = s.state.record(to, service, "Cr", value, "SUCCESS", "wallet");
        credit.addProperty("account", from.get("userID").getAsString());
        return status("SUCCESS", "Rs " + State.money(value) + " transferred to " + to.get("agency").getAsString()
                + ", transaction " + credit.get("tid").getAsString());
    }

    static void register(StubServer s) {
        s.route("walletTransfer.php", r -> {
            JsonObject from = s.state.user(r.p("userid"));
            JsonObject to = s.state.user(r.p("receiverId"));
            if (from == null || to == null || to == from || !to.get("role").getAsString().equals("Retailer")) {
                return status("FAILED", "Receiver not found");
            }
            return transfer(s, from, to, State.amount(r.p("amount")), "Wallet Transfer");
        });
        s.route("PG/netBankingList.jsp", r -> {
            JsonObject out = new JsonObject();
            out.add("data", s.state.list("netBanks").deepCopy());
            return out;
        });
        s.route("PG/checkStatus.jsp", r -> {
            JsonObject token = s.state.find("gatewayTokens", "token", r.p("txnRef"));
            JsonObject user = s.state.user(r.p("userid"));
            JsonObject out = new JsonObject();
            if (token == null || user == null) {
                out.addProperty("status", "Failed");
                out.addProperty("amount", "0.00");
                out.addProperty("tid", "NA");
                out.addProperty("msg", "Payment not found");
                return out;
            }
            boolean paid = token.get("paid").getAsBoolean();
            if (paid && !token.has("tid")) {
                BigDecimal value = new BigDecimal(token.get("amount").getAsString());
                s.state.credit(user, "wallet", value);
                token.addProperty("tid", s.state.record(user, "Add Money", "Cr", value, "SUCCESS", "wallet").get("tid").getAsString());
            }
            out.addProperty("status", paid ? "Success" : "Failed");
            out.addProperty("amount", token.get("amount").getAsString());
            out.addProperty("tid", token.has("tid") ? token.get("tid").getAsString() : token.get("token").getAsString());
            out.addProperty("msg", paid ? "Money added to the wallet" : "Payment not completed");
            return out;
        });
        s.route("Dist/getUserList.jsp", r -> {
            JsonObject distributor = s.state.user(r.p("userID"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (userOf(s, distributor, u.get("userID").getAsString()) == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("agentId", u.get("userID").getAsString());
                row.addProperty("agencyName", u.get("agency").getAsString());
                row.addProperty("firstName", u.get("name").getAsString());
                row.addProperty("mobile", u.get("login").getAsString());
                row.addProperty("email", u.get("email").getAsString());
                row.addProperty("agencyCity", u.get("city").getAsString());
                row.addProperty("dateApply", u.get("dateApply").getAsString());
                row.addProperty("bal", State.money(s.state.balance(u, "wallet")));
                row.addProperty("status", u.get("status").getAsString());
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("data", rows);
            return out;
        });
        s.route("Dist/change_userStatus.jsp", r -> {
            JsonObject user = s.state.user(r.p("userid"));
            if (user == null || !user.get("role").getAsString().equals("Retailer")) {
                return status("FAILED", "User not found");
            }
            String next = r.p("curStatus").equalsIgnoreCase("Active") ? "Inactive" : "Active";
            user.addProperty("status", next);
            return status("SUCCESS", user.get("agency").getAsString() + " is now " + next);
        });
        s.route("Dist/getPackage_name.jsp", r -> {
            JsonObject out = new JsonObject();
            for (String group : new String[]{"recharge", "dmt", "dmt_Instant", "aeps"}) {
                JsonArray rows = new JsonArray();
                for (String name : s.state.seed.getAsJsonObject("packages").keySet()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("package", name);
                    rows.add(row);
                }
                out.add(group, rows);
            }
            return out;
        });
        s.route("Dist/GetPackage_Details.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject packages = s.state.seed.getAsJsonObject("packages");
            JsonArray rows = new JsonArray();
            String service = r.p("service");
            if (packages.has(r.p("packageName"))) {
                JsonObject pack = packages.getAsJsonObject(r.p("packageName"));
                // The slabs a retailer's own commercial screen shows for that service (UpiCommercial: "UPI").
                String key = service.equalsIgnoreCase("aeps") ? "AEPS" : service;
                for (JsonElement e : pack.has(key) && pack.get(key).isJsonArray() ? pack.getAsJsonArray(key) : new JsonArray()) {
                    JsonObject slab = e.getAsJsonObject();
                    if (slab.has("Slot1")) {
                        rows.add(slab.deepCopy());
                    } else {
                        JsonObject row = new JsonObject();
                        row.addProperty("Slot1", slab.get("operator").getAsString());
                        row.addProperty("Slot21", slab.get("below").getAsString());
                        row.addProperty("charges", "0.00");
                        row.addProperty("marginType", slab.get("type1").getAsString());
                        row.addProperty("margin", slab.get("margin1").getAsString());
                        rows.add(row);
                    }
                }
            }
            out.addProperty("service", service);
            out.add("MainCom", rows);
            return out;
        });
        s.route("Dist/assignPackage.jsp", r -> {
            JsonObject user = userOf(s, s.state.user(r.p("userID")), r.p("retailerID"));
            if (user == null) {
                return status("FAILED", "User not found");
            }
            if (!user.has("packages")) {
                user.add("packages", new JsonObject());
            }
            boolean changed = false;
            for (String group : new String[]{"recharge", "dmt", "dmt_Instant", "aeps"}) {
                String name = r.p(group);
                if (!name.isEmpty() && !name.equalsIgnoreCase("NA")) {
                    if (!s.state.seed.getAsJsonObject("packages").has(name)) {
                        return status("FAILED", "Unknown package " + name);
                    }
                    user.getAsJsonObject("packages").addProperty(group, name);
                    changed = true;
                }
            }
            return changed ? status("SUCCESS", "Package assigned to " + user.get("agency").getAsString())
                    : status("FAILED", "Choose a package");
        });
        s.route("Dist/paymentTransfer.jsp", r -> {
            JsonObject distributor = s.state.user(r.p("userID"));
            JsonObject user = userOf(s, distributor, r.p("retailerID"));
            if (user == null) {
                return status("FAILED", "User not found");
            }
            return transfer(s, distributor, user, State.amount(r.p("amount")), "Distributor Transfer");
        });
        s.route("Dist/getPaymentRequest.jsp", r -> {
            JsonObject distributor = s.state.user(r.p("userID"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.list("fundRequests")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject user = userOf(s, distributor, q.get("userID").getAsString());
                if (user == null || !q.get("status").getAsString().equals("Pending")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("requestId", q.get("walletTid").getAsString());
                row.addProperty("agentId", user.get("userID").getAsString());
                row.addProperty("agencyName", user.get("agency").getAsString());
                row.addProperty("amount", q.get("reqAmount").getAsString());
                row.addProperty("date", q.get("requestedOn").getAsString());
                row.addProperty("remarks", q.get("remarks").getAsString());
                row.addProperty("bankName", q.get("bankAccount").getAsString());
                rows.add(row);
            }
            JsonObject out = new JsonObject();
            out.add("data", rows);
            return out;
        });
        s.route("Dist/updatePaymentRequest.jsp", r -> {
            JsonObject distributor = s.state.user(r.p("userID"));
            JsonObject q = s.state.find("fundRequests", "walletTid", r.p("requestId"));
            JsonObject user = q == null ? null : userOf(s, distributor, q.get("userID").getAsString());
            if (user == null || !q.get("status").getAsString().equals("Pending")) {
                return status("FAILED", "Request not found");
            }
            if (r.p("action").equalsIgnoreCase("Discard")) {
                q.addProperty("status", "Rejected");
                q.addProperty("actionOn", State.today());
                q.addProperty("remarks", r.p("remarks"));
                return status("SUCCESS", "Request discarded");
            }
            JsonObject result = transfer(s, distributor, user, new BigDecimal(q.get("reqAmount").getAsString()), "Payment Request");
            if (result.get("status").getAsString().equals("SUCCESS")) {
                JsonArray all = s.state.list("transactions");
                JsonObject credit = all.get(all.size() - 1).getAsJsonObject();
                credit.addProperty("requestTid", q.get("walletTid").getAsString());
                credit.addProperty("utr", q.get("utr").getAsString());
                q.addProperty("status", "Approved");
                q.addProperty("appAmount", q.get("reqAmount").getAsString());
                q.addProperty("actionOn", State.today());
            }
            return result;
        });
    }
}
