/*
 * Displays the outcome of a bank transfer passed in as Intent extras: status, bank, amount, IFSC,
 * holder, account, transaction id, message and an "extra" flag. The status picks the colour: green
 * for success, red for failed or failure, and yellow for everything else. On success the remarks
 * line shows "NA"; in every other case it shows the server message. The "back" button returns to
 * the previous screen, while "home" restarts the main activity and finishes the whole task.
 * shareImage can render the receipt card to a PNG and share it.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.PelsaTo.AepsService.AepsMainActivityNew;
import com.PelsaTo.AepsService.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class DmtFinishPage extends AppCompatActivity {


    Button home,bene;
    Toolbar toolbar;
    TextView status,amount,mobile_number,ifsc_abc,tid123,account_number,remarks,bank,status_quote;
    String status1,bankName,amount1,mobile1,holderName,account,tid,message,utr,ifsc,extra;
    RelativeLayout background_layout12;
    ImageView images,share;
    LinearLayout linearLayout;
    CardView realtive;

    ProgressDialog progressDialog;


    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting the default night mode before super.onCreate makes the app-wide setting day
        // mode, so the activity is built with light resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_dmt_finish_page);



        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException here
        // rather than at the next call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DmtFinishPage.this.finish();
            }
        });


        // The dialog is shown while fields are filled and is dismissed in each of the four status
        // branches below.
        progressDialog=new ProgressDialog(DmtFinishPage.this);
        progressDialog.setMessage("loading...");
        progressDialog.show();

        // getStringExtra returns null for a missing key instead of throwing, so absent extras
        // leave these fields null.
        try {
            status1=getIntent().getStringExtra("status");
            bankName=getIntent().getStringExtra("bankName");
            amount1=getIntent().getStringExtra("amount");
            ifsc=getIntent().getStringExtra("ifsc");
            holderName=getIntent().getStringExtra("holderName");
            account=getIntent().getStringExtra("account");
            tid=getIntent().getStringExtra("tid");
            message=getIntent().getStringExtra("message");
            extra=getIntent().getStringExtra("extra");
        }catch (NullPointerException e){

        }

        status=findViewById(R.id.status);
        account_number=findViewById(R.id.account_number);
        amount=findViewById(R.id.amount);
        bank=findViewById(R.id.bank);
        tid123=findViewById(R.id.tid);
        remarks=findViewById(R.id.remarks);
        amount=findViewById(R.id.amount);
        ifsc_abc=findViewById(R.id.ifsc_abc);
        mobile_number=findViewById(R.id.mobile_number);
        // The mobile row stays hidden even though each branch sets its text.
        mobile_number.setVisibility(View.GONE);

        home=findViewById(R.id.home);
        bene=findViewById(R.id.bene);

        realtive=findViewById(R.id.realtive);


        background_layout12=findViewById(R.id.background_layout1);
        status_quote=findViewById(R.id.status_quote);

        // When the caller passes "1", the beneficiary button is hidden, so Home and the toolbar
        // arrow are the only ways out.
        if(extra.equalsIgnoreCase("1")){
            bene.setVisibility(View.GONE);
        }

        // Matching ignores case; for example "SUCCESS" lands here, is coloured green, and shows
        // "NA" as the remarks.
        if(status1.equalsIgnoreCase("success")){
            progressDialog.dismiss();
            status_quote.setText("Payment is "+status1);
            status.setText(": "+status1);
            status.setTextColor(getResources().getColor(R.color.green));
            account_number.setText(": "+account);
            bank.setText(": "+bankName);
            ifsc_abc.setText(": "+ifsc);
            amount.setText(": ₹ "+amount1);
            tid123.setText(": "+tid);
            remarks.setText(": NA");
            mobile_number.setText(": "+mobile1);
        }
        else if(status1.equalsIgnoreCase("failed")||status1.equalsIgnoreCase("failure")){
            progressDialog.dismiss();
            status_quote.setText("Payment is "+status1);
            status.setText(": "+status1);
            status.setTextColor(getResources().getColor(R.color.red));
            account_number.setText(": "+account);
            bank.setText(": "+bankName);
            ifsc_abc.setText(": "+ifsc);
            amount.setText(": ₹ "+amount1);
            tid123.setText(": "+tid);
            remarks.setText(": "+message);
            mobile_number.setText(": "+mobile1);
        }
        else if(status1.equalsIgnoreCase("Inprogress")||status1.equalsIgnoreCase("pending")){
            progressDialog.dismiss();
            status_quote.setText("Payment is "+status1);
            status.setText(": "+status1);
            status.setTextColor(getResources().getColor(R.color.yellow));
            account_number.setText(": "+account);
            bank.setText(": "+bankName);
            ifsc_abc.setText(": "+ifsc);
            amount.setText(": ₹ "+amount1);
            tid123.setText(": "+tid);
            remarks.setText(": "+message);
            mobile_number.setText(": "+mobile1);
        }

        else {
            progressDialog.dismiss();
            status_quote.setText("Payment is "+status1);
            status.setText(": "+status1);
            status.setTextColor(getResources().getColor(R.color.yellow));
            account_number.setText(": "+account);
            bank.setText(": "+bankName);
            ifsc_abc.setText(": "+ifsc);
            amount.setText(": ₹ "+amount1);
            tid123.setText(": "+tid);
            remarks.setText(": "+message);
            mobile_number.setText(": "+mobile1);
        }


        bene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // from the new main screen does not return to the receipt.
                Intent intent=new Intent(DmtFinishPage.this, AepsMainActivityNew.class);
                startActivity(intent);
                finishAffinity();
            }
        });
    }

    /**
     * Captures the receipt card, saves it as finishabc.png in the external cache directory, and
     * offers it through the system share chooser.
     */
    private void shareImage() {
        Bitmap bitmap = getBitmapFromView(realtive);

        try {
            File file = new File(getExternalCacheDir(), "finishabc.png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            file.setReadable(true, false);

            // The authority passed here is the package name, and FileProvider resolves the file
            // only if a provider with that authority is declared.
            Uri uri = FileProvider.getUriForFile(this, getPackageName(), file);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            DmtFinishPage.this.startActivity(Intent.createChooser(shareIntent, "Share image using"));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    // Define a method to take a screenshot of a specific view
    private Bitmap getBitmapFromView(View view) {
        // The bitmap uses the view's current laid-out size, so the view must already be measured,
        // because createBitmap rejects zero width or height. The background, or plain white when
        // there is none, is drawn first and the view's content is drawn over it.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

}
