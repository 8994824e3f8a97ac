/*
 * Shows the receipt for a cash withdrawal result that the caller passes in as fragment arguments,
 * and lets the user share it as an image or go back to AepsMainActivityNew. onCreateView reads
 * saved retailer details and the argument strings, binds the views, then picks one of three
 * displays by transaction status: success, failure, or any other value treated as pending. The
 * share button renders relative_layout to a PNG through getBitmapFromView and hands it to a share
 * chooser via a FileProvider URI.
 */
package com.PelsaTo.AepsService;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ConfirmationLayout extends Fragment {
    Button home;
    /**
     * Keeps "NA" only when the fragment has no arguments at all; with arguments it is overwritten
     * by the "balance" value even if that key is absent.
     */
    String balance="NA";
    /**
     * Filled from the "retailer_details" preferences by Retailer_data.
     */
    String agencyNamea,addressa,userid,registerMobileNumber;
    LinearLayout linearLayoutBalance;
    String beneficiaryName,status_check;
    AppCompatTextView balance1,available_balance;
    String orderId;
    String terminalCode;
    String benfMobNumber;
    Button share;
    String bankNameResponse;
    String txnResponseMessage;
    String imwtid;
    TextView status1;
    String txnStatus;
    /**
     * The receipt container that shareImage captures as the shared picture.
     */
    RelativeLayout relative_layout;
    ImageView images;
    AppCompatTextView  status;
    AppCompatTextView imw_id;
    AppCompatTextView order_id;
    AppCompatTextView utrview;
    AppCompatTextView bene_name;
    AppCompatTextView bene_mobile;
    AppCompatTextView bank_names;
    AppCompatTextView terminal_id;
    AppCompatTextView response_message;
    AppCompatTextView address;
    AppCompatTextView mobile_number_agent;
    AppCompatTextView agent_id;
    AppCompatTextView agency_name;
    String utr;
    String availableBalance;
    Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_confirmation_layout, container, false);

        // Runs first so the retailer fields are set before the rest of this method; the host
        // activity is attached while onCreateView runs, so getActivity() is usable here.
        Retailer_data();


        // Every transaction value comes from the Bundle the caller set on this fragment; a key the
        // caller did not supply reads as null.
        if (getArguments() != null) {
            orderId= getArguments().getString("orderId");
            terminalCode = getArguments().getString("terminalCode");
            beneficiaryName = getArguments().getString("beneficiaryName");
            benfMobNumber = getArguments().getString("benfMobNumber");
            bankNameResponse = getArguments().getString("bankNameResponse");
            txnResponseMessage = getArguments().getString("txnResponseMessage");
            imwtid = getArguments().getString("imwtid");
            utr = getArguments().getString("utr");
            txnStatus = getArguments().getString("txnStatus");
            balance = getArguments().getString("balance");
            status_check = getArguments().getString("status_check");

        }


        toolbar = view.findViewById(R.id.toolbar);
        // A status_check of "1", in any case, marks this as a status lookup and titles the toolbar
        // "Status Check"; any other value gives "Invoice".
        if(status_check.equalsIgnoreCase("1")){
            toolbar.setTitle("Status Check");
        }
        else {
            toolbar.setTitle("Invoice");
        }


        status= view.findViewById(R.id.status);
        images= view.findViewById(R.id.images);

        status1= view.findViewById(R.id.status1);
        imw_id= view.findViewById(R.id.imw_id);
        order_id= view.findViewById(R.id.order_id);
        utrview= view.findViewById(R.id.utr);
        bene_name= view.findViewById(R.id.bene_name);
        bene_mobile= view.findViewById(R.id.bene_mobile);
        bank_names= view.findViewById(R.id.bank_names);
        terminal_id= view.findViewById(R.id.terminal_id);
        response_message= view.findViewById(R.id.response_message);
        available_balance= view.findViewById(R.id.available_balance);
        share= view.findViewById(R.id.share);
        relative_layout= view.findViewById(R.id.relative_layout);
        balance1 = view.findViewById(R.id.balance123);
        linearLayoutBalance= view.findViewById(R.id.linear_balance);


        // Status is compared ignoring case: "SUCCESS" or "success" takes this branch, "failed" and
        // "failure" take the red branch, and any other string, such as "pending", falls to the
        // yellow branch. All three fill the same detail fields and differ only in icon, color,
        // heading and available balance.
        if (txnStatus.equalsIgnoreCase("success")) {
            // The available balance is read only for a successful withdrawal; the other branches
            // show "₹ NA" instead.
            if (getArguments() != null) {
                availableBalance = getArguments().getString("availableBln");
            }
            // Glide is bound to this fragment, so the icon load follows the fragment's lifecycle.
            Glide.with(this)
                    .load(R.drawable.success)
                    .into(images);
            status1.setText("Cash Withdraw is " + txnStatus + "!");
            status.setText(txnStatus);
            status.setTextColor(getResources().getColor(R.color.green));
            imw_id.setText(imwtid);
            order_id.setText(orderId);
            utrview.setText(utr);
            bene_name.setText(beneficiaryName);
            bene_mobile.setText(benfMobNumber);
            bank_names.setText(bankNameResponse);
            terminal_id.setText(terminalCode);
            response_message.setText(txnResponseMessage);
            balance1.setText("₹ " + balance);
            available_balance.setText("₹ " + availableBalance);
        } else if (txnStatus.equalsIgnoreCase("failed") || txnStatus.equalsIgnoreCase("failure")) {
            status1.setText("Cash Withdraw is " + txnStatus + "!");
            Glide.with(this)
                    .load(R.drawable.failed)
                    .into(images);
            status.setText(txnStatus);
            status.setTextColor(getResources().getColor(R.color.red));
            imw_id.setText(imwtid);
            order_id.setText(orderId);
            utrview.setText(utr);
            bene_name.setText(beneficiaryName);
            bene_mobile.setText(benfMobNumber);
            bank_names.setText(bankNameResponse);
            terminal_id.setText(terminalCode);
            response_message.setText(txnResponseMessage);
            balance1.setText("₹ " + balance);
            available_balance.setText("₹ NA");
        } else {
            Glide.with(this)
                    .load(R.drawable.pendingabcd)
                    .into(images);
            status1.setText("Cash Withdraw is " + txnStatus + "!");
            status.setText(txnStatus);
            status.setTextColor(getResources().getColor(R.color.yellow));
            imw_id.setText(imwtid);
            order_id.setText(orderId);
            utrview.setText(utr);
            bene_name.setText(beneficiaryName);
            bene_mobile.setText(benfMobNumber);
            bank_names.setText(bankNameResponse);
            terminal_id.setText(terminalCode);
            response_message.setText(txnResponseMessage);
            balance1.setText("₹ " + balance);
            available_balance.setText("₹ NA");
        }


        home =  view.findViewById(R.id.home);

        // Starts AepsMainActivityNew and finishes the host activity, so pressing Back from there
        // does not return to this receipt.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AepsMainActivityNew.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });

        return view;
    }

    /**
     * Reads the retailer's id, mobile number, agency name and address from the private
     * "retailer_details" preferences, with an empty string for any missing key.
     */
    private void Retailer_data() {

        SharedPreferences prefs = this.getActivity().getSharedPreferences("retailer_details", Context.MODE_PRIVATE);
        userid = prefs.getString("userId", "");
        registerMobileNumber = prefs.getString("registerMobileNumber","");
        agencyNamea = prefs.getString("agencyNamea","");
        addressa = prefs.getString("addressa","");


    }

    /**
     * Renders the receipt to a bitmap, writes it as finishabc.png in the external cache directory,
     * replacing any earlier shared image, and offers it through a chooser. The FileProvider
     * authority is the package name, so a provider must be declared under that authority or
     * getUriForFile throws. An IOException while writing is printed and no chooser opens.
     */
    private void shareImage() {
        Bitmap bitmap = getBitmapFromView(relative_layout);
        try {
            File file = new File(getContext().getExternalCacheDir(), "finishabc.png");
            // try-with-resources closes the stream even if compress or flush throws; PNG is
            // lossless, so the quality value 100 has no effect.
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }
            file.setReadable(true, false);

            Uri photoURI = FileProvider.getUriForFile(getContext(),
                    getActivity().getPackageName(),
                    file);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // Grants the chosen app temporary read access to the content URI, which it could not
            // open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, "Share image using"));

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws a view into an ARGB_8888 bitmap of its current size, so the view must already be laid
     * out; a zero width or height makes createBitmap throw. The background, or white when there is
     * none, is painted first so transparent areas come out white in the PNG, then view.draw paints
     * the content on top.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
