/*
 * Runs a water-bill payment screen. The user picks a state, then an operator in a separate picker
 * activity, enters the consumer number and a contact number, and then either fetches the bill
 * first or pays a typed amount directly, depending on the operator's ViewBill value. onCreate
 * loads session, location and device values into fields and starts a background request whose
 * state names feed the state sheet. onActivityResult stores the chosen operator's details in
 * shared fields and reshapes the form, and the fetch button then routes to fetchBill or
 * payBillDirect. Both payment paths post form, session, location and device values to server pages
 * under the jspString prefix, then open a result screen and close this one.
 */
package com.services.pelsato.Water;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.services.pelsato.ElectricityBillPay.FinishElectricityBill;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.MainActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerAdapter.StateRecycler;
import com.services.pelsato.RecyclerData.SelectStateData;
import com.services.pelsato.SelectOperatorBBPS.SelectOperatorBBPS;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.dmtFino.CommercialFino;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listeners, response callbacks and request param builders all read the same fields rather than
 * passing values along. A getParams override reads the form fields when Volley builds the request
 * body, not when the request object is created.
 */
public class WaterMain extends AppCompatActivity {
    /**
     * The optional field named additional gets its hint from the operator picker. When it is
     * filled, it is sent as opt1, and it stands in for the mobile number as the contact value in
     * the fetch and direct-pay requests.
     */
    EditText additional, mobile_number, subdivision, amount, selected_state, consumer_number, operator_electricity;
    /**
     * operatorName, category, viewBill, parameterMain, operatorId and state are copied from the
     * operator picker's result, so they stay null until a RESULT_OK comes back. sessionUserId and
     * registrationId come from user_details, Transstate, city and postalCode from Location_Info,
     * and android_id, model and brand from the device.
     */
    String operatorName, category, viewBill, parameterMain, operatorId, state, subStation,
            sessionUserId, registrationId, jspString, phpString, Transstate, city, postalCode, android_id, model, brand, subId, selection;
    /**
     * Rows handed to the state sheet's adapter. They are rebuilt from stateList123 each time the
     * sheet opens, so nothing else needs to keep them current.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    /**
     * Raw state names appended by the operator-list response, one per operator entry. A state can
     * therefore appear many times here, and repeats are removed only when the sheet builds
     * stateList.
     */
    List<String> stateList123 = new ArrayList<>();
    /**
     * One dialog is shared by fetchBill, the pay request inside it and payBillDirect. Each path
     * shows it before sending and dismisses it in its response, parse-error and network-error
     * handlers.
     */
    ProgressDialog progressDialog;
    /**
     * Replaced with a new adapter every time the state sheet opens, bound to the freshly rebuilt
     * stateList.
     */
    StateRecycler mAdapter;
    /**
     * The form layouts whose visibility and hints onActivityResult switches to match the chosen
     * operator.
     */
    TextInputLayout additional_layout, mobile_number_layout, amount_layout, consumer_number_layout;
    /**
     * The fetch-bill button. Its click handler disables it before fetchBill, and only fetchBill's
     * failure paths and the bill sheet's cancel listener turn it back on.
     */
    Button button;
    /**
     * The picker's ad1 value. NA hides the additional field, Mobile Number makes the additional
     * field replace the mobile field, and any other text shows both fields with this text as the
     * hint.
     */
    String additionalHint;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_main);

        // The toolbar becomes the action bar with an up arrow. The up arrow finishes this screen
        // directly instead of navigating to a parent activity.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // jspString is the base of every request URL in this class, so it has to be assigned
        // before listSlideImage builds its URL on the next line.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        // The operator-list request is asynchronous. If the state sheet opens before the response
        // arrives, or the request fails, the sheet lists only Pan India.
        listSlideImage();
        // sessionData and LocationData only read preferences. A missing key yields an empty
        // string, and that empty string is then sent as-is in the payment params.
        sessionData();
        deviceInfo();
        LocationData();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        // floating button
        FloatingActionButton floating_button = findViewById(R.id.fab);
        // Opens the full services list on top of this screen without finishing it, so back returns
        // to the form.
        floating_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WaterMain.this, AllServices.class);
                startActivity(intent);
            }
        });

        selected_state = findViewById(R.id.selected_state);
        consumer_number = findViewById(R.id.consumer_number);
        consumer_number_layout = findViewById(R.id.consumer_number_layout);
        amount_layout = findViewById(R.id.amount_layout);
        amount = findViewById(R.id.amount);
        additional_layout = findViewById(R.id.additional_layout);
        additional = findViewById(R.id.additional);

        mobile_number = findViewById(R.id.mobile_number);
        mobile_number_layout = findViewById(R.id.mobile_number_layout);

        // opens a sheet to pick the state
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View bottomSheetDialog_main = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(WaterMain.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(bottomSheetDialog_main);
                // Each opening rebuilds the list. The set drops repeated names, Pan India is
                // always added, and the result is sorted ignoring case. For example, responses
                // Punjab, Assam, Punjab give Assam, Pan India, Punjab. The set itself compares
                // case-sensitively, so Delhi and DELHI would both stay.
                stateList.clear();
                Set<String> linkedHashSet = new HashSet<>(stateList123);
                linkedHashSet.add("Pan India");
                List<String> arrayList = new ArrayList<String>();
                arrayList.addAll(linkedHashSet);
                Collections.sort(arrayList, String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < arrayList.size(); i++) {
                    stateList.add(new SelectStateData(arrayList.get(i)));
                }
                RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.state_recycler);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(WaterMain.this, RecyclerView.VERTICAL, false));
                mAdapter = new StateRecycler(stateList);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String String) {
                        // The chosen name goes into selected_state. That text is what the operator
                        // picker later receives as its state extra.
                        selected_state.setText(String);
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.show();
            }
        });

        // if user select operator then open different operators
        operator_electricity = findViewById(R.id.operator_electricity);
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker receives the current state text, which may be empty, and the category
                // Water. Request code 2 is the code onActivityResult checks for.
                Intent intent = new Intent(WaterMain.this, SelectOperatorBBPS.class);
                intent.putExtra("state", selected_state.getText().toString());
                intent.putExtra("op", "Water");
                startActivityForResult(intent, 2);
            }
        });

        // Colors the number red on every edit. It turns black only when the text reaches exactly
        // ten characters that pass checkForMobile, and at any other length it stays red without an
        // error message.
        mobile_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At ten characters none of the regex prefixes can fit, so only a bare number
                // starting with 6 to 9 passes. For example, 9876543210 turns black while
                // 5876543210 gets the error.
                if (s.length() == 10) {
                    if (checkForMobile()) {
                        mobile_number.requestFocus();
                        mobile_number.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        mobile_number.setError("Please enter Valid Mobile Number");
                        mobile_number.setTextColor(getResources().getColor(R.color.error_color));
                    }

                }
            }
        });
        // fetch bill button
        button = findViewById(R.id.button_fetch_bill);
        button.setOnClickListener(v -> {
            // The contact check passes when the mobile number is valid or the additional field is
            // non-empty. checkForMobile runs first, so an invalid mobile field gets its error mark
            // even when a filled additional field then lets the click through.
            if (checkForMobile() || !additional.getText().toString().equalsIgnoreCase("")) {
                // State, operator and consumer number must all be non-empty. Otherwise the else
                // branch flags only the first empty one, checked in that order.
                if (!selected_state.getText().toString().equalsIgnoreCase("")
                        && !operator_electricity.getText().toString().equalsIgnoreCase("")
                        && !consumer_number.getText().toString().equalsIgnoreCase("")) {
                    // viewBill is assigned only from a picker result, so null here means no
                    // operator result has been stored yet.
                    if (viewBill == null) {
                        operator_electricity.setError("Please Select Operator");
                    } else if (viewBill.equalsIgnoreCase("Not Required")) {
                        if (!amount.getText().toString().equalsIgnoreCase("")) {
                            // The confirmation sheet shows the operator name and icon, the amount
                            // with a rupee sign, for example ₹ 250 for 250, and the consumer
                            // number in the mobile-number slot.
                            View view1 = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                            BottomSheetDialog bottomSheetDialog_1 = new BottomSheetDialog(WaterMain.this, R.style.BottomSheetDialogTheme);
                            bottomSheetDialog_1.setContentView(view1);
                            MaterialTextView amount_re = bottomSheetDialog_1.findViewById(R.id.amount11);
                            MaterialTextView mobile_numberRe = bottomSheetDialog_1.findViewById(R.id.mobile_number_details11);
                            MaterialTextView operator_details = bottomSheetDialog_1.findViewById(R.id.operator_name1);
                            MaterialTextView type_of_transaction = bottomSheetDialog_1.findViewById(R.id.operator);
                            type_of_transaction.setText("Bill Details");
                            CircleImageView imageView = bottomSheetDialog_1.findViewById(R.id.operator_image123);
                            Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(imageView);
                            operator_details.setText(operatorName);
                            amount_re.setText("₹ " + amount.getText().toString());
                            mobile_numberRe.setText(consumer_number.getText().toString());
                            Button button_proceedPayment = bottomSheetDialog_1.findViewById(R.id.recharge_details_button);
                            button_proceedPayment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bottomSheetDialog_1.dismiss();
                                    // Disables the proceed button once it is tapped, so the same
                                    // sheet cannot start payBillDirect a second time.
                                    button_proceedPayment.setEnabled(false);
                                    payBillDirect();
                                }
                            });
                            ImageView imageView1 = bottomSheetDialog_1.findViewById(R.id.wallet_image);
                            // Outside taps do not close this sheet. The close image or the back
                            // key does, and neither of them sends anything.
                            bottomSheetDialog_1.setCanceledOnTouchOutside(false);
                            imageView1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bottomSheetDialog_1.dismiss();
                                }
                            });
                            bottomSheetDialog_1.show();
                        } else {
                            amount.setError("Please Enter amount");
                        }
                    } else {
                        // Disabled so that another tap cannot start a second fetch while one is in
                        // flight. Inside fetchBill, a failed fetch, an error or a cancelled bill
                        // sheet turns it back on.
                        button.setEnabled(false);
                        fetchBill();
                    }
                } else {
                    if (selected_state.getText().toString().equalsIgnoreCase("")) {
                        selected_state.setError("Please Select State");
                    } else if (operator_electricity.getText().toString().equalsIgnoreCase("")) {
                        operator_electricity.setError("Please Select Operator");
                    } else if (consumer_number.getText().toString().equalsIgnoreCase("")) {
                        // The message uses parameterMain, the consumer-field label that comes from
                        // the operator picker.
                        consumer_number.setError("Please enter  " + parameterMain);
                    }
                }
            } else {
                // Reached when the mobile number fails checkForMobile and the additional field is
                // empty as well.
                Toast.makeText(this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            }
        });


        // for bottomNavigation functionality
        BottomNavigationView bottomNav = findViewById(R.id.bottomNavigationView);
        // Returning true marks the tapped item as selected, even for the commercial sheet, which
        // does not leave this screen.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.dashboard:

                        Intent intent = new Intent(WaterMain.this, PacakgeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.help:
                        // Opens the help chat page through ACTION_VIEW, so a browser or another
                        // app that handles the link shows it.
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent1);
                        break;
                    case R.id.commercial:
                        // Every card in this sheet first dismisses the sheet and then starts its
                        // own commercial screen on top of this one. The wallet image only closes
                        // the sheet.
                        View view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(WaterMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        CardView card_dmt = bottomSheetDialog.findViewById(R.id.card);
                        CardView card_app = bottomSheetDialog.findViewById(R.id.card1);
                        CardView card_aeps = bottomSheetDialog.findViewById(R.id.card2);
                        CardView card_instant_pay = bottomSheetDialog.findViewById(R.id.card3);
                        card_dmt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(WaterMain.this, DmtCommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        card_app.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(WaterMain.this, CommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        CardView cardView_upi_commercial = bottomSheetDialog.findViewById(R.id.card_upi);
                        cardView_upi_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(WaterMain.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });
                        card_aeps.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(WaterMain.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });
                        card_instant_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(WaterMain.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });
                        CardView aeps_settelment_commercial = bottomSheetDialog.findViewById(R.id.card4);
                        aeps_settelment_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(WaterMain.this, AepsSettlementCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView bbps_commercial = bottomSheetDialog.findViewById(R.id.card5);
                        bbps_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(WaterMain.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });

                        CardView lic_commercial = bottomSheetDialog.findViewById(R.id.card6);
                        lic_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(WaterMain.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView fino_commercial = bottomSheetDialog.findViewById(R.id.fino_commercial);
                        fino_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(WaterMain.this, CommercialFino.class);
                                startActivity(intent);
                            }
                        });

                        ImageView imageView = bottomSheetDialog.findViewById(R.id.wallet_image);

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                        break;
                    case R.id.home:
                        // Starts the main screen, and finishAffinity then closes this activity and
                        // those below it in the same task, so back does not lead here.
                        Intent intent2 = new Intent(WaterMain.this, MainActivity.class);
                        startActivity(intent2);
                        finishAffinity();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK is handled. A cancelled picker leaves the earlier
        // operator values and form layout as they were.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // The extras keys must match the names the picker puts into its result. Each
                // missing key gives null.
                operatorName = data.getStringExtra("OperatorName");
                category = data.getStringExtra("Category");
                viewBill = data.getStringExtra("ViewBill");
                parameterMain = data.getStringExtra("parameter_main");
                operatorId = data.getStringExtra("OperatorID");
                state = data.getStringExtra("state");
                additionalHint = data.getStringExtra("ad1");


                operator_electricity.setText(operatorName);
                // The consumer field's hint follows the operator's parameter label. For example, a
                // parameter_main of Consumer Number gives Enter Consumer Number.
                consumer_number_layout.setHint("Enter " + parameterMain);
                // When ad1 is absent, the extra and mobile fields keep whatever visibility the
                // previous operator left them with.
                if (additionalHint != null) {
                    if (additionalHint.equalsIgnoreCase("NA")) {
                        // Clearing the field here means a value typed for an earlier operator is
                        // neither sent as opt1 nor used as the contact fallback.
                        additional.getText().clear();
                        additional_layout.setVisibility(View.GONE);
                        mobile_number_layout.setVisibility(View.VISIBLE);
                    } else if (additionalHint.equalsIgnoreCase("Mobile Number")) {
                        // The mobile field is hidden but its text is kept, so checkForMobile and
                        // the requests still read anything typed into it earlier.
                        mobile_number_layout.setVisibility(View.GONE);
                        additional_layout.setVisibility(View.VISIBLE);
                        additional_layout.setHint(additionalHint);
                    } else {
                        mobile_number_layout.setVisibility(View.VISIBLE);
                        additional_layout.setVisibility(View.VISIBLE);
                        additional_layout.setHint(additionalHint);
                    }
                }

                // The amount field is shown only for operators paid directly. For fetched bills,
                // the amount comes from the bill sheet instead.
                if (viewBill.equalsIgnoreCase("Not Required")) {
                    amount_layout.setVisibility(View.VISIBLE);

                    amount_layout.setHint("Enter Amount");
                } else {
                    amount_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Posts the account details to BBPS/fetchBill.jsp. On a true status it shows the bill in a
     * sheet whose pay button posts to BBPS/payBill.jsp. On a false status it shows the server's
     * reason in the same layout with only a Cancel button.
     */
    private void fetchBill() {
        progressDialog.show();
        String url = jspString + "BBPS/fetchBill.jsp";
        // Each call builds a new request queue for this one request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A body that is not JSON, or one with no status key, throws here and lands in
                    // the catch block, which re-enables the fetch button.
                    Boolean code = jsonObject.getBoolean("status");
                    if (code) {
                        progressDialog.dismiss();
                        // The sheet needs billFetchId, userName, billdate, dueDate, billAmount,
                        // billnetamount and acceptPartPay from data. Any missing key throws before
                        // the sheet is shown.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(WaterMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);
                        ImageView imageView = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(imageView);
                        MaterialTextView service_type = bottomSheetDialog.findViewById(R.id.service);
                        service_type.setText("Water Bill Payments");

                        MaterialTextView bill_fetchId = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_fetchId.setText(jsonObject1.getString("billFetchId"));
                        // Held in a local so the pay request's getParams can send it back as
                        // billFetchId, which ties the payment to this fetch.
                        String billFetchIdMain = jsonObject1.getString("billFetchId");
                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());

                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(jsonObject1.getString("userName"));

                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        // Shows the mobile field as typed. It is empty when the additional field
                        // supplied the contact value.
                        customer_mobile_no.setText(mobile_number.getText().toString());

                        MaterialTextView operator_aepsT = bottomSheetDialog.findViewById(R.id.operator);
                        operator_aepsT.setText(operator_electricity.getText().toString());

                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(jsonObject1.getString("billdate"));

                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(jsonObject1.getString("dueDate"));

                        LinearLayout bill_amount_layout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        // billAmount is only displayed. The editable field below is pre-filled
                        // with billnetamount, and its text is what gets paid and passed on to the
                        // result screen.
                        bill_amount.setText(jsonObject1.getString("billAmount"));

                        TextInputLayout amount_pay_layout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);
                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        amount_pay.setText(jsonObject1.getString("billnetamount"));
                        Button pay_bill_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                        // the amount can be edited only if part payment is allowed
                        Boolean partPay = jsonObject1.getBoolean("acceptPartPay");
                        if (partPay) {
                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);
                        } else {
                            // With part payment off, the field cannot be edited, so billnetamount
                            // is paid unchanged.
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }

                        pay_bill_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // dismiss does not fire the sheet's cancel listener, so the fetch
                                // button stays disabled once payment starts.
                                bottomSheetDialog.dismiss();
                                progressDialog.show();
                                String urlPay = jspString + "BBPS/payBill.jsp";
                                RequestQueue requestQueue = Volley.newRequestQueue(WaterMain.this);
                                StringRequest stringRequestPay = new StringRequest(Request.Method.POST, urlPay, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            // This local shadows the operatorId field. It holds
                                            // the oprID the server returns and stays NA unless
                                            // status equals success ignoring case. The chosen
                                            // operator's id is passed separately through
                                            // WaterMain.this.operatorId.
                                            String operatorId = "NA";
                                            String status = jsonObject.getString("status");
                                            if (status.equalsIgnoreCase("success")) {
                                                operatorId = jsonObject.getString("oprID");
                                            }
                                            progressDialog.dismiss();
                                            // Any parsed response, success or not, opens the
                                            // result screen with the server's status and msg.
                                            // finish then removes this form from the back stack.
                                            Intent intent = new Intent(WaterMain.this, FinishElectricityBill.class);
                                            intent.putExtra("status", jsonObject.getString("status"));
                                            intent.putExtra("oprID", operatorId);
                                            // A missing msg key throws before the result screen
                                            // starts, so the catch shows the unconfirmed-payment
                                            // toast instead.
                                            intent.putExtra("msg", "" + jsonObject.getString("msg"));
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName", operatorName);
                                            intent.putExtra("operatorId", WaterMain.this.operatorId);
                                            intent.putExtra("account_number", account_number.getText().toString());
                                            intent.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name", customer_name.getText().toString());
                                            startActivity(intent);
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            Toast.makeText(WaterMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(WaterMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        // The spkey value here is the operatorId field set by the
                                        // picker, since the response handler's local of the same
                                        // name is not in scope here. opt1 falls back to NA when
                                        // the additional field is empty, and systemIP carries the
                                        // ANDROID_ID.
                                        Map<String, String> param = new HashMap<>();
                                        param.put("userID", sessionUserId);
                                        param.put("regID", registrationId);
                                        param.put("service", "Water");
                                        param.put("spkey", operatorId);
                                        // Read from the bill sheet's field at send time, so it is
                                        // the value shown when pay was tapped, which may be an
                                        // edited part payment.
                                        param.put("amount", amount_pay.getText().toString());
                                        param.put("account", consumer_number.getText().toString());
                                        param.put("billFetchId", billFetchIdMain);
                                        if (!additional.getText().toString().equalsIgnoreCase("")) {
                                            param.put("opt1", additional.getText().toString());
                                        } else {
                                            param.put("opt1", "NA");
                                        }
                                        param.put("opt2", "NA");
                                        param.put("Transstate", Transstate);
                                        param.put("transZip", postalCode);
                                        param.put("transcity", city);
                                        param.put("systemIP", android_id);
                                        return param;
                                    }
                                };
                                // This uses a 300000 ms timeout with no retry, so the payment is
                                // sent only once.
                                stringRequestPay.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0f));
                                requestQueue.add(stringRequestPay);
                            }
                        });
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        // Cancelling the sheet, for example with the back key, is the only way
                        // from a shown bill back to an enabled fetch button.
                        bottomSheetDialog.setOnCancelListener(dialog -> button.setEnabled(true));
                        bottomSheetDialog.show();
                    } else {
                        progressDialog.dismiss();
                        // The button is re-enabled before the failure sheet is built, so a missing
                        // message or text key that drops into the catch still leaves it usable.
                        button.setEnabled(true);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                        String textMsg = jsonObject1.getString("text");
                        View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(WaterMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);
                        ImageView imageView = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(imageView);
                        MaterialTextView service_type = bottomSheetDialog.findViewById(R.id.service);
                        service_type.setText("Water Bill Payments");

                        MaterialTextView bill_fetchId = bottomSheetDialog.findViewById(R.id.bill_ref);
                        // No bill data exists on this path, so the bill fields are filled with NA,
                        // the consumer and mobile values are echoed from the form, and the
                        // server's text goes into the reason row.
                        bill_fetchId.setText("NA");
                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());

                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText("NA");

                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());

                        MaterialTextView operator_aepsT = bottomSheetDialog.findViewById(R.id.operator);
                        operator_aepsT.setText(operator_electricity.getText().toString());

                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText("NA");

                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText("NA");

                        LinearLayout reason_layout = bottomSheetDialog.findViewById(R.id.reason_layout);
                        reason_layout.setVisibility(View.VISIBLE);
                        MaterialTextView reason = bottomSheetDialog.findViewById(R.id.reason);
                        reason.setText(textMsg);


                        LinearLayout bill_status_layout = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_fetch_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));
                        Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // The pay button is relabeled Cancel and only closes the sheet. Nothing is
                        // sent from a failed fetch.
                        recharge_details_button.setText("Cancel");
                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });

                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();
                    }
                    // Runs after either branch. The dialog was already dismissed in both branches,
                    // so this call changes nothing.
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(WaterMain.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(WaterMain.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // cust_mbl takes the mobile number, or the additional field when the mobile field
                // is empty. The additional value is also sent as opt1, or NA. For example, an
                // empty mobile and an additional value of 9876543210 send 9876543210 as both
                // cust_mbl and opt1.
                Map<String, String> params = new HashMap<>();
                params.put("oprid", operatorId);
                params.put("account", consumer_number.getText().toString());
                params.put("userid", sessionUserId);
                params.put("systemIP", android_id);
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    params.put("cust_mbl", mobile_number.getText().toString());
                } else {
                    params.put("cust_mbl", "" + additional.getText().toString());
                }
                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    params.put("opt1", "" + additional.getText().toString());
                } else {
                    params.put("opt1", "NA");
                }
                params.put("opt2", "NA");
                params.put("opt3", "NA");

                return params;
            }
        };
        // Up to two attempts, the first with 300000 ms and the second with 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    private void sessionData() {
        // Reads the logged-in user's ids from the user_details preferences. Missing keys become
        // empty strings, and those empty strings are then sent as userid, userID and regID.
        SharedPreferences sharedPreferences = getSharedPreferences("user_details",
                Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    void deviceInfo() {
        // ANDROID_ID is sent as systemIP in the fetch and payment requests, while model and brand
        // are only stored in fields.
        android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on every touch event while any view holds focus, including each
        // move of a scroll. It then dispatches the event normally, so taps still reach their
        // views.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void listSlideImage() {
        // Clears stateList, which the state sheet rebuilds on opening anyway. stateList123 is only
        // ever appended to.
        stateList.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The category is passed in the query string of a POST that has no body params. Only the
        // state of each entry in data is kept.
        String url1 = jspString + "BBPS/getOperator.jsp?catageory=Water";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url1, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject1 = new JSONObject(response);
                    JSONArray jsonArray = jsonObject1.getJSONArray("data");
                    // A parse error partway through keeps the names already appended, so the sheet
                    // can show a partial list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String stateNAME = jsonObject.getString("state");
                        stateList123.add(stateNAME);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged. The state sheet then offers just Pan India.
                error.printStackTrace();
            }
        });
        // Allows two attempts, the first with a 30000 ms timeout and the retry with 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));

        requestQueue.add(stringRequest);
    }

    private void LocationData() {
        // Reads the transaction location from Location_Info. These values are sent as Transstate,
        // transZip and transcity in both payment requests, and become empty strings when the keys
        // are missing.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "Location_Info",
                Context.MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");
    }

    /**
     * Pays the typed amount without a bill fetch, posting to BBPS/paybillDirect.jsp. The
     * confirmation sheet's proceed button is the only caller.
     */
    private void payBillDirect() {
        progressDialog.show();
        String url = jspString + "BBPS/paybillDirect.jsp";
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // As in the fetch-path payment, the local oprID stays NA unless status equals
                    // success ignoring case. The chosen operator's id goes out separately through
                    // the field.
                    String operatorId = "NA";
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase("success")) {
                        operatorId = jsonObject.getString("oprID");

                    }
                    progressDialog.dismiss();
                    Intent intent = new Intent(WaterMain.this, FinishElectricityBill.class);
                    intent.putExtra("status", jsonObject.getString("status"));
                    intent.putExtra("oprID", operatorId);
                    intent.putExtra("msg", "" + jsonObject.getString("msg"));
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("operatorName", operatorName);
                    intent.putExtra("operatorId", WaterMain.this.operatorId);
                    intent.putExtra("account_number", consumer_number.getText().toString());
                    // The result screen receives the same contact value that was sent as custMbl:
                    // the mobile number, or the additional field when the mobile field is empty.
                    intent.putExtra("mobile_number", !mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                    // No bill was fetched on this path, so there is no customer name to pass and
                    // NA is sent instead.
                    intent.putExtra("customer_name", "NA");

                    startActivity(intent);
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(WaterMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(WaterMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userID", sessionUserId);
                params.put("regID", registrationId);
                params.put("spkey", operatorId);
                params.put("amount", amount.getText().toString());
                params.put("account", consumer_number.getText().toString());
                // This request uses the key custMbl, whereas fetchBill uses cust_mbl; each request
                // keeps its own key spelling. As in fetchBill, an empty mobile field falls back to
                // the additional field.
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    params.put("custMbl", mobile_number.getText().toString());
                } else {
                    params.put("custMbl", additional.getText().toString());
                }
                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    params.put("opt1", additional.getText().toString());
                } else {
                    params.put("opt1", "NA");
                }
                params.put("opt2", "NA");
                // deviceInfo is always sent as NA. The model and brand fields are not used here.
                params.put("deviceInfo", "NA");
                params.put("Transstate", Transstate);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", android_id);

                return params;
            }
        };
        // One attempt with a 300000 ms timeout and no retry, the same policy as the fetch-path
        // payment.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0f));
        requestQueue.add(stringRequest);

    }

    /**
     * Returns whether the mobile field matches the pattern. A failed match also puts an error on
     * the field, so callers that only need the boolean still change the form.
     */
    public boolean checkForMobile() {
        String mobile_str = mobile_number.getText().toString();
        // Accepts an optional prefix followed by ten digits that start with 6 to 9. The prefix is
        // either +91, 91, 091 or 0091, optionally followed by a hyphen with spaces around it, or a
        // single 0. For example, +91-9876543210, 09876543210 and 9876543210 match, while 12345 and
        // 5876543210 do not.
        Pattern pattern = Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$");
        Matcher matcher = pattern.matcher(mobile_str);
        if (matcher.matches()) {
            return true;
        } else {
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        }
    }

}
