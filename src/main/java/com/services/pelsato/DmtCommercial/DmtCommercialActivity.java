package com.services.pelsato.DmtCommercial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.AllServices;
import com.services.pelsato.BBPSCommercial;
import com.services.pelsato.CommercialActivity;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.MainActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.dmtFino.CommercialFino;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the signed-in user's regular DMT commission slabs, fetched once from mycommercial.php
 * with service "dmt", with the app's bottom bar and its commercial sheet.
 */
public class DmtCommercialActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;
    String sessionUserId, phpString;
    ArrayList<DmtCommercialData> list = new ArrayList<>();
    DmtCommercialRecyclerAdapter dmtAdapter;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_commercial);
        // Must run before the request body is built, since the body reads sessionUserId.
        sessionData();
        phpString = new PhpValue().stringFromPhp();
        progressBar = findViewById(R.id.progress);

        toolbar = findViewById(R.id.toolbar5);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DmtCommercialActivity.this, AllServices.class);
                startActivity(intent);
            }
        });

        recyclerView = findViewById(R.id.recyclervieww);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(DmtCommercialActivity.this));
        dmtAdapter = new DmtCommercialRecyclerAdapter(list, DmtCommercialActivity.this);
        recyclerView.setAdapter(dmtAdapter);

        JSONObject js1 = new JSONObject();
        try {
            js1.put("userid", sessionUserId);
            js1.put("service", "dmt");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestQueue rq = Volley.newRequestQueue(DmtCommercialActivity.this);
        String url = phpString + "mycommercial.php";
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, url, js1,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("MainCom");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject resultJson = jsonArray.getJSONObject(i);
                                DmtCommercialData userData = new DmtCommercialData();
                                userData.charges = resultJson.getString("charges");
                                userData.margin = resultJson.getString("margin");
                                userData.slot21 = resultJson.getString("Slot21");
                                userData.marginType = resultJson.getString("marginType");
                                userData.slot1 = resultJson.getString("Slot1");
                                list.add(userData);
                            }
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }
                        // Rows read before a bad one are still shown.
                        dmtAdapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                error.printStackTrace();
            }
        });
        jor.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        rq.add(jor);

        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // Selected before the listener is registered, so it does not open the sheet on start.
        bottomNavigationView.setSelectedItemId(R.id.commercial);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        Intent home = new Intent(DmtCommercialActivity.this, MainActivity.class);
                        startActivity(home);
                        finishAffinity();
                        break;

                    case R.id.dashboard:
                        Intent dashboard = new Intent(DmtCommercialActivity.this, PacakgeActivity.class);
                        startActivity(dashboard);
                        finish();
                        break;

                    case R.id.help:
                        Intent help = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(help);
                        break;

                    case R.id.commercial:
                        showCommercialSheet();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * The "my commercial" sheet: each card opens one commercial screen in place of this one; the
     * DMT card only closes the sheet, since this is the DMT screen.
     */
    private void showCommercialSheet() {
        final View view = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(DmtCommercialActivity.this, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);

        CardView card = bottomSheetDialog.findViewById(R.id.card);
        card.setOnClickListener(v -> bottomSheetDialog.dismiss());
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
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                startActivity(new Intent(DmtCommercialActivity.this, screen));
                finish();
            }
        });
    }

    private void sessionData() {
        SharedPreferences shared = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = shared.getString("userID", "");
    }
}
