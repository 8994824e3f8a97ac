/*
 * Shows the commission slabs for the dmt_FINO service and offers navigation to other screens.
 * onCreate first reads the stored user id, because that id goes into the JSON body of a POST to
 * mycommercial.php under the PHP base string. The response's MainCom array is parsed into
 * DmtCommercialData rows, which are appended to list and shown through a
 * DmtCommercialRecyclerAdapter. The progress bar is hidden on both success and error. A floating
 * button and a bottom navigation bar lead to the service list, home, the package list, a help chat
 * page and, through a bottom sheet, the commission screens of other services.
 */
package com.services.pelsato.dmtFino;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.AllServices;
import com.services.pelsato.BBPSCommercial;
import com.services.pelsato.CommercialActivity;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.DmtCommercial.DmtCommercialData;
import com.services.pelsato.DmtCommercial.DmtCommercialRecyclerAdapter;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.MainActivity;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommercialFino extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;
    /**
     * Filled by sessionData from shared preferences; it is an empty string when no user id was
     * stored, and is then sent as is in the request body.
     */
    String sessionUserId;
    /**
     * The same list object is handed to the adapter, so rows appended in the response handler show
     * up after notifyDataSetChanged without building a new adapter.
     */
    ArrayList<DmtCommercialData> list = new ArrayList<>();
    DmtCommercialRecyclerAdapter dmtAdapter;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView slab_wallet, charges_wallet, margin_wallet;

    /**
     * phpString is the base to which the endpoint file name is appended directly, with no
     * separator added.
     */
    String phpString,jspString,selection;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial_fino);
        // Must run before the request body is built below; otherwise sessionUserId would still be
        // null when it is put under userid.
        sessionData();
        PhpValue phpValue = new PhpValue();
        phpString = phpValue.stringFromPhp();

        JspValue jspValue = new JspValue();
        jspString = jspValue.stringFromJsp();

        // Stays visible from creation until the request either succeeds or fails.
        progressBar = findViewById(R.id.progress);

        toolbar = findViewById(R.id.toolbar5);
        setSupportActionBar(toolbar);


        // getSupportActionBar returns the toolbar set on the line above, which is why these calls
        // come after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        // The up arrow just finishes this activity, returning to whichever screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        slab_wallet = findViewById(R.id.slab_wallet);
        charges_wallet = findViewById(R.id.charges_wallet);
        margin_wallet = findViewById(R.id.margin_wallet);
        // Slab and margin labels are fixed text rather than values from the response;
        // charges_wallet is not set here and keeps whatever the layout gives it.
        slab_wallet.setText("₹ 0 - 5000");
        margin_wallet.setText("₹ 0.0");


        // Opens the services list on top of this screen without finishing it, so back returns
        // here.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(CommercialFino.this, AllServices.class);
                startActivity(intent);
            }
        });

        // The request body ends up as {"userid": <stored id>, "service": "dmt_FINO"}; put with
        // plain string values does not throw, so the catch is only a formality.
        JSONObject js1 = new JSONObject();
        try {
            js1.put("userid", sessionUserId);
            js1.put("service","dmt_FINO");
            Log.e("profile Data ", "" + js1);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // A new request queue is created each time the activity is created.
        RequestQueue rq = Volley.newRequestQueue(CommercialFino.this);
        String url = phpString+"mycommercial.php";
        Log.e("Url",url);
        // Volley delivers both callbacks on the main thread, which is why they can touch views
        // directly.
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST,
                url, js1,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("Response", "" + response);
                        progressBar.setVisibility(View.INVISIBLE);

                        try {

                            // The list view gets its layout manager and adapter only once a
                            // response arrives, so it shows nothing before then or after a network
                            // error.
                            recyclerView = (RecyclerView)findViewById(R.id.recyclervieww);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(CommercialFino.this));
                            dmtAdapter = new DmtCommercialRecyclerAdapter(list,CommercialFino.this);
                            recyclerView.setAdapter(dmtAdapter);
                            dmtAdapter.notifyDataSetChanged();

                            // getJSONArray throws when MainCom is missing or not an array, and
                            // each getString throws when its key is absent. Rows added before a
                            // failure stay: if the third object lacks margin, the first two rows
                            // are shown and parsing stops. Numeric values come back as strings,
                            // e.g. 10 becomes "10".
                            JSONArray jsonArray = response.getJSONArray("MainCom");
                                for (int i = 0; i<jsonArray.length(); i++){
                                    JSONObject resultJson = jsonArray.getJSONObject(i);
                                    DmtCommercialData userData = new DmtCommercialData();
                                    userData.charges = resultJson.getString("charges");
                                    userData.margin =resultJson.getString("margin");
                                    userData.slot21 =resultJson.getString("Slot21");
                                    userData.marginType =resultJson.getString("marginType");
                                    userData.slot1 =resultJson.getString("Slot1");
                                    list.add(userData);
                                    dmtAdapter.notifyDataSetChanged();
                                    // The progress bar is also hidden when the response
                                    // arrives and when the request errors.
                                    progressBar.setVisibility(View.INVISIBLE);

                                }

                        } catch (JSONException je) {
                            // A parse failure is only printed; unlike a network error, the user
                            // sees no message and the list stays as far as it got.
                            je.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any network or server error, the spinner is hidden and a short toast is
                // shown; the list stays empty.
                error.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(CommercialFino.this, "Unable to load commission details", Toast.LENGTH_SHORT).show();
            }

        });

        // 300000 ms is a 5 minute first timeout. With Volley's defaults of one retry and a backoff
        // multiplier of 1, the retry's timeout grows to 600000 ms, so a dead server can take up to
        // about 15 minutes to reach the error listener.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jor.setRetryPolicy(policy);
        rq.add(jor);


        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // The commercial item is selected before the listener is attached, so this does not fire
        // the listener and open the bottom sheet at start.
        bottomNavigationView.setSelectedItemId(R.id.commercial);

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Ids not matched below fall through, and the method still returns true, which
                // marks the tapped item as selected.
                switch (item.getItemId()){
                    case R.id.home:
                        Intent intent1=new Intent(CommercialFino.this, MainActivity.class);
                        startActivity(intent1);
                        // finishAffinity closes this screen and those below it in the task, so
                        // back from home does not return here.
                        finishAffinity();
                        break;

                    case R.id.dashboard:
                        Intent intent2=new Intent(CommercialFino.this, PacakgeActivity.class);
                        startActivity(intent2);
                        // The package list replaces this screen; back from it does not come here.
                        finish();
                        break;

                    case R.id.help:
                        // Opens the help chat page in an external viewer and leaves this screen in
                        // place.
                        Intent intent4=new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID/default"));
                        startActivity(intent4);
                        break;

                    case R.id.commercial:
                        // A fresh bottom sheet is inflated and built each time commercial is
                        // tapped; its cards are looked up only after setContentView, when they
                        // exist in the dialog.
                        final View view =getLayoutInflater().inflate(R.layout.my_commercial_dialog,(RelativeLayout)findViewById(R.id.relative_bottom));
                        final BottomSheetDialog bottomSheetDialog =new BottomSheetDialog(CommercialFino.this, R.style.BottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(view);

                        CardView cardView = bottomSheetDialog.findViewById(R.id.card);
                        CardView cardView1 = bottomSheetDialog.findViewById(R.id.card1);
                        CardView cardView2 = bottomSheetDialog.findViewById(R.id.card2);
                        CardView cardView3 = bottomSheetDialog.findViewById(R.id.card3);
                        // Each service card closes the sheet, opens that service's commission
                        // screen and finishes this one, so only one commission screen stays on the
                        // stack.
                        cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent=new Intent(CommercialFino.this, DmtCommercialActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        cardView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent=new Intent(CommercialFino.this, CommercialActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        cardView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent=new Intent(CommercialFino.this,AepsCommercial.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        cardView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent=new Intent(CommercialFino.this, InstantCommerciall.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                        CardView card4 = bottomSheetDialog.findViewById(R.id.card4);
                        card4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent=new Intent(CommercialFino.this,AepsSettlementCommercial.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        CardView card5 = bottomSheetDialog.findViewById(R.id.card5);
                        card5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent=new Intent(CommercialFino.this, BBPSCommercial.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        CardView card6 = bottomSheetDialog.findViewById(R.id.card6);
                        card6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent=new Intent(CommercialFino.this, LicCommercial.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        // Unlike the other cards, this one opens a new instance of this same
                        // screen without finishing the current one.
                        CardView card7 = bottomSheetDialog.findViewById(R.id.fino_commercial);
                        card7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                                Intent intent=new Intent(CommercialFino.this, CommercialFino.class);
                                startActivity(intent);

                            }
                        });
                        // The wallet image only closes the sheet and navigates nowhere.
                        ImageView imageView = bottomSheetDialog.findViewById(R.id.wallet_image);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomSheetDialog.dismiss();
                            }


                        });

                        bottomSheetDialog.show();
                        break;

                }

                return true;
            }
        });
    }

    /**
     * Reads userID from the private user_details preferences, defaulting to an empty string when
     * the key is absent.
     */
    private void sessionData() {
        SharedPreferences shared = getSharedPreferences("user_details",MODE_PRIVATE);
        sessionUserId = shared.getString("userID", "");


    }
}
