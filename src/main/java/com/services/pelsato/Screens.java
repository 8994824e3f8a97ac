package com.services.pelsato;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Pieces several screens share: the toolbar whose back arrow closes the screen, the message and
 * confirmation dialogs, and the receipt's home and share buttons.
 */
public final class Screens {

    private Screens() {
    }

    /** Makes toolbar the screen's action bar, with a back arrow that closes the screen. */
    public static void backArrow(final AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        Objects.requireNonNull(activity.getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }

    /** backArrow, without the screen's title. */
    public static void backArrowNoTitle(AppCompatActivity activity, Toolbar toolbar) {
        backArrow(activity, toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /** A message with an OK button that closes it. */
    public static void showMessage(Context context, CharSequence title, String message) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** A final message that stays until its Done button, which also closes the screen. */
    public static void showDone(final Activity activity, CharSequence title, String message) {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Done", (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .setCancelable(false)
                .show();
    }

    /** Asks "Transfer ₹ amount to receiver?"; its Transfer button runs transfer, Cancel only closes. */
    public static void confirmTransfer(Context context, String title, String amount, String receiver, final Runnable transfer) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage("Transfer ₹ " + amount + " to " + receiver + "?")
                .setPositiveButton("Transfer", (dialog, which) -> {
                    dialog.dismiss();
                    transfer.run();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** A button that leaves for a fresh home screen, closing every screen before it. */
    public static void homeButton(final Activity activity, View button) {
        button.setOnClickListener(v -> {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finishAffinity();
        });
    }

    /**
     * Saves an image of view as fileName in the external cache directory and opens a share chooser
     * for it.
     */
    public static void shareImage(Activity activity, View view, String fileName) {
        Bitmap bitmap = getBitmapFromView(view);
        try {
            File file = new File(activity.getExternalCacheDir(), fileName);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            file.setReadable(true, false);
            Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName(), file);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent, "Share image using"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static Bitmap getBitmapFromView(View view) {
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
