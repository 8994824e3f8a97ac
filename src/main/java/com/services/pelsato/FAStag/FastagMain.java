/*
 * Runs a FASTag bill-payment screen. At start it loads operator states from the server, then lets
 * the user pick a state and, in a separate picker activity, an operator. It collects the account
 * number, a mobile number or an extra field, and, for some operators, an amount. The operator's
 * "ViewBill" value chooses the path: "Not Required" pays at once through payBillDirect, while any
 * other value runs fetchBill, shows the returned bill and pays with its billFetchId. Session,
 * location and device values are read into fields in onCreate and reused as request parameters.
 * Each successful payment response opens FinishElectricityBill and finishes this activity.
 */
package com.services.pelsato.FAStag;

import android.annotation.SuppressLint;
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

public class FastagMain extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Form inputs. amount is shown only for operators whose ViewBill is "Not Required". additional
     * is the operator's extra input, and its label and visibility are set from the picker's "ad1"
     * result.
     */
    EditText selected_state, operator_electricity, consumer_number, additional, mobile_number, amount, subdivision;
    TextInputLayout amount_layout, consumer_number_layout, mobile_number_layout, additional_layout;
    /**
     * stateList backs the state picker sheet and is rebuilt from stateList123 each time the sheet
     * opens. stateList123 receives the raw "state" of every operator row from getOperator.jsp,
     * duplicates included.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    List<String> stateList123 = new ArrayList<>();
    /**
     * sessionUserId and registrationId come from the "user_details" preferences and postalCode
     * from "Location_Info". jspString is the base that every request URL here is appended to.
     * state holds the value returned by the operator picker.
     */
    String sessionUserId, registrationId, state, phpString, jspString, postalCode;
    HashSet<SelectStateData> hashSet = new HashSet<>();
    StateRecycler mAdapter;
    ProgressDialog progressDialog;
    /**
     * Operator details come back from SelectOperatorBBPS in onActivityResult. viewBill stays null
     * until an operator is picked, so the fetch button treats null as "no operator chosen".
     * android_id is sent as systemIP; Transstate and city come from saved location.
     */
    String category, viewBill, parameterMain, operatorName, operatorId, android_id, brand, model, Transstate, city;
    /**
     * Kept as a field so fetchBill's failure callbacks and the bill sheet's cancel listener can
     * re-enable it.
     */
    Button button;
    String selection, subId, subStation;
    /**
     * Extra-field label returned by the operator picker; "NA" and "Bank Name" hide the extra
     * field, and "Mobile Number" hides the mobile field instead.
     */
    String ad1;

    @SuppressLint("HardwareIds")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastag_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Location, session and device fields must be filled here, before any request is queued,
        // because every getParams reads them when Volley builds the request body.
        LocationData();
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();
        // Starts the asynchronous state load, which needs jspString from the previous line. Until
        // its response arrives, the state sheet lists only "Pan India".
        listSlideImage();
        sessionData();
        deviceInfo();
        // One progress dialog is shared by the fetch and both payment requests, and each of their
        // success and failure paths dismisses it.
        progressDialog = new ProgressDialog(FastagMain.this);
        progressDialog.setMessage("Processing...");
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), AllServices.class);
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
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View bottomSheet = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FastagMain.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(bottomSheet);
                // Clearing first keeps a reopened sheet from appending a second copy of every
                // state.
                stateList.clear();
                // Distinct states plus "Pan India", sorted alphabetically
                Set<String> set = new HashSet<>(stateList123);
                set.add("Pan India");
                List<String> list = new ArrayList<>();
                list.addAll(set);
                // Example: stateList123 of ["Kerala", "assam", "Kerala"] becomes the set {Kerala,
                // assam, Pan India}, which sorts case-insensitively to assam, Kerala, Pan India.
                Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < list.size(); i++) {
                    stateList.add(new SelectStateData(list.get(i)));
                }
                final RecyclerView stateRecycler = bottomSheetDialog.findViewById(R.id.state_recycler);
                stateRecycler.setHasFixedSize(true);
                RecyclerView.LayoutManager paymentLayoutManager = new LinearLayoutManager(FastagMain.this, RecyclerView.VERTICAL, false);
                stateRecycler.setLayoutManager(paymentLayoutManager);
                mAdapter = new StateRecycler(stateList);
                stateRecycler.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // A tapped row writes its name into the state field and closes the sheet. Choosing
                // a new state does not clear an operator that was already picked.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String category) {
                        selected_state.setText(category);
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
                Intent intent = new Intent(getApplicationContext(), SelectOperatorBBPS.class);
                // The picker receives the chosen state and the category "Fastag". Request code 4
                // is the only one onActivityResult handles.
                intent.putExtra("state", selected_state.getText().toString());
                intent.putExtra("op", "Fastag");
                startActivityForResult(intent, 4);
            }
        });
        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                // Every edit first turns the text to the error colour. afterTextChanged restores
                // black only for a valid 10-character number.
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable mobile) {

                // Validation runs only at exactly 10 characters. A 13-character "+919876543210",
                // which checkForMobile accepts, never reaches this check, so its text stays in the
                // error colour.
                if (mobile.length() == 10) {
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
        button.setOnClickListener(view -> {
            // checkForMobile runs first and sets an error on the mobile field whenever it fails,
            // even when the extra field is filled and the flow continues. Example: mobile "12345"
            // with an empty extra field shows the toast and sends nothing; the same mobile with a
            // filled extra field moves on to the next branch.
            if (!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            } else if (!selected_state.getText().toString().equalsIgnoreCase("") && !operator_electricity.getText().toString().equalsIgnoreCase("") && viewBill != null && !consumer_number.getText().toString().equalsIgnoreCase("")) {
                // "Not Required" means the operator has no bill lookup: the user's own amount is
                // confirmed and paid directly.
                if (viewBill.equalsIgnoreCase("Not Required")) {
                    if (!amount.getText().toString().equalsIgnoreCase("")) {
                        // Confirmation sheet showing the operator name, the amount with a rupee
                        // sign, and the account number in the slot labelled for mobile.
                        View bottomSheet = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(bottomSheet);
                        MaterialTextView price = bottomSheetDialog.findViewById(R.id.amount11);
                        MaterialTextView mobile = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                        MaterialTextView operatorName1 = bottomSheetDialog.findViewById(R.id.operator_name1);
                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText("Bill Details");
                        CircleImageView imageView = bottomSheetDialog.findViewById(R.id.operator_image123);
                        String urlStr = "https://static.mobikwik.com/appdata/operator_icons/op294.png";
                        // Every sheet in this class loads the same fixed remote icon through
                        // Picasso, whatever operator is chosen.
                        Picasso.get().load(urlStr).into(imageView);
                        operatorName1.setText(operatorName);
                        price.setText("\u20B9" + " " + amount.getText().toString());
                        mobile.setText("" + consumer_number.getText().toString());
                        final Button details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                // The sheet is already dismissed, and disabling its button keeps a
                                // repeated tap from starting a second direct payment from it.
                                details_button.setEnabled(false);
                                payBillDirect();
                            }
                        });
                        ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);
                        // Outside taps do not close the sheet. Only the close icon or the confirm
                        // button dismiss it.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        wallet_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                    } else {
                        // A missing amount only flags the field; no request is made.
                        amount.setError("Please Enter amount");
                    }
                } else {
                    // Disabled so a second fetch cannot start while one is in flight. Only the
                    // failure paths of fetchBill and a cancelled bill sheet turn it back on.
                    button.setEnabled(false);
                    fetchBill();
                }

            } else if (selected_state.getText().toString().equalsIgnoreCase("")) {
                selected_state.setError("Please Select State");
            } else if (operator_electricity.getText().toString().equalsIgnoreCase("") || viewBill == null) {
                // A non-empty operator text with a null viewBill also lands here, because the
                // operator was never returned by the picker.
                operator_electricity.setError("Please Select Operator");
            } else if (consumer_number.getText().toString().equalsIgnoreCase("")) {
                // The hint uses the operator's own label for the account number, as returned in
                // "parameter_main".
                consumer_number.setError("Please enter  " + parameterMain);
            }

        });


        BottomNavigationView navigationView = findViewById(R.id.bottomNavigationView);
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        Intent intent = new Intent(FastagMain.this, MainActivity.class);
                        startActivity(intent);
                        // finishAffinity removes this and the other activities in the task, so
                        // Back from home does not return here.
                        finishAffinity();
                        break;
                    case R.id.help:
                        // Opens the help page in whatever app handles web addresses.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(i);
                        break;
                    case R.id.dashboard:
                        Intent intent1 = new Intent(FastagMain.this, PacakgeActivity.class);
                        startActivity(intent1);
                        break;
                    case R.id.commercial:
                        // Each card on this sheet dismisses the sheet before starting its
                        // commercial screen, so returning lands on the plain form.
                        View bottomSheet = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FastagMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(bottomSheet);
                        CardView dmtCard = bottomSheetDialog.findViewById(R.id.card);
                        CardView commercialCard = bottomSheetDialog.findViewById(R.id.card1);
                        CardView aepsCard = bottomSheetDialog.findViewById(R.id.card2);
                        CardView instantCard = bottomSheetDialog.findViewById(R.id.card3);
                        dmtCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(FastagMain.this, DmtCommercialActivity.class);
                                startActivity(intent);

                            }
                        });
                        commercialCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(FastagMain.this, CommercialActivity.class);
                                startActivity(intent);

                            }
                        });
                        CardView upiCard = bottomSheetDialog.findViewById(R.id.card_upi);
                        upiCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(FastagMain.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });
                        aepsCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(FastagMain.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });
                        instantCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(FastagMain.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });
                        CardView aepsSettlementCard = bottomSheetDialog.findViewById(R.id.card4);
                        aepsSettlementCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(FastagMain.this, AepsSettlementCommercial.class);
                                startActivity(intent);

                            }
                        });
                        CardView bbpsCard = bottomSheetDialog.findViewById(R.id.card5);
                        bbpsCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(FastagMain.this, BBPSCommercial.class);
                                startActivity(intent);

                            }
                        });
                        CardView licCard = bottomSheetDialog.findViewById(R.id.card6);
                        licCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(FastagMain.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView finoCard = bottomSheetDialog.findViewById(R.id.fino_commercial);
                        finoCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(FastagMain.this, CommercialFino.class);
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
                }
                // Returning true for every item marks the tapped item as selected.
                return true;
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 4 is handled. A cancelled picker keeps the previous
        // operator and field layout.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            operatorName = data.getStringExtra("OperatorName");
            category = data.getStringExtra("Category");
            viewBill = data.getStringExtra("ViewBill");
            parameterMain = data.getStringExtra("parameter_main");
            operatorId = data.getStringExtra("OperatorID");
            state = data.getStringExtra("state");
            ad1=data.getStringExtra("ad1");

            operator_electricity.setText(operatorName);
            consumer_number_layout.setHint("Enter " + parameterMain);
            // ad1 decides which inputs show. "NA" and "Bank Name" clear and hide the extra field
            // and show mobile. "Mobile Number" hides mobile and shows the extra field with that
            // label. Any other label shows both. A null ad1 leaves the layout from the last pick.
            if (ad1 != null) {
                if (ad1.equalsIgnoreCase("NA")) {
                    additional.getText().clear();
                    additional_layout.setVisibility(View.GONE);
                    mobile_number_layout.setVisibility(View.VISIBLE);
                } else if (ad1.equalsIgnoreCase("Mobile Number")) {
                    mobile_number_layout.setVisibility(View.GONE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                }else if (ad1.equalsIgnoreCase("Bank Name")) {
                    additional.getText().clear();
                    additional_layout.setVisibility(View.GONE);
                    mobile_number_layout.setVisibility(View.VISIBLE);
                }
                else {
                    mobile_number_layout.setVisibility(View.VISIBLE);
                    additional_layout.setVisibility(View.VISIBLE);
                    additional_layout.setHint(ad1);
                }
            }
            // Only operators without a bill lookup show the amount field. For the others, the
            // amount comes from the fetched bill.
            if (viewBill.equalsIgnoreCase("Not Required")) {
                amount_layout.setVisibility(View.VISIBLE);
                amount_layout.setHint("Enter Amount");
            } else {
                amount_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Posts a bill fetch, then shows either the bill with a pay button or a failure sheet. The pay
     * button posts payBill.jsp with the fetched billFetchId. The caller has already disabled the
     * fetch button, and only the error paths and a cancelled bill sheet enable it again.
     */
    private void fetchBill() {
        progressDialog.show();
        String payUrl = jspString + "BBPS/fetchBill.jsp";
        RequestQueue queue = JsonPost.sharedQueue(FastagMain.this);
        StringRequest payRequest = new StringRequest(Request.Method.POST, payUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Here "status" is a JSON boolean; the payment response below uses a "success"
                    // string instead.
                    if (jsonObject.getBoolean("status")) {
                        progressDialog.dismiss();
                        // The bill sheet needs billFetchId, userName, billdate, dueDate,
                        // billAmount, billnetamount and acceptPartPay in "data". Any missing key
                        // throws JSONException into the catch below, which re-enables the fetch
                        // button.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        View bottomSheet = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FastagMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(bottomSheet);
                        ImageView imageView = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        String urlStr = "https://static.mobikwik.com/appdata/operator_icons/op294.png";
                        Picasso.get().load(urlStr).into(imageView);
                        final MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("FAStag Bill Payments");
                        final MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText(jsonObject1.getString("billFetchId"));
                        // Captured as final so the payment request sends the same billFetchId this
                        // fetch returned, linking the payment to this bill.
                        final String bill_fetchId = jsonObject1.getString("billFetchId");
                        final MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());
                        final MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(jsonObject1.getString("userName"));
                        final MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());
                        final MaterialTextView select_operator = bottomSheetDialog.findViewById(R.id.operator);
                        select_operator.setText(operator_electricity.getText().toString());
                        final MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(jsonObject1.getString("billdate"));
                        final MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(jsonObject1.getString("dueDate"));
                        LinearLayout bill_amount_layout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);
                        MaterialTextView account_bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        account_bill_amount.setText(jsonObject1.getString("billAmount"));
                        TextInputLayout amount_pay_layout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);
                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        // Prefilled with the net amount. The payment sends whatever the box holds
                        // when Volley builds the request.
                        amount_pay.setText(jsonObject1.getString("billnetamount"));
                        Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                        // When acceptPartPay is true the amount can be edited; when it is false
                        // the box is disabled, so the prefilled net amount is paid.
                        if (jsonObject1.getBoolean("acceptPartPay")) {

                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);
                        } else {
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }
                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // dismiss does not fire the sheet's cancel listener, so the fetch
                                // button stays disabled while the payment is in flight.
                                bottomSheetDialog.dismiss();
                                progressDialog.show();
                                String payUrl = jspString + "BBPS/payBill.jsp";
                                RequestQueue queue1 = JsonPost.sharedQueue(FastagMain.this);
                                StringRequest payRequest1 = new StringRequest(Request.Method.POST, payUrl, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            String oprId;
                                            JSONObject jsonObject = new JSONObject(response);
                                            String status = jsonObject.getString("status");
                                            // A "success" status, in any case, takes the operator
                                            // reference from "oprID", or "NA" if it is absent.
                                            // Every other status sends "NA".
                                            if (status.equalsIgnoreCase("success")) {
                                                oprId = jsonObject.optString("oprID", "NA");
                                            } else {
                                                oprId = "NA";
                                            }
                                            progressDialog.dismiss();
                                            // The result screen gets the status, operator
                                            // reference, message, amount and bill details.
                                            // Finishing this activity keeps Back from reopening a
                                            // completed payment form.
                                            Intent intent = new Intent(FastagMain.this, FinishElectricityBill.class);
                                            intent.putExtra("status", jsonObject.getString("status"));
                                            intent.putExtra("oprID", oprId);
                                            intent.putExtra("msg", "" + jsonObject.optString("msg"));
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName", operatorName);
                                            intent.putExtra("operatorId", operatorId);
                                            intent.putExtra("account_number", account_number.getText().toString());
                                            intent.putExtra("mobile_number", customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name", customer_name.getText().toString());
                                            startActivity(intent);
                                            finish();

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                            Toast.makeText(FastagMain.this, "Payment status unknown. Please check your transaction history before paying again.", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(FastagMain.this, "Payment status unknown. Please check your transaction history before paying again.", Toast.LENGTH_LONG).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        Map<String, String> params = new HashMap<String, String>();
                                        params.put("userID", sessionUserId);
                                        params.put("regID", registrationId);
                                        params.put("service", "FasTag");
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
                                        params.put("Transstate", Transstate);
                                        params.put("transZip", postalCode);
                                        params.put("transcity", city);
                                        params.put("systemIP", android_id);
                                        return params;
                                    }
                                };
                                // Same 5-minute (300000 ms) timeout as the fetch, with no retries
                                // so the payment is sent only once.
                                payRequest1.setRetryPolicy(new DefaultRetryPolicy(300000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                queue1.add(payRequest1);
                            }
                        });

                        // Back-cancelling the bill sheet re-enables fetching. Outside taps are
                        // blocked by the next line, and the pay button dismisses instead of
                        // cancelling.
                        bottomSheetDialog.setOnCancelListener(dialog -> FastagMain.this.button.setEnabled(true));
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();
                    } else {
                        progressDialog.dismiss();
                        // Re-enabled before the sheet is built, so a response missing "message" or
                        // "text" still leaves the button usable, and the catch then shows the
                        // toast.
                        button.setEnabled(true);
                        JSONObject message = jsonObject.getJSONObject("message");
                        String msg = message.getString("text");
                        View bottomSheet = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(FastagMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(bottomSheet);
                        ImageView imageView = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        String urlStr = "https://static.mobikwik.com/appdata/operator_icons/op294.png";
                        Picasso.get().load(urlStr).into(imageView);
                        final MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("FAStag Bill Payments");
                        final MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        // No bill exists on this path, so the bill fields show "NA", and the
                        // reason and FAILED status rows are shown instead.
                        bill_ref.setText("NA");
                        final MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());
                        final MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText("NA");
                        final MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());
                        final MaterialTextView select_operator = bottomSheetDialog.findViewById(R.id.operator);
                        select_operator.setText(operator_electricity.getText().toString());
                        final MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText("NA");
                        final MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText("NA");
                        LinearLayout reason_layout = bottomSheetDialog.findViewById(R.id.reason_layout);
                        reason_layout.setVisibility(View.VISIBLE);
                        MaterialTextView reason = bottomSheetDialog.findViewById(R.id.reason);
                        reason.setText(msg);
                        LinearLayout bill_status_layout = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        status.setText("FAILED");
                        status.setTextColor(getResources().getColor(R.color.red));
                        // The pay button is relabelled Cancel and only closes the sheet; it does
                        // not start a payment.
                        Button cancel = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        cancel.setText("Cancel");
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();

                            }
                        });

                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();
                    }
                    // Runs after both branches, where the dialog was already dismissed.
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    // Malformed or incomplete fetch response: the dialog is closed and the button
                    // re-enabled so the user can retry.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(FastagMain.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failure after Volley's retries: same recovery as a malformed
                // response.
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(FastagMain.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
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
        // 300000 ms (5 minutes) timeout with Volley's default retry count, unlike the payment
        // request inside this method.
        payRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(payRequest);
    }

    private void sessionData() {
        // Missing keys default to empty strings, which are then sent as userID and regID.
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    void deviceInfo() {
        // ANDROID_ID is sent as "systemIP" in every request this class makes.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        model = Build.MODEL;

        brand = Build.BRAND;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch while any view has focus, including taps on the
        // focused field itself. The event is then dispatched normally, so touches still reach
        // their views.
        if (getCurrentFocus() != null)

        {

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Loads the Fastag operator list and keeps only each row's "state" for the picker.
     * stateList123 is appended and never cleared, so each activity instance fills it once, from
     * onCreate.
     */
    private void listSlideImage() {
        stateList.clear();
        RequestQueue queue = JsonPost.sharedQueue(FastagMain.this);
        String url = jspString + "BBPS/getOperator.jsp?catageory=Fastag";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // If a row has no "state", the exception ends the loop and the rows read
                    // before it are kept. A response without "data" adds nothing, leaving only
                    // "Pan India" in the picker.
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
                // Failures are only logged, and the picker then offers only "Pan India".
                error.printStackTrace();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }

    private void LocationData() {
        // Saved location with empty-string defaults. These values go into the Transstate, transZip
        // and transcity parameters of both payment requests.
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");

    }

    /**
     * Pays without a bill fetch, using the user-entered amount. The request is only queued after
     * the confirmation sheet's button is tapped.
     */
    private void payBillDirect() {
        progressDialog.show();
        String payUrl = jspString + "BBPS/paybillDirect.jsp";
        RequestQueue queue = JsonPost.sharedQueue(FastagMain.this);
        StringRequest payRequest = new StringRequest(Request.Method.POST, payUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    String oprId;
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // On success "oprID" must be present. If it is missing, getString throws and
                    // the catch shows the status-unknown toast without opening the result screen.
                    // "msg" below is required the same way.
                    if (status.equalsIgnoreCase("success")) {
                        oprId = jsonObject.getString("oprID");
                    } else {
                        oprId = "NA";
                    }
                    progressDialog.dismiss();
                    Intent intent = new Intent(FastagMain.this, FinishElectricityBill.class);
                    intent.putExtra("status", jsonObject.getString("status"));
                    intent.putExtra("oprID", oprId);
                    intent.putExtra("msg", "" + jsonObject.getString("msg"));
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("operatorName", operatorName);
                    intent.putExtra("operatorId", operatorId);
                    intent.putExtra("account_number", consumer_number.getText().toString());
                    // When the mobile field is empty, the result screen shows the extra field as
                    // the mobile number, matching the custMbl fallback.
                    intent.putExtra("mobile_number", !mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                    // No bill was fetched, so no customer name is known.
                    intent.putExtra("customer_name", "NA");
                    startActivity(intent);
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(FastagMain.this, "Payment status unknown. Please check your transaction history before paying again.", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(FastagMain.this, "Payment status unknown. Please check your transaction history before paying again.", Toast.LENGTH_LONG).show();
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
                // This endpoint takes the mobile number under "custMbl", unlike "cust_mbl" in the
                // fetch request. Like the fetch, an empty mobile field falls back to the extra
                // field.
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
                // This endpoint receives the literal "NA" for deviceInfo.
                params.put("deviceInfo", "NA");
                params.put("Transstate", Transstate);
                params.put("transZip", postalCode);
                params.put("transcity", city);
                params.put("systemIP", android_id);
                return params;
            }
        };
        // Same 5-minute timeout, with Volley's default retry count.
        payRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(payRequest);
    }

    public boolean checkForMobile() {
        // Indian mobile number, optionally prefixed with +91 / 0
        Pattern mobilePattern =
                Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$");
        // Matches the whole field text. Example: "9876543210", "09876543210", "+919876543210" and
        // "91-9876543210" pass, while "5876543210" fails because the ten-digit part must start
        // with 6 to 9.
        Matcher matcher = mobilePattern.matcher(mobile_number.getText().toString());
        if (matcher.matches())
            return true;
        else {
            // Sets the error on every failed call, including calls made only for the fetch
            // button's check.
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        }
    }
}
