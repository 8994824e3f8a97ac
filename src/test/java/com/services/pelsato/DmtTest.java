/*
 * Covers money transfer started from the first tile of the home's financial slider: the sender
 * check by mobile number, the regular beneficiary list and its transfer form, instant payment
 * confirmed by OTP, new-sender registration with beneficiary validation, and the Fino list.
 * Helpers lay out `recyclervieww1` rows, click inside the latest dialog after idling the main
 * looper, and fill forms from id and text pairs. Limits are read reflectively from the form so an
 * amount is never typed before they are known. OTPs are taken from `server.state.otps`, and a
 * prefix makes them wrong. Each test checks the finish page against the last stored transaction,
 * the RT1001 wallet, and the sender's remaining limits.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.services.pelsato.DMT.AddBeneficiary;
import com.services.pelsato.DMT.BeneficiaryList;
import com.services.pelsato.DMT.BeneficiaryMoneyTransfer;
import com.services.pelsato.DMT.DmtFinishPage;
import com.services.pelsato.DMT.InstantPayment;
import com.services.pelsato.DMT.MoneyTranferMain;
import com.services.pelsato.DMT.UserRegistration;
import com.services.pelsato.ViewPager2Fragment.FinancialSliderFragment1;
import com.services.pelsato.dmtFino.FinoBeneList;
import com.services.pelsato.dmtFino.FinoMoneyTransfer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Money transfer from the home's DMT tile: regular DMT, instant payment with OTP, Fino DMT. */
public class DmtTest extends AppTestBase {

    /**
     * A sender the server already holds, with two beneficiaries and a remaining limit of 25000.
     */
    private static final String KNOWN = "9000011111";

    /** The DMT tile of the home's financial slider: the sender check. */
    private static MoneyTranferMain senderCheck() {
        MainActivity home = retailerHome();
        // Lets the home attach its slider fragments before they are searched. If no
        // `FinancialSliderFragment1` is found, nothing is tapped and `follow` fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FinancialSliderFragment1) {
                row(f.getView().findViewById(R.id.financial_recycler), 0).performClick();
            }
        }
        return follow(home, MoneyTranferMain.class);
    }

    private static BeneficiaryList beneList(MoneyTranferMain check, String mobile) {
        // Typing the number alone moves the check on; no button is pressed before the list opens.
        type(check, R.id.mobile_number, mobile);
        return follow(check, BeneficiaryList.class);
    }

    /** Row i of a list once the server's rows are in (lists show the server's rows last-first). */
    private static View row(RecyclerView list, int i) {
        // Waits until position `i` exists, then lays the list out 4000 high so its holder can be
        // read.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View row(Activity a, int i) {
        return row((RecyclerView) a.findViewById(R.id.recyclervieww1), i);
    }

    /**
     * Reads the count without waiting, so it is only meaningful after `row` has already waited for
     * the list.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclervieww1)).getAdapter().getItemCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Arguments come in id-then-text pairs, for example `(R.id.first_name, "…", R.id.last_name,
     * "…")`. An odd count runs past the end, and a swapped pair fails its cast.
     */
    private static void fill(Activity a, Object... idAndText) {
        for (int i = 0; i < idAndText.length; i += 2) {
            type(a, (Integer) idAndText[i], (String) idAndText[i + 1]);
        }
    }

    private static void tap(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the latest dialog or sheet. */
    private static void inDialog(int id) {
        // Waits until the latest dialog is showing and holds the id, then clicks through the
        // window's decor view so the view is found anywhere in the dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    private static double wallet() {
        // The raw balance as a double; tests compare it with a 0.001 tolerance.
        return server.state.user("RT1001").get("wallet").getAsDouble();
    }

    private static JsonObject sender(String mobile) {
        return server.state.find("senders", "mobile", mobile);
    }

    private static JsonObject bene(String bankID) {
        return server.state.find("beneficiaries", "bankID", bankID);
    }

    private static JsonObject lastTransaction() {
        JsonArray all = server.state.list("transactions");
        // The server appends transactions, so the last entry is the newest. An empty list throws
        // here.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** Types the mode's first two letters and picks the one row the drop-down then lists. */
    private static void pickMode(Activity form, String mode) {
        AutoCompleteTextView field = form.findViewById(R.id.transaction_type);
        // Focus is needed for the field to filter as text is typed. Two letters, such as "NE" from
        // "NEFT", must narrow the drop-down to exactly one entry before it is picked.
        field.requestFocus();
        field.setText(mode.substring(0, 2));
        assertTrue(waitFor(() -> field.getAdapter().getCount() == 1));
        WalletReportsTest.pick(field, mode);
    }

    /** Types the amount once the sender's limits are in, picks the mode and confirms. */
    private static void confirm(Activity form, String amount, String mode) {
        // The form's `regularOneTime` field holds "NA" until the sender's limits have loaded.
        // Confirming earlier would check the amount against no limit.
        assertTrue(waitFor(() -> !"NA".equals(ReflectionHelpers.getField(form, "regularOneTime"))));
        type(form, R.id.amount_bene, amount);
        pickMode(form, mode);
        // The confirm button either opens the confirmation sheet or sets an error on the amount,
        // as the limit test expects.
        click(form, R.id.btn_confirm);
    }

    /** Confirms and sends from the sheet. */
    private static DmtFinishPage send(Activity form, String amount, String mode) {
        confirm(form, amount, mode);
        inDialog(R.id.btn);
        return follow(form, DmtFinishPage.class);
    }

    /** A row's delete, through both dialogs; the list screen opens again. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T delete(T list, int i) {
        // Delete asks twice: the first dialog's `btn`, then `confirm`. The list screen of the same
        // class is then started again, hence the unchecked cast.
        tap(row(list, i), R.id.delete_bene);
        inDialog(R.id.btn);
        inDialog(R.id.confirm);
        return follow(list, (Class<T>) list.getClass());
    }

    /** A new sender's registration with the OTP sent to it (after the prefix); OK on the answer. */
    private static UserRegistration register(MoneyTranferMain check, String mobile, String prefix, String answer) {
        type(check, R.id.mobile_number, mobile);
        UserRegistration form = follow(check, UserRegistration.class);
        fill(form, R.id.first_name, "Kavita", R.id.last_name, "Singh", R.id.sender_address, "3 Hill Road",
                R.id.pin_code, "834002", R.id.otp, prefix + server.state.otps.get("sender/" + mobile));
        click(form, R.id.register_button);
        assertTrue(waitFor(() -> answer.equals(dialogMessage())));
        // `android.R.id.button1` is the positive button of the answer dialog.
        inDialog(android.R.id.button1);
        return form;
    }

    /** The sender check's "Instant" option: a transfer to Raju's account with the OTP sent. */
    private static InstantPayment instant(MoneyTranferMain check, String mobile, String amount, String prefix) {
        ((RadioGroup) check.findViewById(R.id.radio_group)).getChildAt(1).performClick();
        // Clicking child 1 of `radio_group` is what starts `InstantPayment`.
        InstantPayment form = follow(check, InstantPayment.class);
        fill(form, R.id.mobile_number, mobile, R.id.bank_name, "HDFC Bank", R.id.ifsc_code, "HDFC0000123",
                R.id.account_number, "987654321098", R.id.re_enter_account, "987654321098",
                R.id.account_holder_name, "Raju Yadav", R.id.amount_instant, amount, R.id.transaction_type, "IMPS");
        click(form, R.id.btn_Proceed);
        inDialog(R.id.btn);
        // The OTP field exists only after the proceed sheet's `btn` has sent the OTP.
        assertTrue(waitFor(() -> form.findViewById(R.id.otp_instant) != null));
        // The stored value may carry more after a "/", and only the part before the first "/" is
        // typed as the code.
        type(form, R.id.otp_instant, prefix + server.state.otps.get("instant/" + mobile).split("/")[0]);
        click(form, R.id.confirmation_button);
        return form;
    }

    @Test
    public void knownSenderSendsToAListedBeneficiaryAndByInstantPaymentWithOtp() {
        MoneyTranferMain check = senderCheck();
        BeneficiaryList list = beneList(check, KNOWN);
        // Row 1 of the known sender's list is the beneficiary whose name is checked next.
        View sita = row(list, 1);
        assertEquals("Manoj Yadav", text(list, R.id.remitter_name));
        assertEquals("25000", text(list, R.id.remaining_limit));
        assertEquals("Sita Yadav", text(sita, R.id.name));
        tap(sita, R.id.send_money_relative);
        DmtFinishPage done = send(follow(list, BeneficiaryMoneyTransfer.class), "1000", "NEFT");
        JsonObject t = lastTransaction();
        assertEquals("DMT", t.get("service").getAsString());
        assertEquals("neft", t.get("mode").getAsString());
        assertEquals(t.get("tid").getAsString(), text(done, R.id.tid));
        assertEquals("success", text(done, R.id.status));
        // The wallet starts at 5000, and 1000 sent leaves 4000.0. The sender's remaining limit
        // drops from 25000 to 24000.00.
        assertEquals(4000.0, wallet(), 0.001);
        assertEquals("24000.00", sender(KNOWN).get("remaining").getAsString());

        // Instant payment: the OTP sent to the sender confirms a transfer to any account.
        DmtFinishPage receipt = follow(instant(check, KNOWN, "500", ""), DmtFinishPage.class);
        t = lastTransaction();
        assertEquals("DMT Instant", t.get("service").getAsString());
        assertEquals(t.get("tid").getAsString(), text(receipt, R.id.tid));
        // The instant transfer ends as "Inprogress", unlike the regular one's "success". It still
        // takes 500: the wallet goes to 3500.0 and the remaining limit to 23500.00.
        assertEquals("Inprogress", text(receipt, R.id.status));
        assertEquals(3500.0, wallet(), 0.001);
        assertEquals("23500.00", sender(KNOWN).get("remaining").getAsString());
    }

    @Test
    public void newSenderRegistersAndAddsAValidatedBeneficiaryThatIsListed() {
        String mobile = "9000033333";
        UserRegistration registration = register(senderCheck(), mobile, "",
                "Status : success\nRemarks : Sender registered");
        AddBeneficiary add = follow(registration, AddBeneficiary.class);
        click(add, R.id.bank_name);
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // The bank picker is not run. Its result is handed back directly with the `bankList` and
        // `ifscList` extras the form reads.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("bankList", "State Bank of India").putExtra("ifscList", "SBIN0000001"));
        type(add, R.id.account_number, "11223344556");
        click(add, R.id.validate_account);
        // Validation goes through a confirmation sheet and then fills `holder_name` with the name
        // the server returns.
        inDialog(R.id.btn);
        assertTrue(waitFor(() -> text(add, R.id.holder_name).equals("Asha Sharma")));
        click(add, R.id.recharge_button);
        assertTrue(waitFor(() -> "Status : success\nRemarks : Beneficiary added".equals(dialogMessage())));
        inDialog(android.R.id.button1);
        BeneficiaryList list = follow(add, BeneficiaryList.class);
        View bene = row(list, 0);
        assertEquals("Kavita Singh", text(list, R.id.remitter_name));
        assertEquals("Asha Sharma", text(bene, R.id.name));
        assertEquals("Verified Account", text(bene, R.id.verify_account));
        assertEquals("Kavita Singh", sender(mobile).get("name").getAsString());
        assertEquals(1, rows(list));
        // 5000 minus 4997 is the 3 charged for validating the account; adding the beneficiary
        // costs nothing.
        assertEquals(4997.0, wallet(), 0.001);
    }

    @Test
    public void finoDmtVerifiesAnAccountSendsMoneyAndDeletesABeneficiary() {
        BeneficiaryList list = beneList(senderCheck(), KNOWN);
        row(list, 0);
        click(list, R.id.btn3);
        FinoBeneList fino = follow(list, FinoBeneList.class);
        View raju = row(fino, 0);
        // Verifying row 0 on the Fino list marks B1002 "Verified" on the server and costs the same
        // 3: 5000 becomes 4997.
        tap(raju, R.id.verify_relative);
        inDialog(R.id.btn);
        assertTrue(waitFor(() -> String.valueOf(dialogMessage()).endsWith("Beneficiary Name : Raju Yadav")));
        assertEquals("Verified", bene("B1002").get("verification").getAsString());
        assertEquals(4997.0, wallet(), 0.001);

        tap(row(fino, 1), R.id.send_money_relative);
        // 4997 minus 2000 leaves 2997.0. The separate Fino limit goes from 25000 to 23000.00.
        DmtFinishPage done = send(follow(fino, FinoMoneyTransfer.class), "2000", "IMPS");
        JsonObject t = lastTransaction();
        assertEquals("DMT FINO", t.get("service").getAsString());
        assertEquals(t.get("tid").getAsString(), text(done, R.id.tid));
        assertEquals(2997.0, wallet(), 0.001);
        assertEquals("23000.00", sender(KNOWN).get("finoRemaining").getAsString());
        // A lone point is refused as no amount, and a mode typed rather than picked is the one sent.
        tap(row(fino, 1), R.id.send_money_relative);
        FinoMoneyTransfer typed = follow(fino, FinoMoneyTransfer.class);
        assertTrue(waitFor(() -> !"NA".equals(ReflectionHelpers.getField(typed, "regularOneTime"))));
        // "." alone is refused as an empty amount, and the mode is typed straight into
        // `transaction_type` without the drop-down.
        type(typed, R.id.amount_bene, ".");
        type(typed, R.id.transaction_type, "NEFT");
        click(typed, R.id.btn_confirm);
        assertEquals("Please Filled amount field.", ((EditText) typed.findViewById(R.id.amount_bene)).getError().toString());
        type(typed, R.id.amount_bene, "1000");
        click(typed, R.id.btn_confirm);
        inDialog(R.id.btn);
        follow(typed, DmtFinishPage.class);
        // The typed mode is stored in lower case, as "neft".
        assertEquals("neft", lastTransaction().get("mode").getAsString());

        // Deleting row 0 removes B1002, so the reopened list has only the other beneficiary.
        FinoBeneList reopened = delete(fino, 0);
        assertEquals("Sita Yadav", text(row(reopened, 0), R.id.bank_name1));
        assertEquals(1, rows(reopened));
        assertNull(bene("B1002"));
    }

    @Test
    public void anAmountAboveTheSendersRemainingLimitIsRefused() {
        BeneficiaryList list = beneList(senderCheck(), "9000022222");
        tap(row(list, 0), R.id.send_money_relative);
        // This sender has 1500 remaining, so 2000 is refused on the form itself with an error on
        // the amount. No finish page opens, and neither the wallet nor the limit changes.
        assertEquals("1500", text(list, R.id.remaining_limit));
        BeneficiaryMoneyTransfer form = follow(list, BeneficiaryMoneyTransfer.class);
        confirm(form, "2000", "IMPS");
        assertEquals("Sender Limit Exceeded", ((EditText) form.findViewById(R.id.amount_bene)).getError().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(5000.0, wallet(), 0.001);
        assertEquals("1500", sender("9000022222").get("remaining").getAsString());
    }

    @Test
    public void regularListDeletesABeneficiary() {
        // On the regular list, row 1 is B1001. After it is deleted, one row remains.
        BeneficiaryList reopened = delete(beneList(senderCheck(), KNOWN), 1);
        assertEquals("Raju Yadav", text(row(reopened, 0), R.id.name));
        assertEquals(1, rows(reopened));
        assertNull(bene("B1001"));
    }

    @Test
    public void wrongOtpsAndAnInstantTransferAboveTheLimitAreRefused() {
        int recorded = server.state.list("transactions").size();
        MoneyTranferMain check = senderCheck();
        // The prefix "9" makes the OTP wrong, so registration fails: no screen follows and no
        // sender is stored.
        UserRegistration registration = register(check, "9000044444", "9", "Status : failed\nRemarks : Invalid OTP");
        assertNull(shadowOf(registration).getNextStartedActivity());
        assertNull(sender("9000044444"));

        InstantPayment wrong = instant(check, KNOWN, "500", "9");
        EditText otp = wrong.findViewById(R.id.otp_instant);
        assertTrue(waitFor(() -> otp.getError() != null));
        assertEquals("Invalid OTP", otp.getError().toString());
        // After a wrong OTP the confirm button stays enabled, so a new code can be entered.
        assertTrue(wrong.findViewById(R.id.confirmation_button).isEnabled());

        // The instant route does not refuse an over-limit amount on the form. The finish page
        // opens with "failed" and the server's reason, and a fresh sender check is used for it.
        DmtFinishPage refused = follow(instant(senderCheck(), "9000022222", "2000", ""), DmtFinishPage.class);
        assertEquals("failed", text(refused, R.id.status));
        assertEquals("Amount is above the sender's remaining limit", text(refused, R.id.remarks));
        assertEquals(5000.0, wallet(), 0.001);
        // Neither the wrong OTPs nor the over-limit attempt records a transaction, and the wallet
        // stays at 5000.
        assertEquals(recorded, server.state.list("transactions").size());
    }
}
