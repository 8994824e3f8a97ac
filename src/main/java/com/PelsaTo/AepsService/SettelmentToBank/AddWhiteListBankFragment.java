/*
 * Lets a user add a bank account to a settlement whitelist by picking a bank, entering and
 * confirming the account number, choosing a relation, and submitting it to the server. Bank
 * selection comes back from SelectBank through onActivityResult, which fills the bank name and
 * IFSC fields. The user can look up IFSC details, or verify the account: that path fetches a
 * verification charge, confirms it, then runs the AccountDetails task, which posts to the
 * validation endpoint and fills in the holder name. Proceed checks the fields, shows a
 * confirmation sheet and calls bankRegistration. Retailer_data and deviceInfo must run before any
 * request, because the request code reads the fields they fill.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.PelsaTo.AepsService.R;
import com.PelsaTo.AepsService.SelectBank;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.services.pelsato.JsonPost;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form views and the retailer and device values are plain fields shared by the listeners, the
 * request methods and the AccountDetails inner task. They are all assigned in onCreateView before
 * any listener can fire.
 */
public class AddWhiteListBankFragment extends Fragment {
    EditText  re_enter_account,account_number,ifsc_code,bank_name,account_holder_name;
    AutoCompleteTextView transferType;
    Button btn_Proceed;
    /**
     * progressDialog is created once and reused by the IFSC lookup, the charge fetch and
     * registration. accountProgressDialog is recreated on each AccountDetails run.
     */
    ProgressDialog progressDialog,accountProgressDialog,otherProgressDialog;
    /**
     * Values from the "retailer_details" preferences, each defaulting to an empty string when its
     * key is absent. jspPort is the prefix that every settlement endpoint URL is built on.
     */
    String sessionUserId, registrationId, jspPort, jspString, phpString;
    /**
     * Location values from the same preferences file; postalCode and city go into the account
     * verification post as transZip and transcity.
     */
    String state,longitude,latitude,postalCode,city;
    /**
     * android_id, model and brand are set by deviceInfo. vericationCharge is set from the charge
     * response and shown in the verify dialog.
     */
    String android_id, model, brand,vericationCharge;
    TextView ifsc_details,validate_account;
    Toolbar toolbar;
    /**
     * Relation choices offered by the transferType dropdown; whatever text ends up in that field
     * is sent as the "relation" parameter.
     */
    String type[]={"Self Account","Mother's Account","Father's Account","Son's Account",
            "Wife's Account","Brother's Account"};
    String mode = "imps";
    public AddWhiteListBankFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    /**
     * Inflates the form, installs the toolbar as the action bar, loads stored and device values,
     * then wires every listener. The host activity must be an AppCompatActivity, because the code
     * casts to it several times.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_white_list_bank, container, false);
        toolbar=view.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This line runs after home-as-up is enabled, so the toolbar has a navigation icon to tint
        // white.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ((AppCompatActivity)getActivity()). getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow pops the fragment back stack instead of finishing the activity, returning
        // to whatever screen added this fragment.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppCompatActivity)getActivity()). getSupportFragmentManager().popBackStack();
            }
        });
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Processing...");
        // Both loaders must run here, before any view listener exists, because the URLs and post
        // parameters built later read the fields they set.
        Retailer_data();
        deviceInfo();
        bank_name=view.findViewById(R.id.bank_name);
        ifsc_code=view.findViewById(R.id.ifsc_code);
        account_number=view.findViewById(R.id.account_number);
        re_enter_account=view.findViewById(R.id.re_enter_account);
        account_holder_name=view.findViewById(R.id.account_holder_name);
        validate_account=view.findViewById(R.id.validate_account);
        btn_Proceed=view.findViewById(R.id.btn_Proceed);
        bank_name=view.findViewById(R.id.bank_name);
        // Tapping the bank field opens SelectBank with request code 511. onActivityResult matches
        // on that same code to fill bank name and IFSC.
        bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),SelectBank.class);
                // Started from the fragment rather than the activity, so the result is delivered
                // to this fragment's onActivityResult.
                startActivityForResult(intent,511);
            }
        });
        ifsc_details=view.findViewById(R.id.ifsc_details);
        ifsc_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The details link appears once the IFSC field holds at least two characters. For
                // example, "S" hides it and "SB" shows it; clearing the field hides it again.
                if(editable.length()>1)
                {
                    ifsc_details.setVisibility(View.VISIBLE);
                }
                else {
                    ifsc_details.setVisibility(View.GONE);
                }
            }
        });

        // Re-checks the confirmation field against the first account number after every edit, so
        // the verify link tracks whether the two currently match.
        re_enter_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {



                // An empty confirmation field changes nothing, so the verify link keeps whatever
                // visibility it last had.
                if(!editable.toString().isEmpty()){
                    if(!account_number.getText().toString().equals(""))
                    {
                        // Exact string comparison. With "12345" above, typing "1234" hides the
                        // verify link and marks an error, and typing the final "5" shows it.
                        if(account_number.getText().toString().equals(editable.toString()))
                        {
                            validate_account.setVisibility(View.VISIBLE);

                        }
                        else {
                            validate_account.setVisibility(View.GONE);
                            re_enter_account.setError("Account Number Doesnot match with above one.");
                        }
                    }
                    else {
                        // The confirmation was typed while the first field is still empty, so the
                        // error goes on the first field instead.
                        account_number.setError("Please Fill Account Number");
                    }



                }



            }
        });

        // Verification starts only when bank, IFSC and account number are all filled. Otherwise
        // the first missing field in the order bank, IFSC, account gets the error, and only that
        // one.
        validate_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!account_number.getText().toString().equals("")
                        && !ifsc_code.getText().toString().equals("")
                        && !bank_name.getText().toString().equals(""))
                {
                    validateAccoutDetails();
                }
                else if(bank_name.getText().toString().equals(""))
                {
                    bank_name.setError("Please Select Bank");
                }
                else if(ifsc_code.getText().toString().equals(""))
                {
                    ifsc_code.setError("Please Fill IFSC Code");
                }
                else if(account_number.getText().toString().equals(""))
                {
                    account_number.setError("Please Fill correct account Number");
                }
            }
        });
        // Posts {"ifsc": <field text>} as a JSON body and shows the returned BANK, IFSC, BRANCH,
        // CITY, STATE and ADDRESS values in a dialog.
        ifsc_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressDialog.show();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ifsc",ifsc_code.getText().toString());
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                // The queue comes from the JsonPost helper and is keyed to this fragment; the same
                // helper supplies the queue for the charge and registration requests.
                RequestQueue queue = JsonPost.screenQueue(AddWhiteListBankFragment.this);
                JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST, "https://apps.payments.example/Android/getIFSCDetails.php", jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // The progress dialog is dismissed before parsing. If any
                                    // expected key is missing, getString throws, the catch below
                                    // only logs it, and no details dialog appears.
                                    progressDialog.dismiss();
                                    AlertDialog.Builder alert =new AlertDialog.Builder(getContext());
                                    View view = ((AppCompatActivity)getActivity()).getLayoutInflater().inflate(R.layout.ifsc_details_layout, null);
                                    alert.setView(view);
                                    AlertDialog alertDialog =alert.create();
                                    TextView bank_name =view.findViewById(R.id.bank_name_ifsc);
                                    bank_name.setText(response.getString("BANK"));
                                    TextView ifsc_id =view.findViewById(R.id.ifsc_no);
                                    ifsc_id.setText(response.getString("IFSC"));
                                    // The same BANK value is written into a second view of the
                                    // details layout.
                                    bank_name =view.findViewById(R.id.bank_name_ifsc1);
                                    bank_name.setText(response.getString("BANK"));
                                    TextView branch_name =view.findViewById(R.id.branch_name_ifsc);
                                    branch_name.setText(response.getString("BRANCH"));
                                    TextView city_name =view.findViewById(R.id.city_name_ifsc);
                                    city_name.setText(response.getString("CITY"));
                                    TextView state_name =view.findViewById(R.id.state_name_ifsc);
                                    state_name.setText(response.getString("STATE"));
                                    TextView address_ifsc =view.findViewById(R.id.address_ifsc);
                                    address_ifsc.setText(response.getString("ADDRESS"));
                                    Button btn =view.findViewById(R.id.btn_cancel);
                                    btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                         alertDialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            // A network failure only closes the progress dialog; the user gets no
                            // message on this path.
                            progressDialog.dismiss();
                        }
                    }) ;
                // Add the request to the RequestQueue.
                getRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(getRequest);

            }


        });
        transferType = (AutoCompleteTextView) view.findViewById(R.id.transaction_type);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.autocomplete_item_layout11, R.id.autoCompleteItem, type);
        // Suggestions appear only after two characters are typed. For example, "Se" lists "Self
        // Account".
        transferType.setThreshold(2);
        transferType.setAdapter(adapter);
        // Selecting an item only puts its text in the field. The relation is read from the field
        // text when Proceed is pressed, so free typed text is accepted too.
        transferType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long arg3) {

            }
        });



        // Checks the fields in a fixed order and flags only the first failing one. When all pass,
        // it builds a confirmation sheet instead of registering straight away.
        btn_Proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bank_name.getText().toString().equals(""))
                {
                    bank_name.setError("Please Select Bank ");
                }
                else if (ifsc_code.getText().toString().equals(""))
                {
                    ifsc_code.setError("Please enter IFSC Code");

                }
                else if (account_number.getText().toString().equals(""))
                {

                    account_number.setError("Please fill account number ");
                }
                else if (!account_number.getText().toString().equals(re_enter_account.getText().toString()))
                {

                    re_enter_account.setError("Account Number Does not match with above one.");
                }

                else if (account_holder_name.getText().toString().equals(""))
                {

                    account_holder_name.setError("Please fill account holder Name ");
                }
                else if (transferType.getText().toString().equals(""))
                {

                    transferType.setError("Please Select Relation ");
                }

                else
                {
                    // A new sheet is built on every Proceed click from a shared confirmation
                    // layout. Parts of that layout this flow does not fill are hidden below.
                    android.view.View view1 = ((AppCompatActivity) getActivity()).getLayoutInflater().inflate(R.layout.dmt_confirmation_layout1, null);
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialogTheme);
                    bottomSheetDialog.setContentView(view1);


                    TextView bank_name_dialog = bottomSheetDialog.findViewById(R.id.bank_name);
                    assert bank_name_dialog != null;
                    bank_name_dialog.setText(bank_name.getText().toString());

                    TextView ifsc_code_dialog = bottomSheetDialog.findViewById(R.id.ifsc_no);
                    // Hides the card, the relative layout and the divider, which this flow leaves
                    // empty.
                    CardView cardView=bottomSheetDialog.findViewById(R.id.myCardView);
                    cardView.setVisibility(View.GONE);
                    RelativeLayout rel=bottomSheetDialog.findViewById(R.id.rel);
                    rel.setVisibility(View.GONE);
                    View divider=bottomSheetDialog.findViewById(R.id.view);
                    divider.setVisibility(View.GONE);
                    assert ifsc_code_dialog != null;
                    ifsc_code_dialog.setText(ifsc_code.getText().toString());


                    TextView account_number_dialog = bottomSheetDialog.findViewById(R.id.account_no);
                    assert account_number_dialog != null;
                    account_number_dialog.setText(account_number.getText().toString());


                    // The mobile number, verification charge and image views are hidden for the
                    // same reason.
                    TextView mobile_number_dialog = bottomSheetDialog.findViewById(R.id.mobile_number_details11);
                    mobile_number_dialog.setVisibility(View.GONE);
                    TextView txtverify=bottomSheetDialog.findViewById(R.id.verification_charge);
                    txtverify.setVisibility(View.GONE);

                    TextView beneficiary_name = bottomSheetDialog.findViewById(R.id.name_bene);
                    assert beneficiary_name != null;
                    beneficiary_name.setText(account_holder_name.getText().toString());

                    ImageView imp_image = bottomSheetDialog.findViewById(R.id.roundedimag);
                    imp_image.setVisibility(View.GONE);
                    TextView mode1 = bottomSheetDialog.findViewById(R.id.mode);
                    // The layout's "mode" slot is used to show the chosen relation.
                    mode1.setText(transferType.getText().toString());


                    final Button btn = bottomSheetDialog.findViewById(R.id.btn);
                    btn.setText("Proceed");
                    // The assert comes after setText, so a missing button would fail on setText
                    // first.
                    assert btn != null;
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {


                            // The sheet is dismissed before registration starts. Because each
                            // Proceed click builds a fresh sheet, disabling this button affects
                            // only this sheet.
                            bottomSheetDialog.dismiss();

                            btn.setEnabled(false);
                            bankRegistration();

                        }
                    });

                    Button btn_cancel = bottomSheetDialog.findViewById(R.id.btn_cancel);
                    assert btn_cancel != null;
                    btn_cancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            bottomSheetDialog.dismiss();

                        }

                    });

                    // Only outside taps are blocked, so the user has to choose Proceed or Cancel
                    // from the sheet itself.
                    bottomSheetDialog.setCanceledOnTouchOutside(false);
                    bottomSheetDialog.show();
                }

            }
        });
        return view;
    }

    /**
     * Copies the retailer's session, location and server values from private preferences into
     * fields. Any key that was never saved becomes an empty string.
     */
    private void Retailer_data() {
        SharedPreferences pref =getActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE); // 0 - for private mode

        sessionUserId = pref.getString("userId", "");
        city = pref.getString("city", "");
        postalCode = pref.getString("postalCode", "");
        longitude = pref.getString("longitude", "");
        latitude = pref.getString("latitude", "");
        state = pref.getString("state", "");
        registrationId = pref.getString("regId", "");
        jspPort = pref.getString("jspPort", "");
        jspString = pref.getString("jspString", "");
        phpString = pref.getString("phpString", "");
    }
    /**
     * The first step of verification fetches the charge from settlementCharges.jsp. On SUCCESS it
     * shows that charge with the bank, IFSC and account number, and confirming starts
     * AccountDetails against validateAccount.jsp.
     */
    private void validateAccoutDetails() {
        progressDialog.show();
        String url=jspPort+"BankSettelment/settlementCharges.jsp";

        RequestQueue queue = JsonPost.screenQueue(this);
        StringRequest getRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The status value is compared case-insensitively, so "success" and "SUCCESS"
                    // both count.
                    if(jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                        progressDialog.dismiss();
                         // The key is read exactly as "varificationCharge", and the value is kept
                         // in a field for the dialog.
                         vericationCharge = jsonObject.getString("varificationCharge");
                        AlertDialog.Builder alert =new AlertDialog.Builder(getContext());
                        LayoutInflater inflater= LayoutInflater.from(getContext());
                        View alertView=inflater.inflate(R.layout.verify_account_layout,null);
                        alert.setView(alertView);
                        AlertDialog alertDialog = alert.create();

                        TextView bank_name1=alertView.findViewById(R.id.bank_name);
                        TextView ifsc=alertView.findViewById(R.id.ifsc_no);
                        TextView account_no=alertView.findViewById(R.id.account_no);
                        TextView verification_charge=alertView.findViewById(R.id.verification_charge);
                        // Prefixes the rupee sign, so a charge of "5" displays as "₹ 5".
                        verification_charge.setText("\u20B9 " + vericationCharge);
                        bank_name1.setText(bank_name.getText().toString());
                        ifsc.setText(ifsc_code.getText().toString());
                        account_no.setText(account_number.getText().toString());
                        Button btn =alertView.findViewById(R.id.btn);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                // A new task instance is created on every confirmation, since an
                                // AsyncTask instance can be executed only once.
                                new AccountDetails().execute(jspPort+"BankSettelment/validateAccount.jsp");
                            }
                        });
                        Button cancel=alertView.findViewById(R.id.btn_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                    else
                    {
                        progressDialog.dismiss();
                        // Any status other than SUCCESS is shown as-is in an alert, and
                        // verification stops there.
                        new AlertDialog.Builder(getContext())
                                .setTitle("Verification Account")
                                .setMessage("Status : "+jsonObject.getString("status"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                } catch (JSONException e) {
                    // A malformed body only closes the progress dialog; no alert or toast is
                    // shown.
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Request failed, please try again", Toast.LENGTH_SHORT).show();
            }
        });

        getRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // add it to the RequestQueue
        queue.add(getRequest);

    }
    /**
     * Posts the form fields to bankRegistration.jsp. Both outcomes show the server's status and
     * msg, but only SUCCESS leaves the screen, after the user presses OK.
     */
    private void bankRegistration() {
        progressDialog.show();
        String url=jspPort+"BankSettelment/bankRegistration.jsp";
        Log.e("url",url);
        RequestQueue queue = JsonPost.screenQueue(this);
        StringRequest getRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("bankRegistration",response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A success body and a failure body both need a "msg" key. Without it,
                    // getString throws into the catch below and the user sees the failure toast
                    // even on success.
                    if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                        progressDialog.dismiss();
                        new AlertDialog.Builder(getContext())
                                .setTitle("Add Account")
                                .setMessage("Status : "+jsonObject.getString("status")+"\nRemarks : "+jsonObject.getString("msg"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        ((AppCompatActivity) getActivity()).getSupportFragmentManager().popBackStack();

                                    }
                                }).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                    else
                    {
                        // On failure the form stays on screen with its values, so the user can
                        // correct them and press Proceed again.
                        progressDialog.dismiss();
                        new AlertDialog.Builder(getContext())
                                .setTitle("Add Account")
                                .setMessage("Status : "+jsonObject.getString("status")+"\nRemarks : "+jsonObject.getString("msg"))
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                }).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).show();
                    }
                }
                catch (JSONException e){
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "Registration failed, please try again", Toast.LENGTH_SHORT).show();
                }


            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Registration failed, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            // Supplies the form-encoded body. Volley calls this when it builds the body, so the
            // values are the field contents at that moment.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userID", sessionUserId);
                params.put("bankName", bank_name.getText().toString());
                params.put("ifsc", ifsc_code.getText().toString());
                params.put("account",account_number.getText().toString());
                params.put("benename", account_holder_name.getText().toString());
                params.put("relation", transferType.getText().toString());

                return params;
            }
        };
        getRequest.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(getRequest);
    }
    /**
     * Verifies the account with a hand-built form POST on a background thread. onPreExecute shows
     * a dialog, doInBackground returns the raw response text, and onPostExecute parses it, fills
     * the holder name and enables or disables Proceed.
     */
    public class AccountDetails extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A fresh dialog is stored in the shared field so that onPostExecute can find it and
            // dismiss it.
            accountProgressDialog = new ProgressDialog(getContext());
            accountProgressDialog.setMessage("Processing...");
            accountProgressDialog.show();

        }

        @Override
        protected String doInBackground(String... urls) {
            HttpURLConnection urlConnection = null;

            // Stays empty if any step below throws. onPostExecute then fails to parse it, and its
            // JSONException catch only closes the dialog.
            String result = "";
            try {
                URL url = new URL(urls[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                Log.e("url", urls[0]);
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);

                // A HashMap gives no fixed iteration order, so the order of pairs in the body may
                // vary; the server must read them by name.
                Map<String, String> postDataParams = new HashMap<>();
                postDataParams.put("user", sessionUserId);
                postDataParams.put("UseRregistr", registrationId);
                postDataParams.put("beneAccount",account_number.getText().toString());
                postDataParams.put("beneIFSC", ifsc_code.getText().toString());
                postDataParams.put("benebank", bank_name.getText().toString());
                postDataParams.put("device", model);
                postDataParams.put("deviceInfo", brand);
                postDataParams.put("transZip",postalCode);
                postDataParams.put("transcity",  city);
                postDataParams.put("systemIP", android_id);


                StringBuilder stringBuilder = new StringBuilder();
                // The flag keeps a separator off the front, so two pairs give "a=1&b=2" and not
                // "&a=1&b=2".
                boolean first = true;
                for (String key : postDataParams.keySet()) {

                    if (first) {
                        first = false;
                    } else {
                        stringBuilder.append("&");
                    }
                    try {
                        stringBuilder.append(key);
                        stringBuilder.append("=");
                        // Only values are URL-encoded; keys are written as they are. A null value
                        // makes encode throw, and the outer catch handles it, so nothing is sent
                        // and result stays empty.
                        stringBuilder.append(URLEncoder.encode(postDataParams.get(key), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }
                String params = stringBuilder.toString();

                // writeBytes keeps only the low byte of each char. That is enough here because
                // URL-encoded text contains only ASCII.
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                wr.writeBytes(params);
                wr.flush();
                wr.close();
                // getInputStream throws on an HTTP error status, which lands in the outer catch
                // with result still empty.
                InputStream in = urlConnection.getInputStream();
                InputStreamReader isw = new InputStreamReader(in);
                // Reads the response one char at a time using the platform default charset,
                // appending each char until read returns -1 at end of stream.
                int data = isw.read();
                while (data != -1) {
                    char current = (char) data;
                    data = isw.read();
                    result += current;
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return result;
        }

        // onPostExecute displays the results of the AsyncTask.
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("Tag", result);


            try {
                JSONObject json_data = new JSONObject(result);

                // This endpoint's key is "Status" with a capital S, unlike the "status" read from
                // the other two endpoints; the value is matched case-insensitively.
                if (json_data.getString("Status").equalsIgnoreCase("Success")) {
                    try {
                        // Dismissing can throw IllegalArgumentException if the dialog's window is
                        // no longer attached. The exception is swallowed so the result handling
                        // still runs.
                        if (accountProgressDialog != null && accountProgressDialog.isShowing()) {
                            accountProgressDialog.dismiss();
                        }

                    } catch (IllegalArgumentException e) {
                    }
                    // On success the holder name is filled from BeneName and Proceed is enabled.
                    // The UTR and name are also shown to the user.
                    account_holder_name.setEnabled(true);
                    btn_Proceed.setEnabled(true);
                    account_holder_name.setText(json_data.getString("BeneName"));
                    new AlertDialog.Builder(getContext())
                            .setTitle("Verification Successful")
                            .setMessage("UTR : "+json_data.getString("utr")+"\nBeneficiary Name : "+json_data.getString("BeneName"))
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();


                }

                else {
                    try {
                        if (accountProgressDialog != null && accountProgressDialog.isShowing()) {
                            accountProgressDialog.dismiss();
                        }

                    } catch (IllegalArgumentException e) {
                    }
                    // On failure Proceed is disabled and the name field stays editable. Only a
                    // later successful verification re-enables Proceed.
                    account_holder_name.setEnabled(true);
                    btn_Proceed.setEnabled(false);

                    new AlertDialog.Builder(getContext())
                            .setTitle("Verification  " + json_data.getString("Status"))
                            .setMessage(json_data.getString("msg"))
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();

                }

            } catch (JSONException e) {
                e.printStackTrace();
                // An unparsable result, including the empty string left by a failed connection,
                // only closes the dialog and leaves the button states as they were.
                if (accountProgressDialog != null && accountProgressDialog.isShowing()) {
                    accountProgressDialog.dismiss();
                }
            }

        }

    }

    /**
     * Collects the values sent with verification: ANDROID_ID goes out as systemIP, the model as
     * device and the brand as deviceInfo.
     */
    void deviceInfo() {

        android_id = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        model = Build.MODEL;//device
        brand = Build.BRAND;
    }

    /**
     * Receives the bank chosen in SelectBank. Writing the IFSC text fires the IFSC watcher, which
     * shows the details link when the code has at least two characters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // Only request 511 with RESULT_OK is handled. A cancelled pick leaves both fields
        // unchanged.
        if (requestCode == 511) {
            if (resultCode == Activity.RESULT_OK) {
                // Get String data from Intent
                String bankList = data.getStringExtra("bankList");
                // The extras "bankList" and "ifscList" are read as single strings and copied
                // straight into the bank and IFSC fields.
                String ifscList = data.getStringExtra("ifscList");
               bank_name.setText(bankList);
               ifsc_code.setText(ifscList);


            }
        }
    }


}
