/*
 * Exercises the retailer home's wallet screens by driving their views: add money through the
 * payment gateway, fund requests, wallet transfer and the drawer's reports. It checks both what
 * the screens show and what the server stub recorded in server.state. Helpers do the repeated
 * work: pick taps a drop-down entry and field reads private fields by reflection. wallet and last
 * read a balance and the newest record of a server list, and slider opens a tile of the home's
 * ViewPager2. Expected figures start from RT1001's wallet of 5000.00 and RT1002's of 800.00 in
 * every test. drawer, list, row, dates and range come from ComplaintTest.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.services.pelsato.ComplaintTest.dates;
import static com.services.pelsato.ComplaintTest.drawer;
import static com.services.pelsato.ComplaintTest.laidOut;
import static com.services.pelsato.ComplaintTest.list;
import static com.services.pelsato.ComplaintTest.range;
import static com.services.pelsato.ComplaintTest.row;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.services.pelsato.BBPSTransaction.BBPSTransactions;
import com.services.pelsato.Ledger.Ledger;
import com.services.pelsato.PaymentGateway.NetBankingList;
import com.services.pelsato.PaymentGateway.PaymentGateway;
import com.services.pelsato.PaymentGateway.UPIGatewaysFinish;
import com.services.pelsato.PaymentRequest.PaymentRequest;
import com.services.pelsato.SalesReport.SalesReportActivity;
import com.services.pelsato.UtilityTranscations.UtilityTransactions;
import com.services.pelsato.WalletTransaction.WalletTransactions;
import com.services.pelsato.WalletTransfer.WalletTransfer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Wallet top-up, fund and payment requests, wallet transfer and the reports of the drawer. */
public class WalletReportsTest extends AppTestBase {

    /** Opens the field's drop-down and taps the entry, as a finger would. */
    @SuppressWarnings("unchecked")
    static void pick(AutoCompleteTextView field, String label) {
        // The label's index in the field's ArrayAdapter is used as its row index in the popup
        // list, which the tap below relies on.
        int i = ((android.widget.ArrayAdapter<String>) field.getAdapter()).getPosition(label);
        // AutoCompleteTextView keeps its popup in the private mPopup field; reading it gives the
        // ListView whose rows can be clicked.
        ListPopupWindow popup = (ListPopupWindow) field(AutoCompleteTextView.class, field, "mPopup");
        // On each poll this reopens the drop-down if it has closed. It waits until the list has
        // more than i rows, so that getChildAt(i) is not null.
        assertTrue(waitFor(() -> {
            if (!field.isPopupShowing()) {
                field.showDropDown();
            }
            return field.isPopupShowing() && popup.getListView() != null && popup.getListView().getChildCount() > i;
        }));
        // Clicking with position and id both set to i runs the field's item-click path, which
        // writes the label into the text, as the assertion then checks.
        popup.getListView().performItemClick(popup.getListView().getChildAt(i), i, i);
        assertEquals(label, field.getText().toString());
    }

    /**
     * Reads a declared, possibly private field of o. type must be the class that declares the
     * field, because getDeclaredField does not search superclasses. Lookup and access failures
     * become an AssertionError, so the test fails at that point.
     */
    static Object field(Class<?> type, Object o, String name) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String wallet(String user) {
        // Formats the user's wallet balance in the stub as text such as "5000.00", so it can be
        // compared as a string.
        return stub.State.money(server.state.balance(server.state.user(user), "wallet"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JsonObject last(String section) {
        // Returns the newest record of a server list section; the section must not be empty.
        return server.state.list(section).get(server.state.list(section).size() - 1).getAsJsonObject();
    }

    private static PaymentGateway gateway(MainActivity home, String mode, String amount) {
        // The wallet card opens a dialog whose add_wallet view leads to PaymentGateway.
        click(home, R.id.wallet_card);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_wallet).performClick();
        PaymentGateway pg = follow(home, PaymentGateway.class);
        pick(pg.findViewById(R.id.payment_send), mode);
        // Waits until the screen's private chargeType is set after the mode is picked, and only
        // then types the amount.
        assertTrue(waitFor(() -> field(PaymentGateway.class, pg, "chargeType") != null));
        type(pg, R.id.amount_wallet, amount);
        return pg;
    }

    @Test
    public void addMoneyShowsChargesOpensTheGatewayAndEndsUnpaid() {
        MainActivity home = retailerHome();
        PaymentGateway pg = gateway(home, "Net Banking", "1000");
        // For Net Banking and 1000, the screen shows charges 10.0, GST 1.8 and a net deduction of
        // 1000 + 10.0 + 1.8 = 1011.8.
        assertEquals("10.0 1.8 1011.8", text(pg, R.id.charges) + " " + text(pg, R.id.gst) + " " + text(pg, R.id.net_deduction_amount));
        click(pg, R.id.bank_name);
        Intent banks = nextStarted(pg);
        NetBankingList list = open(banks);
        RecyclerView rows = list.findViewById(R.id.operator_recycler);
        // The stub's bank list has three entries, and position 1 is HDFC Bank, as the next check
        // confirms.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 3));
        laidOut(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card).performClick();
        // Robolectric does not pass a finished activity's result back by itself, so the list's
        // result code and intent are handed to the gateway here.
        shadowOf(pg).receiveResult(banks, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("HDFC Bank", text(pg, R.id.bank_name));
        click(pg, R.id.proceed_btn);
        Register web = follow(pg, Register.class);
        String shown = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        // The page loaded into Register reports the 1000.00 payment as not completed and unpaid,
        // and the stub recorded the gateway token with mode NB.
        assertTrue(shown, shown.contains("Payment of Rs 1000.00 is not completed") && shown.contains("unpaid"));
        assertEquals("NB", last("gatewayTokens").get("mode").getAsString());

        // A second top-up of 600 by UPI is answered with FAILURE. It ends on the failed status and
        // leaves the wallet at 5000.00.
        UPIGatewaysFinish finish = open(payByUpi(gateway(home, "UPI", "600"), "FAILURE"));
        assertTrue(waitFor(() -> text(finish, R.id.status).equals("Payment is Failed")));
        assertEquals("Amount : ₹ 600.00", text(finish, R.id.amount));
        assertEquals("5000.00", wallet("RT1001"));
    }

    /** Proceeds, answers the UPI app's request as that app would, and returns the screen started next. */
    private static Intent payByUpi(PaymentGateway upi, String status) {
        click(upi, R.id.proceed_btn);
        Intent app = nextStarted(upi);
        // The token the stub just issued must appear as tr in the UPI link and come back as
        // txnRef.
        String ref = last("gatewayTokens").get("token").getAsString();
        assertEquals("upi://pay?pa=gateway@bank&am=" + last("gatewayTokens").get("amount").getAsString() + "&tr=" + ref, app.getDataString());
        // Stands in for the UPI app's reply: RESULT_OK with a response string carrying the status
        // and the same txnRef.
        shadowOf(upi).receiveResult(app, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=U7&Status=" + status + "&txnRef=" + ref));
        return nextStarted(upi);
    }

    @Test
    public void aPaidUpiTokenCreditsTheWalletOnce() {
        Intent done = payByUpi(gateway(retailerHome(), "UPI", "700"), "SUCCESS");
        // Marks the stub's token as paid before the finish screen is opened.
        last("gatewayTokens").addProperty("paid", true);
        int recordedBefore = server.state.list("transactions").size();
        // Opens the finish screen twice with the same intent. The wallet must rise by 700 only
        // once, from 5000.00 to 5700.00, with one new transaction recorded.
        for (int i = 0; i < 2; i++) {
            UPIGatewaysFinish finish = open(done);
            assertTrue(waitFor(() -> text(finish, R.id.status).equals("Payment is Success")));
        }
        assertEquals("5700.00", wallet("RT1001"));
        assertEquals(1, server.state.list("transactions").size() - recordedBefore);
        assertEquals("Add Money", last("transactions").get("service").getAsString());
    }

    private static FundRequest fundRequest(FundRequest screen, String utr) {
        pick(screen.findViewById(R.id.payment_mode), "IMPS/NEFT/RTGS");
        AutoCompleteTextView bank = screen.findViewById(R.id.bank_account);
        // Both accounts must load before the one to pick is in the drop-down.
        assertTrue(waitFor(() -> bank.getAdapter().getCount() == 2));
        pick(bank, "State Bank of India (30012345678)");
        click(screen, R.id.date);
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Accepting the date picker's default fills the date field, and the wait covers the text
        // being written.
        assertTrue(waitFor(() -> !text(screen, R.id.date).isEmpty()));
        type(screen, R.id.amount, "2500");
        // Keyed one at a time, the point stays until its decimal follows.
        EditText amount = screen.findViewById(R.id.amount);
        // With the cursor at 4 the keys land after "2500", so the amount becomes "2500.0"; the
        // stub records it as "2500.00".
        amount.setSelection(4);
        amount.append(".");
        amount.append("0");
        type(screen, R.id.tid_utr, utr);
        click(screen, R.id.request_button);
        return screen;
    }

    @Test
    public void fundRequestWithANewUtrIsRecordedAndAUsedOneIsRefused() {
        MainActivity home = retailerHome();
        // Counted first, so the check at the end sees only this test's additions.
        int held = server.state.list("fundRequests").size();
        FundRequest screen = fundRequest(slider(home, 0, 3, FundRequest.class), "UTR445566");
        assertTrue(waitFor(() -> "Fund request PR100001 submitted".equals(dialogMessage())));
        assertEquals("UTR445566 2500.00", last("fundRequests").get("utr").getAsString() + " " + last("fundRequests").get("reqAmount").getAsString());

        PaymentRequest report = drawer(home, R.id.nav_payment_request, PaymentRequest.class);
        // The payment request report shows the new request as its first row, with the TID from the
        // confirmation and the bank with its account number.
        String shown = row(list(report, 1), 0);
        assertTrue(shown, shown.contains("Wallet TID : PR100001") && shown.contains("State Bank of India(30012345678)"));

        // The same screen is submitted again with the same UTR; the stub refuses it, so the count
        // rises by one only.
        fundRequest(screen, "UTR445566");
        assertTrue(waitFor(() -> "This UTR has already been used".equals(dialogMessage())));
        assertEquals(held + 1, server.state.list("fundRequests").size());
    }

    /** Opens the tile at a position of a page (0, 1) of the home's financial slider. */
    static <T extends Activity> T slider(MainActivity home, int page, int position, Class<T> screen) {
        ((ViewPager2) home.findViewById(R.id.viewpager)).setCurrentItem(page, false);
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // defaults to the position, so the page is found by tag once it has a view.
        FragmentManager pages = home.getSupportFragmentManager();
        assertTrue(waitFor(() -> pages.findFragmentByTag("f" + page) != null && pages.findFragmentByTag("f" + page).getView() != null));
        RecyclerView tiles = pages.findFragmentByTag("f" + page).getView().findViewById(R.id.financial_recycler);
        // laidOut makes the view holder at the position exist before it is clicked.
        laidOut(tiles).findViewHolderForAdapterPosition(position).itemView.performClick();
        return follow(home, screen);
    }

    private static void transfer(WalletTransfer screen, String receiver, String amount) {
        type(screen, R.id.receiver_id, receiver);
        type(screen, R.id.amount, amount);
        // The transfer asks for confirmation in an AlertDialog, and its positive button is
        // pressed.
        click(screen, R.id.btn_transfer);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void walletTransferMovesMoneyToAnotherRetailer() {
        // Tile 0 of page 1 is the wallet transfer. Sending 300 from RT1001 (5000.00) to RT1002
        // (800.00) leaves them at 4700.00 and 1100.00.
        transfer(slider(retailerHome(), 1, 0, WalletTransfer.class), "RT1002", "300");
        assertTrue(waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("Rs 300.00 transferred to Ravi Mobiles")));
        assertEquals("4700.00", wallet("RT1001"));
        assertEquals("1100.00", wallet("RT1002"));

        // Today's ledger of each side shows the transfer with its TID, date and running balance:
        // the server records the sender's debit, then the receiver's credit.
        int n = server.state.list("transactions").size();
        // Each side holds the user ID, the other two retailerHome arguments, the signed amount the
        // ledger shows and the balance after the transfer.
        String[][] sides = {{"RT1001", "REG1001", "9876543210", "- ₹ 300.00", "4700.00"}, {"RT1002", "REG1002", "9876500000", "+ ₹ 300.00", "1100.00"}};
        for (int i = 0; i < 2; i++) {
            String[] side = sides[i];
            // n - 2 is the sender's debit and n - 1 the receiver's credit, matching sides[0] and
            // sides[1].
            JsonObject t = server.state.list("transactions").get(n - 2 + i).getAsJsonObject();
            Ledger ledger = drawer(retailerHome(side[0], side[1], side[2]), R.id.nav_ledger, Ledger.class);
            String shown = row(list(ledger, 1), 0);
            assertTrue(shown, shown.contains(side[3]) && shown.contains("Transaction ID : " + t.get("tid").getAsString())
                    && shown.contains("DATE : " + stub.State.today()) && shown.contains("Running BAL : ₹ " + side[4]));
        }
    }

    @Test
    public void transferToAnUnknownReceiverOrBeyondTheWalletIsRefused() {
        WalletTransfer screen = slider(retailerHome(), 1, 0, WalletTransfer.class);
        // Neither refused transfer may add a transaction.
        int recordedBefore = server.state.list("transactions").size();
        transfer(screen, "RT9999", "100");
        assertTrue(waitFor(() -> "Receiver not found".equals(dialogMessage())));
        // 9000 exceeds RT1001's 5000.00, so the stub refuses it and RT1002 stays at 800.00.
        transfer(screen, "RT1002", "9000");
        assertTrue(waitFor(() -> "Insufficient wallet balance".equals(dialogMessage())));
        assertEquals("800.00", wallet("RT1002"));
        assertEquals(recordedBefore, server.state.list("transactions").size());
    }

    /** RT1001's recorded transactions of December 1-11 that carry the field (operator, bbps, wallet). */
    static java.util.List<JsonObject> recorded(String field) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : server.state.list("transactions")) {
            JsonObject t = e.getAsJsonObject();
            String day = t.get("date").getAsString();
            // The dates are yyyy-MM-dd strings, so comparing them as strings orders them like
            // dates, and both ends of the range are included.
            if (t.get("userID").getAsString().equals("RT1001") && t.has(field) && day.compareTo("2026-12-01") >= 0 && day.compareTo("2026-12-11") <= 0) {
                out.add(t);
            }
        }
        // Each report is checked against its last row, so at least two matching records are
        // required.
        assertTrue(out.size() >= 2);
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reportsListWhatTheServerRecordedBetweenTwoDates() {
        MainActivity home = retailerHome();
        // Each entry holds a drawer item, its report screen, and the transaction field that
        // decides which records belong to that report.
        Object[][] screens = {{R.id.nav_wallet_transactions, WalletTransactions.class, "wallet"}, {R.id.nav_ledger, Ledger.class, "wallet"},
                {R.id.nav_bbps_transactions, BBPSTransactions.class, "bbps"}, {R.id.nav_utility_transactions, UtilityTransactions.class, "operator"}};
        Activity screen = null;
        for (Object[] s : screens) {
            screen = drawer(home, (Integer) s[0], (Class<? extends Activity>) s[1]);
            dates(screen, "2026-12-01", "2026-12-11");
            java.util.List<JsonObject> rows = recorded((String) s[2]);
            JsonObject end = rows.get(rows.size() - 1);
            // The report must hold as many rows as there are records, and its last row must show
            // the last record's TID and amount.
            String shown = row(list(screen, rows.size()), rows.size() - 1);
            assertTrue(shown, shown.contains(end.get("tid").getAsString()) && shown.contains(end.get("amount").getAsString()));
        }
        // After the loop, screen is the utility transactions report; searching "jio" narrows it to
        // one row, TXN900004.
        Toolbar bar = screen.findViewById(R.id.toolbar);
        ((SearchView) bar.getMenu().findItem(R.id.actionSearch).getActionView()).setQuery("jio", false);
        RecyclerView found = screen.findViewById(R.id.recyclervieww);
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(row(laidOut(found), 0).contains("TID : TXN900004"));

        SalesReportActivity sales = drawer(home, R.id.nav_sales_report, SalesReportActivity.class);
        // The opening search answers first, so its notice can't come after the period list.
        assertTrue(waitFor(() -> sales.findViewById(R.id.progress).getVisibility() != android.view.View.VISIBLE));
        // Item 4 of the transactions list dialog is chosen, and range then enters December 1 to
        // 11.
        click(sales, R.id.transactions);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        range("2026-12-01", "2026-12-11");
        // LinkedHashSet keeps the operators in the order first recorded and drops repeats, and the
        // sales report's top row must name the first of them.
        java.util.Set<String> operators = new java.util.LinkedHashSet<>();
        recorded("operator").forEach(p -> operators.add(p.get("operator").getAsString()));
        String top = row(list(sales, operators.size()), 0);
        assertTrue(top, top.contains(operators.iterator().next()));
    }
}
