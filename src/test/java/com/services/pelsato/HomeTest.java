/*
 * Checks what the retailer's home shows once it has loaded. That covers the agency name stored in
 * the user_details preferences, the wallet header and the wallet sheet's two balances against the
 * server's record, and the image slider's three pages with a picture loaded. It also covers the
 * two-page financial slider, the label of every tile in the three grids, and the marquee greeting.
 */
package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The retailer's home, reached from SplashActivity with a stored session. */
public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsTheWalletTheProfileTheSlidersAndTheGrids() {
        MainActivity home = retailerHome();
        assertEquals("Asha Telecom", context().getSharedPreferences("user_details", Context.MODE_PRIVATE).getString("agencyName", ""));
        // The header is filled in only after the balance call returns, hence the wait. The amount
        // is shown with two decimals after the rupee sign.
        assertTrue(waitFor(() -> home.walletHeader.amount11.getText().toString().equals("₹ 5000.00")));
        click(home, R.id.wallet_card);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("₹ 5000.00", ((TextView) sheet.findViewById(R.id.amount11)).getText().toString());
        assertEquals("₹ 1200.00", ((TextView) sheet.findViewById(R.id.aeps_wallet)).getText().toString());
        // BigDecimal.equals also compares scale, so the server's value must be exactly 5000.00; a
        // balance of 5000 would not match.
        assertEquals(new BigDecimal("5000.00"), server.state.balance(server.state.user("RT1001"), "wallet"));

        // The image slider, the financial slider's pages and the grids.
        assertEquals(3, home.binding.myPager.getAdapter().getCount());
        assertEquals(3, home.binding.myTablayout.getTabCount());
        ImageView slide = home.binding.myPager.getChildAt(0).findViewById(R.id.image_slider);
        // Picasso hands its results over after a short delay: let the clock run.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return slide.getDrawable() != null;
        }));
        assertEquals(2, home.dashboard.viewpager.getAdapter().getItemCount());
        assertEquals(2, home.dashboard.tablayoutPager.getTabCount());
        // Fragment 0 is taken to be the financial slider's first page, as in HomeScreensTest.
        RecyclerView page = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.financial_recycler);
        assertEquals(Arrays.asList("DMT", "AEPS", "LIC", "Fund Request"), labels(page));
        assertEquals(Arrays.asList("Mobile", "DTH", "Electricity", "Water", "LPG Booking", "Broadband", "FAStag",
                "Piped Gas"), labels(home.dashboard.utilityRecycler));
        assertEquals(Arrays.asList("Traffic Challan", "Insurance", "Digital Voucher", "EMI Payments", "Cable TV",
                "Municipality Tax", "DataCard", "LandLine"), labels(home.dashboard.travelsRecycler));
        assertEquals("Welcome, Asha Telecom", home.dashboard.marqueeText.getText().toString());
    }

    /**
     * Reads the R.id.text label of every tile, in adapter order, so a whole grid can be compared
     * with one list.
     */
    private static List<String> labels(RecyclerView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Uses HomeScreensTest.row for the measure and layout pass, so each tile's holder
            // exists before its text view is read.
            labels.add(((TextView) HomeScreensTest.row(grid, i).findViewById(R.id.text)).getText().toString());
        }
        return labels;
    }
}
