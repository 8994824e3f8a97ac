/*
 * Builds the home screen in onCreate and keeps the two wallet balances fresh. Static tiles, slider
 * pages and image slides are added to their lists before the adapters are set. The drawer, wallet
 * card, FAB and bottom bar get their click handlers, and profile() loads the profile once. Each
 * onResume calls walletAmount, which stores the balances in walletBalance and aepsBalance;
 * showWallets reads these stored values and does not fetch. Drawer items and commercial-sheet
 * cards are dispatched through maps from view ID to screen class. loadProfile is static, so
 * another home screen can fill its own prefs file and marquee the same way.
 */
package com.services.pelsato;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.BBPSTransaction.BBPSTransactions;
import com.services.pelsato.ComplaintSection.ComplaintActivity;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.Ledger.Ledger;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.PaymentGateway.PaymentGateway;
import com.services.pelsato.PaymentRequest.PaymentRequest;
import com.services.pelsato.RecyclerAdapter.The_Slide_items_Pager_Adapter;
import com.services.pelsato.RecyclerAdapter.TravelsRecyclerAdapter;
import com.services.pelsato.RecyclerAdapter.UtilityRecyclerAdapter;
import com.services.pelsato.RecyclerData.SliderItems;
import com.services.pelsato.RecyclerData.TravelsData;
import com.services.pelsato.RecyclerData.UtlityData;
import com.services.pelsato.SalesReport.SalesReportActivity;
import com.services.pelsato.SecurityPinAndFingerprint.HandlePinAndFingerPrint;
import com.services.pelsato.SecurityPinAndFingerprint.PinSetActivity;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.UtilityTranscations.UtilityTransactions;
import com.services.pelsato.ViewPager2Fragment.FinancialSliderFragment1;
import com.services.pelsato.ViewPager2Fragment.FinancialSliderFragment2;
import com.services.pelsato.WalletTransaction.WalletTransactions;
import com.services.pelsato.databinding.ActivityMainBinding;
import com.services.pelsato.databinding.DashboardmainBinding;
import com.services.pelsato.databinding.WalletAmountLayoutBinding;
import com.services.pelsato.databinding.WalletLayoutBinding;
import com.services.pelsato.dmtFino.CommercialFino;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The retailer's home, opened after login with the session stored in "user_details": the image
 * slider, the financial slider pages, the utility and travel grids, the wallet, the drawer of
 * reports and security screens, and the bottom bar and FAB every service screen also has. It loads
 * the retailer's profile into "user_details" for the screens that read it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * binding is the activity root. dashboard is inflated into its frameLayout, and walletHeader
     * sits at the top of the navigation drawer.
     */
    ActivityMainBinding binding;
    DashboardmainBinding dashboard;
    WalletLayoutBinding walletHeader;
    String userID, phpString, jspString, jspPort;
    /**
     * Hold the last balances read by walletAmount. Until an answer arrives they are empty, and the
     * wallet sheet shows only "₹ ".
     */
    String walletBalance = "", aepsBalance = "";
    private final List<UtlityData> utilityDataList = new ArrayList<>();
    private final List<TravelsData> travelsDataList = new ArrayList<>();
    private final List<SliderItems> sliderItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        phpString = new PhpValue().stringFromPhp();
        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();
        jspPort = jspValue.stringFromJspport();
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        // userID falls back to an empty value when none is stored, and is sent that way in every
        // request.
        userID = sharedPreferences.getString("userID", "");

        // attachToParent true places the dashboard inside frameLayout straight away.
        dashboard = DashboardmainBinding.inflate(getLayoutInflater(), binding.frameLayout, true);
        dashboard.viewpager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives the first financial page; every other position gives the
                // second.
                return position == 0 ? new FinancialSliderFragment1() : new FinancialSliderFragment2();
            }

            @Override
            public int getItemCount() {
                // Exactly two pages, matching the two cases in createFragment.
                return 2;
            }
        });
        // The tab configuration sets no text, so the tabs serve only as page indicators.
        new TabLayoutMediator(dashboard.tablayoutPager, dashboard.viewpager, (tab, position) -> { }).attach();

        // Tile order is the order the grids' adapters open their screens in.
        utilityDataList.add(new UtlityData(R.drawable.ic_mobile_recharge, "Mobile"));
        utilityDataList.add(new UtlityData(R.drawable.ic_dish, "DTH"));
        utilityDataList.add(new UtlityData(R.drawable.ic_idea, "Electricity"));
        utilityDataList.add(new UtlityData(R.drawable.ic_water_tap, "Water"));
        utilityDataList.add(new UtlityData(R.drawable.ic_gas, "LPG Booking"));
        utilityDataList.add(new UtlityData(R.drawable.broadband, "Broadband"));
        utilityDataList.add(new UtlityData(R.drawable.ic_barrier, "FAStag"));
        utilityDataList.add(new UtlityData(R.drawable.piped_gasa, "Piped Gas"));
        // Four columns, so the eight utility tiles fill two rows, as do the eight travel tiles
        // below.
        dashboard.utilityRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        dashboard.utilityRecycler.setAdapter(new UtilityRecyclerAdapter(utilityDataList));

        travelsDataList.add(new TravelsData(R.drawable.traffic_light, "Traffic Challan"));
        travelsDataList.add(new TravelsData(R.drawable.mobile_insurance, "Insurance"));
        travelsDataList.add(new TravelsData(R.drawable.voucher, "Digital Voucher"));
        travelsDataList.add(new TravelsData(R.drawable.credit_card, "EMI Payments"));
        travelsDataList.add(new TravelsData(R.drawable.cable_tv, "Cable TV"));
        travelsDataList.add(new TravelsData(R.drawable.muncipla_tax, "Municipality Tax"));
        travelsDataList.add(new TravelsData(R.drawable.data_card, "DataCard"));
        travelsDataList.add(new TravelsData(R.drawable.landline, "LandLine"));
        dashboard.travelsRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        dashboard.travelsRecycler.setAdapter(new TravelsRecyclerAdapter(travelsDataList));

        for (int image : new int[]{R.drawable.bbps_logo, R.drawable.dmt_money, R.drawable.ic_fingerprint}) {
            sliderItems.add(new SliderItems("android.resource://" + getPackageName() + "/" + image));
        }
        binding.myPager.setAdapter(new The_Slide_items_Pager_Adapter(this, sliderItems));
        binding.myTablayout.setupWithViewPager(binding.myPager);
        // Hidden at once because the slides are already set and there is no loading step.
        binding.sliderProgress.setVisibility(View.GONE);

        walletHeader = WalletLayoutBinding.inflate(getLayoutInflater());
        // addHeaderView places the wallet layout above the drawer's menu items.
        binding.navView.addHeaderView(walletHeader.getRoot());
        walletHeader.btnAddMoney.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, PaymentGateway.class)));
        walletHeader.walletImage.setOnClickListener(v -> binding.drawerLayout.closeDrawer(GravityCompat.START));
        binding.abcd.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        binding.walletCard.setOnClickListener(v -> showWallets());
        // The drawer closes first. An item with no entry in drawerScreens opens nothing.
        binding.navView.setNavigationItemSelectedListener(item -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // The map is rebuilt on every selection and looked up by the item's ID.
            Class<?> screen = drawerScreens().get(item.getItemId());
            if (screen != null) {
                startActivity(new Intent(MainActivity.this, screen));
            }
            return true;
        });

        binding.fab.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, AllServices.class)));
        // Set before the listener below is attached, so marking Home as selected does not start a
        // new MainActivity.
        binding.bottomNavigationView.setSelectedItemId(R.id.home);
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.home) {
                // Home starts a fresh copy of this screen. finishAffinity then finishes this
                // activity and those below it in the task with the same affinity.
                startActivity(new Intent(MainActivity.this, MainActivity.class));
                finishAffinity();
            } else if (item.getItemId() == R.id.help) {
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
            } else if (item.getItemId() == R.id.dashboard) {
                startActivity(new Intent(MainActivity.this, PacakgeActivity.class));
            } else if (item.getItemId() == R.id.commercial) {
                showCommercialSheet();
            }
            // Returning true lets the bar mark the tapped item as selected.
            return true;
        });

        // The profile loads once per creation, while the balances reload on each resume.
        profile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, for example after adding money, so
        // the balances shown are refreshed.
        walletAmount();
    }

    /**
     * Maps drawer menu IDs to screens; an ID not listed here has no screen.
     */
    private Map<Integer, Class<?>> drawerScreens() {
        Map<Integer, Class<?>> screens = new HashMap<>();
        screens.put(R.id.nav_profile, ProfileActivity.class);
        screens.put(R.id.nav_wallet_transactions, WalletTransactions.class);
        screens.put(R.id.nav_utility_transactions, UtilityTransactions.class);
        screens.put(R.id.nav_bbps_transactions, BBPSTransactions.class);
        screens.put(R.id.nav_sales_report, SalesReportActivity.class);
        screens.put(R.id.nav_ledger, Ledger.class);
        screens.put(R.id.nav_payment_request, PaymentRequest.class);
        screens.put(R.id.nav_complaints, ComplaintActivity.class);
        screens.put(R.id.nav_set_pin, PinSetActivity.class);
        screens.put(R.id.nav_fingerprint, HandlePinAndFingerPrint.class);
        return screens;
    }

    /** The "my commercial" sheet of the bottom bar: each card opens its commercial screen. */
    private void showCommercialSheet() {
        // Inflated with no parent because the dialog supplies the container.
        View sheet = getLayoutInflater().inflate(R.layout.my_commercial_dialog, null);
        BottomSheetDialog dialog = new BottomSheetDialog(MainActivity.this, R.style.BottomSheetDialogTheme);
        dialog.setContentView(sheet);
        Map<Integer, Class<?>> cards = new HashMap<>();
        cards.put(R.id.card, DmtCommercialActivity.class);
        cards.put(R.id.card_upi, UpiCommercial.class);
        cards.put(R.id.card1, CommercialActivity.class);
        cards.put(R.id.card2, AepsCommercial.class);
        cards.put(R.id.card3, InstantCommerciall.class);
        cards.put(R.id.card4, AepsSettlementCommercial.class);
        cards.put(R.id.card5, BBPSCommercial.class);
        cards.put(R.id.card6, LicCommercial.class);
        cards.put(R.id.fino_commercial, CommercialFino.class);
        // Every card gets the same kind of handler: dismiss the sheet, then open that card's
        // screen.
        for (Map.Entry<Integer, Class<?>> card : cards.entrySet()) {
            // card is a new variable on each iteration, so each lambda opens its own screen.
            sheet.findViewById(card.getKey()).setOnClickListener(v -> {
                dialog.dismiss();
                startActivity(new Intent(MainActivity.this, card.getValue()));
            });
        }
        // The sheet's wallet image only closes the sheet.
        sheet.findViewById(R.id.wallet_image).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The main and AEPS wallets in a sheet; "add money" opens the payment gateway. */
    private void showWallets() {
        WalletAmountLayoutBinding wallets = WalletAmountLayoutBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(MainActivity.this, R.style.BottomSheetDialogTheme);
        dialog.setContentView(wallets.getRoot());
        // Shows the stored balances. Nothing is fetched here, so the spinners are hidden at once.
        wallets.amount11.setText("₹ " + walletBalance);
        wallets.walletProgress.setVisibility(View.GONE);
        wallets.aepsWallet.setText("₹ " + aepsBalance);
        wallets.aepsWalletProgress.setVisibility(View.GONE);
        wallets.addWallet.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(MainActivity.this, PaymentGateway.class));
        });
        dialog.show();
    }

    /** Reads the main wallet (retailer_inPocket.jsp) and the AEPS wallet (aepsBalance.jsp). */
    private void walletAmount() {
        // Only the AEPS answer hides this spinner. The main-wallet answer updates the drawer
        // header instead.
        binding.aepsProgress.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("userid", userID);
        // The two endpoints expect the user under different keys: "userid" here and "user" below.
        // A missing "balance" key throws inside the reader, which JsonPost only logs, so the old
        // value stays.
        JsonPost.post(this, jspString + "product/retailer_inPocket.jsp", params, response -> {
            walletBalance = response.getString("balance");
            walletHeader.amount11.setText("₹ " + walletBalance);
        });
        Map<String, String> aepsParams = new HashMap<>();
        aepsParams.put("user", userID);
        // jspPort is the base address of the AEPS endpoint.
        JsonPost.post(this, jspPort + "aepsBalance.jsp", aepsParams, response -> {
            aepsBalance = response.getString("bal");
            binding.aepsProgress.setVisibility(View.GONE);
        });
    }

    /**
     * Loads the retailer's profile (myprofile.php) into "user_details", where the service screens
     * read the registered mobile, agency, owner (also as "nameOfUser"), address and e-mail.
     */
    private void profile() {
        // true means the owner is also stored as "nameOfUser" in the retailer's own prefs.
        loadProfile(this, phpString, userID, "user_details", true, dashboard.marqueeText);
    }

    /**
     * Loads the profile (myprofile.php) of userID into the prefs file prefs: registered mobile,
     * agency, owner (also as "nameOfUser" when ownerAsNameOfUser), address and e-mail; then
     * welcomes the agency in marquee. The distributor's home loads its profile here too.
     */
    public static void loadProfile(final Context context, String phpString, String userID, final String prefs,
                                   final boolean ownerAsNameOfUser, final TextView marquee) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userID);
        // The path ends with a slash after myprofile.php.
        JsonPost.post(context, phpString + "myprofile.php/", params, response -> {
            JSONArray data = response.getJSONArray("data");
            // An empty data array writes nothing and leaves the marquee unchanged.
            if (data.length() == 0) {
                return;
            }
            // Only the first profile in the array is used.
            JSONObject profile = data.getJSONObject(0);
            // A missing key throws before apply, so an incomplete answer stores none of the
            // fields.
            SharedPreferences.Editor pref = context.getSharedPreferences(prefs, MODE_PRIVATE).edit();
            pref.putString("registerMobile", profile.getString("registerMobile"));
            pref.putString("agencyName", profile.getString("agencyName"));
            pref.putString("owner", profile.getString("owner"));
            if (ownerAsNameOfUser) {
                pref.putString("nameOfUser", profile.getString("owner"));
            }
            pref.putString("address", profile.getString("address"));
            pref.putString("email", profile.getString("email"));
            // apply writes to disk in the background. Readers in this process see the new values
            // at once.
            pref.apply();
            marquee.setText("Welcome, " + profile.getString("agencyName"));
            // A marquee TextView scrolls only while it is selected, which is why this call is
            // needed.
            marquee.setSelected(true);
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only the next press leaves the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
