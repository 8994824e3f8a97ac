package com.services.pelsato;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.services.pelsato.databinding.ActivityFinishRechargeBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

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

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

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

        binding.home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinishRecharge.this, MainActivity.class);
                startActivity(intent);
                finishAffinity();
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
    }

    /**
     * Saves an image of the receipt to the external cache directory and opens a share chooser for
     * it.
     */
    private void shareImage() {
        Bitmap bitmap = getBitmapFromView(binding.linearLayout);
        try {
            File file = new File(getExternalCacheDir(), "recharge_receipt.png");
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            file.setReadable(true, false);
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName(), file);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share image using"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null)
            background.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
