/*
 * Lets a user choose a state and a broadband operator, enter an account, pay the bill through the
 * server, and then hands the outcome to FinishElectricityBill. onCreate loads the server base URL,
 * the session, device and location values into fields, starts a background request that gathers
 * operator states for the state picker, and wires up the form. The operator picker's result, read
 * in onActivityResult, sets operatorId and viewBill and chooses which fields are shown; every
 * later request reads those fields. When viewBill is "Not Required", the fetch button confirms a
 * typed amount and calls payBillDirect; otherwise fetchBill shows the fetched bill, and that
 * sheet's button posts the payment.
 */
package com.services.pelsato.BroadBand;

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
 * The whole form state lives in fields. The picker result, session ids and location values are
 * written once and read later by the getParams overrides. Volley calls those overrides when it
 * builds each request body, so the EditText values that get sent are the ones present at that
 * moment, not the ones present when the request was queued.
 */
public class BroadbandMain extends AppCompatActivity {
    Toolbar toolbar;
    ProgressDialog progressDialog;
    /**
     * jspString is the base of every request URL here; a path such as BBPS/fetchBill.jsp is
     * appended to it. It is read once in onCreate, before any request starts.
     */
    String phpString, jspString;
    StateRecycler mAdapter;
    EditText selected_state, operator_electricity, subdivision, consumer_number, additional, amount, mobile_number;
    Button button;
    /**
     * These are filled only from the operator picker's result in onActivityResult. viewBill stays
     * null until an operator comes back, and the fetch button checks that before choosing a path.
     * operatorId is sent as oprid or spkey and also names the operator icon.
     */
    String operatorName, category, viewBill, operatorId, state, parameterMain;
    /**
     * postalCode, city and Transstate come from the Location_Info preferences, sessionUserId and
     * registrationId from user_details, and android_id from the secure settings. The preference
     * values default to an empty string when nothing is stored.
     */
    String subId, subStation, postalCode, city, Transstate, android_id, ad1, model, brand, sessionUserId, registrationId,selection;
    TextInputLayout consumer_number_layout, amount_layout, additional_layout, mobile_number_layout;
    /**
     * stateList backs the state sheet's adapter and is rebuilt each time the sheet opens.
     * stateList123 collects raw state names from the operator response and can hold the same name
     * many times, once per operator entry.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    List<String> stateList123 = new ArrayList<>();
    HashSet<SelectStateData> hashSet = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadband_main);

        toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow only finishes this activity, which returns to whatever screen
        // started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //get jsp and php variable
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        // listSlideImage builds its URL from jspString, so it must run after the line above. Its
        // response arrives later; if the state sheet is opened before then, the sheet lists only
        // Pan India.
        listSlideImage();

        // These three calls fill the session, device and location fields synchronously, before any
        // click listener can run, so every request built later already has those values.
        sessionData();
        deviceInfo();
        LocationData();


        //progress dialog
        progressDialog = new ProgressDialog(this);
        // One dialog is shared by fetchBill, the payment posted from the bill sheet, and
        // payBillDirect; each shows it when its request starts.
        progressDialog.setMessage("Processing...");


        // The floating button opens AllServices on top of this screen without finishing it.
        FloatingActionButton floatingActionButton=(FloatingActionButton)findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent single_button_intent=new Intent(BroadbandMain.this, AllServices.class);
                startActivity(single_button_intent);
            }
        });
        //get the Id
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
            public void onClick(View v) {
                // Each tap inflates a new bottom sheet and a new adapter, so nothing from an
                // earlier opening is reused except the two lists.
                final View view1 = BroadbandMain.this.getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(BroadbandMain.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(view1);

                // The names pass through a HashSet with Pan India added, which drops duplicates,
                // and are then sorted ignoring case. For example, collected names Delhi, Delhi and
                // assam become the rows assam, Delhi, Pan India.
                stateList.clear();
                HashSet<String> stateSet = new HashSet<>(stateList123);
                stateSet.add("Pan India");
                List<String> list = new ArrayList<>();
                list.addAll(stateSet);
                Collections.sort(list, String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < list.size(); i++) {
                    stateList.add(new SelectStateData(list.get(i)));
                }

                RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.state_recycler);
                recyclerView.setHasFixedSize(true);
                RecyclerView.LayoutManager mlayoutManager = new LinearLayoutManager(BroadbandMain.this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(mlayoutManager);
                mAdapter = new StateRecycler(stateList);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Choosing a row writes its name into the state field and closes the sheet. That
                // text is what the operator picker receives next.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View v, String states) {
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
            public void onClick(View v) {
                // The state text, which may be empty, and the fixed category Broadband go to the
                // operator picker. Request code 3 is the code onActivityResult matches, so the two
                // must stay in step.
                Intent intent = new Intent(BroadbandMain.this, SelectOperatorBBPS.class);
                intent.putExtra("state", selected_state.getText().toString());
                intent.putExtra("op", "Broadband");
                startActivityForResult(intent, 3);
            }
        });

        mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit first paints the number in the error colour; only the check below can
                // turn it black again.
                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs only when exactly 10 characters are present. An 11-character form
                // such as one with a leading 0 therefore stays in the error colour, even though
                // checkForMobile accepts it when the fetch button is pressed.
                if (s.length() == 10) {

                    if (checkForMobile() == true) {
                        mobile_number.requestFocus();
                        mobile_number.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        // checkForMobile has already set this same error text when it failed, so
                        // the field still shows a single message.
                        mobile_number.setError("Please enter Valid Mobile Number");
                        mobile_number.setTextColor(getResources().getColor(R.color.error_color));
                    }
                }
            }
        });

        button = findViewById(R.id.button_fetch_bill);
        button.setOnClickListener(v -> {
            // The form passes this gate with a valid mobile number or any text in the additional
            // field. checkForMobile runs first and sets an error on the mobile field whenever it
            // fails, even when the additional field then lets the form through.
            if (checkForMobile() == true || !additional.getText().toString().equalsIgnoreCase("")) {
                // State, operator and consumer number must all be non-empty. Otherwise the else-if
                // chain below flags only the first empty one, checked in that order.
                if (!selected_state.getText().toString().equalsIgnoreCase("") && !operator_electricity.getText().toString().equalsIgnoreCase("") && !consumer_number.getText().toString().equalsIgnoreCase("")) {

                    // Only onActivityResult sets viewBill, so null here means no operator has come
                    // back from the picker.
                    if (viewBill == null) {
                        operator_electricity.setError("Please Select Operator");
                    } else if (viewBill.equalsIgnoreCase("Not Required")) {
                        if (!amount.getText().toString().equalsIgnoreCase("")) {
                            final View view = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                            bottomSheetDialog.setContentView(view);

                            MaterialTextView amount_rs1 = bottomSheetDialog.findViewById(R.id.amount11);
                            MaterialTextView operator_number = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                            MaterialTextView operator_name1 = bottomSheetDialog.findViewById(R.id.operator_name1);
                            MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                            operator.setText("Bill Details");
                            CircleImageView circleImageView123 = bottomSheetDialog.findViewById(R.id.operator_image123);
                            // The icon URL ends in op, then operatorId, then .png, so the operator
                            // id from the picker also selects the picture.
                            Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(circleImageView123);
                            operator_name1.setText(operatorName);
                            amount_rs1.setText("\u20B9 " + amount.getText().toString());
                            operator_number.setText(consumer_number.getText().toString());
                            Button btnRecharge = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                            btnRecharge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The sheet is dismissed before the request starts, so its
                                    // confirm button cannot send a second payment; the fetch
                                    // button itself stays enabled on this path.
                                    bottomSheetDialog.dismiss();
                                    btnRecharge.setEnabled(false);
                                    payBillDirect();
                                }
                            });
                            ImageView imageView1 = bottomSheetDialog.findViewById(R.id.wallet_image);
                            // Taps outside do not close the sheet; only the close image or the
                            // back key does.
                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                            imageView1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bottomSheetDialog.dismiss();
                                }
                            });

                            bottomSheetDialog.show();

                        } else {
                            amount.setError("Please Enter amount");
                        }
                    } else {
                        // The button stays disabled while the fetch runs. It is enabled again when
                        // the server answers with a failed status, the request fails or the bill
                        // sheet is cancelled.
                        button.setEnabled(false);
                        fetchBill();
                    }
                } else if (selected_state.getText().toString().equalsIgnoreCase("")) {
                    selected_state.setError("Please Select State");
                } else if (operator_electricity.getText().toString().equalsIgnoreCase("")) {
                    operator_electricity.setError("Please Select Operator");
                } else if (consumer_number.getText().toString().equalsIgnoreCase("")) {
                    // parameterMain is the operator's label for the account field, so the message
                    // names what that operator calls it.
                    consumer_number.setError("Please enter  " + parameterMain);
                }

            } else {
                // Reached when the mobile number fails the pattern and the additional field is
                // empty.
                Toast.makeText(this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            }
        });

        BottomNavigationView bottomNavigationView;
        bottomNavigationView = findViewById (R.id.bottomNavigationView);
        // Home starts MainActivity, and finishAffinity closes this activity together with the ones
        // below it that share its affinity. The other items open their screen over this one.
        // Returning true marks the tapped item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Intent intent;
                switch (item.getItemId())
                {
                    case R.id.home:
                        intent=new Intent(BroadbandMain.this, MainActivity.class);
                        startActivity(intent);
                        finishAffinity();
                        break;
                    case R.id.dashboard:
                        intent=new Intent(BroadbandMain.this, PacakgeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.help:
                        // Help opens a web chat page through ACTION_VIEW, so whichever browser or
                        // app handles that link opens it.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent);
                        break;
                    case R.id.commercial:
                        // The commercial item opens a sheet of cards. Each card dismisses the
                        // sheet first and then starts its own commercial activity; the close image
                        // only dismisses.
                        final View view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(BroadbandMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);
                        CardView card = bottomSheetDialog.findViewById(R.id.card);
                        CardView card1 = bottomSheetDialog.findViewById(R.id.card1);
                        CardView card2 = bottomSheetDialog.findViewById(R.id.card2);
                        CardView card3 = bottomSheetDialog.findViewById(R.id.card3);

                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(BroadbandMain.this, DmtCommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(BroadbandMain.this, CommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        CardView card_upi = bottomSheetDialog.findViewById(R.id.card_upi);
                        card_upi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(BroadbandMain.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });
                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(BroadbandMain.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });
                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(BroadbandMain.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });
                        CardView card4 = bottomSheetDialog.findViewById(R.id.card4);
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(BroadbandMain.this, AepsSettlementCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card5 = bottomSheetDialog.findViewById(R.id.card5);
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(BroadbandMain.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card6 = bottomSheetDialog.findViewById(R.id.card6);
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(BroadbandMain.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card_fino = bottomSheetDialog.findViewById(R.id.fino_commercial);
                        card_fino.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(BroadbandMain.this, CommercialFino.class);
                                startActivity(intent);
                            }
                        });
                        ImageView imageView_close = bottomSheetDialog.findViewById(R.id.wallet_image);
                        imageView_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

    /**
     * Handles only request code 3 with RESULT_OK, so a cancelled picker leaves the previous
     * operator, hint and field layout unchanged. It copies the picker's extras into the shared
     * fields, then shows or hides the mobile, additional and amount fields to suit the chosen
     * operator.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                operatorName = data.getStringExtra("OperatorName");
                category = data.getStringExtra("Category");
                viewBill = data.getStringExtra("ViewBill");
                parameterMain = data.getStringExtra("parameter_main");
                operatorId = data.getStringExtra("OperatorID");
                state = data.getStringExtra("state");
                ad1 = data.getStringExtra("ad1");

                operator_electricity.setText(operatorName);
                // The hint is Enter followed by parameterMain; a picker value of Account Number,
                // for example, gives Enter Account Number.
                consumer_number_layout.setHint("Enter " + parameterMain);
                // ad1 selects one of three layouts. When it is null, every field keeps its earlier
                // visibility.
                if (ad1 != null) {
                    // NA clears the additional field as well as hiding it. Otherwise old text
                    // would still be sent as opt1 and would still count toward the fetch button's
                    // gate.
                    if (ad1.equalsIgnoreCase("NA")) {
                        additional.getText().clear();
                        additional_layout.setVisibility(View.GONE);
                        mobile_number_layout.setVisibility(View.VISIBLE);
                    } else if (ad1.equalsIgnoreCase("Mobile Number")) {
                        mobile_number_layout.setVisibility(View.GONE);
                        additional_layout.setVisibility(View.VISIBLE);
                        additional_layout.setHint(ad1);
                    } else {
                        mobile_number_layout.setVisibility(View.VISIBLE);
                        additional_layout.setVisibility(View.VISIBLE);
                        additional_layout.setHint(ad1);
                    }
                }

                // With Not Required, the amount field is shown so the user can type the amount.
                // Otherwise it is hidden, because fetchBill supplies the amount from the server.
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
     * Posts the account details to BBPS/fetchBill.jsp. A true boolean status carries a data object
     * with billFetchId, userName, billdate, dueDate, billAmount, billnetamount and acceptPartPay,
     * which fill the bill sheet. Any other status carries message.text, which is shown in a
     * failure sheet. The bill sheet's button posts the payment to BBPS/payBill.jsp.
     */
    private void fetchBill() {

        progressDialog.show();
        String fetch_data = jspString+"BBPS/fetchBill.jsp";

        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, fetch_data,
                response -> {

                    // A response that is not JSON, or that lacks a key read below, throws
                    // JSONException, which is only logged here.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("status") == true) {
                            progressDialog.dismiss();

                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");

                            final View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                            bottomSheetDialog.setContentView(view);
                            ImageView operator_img = bottomSheetDialog.findViewById(R.id.operator_imageview);

                            Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_img);

                            MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                            service.setText("Broadband Bill Payments");

                            MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                            bill_ref.setText(jsonObjectData.getString("billFetchId"));
                            // The id is kept in a final local so the payment request can send the
                            // same value back as billFetchId.
                            final String bill_fetchId = jsonObjectData.getString("billFetchId");
                            final MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                            account_number.setText(consumer_number.getText().toString());

                            final MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                            customer_name.setText(jsonObjectData.getString("userName"));

                            final MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                            customer_mobile_no.setText(mobile_number.getText().toString());

                            MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                            operator.setText(operator_electricity.getText().toString());

                            MaterialTextView bill_date_tv = bottomSheetDialog.findViewById(R.id.bill_date);
                            bill_date_tv.setText(jsonObjectData.getString("billdate"));

                            MaterialTextView due_date_tv = bottomSheetDialog.findViewById(R.id.due_date);
                            due_date_tv.setText(jsonObjectData.getString("dueDate"));

                            LinearLayout linearLayout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                            linearLayout.setVisibility(View.VISIBLE);

                            MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                            bill_amount.setText(jsonObjectData.getString("billAmount"));

                            TextInputLayout textInputLayout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                            textInputLayout.setVisibility(View.VISIBLE);
                            final EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                            // The pay field starts at billnetamount, while billAmount is only
                            // displayed. Whatever the pay field holds when the button is tapped is
                            // sent as amount and passed on to the finish screen.
                            amount_pay.setText(jsonObjectData.getString("billnetamount"));

                            Button button = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                            // acceptPartPay true lets the user edit the amount. False disables the
                            // field, so the fetched net amount is paid unchanged; the field stays
                            // focusable in both branches, but a disabled EditText takes no typing.
                            if (jsonObjectData.getBoolean("acceptPartPay") == true) {
                                amount_pay.setEnabled(true);
                                amount_pay.setFocusable(true);
                            } else {
                                amount_pay.setEnabled(false);
                                amount_pay.setFocusable(true);
                            }

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // dismiss does not fire the OnCancelListener set below, so the
                                    // fetch button stays disabled while the payment runs.
                                    bottomSheetDialog.dismiss();

                                    progressDialog.show();
                                    final String fetch_data_payBill = jspString+"BBPS/payBill.jsp";

                                    RequestQueue requestQueue1 = JsonPost.screenQueue(BroadbandMain.this);

                                    StringRequest stringRequest1 = new StringRequest(Request.Method.POST, fetch_data_payBill,
                                            response -> {

                                                try {
                                                    // Unlike the fetch, this status is a string. Only
                                                    // success, in any letter case, reads oprID; any
                                                    // other value sends NA. Either way the finish screen
                                                    // shows the outcome, and finish removes this form so
                                                    // the back key does not return to it.
                                                    JSONObject jsonObject1 = new JSONObject(response);
                                                    String operator_id = null;
                                                    if (jsonObject1.getString("status").equalsIgnoreCase("success")) {
                                                        operator_id = jsonObject1.getString("oprID");
                                                    } else {
                                                        operator_id = "NA";
                                                    }

                                                    progressDialog.dismiss();
                                                    Intent intent = new Intent(BroadbandMain.this, FinishElectricityBill.class);
                                                    intent.putExtra("status", jsonObject1.getString("status"));
                                                    intent.putExtra("oprID", operator_id);
                                                    intent.putExtra("msg", "" + jsonObject1.getString("msg"));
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
                                                }
                                            },
                                            error -> {
                                                // After a timeout or network error the payment may
                                                // still have gone through, so the user is told to
                                                // check before paying again. The activity stays open
                                                // and the fetch button stays disabled.
                                                progressDialog.dismiss();
                                                Toast.makeText(BroadbandMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                                            }) {
                                        // opt1 is the additional text, or NA when that field is
                                        // empty, and opt2 is always NA. Transstate, transZip and
                                        // transcity come from LocationData, and systemIP carries
                                        // android_id.
                                        @Override
                                        protected Map<String, String> getParams() {
                                            Map<String, String> paramV = new HashMap<>();
                                            paramV.put("userID", sessionUserId);
                                            paramV.put("regID", registrationId);
                                            paramV.put("service", "Broadband");
                                            paramV.put("spkey", operatorId);
                                            paramV.put("amount", amount_pay.getText().toString());
                                            paramV.put("account", consumer_number.getText().toString());
                                            paramV.put("billFetchId", bill_fetchId);
                                            if (!additional.getText().toString().equalsIgnoreCase("")) {
                                                paramV.put("opt1", additional.getText().toString());
                                            } else {
                                                paramV.put("opt1", "NA");
                                            }
                                            paramV.put("opt2", "NA");
                                            paramV.put("Transstate", Transstate);
                                            paramV.put("transZip", postalCode);
                                            paramV.put("transcity", city);
                                            paramV.put("systemIP", android_id);
                                            return paramV;
                                        }
                                    };
                                    // Each attempt may wait up to 300000 ms, which is five
                                    // minutes. The payment is not retried.
                                    stringRequest1.setRetryPolicy(new DefaultRetryPolicy(300000,
                                            0,
                                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                    requestQueue1.add(stringRequest1);

                                }
                            });
                            // The back key cancels the sheet, which re-enables the fetch button.
                            // BroadbandMain.this is needed because the local button above shadows
                            // the field.
                            bottomSheetDialog.setOnCancelListener(dialog -> BroadbandMain.this.button.setEnabled(true));
                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                            bottomSheetDialog.show();

                        } else {
                            // A false status re-enables the fetch button and reads the reason from
                            // message.text. If the message object is missing, the JSONException
                            // comes after the button is already enabled again.
                            progressDialog.dismiss();
                            button.setEnabled(true);
                            JSONObject jsonObjectRes = jsonObject.getJSONObject("message");
                            String reason = jsonObjectRes.getString("text");


                            // The failure sheet reuses the bill layout, with NA in the fields the
                            // server did not send. It shows the reason and a red FAILED status,
                            // and relabels the pay button as Cancel, which only dismisses.
                            final View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(BroadbandMain.this, R.style.BottomSheetDialogTheme);
                            bottomSheetDialog.setContentView(view);
                            ImageView operator_img = bottomSheetDialog.findViewById(R.id.operator_imageview);

                            Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_img);

                            MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                            service.setText("Broadband Bill Payments");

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

                            MaterialTextView bill_date_tv = bottomSheetDialog.findViewById(R.id.bill_date);
                            bill_date_tv.setText("NA");

                            MaterialTextView due_date_tv = bottomSheetDialog.findViewById(R.id.due_date);
                            due_date_tv.setText("NA");

                            LinearLayout reason_layout = bottomSheetDialog.findViewById(R.id.reason_layout);
                            reason_layout.setVisibility(View.VISIBLE);
                            MaterialTextView reason1 = bottomSheetDialog.findViewById(R.id.reason);
                            reason1.setText(reason);

                            LinearLayout linearLayout1 = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                            linearLayout1.setVisibility(View.VISIBLE);
                            MaterialTextView bill_fetch_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                            bill_fetch_status.setText("FAILED");
                            bill_fetch_status.setTextColor(getResources().getColor(R.color.red));

                            Button button1 = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                            button1.setText("Cancel");
                            button1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bottomSheetDialog.dismiss();
                                }
                            });

                            bottomSheetDialog.setCanceledOnTouchOutside(false);
                            bottomSheetDialog.show();
                        }
                        // Both branches above have already dismissed the dialog, so dismissing it
                        // again here changes nothing.
                        progressDialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(BroadbandMain.this, "Unable to fetch bill. Please try again.", Toast.LENGTH_SHORT).show();
                }) {
            // cust_mbl takes the mobile field, or the additional field when mobile is empty. For
            // example, with mobile empty and additional set to 9876543210, both cust_mbl and opt1
            // are 9876543210; with both fields empty, cust_mbl is empty and opt1 is NA.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("oprid", operatorId);
                params.put("account", consumer_number.getText().toString());
                params.put("userid", sessionUserId);
                params.put("systemIP", android_id);
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    params.put("cust_mbl", mobile_number.getText().toString());
                } else {
                    params.put("cust_mbl", additional.getText().toString());
                }

                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    params.put("opt1", ""+additional.getText().toString());
                } else {
                    params.put("opt1", "NA");
                }
                params.put("opt2", "NA");
                params.put("opt3", "NA");

                return params;
            }
        };
        // Volley's DefaultRetryPolicy grows the timeout by the backoff multiplier on each retry.
        // With the default multiplier of 1, the first attempt waits up to 300000 ms and the single
        // default retry up to 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * Reads the logged-in user's ids from the user_details preferences. A missing key gives an
     * empty string, which is then sent unchanged.
     */
    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }

    /**
     * android_id is sent as systemIP in every request; model and brand are only stored in fields.
     */
    void deviceInfo() {
        android_id = Settings.Secure.getString(BroadbandMain.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
        brand = Build.BRAND;

    }

    /**
     * Hides the soft keyboard on every touch while any view has focus. It still passes the event
     * to super, without which no tap would reach its view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Posts to BBPS/getOperator.jsp with catageory=Broadband and appends the state of each entry
     * in data to stateList123. A state with several operators is therefore added several times,
     * until the picker removes the duplicates. Errors and bad JSON are only logged, which leaves
     * the picker with just Pan India.
     */
    private void listSlideImage() {
        stateList.clear();
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        String slide_image_URL = jspString+"BBPS/getOperator.jsp?catageory=Broadband";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, slide_image_URL,
                new Response.Listener<String>() {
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
                }, (error) -> {
            error.printStackTrace();
        });
        // Same timeouts as the fetch: up to 300000 ms, then 600000 ms on the one default retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    /**
     * Reads the stored location, with empty-string defaults. Transstate here comes from
     * Location_Info and is separate from the state extra the operator picker returns.
     */
    private void LocationData() {
        SharedPreferences sharedPreferences = getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = sharedPreferences.getString("city", "");
        postalCode = sharedPreferences.getString("postalCode", "");
        Transstate = sharedPreferences.getString("state", "");
    }

    /**
     * Pays an operator marked Not Required without a billFetchId, sending the amount typed into
     * the main form. The finish screen gets the same status handling as the bill-sheet payment,
     * with NA as the customer name because no bill was fetched.
     */
    private void payBillDirect() {
        progressDialog.show();
        String fetch_data = jspString+"BBPS/paybillDirect.jsp";

        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, fetch_data,
                response -> {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String operator_id = null;
                        if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                            operator_id = jsonObject.getString("oprID");
                        } else {
                            operator_id = "NA";
                        }

                        progressDialog.dismiss();
                        Intent intent = new Intent(BroadbandMain.this, FinishElectricityBill.class);
                        intent.putExtra("status", jsonObject.getString("status"));
                        intent.putExtra("oprID", operator_id);
                        intent.putExtra("msg", "" + jsonObject.getString("msg"));
                        intent.putExtra("amount", amount.getText().toString());
                        intent.putExtra("operatorName", operatorName);
                        intent.putExtra("operatorId", operatorId);
                        intent.putExtra("account_number", consumer_number.getText().toString());
                        // The mobile extra uses the same fallback as custMbl below: the additional
                        // field is used when the mobile field is empty.
                        intent.putExtra("mobile_number", !mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                        intent.putExtra("customer_name", "NA");
                        startActivity(intent);
                        finish();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(BroadbandMain.this, "Payment status could not be confirmed. Please check your transactions before paying again.", Toast.LENGTH_LONG).show();
                }) {
            // opt2 and deviceInfo are fixed at NA. Unlike the bill-sheet payment, no service key
            // and no billFetchId are sent.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> paramV = new HashMap<>();
                paramV.put("userID", sessionUserId);
                paramV.put("regID", registrationId);
                paramV.put("spkey", operatorId);
                paramV.put("amount", amount.getText().toString());
                paramV.put("account", consumer_number.getText().toString());
                // Like the fetch request, custMbl falls back to the additional field when the
                // mobile field is empty.
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    paramV.put("custMbl", mobile_number.getText().toString());
                } else {
                    paramV.put("custMbl", additional.getText().toString());
                }
                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    paramV.put("opt1", additional.getText().toString());
                } else {
                    paramV.put("opt1", "NA");
                }
                paramV.put("opt2", "NA");
                paramV.put("deviceInfo", "NA");
                paramV.put("Transstate", Transstate);
                paramV.put("transZip", postalCode);
                paramV.put("transcity", city);
                paramV.put("systemIP", android_id);
                return paramV;
            }
        };
        // Uses Volley's default retry count, so after a timeout the request is sent once more,
        // waiting up to 600000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);

    }

    /**
     * The pattern accepts an optional prefix of +91, 91, 091 or 0091, optionally followed by a
     * hyphen with spaces around it, or else a single leading 0. After that it needs a digit from 6
     * to 9 and nine more digits. For example 9876543210, 09876543210 and +91 - 9876543210 pass,
     * while 5876543210 fails on its first digit. Every failure also sets the error on the mobile
     * field, so each caller gets that side effect.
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
}
