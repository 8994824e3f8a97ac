/*
 * Drives the complaint screens reached from the home drawer and checks what they show against the
 * complaints held in `server.state`. Helpers open a drawer item and follow to the screen it
 * starts, lay a RecyclerView out so its rows have view holders, flatten a row's visible text, and
 * fill the date dialog. The tests compare each tab's ticket lines with the server's complaints for
 * RT1001 in the matching state, read and extend a case's message thread, and raise complaints from
 * a utility report row. They also cover the refused cases: an empty subject and a second complaint
 * on the same transaction.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.services.pelsato.ComplaintSection.ComplaintActivity;
import com.services.pelsato.ComplaintSection.complainDetails;
import com.services.pelsato.UtilityTranscations.UtilityTransactions;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The complaints of the drawer: the lists by state, a case's messages, and raising a case. The
 * drawer, date-range and list helpers serve WalletReportsTest too.
 */
public class ComplaintTest extends AppTestBase {

    /**
     * Fires the menu item as a tap on the drawer would, then `follow` hands back the screen of the
     * class asked for, so the item must start exactly that activity.
     */
    static <T extends Activity> T drawer(MainActivity home, int item, Class<T> screen) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return follow(home, screen);
    }

    /**
     * Asserts that the adapter reports exactly `rows` items, not at least that many, so an extra
     * or missing row fails here before any row is read.
     */
    static RecyclerView list(Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.recyclervieww);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows));
        return laidOut(list);
    }

    /**
     * Measures and lays out at 1080 by 20000 so that every row of a long list gets a view holder.
     * `findViewHolderForAdapterPosition` returns null for rows that were never laid out, so
     * callers must run this before reading rows.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** All the shown text of a row. */
    static String row(RecyclerView list, int i) {
        // The list must already be laid out by `list` or `laidOut`, or the holder is null and this
        // throws.
        return text(list.findViewHolderForAdapterPosition(i).itemView);
    }

    /**
     * Walks the view tree depth-first and appends each visible TextView's text followed by "|".
     * For example, a row with visible texts "A" and "B" and a gone "C" yields "A|B|". Only the
     * TextView's own visibility is tested, so a visible TextView inside a hidden group still
     * counts.
     */
    private static String text(View v) {
        String out = v instanceof TextView && v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out += text(((ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    /** Picks a range in the screen's date dialog (the toolbar's calendar icon) once today's list is in. */
    static void dates(Activity a, String from, String to) {
        // Opening the dialog while the first load is still showing progress would let that load's
        // result land after the chosen range. `R.id.transactions` is the toolbar item that opens
        // the dialog.
        assertTrue(waitFor(() -> a.findViewById(R.id.progress).getVisibility() != View.VISIBLE));
        click(a, R.id.transactions);
        range(from, to);
    }

    static void range(String from, String to) {
        // Acts on whichever dialog opened last, so it must run right after the date dialog
        // appears. The strings are typed into the fields as given, in the form the tests pass
        // (year first).
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.from_date)).setText(from);
        ((EditText) d.findViewById(R.id.to_date)).setText(to);
        d.findViewById(R.id.select_btn).performClick();
    }

    private static ComplaintActivity complaints(MainActivity home) {
        return drawer(home, R.id.nav_complaints, ComplaintActivity.class);
    }

    /** Selects a tab and returns the ticket lines its list shows. */
    private static String tab(ComplaintActivity screen, int position, int rows) {
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // The tab counts and lists come from the server, so this waits for the progress view to be
        // GONE before switching tabs. Here an INVISIBLE progress view would still block, unlike in
        // `dates`.
        assertTrue(waitFor(() -> screen.findViewById(R.id.progress).getVisibility() == View.GONE));
        tabs.getTabAt(position).select();
        RecyclerView list = screen.findViewById(R.id.recycler_view_recent);
        // Every tab is read through the same `recycler_view_recent` id, so the count check is what
        // proves the list now holds the selected tab's rows.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows));
        laidOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            out.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ticket)).getText()).append(' ');
        }
        // Joins the ticket texts with single spaces and trims the last one, for example "TICKET
        // #CMP1001 TICKET #CMP100001". This matches the format `held` builds.
        return out.toString().trim();
    }

    /** The complaint IDs the server holds for RT1001 in a state. */
    private static String held(String state) {
        // Keeps the server's storage order, so an equality check against `tab` also requires the
        // screen to list the tickets in that order.
        StringBuilder out = new StringBuilder();
        for (JsonElement e : server.state.list("complaints")) {
            JsonObject c = e.getAsJsonObject();
            // Both fields are compared exactly and case-sensitively. A complaint without `userID`
            // or `caseStatus` makes `get` return null and throws here.
            if (c.get("userID").getAsString().equals("RT1001") && c.get("caseStatus").getAsString().equals(state)) {
                out.append("TICKET #").append(c.get("complaintID").getAsString()).append(' ');
            }
        }
        return out.toString().trim();
    }

    @Test
    public void eachTabListsThisUsersComplaintsInThatState() {
        ComplaintActivity screen = complaints(retailerHome());
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // Only tab 1's label is waited for; the other two labels are read directly once it carries
        // its count.
        assertTrue(waitFor(() -> "OPENED(1)".contentEquals(tabs.getTabAt(1).getText())));
        assertEquals("RECENT(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("CLOSED(2)", tabs.getTabAt(2).getText().toString());
        // Tab positions map to server states: 0 is "Initiated", 1 is "Inprogress" and 2 is
        // "Closed".
        assertEquals(held("Initiated"), tab(screen, 0, 1));
        assertEquals(held("Inprogress"), tab(screen, 1, 1));
        assertEquals(held("Closed"), tab(screen, 2, 2));
    }

    /**
     * Opens the first row of the given tab. `rows` must be that tab's exact count, because `tab`
     * asserts it.
     */
    private static complainDetails details(MainActivity home, int tab, int rows) {
        ComplaintActivity screen = complaints(home);
        tab(screen, tab, rows);
        RecyclerView list = screen.findViewById(R.id.recycler_view_recent);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return follow(screen, complainDetails.class);
    }

    /** "me: text" or "support: text" for each message row. */
    private static String messages(complainDetails screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.recycler_gchat);
        // Unlike `list`, this reads the adapter without a null check, so the details screen must
        // have set its adapter before this runs.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == rows));
        laidOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView me = row.findViewById(R.id.text_gchat_message_me);
            TextView other = row.findViewById(R.id.text_gchat_message_other);
            // A row that shows both sides adds both on one line, and a row that shows neither adds
            // an empty line. Every row ends with a newline, so two rows give "me: …\nsupport:
            // …\n".
            out.append(me.getVisibility() == View.VISIBLE ? "me: " + me.getText() : "")
                    .append(other.getVisibility() == View.VISIBLE ? "support: " + other.getText() : "").append('\n');
        }
        return out.toString();
    }

    @Test
    public void detailsShowTheCaseAndItsMessagesSentAndReceivedApart() {
        complainDetails screen = details(retailerHome(), 1, 1);
        assertEquals("me: Bill shows unpaid\nsupport: We have escalated this to the biller\n", messages(screen, 2));
        assertEquals("Bill payment pending for transaction TXN900002",
                ((TextView) screen.findViewById(R.id.text_gchat_message_me1)).getText().toString());
        assertEquals("SUB- Bill payment pending", screen.getSupportActionBar().getSubtitle().toString());
    }

    @Test
    public void anOpenCaseTakesAReplyAndAClosedOneDoesNot() {
        MainActivity home = retailerHome();
        complainDetails open = details(home, 1, 1);
        messages(open, 2);
        // The reply is typed into the open case's input and sent with `send_card`. It must then
        // show as a third "me" row and be stored as the case's third message.
        type(open, R.id.edit_gchat_message, "Still waiting for the refund");
        click(open, R.id.send_card);
        assertEquals("me: Bill shows unpaid\nsupport: We have escalated this to the biller\nme: Still waiting for the refund\n",
                messages(open, 3));
        assertEquals(3, server.state.find("complaints", "complaintID", "CMP1002").getAsJsonArray("messages").size());

        // The closed tab holds two cases, and its first row is opened. Sending is hidden and the
        // input is disabled there.
        complainDetails closed = details(home, 2, 2);
        assertEquals(View.GONE, closed.findViewById(R.id.send_card).getVisibility());
        assertTrue(!closed.findViewById(R.id.edit_gchat_message).isEnabled());
    }

    /** Opens the utility report of the seeded 2026-12-11 and taps its one row, TXN900005. */
    private static UtilityTransactions raiseOn(MainActivity home, String subject, String remarks) {
        // Reached through the same drawer helper, so `drawer`'s precondition holds for the utility
        // report too.
        UtilityTransactions report = drawer(home, R.id.nav_utility_transactions, UtilityTransactions.class);
        // The same day is used for both ends of the range, and `list` then insists on exactly one
        // row.
        dates(report, "2026-12-11", "2026-12-11");
        list(report, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Subject and remarks are written straight into the sheet's fields rather than chosen
        // through any picker, then `raise_complaint` is pressed. The report screen is returned
        // still open.
        assertEquals("TID : TXN900005", ((TextView) sheet.findViewById(R.id.complaint_tid)).getText().toString());
        ((TextView) sheet.findViewById(R.id.raise_subject)).setText(subject);
        ((TextView) sheet.findViewById(R.id.remarks)).setText(remarks);
        sheet.findViewById(R.id.raise_complaint).performClick();
        return report;
    }

    @Test
    public void aComplaintRaisedOnATransactionAppearsInTheRecentTab() {
        MainActivity home = retailerHome();
        raiseOn(home, "Bill payment pending", "Water bill paid but not updated");
        // CMP100001 is the ID the server assigns to the first complaint raised in a test. It is
        // distinct from the seeded IDs such as CMP1001.
        assertTrue(waitFor(() -> "Complaint CMP100001 raised".equals(dialogMessage())));
        JsonObject raised = server.state.find("complaints", "complaintID", "CMP100001");
        assertEquals("TXN900005", raised.get("transaction_id").getAsString());
        assertEquals("Initiated", raised.get("caseStatus").getAsString());
        ComplaintActivity screen = complaints(home);
        // The recent tab now has two rows, the seeded one followed by the new one.
        assertEquals("TICKET #CMP1001 TICKET #CMP100001", tab(screen, 0, 2));
    }

    @Test
    public void aSecondComplaintOnAnOpenCaseOrAnEmptySubjectIsRefused() {
        MainActivity home = retailerHome();
        // Taken before any attempt, so the final check proves that only one of the three attempts
        // added a complaint.
        int held = server.state.list("complaints").size();
        raiseOn(home, "", "Remarks");
        // The empty subject is refused on the sheet itself, so the latest dialog is still that
        // sheet and its subject field carries the error.
        TextView subject = ShadowDialog.getLatestDialog().findViewById(R.id.raise_subject);
        assertEquals("Please Select Subject.", subject.getError().toString());
        raiseOn(home, "Other", "First");
        assertTrue(waitFor(() -> "Complaint CMP100001 raised".equals(dialogMessage())));
        // `raiseOn` reopens the report through the drawer, so this is a fresh sheet on the same
        // transaction. The server refuses it by naming the case already open.
        raiseOn(home, "Other", "Again");
        assertTrue(waitFor(() -> "Complaint CMP100001 is already open for this transaction".equals(dialogMessage())));
        assertEquals(held + 1, server.state.list("complaints").size());
    }
}
