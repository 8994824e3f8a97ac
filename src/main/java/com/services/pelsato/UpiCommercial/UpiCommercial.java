/*
 * Fetches and lists the UPI commission slabs for the signed-in user. onCreate first reads the user
 * id from shared preferences, then posts it with the service name to a server endpoint through
 * Volley. The response listener parses the MainCom array into DmtCommercialData rows that a
 * RecyclerView displays. The progress bar is hidden on a parsed reply, on a parse error and on a
 * network error, and the two error paths also show a toast.
 */
package com.services.pelsato.UpiCommercial;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.DmtCommercial.DmtCommercialData;
import com.services.pelsato.DmtCommercial.DmtCommercialRecyclerAdapter;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpiCommercial extends AppCompatActivity {
    ProgressBar progressBar;
    String sessionUserId,selection;
    String phpString,jspString;
    TextView margin_wallet, slab_wallet, charges_wallet;
    BottomNavigationView bottomNavigationView;

    RecyclerView recyclerView;
    DmtCommercialRecyclerAdapter dmtAdapter;
    private Toolbar toolbar;
    /**
     * The adapter and the response handler share this list; rows are only appended to it, never
     * cleared here.
     */
    ArrayList<DmtCommercialData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_commercial);
        // This must run before the request body is built, because it sets sessionUserId.
        sessionData();
        phpString=new PhpValue().stringFromPhp();
        jspString=new JspValue().stringFromJsp();
        progressBar = findViewById(R.id.progress);



        toolbar=findViewById(R.id.toolbar5);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The body looks like {"userid":"42","service":"UPI"}; when no user id is stored, userid
        // is sent as an empty string.
        JSONObject upicom =new JSONObject();
        try {
            upicom.put("userid",sessionUserId);
            upicom.put("service","UPI");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint name is appended directly to the base string with no separator added.
        String MyCommercialURL = phpString+"mycommercial.php";
        JsonObjectRequest upiCom=new JsonObjectRequest(Request.Method.POST, MyCommercialURL, upicom, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The RecyclerView and its adapter are set up inside the response, and the
                    // adapter wraps the list before the rows are added, so each notify call after
                    // an append refreshes the display.
                    recyclerView=findViewById(R.id.recyclervieww);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(UpiCommercial.this));
                    dmtAdapter = new DmtCommercialRecyclerAdapter( list , UpiCommercial.this);
                    recyclerView.setAdapter(dmtAdapter);
                    dmtAdapter.notifyDataSetChanged();


                    JSONArray JsonArray =response.getJSONArray("MainCom");
                    for (int i = 0; i < JsonArray.length(); i++) {
                        JSONObject json = JsonArray.getJSONObject(i);
                        DmtCommercialData data = new DmtCommercialData();
                        // Charges are never read from the response; every row gets "0.0".
                        data.charges = "0.0";
                        data.margin = json.getString("margin");
                        // Keys are case-sensitive ("Slot21" and "Slot1" are capitalised, "margin"
                        // and "marginType" are not). A missing key throws JSONException and jumps
                        // to the catch, and the rows added before it stay in the list.
                        data.slot21 = json.getString("Slot21");
                        data.marginType = json.getString("marginType");
                        data.slot1 = json.getString("Slot1");
                        list.add(data);
                        dmtAdapter.notifyDataSetChanged();
                    }
                    // The progress bar is hidden once the whole array has been parsed.
                    progressBar.setVisibility(View.INVISIBLE);


                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(UpiCommercial.this, "Unable to load commission details", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(UpiCommercial.this, "Unable to load commission details", Toast.LENGTH_SHORT).show();
            }
        });
        // Each attempt waits up to 300000 ms (five minutes) with the default retry count, and the
        // backoff multiplier of 1 keeps that timeout from growing between retries.
        upiCom.setRetryPolicy(new DefaultRetryPolicy(300000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,1));
        // Volley delivers both listeners on the main thread, so they can touch the views directly.
        JsonPost.screenQueue(this).add(upiCom);
    }
    private void sessionData() {
        SharedPreferences sp = getSharedPreferences("user_details", MODE_PRIVATE);
        // The user id defaults to an empty string when none is stored under "userID".
        sessionUserId = sp.getString("userID", "");
    }

}
