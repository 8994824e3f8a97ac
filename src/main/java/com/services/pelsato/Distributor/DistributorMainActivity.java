/*
 * Builds the distributor dashboard from stored session values: two grids of fixed entries, a
 * drawer menu that maps item IDs to screens, and a wallet card that opens a sheet. The profile is
 * loaded once in onCreate, while the wallet balance is fetched in every onResume. walletAmount
 * stores the balance in walletBalance, which showWallet reads, so the sheet shows whatever the
 * last completed fetch returned. Back first closes an open drawer before it leaves the screen.
 */
package com.services.pelsato.Distributor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.DistributorData.ChargesMarkupData;
import com.services.pelsato.DistributorData.DistributorAccountData;
import com.services.pelsato.DistributorRecycler.ChargesMarkupRecycler;
import com.services.pelsato.DistributorRecycler.DistributorAccountRecycler;
import com.services.pelsato.JsonPost;
import com.services.pelsato.MainActivity;
import com.services.pelsato.R;
import com.services.pelsato.databinding.ActivityDistributorMainBinding;
import com.services.pelsato.databinding.DistributorAmountLayoutBinding;
import com.services.pelsato.databinding.DistributorDashboardmainBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The distributor's home screen, opened after login with the session stored in
 * "distributor_details": the main wallet, the registered users, the charges and markup packages
 * and the account screens (own payment request, the agents' payment requests, payment transfer).
 * It loads the distributor's profile into "distributor_details" for the screens that read it.
 */
public class DistributorMainActivity extends AppCompatActivity {

    ActivityDistributorMainBinding binding;
    DistributorDashboardmainBinding dashboard;
    /**
     * Read once from "distributor_details" in onCreate; any key missing there becomes an empty
     * string.
     */
    String userID, sessionID, regID, userMobile, phpString, jspString;
    /**
     * Starts empty, so a wallet sheet opened before the first balance response shows "₹ " with no
     * amount.
     */
    String walletBalance = "";
    private final List<ChargesMarkupData> chargesList = new ArrayList<>();
    private final List<DistributorAccountData> accountList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDistributorMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SharedPreferences sharedPreferences = getSharedPreferences("distributor_details", MODE_PRIVATE);
        userID = sharedPreferences.getString("userID", "");
        sessionID = sharedPreferences.getString("sessionID", "");
        regID = sharedPreferences.getString("regID", "");
        userMobile = sharedPreferences.getString("user_mobile", "");
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        dashboard = binding.OnlineOffline;
        dashboard.registeredUsers.setOnClickListener(v -> startActivity(new Intent(DistributorMainActivity.this, RegisteredUserList.class)));

        // Row order is the order ChargesMarkupRecycler acts on: utility, coming soon, dmtRegular, UPI.
        chargesList.add(new ChargesMarkupData(R.drawable.ic_mobile_recharge, "Utility"));
        chargesList.add(new ChargesMarkupData(R.drawable.ic_fingerprint, "AEPS"));
        chargesList.add(new ChargesMarkupData(R.drawable.dmt_money, "DMT Regular"));
        chargesList.add(new ChargesMarkupData(R.drawable.imps_logo1, "UPI"));
        // Two columns put the four charge entries in a two by two grid.
        dashboard.chargesRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        dashboard.chargesRecycler.setAdapter(new ChargesMarkupRecycler(chargesList));

        // Row order is the order DistributorAccountRecycler acts on.
        accountList.add(new DistributorAccountData(R.drawable.rupees_add, "Request Payment"));
        accountList.add(new DistributorAccountData(R.drawable.pending_clock, "Agent Payment Requests"));
        accountList.add(new DistributorAccountData(R.drawable.rupee_debit, "Payment Transfer"));
        // With two columns the three account entries fill one full row and a second row with one
        // entry.
        dashboard.accountRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        dashboard.accountRecycler.setAdapter(new DistributorAccountRecycler(accountList));

        binding.walletCard.setOnClickListener(v -> showWallet());
        // The floating button opens the same payment transfer screen as the drawer item.
        binding.fab.setOnClickListener(v -> startActivity(new Intent(DistributorMainActivity.this, DistributorPaymentTransfer.class)));
        binding.abcd.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.navView.inflateMenu(R.menu.distributor_drawer_menu);
        binding.navView.setNavigationItemSelectedListener(item -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // An ID with no entry in the map gets null and opens nothing, but the drawer still
            // closes and returning true reports the item as handled.
            Class<?> screen = drawerScreens().get(item.getItemId());
            if (screen != null) {
                startActivity(new Intent(DistributorMainActivity.this, screen));
            }
            return true;
        });

        profile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate shows a new balance after returning from the
        // request or transfer screens, and it also covers the first start because onResume follows
        // onCreate.
        walletAmount();
    }

    private Map<Integer, Class<?>> drawerScreens() {
        // The map is rebuilt on every drawer selection; a new menu item only needs a new entry
        // here with its screen.
        Map<Integer, Class<?>> screens = new HashMap<>();
        screens.put(R.id.nav_registered_users, RegisteredUserList.class);
        screens.put(R.id.nav_distributor_request_payment, DistributorRequestPayment.class);
        screens.put(R.id.nav_agent_payment_requests, AgentPaymentRequest.class);
        screens.put(R.id.nav_distributor_payment_transfer, DistributorPaymentTransfer.class);
        return screens;
    }

    /** The main wallet in a sheet; "add money" opens the distributor's payment request. */
    private void showWallet() {
        DistributorAmountLayoutBinding wallet = DistributorAmountLayoutBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(DistributorMainActivity.this, R.style.BottomSheetDialogTheme);
        dialog.setContentView(wallet.getRoot());
        // The sheet reads the stored balance and does not fetch it, so the progress view in the
        // sheet is hidden at once.
        wallet.amount11.setText("₹ " + walletBalance);
        wallet.walletProgress.setVisibility(View.GONE);
        wallet.addWallet.setOnClickListener(v -> {
            // The sheet is dismissed before the request screen starts, so it is gone when the user
            // comes back.
            dialog.dismiss();
            startActivity(new Intent(DistributorMainActivity.this, DistributorRequestPayment.class));
        });
        dialog.show();
    }

    /** Reads the main wallet (retailer_inPocket.jsp answers for any user ID). */
    private void walletAmount() {
        // The progress view is hidden only in the response handler, so it stays visible if no
        // balance arrives.
        dashboard.balanceProgress.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("userid", userID);
        JsonPost.post(this, jspString + "product/retailer_inPocket.jsp", params, response -> {
            // The server's "balance" string is kept as sent and reused by showWallet.
            walletBalance = response.getString("balance");
            dashboard.walletAmount.setText("₹ " + walletBalance);
            dashboard.balanceProgress.setVisibility(View.GONE);
        });
    }

    /**
     * Loads the distributor's profile (myprofile.php) into "distributor_details", where the
     * distributor screens read the agency and owner.
     */
    private void profile() {
        MainActivity.loadProfile(this, phpString, userID, "distributor_details", false, dashboard.marqueeText);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed instead of leaving the screen; only a back press with the
        // drawer shut finishes as usual.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
