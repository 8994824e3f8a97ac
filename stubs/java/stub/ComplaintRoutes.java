package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Complaints: this user's complaints by state, a complaint's details and messages, replies. */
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
    }
}
