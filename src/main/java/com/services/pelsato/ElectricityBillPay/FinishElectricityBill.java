package com.services.pelsato.ElectricityBillPay;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textview.MaterialTextView;
import com.services.pelsato.R;
import com.services.pelsato.Screens;
import com.services.pelsato.databinding.ActivityFinishElectricityBillBinding;
import com.squareup.picasso.Picasso;

/**
 * Receipt of a BBPS bill payment, opened by every bill screen. It reads the extras status, oprID,
 * msg, amount, operatorName, operatorId, account_number, mobile_number, customer_name and, for
 * digital vouchers, voucher. A row whose extra was not sent is hidden, and a missing status is
 * shown as "NA". The receipt can be shared as an image or left for the home screen.
 */
public class FinishElectricityBill extends AppCompatActivity {

    ActivityFinishElectricityBillBinding binding;
    String status, oprID, msg, amount, operatorName, operatorId, accountNumber, mobileNumber, customerName, voucher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFinishElectricityBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Screens.backArrow(this, binding.toolbar);

        status = getIntent().getStringExtra("status");
        oprID = getIntent().getStringExtra("oprID");
        msg = getIntent().getStringExtra("msg");
        amount = getIntent().getStringExtra("amount");
        operatorName = getIntent().getStringExtra("operatorName");
        operatorId = getIntent().getStringExtra("operatorId");
        accountNumber = getIntent().getStringExtra("account_number");
        mobileNumber = getIntent().getStringExtra("mobile_number");
        customerName = getIntent().getStringExtra("customer_name");
        voucher = getIntent().getStringExtra("voucher");

        if (status == null) {
            status = "NA";
        }

        if (status.equalsIgnoreCase("success")) {
            binding.statusFinish.setTextColor(getResources().getColor(R.color.green));
        } else if (status.equalsIgnoreCase("failed") || status.equalsIgnoreCase("failure")) {
            binding.statusFinish.setTextColor(getResources().getColor(R.color.red));
        } else {
            // Pending, in process or an unknown status.
            binding.statusFinish.setTextColor(getResources().getColor(R.color.yellow));
        }
        binding.statusFinish.setText(status);
        binding.statusQoute.setText("Bill Payment is " + status);

        if (operatorId != null) {
            Picasso.get().load("https://static.mobikwik.com/appdata/operator_icons/op" + operatorId + ".png").into(binding.operatorImages);
        }

        showRow(binding.amountText, binding.amountText, "Amount : ₹ ", amount);
        showRow(binding.operator, binding.operator, "Operator : ", operatorName);
        showRow(binding.customerIdLayout, binding.customerId, "Biller ID : ", operatorId);
        showRow(binding.customerName, binding.customerName, "Customer Name : ", customerName);
        showRow(binding.customerNumber, binding.customerNumber, "Mobile Number : ", mobileNumber);
        showRow(binding.accountNumber1, binding.accountNumber1, "Account Number : ", accountNumber);
        showRow(binding.oprTid, binding.oprTid, "Operator ID : ", oprID);
        showRow(binding.oprMsg, binding.oprMsg, "Message : ", msg);
        showRow(binding.voucherText, binding.voucherText, "Voucher : ", voucher);

        Screens.homeButton(this, binding.home);
        binding.share.setOnClickListener(v -> Screens.shareImage(this, binding.relativeLayout, "bill_receipt.png"));
    }

    /**
     * Shows label + value in text, or hides row when the extra was not sent.
     */
    private void showRow(View row, MaterialTextView text, String label, String value) {
        if (value != null) {
            row.setVisibility(View.VISIBLE);
            text.setText(label + value);
        } else {
            row.setVisibility(View.GONE);
        }
    }
}
