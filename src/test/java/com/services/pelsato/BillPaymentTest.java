/*
 * Drives each bill-payment screen end to end under Robolectric and checks the money. A tile on the
 * home grid, the AllServices grid or the financial slider opens the screen. The test then works
 * the state sheet and biller picker, types the numbers, checks and pays the fetched bill sheet,
 * and compares the receipt with the server's recorded transaction and the wallet. The helpers
 * stack in order: tile, then choose (pickState, pick), then fetch and fetchSheet, then pay, with
 * payBill or assertPaid checking the result. Balance checks assume the wallet of RT1001 holds
 * 5000.00 when a test starts.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.services.pelsato.BroadBand.BroadbandMain;
import com.services.pelsato.CableTV.CableTV;
import com.services.pelsato.ElectricityBillPay.ElectricityMain;
import com.services.pelsato.ElectricityBillPay.FinishElectricityBill;
import com.services.pelsato.EmiPayments.EmiPayments;
import com.services.pelsato.FAStag.FastagMain;
import com.services.pelsato.Gas.GasBooking;
import com.services.pelsato.Hospital.HospitalActivity;
import com.services.pelsato.Insurance.InsuranceActivity;
import com.services.pelsato.JharkhandSubdivision.Subdivision;
import com.services.pelsato.LIC.LICActivity;
import com.services.pelsato.Landline.LandlineMain;
import com.services.pelsato.MuncipalityTax.MunicipalityTax;
import com.services.pelsato.PipedGas.PipedGas;
import com.services.pelsato.SelectOperatorBBPS.SelectOperatorBBPS;
import com.services.pelsato.TrafficChalan.TrafficChalan;
import com.services.pelsato.ViewPager2Fragment.FinancialSliderFragment1;
import com.services.pelsato.Water.WaterMain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/**
 * BBPS bill payments: electricity, water, piped gas, LPG booking, broadband, landline, cable TV,
 * FASTag, EMI, insurance, hospital, municipality tax, traffic challan and LIC, each opened from its
 * tile, paid against the stand-in server and ending on the receipt.
 */
public class BillPaymentTest extends AppTestBase {

    /**
     * Reads a TextView's text by id; a wrong id ends in a NullPointerException or
     * ClassCastException, which fails the test.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The same read for views inside a dialog, such as the bill sheet and the amount confirmation
     * sheet.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Lays the list out and taps the row of that name; false when none shows it. */
    private static boolean tapRow(RecyclerView list, String name) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its visible rows;
        // without it findViewHolderForAdapterPosition would find no bound rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Rows below the laid-out height have no view holder and are skipped, so a name beyond the
        // first screenful counts as not found.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // Compares the whole operator_name text exactly and case-sensitively; the first
            // matching row is clicked.
            if (row != null && ((TextView) row.itemView.findViewById(R.id.operator_name)).getText().toString().equals(name)) {
                row.itemView.performClick();
                return true;
            }
        }
        return false;
    }

    /** Taps a tile of a service grid and opens the screen it starts. */
    private static <T extends Activity> T tile(Activity from, int grid, int position, Class<T> screen) {
        // Casts the grid found by id and delegates to the RecyclerView overload further down.
        return tile(from, (RecyclerView) from.findViewById(grid), position, screen);
    }

    /** Opens the state sheet until the operator list has answered, then taps the state. */
    private static void pickState(Activity screen, String state) {
        // Each try clicks the field anew, taps within the latest dialog and dismisses it whether
        // or not the row was found. A try made before the list has rows therefore leaves no sheet
        // open for the next try. The assertion fails if waitFor returns false.
        assertTrue(waitFor(() -> {
            click(screen, R.id.selected_state);
            Dialog sheet = ShadowDialog.getLatestDialog();
            boolean found = tapRow(sheet.findViewById(R.id.state_recycler), state);
            sheet.dismiss();
            return found;
        }));
        // After the tap, the screen's state field must show exactly the tapped name.
        assertEquals(state, text(screen, R.id.selected_state));
    }

    /** Taps the field that starts a picker for a result, searches if asked, taps the row and hands the result back. */
    private static void pick(Activity screen, int field, Class<? extends Activity> picker, int list, String search, String name) {
        // The screen starts the picker for a result; the request is read from Robolectric's
        // for-result queue.
        click(screen, field);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The equality check also takes the same intent off the plain started-activity queue, so a
        // later getNextStartedActivity call does not return the picker.
        assertEquals(request.intent, shadowOf(screen).getNextStartedActivity());
        assertEquals(picker.getName(), request.intent.getComponent().getClassName());
        // The picker is built from the very intent the screen sent, so whatever extras it carries
        // reach the picker.
        Activity opened = Robolectric.buildActivity(picker, request.intent).setup().get();
        RecyclerView rows = opened.findViewById(list);
        if (search != null) {
            // With a search, the test first waits for more than one row so the filter has
            // something to narrow.
            assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 1));
            MenuItem item = ((Toolbar) opened.findViewById(R.id.toolbar)).getMenu().findItem(R.id.actionSearch);
            item.expandActionView();
            ((SearchView) item.getActionView()).setQuery(search, false);
            // setQuery with submit false filters as typed; the filtered adapter must then hold
            // exactly one row, the biller sought.
            assertEquals(1, rows.getAdapter().getItemCount());
        }
        // Passed to waitFor because the list may fill only after the server answers.
        assertTrue(waitFor(() -> tapRow(rows, name)));
        // Hands the picker's result code and data back to the screen as onActivityResult would, so
        // the screen can take the picked row.
        shadowOf(screen).receiveResult(request.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /**
     * Returns the latest dialog only when it is a showing BottomSheetDialog that holds the given
     * view, otherwise null. The id tells the bill sheet (bill_ref) from the amount confirmation
     * sheet (amount11).
     */
    private static BottomSheetDialog shownSheet(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof BottomSheetDialog && d.isShowing() && d.findViewById(id) != null ? (BottomSheetDialog) d : null;
    }

    /** Picks state and biller, types the numbers, fetches and returns the bill sheet. */
    private static BottomSheetDialog fetch(Activity screen, String state, String biller, String account) {
        // The picked biller must appear in the operator field before the numbers are typed and the
        // bill fetched.
        assertEquals(biller, text(choose(screen, state, biller), R.id.operator_electricity));
        return fetch(screen, account);
    }

    private static BottomSheetDialog fetchSheet(Activity screen) {
        // Clicking fetch may answer asynchronously, so the sheet is awaited rather than read at
        // once.
        click(screen, R.id.button_fetch_bill);
        // The one-element array lets the lambda hand the found sheet out. Any showing sheet with
        // bill_ref qualifies, so failed fetch results are returned as well as bills.
        BottomSheetDialog[] sheet = new BottomSheetDialog[1];
        assertTrue(waitFor(() -> (sheet[0] = shownSheet(R.id.bill_ref)) != null));
        return sheet[0];
    }

    private static JsonArray payments() {
        // The server's list of recorded transactions; callers compare its size before and after an
        // action.
        return server.state.list("transactions");
    }

    /** The one payment recorded since the count was taken. */
    private static JsonObject recorded(int before) {
        // Expects exactly one new entry. With 3 entries before, the list must hold 4, and index 3
        // is the payment returned.
        assertEquals(before + 1, payments().size());
        return payments().get(before).getAsJsonObject();
    }

    private static String wallet() {
        // The RT1001 wallet balance as a plain decimal string, e.g. 3754.50 after a 1245.50 bill.
        return server.state.balance(server.state.user("RT1001"), "wallet").toPlainString();
    }

    private static String less(String amount) {
        // Gives the expected wallet after one payment from 5000.00. BigDecimal keeps two decimals,
        // so less("1245.50") gives 3754.50 and less("610") gives 4390.00, in the same form as
        // wallet().
        return new BigDecimal("5000.00").subtract(new BigDecimal(amount)).toPlainString();
    }

    /** One screen's job: fetch, check and pay the bill; checks receipt and wallet, returns the payment recorded. */
    private static JsonObject payBill(Activity screen, String state, String biller, String account, String name, String amount, String service) {
        // Counted before the fetch so that recorded finds only the payment made by this call.
        int before = payments().size();
        BottomSheetDialog sheet = fetch(screen, state, biller, account);
        assertEquals(name, text(sheet, R.id.customer_name));
        assertEquals(amount, text(sheet, R.id.bill_amount));
        // Pays from the fetched sheet with the amount it shows; the receipt is the next screen the
        // bill screen starts.
        sheet.findViewById(R.id.recharge_details_button).performClick();
        FinishElectricityBill receipt = follow(screen, FinishElectricityBill.class);
        JsonObject paid = recorded(before);
        assertEquals("success", text(receipt, R.id.status_finish));
        assertEquals("Amount : ₹ " + amount, text(receipt, R.id.amount_text));
        assertEquals("Customer Name : " + name, text(receipt, R.id.customerName));
        // The receipt's operator ID and message must carry the oprID and tid that the server
        // stored for this very payment.
        assertEquals("Operator ID : " + paid.get("oprID").getAsString(), text(receipt, R.id.opr_tid));
        assertEquals("Message : Payment successful, transaction " + paid.get("tid").getAsString(), text(receipt, R.id.opr_msg));
        assertEquals(account, paid.get("account").getAsString());
        assertEquals(amount, paid.get("amount").getAsString());
        assertEquals(service, paid.get("service").getAsString());
        // The wallet must drop by exactly the bill amount.
        assertEquals(less(amount), wallet());
        return paid;
    }

    @Test
    public void electricityBillWithSubdivisionIsFetchedAndPaid() {
        MainActivity home = retailerHome();
        // Position 2 of the home utility grid opens electricity; the subdivision picker is worked
        // before the state and biller.
        ElectricityMain screen = tile(home, R.id.utility_recycler, 2, ElectricityMain.class);
        pick(screen, R.id.subdivision, Subdivision.class, R.id.subdivision_recycler, null, "Ranchi Urban");
        assertEquals("Ranchi Urban", text(screen, R.id.subdivision));
        JsonObject paid = payBill(screen, "Jharkhand", "Jharkhand Bijli Vitran Nigam Limited", "100200300", "Ramesh Prasad", "1245.50", "Electricity");
        // The stored payment carries operator code 197 and, in opt1, the code SD101 of the picked
        // subdivision.
        assertEquals("197", paid.get("operator").getAsString());
        assertEquals("SD101", paid.get("opt1").getAsString());
    }

    @Test
    public void waterBillIsFetchedAndPaid() {
        // On the utility grid, position 3 opens water, 7 piped gas, 4 gas booking and 5 broadband;
        // cable TV is position 4 of the travels grid.
        payBill(tile(retailerHome(), R.id.utility_recycler, 3, WaterMain.class), "Jharkhand", "Ranchi Municipal Water", "300400500", "Mohan Lal", "320.00", "Water");
    }

    @Test
    public void pipedGasBillIsFetchedAndPaid() {
        payBill(tile(retailerHome(), R.id.utility_recycler, 7, PipedGas.class), "Jharkhand", "Jharkhand State Gas", "400500600", "Gita Kumari", "540.75", "Piped Gas");
    }

    @Test
    public void gasCylinderBookingIsFetchedAndPaid() {
        payBill(tile(retailerHome(), R.id.utility_recycler, 4, GasBooking.class), "Pan India", "Indane Gas", "450500600", "Gita Kumari", "903.00", "LPG Booking");
    }

    @Test
    public void broadbandBillIsFetchedAndPaid() {
        payBill(tile(retailerHome(), R.id.utility_recycler, 5, BroadbandMain.class), "Pan India", "ACT Fibernet", "500600700", "Vikram Rao", "799.00", "Broadband");
    }

    @Test
    public void landlineBillIsFetchedAndPaidFromAllServices() {
        MainActivity home = retailerHome();
        // The fab opens AllServices, whose recycler_bill grid has landline at position 5.
        click(home, R.id.fab);
        AllServices all = follow(home, AllServices.class);
        LandlineMain screen = tile(all, R.id.recycler_bill, 5, LandlineMain.class);
        payBill(screen, "Pan India", "BSNL Landline", "0651223344", "Suresh Nath", "455.00", "Landline");
    }

    @Test
    public void cableTvBillIsFetchedAndPaid() {
        payBill(tile(retailerHome(), R.id.travels_recycler, 4, CableTV.class), "Pan India", "Hathway Cable", "700800900", "Pooja Sinha", "350.00", "CableTv");
    }

    @Test
    public void billerFoundBySearchWithoutFetchIsPaidDirectly() {
        MainActivity home = retailerHome();
        ElectricityMain screen = tile(home, R.id.utility_recycler, 2, ElectricityMain.class);
        int before = payments().size();
        // The biller is found through the picker's search box, which must narrow the list to one
        // row.
        pickState(screen, "Pan India");
        pick(screen, R.id.operator_electricity, SelectOperatorBBPS.class, R.id.operator_recycler, "tata", "Tata Power Delhi");
        // This biller takes no bill fetch: the additional field, consumer number and amount are
        // typed by hand, and the fetch button opens an amount confirmation sheet instead of a
        // bill.
        type(screen, R.id.additional, "9876543210");
        type(screen, R.id.consumer_number, "60001234");
        type(screen, R.id.amount, "610");
        click(screen, R.id.button_fetch_bill);
        // amount11 identifies the confirmation sheet; if no such sheet shows, shownSheet returns
        // null and the next line fails.
        BottomSheetDialog confirm = shownSheet(R.id.amount11);
        assertEquals("₹ 610", text(confirm, R.id.amount11));
        confirm.findViewById(R.id.recharge_details_button).performClick();
        FinishElectricityBill receipt = follow(screen, FinishElectricityBill.class);
        JsonObject paid = recorded(before);
        assertEquals("success", text(receipt, R.id.status_finish));
        // With no fetched bill the receipt shows NA as the customer name.
        assertEquals("Customer Name : NA", text(receipt, R.id.customerName));
        assertEquals("Operator ID : " + paid.get("oprID").getAsString(), text(receipt, R.id.opr_tid));
        assertEquals("211", paid.get("operator").getAsString());
        assertEquals("60001234", paid.get("account").getAsString());
        // The typed 610 is debited as 610.00, so the wallet ends at 4390.00.
        assertEquals(less("610.00"), wallet());
    }

    @Test
    public void emptyConsumerNumberIsFlaggedAndNothingIsSent() {
        MainActivity home = retailerHome();
        WaterMain screen = tile(home, R.id.utility_recycler, 3, WaterMain.class);
        int before = payments().size();
        pickState(screen, "Delhi");
        pick(screen, R.id.operator_electricity, SelectOperatorBBPS.class, R.id.operator_recycler, null, "Delhi Jal Board");
        // Only the mobile number is typed; the K Number field is left empty.
        type(screen, R.id.mobile_number, "9876543210");
        click(screen, R.id.button_fetch_bill);
        // The field error must match exactly, double space included.
        assertEquals("Please enter  K Number", ((EditText) screen.findViewById(R.id.consumer_number)).getError().toString());
        // The button stays enabled for a retry and no payment is recorded.
        assertTrue(screen.findViewById(R.id.button_fetch_bill).isEnabled());
        assertEquals(before, payments().size());
    }

    @Test
    public void unknownConsumerFailsTheFetchAndShortWalletFailsThePayment() {
        MainActivity home = retailerHome();
        BroadbandMain screen = tile(home, R.id.utility_recycler, 5, BroadbandMain.class);
        int before = payments().size();
        // Account 999999 matches no bill, yet the failed result still arrives in a sheet with
        // bill_ref.
        BottomSheetDialog failed = fetch(screen, "Pan India", "ACT Fibernet", "999999");
        assertEquals("FAILED", text(failed, R.id.bill_fetch_status));
        assertEquals("No bill found for this consumer number", text(failed, R.id.reason));
        assertTrue(screen.findViewById(R.id.button_fetch_bill).isEnabled());
        // On a failed sheet the pay button only closes the sheet.
        failed.findViewById(R.id.recharge_details_button).performClick();
        assertFalse(failed.isShowing());

        // The wallet is set to 100 directly in server state, below the 799.00 broadband bill,
        // before the second fetch.
        server.state.user("RT1001").addProperty("wallet", 100);
        type(screen, R.id.consumer_number, "500600700");
        // The known account fetches a real bill; paying it with the short wallet opens a receipt
        // marked failed.
        fetchSheet(screen).findViewById(R.id.recharge_details_button).performClick();
        FinishElectricityBill receipt = follow(screen, FinishElectricityBill.class);
        assertEquals("failed", text(receipt, R.id.status_finish));
        assertEquals("Message : Insufficient wallet balance", text(receipt, R.id.opr_msg));
        // The wallet keeps its 100.00 and no transaction is stored for the refused payment.
        assertEquals("100.00", wallet());
        assertEquals(before, payments().size());
    }


    /**
     * Transaction count taken before each test, so that test's single payment is expected at index
     * seeded.
     */
    private int seeded;

    @Before
    public void countSeededTransactions() {
        seeded = payments().size();
    }

    /** Lays the list out and returns its row at the position. */
    private static View row(RecyclerView list, int position) {
        // The same layout step as tapRow, so the row at the position has a view holder; a position
        // outside the laid-out rows yields null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    /** Opens the screen behind a tile of a home or AllServices grid. */
    private static <T extends Activity> T tile(Activity from, RecyclerView grid, int position, Class<T> screen) {
        // A null row here ends the test with a NullPointerException.
        row(grid, position).performClick();
        return follow(from, screen);
    }

    /** Picks the state and the biller with the screen's own pickers. */
    private static <T extends Activity> T choose(T screen, String state, String biller) {
        // The state is set before the biller picker opens on the operator_electricity field.
        pickState(screen, state);
        pick(screen, R.id.operator_electricity, SelectOperatorBBPS.class, R.id.operator_recycler, null, biller);
        return screen;
    }

    /** Types the account and a mobile number and fetches the bill; returns the sheet shown. */
    private static BottomSheetDialog fetch(Activity screen, String account) {
        // Every fetch through this helper types the same ten-digit mobile number along with the
        // account.
        type(screen, R.id.consumer_number, account);
        type(screen, R.id.mobile_number, "9876543210");
        return fetchSheet(screen);
    }

    /** Pays from the bill sheet and returns the receipt the screen opens. */
    private static FinishElectricityBill pay(Activity screen, Dialog bill) {
        bill.findViewById(R.id.recharge_details_button).performClick();
        return follow(screen, FinishElectricityBill.class);
    }

    /** The receipt shows the payment the server recorded, and the wallet lost its amount. */
    private JsonObject assertPaid(FinishElectricityBill receipt, String service, String operator, String account, String amount) {
        // Expects exactly one payment after the seeded ones and reads it at index seeded.
        JsonObject t = recorded(seeded);
        // Service, operator, account and amount are joined with slashes into one string, so a
        // failing run shows all four side by side, e.g. FasTag/294/JH01AB1234/500.00.
        assertEquals(service + "/" + operator + "/" + account + "/" + amount,
                t.get("service").getAsString() + "/" + t.get("operator").getAsString() + "/" + t.get("account").getAsString() + "/" + t.get("amount").getAsString());
        assertEquals("success", text(receipt, R.id.status_finish));
        assertEquals("Operator ID : " + t.get("oprID").getAsString(), text(receipt, R.id.opr_tid));
        assertEquals("Message : Payment successful, transaction " + t.get("tid").getAsString(), text(receipt, R.id.opr_msg));
        assertEquals("Amount : ₹ " + amount, text(receipt, R.id.amount_text));
        assertEquals(less(amount), wallet());
        return t;
    }

    @Test
    public void fastagFromTheHomeGridIsPaid() {
        MainActivity home = retailerHome();
        // FASTag is position 6 of the utility grid, reached here through the dashboard binding
        // field rather than by id.
        FastagMain screen = tile(home, home.dashboard.utilityRecycler, 6, FastagMain.class);
        Dialog bill = fetch(choose(screen, "Pan India", "ICICI FASTag"), "JH01AB1234");
        assertEquals("Rajesh Kumar", text(bill, R.id.customer_name));
        FinishElectricityBill receipt = pay(screen, bill);
        assertPaid(receipt, "FasTag", "294", "JH01AB1234", "500.00");
        assertEquals("Customer Name : Rajesh Kumar", text(receipt, R.id.customerName));
    }

    @Test
    public void emiWithItsPaymentTypeIsPaid() {
        MainActivity home = retailerHome();
        EmiPayments screen = tile(home, home.dashboard.travelsRecycler, 3, EmiPayments.class);
        // The payment type list fills after the biller is chosen. The test waits for its two
        // entries, then sets the type as plain text.
        AutoCompleteTextView paymentType = choose(screen, "Pan India", "Hero FinCorp").findViewById(R.id.payment_type);
        assertTrue(waitFor(() -> paymentType.getAdapter() != null && paymentType.getAdapter().getCount() == 2));
        paymentType.setText("EMI Amount");
        Dialog bill = fetch(screen, "HF0012345");
        assertEquals("2100.00", text(bill, R.id.bill_amount));
        // The chosen payment type travels in opt1 of the stored payment.
        assertEquals("EMI Amount", assertPaid(pay(screen, bill), "EMI Payments", "267", "HF0012345", "2100.00").get("opt1").getAsString());
    }

    @Test
    public void insuranceFromTheHomeGridIsPaid() {
        MainActivity home = retailerHome();
        // On the travels grid, position 0 opens traffic challan, 1 insurance, 3 EMI and 5
        // municipality tax.
        InsuranceActivity screen = tile(home, home.dashboard.travelsRecycler, 1, InsuranceActivity.class);
        Dialog bill = fetch(choose(screen, "Pan India", "Star Health Insurance"), "SH556677");
        // The bill sheet labels the service Insurance Payments, while the stored service is
        // Insurance.
        assertEquals("Insurance Payments", text(bill, R.id.service));
        assertPaid(pay(screen, bill), "Insurance", "801", "SH556677", "1800.00");
    }

    @Test
    public void hospitalFromAllServicesIsPaid() {
        MainActivity home = retailerHome();
        click(home, R.id.fab);
        AllServices all = follow(home, AllServices.class);
        // AllServices' recycler grid, not recycler_bill, holds hospital at position 5.
        HospitalActivity screen = tile(all, all.findViewById(R.id.recycler), 5, HospitalActivity.class);
        Dialog bill = fetch(choose(screen, "Pan India", "Apollo Hospitals"), "AP223344");
        assertEquals("Sunita Devi", text(bill, R.id.customer_name));
        assertPaid(pay(screen, bill), "Hospital", "851", "AP223344", "2500.00");
    }

    @Test
    public void municipalityTaxIsPaidNotOnlyShownAsAReceipt() {
        MainActivity home = retailerHome();
        MunicipalityTax screen = tile(home, home.dashboard.travelsRecycler, 5, MunicipalityTax.class);
        Dialog bill = fetch(choose(screen, "Jharkhand", "Ranchi Municipal Corporation"), "RMC77889");
        // Passes only if a transaction is recorded and the wallet debited, not merely if a receipt
        // screen appears.
        assertPaid(pay(screen, bill), "Municipality Tax", "901", "RMC77889", "1500.00");
    }

    @Test
    public void trafficChallanFromTheHomeGridIsPaid() {
        MainActivity home = retailerHome();
        TrafficChalan screen = tile(home, home.dashboard.travelsRecycler, 0, TrafficChalan.class);
        Dialog bill = fetch(choose(screen, "Jharkhand", "Jharkhand Traffic Police"), "JTP445566");
        // The bill sheet shows the due date returned for this account.
        assertEquals("2026-12-19", text(bill, R.id.due_date));
        assertPaid(pay(screen, bill), "Traffic Challan", "951", "JTP445566", "1000.00");
    }

    /** LIC's tile on the home's financial slider; the policy number and e-mail fetch the premium. */
    private static LICActivity lic(MainActivity home) {
        // Scans all fragments and keeps the last FinancialSliderFragment1 found; none leaves null
        // and fails the assertNotNull.
        Fragment slider = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            slider = f instanceof FinancialSliderFragment1 ? f : slider;
        }
        assertNotNull(slider);
        // Position 2 of the slider's financial_recycler opens LIC.
        return tile(home, slider.getView().findViewById(R.id.financial_recycler), 2, LICActivity.class);
    }

    @Test
    public void licPolicyWithItsEmailIsPaid() {
        MainActivity home = retailerHome();
        LICActivity screen = lic(home);
        // LIC needs no state or biller pick: the policy number goes in consumer_number and the
        // e-mail in additional.
        type(screen, R.id.consumer_number, "123456789");
        type(screen, R.id.additional, "alok@example.com");
        Dialog bill = fetchSheet(screen);
        assertEquals("Alok Mishra", text(bill, R.id.customer_name));
        FinishElectricityBill receipt = pay(screen, bill);
        assertPaid(receipt, "LIC", "525", "123456789", "4500.00");
        assertEquals("Operator : Life Insurance Corporation of India", text(receipt, R.id.operator));
        // The server's licFetches list must still be empty after this paid flow.
        assertTrue(server.state.list("licFetches").isEmpty());
    }

    @Test
    public void amountAboveTheWalletFailsAndNothingIsDebited() {
        MainActivity home = retailerHome();
        FastagMain screen = tile(home, home.dashboard.utilityRecycler, 6, FastagMain.class);
        Dialog bill = fetch(choose(screen, "Pan India", "ICICI FASTag"), "JH01AB1234");
        ((EditText) bill.findViewById(R.id.amount_pay)).setText("5000.01");
        FinishElectricityBill receipt = pay(screen, bill);
        assertEquals("failed", text(receipt, R.id.status_finish));
        // A refused payment has no operator ID, so the receipt shows NA, and the transaction list
        // stays at its seeded size.
        assertEquals("Operator ID : NA", text(receipt, R.id.opr_tid));
        assertEquals("Message : Insufficient wallet balance", text(receipt, R.id.opr_msg));
        assertEquals("5000.00", wallet());
        assertEquals(seeded, payments().size());
    }

    @Test
    public void unknownAccountOrWrongEmailShowsTheReasonAndAllowsARetry() {
        MainActivity home = retailerHome();
        InsuranceActivity screen = tile(home, home.dashboard.travelsRecycler, 1, InsuranceActivity.class);
        // SH000000 has no bill; the failed sheet leaves the fetch button enabled for another try.
        Dialog failed = fetch(choose(screen, "Pan India", "Star Health Insurance"), "SH000000");
        assertEquals("FAILED", text(failed, R.id.bill_fetch_status));
        assertEquals("No bill found for this consumer number", text(failed, R.id.reason));
        assertTrue(screen.findViewById(R.id.button_fetch_bill).isEnabled());

        // A fresh home in the same test opens LIC with a valid policy number but a different
        // e-mail. The sheet must show the mismatch reason with bill_status_layout visible.
        LICActivity lic = lic(retailerHome());
        type(lic, R.id.consumer_number, "123456789");
        type(lic, R.id.additional, "someone@example.com");
        failed = fetchSheet(lic);
        assertEquals("Policy number and e-mail do not match", text(failed, R.id.reason));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.bill_status_layout).getVisibility());
        assertTrue(lic.findViewById(R.id.button_fetch_bill).isEnabled());
        // Neither failure changed the wallet.
        assertEquals("5000.00", wallet());
    }
}
