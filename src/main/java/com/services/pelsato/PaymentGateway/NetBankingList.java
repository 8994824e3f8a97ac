/*
 * Loads the net-banking banks for the stored user and lists them. onCreate reads the base URL and
 * the userID, then wires the adapter to listData. It calls bankList only after that, because the
 * reply handler adds rows to that same list and tells the adapter to redraw. The adapter holds
 * listData by reference, so rows added here appear without passing it a new list.
 */
package com.services.pelsato.PaymentGateway;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.datavalue.JspValue;
import com.services.pelsato.JsonPost;
import com.services.pelsato.R;
import com.services.pelsato.RecyclerData.SelectBankData;
import com.services.pelsato.Screens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The banks that can be paid through net banking, from PG/netBankingList.jsp. Started for a
 * result by PaymentGateway; the chosen bank comes back through NetBankingListAdapter.
 */
public class NetBankingList extends AppCompatActivity {

    Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    NetBankingListAdapter netBankingListAdapter;
    List<SelectBankData> listData = new ArrayList<>();
    /**
     * Both are set in onCreate before bankList reads them; a missing userID preference becomes an
     * empty string.
     */
    String sessionUserId, jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_banking_list);
        toolbar = findViewById(R.id.toolbar);
        Screens.backArrowNoTitle(this, toolbar);
        jspString = new JspValue().stringFromJsp();
        sessionData();

        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.operator_recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this very list object, so listData must not be reassigned later, or
        // the adapter would go on showing the old one.
        netBankingListAdapter = new NetBankingListAdapter(listData);
        recyclerView.setAdapter(netBankingListAdapter);

        bankList();
    }

    private void sessionData() {
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
    }

    private void bankList() {
        progressBar.setVisibility(View.VISIBLE);
        String url = jspString + "PG/netBankingList.jsp";
        Log.e("netBankingList url", url);
        Map<String, String> data = new HashMap<>();
        data.put("userid", sessionUserId);
        // The first lambda hides the progress bar; the second reads the reply's "data" array into
        // listData.
        JsonPost.post(this, url, data, null, () -> progressBar.setVisibility(View.GONE), jsonObject -> {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Each element needs both bankName and bankCode; the code goes into
                // SelectBankData's second field, which the adapter returns as the "ifscList"
                // extra.
                listData.add(new SelectBankData(object.getString("bankName"), object.getString("bankCode")));
            }
            // One full redraw after the loop, since all rows arrive in a single reply.
            netBankingListAdapter.notifyDataSetChanged();
        });
    }
}
