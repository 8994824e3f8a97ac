/*
 * Runs an instant transfer in three stages on one screen: the form, where BankDetailsForm handles
 * the bank picker, IFSC lookup and validation; a confirmation bottom sheet; and the OTP request,
 * which on success puts an InstantOtp fragment over the form. While that fragment is on the back
 * stack the form's rows and toolbar are hidden, and popping it restores each row's earlier
 * visibility from formVisibility. mode holds the lowercase IMPS or NEFT value and is worked out
 * again from the field's text on Proceed. sessionData must run before the form is built, since the
 * form copies the user id at construction.
 */
package com.services.pelsato.DMT;

import android.app.ProgressDialog;
import com.services.pelsato.Screens;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.R;
import com.services.pelsato.databinding.ActivityInstantPaymentBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instant money transfer: one payment from a sender's mobile to any bank account, without
 * registering a beneficiary. Proceed asks the server to send an OTP to the sender; the InstantOtp
 * step then sends the transfer with that OTP. "Regular" in the radio group returns to the regular
 * transfer screen.
 */
public class InstantPayment extends AppCompatActivity {
    ActivityInstantPaymentBinding binding;
    ProgressDialog progressDialog;
    String jspString, sessionUserId;
    BankDetailsForm bankDetails;
    /**
     * Lowercase value sent for the transfer mode; it stays imps unless NEFT is picked or typed.
     */
    String mode = "imps";
    /**
     * The choices the mode dropdown offers, in this order.
     */
    String[] type = {"IMPS", "NEFT"};
    /**
     * Visibility of each form row while the OTP step covers the form, restored when it is left.
     */
    int[] formVisibility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstantPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        jspString = new JspValue().stringFromJsp();
        // Must come before the BankDetailsForm is built below, which copies sessionUserId once.
        sessionData();
        setToolbar();

        progressDialog = DmtScreens.progressDialog(this);

        // The same pair of choices as on the regular screen; this screen is the instant one.
        binding.prepaid.setText("Regular");
        binding.postpaid.setText("Instant");
        // Checked before the listener is set, so starting the screen does not fire it.
        binding.postpaid.setChecked(true);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only choosing Regular reacts; it opens a fresh regular screen and finishes this
                // one, dropping anything typed here.
                if (checkedId == R.id.prepaid) {
                    startActivity(new Intent(InstantPayment.this, MoneyTranferMain.class));
                    finish();
                }
            }
        });

        // The sender's mobile comes from the form field at each request, so a number edited after
        // the charge was asked is the one sent with the account check.
        bankDetails = new BankDetailsForm(this, progressDialog, sessionUserId, binding.bankName, binding.ifscCode,
                binding.accountNumber, binding.accountHolderName) {
            @Override
            String senderMobile() {
                return binding.mobileNumber.getText().toString();
            }
        };
        bankDetails.offerIfscDetails(binding.ifscDetails);

        // Validation is offered only once the account number has been typed twice alike.
        binding.validateAccount.setVisibility(View.GONE);
        binding.reEnterAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs only when the second field changes; editing the first field later does not
                // re-check, which checkBankDetails covers before Validate or Proceed go on.
                if (binding.accountNumber.getText().toString().equals(editable.toString())) {
                    binding.validateAccount.setVisibility(View.VISIBLE);
                } else {
                    binding.validateAccount.setVisibility(View.GONE);
                    // The error appears on each keystroke that doesn't match yet, even while the
                    // second copy is still being typed.
                    binding.reEnterAccount.setError("Account Number Does not match with above one.");
                }
            }
        });
        binding.validateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkBankDetails runs only if the mobile passes, so at most one error is marked
                // per tap.
                if (checkMobile() && checkBankDetails()) {
                    bankDetails.verificationCharge();
                }
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, type);
        // Suggestions appear only after two characters are typed; tapping the empty field does not
        // list them.
        binding.transactionType.setThreshold(2);
        binding.transactionType.setAdapter(adapter);
        binding.transactionType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set when a choice is picked, but Proceed works mode out again from the field's
                // text, and that value is what gets sent.
                mode = "NEFT".equals(parent.getItemAtPosition(position)) ? "neft" : "imps";
            }
        });

        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkMobile() && checkBankDetails()) {
                    String amount = binding.amountInstant.getText().toString();
                    if (binding.accountHolderName.getText().toString().trim().equals("")) {
                        binding.accountHolderName.setError("Please fill account holder Name");
                    } else if (!amount.matches("^[0-9]+(\\.[0-9]+)?$") || Double.parseDouble(amount) <= 0) {
                        binding.amountInstant.setError("Amount must be Greater than 0");
                    } else if (binding.transactionType.getText().toString().equals("")) {
                        binding.transactionType.setError("Please Select Mode ");
                    } else {
                        // Any text other than NEFT, ignoring case and surrounding spaces, gives
                        // imps: a typed "neft " becomes neft, while "RTGS" becomes imps.
                        mode = "NEFT".equalsIgnoreCase(binding.transactionType.getText().toString().trim()) ? "neft" : "imps";
                        confirmation();
                    }
                }
            }
        });

        // The OTP step replaces the form; leaving it (Back or its up arrow) brings the form back.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A non-empty back stack means the fragment that sendOtp added is showing, so the
                // form is hidden; an empty one brings the form back.
                boolean otpShown = getSupportFragmentManager().getBackStackEntryCount() > 0;
                showForm(!otpShown);
                if (!otpShown) {
                    setToolbar();
                }
            }
        });
    }

    private void setToolbar() {
        Screens.backArrow(this, binding.toolbar);
    }

    private void showForm(boolean show) {
        // The rows are the siblings of the fragment container in its parent, so the container
        // stays visible while the rest are hidden.
        ViewGroup form = (ViewGroup) binding.fragmentLayout1.getParent();
        if (!show) {
            // A fresh snapshot is taken on each hide, sized to the parent's current child count.
            formVisibility = new int[form.getChildCount()];
        }
        for (int i = 0; i < form.getChildCount(); i++) {
            View child = form.getChildAt(i);
            if (child == binding.fragmentLayout1) {
                // The container is skipped in both directions; its slot in formVisibility keeps 0,
                // which is View.VISIBLE, and is not read.
                continue;
            }
            if (show) {
                // formVisibility is still null if the form is shown before any hide happened; the
                // rows are then left as they are.
                if (formVisibility != null) {
                    child.setVisibility(formVisibility[i]);
                }
            } else {
                formVisibility[i] = child.getVisibility();
                child.setVisibility(View.GONE);
            }
        }
        // The toolbar is hidden with the rows while the OTP step shows and returns with them.
        binding.toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Ten digits starting with 6 to 9, optionally led by a country code, as on the regular screen.
     */
    private boolean checkMobile() {
        // Accepts, for example, "9876543210", "09876543210", "+919876543210" or "91-9876543210";
        // after any prefix, exactly ten digits must follow, the first of them 6 to 9.
        if (binding.mobileNumber.getText().toString().matches("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$")) {
            // Clearing the error on a pass keeps an earlier message from staying on the layout.
            binding.mobileNumberLayout.setError(null);
            return true;
        }
        binding.mobileNumberLayout.setError("Please enter Valid Mobile Number");
        return false;
    }

    private boolean checkBankDetails() {
        if (binding.bankName.getText().toString().equals("")) {
            binding.bankName.setError("Please Select Bank");
        } else if (binding.ifscCode.getText().toString().equals("")) {
            binding.ifscCode.setError("Please enter IFSC Code");
        } else if (binding.accountNumber.getText().toString().equals("")) {
            binding.accountNumber.setError("Please fill account number");
        } else if (!binding.accountNumber.getText().toString().equals(binding.reEnterAccount.getText().toString())) {
            binding.reEnterAccount.setError("Account Number Does not match with above one.");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Shows the transfer for a last check; its confirm button requests the OTP.
     */
    private void confirmation() {
        View sheetView = getLayoutInflater().inflate(R.layout.dmt_confirmation_layout1, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(sheetView);
        ((TextView) sheetView.findViewById(R.id.name_bene)).setText(binding.accountHolderName.getText().toString());
        ((TextView) sheetView.findViewById(R.id.bank_name)).setText(binding.bankName.getText().toString());
        ((TextView) sheetView.findViewById(R.id.account_no)).setText(binding.accountNumber.getText().toString());
        ((TextView) sheetView.findViewById(R.id.ifsc_no)).setText(binding.ifscCode.getText().toString());
        ((TextView) sheetView.findViewById(R.id.mobile_number_details11)).setText(binding.mobileNumber.getText().toString());
        ((TextView) sheetView.findViewById(R.id.mode)).setText(mode.toUpperCase());
        ((TextView) sheetView.findViewById(R.id.verification_charge)).setText("\u20b9 " + binding.amountInstant.getText().toString());
        // No charge figures are known before the transfer, so their rows are hidden.
        sheetView.findViewById(R.id.myCardView).setVisibility(View.GONE);
        sheetView.findViewById(R.id.rel).setVisibility(View.GONE);
        sheetView.findViewById(R.id.view).setVisibility(View.GONE);
        ImageView logo = sheetView.findViewById(R.id.roundedimag);
        logo.setImageResource(mode.equals("neft") ? R.drawable.neft_logo : R.drawable.imps_logo1);

        final Button btn = sheetView.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Disabled once tapped so the sheet cannot ask for a second OTP; the next Proceed
                // builds a new sheet with a fresh button.
                btn.setEnabled(false);
                sendOtp();
            }
        });
        sheetView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Only the two buttons close the sheet; touches outside it are ignored.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
    }

    /**
     * Asks the server to send the transfer OTP to the sender. On success the OTP step takes over,
     * carrying the transfer details that InstantOtp posts with the OTP.
     */
    private void sendOtp() {
        progressDialog.show();
        String url = jspString + "DMT/Insatant/getOtp.jsp";
        Log.e("Url", url);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Response", response);
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    // Success is matched without regard to case; on any other status the remark is
                    // read from "Msg", with a capital M.
                    if (object.getString("status").equalsIgnoreCase("Success")) {
                        InstantOtp instantOtp = new InstantOtp();
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", binding.amountInstant.getText().toString());
                        bundle.putString("account", binding.accountNumber.getText().toString());
                        bundle.putString("ifsc", binding.ifscCode.getText().toString());
                        bundle.putString("senderMobile", binding.mobileNumber.getText().toString());
                        bundle.putString("bankName", binding.bankName.getText().toString());
                        bundle.putString("benename", binding.accountHolderName.getText().toString());
                        // The mode as worked out on Proceed, in lowercase, which InstantOtp then
                        // sends with the OTP.
                        bundle.putString("mode", mode);
                        instantOtp.setArguments(bundle);
                        // Adding to the back stack makes the listener in onCreate hide the form,
                        // and Back pops the fragment and restores it.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fragment_layout1, instantOtp)
                                .addToBackStack(null)
                                .commit();
                    } else {
                        Screens.showMessage(InstantPayment.this, "Validate Transaction", "Status : " + object.getString("status") + "\nRemarks: " + object.getString("Msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Screens.showMessage(InstantPayment.this, "Validate Transaction", "Unable to read the server response. Please try again.");
                }
            }
        }, DmtScreens.dismissOnError(progressDialog)) {
            @Override
            protected Map<String, String> getParams() {
                // Built from the same fields as the bundle above, read when Volley builds the
                // body.
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);
                params.put("senderMobile", binding.mobileNumber.getText().toString());
                params.put("amount", binding.amountInstant.getText().toString());
                params.put("account", binding.accountNumber.getText().toString());
                params.put("bank", binding.bankName.getText().toString());
                params.put("beneName", binding.accountHolderName.getText().toString());
                params.put("ifsc", binding.ifscCode.getText().toString());
                params.put("mode", mode);
                return params;
            }
        };
        DmtScreens.send(this, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the form, which fills the bank and IFSC only for its own picker's
        // request.
        bankDetails.onActivityResult(requestCode, resultCode, data);
    }

    private void sessionData() {
        SharedPreferences sp = getSharedPreferences("user_details", MODE_PRIVATE);
        // Empty when no userID is stored, and that empty value is then sent as userid.
        sessionUserId = sp.getString("userID", "");
    }
}
