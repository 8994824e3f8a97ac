/*
 * Shows a services home screen made of five four-column grids of icon-and-label tiles, with a
 * toolbar, a floating button and a bottom navigation bar. onCreate attaches one adapter to each
 * grid over a list field and then calls recyclerViewMethod, which fills those lists with fixed
 * entries. The bottom navigation opens other activities. Its commercial item builds a bottom sheet
 * of cards, and each card closes the sheet and starts a separate commercial activity. No state is
 * saved: a new instance starts with empty lists and fills them again in onCreate.
 */
package com.services.pelsato;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.AllServicesAdapter.FinancialServiceAdapter;
import com.services.pelsato.AllServicesAdapter.InsuranceServiceAdapter;
import com.services.pelsato.AllServicesAdapter.RechargeServiceAdapter;
import com.services.pelsato.AllServicesAdapter.TourTravelServiceAdapter;
import com.services.pelsato.AllServicesAdapter.UtilitiesServiceAdapter;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.PacakgeList.PacakgeActivity;
import com.services.pelsato.RecyclerAdapter.AllServicesRecyclerAdapter;
import com.services.pelsato.RecyclerData.AllRecyclerData;
import com.services.pelsato.RecyclerData.TravelsData;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.dmtFino.CommercialFino;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllServices extends AppCompatActivity {

    private final List<AllRecyclerData> financialDataList1 = new ArrayList<>();
    private FinancialServiceAdapter financialRecyclerAdapter;
    private UtilitiesServiceAdapter utilityRecyclerAdapter;
    private InsuranceServiceAdapter insuranceServiceAdapter;
    private RechargeServiceAdapter rechargeServiceAdapter;
    private TourTravelServiceAdapter tourTravelServiceAdapter;
    private final List<TravelsData> financialDataList = new ArrayList<>();
    private final List <TravelsData> rechargeDataList = new ArrayList<>();
    private final List <TravelsData> billDataList= new ArrayList<>();
    /**
     * Despite its name, this list feeds recycler_insurance with the municipality tax, FAStag and
     * traffic challan tiles. The Insurance and LIC tiles sit in financialDataList.
     */
    private final List <TravelsData> insuranceDataList = new ArrayList<>();
    private final List <TravelsData> travelsDataList = new ArrayList<>();

    Toolbar toolbar;
    String selection;
    private AllServicesRecyclerAdapter Adapter;
    private RecyclerView recyclerView,recycler_recharge,recycler_bill,recycler_insurance,recycler_travels;
    String phpString,jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_services);

        // Creating these objects first initializes their classes, whose static blocks load the
        // native datavalue library before the native calls run.
        phpString=new PhpValue().stringFromPhp();
        jspString=new JspValue().stringFromJsp();

        toolbar=findViewById(R.id.toolbar5);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's navigation arrow only finishes this activity, so the user returns to
        // whatever launched it rather than to a fixed parent screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Restarts the screen: a fresh AllServices is started and this one finished. The new
        // instance has empty lists, so its onCreate rebuilds the tiles once instead of appending a
        // second copy.
        FloatingActionButton floatingActionButton=findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent view1 = new Intent(AllServices.this, AllServices.class);
                startActivity(view1);
                finish();
            }
        });

        // All five grids get the same setup: four columns, size not fixed, one adapter per list.
        // With four columns, the six financial tiles fill a row of 4 and a row of 2, and the seven
        // bill tiles fill a row of 4 and a row of 3.
        recyclerView=findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        financialRecyclerAdapter=new FinancialServiceAdapter(financialDataList);
        recyclerView.setAdapter(financialRecyclerAdapter);

        recycler_recharge=findViewById(R.id.recycler_recharge);
        recycler_recharge.setHasFixedSize(false);
        recycler_recharge.setLayoutManager(new GridLayoutManager(this,4));
        rechargeServiceAdapter =new RechargeServiceAdapter(rechargeDataList);
        recycler_recharge.setAdapter(rechargeServiceAdapter);

        recycler_bill=findViewById(R.id.recycler_bill);
        recycler_bill.setHasFixedSize(false);
        recycler_bill.setLayoutManager(new GridLayoutManager(this,4));
        utilityRecyclerAdapter =new UtilitiesServiceAdapter (billDataList);
        recycler_bill.setAdapter(utilityRecyclerAdapter);

        recycler_insurance=findViewById(R.id.recycler_insurance);
        recycler_insurance.setHasFixedSize(false);
        recycler_insurance.setLayoutManager(new GridLayoutManager(this,4));
        insuranceServiceAdapter =new InsuranceServiceAdapter (insuranceDataList);
        recycler_insurance.setAdapter(insuranceServiceAdapter);

        recycler_travels=findViewById(R.id.recycler_travels);
        recycler_travels.setHasFixedSize(false);
        recycler_travels.setLayoutManager(new GridLayoutManager(this,4));
        tourTravelServiceAdapter =new TourTravelServiceAdapter (travelsDataList);
        recycler_travels.setAdapter(tourTravelServiceAdapter);

        // Runs only after every adapter is attached, and still inside onCreate, so the lists are
        // filled before this activity is first drawn.
        recyclerViewMethod();

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // Home is marked selected before the listener is attached, so this call does not run the
        // home case. That case would start MainActivity and close this screen.
        bottomNavigationView.setSelectedItemId(R.id.home);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Every branch falls through to return true, which marks the tapped item as
                // selected. Help and dashboard open their screen on top without finishing this
                // one.
                switch (item.getItemId()){
                    case R.id.home:
                        Intent view= new Intent(AllServices.this, MainActivity.class);
                        startActivity(view);
                        // finishAffinity finishes this activity and those below it with the same
                        // affinity in the task, so pressing back from MainActivity does not come
                        // back here.
                        finishAffinity();
                        break;
                    case R.id.help:
                        Intent view1= new Intent(AllServices.this, ProfileActivity.class);
                        startActivity(view1);
                        break;
                    case R.id.dashboard:
                        Intent dashboardintent= new Intent(AllServices.this, PacakgeActivity.class);
                        startActivity(dashboardintent);
                        break;
                    case R.id.commercial:
                        // A new bottom sheet is inflated and wired on every tap of this item;
                        // nothing about the sheet is kept between taps.
                        View commercialbottomsheet = getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) findViewById(R.id.relative_bottom));

                        BottomSheetDialog commercialdialogsheet = new BottomSheetDialog(AllServices.this, R.style.BottomSheetDialogTheme);
                        commercialdialogsheet.setContentView(commercialbottomsheet);

                        CardView cardView = commercialdialogsheet.findViewById(R.id.card);
                        CardView cardView1 = commercialdialogsheet.findViewById(R.id.card1);
                        CardView cardView2 = commercialdialogsheet.findViewById(R.id.card2);
                        CardView cardView3 = commercialdialogsheet.findViewById(R.id.card3);


                        // Each card handler dismisses the sheet before starting its activity, so
                        // returning from that activity lands on this screen with the sheet already
                        // gone.
                        cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                                Intent dmtintent= new Intent(AllServices.this, DmtCommercialActivity.class);
                                startActivity(dmtintent);
                            }
                        });
                        CardView cardView_upi= commercialdialogsheet.findViewById(R.id.card_upi);
                        cardView_upi.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                                Intent upiCommercialintent= new Intent(AllServices.this, UpiCommercial.class);
                                startActivity(upiCommercialintent);
                            }
                        });
                        cardView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                                Intent mobileintent= new Intent(AllServices.this, CommercialActivity.class);
                                startActivity(mobileintent);
                            }
                        });
                        cardView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                                Intent aepsintent= new Intent(AllServices.this, AepsCommercial.class);
                                startActivity(aepsintent);
                            }
                        });
                        cardView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                                Intent instantintent= new Intent(AllServices.this, InstantCommerciall.class);
                                startActivity(instantintent);
                            }
                        });
                        CardView cardView4 = commercialdialogsheet.findViewById(R.id.card4);
                        cardView4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                                Intent aepssettlementintent= new Intent(AllServices.this, AepsSettlementCommercial.class);
                                startActivity(aepssettlementintent);
                            }
                        });

                        CardView cardView5 = commercialdialogsheet.findViewById(R.id.card5);
                        cardView5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                                Intent bbpsintent= new Intent(AllServices.this, BBPSCommercial.class);
                                startActivity(bbpsintent);
                            }
                        });

                        CardView cardView6 = commercialdialogsheet.findViewById(R.id.card6);
                        cardView6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                                Intent licintent= new Intent(AllServices.this, LicCommercial.class);
                                startActivity(licintent);
                            }
                        });

                        CardView finDmtcard = commercialdialogsheet.findViewById(R.id.fino_commercial);
                        finDmtcard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                                Intent finintent= new Intent(AllServices.this, CommercialFino.class);
                                startActivity(finintent);
                            }
                        });


                        // The wallet image only closes the sheet and starts nothing.
                        ImageView imageView=commercialdialogsheet.findViewById(R.id.wallet_image);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commercialdialogsheet.dismiss();
                            }
                        });

                        // show is called only after every card and the wallet image have their
                        // listeners.
                        commercialdialogsheet.show();
                        break;
                }
                return true;
            }
        });

    }





    /**
     * Appends fixed drawable and label pairs to the five lists, in the order written. Nothing
     * clears the lists first, so calling this twice on the same instance would duplicate every
     * tile. onCreate calls it exactly once.
     */
    private void recyclerViewMethod() {

        financialDataList.add(new TravelsData(R.drawable.dmt_money,"DMT"));
        financialDataList.add(new TravelsData(R.drawable.ic_fingerprint, "AEPS"));
        financialDataList.add(new TravelsData(R.drawable.mobile_insurance,"Insurance"));
        financialDataList.add(new TravelsData(R.drawable.insurance,"LIC"));
        financialDataList.add(new TravelsData(R.drawable.credit_card, "EMI Payments"));
        financialDataList.add(new TravelsData(R.drawable.hospital,"Hospital"));

        rechargeDataList.add(new TravelsData(R.drawable.ic_mobile_recharge,"Mobile"));
        rechargeDataList.add(new TravelsData(R.drawable.ic_dish,"DTH"));
        rechargeDataList.add(new TravelsData(R.drawable.voucher,"Digital Voucher"));
        rechargeDataList.add(new TravelsData(R.drawable.data_card,"DataCard"));

        billDataList.add(new TravelsData(R.drawable.ic_idea, "Electricity"));
        billDataList.add(new TravelsData(R.drawable.ic_water_tap, "Water"));
        billDataList.add(new TravelsData(R.drawable.ic_gas,"LPG Booking"));
        billDataList.add(new TravelsData(R.drawable.piped_gasa,"Piped Gas"));
        billDataList.add(new TravelsData(R.drawable.broadband,"Broadband"));
        billDataList.add(new TravelsData(R.drawable.landline,"LandLine"));
        billDataList.add(new TravelsData(R.drawable.cable_tv,"Cable TV"));

        travelsDataList.add(new TravelsData(R.drawable.ic_flight, "Flight"));
        travelsDataList.add(new TravelsData(R.drawable.ic_bus, "Bus"));
        travelsDataList.add(new TravelsData(R.drawable.ic_hotel1, "Hotel"));
        travelsDataList.add(new TravelsData(R.drawable.ic_sunbed, "Holidays"));

        insuranceDataList.add(new TravelsData(R.drawable.muncipla_tax, "Municipality Tax"));
        insuranceDataList.add(new TravelsData(R.drawable.ic_barrier, "FAStag"));
        insuranceDataList.add(new TravelsData(R.drawable.traffic_light, "Traffic Challan"));

    }

    /**
     * Only defers to the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
