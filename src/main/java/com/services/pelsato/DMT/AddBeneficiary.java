/*
 * Collects bank, IFSC, account and holder name for the sender passed in as senderMobile, while a
 * BankDetailsForm adds the bank picker, IFSC lookup and account validation over the same fields.
 * Validate and Submit each check their required fields in order and mark only the first empty one.
 * Submit posts the details as JSON together with the stored userID. The picker's result reaches
 * the form through onActivityResult, and sessionData must run before the form is built because the
 * form copies sessionUserId at construction.
 */
package com.services.pelsato.DMT;

import android.app.ProgressDialog;
import com.services.pelsato.Screens;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a beneficiary for one sender (senderMobile from the intent). The bank can be picked from
 * the DMT bank list, the IFSC looked up, and the account validated, which fills the holder name
 * with the name the bank reports. On success the sender's beneficiary list is shown.
 */
public class AddBeneficiary extends AppCompatActivity {
    Toolbar toolbar;
    EditText bankName, ifscCode, accountNumber, holderName;
    TextView ifscDetails, validateAccount;
    Button btnSubmit;
    ProgressDialog progressDialog;
    String phpString, senderMobile;
    String sessionUserId;
    BankDetailsForm bankDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary);
        // Base address that addBeneficiary joins to its script path.
        phpString = new PhpValue().stringFromPhp();
        // Must run before the BankDetailsForm is built below, which copies sessionUserId once;
        // called later, the form would hold null.
        sessionData();

        toolbar = findViewById(R.id.toolbar);
        Screens.backArrow(this, toolbar);
        senderMobile = getIntent().getStringExtra("senderMobile");
        toolbar.setSubtitle(senderMobile);

        progressDialog = DmtScreens.progressDialog(this);

        bankName = findViewById(R.id.bank_name);
        ifscCode = findViewById(R.id.ifsc_text);
        ifscDetails = findViewById(R.id.ifsc_details);
        accountNumber = findViewById(R.id.account_number);
        validateAccount = findViewById(R.id.validate_account);
        holderName = findViewById(R.id.holder_name);
        btnSubmit = findViewById(R.id.recharge_button);

        // The anonymous subclass answers senderMobile with this screen's intent value, which the
        // form asks for each time it builds the charge dialog or the account check.
        bankDetails = new BankDetailsForm(this, progressDialog, sessionUserId, bankName, ifscCode, accountNumber, holderName) {
            @Override
            String senderMobile() {
                return senderMobile;
            }
        };
        bankDetails.offerIfscDetails(ifscDetails);

        validateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks stop at the first empty field, so one error shows per tap; the holder
                // name is not required here because a successful validation fills it.
                if (bankName.getText().toString().equals("")) {
                    bankName.setError("Please Select Bank");
                } else if (ifscCode.getText().toString().equals("")) {
                    ifscCode.setError("Please Fill IFSC Code");
                } else if (accountNumber.getText().toString().equals("")) {
                    accountNumber.setError("Please Fill correct account Number");
                } else {
                    bankDetails.verificationCharge();
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike validation, submitting also requires the holder name, whether typed or
                // filled in by the bank check.
                if (bankName.getText().toString().equals("")) {
                    bankName.setError("Please Select Bank");
                } else if (ifscCode.getText().toString().equals("")) {
                    ifscCode.setError("Please enter IFSC Code");
                } else if (accountNumber.getText().toString().equals("")) {
                    accountNumber.setError("Please fill account number");
                } else if (holderName.getText().toString().equals("")) {
                    holderName.setError("Please fill account holder Name");
                } else {
                    addBeneficiary();
                }
            }
        });
    }

    /**
     * Registers the beneficiary. Success opens the sender's list, reusing the list screen when it
     * is already open beneath this one.
     */
    private void addBeneficiary() {
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sessionUserId);
            jsonObject.put("senderMobile", senderMobile);
            jsonObject.put("bank", bankName.getText().toString());
            jsonObject.put("ifsc", ifscCode.getText().toString());
            jsonObject.put("account", accountNumber.getText().toString());
            jsonObject.put("name", holderName.getText().toString());
            Log.e("addBeneficiary Data", "" + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list opens only after OK on a success status; any other status just shows the
        // remarks and leaves this form open for another try.
        DmtScreens.postForStatus(this, progressDialog, phpString + "DMT/addBeneficiary.php", jsonObject, "Add Beneficiary", new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(AddBeneficiary.this, BeneficiaryList.class);
                intent.putExtra("senderMobile", senderMobile);
                // CLEAR_TOP with SINGLE_TOP removes the screens above an existing BeneficiaryList
                // and hands it this intent through onNewIntent instead of creating a second list.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing removes this form as well, so Back from the list does not come back to
                // it.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; the form acts only on its picker's request code and a
        // RESULT_OK, and ignores the rest.
        bankDetails.onActivityResult(requestCode, resultCode, data);
    }

    private void sessionData() {
        SharedPreferences sp = getSharedPreferences("user_details", MODE_PRIVATE);
        // Empty when no userID is stored, and that empty value is then sent as userid.
        sessionUserId = sp.getString("userID", "");
    }
}
