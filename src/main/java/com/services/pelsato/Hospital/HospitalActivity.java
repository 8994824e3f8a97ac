/*
 * Lets the user pay a hospital bill through a bill-payment backend. At start it loads the
 * "Hospital" operator list, and the picker builds its state choices from that list. The user then
 * picks a state and an operator on SelectOperatorBBPS, enters a consumer number plus a mobile or
 * additional value, and taps the fetch button. The ViewBill value returned with the operator picks
 * the path: "Not Required" shows an amount field and a confirm sheet that calls payBillDirect, and
 * any other value calls fetchBill, whose detail sheet posts payBill.jsp with the fetched bill id.
 * Both payment paths pass their outcome to FinishElectricityBill and close this screen, using
 * session, location and device fields that onCreate reads once.
 */
package com.services.pelsato.Hospital;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.services.pelsato.RecyclerAdapter.StateRecycler;
import com.services.pelsato.RecyclerData.SelectStateData;
import com.services.pelsato.SelectOperatorBBPS.SelectOperatorBBPS;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.dmtFino.CommercialFino;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in fields shared by the listeners and the Volley callbacks. The getParams
 * overrides read the EditTexts when Volley asks for the request body, so the values sent are
 * whatever is on screen at that moment.
 */
public class HospitalActivity extends AppCompatActivity {
    /**
     * URL-encoded "Hospital". It goes into the operator-list query and is passed as "op" to the
     * operator screen.
     */
    String serviceCategory;
    ProgressDialog progressDialog;
    StateRecycler mAdapter;
    /**
     * Filled from the operator screen's result in onActivityResult. additionalHint decides which
     * of the mobile and additional fields is shown.
     */
    String operatorName, category, additionalHint;
    /**
     * operatorId comes from the operator result. It is sent as oprid or spkey and is also put into
     * the operator icon URL.
     */
    String operatorId, subId;
    Toolbar toolbar;
    /**
     * parameterMain is the operator's label for the consumer number and is used in its hint and
     * error text. jspString is the prefix of every endpoint URL. The session and device ids are
     * sent with the requests.
     */
    String parameterMain, jspString, phpString,
            sessionUserId, registrationId, android_id, model, brand, state;
    /**
     * viewBill stays null until an operator is chosen, which is why the fetch button tests it for
     * null before reading it.
     */
    String viewBill, subStation, selection;
    /**
     * Rows for the state picker. The picker rebuilds this list each time it opens.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    HashSet<SelectStateData> hashSet = new HashSet<>();
    /**
     * One raw state name per operator entry from listSlideImage, so repeats are expected. It fills
     * only when that response arrives.
     */
    List<String> stateList123 = new ArrayList<>();
    /**
     * Read from the Location_Info preferences, or empty strings if nothing was stored. Both
     * payment requests send them as Transstate, transZip and transcity.
     */
    String postalCode, city, Transstate;

    EditText selected_state, operator_electricity, consumer_number, additional, mobile_number, amount, subdivision;
    TextInputLayout consumer_number_layout, additional_layout,
            mobile_number_layout, amount_layout;

    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Location fields are loaded first. Only the payment requests read them, much later.
        LocationData();

        // "Hospital" has no characters that need escaping, so the encoded value equals the input.
        // UTF-8 is a charset every Java runtime must support, so this catch is not reached in
        // practice.
        try {
            serviceCategory = URLEncoder.encode("Hospital", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // These must be set before listSlideImage runs, because it concatenates jspString into its
        // URL. A null prefix would become the text "null" in the URL.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        // Starts the operator-list request asynchronously. If the state picker is opened before
        // the response arrives, or after it fails, the picker offers only "Pan India".
        listSlideImage();
        sessionData();
        deviceInfo();
        // One dialog is shared by the fetch and both payment paths, and each of their callbacks
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        FloatingActionButton floatingActionButton = findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(HospitalActivity.this, AllServices.class);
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

        // Builds a new bottom sheet on every tap, so the state choices reflect whatever
        // listSlideImage has gathered so far.
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                View view = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HospitalActivity.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(view);

                // Cleared first so that reopening the picker does not append a second copy of
                // every row.
                stateList.clear();
                // The set drops exact duplicates and adds the fixed "Pan India" choice. For
                // example, ["Delhi","Bihar","Delhi"] becomes {"Delhi","Bihar","Pan India"}. Names
                // that differ only in case both stay.
                HashSet<String> stringHashSet = new HashSet<>(stateList123);
                stringHashSet.add("Pan India");
                List<String> stateList1 = new ArrayList<>();
                stateList1.addAll(stringHashSet);
                // Case-insensitive sort, so the example above lists Bihar, Delhi, Pan India.
                Collections.sort(stateList1, String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < stateList1.size(); i++) {
                    stateList.add(new SelectStateData(stateList1.get(i)));
                }

                RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.state_recycler);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(HospitalActivity.this, LinearLayoutManager.VERTICAL, false));
                // A new adapter is bound to this dialog's RecyclerView each time. The click
                // listener set below belongs to that adapter only.
                mAdapter = new StateRecycler(stateList);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View v, String states) {

                        // The chosen name fills the state field, which the operator screen
                        // receives as the "state" extra.
                        selected_state.setText(states);
                        bottomSheetDialog.dismiss();

                    }
                });

                bottomSheetDialog.show();

            }
        });


        operator_electricity = findViewById(R.id.operator_electricity);
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 5 is the value onActivityResult matches to accept the operator
                // result. The state text may still be empty if the user skipped the picker.
                Intent intent = new Intent(HospitalActivity.this, SelectOperatorBBPS.class);
                intent.putExtra("state", selected_state.getText().toString());
                intent.putExtra("op", serviceCategory);
                startActivityForResult(intent, 5);
            }
        });


        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit first turns the text to the error colour. Only afterTextChanged, with
                // a valid number, turns it back to black.
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs only when the length is exactly 10. For example, "9876543210"
                // passes and turns black, while "5876543210" fails the leading-digit rule and gets
                // the error.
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


        button = findViewById(R.id.button_fetch_bill);
        button.setOnClickListener(v -> {

            // Short-circuit: a valid mobile number is enough, and otherwise the additional field
            // must be non-empty. When both fail, only the toast below is shown.
            if (checkForMobile() || !additional.getText().toString().equalsIgnoreCase("")) {
                // State, operator and consumer number are all required before either payment path
                // can start.
                if (!selected_state.getText().toString().equalsIgnoreCase("") &&
                        !operator_electricity.getText().toString().equalsIgnoreCase("") &&
                        !consumer_number.getText().toString().equalsIgnoreCase("")) {
                    // A null viewBill means no operator result has come back yet, even if the
                    // operator field has text.
                    if (viewBill == null) {
                        operator_electricity.setError("Please Select Operator");
                    } else if (viewBill.equalsIgnoreCase("Not Required")) {
                        // The direct path needs a user-entered amount because no bill is fetched
                        // to supply one.
                        if (!amount.getText().toString().equalsIgnoreCase("")) {

                            // Confirm sheet for the direct payment. It shows the operator, the
                            // amount and the consumer number before anything is sent.
                            View view = getLayoutInflater().inflate(R.layout.recharge_details_layout
                                    , null);
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog
                                    (HospitalActivity.this, R.style.BottomSheetDialogTheme);
                            bottomSheetDialog.setContentView(view);

                            MaterialTextView amount_pay = bottomSheetDialog.findViewById(R.id.amount11);
                            MaterialTextView operator_number_pay = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                            MaterialTextView operator_name_pay = bottomSheetDialog.findViewById(R.id.operator_name1);
                            MaterialTextView operator_pay = bottomSheetDialog.findViewById(R.id.operator);
                            operator_pay.setText("Bill Details");
                            CircleImageView operator_image = bottomSheetDialog.findViewById(R.id.operator_image123);

                            // The operator icon is loaded from a remote image URL built from
                            // operatorId.
                            Picasso
                                    .get()
                                    .load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png")
                                    .into(operator_image);


                            operator_name_pay.setText(operatorName);
                            amount_pay.setText("\u20b9 " + amount.getText().toString());
                            operator_number_pay.setText(consumer_number.getText().toString());

                            Button btn_recharge_pay = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                            btn_recharge_pay.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // The sheet is dismissed before payBillDirect starts, so the
                                    // progress dialog is the only thing visible while the payment
                                    // is in flight.
                                    bottomSheetDialog.dismiss();
                                    btn_recharge_pay.setEnabled(false);
                                    payBillDirect();
                                }
                            });


                            ImageView imageView = bottomSheetDialog.findViewById(R.id.wallet_image);

                            // Tapping outside does not close the sheet. Only the close image or
                            // the pay button dismisses it.
                            bottomSheetDialog.setCanceledOnTouchOutside(false);

                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bottomSheetDialog.dismiss();
                                }
                            });


                            bottomSheetDialog.show();

                        } else {
                            amount.setError("Please Enter amount");

                        }


                    } else {
                        // The fetch button stays disabled while the fetch is in flight. fetchBill
                        // turns it back on once a response or an error arrives.
                        button.setEnabled(false);
                        fetchBill();
                    }


                } else {

                    // Only the first empty field in this order gets an error: state, then
                    // operator, then consumer number.
                    if (selected_state.getText().toString().equalsIgnoreCase("")) {
                        selected_state.setError("Please Select State");
                    } else if (operator_electricity.getText().toString().equalsIgnoreCase("")) {
                        operator_electricity.setError("Please Select Operator");
                    } else if (consumer_number.getText().toString().equalsIgnoreCase("")) {
                        consumer_number.setError("Please enter  " + parameterMain);
                    }
                }
            } else {
                Toast.makeText(HospitalActivity.this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();

            }

        });

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every branch returns true below, which leaves the tapped item marked as
                // selected.
                switch (item.getItemId()) {
                    case R.id.home:
                        Intent intent = new Intent(HospitalActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so Back from home does not return here.
                        finishAffinity();
                        break;

                    case R.id.dashboard:
                        Intent dashboardIntent = new Intent(HospitalActivity.this, PacakgeActivity.class);
                        startActivity(dashboardIntent);
                        break;

                    case R.id.help:
                        // Opens the support chat page in whatever app handles a view intent for a
                        // web address.
                        Intent helpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(helpIntent);
                        break;

                    case R.id.commercial:

                        // Each card below dismisses this sheet before starting its activity, so
                        // coming back does not show the sheet again.
                        View view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HospitalActivity.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        CardView card = bottomSheetDialog.findViewById(R.id.card);
                        CardView card1 = bottomSheetDialog.findViewById(R.id.card1);
                        CardView card2 = bottomSheetDialog.findViewById(R.id.card2);
                        CardView card3 = bottomSheetDialog.findViewById(R.id.card3);
                        CardView card4 = bottomSheetDialog.findViewById(R.id.card_upi);

                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(HospitalActivity.this, DmtCommercialActivity.class);
                                startActivity(intent);

                            }
                        });

                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(HospitalActivity.this, CommercialActivity.class);
                                startActivity(intent);

                            }
                        });
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(HospitalActivity.this, UpiCommercial.class);
                                startActivity(intent);

                            }
                        });
                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(HospitalActivity.this, AepsCommercial.class);
                                startActivity(intent);

                            }
                        });
                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(HospitalActivity.this, InstantCommerciall.class);
                                startActivity(intent);

                            }
                        });

                        CardView card8 = bottomSheetDialog.findViewById(R.id.card4);
                        CardView card9 = bottomSheetDialog.findViewById(R.id.card5);
                        CardView card10 = bottomSheetDialog.findViewById(R.id.card6);
                        CardView card11 = bottomSheetDialog.findViewById(R.id.fino_commercial);

                        card8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(HospitalActivity.this, AepsSettlementCommercial.class);
                                startActivity(intent);

                            }
                        });
                        card9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(HospitalActivity.this, BBPSCommercial.class);
                                startActivity(intent);

                            }
                        });

                        card10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(HospitalActivity.this, LicCommercial.class);
                                startActivity(intent);

                            }
                        });

                        card11.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();

                                Intent intent = new Intent(HospitalActivity.this, CommercialFino.class);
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

                }
                return true;
            }

        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the operator selection screen
        if (requestCode == 5 && resultCode == RESULT_OK) {

            // The extras are read only for request 5 with RESULT_OK, which the operator screen
            // sets when a choice is made.
            operatorName = data.getStringExtra("OperatorName");
            category = data.getStringExtra("Category");
            viewBill = data.getStringExtra("ViewBill");
            parameterMain = data.getStringExtra("parameter_main");
            operatorId = data.getStringExtra("OperatorID");
            state = data.getStringExtra("state");
            additionalHint = data.getStringExtra("ad1");

            operator_electricity.setText(operatorName);
            // The consumer number hint follows the chosen operator's label. For example, a
            // parameter_main of "Patient ID" shows "Enter Patient ID".
            consumer_number_layout.setHint("Enter " + parameterMain);

            // When the screen returns no ad1 extra, the field visibility stays as it was.
            if (additionalHint != null) {
                // "NA" means the operator takes no additional value. The field is cleared so an
                // old entry is not sent later as opt1.
                if (additionalHint.equalsIgnoreCase("NA")) {
                    additional.getText().clear();
                    additional_layout.setVisibility(View.GONE);
                    mobile_number_layout.setVisibility(View.VISIBLE);

                } else if (additionalHint.equalsIgnoreCase("Mobile Number")) {
                    // For "Mobile Number" the additional field stands in for the mobile field.
                    // This is why fetchBill and payBillDirect fall back to the additional text for
                    // the customer mobile.
                    mobile_number_layout.setVisibility(View.GONE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(additionalHint);

                } else {
                    mobile_number_layout.setVisibility(View.VISIBLE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(additionalHint);
                }
            }

            // "Not Required" means no bill fetch, so the user types the amount. For any other
            // value the amount comes from the fetched bill instead.
            if (viewBill.equalsIgnoreCase("Not Required")) {
                amount_layout.setVisibility(View.VISIBLE);
                amount_layout.setHint("Enter Amount");

            } else {
                amount_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the account details to fetchBill.jsp. On success it shows the bill in a sheet whose
     * pay button posts payBill.jsp, and on failure it shows the server's reason with a FAILED
     * status. The fetch button is turned back on in each callback.
     */
    private void fetchBill() {
        progressDialog.show();
        String Urls = jspString + "BBPS/fetchBill.jsp";
        // The queue sits in a one-element array so the pay-button listener created inside this
        // callback can put the shared queue into the slot. A local captured by an inner class must be
        // effectively final, but an array element can still be reassigned.
        final RequestQueue[] requestQueue = new RequestQueue[1];
        requestQueue[0] = JsonPost.sharedQueue(HospitalActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The button is re-enabled before parsing, so a reply with an unexpected shape
                // still leaves the user able to retry.
                button.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The fetch reply carries a boolean status, whereas the payment replies below
                    // carry a string.
                    if (jsonObject.getBoolean("status")) {
                        progressDialog.dismiss();
                        // The fields read below are billFetchId, userName, billdate, dueDate,
                        // billAmount, billnetamount and acceptPartPay. A missing field throws
                        // JSONException, which lands in the outer catch.
                        JSONObject msgObject = jsonObject.getJSONObject("data");
                        View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HospitalActivity.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        ImageView operator_image = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso
                                .get()
                                .load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png")
                                .into(operator_image);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Hospital Bill Payments");


                        MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText(msgObject.getString("billFetchId"));
                        // Held as a final local so the payment's getParams can send it. It ties
                        // the payment to this particular fetch.
                        final String bill_fetchId = msgObject.getString("billFetchId");


                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());

                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(msgObject.getString("userName"));

                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());


                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());


                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(msgObject.getString("billdate"));

                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(msgObject.getString("dueDate"));

                        LinearLayout linearLayout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        linearLayout.setVisibility(View.VISIBLE);

                        MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        bill_amount.setText(msgObject.getString("billAmount"));

                        TextInputLayout pay_amount = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        pay_amount.setVisibility(View.VISIBLE);

                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        // The pay field starts at the net amount, which may differ from the bill
                        // amount shown above it.
                        amount_pay.setText(msgObject.getString("billnetamount"));


                        Button btn_recharge_pay = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                        // When part payment is allowed the amount can be edited. Otherwise the
                        // field is disabled and the net amount is sent as it is.
                        if (msgObject.getBoolean("acceptPartPay")) {
                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);
                        } else {
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }

                        btn_recharge_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                // The sheet is closed first and the shared progress dialog covers
                                // the payment request.
                                progressDialog.show();

                                String Urls = jspString + "BBPS/payBill.jsp";
                                // The shared queue is stored in the slot for the payment.
                                requestQueue[0] = JsonPost.sharedQueue(HospitalActivity.this);
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, Urls, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);

                                            String status = jsonObject.getString("status");

                                            String opID;
                                            // oprID is read only on success, so a failure reply
                                            // that lacks it does not throw. Other statuses pass
                                            // "NA" on.
                                            if (status.equalsIgnoreCase("success")) {
                                                opID = jsonObject.getString("oprID");
                                            } else {
                                                opID = "NA";
                                            }

                                            progressDialog.dismiss();
                                            Intent intent = new Intent(HospitalActivity.this, FinishElectricityBill.class);
                                            intent.putExtra("status", jsonObject.getString("status"));
                                            intent.putExtra("oprID", opID);
                                            intent.putExtra("msg", "" + jsonObject.getString("msg"));
                                            // The amount is read from the sheet's field when the
                                            // reply arrives. With part payment this can be less
                                            // than billAmount.
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName", operatorName);
                                            intent.putExtra("operatorId", operatorId);
                                            intent.putExtra("account_number", account_number.getText().toString());
                                            intent.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name", customer_name.getText().toString());
                                            startActivity(intent);
                                            // finish removes the form, so Back from the result
                                            // screen does not lead to a second payment.
                                            finish();

                                        } catch (JSONException e) {
                                            // If parsing fails the payment may still have gone
                                            // through. The message therefore tells the user to
                                            // check their history rather than suggesting a retry.
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            Toast.makeText(HospitalActivity.this, "Payment status unknown. Please check your transaction history before paying again.", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(HospitalActivity.this, "Payment status unknown. Please check your transaction history before paying again.", Toast.LENGTH_LONG).show();
                                    }

                                }) {

                                    @Override
                                    protected Map<String, String> getParams() {
                                        // The fixed service name "Hospital" goes with the ids and
                                        // amount. opt1 carries the additional value, or "NA" when
                                        // it is blank.
                                        Map<String, String> map = new HashMap<>();

                                        map.put("userID", sessionUserId);
                                        map.put("regID", registrationId);
                                        map.put("service", "Hospital");
                                        map.put("spkey", operatorId);
                                        map.put("amount", amount_pay.getText().toString());
                                        map.put("account", consumer_number.getText().toString());
                                        map.put("billFetchId", bill_fetchId);

                                        if (!additional.getText().toString().equalsIgnoreCase("")) {
                                            map.put("opt1", additional.getText().toString());

                                        } else {
                                            map.put("opt1", "NA");
                                        }
                                        map.put("opt2", "NA");
                                        map.put("Transstate", Transstate);
                                        map.put("transZip", postalCode);
                                        map.put("transcity", city);
                                        map.put("systemIP", android_id);

                                        return map;
                                    }

                                };
                                // Timeout is 300000 ms, which is five minutes, with 0 retries, so
                                // Volley never sends the payment twice. A timeout reaches the
                                // error listener and shows the unknown-status message.
                                stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                                        0,
                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                requestQueue[0].add(stringRequest);


                            }
                        });

                        // Outside taps are ignored, so the bill sheet closes only through its pay
                        // button.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();

                    } else {
                        progressDialog.dismiss();
                        button.setEnabled(true);

                        // The failure reason is nested at message.text. If it is absent, a
                        // JSONException goes to the catch below, after the progress dialog is
                        // already gone and the button is already enabled.
                        String message = jsonObject.getJSONObject("message").getString("text");

                        // Reuses the bill sheet layout with "NA" placeholders, a visible reason
                        // row and a red FAILED status.
                        View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(HospitalActivity.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        ImageView operator_image = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso
                                .get()
                                .load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png")
                                .into(operator_image);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Hospital Bill Payments");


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

                        LinearLayout linearLayout = bottomSheetDialog.findViewById(R.id.reason_layout);
                        linearLayout.setVisibility(View.VISIBLE);

                        MaterialTextView reason = bottomSheetDialog.findViewById(R.id.reason);
                        reason.setText(message);


                        LinearLayout linearLayout1 = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        linearLayout1.setVisibility(View.VISIBLE);

                        MaterialTextView bill_fetch_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));

                        Button btn_recharge_pay = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // In this sheet the action button is relabelled Cancel and only closes the
                        // sheet.
                        btn_recharge_pay.setText("Cancel");


                        btn_recharge_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });

                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();

                    }
                    progressDialog.dismiss();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or timeout failures clear the busy state and re-enable the fetch button
                // so the user can try again.
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(HospitalActivity.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // cust_mbl takes the mobile field, or the additional field when the mobile is
                // blank. For example, with mobile "" and additional "9876543210", both cust_mbl
                // and opt1 are "9876543210".
                Map<String, String> map = new HashMap<>();
                map.put("oprid", operatorId);
                map.put("account", consumer_number.getText().toString());
                map.put("userid", sessionUserId);
                map.put("systemIP", android_id);
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    map.put("cust_mbl", mobile_number.getText().toString());
                } else {
                    map.put("cust_mbl", "" + additional.getText().toString());
                }

                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    map.put("opt1", "" + additional.getText().toString());
                } else {
                    map.put("opt1", "NA");
                }
                map.put("opt2", "NA");
                map.put("opt3", "NA");

                return map;
            }

        };
        // Unlike the payment requests, the fetch keeps Volley's default retry count, since
        // resending a fetch moves no money.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue[0].add(stringRequest);
    }


    /**
     * Missing preferences give empty strings, which are then sent as the userID and regID values.
     */
    private void sessionData() {

        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");

    }

    /**
     * The ANDROID_ID value is sent as systemIP by the fetch and payment requests. The annotation
     * silences the lint warning about hardware identifiers.
     */
    @SuppressLint("HardwareIds")
    void deviceInfo() {
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Any touch anywhere hides the soft keyboard if a view has focus. The event is then passed
        // on, so normal click handling still runs.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);


        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Loads the operator list for serviceCategory and keeps only each entry's state name, which
     * the state picker later turns into its choices.
     */
    private void listSlideImage() {

        stateList.clear();
        RequestQueue requestQueue = JsonPost.sharedQueue(HospitalActivity.this);
        String Urls = jspString + "BBPS/getOperator.jsp?catageory=" + serviceCategory;
        StringRequest recacheRequest = new StringRequest(Request.Method.POST, Urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Each entry adds its state to stateList123. For example, three operators in
                    // Delhi add "Delhi" three times, and the picker collapses them into one.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int x = 0; x < jsonArray.length(); x++) {
                        JSONObject userDetails = jsonArray.getJSONObject(x);

                        stateList123.add(userDetails.getString("state"));
                    }

                } catch (JSONException e) {
                    // On a parse error, the entries added before the failing one remain in
                    // stateList123.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // A failed request shows nothing to the user, and the state picker then offers
                // only "Pan India".
                e.printStackTrace();
            }
        });

        // Five-minute timeout with Volley's default retries. This request only reads data, so a
        // resend is harmless.
        recacheRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the volley post request to the request queue.
        requestQueue.add(recacheRequest);

    }

    /**
     * Reads the location saved in the Location_Info preferences. Values that were never stored
     * become empty strings.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");
    }


    /**
     * Pays without a fetch, using the amount typed on the form. Like the fetched-bill payment, it
     * opens FinishElectricityBill and closes this screen when a readable reply arrives.
     */
    private void payBillDirect() {
        progressDialog.show();


        String Urls = jspString + "BBPS/paybillDirect.jsp";
        RequestQueue requestQueue = JsonPost.sharedQueue(HospitalActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.getString("status");

                    String opID;
                    // oprID is read only on success, so a failure reply without it still reaches
                    // the result screen with "NA".
                    if (status.equalsIgnoreCase("success")) {
                        opID = jsonObject.getString("oprID");
                    } else {
                        opID = "NA";
                    }

                    progressDialog.dismiss();
                    Intent intent = new Intent(HospitalActivity.this, FinishElectricityBill.class);
                    intent.putExtra("status", jsonObject.getString("status"));
                    intent.putExtra("oprID", opID);
                    intent.putExtra("msg", "" + jsonObject.getString("msg"));
                    // These values are read from the form when the reply arrives, so they match
                    // what getParams sent unless the fields changed in between.
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("operatorName", operatorName);
                    intent.putExtra("operatorId", operatorId);
                    intent.putExtra("account_number", consumer_number.getText().toString());
                    // The same fallback as the request: the additional field stands in when the
                    // mobile field is empty.
                    intent.putExtra("mobile_number", !mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                    // No bill was fetched on this path, so there is no customer name to show.
                    intent.putExtra("customer_name", "NA");
                    startActivity(intent);
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that cannot be parsed leaves the outcome unknown, so the user is
                    // pointed to their history instead of being invited to pay again.
                    progressDialog.dismiss();
                    Toast.makeText(HospitalActivity.this, "Payment status unknown. Please check your transaction history before paying again.", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(HospitalActivity.this, "Payment status unknown. Please check your transaction history before paying again.", Toast.LENGTH_LONG).show();
            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                // Built when Volley sends the request, from the current form values and the
                // session and location fields.
                Map<String, String> map = new HashMap<>();

                map.put("userID", sessionUserId);
                map.put("regID", registrationId);
                map.put("spkey", operatorId);
                map.put("amount", amount.getText().toString());
                map.put("account", consumer_number.getText().toString());
                // This endpoint takes the mobile number as custMbl, falling back to the additional
                // field like fetchBill. It also sends a fixed deviceInfo of "NA".
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    map.put("custMbl", mobile_number.getText().toString());
                } else {
                    map.put("custMbl", additional.getText().toString());
                }


                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    map.put("opt1", additional.getText().toString());
                } else {
                    map.put("opt1", "NA");
                }
                map.put("opt2", "NA");
                map.put("deviceInfo", "NA");
                // Location values come from LocationData and may be empty strings.
                map.put("Transstate", Transstate);
                map.put("transZip", postalCode);
                map.put("transcity", city);
                map.put("systemIP", android_id);

                return map;
            }

        };
        // 0 retries, the same as payBill, so this payment is sent at most once even if it times
        // out.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }


    /**
     * Returns whether the mobile field holds a valid Indian mobile number. On failure it also sets
     * the field's error, even when the caller then accepts the additional field instead.
     */
    public boolean checkForMobile() {
        // Allows an optional +91, 91, 091 or 0091 prefix with an optional dash, or a single
        // leading 0, followed by a digit from 6 to 9 and nine more digits. For example,
        // "09876543210" and "+91-9876543210" match, but "1234567890" does not.
        String MOBILE_PATTERN = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";

        if (mobile_number.getText().toString().matches(MOBILE_PATTERN)) {
            return true;
        }
        mobile_number.setError("Please enter Valid Mobile Number");
        return false;
    }


}
