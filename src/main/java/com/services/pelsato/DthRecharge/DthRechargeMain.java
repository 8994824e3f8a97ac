/*
 * Runs a DTH recharge screen: the user picks an operator through SelectOperator, types a customer
 * number and an amount, and may look up the subscriber or pick a plan amount before paying. The
 * operator picker's result (request 1) sets spkey and the derived operatorcode, which the logo,
 * the customer lookup, the plan screen and the recharge URL all read later; the plan screen's
 * result (request 5) fills the amount. Paying first POSTs the user ID to a service-check endpoint,
 * and only an assigned, active package opens a confirmation sheet whose button builds a
 * query-string URL and runs the DthRecharge task. That task fetches the reply off the main thread,
 * hands status and message to FinishRecharge and closes this screen. Base URLs, session IDs and
 * location are read once in onCreate, and a lazily created Volley queue and one progress dialog
 * are shared by the requests.
 */
package com.services.pelsato.DthRecharge;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.AllServices;
import com.services.pelsato.BBPSCommercial;
import com.services.pelsato.CommercialActivity;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.FinishRecharge;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.MainActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;
import com.services.pelsato.SelectOperator;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.ViewPlan;
import com.services.pelsato.dmtFino.CommercialFino;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the listeners, the Volley callbacks and the inner task;
 * spkey and operatorcode stay null until the operator picker first returns RESULT_OK.
 */
public class DthRechargeMain extends AppCompatActivity {
    Button DTHRechargeButton;
    /**
     * Filled by sessionData from the "user_details" preferences, defaulting to empty strings;
     * sessionUserId is the body of the service check, and both IDs go into the recharge URL.
     */
    String sessionUserId, registrationId;
    EditText dthCustomerNo, dthRechargeAmount;
    EditText operator;
    MaterialTextView customerInfo, dth_view_plan;
    String operator_name;

    /**
     * circlePre stays "NA" and is sent three times in the recharge URL, as circlePre,
     * circleCodePre and operatorCodePre; operation is fixed to "DTH". spkey is the operator key
     * returned by the picker.
     */
    String circlePre = "NA", operation = "DTH", spkey, selection,
            android_id, model, phpString, jspString;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    CardView back_arrow;
    TextInputLayout dthNoLayout;
    int PERMISSION_ID = 44;
    /**
     * Derived from spkey in onActivityResult and passed to ViewPlan; it differs from spkey for
     * four of the five keys, for example "AD" becomes "AT" while "DT" stays "DT".
     */
    String operatorcode;
    /**
     * Loaded by LocationData from the "Location_Info" preferences and empty when never saved;
     * state and city are URL-encoded into the recharge request, postalCode is appended as it is.
     */
    String city, postalCode, state;
    /**
     * Created on first use by either the service check or the customer lookup and then reused, so
     * both kinds of request share a single queue.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth_recharge_main);
        // Base URL for the PHP endpoints; customerInfo1 appends "getDTHCustInfo.php" to it.
        PhpValue value = new PhpValue();
        phpString = value.stringFromPhp();
        // Base URL for the JSP endpoints; the service check and the recharge task both build their
        // URLs by appending a path to jspString.
        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();

        /* back arrow */
        toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the support action bar is what lets the two up-navigation
        // settings below apply to it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation icon simply finishes this activity, returning to whichever screen started
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens AllServices on top of this screen without finishing it, so back returns here with
        // the form as it was.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DthRechargeMain.this, AllServices.class);
                startActivity(intent);
            }
        });
        // Session and location values are read once at creation; preference changes made later are
        // not seen until the activity is created again.
        sessionData();
        dthNoLayout = findViewById(R.id.dth_no_layout);

        LocationData();
        // ANDROID_ID is sent as the systemIP parameter of the recharge URL, and Build.MODEL below
        // as deviceInfo.
        android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        model = Build.MODEL;

        // One non-cancelable dialog is shared by the service check, the customer lookup and the
        // recharge task; each path dismisses it on its success and failure branches.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);

        dthCustomerNo = findViewById(R.id.dth_customer_no);
        dthRechargeAmount = findViewById(R.id.dth_recharge_amount);
        customerInfo = findViewById(R.id.customer_info);
        operator = findViewById(R.id.select_operator_dth);
        dth_view_plan = findViewById(R.id.dth_view_plan);

        dthRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After each edit, a non-empty amount that fails minusDisable loses the character
                // just before the cursor, which is the one just typed. Example: "12a" with the
                // cursor at 3 gives delete(2, 3), leaving "12" with the cursor at 2; setText fires
                // this watcher again, but "12" matches the pattern so the recursion stops.
                if (!editable.toString().isEmpty()) {
                    if (!minusDisable()) {
                        int index = dthRechargeAmount.getSelectionStart();

                        // With the cursor at position 0 there is nothing before it to delete, so
                        // the invalid text stays and only the error set by minusDisable is shown.
                        if (index > 0) {
                            dthRechargeAmount.setText(dthRechargeAmount.getText().delete(index - 1, index));
                            dthRechargeAmount.setSelection(index - 1);
                        }
                    }
                }
            }
        });

        // Request code 1 ties the picker to onActivityResult, which sets spkey, operatorcode and
        // this field's text from the picker's extras.
        operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DthRechargeMain.this, SelectOperator.class);
                intent.putExtra("op", "DTH");
                startActivityForResult(intent, 1);
            }
        });

        operator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The plan link is hidden before every change to the operator text and shown again
                // below only when the text is non-empty afterwards.
                dth_view_plan.setVisibility(View.GONE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    dth_view_plan.setVisibility(View.VISIBLE);
                }
                if (s.toString().equals("Airtel Digital TV")) {

                } else if (s.toString().equals("Dish TV")) {

                } else if (s.toString().equals("Sun Direct")) {

                } else if (s.toString().equals("Tata Sky")) {

                } else if (s.toString().equals("Videocon D2H")) {

                }
            }
        });

        dthCustomerNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The customer-info link is hidden on every edit of the customer number and shown
                // again only when both the number and the operator text are non-empty.
                customerInfo.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && operator.getText().length() > 0) {
                    customerInfo.setVisibility(View.VISIBLE);
                }
            }
        });


        customerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the link queries the subscriber details for the current spkey and
                // customer number.
                customerInfo1();
            }
        });

        dth_view_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DthRechargeMain.this, ViewPlan.class);
                // ViewPlan receives operatorcode rather than spkey, plus "2" under mobileDth;
                // request code 5 makes onActivityResult copy the chosen amount into the amount
                // field.
                intent.putExtra("operatorCode", operatorcode);
                intent.putExtra("mobileDth", "2");
                startActivityForResult(intent, 5);

            }
        });

        DTHRechargeButton = findViewById(R.id.dth_recharge_button);
        DTHRechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three fields must be non-empty to proceed; otherwise the else-if chain flags
                // only the first empty one, checked in the order operator, customer number,
                // amount, which differs from the order of this condition.
                if (!dthCustomerNo.getText().toString().equals("") && !dthRechargeAmount.getText().toString().equals("") && !operator.getText().toString().equals("")) {
                    progressDialog.show();
                    // Before any recharge the server is asked whether this user may use the
                    // service: a form POST of userid to checkService.jsp, answered with a
                    // "utility" object.
                    String url = jspString+"product/checkService.jsp";
                    if (requestQueue == null) requestQueue = Volley.newRequestQueue(DthRechargeMain.this);
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject1 = jsonObject.getJSONObject("utility");
                                // Proceeds only when utility.package is not "Default" and
                                // utility.service is not "Inactive", both compared
                                // case-insensitively. Example: package "Gold" with service
                                // "Active" opens the sheet, while package "default" or service
                                // "INACTIVE" shows the package-assignment alert instead.
                                if ((!jsonObject1.getString("package").equalsIgnoreCase("Default")) && (!jsonObject1.getString("service").equalsIgnoreCase("Inactive"))){
                                    progressDialog.dismiss();
                                    // The sheet layout is inflated without a parent because the
                                    // BottomSheetDialog supplies its own container through
                                    // setContentView.
                                    View view1 = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DthRechargeMain.this, R.style.BottomSheetDialogTheme);
                                    bottomSheetDialog.setContentView(view1);
                                    MaterialTextView amount = bottomSheetDialog.findViewById(R.id.amount11);
                                    MaterialTextView mobile = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                                    MaterialTextView operator_n = bottomSheetDialog.findViewById(R.id.operator_name1);
                                    CircleImageView circleImageView = bottomSheetDialog.findViewById(R.id.operator_image123);


                                    // The operator logo is chosen by spkey; a key outside these
                                    // five leaves the layout's own image.
                                    if (spkey.equals("AD")){
                                        circleImageView.setImageResource(R.drawable.airtel_tv);
                                    }
                                    if (spkey.equals("DT")){
                                        circleImageView.setImageResource(R.drawable.dish_tv);
                                    }
                                    if (spkey.equals("SD")){
                                        circleImageView.setImageResource(R.drawable.sundirect1);
                                    }
                                    if (spkey.equals("TS")){
                                        circleImageView.setImageResource(R.drawable.tataplay);
                                    }
                                    if (spkey.equals("VD")){
                                        circleImageView.setImageResource(R.drawable.dth2);
                                    }
                                    // These texts show the field values at the moment the sheet
                                    // opens; the confirm handler reads the fields again when it
                                    // builds the URL.
                                    operator_n.setText("Paying  " +operator.getText().toString());
                                    amount.setText("₹ " + dthRechargeAmount.getText().toString());
                                    mobile.setText(dthCustomerNo.getText().toString());
                                    Button imageView = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Disabling the button before dismissing keeps a
                                            // second tap on this sheet from starting another
                                            // recharge.
                                            imageView.setEnabled(false);
                                            bottomSheetDialog.dismiss();
                                            String operator_name1="";
                                            String transferstate="";
                                            String transcity="";
                                            String rechargeAccount="";
                                            String rechargeAmount="";
                                           // Each value is URL-encoded as UTF-8 so spaces and
                                           // symbols in the operator name, state, city, account
                                           // and amount survive inside the query string. Every
                                           // Java platform must support UTF-8, so the catch is not
                                           // expected to run; if it did, the remaining values
                                           // would stay as empty strings.
                                           try {
                                               operator_name1= URLEncoder.encode(operator.getText().toString(),"UTF-8");
                                               transferstate=URLEncoder.encode(state,"UTF-8");
                                               transcity=URLEncoder.encode(city,"UTF-8");
                                               rechargeAccount=URLEncoder.encode(dthCustomerNo.getText().toString(),"UTF-8");
                                               rechargeAmount=URLEncoder.encode(dthRechargeAmount.getText().toString(),"UTF-8");
                                           }catch (UnsupportedEncodingException un){

                                           }


                                            DthRecharge dthRecharge = new DthRecharge();
                                            // All parameters travel in the query string;
                                            // DthRecharge then POSTs to this URL with an empty
                                            // body. spkey, model, postalCode, android_id and the
                                            // session IDs are appended as they are.
                                            dthRecharge.execute(jspString+"mobileRecharge.jsp?userID=" + sessionUserId + "&regID=" + registrationId + "&operation=" + operation + "&spkey=" + spkey + "&amount=" + rechargeAmount + "&account=" + rechargeAccount + "&circlePre=" + circlePre + "&circleCodePre=" + circlePre + "&operatorCodePre=" + circlePre + "&deviceInfo=" + model + "&Transstate=" + transferstate + "&transZip=" + postalCode + "&transcity=" + transcity + "&systemIP=" + android_id +"");

                                        }
                                    });
                                    ImageView imageViewwallet = bottomSheetDialog.findViewById(R.id.wallet_image);
                                    // Outside touches do not close the sheet; only the wallet
                                    // image below or the confirm button dismisses it.
                                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                                    imageViewwallet.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            bottomSheetDialog.dismiss();
                                        }
                                    });
                                    bottomSheetDialog.show();
                                }else {
                                    progressDialog.dismiss();
                                    // view here is the tapped recharge button, so its context is
                                    // this activity and the alert is shown over it.
                                    new AlertDialog.Builder(view.getContext())
                                            .setTitle("DTH Recharge")
                                            .setMessage("Ask your Provider to Assign Package to Start Bussiness.")
                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).setCancelable(false)
                                            .show();
                                }
                            } catch (JSONException e) {
                                // A reply that is not JSON, or that lacks the utility object or
                                // one of its keys, ends here: the progress dialog is dismissed and
                                // no message is shown.
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network errors and timeouts only dismiss the progress dialog; the
                            // form stays filled so the user can tap again.
                            progressDialog.dismiss();
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> params = new HashMap<>();
                            params.put("userid", sessionUserId);
                            return params;
                        }
                    };
                    // Initial timeout is 5 * 60000 = 300000 ms with one retry; Volley grows the
                    // timeout by timeout * multiplier, so the retry waits 600000 ms and a silent
                    // server holds the dialog open for up to about 15 minutes before the error
                    // listener runs.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60000,
                            1, 1f));
                    requestQueue.add(stringRequest);
                } else if (operator.getText().toString().equals("")) {
                    operator.setError("Please Select Operator");
                } else if (dthCustomerNo.getText().toString().equals("")) {
                    dthCustomerNo.setError("Please enter customer Id.");
                } else if (dthRechargeAmount.getText().toString().equals("")) {
                    dthRechargeAmount.setError("Please enter amount");
                }
            }
        });

        BottomNavigationView navigationView = findViewById(R.id.bottomNavigationView);
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Marking the item checked and returning true below makes the bottom bar show the
                // tapped item as selected.
                item.setChecked(true);

                switch (item.getItemId()){
                    case R.id.home:
                        Intent intent = new Intent(DthRechargeMain.this, MainActivity.class);
                        startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity, so back from the home screen does not return here.
                        finishAffinity();
                        break;

                    case R.id.dashboard:
                        Intent intent1 = new Intent(DthRechargeMain.this, PacakgeActivity.class);
                        startActivity(intent1);
                        break;

                    case R.id.commercial:

                        View view1 = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DthRechargeMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view1);
                        // Each card in the commercial sheet dismisses the sheet first and then
                        // opens its screen on top of this one; the wallet image only closes the
                        // sheet.
                        CardView card1 = bottomSheetDialog.findViewById(R.id.card);
                        CardView card_generate = bottomSheetDialog.findViewById(R.id.card1);
                        CardView card_register = bottomSheetDialog.findViewById(R.id.card2);
                        CardView card3 = bottomSheetDialog.findViewById(R.id.card3);
                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent1 = new Intent(DthRechargeMain.this, DmtCommercialActivity.class);
                                startActivity(intent1);
                            }
                        });
                        card_generate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent1 = new Intent(DthRechargeMain.this, CommercialActivity.class);
                                startActivity(intent1);
                            }
                        });

                        CardView card_upi = bottomSheetDialog.findViewById(R.id.card_upi);
                        card_upi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent1 = new Intent(DthRechargeMain.this, UpiCommercial.class);
                                startActivity(intent1);
                            }
                        });

                        card_register.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent1 = new Intent(DthRechargeMain.this, AepsCommercial.class);
                                startActivity(intent1);
                            }
                        });
                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent1 = new Intent(DthRechargeMain.this, InstantCommerciall.class);
                                startActivity(intent1);
                            }
                        });

                        CardView card4 = bottomSheetDialog.findViewById(R.id.card4);
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent1 = new Intent(DthRechargeMain.this, AepsSettlementCommercial.class);
                                startActivity(intent1);
                            }
                        });

                        CardView card5 = bottomSheetDialog.findViewById(R.id.card5);
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent1 = new Intent(DthRechargeMain.this, BBPSCommercial.class);
                                startActivity(intent1);
                            }
                        });

                        CardView card6 = bottomSheetDialog.findViewById(R.id.card6);
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent1 = new Intent(DthRechargeMain.this, LicCommercial.class);
                                startActivity(intent1);
                            }
                        });

                        CardView cardView = bottomSheetDialog.findViewById(R.id.fino_commercial);
                        cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent1 = new Intent(DthRechargeMain.this, CommercialFino.class);
                                startActivity(intent1);
                            }
                        });

                        ImageView wallet = bottomSheetDialog.findViewById(R.id.wallet_image);
                        wallet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                        break;
                    case R.id.help:
                        // Help hands the chat link to whichever app handles ACTION_VIEW for it,
                        // rather than showing it inside this app.
                        Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent3);
                        break;
                    default:
                        break;
                }
                return true;            }
        });
    }


    /**
     * Posts a JSON body of opr (spkey) and account (the typed customer number) to
     * getDTHCustInfo.php; an "error" of "0" fills a details dialog from the DATA object, any other
     * value shows the server's Message in an alert.
     */
    private void customerInfo1() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("opr", spkey);
            object.put("account", dthCustomerNo.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shares the lazily created queue with the service check, whichever of the two runs first
        // creates it.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        String url = phpString+"getDTHCustInfo.php";
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String status = response.getString("error");
                    // getString turns a numeric 0 into "0" as well, so success is recognised
                    // whether the server sends the code as a number or a string.
                    if (status.equals("0")) {
                        progressDialog.dismiss();
                        AlertDialog.Builder alert = new AlertDialog.Builder(DthRechargeMain.this);
                        View view = getLayoutInflater().inflate(R.layout.dth_customer_info_layout, null);
                        alert.setView(view);
                        AlertDialog alertDialog = alert.create();
                        TextView operator_info = view.findViewById(R.id.operator_info);
                        // Every DATA field is read with getString, so one missing key, for example
                        // "Next Recharge Date", throws and lands in the catch below, which only
                        // dismisses the progress dialog and shows no details.
                        JSONObject jsonObject = response.getJSONObject("DATA");
                        operator_info.setText(operator.getText().toString());
                        TextView customer_id = view.findViewById(R.id.customer_id);
                        customer_id.setText(jsonObject.getString("VC"));
                        TextView name = view.findViewById(R.id.name);
                        name.setText(jsonObject.getString("Name"));
                        TextView balance = view.findViewById(R.id.balance);
                        balance.setText(jsonObject.getString("Balance"));
                        TextView monthly = view.findViewById(R.id.monthly);
                        monthly.setText(jsonObject.getString("Monthly"));
                        TextView monthly1 = view.findViewById(R.id.next_recharge_date);
                        monthly1.setText(jsonObject.getString("Next Recharge Date"));
                        TextView monthly2 = view.findViewById(R.id.plan);
                        // The Plan value is parsed as HTML so its markup renders as formatted text
                        // instead of raw tags.
                        monthly2.setText(Html.fromHtml(jsonObject.getString("Plan")));


                        Button btn_close = view.findViewById(R.id.btn_close);
                        btn_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    } else {
                        new AlertDialog.Builder(DthRechargeMain.this)
                                .setTitle("DTH Customer Info")
                                .setMessage(response.getString("Message"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog.dismiss();
            }
        });
        // Same retry policy as the service check: 300000 ms, then one retry at 600000 ms.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60000,
                1, 1f));
        requestQueue.add(objectRequest);
    }
    /**
     * Reads the logged-in user's IDs from the "user_details" preferences; missing keys give empty
     * strings, which are still sent as they are.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the operator picker; a cancelled picker leaves the earlier operator, spkey
        // and operatorcode untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            operator_name = data.getStringExtra("operator");
            spkey = data.getStringExtra("spkey");

            // Maps the picker's key to the code that ViewPlan expects, comparing
            // case-insensitively, for example "TS" becomes "TT" and "SD" becomes "ST"; a key
            // outside these five keeps whatever operatorcode was set before.
            if (spkey.equalsIgnoreCase("AD")) {
                operatorcode = "AT";
            } else if (spkey.equalsIgnoreCase("VD")) {
                operatorcode = "VT";
            } else if (spkey.equalsIgnoreCase("DT")) {
                operatorcode = "DT";
            } else if (spkey.equalsIgnoreCase("TS")) {
                operatorcode = "TT";
            } else if (spkey.equalsIgnoreCase("SD")) {
                operatorcode = "ST";
            }
            // Setting the text fires the operator watcher, which makes the plan link visible.
            operator.setText(operator_name);
        }

        // Request 5 is ViewPlan; the returned amount is set through setText, so it passes through
        // the amount watcher like typed input.
        if(requestCode == 5 && resultCode == RESULT_OK){
            String amount=data.getStringExtra("amount");
            dthRechargeAmount.setText(amount);
        }
    }

    /**
     * Reads the location saved in the "Location_Info" preferences; each missing key becomes an
     * empty string, which is encoded or appended to the recharge URL unchanged.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        state = sharedPreferences.getString("state", "");

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch on the screen hides the soft keyboard whenever a view holds focus, and the
        // event is still passed on so taps reach their views.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean minusDisable() {
        // Accepts an optional leading minus, at least one digit and an optional fraction of "."
        // followed by digits. Example: "150" and "99.50" match, while "1a" and "-" do not, so they
        // get the error and a false result.
        if (!dthRechargeAmount.getText().toString().matches("^-?[0-9]\\d*(\\.\\d+)?$")) {
            dthRechargeAmount.setError("Please enter only  Number Don't any special char.");
            return false;
        }
        return true;
    }

    /**
     * Sends the recharge on a background thread: POSTs to the full URL it is given, reads the
     * reply as text and on the main thread routes the parsed status to FinishRecharge.
     */
    public class DthRecharge extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread; the confirmation sheet appears only after the service check
            // has dismissed the dialog, so it is shown again here for the recharge itself.
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Only the first argument is used; execute is called with the single complete URL.
            String urlString = strings[0];
            String resultToDisplay = "";

            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(urlString);
                httpURLConnection = (HttpURLConnection) url.openConnection();

                httpURLConnection.setRequestMethod("POST");
                // setDoOutput makes the request carry a body; the stream is flushed and closed
                // empty right away, so every parameter reaches the server through the query string
                // only.
                httpURLConnection.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
                wr.flush();
                wr.close();

                // HttpURLConnection throws from getInputStream for error statuses such as 404 or
                // 500, so those replies go to the catch and the result stays empty.
                InputStream in = httpURLConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(in);

                // Reads one char at a time with the platform's default charset and appends each to
                // the string until read returns -1 at end of stream.
                int inputStreamData = inputStreamReader.read();
                while (inputStreamData != -1) {
                    char current = (char) inputStreamData;
                    inputStreamData = inputStreamReader.read();
                    resultToDisplay += current;
                }

            } catch (Exception e) {
                // Any failure, whether a bad URL, an I/O error or an HTTP error status, is only
                // printed; the empty or partial text is returned, and onPostExecute then fails to
                // parse it and shows the status alert.
                e.printStackTrace();
            } finally {
                if (httpURLConnection != null) {
                    // Disconnecting in finally releases the connection whether reading succeeded
                    // or threw.
                    httpURLConnection.disconnect();
                }
            }

            return resultToDisplay;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject object = new JSONObject(result);
                // Every parsed status ends on FinishRecharge; only "success" also passes oprID,
                // while "failed", "failure" and any other status pass status and msg alone. A
                // missing status, msg or oprID throws and falls to the alert below.
                if (object.getString("status").equalsIgnoreCase("success")) {
                    try {
                        // An IllegalArgumentException from dismiss, which Android raises when the
                        // dialog's window is no longer attached, is swallowed so the result screen
                        // still opens.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (final IllegalArgumentException e) {
                    } finally {
                        // The field is cleared once dismissed; the catch block below checks for
                        // null because a later msg or oprID lookup can still throw after this
                        // point.
                        progressDialog = null;
                    }
                    Intent intent = new Intent(DthRechargeMain.this, FinishRecharge.class);
                    intent.putExtra("mobile", dthCustomerNo.getText().toString());
                    intent.putExtra("amount", dthRechargeAmount.getText().toString());
                    intent.putExtra("operator", operator.getText().toString());
                    intent.putExtra("status", ""+object.getString("status"));
                    intent.putExtra("message", ""+object.getString("msg"));
                    intent.putExtra("operatorId",""+object.getString("oprID"));
                    startActivity(intent);
                    // Finishing here means back from the result screen does not return to the
                    // filled form.
                    finish();

                } else if (object.getString("status").equalsIgnoreCase("failed") || object.getString("status").equalsIgnoreCase("failure")) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (final IllegalArgumentException e) {
                    } finally {
                        progressDialog = null;
                    }

                    Intent intent = new Intent(DthRechargeMain.this, FinishRecharge.class);
                    intent.putExtra("mobile", dthCustomerNo.getText().toString());
                    intent.putExtra("amount", dthRechargeAmount.getText().toString());
                    intent.putExtra("operator", operator.getText().toString());
                    intent.putExtra("status", ""+object.getString("status"));
                    intent.putExtra("message", ""+object.getString("msg"));
                    startActivity(intent);
                    finish();


                } else {
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (final IllegalArgumentException e) {
                    } finally {
                        progressDialog = null;
                    }

                    Intent intent = new Intent(DthRechargeMain.this, FinishRecharge.class);
                    intent.putExtra("mobile", dthCustomerNo.getText().toString());
                    intent.putExtra("amount", dthRechargeAmount.getText().toString());
                    intent.putExtra("operator", operator.getText().toString());
                    intent.putExtra("status", ""+object.getString("status"));
                    intent.putExtra("message", ""+object.getString("msg"));
                    startActivity(intent);
                    finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // When the reply cannot be parsed the form stays open with its values, and the
                // alert asks the user to check the transaction report rather than pay again
                // blindly.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                new AlertDialog.Builder(DthRechargeMain.this)
                        .setTitle("DTH Recharge")
                        .setMessage("Unable to read the recharge status. Please check your transaction report before trying again.")
                        .setPositiveButton("OK", null)
                        .show();
            }
        }
    }
}
