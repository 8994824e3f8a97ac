/*
 * Builds the toolbar and list through the shared MyCommercial helpers, then hands the same list
 * and adapter to MyCommercial.fetchList with "AEPS_Settlement" as the service key and
 * DmtCommercialRecyclerAdapter::readSlab as the row reader, so the settlement screen reuses the
 * DMT commission row layout and adapter.
 */
package com.services.pelsato.AepsSettlementCommercial;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.services.pelsato.DmtCommercial.DmtCommercialData;
import com.services.pelsato.DmtCommercial.DmtCommercialRecyclerAdapter;
import com.services.pelsato.MyCommercial;
import com.services.pelsato.R;

import java.util.ArrayList;

/**
 * Lists the signed-in user's AEPS settlement commission slabs, fetched once from mycommercial.php with
 * service "AEPS_Settlement".
 */
public class AepsSettlementCommercial extends AppCompatActivity {
    private Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    DmtCommercialRecyclerAdapter dmtAdapter;
    ArrayList<DmtCommercialData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aeps_settlement_commercial);
        progressBar = findViewById(R.id.progress);
        toolbar = MyCommercial.toolbar(this);
        // The adapter is built over this very list instance, which is the one passed to fetchList
        // below, so the field must not be replaced with a new list after this point.
        dmtAdapter = new DmtCommercialRecyclerAdapter(list, AepsSettlementCommercial.this);
        recyclerView = MyCommercial.list(this, dmtAdapter);

        MyCommercial.fetchList(this, "AEPS_Settlement", progressBar, list, dmtAdapter, DmtCommercialRecyclerAdapter::readSlab);
    }
}
