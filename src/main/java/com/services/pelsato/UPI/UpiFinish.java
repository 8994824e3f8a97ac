/*
 * Shows the outcome of a UPI payment whose details arrive as string extras on the launching
 * intent, tints the screen by status, and lets the user share a picture of the receipt card or go
 * back home. onCreate reads the extras into fields, binds the views, then picks a colour from the
 * status text and fills the same set of labels in every branch. The share button captures the card
 * view into a bitmap with getBitmapFromView, and shareImage writes that bitmap to a PNG in the
 * external cache and hands a FileProvider URI to the system chooser.
 */
package com.services.pelsato.UPI;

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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.services.pelsato.MainActivity;
import com.services.pelsato.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class UpiFinish extends AppCompatActivity {


    ProgressDialog progressDialog;
    Button home,share;
    String status,senderMobile,receiverMobile,upi,amount;
    String message,tid,type;
    TextView status1,senderMobile1,receiverMobile1,upi1,amount1,transfer_type,tid12,remarks1,status_quote;
    LinearLayout linearLayout;
    Toolbar toolbar;
    CardView realtive;
    ImageView images;
    RelativeLayout background_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_finish);
        toolbar=findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The up arrow closes only this screen and returns to the activity that launched it,
        // unlike the home button, which clears the activities beneath it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });





        // The dialog is shown before the extras are read and is dismissed inside whichever status
        // branch runs, so every outcome hides it.
        progressDialog=new ProgressDialog(UpiFinish.this);
        progressDialog.setMessage("Processing...");
        progressDialog.show();

        // getStringExtra returns null for any key the caller did not put, and string concatenation
        // turns that into the text "null", so a missing tid shows as ": null".
        try {
            status=getIntent().getStringExtra("status");
            senderMobile=getIntent().getStringExtra("senderMobile");
            receiverMobile=getIntent().getStringExtra("receiverMobile");
            amount=getIntent().getStringExtra("amount");
            upi=getIntent().getStringExtra("upi");
            message=getIntent().getStringExtra("message");
            tid=getIntent().getStringExtra("tid");
            type=getIntent().getStringExtra("type");
        }
        catch (NullPointerException e){

        }

        status1=(TextView) findViewById(R.id.status1);
        senderMobile1=(TextView) findViewById(R.id.sender_mobile1);
        receiverMobile1=(TextView) findViewById(R.id.receiver_mobile1);
        upi1=(TextView) findViewById(R.id.upi123);
        tid12=(TextView)findViewById(R.id.tid123);
        remarks1=(TextView) findViewById(R.id.remarks1);
        amount1=(TextView)findViewById(R.id.amount1);
        share=(Button) findViewById(R.id.share);
        linearLayout=(LinearLayout) findViewById(R.id.liner_layout);
        transfer_type=(TextView)findViewById(R.id.transfer_type);
        realtive=findViewById(R.id.realtive);
        background_layout=findViewById(R.id.background_layout);
        status_quote=findViewById(R.id.status_quote);


        // The status extra must be present because it is dereferenced here; matching ignores case,
        // so "SUCCESS" and "success" both take the green branch.
        if(status.equalsIgnoreCase("success")){

            progressDialog.dismiss();

            background_layout.setBackgroundColor(getResources().getColor(R.color.green));
            status_quote.setText("Payment is "+status);
            status1.setText(": "+status);
            status1.setTextColor(getResources().getColor(R.color.green));
            senderMobile1.setText(": "+senderMobile);
            receiverMobile1.setText(": "+receiverMobile);
            upi1.setText(": "+upi);
            // The amount is shown exactly as received after the rupee sign, with no number
            // formatting, so "100" shows as ": ₹ 100".
            amount1.setText(": ₹ "+amount);
            // Unlike the other labels, the transfer type gets no ": " prefix.
            transfer_type.setText(type);
            tid12.setText(": "+tid);
            remarks1.setText(": "+message);

        }
        else if(status.equalsIgnoreCase("InProcess") || status.equalsIgnoreCase("InProgress") || status.equalsIgnoreCase("pending")){
            progressDialog.dismiss();

            background_layout.setBackgroundColor(getResources().getColor(R.color.yellow));
            status_quote.setText("Payment is "+status);
            status1.setText(": "+status);
            status1.setTextColor(getResources().getColor(R.color.yellow));
            senderMobile1.setText(": "+senderMobile);
            receiverMobile1.setText(": "+receiverMobile);
            upi1.setText(": "+upi);
            amount1.setText(": ₹ "+amount);
            transfer_type.setText(type);
            tid12.setText(": "+tid);
            remarks1.setText(": "+message);

        }
        else if(status.equalsIgnoreCase("failed")|| status.equalsIgnoreCase("failure")){

            progressDialog.dismiss();


            background_layout.setBackgroundColor(getResources().getColor(R.color.red));
            status_quote.setText("Payment is "+status);
            status1.setText(": "+status);
            status1.setTextColor(getResources().getColor(R.color.red));
            senderMobile1.setText(": "+senderMobile);
            receiverMobile1.setText(": "+receiverMobile);
            upi1.setText(": "+upi);
            amount1.setText(": ₹ "+amount);
            transfer_type.setText(type);
            tid12.setText(": "+tid);
            remarks1.setText(": "+message);
        }
        else{

            progressDialog.dismiss();


            background_layout.setBackgroundColor(getResources().getColor(R.color.yellow));
            status_quote.setText("Payment is "+status);
            status1.setText(": "+status);
            status1.setTextColor(getResources().getColor(R.color.yellow));
            senderMobile1.setText(": "+senderMobile);
            receiverMobile1.setText(": "+receiverMobile);
            upi1.setText(": "+upi);
            amount1.setText(": ₹ "+amount);
            transfer_type.setText(type);
            tid12.setText(": "+tid);
            remarks1.setText(": "+message);
        }





        home=(Button) findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(UpiFinish.this, MainActivity.class);

                startActivity(intent);

                // finishAffinity closes this activity and those below it with the same affinity,
                // so pressing back in MainActivity does not return to this receipt.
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
     * The bitmap takes the view's current laid-out size; this is called only from a click, after
     * layout, because a zero width or height makes createBitmap throw.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // Filling with white when there is no background keeps transparent areas from becoming
        // transparent pixels in the saved PNG.
        if (background != null)
            background.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private void shareImage() {
        // Only the card is captured, so the toolbar and the buttons are left out of the shared
        // image.
        Bitmap bitmap = getBitmapFromView(realtive);

        try {
            // Create a file to save the image
            File file = new File(getExternalCacheDir(), "finishabc.png");
            // The fixed file name means each share overwrites the image written by the previous
            // one.
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            // Get the URI of the file using FileProvider
            file.setReadable(true, false);
            // The authority passed is the package name, so a FileProvider with that authority and
            // a path covering the external cache must be declared; otherwise getUriForFile throws
            // IllegalArgumentException, which the IOException handler does not catch.
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName(), file);

            // Create an intent to share the image
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Without this flag the app picked in the chooser could not read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Start the share activity
            startActivity(Intent.createChooser(shareIntent, "Share image using"));
        } catch (IOException e) {
            // If writing the file fails, no chooser opens and the error is only printed.
            e.printStackTrace();
        }
    }
}
