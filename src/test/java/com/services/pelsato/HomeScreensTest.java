/*
 * Drives the retailer's home through Robolectric and checks which screen each entry point starts:
 * the utility, travel and financial grids, the wallet sheet, the AllServices lists behind the
 * floating button, the bottom bar with its commercial sheet, and the navigation drawer. Each tap
 * goes through row, which lays a RecyclerView out so its view holders exist. name then cuts each
 * started intent down to a short class name, so whole lists of screens can be compared in order.
 * The AEPS test changes the user record held by the test server before each tap, so the tile's
 * outcome follows that shared state. The profile test edits the same record after the home has
 * loaded.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.services.pelsato.ViewPager2Fragment.FinancialSliderFragment1;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home's tiles, drawer and bottom bar, AllServices and the profile. */
public class HomeScreensTest extends AppTestBase {

    /** Lays a list out and returns the view of row i. */
    static View row(RecyclerView list, int i) {
        // EXACTLY specs at 1080 by 4000 pixels force a full measure and layout pass. Without that
        // pass the RecyclerView binds no rows and findViewHolderForAdapterPosition returns null. A
        // row that falls below 4000 pixels would also get no holder, and reading itemView would
        // then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Clicks each row of a list and returns the short class names of the screens they started. */
    private static List<String> tapAll(Activity on, RecyclerView list) {
        List<String> started = new ArrayList<>();
        // Each click is followed by nextStarted before the next row is clicked. This keeps the
        // names in the rows' order, so row i's screen lands at index i of the returned list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            row(list, i).performClick();
            started.add(name(nextStarted(on)));
        }
        return started;
    }

    private static String name(Intent intent) {
        String cls = intent.getComponent().getClassName();
        // Keeps the text after the last dot, so com.services.pelsato.MainActivity becomes
        // MainActivity. Only dots are cut, so a nested class keeps its outer name joined by $.
        return cls.substring(cls.lastIndexOf('.') + 1);
    }

    /** What help, dashboard, home and each card of the commercial sheet start from a bottom bar. */
    private static List<String> bottomBar(Activity on) {
        BottomNavigationView bar = on.findViewById(R.id.bottomNavigationView);
        List<String> started = new ArrayList<>();
        // These three items start a screen directly. In the test they are expected in the order
        // ProfileActivity, PacakgeActivity, MainActivity.
        for (int item : new int[]{R.id.help, R.id.dashboard, R.id.home}) {
            bar.setSelectedItemId(item);
            started.add(name(nextStarted(on)));
        }
        for (int card : new int[]{R.id.card, R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card_upi,
                R.id.card5, R.id.card6, R.id.fino_commercial}) {
            // Each round first selects help and discards the screen it starts. Selecting an item
            // that is already selected goes to the reselect listener rather than the selection
            // listener, so this makes every pass over commercial a fresh selection.
            bar.setSelectedItemId(R.id.help);
            nextStarted(on);
            bar.setSelectedItemId(R.id.commercial);
            // The commercial item shows a dialog rather than a screen. The card is looked up on
            // whichever dialog was shown last, so this depends on that sheet being the latest one.
            ShadowDialog.getLatestDialog().findViewById(card).performClick();
            started.add(name(nextStarted(on)));
        }
        return started;
    }

    @Test
    public void everyTileFabAndBottomBarOpensItsScreen() {
        MainActivity home = retailerHome();
        assertEquals(Arrays.asList("MobileRechargeMain", "DthRechargeMain", "ElectricityMain", "WaterMain",
                "GasBooking", "BroadbandMain", "FastagMain", "PipedGas"), tapAll(home, home.dashboard.utilityRecycler));
        assertEquals(Arrays.asList("TrafficChalan", "InsuranceActivity", "DigitalVoucher", "EmiPayments", "CableTV",
                "MunicipalityTax", "DataCard", "LandlineMain"), tapAll(home, home.dashboard.travelsRecycler));
        // The first fragment in the manager is taken to be the financial slider's first page. The
        // cast fails if any other fragment is added ahead of it.
        FinancialSliderFragment1 page = (FinancialSliderFragment1) home.getSupportFragmentManager().getFragments().get(0);
        // The AEPS tile asks the server: RT1001's AEPS is active, KYC done, login at the OTP step.
        assertEquals(Arrays.asList("MoneyTranferMain", "AepsOtpAuthentication", "LICActivity", "FundRequest"),
                tapAll(home, page.getView().findViewById(R.id.financial_recycler)));
        // The AEPS tap leaves an OTP pending on the server under aeps/ followed by the user ID.
        // The blocked-retailer test below checks that this same key is absent.
        assertTrue(server.state.otps.containsKey("aeps/RT1001"));
        click(home, R.id.wallet_card);
        // The wallet card opens a sheet, and that sheet's add button is what starts
        // PaymentGateway.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_wallet).performClick();
        assertEquals("PaymentGateway", name(nextStarted(home)));

        click(home, R.id.fab);
        AllServices all = follow(home, AllServices.class);
        assertEquals(Arrays.asList("MoneyTranferMain", "AepsOtpAuthentication", "InsuranceActivity", "LICActivity",
                "EmiPayments", "HospitalActivity"), tapAll(all, all.findViewById(R.id.recycler)));
        assertEquals(Arrays.asList("MobileRechargeMain", "DthRechargeMain", "DigitalVoucher", "DataCard"),
                tapAll(all, all.findViewById(R.id.recycler_recharge)));
        assertEquals(Arrays.asList("ElectricityMain", "WaterMain", "GasBooking", "PipedGas", "BroadbandMain",
                "LandlineMain", "CableTV"), tapAll(all, all.findViewById(R.id.recycler_bill)));
        assertEquals(Arrays.asList("MunicipalityTax", "FastagMain", "TrafficChalan"),
                tapAll(all, all.findViewById(R.id.recycler_insurance)));

        // There are three direct items and nine commercial cards, so twelve names are expected.
        List<String> bar = bottomBar(home);
        assertEquals(Arrays.asList("ProfileActivity", "PacakgeActivity", "MainActivity", "DmtCommercialActivity",
                "CommercialActivity", "AepsCommercial", "InstantCommerciall", "AepsSettlementCommercial",
                "UpiCommercial", "BBPSCommercial", "LicCommercial", "CommercialFino"), bar);
        // The bar on AllServices must start the same twelve screens, in the same order, as the bar
        // on the home.
        assertEquals(bar, bottomBar(all));
    }

    @Test
    public void drawerOpensEachJoinedScreen() {
        MainActivity home = retailerHome();
        int[] items = {R.id.nav_profile, R.id.nav_wallet_transactions, R.id.nav_utility_transactions,
                R.id.nav_bbps_transactions, R.id.nav_sales_report, R.id.nav_ledger, R.id.nav_payment_request,
                R.id.nav_complaints, R.id.nav_set_pin, R.id.nav_fingerprint};
        List<String> opened = new ArrayList<>();
        for (int item : items) {
            // The drawer is opened again on every pass, and the assertion below checks that it is
            // open before each menu action.
            click(home, R.id.abcd);
            // The drawer slides in over the next frames.
            for (int frame = 0; frame < 30; frame++) {
                // Thirty 20 ms steps give the main looper 600 ms in total. Each computeScroll call
                // advances the drawer's settle animation by one frame.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                home.binding.drawerLayout.computeScroll();
            }
            assertTrue(home.binding.drawerLayout.isDrawerOpen(home.binding.navView));
            // performIdentifierAction runs the item's selection, with flags 0, the same way a tap
            // on the menu entry would.
            home.binding.navView.getMenu().performIdentifierAction(item, 0);
            // Unlike the bar checks, each intent is opened into an activity and its class is read
            // from that. So every target screen must also be created without failing.
            opened.add(open(nextStarted(home)).getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("ProfileActivity", "WalletTransactions", "UtilityTransactions", "BBPSTransactions",
                "SalesReportActivity", "Ledger", "PaymentRequest", "ComplaintActivity", "PinSetActivity",
                "HandlePinAndFingerPrint"), opened);
    }

    /** Waits for the dialog with the message and clicks its OK. */
    private static void ok(String message) {
        // The message is passed as the assertion text, so a failure names the dialog that never
        // appeared. The latest dialog is cast to the AppCompat AlertDialog to reach its positive
        // button.
        assertTrue(message, waitFor(() -> message.equals(dialogMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aepsTileSendsABlockedRetailerToPackagesKycOrItsProvider() {
        JsonObject user = server.state.user("RT1001");
        // With AEPS marked Inactive on the server, tapping the tile gives the activation dialog
        // and then the packages screen.
        user.getAsJsonObject("services").addProperty("AEPS", "Inactive");
        MainActivity home = retailerHome();
        FinancialSliderFragment1 page = (FinancialSliderFragment1) home.getSupportFragmentManager().getFragments().get(0);
        // Row 1 is the AEPS tile, matching its place in the financial list checked in the first
        // test.
        row(page.getView().findViewById(R.id.financial_recycler), 1).performClick();
        ok("Activate service to enable Aeps Service !");
        assertEquals("PacakgeActivity", name(nextStarted(home)));

        user.getAsJsonObject("services").addProperty("AEPS", "Active");
        // With the service Active but KYC Pending, the outcome changes to the KYC dialog followed
        // by Register, whose web view is on the portal login page.
        user.addProperty("kyc", "Pending");
        click(home, R.id.fab);
        AllServices all = follow(home, AllServices.class);
        // Row 1 of AllServices' first list is also the AEPS tile, as in its expected list above.
        row(all.findViewById(R.id.recycler), 1).performClick();
        ok("Aeps service need KYC first complete your KYC from web portal.then you use Aeps service");
        Register portal = follow(all, Register.class);
        assertEquals("https://portal.example/web_apps/login.jsp#!", shadowOf(portal.webView).getLastLoadedUrl());

        user.addProperty("kyc", "Success");
        // KYC Success together with the Default package gives the third outcome: only a dialog
        // appears, no screen is started and no OTP is requested.
        user.addProperty("package", "Default");
        row(all.findViewById(R.id.recycler), 1).performClick();
        ok("Ask your Provider to Assign Package to Start Business.");
        assertEquals(null, shadowOf(all).getNextStartedActivity());
        assertTrue(!server.state.otps.containsKey("aeps/RT1001"));
    }

    @Test
    public void profileShowsWhatTheServerHoldsForThisUser() {
        MainActivity home = retailerHome();
        JsonObject user = server.state.user("RT1001");
        // The email is changed after the home has loaded, so the profile can only show it by
        // fetching the record again. The waitFor below allows time for that fetch.
        user.addProperty("email", "asha.new@example.com");
        // On the bottom bar, the help item is the one that starts ProfileActivity.
        home.binding.bottomNavigationView.setSelectedItemId(R.id.help);
        ProfileActivity profile = follow(home, ProfileActivity.class);
        assertTrue(waitFor(() -> profile.email.getText().toString().equals("asha.new@example.com")));
        assertEquals("Asha Sharma", profile.owner.getText().toString());
        // The agency name is compared with the server record itself rather than a literal, so this
        // check holds whatever that record contains.
        assertEquals(user.get("agency").getAsString(), profile.agencyName.getText().toString());
        assertEquals("9876543210", profile.registerMobile.getText().toString());
        assertEquals("12 Main Road", profile.address.getText().toString());
        assertEquals("Ranchi", profile.city.getText().toString());
        assertEquals("Jharkhand", profile.state.getText().toString());
        assertEquals("834001", profile.postalCode.getText().toString());
    }
}
