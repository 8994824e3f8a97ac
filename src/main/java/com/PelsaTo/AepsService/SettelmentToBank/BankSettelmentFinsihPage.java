/*
 * Shows the outcome of a transfer to a bank account and lets the user share it as an image.
 * onCreateView reads string arguments into fields, binds the layout's views and fills them,
 * choosing an icon, colour and remarks text from the status value. The share button snapshots the
 * bound layout into a PNG in the external cache and sends it through a FileProvider URI. The home
 * button opens AepsMainActivityNew and closes the current task stack, so the sharing path works
 * only after onCreateView has bound and laid out the views.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.PelsaTo.AepsService.AepsMainActivityNew;
import com.PelsaTo.AepsService.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BankSettelmentFinsihPage extends Fragment {


    /**
     * Labels bound in onCreateView to the layout's ids; the amount, charges and amountCredit
     * labels get a rupee sign in front of the raw argument string.
     */
    TextView status, account_number,
            amount, bank, tid123, mobile_number,
            remarks, ifsc_abc, status_quote,
            charges, amountCredit;


    TextView status1234;

    /**
     * Values copied from the arguments bundle under keys such as "status", "bankName", "amount",
     * "charges" and "amountCredit"; they stay null when no arguments were supplied.
     */
    String status1, amount1, ifsc, holderName, account, tid,
            message, utr, extra, mobile1, charges123, amountCredit123, bankName;


    ImageView images;
    /**
     * Shown at the start of onCreateView and dismissed by whichever status branch runs in that
     * same call, so it never outlives view creation.
     */
    ProgressDialog progressDialog;

    Button home, bene, share;

    /**
     * The container that shareImage renders into the shared picture.
     */
    RelativeLayout realtive;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view1 = inflater.inflate(R.layout.fragment_bank_settelment_finsih_page, container, false);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("loading...");
        progressDialog.show();

        if (getArguments() != null) {
            status1 = getArguments().getString("status");
            bankName = getArguments().getString("bankName");
            amount1 = getArguments().getString("amount");
            ifsc = getArguments().getString("ifsc");
            holderName = getArguments().getString("holderName");
            account = getArguments().getString("account");
            tid = getArguments().getString("tid");
            message = getArguments().getString("message");
            extra = getArguments().getString("extra");
            charges123 = getArguments().getString("charges");
            amountCredit123 = getArguments().getString("amountCredit");

        }


        status = (TextView) view1.findViewById(R.id.status);
        account_number = (TextView) view1.findViewById(R.id.account_number);
        amount = (TextView) view1.findViewById(R.id.amount);
        bank = (TextView) view1.findViewById(R.id.bank);
        tid123 = (TextView) view1.findViewById(R.id.tid);
        remarks = (TextView) view1.findViewById(R.id.remarks);
        ifsc_abc = (TextView) view1.findViewById(R.id.ifsc_abc);
        images = (ImageView) view1.findViewById(R.id.images);
        mobile_number = (TextView) view1.findViewById(R.id.mobile_number);
        // The mobile number row is hidden for every status, even though each branch still sets its
        // text.
        mobile_number.setVisibility(View.GONE);
        home = (Button) view1.findViewById(R.id.home);
        bene = (Button) view1.findViewById(R.id.bene);
        realtive = view1.findViewById(R.id.linear_layout);
        status1234 = view1.findViewById(R.id.status1);
        share = view1.findViewById(R.id.share);

        charges = view1.findViewById(R.id.charges);
        amountCredit = view1.findViewById(R.id.amountCredit);


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });


        // An "extra" value of "1", in any letter case, hides the bene button; any other value
        // leaves it visible.
        if (extra.equalsIgnoreCase("1")) {
            bene.setVisibility(View.GONE);
        }


        // Status is matched case-insensitively, so "SUCCESS" takes this branch and the heading
        // reads "Payment is SUCCESS" with the green colour and success icon.
        if (status1.equalsIgnoreCase("success")) {
            progressDialog.dismiss();
            images.setImageResource(R.drawable.success);
            status1234.setText("Payment is " + status1);
            status.setText(status1);
            charges.setText("₹ " + charges123);
            amountCredit.setText("₹ " + amountCredit123);
            status.setTextColor(getResources().getColor(R.color.green));
            account_number.setText(account);
            bank.setText(bankName);
            ifsc_abc.setText(ifsc);
            amount.setText("₹ " + amount1);
            tid123.setText(tid);
            // Only the success branch shows "NA" as remarks; the other branches show the message
            // argument.
            remarks.setText("NA");
            mobile_number.setText(mobile1);
        } else if (status1.equalsIgnoreCase("failed") || status1.equalsIgnoreCase("failure")) {
            progressDialog.dismiss();
            images.setImageResource(R.drawable.failed);
            status1234.setText("Payment is " + status1);
            status.setText(status1);
            charges.setText("₹ " + charges123);
            amountCredit.setText("₹ " + amountCredit123);
            status.setTextColor(getResources().getColor(R.color.red));
            account_number.setText(account);
            bank.setText(bankName);
            ifsc_abc.setText(ifsc);
            amount.setText("₹ " + amount1);
            tid123.setText(tid);
            remarks.setText(message);
            mobile_number.setText(mobile1);
        } else if (status1.equalsIgnoreCase("Inprogress") || status1.equalsIgnoreCase("pending")) {
            progressDialog.dismiss();
            images.setImageResource(R.drawable.pendingabcd);
            status1234.setText("Payment is " + status1);
            status.setText(status1);
            charges.setText("₹ " + charges123);
            amountCredit.setText("₹ " + amountCredit123);
            status.setTextColor(getResources().getColor(R.color.yellow));
            account_number.setText(account);
            bank.setText(bankName);
            ifsc_abc.setText(ifsc);
            amount.setText("₹ " + amount1);
            tid123.setText(tid);
            remarks.setText(message);
            mobile_number.setText(mobile1);
        } else {
            progressDialog.dismiss();
            images.setImageResource(R.drawable.pendingabcd);
            status1234.setText("Payment is " + status1);
            status.setText(status1);
            charges.setText("₹ " + charges123);
            amountCredit.setText("₹ " + amountCredit123);
            status.setTextColor(getResources().getColor(R.color.yellow));
            account_number.setText(account);
            bank.setText(bankName);
            ifsc_abc.setText(ifsc);
            amount.setText("₹ " + amount1);
            tid123.setText(tid);
            remarks.setText(message);
            mobile_number.setText(mobile1);
        }


        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After starting the main screen, finishAffinity closes this activity and those
                // below it with the same affinity, so Back does not return to the result.
                Intent intent = new Intent(getContext(), AepsMainActivityNew.class);
                startActivity(intent);
                ((AppCompatActivity) getContext()).finishAffinity();
            }
        });
        return view1;
    }

    /**
     * Renders the layout to a bitmap, writes it to a fixed file name in the external cache
     * (overwriting any earlier copy) and offers it through a share chooser; an IOException is
     * printed and no chooser opens.
     */
    private void shareImage() {
        Bitmap bitmap = getBitmapFromView(realtive);
        try {
            // Save the Bitmap to a file
            File file = new File(getContext().getExternalCacheDir(), "finishabc.png");
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }

            // Provide read permission to the file
            file.setReadable(true, false);

            // Get the file's URI using FileProvider
            Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName(), file);

            // Create an intent to share the image
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Lets the app picked in the chooser read the content URI without needing storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareIntent, "Share image using"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view at its current size into a new bitmap; createBitmap throws if the width or
     * height is zero, so the view must already be laid out. For example, a 1080 by 1600 view at
     * four bytes per ARGB_8888 pixel takes 6,912,000 bytes.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        } else {
            // Without a background the bitmap would keep transparent pixels, so white is filled in
            // to give the PNG an opaque backdrop.
            canvas.drawColor(Color.WHITE);
        }
        // The view and its children are drawn after the backdrop so they appear on top of it.
        view.draw(canvas);
        return bitmap;
    }
}
