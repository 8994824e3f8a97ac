/*
 * Checks the commercial (margin) screens reached from a service screen's bottom navigation, and
 * the package screen, against the data the server holds for RT1001. Each card of the commercial
 * sheet opens a screen whose rows are read as flattened text and compared slab by slab with the
 * retailer's package. The BBPS screen is checked through its category tabs and its search box. The
 * package screen is checked for product prices and activation, and one test activates a product
 * against the wallet. pack() rereads the user's package name on every call, so changing it in
 * server state changes what is expected.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.services.pelsato.PacakgeList.PacakgeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The commercial screens of the service screens' "my commercial" sheet, and the package screen. */
public class CommercialTest extends AppTestBase {

    /** The package the server holds for RT1001. */
    private static JsonObject pack() {
        // The package name is read from the user and looked up under packages in the seed data.
        String name = server.state.user("RT1001").get("package").getAsString();
        return server.state.seed.getAsJsonObject("packages").getAsJsonObject(name);
    }

    /** All the text a view shows, its children's joined by spaces. */
    private static String text(View v) {
        // Depth-first: a TextView gives its text, and a ViewGroup gives each child's text followed
        // by a space. Any other view, or null, gives an empty string, e.g. a row of TextViews "A"
        // and "5" reads "A 5 ".
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return all.toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The rows a list shows. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Yields no rows while the adapter is still null; a row view that comes back null reads as
        // an empty string rather than failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(text(HomeScreensTest.row(list, i)));
        }
        return rows;
    }

    /** The home's Water tile: the service screen whose commercial sheet the tests use. */
    private static Intent waterScreen() {
        // Only the intent is kept, so each fromSheet call opens a fresh copy of the water screen
        // from position 3 of the utility grid.
        MainActivity home = retailerHome();
        HomeScreensTest.row(home.dashboard.utilityRecycler, 3).performClick();
        return nextStarted(home);
    }

    /** Opens the service screen, its commercial sheet, and the screen of a card. */
    private static Activity fromSheet(Intent service, int card) {
        // Selecting the commercial item of the bottom navigation shows the sheet; the card is
        // clicked in the latest dialog and the activity it starts is opened.
        Activity water = open(service);
        ((BottomNavigationView) water.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.commercial);
        ShadowDialog.getLatestDialog().findViewById(card).performClick();
        return open(nextStarted(water));
    }

    @Test
    public void eachCommercialScreenListsTheSlabsOfTheRetailersPackage() {
        Intent water = waterScreen();
        // Each card id is paired with the key of the package array its screen lists.
        Object[][] cards = {{R.id.card, "dmt"}, {R.id.card2, "AEPS"}, {R.id.card3, "dmt_Instant"},
                {R.id.card4, "AEPS_Settlement"}, {R.id.card_upi, "UPI"}, {R.id.fino_commercial, "dmt_FINO"},
                {R.id.card1, "recharge"}};
        for (Object[] card : cards) {
            RecyclerView list = fromSheet(water, (Integer) card[0]).findViewById(R.id.recyclervieww);
            JsonArray slabs = pack().getAsJsonArray((String) card[1]);
            // Two or more slabs are required so that row order is checked, not just a single row.
            assertTrue(slabs.size() >= 2);
            // The card key labels the wait that failed.
            assertTrue(card[1] + "", waitFor(() -> rows(list).size() == slabs.size()));
            for (int i = 0; i < slabs.size(); i++) {
                JsonObject slab = slabs.get(i).getAsJsonObject();
                String row = rows(list).get(i);
                // Slabs holding Slot1 are checked on Slot1, Slot21 and margin; the others on
                // operator, service, margin1 and margin2. Each value must appear somewhere in that
                // row's text.
                for (String key : slab.has("Slot1") ? new String[]{"Slot1", "Slot21", "margin"}
                        : new String[]{"operator", "service", "margin1", "margin2"}) {
                    assertTrue(card[1] + " row " + i + ": " + row, row.contains(slab.get(key).getAsString()));
                }
            }
        }
        // LIC's screen has one row of columns: one line per slab in each.
        Activity lic = fromSheet(water, R.id.card6);
        JsonArray slabs = pack().getAsJsonArray("LIC");
        // The marg column is waited on until it holds one line per slab.
        assertTrue(waitFor(() -> text(lic, R.id.marg).split("\n").length == slabs.size()));
        for (int i = 0; i < slabs.size(); i++) {
            JsonObject slab = slabs.get(i).getAsJsonObject();
            assertEquals(slab.get("margin").getAsString(), text(lic, R.id.margin).split("\n")[i]);
            assertEquals(slab.get("marginType").getAsString(), text(lic, R.id.margi).split("\n")[i]);
            // The marg column shows each Slot21 value after a rupee sign.
            assertEquals("₹ " + slab.get("Slot21").getAsString(), text(lic, R.id.marg).split("\n")[i]);
        }
    }

    /** The billers whose name or category holds the text, among the categories the package pays on. */
    private static List<JsonObject> billers(String text) {
        // Matches case-insensitively on the name and category joined by a bar. Only billers whose
        // Category is a key of the package's bbps object count, so an empty text returns all of
        // those, in server order.
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.state.list("billers")) {
            JsonObject b = e.getAsJsonObject();
            if (pack().getAsJsonObject("bbps").has(b.get("Category").getAsString())
                    && (b.get("OperatorName").getAsString() + "|" + b.get("Category").getAsString()).toLowerCase()
                    .contains(text.toLowerCase())) {
                found.add(b);
            }
        }
        return found;
    }

    @Test
    public void bbpsCommercialHasATabPerCategoryAndSearchFiltersByTypedText() {
        BBPSCommercial bbps = (BBPSCommercial) fromSheet(waterScreen(), R.id.card5);
        RecyclerView list = bbps.findViewById(R.id.recyclervieww);
        TabLayout tabs = bbps.findViewById(R.id.tabLayout_viewplan);
        assertTrue(waitFor(() -> tabs.getTabCount() > 0));
        // LinkedHashSet keeps categories in first-seen biller order; the first of them must title
        // the first tab.
        Set<String> categories = new LinkedHashSet<>();
        for (JsonObject b : billers("")) {
            categories.add(b.get("Category").getAsString());
        }
        assertEquals(categories.size(), tabs.getTabCount());
        String first = categories.iterator().next();
        assertEquals(first, tabs.getTabAt(0).getText().toString());
        // The first tab starts selected and lists only its own category's billers.
        assertEquals(billers(first).size(), rows(list).size());

        // The options menu is built on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MenuItem item = ((Toolbar) bbps.findViewById(R.id.toolbar5)).getMenu().findItem(R.id.actionSearch);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        ((EditText) search.findViewById(androidx.appcompat.R.id.search_src_text)).setText("jharkhand");
        List<String> found = rows(list);
        assertTrue(found.size() >= 2);
        assertEquals(billers("jharkhand").size(), found.size());
        for (int i = 0; i < found.size(); i++) {
            JsonObject biller = billers("jharkhand").get(i);
            assertTrue(found.get(i), found.get(i).contains(biller.get("OperatorName").getAsString()));
            // Each row must also show element 1 of its category's array in the package's bbps
            // object.
            assertTrue(found.get(i), found.get(i).contains(pack().getAsJsonObject("bbps")
                    .getAsJsonArray(biller.get("Category").getAsString()).get(1).getAsString()));
        }
    }

    @Test
    public void packageScreenShowsThePackageAndItsProducts() {
        MainActivity home = retailerHome();
        // The dashboard item of the bottom navigation opens the package screen.
        home.binding.bottomNavigationView.setSelectedItemId(R.id.dashboard);
        PacakgeActivity screen = follow(home, PacakgeActivity.class);
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(waitFor(() -> "Package :- Gold".equals(String.valueOf(toolbar.getSubtitle()))));
        assertEquals("Gold", server.state.user("RT1001").get("package").getAsString());
        assertTrue(server.state.list("products").size() >= 2);
        for (JsonElement e : server.state.list("products")) {
            JsonObject p = e.getAsJsonObject();
            // View ids are built from product names, lowercased with spaces turned to underscores,
            // e.g. "Flight Booking" becomes flight_booking.
            String key = p.get("product").getAsString().toLowerCase().replace(' ', '_');
            // Sell price is actualPrice minus discount in BigDecimal, e.g. 500.00 minus 50.00
            // gives 450.00.
            BigDecimal sell = new BigDecimal(p.get("actualPrice").getAsString()).subtract(new BigDecimal(p.get("discount").getAsString()));
            assertEquals(p.get("product").getAsString(), text(screen, id("product_" + key)));
            assertEquals("Actual price : ₹ " + p.get("actualPrice").getAsString(), text(screen, id("actual_price_" + key)));
            assertEquals("Sell price : ₹ " + sell, text(screen, id("sell_price_" + key)));
            assertEquals("Activated", text(screen, id("activate_" + key)));
            assertTrue(screen.findViewById(id("info_" + key)).isEnabled());
        }
        // info_flight_booking must be disabled, unlike the info buttons of the listed products.
        assertTrue(!screen.findViewById(R.id.info_flight_booking).isEnabled());
    }

    private static int id(String name) {
        // Resolves the ids built at run time from product names.
        return context().getResources().getIdentifier(name, "id", context().getPackageName());
    }

    @Test
    public void activatingAProductDebitsTheWalletAndAShortWalletIsRefused() {
        JsonObject user = server.state.user("RT1001");
        JsonObject services = user.getAsJsonObject("services");
        // Both products are set Inactive and the wallet to 1000 in server state before the screen
        // opens.
        services.addProperty("AEPS", "Inactive");
        services.addProperty("DMT", "Inactive");
        user.addProperty("wallet", 1000);
        int recorded = server.state.list("transactions").size();
        MainActivity home = retailerHome();
        home.binding.bottomNavigationView.setSelectedItemId(R.id.dashboard);
        PacakgeActivity screen = follow(home, PacakgeActivity.class);
        assertTrue(waitFor(() -> screen.findViewById(R.id.activate_aeps).isEnabled()));
        screen.findViewById(R.id.activate_aeps).performClick();
        // Net payable is 944.00, so a successful activation leaves the wallet at 1000 minus 944,
        // i.e. 56.00.
        assertEquals("Net Payable : ₹ 944.00", text(ShadowDialog.getLatestDialog().findViewById(R.id.net_payable)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        // The success dialog is the one that carries activation_tid.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.activation_tid) != null));
        JsonArray done = server.state.list("transactions");
        assertEquals(recorded + 1, done.size());
        JsonObject t = done.get(recorded).getAsJsonObject();
        assertEquals("Transaction ID : " + t.get("tid").getAsString(), text(ShadowDialog.getLatestDialog().findViewById(R.id.activation_tid)));
        assertEquals("944.00", t.get("amount").getAsString());
        assertEquals(new BigDecimal("56.00"), server.state.balance(user, "wallet"));
        assertEquals("Active", services.get("AEPS").getAsString());
        // Closing the success dialog lets the screen show AEPS as Activated.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(waitFor(() -> "Activated".equals(text(screen, R.id.activate_aeps))));

        // Activating DMT with 56.00 left is refused: the balance, the transaction count and DMT's
        // Inactive status stay unchanged.
        screen.findViewById(R.id.activate_dmt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        assertTrue(waitFor(() -> "Insufficient wallet balance".equals(dialogMessage())));
        assertEquals(new BigDecimal("56.00"), server.state.balance(user, "wallet"));
        assertEquals(recorded + 1, server.state.list("transactions").size());
        assertEquals("Inactive", services.get("DMT").getAsString());
    }

    @Test
    public void aRetailerWithoutAPackageGetsNoSlabsAndTheBbpsErrorDialog() {
        // The package is switched to Default before any screen opens.
        server.state.user("RT1001").addProperty("package", "Default");
        Intent water = waterScreen();
        Activity dmt = fromSheet(water, R.id.card);
        // Waits for the progress view to leave VISIBLE, so an empty list means no slabs rather
        // than a load still running.
        assertTrue(waitFor(() -> dmt.findViewById(R.id.progress).getVisibility() != View.VISIBLE));
        assertEquals(0, rows(dmt.findViewById(R.id.recyclervieww)).size());
        fromSheet(water, R.id.card5);
        // For this retailer the BBPS card ends in the error dialog rather than tabs.
        assertTrue(waitFor(() -> "Something Went Wrong!".equals(dialogMessage())));
    }
}
