/*
 * Builds the DMT commission screen from shared MyCommercial helpers for the toolbar, the
 * RecyclerView setup and the fetch. The adapter is created over list first. The same list and
 * adapter then go to fetchList with "dmt" as the service and the adapter's readSlab as the row
 * reader. The bottom bar switches to home, the package dashboard, the help chat or the commercial
 * sheet. The floating button opens AllServices on top of this screen.
 */
package com.services.pelsato.DmtCommercial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.services.pelsato.AllServices;
import com.services.pelsato.MainActivity;
import com.services.pelsato.MyCommercial;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.R;

import java.util.ArrayList;

/**
 * Shows the signed-in user's regular DMT commission slabs, fetched once from mycommercial.php
 * with service "dmt", with the app's bottom bar and its commercial sheet.
 */
public class DmtCommercialActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;
    /**
     * Shared between the adapter and fetchList; the adapter does not copy it.
     */
    ArrayList<DmtCommercialData> list = new ArrayList<>();
    DmtCommercialRecyclerAdapter dmtAdapter;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_commercial);
        progressBar = findViewById(R.id.progress);
        toolbar = MyCommercial.toolbar(this);

        // Opens the full service list on top of this screen; this activity is not finished.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DmtCommercialActivity.this, AllServices.class);
                startActivity(intent);
            }
        });

        dmtAdapter = new DmtCommercialRecyclerAdapter(list, DmtCommercialActivity.this);
        recyclerView = MyCommercial.list(this, dmtAdapter);
        MyCommercial.fetchList(this, "dmt", progressBar, list, dmtAdapter, DmtCommercialRecyclerAdapter::readSlab);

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
                        // finishAffinity closes this activity and those below it in the task, so
                        // home is left as the only screen.
                        finishAffinity();
                        break;

                    case R.id.dashboard:
                        Intent dashboard = new Intent(DmtCommercialActivity.this, PacakgeActivity.class);
                        startActivity(dashboard);
                        // The dashboard replaces this screen instead of stacking on it.
                        finish();
                        break;

                    case R.id.help:
                        // Opens the help chat link with whatever app handles ACTION_VIEW for it;
                        // this screen stays open.
                        Intent help = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                        startActivity(help);
                        break;

                    case R.id.commercial:
                        // Each card opens its screen in place of this one.
                        MyCommercial.showSheet(DmtCommercialActivity.this, true);
                        break;
                }
                // Returning true makes the tapped item the selected one in the bar.
                return true;
            }
        });
    }
}
