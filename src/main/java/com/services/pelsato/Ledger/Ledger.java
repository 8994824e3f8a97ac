/*
 * Loads ledger rows for the stored user over a date range and shows them. onCreate sets both dates
 * to today and calls report. report posts userid, from and to as JSON to path() under the PHP base
 * address and hands the "data" array to fill. layout, path, adapter and fill are protected hooks,
 * so a subclass can reuse the whole flow with another layout, endpoint, adapter or row type. Every
 * outcome clears the spinner and the pull indicator and notifies the adapter. An empty result or a
 * failure ends in a dialog.
 */
package com.services.pelsato.Ledger;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;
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
 * The retailer's wallet ledger between two yyyy-MM-dd dates (today by default): every credit and
 * debit with its running balance. The toolbar's icon picks another range; pulling refreshes.
 * BBPSTransactions is the same screen over the BBPS payments.
 */
public class Ledger extends AppCompatActivity {

    /**
     * fromDate and toDate are sent as typed. onCreate starts both at today's date, and the date
     * dialog overwrites them.
     */
    String phpString, sessionUserId, fromDate, toDate;
    ProgressBar progress;
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * One list object lasts for the screen's lifetime. fill clears and refills it in place, and
     * adapter() hands this same object to the adapter.
     */
    final List<LedgerData> list = new ArrayList<>();

    protected int layout() {
        return R.layout.activity_ledger;
    }

    protected String path() {
        return "ledger.php";
    }

    protected RecyclerView.Adapter<?> adapter() {
        return new LedgerRecyclerAdapter(list, this);
    }

    /** Replaces the rows with the server's "data" array; false when it is empty. */
    protected boolean fill(String data) {
        list.clear();
        // Gson maps each array element to a LedgerData by field name. For "[]" the list ends up
        // empty and fill returns false.
        list.addAll(Arrays.asList(new Gson().fromJson(data, LedgerData[].class)));
        return !list.isEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        phpString = new PhpValue().stringFromPhp();
        SharedPreferences sharedPreferences = getSharedPreferences("user_details", MODE_PRIVATE);
        sessionUserId = sharedPreferences.getString("userID", "");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        progress = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclervieww);
        refreshLayout = findViewById(R.id.refreshLayout);

        // Locale.US keeps the digits ASCII whatever the device language, because this text is sent
        // to the server as is.
        fromDate = toDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // adapter() is called once, here. report reaches the adapter later through
        // recyclerView.getAdapter().
        recyclerView.setAdapter(adapter());
        // A pull reruns report with the dates currently chosen.
        refreshLayout.setOnRefreshListener(this::report);
        ImageView transactions = findViewById(R.id.transactions);
        transactions.setOnClickListener(v -> {
            WalletTransactionDateDialogBinding dates = WalletTransactionDateDialogBinding.inflate(getLayoutInflater());
            dates.fromDate.setText(fromDate);
            dates.toDate.setText(toDate);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(dates.getRoot()).show();
            dates.btnCancel.setOnClickListener(c -> dialog.dismiss());
            dates.selectBtn.setOnClickListener(c -> {
                // The fields are taken as typed, without any format check, and the new range loads
                // at once.
                fromDate = dates.fromDate.getText().toString();
                toDate = dates.toDate.getText().toString();
                dialog.dismiss();
                report();
            });
        });
        report();
    }

    private void report() {
        progress.setVisibility(View.VISIBLE);
        JSONObject body = new JSONObject();
        try {
            body.put("userid", sessionUserId);
            body.put("from", fromDate);
            body.put("to", toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // path() decides the endpoint, ledger.php on this screen. The body holds the three keys
        // above.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, phpString + path(), body, response -> {
            progress.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            // The array is turned back into text so that fill can parse it into whatever row type
            // it uses.
            boolean rows = fill(response.optJSONArray("data").toString());
            recyclerView.getAdapter().notifyDataSetChanged();
            if (!rows) {
                // An empty array has already cleared the old rows by the time this dialog shows.
                new AlertDialog.Builder(this).setMessage("No Data Found.").setPositiveButton("OK", null).show();
            }
        }, error -> {
            progress.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            // On failure the old rows are cleared as well, so the list never shows a range other
            // than the one requested.
            fill("[]");
            recyclerView.getAdapter().notifyDataSetChanged();
            new AlertDialog.Builder(this).setMessage("Could not load the report. Please try again.").setPositiveButton("OK", null).show();
        });
        // 300 s timeout with one retry. The backoff multiplier of 1 keeps the retry's timeout at
        // 300 s.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1f));
        // A new queue is built on each report call.
        Volley.newRequestQueue(this).add(request);
    }
}
