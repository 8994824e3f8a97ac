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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.AllServices;
import com.services.pelsato.BBPSCommercial;
import com.services.pelsato.CommercialActivity;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.MainActivity;
import com.services.pelsato.R;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.databinding.ActivityPacakgeBinding;
import com.services.pelsato.dmtFino.CommercialFino;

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

    ActivityPacakgeBinding binding;
    ProgressDialog progressDialog;
    String sessionUserId, registrationId, jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPacakgeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        jspString = new JspValue().stringFromJsp();
        // Must run before any request, since the params read the session values.
        sessionData();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");
        progressDialog.setCancelable(false);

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
        for (Button button : buttons) {
            button.setEnabled(false);
        }

        binding.fab.setOnClickListener(v -> startActivity(new Intent(PacakgeActivity.this, AllServices.class)));

        // Selected before the listener is registered, so it does nothing on start.
        binding.bottomNavigationView.setSelectedItemId(R.id.dashboard);
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        startActivity(new Intent(PacakgeActivity.this, MainActivity.class));
                        finishAffinity();
                        break;
                    case R.id.help:
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID")));
                        break;
                    case R.id.commercial:
                        showCommercialSheet();
                        break;
                }
                return true;
            }
        });

        getProducts();
    }

    /**
     * Posts userid. The answer names the retailer's package and lists its products; each row is
     * shown on the card of the same product name.
     */
    private void getProducts() {
        progressDialog.show();
        String url = jspString + "product/getPackageProducts.jsp";
        RequestQueue requestQueue = Volley.newRequestQueue(PacakgeActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        binding.toolbar.setSubtitle(Html.fromHtml("<small>Package :- " + jsonObject.getString("package") + "</small>"));
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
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
                        new MaterialAlertDialogBuilder(PacakgeActivity.this)
                                .setTitle("Packages")
                                .setMessage(jsonObject.getString("msg"))
                                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        requestQueue.add(stringRequest);
    }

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

        info.setEnabled(true);
        info.setOnClickListener(v -> new MaterialAlertDialogBuilder(PacakgeActivity.this)
                .setTitle(productName)
                .setMessage(details)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show());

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
        View view = getLayoutInflater().inflate(R.layout.product_confirmation, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PacakgeActivity.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        TextView product = bottomSheetDialog.findViewById(R.id.product);
        TextView actualPrice = bottomSheetDialog.findViewById(R.id.actual_price);
        TextView discountText = bottomSheetDialog.findViewById(R.id.discount);
        TextView netPrice = bottomSheetDialog.findViewById(R.id.net_price);
        TextView gstText = bottomSheetDialog.findViewById(R.id.gst);
        TextView netPayableText = bottomSheetDialog.findViewById(R.id.net_payable);
        product.setText(productName);
        actualPrice.setText("Actual Price : ₹ " + actual);
        discountText.setText("Discount : ₹ " + discount);
        netPrice.setText("Net Price : ₹ " + sell);
        gstText.setText("GST : ₹ " + gst);
        netPayableText.setText("Net Payable : ₹ " + netPayable);

        Button cancel = bottomSheetDialog.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        Button buy = bottomSheetDialog.findViewById(R.id.btn);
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
        progressDialog.show();
        String url = jspString + "product/activateProduct.jsp";
        RequestQueue requestQueue = Volley.newRequestQueue(PacakgeActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equalsIgnoreCase("SUCCESS")) {
                        View view = getLayoutInflater().inflate(R.layout.finish_product_buy_layout, null);
                        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PacakgeActivity.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);
                        bottomSheetDialog.setCanceledOnTouchOutside(false);

                        TextView product = bottomSheetDialog.findViewById(R.id.product);
                        TextView service = bottomSheetDialog.findViewById(R.id.service);
                        TextView activationTid = bottomSheetDialog.findViewById(R.id.activation_tid);
                        TextView amount = bottomSheetDialog.findViewById(R.id.amount_activation);
                        TextView statusActivation = bottomSheetDialog.findViewById(R.id.status_activation);
                        product.setText(productName);
                        service.setText("Service : " + productName);
                        activationTid.setText("Transaction ID : " + jsonObject.getString("tid"));
                        amount.setText("Amount : ₹ " + jsonObject.getString("amount"));
                        statusActivation.setText("Status : " + status);

                        Button close = bottomSheetDialog.findViewById(R.id.btn_cancel);
                        close.setOnClickListener(v -> {
                            bottomSheetDialog.dismiss();
                            getProducts();
                        });
                        bottomSheetDialog.show();
                    } else {
                        new MaterialAlertDialogBuilder(PacakgeActivity.this)
                                .setTitle("Status " + status)
                                .setMessage(jsonObject.getString("msg"))
                                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);
                params.put("regID", registrationId);
                params.put("productID", productID);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        requestQueue.add(stringRequest);
    }

    /**
     * The "my commercial" sheet: each card opens one commercial screen; back returns here.
     */
    private void showCommercialSheet() {
        View view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(PacakgeActivity.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);
        openOnClick(bottomSheetDialog, R.id.card, DmtCommercialActivity.class);
        openOnClick(bottomSheetDialog, R.id.card1, CommercialActivity.class);
        openOnClick(bottomSheetDialog, R.id.card2, AepsCommercial.class);
        openOnClick(bottomSheetDialog, R.id.card3, InstantCommerciall.class);
        openOnClick(bottomSheetDialog, R.id.card4, AepsSettlementCommercial.class);
        openOnClick(bottomSheetDialog, R.id.card_upi, UpiCommercial.class);
        openOnClick(bottomSheetDialog, R.id.card5, BBPSCommercial.class);
        openOnClick(bottomSheetDialog, R.id.card6, LicCommercial.class);
        openOnClick(bottomSheetDialog, R.id.fino_commercial, CommercialFino.class);
        ImageView imageView = bottomSheetDialog.findViewById(R.id.wallet_image);
        imageView.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    private void openOnClick(final BottomSheetDialog bottomSheetDialog, int cardId, final Class<?> screen) {
        CardView cardView = bottomSheetDialog.findViewById(cardId);
        cardView.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            startActivity(new Intent(PacakgeActivity.this, screen));
        });
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        registrationId = sharedPreferences.getString("regID", "");
    }
}
