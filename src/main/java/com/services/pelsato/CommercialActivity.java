/*
 * Shows the recharge commission table: onCreate builds the toolbar and the list through
 * MyCommercial helpers, then hands MyCommercial.fetchList the service name, the list and the
 * adapter to fill. The lambda maps each JSON row to a commercialData, passing seven string fields
 * in the constructor's order.
 */
package com.services.pelsato;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.RecyclerAdapter.RecyclerViewCommercial;
import com.services.pelsato.RecyclerData.commercialData;

import java.util.ArrayList;

/**
 * Recharge commercial: one row per operator with the margin paid below the "below" amount
 * (type1, margin1) and from it upwards (type2, margin2), fetched once from mycommercial.php with
 * service "recharge".
 */
public class CommercialActivity extends AppCompatActivity {
    private Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    RecyclerViewCommercial commercialAdapter;
    /**
     * Shared with commercialAdapter and filled by fetchList, so the adapter must be built over
     * this same list before the fetch starts.
     */
    ArrayList<commercialData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commercial);
        progressBar = findViewById(R.id.progress);
        toolbar = MyCommercial.toolbar(this);
        commercialAdapter = new RecyclerViewCommercial(list, CommercialActivity.this);
        recyclerView = MyCommercial.list(this, commercialAdapter);

        // The getString order must match commercialData's constructor; a row missing any of these
        // keys throws JSONException from getString, which fetchList's code then deals with.
        MyCommercial.fetchList(this, "recharge", progressBar, list, commercialAdapter, dataObject -> new commercialData(
                dataObject.getString("operator"),
                dataObject.getString("service"),
                dataObject.getString("below"),
                dataObject.getString("type1"),
                dataObject.getString("margin1"),
                dataObject.getString("type2"),
                dataObject.getString("margin2")));
    }
}
