/*
 * Runs a single-screen EMI bill payment flow against JSP endpoints under the BBPS/ path, with
 * every request going through JsonPost.sharedQueue. onCreate reads the saved session, location and
 * device values and the base URL, then loads state names for the "EMI Payments" category. The user
 * picks a state and then an operator. The operator result sets viewBill, ad1, operatorId and
 * parameterMain, and these decide which inputs are visible and which payment path the button
 * takes. If viewBill is "Not Required", payBillDirect posts the typed amount; otherwise fetchBill
 * shows the fetched bill, and its sheet posts payBill.jsp. Both payment paths open
 * FinishElectricityBill with the outcome and then close this activity.
 */
package com.services.pelsato.EmiPayments;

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
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmiPayments extends AppCompatActivity {
    /**
     * selected_state and operator_electricity are filled by pickers, not by typing. additional
     * holds the operator's extra field (ad1); it becomes opt1 and stands in for the customer
     * mobile when mobile_number is empty.
     */
    EditText selected_state, consumer_number, subdivision, mobile_number, additional, operator_electricity, amount;
    TextInputLayout consumer_number_layout, mobile_number_layout, additional_layout, amount_layout, payment_type_layout;
    AutoCompleteTextView payment_type;
    Toolbar toolbar;
    StateRecycler mAdapter;
    /**
     * Rows shown in the state picker, rebuilt from stateList123 every time the picker opens.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    Button button;
    /**
     * Raw state names appended by the listSlideImage response, duplicates included. It stays empty
     * until that response arrives, and until then the picker offers only "Pan India".
     */
    List<String> stateList123 = new ArrayList<>();
    /**
     * op is the URL-encoded category. viewBill, ad1, operatorId, parameterMain, operatorName and
     * state come only from the operator picker result. Transstate, postalCode and city come from
     * the Location_Info preferences and are sent with payments.
     */
    String op, phpString, jspString, viewBill, ad1, sessionUserId, registrationId, android_id, model, brand, subId, subStation, state, postalCode, city, Transstate, category, parameterMain, operatorId;
    ProgressDialog progressDialog;
    HashSet<SelectStateData> hashSet = new HashSet<>();
    String operatorName, selection;
    /**
     * Payment type options for operator "267", filled by heroMotorCop and shown in the
     * payment_type dropdown.
     */
    List<String> paymentTypeFincrop = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi_payments);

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

        // Location values are read here but used only later, inside the payment getParams bodies.
        LocationData();
        try {
            // URLEncoder turns the space into "+", so op becomes "EMI+Payments". UTF-8 is always
            // supported, so the catch does not run in practice.
            op = URLEncoder.encode("EMI Payments", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        PhpValue phpValue = new PhpValue();
        phpString = phpValue.stringFromPhp();
        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();
        // This must come after op and jspString are set, because listSlideImage builds its URL
        // from both.
        listSlideImage();
        // Fills sessionUserId and registrationId from preferences; every request's getParams reads
        // them.
        sessionData();
        // Fills android_id, which every fetch and payment request sends as systemIP.
        deviceInfo();

        // One dialog is shared by bill fetch, both payment calls and their response handlers.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(EmiPayments.this, AllServices.class);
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
        payment_type_layout = findViewById(R.id.payment_type_layout);
        payment_type = findViewById(R.id.payment_type);

        // The state list is rebuilt on every open, so names that arrived after the first open
        // still show up.
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(EmiPayments.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(view);


                stateList.clear();
                // The HashSet removes exact duplicates and guarantees "Pan India" is present, and
                // the sort then ignores case. For example, ["Punjab","Delhi","Punjab"] becomes
                // [Delhi, Pan India, Punjab].
                Set<String> set = new HashSet<>(stateList123);
                set.add("Pan India");
                List<String> sortList = new ArrayList<String>();
                sortList.addAll(set);
                Collections.sort(sortList, String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < sortList.size(); i++) {
                    stateList.add(new SelectStateData(sortList.get(i)));
                }

                RecyclerView recyclerView1 = bottomSheetDialog.findViewById(R.id.state_recycler);
                recyclerView1.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EmiPayments.this, LinearLayoutManager.VERTICAL, false);
                recyclerView1.setLayoutManager(linearLayoutManager);
                mAdapter = new StateRecycler(stateList);
                recyclerView1.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                // The chosen name is written into selected_state, which the operator picker later
                // receives as its "state" extra.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String p) {
                        selected_state.setText(p);
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.show();
            }
        });


        operator_electricity = findViewById(R.id.operator_electricity);
        // Opens the operator picker for the chosen state and category. Request code 5 must match
        // the check in onActivityResult, and the state may still be empty if none was picked.
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmiPayments.this, SelectOperatorBBPS.class);
                intent.putExtra("state", selected_state.getText().toString());
                intent.putExtra("op", op);
                startActivityForResult(intent, 5);
            }
        });


        // Every edit first turns the text red. The number is checked only once it is exactly 10
        // characters long, and it turns black again only if checkForMobile accepts it.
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
        // The first branch fires only when the mobile check fails and additional is empty;
        // checkForMobile also sets its own error on the field. When ad1 is "Mobile Number", the
        // mobile field is hidden and empty, so a filled additional field lets the flow continue.
        button.setOnClickListener(view -> {
            if (!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(EmiPayments.this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            } else if (!selected_state.getText().toString().equalsIgnoreCase("")
                    && !operator_electricity.getText().toString().equalsIgnoreCase("")
                    && !consumer_number.getText().toString().equalsIgnoreCase("")) {
                // viewBill stays null until an operator result arrives; this guard stops the
                // equalsIgnoreCase call on null.
                if (viewBill == null) {
                    operator_electricity.setError("Please Select Operator");
                } else if (viewBill.equalsIgnoreCase("Not Required")) {
                    if (!amount.getText().toString().equalsIgnoreCase("")) {
                        View view1 = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view1);
                        MaterialTextView amount1 = bottomSheetDialog.findViewById(R.id.amount11);
                        MaterialTextView mobile_no = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                        MaterialTextView name_operator = bottomSheetDialog.findViewById(R.id.operator_name1);
                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText("Bill Details");
                        CircleImageView operatorID_image = bottomSheetDialog.findViewById(R.id.operator_image123);
                        // The operator icon URL is built from operatorId; Picasso loads it
                        // asynchronously into the sheet.
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operatorID_image);
                        name_operator.setText(operatorName);
                        amount1.setText("₹ " + amount.getText().toString());
                        // This summary slot shows the consumer number, not a phone number.
                        mobile_no.setText(consumer_number.getText().toString());

                        Button btnRecharge = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        btnRecharge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                // The sheet is already dismissed, so disabling its button only
                                // blocks a second tap that lands before the dismissal finishes.
                                btnRecharge.setEnabled(false);
                                payBillDirect();
                            }
                        });
                        ImageView imageCancel = bottomSheetDialog.findViewById(R.id.wallet_image);
                        // An outside tap cannot close the sheet; only the close icon, the confirm
                        // button or back can.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);

                        imageCancel.setOnClickListener(new View.OnClickListener() {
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
                    // Disabled so a second tap cannot start another fetch. Only the failure branch
                    // of fetchBill's response and a cancelled bill sheet enable it again; a
                    // successful fetch leaves this screen after payment.
                    button.setEnabled(false);
                    fetchBill();
                }
            } else if (selected_state.getText().toString().equalsIgnoreCase("")) {
                selected_state.setError("Please Select State");
            } else if (operator_electricity.getText().toString().equalsIgnoreCase("")) {
                operator_electricity.setError("Please Select Operator");
            } else if (consumer_number.getText().toString().equalsIgnoreCase("")) {
                // This branch runs only when state and operator are filled, so parameterMain is
                // already set from the operator result.
                consumer_number.setError("Please enter  " + parameterMain);
            }
        });
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // Bottom navigation. "commercial" opens a sheet of commission screens, "help" opens a web
        // chat page in the browser, and "home" restarts MainActivity. Returning true marks the
        // tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.commercial:
                        View view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(EmiPayments.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);
                        CardView dmtCommercial = bottomSheetDialog.findViewById(R.id.card);
                        CardView rechargeCommercial = bottomSheetDialog.findViewById(R.id.card1);
                        CardView aepsCommercial = bottomSheetDialog.findViewById(R.id.card2);
                        CardView instantCommercial = bottomSheetDialog.findViewById(R.id.card3);

                        // Each card dismisses the sheet before starting its screen, so the sheet
                        // is not left behind when the user comes back.
                        dmtCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(EmiPayments.this, DmtCommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        CardView upiCommercial = bottomSheetDialog.findViewById(R.id.card_upi);
                        upiCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(EmiPayments.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });

                        rechargeCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(EmiPayments.this, CommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        aepsCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(EmiPayments.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });
                        instantCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(EmiPayments.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });

                        CardView aepsSettlementCommercial = bottomSheetDialog.findViewById(R.id.card4);
                        aepsSettlementCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(EmiPayments.this, AepsSettlementCommercial.class);
                                startActivity(intent);
                            }
                        });

                        CardView bbpsCommercial = bottomSheetDialog.findViewById(R.id.card5);
                        bbpsCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(EmiPayments.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });

                        CardView licCommercial = bottomSheetDialog.findViewById(R.id.card6);
                        licCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(EmiPayments.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView finoCommercial = bottomSheetDialog.findViewById(R.id.fino_commercial);
                        finoCommercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(EmiPayments.this, CommercialFino.class);
                                startActivity(intent);
                            }
                        });
                        ImageView imageView = bottomSheetDialog.findViewById(R.id.wallet_image);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                        break;
                    case R.id.dashboard:
                        Intent intent = new Intent(EmiPayments.this, PacakgeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.help:
                        // ACTION_VIEW hands the URL to whichever app handles web links.
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent1);
                        break;
                    case R.id.home:
                        Intent intent2 = new Intent(EmiPayments.this, MainActivity.class);
                        startActivity(intent2);
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so back from MainActivity does not return here.
                        finishAffinity();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the previous operator selection and
        // field layout untouched.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            operatorName = data.getStringExtra("OperatorName");
            category = data.getStringExtra("Category");
            viewBill = data.getStringExtra("ViewBill");
            parameterMain = data.getStringExtra("parameter_main");
            operatorId = data.getStringExtra("OperatorID");
            state = data.getStringExtra("state");
            ad1 = data.getStringExtra("ad1");
            operator_electricity.setText(operatorName);
            consumer_number_layout.setHint("Enter " + parameterMain);

            // ad1 chooses which input carries the customer data. "NA" shows only the mobile field.
            // "Mobile Number" hides and clears the mobile field, so additional supplies cust_mbl.
            // Any other label shows both fields. Clearing matters because the request params take
            // the first non-empty field. A null ad1 keeps the current visibility.
            if (ad1 != null) {
                if (ad1.equalsIgnoreCase("NA")) {
                    additional.getText().clear();
                    additional_layout.setVisibility(View.GONE);
                    mobile_number_layout.setVisibility(View.VISIBLE);
                } else if (ad1.equalsIgnoreCase("Mobile Number")) {
                    mobile_number.getText().clear();
                    mobile_number_layout.setVisibility(View.GONE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                } else {
                    mobile_number_layout.setVisibility(View.VISIBLE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                }
            }
            // Fetch-less operators need a typed amount; for the others the amount comes from the
            // fetched bill, so the field is hidden.
            if (viewBill.equalsIgnoreCase("Not Required")) {
                amount_layout.setVisibility(View.VISIBLE);
                amount_layout.setHint("Enter Amount");
            } else {
                amount_layout.setVisibility(View.GONE);
            }

            // Only operator "267" has a payment type dropdown. Other operators clear it so an old
            // choice is not sent as opt1.
            if (operatorId.equalsIgnoreCase("267")) {
                payment_type_layout.setVisibility(View.VISIBLE);
                heroMotorCop();
            } else {
                payment_type.getText().clear();
                payment_type_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts the account details to fetchBill.jsp. A true boolean "status" opens the bill sheet,
     * whose button posts payBill.jsp with the fetched billFetchId. A false status opens the same
     * layout with the reason from message.text. Every failure path re-enables the fetch button.
     */
    private void fetchBill() {
        progressDialog.show();
        String url = jspString + "BBPS/fetchBill.jsp";
        RequestQueue requestQueue = JsonPost.sharedQueue(EmiPayments.this);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean "status" throws JSONException and ends in the catch
                    // below.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        progressDialog.dismiss();
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                        View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(EmiPayments.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("EMI Payments");
                        MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText(jsonObject1.getString("billFetchId"));
                        // Kept as an effectively final local so the nested payBill getParams can
                        // send it.
                        String bill_fetchId = jsonObject1.getString("billFetchId");
                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());
                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(jsonObject1.getString("userName"));
                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());
                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());
                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(jsonObject1.getString("billdate"));
                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(jsonObject1.getString("dueDate"));

                        LinearLayout bill_amount_layout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        bill_amount.setText(jsonObject1.getString("billAmount"));
                        TextInputLayout amount_pay_layout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);
                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        // Pre-filled with the net amount from the bill. The text in this field at
                        // send time is what payBill charges and what the result screen shows.
                        amount_pay.setText(jsonObject1.getString("billnetamount"));
                        // This local shadows the fetch button field, which is why the cancel
                        // listener below uses EmiPayments.this.button.
                        Button button = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                        boolean acceptPartPay = jsonObject1.getBoolean("acceptPartPay");
                        // The amount can be edited only when the biller accepts part payment; a
                        // disabled EditText rejects input even while it stays focusable.
                        if (acceptPartPay) {
                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);
                        } else {
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // dismiss() does not trigger the sheet's cancel listener, so the
                                // fetch button stays disabled while the payment runs.
                                bottomSheetDialog.dismiss();
                                progressDialog.show();
                                String url = jspString + "BBPS/payBill.jsp";
                                RequestQueue requestQueue = JsonPost.sharedQueue(EmiPayments.this);
                                StringRequest request1 = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            // Unlike fetchBill, this response carries status as a
                                            // string. Only "success" in any case reads oprID, and
                                            // every other status records "NA".
                                            String status = jsonObject.getString("status");
                                            String refID;
                                            if (status.equalsIgnoreCase("success")) {
                                                refID = jsonObject.getString("oprID");
                                            } else {
                                                refID = "NA";
                                            }
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(EmiPayments.this, FinishElectricityBill.class);
                                            intent.putExtra("status", jsonObject.getString("status"));
                                            intent.putExtra("oprID", refID);
                                            intent.putExtra("msg", "" + jsonObject.getString("msg"));
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName", operatorName);
                                            intent.putExtra("operatorId", operatorId);
                                            intent.putExtra("account_number", account_number.getText().toString());
                                            intent.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name", customer_name.getText().toString());
                                            // The result screen opens whatever the status is, and
                                            // finishing here keeps a back press from reaching a
                                            // sheet that was already paid.
                                            startActivity(intent);
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            Toast.makeText(EmiPayments.this, "Unable to read payment response", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // The payment may or may not have gone through, so the
                                        // message sends the user to the transaction history
                                        // instead of retrying.
                                        progressDialog.dismiss();
                                        Toast.makeText(EmiPayments.this, "Payment status unknown, please check your transactions", Toast.LENGTH_LONG).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("userID", sessionUserId);
                                        map.put("regID", registrationId);
                                        map.put("service", "EMI Payments");
                                        map.put("spkey", operatorId);
                                        map.put("amount", amount_pay.getText().toString());
                                        map.put("account", consumer_number.getText().toString());
                                        map.put("billFetchId", bill_fetchId);

                                        // opt1 takes the first available of additional, then
                                        // payment_type, then "NA". For example, operator 267 with
                                        // ad1 "NA" has an empty additional field, so the chosen
                                        // payment type is sent.
                                        if (!additional.getText().toString().equalsIgnoreCase("")) {
                                            map.put("opt1", additional.getText().toString());
                                        } else if (!payment_type.getText().toString().equalsIgnoreCase("")) {
                                            map.put("opt1", payment_type.getText().toString());
                                        } else {
                                            map.put("opt1", "NA");
                                        }
                                        map.put("opt2", "NA");
                                        // These are empty strings when Location_Info was never
                                        // saved.
                                        map.put("Transstate", Transstate);
                                        map.put("transZip", postalCode);
                                        map.put("transcity", city);
                                        map.put("systemIP", android_id);
                                        return map;
                                    }
                                };
                                // 300000 ms is a five-minute socket timeout with a backoff
                                // multiplier of 1.0. After a timeout, Volley resends the request
                                // up to DEFAULT_MAX_RETRIES times.
                                request1.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                                requestQueue.add(request1);

                            }
                        });
                        // A back press cancels the sheet and re-enables the fetch button. Outside
                        // taps are blocked on the next line.
                        bottomSheetDialog.setOnCancelListener(dialog -> EmiPayments.this.button.setEnabled(true));
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();
                    } else {
                        progressDialog.dismiss();
                        // The local button is declared further down, so this line still refers to
                        // the fetch button field.
                        button.setEnabled(true);
                        // A failed fetch must carry message.text; if it is missing, the catch
                        // re-enables the button and shows a toast.
                        JSONObject jsonObject2 = jsonObject.getJSONObject("message");
                        String failed_text = jsonObject2.getString("text");

                        View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        BottomSheetDialog bottomSheetDialog1 = new BottomSheetDialog(EmiPayments.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog1.setContentView(view);

                        ImageView operator_imageview = bottomSheetDialog1.findViewById(R.id.operator_imageview);
                        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog1.findViewById(R.id.service);
                        service.setText("EMI Payments");
                        MaterialTextView bill_ref = bottomSheetDialog1.findViewById(R.id.bill_ref);
                        bill_ref.setText("NA");
                        MaterialTextView account_number = bottomSheetDialog1.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());
                        MaterialTextView customer_name = bottomSheetDialog1.findViewById(R.id.customer_name);
                        customer_name.setText("NA");
                        MaterialTextView customer_mobile_no = bottomSheetDialog1.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());
                        MaterialTextView operator = bottomSheetDialog1.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());
                        MaterialTextView bill_date = bottomSheetDialog1.findViewById(R.id.bill_date);
                        bill_date.setText("NA");
                        MaterialTextView due_date = bottomSheetDialog1.findViewById(R.id.due_date);
                        due_date.setText("NA");
                        LinearLayout reason_layout = bottomSheetDialog1.findViewById(R.id.reason_layout);
                        reason_layout.setVisibility(View.VISIBLE);
                        MaterialTextView reason = bottomSheetDialog1.findViewById(R.id.reason);
                        reason.setText(failed_text);
                        LinearLayout bill_status_layout = bottomSheetDialog1.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_fetch_status = bottomSheetDialog1.findViewById(R.id.bill_fetch_status);
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));
                        Button button = bottomSheetDialog1.findViewById(R.id.recharge_details_button);
                        button.setText("Cancel");
                        // On the failure sheet the button only closes the sheet. The fetch button
                        // was already re-enabled above.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog1.dismiss();
                            }
                        });
                        bottomSheetDialog1.setCanceledOnTouchOutside(false);
                        bottomSheetDialog1.show();
                    }
                    // Both branches have already dismissed the dialog; dismissing it again does
                    // nothing.
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(EmiPayments.this, "Unable to read bill details", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(EmiPayments.this, "Unable to fetch bill, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // cust_mbl falls back to additional when mobile_number is empty. When ad1 is
                // "Mobile Number", the same additional value is therefore sent as both cust_mbl
                // and opt1.
                Map<String, String> map = new HashMap<>();
                map.put("oprid", operatorId);
                map.put("account", consumer_number.getText().toString());
                map.put("userid", sessionUserId);
                map.put("systemIP", android_id);
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    map.put("cust_mbl", mobile_number.getText().toString());
                } else {
                    map.put("cust_mbl", additional.getText().toString());
                }
                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    map.put("opt1", additional.getText().toString() + "");
                } else if (!payment_type.getText().toString().equalsIgnoreCase("")) {
                    map.put("opt1", payment_type.getText().toString());
                } else {
                    map.put("opt1", "NA");
                }
                map.put("opt2", "NA");
                map.put("opt3", "NA");
                return map;
            }
        };
        // Same five-minute timeout and retry policy as the payment requests.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Missing keys fall back to empty strings, and those empty strings are sent as userID and
     * regID.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    /**
     * Only android_id is used by the requests shown here; it is sent as systemIP.
     */
    void deviceInfo() {
        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;
    }


    /**
     * Any touch on the screen hides the soft keyboard when a view has focus, and the event is then
     * passed on as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Posts to getOperator.jsp with the category in the query string and appends each
     * data[i].state to stateList123. It is called once from onCreate. A parse or network error is
     * only logged, which leaves the state picker showing just "Pan India".
     */
    private void listSlideImage() {
        stateList.clear();
        RequestQueue requestQueue = JsonPost.sharedQueue(EmiPayments.this);
        String url = jspString + "BBPS/getOperator.jsp?catageory=" + op;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        stateList123.add(jsonObject1.getString("state"));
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
        // 30 seconds here, much shorter than the five-minute timeout on the fetch and payment
        // calls.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(request);

    }

    /**
     * The "state" key fills Transstate, the location sent with payments, not the state field set
     * by the operator picker.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");
    }

    /**
     * Accepts an optional +91, 91, 091 or 0091 prefix (with an optional dash) or a single leading
     * 0, followed by a digit from 6 to 9 and nine more digits. "9000000000" and "+91-9000000000"
     * pass; "5000000000" fails. A failure also sets an error on the field.
     */
    public boolean checkForMobile() {
        String MobilePattern = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";
        if (mobile_number.getText().toString().matches(MobilePattern)) {
            return true;
        } else {
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        }
    }

    /**
     * Pays without a fetched bill: it posts the typed amount to paybillDirect.jsp and handles the
     * reply as payBill does. Note that the customer mobile key here is custMbl, not the cust_mbl
     * used by fetchBill.
     */
    private void payBillDirect() {
        progressDialog.show();
        String url = jspString + "BBPS/paybillDirect.jsp";
        RequestQueue requestQueue = JsonPost.sharedQueue(EmiPayments.this);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String refID;
                    if (status.equalsIgnoreCase("success")) {
                        // oprID is read only on a "success" status; any other status records "NA".
                        refID = jsonObject.getString("oprID");
                    } else {
                        refID = "NA";
                    }
                    progressDialog.dismiss();
                    Intent intent = new Intent(EmiPayments.this, FinishElectricityBill.class);
                    intent.putExtra("status", jsonObject.getString("status"));
                    intent.putExtra("oprID", refID);
                    intent.putExtra("msg", "" + jsonObject.getString("msg"));
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("operatorName", operatorName);
                    intent.putExtra("operatorId", operatorId);
                    intent.putExtra("account_number", consumer_number.getText().toString());
                    // Uses the same fallback as the custMbl param, so the result screen shows the
                    // number that was actually sent.
                    intent.putExtra("mobile_number", !mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                    // No bill was fetched on this path, so no customer name is known.
                    intent.putExtra("customer_name", "NA");
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(EmiPayments.this, "Unable to read payment response", Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Same outcome as the payBill error path: the result is unknown and the screen
                // stays open.
                Toast.makeText(EmiPayments.this, "Payment status unknown, please check your transactions", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("userID", sessionUserId);
                map.put("regID", registrationId);
                map.put("spkey", operatorId);
                map.put("amount", amount.getText().toString());
                map.put("account", consumer_number.getText().toString());
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    map.put("custMbl", mobile_number.getText().toString());
                } else {
                    map.put("custMbl", additional.getText().toString());
                }
                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    map.put("opt1", additional.getText().toString());
                } else if (!payment_type.getText().toString().equalsIgnoreCase("")) {
                    map.put("opt1", payment_type.getText().toString());
                } else {
                    map.put("opt1", "NA");
                }
                map.put("opt2", "NA");
                map.put("deviceInfo", "NA");
                map.put("Transstate", Transstate);
                map.put("transZip", postalCode);
                map.put("transcity", city);
                map.put("systemIP", android_id);
                return map;
            }
        };
        // Same five-minute timeout and retry policy as payBill.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Loads the payment type options for operator "267" from extra_Parameter.jsp. The list is
     * cleared first, so choosing the operator again does not duplicate entries. Errors are
     * ignored, which leaves the dropdown empty.
     */
    private void heroMotorCop() {//267
        paymentTypeFincrop.clear();
        String url = jspString + "BBPS/extra_Parameter.jsp";
        RequestQueue requestQueue = JsonPost.sharedQueue(EmiPayments.this);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        paymentTypeFincrop.add(jsonObject1.getString("PaymentType"));
                    }
                    // The adapter is created only after the list is filled. A threshold of 2 means
                    // suggestions appear once two characters are typed.
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(EmiPayments.this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, paymentTypeFincrop);
                    payment_type.setThreshold(2);
                    payment_type.setAdapter(arrayAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("spkey", "267");
                return map;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        requestQueue.add(request);
    }
}
