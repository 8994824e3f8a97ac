/*
 * Collects a transfer from the distributor to one of its users and posts it once the distributor
 * confirms it. The recipient comes back from DistributorUserList as the result of request 101. Its
 * id is kept in agentId while the field shows "name (id)". The button checks the form, asks for
 * confirmation through Screens.confirmTransfer and only then calls paymentTransfer. A successful
 * answer empties the form and agentId, so the next transfer needs a new pick. agentId is saved in
 * the instance state so a recreated screen keeps the recipient it picked.
 */
package com.services.pelsato.Distributor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.Screens;

import java.util.HashMap;
import java.util.Map;

/**
 * Transfers money from the distributor's wallet to one of its users. The user is picked in
 * DistributorUserList; the transfer is sent to Dist/paymentTransfer.jsp after a confirmation.
 */
public class DistributorPaymentTransfer extends AppCompatActivity {

    Toolbar toolbar;
    EditText select_user, amount, date, remarks;
    AutoCompleteTextView payment_mode;
    Button btn_payment_transfer;
    ProgressDialog progressDialog;
    /**
     * The drop-down's labels; the chosen label is sent unchanged as paymentMode.
     */
    String[] type = {"Cash", "Bank Transfer", "Credit"};
    /**
     * agentId is the picked recipient's id, sent as retailerID. It is null until a user is picked
     * and again after a successful transfer.
     */
    String sessionUserId, jspString, agentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_payment_transfer);
        toolbar = findViewById(R.id.toolbar);
        Screens.backArrowNoTitle(this, toolbar);
        jspString = new JspValue().stringFromJsp();
        sessionUserId = DistributorScreen.sessionUserId(this);
        if (savedInstanceState != null) {
            agentId = savedInstanceState.getString("agentId");
        }

        progressDialog = DistributorScreen.processingDialog(this);

        select_user = findViewById(R.id.select_user);
        amount = findViewById(R.id.amount);
        payment_mode = findViewById(R.id.payment_mode);
        date = findViewById(R.id.date);
        remarks = findViewById(R.id.remarks);
        btn_payment_transfer = findViewById(R.id.btn_payment_transfer);

        // The user can only be chosen from the list, never typed.
        select_user.setFocusable(false);
        select_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DistributorPaymentTransfer.this, DistributorUserList.class);
                // 101 is the request code that onActivityResult checks before it accepts the
                // returned user.
                startActivityForResult(intent, 101);
            }
        });

        DistributorScreen.dropDown(payment_mode, new ArrayAdapter<>(this, R.layout.autocomplete_item_layout, R.id.autoCompleteItem, type));

        DistributorScreen.datePicker(this, date);

        btn_payment_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order, and only the first failing field gets an error. The
                // amount must be digits with an optional fraction of at least one digit, and above
                // zero: "250" and "12.50" pass, while "12.", ".5", "-3" and "0.00" fail. The
                // pattern is tested first, so parseDouble only sees text it can read.
                if (select_user.getText().toString().isEmpty()) {
                    select_user.setError("Please Select User.");
                } else if (!amount.getText().toString().matches("^[0-9]+(\\.[0-9]+)?$") || Double.parseDouble(amount.getText().toString()) <= 0) {
                    amount.setError("Please Enter Amount.");
                } else if (payment_mode.getText().toString().isEmpty()) {
                    payment_mode.setError("Please Select Payment Mode.");
                } else if (date.getText().toString().isEmpty()) {
                    date.setError("Please Select Date.");
                } else {
                    // The transfer is sent only from this callback, after the distributor confirms
                    // the amount and recipient.
                    Screens.confirmTransfer(DistributorPaymentTransfer.this, "Payment Transfer", amount.getText().toString(),
                            select_user.getText().toString(), () -> paymentTransfer());
                }
            }
        });
    }

    private void paymentTransfer() {
        progressDialog.show();
        final String url = jspString + "Dist/paymentTransfer.jsp";
        Log.e("paymentTransfer url", url);
        Map<String, String> params = new HashMap<>();
        params.put("userID", sessionUserId);
        params.put("retailerID", agentId);
        params.put("amount", amount.getText().toString());
        params.put("paymentMode", payment_mode.getText().toString());
        params.put("dateOfTransaction", date.getText().toString());
        params.put("remarks", remarks.getText().toString());
        // The dialog's dismiss is handed to JsonPost along with the reader. A status of "SUCCESS",
        // in any case, empties the form. Any other status is shown with the title "Transfer
        // <status>" and the server's msg.
        JsonPost.post(this, url, params, "paymentTransfer Response", progressDialog::dismiss, jsonObject -> {
            if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                select_user.getText().clear();
                amount.getText().clear();
                payment_mode.getText().clear();
                date.getText().clear();
                remarks.getText().clear();
                // Clearing agentId together with the field keeps the two matched.
                agentId = null;
                new MaterialAlertDialogBuilder(DistributorPaymentTransfer.this)
                        .setTitle(Html.fromHtml("<font color='#008000'>Transfer Successful</font>"))
                        .setMessage(jsonObject.getString("msg"))
                        .setPositiveButton("Done", (dialog, which) -> dialog.dismiss())
                        .show();
            } else {
                Screens.showMessage(DistributorPaymentTransfer.this, "Transfer " + jsonObject.getString("status"), jsonObject.getString("msg"));
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the picked user's id across recreation; onCreate reads it back under the same key.
        outState.putString("agentId", agentId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the previous choice in place.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            agentId = data.getStringExtra("AgentId");
            // Clearing the error removes the one the button set when no user was chosen.
            select_user.setText(data.getStringExtra("agencyName") + " (" + agentId + ")");
            select_user.setError(null);
        }
    }
}
