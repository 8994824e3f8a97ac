/*
 * Runs a fund request form. Picking a payment mode from a fixed list decides which fields are
 * shown, sets the mode code sent to the server and asks the server again for the admin bank
 * accounts. Pressing the request button checks the fields for the chosen mode and fills the shared
 * postData. The IMPS/NEFT/RTGS and UPI modes then post the TID/UTR to validate_UTR.php and call
 * fundRequest only after a Success reply. The other modes call fundRequest at once. onCreate reads
 * the user id, owner and city from shared preferences before any of this, and progressDialog stays
 * on screen from submit until a reply or a network error arrives. A bottom navigation bar and a
 * bottom sheet of commercial screens lead to other activities.
 */
package com.services.pelsato;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.dmtFino.CommercialFino;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen holds all form state in fields. The listeners set up in onCreate and the Volley
 * callbacks read and change these fields, so the order of user actions decides what gets posted.
 */
public class FundRequest extends AppCompatActivity {
    Toolbar toolbar;
    ProgressDialog progressDialog;
    DatePickerDialog picker;
    /**
     * phpString is the base URL that each endpoint name is appended to. owner comes from the
     * session and goes into every request body.
     */
    String owner, phpString, jspString;
    /**
     * paymentModeAre holds the server code for the chosen mode, such as "IMPS" or "CashInHand",
     * and is set only by the mode picker. bank_id holds the id of the picked bank entry, or null
     * when nothing valid is picked.
     */
    String sessionUserId, paymentModeAre, postalCode,
            city, state, bank_id;
    /**
     * paymentMode and bank_account are dropdown fields. The submit handler compares their visible
     * text, not a stored selection.
     */
    AutoCompleteTextView paymentMode, bank_account;
    EditText branch_name, amount, date, tid_utr;
    Button requestButton;
    TextInputLayout payment_mode_layout, bank_account_layout, branch_name_layout,
            amount_layout, date_layout, tid_utr_layout;
    /**
     * The labels here must match, letter for letter, the string checks in the mode picker and in
     * the submit handler. A label that matches neither shows no fields and submits nothing.
     */
    String[] type = {"IMPS/NEFT/RTGS", "UPI", "Cash Deposit", "Cheques", "Exchange/office"};
    /**
     * bankList and bankId are parallel lists: the label at index i belongs to the id at index i.
     * Code that fills or clears one must do the same to the other.
     */
    List<String> bankList = new ArrayList<>();
    List<String> bankListUpi = new ArrayList<>();
    List<String> bankId = new ArrayList<>();
    ArrayAdapter<String> adapter1;
    /**
     * Built by the submit handler and read later by fundRequest, possibly after the TID/UTR round
     * trip. It must be assigned before fundRequest runs.
     */
    JSONObject postData;
    TextView latitudeTextView, longitTextView;
    LocationManager locationManager;
    String selection, url1;
    int PERMISSION_ID = 44;

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_request);
        // Both base strings are set before any request is built, because each request URL is
        // phpString plus an endpoint name.
        phpString=new PhpValue().stringFromPhp();
        jspString=new JspValue().stringFromJsp();
        // The session and location values are read once, here. The submit handler copies them into
        // postData, and a missing key becomes an empty string rather than null.
        sessionData();
        LocationData();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar exists and requireNonNull passes.
        // The up arrow is handled by the navigation listener below, which finishes this screen.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent serv = new Intent(FundRequest.this, AllServices.class);
                startActivity(serv);
            }
        });
//ProgressDialog
        progressDialog = new ProgressDialog(this);
        // A single dialog is shared by every request. It is shown on submit and dismissed in the
        // reply and error callbacks of tidUtrVerification and fundRequest.
        progressDialog.setMessage("Processing...");
//Bottom navigation code started
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);

        // Returning true keeps the tapped item marked as selected. Each case either opens a bottom
        // sheet or starts another screen.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            item.setChecked(true);
            switch (item.getItemId()) {
                case R.id.commercial:
                    final View bottomSheetView = getLayoutInflater().inflate(R.layout.my_commercial_dialog, findViewById(R.id.relative_bottom));
                    // The sheet is rebuilt each time the commercial tab is tapped, so each tap
                    // gets new click listeners.
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                            FundRequest.this,
                            R.style.BottomSheetDialogTheme
                    );

                    bottomSheetDialog.setContentView(bottomSheetView);

                    CardView dmt = bottomSheetDialog.findViewById(R.id.card);
                    CardView card1 = bottomSheetDialog.findViewById(R.id.card1);
                    CardView card2 = bottomSheetDialog.findViewById(R.id.card2);
                    // Each card closes the sheet before starting its screen, so the sheet is not
                    // left open when the user comes back. The lookups assume the layout has every
                    // card id.
                    dmt.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(FundRequest.this, DmtCommercialActivity.class));
                    });
                    card1.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(FundRequest.this, CommercialActivity.class));
                    });
                    CardView upi = bottomSheetDialog.findViewById(R.id.card_upi);
                    upi.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(FundRequest.this, UpiCommercial.class));
                    });
                    card2.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(FundRequest.this, AepsCommercial.class));
                    });
                    CardView upi_commercial = bottomSheetDialog.findViewById(R.id.card3);
                    upi_commercial.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(FundRequest.this, com.services.pelsato.InstantCommercial.InstantCommerciall.class));
                    });
                    CardView card4 = bottomSheetDialog.findViewById(R.id.card4);
                    card4.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(FundRequest.this, AepsSettlementCommercial.class));
                    });
                    CardView card5 = bottomSheetDialog.findViewById(R.id.card5);
                    card5.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(FundRequest.this, BBPSCommercial.class));
                    });
                    CardView card6 = bottomSheetDialog.findViewById(R.id.card6);
                    card6.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(FundRequest.this, com.services.pelsato.LICCOMMERCIAL.LicCommercial.class));
                    });

                    CardView fino_commercial = bottomSheetDialog.findViewById(R.id.fino_commercial);
                    fino_commercial.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                        startActivity(new Intent(FundRequest.this, CommercialFino.class));
                    });

                    ImageView imageView = bottomSheetDialog.findViewById(R.id.wallet_image);
                    // The wallet image only closes the sheet and starts nothing.
                    imageView.setOnClickListener(view -> {
                        bottomSheetDialog.dismiss();
                    });
                    bottomSheetDialog.show();

                    break;
                case R.id.help:
                    // Opens the support chat page through ACTION_VIEW, so it is shown in whichever
                    // app handles web links.
                    Intent support = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                    startActivity(support);
                    break;
                case R.id.dashboard:
                    Intent pan = new Intent(FundRequest.this, PacakgeActivity.class);
                    startActivity(pan);
                    break;
                case R.id.home:
                    Intent home = new Intent(FundRequest.this, MainActivity.class);
                    startActivity(home);
                    // finishAffinity closes this screen and the others below it in the task, so
                    // pressing back on the home screen does not return here.
                    finishAffinity();
                    break;
            }
            return true;
        });

        //Bottom navigation code End
        payment_mode_layout = findViewById(R.id.payment_mode_layout);
        bank_account_layout = findViewById(R.id.bank_account_layout);
        branch_name_layout = findViewById(R.id.branch_name_layout);
        amount_layout = findViewById(R.id.amount_layout);
        date_layout = findViewById(R.id.date_layout);
        tid_utr_layout = findViewById(R.id.tid_utr_layout);

        paymentMode = findViewById(R.id.payment_mode);
        bank_account = findViewById(R.id.bank_account);
        branch_name = findViewById(R.id.branch_name);
        amount = findViewById(R.id.amount);
        // Keeps the amount text a plain number by undoing the last keystroke whenever the result
        // fails minusDisable.
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field, or the clear after a reply, is
                // never undone.
                if (!s.toString().isEmpty()) {
                    if (!minusDisable()) {
                        // pos is the cursor position after the keystroke. The character just typed
                        // sits at pos - 1, and that one is removed. Example: the text is "5", the
                        // user types "." in front of it, giving ".5" with pos 1. Index 0 is
                        // deleted and the text is back to "5".
                        int pos = amount.getSelectionStart();
                        // With the cursor at 0 there is nothing before it to remove, and
                        // delete(-1, 0) would throw.
                        if (pos > 0) {
                            // setText fires this watcher again on the shorter text. Each pass
                            // removes one more character, until the text passes or the cursor
                            // reaches 0.
                            amount.setText(amount.getText().delete(pos - 1, pos));
                            amount.setSelection(pos - 1);
                        }
                    }
                }
            }
        });
        tid_utr = findViewById(R.id.tid_utr);
        // Offers the five fixed mode labels. With a threshold of 2, the list appears only after
        // two characters are typed.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, type);
        paymentMode.setThreshold(2);
        paymentMode.setAdapter(adapter);
        paymentMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Clearing the bank text fires the bank watcher, which nulls bank_id. A bank
                // picked under the last mode therefore cannot be submitted under the new one.
                bank_account.getText().clear();
                // Each mode block reloads the bank list, shows or hides fields, relabels them and
                // sets paymentModeAre. The Cheques block reuses the branch field for the cheque
                // number, and the Exchange/office block reuses the TID field for remarks.
                if (paymentMode.getText().toString().equals("IMPS/NEFT/RTGS")) {
                    bankNameAdmin();
                    bank_account_layout.setVisibility(View.VISIBLE);
                    bank_account_layout.setHint("Choose Bank Account");
                    branch_name_layout.setVisibility(View.GONE);
                    date_layout.setVisibility(View.VISIBLE);
                    date_layout.setHint("Transaction Date");
                    amount_layout.setVisibility(View.VISIBLE);
                    tid_utr_layout.setVisibility(View.VISIBLE);
                    tid_utr_layout.setHint("Enter TID/UTR");
                    paymentModeAre = "IMPS";
                }
                if (paymentMode.getText().toString().equals("UPI")) {
                    bankNameAdmin();
                    bank_account_layout.setVisibility(View.VISIBLE);
                    bank_account_layout.setHint("Choose UPI");
                    branch_name_layout.setVisibility(View.GONE);
                    amount_layout.setVisibility(View.VISIBLE);
                    date_layout.setVisibility(View.VISIBLE);
                    date_layout.setHint("Transaction Date");
                    tid_utr_layout.setVisibility(View.VISIBLE);
                    tid_utr_layout.setHint("Enter TID/UTR");
                    paymentModeAre = "UPI";
                }
                if (paymentMode.getText().toString().equals("Cash Deposit")) {
                    bankNameAdmin();
                    bank_account_layout.setVisibility(View.VISIBLE);
                    bank_account_layout.setHint("Choose Bank Account");
                    branch_name_layout.setVisibility(View.VISIBLE);
                    branch_name_layout.setHint("Enter Branch Name");
                    amount_layout.setVisibility(View.VISIBLE);
                    date_layout.setVisibility(View.VISIBLE);
                    date_layout.setHint("Transaction Date");
                    tid_utr_layout.setVisibility(View.GONE);
                    paymentModeAre = "CashD";
                }
                if (paymentMode.getText().toString().equals("Cheques")) {
                    bankNameAdmin();
                    bank_account_layout.setVisibility(View.VISIBLE);
                    bank_account_layout.setHint("Choose Bank Account");
                    branch_name_layout.setVisibility(View.VISIBLE);
                    branch_name_layout.setHint("Enter Cheques No.");
                    amount_layout.setVisibility(View.VISIBLE);
                    date_layout.setVisibility(View.VISIBLE);
                    date_layout.setHint("Select Cheque Date");
                    tid_utr_layout.setVisibility(View.GONE);
                    paymentModeAre = "Cheques";
                }
                if (paymentMode.getText().toString().equals("Exchange/office")) {
                    // The list is fetched here as well, even though the bank field is hidden in
                    // this mode.
                    bankNameAdmin();
                    bank_account_layout.setVisibility(View.GONE);
                    bank_account_layout.setHint("Choose Bank Account");
                    branch_name_layout.setVisibility(View.GONE);
                    amount_layout.setVisibility(View.VISIBLE);
                    date_layout.setVisibility(View.GONE);
                    tid_utr_layout.setVisibility(View.VISIBLE);
                    tid_utr_layout.setHint("Remarks");
                    paymentModeAre = "CashInHand";
                }
            }
        });
        // This first adapter wraps the still-empty bankList. bankNameAdmin swaps in a new adapter
        // whenever a reply arrives.
        adapter1 = new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, bankList);
        bank_account.setThreshold(2);
        bank_account.setAdapter(adapter1);
        bank_account.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen label is found in bankList to get the index into bankId. If two
                // entries have the same label, the first one's id is used. The label comes from
                // the adapter built on bankList, so it is found.
                String checkBackName = (String) adapterView.getItemAtPosition(i);
                int position = -1;
                for (int j = 0; j < bankList.size(); j++) {
                    if (bankList.get(j).equals(checkBackName)) {
                        position = j;
                        break;
                    }
                }
                bank_id = bankId.get(position);
            }
        });
        bank_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, typed or cleared, drops the id. A dropdown pick replaces the text
                // before the item listener runs, so the id set by the pick survives, while later
                // hand edits undo it.
                bank_id = null;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        date = findViewById(R.id.date);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                picker = new DatePickerDialog(FundRequest.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @SuppressLint({"DefaultLocale", "SetTextI18n"})
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so 1 is added. monthOfYear 2 and
                                // dayOfMonth 5 give "03/05/" followed by the four-digit year, in
                                // month/day/year order.
                                date.setText(String.format("%02d", (monthOfYear + 1)) + "/" + String.format("%02d", dayOfMonth) + "/" + year);
                            }
                        }, year, month, day);
                // Setting the max date to now blocks future dates in the picker.
                picker.getDatePicker().setMaxDate(cldr.getTimeInMillis());
                picker.show();
            }
        });

        requestButton = findViewById(R.id.request_button);
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//Basic validation of the fields for each payment mode
                if (paymentMode.getText().toString().equals("IMPS/NEFT/RTGS")) {
                    // bank_id != null is the only check that the bank was picked from the list.
                    // The other checks only test for empty text.
                    if (bank_id != null && !tid_utr.getText().toString().equals("") && !bank_account.getText().toString().equals("") && !date.getText().toString().equals("") &&
                            !amount.getText().toString().equals("")) {
                        progressDialog.show();
                        // A new object per submit keeps keys from an earlier mode, such as remarks
                        // or chequeNumber, out of this body.
                        postData = new JSONObject();
                        try {
                            postData.put("userid", sessionUserId);
                            postData.put("transcity", city);
                            postData.put("modeOfTransAction", paymentModeAre);
                            // bank_id is set only by picking from the dropdown and is cleared when
                            // the bank text changes, so the check above requires a pick.
                            postData.put("bankAccountDetails", bank_id);
                            postData.put("depositedAmount", amount.getText().toString());
                            postData.put("dateOfTransaction", date.getText().toString());
                            postData.put("uidData", tid_utr.getText().toString());
                            postData.put("owner", owner);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The body waits in postData until validate_UTR.php returns Success. Only
                        // then does fundRequest send it.
                        tidUtrVerification();
                    } else {
                        new AlertDialog.Builder(FundRequest.this).setTitle("Fund Request").setMessage("Please fill all Fields.")
                                .setPositiveButton("OK", (dialog, which) ->
                                        dialog.dismiss()).setIcon(R.drawable.rio_logo).show();
                    }
                } else if (paymentMode.getText().toString().equals("UPI")) {
                    if (bank_id != null && !tid_utr.getText().toString().equals("") && !bank_account.getText().toString().equals("") && !amount.getText().toString().equals("") &&
                            !date.getText().toString().equals("")) {
                        progressDialog.show();
                        postData = new JSONObject();
                        try {
                            postData.put("userid", sessionUserId);
                            postData.put("transcity", city);
                            postData.put("modeOfTransAction", paymentModeAre);
                            // The UPI body names the bank id bankAccountDetailsUPI instead of
                            // bankAccountDetails. Both hold an entry from bankId.
                            postData.put("bankAccountDetailsUPI", bank_id);
                            postData.put("depositedAmount", amount.getText().toString());
                            postData.put("dateOfTransaction", date.getText().toString());
                            postData.put("uidData", tid_utr.getText().toString());
                            postData.put("owner", owner);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        tidUtrVerification();

                    } else {
                        new androidx.appcompat.app.AlertDialog.Builder(FundRequest.this).setTitle("Fund Request").setMessage("Please fill all Fields.")
                                .setPositiveButton("OK", (dialog, which) ->
                                        dialog.dismiss()).setIcon(R.drawable.rio_logo).show();
                    }
                } else if (paymentMode.getText().toString().equals("Cash Deposit")) {
                    // Cash Deposit needs a branch name instead of a TID/UTR, and skips UTR
                    // validation.
                    if (bank_id != null && !bank_account.getText().toString().equals("") && !branch_name.getText().toString().equals("") && !amount.getText().toString().equals("") &&
                            !date.getText().toString().equals("")) {
                        progressDialog.show();
                        postData = new JSONObject();
                        try {
                            postData.put("userid", sessionUserId);
                            postData.put("transcity", city);
                            postData.put("modeOfTransAction", paymentModeAre);
                            postData.put("bankAccountDetails", bank_id);
                            postData.put("depositedAmount", amount.getText().toString());
                            postData.put("dateOfTransaction", date.getText().toString());
                            postData.put("bankBranch", branch_name.getText().toString());
                            postData.put("owner", owner);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        fundRequest();
                    } else {
                        new androidx.appcompat.app.AlertDialog.Builder(FundRequest.this).setTitle("Fund Request").setMessage("Please fill all Fields.")
                                .setPositiveButton("OK", (dialog, which) ->
                                        dialog.dismiss()).setIcon(R.drawable.rio_logo).show();
                    }
                } else if (paymentMode.getText().toString().equals("Cheques")) {
                    // The cheque number is read from branch_name and sent as chequeNumber.
                    if (bank_id != null && !bank_account.getText().toString().equals("") && !branch_name.getText().toString().equals("") && !amount.getText().toString().equals("") &&
                            !date.getText().toString().equals("")) {
                        progressDialog.show();
                        postData = new JSONObject();
                        try {
                            postData.put("userid", sessionUserId);
                            postData.put("transcity", city);
                            postData.put("modeOfTransAction", paymentModeAre);
                            postData.put("bankAccountDetails", bank_id);
                            postData.put("depositedAmount", amount.getText().toString());
                            postData.put("dateOfTransaction", date.getText().toString());
                            postData.put("chequeNumber", branch_name.getText().toString());
                            postData.put("owner", owner);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        fundRequest();
                    } else {
                        new androidx.appcompat.app.AlertDialog.Builder(FundRequest.this).setTitle("Fund Request").setMessage("Please fill all Fields.")
                                .setPositiveButton("OK", (dialog, which) ->
                                        dialog.dismiss()).setIcon(R.drawable.rio_logo).show();
                    }
                } else if (paymentMode.getText().toString().equals("Exchange/office")) {
                    // Only amount and remarks are required. No bank id or date is sent in this
                    // mode.
                    if (!amount.getText().toString().equals("") && !tid_utr.getText().toString().equals("")) {
                        progressDialog.show();
                        postData = new JSONObject();
                        try {
                            postData.put("userid", sessionUserId);
                            postData.put("transcity", city);
                            postData.put("modeOfTransAction", paymentModeAre);
                            postData.put("depositedAmount", amount.getText().toString());
                            postData.put("remarks", tid_utr.getText().toString());
                            postData.put("owner", owner);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        fundRequest();
                    } else {
                        new androidx.appcompat.app.AlertDialog.Builder(FundRequest.this).setTitle("Fund Request").setMessage("Please fill all Fields.")
                                .setPositiveButton("OK", (dialog, which) ->
                                        dialog.dismiss()).setIcon(R.drawable.rio_logo).show();
                    }
                } else if (paymentMode.getText().toString().equals("")) {
                    new androidx.appcompat.app.AlertDialog.Builder(FundRequest.this).setIcon(R.drawable.rio_logo).setTitle("Fund Request").setMessage("Please fill all Fields.")
                            .setPositiveButton("OK", (dialog, which) ->
                                    dialog.dismiss()).show();
                }

            }
        });

    }

    /**
     * Posts the user id and the TID/UTR text, read from the field again at this point, to
     * validate_UTR.php. The reply's "Status" key, with a capital S, decides the next step. Success
     * chains into fundRequest, which dismisses progressDialog later. Any other status dismisses it
     * at once and shows the server's msg.
     */
    private void tidUtrVerification() {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", sessionUserId);
            object.put("UTR", tid_utr.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue queue = JsonPost.screenQueue(this);
        String endPoint = "validate_UTR.php";
        String url = phpString + endPoint;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    if (response.getString("Status").equalsIgnoreCase("Success")) {
                        fundRequest();
                    } else if (response.getString("Status").equalsIgnoreCase("FAILED")) {
                        progressDialog.dismiss();
                        new AlertDialog.Builder(FundRequest.this).setTitle("TID/UTR").setMessage(response.getString("msg")).setPositiveButton("OK", (dialog, id) -> {
                            dialog.dismiss();
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else {
                        progressDialog.dismiss();
                        new AlertDialog.Builder(FundRequest.this).setTitle("TID/UTR").setMessage(response.getString("msg")).setPositiveButton("OK", (dialog, id) -> {
                            dialog.dismiss();
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are logged, and progressDialog gives way to a message.
                error.printStackTrace();
                progressDialog.dismiss();
                new AlertDialog.Builder(FundRequest.this).setTitle("TID/UTR").setMessage("Unable to verify TID/UTR. Please try again.").setPositiveButton("OK", (dialog, id) -> {
                    dialog.dismiss();
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
        // The timeout is 300000 ms, which is 5 minutes. One retry is allowed, and with a backoff
        // multiplier of 1 the retry timeout doubles to 600000 ms, so a call can take up to 15
        // minutes before the error listener runs.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queue.add(jsonObjectRequest);
    }

    /**
     * Sends postData as built by the submit handler to fundRequest.php. Every reply, success or
     * not, clears all six inputs first. Clearing the bank text also nulls bank_id through its
     * watcher.
     */
    private void fundRequest() {
        String endPoint = "fundRequest.php";
        String url = phpString + endPoint;
        RequestQueue queue = JsonPost.screenQueue(this);
        JsonObjectRequest jsonObjectReques = new JsonObjectRequest(Request.Method.POST, url, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Clearing the mode text does not hide or reset the field layouts. They stay
                    // as the last chosen mode left them until a new mode is picked.
                    paymentMode.getText().clear();
                    bank_account.getText().clear();
                    amount.getText().clear();
                    branch_name.getText().clear();
                    date.getText().clear();
                    tid_utr.getText().clear();
                    // This reply is read with a lowercase "status" key, unlike the capital
                    // "Status" in the UTR reply.
                    if (response.getString("status").equalsIgnoreCase("SUCCESS")) {
                        progressDialog.dismiss();
                        new AlertDialog.Builder(FundRequest.this)
                                .setTitle(Html.fromHtml("<font color='#008000'>Congratulations!</font>"))
                                .setMessage(response.getString("msg")).setPositiveButton("Continue", (dialog, id) -> {
                                    dialog.dismiss();
                                }).show();
                    } else {
                        progressDialog.dismiss();
                        new AlertDialog.Builder(FundRequest.this).setMessage(response.getString("msg")).setPositiveButton("OK", (dialog, id) -> {
                            dialog.dismiss();
                        }).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the inputs are not cleared, so the user can send again
                // without retyping.
                progressDialog.dismiss();
                new AlertDialog.Builder(FundRequest.this).setMessage("Could not confirm the fund request. Please check your connection and your requests.").setPositiveButton("OK", (dialog, id) -> {
                    dialog.dismiss();
                }).show();
            }
        });
        jsonObjectReques.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queue.add(jsonObjectReques);
    }

    /**
     * Loads the admin bank accounts into bankList and bankId. The request is a POST with no body,
     * and the result depends on the mode text at the time the reply arrives.
     */
    private void bankNameAdmin() {
        RequestQueue queue = JsonPost.screenQueue(this);
        String endPoint = "adminBankAccount.php";
        String url = phpString + endPoint;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray data = response.getJSONArray("data");
                    // Both lists are cleared together so their indices stay aligned. They are
                    // cleared when a reply arrives, so the latest reply replaces the list.
                    bankList.clear();
                    bankId.clear();
                    // In UPI mode an entry whose UPI is "NA" is skipped, and the others are
                    // labeled "bankName (UPI)". In other modes every entry is labeled "bankName
                    // (Account)". Example: an entry with bankName "X", UPI "NA", Account "123" and
                    // bankID "7" is skipped in UPI mode, and elsewhere becomes "X (123)" with id
                    // "7".
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        if (paymentMode.getText().toString().equalsIgnoreCase("UPI")) {
                            if (!object.getString("UPI").equalsIgnoreCase("NA")) {
                                bankList.add(object.getString("bankName") + " (" + object.getString("UPI") + ")");
                                bankId.add(object.getString("bankID"));
                                // This notifies the adapter that is current before the loop, which
                                // may still wrap the same bankList.
                                adapter1.notifyDataSetChanged();
                            }
                        } else {
                            bankList.add(object.getString("bankName") + " (" + object.getString("Account") + ")");
                            bankId.add(object.getString("bankID"));
                            adapter1.notifyDataSetChanged();
                        }
                    }
                    // A new adapter over the same bankList is set on the field, so the dropdown
                    // shows the list just built.
                    adapter1 = new ArrayAdapter<>(FundRequest.this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, bankList);
                    bank_account.setAdapter(adapter1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A failed load is only logged. The lists keep whatever an earlier reply put in
                // them.
                Log.e("RVA", "error:" + error);
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        queue.add(jsonObjectRequest);
    }

    /**
     * Missing keys become empty strings, so the request bodies carry "" rather than null for
     * userid and owner.
     */
    private void sessionData() {
        SharedPreferences preferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = preferences.getString("userID", "");
        owner = preferences.getString("owner", "");
    }

    /**
     * city is sent with each request as transcity. postalCode and state are stored in fields.
     */
    private void LocationData() {
        SharedPreferences mSharedPreference1 = FundRequest.this.getSharedPreferences("Location_Info", MODE_PRIVATE);
        city = mSharedPreference1.getString("city", "");
        postalCode = mSharedPreference1.getString("postalCode", "");
        state = mSharedPreference1.getString("state", "");
    }

    /**
     * Runs before the touch reaches any view. Any touch while a view has focus hides the keyboard,
     * including a tap on the focused field, and the touch is then passed on as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when amount holds a plain number. "12", "1.", "12.50" and "-5" pass; "-" and ".5" fail.
     * A key press that leaves the text in one of the failing forms is undone by the watcher. Sets
     * the field error as a side effect.
     */
    public boolean minusDisable() {
        // [0-9]\d* needs at least one digit before any dot, and the trailing \d* lets a bare dot
        // end the text, as in "1.", so typing can pass through that form. matches tests the whole
        // string.
        String regex = "^-?[0-9]\\d*(\\.\\d*)?$";
        if (amount.getText().toString().matches(regex)) {
            return true;
        } else {
            // The error is set only on failure and is not cleared here on success.
            amount.setError("Please enter only  Number Don't any special char.");
            return false;
        }
    }


}
