/*
 * Drives the AEPS screens end to end from the retailer home's AEPS tile, with the test server's
 * state checked after each step. The aeps stage stored for user RT1001 decides which screen the
 * tile opens. aepsTile sets that stage before the home starts, and transact, report and settelment
 * then reach the deeper screens from there. Helpers poll the main looper through waitFor or later,
 * because replies and delayed posts arrive on that looper. Money checks compare the server's
 * wallet fields and its last transaction record with the receipt on screen.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.PelsaTo.AepsService.AepsMainActivityNew;
import com.PelsaTo.AepsService.SelectBank;
import com.PelsaTo.AepsService.SettelmentToBank.Settelment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.services.pelsato.Aeps.AepsBioAuthentication;
import com.services.pelsato.Aeps.AepsOtpAuthentication;
import com.services.pelsato.ViewPager2Fragment.FinancialSliderFragment1;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.RdService;

/** AEPS from the home's AEPS tile: login, transactions, reports and settlement to the bank. */
public class AepsTest extends AppTestBase {

    /**
     * The Aadhaar number the successful transactions use. These tests expect its account to show
     * 15000.00 before any withdrawal.
     */
    private static final String RAMESH = "123412341234";

    /** Waits while the looper's clock runs (delayed posts, layout). */
    private static boolean later(BooleanSupplier done) {
        return waitFor(() -> {
            // Each poll moves the looper's clock on by 500 ms, so postDelayed work runs. A plain
            // idle, as in waitFor, only runs work that is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return done.getAsBoolean();
        });
    }

    private static String text(Object in, int id) {
        // Any other kind of container throws ClassCastException.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
        // Returns null while the view is absent, so waits can poll before a screen has been laid
        // out.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static boolean rows(RecyclerView list, int n) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() == n;
    }

    private static String err(Activity a, int id) {
        // A field with no error gives the string "null", not null.
        return String.valueOf(((EditText) a.findViewById(id)).getError());
    }

    private static JsonObject user() {
        // The seeded retailer that retailerHome logs in by default.
        return server.state.user("RT1001");
    }

    private static String stage() {
        return user().getAsJsonObject("aeps").get("stage").getAsString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the AEPS tile of the home's financial slider. */
    private static MainActivity aepsTile(String stage) {
        RdService.install();
        // The stage picks the screen the tile opens: "otp" leads to AepsOtpAuthentication, "bio"
        // to AepsBioAuthentication, and "done" to AepsMainActivityNew. It must be set before the
        // home loads.
        user().getAsJsonObject("aeps").addProperty("stage", stage);
        MainActivity home = retailerHome();
        // One 500 ms tick, so the home's delayed posts run before its fragments are searched.
        later(() -> true);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FinancialSliderFragment1) {
                // Clicking before the fragment has loaded its AEPSPackage field would find no
                // usable tile.
                assertTrue(waitFor(() -> ReflectionHelpers.getField(f, "AEPSPackage") != null));
                row(f.getView().findViewById(R.id.financial_recycler), "AEPS", R.id.text).performClick();
            }
        }
        return home;
    }

    private static View row(RecyclerView rows, String label, int labelId) {
        // Without a measure and a layout, RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null. Only rows that fit in 1080 by 1920 pixels
        // get holders.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // A prefix match, so a label such as "+ ₹ 1000.00" finds a row whose text goes on past
            // that prefix.
            if (((TextView) row.findViewById(labelId)).getText().toString().startsWith(label)) {
                return row;
            }
        }
        // Failing to find a row is itself the assertion failure, so callers can use row as a
        // check.
        throw new AssertionError("no row " + label);
    }

    private static AepsMainActivityNew aepsMain() {
        AepsMainActivityNew aeps = follow(aepsTile("done"), AepsMainActivityNew.class);
        // The terms box must be ticked before the form can be used.
        click(aeps, R.id.checkbox_terms);
        return aeps;
    }

    /** Picks the State Bank of India in the SelectBank the host started. */
    private static void pickBank(Activity host) {
        // Takes the picker out of the plain started-activity queue, so a later nextStarted or
        // follow doesn't return it.
        shadowOf(host).getNextStartedActivity();
        var pick = shadowOf(host).getNextStartedActivityForResult();
        SelectBank select = open(pick.intent);
        RecyclerView rows = select.findViewById(R.id.operator_recycler);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        row(rows, "State Bank of India", R.id.operator_name).performClick();
        // Hands SelectBank's result to the host's onActivityResult, as finishing the picker would.
        shadowOf(host).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Fills the AEPS form on a tab, captures and waits for the receipt or the remark. */
    private static void transact(AepsMainActivityNew aeps, int tab, String aadhaar, String amount) {
        ((TabLayout) aeps.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // The tab decides the service: 0 is cash withdrawal, 1 is balance enquiry and 2 is mini
        // statement.
        type(aeps, R.id.aadhar_number, aadhaar);
        type(aeps, R.id.mobile_number, "9000022222");
        click(aeps, R.id.bank_name);
        pickBank(aeps);
        if (amount != null) {
            type(aeps, R.id.amount, amount);
        }
        fingerprint(aeps, R.id.capture, 0);
        // "null|" covers both a missing status view and an empty one. The wait ends on a receipt
        // status or on a Remark dialog when the server refuses.
        assertTrue(later(() -> !String.valueOf(text(aeps, R.id.status1)).matches("null|")
                || String.valueOf(dialogMessage()).startsWith("Remark")));
    }

    private static String last(String key) {
        var all = server.state.list("transactions");
        // The newest transaction the server recorded.
        return all.get(all.size() - 1).getAsJsonObject().get(key).getAsString();
    }

    private static String bal(String wallet) {
        // For example, a wallet of 2200 gives "2200.00". setScale with no rounding mode throws if
        // the value has more than two decimals.
        return user().get(wallet).getAsBigDecimal().setScale(2).toPlainString();
    }

    /** A Mantra capture; the device answers with the error code (0 = good). */
    private static void fingerprint(Activity a, int button, int errCode) {
        click(a, button);
        // The capture button opens a device chooser, and card picks the device before the capture
        // is answered with errCode.
        clickIn(dialog(), R.id.card);
        RdService.capture(a, errCode);
    }

    /** A report picked in the AEPS bottom bar's sheet, once it lists n rows. */
    private static RecyclerView report(AepsMainActivityNew aeps, int card, int n) {
        ((BottomNavigationView) aeps.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.reports);
        // card and card1 pick two different reports from the sheet. The wait stops once the shared
        // list shows exactly n rows.
        clickIn(dialog(), card);
        assertTrue(later(() -> rows(aeps.findViewById(R.id.recyclervieww), n)));
        return aeps.findViewById(R.id.recyclervieww);
    }

    private static Settelment settelment(AepsMainActivityNew aeps) {
        ((BottomNavigationView) aeps.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.settlements);
        // The bottom bar swaps in the settlement fragment, which has a bank transfer button.
        later(() -> aeps.findViewById(R.id.btn_bank_transfer) != null);
        click(aeps, R.id.btn_bank_transfer);
        Settelment s = follow(aeps, Settelment.class);
        ((TabLayout) s.findViewById(R.id.tablayout)).getTabAt(1).select();
        return s;
    }

    private static void validate(Settelment add, String account) {
        type(add, R.id.account_number, account);
        type(add, R.id.re_enter_account, account);
        click(add, R.id.validate_account);
        // The confirmation dialog must show the ₹ 5 verification charge before btn confirms it.
        assertTrue(waitFor(() -> "₹ 5".equals(text(dialog(), R.id.verification_charge))));
        clickIn(dialog(), R.id.btn);
    }

    @Test
    public void firstUseLogsInWithOtpThenFingerprint() {
        AepsOtpAuthentication otp = follow(aepsTile("otp"), AepsOtpAuthentication.class);
        // The OTP the server issued for this user's AEPS login, read from its state.
        type(otp, R.id.otp_instant, server.state.otps.get("aeps/RT1001"));
        click(otp, R.id.confirmation_button);
        AepsBioAuthentication bio = follow(otp, AepsBioAuthentication.class);
        type(bio, R.id.aadhaar_number, "999988887777");
        click(bio, R.id.checkbox_terms);
        fingerprint(bio, R.id.capture_btn, 0);
        AepsMainActivityNew aeps = follow(bio, AepsMainActivityNew.class);
        // A good capture moves the stage on to done, so the next tile click opens the main AEPS
        // screen.
        assertEquals("done", stage());
        assertTrue(waitFor(() -> text(aeps, R.id.wallet_balance).equals("₹   1200.00")));
    }

    @Test
    public void balanceEnquiryShowsTheAccountBalance() {
        AepsMainActivityNew aeps = aepsMain();
        transact(aeps, 1, RAMESH, null);
        assertEquals("Balance Enquiry is success!", text(aeps, R.id.status1));
        assertEquals("Available Balance : ₹ 15000.00", text(aeps, R.id.available_balance));
        assertEquals(last("tid"), text(aeps, R.id.imw_id));
    }

    @Test
    public void cashWithdrawalIsTakenOffAndReported() {
        AepsMainActivityNew aeps = aepsMain();
        transact(aeps, 0, RAMESH, "1000");
        assertEquals("Cash Withdraw is success!", text(aeps, R.id.status1));
        assertEquals("₹ 14000.00", text(aeps, R.id.available_balance));
        String tid = text(aeps, R.id.imw_id);
        // The withdrawal of 1000 takes the account from 15000 to 14000 and credits the AEPS wallet
        // from 1200 to 2200.
        assertEquals("2200.00", bal("aepsWallet"));

        // Home on the receipt opens the AEPS screen again, with no extras this time.
        click(aeps, R.id.home);
        aeps = follow(aeps, AepsMainActivityNew.class);
        click(aeps, R.id.checkbox_terms);
        transact(aeps, 1, RAMESH, null);
        assertEquals("Available Balance : ₹ 14000.00", text(aeps, R.id.available_balance));

        // card1 lists the single wallet credit with the receipt's TID. card lists two rows, the
        // withdrawal and the later balance enquiry.
        View credit = row(report(aeps, R.id.card1, 1), "+ ₹ 1000.00", R.id.amount);
        assertEquals("TID : " + tid, ((TextView) credit.findViewById(R.id.tid)).getText());
        row(report(aeps, R.id.card, 2), "AEPSCashWithdrawal", R.id.product).performClick();
        assertTrue(waitFor(() -> dialog() instanceof BottomSheetDialog && "CASH WITHDRAWAL".equals(text(dialog(), R.id.service_check))));
        assertEquals(tid, text(dialog(), R.id.imw_id));
        assertEquals("14000.00", text(dialog(), R.id.available_balance));
    }

    @Test
    public void miniStatementShowsTheLastEntries() {
        AepsMainActivityNew aeps = aepsMain();
        transact(aeps, 2, RAMESH, null);
        assertEquals("Mini Statement is success!", text(aeps, R.id.status1));
        RecyclerView lines = aeps.findViewById(R.id.recycler_view1);
        assertTrue(rows(lines, 4));
        // The row lookup throws if the expected statement line is absent.
        row(lines, "10/12 UPI 450.00 Dr", R.id.text_transaction);
        assertEquals("Balance 15000.00", text(aeps, R.id.balance123));
        assertEquals("AEPSMiniStatement", last("service"));
    }

    @Test
    public void settlementVerifiesABankAccountAndTransfersWithTheOtp() {
        AepsMainActivityNew aeps = aepsMain();
        Settelment add = settelment(aeps);
        assertTrue(later(() -> add.findViewById(R.id.validate_account) != null));
        click(add, R.id.bank_name);
        pickBank(add);
        validate(add, "12121212121");
        assertTrue(waitFor(() -> "Account not found at this bank".equals(dialogMessage())));
        // After the failed validation, Proceed stays disabled.
        assertFalse(add.findViewById(R.id.btn_Proceed).isEnabled());
        validate(add, "11223344556");
        assertTrue(waitFor(() -> "Asha Sharma".equals(text(add, R.id.account_holder_name))));
        click(add, R.id.ifsc_details);
        assertTrue(waitFor(() -> "Main Road Ranchi".equals(text(dialog(), R.id.branch_name_ifsc))));
        type(add, R.id.transaction_type, "Self Account");
        click(add, R.id.btn_Proceed);
        clickIn(dialog(), R.id.btn);
        assertTrue(waitFor(() -> "Status : SUCCESS\nRemarks : Bank account added".equals(dialogMessage())));
        clickIn(dialog(), android.R.id.button1);
        assertEquals("verified", server.state.find("settlementBanks", "accountNo", "11223344556").get("status").getAsString());
        // The main wallet is expected at 4995.00 after the ₹ 5 verification charge.
        assertEquals("4995.00", bal("wallet"));
        add.finish();

        Settelment pay = settelment(aeps);
        RecyclerView banks = pay.findViewById(R.id.recyclerview);
        assertTrue(later(() -> rows(banks, 1)));
        row(banks, "State Bank of India(verified)", R.id.bank_name).performClick();
        // The amount field is filled with 1200, the AEPS wallet's balance.
        assertTrue(later(() -> "1200".equals(text(pay, R.id.amount_instant))));
        type(pay, R.id.transaction_type, "IMPS");
        type(pay, R.id.amount_instant, "1000");
        click(pay, R.id.btn_Proceed);
        assertTrue(waitFor(() -> dialog() instanceof BottomSheetDialog));
        clickIn(dialog(), R.id.btn);
        assertTrue(later(() -> pay.findViewById(R.id.otp_instant) != null));
        // A one-digit OTP that can't match the issued one.
        type(pay, R.id.otp_instant, "1");
        click(pay, R.id.confirmation_button);
        assertTrue(later(() -> "Invalid OTP".equals(err(pay, R.id.otp_instant))));
        type(pay, R.id.otp_instant, server.state.otps.get("settle/RT1001"));
        click(pay, R.id.confirmation_button);
        assertTrue(later(() -> pay.findViewById(R.id.amountCredit) != null));
        assertEquals(last("tid"), text(pay, R.id.tid));
        // 995 is credited for the 1000 requested, and the AEPS wallet drops from 1200 to 200.
        assertEquals("₹ 995.00", text(pay, R.id.amountCredit));
        assertEquals("200.00", bal("aepsWallet"));
    }

    @Test
    public void anAadhaarNumberOfOtherThanTwelveDigitsIsRefused() {
        AepsBioAuthentication bio = follow(aepsTile("bio"), AepsBioAuthentication.class);
        type(bio, R.id.aadhaar_number, "99998888777");
        click(bio, R.id.checkbox_terms);
        click(bio, R.id.capture_btn);
        // Eleven digits are refused by the form before any device dialog opens or the server hears
        // of it.
        assertEquals("Please enter valid 12 digit Aadhaar Number", err(bio, R.id.aadhaar_number));
        assertNull(dialog());
        assertEquals("bio", stage());
    }

    @Test
    public void loginRefusesAWrongOtpAndAFailedCapture() {
        AepsOtpAuthentication otp = follow(aepsTile("otp"), AepsOtpAuthentication.class);
        String sent = server.state.otps.get("aeps/RT1001");
        // Picks whichever six-digit code differs from the one sent.
        type(otp, R.id.otp_instant, sent.equals("000000") ? "111111" : "000000");
        click(otp, R.id.confirmation_button);
        assertTrue(waitFor(() -> err(otp, R.id.otp_instant).equals("Invalid OTP")));
        assertEquals("otp", stage());
        type(otp, R.id.otp_instant, sent);
        click(otp, R.id.confirmation_button);
        AepsBioAuthentication bio = follow(otp, AepsBioAuthentication.class);
        type(bio, R.id.aadhaar_number, "999988887777");
        click(bio, R.id.checkbox_terms);
        // A failing device code. The stage stays bio, so the login isn't completed.
        fingerprint(bio, R.id.capture_btn, 720);
        assertEquals("Capture timed out", dialogMessage());
        assertEquals("bio", stage());
    }

    @Test
    public void refusedTransactionsShowTheRemarkAndMoveNoMoney() {
        AepsMainActivityNew aeps = aepsMain();
        int recorded = server.state.list("transactions").size();
        transact(aeps, 0, "567856785678", "1000");
        assertEquals("Remark : Insufficient balance in the customer's account", dialogMessage());
        transact(aeps, 1, "111122223333", null);
        assertEquals("Remark : Aadhaar number is not linked to this bank", dialogMessage());
        // Refused requests leave no transaction record and leave the AEPS wallet at its starting
        // 1200.00.
        assertEquals(recorded, server.state.list("transactions").size());
        assertEquals("1200.00", bal("aepsWallet"));
    }
}
