package com.services.pelsato;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.services.pelsato.databinding.ActivityFinishRechargeBinding;

/**
 * Receipt of a mobile or DTH recharge. Shows the extras mobile, amount, operator, status and
 * message; operatorId (the operator's reference) is only sent on success, and its row is hidden
 * without it. The receipt can be shared as an image or left for the home screen.
 */
public class FinishRecharge extends AppCompatActivity {

    ActivityFinishRechargeBinding binding;
    String status, mobile, amount, operator, message, operatorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFinishRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Screens.backArrow(this, binding.toolbar);

        status = getIntent().getStringExtra("status");
        mobile = getIntent().getStringExtra("mobile");
        amount = getIntent().getStringExtra("amount");
        operator = getIntent().getStringExtra("operator");
        message = getIntent().getStringExtra("message");
        operatorId = getIntent().getStringExtra("operatorId");

        if (status.equalsIgnoreCase("success")) {
            binding.images.setImageResource(R.drawable.success_check);
            binding.status.setTextColor(getResources().getColor(R.color.green));
        } else if (status.equalsIgnoreCase("failed") || status.equalsIgnoreCase("failure")) {
            binding.images.setImageResource(R.drawable.failed_multi);
            binding.status.setTextColor(getResources().getColor(R.color.red));
        } else {
            // Any other status (pending, in process...) is not final yet.
            binding.images.setImageResource(R.drawable.pending_clock);
            binding.status.setTextColor(getResources().getColor(R.color.yellow));
        }

        binding.status.setText("Recharge is " + status);
        binding.mobile.setText("Number : " + mobile);
        binding.operator.setText("Operator : " + operator);
        binding.amount.setText("Amount : ₹ " + amount);
        binding.oprmsg.setText("Message : " + message);

        if (operatorId != null) {
            binding.oprTidText.setText("Operator Transaction ID");
            binding.oprid.setText(": " + operatorId);
        } else {
            binding.oprTidText.setVisibility(View.GONE);
            binding.oprid.setVisibility(View.GONE);
        }

        Screens.homeButton(this, binding.home);
        binding.share.setOnClickListener(v -> Screens.shareImage(this, binding.linearLayout, "recharge_receipt.png"));
    }
}
