// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The wallet and its reports: profile, wallet / utility / BBPS / sales reports and ledger (all
 * read back from what was recorded), fund requests with their UTR check, and the payment gateway's
 * charges and token.
 */
final class WalletRoutes {

    private WalletRoutes() {
    }

    private static JsonObject data(JsonArray rows) {
        JsonObject out = new JsonObject();
        out.add("data", rows);
        return out;
    }

    private static String str(JsonObject t, String key) {
        return t.has(key) ? t.get(key).getAsString() : "NA";
    }

    /** Recorded service payments (not wallet top-ups, transfers between wallets or AEPS). */
    private static boolean utility(JsonObject t) {
        return t.has("operator");
    }

    static void register(StubServer s) {
        java.util.function.Function<StubServer.Req, Object> profile = r -> {
            JsonObject out = new JsonObject();
            JsonArray rows = new JsonArray();
            JsonObject user = s.state.user(r.p("userid"));
            if (user != null) {
                JsonObject row = new JsonObject();
                row.addProperty("owner", user.get("name").getAsString());
                row.addProperty("agencyName", user.get("agency").getAsString());
                row.addProperty("registerMobile", user.get("login").getAsString());
                row.addProperty("email", user.get("email").getAsString());
                row.addProperty("address", user.get("address").getAsString());
                row.addProperty("city", user.get("city").getAsString());
                row.addProperty("state", user.get("state").getAsString());
                row.addProperty("postalCode", user.get("pincode").getAsString());
                rows.add(row);
            }
            out.addProperty("userid", r.p("userid"));
            out.add("data", rows);
            return out;
        };
        s.route("myprofile.php", profile);
        s.route("myprofile.php/", profile);
        s.route("walletTransaction.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : AepsRoutes.between(s, r.p("userid"), r.p("from"), r.p("to"))) {
                if (!"wallet".equals(str(t, "wallet"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("amount", str(t, "amount"));
                row.addProperty("date", str(t, "time"));
                row.addProperty("opnBal", str(t, "opening"));
                row.addProperty("type", str(t, "type"));
                row.addProperty("ClsBal", str(t, "closing"));
                row.addProperty("remarks", str(t, "service"));
                row.addProperty("tid", str(t, "tid"));
                row.addProperty("PayReqTid", str(t, "requestTid"));
                row.addProperty("UTR", str(t, "utr"));
                row.addProperty("accountNumber", str(t, "account"));
                row.addProperty("bank", str(t, "bankName"));
                for (String key : new String[]{"opnDue", "clsDue", "opnCred", "clsCred"}) {
                    row.addProperty(key, "0.00");
                }
                rows.add(row);
            }
            return data(rows);
        });
        s.route("utility_transactions.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : AepsRoutes.between(s, r.p("userid"), r.p("from"), r.p("to"))) {
                if (!utility(t)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("amount", str(t, "amount"));
                row.addProperty("date", str(t, "time"));
                row.addProperty("mode", "Wallet");
                row.addProperty("comm", "0.00");
                row.addProperty("transType", str(t, "type"));
                row.addProperty("service", str(t, "service"));
                row.addProperty("oprTid", str(t, "oprID"));
                row.addProperty("TID", str(t, "tid"));
                row.addProperty("account", str(t, "account"));
                row.addProperty("operator", str(t, "operator"));
                row.addProperty("status", str(t, "status"));
                rows.add(row);
            }
            return data(rows);
        });
        s.route("bbpsTransactions.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : AepsRoutes.between(s, r.p("userid"), r.p("from"), r.p("to"))) {
                if (!t.has("bbps")) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("opr_id", str(t, "oprID"));
                row.addProperty("webApp", "App");
                row.addProperty("oprator", str(t, "operator"));
                row.addProperty("wallet_tid", str(t, "tid"));
                row.addProperty("service", str(t, "service"));
                row.addProperty("pay_amount", str(t, "amount"));
                row.addProperty("cust_name", str(t, "customer"));
                row.addProperty("cust_mobile", str(t, "mobile"));
                row.addProperty("billFetchTime", str(t, "time"));
                row.addProperty("billPayTime", str(t, "time"));
                row.addProperty("commE", "0.00");
                row.addProperty("tds", "0.00");
                row.addProperty("status", str(t, "status"));
                row.addProperty("account", str(t, "account"));
                rows.add(row);
            }
            return data(rows);
        });
        s.route("ledger.php", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : AepsRoutes.between(s, r.p("userid"), r.p("from"), r.p("to"))) {
                if (!"wallet".equals(str(t, "wallet"))) {
                    continue;
                }
                // Every row takes a shape the ledger's adapter reads: utility payments, DMT by
                // oprKey, service activation as a product, and any other move of money (fund
                // requests, wallet and distributor transfers, top-ups) as a receipt credit.
                boolean dmt = str(t, "service").startsWith("DMT") || str(t, "service").equals("Account Verification");
                boolean product = str(t, "service").equals("Service Activation");
                JsonObject row = new JsonObject();
                row.addProperty("channel", utility(t) ? "utility" : dmt ? "DMT" : product ? "Product" : "Receipt");
                row.addProperty("pay_type", utility(t) ? "Recharge" : product ? "Service Activation"
                        : str(t, "service").equals("Account Verification") ? "Acc Verify" : dmt ? "Transaction" : "Credit");
                row.addProperty("trans_type", str(t, "type"));
                row.addProperty("amount", str(t, "amount"));
                row.addProperty("tid", str(t, "tid"));
                row.addProperty("date", str(t, "date"));
                row.addProperty("time", str(t, "time").substring(11));
                row.addProperty("cls_bal", str(t, "closing"));
                row.addProperty("remarks", str(t, "service"));
                row.addProperty("mode", str(t, "mode"));
                row.addProperty("optional1", str(t, "bankName"));
                row.addProperty("optional2", str(t, "ifsc"));
                row.addProperty("optional3", t.has("utr") ? str(t, "utr") : str(t, "senderMobile"));
                row.addProperty("refid", str(t, "requestTid"));
                row.addProperty("processedBy", "Admin");
                row.addProperty("operator", str(t, "operator"));
                row.addProperty("account", str(t, "account"));
                row.addProperty("servcie_type", str(t, "service"));
                row.addProperty("earned_comm", "0.00");
                row.addProperty("gst", "0");
                row.addProperty("tds", "0");
                row.addProperty("oprKey", dmt ? "DMT" : str(t, "operator"));
                rows.add(row);
            }
            return data(rows);
        });
        s.route("salesReports.jsp", r -> {
            Map<String, BigDecimal[]> sales = new LinkedHashMap<>();
            Map<String, String> services = new LinkedHashMap<>();
            for (JsonObject t : AepsRoutes.between(s, r.p("userid"), r.p("from"), r.p("to"))) {
                if (!utility(t) || !str(t, "status").equals("SUCCESS")) {
                    continue;
                }
                String operator = str(t, "operator");
                services.put(operator, str(t, "service"));
                BigDecimal[] sum = sales.computeIfAbsent(operator, k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                sum[0] = sum[0].add(BigDecimal.ONE);
                sum[1] = sum[1].add(new BigDecimal(str(t, "amount")));
            }
            JsonArray rows = new JsonArray();
            int sno = 1;
            for (Map.Entry<String, BigDecimal[]> e : sales.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("Sno", String.valueOf(sno++));
                row.addProperty("Operator", e.getKey());
                row.addProperty("Service", services.get(e.getKey()));
                row.addProperty("TotalSuccess", e.getValue()[0].toPlainString());
                row.addProperty("TotalSales", State.money(e.getValue()[1]));
                row.addProperty("NetEarning", "0.00");
                row.addProperty("GSTDeducted", "0.00");
                row.addProperty("TDSDeducted", "0.00");
                rows.add(row);
            }
            return data(rows);
        });
        s.route("adminBankAccount.php", r -> data(s.state.list("adminBanks").deepCopy()));
        s.route("validate_UTR.php", r -> {
            JsonObject out = new JsonObject();
            boolean used = s.state.find("fundRequests", "utr", r.p("UTR")) != null;
            out.addProperty("Status", r.p("UTR").trim().isEmpty() || used ? "FAILED" : "Success");
            out.addProperty("msg", used ? "This UTR has already been used" : r.p("UTR").trim().isEmpty() ? "Enter the UTR" : "UTR verified");
            return out;
        });
        s.route("fundRequest.php", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userid"));
            BigDecimal value = State.amount(r.p("depositedAmount"));
            String utr = r.p("uidData");
            if (user == null || value == null || value.signum() <= 0) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", "Invalid amount");
                return out;
            }
            if (!utr.isEmpty() && s.state.find("fundRequests", "utr", utr) != null) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", "This UTR has already been used");
                return out;
            }
            boolean upi = r.p("modeOfTransAction").equals("UPI");
            JsonObject admin = s.state.find("adminBanks", "bankID", r.p(upi ? "bankAccountDetailsUPI" : "bankAccountDetails"));
            if (admin == null && !r.p("modeOfTransAction").equals("CashInHand")) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", "Choose the bank account you paid into");
                return out;
            }
            JsonObject request = new JsonObject();
            request.addProperty("walletTid", s.state.newId("PR"));
            request.addProperty("userID", user.get("userID").getAsString());
            request.addProperty("mode", r.p("modeOfTransAction"));
            request.addProperty("utr", utr);
            request.addProperty("bankAccount", admin == null ? "NA" : admin.get(upi ? "UPI" : "Account").getAsString());
            request.addProperty("bank", admin == null ? "Office" : admin.get("bankName").getAsString());
            request.addProperty("reqAmount", State.money(value));
            request.addProperty("appAmount", "0.00");
            request.addProperty("dot", r.p("dateOfTransaction"));
            request.addProperty("requestedOn", State.today());
            request.addProperty("actionOn", "NA");
            request.addProperty("remarks", r.p("remarks").isEmpty() ? "NA" : r.p("remarks"));
            request.addProperty("status", "Pending");
            s.state.list("fundRequests").add(request);
            out.addProperty("status", "SUCCESS");
            out.addProperty("msg", "Fund request " + request.get("walletTid").getAsString() + " submitted");
            return out;
        });
        s.route("paymentRequestReport.php", r -> {
            JsonArray rows = new JsonArray();
            JsonObject user = s.state.user(r.p("userid"));
            for (JsonElement e : s.state.list("fundRequests")) {
                JsonObject q = e.getAsJsonObject();
                String day = q.get("requestedOn").getAsString();
                if (user != null && q.get("userID").getAsString().equals(user.get("userID").getAsString())
                        && day.compareTo(r.p("from")) >= 0 && day.compareTo(r.p("to")) <= 0) {
                    JsonObject row = q.deepCopy();
                    row.remove("userID");
                    row.remove("utr");
                    rows.add(row);
                }
            }
            return data(rows);
        });
        s.route("PG/chargesCal.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject charges = s.state.seed.getAsJsonObject("gatewayCharges");
            if (s.state.user(r.p("userid")) == null || !charges.has(r.p("mode"))) {
                out.addProperty("status", "Failed");
                out.addProperty("msg", "This payment mode is not available");
                return out;
            }
            out.addProperty("status", "Success");
            out.add("data", charges.getAsJsonObject(r.p("mode")).deepCopy());
            return out;
        });
        s.route("PG/createToken.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userid"));
            BigDecimal value = State.amount(r.p("depositedAmount"));
            if (user == null || value == null || value.signum() <= 0) {
                out.addProperty("status", 0);
                out.addProperty("msg", "Invalid amount");
                return out;
            }
            JsonObject token = new JsonObject();
            token.addProperty("token", s.state.newId("PGT"));
            token.addProperty("userID", user.get("userID").getAsString());
            token.addProperty("amount", State.money(value));
            token.addProperty("mode", r.p("mode"));
            token.addProperty("paid", false);
            s.state.list("gatewayTokens").add(token);
            out.addProperty("status", 1);
            out.addProperty("data", token.get("token").getAsString());
            return out;
        });
        // The outside payment gateway (a billing service, not rebuilt): it knows the token and
        // answers unpaid; only a test may mark a token paid.
        s.route("initiate_seamless_payment/", r -> {
            JsonObject token = s.state.find("gatewayTokens", "token", r.p("access_key"));
            if ("NB".equals(r.p("payment_mode"))) {
                return token == null ? "<html><body>Invalid payment request</body></html>"
                        : "<html><body><h3>Payment of Rs " + token.get("amount").getAsString()
                        + " is not completed</h3><p>Status: unpaid</p></body></html>";
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", token != null);
            if (token != null) {
                out.addProperty("qr_link", "upi://pay?pa=gateway@bank&am=" + token.get("amount").getAsString()
                        + "&tr=" + token.get("token").getAsString());
            }
            return out;
        });
    }
}
