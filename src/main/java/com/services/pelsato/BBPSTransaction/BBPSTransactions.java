package com.services.pelsato.BBPSTransaction;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.databinding.ActivityBbpsTransactionsBinding;
import com.services.pelsato.databinding.WalletTransactionDateDialogBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The retailer's BBPS bill payments between two yyyy-MM-dd dates (today by default), with their
 * status and commission. The toolbar's icon picks another range; pulling refreshes.
 */
public class BBPSTransactions extends AppCompatActivity {

    ActivityBbpsTransactionsBinding binding;
    String phpString, sessionUserId, fromDate, toDate;
    final List<BBPSData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBbpsTransactionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        phpString = new PhpValue().stringFromPhp();
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        fromDate = toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        binding.recyclervieww.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclervieww.setAdapter(new BBPSRecycler(list, this));
        binding.refreshLayout.setOnRefreshListener(this::transactions);
        binding.transactions.setOnClickListener(v -> {
            WalletTransactionDateDialogBinding dates = WalletTransactionDateDialogBinding.inflate(getLayoutInflater());
            dates.fromDate.setText(fromDate);
            dates.toDate.setText(toDate);
            AlertDialog dialog = new AlertDialog.Builder(BBPSTransactions.this).setView(dates.getRoot()).show();
            dates.btnCancel.setOnClickListener(c -> dialog.dismiss());
            dates.selectBtn.setOnClickListener(c -> {
                fromDate = dates.fromDate.getText().toString();
                toDate = dates.toDate.getText().toString();
                dialog.dismiss();
                transactions();
            });
        });
        transactions();
    }

    private void transactions() {
        binding.progress.setVisibility(View.VISIBLE);
        JSONObject body = new JSONObject();
        try {
            body.put("userid", sessionUserId);
            body.put("from", fromDate);
            body.put("to", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, phpString + "bbpsTransactions.php", body, response -> {
            binding.progress.setVisibility(View.GONE);
            binding.refreshLayout.setRefreshing(false);
            list.clear();
            list.addAll(Arrays.asList(new Gson().fromJson(response.optJSONArray("data").toString(), BBPSData[].class)));
            binding.recyclervieww.getAdapter().notifyDataSetChanged();
            if (list.isEmpty()) {
                new AlertDialog.Builder(BBPSTransactions.this).setMessage("No Data Found.").setPositiveButton("OK", null).show();
            }
        }, error -> {
            binding.progress.setVisibility(View.GONE);
            binding.refreshLayout.setRefreshing(false);
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        Volley.newRequestQueue(this).add(request);
    }
}
