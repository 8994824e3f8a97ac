/*
 * Runs a cable TV bill payment: the user picks a state and an operator, enters the account and
 * contact details, and then either fetches the bill before paying or pays an entered amount
 * directly. At creation the activity reads the base URLs and starts an asynchronous request that
 * fills stateList123 with operator states. It also reads session, device and location values into
 * fields that later request parameters use. The operator picker answers through onActivityResult,
 * which stores the operator fields and shows or hides the amount, mobile and additional inputs
 * from its ViewBill and ad1 values. The fetch button then calls fetchBill, whose bill sheet posts
 * the payment, or opens a confirm sheet that calls payBillDirect; a parseable payment response
 * opens FinishElectricityBill and finishes this activity.
 */
package com.services.pelsato.CableTV;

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

import androidx.annotation.NonNull;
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
 * Form state is shared through fields between listeners and Volley callbacks, which all run on the
 * main thread. onCreate sets the view fields. onActivityResult sets the operator fields. The
 * session, device and location strings are read before any request is built.
 */
public class CableTV extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Base URL prefix; every request path in this class is appended to jspString, so it must be
     * set before listSlideImage runs.
     */
    String jspString, phpString;
    StateRecycler mAdapter;
    ProgressDialog progressDialog;

    /**
     * Rows shown by the state picker; they are rebuilt from stateList123 each time the picker
     * opens.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    EditText additional;
    /**
     * Raw state names from the operator response, one per operator, so it can hold repeats; it is
     * only appended to, and the picker removes the repeats when it opens.
     */
    List<String> stateList123 = new ArrayList<>();
    HashSet<SelectStateData> hashSet = new HashSet<>();
    /**
     * The session and location strings default to an empty string when their preference key is
     * missing, and they are sent as they are in the payment parameters.
     */
    String postalCode, sessionUserId, registrationId, android_id, brand, model, Transstate;
    EditText operator_electricity, consumer_number, amount, mobile_number;
    EditText selected_state;
    /**
     * op holds the encoded category used by the operator lookup and the picker. The fields from
     * operatorName to ad1 are filled only from the picker result and stay null until an operator
     * has been chosen.
     */
    String op, city, state, operatorName, operatorId, category, viewBill, parameterMain, ad1, subStation, subId;
    EditText subdivision;
    Button button;
    TextInputLayout consumer_number_layout, mobile_number_layout, amount_layout, additional_layout;

    String selection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cable_tv);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(
                view -> {
                    finish();
                }
        );


        // op must be set before listSlideImage puts it in the query string. "Cable" has no
        // characters to escape, so the encoded value is the same text, and the catch is not
        // reached because UTF-8 is a charset every Java platform must support.
        try {

            op = URLEncoder.encode("Cable", "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The base URLs come first because listSlideImage builds its URL from jspString. The
        // loaders after it fill fields that only later request parameters read.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        listSlideImage();
        sessionData();
        deviceInfo();
        LocationData();
        // One progress dialog is shared by the fetch and both payment paths, and each of their
        // outcomes dismisses it.
        progressDialog = new ProgressDialog(CableTV.this);
        progressDialog.setMessage("Processing...");
        // AllServices is started without finishing this activity, so Back returns to the form as
        // it was.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(CableTV.this, AllServices.class);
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

        // A new bottom sheet is built on each tap, so the list reflects whatever stateList123
        // holds at that moment; before the operator response arrives, the only row is Pan India.
        selected_state.setOnClickListener(view -> {

            View mview = getLayoutInflater().inflate(R.layout.select_state_layout, null);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CableTV.this, R.style.BottomSheetDialogTheme);
            bottomSheetDialog.setContentView(mview);
            stateList.clear();
            // Distinct states from the operator list, plus "Pan India", sorted by name
            HashSet<String> stateSet = new HashSet<>(stateList123);
            stateSet.add("Pan India");
            List<String> listResult = new ArrayList<>();
            listResult.addAll(stateSet);
            // For example, the states Kerala, assam and Kerala plus Pan India become the set
            // {Kerala, assam, Pan India} and sort to assam, Kerala, Pan India.
            Collections.sort(listResult, String.CASE_INSENSITIVE_ORDER);
            for (int i = 0; i < listResult.size(); i++) {
                stateList.add(new SelectStateData(listResult.get(i)));

            }
            RecyclerView mRecyclerView = bottomSheetDialog.findViewById(R.id.state_recycler);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(CableTV.this, LinearLayoutManager.VERTICAL, false));
            mAdapter = new StateRecycler(stateList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

            mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                @Override
                public void onItemClickListener1(View v, String mData) {

                    selected_state.setText(mData);
                    bottomSheetDialog.dismiss();


                }
            });

            bottomSheetDialog.show();
        });
        operator_electricity = findViewById(R.id.operator_electricity);
        // The picker receives the current state text, which may still be empty, together with the
        // encoded category. Request code 5 is what onActivityResult checks to take the answer.
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CableTV.this, SelectOperatorBBPS.class);
                intent.putExtra("state", selected_state.getText().toString());
                intent.putExtra("op", op);
                startActivityForResult(intent, 5);
            }
        });
        // Every edit first turns the text red, and only an entry of exactly ten characters that
        // passes checkForMobile turns it black. For example, 9876543210 ends black, while
        // +919876543210 passes the pattern but stays red because its length is 13.
        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 10) {
                    if (!checkForMobile()) {
                        mobile_number.setError("Please enter Valid Mobile Number");
                        mobile_number.setTextColor(getResources().getColor(R.color.error_color));
                    } else {

                        mobile_number.requestFocus();
                        mobile_number.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }
        });

        button = findViewById(R.id.button_fetch_bill);
        // The fetch button validates the form and then takes one of two paths: a direct payment
        // when the operator needs no bill fetch, or a bill fetch otherwise.
        button.setOnClickListener(view -> {
            // The gate passes when the mobile number matches or when the additional field has
            // text. With ad1 set to Mobile Number the mobile box is hidden and the additional
            // field carries the number. checkForMobile still runs first and can set an error on
            // the hidden box.
            if (checkForMobile() || !additional.getText().toString().equalsIgnoreCase("")) {
                // The checks run in order and stop at the first empty field, so one tap shows at
                // most one field error. parameterMain is null only before an operator is picked,
                // and that case is caught earlier by the operator check.
                if (selected_state.getText().toString().equalsIgnoreCase("")) {
                    selected_state.setError("Please Select State");
                } else if (operator_electricity.getText().toString().equalsIgnoreCase("")) {
                    operator_electricity.setError("Please Select Operator");
                } else if (consumer_number.getText().toString().equalsIgnoreCase("")) {
                    consumer_number.setError("Please enter  " + parameterMain);
                } else {
                    // Operators without bill fetch are paid directly with the entered amount
                    if (viewBill == null) {
                        // A null viewBill means that no picker result has been stored yet.
                        operator_electricity.setError("Please Select Operator");
                    } else if (viewBill.equalsIgnoreCase("Not Required")) {
                        // Only emptiness is checked here. Any non-empty amount text goes to the
                        // confirm sheet and then to the payment request unchanged.
                        if (!amount.getText().toString().equalsIgnoreCase("")) {
                            View mView = CableTV.this.getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CableTV.this, R.style.BottomSheetDialogTheme);
                            bottomSheetDialog.setContentView(mView);
                            MaterialTextView amount11 = bottomSheetDialog.findViewById(R.id.amount11);
                            MaterialTextView mobile_number_details11 = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                            MaterialTextView operator_name1 = bottomSheetDialog.findViewById(R.id.operator_name1);
                            MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                            operator.setText("Bill Details");
                            CircleImageView operator_image1 = bottomSheetDialog.findViewById(R.id.operator_image123);
                            // The operator icon address is built from operatorId, and Picasso
                            // loads it asynchronously into the sheet's image view.
                            Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png")
                                    .into(operator_image1);
                            operator_name1.setText(operatorName);
                            amount11.setText("₹ " + amount.getText().toString());
                            // In this confirm sheet the mobile-number slot shows the consumer
                            // number.
                            mobile_number_details11.setText(consumer_number.getText().toString());
                            Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                            // Confirm dismisses the sheet and calls payBillDirect. The fetch
                            // button is not disabled on this path.
                            recharge_details_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bottomSheetDialog.dismiss();
                                    recharge_details_button.setEnabled(false);
                                    payBillDirect();
                                }
                            });
                            ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);
                            // Taps outside do not close the sheet; it closes only through
                            // wallet_image or Back.
                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                            wallet_image.setOnClickListener(new View.OnClickListener() {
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
                        // The fetch button is re-enabled when the fetch fails, its response
                        // cannot be read or the bill sheet is cancelled. After a successful fetch
                        // and payment the activity finishes.
                        button.setEnabled(false);

                        fetchBill();

                    }
                }
            } else {
                Toast.makeText(CableTV.this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            }


        });

        // The bottom navigation leads to other parts of the app. Only the home item finishes this
        // activity.
        BottomNavigationView bottomSheet = findViewById(R.id.bottomNavigationView);

        bottomSheet.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                switch (menuItem.getItemId()) {

                    case R.id.commercial:
                        // Each card in this sheet dismisses it and starts its commercial screen
                        // without finishing this activity.
                        View mView = CableTV.this.getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CableTV.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(mView);
                        CardView card = bottomSheetDialog.findViewById(R.id.card);
                        CardView card1 = bottomSheetDialog.findViewById(R.id.card1);
                        CardView card2 = bottomSheetDialog.findViewById(R.id.card2);
                        CardView card3 = bottomSheetDialog.findViewById(R.id.card3);
                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(CableTV.this, DmtCommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(CableTV.this, CommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        bottomSheetDialog.findViewById(R.id.card_upi).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(CableTV.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });
                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(CableTV.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });
                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(CableTV.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });
                        CardView card4 = bottomSheetDialog.findViewById(R.id.card4);
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(CableTV.this, AepsSettlementCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card5 = bottomSheetDialog.findViewById(R.id.card5);
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(CableTV.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card6 = bottomSheetDialog.findViewById(R.id.card6);
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(CableTV.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card7 = bottomSheetDialog.findViewById(R.id.fino_commercial);
                        card7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(CableTV.this, CommercialFino.class);
                                startActivity(intent);
                            }
                        });
                        ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);
                        wallet_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                        break;
                    case R.id.dashboard:
                        // The dashboard item opens the package screen on top of this form.
                        Intent intent = new Intent(CableTV.this, PacakgeActivity.class);
                        startActivity(intent);

                        break;
                    case R.id.help:
                        // ACTION_VIEW hands the web address to whatever app on the device resolves
                        // it, usually a browser.
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent1);
                        break;
                    case R.id.home:
                        // finishAffinity closes this activity and the ones below it in the task
                        // that share its affinity, so Back from MainActivity does not return to
                        // the form.
                        Intent intent2 = new Intent(CableTV.this, MainActivity.class);
                        startActivity(intent2);
                        finishAffinity();
                        break;


                }

                // Returning true marks the tapped item as selected in every case, including the
                // commercial item, which only opens a sheet.
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the operator selection started with request code 5
        if (requestCode == 5 && resultCode == RESULT_OK) {

            // Any extra the picker did not supply stays null. A missing ViewBill then fails at the
            // visibility check below.
            operatorName = data.getStringExtra("OperatorName");
            category = data.getStringExtra("Category");
            viewBill = data.getStringExtra("ViewBill");
            parameterMain = data.getStringExtra("parameter_main");
            operatorId = data.getStringExtra("OperatorID");
            state = data.getStringExtra("state");
            ad1 = data.getStringExtra("ad1");
            operator_electricity.setText(operatorName);
            // For example, a parameter_main of Subscriber ID gives the hint Enter Subscriber ID,
            // and the same text is used in the empty-account error.
            consumer_number_layout.setHint("Enter " + parameterMain);
            // When ad1 is null, the mobile and additional fields keep the visibility left by the
            // previous operator.
            if (ad1 != null) {
                if (ad1.equalsIgnoreCase("NA")) {

                    // The text is cleared because hidden text would otherwise still be sent as
                    // opt1 and as the mobile fallback.
                    additional.getText().clear();
                    additional_layout.setVisibility(View.GONE);
                    mobile_number_layout.setVisibility(View.VISIBLE);


                } else if (ad1.equalsIgnoreCase("Mobile Number")) {

                    // The mobile text is not cleared here. Both request builders prefer a
                    // non-empty mobile field over the additional field.
                    mobile_number_layout.setVisibility(View.GONE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);

                } else {

                    // For any other ad1 value both inputs are shown, and ad1 becomes the label of
                    // the additional field.
                    mobile_number_layout.setVisibility(View.VISIBLE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);

                }
            }

            // The amount input is shown only for direct payment. For operators that fetch a bill,
            // the amount comes from the fetched bill instead.
            if (viewBill.equalsIgnoreCase("Not Required")) {

                amount_layout.setVisibility(View.VISIBLE);
                amount_layout.setHint("Enter Amount");

            } else {

                amount_layout.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Posts the account details to fetchBill.jsp. On success it shows a bill sheet whose button
     * posts payBill.jsp; on a reported failure it shows the same layout marked FAILED. Field
     * values are read from the views when Volley builds the parameters.
     */
    private void fetchBill() {
        progressDialog.show();

        String postUrl = jspString + "BBPS/fetchBill.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, postUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The fetch response reads status as a boolean, while both payment responses
                    // read it as a string. A missing data object or key throws JSONException and
                    // ends in the catch, which re-enables the fetch button.
                    if (jsonObject.getBoolean("status")) {
                        progressDialog.dismiss();
                        JSONObject object = jsonObject.getJSONObject("data");
                        View mView = CableTV.this.getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CableTV.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(mView);
                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png")
                                .into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Cable TV Payments");

                        MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText(object.getString("billFetchId"));
                        // billFetchId is both shown and kept in bill_fetchId for the payment
                        // parameters, which ties the payment to this fetched bill.
                        String bill_fetchId = object.getString("billFetchId");
                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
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
                        // The net amount is prefilled. This field is what payBill.jsp receives and
                        // what FinishElectricityBill shows.
                        amount_pay.setText(object.getString("billnetamount"));
                        // This local button hides the activity field inside this block, which is
                        // why the cancel listener below names CableTV.this.button.
                        Button button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // With acceptPartPay true the amount can be edited. Otherwise the field is
                        // disabled, so the fetched net amount is paid as it is.
                        if (object.getBoolean("acceptPartPay")) {
                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);
                        } else {
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }
                        // The bill sheet is dismissed before the payment post. dismiss does not
                        // fire the cancel listener, so the fetch button stays disabled while the
                        // payment runs.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                progressDialog.show();
                                String postUrl = jspString + "BBPS/payBill.jsp";
                                RequestQueue requestQueue = JsonPost.screenQueue(CableTV.this);
                                StringRequest request = new StringRequest(Request.Method.POST, postUrl, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            String oprIDvalue;

                                            // Any status other than success, compared ignoring
                                            // case, passes oprID as NA.
                                            if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                                                oprIDvalue = jsonObject.getString("oprID");
                                            } else {
                                                oprIDvalue = "NA";
                                            }
                                            // Every parseable payment response, success or not,
                                            // opens FinishElectricityBill; the status and msg it
                                            // receives tell the two apart.
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(CableTV.this, FinishElectricityBill.class);
                                            intent.putExtra("status", jsonObject.getString("status"));
                                            intent.putExtra("oprID", oprIDvalue);
                                            intent.putExtra("msg", "" + jsonObject.getString("msg"));
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName", operatorName);
                                            intent.putExtra("operatorId", operatorId);
                                            intent.putExtra("account_number", account_number.getText().toString());
                                            intent.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name", customer_name.getText().toString());
                                            startActivity(intent);
                                            // The form is finished so that Back from the result
                                            // screen does not return to a completed payment.
                                            CableTV.this.finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            Toast.makeText(CableTV.this, "Unable to read payment status, please check your transactions", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(CableTV.this, "Payment status unknown, please check your transactions before paying again", Toast.LENGTH_LONG).show();
                                    }
                                }) {

                                    @Override
                                    protected Map<String, String> getParams() {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("userID", sessionUserId);
                                        params.put("regID", registrationId);
                                        params.put("service", "CableTv");
                                        params.put("spkey", operatorId);
                                        params.put("amount", amount_pay.getText().toString());
                                        params.put("account", consumer_number.getText().toString());
                                        params.put("billFetchId", bill_fetchId);
                                        if (!additional.getText().toString().equalsIgnoreCase("")) {
                                            params.put("opt1", additional.getText().toString());
                                        } else {
                                            params.put("opt1", "NA");
                                        }
                                        params.put("opt2", "NA");
                                        // The location values are empty strings when Location_Info
                                        // lacks them, and they are sent unchanged.
                                        params.put("Transstate", Transstate);
                                        params.put("transZip", postalCode);
                                        params.put("transcity", city);
                                        params.put("systemIP", android_id);
                                        return params;
                                    }
                                };
                                // The first attempt times out after 300 s. With no retry, a
                                // timed-out payment POST is sent only once.
                                request.setRetryPolicy(new DefaultRetryPolicy(300000,
                                        0, 1.0f));
                                requestQueue.add(request);
                            }
                        });
                        // Back cancels the sheet and re-enables the fetch button, since tapping
                        // outside is turned off and cannot cancel it.
                        bottomSheetDialog.setOnCancelListener(dialog -> CableTV.this.button.setEnabled(true));
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();
                    } else {
                        // A false status shows the failure reason from message.text. If that
                        // object or key is missing, the catch shows a toast instead; the fetch
                        // button is already enabled by then.
                        progressDialog.dismiss();
                        button.setEnabled(true);
                        JSONObject messageObject = jsonObject.getJSONObject("message");
                        String text = messageObject.getString("text");
                        // The failure sheet reuses the bill layout, fills the fetched fields with
                        // NA and shows the reason with a red FAILED status.
                        View mView = CableTV.this.getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(CableTV.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(mView);
                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png")
                                .into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Cable TV Payments");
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
                        MaterialTextView reason = bottomSheetDialog.findViewById(R.id.reason);
                        reason.setText(text);
                        LinearLayout bill_status_layout = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_fetch_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));
                        Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // The action button only closes the sheet here. No cancel listener is
                        // needed, because the fetch button was already re-enabled above.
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
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(CableTV.this, "Unable to fetch bill, please try again", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(CableTV.this, "Unable to fetch bill, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("oprid", operatorId);
                params.put("account", consumer_number.getText().toString());
                params.put("userid", sessionUserId);
                params.put("systemIP", android_id);
                // For example, with an empty mobile field and 9876543210 in the additional field,
                // both cust_mbl and opt1 carry 9876543210.
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    params.put("cust_mbl", mobile_number.getText().toString());
                } else {
                    params.put("cust_mbl", additional.getText().toString());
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
        // One retry with multiplier 1.0 means the first attempt gets 300 s and the retry 600 s,
        // since Volley adds timeout times multiplier on each retry. Unlike the payments, the fetch
        // can therefore be posted twice.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Both values fall back to an empty string when the user_details preferences lack them, and
     * the requests then send them empty.
     */
    private void sessionData() {

        SharedPreferences UserDetails = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = UserDetails.getString("userID", "");
        registrationId = UserDetails.getString("regID", "");

    }

    /**
     * ANDROID_ID is sent as systemIP in every request of this class.
     */
    void deviceInfo() {
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        }
        return super.dispatchTouchEvent(ev);
    }

    // Loads the states of the cable operators for the state picker
    private void listSlideImage() {
        // This clears the picker rows, not stateList123. stateList123 is not cleared here, and
        // since this runs once from onCreate it starts empty.
        stateList.clear();
        RequestQueue ExampleRequestQueue5 = JsonPost.screenQueue(this);

        // The category travels in the query string. The POST carries no body parameters.
        String url5 = jspString + "BBPS/getOperator.jsp?catageory=" + op;

        StringRequest postRequest5 = new StringRequest(Request.Method.POST, url5,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // Each entry needs a state key. A missing key throws, which stops the
                            // loop but keeps the states already added.
                            JSONArray mJsonArray = jsonObject.getJSONArray("data");

                            for (int i = 0; i < mJsonArray.length(); i++) {
                                JSONObject data = mJsonArray.getJSONObject(i);

                                stateList123.add(data.getString("state"));

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

            }
        });

        // The operator lookup uses the same 300 s timeout with one retry as the fetch.
        postRequest5.setRetryPolicy(new DefaultRetryPolicy(300000,
                1, 1.0f));
        ExampleRequestQueue5.add(postRequest5);

    }





    /**
     * Transstate comes from the location preference key state and is sent as the transaction
     * state. It is separate from the state field, which comes from the picker result.
     */
    private void LocationData() {

        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");

    }

    /**
     * Posts the amount typed in the form to paybillDirect.jsp without a bill fetch. A parseable
     * response opens FinishElectricityBill, and a network error leaves the form open with a
     * warning.
     */
    private void payBillDirect() {
        progressDialog.show();
        String postUrl = jspString + "BBPS/paybillDirect.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, postUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String oprIDvalue;

                    // As with the bill payment, any status other than success gives oprID NA.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                        oprIDvalue = jsonObject.getString("oprID");
                    } else {
                        oprIDvalue = "NA";
                    }
                    progressDialog.dismiss();
                    Intent intent = new Intent(CableTV.this, FinishElectricityBill.class);
                    intent.putExtra("status", jsonObject.getString("status"));
                    intent.putExtra("oprID", oprIDvalue);
                    intent.putExtra("msg", "" + jsonObject.getString("msg"));
                    // Amount and account come straight from the form. customer_name is NA because
                    // no bill was fetched to supply a name.
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("operatorName", operatorName);
                    intent.putExtra("operatorId", operatorId);
                    intent.putExtra("account_number", consumer_number.getText().toString());
                    // The shown mobile uses the same fallback as the custMbl parameter, so the
                    // result screen matches what was sent.
                    intent.putExtra("mobile_number", !mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                    intent.putExtra("customer_name", "NA");

                    startActivity(intent);
                    CableTV.this.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the fetch path, no button is re-enabled here; the user can only start a
                // new attempt from the confirm sheet.
                progressDialog.dismiss();
                Toast.makeText(CableTV.this, "Payment status unknown, please check your transactions before paying again", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("userID", sessionUserId);
                params.put("regID", registrationId);
                params.put("spkey", operatorId);
                params.put("amount", amount.getText().toString());
                params.put("account", consumer_number.getText().toString());
                // Direct payment uses the key "custMbl", while the fetch uses "cust_mbl". Like
                // the fetch, it falls back to the additional field when no mobile is typed.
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
                // deviceInfo is always sent as the literal NA.
                params.put("deviceInfo", "NA");
                params.put("Transstate", Transstate);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", android_id);
                return params;
            }
        };
        // The same policy as the bill payment: no retry after a 300 s timeout, so a timed-out
        // direct payment is posted only once.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                0, 1.0f));
        requestQueue.add(request);
    }

    // Indian mobile number, optionally prefixed with +91, 91, 0 or 00
    public boolean checkForMobile() {

        // Traces: +91-9876543210 matches through the +91 prefix and the hyphen separator;
        // 09876543210 matches through the optional single 0; 5876543210 fails because the first
        // digit must be 6 to 9. A mismatch also sets the field error, even when this is called
        // from the fetch gate.
        if (!mobile_number.getText().toString().matches("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")) {

            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        } else {
            return true;
        }
    }
}
