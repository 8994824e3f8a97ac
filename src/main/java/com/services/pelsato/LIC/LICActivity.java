/*
 * Looks up an LIC policy bill and pays it through two POST requests to the backend, whose base URL
 * comes from JspValue. onCreate loads saved location, session and device values into fields and
 * wires the form, and the fetch button calls fetchBill once its checks pass. fetchBill posts the
 * policy and mobile numbers, then shows a bottom sheet with either the bill and a payable amount
 * or the failure reason. Proceed on the bill sheet posts the payment with the ids returned by the
 * fetch, passes the result to FinishElectricityBill and closes this screen. The fetch button's
 * enabled state is the shared guard: it is off while a fetch or payment is pending, and most
 * failure paths and cancelling the bill sheet turn it back on.
 */
package com.services.pelsato.LIC;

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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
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
import com.services.pelsato.JsonPost;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.MainActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.dmtFino.CommercialFino;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LICActivity extends AppCompatActivity {
    /**
     * Form inputs. Both requests read their current text inside getParams, when Volley builds each
     * request body, not when the button is pressed.
     */
    EditText selected_state, consumer_number, amount, additional, mobile_number, operator_electricity, subdivision;
    TextInputLayout consumer_number_layout, amount_layout, additional_layout, mobile_number_layout;
    /**
     * Filled in onCreate: the ids by sessionData, the location by LocationData, the device values
     * by deviceInfo, and the base URLs by PhpValue and JspValue. Each SharedPreferences value is
     * the empty string when its key is missing.
     */
    String sessionUserId, registrationId, postalCode, city, Transstate, android_id, model, brand, operatorName, jspString, phpString, state, subId, selection, viewBill, subStation, category, ad1, parameterMain;
    /**
     * One dialog shared by the fetch and pay requests; every success, failure, parse error and
     * network error path of both requests dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Fixed operator id, used only to build the operator icon address in both sheets and passed as
     * an extra to the result screen.
     */
    String operatorId = "525";
    /**
     * Fetch button; its enabled state keeps a fetch or payment from overlapping another.
     */
    Button button;
    Toolbar toolbar;

    /**
     * Sets up the toolbar, loads stored values, creates the shared dialog and wires the form,
     * fetch button and bottom navigation; nothing is sent until the fetch button passes its
     * checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licactivity);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar back arrow only finishes this screen.
        toolbar.setNavigationOnClickListener(view -> finish());
        // These loaders must run before any request, because both request bodies read the fields
        // they fill.
        LocationData();
        PhpValue phpValue = new PhpValue();
        // fetchBill appends paths such as BBPS/getLicBill.jsp directly to jspString, so the base
        // string must already end with a separator.
        phpString = phpValue.stringFromPhp();
        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();
        sessionData();
        deviceInfo();
        // Created once and reused, so show and dismiss calls from either request act on the same
        // dialog.
        progressDialog = new ProgressDialog(LICActivity.this);
        progressDialog.setMessage("Processing...");
        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        // Opens AllServices on top of this screen without finishing it.
        floatingActionButton.setOnClickListener(view -> {
            Intent intent = new Intent(LICActivity.this, AllServices.class);
            startActivity(intent);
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

        operator_electricity = findViewById(R.id.operator_electricity);

        // Recolours and validates the mobile number as it is typed.
        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit first paints the text in the error colour; only a valid entry at
                // exactly 10 characters switches it back to black below.
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The check runs only at exactly 10 characters. For example, 9876543210 matches
                // and turns black, while 1234567890 fails because it starts with 1. A longer form
                // that checkForMobile accepts, such as +919876543210, is not re-checked here, so
                // it keeps the error colour.
                if (editable.length() == 10) {
                    if (checkForMobile()) {
                        mobile_number.requestFocus();
                        mobile_number.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        // checkForMobile has already set this same error when it returns false.
                        mobile_number.setError("Please enter Valid Mobile Number");
                        mobile_number.setTextColor(getResources().getColor(R.color.error_color));
                    }
                }
            }
        });

        button = findViewById(R.id.button_fetch_bill);
        button.setOnClickListener(view -> {
            // The toast shows only when the mobile check fails and the additional field is blank,
            // and checkForMobile also marks the mobile field as a side effect. With an invalid
            // mobile such as 12345 but text in additional, the chain falls through to the checks
            // below and can still start a fetch.
            if (!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(LICActivity.this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            } else if (!selected_state.getText().toString().equalsIgnoreCase("") && !operator_electricity.getText().toString().equalsIgnoreCase("") && !consumer_number.getText().toString().equalsIgnoreCase("")) {
                // Disabled so a second fetch can't start while one is in flight. The fetch failure,
                // unreadable response and network error paths turn it back on; a successful fetch
                // leaves it off unless the pay sheet is cancelled or the pay request fails.
                button.setEnabled(false);
                fetchBill();
            } else if (selected_state.getText().toString().equalsIgnoreCase("")) {
                selected_state.setError("Please Select State");
            } else if (operator_electricity.getText().toString().equalsIgnoreCase("")) {
                operator_electricity.setError("Please Select Operator");
            } else if (consumer_number.getText().toString().equalsIgnoreCase("")) {
                consumer_number.setError("Please enter Policy Number");
            }
        });
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // Every branch returns true, so the tapped item is shown as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.home:
                        Intent intent22 = new Intent(LICActivity.this, MainActivity.class);
                        startActivity(intent22);
                        // finishAffinity finishes this activity and those below it in the task
                        // that share its affinity; MainActivity, started just above, stays.
                        finishAffinity();

                        break;

                    case R.id.commercial:
                        View dialogll = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));

                        // A new sheet is built on every tap; each card first dismisses it and then
                        // opens its matching screen on top of this one.
                        BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(LICActivity.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog1.setContentView(dialogll);

                        CardView card = bottomSheetDialog1.findViewById(R.id.card);
                        CardView card1 = bottomSheetDialog1.findViewById(R.id.card1);

                        CardView card2 = bottomSheetDialog1.findViewById(R.id.card2);
                        CardView card3 = bottomSheetDialog1.findViewById(R.id.card3);
                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LICActivity.this, DmtCommercialActivity.class);
                                startActivity(intent);

                            }
                        });
                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LICActivity.this, CommercialActivity.class);
                                startActivity(intent);

                            }
                        });

                        CardView cardupi = bottomSheetDialog1.findViewById(R.id.card_upi);
                        cardupi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LICActivity.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });


                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LICActivity.this, AepsCommercial.class);
                                startActivity(intent);

                            }
                        });
                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LICActivity.this, InstantCommerciall.class);
                                startActivity(intent);

                            }
                        });
                        CardView card4 = bottomSheetDialog1.findViewById(R.id.card4);
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LICActivity.this, AepsSettlementCommercial.class);
                                startActivity(intent);

                            }
                        });
                        CardView card5 = bottomSheetDialog1.findViewById(R.id.card5);
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LICActivity.this, BBPSCommercial.class);
                                startActivity(intent);

                            }
                        });

                        CardView card6 = bottomSheetDialog1.findViewById(R.id.card6);
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LICActivity.this, LicCommercial.class);
                                startActivity(intent);

                            }
                        });

                        CardView cardFino = bottomSheetDialog1.findViewById(R.id.fino_commercial);
                        cardFino.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog1.dismiss();
                                Intent intent = new Intent(LICActivity.this, CommercialFino.class);
                                startActivity(intent);

                            }
                        });

                        // The wallet image only closes the sheet.
                        ImageView wallet_image = bottomSheetDialog1.findViewById(R.id.wallet_image);

                        wallet_image.setOnClickListener(view -> {
                            bottomSheetDialog1.dismiss();
                        });

                        bottomSheetDialog1.show();
                        break;

                    case R.id.dashboard:

                        // Opens the package list without finishing this screen.
                        Intent intentdash = new Intent(LICActivity.this, PacakgeActivity.class);
                        startActivity(intentdash);

                        break;


                    case R.id.help:

                        // Opens the help chat page in whatever app handles ACTION_VIEW for web
                        // addresses.
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW, Uri.parse(
                                "https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"
                        ));
                        startActivity(intent);

                        break;
                }
                return true;
            }
        });
    }

    /**
     * Posts the policy lookup and builds one of two bottom sheets from the response. The caller
     * has already disabled the fetch button; each path either turns it back on or leaves it to the
     * bill sheet and the pay request.
     */
    private void fetchBill() {
        progressDialog.show();
        String url = jspString + "BBPS/getLicBill.jsp";
        // Both requests use the queue from JsonPost.sharedQueue rather than a new queue per call.
        RequestQueue requestQueue = JsonPost.sharedQueue(LICActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // status is a JSON boolean here; if it is missing or not a boolean, getBoolean
                // throws and the catch below shows the generic toast.
                if (jsonObject.getBoolean("status")) {
                    progressDialog.dismiss();
                    JSONObject object = jsonObject.getJSONObject("data");
                    // These three ids are held in effectively final locals so the pay request's
                    // getParams can send them later; billFetchId goes out as refid.
                    String validationId = object.getString("validationId");
                    String billFetchId = object.getString("billFetchId");
                    String billId = object.getString("billId");
                    View dialog = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(LICActivity.this, R.style.BottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(dialog);

                    ImageView operatorImage = bottomSheetDialog.findViewById(R.id.operator_imageview);
                    // The icon address is built from operatorId, so every lookup shows the same
                    // icon.
                    Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operatorImage);

                    MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                    service.setText("LIC Payments");

                    MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                    bill_ref.setText(object.getString("billFetchId"));

                    MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                    // The account and mobile rows come from the form, not the response, so the
                    // sheet shows what was typed.
                    account_number.setText(consumer_number.getText().toString());

                    MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                    customer_name.setText(object.getString("userName"));

                    MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                    customer_mobile_no.setText(mobile_number.getText().toString());

                    MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                    operator.setText(operator_electricity.getText().toString());

                    MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                    bill_date.setText(object.getString("billdate"));

                    MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                    due_date.setText(object.getString("dueDate"));

                    LinearLayout bill_amount_layout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                    bill_amount_layout.setVisibility(View.VISIBLE);

                    MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                    bill_amount.setText(object.getString("billAmount"));

                    TextInputLayout amount_pay_layout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                    amount_pay_layout.setVisibility(View.VISIBLE);

                    EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                    // Prefilled with billnetamount, while the row above shows billAmount; the
                    // payment sends whatever this field holds when its body is built.
                    amount_pay.setText(object.getString("billnetamount"));

                    Button proceed_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                    // acceptPartPay decides whether the amount can be edited; when it is false the
                    // field is disabled, so the net amount is sent as fetched.
                    if (object.getBoolean("acceptPartPay")) {
                        amount_pay.setEnabled(true);
                        amount_pay.setFocusable(true);
                    } else {
                        amount_pay.setEnabled(false);
                        amount_pay.setFocusable(true);
                    }
                    // The sheet closes before the request starts, and the fetch button stays off
                    // until the request fails or this screen finishes.
                    proceed_button.setOnClickListener(v -> {
                        bottomSheetDialog.dismiss();
                        progressDialog.show();
                        String url1 = jspString + "BBPS/payBillLic.jsp";
                        RequestQueue requestQueue_1 = JsonPost.sharedQueue(LICActivity.this);
                        StringRequest stringRequest_1 = new StringRequest(Request.Method.POST, url1, response1 -> {
                            try {
                                JSONObject object1 = new JSONObject(response1);
                                String oprId;
                                // Unlike the fetch, the pay status is a string. Any value other
                                // than success, ignoring case, for example failed or pending,
                                // sends oprID as NA.
                                if (object1.getString("status").equalsIgnoreCase("success")) {
                                    oprId = object1.getString("oprID");
                                } else {
                                    oprId = "NA";
                                }
                                progressDialog.dismiss();
                                // The result screen gets the response status and message plus
                                // values read back from the sheet's views; finish removes this
                                // screen, so back does not return to the paid bill.
                                Intent intent1 = new Intent(LICActivity.this, FinishElectricityBill.class);
                                intent1.putExtra("status", object1.getString("status"));
                                intent1.putExtra("oprID", oprId);
                                intent1.putExtra("msg", "" + object1.getString("msg"));
                                intent1.putExtra("amount", amount_pay.getText().toString());
                                intent1.putExtra("operatorName", operator.getText().toString());
                                intent1.putExtra("operatorId", operatorId);
                                intent1.putExtra("account_number", account_number.getText().toString());
                                intent1.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                intent1.putExtra("customer_name", customer_name.getText().toString());
                                startActivity(intent1);
                                finish();
                            } catch (JSONException e) {
                                // A response that can't be parsed doesn't show whether the payment
                                // went through, so only a toast is shown; the fetch button stays
                                // off and the screen stays open.
                                e.printStackTrace();
                                progressDialog.dismiss();
                                Toast.makeText(LICActivity.this, "Payment status could not be read, please check your transaction history", Toast.LENGTH_LONG).show();
                            }
                        }, error -> {
                            // On a network error the dialog is closed and the fetch button is
                            // turned back on. The pay sheet is already gone.
                            progressDialog.dismiss();
                            button.setEnabled(true);
                        }) {
                            @Override
                            protected Map<String, String> getParams() {

                                Map<String, String> params = new HashMap<>();
                                // Session and location values are the empty strings set in
                                // onCreate when the preferences lacked them.
                                params.put("userID", sessionUserId);
                                params.put("regID", registrationId);
                                params.put("validationId", validationId);
                                params.put("billId", billId);
                                params.put("amount", amount_pay.getText().toString());
                                params.put("account", consumer_number.getText().toString());
                                params.put("refid", billFetchId);
                                // A blank additional field is sent as NA here, while the fetch
                                // sends it as an empty string.
                                if (!additional.getText().toString().equalsIgnoreCase("")) {
                                    params.put("opt1", additional.getText().toString());
                                } else {
                                    params.put("opt1", "NA");
                                }
                                // Only the payment sends the model and location values; both
                                // requests send the ANDROID_ID as systemIP.
                                params.put("deviceInfo", model);
                                params.put("Transstate", Transstate);
                                params.put("transZip", postalCode);
                                params.put("transcity", city);
                                params.put("systemIP", android_id);
                                return params;
                            }
                        };
                        // 30000 * 10 = 300,000 ms, a five-minute timeout, with no retry so the
                        // payment is posted only once.
                        stringRequest_1.setRetryPolicy(new DefaultRetryPolicy(30000 * 10, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue_1.add(stringRequest_1);

                    });
                    // Back or other cancels turn fetching back on. The next line ignores touches
                    // outside the sheet, and the dismiss from proceed does not fire this cancel
                    // listener, so paying keeps the button off.
                    bottomSheetDialog.setOnCancelListener(d -> button.setEnabled(true));
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetDialog.show();
                } else {
                    // Failure branch: the button is turned back on before the reason is read.
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    // The reason comes from message.text; if either key is missing, the catch
                    // below shows the generic toast instead of this sheet.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("message");
                    String reason = jsonObject1.getString("text");
                    // Same layout as the bill sheet, filled with NA placeholders, the reason row
                    // and a red FAILED status; its button becomes a Cancel that only closes the
                    // sheet.
                    View dialog = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(LICActivity.this, R.style.BottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(dialog);

                    ImageView operatorImage = bottomSheetDialog.findViewById(R.id.operator_imageview);
                    Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operatorImage);

                    MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                    service.setText("LIC Payments");

                    MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                    bill_ref.setText("NA");

                    MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                    account_number.setText(consumer_number.getText().toString());

                    MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                    customer_name.setText("NA");

                    MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                    customer_mobile_no.setText(mobile_number.getText().toString());

                    MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                    operator.setText(operator_electricity.getText().toString());

                    MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                    bill_date.setText("NA");

                    MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                    due_date.setText("NA");

                    LinearLayout reason_layout = bottomSheetDialog.findViewById(R.id.reason_layout);
                    reason_layout.setVisibility(View.VISIBLE);

                    MaterialTextView reason_txt = bottomSheetDialog.findViewById(R.id.reason);
                    reason_txt.setText(reason);

                    LinearLayout bill_status_layout = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                    bill_status_layout.setVisibility(View.VISIBLE);

                    MaterialTextView bill_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                    bill_status.setText("FAILED");
                    bill_status.setTextColor(getResources().getColor(R.color.red));

                    Button proceed_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                    proceed_button.setText("Cancel");
                    proceed_button.setOnClickListener(v -> bottomSheetDialog.dismiss());
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetDialog.show();
                }
                // This is reached only when parsing succeeds. On a JSONException the catch below
                // closes the progress dialog and turns the fetch button back on.
                progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(LICActivity.this, "Unable to fetch bill, please try again", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // A network error or timeout, after any retries, closes the dialog and turns fetching
            // back on without a message.
            progressDialog.dismiss();
            button.setEnabled(true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parameters = new HashMap<>();
                // opt1 is always sent, as an empty string when the additional field is blank.
                parameters.put("account", consumer_number.getText().toString());
                parameters.put("agentid", sessionUserId);
                parameters.put("systemIP", android_id);
                parameters.put("cust_mbl", mobile_number.getText().toString());
                parameters.put("opt1", "" + additional.getText().toString());
                return parameters;
            }
        };
        // Unlike the payment, the lookup keeps the library's default retry count, starting from
        // the same 300,000 ms timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000 * 10, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Reads userID and regID from the user_details preferences; the fetch sends only userID, as
     * agentid, and the payment sends both.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    void deviceInfo() {
        // The ANDROID_ID is sent as systemIP in both requests; the model is sent as deviceInfo
        // only with the payment.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the soft keyboard on every touch while a view has focus, including touches on that
        // view. The event still goes to super, so normal touch handling runs.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    private void LocationData() {
        // City, postal code and state default to empty strings and are sent only with the payment,
        // as transcity, transZip and Transstate.
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");
    }

    public boolean checkForMobile() {
        // With the pattern below, 9876543210, 09876543210 and +91-9876543210 match, while
        // 5876543210 fails because the ten-digit number must start with 6 to 9.
        String mobilenumber = mobile_number.getText().toString();
        // Indian mobile number, optionally prefixed with +91, 91 or 0
        if (mobilenumber.matches("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")) {
            return true;
        } else {
            // Besides returning false, this marks the field, so both the fetch button check and
            // the watcher leave the error showing.
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        }
    }

}
