/*
 * Moves part of the AEPS wallet balance to the retailer's main wallet through two POST requests
 * built on the jspPort base read from preferences. onCreateView first loads the user id and base
 * URL, then requests the balance with walletAmount; its reply fills walletBalance, which the
 * Settle button's checks use as the upper limit. A valid amount opens a confirmation dialog, and
 * Confirm calls settleToWallet, which disables the button while the request runs and, on SUCCESS,
 * clears the field and reloads the balance. The bank-transfer button opens Settelment unless this
 * fragment already sits inside it.
 */
package com.PelsaTo.AepsService;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.PelsaTo.AepsService.SettelmentToBank.Settelment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.services.pelsato.JsonPost;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "Wallet Credit" settlement: moves an amount of the AEPS wallet balance to the retailer's main
 * wallet. The AEPS balance is loaded first and caps the amount. Outside Settelment it also links
 * to Settelment, where the balance is settled to the retailer's bank account.
 */
public class SettlementFragment extends Fragment {
    TextView aepsBalance;
    EditText amountSettlement;
    Button btnSettle;
    ProgressBar progressBar;
    /**
     * Stays 0.0 until the balance reply parses, so until then every positive amount fails the
     * upper-limit check; a failed or unparsable reply leaves the last value in place.
     */
    double walletBalance;
    /**
     * Both come from Retailer_data; jspPort1 is the prefix of every request URL here, and a
     * missing key yields an empty string.
     */
    String userid, jspPort1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settlement, container, false);
        // Must run before walletAmount, which builds its URL and body from these values.
        Retailer_data();

        aepsBalance = view.findViewById(R.id.aeps_balance);
        amountSettlement = view.findViewById(R.id.amount_settlement);
        btnSettle = view.findViewById(R.id.btn_settle);
        progressBar = view.findViewById(R.id.progress);

        // Runs asynchronously; the view is returned before the balance arrives, and the reply
        // fills aepsBalance and walletBalance later.
        walletAmount();

        // Settlement to a bank account lives in Settelment, whose first tab is this screen; from
        // there the link is not needed.
        Button btnBankTransfer = view.findViewById(R.id.btn_bank_transfer);
        if (getActivity() instanceof Settelment) {
            btnBankTransfer.setVisibility(View.GONE);
        }
        btnBankTransfer.setOnClickListener(v -> startActivity(new Intent(getContext(), Settelment.class)));

        btnSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is kept as typed and sent unchanged, so "250.50" reaches the
                // server as "250.50", not as a re-formatted double.
                String amountText = amountSettlement.getText().toString().trim();
                double amount;
                try {
                    // An empty field also throws NumberFormatException here and gets the fill-in
                    // error.
                    amount = Double.parseDouble(amountText);
                } catch (NumberFormatException e) {
                    amountSettlement.setError("Please Filled amount field.");
                    return;
                }
                // Zero and negative values are rejected; with a balance of 1000.0, 1000 passes and
                // 1000.01 fails the next check.
                if (amount <= 0) {
                    amountSettlement.setError("Amount must be greater than 0.");
                } else if (amount > walletBalance) {
                    amountSettlement.setError("Amount enter must be smaller than equal to " + walletBalance);
                } else {
                    // Nothing is sent until the user confirms in this dialog.
                    new MaterialAlertDialogBuilder(requireContext())
                            .setTitle("Wallet Credit")
                            .setMessage("Credit ₹ " + amountText + " from your AEPS wallet to your main wallet?")
                            .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed before the request starts; the
                                    // button is disabled inside settleToWallet.
                                    settleToWallet(amountText);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }
        });

        return view;
    }

    /**
     * Loads the AEPS wallet balance, shows it and keeps it as the upper limit of the amount.
     */
    private void walletAmount() {
        // The progress bar is hidden again by both the success and the error listener.
        progressBar.setVisibility(View.VISIBLE);
        String url = jspPort1 + "aepsBalance.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The reply must be JSON with a bal field, for example {"bal":"1500.25"}; the
                    // raw string is displayed and its parsed value becomes the limit.
                    String balance = jsonObject.getString("bal");
                    walletBalance = Double.parseDouble(balance);
                    aepsBalance.setText("AEPS Balance : ₹ " + balance);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the progress bar is hidden; walletBalance
                // keeps its previous value.
                progressBar.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user", userid);
                return params;
            }
        };
        // Timeout of 300000 ms (five minutes) with one retry and backoff multiplier 1.0, so the
        // retry also waits up to five minutes.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Asks the server to move the amount from the AEPS wallet to the main wallet, then shows the
     * server's answer and reloads the balance on success.
     */
    private void settleToWallet(final String amount) {
        progressBar.setVisibility(View.VISIBLE);
        // Disabled so a second tap cannot send another credit while this one is pending; both
        // listeners enable it again.
        btnSettle.setEnabled(false);
        String url = jspPort1 + "aepsSettlement.jsp";
        RequestQueue requestQueue = JsonPost.screenQueue(this);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                btnSettle.setEnabled(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Status is compared ignoring case; only SUCCESS clears the field and starts a
                    // fresh balance load, which updates the limit for the next credit.
                    if (status.equalsIgnoreCase("SUCCESS")) {
                        amountSettlement.getText().clear();
                        walletAmount();
                    }
                    // The server's status and msg are shown for every parsed reply, success or
                    // not.
                    new MaterialAlertDialogBuilder(requireContext())
                            .setTitle("Status " + status)
                            .setMessage(jsonObject.getString("msg"))
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks status or msg produces no dialog, only a
                    // logged trace.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                btnSettle.setEnabled(true);
                // Network and server errors show the Volley error text in a dialog; the field
                // keeps its value, so the user can confirm again.
                new MaterialAlertDialogBuilder(requireContext())
                        .setTitle("Wallet Credit")
                        .setMessage("Error : " + error)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user", userid);
                // Sent as the original input text from the Settle button.
                params.put("amount", amount);
                return params;
            }
        };
        // No retry: a timed-out credit must not be sent a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Reads the user id and the jspPort base from the "retailer_details" preferences.
     */
    private void Retailer_data() {
        // Read from the activity's private "retailer_details" file; requireActivity throws when
        // the fragment is not attached, which does not happen during onCreateView.
        SharedPreferences prefs = requireActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
        userid = prefs.getString("userId", "");
        jspPort1 = prefs.getString("jspPort", "");
    }
}
