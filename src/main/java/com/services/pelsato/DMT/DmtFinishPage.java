/*
 * Shows the outcome of a money transfer using only intent extras. The status string selects an
 * icon and header colour: green for success, red for "failed" or "failure", and yellow for
 * "Inprogress", "pending" or any other value. Account, bank, holder, IFSC, amount, transaction ID,
 * remarks and mobile go into text views. A progress dialog shown at start is dismissed in
 * whichever status branch runs. Buttons go home with the task cleared, finish back to the previous
 * screen, or share a PNG snapshot of the receipt layout through a FileProvider URI.
 */
package com.services.pelsato.DMT;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.services.pelsato.MainActivity;
import com.services.pelsato.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DmtFinishPage extends AppCompatActivity {
    String status1,message;
    /**
     * The default is replaced by the "extra" intent value read in onCreate; a value of "1" hides
     * the beneficiary button.
     */
    String extra = "1";
    String mobile1,account,utr;
    TextView status,bank,tid123,amount,account_number;
    TextView remarks;
    String bankName;
    String amount1;
    String tid;
    ImageView images;
    String ifsc;
    TextView ifsc_abc;
    String holderName;
    TextView mobile_number;
    TextView name;
    LinearLayout realtive;
    ProgressDialog progressDialog;
    MaterialCardView home,bene;
    LinearLayout linearLayout;
    CollapsingToolbarLayout background_layout;
    TextView status_quote;
    ImageView share;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_finish_page);
        // Clearing translucency, drawing the system bar background and laying out fullscreen with
        // a transparent status bar lets the coloured collapsing header extend behind the status
        // bar.
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        w.setStatusBarColor(Color.TRANSPARENT);
        share = findViewById(R.id.share);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading...");
        progressDialog.show();
        try {
            // All values are read as String extras, so the caller must put them as strings, for
            // example the amount as text.
            status1 = getIntent().getStringExtra("status");
            mobile1 = getIntent().getStringExtra("mobile");
            bankName = getIntent().getStringExtra("bankName");
            amount1 = getIntent().getStringExtra("amount");
            ifsc = getIntent().getStringExtra("ifsc");
            holderName = getIntent().getStringExtra("holderName");
            account = getIntent().getStringExtra("account");
            tid = getIntent().getStringExtra("tid");
            message = getIntent().getStringExtra("message");
            extra = getIntent().getStringExtra("extra");
        }
        catch (NullPointerException e){

        }
        status = findViewById(R.id.status);
        account_number = findViewById(R.id.account_number);
        amount = findViewById(R.id.amount);
        bank = findViewById(R.id.bank);
        tid123 = findViewById(R.id.tid);
        remarks = findViewById(R.id.remarks);
        amount = findViewById(R.id.amount);
        ifsc_abc = findViewById(R.id.ifsc_abc);
        images = findViewById(R.id.image_status);
        mobile_number = findViewById(R.id.mobile_number);
        name = findViewById(R.id.name);
        home = findViewById(R.id.home);
        bene = findViewById(R.id.bene);
        realtive = findViewById(R.id.realtive);
        background_layout = findViewById(R.id.background_layout);
        status_quote = findViewById(R.id.status_quote);
        linearLayout = findViewById(R.id.linear_layout);
        // Compared case-insensitively, so both "1" and a caller's "1" string hide the card that
        // returns to the beneficiary list.
        if(extra.equalsIgnoreCase("1")){
            bene.setVisibility(View.GONE);
        }
        // Status matching ignores case, so "SUCCESS" or "Success" both take the green branch.
        if(status1.equalsIgnoreCase("success")){
            progressDialog.dismiss();
            images.setImageResource(R.drawable.success_check);
            background_layout.setBackgroundColor(getResources().getColor(R.color.green));
            status_quote.setText("Payment is "+status1);
            status.setText(status1);
            status.setTextColor(getResources().getColor(R.color.green));
            account_number.setText(account);
            bank.setText(bankName);
            name.setText(holderName);
            ifsc_abc.setText(ifsc);
            amount.setText("₹ "+amount1);
            tid123.setText(tid);
            // Success shows "NA" as remarks; the other branches show the server message passed as
            // "message".
            remarks.setText("NA");
            mobile_number.setText(mobile1);

        } else if(status1.equalsIgnoreCase("failed") || status1.equalsIgnoreCase("failure")){
            progressDialog.dismiss();
            images.setImageResource(R.drawable.failed_multi);
            background_layout.setBackgroundColor(getResources().getColor(R.color.red));
            status_quote.setText("Payment is "+status1);
            status.setText(status1);
            status.setTextColor(getResources().getColor(R.color.red));
            account_number.setText(account);
            bank.setText(bankName);
            name.setText(holderName);
            ifsc_abc.setText(ifsc);
            amount.setText("₹ "+amount1);
            tid123.setText(tid);
            remarks.setText(message);
            mobile_number.setText(mobile1);
        }
        else if(status1.equalsIgnoreCase("Inprogress") || status1.equalsIgnoreCase("pending")){
            progressDialog.dismiss();
            images.setImageResource(R.drawable.pending_clock);
            background_layout.setBackgroundColor(getResources().getColor(R.color.yellow));
            status_quote.setText("Payment is "+status1);
            status.setText(status1);
            status.setTextColor(getResources().getColor(R.color.yellow));
            account_number.setText(account);
            bank.setText(bankName);
            name.setText(holderName);
            ifsc_abc.setText(ifsc);
            amount.setText("₹ "+amount1);
            tid123.setText(tid);
            remarks.setText(message);
            mobile_number.setText(mobile1);
        }
        else{
            progressDialog.dismiss();
            images.setImageResource(R.drawable.pending_clock);
            background_layout.setBackgroundColor(getResources().getColor(R.color.yellow));
            status_quote.setText("Payment is "+status1);
            status.setText(status1);
            status.setTextColor(getResources().getColor(R.color.yellow));
            account_number.setText(account);
            bank.setText(bankName);
            name.setText(holderName);
            ifsc_abc.setText(ifsc);
            amount.setText("₹ "+amount1);
            tid123.setText(tid);
            remarks.setText(message);
            mobile_number.setText(mobile1);
        }
        bene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(DmtFinishPage.this, MainActivity.class);
                startActivity(intent);
                // finishAffinity closes this activity and those below it in the task, so Back from
                // MainActivity does not return to the transfer screens.
                finishAffinity();
            }
        });
         share.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 shareImage();
             }
         });
    }

    /**
     * Renders the receipt layout to a bitmap and writes it to invoice.png in the external cache,
     * overwriting the previous share. The FileProvider authority passed is the package name, so it
     * must match the provider declared for the app. The read grant lets the chosen app open the
     * URI. On IOException nothing is shared.
     */
    private void shareImage() {
            Bitmap icon = getBitmapFromView(realtive);
            try {
                File file = new File(getExternalCacheDir(), "invoice" + ".png");
                FileOutputStream fOut = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                icon.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
                file.setReadable(true, false);
                Uri fileURI = FileProvider.getUriForFile(this, getPackageName(), file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, fileURI);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share image using"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    private Bitmap getBitmapFromView(View view) {
        // The bitmap takes the view's current laid-out size; createBitmap throws if the width or
        // height is zero, so this only works once the layout has been measured.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            // A white fill stands in when the view has no background, so transparent areas do not
            // come out transparent in the shared PNG.
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }
}
