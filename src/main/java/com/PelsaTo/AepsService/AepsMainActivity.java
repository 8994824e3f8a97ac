/*
 * Shows the AEPS transaction screen: a three-tab pager for cash withdrawal, balance enquiry and
 * mini statement, plus a bottom bar that opens reports, settlements and help, or restarts the
 * screen. When the launch intent carries extraValue "1", the retailer details from the intent are
 * saved to the "retailer_details" preferences. Retailer_data reads those preferences back into
 * fields, so they are the state shared across launches. Each resume reloads them and then posts
 * the user id to the stored jspPort base plus "aepsBalance.jsp" to show the wallet balance, so
 * Retailer_data must run before walletAmount.
 */
package com.PelsaTo.AepsService;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.PelsaTo.AepsService.Reports.WalletReport;
import com.PelsaTo.AepsService.SettelmentToBank.Settelment;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.services.pelsato.JsonPost;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AepsMainActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigationView;
    TextView walletBalance;
    /**
     * These fields hold the values just copied from the intent, while the fields with a "1" suffix
     * hold what Retailer_data reads back; the balance request uses userid and jspPort1.
     */
    String userid,registerMobileNumber,agency,address,city,stateCode,state,postalCode,longitude,latitude,regId,jspPort,jspString,phpString;
    String intentUserId,intentMobileNumber;
    String city1,postalCode1,stateCode1,longitude1,latitude1,state1,jspPort1,jspString1,phpString1;
    /**
     * When the intent has no extraValue, getStringExtra returns null and extra.equals throws
     * NullPointerException. The catch below then skips the save, so details stored by an earlier
     * launch stay in use.
     */
    String extra ="0";

    TabLayout tabLayout;
    ViewPager viewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so that the layout inflated below already uses the
        // forced light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_main_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar exists, which setSupportActionBar above prevents,
        // so the second call can skip the check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        try {
            extra = getIntent().getStringExtra("extraValue");
            if (extra.equals("1")) {

                intentUserId = getIntent().getStringExtra("userid");
                intentMobileNumber = getIntent().getStringExtra("registerMobileNumber");
                agency = getIntent().getStringExtra("agencyName");
                address = getIntent().getStringExtra("address");
                city = getIntent().getStringExtra("city");
                stateCode = getIntent().getStringExtra("stateCode");
                state = getIntent().getStringExtra("state");
                postalCode = getIntent().getStringExtra("postalCode");
                longitude = getIntent().getStringExtra("longitude");
                latitude = getIntent().getStringExtra("latitude");
                regId = getIntent().getStringExtra("regId");
                jspPort = getIntent().getStringExtra("jspPort");
                jspString = getIntent().getStringExtra("jspString");
                phpString = getIntent().getStringExtra("phpString");

                //save the value in shared preference
                SharedPreferences sh =getSharedPreferences("retailer_details", MODE_PRIVATE);
                SharedPreferences.Editor myEdit =sh.edit();
                myEdit.putString("userId",intentUserId);
                myEdit.putString("registerMobileNumber",intentMobileNumber);
                myEdit.putString("agencyNamea",agency);
                myEdit.putString("addressa",address);
                myEdit.putString("city",city);
                myEdit.putString("stateCode",stateCode);
                myEdit.putString("state",state);
                myEdit.putString("postalCode",postalCode);
                myEdit.putString("longitude",longitude);
                myEdit.putString("latitude",latitude);
                myEdit.putString("regId",regId);
                myEdit.putString("jspPort",jspPort);
                myEdit.putString("jspString",jspString);
                myEdit.putString("phpString",phpString);
                myEdit.apply();

                myEdit.commit();
            }
        } catch (NullPointerException ignored) {

        }

        // This first read fills the fields during creation, and onResume reads them again right
        // after.
        Retailer_data();
        walletBalance = findViewById(R.id.wallet_balance);

        toolbar.setNavigationOnClickListener(view -> finish());

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);

        // The adapter below receives the tab count, which is three here, so the tabs must be added
        // before it is built.
        tabLayout.addTab(tabLayout.newTab().setText("Cash Withdraw"));
        tabLayout.addTab(tabLayout.newTab().setText("Balance Enquiry"));
        tabLayout.addTab(tabLayout.newTab().setText("Mini Statement"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        final TabLayoutAdapter adapter = new TabLayoutAdapter(this, getSupportFragmentManager(),
                tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // These two listeners keep the views in step both ways: a swipe selects the matching tab,
        // and a tab tap moves the pager to that position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true at the end also keeps the tapped item shown as selected.
                item.setChecked(true);
                int id = item.getItemId();
                if (id == R.id.transaction) {
                    // Starting a new instance and finishing this one gives a fresh screen that
                    // rereads preferences and resets the tabs.
                    Intent intent = new Intent(AepsMainActivity.this, AepsMainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (id == R.id.reports) {
                    @SuppressLint("InflateParams")
                    View contactView = getLayoutInflater().inflate(R.layout.reports_dialog, null);
                    // The sheet is built on every tap of the reports item, so its listeners are
                    // bound to that sheet instance only.
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AepsMainActivity.this, R.style.BottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(contactView);

                    CardView saleReport = bottomSheetDialog.findViewById(R.id.card);
                    CardView walletRepor = bottomSheetDialog.findViewById(R.id.card1);

                    saleReport.setOnClickListener(new View.OnClickListener() {
                        @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                @SuppressLint("UseRequireInsteadOfGet") FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                Report fragment =new Report();
                                // Replacing into fragment_layout and adding to the back stack lets
                                // Back remove the report and restore the earlier content.
                                ft.replace(R.id.fragment_layout, fragment);
                                ft.addToBackStack(null);
                                ft.commit();
                        }
                    });
                    walletRepor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bottomSheetDialog.dismiss();
                            @SuppressLint("UseRequireInsteadOfGet") FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                WalletReport fragment =new WalletReport();
                                ft.replace(R.id.fragment_layout, fragment);
                                ft.addToBackStack(null);
                                ft.commit();
                        }
                    });
                    ImageView dialogbtn = (ImageView) bottomSheetDialog.findViewById(R.id.wallet_image);
                    // With outside touches ignored, the sheet closes through the close icon, a
                    // report choice or Back.
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    dialogbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // close the dialog
                            bottomSheetDialog.dismiss();
                        }
                    });
                    bottomSheetDialog.show();
                } else if (id ==R.id.settlements){
                    // This activity is not finished here, so returning from settlements triggers
                    // onResume, which refreshes the balance.
                    Intent intent =new Intent(AepsMainActivity.this, Settelment.class);
                    startActivity(intent);
                } else if (id==R.id.help) {
                    @SuppressLint("UseRequireInsteadOfGet") FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    HelpFragment12 fragment =new HelpFragment12();
                    ft.replace(R.id.fragment_layout, fragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }
                return true;
            }
        });
    }


    private void walletAmount() {
        // jspPort1 is used as a base URL prefix; when nothing has been stored it is empty and the
        // URL is just the file name.
        String url = jspPort1 + "aepsBalance.jsp";
        // The queue is built on the first call and reused on later calls, including each onResume.
        RequestQueue queue = JsonPost.screenQueue(this);
        StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject1 = new JSONObject(result);
                    // The reply must be JSON with a "bal" key, and the text becomes the currency
                    // sign, three spaces, then the value, for example "250.00". A missing key
                    // throws JSONException, which is printed while the previous text stays.
                    walletBalance.setText("\u20B9" +"   "+ jsonObject1.getString("bal"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user", userid);
                return params;
            }
        };
        // This is five minutes per attempt. Volley's default policy allows one retry with a
        // backoff multiplier of 1, so the retry waits 300000 + 300000 = 600000 ms, which is about
        // fifteen minutes in the worst case.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        sr.setRetryPolicy(policy);
        queue.add(sr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch on the window hides the soft keyboard while a view holds focus, before the
        // event is dispatched as usual.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // Passing the event on to the superclass keeps normal touch handling working for every
        // view.
        return super.dispatchTouchEvent(event);
    }
    @Override
    protected void onResume() {
        // onResume runs after onCreate and on every return to this screen, so preferences saved
        // elsewhere are reread before the balance request uses them.
        super.onResume();
        Retailer_data();
        walletAmount();

    }

    private void Retailer_data() {
        // Missing keys default to an empty string rather than null, so the balance request always
        // sends a non-null user value, even if it is empty.
        SharedPreferences sh = getSharedPreferences("retailer_details", MODE_PRIVATE);
        userid = sh.getString("userId", "");
        registerMobileNumber = sh.getString("registerMobileNumber", "");
        city1 = sh.getString("city", "");
        postalCode1 = sh.getString("postalCode", "");
        stateCode1 = sh.getString("stateCode", "");
        longitude1 = sh.getString("longitude", "");
        latitude1 = sh.getString("latitude", "");
        state1 = sh.getString("state", "");
        jspPort1 = sh.getString("jspPort", "");
        jspString1 = sh.getString("jspString", "");
        phpString1 = sh.getString("phpString", "");
        sh.getString("regId", "");
    }
}
