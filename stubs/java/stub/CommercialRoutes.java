// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/** Commercials (the slabs of the user's package per product) and the package's products. */
final class CommercialRoutes {

    private CommercialRoutes() {
    }

    /** The package group a distributor assigns per service (Dist/assignPackage.jsp). */
    private static String group(String service) {
        switch (service.toLowerCase()) {
            case "aeps":
            case "aeps_settlement":
                return "aeps";
            case "dmt":
            case "dmt_fino":
                return "dmt";
            case "dmt_instant":
            case "upi":
                return "dmt_Instant";
            default:
                return "recharge";
        }
    }

    /** The user's package for a service: the one assigned for its group, else the user's own. */
    static JsonObject packageOf(StubServer s, JsonObject user, String service) {
        JsonObject packages = s.state.seed.getAsJsonObject("packages");
        if (user == null) {
            return null;
        }
        JsonObject assigned = user.has("packages") ? user.getAsJsonObject("packages") : new JsonObject();
        String name = assigned.has(group(service)) ? assigned.get(group(service)).getAsString() : user.get("package").getAsString();
        return packages.has(name) ? packages.getAsJsonObject(name) : null;
    }

    private static BigDecimal price(JsonObject product, String key) {
        return new BigDecimal(product.get(key).getAsString());
    }

    static void register(StubServer s) {
        s.route("mycommercial.php", r -> {
            JsonObject out = new JsonObject();
            JsonObject pack = packageOf(s, s.state.user(r.p("userid")), r.p("service"));
            JsonArray rows = new JsonArray();
            if (pack != null) {
                for (String service : pack.keySet()) {
                    if (service.equalsIgnoreCase(r.p("service")) && pack.get(service).isJsonArray()) {
                        rows = pack.getAsJsonArray(service).deepCopy();
                    }
                }
                out.addProperty("miniStatement", pack.get("miniStatement").getAsString());
            }
            out.add("MainCom", rows);
            return out;
        });
        s.route("BBPS/bbps_commercials.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject pack = packageOf(s, s.state.user(r.p("userid")), "bbps");
            if (pack == null) {
                out.addProperty("status", "failed");
                return out;
            }
            JsonObject margins = pack.getAsJsonObject("bbps");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.list("billers")) {
                JsonObject biller = e.getAsJsonObject();
                String category = biller.get("Category").getAsString();
                if (margins.has(category)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Category", category);
                    row.addProperty("operator", biller.get("OperatorName").getAsString());
                    row.addProperty("marginType", margins.getAsJsonArray(category).get(0).getAsString());
                    row.addProperty("margin", margins.getAsJsonArray(category).get(1).getAsString());
                    rows.add(row);
                }
            }
            out.addProperty("status", "success");
            out.add("data", rows);
            return out;
        });
        s.route("product/getPackageProducts.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userid"));
            if (user == null || !user.has("services")) {
                out.addProperty("status", "failed");
                out.addProperty("msg", "No package for this user");
                return out;
            }
            JsonObject services = user.getAsJsonObject("services");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.state.list("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                BigDecimal sell = price(p, "actualPrice").subtract(price(p, "discount"));
                row.addProperty("productID", p.get("productID").getAsString());
                row.addProperty("product", p.get("product").getAsString());
                row.addProperty("actualPrice", p.get("actualPrice").getAsString());
                row.addProperty("discount", p.get("discount").getAsString());
                row.addProperty("sellPrice", State.money(sell));
                row.addProperty("gst", p.get("gst").getAsString());
                row.addProperty("netPayable", State.money(sell.add(price(p, "gst"))));
                row.addProperty("status", services.get(p.get("service").getAsString()).getAsString());
                row.addProperty("info", p.get("info").getAsString());
                rows.add(row);
            }
            out.addProperty("status", "success");
            out.addProperty("package", user.get("package").getAsString());
            out.add("data", rows);
            return out;
        });
        s.route("product/activateProduct.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userid"));
            JsonObject product = s.state.find("products", "productID", r.p("productID"));
            if (user == null || product == null || !user.has("services")) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", "Unknown product");
                return out;
            }
            JsonObject services = user.getAsJsonObject("services");
            String service = product.get("service").getAsString();
            BigDecimal net = price(product, "actualPrice").subtract(price(product, "discount")).add(price(product, "gst"));
            if (services.get(service).getAsString().equalsIgnoreCase("Active")) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", "Product is already active");
            } else if (net.signum() > 0 && !s.state.debit(user, "wallet", net)) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", "Insufficient wallet balance");
            } else {
                JsonObject t = s.state.record(user, "Service Activation", "Dr", net, "SUCCESS", "wallet");
                services.addProperty(service, "Active");
                out.addProperty("status", "SUCCESS");
                out.addProperty("tid", t.get("tid").getAsString());
                out.addProperty("amount", State.money(net));
                out.addProperty("msg", product.get("product").getAsString() + " activated");
            }
            return out;
        });
    }
}
