/*
 * Shows the instant pay commission slabs in a list. The progress bar, the row list and its adapter
 * are handed to MyCommercial helpers, which set up the toolbar and the list view and fetch the
 * rows for service "dmt_Instant". DmtCommercialRecyclerAdapter::readSlab reads each slab.
 */
package com.services.pelsato.InstantCommercial;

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
 * Lists the signed-in user's instant pay (DMT Instant) commission slabs, fetched once from mycommercial.php with
 * service "dmt_Instant".
 */
public class InstantCommerciall extends AppCompatActivity {
    private Toolbar toolbar;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    DmtCommercialRecyclerAdapter dmtAdapter;
    ArrayList<DmtCommercialData> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_commerciall);
        progressBar = findViewById(R.id.progress);
        toolbar = MyCommercial.toolbar(this);
        // Built before MyCommercial.list and fetchList because both receive it. The adapter and
        // fetchList are given the same list object.
        dmtAdapter = new DmtCommercialRecyclerAdapter(list, InstantCommerciall.this);
        recyclerView = MyCommercial.list(this, dmtAdapter);

        MyCommercial.fetchList(this, "dmt_Instant", progressBar, list, dmtAdapter, DmtCommercialRecyclerAdapter::readSlab);
    }
}
