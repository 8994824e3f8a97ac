/*
 * Exercises the distributor side: a distributor session started through the splash screen, the
 * home's wallet and tiles, the retailer list with its status switch, packages and their
 * assignment, and the movement of money between wallets. Helpers bind list rows, pick drop-down
 * entries through their popup, press dialog buttons and read wallet balances from `server.state`.
 * A fund request is posted straight to the server's HTTP endpoint as a retailer would send it; the
 * distributor then approves or discards it. Each test checks both what the screens show and the
 * balances, statuses and transaction count the server ends with.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.services.pelsato.Distributor.AgentPaymentRequest;
import com.services.pelsato.Distributor.DistributorAssignPackage;
import com.services.pelsato.Distributor.DistributorGetPackageDetails;
import com.services.pelsato.Distributor.DistributorMainActivity;
import com.services.pelsato.Distributor.DistributorPackageList;
import com.services.pelsato.Distributor.DistributorPaymentTransfer;
import com.services.pelsato.Distributor.DistributorRequestPayment;
import com.services.pelsato.Distributor.DistributorUserList;
import com.services.pelsato.Distributor.RegisteredUserList;
import com.services.pelsato.UpiCommercial.UpiCommercial;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The distributor's home and its screens, from a logged-in distributor. */
public class DistributorTest extends AppTestBase {

    /**
     * Fixes the device ID the platform reports and records a logged-in distributor before the
     * splash screen starts. The splash screen must then route to `DistributorMainActivity`, or
     * `follow` fails.
     */
    private static DistributorMainActivity distributorHome() {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "pelsato-device-1");
        loggedIn("distributor_details", "DT2001", "REG2001", "9123456780");
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), DistributorMainActivity.class);
    }

    /** The row view at a position of a screen's list, once the server's rows have arrived. */
    private static View row(Activity a, int recyclerId, int position) {
        RecyclerView list = a.findViewById(recyclerId);
        // Waits only until the position exists, not for an exact count. The layout is 1920 high,
        // so a position below the first screenful gets no holder and the return throws.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks an entry of a drop-down field as a tap on it does. */
    private static void pick(AutoCompleteTextView field, String value) {
        // Every entry is scanned, and each match is clicked through the popup that the field's own
        // click opens, as a finger would. If no entry matches, nothing is clicked and the final
        // assert fails.
        assertTrue(waitFor(() -> field.getAdapter() != null));
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (field.getAdapter().getItem(i).toString().equals(value)) {
                field.performClick();
                ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
                // A fresh row view is built for the click, since the popup's rows may not exist
                // yet.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        assertEquals(value, field.getText().toString());
    }

    /** Presses a button of the latest dialog; its listener runs on the main looper. */
    private static void press(int button) {
        // Screens use either the AndroidX or the platform AlertDialog, so both are handled. Any
        // other dialog type fails the cast. Idling the main looper lets the button's listener and
        // anything it posts finish before the caller checks results.
        Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(button) : ((android.app.AlertDialog) d).getButton(button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean dialogSays(String message) {
        // An exact match on the whole message; use `startsWith` checks where the message carries
        // more text.
        return waitFor(() -> message.equals(dialogMessage()));
    }

    private static String wallet(String userId) {
        // Reads the user's wallet balance and formats it with `stub.State.money`, giving strings
        // such as "25000.00".
        return stub.State.money(server.state.balance(server.state.user(userId), "wallet"));
    }

    @Test
    public void homeShowsTheWalletAndOpensEachScreen() {
        DistributorMainActivity home = distributorHome();
        // The header shows the rupee sign and two decimals. Waiting for it also proves the wallet
        // call has returned.
        assertTrue(waitFor(() -> text(home.findViewById(R.id.OnlineOffline), R.id.wallet_amount).equals("₹ 25000.00")));
        // The agency name is checked in the `distributor_details` preferences rather than on
        // screen.
        assertEquals("Gupta Distributors", context().getSharedPreferences("distributor_details", Context.MODE_PRIVATE).getString("agencyName", ""));
        click(home, R.id.wallet_card);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("₹ 25000.00", ((TextView) sheet.findViewById(R.id.amount11)).getText().toString());
        sheet.findViewById(R.id.add_wallet).performClick();
        follow(home, DistributorRequestPayment.class);

        click(home, R.id.registered_users);
        follow(home, RegisteredUserList.class);
        // One entry per `charges_recycler` row. A null entry marks the row that only toasts
        // "coming soon" and starts nothing. The other entries must start `DistributorPackageList`
        // with that string as `packageValue`.
        String[] categories = {"utility", null, "dmtRegular", "UPI"};
        for (int i = 0; i < categories.length; i++) {
            row(home, R.id.charges_recycler, i).performClick();
            if (categories[i] == null) {
                assertEquals("coming soon", ShadowToast.getTextOfLatestToast());
                // `getNextStartedActivity` removes each intent it returns, so null here means this
                // click queued no activity at all.
                assertEquals(null, shadowOf(home).getNextStartedActivity());
            } else {
                Intent next = nextStarted(home);
                assertEquals(DistributorPackageList.class.getName(), next.getComponent().getClassName());
                assertEquals(categories[i], next.getStringExtra("packageValue"));
            }
        }
        // The two arrays are paired by index: each account screen must be reached both from its
        // home row and from its drawer item. Each intent is removed as it is checked, so the
        // second check sees only the drawer's intent.
        Class<?>[] account = {DistributorRequestPayment.class, AgentPaymentRequest.class, DistributorPaymentTransfer.class};
        int[] drawer = {R.id.nav_distributor_request_payment, R.id.nav_agent_payment_requests, R.id.nav_distributor_payment_transfer};
        for (int i = 0; i < account.length; i++) {
            row(home, R.id.account_recycler, i).performClick();
            assertEquals(account[i].getName(), nextStarted(home).getComponent().getClassName());
            ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawer[i], 0);
            assertEquals(account[i].getName(), nextStarted(home).getComponent().getClassName());
        }
        // Opening these screens moves no money, so the wallet is still the starting 25000.00.
        assertEquals("25000.00", wallet("DT2001"));
    }

    @Test
    public void registeredUsersListTheRetailersAndASwitchToInactiveIsRecorded() {
        DistributorMainActivity home = distributorHome();
        click(home, R.id.registered_users);
        RegisteredUserList users = follow(home, RegisteredUserList.class);
        assertEquals("Asha Telecom", text(row(users, R.id.recyclerview, 0), R.id.agency_name));
        // In these rows the view `amount` shows the user ID and `retailer_id` shows the last
        // balance, as asserted.
        View ravi = row(users, R.id.recyclerview, 1);
        assertEquals("RT1002", text(ravi, R.id.amount));
        assertEquals("Last Bal. : 800.00", text(ravi, R.id.retailer_id));
        assertEquals(2, ((RecyclerView) users.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        ravi.findViewById(R.id.active_inactive).performClick();
        // The switch first opens a custom confirmation dialog; its `btn` sends the change to the
        // server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        assertTrue(dialogSays("Ravi Mobiles is now Inactive"));
        assertEquals("Inactive", server.state.user("RT1002").get("status").getAsString());
        // Confirming the result restarts the user list, so the fresh instance is followed from the
        // old one.
        press(DialogInterface.BUTTON_POSITIVE);
        RegisteredUserList reloaded = follow(users, RegisteredUserList.class);
        assertEquals("Inactive", text(row(reloaded, R.id.recyclerview, 1), R.id.status));
    }

    @Test
    public void packageDetailsAndAnAssignedPackageChangeTheRetailersCommercial() {
        DistributorMainActivity home = distributorHome();
        // Row 3 of the charges tiles is the "UPI" category, as in the first test's `categories`
        // array.
        row(home, R.id.charges_recycler, 3).performClick();
        DistributorPackageList packages = follow(home, DistributorPackageList.class);
        View silver = row(packages, R.id.recyclervieww, 1);
        assertEquals("Silver", text(silver, R.id.name_of_package));
        silver.performClick();
        DistributorGetPackageDetails details = follow(packages, DistributorGetPackageDetails.class);
        View slab = row(details, R.id.recyclervieww, 0);
        // The first slab reads "100 - 5000" with margin "1.00", the value the retailer later sees
        // on the UPI commercial.
        assertEquals("100 - 5000", text(slab, R.id.slot));
        assertEquals("1.00", text(slab, R.id.margin));

        click(home, R.id.registered_users);
        RegisteredUserList users = follow(home, RegisteredUserList.class);
        row(users, R.id.recyclerview, 0).findViewById(R.id.assign_package).performClick();
        DistributorAssignPackage assign = follow(users, DistributorAssignPackage.class);
        // The drop-down with id `DMT_Instant` stores its choice on the server under
        // `packages.dmt_Instant` for RT1001.
        pick(assign.findViewById(R.id.DMT_Instant), "Silver");
        click(assign, R.id.btn_update_package);
        assertTrue(dialogSays("Package assigned to Asha Telecom"));
        assertEquals("Silver", server.state.user("RT1001").getAsJsonObject("packages").get("dmt_Instant").getAsString());

        MainActivity retailer = retailerHome();
        // Selecting the bottom bar's commercial item opens a dialog of cards, and `card_upi` leads
        // to `UpiCommercial`.
        retailer.binding.bottomNavigationView.setSelectedItemId(R.id.commercial);
        ShadowDialog.getLatestDialog().findViewById(R.id.card_upi).performClick();
        UpiCommercial commercial = follow(retailer, UpiCommercial.class);
        assertEquals("1.00", text(row(commercial, R.id.recyclervieww, 0), R.id.margin_value));
    }

    /** Transfers an amount to Ravi Mobiles (RT1002) through the payment transfer screen. */
    private static void transferToRavi(DistributorMainActivity home, String amount) {
        // Row 2 of the account tiles is the payment transfer screen.
        row(home, R.id.account_recycler, 2).performClick();
        DistributorPaymentTransfer transfer = follow(home, DistributorPaymentTransfer.class);
        click(transfer, R.id.select_user);
        // `select_user` starts the user picker for a result. It is built from that intent and its
        // row is tapped, and then its result intent is handed back through `receiveResult`, as the
        // platform would deliver it on finish.
        Intent pickUser = shadowOf(transfer).getNextStartedActivityForResult().intent;
        DistributorUserList userList = open(pickUser);
        View ravi = row(userList, R.id.recyclerview, 1);
        assertEquals("Ravi Mobiles (RT1002)", text(ravi, R.id.operator_name));
        ravi.performClick();
        shadowOf(transfer).receiveResult(pickUser, Activity.RESULT_OK, shadowOf(userList).getResultIntent());
        type(transfer, R.id.amount, amount);
        pick(transfer.findViewById(R.id.payment_mode), "Cash");
        click(transfer, R.id.date);
        // The date field opens a dialog, and the positive button accepts the date it shows.
        press(DialogInterface.BUTTON_POSITIVE);
        click(transfer, R.id.btn_payment_transfer);
        // The transfer button opens a dialog of its own, and its positive button sends the
        // transfer.
        press(DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * Ravi Mobiles raises a Rs 1000 fund request as the retailer's FundRequest screen posts it; the
     * distributor opens it from Agent Payment Requests and taps it, which opens its sheet.
     */
    private static AgentPaymentRequest ravisRequest(DistributorMainActivity home) throws Exception {
        // Posts the retailer's request as raw JSON straight to the server, without the retailer's
        // screens, and requires HTTP 200 before the distributor side is opened.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "php/fundRequest.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"userid\":\"RT1002\",\"modeOfTransAction\":\"CashInHand\",\"depositedAmount\":\"1000\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // Row 1 of the account tiles is Agent Payment Requests. The new request must be its first
        // row.
        row(home, R.id.account_recycler, 1).performClick();
        AgentPaymentRequest requests = follow(home, AgentPaymentRequest.class);
        View request = row(requests, R.id.recyclerview, 0);
        assertEquals("Amount : ₹ 1000.00", text(request, R.id.amount));
        request.findViewById(R.id.card_view).performClick();
        return requests;
    }

    private static String request() {
        // Reads entry 0 of `fundRequests`, so it relies on the request posted by `ravisRequest`
        // being the first one the server holds.
        return server.state.list("fundRequests").get(0).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void transferMovesWalletMoneyAndAnAgentsRequestIsApproved() throws Exception {
        DistributorMainActivity home = distributorHome();
        transferToRavi(home, "500");
        // Only the start of the message is matched, since the dialog carries more text after it.
        assertTrue(waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("Rs 500.00 transferred to Ravi Mobiles")));
        // 25000 minus 500 leaves 24500.00 for the distributor, and the retailer's 800 plus 500
        // gives 1300.00.
        assertEquals("24500.00", wallet("DT2001"));
        assertEquals("1300.00", wallet("RT1002"));

        RecyclerView pending = ravisRequest(home).findViewById(R.id.recyclerview);
        // `btn_transfer` on the request's sheet approves it and moves the requested amount.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_transfer).performClick();
        assertTrue(waitFor(() -> dialogMessage() != null && dialogMessage().startsWith("Rs 1000.00 transferred to Ravi Mobiles")));
        // A further 1000 moves: 24500 minus 1000 is 23500.00, and 1300 plus 1000 is 2300.00.
        assertEquals("23500.00", wallet("DT2001"));
        assertEquals("2300.00", wallet("RT1002"));
        assertEquals("Approved", request());
        // An approved request leaves the pending list, so its count drops to zero.
        assertTrue(waitFor(() -> pending.getAdapter().getItemCount() == 0));
    }

    @Test
    public void aShortWalletOrADiscardedRequestMovesNoMoney() throws Exception {
        DistributorMainActivity home = distributorHome();
        int recorded = server.state.list("transactions").size();
        // 30000 is more than the 25000 in the distributor's wallet, so the server answers with the
        // balance error.
        transferToRavi(home, "30000");
        assertTrue(dialogSays("Insufficient wallet balance"));

        ravisRequest(home);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_discard).performClick();
        // The first discard has no remarks and is stopped on the sheet with an error on the
        // remarks field. The same sheet is then filled in and discarded again.
        assertEquals("Please Enter Remarks.", ((TextView) sheet.findViewById(R.id.remarks)).getError().toString());
        ((TextView) sheet.findViewById(R.id.remarks)).setText("No cash received");
        sheet.findViewById(R.id.btn_discard).performClick();
        assertTrue(dialogSays("Request discarded"));
        assertEquals("Rejected", request());
        // Both refusals leave the balances at their starting 25000.00 and 800.00, and neither
        // records a transaction.
        assertEquals("25000.00", wallet("DT2001"));
        assertEquals("800.00", wallet("RT1002"));
        assertEquals(recorded, server.state.list("transactions").size());
    }
}
