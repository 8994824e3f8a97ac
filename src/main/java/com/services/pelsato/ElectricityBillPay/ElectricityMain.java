/*
 * Lets the user pay an electricity bill. The user chooses a state, then an operator through a
 * picker screen, then enters a consumer number and either pays a stated amount at once or first
 * fetches the bill and pays from it. onCreate reads the user ID, registration ID, device ID and
 * stored location into fields, and starts a background request whose operator states feed the
 * state picker. onActivityResult copies the chosen operator's settings into fields and shows or
 * hides the matching inputs. The request builders read those fields and the live text of the
 * inputs when they send, and a payment response opens FinishElectricityBill and closes this
 * screen.
 */
package com.services.pelsato.ElectricityBillPay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.JharkhandSubdivision.Subdivision;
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
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in instance fields. The pickers fill them through onActivityResult, and the
 * Volley request builders read them again when each request is sent, so a field chosen after a
 * fetch still affects the later payment.
 */
public class ElectricityMain extends AppCompatActivity {

    /**
     * jspString is the base address for every server call here. Transstate, city and postalCode
     * come from stored location preferences, while state is whatever the operator picker hands
     * back; the two state fields are never mixed.
     */
    String phpString, jspString,city,postalCode,state,Transstate;
    Toolbar toolbar;
    /**
     * progressDialog is shared by the fetch, direct pay and pay-after-fetch requests, so only one
     * of them can show progress at a time.
     */
    ProgressDialog progressDialog, progressDialog1;
    EditText selected_state, subdivision, mobile_number, consumer_number, operator_electricity, amount, additional;
    Button button;

    TextInputLayout consumer_number_layout, additional_layout, amount_layout, subdivision_layout, mobile_number_layout;
    /**
     * These are set from the operator picker's result, except bill_fetchId, which comes from a
     * successful fetch and is sent back with the payment, and subId/subStation, which come from
     * the subdivision picker.
     */
    String operatorName, category, parameterMain, viewBill, operatorId,bill_fetchId,subId,subStation,android_id, brand, model, registrationId;
    StateRecycler mAdapter;
    String selection;
    /**
     * Raw operator states from the server, in arrival order and possibly repeated; stateList is
     * the sorted, de-duplicated copy shown in the picker.
     */
    List<String> stateList123 = new ArrayList<>();
    List<SelectStateData> stateList = new ArrayList<>();
    String sessionUserId;
    /**
     * Label for the operator's extra input as returned by the picker; "NA", "Mobile Number" and
     * any other value each set the form up differently.
     */
    String ad1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session, device, operator list and location helpers run before any listener exists,
        // so every field they fill is ready before the user can tap anything.
        setContentView(R.layout.activity_electricity_main);
        /*
         * Check data is from php or jsp
         * ********************************/
        phpString = new PhpValue().stringFromPhp();
        // phpString is read alongside jspString, but every URL below is built from jspString.
        jspString = new JspValue().stringFromJsp();
        /*
         * get storage data
         * */
        sessionData();
         /*
         * get device details
         * */
        deviceInfo();
        /*
         * Load operator states
         * */
        listSlideImage();
        /*
         * Location Data
         * */
        LocationData();
        // The dialog is created once and reused; each request shows it and every response or error
        // path dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if the toolbar did not become the action bar; setSupportActionBar
        // just above is what makes it non-null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // The floating button opens the full services list on top of this screen without closing
        // it.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ElectricityMain.this, AllServices.class);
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
        subdivision_layout = findViewById(R.id.subdivision_layout);
        subdivision = findViewById(R.id.subdivision);
        mobile_number_layout = findViewById(R.id.mobile_number_layout);
        // Each tap builds a fresh bottom sheet from whatever states have arrived so far. If the
        // operator request has not answered yet, the list holds only "Pan India".
        selected_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view1 = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ElectricityMain.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(view1);
                // The list is emptied first so repeated taps don't pile up duplicate rows.
                stateList.clear();
                // The HashSet drops repeated states, and "Pan India" is always added. For example,
                // [Delhi, Bihar, Delhi] becomes {Delhi, Bihar, Pan India}, which sorts to [Bihar,
                // Delhi, Pan India].
                Set<String> hSet = new HashSet<String>(stateList123);
                hSet.add("Pan India");
                List<String> Validators = new ArrayList<String>();
                Validators.addAll(hSet);
                // The sort ignores case, so "assam" and "Bihar" come out in alphabetical order
                // rather than capitals first. Entries that differ only in case are still kept as
                // separate rows, because the set compares exactly.
                Collections.sort(Validators, String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < Validators.size(); i++) {
                    stateList.add(new SelectStateData(Validators.get(i)));
                }
                // The recycler is looked up inside the sheet, not the activity, because it belongs
                // to the inflated select_state_layout.
                RecyclerView recyclerView = (RecyclerView) bottomSheetDialog.findViewById(R.id.state_recycler);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(ElectricityMain.this, RecyclerView.VERTICAL, false));
                mAdapter = new StateRecycler(stateList);
                recyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // Choosing a row only writes its text into the state field and closes the sheet.
                // The operator already chosen is kept, so the state and operator can disagree
                // until the operator is picked again.
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String data) {
                        selected_state.

                                setText(data);
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.show();

            }
        });
        operator_electricity = findViewById(R.id.operator_electricity);
        // The operator picker gets the current state text and the fixed category "ELECTRICITY".
        // Its answer returns under request code 1, which onActivityResult reads.
        operator_electricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElectricityMain.this, SelectOperatorBBPS.class);
                intent.putExtra("state", selected_state.getText().toString());
                intent.putExtra("op", "ELECTRICITY");
                startActivityForResult(intent, 1);
            }
        });
        /*
         * Validate mobile number while typing
         * */
        mobile_number.addTextChangedListener(new TextWatcher() {
            // Every edit first paints the number in the error colour; only afterTextChanged can
            // turn it back to black.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                mobile_number.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The check runs only when the text is exactly 10 characters long. Other lengths,
            // including valid prefixed forms such as "+91-9876543210", keep the error colour while
            // typing, though the fetch button still checks the whole pattern.
            @Override
            public void afterTextChanged(Editable s) {
                int size = s.length();
                if (size == 10) {
                    // checkForMobile also sets the field error itself when it fails, so the error
                    // here repeats the same message.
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

        // Field reference to the fetch button. fetchBill re-enables it on failure through this
        // field, because its own local variables of the same name shadow it.
        button = findViewById(R.id.button_fetch_bill);
        /*
         * Button Click main
         * */
        button.setOnClickListener(view -> {
            // The toast appears only when both the mobile number fails the pattern and the
            // additional field is empty. A filled additional field is enough to pass, which
            // matters for operators whose mobile number is entered in the additional field.
            if (!checkForMobile() && additional.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            } else if (!selected_state.getText().toString().equalsIgnoreCase("") && !operator_electricity.getText().toString().equalsIgnoreCase("") && !consumer_number.getText().toString().equalsIgnoreCase("")) {
                // viewBill is null until the operator picker has returned once, even if the
                // operator field has text in it.
                if (viewBill == null) {
                    operator_electricity.setError("Please Select Operator");
                } else if (viewBill.equalsIgnoreCase("Not Required")) {
                    // Operators whose ViewBill is "Not Required" skip the fetch. The amount the
                    // user typed is shown on a confirm sheet and then paid through payBillDirect.
                    if (!amount.getText().toString().equalsIgnoreCase("")) {
                        View view11 = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view11);
                        MaterialTextView amount11 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.amount11);
                        MaterialTextView mobile_number_details11 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                        MaterialTextView operator_name1 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.operator_name1);
                        MaterialTextView operator2 = (MaterialTextView) bottomSheetDialog.findViewById(R.id.operator);
                        operator2.setText("Bill Details");
                        CircleImageView operator_image123 = (CircleImageView) bottomSheetDialog.findViewById(R.id.operator_image123);
                        // The operator icon address is built from operatorId, and Picasso loads it
                        // into the sheet in the background.
                        String url = "https://static.mobikwik.com/appdata/operator_icons/" + "op" + operatorId + ".png";
                        Picasso.get().load(url).into(operator_image123);
                        operator_name1.setText(operatorName);
                        amount11.setText("₹ " + amount.getText().toString());
                        mobile_number_details11.setText(consumer_number.getText().toString());
                        Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // The button is disabled after the sheet closes so a second tap cannot
                        // start another payBillDirect while the first runs.
                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                recharge_details_button.setEnabled(false);
                                payBillDirect();
                            }
                        });
                        ImageView wallet_image = (ImageView) bottomSheetDialog.findViewById(R.id.wallet_image);
                        // Touching outside cannot close the confirm sheet; only the close image,
                        // back or paying closes it.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        wallet_image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.show();
                    } else {
                        // Reached only when the direct-pay operator has been chosen but the amount
                        // is empty; no request is sent.
                        amount.setError("Please Enter amount");
                    }
                } else {
                    // The fetch button is disabled before the request. It is turned back on when
                    // the fetch fails, its response can't be read or the bill sheet is cancelled.
                    button.setEnabled(false);
                    // fetchBill goes on to show either a bill sheet with a pay button or a failure
                    // sheet.
                    fetchBill();
                }
            } else if (selected_state.getText().toString().equalsIgnoreCase("")) {
                // These branches run only when at least one of state, operator or consumer number
                // is empty, and they mark just the first empty one in that order.
                selected_state.setError("Please Select State");
            } else if (operator_electricity.getText().toString().equalsIgnoreCase("")) {
                operator_electricity.setError("Please Select Operator");
            } else if (consumer_number.getText().toString().equalsIgnoreCase("")) {
                // parameterMain is the operator's own name for the consumer number; before an
                // operator is chosen it is null and shows as "null" in the message.
                consumer_number.setError("Please enter  " + parameterMain);
            }
        });
        /*
         * Bottom Navigation View
         * */
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // Each menu item either opens another screen or shows the commercial sheet. Returning true
        // marks the item as selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        Intent intent1 = new Intent(ElectricityMain.this, MainActivity.class);
                        startActivity(intent1);
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so the home screen opened just above becomes the only one left.
                        finishAffinity();
                        break;
                    case R.id.dashboard:
                        Intent intent4 = new Intent(ElectricityMain.this, PacakgeActivity.class);
                        startActivity(intent4);
                        break;
                    case R.id.help:
                        // The help item hands a chat page to whatever app handles ACTION_VIEW for
                        // web addresses.
                        Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/PROPERTY_ID/WIDGET_ID"));
                        startActivity(intent3);
                        break;
                    case R.id.commercial:
                        // The commercial sheet links to one rate screen per service. Each card
                        // closes the sheet before starting its screen, so the sheet is not left
                        // open behind it.
                        View view1 = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ElectricityMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view1);
                        CardView card = (CardView) bottomSheetDialog.findViewById(R.id.card);
                        CardView card1 = (CardView) bottomSheetDialog.findViewById(R.id.card1);
                        CardView card2 = (CardView) bottomSheetDialog.findViewById(R.id.card2);
                        CardView card3 = (CardView) bottomSheetDialog.findViewById(R.id.card3);
                        card.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(ElectricityMain.this, DmtCommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        card1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(ElectricityMain.this, CommercialActivity.class);
                                startActivity(intent);
                            }
                        });
                        CardView card_upi_commercial = (CardView) bottomSheetDialog.findViewById(R.id.card_upi);
                        card_upi_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(ElectricityMain.this, UpiCommercial.class);
                                startActivity(intent);
                            }
                        });

                        card2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(ElectricityMain.this, AepsCommercial.class);
                                startActivity(intent);
                            }
                        });
                        card3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(ElectricityMain.this, InstantCommerciall.class);
                                startActivity(intent);
                            }
                        });
                        CardView card4 = (CardView) bottomSheetDialog.findViewById(R.id.card4);
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(ElectricityMain.this, AepsSettlementCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card5 = (CardView) bottomSheetDialog.findViewById(R.id.card5);
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(ElectricityMain.this, BBPSCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView card6 = (CardView) bottomSheetDialog.findViewById(R.id.card6);
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(ElectricityMain.this, LicCommercial.class);
                                startActivity(intent);
                            }
                        });
                        CardView fino_commercial = (CardView) bottomSheetDialog.findViewById(R.id.fino_commercial);
                        fino_commercial.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent = new Intent(ElectricityMain.this, CommercialFino.class);
                                startActivity(intent);
                            }

                        });
                        // The close image only dismisses the sheet; nothing is started.
                        ImageView wallet_image = (ImageView) bottomSheetDialog.findViewById(R.id.wallet_image);
                        wallet_image.setOnClickListener(new View.OnClickListener() {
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
        /*
         * Subdivision Click
         * */
        subdivision.setOnClickListener(new View.OnClickListener() {
            // The subdivision picker answers under request code 3. The field is made non-focusable
            // in onActivityResult so a tap opens the picker instead of the keyboard.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElectricityMain.this, Subdivision.class);
                startActivityForResult(intent, 3);

            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the operator picker. Every extra it returns replaces the previous
        // operator's values, including the label for the additional field.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                operatorName = data.getStringExtra("OperatorName");
                category = data.getStringExtra("Category");
                // viewBill decides the whole later path: "Not Required" means pay the typed amount
                // directly, and anything else means fetch the bill first.
                viewBill = data.getStringExtra("ViewBill");
                parameterMain = data.getStringExtra("parameter_main");
                operatorId = data.getStringExtra("OperatorID");
                state = data.getStringExtra("state");
                ad1=data.getStringExtra("ad1");
                Log.e("ad1", " " + ad1);
                Log.e("operatorName", " " + operatorName);
                operator_electricity.setText(operatorName);
                consumer_number_layout.setHint("Enter " + parameterMain);
                // When ad1 is null the fields keep whatever layout the previous operator left.
                if(ad1!=null) {
                    // "NA" means the operator needs no extra input, so the additional text is also
                    // cleared. That keeps a stale value out of opt1, because the request builders
                    // send the additional text whenever it is not empty.
                    if (ad1.equalsIgnoreCase("NA")) {
                        additional.getText().clear();
                        additional_layout.setVisibility(View.GONE);
                        mobile_number_layout.setVisibility(View.VISIBLE);
                    } else if(ad1.equalsIgnoreCase("Mobile Number")) {
                        // For "Mobile Number" the separate mobile field is hidden and the number
                        // is typed into the additional field; the request builders fall back to
                        // that field when the mobile field is empty.
                        mobile_number_layout.setVisibility(View.GONE);
                        additional_layout.setVisibility(View.VISIBLE);
                        additional_layout.setHint("Enter "+ad1);
                    }else {
                        // Any other label shows both fields, with the hint taken from the label;
                        // for example "Enter Account ID" when ad1 is "Account ID".
                        mobile_number_layout.setVisibility(View.VISIBLE);
                        additional_layout.setVisibility(View.VISIBLE);
                        additional_layout.setHint("Enter "+ad1);
                    }
                }

                // Only operator ID "197" shows the subdivision picker. For every other operator
                // the subdivision text is cleared so its subId is not sent as opt1.
                if (operatorId.equalsIgnoreCase("197")) {
                    subdivision_layout.setVisibility(View.VISIBLE);
                    subdivision_layout.setHint("Select Sub-Division");
                    subdivision.setFocusable(false);
                } else {
                    subdivision.getText().clear();
                    subdivision_layout.setVisibility(View.GONE);
                }

                // The amount field is shown only for direct-pay operators; for fetched bills the
                // amount comes from the bill sheet.
                if (viewBill.equalsIgnoreCase("Not Required")) {
                    amount_layout.setVisibility(View.VISIBLE);
                    amount_layout.setHint("Enter Amount");
                } else {
                    amount_layout.setVisibility(View.GONE);
                }
            }
        }
        /*
         * Getting subdivision ID
         * **************************/
        if (requestCode == 3) {
            // Request code 3 is the subdivision picker. subId is what gets sent as opt1, and
            // subStation is only the text shown in the field.
            if (resultCode == RESULT_OK) {
                subId=data.getStringExtra("subId");
                subStation=data.getStringExtra("subStation");
                subdivision.setText(subStation);
            }
        }
    }

    /*
     * Fetch bill details
     * */
    private void fetchBill() {
        // Only fetches here. Paying a fetched bill is a second request sent from the bill sheet's
        // button.
        progressDialog.show();
        String url = jspString + "BBPS/fetchBill.jsp";
        Log.e("url", url);
        // A new request queue is made on every call rather than shared across requests.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("bill", response);
                try {
                    JSONObject object = new JSONObject(response);
                    // The response must hold a boolean "status". A missing or non-boolean value
                    // throws JSONException and lands in the catch below, which re-enables the
                    // fetch button.
                    boolean status = object.getBoolean("status");
                    if (status) {
                        progressDialog.dismiss();
                        // Every key read from "data" must exist; any missing key throws before the
                        // sheet is shown and falls through to the catch.
                        JSONObject object1 = object.getJSONObject("data");
                        View electricity_details_layout = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ElectricityMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(electricity_details_layout);
                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        String url1 = "https://static.mobikwik.com/appdata/operator_icons/" + "op" + operatorId + ".png";
                        Picasso.get().load(url1).into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Electricity Bill Payments");
                        MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                        bill_ref.setText(object1.getString("billFetchId"));
                        // Kept in a field so the pay request below can send it as billFetchId.
                        bill_fetchId=object1.getString("billFetchId");
                        MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                        account_number.setText(consumer_number.getText().toString());
                        MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                        customer_name.setText(object1.getString("userName"));
                        MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                        customer_mobile_no.setText(mobile_number.getText().toString());
                        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                        operator.setText(operator_electricity.getText().toString());
                        MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                        bill_date.setText(object1.getString("billdate"));
                        MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                        due_date.setText(object1.getString("dueDate"));
                        LinearLayout bill_amount_layout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        bill_amount.setText(object1.getString("billAmount"));
                        TextInputLayout amount_pay_layout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);
                        // The amount to pay starts at the bill's net amount and may differ from
                        // the billAmount shown above it.
                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        amount_pay.setText(object1.getString("billnetamount"));
                        Button button = (Button) bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        // When acceptPartPay is false the field cannot be edited, so the bill's
                        // net amount is paid as it stands.
                        if(object1.getBoolean("acceptPartPay")){
                            amount_pay.setEnabled(true);
                            amount_pay.setFocusable(true);
                        }
                        else {
                            amount_pay.setEnabled(false);
                            amount_pay.setFocusable(true);
                        }
                        // This local button is the sheet's pay button and hides the activity's
                        // fetch button of the same name inside this block.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // dismiss() does not fire the cancel listener set below, so the
                                // fetch button stays disabled while the payment runs.
                                bottomSheetDialog.dismiss();
                                progressDialog.show();
                                // Touching outside no longer closes the progress dialog, so it
                                // cannot be closed by accident while the payment is pending.
                                progressDialog.setCanceledOnTouchOutside(false);
                                String phpUrl1 = jspString + "BBPS/payBill.jsp";
                                RequestQueue queue1 = Volley.newRequestQueue(ElectricityMain.this);
                                StringRequest request1 = new StringRequest(Request.Method.POST, phpUrl1, new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject object = new JSONObject(response);
                                            // Here status is read as a string, unlike the boolean
                                            // status of the fetch response.
                                            String status2 = object.getString("status");

                                            String api_id = "NA";
                                            // The operator reference is read only on "success";
                                            // any other status passes "NA" so
                                            // FinishElectricityBill always gets the extra.
                                            if (status2.equalsIgnoreCase("success")) {
                                                api_id = object.getString("oprID");
                                            } else {
                                                api_id = "NA";
                                            }
                                            progressDialog.dismiss();
                                            // The result screen gets the paid amount from the
                                            // sheet's field and the names from the sheet's text
                                            // views, so it shows what the user confirmed.
                                            Intent intent = new Intent(ElectricityMain.this, FinishElectricityBill.class);
                                            intent.putExtra("status", object.getString("status"));
                                            intent.putExtra("oprID",api_id);
                                            intent.putExtra("msg", "" + object.getString("msg"));
                                            intent.putExtra("amount", amount_pay.getText().toString());
                                            intent.putExtra("operatorName",operatorName);
                                            intent.putExtra("operatorId",operatorId);
                                            intent.putExtra("account_number",account_number.getText().toString());
                                            intent.putExtra("mobile_number",customer_mobile_no.getText().toString());
                                            intent.putExtra("customer_name",customer_name.getText().toString());
                                            startActivity(intent);
                                            // This screen closes once the result screen starts, so
                                            // back does not return to a paid bill.
                                            finish();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {

                                    // A network error or timeout says the outcome is unknown
                                    // rather than failed, because the server may already have
                                    // taken the payment.
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        progressDialog.dismiss();
                                        Toast.makeText(ElectricityMain.this, "Payment status could not be confirmed, please check your transactions", Toast.LENGTH_LONG).show();
                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("userID", sessionUserId);
                                        map.put("regID", registrationId);
                                        map.put("service", "Electricity");
                                        map.put("spkey", operatorId);
                                        map.put("amount", amount_pay.getText().toString());
                                        map.put("account", consumer_number.getText().toString());
                                        // bill_fetchId links this payment to the bill fetched
                                        // above.
                                        map.put("billFetchId", bill_fetchId);
                                        // opt1 takes the additional text first, then the
                                        // subdivision's subId, then "NA". For example, an empty
                                        // additional field and subdivision "North" send the subId
                                        // returned with "North".
                                        if (!additional.getText().toString().equalsIgnoreCase("")) {
                                            map.put("opt1", additional.getText().toString());
                                        } else if (!subdivision.getText().toString().equalsIgnoreCase("")) {
                                            map.put("opt1", subId);
                                        } else {
                                            map.put("opt1", "NA");
                                        }
                                        map.put("opt2","NA");
                                        // The location values come from stored preferences read in
                                        // LocationData, not from the state chosen on this screen.
                                        map.put("Transstate",Transstate);
                                        map.put("transZip",postalCode);
                                        map.put("transcity",city);
                                        map.put("systemIP",android_id);
                                        return map;
                                    }
                                };

                                // The timeout is 300000 ms with zero retries, so a slow payment is
                                // not posted a second time.
                                request1.setRetryPolicy(new DefaultRetryPolicy(300000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                queue1.add(request1);
                            }
                        });
                        // Cancelling the sheet with back re-enables the outer fetch button,
                        // reached through ElectricityMain.this because the local button hides the
                        // field.
                        bottomSheetDialog.setOnCancelListener(dialog -> ElectricityMain.this.button.setEnabled(true));
                        // Touching outside does not close the sheet, so the pay button or back are
                        // the only ways out.
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();

                    } else {
                        // This is the branch where status is false. The fetch button is re-enabled
                        // here because the sheet below only reports the failure.
                        progressDialog.dismiss();
                        // No local button is declared yet at this point, so this is the activity's
                        // fetch button.
                        button.setEnabled(true);
                        // The failure reason is read from message.text. If it is missing, the
                        // catch re-enables the button and shows a toast instead.
                        JSONObject object1 = object.getJSONObject("message");
                        String text = object1.getString("text");
                        View electricity_details_layout = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(ElectricityMain.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(electricity_details_layout);
                        ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                        String url1 = "https://static.mobikwik.com/appdata/operator_icons/" + "op" + operatorId + ".png";
                        Picasso.get().load(url1).into(operator_imageview);
                        MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                        service.setText("Electricity Bill Payments");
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
                        // The sheet's action button is relabelled and only closes the sheet;
                        // nothing is paid from a failed fetch.
                        Button button = (Button) bottomSheetDialog.findViewById(R.id.recharge_details_button);
                        button.setText("Cancel");
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        bottomSheetDialog.show();
                    }
                    // Both branches have already dismissed the dialog; dismissing a dialog that is
                    // not showing does nothing.
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    // Reached when the response is not JSON or lacks an expected key.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    button.setEnabled(true);
                    Toast.makeText(ElectricityMain.this, "Unable to fetch bill, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            // Volley errors such as a timeout or a non-2xx reply re-enable the fetch button so the
            // user can try again.
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                button.setEnabled(true);
                Toast.makeText(ElectricityMain.this, "Unable to fetch bill, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("oprid",operatorId);
                map.put("account",consumer_number.getText().toString());
                map.put("userid",sessionUserId);
                map.put("systemIP",android_id);
                // cust_mbl falls back to the additional field when the mobile field is empty, as
                // happens when the operator's ad1 is "Mobile Number".
                if(!mobile_number.getText().toString().equalsIgnoreCase("")){
                    map.put("cust_mbl",mobile_number.getText().toString());
                }else{
                    map.put("cust_mbl",additional.getText().toString());
                }
                // Same opt1 order as in the payment requests: additional text, then subId, then
                // "NA".
                if(!additional.getText().toString().equalsIgnoreCase("")){
                    map.put("opt1", "" + additional.getText().toString());
                }else if(!subdivision.getText().toString().equalsIgnoreCase("")){
                    map.put("opt1", "" +subId);
                }else{
                    map.put("opt1","NA");
                }
                // opt2 and opt3 are always sent as the fixed value "NA".
                map.put("opt2","NA");
                map.put("opt3","NA");

                return map;
            }
        };
        // A fetch changes nothing on the server, so unlike the payments it keeps Volley's default
        // retry count along with the 300000 ms timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /*
     * Direct bill payment service
     * */
    private void payBillDirect() {
        // Used only for operators whose ViewBill is "Not Required"; no bill fetch ID exists, and
        // the typed amount is paid.
        progressDialog.show();
        // This endpoint differs from the pay-after-fetch one: it takes custMbl and deviceInfo and
        // gets no service or billFetchId.
        String url = jspString + "BBPS/paybillDirect.jsp";
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Same status handling as the pay-after-fetch response: the operator reference
                    // is read only when status is "success".
                    String status2 = object.getString("status");
                    String api_id = "NA";
                    if (status2.equalsIgnoreCase("success")) {
                        api_id = object.getString("oprID");
                    } else {
                        api_id = "NA";
                    }
                    progressDialog.dismiss();
                    Intent intent = new Intent(ElectricityMain.this, FinishElectricityBill.class);
                    intent.putExtra("status", object.getString("status"));
                    intent.putExtra("oprID",api_id);
                    intent.putExtra("msg", "" + object.getString("msg"));
                    // The amount comes from the main amount field because no bill sheet exists on
                    // this path.
                    intent.putExtra("amount", amount.getText().toString());
                    intent.putExtra("operatorName",operatorName);
                    intent.putExtra("operatorId",operatorId);
                    intent.putExtra("account_number",consumer_number.getText().toString());
                    // The mobile number passed on follows the same fallback as the request, so the
                    // result screen shows the number that was sent.
                    intent.putExtra("mobile_number",!mobile_number.getText().toString().equalsIgnoreCase("") ? mobile_number.getText().toString() : additional.getText().toString());
                    // No customer name is known without a bill fetch, so "NA" is passed.
                    intent.putExtra("customer_name","NA");
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // As with the other payment, an error means the outcome is unknown, and the user is
            // told to check their transactions.
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(ElectricityMain.this, "Payment status could not be confirmed, please check your transactions", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Built when the request is sent, so the amount and account are the values shown
                // on the confirm sheet.
                Map<String, String> map = new HashMap<>();
                map.put("userID", sessionUserId);
                map.put("regID", registrationId);
                map.put("spkey", operatorId);
                map.put("amount", amount.getText().toString());
                map.put("account", consumer_number.getText().toString());
                // As in fetchBill, an empty mobile field falls back to the additional field.
                if (!mobile_number.getText().toString().equalsIgnoreCase("")) {
                    map.put("custMbl", mobile_number.getText().toString());
                } else {
                    map.put("custMbl", additional.getText().toString());
                }
                if (!additional.getText().toString().equalsIgnoreCase("")) {
                    map.put("opt1", additional.getText().toString());
                } else if (!subdivision.getText().toString().equalsIgnoreCase("")) {
                    map.put("opt1", subId);
                } else {
                    map.put("opt1", "NA");
                }
                map.put("opt2","NA");
                // deviceInfo is always sent as "NA"; the device ID is sent as systemIP instead.
                map.put("deviceInfo","NA");
                map.put("Transstate",Transstate);
                map.put("transZip",postalCode);
                map.put("transcity",city);
                map.put("systemIP",android_id);
                return map;
            }
        };
        // Zero retries with a 300000 ms timeout keep a slow payment from being sent twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }
    /*
     * get  session data
     * */
    private void sessionData() {
        // The user ID and registration ID default to empty strings when nothing is stored, and are
        // then sent as empty strings.
        SharedPreferences sharedPreferences= getSharedPreferences("user_details",MODE_PRIVATE);
        sessionUserId=sharedPreferences.getString("userID","");
        registrationId=sharedPreferences.getString("regID","");
    }
    /*
     * DEVICE INFORMATION GET
     * */
    void deviceInfo() {
        // The ANDROID_ID value is what every request sends as systemIP.
        android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // model and brand are read into fields, but no request here sends them.
        model = Build.MODEL;
        brand = Build.BRAND;
    }
    /*
     * Touch Event For Hide Virtual Keyboard In Android
     * ***************************************************/
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On every touch, while any view has focus, the soft keyboard is hidden before the event
        // is passed on. Returning the superclass result keeps normal touch handling.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /*
     * get operator data BBPS
     * */
    private void listSlideImage() {
        // Only the raw list stateList123 is filled here; the picker builds stateList from it each
        // time it opens.
        stateList.clear();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The category is passed in the query string even though the request is a POST with no
        // body parameters.
        String utpUrl = jspString + "BBPS/getOperator.jsp?catageory=ELECTRICITY";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, utpUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Each operator entry must have a "state" string. A missing key throws and
                    // stops the loop, keeping the states added before it.
                    JSONArray array = object.getJSONArray("data");
                    Log.e("data", "" + array);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        // States are appended without checking for repeats; the picker removes
                        // repeats when it opens.
                        stateList123.add(jsonObject.getString("state"));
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
        // Errors and bad responses are only logged, which leaves the state picker with just "Pan
        // India".
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /*
     * Location Function
     * **********************/
    private void LocationData(){
        // The stored "state" key fills Transstate, not the state field set by the operator picker.
        // Missing values become empty strings.
        SharedPreferences sharedPreferences= getSharedPreferences("Location_Info",MODE_PRIVATE);
        city=sharedPreferences.getString("city","");
        postalCode=sharedPreferences.getString("postalCode","");
        Transstate=sharedPreferences.getString("state","");

    }

    /*
     * Check Validation For Mobile Number
     * *****************************************/
    public boolean checkForMobile() {
        /*
         * User Mobile Check
         * *******************************/
        String check1 = mobile_number.getText().toString();
        // The pattern allows an optional "+91", "91", "091" or "0091" prefix, with an optional
        // hyphen and spaces after it, or a single leading 0. It then requires a first digit of 6
        // to 9 and nine more digits. For example, "9876543210" and "+91-9876543210" match, while
        // "5876543210" does not.
        String Pattern1 = "^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$";
        // matches() must fit the whole string, so trailing spaces or extra digits fail the check.
        if (check1.matches(Pattern1)) {
            return true;
        } else {
            // Failing also sets the error on the mobile field, so the fetch button shows the same
            // error whenever its own check runs.
            mobile_number.setError("Please enter Valid Mobile Number");
            return false;
        }
    }
}
