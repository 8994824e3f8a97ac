package com.services.pelsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The retailer's home, reached from SplashActivity with a stored session. */
public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsTheWalletAndTheProfileFromTheServer() {
        MainActivity home = retailerHome();
        assertEquals("Asha Telecom", context().getSharedPreferences("user_details", 0).getString("agencyName", ""));
        assertTrue(waitFor(() -> home.walletHeader.amount11.getText().toString().equals("₹ 5000.00")));
        click(home, R.id.wallet_card);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("₹ 5000.00", ((TextView) sheet.findViewById(R.id.amount11)).getText().toString());
        assertEquals("₹ 1200.00", ((TextView) sheet.findViewById(R.id.aeps_wallet)).getText().toString());
    }
}
