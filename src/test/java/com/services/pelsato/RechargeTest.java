/*
 * Walks the recharge and bill screens, starting from the home's grids and AllServices, through to
 * a receipt. Each payment is checked against the test server's transaction list and wallet
 * balance. fromGrid taps a tile and follows the screen it starts. pick builds the operator or plan
 * picker from the started intent, taps a row and hands the result back to the caller with
 * receiveResult. pay presses the pay button, confirms the details sheet and waits for exactly one
 * new transaction, which the receipt is then checked against. The failure cases check that neither
 * the transaction count nor the balance moves.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.services.pelsato.DataCard.DataCard;
import com.services.pelsato.DigitalVoucher.DigitalVoucher;
import com.services.pelsato.DthRecharge.DthRechargeMain;
import com.services.pelsato.ElectricityBillPay.FinishElectricityBill;
import com.services.pelsato.MobileRecharge.MobileRechargeMain;
import com.services.pelsato.SelectOperatorBBPS.SelectOperatorBBPS;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.function.Consumer;

/** Mobile prepaid and postpaid, DTH, data card and digital voucher, from the home's grids. */
public class RechargeTest extends AppTestBase {

    @Test
    public void prepaidFindsTheOperatorTakesAPlanAndDebitsTheWallet() {
        MobileRechargeMain screen = fromGrid(retailerHome().dashboard.utilityRecycler, 0, MobileRechargeMain.class);
        BigDecimal start = wallet("RT1001");
        // Plans are offered only once the number finds its operator; prepaid has no bill boxes.
        for (int hidden : new int[]{R.id.mobile_view_plan, R.id.customer_Name_layout, R.id.dueDate_layout}) {
            assertEquals(View.GONE, screen.findViewById(hidden).getVisibility());
        }
        // Nine digits are refused at the operator button: the field shows an error and no picker
        // is started.
        type(screen, R.id.mobile_number, "987651234");
        click(screen, R.id.select_operator_mobile);
        assertEquals("Please enter Valid Mobile Number", ((EditText) screen.findViewById(R.id.mobile_number)).getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        type(screen, R.id.mobile_number, "9876512345");
        // A ten-digit number triggers the operator lookup without any tap. Once the lookup
        // returns, the plan button becomes visible.
        assertTrue(waitFor(() -> text(screen, R.id.select_operator_mobile).equals("Airtel")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mobile_view_plan).getVisibility());
        click(screen, R.id.mobile_view_plan);
        // Tapping row 1 of the plan list fills the amount field with that plan's price, 479.
        ViewPlan plans = pick(screen, ViewPlan.class, R.id.recyclervieww, 1, null);
        assertEquals("Unlimited", plans.tabLayout.getTabAt(0).getText().toString());
        assertEquals(2, ((RecyclerView) plans.findViewById(R.id.recyclervieww)).getAdapter().getItemCount());
        assertEquals("479", text(screen, R.id.recharge_amount));

        // pay returns the transaction the server recorded. The receipt's operator ID and
        // transaction ID are therefore checked against that record rather than against literals.
        JsonObject t = pay(screen, R.id.recharge_button);
        assertReceipt(follow(screen, FinishRecharge.class), "Recharge is success", "Amount : ₹ 479", t);
        assertEquals("prepaid", t.get("service").getAsString());
        assertEquals("AT", t.get("operator").getAsString());
        assertEquals("9876512345", t.get("account").getAsString());
        // The wallet drops by exactly the plan price: the starting balance minus 479.
        assertEquals(start.subtract(new BigDecimal("479")), wallet("RT1001"));
    }

    @Test
    public void postpaidFetchesTheSeededBillAndPaysIt() {
        MobileRechargeMain screen = fromGrid(retailerHome().dashboard.utilityRecycler, 0, MobileRechargeMain.class);
        BigDecimal start = wallet("RT1001");
        // In postpaid mode the same number resolves to the postpaid operator, and the pay button
        // first fetches the bill.
        click(screen, R.id.postpaid);
        type(screen, R.id.mobile_number, "9876512345");
        assertTrue(waitFor(() -> text(screen, R.id.select_operator_mobile).equals("Airtel Postpaid")));
        click(screen, R.id.recharge_button);
        assertTrue(waitFor(() -> text(screen, R.id.customer_Name).equals("Arjun Mehta")));
        // The name, due date and amount come from the server's stored bill for this number, and
        // the amount keeps two decimals.
        assertEquals("2026-12-25", text(screen, R.id.dueDate));
        assertEquals("649.00", text(screen, R.id.recharge_amount));
        // This bill is not paid for another number: that one is fetched afresh and has none.
        type(screen, R.id.mobile_number, "9876500011");
        assertTrue(waitFor(() -> text(screen, R.id.select_operator_mobile).equals("Airtel Postpaid")));
        click(screen, R.id.recharge_button);
        assertTrue(waitFor(() -> "No bill found for this number".equals(dialogMessage())));
        // Switching back to the first number fetches its bill again. Waiting until the latest
        // dialog is no longer showing lets that fetch finish before pay presses the button.
        type(screen, R.id.mobile_number, "9876512345");
        assertTrue(waitFor(() -> text(screen, R.id.select_operator_mobile).equals("Airtel Postpaid")));
        click(screen, R.id.recharge_button);
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));

        JsonObject t = pay(screen, R.id.recharge_button);
        assertReceipt(follow(screen, FinishRecharge.class), "Recharge is success", "Amount : ₹ 649.00", t);
        assertEquals("postpaid", t.get("service").getAsString());
        assertEquals("AP", t.get("operator").getAsString());
        assertEquals(start.subtract(new BigDecimal("649")), wallet("RT1001"));
    }

    @Test
    public void dthShowsTheCustomerTakesAPlanAndRecharges() {
        DthRechargeMain screen = fromGrid(retailerHome().dashboard.utilityRecycler, 1, DthRechargeMain.class);
        BigDecimal start = wallet("RT1001");
        click(screen, R.id.select_operator_dth);
        // The picker's toolbar search is filled before row 0 is tapped, so row 0 is the first
        // match for the query.
        pick(screen, SelectOperator.class, R.id.operator_recycler, 0, picker -> search(picker, "dish"));
        assertEquals("Dish TV", text(screen, R.id.select_operator_dth));
        type(screen, R.id.dth_customer_no, "01234567890");
        click(screen, R.id.customer_info);
        // Waits for a dialog that actually holds the name view, not just any latest dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.name) != null));
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Kavita Singh", ((TextView) info.findViewById(R.id.name)).getText().toString());
        info.findViewById(R.id.btn_close).performClick();

        click(screen, R.id.dth_view_plan);
        pick(screen, ViewPlan.class, R.id.recyclervieww, 0, null);
        assertEquals("280", text(screen, R.id.dth_recharge_amount));
        JsonObject t = pay(screen, R.id.dth_recharge_button);
        assertReceipt(follow(screen, FinishRecharge.class), "Recharge is success", "Amount : ₹ 280", t);
        assertEquals("DTH", t.get("service").getAsString());
        assertEquals("DT", t.get("operator").getAsString());
        assertEquals("01234567890", t.get("account").getAsString());
        assertEquals(start.subtract(new BigDecimal("280")), wallet("RT1001"));
    }

    @Test
    public void dataCardAndDigitalVoucherArePaidAndRecorded() {
        // Tile 6 of the travel grid is the data card, matching the label order checked in
        // HomeTest.
        DataCard card = fromGrid(retailerHome().dashboard.travelsRecycler, 6, DataCard.class);
        BigDecimal start = wallet("RT1001");
        // The data card follows the BBPS flow: a state is chosen from a dialog, then a biller is
        // picked in SelectOperatorBBPS.
        chooseBiller(card);
        assertEquals("Jio Data Card", text(card, R.id.operator_electricity));
        type(card, R.id.consumer_number, "DC7788");
        type(card, R.id.additional, "7000012345");
        type(card, R.id.amount, "199");
        JsonObject t = pay(card, R.id.button_fetch_bill);
        FinishElectricityBill receipt = follow(card, FinishElectricityBill.class);
        assertEquals("Bill Payment is success", text(receipt, R.id.status_qoute));
        assertEquals("Operator ID : " + t.get("oprID").getAsString(), text(receipt, R.id.opr_tid));
        assertEquals("DC7788", t.get("account").getAsString());
        assertEquals(start.subtract(new BigDecimal("199")), wallet("RT1001"));

        MainActivity home = retailerHome();
        click(home, R.id.fab);
        AllServices all = follow(home, AllServices.class);
        // Tile 2 of AllServices' recharge list is the digital voucher, matching the expected list
        // in HomeScreensTest.
        DigitalVoucher voucher = fromGrid(all.findViewById(R.id.recycler_recharge), 2, DigitalVoucher.class);
        chooseBiller(voucher);
        // On this screen consumer_number takes the voucher amount, and the receipt echoes it as
        // 500.
        type(voucher, R.id.consumer_number, "500");
        type(voucher, R.id.mobile_number, "9876512345");
        JsonObject v = pay(voucher, R.id.button_fetch_bill);
        receipt = follow(voucher, FinishElectricityBill.class);
        assertEquals("Voucher : " + v.get("voucher").getAsString(), text(receipt, R.id.voucher_text));
        assertEquals("Amount : ₹ 500", text(receipt, R.id.amount_text));
        assertEquals("Digital Voucher", v.get("service").getAsString());
        // Both payments come off the same starting balance, so the total debit is 199 plus 500,
        // which is 699.
        assertEquals(start.subtract(new BigDecimal("699")), wallet("RT1001"));
    }

    @Test
    public void aShortWalletGivesAFailedReceiptAndRecordsNothing() {
        MobileRechargeMain screen = fromGrid(retailerHome().dashboard.utilityRecycler, 0, MobileRechargeMain.class);
        BigDecimal start = wallet("RT1001");
        // This number resolves to a different operator. The amount of 6000 is more than the
        // 5000.00 that HomeTest finds in the wallet of a fresh home.
        type(screen, R.id.mobile_number, "7000012345");
        assertTrue(waitFor(() -> text(screen, R.id.select_operator_mobile).equals("Reliance Jio")));
        type(screen, R.id.recharge_amount, "6000");
        // The count is taken before confirming, because the failed attempt must leave it
        // unchanged.
        int recorded = server.state.list("transactions").size();
        // confirm is used rather than pay, since pay waits for a new transaction, and this attempt
        // records none.
        confirm(screen, R.id.recharge_button);
        FinishRecharge receipt = follow(screen, FinishRecharge.class);
        assertEquals("Recharge is failed", text(receipt, R.id.status));
        assertEquals("Message : Insufficient wallet balance", text(receipt, R.id.oprmsg));
        // A failed receipt hides the operator ID row.
        assertEquals(View.GONE, receipt.findViewById(R.id.oprid).getVisibility());
        assertEquals(recorded, server.state.list("transactions").size());
        assertEquals(start, wallet("RT1001"));
    }

    @Test
    public void missingPlansBillsAndCustomersAndABlockedServiceShowTheirMessages() {
        MobileRechargeMain screen = fromGrid(retailerHome().dashboard.utilityRecycler, 0, MobileRechargeMain.class);
        int recorded = server.state.list("transactions").size();
        type(screen, R.id.mobile_number, "9934012345");
        assertTrue(waitFor(() -> text(screen, R.id.select_operator_mobile).equals("V!")));
        click(screen, R.id.mobile_view_plan);
        // The plan screen is opened directly rather than through pick, since it has no rows to
        // tap. It shows an error dialog and finishes once OK is pressed.
        ViewPlan plans = open(nextStarted(screen));
        assertTrue(waitFor(() -> "No plans found for this operator".equals(dialogMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(plans::isFinishing));

        // Turning the utility service off on the server makes the recharge be refused with the
        // package dialog. The message must match the screen's text exactly.
        server.state.user("RT1001").getAsJsonObject("services").addProperty("utility", "Inactive");
        type(screen, R.id.recharge_amount, "100");
        click(screen, R.id.recharge_button);
        assertTrue(waitFor(() -> "Ask your Provider to Assign Package to Start Bussiness.".equals(dialogMessage())));

        click(screen, R.id.postpaid);
        // A postpaid number for which the server holds no bill.
        type(screen, R.id.mobile_number, "9876599999");
        assertTrue(waitFor(() -> text(screen, R.id.select_operator_mobile).equals("Airtel Postpaid")));
        click(screen, R.id.recharge_button);
        assertTrue(waitFor(() -> "No bill found for this number".equals(dialogMessage())));

        DthRechargeMain dth = fromGrid(retailerHome().dashboard.utilityRecycler, 1, DthRechargeMain.class);
        click(dth, R.id.select_operator_dth);
        // Taps row 0 of the unfiltered DTH operator list, then uses a subscriber ID the server has
        // no customer for.
        pick(dth, SelectOperator.class, R.id.operator_recycler, 0, null);
        type(dth, R.id.dth_customer_no, "3000000000");
        click(dth, R.id.customer_info);
        assertTrue(waitFor(() -> "No customer found for this subscriber ID".equals(dialogMessage())));
        // None of these refused paths records a transaction.
        assertEquals(recorded, server.state.list("transactions").size());
    }

    /** Clicks a tile of a grid and opens the screen it starts. */
    private static <T extends Activity> T fromGrid(RecyclerView grid, int tile, Class<T> screen) {
        rowClick(grid, tile);
        // The grid's context is cast to the activity that started the screen, and the started
        // screen is followed from that activity.
        return follow((Activity) grid.getContext(), screen);
    }

    private static void rowClick(RecyclerView list, int row) {
        // measure(0, 0) passes UNSPECIFIED specs, so the list sizes itself to its content before
        // being laid out at 1080 by 1920. A row beyond that height could still have no holder, and
        // reading its itemView would then throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The condition holds at once and the result is ignored, so this call is only there for
        // whatever waitFor runs before it checks.
        waitFor(() -> true);
    }

    /** Opens the picker `from` started for a result, taps one of its rows and hands the result back. */
    private static <T extends Activity> T pick(Activity from, Class<T> picker, int listId, int row, Consumer<T> first) {
        Intent started = nextStarted(from);
        // The started intent must name this picker. The same intent is then used to build the
        // picker, so it sees whatever extras the caller set.
        assertEquals(picker.getName(), started.getComponent().getClassName());
        T p = Robolectric.buildActivity(picker, started).setup().get();
        RecyclerView list = p.findViewById(listId);
        // Waits until the list holds more than row items, so that the tap below has a row to hit.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row));
        if (first != null) {
            first.accept(p);
        }
        rowClick(list, row);
        // A row tap must finish the picker. receiveResult then delivers its result code and intent
        // to the caller's onActivityResult, as a real return would.
        assertTrue(p.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        return p;
    }

    /** A BBPS screen's state (the first is Pan India, in some case) and its first biller. */
    private static void chooseBiller(Activity screen) {
        click(screen, R.id.selected_state);
        // The state list is shown in a dialog. Its row 0 must read Pan India, compared without
        // regard to case.
        rowClick(ShadowDialog.getLatestDialog().findViewById(R.id.state_recycler), 0);
        assertTrue(text(screen, R.id.selected_state).equalsIgnoreCase("Pan India"));
        click(screen, R.id.operator_electricity);
        pick(screen, SelectOperatorBBPS.class, R.id.operator_recycler, 0, null);
    }

    /** Presses the screen's pay button, confirms the sheet and returns the transaction recorded. */
    private static JsonObject pay(Activity screen, int button) {
        // The count before confirming is also the index of the new entry: with 7 entries before,
        // the new one is get(7).
        int before = server.state.list("transactions").size();
        confirm(screen, button);
        assertTrue(waitFor(() -> server.state.list("transactions").size() == before + 1));
        return server.state.list("transactions").get(before).getAsJsonObject();
    }

    private static void confirm(Activity screen, int button) {
        click(screen, button);
        // Waits for a dialog holding the confirm button, since a different dialog may be the
        // latest one first.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recharge_details_button) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.recharge_details_button).performClick();
    }

    private static void assertReceipt(FinishRecharge receipt, String status, String amount, JsonObject t) {
        assertEquals(status, text(receipt, R.id.status));
        assertEquals(amount, text(receipt, R.id.amount));
        // The operator ID row reads ": " followed by the recorded oprID. The message only has to
        // contain the recorded tid somewhere.
        assertEquals(": " + t.get("oprID").getAsString(), text(receipt, R.id.oprid));
        assertTrue(text(receipt, R.id.oprmsg).contains(t.get("tid").getAsString()));
    }

    /** Types into the search field of the screen's toolbar menu. */
    private static void search(Activity screen, String query) {
        Toolbar bar = screen.findViewById(R.id.toolbar);
        ((SearchView) bar.getMenu().findItem(R.id.actionSearch).getActionView()).setQuery(query, false);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static BigDecimal wallet(String user) {
        // Reads the balance straight from the server's record rather than from what the screen
        // shows.
        return server.state.balance(server.state.user(user), "wallet");
    }
}
