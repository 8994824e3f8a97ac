/*
 * Screen that validates a receiver ID and an amount, asks for confirmation through
 * Screens.confirmTransfer, then posts the user ID, receiver, amount, remarks and stored city as
 * JSON to walletTransfer.php via JsonPost. onCreate loads the base address and the session values
 * before wiring the button, since both the validation and the request read sessionUserId. While a
 * request is pending, the progress bar shows and the button is disabled; either callback restores
 * both.
 */
package com.services.pelsato.WalletTransfer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.Screens;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Moves money from the logged-in retailer's main wallet to another retailer's wallet, through
 * walletTransfer.php, after the retailer confirms the receiver and the amount.
 */
public class WalletTransfer extends AppCompatActivity {

    Toolbar toolbar;
    EditText receiver_id, amount, remarks;
    Button btn_transfer;
    ProgressBar progressBar;
    String sessionUserId, phpString, city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        toolbar = findViewById(R.id.toolbar);
        Screens.backArrowNoTitle(this, toolbar);
        phpString = new PhpValue().stringFromPhp();
        sessionData();

        receiver_id = findViewById(R.id.receiver_id);
        amount = findViewById(R.id.amount);
        remarks = findViewById(R.id.remarks);
        btn_transfer = findViewById(R.id.btn_transfer);
        progressBar = findViewById(R.id.progressBar);

        btn_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String receiver = receiver_id.getText().toString().trim();
                if (receiver.isEmpty()) {
                    receiver_id.setError("Please Enter Receiver User ID.");
                } else if (receiver.equalsIgnoreCase(sessionUserId)) {
                    receiver_id.setError("You can not transfer to your own wallet.");
                } else if (!amount.getText().toString().matches("^[0-9]+(\\.[0-9]+)?$") || Double.parseDouble(amount.getText().toString()) <= 0) {
                    amount.setError("Please Enter Amount.");
                } else {
                    // No request is made until the dialog's Transfer button runs the lambda;
                    // Cancel leaves the form as it is.
                    Screens.confirmTransfer(WalletTransfer.this, "Wallet Transfer", amount.getText().toString(), receiver,
                            () -> walletTransfer(receiver));
                }
            }
        });
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // A missing userID gives "". With no session, only an empty receiver would match it, and
        // the empty check already rejects that.
        sessionUserId = sharedPreferences.getString("userID", "");
        SharedPreferences location = getSharedPreferences("Location_Info", Context.MODE_PRIVATE);
        // The stored city, or "" if none was saved, is sent as transcity.
        city = location.getString("city", "");
    }

    private void walletTransfer(String receiver) {
        progressBar.setVisibility(View.VISIBLE);
        // Disabled so a second tap cannot post the same transfer while the first is pending.
        btn_transfer.setEnabled(false);
        JSONObject postData = new JSONObject();
        try {
            postData.put("userid", sessionUserId);
            postData.put("receiverId", receiver);
            postData.put("amount", amount.getText().toString());
            postData.put("remarks", remarks.getText().toString());
            postData.put("transcity", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = phpString + "walletTransfer.php";
        Log.e("walletTransfer url", url);
        JsonPost.postJson(WalletTransfer.this, url, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                btn_transfer.setEnabled(true);
                try {
                    if (response.getString("status").equalsIgnoreCase("SUCCESS")) {
                        // Fields are cleared only on SUCCESS; on any other status the entries stay
                        // for correction.
                        receiver_id.getText().clear();
                        amount.getText().clear();
                        remarks.getText().clear();
                        // showDone cannot be cancelled and finishes this screen when Done is
                        // tapped; a missing msg shows as an empty message.
                        Screens.showDone(WalletTransfer.this, Html.fromHtml("<font color='#008000'>Transfer Successful</font>"),
                                response.optString("msg", ""));
                    } else {
                        Screens.showMessage(WalletTransfer.this, "Transfer " + response.getString("status"), response.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unreadable reply is not reported as a failure, because the server may
                    // already have moved the money.
                    Screens.showMessage(WalletTransfer.this, "Transfer Status Unknown",
                            "Could not read the server reply. Please check your wallet balance before trying again.");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Re-enabled here too, so the user can try again after checking the balance.
                progressBar.setVisibility(View.GONE);
                btn_transfer.setEnabled(true);
                Screens.showMessage(WalletTransfer.this, "Transfer Status Unknown",
                        "Could not confirm the transfer. Please check your wallet balance before trying again.");
            }
        });
    }
}
