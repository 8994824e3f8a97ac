/*
 * Builds a balance-enquiry receipt from fragment arguments, colours it by the transaction status,
 * and lets the user go back or share it as an image. onCreateView reads every argument into String
 * fields, binds the views of the shared receipt layout, fills them, and picks the icon, colour and
 * balance text from txnStatus. The share button runs shareImage, which renders relative_layout
 * through getBitmapFromView into a PNG in the external cache and hands it to other apps through a
 * FileProvider URI.
 */
package com.PelsaTo.AepsService;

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

/**
 * Receipt screen for a balance enquiry. Everything it shows arrives through fragment arguments:
 * orderId, terminalCode, beneficiaryName, benfMobNumber, bankNameResponse, txnResponseMessage,
 * imwtid, utr, txnStatus, status_check and, on success only, balance (the account balance).
 * It uses the withdrawal receipt layout with the withdrawn-amount line hidden.
 */
public class BalanceEnquiryConfirmation extends Fragment {
    Toolbar toolbar;
    ImageView images;
    TextView status1;
    LinearLayout linearLayoutBalance;
    RelativeLayout relative_layout;
    Button home, share;
    AppCompatTextView status, balance1, available_balance, imw_id, order_id, utrview, bene_name,
            bene_mobile, bank_names, terminal_id, response_message;
    /**
     * Raw argument values; each stays null when the arguments bundle is missing or lacks that key.
     */
    String orderId, terminalCode, beneficiaryName, benfMobNumber, bankNameResponse,
            txnResponseMessage, imwtid, utr, txnStatus, balance, status_check;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_confirmation_layout, container, false);

        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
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
        // "1" titles the screen as a status re-check; any other value titles it as an invoice.
        if ("1".equalsIgnoreCase(status_check)) {
            toolbar.setTitle("Status Check");
        } else {
            toolbar.setTitle("Invoice");
        }

        status = view.findViewById(R.id.status);
        images = view.findViewById(R.id.images);
        status1 = view.findViewById(R.id.status1);
        imw_id = view.findViewById(R.id.imw_id);
        order_id = view.findViewById(R.id.order_id);
        utrview = view.findViewById(R.id.utr);
        bene_name = view.findViewById(R.id.bene_name);
        bene_mobile = view.findViewById(R.id.bene_mobile);
        bank_names = view.findViewById(R.id.bank_names);
        terminal_id = view.findViewById(R.id.terminal_id);
        response_message = view.findViewById(R.id.response_message);
        available_balance = view.findViewById(R.id.available_balance);
        share = view.findViewById(R.id.share);
        relative_layout = view.findViewById(R.id.relative_layout);
        balance1 = view.findViewById(R.id.balance123);
        linearLayoutBalance = view.findViewById(R.id.linear_balance);

        // A balance enquiry moves no money, so the amount line stays hidden and only the account
        // balance is shown.
        balance1.setVisibility(View.GONE);
        linearLayoutBalance.setVisibility(View.VISIBLE);

        // The status text is inserted as received, so "SUCCESS" gives "Balance Enquiry is
        // SUCCESS!"; the same raw value fills the status field below.
        status1.setText("Balance Enquiry is " + txnStatus + "!");
        status.setText(txnStatus);
        imw_id.setText(imwtid);
        order_id.setText(orderId);
        utrview.setText(utr);
        bene_name.setText(beneficiaryName);
        bene_mobile.setText(benfMobNumber);
        bank_names.setText(bankNameResponse);
        terminal_id.setText(terminalCode);
        response_message.setText(txnResponseMessage);

        // Any status other than success, failed or failure is drawn as pending.
        if ("success".equalsIgnoreCase(txnStatus)) {
            // Reached for any casing of "success"; Glide ties the icon load to this fragment's
            // lifecycle.
            Glide.with(this)
                    .load(R.drawable.success)
                    .into(images);
            status.setTextColor(getResources().getColor(R.color.green));
            // Only this branch shows the balance argument, appended unformatted: "1520.75" gives
            // "Available Balance : ₹ 1520.75"; the failed and pending branches show NA.
            available_balance.setText("Available Balance : ₹ " + balance);
        } else if ("failed".equalsIgnoreCase(txnStatus) || "failure".equalsIgnoreCase(txnStatus)) {
            Glide.with(this)
                    .load(R.drawable.failed)
                    .into(images);
            status.setTextColor(getResources().getColor(R.color.red));
            available_balance.setText("Available Balance : ₹ NA");
        } else {
            // A null txnStatus also lands here, since every comparison above calls
            // equalsIgnoreCase on the constant.
            Glide.with(this)
                    .load(R.drawable.pendingabcd)
                    .into(images);
            status.setTextColor(getResources().getColor(R.color.yellow));
            available_balance.setText("Available Balance : ₹ NA");
        }

        home = view.findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the receipt and returns to the enquiry form in the same activity.
                requireActivity().getSupportFragmentManager().popBackStack();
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
     * Renders the receipt to a PNG in the external cache and offers it through the share chooser.
     */
    private void shareImage() {
        // Renders relative_layout as it currently looks on screen into a bitmap sized to its
        // laid-out width and height.
        Bitmap bitmap = getBitmapFromView(relative_layout);
        try {
            // A fixed file name, so each share overwrites the previous receipt image in the app's
            // external cache.
            File file = new File(requireContext().getExternalCacheDir(), "finishabc.png");
            // try-with-resources closes the stream, so the PNG is fully written before its URI is
            // handed out.
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }
            file.setReadable(true, false);

            // getUriForFile maps the file to a content URI through the FileProvider whose
            // authority is the app's package name; that provider's configured paths must cover the
            // external cache directory.
            Uri photoURI = FileProvider.getUriForFile(requireContext(),
                    requireActivity().getPackageName(),
                    file);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // Lets the app picked in the chooser read the content URI without holding a storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, "Share image using"));

        } catch (IOException e) {
            // Only the stack trace is logged; the user sees no message and no chooser.
            e.printStackTrace();
        }
    }

    private Bitmap getBitmapFromView(View view) {
        // The view must already be laid out; the share button is only reachable once it is.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // When the view has no background, the bitmap is filled white first, so the PNG has an
        // opaque backdrop instead of transparent pixels.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // Draws the view and its children over that backdrop; shareImage then compresses the
        // returned bitmap.
        view.draw(canvas);
        return bitmap;
    }
}
