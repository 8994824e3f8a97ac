/*
 * Runs the assisted-banking counter screen. The operator picks a service from three tabs, enters
 * the customer's Aadhaar number, mobile number and bank, adds an amount for cash withdrawal, and
 * captures a fingerprint through an external RD service app. Tab selection stores the service in
 * caseAre and the endpoint page in api. onActivityResult parses the returned PID XML into instance
 * fields and starts CashWithDraw, which posts them to jspPort1 plus api. For withdrawal and
 * balance enquiry, a success reply is followed seven seconds later by a status check whose reply
 * fills a confirmation fragment; mini statement opens its fragment directly. Server bases and
 * retailer data come from the retailer_details preferences, which onCreate writes when the launch
 * intent carries extraValue "1".
 */
package com.PelsaTo.AepsService;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.PelsaTo.AepsService.Reports.WalletReport;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.services.pelsato.JsonPost;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Keeps form views, the selected service, retailer data and the parsed capture fields as instance
 * state. onActivityResult fills the capture fields and CashWithDraw reads them on its worker
 * thread, so a capture has to complete before a post starts. The progress dialog created by
 * CashWithDraw is also held here, so the delayed status-check callbacks can close it.
 */
public class AepsMainActivityNew extends AppCompatActivity {

    EditText aadhar_number, mobile_number, bank_name, amount;
    LinearLayout amount_btn;
    Button btn_500, btn_1000, btn_5000, Capture;
    /**
     * caseAre and api start at the cash withdrawal values, so the first tab works before any tab
     * event fires. Fields without the 1 suffix hold launch extras only while onCreate saves them.
     * The fields ending in 1 are reloaded from preferences by Retailer_data, and those are the
     * ones the requests use. deviceName goes out as devicerd, bankid holds the picker's ifscList
     * extra, and imwid keeps the tid from the transaction reply.
     */
    String deviceName = "", caseAre = "CashWithdraw", api = "withdraw.jsp", userid,
            stateCode, postalCode, latitude, regId, city, longitude, state, address, agency, intentUserId, intentMobileNumber, icount,
            phpString, phpString1, jspString, jspString1, jspPort, jspPort1,
            registerMobileNumber, city1, extra = "0", pidDataStr = "", latitude1, longitude1,
            stateCode1, state1, postalCode1, android_id, bankid, imwid;

    CheckBox checkBox;
    private static boolean isLocalConn = false;
    /**
     * Request code for the RD capture activity. onActivityResult uses it to tell capture results
     * apart from the bank picker, which uses 123.
     */
    int PERMISSION_AUTHENTICATION = 2;
    /**
     * Created in CashWithDraw.onPreExecute and dismissed by the result branches. In the delayed
     * paths it stays on screen through the 7000 ms wait and the status-check round trip.
     */
    ProgressDialog progressdialog;
    TextInputLayout amount_layout;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView walletBalance;
    /**
     * Holds the index the tab listener last saw. The service choice that drives requests is read
     * from caseAre, not from this.
     */
    int tabPosition;
    BottomNavigationView bottomNavigationView;
    /**
     * Copied from DeviceInfo attributes and from the Skey and Hmac elements of a successful
     * capture, then sent as form fields by CashWithDraw. They keep the previous capture's values
     * until a new successful capture overwrites them.
     */
    String dpId, rdsId, rdsVer, dc, mi, mc, skey, hmac, ci;
    String errinfo, errcode;
    /**
     * pid is the text of the Data element and type is its type attribute; they are sent as pidData
     * and pidType.
     */
    String pid, type;

    /**
     * Saves the launch extras to preferences and then reads them back. It then wires the tabs,
     * bottom navigation, quick-amount buttons, terms checkbox, bank picker and capture button. No
     * request is made here; the wallet balance is fetched from onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_main_new);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Retailer details passed in the intent are saved in SharedPreferences "retailer_details".
        try {
            // getStringExtra returns null when extraValue is absent, so extra.equals throws
            // NullPointerException. The catch below absorbs it, nothing is saved, and the screen
            // uses whatever an earlier launch stored in retailer_details.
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
                // Retailer_data reads back every key written here except agencyNamea and addressa.
                // Passing a null extra to putString removes that key, so a later read falls back
                // to its default.
                SharedPreferences.Editor editor = getSharedPreferences("retailer_details", Context.MODE_PRIVATE).edit();
                editor.putString("userId", intentUserId);
                editor.putString("registerMobileNumber", intentMobileNumber);
                editor.putString("agencyNamea", agency);
                editor.putString("addressa", address);
                editor.putString("city", city);
                editor.putString("stateCode", stateCode);
                editor.putString("state", state);
                editor.putString("postalCode", postalCode);
                editor.putString("longitude", longitude);
                editor.putString("latitude", latitude);
                editor.putString("regId", regId);
                editor.putString("jspPort", jspPort);
                editor.putString("jspString", jspString);
                editor.putString("phpString", phpString);
                // apply queues an asynchronous disk write and commit writes synchronously. Either
                // way the in-memory preferences already hold the new values, so the Retailer_data
                // call just below sees them.
                editor.apply();
                editor.commit();
            }
        } catch (NullPointerException e) {
            // Do Nothing
        }

        // Must run after the save above so that userid, jspPort1, phpString1 and the location
        // fields reflect this launch. onResume calls it again before the balance request.
        Retailer_data();
        walletBalance = findViewById(R.id.wallet_balance);

        //Back navigation closes this screen
        toolbar.setNavigationOnClickListener(v -> finish());

        //getting Android ID, Aadhaar_Number, Bank_Name
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // android_id, read just above, is sent as deviceInfo with every transaction post.
        aadhar_number = findViewById(R.id.aadhar_number);
        mobile_number = findViewById(R.id.mobile_number);
        bank_name = findViewById(R.id.bank_name);
        checkBox = findViewById(R.id.checkbox_terms);

        //Find the TextInputLayout Layout by Id
        amount_layout = findViewById(R.id.amount_layout);

        //bottom amount button like(500,1000,5000) and custom amount text
        amount = findViewById(R.id.amount);
        amount_btn = findViewById(R.id.amount_btn);
        btn_500 = findViewById(R.id.btn_500);
        btn_1000 = findViewById(R.id.btn_1000);
        btn_5000 = findViewById(R.id.btn_5000);

        //TabLayout settings
        tabLayout = findViewById(R.id.tablayout);
        // The order in which tabs are added fixes the indices the listener maps: 0 is withdrawal,
        // 1 is balance enquiry, 2 is mini statement.
        tabLayout.addTab(tabLayout.newTab().setText("Cash Withdraw"));
        tabLayout.addTab(tabLayout.newTab().setText("Balance Enquiry"));
        tabLayout.addTab(tabLayout.newTab().setText("Mini Statement"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // api is appended to jspPort1 when the capture returns, and caseAre picks the
                // reply branch in onPostExecute, so both must change together for each tab.
                tabPosition = tab.getPosition();
                if (tab.getPosition() == 0) {
                    caseAre = "CashWithdraw";
                    api = "withdraw.jsp";
                    amount_layout.setVisibility(View.VISIBLE);
                    amount_btn.setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    caseAre = "BalanceEnquiry";
                    api = "getBalance.jsp";
                    // Only withdrawal sends an amount, so the field is emptied and hidden here.
                    // Switching back to tab 0 shows it again, empty.
                    amount.getText().clear();
                    amount_layout.setVisibility(View.GONE);
                    amount_btn.setVisibility(View.GONE);
                } else if (tab.getPosition() == 2) {
                    caseAre = "MiniStatement";
                    api = "getMiniStatement.jsp";
                    amount.getText().clear();
                    amount_layout.setVisibility(View.GONE);
                    amount_btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        //Clear Value By Clicking This Button
        TextView clearValue = findViewById(R.id.clear_value);
        clearValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the four text inputs only. bankid keeps its last value, but the empty
                // bank name forces a new pick before the next capture.
                clearValue();
            }
        });


        //BottomNavigationView Settings
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Marks the tapped item checked. Returning true at the end also tells the view to
                // show it as selected.
                item.setChecked(true);

                if (item.getItemId() == R.id.transaction) {
                    // Starts a new instance of this screen and finishes the current one. That
                    // resets the form, the selected tab, the checkbox and any fragment shown over
                    // the form.
                    Intent intent = new Intent(AepsMainActivityNew.this, AepsMainActivityNew.class);
                    startActivity(intent);
                    finish();
                } else if (item.getItemId() == R.id.reports) {

                    // Builds a bottom sheet with two report choices. Each card clears the form,
                    // closes the sheet and swaps its fragment into fragment_layout with a
                    // back-stack entry, so Back returns to the form.
                    View view = getLayoutInflater().inflate(R.layout.reports_dialog, null);
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AepsMainActivityNew.this, R.style.BottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(view);
                    CardView cardView = bottomSheetDialog.findViewById(R.id.card);
                    CardView cardView1 = bottomSheetDialog.findViewById(R.id.card1);

                    cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearValue();
                            bottomSheetDialog.dismiss();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            Report report = new Report();
                            transaction.replace(R.id.fragment_layout, report);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        }
                    });

                    cardView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clearValue();
                            bottomSheetDialog.dismiss();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            WalletReport walletReport = new WalletReport();
                            transaction.replace(R.id.fragment_layout, walletReport);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        }
                    });


                    ImageView close = bottomSheetDialog.findViewById(R.id.wallet_image);
                    // Taps outside the sheet do not close it; only a card or the close image does.
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomSheetDialog.dismiss();
                        }
                    });
                    bottomSheetDialog.show();
                } else if (item.getItemId() == R.id.settlements) {
                    // Settlements and help replace fragment_layout the same way as the reports,
                    // with a back-stack entry, and both clear the form.
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    SettlementFragment settlementFragment = new SettlementFragment();
                    transaction.replace(R.id.fragment_layout, settlementFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    clearValue();
                } else if (item.getItemId() == R.id.help) {
                    clearValue();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    HelpFragment12 helpFragment12 = new HelpFragment12();
                    transaction.replace(R.id.fragment_layout, helpFragment12);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }

                return true;
            }
        });

        //By Clicking These button save amount directly without input text or done manually
        btn_500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick-amount buttons overwrite whatever is typed. 500, 1000 and 5000 all lie
                // inside the 200 to 10000 range checked on capture.
                amount.setText("500");
            }
        });

        btn_1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount.setText("1000");

            }
        });

        btn_5000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                amount.setText("5000");

            }
        });

        //initially capture button disable when user not read terms & condition
        Capture = findViewById(R.id.capture);
        // Capture starts disabled. The checkbox listener enables it on every check and disables it
        // on every uncheck, so a transaction can only start with the terms box ticked.
        Capture.setEnabled(false);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    Capture.setEnabled(true);
                } else {
                    Capture.setEnabled(false);
                }
            }
        });


        aadhar_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //Opens the bank list to pick a bank
        bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 123 routes the picked bank back through onActivityResult, which
                // writes the bankList extra into bank_name and the ifscList extra into bankid.
                Intent intent = new Intent(AepsMainActivityNew.this, SelectBank.class);
                startActivityForResult(intent, 123);
            }
        });

        //finally capture the biometric data
        Capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation stops at the first failing field and shows its error; deviceSetup
                // opens only when every check passes. The Aadhaar field is only checked for being
                // non-empty, not for length or digits. For withdrawal the amount must also parse
                // as a number between 200 and 10000 inclusive.
                if (caseAre.equalsIgnoreCase("CashWithdraw")) {
                    if (aadhar_number.getText().toString().equals("")) {
                        aadhar_number.setError("Please Filled Aadhaar Number");
                    } else if (!checkForMobile()) {
                        mobile_number.setError("Please Filled mobile Number");
                    } else if (bank_name.getText().toString().equals("")) {
                        bank_name.setError("Please Filled bank Name");
                    } else if (amount.getText().toString().equals("")) {
                        amount.setError("Please Filled Amount");
                    } else if (10000 < Double.parseDouble(amount.getText().toString()) || 200 > Double.parseDouble(amount.getText().toString())) {
                        amount.setError("Amount must be greater than 200 and less than or equal to 10000");
                    } else if (aadhar_number.getText().toString().equals("")
                            || !checkForMobile()
                            || bank_name.getText().toString().equals("")
                            || amount.getText().toString().equals("")) {
                    } else {
                        // Only opens the device picker. The transaction itself starts when a
                        // successful capture comes back in onActivityResult.
                        deviceSetup();
                    }
                } else {
                    // Balance enquiry and mini statement need no amount, so only the Aadhaar,
                    // mobile and bank fields are checked.
                    if (aadhar_number.getText().toString().equals("")) {
                        aadhar_number.setError("Please Filled Aadhaar Number");
                    } else if (!checkForMobile()) {
                        mobile_number.setError("Please Filled mobile Number");
                    } else if (bank_name.getText().toString().equals("")) {
                        bank_name.setError("Please Filled bank Name");
                    } else if (aadhar_number.getText().toString().equals("")
                            || !checkForMobile()
                            || bank_name.getText().toString().equals("")) {
                    } else {
                        deviceSetup();
                    }
                }
            }
        });
    }

    /**
     * Shows a bottom sheet with three RD service cards. Each card closes the sheet, records
     * deviceName and checks whether its service app is installed. If it is, the card starts the
     * standard fingerprint capture action aimed at that app's package, with a PID_OPTIONS extra
     * and request code PERMISSION_AUTHENTICATION. If it is not, a dialog offers to open the app's
     * store page. The capture result arrives in onActivityResult.
     */
    private void deviceSetup() {
        View view = getLayoutInflater().inflate(R.layout.rd_device_layout, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(AepsMainActivityNew.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);
        CardView mantraCard = bottomSheetDialog.findViewById(R.id.card);
        CardView startekCard = bottomSheetDialog.findViewById(R.id.card1);
        CardView morphoCard = bottomSheetDialog.findViewById(R.id.card2);

        mantraCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                deviceName = "Mantra";
                if (isPackageInstalled("com.mantra.rdservice")) {
                    // setPackage sends the intent to exactly one app, so no chooser appears and
                    // the reply comes from the selected device's service. This card passes a fixed
                    // PidOptions string instead of calling createPidOptXML.
                    Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.rdservice");
                    intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\"?> <PidOptions ver=\"1.0\"> <Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" pgCount=\"2\" format=\"0\"   pidVer=\"2.0\" timeout=\"10000\" pTimeout=\"20000\" posh=\"UNKNOWN\" env=\"P\" /> <CustOpts><Param name=\"mantrakey\" value=\"\" /></CustOpts> </PidOptions>");
                    startActivityForResult(intent, PERMISSION_AUTHENTICATION);
                } else {
                    // setCancelable(false) means the dialog closes only through Download or Not
                    // Now. Neither button retries the capture, so the operator taps Capture again
                    // after installing.
                    new AlertDialog.Builder(AepsMainActivityNew.this).setCancelable(false)
                            .setTitle("Mantra RD Service.")
                            .setMessage("Mantra RD Service App are not install in your Mobile. Please Download and Install First then doing Transactions.")
                            .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // ACTION_VIEW on the store URI opens the listing in whatever
                                    // app handles it. This screen stays underneath.
                                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice"));
                                    startActivity(myIntent);

                                }
                            })
                            .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();

                }
            }
        });


        startekCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Clears the previous raw capture before starting a new one. onActivityResult sets
                // pidDataStr again when the result comes back.
                isLocalConn = false;
                pidDataStr = "";
                deviceName = "Startek";

                getPackageManager();
                if (isPackageInstalled("com.acpl.registersdk")) {
                    // Uses the same capture action as the first card, with options from
                    // createPidOptXML. If that builder fails it shows a dialog and returns an
                    // empty string, and the empty string is what gets sent as PID_OPTIONS.
                    Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE", null);
                    intent1.putExtra("PID_OPTIONS", createPidOptXML());
                    intent1.setPackage("com.acpl.registersdk");
                    startActivityForResult(intent1, PERMISSION_AUTHENTICATION);

                } else {
                    new AlertDialog.Builder(AepsMainActivityNew.this).setCancelable(false)
                            .setTitle("Startek RD Service")
                            .setMessage("ACPL FM220 Registered Device App for startek device are not install in your Mobile. Please Download and Install First then doing Transactions.")
                            .setPositiveButton("Download", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.acpl.registersdk"));
                                    startActivity(myIntent);

                                }
                            })
                            .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });

        morphoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // The deviceName recorded here is sent as devicerd with the transaction. It keeps
                // this value until another card is tapped.
                deviceName = "Morpho";
                getPackageManager();
                if (isPackageInstalled("com.scl.rdservice")) {
                    Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.scl.rdservice");
                    intent.putExtra("PID_OPTIONS", createPidOptXML());
                    startActivityForResult(intent, PERMISSION_AUTHENTICATION);
                } else {

                    new AlertDialog.Builder(AepsMainActivityNew.this).setCancelable(false)
                            .setTitle("Morpho SCL RDService")
                            .setMessage("Morpho SCL RDService App are not install in your Mobile. Please Download and Install First then doing Transactions.")
                            .setPositiveButton("Download", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice"));
                                    startActivity(myIntent);

                                }

                            })
                            .setNegativeButton("Not Now", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });


        // The image in the sheet header acts as its close button.
        ImageView wallet = bottomSheetDialog.findViewById(R.id.wallet_image);
        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }


    /**
     * Posts the user id to jspPort1 plus aepsBalance.jsp and writes the bal field, prefixed with
     * the rupee sign, into walletBalance. Volley error responses are ignored. A reply without bal
     * only logs, so the previous text stays on screen.
     */
    private void walletAmount() {
        String base = jspPort1 + "aepsBalance.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, base,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String balance = jsonObject.getString("bal");
                            // getString throws when bal is missing, so the text is only replaced
                            // when the reply carries a balance.
                            walletBalance.setText("₹   " + balance);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // userid comes from Retailer_data. It is an empty string rather than null when the
                // preferences lack the key.
                params.put("user", userid);
                return params;
            }
        };
        // DefaultRetryPolicy(300000, 1, 1.0f) allows one retry. The first attempt times out after
        // 300000 ms. The retry's timeout grows by itself times the multiplier, to 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }


    //Close keyboard when click out side the editText filed
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on every touch event of any kind while some view has focus. The
        // check looks only at focus, not at where the touch lands, and it runs before the event
        // reaches any view.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads preferences before walletAmount so its URL and user id are current. onResume
        // also runs after returning from the bank picker or the RD capture app, so the balance is
        // refreshed each time.
        Retailer_data();
        walletAmount();
    }

    // ************Get Retailer User Details from Shared Preference ************
    private void Retailer_data() {

        // Missing keys default to an empty string, so these fields are never null. If jspPort1 or
        // phpString1 is empty, request URLs are just the page names.
        SharedPreferences prefs1 = getSharedPreferences("retailer_details", MODE_PRIVATE);
        userid = prefs1.getString("userId", "");
        registerMobileNumber = prefs1.getString("registerMobileNumber", "");
        city1 = prefs1.getString("city", "");
        postalCode1 = prefs1.getString("postalCode", "");
        stateCode1 = prefs1.getString("stateCode", "");
        longitude1 = prefs1.getString("longitude", "");
        latitude1 = prefs1.getString("latitude", "");
        state1 = prefs1.getString("state", "");
        jspPort1 = prefs1.getString("jspPort", "");
        jspString1 = prefs1.getString("jspString", "");
        phpString1 = prefs1.getString("phpString", "");
        prefs1.getString("regId", "");
    }

    /**
     * Returns true when the package manager can report on the named package. NameNotFoundException
     * is the only exception turned into false.
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ========= RDService ===========
    private String createPidOptXML() {
        // Builds a PidOptions document in DOM: an Opts element carrying the capture attributes, an
        // empty Demo element, and a CustOpts element holding one Param with name and value
        // attributes. It then serialises the document to a single-line string for the PID_OPTIONS
        // extra.
        String msg = "";
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setNamespaceAware(true);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document doc = documentBuilder.newDocument();
            // Marks the document standalone, matching the STANDALONE output property set on the
            // transformer below, so the XML declaration carries standalone="yes".
            doc.setXmlStandalone(true);

            Element rootElement = doc.createElement("PidOptions");
            doc.appendChild(rootElement);

            Element optsElement = doc.createElement("Opts");
            rootElement.appendChild(optsElement);

            // Each attribute is created and attached separately, and its value is passed to the RD
            // service unchanged. Attributes set to an empty value, such as iType, pType, otp and
            // wadh, are still written with empty values.
            Attr fCount = doc.createAttribute("fCount");
            fCount.setValue("1");
            optsElement.setAttributeNode(fCount);

            Attr fType = doc.createAttribute("fType");
            fType.setValue("2");
            optsElement.setAttributeNode(fType);

            Attr iCount = doc.createAttribute("iCount");
            iCount.setValue("0");
            optsElement.setAttributeNode(iCount);

            Attr iType = doc.createAttribute("iType");
            iType.setValue("");
            optsElement.setAttributeNode(iType);

            Attr pCount = doc.createAttribute("pCount");
            pCount.setValue("0");
            optsElement.setAttributeNode(pCount);

            Attr pType = doc.createAttribute("pType");
            pType.setValue("");
            optsElement.setAttributeNode(pType);

            Attr format = doc.createAttribute("format");
            format.setValue("0");
            optsElement.setAttributeNode(format);

            Attr pidVer = doc.createAttribute("pidVer");
            pidVer.setValue("2.0");
            optsElement.setAttributeNode(pidVer);

            Attr timeout = doc.createAttribute("timeout");
            timeout.setValue("10000");
            optsElement.setAttributeNode(timeout);

            Attr otp = doc.createAttribute("otp");
            otp.setValue("");
            optsElement.setAttributeNode(otp);

            Attr env = doc.createAttribute("env");
            env.setValue("P");
            optsElement.setAttributeNode(env);

            Attr wadh = doc.createAttribute("wadh");
            wadh.setValue("");
            optsElement.setAttributeNode(wadh);

            Attr posh = doc.createAttribute("posh");
            posh.setValue("UNKNOWN");
            optsElement.setAttributeNode(posh);

            // Demo gets empty text content, so it serialises as an empty element. CustOpts follows
            // it as a sibling under the root.
            Element demoElement = doc.createElement("Demo");
            demoElement.setTextContent("");
            rootElement.appendChild(demoElement);

            Element customOptsElement = doc.createElement("CustOpts");
            rootElement.appendChild(customOptsElement);

            Element paramElement = doc.createElement("Param");
            customOptsElement.appendChild(paramElement);

            Attr name = doc.createAttribute("name");
            name.setValue("ValidationKey");
            paramElement.setAttributeNode(name);

            Attr value = doc.createAttribute("value");
            value.setValue("");
            paramElement.setAttributeNode(value);


            // The default Transformer copies the DOM to text through a StringWriter, producing an
            // XML declaration followed by the PidOptions element.
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
            DOMSource source = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);
            StringBuffer sb = writer.getBuffer();
            msg = sb.toString();
            // replaceAll takes regex patterns here. The first removes every newline and carriage
            // return so the options travel as one line. The next two turn the escaped entity text
            // for angle brackets back into literal brackets.
            msg = msg.replaceAll("\n|\r", "");
            msg = msg.replaceAll("&lt;", "<");
            return msg.replaceAll("&gt;", ">");
        } catch (Exception e) {
            // On any failure the operator sees a dialog with the exception message, and the caller
            // receives an empty string.
            showMessageDialogue("EXCEPTION- " + e.getMessage(), "EXCEPTION");
            return "";
        }
    }


    /**
     * Handles both the bank picker (code 123) and the fingerprint capture
     * (PERMISSION_AUTHENTICATION). A capture counts as successful only when PID_DATA contains
     * ERRCODE="0" after trimming and upper-casing. For example, errCode="0" matches, while
     * errCode="10" does not, because the character after the opening quote is 1. On success the
     * PID fields are copied into instance fields and CashWithDraw posts them to jspPort1 plus api.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        // The picker's extras are read only on RESULT_OK, so backing out of the bank list leaves
        // bank_name and bankid unchanged.
        if (requestCode == 123 && responseCode == RESULT_OK) {
            String bankname = intent.getStringExtra("bankList");
            String banksid = intent.getStringExtra("ifscList");
            bank_name.setText(bankname);
            bankid = banksid;
        }

        // Every request code other than the capture code stops here, including 123 once its fields
        // have been set.
        if (requestCode != PERMISSION_AUTHENTICATION) {
            return;
        }

        if (intent == null) // if some thing goes wrong at device intent will be
            // null;
        {
            // With no intent the raw capture is cleared. RESULT_OK then reports missing scan data
            // and RESULT_CANCELED reports an abort; any other code shows nothing.
            pidDataStr = "";
            if (responseCode == RESULT_OK)
                showMessageDialogue("Scan Data Missing!", "Message");
            else if (responseCode == RESULT_CANCELED) {
                showMessageDialogue("Scan Failed/Aborted!", "Message");
            }
        } else {
            // With a non-null intent only RESULT_OK is handled. A cancelled capture that still
            // returns an intent produces no message.
            if (responseCode == RESULT_OK) {
                if (requestCode == PERMISSION_AUTHENTICATION) {
                    String piddata = intent.getStringExtra("PID_DATA");
                    if (piddata != null) {
                        /*DEVICE CAPTURE SUCCESS*/
                        if (piddata.trim().toUpperCase().contains("ERRCODE=\"0\"")) {
                            // A null document means the PID string did not parse. In that case
                            // nothing is posted and no dialog appears, although pidDataStr is
                            // still set below.
                            Document document = convertStringToXMLDocument(piddata);

                            if (document != null) {
                                // Each lookup takes the first element with that tag. Skey supplies
                                // both the session key text and its ci attribute, Data supplies
                                // the payload text and its type, and DeviceInfo supplies six
                                // attributes. errcode is read from Resp for completeness, since
                                // the string check above already decided success.
                                errcode = document.getElementsByTagName("Resp").item(0).
                                        getAttributes().getNamedItem("errCode").getTextContent();

                                pid = document.getElementsByTagName("Data").item(0).getTextContent();
                                skey = document.getElementsByTagName("Skey").item(0).getTextContent();
                                ci = document.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                                hmac = document.getElementsByTagName("Hmac").item(0).getTextContent();
                                type = document.getElementsByTagName("Data").item(0).
                                        getAttributes().getNamedItem("type").getTextContent();
                                dpId = document.getElementsByTagName("DeviceInfo").item(0).
                                        getAttributes().getNamedItem("dpId").getTextContent();
                                rdsId = document.getElementsByTagName("DeviceInfo").item(0).
                                        getAttributes().getNamedItem("rdsId").getTextContent();
                                rdsVer = document.getElementsByTagName("DeviceInfo").item(0).
                                        getAttributes().getNamedItem("rdsVer").getTextContent();
                                dc = document.getElementsByTagName("DeviceInfo").item(0).
                                        getAttributes().getNamedItem("dc").getTextContent();
                                mi = document.getElementsByTagName("DeviceInfo").item(0).
                                        getAttributes().getNamedItem("mi").getTextContent();
                                mc = document.getElementsByTagName("DeviceInfo").item(0).
                                        getAttributes().getNamedItem("mc").getTextContent();

                                // api and jspPort1 are read at this moment. The URL is therefore
                                // the base from preferences plus the page for the tab selected
                                // when the capture returned, for example withdraw.jsp on tab 0.
                                new CashWithDraw().execute(jspPort1 + api);

                            }
                        } else {
                            // For a failed capture, the Resp errInfo text becomes the dialog body.
                            // An unparseable PID string falls back to a generic message.
                            Document document = convertStringToXMLDocument(piddata);
                            if (document != null) {
                                showMessageDialogue("CAPTURE FAILED " + "\n", document.getElementsByTagName("Resp").item(0).
                                        getAttributes().getNamedItem("errInfo").getTextContent());
                            } else
                                showMessageDialogue("CAPTURE FAILED " + "\n", "CAPTURE RESULT");
                        }
                        // pidDataStr keeps the raw PID string whether the capture succeeded or
                        // failed.
                        pidDataStr = piddata;
                    } else {
                        pidDataStr = "";
                        showMessageDialogue("UNKNOWN ERROR OCCURED", "CAPTURE RESULT");
                    }
                }
            }
        }
    }


        /*CONVERT STRING TO XMLDOCUMENT*/
        private static Document convertStringToXMLDocument(String xml) {
            // Parses the PID string with a default factory, which is not namespace aware, so plain
            // tag names such as Resp and DeviceInfo are found by getElementsByTagName.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Reject DOCTYPE declarations so the captured data cannot pull in external entities
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            // If the factory rejected the DOCTYPE feature above, that exception was ignored and
            // parsing continues without the feature. Any parse or configuration error here is
            // logged and turned into null, which both callers in onActivityResult check before
            // reading tags.
            try {
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document doc = builder.parse(new InputSource(new StringReader(xml)));
                return doc;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }



    /*MESSAGE BOX*/
    private void showMessageDialogue(String title, String msg) {
        // Takes the title first and the body second. With setCancelable(false), OK is the only way
        // to close the dialog.
        new AlertDialog.Builder(this).setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                }).show();
    }


    // background task For Doing Transactions
    private class CashWithDraw extends AsyncTask<String, Void, String> {
        /**
         * Runs on the main thread before the worker starts. The dialog goes into the activity
         * field so that later callbacks, including the delayed status check, can dismiss it; the
         * flag stops taps outside the dialog from closing it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressdialog = new ProgressDialog(AepsMainActivityNew.this);
            progressdialog.setMessage("Please Wait....");
            progressdialog.setCanceledOnTouchOutside(false);
            progressdialog.show();
        }

        /**
         * Sends every capture value and form value as a form-encoded POST body and returns the
         * whole reply as a string. Any exception, including the IOException that getInputStream
         * throws for an error HTTP status, ends with whatever text was read so far, usually an
         * empty string.
         */
        @Override
        protected String doInBackground(String... strings) {
            String text = "";
            HttpURLConnection httpURLConnection = null;

            try {
                // strings[0] is the full endpoint passed to execute, jspPort1 plus the page chosen
                // by the tab.
                httpURLConnection = (HttpURLConnection) new URL(strings[0]).openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);

                Map<String, String> params = new HashMap<>();
                params.put("Latitude", latitude1);
                params.put("Longitude", longitude1);
                params.put("deviceInfo", android_id);
                params.put("Transstate", state1);
                params.put("transZip", postalCode1);
                params.put("transcity", city1);
                // systemIP is sent as the literal NA and rcData as Y on every post.
                params.put("systemIP", "NA");
                params.put("pidData", pid);
                params.put("pidType", type);
                params.put("mcData", mc);
                params.put("dpIDData", dpId);
                params.put("rdsIDData", rdsId);
                params.put("rdsverData", rdsVer);
                params.put("dcData", dc);
                params.put("midata", mi);
                params.put("skeyData", skey);
                params.put("hmacData", hmac);
                params.put("ciData", ci);
                params.put("rcData", "Y");
                params.put("devicerd", deviceName);
                // The view values are read here, on the worker thread, at send time. UiDEnc
                // carries the Aadhaar text exactly as typed; bankNameWd carries bankid, not the
                // displayed bank name.
                params.put("UiDEnc", aadhar_number.getText().toString());
                params.put("custMobile", mobile_number.getText().toString());
                params.put("bankNameWd", bankid);
                params.put("userid", userid);
                params.put("reg_mobile", registerMobileNumber);

                // WithDramount is added only when caseAre is CashWithdraw, so balance enquiry and
                // mini statement posts carry no amount field.
                if(caseAre.equalsIgnoreCase("CashWithdraw")){
                    params.put("WithDramount", amount.getText().toString());
                }

                StringBuilder postData = new StringBuilder();
                int i = 0;
                // HashMap fixes no iteration order, so the order of fields in the body is
                // undefined. The counter only decides whether to put an ampersand before a pair.
                // For example, the pairs a=1 and b="x y" become a=1&b=x+y, because URLEncoder
                // turns a space into a plus sign.
                for (Map.Entry<String, String> param : params.entrySet()) {
                    try {
                        if (i != 0) {
                            postData.append("&");
                        }
                        // URLEncoder.encode throws NullPointerException for a null value. That is
                        // not an UnsupportedEncodingException, so it escapes to the outer catch
                        // and the result is an empty string.
                        postData.append(param.getKey()).append("=").append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    i++;

                }

                String urlParameters = postData.toString();

                // writeBytes writes only the low byte of each char. After URL encoding the body is
                // plain ASCII, so no character is lost.
                DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
                wr.writeBytes(urlParameters);
                wr.flush();
                wr.close();

                InputStream in = httpURLConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(in);

                // Reads one char at a time using the platform default charset and appends each to
                // a String until read returns -1 at end of stream.
                int inputStreamData = inputStreamReader.read();
                while (inputStreamData != -1) {
                    char current = (char) inputStreamData;
                    inputStreamData = inputStreamReader.read();
                    text += current;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after success and after failure alike. The connection is released either
                // way, and doInBackground still returns the text gathered so far.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }

            }

            return text;
        }

        /**
         * Runs on the main thread with the raw reply. An empty reply makes new JSONObject throw,
         * and the outer catch then shows the unknown-status dialog. caseAre is read at this
         * moment, so the branch follows the tab that is selected when the reply arrives.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {

                final JSONObject obj = new JSONObject(s);
                // optString gives an empty string when tid is absent. imwid is passed to every
                // confirmation fragment as imwtid.
                imwid = obj.optString("tid");
                if (caseAre.equalsIgnoreCase("CashWithdraw")) {
                    if (obj.getString("status").equalsIgnoreCase("success")) {

                        // The new Handler attaches to the main looper, because onPostExecute runs
                        // on the main thread. The status check is posted after 7000 ms, and the
                        // progress dialog stays up through the wait.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                JSONObject jsonObject = new JSONObject();
                                try {
                                    JSONObject obj2 = new JSONObject();
                                    obj2.put("tid", obj.getString("tid"));
                                    jsonObject.put("status", obj2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                // The status check goes to phpString1 plus checkStatus.jsp, a
                                // different base from the transaction post. The form fields are
                                // tid and userid.
                                String base = phpString1 + "checkStatus.jsp";
                                RequestQueue requestQueue = JsonPost.screenQueue(AepsMainActivityNew.this);
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, base,
                                        new com.android.volley.Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String s) {
                                                try {
                                                    final JSONObject jsonObject = new JSONObject(s);
                                                    // The reply needs a payload object holding status,
                                                    // productType, orderId, terminalCode,
                                                    // beneficiaryName, benfMobNumber and
                                                    // responseMessage. If any is missing, getString
                                                    // throws and control jumps to the catch below.
                                                    final JSONObject jsonObject1 = jsonObject.getJSONObject("payload");
                                                    final String txnStatus = jsonObject1.getString("status");
                                                    String productType = jsonObject1.getString("productType");
                                                    final String orderId = jsonObject1.getString("orderId");
                                                    final String terminalCode = jsonObject1.getString("terminalCode");
                                                    final String beneficiaryName = jsonObject1.getString("beneficiaryName");
                                                    final String benfMobNumber = jsonObject1.getString("benfMobNumber");
                                                    // responseMessage is itself a JSON string. The
                                                    // success and failure branches parse it a second
                                                    // time to reach the inner fields.
                                                    String transactionResponse = jsonObject1.getString("responseMessage");

                                                    // Status is compared ignoring case. success reads
                                                    // bankName, rrn (forwarded as utr), amount and
                                                    // balanceAmount from the inner JSON. failure or
                                                    // failed reads only the inner responseMessage. Any
                                                    // other status fills the remaining keys with NA.
                                                    if (txnStatus.equalsIgnoreCase("success")) {
                                                        JSONObject jsonObject2 = new JSONObject(transactionResponse);
                                                        final String txnResponseMessage = jsonObject2.getString("responseMessage");
                                                        final String bankNameResponse = jsonObject2.getString("bankName");
                                                        final String utr = jsonObject2.getString("rrn");
                                                        final String balance = jsonObject2.getString("amount");
                                                        final String availableBln =jsonObject2.getString("balanceAmount");

                                                        // The bundle keys are what ConfirmationLayout
                                                        // receives. status_check is "0" in every branch
                                                        // here, and the dialog is dismissed only after the
                                                        // fragment commit is queued.
                                                        ConfirmationLayout confirmationLayout = new ConfirmationLayout();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("orderId", orderId);
                                                        bundle.putString("terminalCode", terminalCode);
                                                        bundle.putString("beneficiaryName", beneficiaryName);
                                                        bundle.putString("benfMobNumber", benfMobNumber);
                                                        bundle.putString("bankNameResponse", bankNameResponse);
                                                        bundle.putString("txnResponseMessage", txnResponseMessage);
                                                        bundle.putString("imwtid", imwid);
                                                        bundle.putString("utr", utr);
                                                        bundle.putString("txnStatus", txnStatus);
                                                        bundle.putString("balance", balance);
                                                        bundle.putString("availableBln", availableBln);
                                                        bundle.putString("status_check", "0");
                                                        confirmationLayout.setArguments(bundle);
                                                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                        fragmentTransaction.replace(R.id.fragment_layout, confirmationLayout);
                                                        fragmentTransaction.addToBackStack(null);
                                                        fragmentTransaction.commit();
                                                        // Dismisses the dialog from the Volley callback,
                                                        // which also runs on the main thread.
                                                        progressdialog.dismiss();

                                                    } else if (txnStatus.equalsIgnoreCase("failure") || txnStatus.equalsIgnoreCase("failed")) {

                                                        // A failed transaction still carries an inner JSON
                                                        // string. Only its message is used, and bank, utr
                                                        // and balance are sent as NA.
                                                        JSONObject transactionResponseS = new JSONObject(transactionResponse);
                                                        String txnResponseMessage = transactionResponseS.getString("responseMessage");

                                                        ConfirmationLayout confirmationLayout = new ConfirmationLayout();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("orderId", orderId);
                                                        bundle.putString("terminalCode", terminalCode);
                                                        bundle.putString("beneficiaryName", beneficiaryName);
                                                        bundle.putString("benfMobNumber", benfMobNumber);
                                                        bundle.putString("bankNameResponse", "NA");
                                                        bundle.putString("txnResponseMessage", txnResponseMessage);
                                                        bundle.putString("imwtid", imwid);
                                                        bundle.putString("utr", "NA");
                                                        bundle.putString("txnStatus", txnStatus);
                                                        bundle.putString("balance", "NA");
                                                        bundle.putString("status_check", "0");
                                                        confirmationLayout.setArguments(bundle);
                                                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                        fragmentTransaction.replace(R.id.fragment_layout, confirmationLayout).addToBackStack(null);
                                                        fragmentTransaction.commit();
                                                        progressdialog.dismiss();


                                                    } else {

                                                        // For a status that is neither success nor failure,
                                                        // the inner JSON is not parsed, so a non-JSON
                                                        // responseMessage cannot throw here.
                                                        ConfirmationLayout confirmationLayout = new ConfirmationLayout();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("orderId", orderId);
                                                        bundle.putString("terminalCode", terminalCode);
                                                        bundle.putString("beneficiaryName", beneficiaryName);
                                                        bundle.putString("benfMobNumber", benfMobNumber);
                                                        bundle.putString("bankNameResponse", "NA");
                                                        bundle.putString("txnResponseMessage", "NA");
                                                        bundle.putString("imwtid", imwid);
                                                        bundle.putString("utr", "NA");
                                                        bundle.putString("txnStatus", txnStatus);
                                                        bundle.putString("balance", "NA");
                                                        bundle.putString("status_check", "0");
                                                        confirmationLayout.setArguments(bundle);
                                                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                        fragmentTransaction.replace(R.id.fragment_layout, confirmationLayout);
                                                        fragmentTransaction.addToBackStack(null);
                                                        fragmentTransaction.commit();
                                                        progressdialog.dismiss();


                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    progressdialog.dismiss();
                                                    // A malformed status reply or a failed status
                                                    // request leaves the outcome unknown to this screen,
                                                    // so the operator is pointed to the report instead
                                                    // of seeing a result.
                                                    showMessageDialogue("Transaction Status Unknown", "Please check the report for the final status.");
                                                }

                                            }
                                        }, new com.android.volley.Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        error.printStackTrace();
                                        progressdialog.dismiss();
                                        showMessageDialogue("Transaction Status Unknown", "Please check the report for the final status.");

                                    }
                                }) {
                                    // Volley calls this while building the request body. getString
                                    // throws if the first reply lacked tid; since the userid put
                                    // comes after it in the same try, the map then goes out empty.
                                    @Override
                                    protected Map<String, String> getParams() {
                                        Map<String, String> data = new HashMap<String, String>();

                                        try {
                                            data.put("tid", obj.getString("tid"));
                                            data.put("userid", userid);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return data;
                                    }

                                };
                                // This has the same timing as the balance request: 300000 ms for
                                // the first attempt and 600000 ms for the single retry.
                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
                                requestQueue.add(stringRequest);

                            }
                        }, 7000);

                    } else {
                        // For a non-success top-level status, the dismissal is guarded in case the
                        // dialog is already gone. The server's status and msg are then shown;
                        // getString throws if msg is missing, which leads to the outer catch.
                        try {
                            if (progressdialog != null && progressdialog.isShowing()) {
                                progressdialog.dismiss();
                            }
                        } catch (final IllegalArgumentException ignored) {
                        }
                        showMessageDialogue("Status :  " + obj.getString("status"), "Remark : " + obj.getString("msg"));
                    }
                }else  if (caseAre.equalsIgnoreCase("BalanceEnquiry")) {
                    // Uses the same delayed status check as withdrawal, but opens
                    // BalanceEnquiryConfirmation. The success bundle stores balanceAmount under
                    // balance, and the failure and other branches leave the balance key out
                    // entirely.
                    if (obj.getString("status").equalsIgnoreCase("success")) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    JSONObject obj2 = new JSONObject();
                                    obj2.put("tid", obj.getString("tid"));
                                    jsonObject.put("status", obj2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                String base = phpString1 + "checkStatus.jsp";
                                RequestQueue requestQueue = JsonPost.screenQueue(AepsMainActivityNew.this);
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, base,
                                        new com.android.volley.Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String s) {
                                                try {
                                                    final JSONObject jsonObject = new JSONObject(s);
                                                    final JSONObject jsonObject1 = jsonObject.getJSONObject("payload");
                                                    final String txnStatus = jsonObject1.getString("status");
                                                    String productType = jsonObject1.getString("productType");
                                                    final String orderId = jsonObject1.getString("orderId");
                                                    final String terminalCode = jsonObject1.getString("terminalCode");
                                                    final String beneficiaryName = jsonObject1.getString("beneficiaryName");
                                                    final String benfMobNumber = jsonObject1.getString("benfMobNumber");
                                                    String transactionResponse = jsonObject1.getString("responseMessage");
                                                    final String availableBln;
                                                    if (txnStatus.equalsIgnoreCase("success")) {
                                                        // The inner JSON's amount is not read here. Only
                                                        // balanceAmount is forwarded, as balance.
                                                        BalanceEnquiryConfirmation balanceEnquiryConfirmation = new BalanceEnquiryConfirmation();
                                                        JSONObject jsonObject2 = new JSONObject(transactionResponse);
                                                        final String txnResponseMessage = jsonObject2.getString("responseMessage");
                                                        final String bankNameResponse = jsonObject2.getString("bankName");
                                                        final String utr = jsonObject2.getString("rrn");
                                                        availableBln =jsonObject2.getString("balanceAmount");

                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("orderId", orderId);
                                                        bundle.putString("terminalCode", terminalCode);
                                                        bundle.putString("beneficiaryName", beneficiaryName);
                                                        bundle.putString("benfMobNumber", benfMobNumber);
                                                        bundle.putString("bankNameResponse", bankNameResponse);
                                                        bundle.putString("txnResponseMessage", txnResponseMessage);
                                                        bundle.putString("imwtid", imwid);
                                                        bundle.putString("utr", utr);
                                                        bundle.putString("txnStatus", txnStatus);
                                                        bundle.putString("balance", availableBln);
                                                        bundle.putString("status_check", "0");
                                                        balanceEnquiryConfirmation.setArguments(bundle);
                                                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                        fragmentTransaction.replace(R.id.fragment_layout, balanceEnquiryConfirmation);
                                                        fragmentTransaction.addToBackStack(null);
                                                        fragmentTransaction.commit();
                                                        progressdialog.dismiss();

                                                    } else if (txnStatus.equalsIgnoreCase("failure") || txnStatus.equalsIgnoreCase("failed")) {

                                                        // As with withdrawal, the failure branch takes only
                                                        // the inner message and marks bank and utr as NA.
                                                        BalanceEnquiryConfirmation balanceEnquiryConfirmation = new BalanceEnquiryConfirmation();
                                                        JSONObject transactionResponseS = new JSONObject(transactionResponse);
                                                        String txnResponseMessage = transactionResponseS.getString("responseMessage");
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("orderId", orderId);
                                                        bundle.putString("terminalCode", terminalCode);
                                                        bundle.putString("beneficiaryName", beneficiaryName);
                                                        bundle.putString("benfMobNumber", benfMobNumber);
                                                        bundle.putString("bankNameResponse", "NA");
                                                        bundle.putString("txnResponseMessage", txnResponseMessage);
                                                        bundle.putString("imwtid", imwid);
                                                        bundle.putString("utr", "NA");
                                                        bundle.putString("txnStatus", txnStatus);
                                                        bundle.putString("status_check", "0");
                                                        balanceEnquiryConfirmation.setArguments(bundle);
                                                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                        fragmentTransaction.replace(R.id.fragment_layout, balanceEnquiryConfirmation);
                                                        fragmentTransaction.addToBackStack(null);
                                                        fragmentTransaction.commit();
                                                        progressdialog.dismiss();

                                                    } else {

                                                        BalanceEnquiryConfirmation balanceEnquiryConfirmation = new BalanceEnquiryConfirmation();
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("orderId", orderId);
                                                        bundle.putString("terminalCode", terminalCode);
                                                        bundle.putString("beneficiaryName", beneficiaryName);
                                                        bundle.putString("benfMobNumber", benfMobNumber);
                                                        bundle.putString("bankNameResponse", "NA");
                                                        bundle.putString("txnResponseMessage", "NA");
                                                        bundle.putString("imwtid", imwid);
                                                        bundle.putString("utr", "NA");
                                                        bundle.putString("txnStatus", txnStatus);
                                                        bundle.putString("status_check", "0");
                                                        balanceEnquiryConfirmation.setArguments(bundle);
                                                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                                        fragmentTransaction.replace(R.id.fragment_layout, balanceEnquiryConfirmation);
                                                        fragmentTransaction.addToBackStack(null);
                                                        fragmentTransaction.commit();

                                                        progressdialog.dismiss();


                                                    }

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }, new com.android.volley.Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        error.printStackTrace();

                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        Map<String, String> data = new HashMap<String, String>();
                                        try {
                                            data.put("tid", obj.getString("tid"));
                                            data.put("userid", userid);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return data;
                                    }

                                };
                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
                                requestQueue.add(stringRequest);
                            }
                        }, 7000);
                    } else {

                        // Dismisses the dialog before showing the server's status and remark.
                        progressdialog.dismiss();
                        showMessageDialogue("Status :  " + obj.getString("status"), "Remark : " + obj.getString("msg"));
                    }
                }else  if (caseAre.equalsIgnoreCase("MiniStatement")) {
                    // Mini statement makes no status-check request. After the same 7000 ms wait it
                    // opens MiniStatementConfirmation with only the tid and status_check in its
                    // arguments.
                    if (obj.getString("status").equalsIgnoreCase("success")) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment's arguments hold only imwtid and status_check "0".
                                // The progress dialog is closed after the commit is queued.
                                MiniStatementConfirmation miniStatementConfirmation = new MiniStatementConfirmation();
                                Bundle bundle = new Bundle();
                                bundle.putString("imwtid", imwid);
                                bundle.putString("status_check", "0");
                                miniStatementConfirmation.setArguments(bundle);
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_layout, miniStatementConfirmation);
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                                progressdialog.dismiss();

                            }
                        }, 7000);
                    } else {
                        // As in the other services, a non-success status shows the server's status
                        // and msg after closing the dialog.
                        progressdialog.dismiss();
                        showMessageDialogue("Status :  " + obj.getString("status"), "Remark : " + obj.getString("msg"));
                    }
                }
            } catch (JSONException e) {
                // This catches an unparseable reply, including the empty string from a failed
                // post, and a top-level reply missing status or msg.
                e.printStackTrace();
                progressdialog.dismiss();
                showMessageDialogue("Transaction Status Unknown", "Please check the report for the final status.");
            }

        }
    }



    // ============ Validation Check===============
    private void clearValue() {
        // Clears only the four text inputs. The tab, checkbox, bankid and captured PID fields keep
        // their values.
        aadhar_number.getText().clear();
        mobile_number.getText().clear();
        bank_name.getText().clear();
        amount.getText().clear();
    }

    /**
     * Checks the whole mobile field against the pattern below. It sets an error on the field and
     * returns false on mismatch, and returns true otherwise; the Capture handler calls it for
     * every service.
     */
    public boolean checkForMobile() {

        // The pattern allows an optional prefix, then a first digit from 6 to 9 and nine more
        // digits. The prefix is either an optional plus sign or up to two zeros followed by 91 and
        // an optional hyphen with surrounding spaces, or a single 0. For example, 9876543210,
        // +919876543210 and 091-9876543210 pass. 5876543210 fails on the first digit, and +91
        // 9876543210 fails because a space after 91 is only allowed next to a hyphen.
        String ePattern = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";
        String mobNumber = mobile_number.getText().toString();

        // matches requires the entire string to fit the pattern, so leading or trailing spaces
        // make it fail.
        if (!mobNumber.matches(ePattern)) {
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        } else
            return true;
    }


}
