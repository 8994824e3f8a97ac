/*
 * Drives a BBPS LPG booking from form to receipt. onCreate loads the base URL, saved location,
 * session ids and device id into fields, then starts the operator request whose states fill the
 * state picker. The operator chosen in SelectOperatorBBPS comes back through onActivityResult. Its
 * ViewBill and ad1 values reshape the form and decide the button's path: confirmDirectPay then
 * payBillDirect, or fetchBill then payBill. Both pay paths end in openReceipt, which hands the
 * outcome to FinishElectricityBill; all requests share one ProgressDialog and read the form fields
 * when they are sent.
 */
package com.services.pelsato.Gas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelsato.datavalue.JspValue;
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
import com.services.pelsato.databinding.ActivityGasMainBinding;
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
 * Screen for booking an LPG gas cylinder through BBPS (category "LPG Booking"). The user picks a
 * state, then an operator through SelectOperatorBBPS, then enters the consumer number. Depending
 * on the operator's ViewBill value, the booking is either paid directly with a typed amount or
 * the bill is fetched first and then paid.
 */
public class GasBooking extends AppCompatActivity {

    ActivityGasMainBinding binding;
    StateRecycler mAdapter;
    /**
     * Rows of the state picker. They are cleared and rebuilt every time the picker opens, so
     * reopening it does not duplicate entries.
     */
    List<SelectStateData> stateList = new ArrayList<>();
    /**
     * One state per operator as the operator list returns it, duplicates included. listSlideImage
     * fills it in the background, and duplicates are removed only when the picker opens.
     */
    List<String> stateList123 = new ArrayList<>();
    /**
     * Set from the SelectOperatorBBPS result. viewBill stays null until an operator is chosen,
     * which is how the button tells that none is picked. ad1 decides how the mobile and additional
     * fields are laid out.
     */
    String op, operatorName, viewBill, parameterMain, operatorId, ad1;
    /**
     * Transstate, city and postalCode come from the Location_Info preferences, and android_id from
     * the device. All are sent with each payment.
     */
    String jspString, Transstate, city, postalCode, android_id;
    /**
     * Read from the user_details preferences; each is an empty string when nothing is saved.
     */
    String sessionUserId, registrationId;
    /**
     * Shared by the fetch request and both pay requests; each shows it and dismisses it in both
     * its response and its error callback.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGasMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow only closes this screen.
                finish();
            }
        });

        try {
            // Encoded because op goes into the getOperator.jsp query string and is passed to
            // SelectOperatorBBPS in that form: "LPG Booking" becomes "LPG+Booking". payBill sends
            // the plain text instead, since Volley form-encodes getParams values itself.
            op = URLEncoder.encode("LPG Booking", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Base URL and location, session and device values must be set before any request.
        jspString = new JspValue().stringFromJsp();
        LocationData();
        sessionData();
        deviceInfo();
        // Runs in the background. If the picker opens before it answers, only "Pan India" is
        // listed.
        listSlideImage();

        progressDialog = new ProgressDialog(this);
        // One dialog reused for every request, so its message stays "Processing..." for fetch and
        // pay alike.
        progressDialog.setMessage("Processing...");

        // The booking needs only state, operator and consumer number like the other BBPS screens;
        // the district and distributor fields of the layout are not used.
        binding.districtLayout.setVisibility(View.GONE);
        binding.distributorLayout.setVisibility(View.GONE);
        binding.imageView3.setImageResource(R.drawable.ic_gas);

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the services list on top of this form without closing it.
                Intent intent = new Intent(GasBooking.this, AllServices.class);
                startActivity(intent);
            }
        });

        binding.selectedState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View view = getLayoutInflater().inflate(R.layout.select_state_layout, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(GasBooking.this, R.style.BottomSheetDialogTheme);
                bottomSheetDialog.setContentView(view);

                // Distinct states from the operator list plus "Pan India", sorted alphabetically
                stateList.clear();
                // The HashSet drops repeated states, and adding "Pan India" does nothing if the
                // server already sent it. For example, [Delhi, Punjab, Delhi] becomes Delhi, Pan
                // India, Punjab after the sort.
                HashSet<String> hashSet = new HashSet<>(stateList123);
                hashSet.add("Pan India");
                List<String> arrayList = new ArrayList<>(hashSet);
                Collections.sort(arrayList, String.CASE_INSENSITIVE_ORDER);
                for (int i = 0; i < arrayList.size(); i++) {
                    stateList.add(new SelectStateData(arrayList.get(i)));
                }

                RecyclerView stateRecycler = bottomSheetDialog.findViewById(R.id.state_recycler);
                stateRecycler.setHasFixedSize(true);
                stateRecycler.setLayoutManager(new LinearLayoutManager(GasBooking.this, RecyclerView.VERTICAL, false));
                // A new adapter for each opening, bound to the freshly rebuilt stateList.
                mAdapter = new StateRecycler(stateList);
                stateRecycler.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickListener1(new StateRecycler.onRecyclerViewItemClickListener1() {
                    @Override
                    public void onItemClickListener1(View view, String name) {
                        // Only the text is stored; the state is read back from this view when
                        // SelectOperatorBBPS is opened.
                        binding.selectedState.setText(name);
                        bottomSheetDialog.dismiss();
                    }
                });
                bottomSheetDialog.show();
            }
        });

        binding.operatorElectricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GasBooking.this, SelectOperatorBBPS.class);
                // The picker gets the state text as shown, which is still empty if no state was
                // chosen.
                intent.putExtra("state", binding.selectedState.getText().toString());
                intent.putExtra("op", op);
                // Request code 6 is the one onActivityResult checks before reading the operator.
                startActivityForResult(intent, 6);
            }
        });

        binding.mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit first turns the text to the error colour; afterTextChanged restores
                // black only for a valid number.
                binding.mobileNumber.setTextColor(getResources().getColor(R.color.error_color));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked only when exactly 10 characters are present, e.g. "9876543210"; any
                // other length keeps the colour set before the change.
                if (s.length() == 10) {
                    if (checkForMobile()) {
                        binding.mobileNumber.requestFocus();
                        binding.mobileNumber.setTextColor(getResources().getColor(R.color.black));
                    } else {
                        binding.mobileNumber.setTextColor(getResources().getColor(R.color.error_color));
                    }
                }
            }
        });

        // Checks run in order: mobile or additional field first, then state, operator and consumer
        // number together, then the operator's viewBill. checkForMobile is evaluated first, and on
        // failure it leaves an error on the mobile field even when a filled additional field lets
        // the click continue.
        binding.buttonFetchBill.setOnClickListener(view -> {
            // A valid mobile number or, for operators that take the number there, the additional
            // field is needed.
            if (checkForMobile() || !binding.additional.getText().toString().equalsIgnoreCase("")) {
                // All three must be filled before any request. Otherwise the branches below mark
                // only the first empty one, in the order state, operator, consumer number.
                if (!binding.selectedState.getText().toString().equalsIgnoreCase("")
                        && !binding.operatorElectricity.getText().toString().equalsIgnoreCase("")
                        && !binding.consumerNumber.getText().toString().equalsIgnoreCase("")) {
                    // viewBill is only set by onActivityResult, so null means no operator came
                    // back from the picker.
                    if (viewBill == null) {
                        binding.operatorElectricity.setError("Please Select Operator");
                    } else if (viewBill.equalsIgnoreCase("Not Required")) {
                        // Direct-pay operators need the typed amount before the confirmation sheet
                        // opens.
                        if (!binding.amount.getText().toString().equalsIgnoreCase("")) {
                            confirmDirectPay();
                        } else {
                            binding.amount.setError("Please Enter amount");
                        }
                    } else {
                        // Re-enabled when the fetch fails or the bill sheet is cancelled.
                        binding.buttonFetchBill.setEnabled(false);
                        fetchBill();
                    }
                } else if (binding.selectedState.getText().toString().equalsIgnoreCase("")) {
                    binding.selectedState.setError("Please Select State");
                } else if (binding.operatorElectricity.getText().toString().equalsIgnoreCase("")) {
                    binding.operatorElectricity.setError("Please Select Operator");
                } else {
                    // The message names the field the operator asked for, the same label used for
                    // the consumer number hint.
                    binding.consumerNumber.setError("Please enter  " + parameterMain);
                }
            } else {
                Toast.makeText(GasBooking.this, "Fill all Fields are Carefully", Toast.LENGTH_SHORT).show();
            }
        });

        // Unlike home, the dashboard and the commercial cards open on top of this form, which
        // stays in the back stack.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        Intent intent = new Intent(GasBooking.this, MainActivity.class);
                        startActivity(intent);
                        // Clears this activity and those below it in the task, so home is left
                        // alone.
                        finishAffinity();
                        break;
                    case R.id.dashboard:
                        Intent intent1 = new Intent(GasBooking.this, PacakgeActivity.class);
                        startActivity(intent1);
                        break;
                    case R.id.help:
                        // The help link opens in whatever app handles ACTION_VIEW for it.
                        Intent intent11 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(intent11);
                        break;
                    case R.id.commercial:
                        commercialSheet();
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the operator picker (code 6) is read; a cancelled picker
        // leaves the previous operator in place.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            operatorName = data.getStringExtra("OperatorName");
            viewBill = data.getStringExtra("ViewBill");
            parameterMain = data.getStringExtra("parameter_main");
            operatorId = data.getStringExtra("OperatorID");
            ad1 = data.getStringExtra("ad1");

            binding.operatorElectricity.setText(operatorName);
            // parameterMain is the operator's name for the consumer number; it becomes that
            // field's hint and appears in its error message.
            binding.consumerNumberLayout.setHint("Enter " + parameterMain);
            // The operator icon is loaded by OperatorID from the public icon path, replacing the
            // gas icon set in onCreate.
            Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(binding.imageView3);

            // ad1 "NA" hides the additional field, "Mobile Number" takes the number there instead
            // of the mobile field, any other value is the additional field's label.
            if (ad1 != null) {
                // A missing ad1 skips all three branches, so the field layout left by the
                // previously chosen operator stays as it is.
                if (ad1.equalsIgnoreCase("NA")) {
                    // Clearing matters because additionalOrNA and the mobile fallback read this
                    // field even while it is hidden.
                    binding.additional.getText().clear();
                    binding.additionalLayout.setVisibility(View.GONE);
                    binding.mobileNumberLayout.setVisibility(View.VISIBLE);
                } else if (ad1.equalsIgnoreCase("Mobile Number")) {
                    // The number then goes in the additional field. With mobile empty, fetch and
                    // pay send the additional text as cust_mbl or custMbl and also as opt1.
                    binding.mobileNumberLayout.setVisibility(View.GONE);
                    binding.additionalLayout.setVisibility(View.VISIBLE);
                    binding.additionalLayout.setHint(ad1);
                } else {
                    binding.mobileNumberLayout.setVisibility(View.VISIBLE);
                    binding.additionalLayout.setVisibility(View.VISIBLE);
                    binding.additionalLayout.setHint(ad1);
                }
            }

            // Only direct-pay operators take a typed amount; the others use the fetched bill.
            if (viewBill.equalsIgnoreCase("Not Required")) {
                binding.amountLayout.setVisibility(View.VISIBLE);
                binding.amountLayout.setHint("Enter Amount");
                // The same button then books directly instead of fetching a bill; its click
                // handler branches on viewBill the same way.
                binding.buttonFetchBill.setText("Book Cylinder");
            } else {
                binding.amountLayout.setVisibility(View.GONE);
                binding.buttonFetchBill.setText("Fetch Bill");
            }
        }
    }

    /**
     * Confirmation sheet of a direct payment with the typed amount.
     */
    private void confirmDirectPay() {
        // Builds a new sheet on every call from the recharge details layout, retitled for a
        // booking.
        View detailsView = getLayoutInflater().inflate(R.layout.recharge_details_layout, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(detailsView);

        MaterialTextView amount1 = bottomSheetDialog.findViewById(R.id.amount11);
        MaterialTextView mobile_number_details = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
        MaterialTextView operator_name = bottomSheetDialog.findViewById(R.id.operator_name1);
        MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
        operator.setText("Booking Details");
        CircleImageView operator_image = bottomSheetDialog.findViewById(R.id.operator_image123);
        // The operator icon is fetched by operatorId, the same path used for the form's icon.
        Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_image);

        operator_name.setText(operatorName);
        amount1.setText("₹ " + binding.amount.getText().toString());
        // The consumer number fills the view that the recharge layout uses for a mobile number.
        mobile_number_details.setText(binding.consumerNumber.getText().toString());

        Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);
        recharge_details_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // Disabled so a second tap while the sheet closes cannot start a second payment;
                // each call builds a fresh, enabled button.
                recharge_details_button.setEnabled(false);
                payBillDirect();
            }
        });
        ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);
        // Touches outside do not close the sheet; only the wallet image or Back does.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        wallet_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Fetches the bill of the chosen operator and consumer number. On success the bill sheet
     * offers the payable amount and pays through payBill.jsp; on failure it shows message.text.
     */
    private void fetchBill() {
        progressDialog.show();

        // The base URL from JspValue plus the BBPS path.
        String url = jspString + "BBPS/fetchBill.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    // A missing key anywhere in the response throws JSONException and lands in the
                    // catch below, which re-enables the button.
                    JSONObject jsonObject = new JSONObject(response);

                    // The sheet is built for both outcomes; only the filled fields and the
                    // button's action differ.
                    View view = getLayoutInflater().inflate(R.layout.electricity_bill_pay_details, null);
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(GasBooking.this, R.style.BottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(view);

                    ImageView operator_imageview = bottomSheetDialog.findViewById(R.id.operator_imageview);
                    Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(operator_imageview);
                    MaterialTextView service = bottomSheetDialog.findViewById(R.id.service);
                    service.setText("LPG Gas Booking");
                    MaterialTextView bill_ref = bottomSheetDialog.findViewById(R.id.bill_ref);
                    MaterialTextView account_number = bottomSheetDialog.findViewById(R.id.account_number);
                    account_number.setText(binding.consumerNumber.getText().toString());
                    MaterialTextView customer_name = bottomSheetDialog.findViewById(R.id.customer_name);
                    MaterialTextView customer_mobile_no = bottomSheetDialog.findViewById(R.id.customer_mobile_no);
                    // Shows the mobile field even when the number was taken through the additional
                    // field.
                    customer_mobile_no.setText(binding.mobileNumber.getText().toString());
                    MaterialTextView operator = bottomSheetDialog.findViewById(R.id.operator);
                    operator.setText(binding.operatorElectricity.getText().toString());
                    MaterialTextView bill_date = bottomSheetDialog.findViewById(R.id.bill_date);
                    MaterialTextView due_date = bottomSheetDialog.findViewById(R.id.due_date);
                    Button recharge_details_button = bottomSheetDialog.findViewById(R.id.recharge_details_button);

                    // status is a JSON boolean here, while the pay responses send status as text
                    // such as "success".
                    if (jsonObject.getBoolean("status")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // billFetchId ties the later payment to this fetched bill and is passed on
                        // to payBill.
                        String billFetchId = jsonObject1.getString("billFetchId");
                        bill_ref.setText(billFetchId);
                        customer_name.setText(jsonObject1.getString("userName"));
                        bill_date.setText(jsonObject1.getString("billdate"));
                        due_date.setText(jsonObject1.getString("dueDate"));

                        LinearLayout bill_amount_layout = bottomSheetDialog.findViewById(R.id.bill_amount_layout);
                        bill_amount_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_amount = bottomSheetDialog.findViewById(R.id.bill_amount);
                        bill_amount.setText(jsonObject1.getString("billAmount"));

                        TextInputLayout amount_pay_layout = bottomSheetDialog.findViewById(R.id.amount_pay_layout);
                        amount_pay_layout.setVisibility(View.VISIBLE);
                        EditText amount_pay = bottomSheetDialog.findViewById(R.id.amount_pay);
                        // Prefilled with billnetamount; billAmount above is shown only for
                        // information.
                        amount_pay.setText(jsonObject1.getString("billnetamount"));
                        // Only a biller that accepts part payment lets the amount be changed.
                        amount_pay.setEnabled(jsonObject1.getBoolean("acceptPartPay"));

                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // dismiss() does not fire the cancel listener below, so the fetch
                                // button stays disabled while payBill runs; openReceipt then
                                // finishes this screen.
                                bottomSheetDialog.dismiss();
                                // The amount is read when the button is pressed, so a part payment
                                // typed into an editable field is what gets paid.
                                payBill(billFetchId, amount_pay.getText().toString(), customer_name.getText().toString());
                            }
                        });
                    } else {
                        // Re-enabled at once because the Cancel button below only dismisses, and
                        // dismiss() does not run the cancel listener.
                        binding.buttonFetchBill.setEnabled(true);
                        bill_ref.setText("NA");
                        customer_name.setText("NA");
                        bill_date.setText("NA");
                        due_date.setText("NA");

                        LinearLayout reason_layout = bottomSheetDialog.findViewById(R.id.reason_layout);
                        reason_layout.setVisibility(View.VISIBLE);
                        MaterialTextView reason = bottomSheetDialog.findViewById(R.id.reason);
                        // The failure text comes from message.text, a nested object rather than a
                        // plain string.
                        reason.setText(jsonObject.getJSONObject("message").getString("text"));

                        LinearLayout bill_status_layout = bottomSheetDialog.findViewById(R.id.bill_status_layout);
                        bill_status_layout.setVisibility(View.VISIBLE);
                        MaterialTextView bill_fetch_status = bottomSheetDialog.findViewById(R.id.bill_fetch_status);
                        bill_fetch_status.setText("FAILED");
                        bill_fetch_status.setTextColor(getResources().getColor(R.color.red));

                        recharge_details_button.setText("Cancel");
                        recharge_details_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                    }
                    // Back closes the sheet by cancelling, which is the path that re-enables the
                    // fetch button on the success sheet.
                    bottomSheetDialog.setOnCancelListener(dialog -> binding.buttonFetchBill.setEnabled(true));
                    // Outside taps do nothing, so the sheet closes only through its button or
                    // Back.
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetDialog.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    binding.buttonFetchBill.setEnabled(true);
                    // A response that cannot be read shows no sheet, so the user is told to try
                    // again.
                    Toast.makeText(GasBooking.this, "Unable to read bill details, please try again", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // A network or server error leaves no sheet, so the button is re-enabled here.
                binding.buttonFetchBill.setEnabled(true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Called when Volley sends the request, so the form values are read then, not when
                // fetchBill was called.
                Map<String, String> map = new HashMap<>();
                map.put("oprid", operatorId);
                map.put("account", binding.consumerNumber.getText().toString());
                map.put("userid", sessionUserId);
                map.put("systemIP", android_id);
                // Mobile field first, additional field as the fallback. With ad1 "Mobile Number"
                // the mobile field is hidden and empty, so the additional text is sent.
                if (!binding.mobileNumber.getText().toString().equalsIgnoreCase("")) {
                    map.put("cust_mbl", binding.mobileNumber.getText().toString());
                } else {
                    map.put("cust_mbl", binding.additional.getText().toString());
                }
                map.put("opt1", additionalOrNA());
                map.put("opt2", "NA");
                map.put("opt3", "NA");
                return map;
            }
        };
        // Five-minute timeout (5 * 60 * 1000 = 300000 ms) with one retry, unlike the pay requests,
        // which are sent at most once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Pays a fetched bill with its billFetchId and opens the receipt.
     */
    private void payBill(String billFetchId, String payAmount, String customerName) {
        progressDialog.show();

        String url = jspString + "BBPS/payBill.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The amount and customer name from the bill sheet are passed on, so the
                    // receipt shows what was paid.
                    openReceipt(jsonObject, payAmount, customerName);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that cannot be parsed leaves the outcome unknown, so the form
                    // stays open and the user is told to check history instead of paying again.
                    Toast.makeText(GasBooking.this, "Payment status unknown, please check transaction history before paying again", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(GasBooking.this, "Payment status unknown, please check transaction history before paying again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("userID", sessionUserId);
                map.put("regID", registrationId);
                // The service name goes as plain text, because Volley form-encodes parameter
                // values, unlike op in the URL.
                map.put("service", "LPG Booking");
                map.put("spkey", operatorId);
                map.put("amount", payAmount);
                map.put("account", binding.consumerNumber.getText().toString());
                map.put("billFetchId", billFetchId);
                map.put("opt1", additionalOrNA());
                map.put("opt2", "NA");
                // Location values come from Location_Info and are empty strings when not saved.
                map.put("Transstate", Transstate);
                map.put("transZip", postalCode);
                map.put("transcity", city);
                map.put("systemIP", android_id);
                return map;
            }
        };
        // Zero retries, so Volley never resends a timed-out payment; the timeout is still five
        // minutes.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 0, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Pays without fetching a bill first, using the typed amount.
     */
    private void payBillDirect() {
        progressDialog.show();

        String url = jspString + "BBPS/paybillDirect.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // No bill was fetched, so the receipt's customer name is "NA" and the amount
                    // is the typed one.
                    openReceipt(jsonObject, binding.amount.getText().toString(), "NA");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(GasBooking.this, "Booking status unknown, please check transaction history before booking again", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(GasBooking.this, "Booking status unknown, please check transaction history before booking again", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("userID", sessionUserId);
                map.put("regID", registrationId);
                map.put("spkey", operatorId);
                map.put("amount", binding.amount.getText().toString());
                map.put("account", binding.consumerNumber.getText().toString());
                // Same mobile fallback as fetchBill, but the key here is custMbl, not cust_mbl.
                if (!binding.mobileNumber.getText().toString().equalsIgnoreCase("")) {
                    map.put("custMbl", binding.mobileNumber.getText().toString());
                } else {
                    map.put("custMbl", binding.additional.getText().toString());
                }
                map.put("opt1", additionalOrNA());
                map.put("opt2", "NA");
                // deviceInfo is sent as NA; the device id goes in systemIP.
                map.put("deviceInfo", "NA");
                map.put("Transstate", Transstate);
                map.put("transZip", postalCode);
                map.put("transcity", city);
                map.put("systemIP", android_id);
                return map;
            }
        };
        // No retries, so a slow booking is not sent twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 0, 1.0f));
        requestQueue.add(stringRequest);
    }

    /**
     * Opens the receipt with the pay response (status, msg, oprID on success) and finishes, so
     * the paid form cannot be sent again.
     */
    private void openReceipt(JSONObject jsonObject, String paidAmount, String customerName) throws JSONException {
        String id;
        // status is compared as text here, and only "success" (in any case) reads oprID; any other
        // status sends "NA".
        if (jsonObject.getString("status").equalsIgnoreCase("success")) {
            id = jsonObject.getString("oprID");
        } else {
            id = "NA";
        }
        Intent intent = new Intent(GasBooking.this, FinishElectricityBill.class);
        intent.putExtra("status", jsonObject.getString("status"));
        intent.putExtra("oprID", id);
        // Every key read here must be present; otherwise JSONException goes to the caller's catch
        // and no receipt opens.
        intent.putExtra("msg", "" + jsonObject.getString("msg"));
        intent.putExtra("amount", paidAmount);
        intent.putExtra("operatorName", operatorName);
        intent.putExtra("operatorId", operatorId);
        intent.putExtra("account_number", binding.consumerNumber.getText().toString());
        // The receipt's mobile row gets the mobile field, or the additional field when mobile is
        // empty, matching what was sent.
        intent.putExtra("mobile_number", !binding.mobileNumber.getText().toString().equalsIgnoreCase("") ? binding.mobileNumber.getText().toString() : binding.additional.getText().toString());
        // No voucher extra is put, so FinishElectricityBill hides its voucher row.
        intent.putExtra("customer_name", customerName);
        startActivity(intent);
        finish();
    }

    /**
     * Gives the additional field's text, or "NA" when it is empty; all three requests use it as
     * opt1. For example, additional "9876543210" gives opt1 "9876543210".
     */
    private String additionalOrNA() {
        if (!binding.additional.getText().toString().equalsIgnoreCase("")) {
            return binding.additional.getText().toString();
        }
        return "NA";
    }

    /**
     * Collects the states of the LPG gas operators for the state picker.
     */
    private void listSlideImage() {
        RequestQueue queue = JsonPost.screenQueue(this);
        // op is already URL-encoded, so the query reads catageory=LPG+Booking.
        String url = jspString + "BBPS/getOperator.jsp?catageory=" + op;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Only each operator's state is kept here; the operator itself is chosen
                        // later in SelectOperatorBBPS.
                        stateList123.add(jsonArray.getJSONObject(i).getString("state"));
                    }
                } catch (JSONException e) {
                    // A failed parse leaves stateList123 with whatever was added so far, and the
                    // picker still offers "Pan India".
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        // Five-minute timeout with one retry, matching fetchBill.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
        queue.add(request);
    }

    /**
     * Opens the commercial menu. Each card starts its screen on top of this form, which is not
     * finished, so Back returns to the booking.
     */
    private void commercialSheet() {
        final View view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(GasBooking.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);

        openFromSheet(bottomSheetDialog, R.id.card, DmtCommercialActivity.class);
        openFromSheet(bottomSheetDialog, R.id.card1, CommercialActivity.class);
        openFromSheet(bottomSheetDialog, R.id.card2, AepsCommercial.class);
        openFromSheet(bottomSheetDialog, R.id.card3, InstantCommerciall.class);
        openFromSheet(bottomSheetDialog, R.id.card4, AepsSettlementCommercial.class);
        openFromSheet(bottomSheetDialog, R.id.card5, BBPSCommercial.class);
        openFromSheet(bottomSheetDialog, R.id.card6, LicCommercial.class);
        openFromSheet(bottomSheetDialog, R.id.card_upi, UpiCommercial.class);
        openFromSheet(bottomSheetDialog, R.id.fino_commercial, CommercialFino.class);

        ImageView wallet_image = bottomSheetDialog.findViewById(R.id.wallet_image);
        wallet_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Dismisses the sheet before starting the screen, so it is not still showing when the user
     * comes back.
     */
    private void openFromSheet(BottomSheetDialog bottomSheetDialog, int cardId, Class<?> screen) {
        CardView card = bottomSheetDialog.findViewById(cardId);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                startActivity(new Intent(GasBooking.this, screen));
            }
        });
    }

    private void sessionData() {
        SharedPreferences preferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // Empty strings when no session is saved; they are sent as they are, as userid or userID
        // and regID.
        sessionUserId = preferences.getString("userID", "");
        registrationId = preferences.getString("regID", "");
    }

    void deviceInfo() {
        // ANDROID_ID is sent as systemIP in every request.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void LocationData() {
        SharedPreferences preferences = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        city = preferences.getString("city", "");
        postalCode = preferences.getString("postalCode", "");
        Transstate = preferences.getString("state", "");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch hides the soft keyboard while a view has focus, then the event is dispatched
        // normally, so the touch still reaches its target.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    // Indian mobile number, optionally prefixed with +91 / 91 / 0
    public boolean checkForMobile() {
        String value = binding.mobileNumber.getText().toString();
        // Accepts, for example, "9876543210", "09876543210", "919876543210" and "+91-9876543210".
        // It rejects "5876543210" because the first digit must be 6 to 9.
        if (value.matches("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$"))
            return true;
        // Sets the error as a side effect, so every call that fails also marks the field.
        binding.mobileNumber.setError("Please enter Valid Mobile Number");
        return false;
    }
}
