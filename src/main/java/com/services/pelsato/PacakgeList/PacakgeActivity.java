/*
 * Shows a retailer the products of their package and lets them activate one, through form POSTs to
 * a server base read once at start. onCreate reads the session, disables every card button and
 * asks for the package products. getProducts sends each returned row, by product name, to
 * bindProduct, which fills that card and wires its buttons. An Activate click opens
 * confirmProduct, whose Buy calls activateProduct, and closing the receipt calls getProducts again
 * so the cards show the new status. Every request goes through post, which owns the shared
 * progress dialog.
 */
package com.services.pelsato.PacakgeList;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pelsato.datavalue.JspValue;
import com.services.pelsato.AllServices;
import com.services.pelsato.MainActivity;
import com.services.pelsato.MyCommercial;
import com.services.pelsato.R;
import com.services.pelsato.databinding.ActivityPacakgeBinding;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The retailer's package: every product of the package with its actual and selling price, an
 * info dialog and activation. Activate shows the price details, Buy activates the product on the
 * server and shows the activation receipt. Products outside the package keep their buttons
 * disabled, and products already active show "Activated".
 */
public class PacakgeActivity extends AppCompatActivity {

    /**
     * View binding of the activity layout; every card, button, image, toolbar and navigation view
     * below is reached through it.
     */
    ActivityPacakgeBinding binding;
    /**
     * One dialog shared by all requests: post shows it and both of its callbacks dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * The first two are filled by sessionData; jspString is the base that each request path is
     * appended to.
     */
    String sessionUserId, registrationId, jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPacakgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read once here; post prefixes every path with it, e.g. base +
        // "product/getPackageProducts.jsp".
        jspString = new JspValue().stringFromJsp();
        // Must run before any request, since the params read the session values.
        sessionData();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        // Not cancelable, so neither Back nor a touch dismisses it and the screen stays blocked
        // until one of post's callbacks runs.
        progressDialog.setCancelable(false);

        // The card images are set in code rather than from the answer, so they show before or
        // without any products being loaded.
        binding.imageProductsAeps.setImageResource(R.drawable.ic_fingerprint);
        binding.imageProductsBbps.setImageResource(R.drawable.bbps_logo);
        binding.imageProductsDmt.setImageResource(R.drawable.dmt_money);
        binding.imageProductsFlightBooking.setImageResource(R.drawable.ic_flight);
        binding.imageProductsHotelBooking.setImageResource(R.drawable.ic_hotel1);
        binding.imageProductsRecharge.setImageResource(R.drawable.ic_mobile_recharge);
        binding.imageProductsUpi.setImageResource(R.drawable.rupees_add);
        binding.imageProductsWalletTransfer.setImageResource(R.drawable.ic_money_bag);

        // Enabled only for the products the package holds, once they are loaded.
        Button[] buttons = {binding.infoAeps, binding.activateAeps, binding.infoBbps, binding.activateBbps,
                binding.infoDmt, binding.activateDmt, binding.infoFlightBooking, binding.activateFlightBooking,
                binding.infoHotelBooking, binding.activateHotelBooking, binding.infoRecharge, binding.activateRecharge,
                binding.infoUpi, binding.activateUpi, binding.infoWalletTransfer, binding.activateWalletTransfer};
        // These buttons are not disabled again on a reload, so only cards named in the latest
        // answer are rewritten and the rest keep their current state.
        for (Button button : buttons) {
            button.setEnabled(false);
        }

        // Opens the all-services screen on top; this screen stays in the back stack.
        binding.fab.setOnClickListener(v -> startActivity(new Intent(PacakgeActivity.this, AllServices.class)));

        // Selected before the listener is registered, so it does nothing on start.
        binding.bottomNavigationView.setSelectedItemId(R.id.dashboard);
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        startActivity(new Intent(PacakgeActivity.this, MainActivity.class));
                        // finishAffinity closes this activity and those below it in the task,
                        // leaving MainActivity as the only screen.
                        finishAffinity();
                        break;
                    case R.id.help:
                        // Opens the help chat page in whichever app handles web links; this screen
                        // stays open behind it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID")));
                        break;
                    case R.id.commercial:
                        // Back from a commercial screen returns here.
                        MyCommercial.showSheet(PacakgeActivity.this, false);
                        break;
                }
                // Returning true for every item, including ones not in the switch, marks the
                // tapped item as selected.
                return true;
            }
        });

        // Loads the cards at start; it runs again only when the receipt of a successful activation
        // is closed.
        getProducts();
    }

    /**
     * Posts userid. The answer names the retailer's package and lists its products; each row is
     * shown on the card of the same product name.
     */
    private void getProducts() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", sessionUserId);
        post("product/getPackageProducts.jsp", params, jsonObject -> {
            // Compared without case, so "success" and "SUCCESS" both count; any other status shows
            // msg and leaves the cards untouched.
            if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                // The small tag shrinks the subtitle; the package name is inserted as HTML, so any
                // markup in it is rendered.
                binding.toolbar.setSubtitle(Html.fromHtml("<small>Package :- " + jsonObject.getString("package") + "</small>"));
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // Names match without case, e.g. "upi" fills the UPI card. A row matching none of
                // the eight names is skipped, and a name that appears twice has its later row
                // overwrite the card and listeners. A JSONException from any row ends the loop in
                // post's catch, so cards bound by earlier rows stay as they are.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject row = jsonArray.getJSONObject(i);
                    String product = row.getString("product");
                    if (product.equalsIgnoreCase("AEPS")) {
                        bindProduct(row, binding.productAeps, binding.actualPriceAeps, binding.sellPriceAeps, binding.infoAeps, binding.activateAeps);
                    } else if (product.equalsIgnoreCase("BBPS")) {
                        bindProduct(row, binding.productBbps, binding.actualPriceBbps, binding.sellPriceBbps, binding.infoBbps, binding.activateBbps);
                    } else if (product.equalsIgnoreCase("DMT")) {
                        bindProduct(row, binding.productDmt, binding.actualPriceDmt, binding.sellPriceDmt, binding.infoDmt, binding.activateDmt);
                    } else if (product.equalsIgnoreCase("Flight Booking")) {
                        bindProduct(row, binding.productFlightBooking, binding.actualPriceFlightBooking, binding.sellPriceFlightBooking, binding.infoFlightBooking, binding.activateFlightBooking);
                    } else if (product.equalsIgnoreCase("Hotel Booking")) {
                        bindProduct(row, binding.productHotelBooking, binding.actualPriceHotelBooking, binding.sellPriceHotelBooking, binding.infoHotelBooking, binding.activateHotelBooking);
                    } else if (product.equalsIgnoreCase("Recharge")) {
                        bindProduct(row, binding.productRecharge, binding.actualPriceRecharge, binding.sellPriceRecharge, binding.infoRecharge, binding.activateRecharge);
                    } else if (product.equalsIgnoreCase("UPI")) {
                        bindProduct(row, binding.productUpi, binding.actualPriceUpi, binding.sellPriceUpi, binding.infoUpi, binding.activateUpi);
                    } else if (product.equalsIgnoreCase("Wallet Transfer")) {
                        bindProduct(row, binding.productWalletTransfer, binding.actualPriceWalletTransfer, binding.sellPriceWalletTransfer, binding.infoWalletTransfer, binding.activateWalletTransfer);
                    }
                }
            } else {
                showMessage("Packages", jsonObject.getString("msg"));
            }
        });
    }

    /**
     * All eight keys are read before any view changes, so a row missing one of them throws with
     * the card untouched; a missing status throws after the name, prices and info button are
     * already set. The click listeners capture this row's values, so later clicks use these prices
     * until the card is bound again.
     */
    private void bindProduct(JSONObject row, TextView product, TextView actualPrice, TextView sellPrice, Button info, Button activate) throws JSONException {
        final String productID = row.getString("productID");
        final String productName = row.getString("product");
        final String actual = row.getString("actualPrice");
        final String discount = row.getString("discount");
        final String sell = row.getString("sellPrice");
        final String gst = row.getString("gst");
        final String netPayable = row.getString("netPayable");
        final String details = row.getString("info");

        product.setText(productName);
        actualPrice.setText("Actual price : ₹ " + actual);
        sellPrice.setText("Sell price : ₹ " + sell);

        // Info is enabled for every listed product, active or not, and shows the row's info text
        // with the product name as title.
        info.setEnabled(true);
        info.setOnClickListener(v -> showMessage(productName, details));

        // Compared without case; any status other than "Active" leaves the product open to
        // activation, and enabling it here is needed because onCreate disabled it.
        if (row.getString("status").equalsIgnoreCase("Active")) {
            activate.setText("Activated");
            activate.setEnabled(false);
        } else {
            activate.setText("Activate");
            activate.setEnabled(true);
            activate.setOnClickListener(v -> confirmProduct(productID, productName, actual, discount, sell, gst, netPayable));
        }
    }

    /**
     * The price details sheet. Buy activates the product.
     */
    private void confirmProduct(String productID, String productName, String actual, String discount, String sell, String gst, String netPayable) {
        final BottomSheetDialog bottomSheetDialog = sheet(R.layout.product_confirmation);
        setText(bottomSheetDialog, R.id.product, productName);
        setText(bottomSheetDialog, R.id.actual_price, "Actual Price : ₹ " + actual);
        setText(bottomSheetDialog, R.id.discount, "Discount : ₹ " + discount);
        // The row's sellPrice is labelled Net Price here, while the card calls it Sell price.
        setText(bottomSheetDialog, R.id.net_price, "Net Price : ₹ " + sell);
        setText(bottomSheetDialog, R.id.gst, "GST : ₹ " + gst);
        setText(bottomSheetDialog, R.id.net_payable, "Net Payable : ₹ " + netPayable);

        Button cancel = bottomSheetDialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        Button buy = bottomSheetDialog.findViewById(R.id.btn);
        // The sheet closes before the request starts, so only the progress dialog is on screen
        // while it runs; Cancel only closes the sheet and sends nothing.
        buy.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            activateProduct(productID, productName);
        });
        bottomSheetDialog.show();
    }

    /**
     * Posts userid, regID and productID. On SUCCESS the receipt sheet shows the activation, and
     * closing it reloads the products; otherwise the server's msg is shown.
     */
    private void activateProduct(final String productID, final String productName) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", sessionUserId);
        params.put("regID", registrationId);
        params.put("productID", productID);
        // regID is sent only on this request; getProducts posts userid alone.
        post("product/activateProduct.jsp", params, jsonObject -> {
            String status = jsonObject.getString("status");
            // Only the service name comes from the card; tid and amount come from the answer, and
            // if either is missing the read throws and no receipt is shown.
            if (status.equalsIgnoreCase("SUCCESS")) {
                final BottomSheetDialog bottomSheetDialog = sheet(R.layout.finish_product_buy_layout);
                setText(bottomSheetDialog, R.id.product, productName);
                setText(bottomSheetDialog, R.id.service, "Service : " + productName);
                setText(bottomSheetDialog, R.id.activation_tid, "Transaction ID : " + jsonObject.getString("tid"));
                setText(bottomSheetDialog, R.id.amount_activation, "Amount : ₹ " + jsonObject.getString("amount"));
                setText(bottomSheetDialog, R.id.status_activation, "Status : " + status);

                Button close = bottomSheetDialog.findViewById(R.id.btn_cancel);
                // Only this button reloads the cards; closing the sheet with Back leaves them
                // unchanged, so the card still offers Activate.
                close.setOnClickListener(v -> {
                    bottomSheetDialog.dismiss();
                    getProducts();
                });
                bottomSheetDialog.show();
            } else {
                showMessage("Status " + status, jsonObject.getString("msg"));
            }
        });
    }

    /** Reads the JSON answer of a POST to the jsp base. */
    private interface Answer {
        void read(JSONObject jsonObject) throws JSONException;
    }

    /**
     * Posts the params with the progress dialog up; the dialog goes once the answer or the error
     * has come, and an unreadable answer is ignored.
     */
    private void post(String path, final Map<String, String> params, final Answer answer) {
        // Shown before the request is queued, and both listeners dismiss it first, so it does not
        // outlast a finished request.
        progressDialog.show();
        String url = jspString + path;
        // A new request queue is created on each call rather than one shared queue.
        RequestQueue requestQueue = Volley.newRequestQueue(PacakgeActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    // The dialog is already gone, so an answer that is not JSON, or lacks a key
                    // the reader asks for, ends with no dialog and no message.
                    answer.read(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors only close the dialog; no message is shown and the
                // cards keep their state.
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as a form-encoded body, so the server receives userid, regID
                // and productID as form fields, not as JSON.
                return params;
            }
        };
        // Timeout 300000 ms, one retry, multiplier 1: the retry's timeout becomes 300000 + 300000
        // × 1 = 600000 ms, so a silent server can hold the dialog for about fifteen minutes in
        // all.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        requestQueue.add(stringRequest);
    }

    /** A bottom sheet of the layout that a touch outside does not close. */
    private BottomSheetDialog sheet(int layout) {
        View view = getLayoutInflater().inflate(layout, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PacakgeActivity.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);
        // Back still closes the sheet, since only touches outside it are blocked.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        return bottomSheetDialog;
    }

    private static void setText(BottomSheetDialog bottomSheetDialog, int id, String text) {
        // The id must exist in the sheet's layout, because the found view is used without a null
        // check.
        TextView textView = bottomSheetDialog.findViewById(id);
        textView.setText(text);
    }

    private void showMessage(String title, String message) {
        // Shows both server messages and product info text as given, with a single OK button that
        // closes it.
        new MaterialAlertDialogBuilder(PacakgeActivity.this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        // Missing keys give empty strings, which are posted as they are.
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }
}
