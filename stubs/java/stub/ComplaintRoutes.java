// Stand-in for the maker's server (not the real one): part of the small server in stubs/; see README.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Complaints: this user's complaints by state, a complaint's details and messages, replies, and a
 * complaint raised on one of this user's recorded transactions.
 */
final class ComplaintRoutes {

    private ComplaintRoutes() {
    }

    static void register(StubServer s) {
        s.route("complain/getUserComplainList.jsp", r -> {
            JsonArray rows = new JsonArray();
            JsonObject user = s.state.user(r.p("userid"));
            for (JsonElement e : s.state.list("complaints")) {
                JsonObject c = e.getAsJsonObject();
                if (user != null && c.get("userID").getAsString().equals(user.get("userID").getAsString())
                        && (r.p("status").isEmpty() || c.get("caseStatus").getAsString().equalsIgnoreCase(r.p("status")))) {
                    JsonObject row = c.deepCopy();
                    row.remove("userID");
                    row.remove("messages");
                    row.remove("sub_details");
                    rows.add(row);
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", rows);
            return out;
        });
        s.route("complain/getComplainDetails.jsp", r -> {
            JsonArray rows = new JsonArray();
            JsonObject c = s.state.find("complaints", "complaintID", r.p("complainID"));
            if (c != null) {
                for (JsonElement e : c.getAsJsonArray("messages")) {
                    rows.add(e.deepCopy());
                }
                if (rows.size() > 0) {
                    JsonObject pre = new JsonObject();
                    pre.addProperty("sub_details", c.get("sub_details").getAsString());
                    pre.addProperty("time", c.get("requestTime").getAsString().substring(11));
                    pre.addProperty("Date", c.get("requestTime").getAsString().substring(0, 10));
                    rows.get(0).getAsJsonObject().add("preData", pre);
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", rows);
            return out;
        });
        s.route("complain/getDetails_remarks.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject c = s.state.find("complaints", "complaintID", r.p("complainID"));
            if (c == null || r.p("remarks").trim().isEmpty()) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", c == null ? "Complaint not found" : "Enter your message");
                return out;
            }
            JsonObject message = new JsonObject();
            message.addProperty("clientRemarks", r.p("remarks"));
            message.addProperty("supportRemarks", "NA");
            String now = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US).format(new java.util.Date());
            message.addProperty("time", now);
            message.addProperty("Date", State.today());
            c.getAsJsonArray("messages").add(message);
            out.addProperty("status", "SUCCESS");
            out.addProperty("msg", "Message sent");
            return out;
        });
        s.route("complain/raiseComplain.jsp", r -> {
            JsonObject out = new JsonObject();
            JsonObject user = s.state.user(r.p("userid"));
            JsonObject t = user == null ? null : s.state.find("transactions", "tid", r.p("tid"));
            if (t == null || !t.get("userID").getAsString().equals(user.get("userID").getAsString())) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", "Transaction not found");
                return out;
            }
            if (r.p("subject").trim().isEmpty() || r.p("remarks").trim().isEmpty()) {
                out.addProperty("status", "FAILED");
                out.addProperty("msg", "Enter the subject and remarks");
                return out;
            }
            for (JsonElement e : s.state.list("complaints")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("transaction_id").getAsString().equals(t.get("tid").getAsString())
                        && !c.get("caseStatus").getAsString().equalsIgnoreCase("Closed")) {
                    out.addProperty("status", "FAILED");
                    out.addProperty("msg", "Complaint " + c.get("complaintID").getAsString() + " is already open for this transaction");
                    return out;
                }
            }
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
            JsonObject c = new JsonObject();
            c.addProperty("userID", user.get("userID").getAsString());
            c.addProperty("complaintID", s.state.newId("CMP"));
            c.addProperty("transaction_id", t.get("tid").getAsString());
            c.addProperty("requestTime", now);
            c.addProperty("opn_remarks", r.p("remarks"));
            c.addProperty("trans_date", t.get("date").getAsString());
            c.addProperty("opr_tid", t.has("oprID") ? t.get("oprID").getAsString() : "NA");
            c.addProperty("transactionStatus", t.get("status").getAsString());
            c.addProperty("provider", t.has("operator") ? t.get("operator").getAsString() : t.get("service").getAsString());
            c.addProperty("caseStatus", "Initiated");
            c.addProperty("account", t.has("account") ? t.get("account").getAsString() : "NA");
            c.addProperty("subject", r.p("subject").trim());
            c.addProperty("sub_details", r.p("remarks").trim());
            JsonObject message = new JsonObject();
            message.addProperty("clientRemarks", r.p("remarks").trim());
            message.addProperty("supportRemarks", "NA");
            message.addProperty("time", now.substring(11, 16));
            message.addProperty("Date", now.substring(0, 10));
            JsonArray messages = new JsonArray();
            messages.add(message);
            c.add("messages", messages);
            s.state.list("complaints").add(c);
            out.addProperty("status", "SUCCESS");
            out.addProperty("msg", "Complaint " + c.get("complaintID").getAsString() + " raised");
            return out;
        });
    }
}
