/*
 * Runs a mobile recharge screen. The user enters a ten-digit number, the operator and circle are
 * looked up from the server or picked on another screen, and then either a prepaid amount is paid
 * directly or a postpaid bill is fetched first and then paid. Server base URLs come from PhpValue
 * and JspValue, and user and location values come from shared preferences; onCreate loads all of
 * them before any request can fire. The fields op, spkey, opr and circleCode are shared state: the
 * radio group, the operator lookup and onActivityResult write them, and the recharge, view-plan
 * and bill paths read them. Each payment passes a service check or a bill fetch, then a
 * confirmation sheet, then MobileRechargeAb, which hands the outcome to FinishRecharge.
 */
package com.services.pelsato.MobileRecharge;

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
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
import com.services.pelsato.JsonPost;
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
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileRechargeMain extends AppCompatActivity {

    /**
     * Read from the user_details preferences by sessionData, with empty strings when nothing is
     * stored. They are sent with the service check, the bill fetch and the recharge URL.
     */
    String sessionUserId, registrationId;
    Toolbar toolbar;
    Button rechargeBtn;
    /**
     * progressDialog belongs to MobileRechargeAb and is created again for each recharge.
     * progressDialog1 is created once in onCreate and shared by the service check and the bill
     * fetch.
     */
    ProgressDialog progressDialog,progressDialog1;
    EditText mobileNumber, rechargeAmount, selectOperator , customer_Name , dueDate;
    MaterialTextView mobile_view_plan;
    TextInputLayout mobileNumberLayout, operator , customer_Name_layout , dueDate_layout;
    RadioGroup radioGroup;
    RadioButton prepaid, postpaid, radioButton;
    /**
     * spkey is the operator key sent to the server and matched against the logo codes. opr is the
     * separate code the plan screen expects (see planOperator). spkey stays null until a lookup or
     * the picker sets it, and the recharge button refuses to go on while it is null.
     */
    String operator_name, spkey, circleCode, opr;
    /**
     * Current mode, either "prepaid" or "postpaid", set by the radio group. It decides which
     * picker request code is used, how the lookup reply is mapped and which path the recharge
     * button takes.
     */
    String op = "prepaid";

    /**
     * Read from the Location_Info preferences and added to the recharge URL. State and city are
     * URL-encoded there; postalCode is inserted as it is.
     */
    String city, state, postalCode;
    /**
     * Base URLs to which every server path in this class is appended; the lookup uses phpString
     * and all other calls use jspString.
     */
    String phpString , jspString;
    /**
     * Device identifier and model name, sent as systemIP and deviceInfo.
     */
    String android_id, model;
    ImageView bbps_logo;

    /**
     * Sent as circlePre, circleCodePre and operatorCodePre in every recharge URL, and nothing in
     * this class reassigns it.
     */
    String circlePre = "NA";
    /**
     * The first recharge button listener, kept so that the bill-payment listener installed by
     * fetchBill can reinstall it and hand control back.
     */
    View.OnClickListener rechargeClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_recharge_main);

        // Loaded before any listener is attached, because the lookup, service check, bill fetch
        // and recharge all build their URLs from these two strings.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        toolbar = findViewById(R.id.toolbar);
        // One non-cancelable dialog reused by the service check and the bill fetch; each of their
        // response and error paths dismisses it.
        progressDialog1 = new ProgressDialog(this);
        progressDialog1.setMessage("processing...");
        progressDialog1.setCancelable(false);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once if the toolbar was not installed as the action bar, before
        // the up arrow is enabled on it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Location must be read before any recharge URL is built. With nothing stored, city, state
        // and postal code are empty strings.
        LocationData();


        //go to back actvity
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //go to main activity all services
        FloatingActionButton fb = findViewById(R.id.fab);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MobileRechargeMain.this, AllServices.class);
                startActivity(intent);
            }
        });


        // Loads the user and registration IDs that the service check, bill fetch and recharge URL
        // send.
        sessionData();//session

        // ANDROID_ID is sent as systemIP in the bill fetch and the recharge requests.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;


        rechargeBtn = findViewById(R.id.recharge_button);
        mobileNumber = findViewById(R.id.mobile_number);
        rechargeAmount = findViewById(R.id.recharge_amount);
        bbps_logo=findViewById(R.id.imageView3);
        dueDate_layout=findViewById(R.id.dueDate_layout);
        dueDate=findViewById(R.id.dueDate);
        customer_Name_layout=findViewById(R.id.customer_Name_layout);
        customer_Name=findViewById(R.id.customer_Name);



        // Keeps the amount numeric while typing: when the new text fails minusDisable, the
        // character just before the cursor is removed. For example, typing "5a" with the cursor at
        // 2 deletes index 1, leaving "5" with the cursor at 1. setText fires this watcher again,
        // the check then passes, and the correction stops after one step.
        rechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text is accepted, so the field can be cleared without an error.
                if (!editable.toString().isEmpty()) {
                    if (!minusDisable()) {
                        int cursorPosition = rechargeAmount.getSelectionStart();
                        // At cursor position 0 there is nothing before the cursor to delete, so
                        // the text stays and only the error set by minusDisable is shown.
                        if (cursorPosition > 0) {
                            rechargeAmount.setText(rechargeAmount.getText().delete(cursorPosition - 1,
                                    cursorPosition));
                            rechargeAmount.setSelection(cursorPosition - 1);
                        }
                    }
                }

            }
        });

        //radio button selection prepaid and postpaid

        radioGroup = findViewById(R.id.radio_group);
        prepaid = findViewById(R.id.prepaid);
        postpaid = findViewById(R.id.postpaid);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The choice is made from the label of the checked button, so the labels must read
                // exactly "Prepaid" and "Postpaid".
                radioButton = findViewById(checkedId);

                if (radioButton.getText().toString().equals("Prepaid")) {

                    // Switching to prepaid clears the operator text, so the user must look up or
                    // pick an operator again. The amount becomes typeable, and the logo and the
                    // bill-only name and due-date fields are hidden.
                    op = "prepaid";
                    selectOperator.getText().clear();
                    rechargeAmount.setEnabled(true);
                    bbps_logo.setVisibility(View.GONE);
                    rechargeBtn.setText("Recharge");
                    customer_Name_layout.setVisibility(View.GONE);
                    dueDate_layout.setVisibility(View.GONE);
                    selectOperator.setClickable(true);

                }

                if (radioButton.getText().toString().equals("Postpaid")) {

                    // Postpaid starts with the amount locked and the button relabelled to fetch a
                    // bill. A "JP" key or a successful fetchBill unlocks the amount later.
                    op = "postpaid";
                    selectOperator.getText().clear();
                    mobile_view_plan.setVisibility(View.GONE);
                    rechargeAmount.setEnabled(false);
                    bbps_logo.setVisibility(View.VISIBLE);
                    bbps_logo.setImageDrawable(getDrawable(R.drawable.bbps_logo));
                    rechargeBtn.setText("Fetch Bill");
                    selectOperator.setClickable(true);

                }


            }
        });


        //auto complete operator

        mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Before any edit lands, the number is marked as unverified and the earlier
                // operator text and plan link are dropped, so a lookup made for an older number
                // does not stay on screen.
                mobileNumber.setTextColor(getResources().getColor(R.color.error_color));
                mobileNumber.setTextSize(17f);
                selectOperator.getText().clear();
                mobile_view_plan.setVisibility(View.GONE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The lookup runs only when the text is exactly 10 characters. Prefixed forms such
                // as "+91" plus ten digits are 13 characters long; checkForMobile accepts them,
                // but they never reach this branch.
                int length = s.length();

                if (length == 10) {


                    // A ten-character value passes only if it is ten digits starting with 6, 7, 8
                    // or 9. A value starting with 5, for instance, gets the error instead of a
                    // lookup.
                    if (checkForMobile()) {

                        mobileNumber.requestFocus();
                        mobileNumber.setTextColor(getResources().getColor(R.color.black));
                        mobileNumber.setTextSize(20f);
                        //get operator name
                        automaticSelectOperator();


                    } else {

                        mobileNumber.setError("Please enter Valid Mobile Number");
                        mobileNumber.setTextColor(getResources().getColor(R.color.error_color));

                    }


                }

            }
        });


        //select operator

        selectOperator = findViewById(R.id.select_operator_mobile);
        operator = findViewById(R.id.operator);
        mobileNumberLayout = findViewById(R.id.mobile_number_layout);

        selectOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens only for a valid number. Request code 0 is used for prepaid and
                // 8 for postpaid, and onActivityResult tells the two results apart by these codes.
                if (checkForMobile()) {

                    if (op.equals("prepaid")) {
                        Intent intent = new Intent(MobileRechargeMain.this, SelectOperator.class);
                        intent.putExtra("op", "prepaid");
                        startActivityForResult(intent, 0);
                    }
                    if (op.equals("postpaid")) {
                        Intent intent = new Intent(MobileRechargeMain.this, SelectOperator.class);
                        intent.putExtra("op", "postpaid");
                        startActivityForResult(intent, 8);
                    }

                } else {
                    mobileNumber.setError("Please enter Valid Mobile Number");
                }

            }
        });


        // Assigned here, after the watchers above that use it; those callbacks fire on later
        // input, by which time this assignment has run.
        mobile_view_plan = findViewById(R.id.mobile_view_plan);
        mobile_view_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Plans need both an operator key and a circle. The plan screen receives opr, not
                // spkey, under the "spkey" extra, and returns the chosen amount under request code
                // 4.
                if (!spkey.equals("") && !circleCode.equals("")) {

                    Intent intent = new Intent(MobileRechargeMain.this, ViewPlan.class);
                    intent.putExtra("circle", circleCode);
                    intent.putExtra("spkey", opr);
                    intent.putExtra("mobileDth", "1");
                    startActivityForResult(intent, 4);

                } else {
                    new AlertDialog.Builder(MobileRechargeMain.this)
                            .setTitle("Mobile View Plan")
                            .setMessage("Please Select all Field Are Correctly.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                }

            }
        });


        // Stored in rechargeClick so that fetchBill's replacement listener can reinstall it and
        // run it again when the billed number or operator has changed. A null spkey means no
        // operator was ever looked up or picked, so only a toast is shown.
        rechargeBtn.setOnClickListener(rechargeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(spkey!=null) {

                    // Prepaid numbers and the "JP" postpaid key take the direct path: the user
                    // types the amount, and it is paid after a service check. Every other postpaid
                    // key must fetch a bill first.
                    if (op.equals("prepaid") || spkey.equalsIgnoreCase("JP")) {

                        // All three inputs must be filled and the number valid before any request
                        // is sent. Otherwise the else branch flags the first missing input.
                        if (!rechargeAmount.getText().toString().equals("") && checkForMobile() && !selectOperator.getText().toString().equals("")) {
                            // The service check posts only userid. It expects a JSON object
                            // holding a "utility" object with "package" and "service" strings.
                            String url = jspString + "product/checkService.jsp";
                            progressDialog1.show();
                            RequestQueue queue = JsonPost.screenQueue(MobileRechargeMain.this);
                            StringRequest request = new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        JSONObject utility = jsonObject.getJSONObject("utility");
                                        // A "Default" package or an "Inactive" service blocks the
                                        // recharge. The user sees only a dialog, and no
                                        // confirmation sheet is built.
                                        if (utility.getString("package").equalsIgnoreCase("Default") || utility.getString("service").equalsIgnoreCase("Inactive")) {
                                            progressDialog1.dismiss();
                                            new AlertDialog.Builder(v.getContext())
                                                    .setTitle("Mobile Recharge")
                                                    .setMessage("Ask your Provider to Assign Package to Start Bussiness.")
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            dialog.dismiss();
                                                        }
                                                    }).setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    dialog.dismiss();

                                                }
                                            }).setCancelable(false)
                                                    .show();
                                        } else {

                                            progressDialog1.dismiss();
                                            // Builds a confirmation sheet showing operator, amount
                                            // and number. Nothing is sent to the recharge service
                                            // until its button is pressed.
                                            View view = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                                            final BottomSheetDialog dialog = new BottomSheetDialog(MobileRechargeMain.this, R.style.BottomSheetDialogTheme);
                                            dialog.setContentView(view);
                                            final MaterialTextView amount, mobile_numbe, operator_name;
                                            final CircleImageView operator_image;

                                            amount = dialog.findViewById(R.id.amount11);
                                            mobile_numbe = dialog.findViewById(R.id.mobile_number_details11);

                                            operator_name = dialog.findViewById(R.id.operator_name1);
                                            operator_image = dialog.findViewById(R.id.operator_image123);
                                            // The logo is chosen by spkey. Keys not listed here
                                            // leave the image view untouched.
                                            if (spkey.equalsIgnoreCase("RJ")) {
                                                operator_image.setImageResource(R.drawable.jio);
                                            }
                                            if (spkey.equalsIgnoreCase("AT")) {
                                                operator_image.setImageResource(R.drawable.airtel_logo1);
                                            }
                                            if (spkey.equalsIgnoreCase("BT")) {
                                                operator_image.setImageResource(R.drawable.bsnl_logo1);
                                            }
                                            if (spkey.equalsIgnoreCase("BS")) {
                                                operator_image.setImageResource(R.drawable.bsnl_logo1);
                                            }
                                            if (spkey.equalsIgnoreCase("MTNL")) {
                                                operator_image.setImageResource(R.drawable.mtnl1_logo);
                                            }
                                            if (spkey.equalsIgnoreCase("VI")) {
                                                operator_image.setImageResource(R.drawable.vi_logo);
                                            }
                                            if (spkey.equalsIgnoreCase("JP")) {
                                                operator_image.setImageResource(R.drawable.jio);
                                            }
                                            if (spkey.equalsIgnoreCase("AP")) {
                                                operator_image.setImageResource(R.drawable.airtel_logo1);
                                            }
                                            if (spkey.equalsIgnoreCase("BP")) {
                                                operator_image.setImageResource(R.drawable.bsnl_logo1);
                                            }
                                            if (spkey.equalsIgnoreCase("VP")) {
                                                operator_image.setImageResource(R.drawable.vi_logo);
                                            }


                                            operator_name.setText("Paying  " + selectOperator.getText().toString() + " ");
                                            amount.setText("₹ " + rechargeAmount.getText().toString());

                                            mobile_numbe.setText(mobileNumber.getText().toString());

                                            Button mobile_recharge_button;
                                            mobile_recharge_button = dialog.findViewById(R.id.recharge_details_button);
                                            mobile_recharge_button.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // The sheet is closed and its button disabled before
                                                    // the recharge request starts.
                                                    dialog.dismiss();
                                                    mobile_recharge_button.setEnabled(false);

                                                    // State and city can contain spaces or other
                                                    // reserved characters, so they are URL-encoded. If
                                                    // encoding threw, the catch would leave them as
                                                    // empty strings.
                                                    String encodestate="", encodeCity="";

                                                    try {
                                                        encodestate=  URLEncoder.encode(state,"UTF-8");
                                                        encodeCity=  URLEncoder.encode(city,"UTF-8");
                                                    } catch (UnsupportedEncodingException e) {

                                                    }

                                                    // All recharge parameters travel in the query string
                                                    // of this URL, and MobileRechargeAb posts it with an
                                                    // empty body. For example, op "prepaid", spkey "AT"
                                                    // and amount "199" yield
                                                    // "...&operation=prepaid&spkey=AT&amount=199&account="
                                                    // followed by the typed number.
                                                    MobileRechargeAb recharge = new MobileRechargeAb();
                                                    recharge.execute(
                                                            jspString + "mobileRecharge.jsp?userID=" + sessionUserId + "&regID=" + registrationId +
                                                                    "&operation="+op+"&spkey="+spkey+"&amount="+rechargeAmount.getText().toString()+"&account="+mobileNumber.getText().toString()+
                                                                    "&circlePre="+circlePre+"&circleCodePre="+circlePre+"&operatorCodePre="+circlePre+""+
                                                                    "&deviceInfo="+model+"&Transstate="+encodestate+
                                                                    "&transZip="+postalCode+"&transcity="+encodeCity+"&systemIP="+android_id
                                                    );
                                                }
                                            });
                                            ImageView cancel;
                                            cancel = dialog.findViewById(R.id.wallet_image);

                                            // A touch outside does not close the sheet; the cancel
                                            // image below closes it.
                                            dialog.setCanceledOnTouchOutside(false);

                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });

                                            dialog.show();

                                        }
                                    } catch (JSONException e) {
                                        // A reply that is not the expected JSON, or lacks
                                        // "utility", "package" or "service", only closes the
                                        // progress dialog, and no message is shown.
                                        e.printStackTrace();
                                        progressDialog1.dismiss();
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Network errors and timeouts also just close the progress
                                    // dialog.
                                    progressDialog1.dismiss();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("userid", sessionUserId);
                                    return params;
                                }
                            };
                            // The 300000 ms timeout gives the server up to five minutes per
                            // attempt, with Volley's default retry count and backoff multiplier.
                            request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            queue.add(request);
                        } else {
                            // Checks run in the order number, operator, amount, so only the first
                            // problem gets an error. checkForMobile also sets the number error by
                            // itself.
                            if (!checkForMobile()) {
                                mobileNumber.setError("Please enter Valid Mobile Number");
                            } else if (selectOperator.getText().toString().equals("")) {
                                selectOperator.setError("Please select operator");
                            } else if (rechargeAmount.getText().toString().equals("")) {
                                rechargeAmount.setError("Please enter Amount");
                            }
                        }

                    } else if (op.equals("postpaid")) {
                        // Postpaid keys other than "JP" need only a valid number and an operator.
                        // The amount is not checked here because it comes from the fetched bill.
                        if (checkForMobile() && !selectOperator.getText().toString().equals("")) {
                            fetchBill();  // ger postpaid Bill

                        } else {
                            if (!checkForMobile()) {
                                mobileNumber.setError("Please enter Valid Mobile Number");
                            } else if (selectOperator.getText().toString().equals("")) {
                                selectOperator.setError("Please select operator");
                            }
                        }

                    }

                }
                else{
                    Toast.makeText(MobileRechargeMain.this, "Please Fill All Field", Toast.LENGTH_SHORT).show();
                }

            }
        });

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Returning true below keeps the tapped item shown as selected. Each item either
                // opens another screen or shows a sheet.
                item.setChecked(true);
                switch (item.getItemId()) {
                    case R.id.home:
                        // finishAffinity finishes this screen and the activities below it in the
                        // task that share its affinity, so home is not stacked on top of them.
                        Intent intent1 = new Intent(MobileRechargeMain.this , MainActivity.class);
                        startActivity(intent1);
                        finishAffinity();

                        break;

                    case R.id.dashboard:

                        Intent intent = new Intent(MobileRechargeMain.this , PacakgeActivity.class);
                        startActivity(intent);

                        break;

                    case R.id.commercial:

                        // A sheet of links to commission screens. Each card closes the sheet
                        // before starting its screen, so the sheet is not left open on return.
                        View comission_view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, findViewById(R.id.relative_bottom));
                        BottomSheetDialog dialog = new BottomSheetDialog(MobileRechargeMain.this, R.style.BottomSheetDialogTheme);
                        dialog.setContentView(comission_view);
                        CardView dmt_commercial, mobile_recharge, aeps_commercial, instant_commercial;
                        dmt_commercial = dialog.findViewById(R.id.card);
                        mobile_recharge = dialog.findViewById(R.id.card1);
                        aeps_commercial = dialog.findViewById(R.id.card2);
                        instant_commercial = dialog.findViewById(R.id.card3);

                        dmt_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent1 = new Intent(MobileRechargeMain.this, DmtCommercialActivity.class);
                                startActivity(intent1);
                            }
                        });

                        mobile_recharge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent1 = new Intent(MobileRechargeMain.this, CommercialActivity.class);
                                startActivity(intent1);
                            }
                        });

                        aeps_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent1 = new Intent(MobileRechargeMain.this, AepsCommercial.class);
                                startActivity(intent1);
                            }
                        });

                        instant_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent1 = new Intent(MobileRechargeMain.this, InstantCommerciall.class);
                                startActivity(intent1);
                            }
                        });


                        CardView aeps_settlement = dialog.findViewById(R.id.card4);
                        aeps_settlement.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent1 = new Intent(MobileRechargeMain.this, AepsSettlementCommercial.class);
                                startActivity(intent1);
                            }
                        });

                        CardView upi_commercial = dialog.findViewById(R.id.card_upi);
                        upi_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent1 = new Intent(MobileRechargeMain.this, UpiCommercial.class);
                                startActivity(intent1);
                            }
                        });


                        CardView bbps_commercial = dialog.findViewById(R.id.card5);
                        bbps_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent1 = new Intent(MobileRechargeMain.this, BBPSCommercial.class);
                                startActivity(intent1);
                            }
                        });

                        CardView lic_commercial = dialog.findViewById(R.id.card6);
                        lic_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent1 = new Intent(MobileRechargeMain.this, LicCommercial.class);
                                startActivity(intent1);
                            }
                        });

                        CardView fino_commercial = dialog.findViewById(R.id.fino_commercial);
                        fino_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent1 = new Intent(MobileRechargeMain.this, CommercialFino.class);
                                startActivity(intent1);
                            }
                        });

                        ImageView wallet_cancel = dialog.findViewById(R.id.wallet_image);
                        wallet_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                        break;

                    case R.id.help:
                        // Opens the help chat page in whatever app handles web links.
                        String url = "https://tawk.to/chat/PROPERTY_ID/WIDGET_ID";
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        break;
                }

                return true;
            }
        });

    }

    /**
     * Runs the recharge call off the main thread and turns the reply into the result screen. The
     * caller builds the full URL with every parameter. doInBackground returns the raw reply text,
     * or an empty string when the connection fails, and onPostExecute parses it on the main
     * thread.
     */
    private class MobileRechargeAb extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is created for each task, separate from progressDialog1, and stays up
            // until onPostExecute clears it.
            progressDialog = new ProgressDialog(MobileRechargeMain.this);
            progressDialog.setMessage("processing...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... urls) {
            String data = "";
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(urls[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                // The request is a POST with an empty body: the output stream is opened and closed
                // without writing, and all the data rides in the URL.
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());
                wr.flush();
                wr.close();
                // Reads the reply one character at a time in the default charset until read
                // returns -1 at the end of the stream.
                InputStream inputStream = httpURLConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                int inputStreamData = inputStreamReader.read();
                while (inputStreamData != -1) {
                    char current = (char) inputStreamData;
                    inputStreamData = inputStreamReader.read();
                    data += current;
                }
            } catch (Exception e) {
                // Any failure, including the IOException getInputStream throws for an HTTP error
                // status, is logged, and whatever was read so far is returned, often an empty
                // string.
                e.printStackTrace();
            } finally {
                // disconnect runs on both the success and failure paths, so the connection is
                // released either way.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {

                // An empty or non-JSON reply throws here and ends in the catch block, which shows
                // the could-not-confirm toast instead of a result screen.
                JSONObject jsonObject = new JSONObject(s);

                // There are three outcomes. "success" also forwards oprID as operatorId. "failed"
                // or "failure", and any other status, forward only status and message. Each path
                // closes the dialog, opens FinishRecharge with the entered number, amount and
                // operator text, and finishes this screen.
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                    // dismiss can throw IllegalArgumentException if the dialog's window is already
                    // gone. The field is set to null either way, which the catch block at the end
                    // relies on.
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (final IllegalArgumentException e) {
                        // Do nothing.
                    } finally {
                        progressDialog = null;
                    }

                    Intent intent = new Intent(MobileRechargeMain.this, FinishRecharge.class);
                    intent.putExtra("mobile", mobileNumber.getText().toString());
                    intent.putExtra("amount", rechargeAmount.getText().toString());
                    intent.putExtra("operator", selectOperator.getText().toString());
                    intent.putExtra("status", "" + jsonObject.getString("status"));
                    // A missing "msg" or "oprID" key makes getString throw before startActivity,
                    // so control falls to the catch block's toast.
                    intent.putExtra("message", "" + jsonObject.getString("msg"));
                    intent.putExtra("operatorId", "" + jsonObject.getString("oprID"));
                    startActivity(intent);
                    finish();

                } else if (jsonObject.getString("status").equalsIgnoreCase("failed") || jsonObject.getString("status").equalsIgnoreCase("failure")) {

                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (final IllegalArgumentException e) {
                        // Do nothing.
                    } finally {
                        progressDialog = null;
                    }

                    Intent intent = new Intent(MobileRechargeMain.this, FinishRecharge.class);
                    intent.putExtra("mobile", mobileNumber.getText().toString());
                    intent.putExtra("amount", rechargeAmount.getText().toString());
                    intent.putExtra("operator", selectOperator.getText().toString());
                    intent.putExtra("status", "" + jsonObject.getString("status"));
                    intent.putExtra("message", "" + jsonObject.getString("msg"));
                    startActivity(intent);
                    finish();
                } else {

                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (final IllegalArgumentException e) {
                        // Do nothing.
                    } finally {
                        progressDialog = null;
                    }

                    Intent intent = new Intent(MobileRechargeMain.this, FinishRecharge.class);
                    intent.putExtra("mobile", mobileNumber.getText().toString());
                    intent.putExtra("amount", rechargeAmount.getText().toString());
                    intent.putExtra("operator", selectOperator.getText().toString());
                    intent.putExtra("status", "" + jsonObject.getString("status"));
                    intent.putExtra("message", "" + jsonObject.getString("msg"));
                    startActivity(intent);
                    finish();
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // progressDialog is already null here when the exception came from a missing "msg"
                // or "oprID" after the dialog was cleared, hence the null check.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MobileRechargeMain.this, "Recharge status could not be confirmed. Please check your transactions before trying again.", Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * Asks the lookup service which operator and circle the number belongs to, then fills the
     * operator text, spkey, opr and circleCode from the reply. The reply is mapped under the value
     * op holds when it arrives, so switching mode while the request is in flight maps it under the
     * new mode.
     */
    private void automaticSelectOperator() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is a JSON object with the typed number under "account".
            jsonObject.put("account", mobileNumber.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue queue = JsonPost.screenQueue(this);
        String url = phpString + "getMobileOpr.php";
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // Prepaid matches set spkey (the recharge key) and opr (the plan key), and
                    // show the view-plan link. The pairs are the same as in planOperator's table.
                    if(op.equals("prepaid")) {


                    // Each operator spelling is matched case-insensitively. A reply matching none
                    // of them leaves the operator text empty, as the number watcher cleared it.
                    if (response.getString("Operator").equalsIgnoreCase("Reliance Jio Infocomm Limited") || response.getString("Operator").equalsIgnoreCase("Reliance Jio") || response.getString("Operator").equalsIgnoreCase("Jio")) {
                        mobile_view_plan.setVisibility(View.VISIBLE);
                        selectOperator.setText("Reliance Jio");
                        spkey = "RJ";
                        opr = "JIO";
                    }

                    if (response.getString("Operator").equalsIgnoreCase("AIRTEL")) {
                        selectOperator.setText("Airtel");
                        mobile_view_plan.setVisibility(View.VISIBLE);
                        spkey = "AT";
                        opr = "AR";
                    }

                    if (response.getString("Operator").equalsIgnoreCase("IDEA") || response.getString("Operator").equalsIgnoreCase("VODAFONE") || response.getString("Operator").equalsIgnoreCase("VI")) {
                        selectOperator.setText("V!");
                        spkey = "VI";
                        opr = "Vi";
                        mobile_view_plan.setVisibility(View.VISIBLE);
                    }

                    if (response.getString("Operator").equalsIgnoreCase("BSNL GSM")) {
                        selectOperator.setText("BSNL-TalkTime");
                        spkey = "BT";
                        opr = "B";
                        mobile_view_plan.setVisibility(View.VISIBLE);
                    }
                }//end prepaid operator

                    else if(op.equals("postpaid")){


                        if (response.getString("Operator").equalsIgnoreCase("Reliance Jio Infocomm Limited") || response.getString("Operator").equalsIgnoreCase("Reliance Jio") || response.getString("Operator").equalsIgnoreCase("Jio")) {
                            selectOperator.setText("Jio Postpaid");
                            spkey = "JP";
                            rechargeAmount.setEnabled(true);
                        }

                        if (response.getString("Operator").equalsIgnoreCase("AIRTEL")) {
                            selectOperator.setText("Airtel Postpaid");
                            spkey = "AP";
                            rechargeAmount.setEnabled(false);
                        }

                        if (response.getString("Operator").equalsIgnoreCase("IDEA") || response.getString("Operator").equalsIgnoreCase("VODAFONE") || response.getString("Operator").equalsIgnoreCase("VI")) {
                            selectOperator.setText("V! Postpaid");
                            spkey = "VP";
                            rechargeAmount.setEnabled(false);
                        }

                        if (response.getString("Operator").equalsIgnoreCase("BSNL GSM")
                                || response.getString("Operator").equalsIgnoreCase("BSNL")
                                || response.getString("Operator").equalsIgnoreCase("BSNL Postpaid")
                                || response.getString("Operator").equalsIgnoreCase("BSNL Postpaid Mobile")) {
                            selectOperator.setText("BSNL Postpaid");
                            spkey = "BP";
                            rechargeAmount.setEnabled(false);
                        }

                    }

                    // The circle is stored whatever the operator match was. Two codes are renamed:
                    // "BH" becomes "BR" and "OR" becomes "OD". Any other code, for example "MH",
                    // is kept as it is.
                    if (response.getString("CircleCode").equalsIgnoreCase("BH")) {
                        circleCode = "BR";
                    } else if (response.getString("CircleCode").equalsIgnoreCase("OR")) {
                        circleCode = "OD";
                    } else {
                        circleCode = response.getString("CircleCode");
                    }



                } catch (JSONException e) {
                    // A reply missing a key is logged, and every field after the failing read
                    // keeps its earlier value.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Lookup failures are only logged. The user can still pick the operator by tapping
                // the operator field.
                error.printStackTrace();
            }
        });

        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    //check mobile number format

    public boolean checkForMobile() {

        // Accepts ten digits starting with 6 to 9. An optional prefix may come first: 91 with "+",
        // "0" or "00" in front and an optional hyphen (spaces allowed around it) after, or a
        // single leading 0. "+91-9876543210", "919876543210" and "09876543210" pass; "5876543210"
        // fails. On failure the method also sets the field's error.
        String mobileNumber1 = mobileNumber.getText().toString();
        if (mobileNumber1.matches("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")) {
            return true;
        } else {
            mobileNumber.setError("Please enter Valid Mobile Number");
        }
        return false;
    }

    //get value from another activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the prepaid picker. It returns an operator name and spkey, and opr is
        // derived from spkey so the plan link keeps working; a key with no plan code hides the
        // link. -1 is RESULT_OK, so a cancelled picker changes nothing.
        if (requestCode == 0) {
            if (resultCode == -1) {
                operator_name = data.getStringExtra("operator");
                spkey = data.getStringExtra("spkey");
                opr = planOperator(spkey);
                if (opr == null) {
                    mobile_view_plan.setVisibility(View.GONE);
                }
                selectOperator.setText(operator_name);
            }
        }

        // Request code 8 is the postpaid picker. As in the lookup, only "JP" lets the user type an
        // amount.
        if (requestCode == 8) {
            if (resultCode == -1) {
                operator_name = data.getStringExtra("operator");
                spkey = data.getStringExtra("spkey");
                if (spkey.equalsIgnoreCase("JP")) {
                    rechargeAmount.setEnabled(true);
                } else {
                    rechargeAmount.setEnabled(false);
                }

                selectOperator.setText(operator_name);
            }
        }

        // Request code 4 is the plan screen. The chosen amount is written into the field, which
        // also runs the amount watcher on it.
        if (requestCode == 4) {
            if (resultCode == -1) {

                String amount = data.getStringExtra("amount");
                rechargeAmount.setText(amount);

            }
        }
    }


    //session
    private void sessionData() {

        // Both IDs default to empty strings when nothing is stored, and are then sent empty; the
        // screen is not blocked.
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }


    private void LocationData() {

        // Each value defaults to an empty string, so a missing location still yields a well-formed
        // recharge URL with empty parameters.
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        state = sharedPreferences.getString("state", "");

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a view has focus, each touch hides the soft keyboard before the event is passed on
        // as usual, so taps still reach their targets.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    // reject amounts that are not plain numbers
    public boolean minusDisable() {
        // Accepts one or more digits with an optional fraction of at least one digit: "199" and
        // "199.50" pass, while "-5", "1e3" and "." fail. Besides returning false, it puts an error
        // on the field.
        String input = rechargeAmount.getText().toString();
        if (input.matches("^[0-9]\\d*(\\.\\d+)?$")) {
            return true;
        } else {
            rechargeAmount.setError("Please enter only  Number Don't any special char.");
        }
        return false;
    }


    /**
     * Maps a prepaid spkey to the operator code the plan screen expects, using the same pairs
     * automaticSelectOperator sets. Null input, postpaid keys and any other key return null, which
     * onActivityResult treats as having no plans.
     */
    private String planOperator(String key) {
        if (key == null) return null;
        if (key.equalsIgnoreCase("RJ")) return "JIO";
        if (key.equalsIgnoreCase("AT")) return "AR";
        if (key.equalsIgnoreCase("VI")) return "Vi";
        if (key.equalsIgnoreCase("BT")) return "B";
        return null;
    }

    /**
     * Posts the operator key and number to the bill service. On SUCCESS it shows the customer name
     * and due date, fills the amount from billnetamount, and swaps the recharge button's listener
     * for one that pays this bill. On FAILED it shows the server's message. Any other status, a
     * parse failure or a network error only closes the progress dialog.
     */
    private void fetchBill(){
        progressDialog1.show();
        String bbps="BBPS/getPostPaidBill.jsp?";
        String url=jspString+bbps;

        Log.e("url",url);
        RequestQueue queue=JsonPost.screenQueue(this);

        StringRequest request=new StringRequest(StringRequest.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("bill",response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getString("status").equalsIgnoreCase("SUCCESS")){
                        progressDialog1.dismiss();

                        customer_Name_layout.setVisibility(View.VISIBLE);
                        dueDate_layout.setVisibility(View.VISIBLE);
                        // Keys are read exactly as spelled here. A missing one throws into the
                        // catch block before the button listener is swapped, so the button keeps
                        // fetching bills.
                        customer_Name.setText(jsonObject.getString("custumer_Name"));
                        dueDate.setText(jsonObject.getString("dueDate"));
                        rechargeAmount.setEnabled(true);
                        rechargeAmount.setFocusable(true);
                        // Locking the operator field keeps the picker from changing the key behind
                        // this fetched bill; choosing a mode in the radio group makes it clickable
                        // again.
                        selectOperator.setClickable(false);
                        rechargeAmount.setText(jsonObject.getString("billnetamount"));
                        rechargeBtn.setText("Recharge");
                        // Snapshots of the number and key this bill was fetched for, compared on
                        // each later tap.
                        final String billedNumber = mobileNumber.getText().toString();
                        final String billedKey = spkey;

                        rechargeBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // If the mode, number or key differs from the snapshot, the bill
                                // no longer matches. The first listener is reinstalled and run at
                                // once for this same tap, which for a changed postpaid number
                                // means a fresh fetchBill.
                                if (!op.equals("postpaid") || !billedNumber.equals(mobileNumber.getText().toString()) || !billedKey.equals(spkey)) {
                                    rechargeBtn.setOnClickListener(rechargeClick);
                                    rechargeClick.onClick(v);
                                    return;
                                }

                                // Same checks as the prepaid path, but no service check runs
                                // before this confirmation sheet.
                                if (checkForMobile() && !selectOperator.getText().toString().equals("") && !rechargeAmount.getText().toString().equals("")) {

                                    View view = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                                    final BottomSheetDialog dialog = new BottomSheetDialog(MobileRechargeMain.this,R.style.BottomSheetDialogTheme);
                                    dialog.setContentView(view);
                                    final MaterialTextView amount, mobile_numbe, operator_name;
                                    final CircleImageView operator_image;

                                    amount = dialog.findViewById(R.id.amount11);
                                    mobile_numbe = dialog.findViewById(R.id.mobile_number_details11);

                                    operator_name = dialog.findViewById(R.id.operator_name1);
                                    operator_image = dialog.findViewById(R.id.operator_image123);
                                    // Same logo table as the prepaid confirmation sheet; keys not
                                    // listed leave the image untouched.
                                    if (spkey.equalsIgnoreCase("RJ")) {
                                        operator_image.setImageResource(R.drawable.jio);
                                    }
                                    if (spkey.equalsIgnoreCase("AT")) {
                                        operator_image.setImageResource(R.drawable.airtel_logo1);
                                    }
                                    if (spkey.equalsIgnoreCase("BT")) {
                                        operator_image.setImageResource(R.drawable.bsnl_logo1);
                                    }
                                    if (spkey.equalsIgnoreCase("BS")) {
                                        operator_image.setImageResource(R.drawable.bsnl_logo1);
                                    }
                                    if (spkey.equalsIgnoreCase("MTNL")) {
                                        operator_image.setImageResource(R.drawable.mtnl1_logo);
                                    }
                                    if (spkey.equalsIgnoreCase("VI")) {
                                        operator_image.setImageResource(R.drawable.vi_logo);
                                    }
                                    if (spkey.equalsIgnoreCase("JP")) {
                                        operator_image.setImageResource(R.drawable.jio);
                                    }
                                    if (spkey.equalsIgnoreCase("AP")) {
                                        operator_image.setImageResource(R.drawable.airtel_logo1);
                                    }
                                    if (spkey.equalsIgnoreCase("BP")) {
                                        operator_image.setImageResource(R.drawable.bsnl_logo1);
                                    }
                                    if (spkey.equalsIgnoreCase("VP")) {
                                        operator_image.setImageResource(R.drawable.vi_logo);
                                    }

                                    operator_name.setText("Paying  " + selectOperator.getText().toString() + " ");
                                    amount.setText("₹ " + rechargeAmount.getText().toString());
                                    mobile_numbe.setText(mobileNumber.getText().toString());

                                    Button mobile_recharge_button;
                                    mobile_recharge_button = dialog.findViewById(R.id.recharge_details_button);
                                    mobile_recharge_button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            mobile_recharge_button.setEnabled(false);

                                            // Builds the same URL as the prepaid path, with op
                                            // "postpaid" and whatever amount the field holds now.
                                            // The field is enabled, so the user may have edited
                                            // the billed figure.
                                            String encodestate="", encodeCity="";
                                            try {
                                                encodestate=  URLEncoder.encode(state,"UTF-8");
                                                encodeCity=  URLEncoder.encode(city,"UTF-8");
                                            } catch (UnsupportedEncodingException e) {
                                            }

                                            MobileRechargeAb recharge = new MobileRechargeAb();
                                            recharge.execute(
                                                    jspString + "mobileRecharge.jsp?userID=" + sessionUserId + "&regID=" + registrationId +
                                                            "&operation="+op+"&spkey="+spkey+"&amount="+rechargeAmount.getText().toString()+"&account="+mobileNumber.getText().toString()+
                                                            "&circlePre="+circlePre+"&circleCodePre="+circlePre+"&operatorCodePre="+circlePre+""+
                                                            "&deviceInfo="+model+"&Transstate="+encodestate+
                                                            "&transZip="+postalCode+"&transcity="+encodeCity+"&systemIP="+android_id
                                            );
                                        }
                                    });
                                    ImageView cancel;
                                    cancel = dialog.findViewById(R.id.wallet_image);

                                    // A touch outside does not close the sheet; the cancel image
                                    // below closes it.
                                    dialog.setCanceledOnTouchOutside(false);

                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    dialog.show();

                                }
                                else {
                                    // Only the first failing input gets an error, in the order
                                    // number, operator, amount.
                                    if (!checkForMobile()) {
                                        mobileNumber.setError("Please enter Valid Mobile Number");
                                    } else if (selectOperator.getText().toString().equals("")) {
                                        selectOperator.setError("Please select operator");
                                    } else if (rechargeAmount.getText().toString().equalsIgnoreCase("")) {
                                        rechargeAmount.setError("Please Enter Amount");
                                    }
                                }


                            }
                        });

                    }
                    else if(jsonObject.getString("status").equalsIgnoreCase("FAILED")){
                        // FAILED shows the server's "msg" text. The button keeps its Fetch Bill
                        // listener, so the user can try again.
                        progressDialog1.dismiss();

                        new MaterialAlertDialogBuilder(MobileRechargeMain.this)
                                .setTitle("Postpaid Bill")
                                .setMessage(jsonObject.getString("msg"))
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                    else {
                        // Any other status only closes the progress dialog and leaves the screen
                        // as it was.
                        progressDialog1.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog1.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts also just close the progress dialog, and the button
                // keeps fetching bills.
                progressDialog1.dismiss();
            }
        }){
            // Volley calls this when it builds the request body, so spkey and the number are read
            // as they are at send time, not when fetchBill was called.
            @Override
            protected Map<String, String> getParams()  {
                Map<String,String> map=new HashMap<>();
                map.put("opr",spkey);
                map.put("account",mobileNumber.getText().toString());
                map.put("userid",sessionUserId);
                map.put("systemIP",android_id);
                Log.e("params",""+map);
                return map;
            }
        };
        // Same five-minute timeout with Volley's default retry count and backoff as the other
        // requests.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
}
