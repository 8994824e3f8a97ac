package com.services.pelsato;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.AEPSCommercial.AepsCommercial;
import com.services.pelsato.AepsSettlementCommercial.AepsSettlementCommercial;
import com.services.pelsato.DmtCommercial.DmtCommercialActivity;
import com.services.pelsato.InstantCommercial.InstantCommerciall;
import com.services.pelsato.LICCOMMERCIAL.LicCommercial;
import com.services.pelsato.UpiCommercial.UpiCommercial;
import com.services.pelsato.dmtFino.CommercialFino;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the commercial screens share: the "my commercial" sheet, the toolbar whose back arrow
 * closes the screen, the slab list, and one POST of the signed-in user's id and a service to mycommercial.php, whose "MainCom"
 * rows the screen reads.
 */
public final class MyCommercial {

    /** Reads the "MainCom" rows. */
    public interface Rows {
        void read(JSONArray rows) throws JSONException;
    }

    /** Reads one "MainCom" row into a list item. */
    public interface Row<T> {
        T read(JSONObject row) throws JSONException;
    }

    private MyCommercial() {
    }

    /**
     * The "my commercial" sheet: each card opens one commercial screen, in place of the
     * activity when finish is set; the card of the activity's own screen only closes the sheet.
     */
    public static void showSheet(AppCompatActivity activity, boolean finish) {
        View view = activity.getLayoutInflater().inflate(R.layout.my_commercial_dialog, (RelativeLayout) activity.findViewById(R.id.relative_bottom));
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        bottomSheetDialog.setContentView(view);
        openOnClick(activity, finish, bottomSheetDialog, R.id.card, DmtCommercialActivity.class);
        openOnClick(activity, finish, bottomSheetDialog, R.id.card1, CommercialActivity.class);
        openOnClick(activity, finish, bottomSheetDialog, R.id.card2, AepsCommercial.class);
        openOnClick(activity, finish, bottomSheetDialog, R.id.card3, InstantCommerciall.class);
        openOnClick(activity, finish, bottomSheetDialog, R.id.card4, AepsSettlementCommercial.class);
        openOnClick(activity, finish, bottomSheetDialog, R.id.card_upi, UpiCommercial.class);
        openOnClick(activity, finish, bottomSheetDialog, R.id.card5, BBPSCommercial.class);
        openOnClick(activity, finish, bottomSheetDialog, R.id.card6, LicCommercial.class);
        openOnClick(activity, finish, bottomSheetDialog, R.id.fino_commercial, CommercialFino.class);
        ImageView imageView = bottomSheetDialog.findViewById(R.id.wallet_image);
        imageView.setOnClickListener(v -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    private static void openOnClick(AppCompatActivity activity, boolean finish, BottomSheetDialog bottomSheetDialog,
                                    int cardId, Class<?> screen) {
        CardView cardView = bottomSheetDialog.findViewById(cardId);
        if (screen == activity.getClass()) {
            cardView.setOnClickListener(v -> bottomSheetDialog.dismiss());
            return;
        }
        cardView.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            activity.startActivity(new Intent(activity, screen));
            if (finish) {
                activity.finish();
            }
        });
    }

    /** Sets up toolbar5 as the action bar, with a back arrow that finishes the screen. */
    public static Toolbar toolbar(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar5);
        Screens.backArrow(activity, toolbar);
        return toolbar;
    }

    /** The fixed-size vertical list recyclervieww, showing the adapter. */
    public static RecyclerView list(AppCompatActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclervieww);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Fetches the service's rows once and hands them to rows; a bad row stops the reading. The
     * progress bar is hidden once the answer or the error has come.
     */
    public static void fetch(Context context, String service, ProgressBar progressBar, Rows rows) {
        fetch(context, service, progressBar, rows, null);
    }

    /**
     * Fetches the service's rows once into the list shown by the adapter. Rows read before a bad
     * one are still shown.
     */
    public static <T> void fetchList(Context context, String service, ProgressBar progressBar, List<T> list,
                                     RecyclerView.Adapter<?> adapter, Row<T> row) {
        fetch(context, service, progressBar, rows -> {
            for (int i = 0; i < rows.length(); i++) {
                list.add(row.read(rows.getJSONObject(i)));
            }
        }, adapter);
    }

    private static void fetch(Context context, String service, ProgressBar progressBar, Rows rows,
                              RecyclerView.Adapter<?> adapter) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", sharedPreferences.getString("userID", ""));
            jsonObject.put("service", service);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = JsonPost.sharedQueue(context);
        String urlString = new PhpValue().stringFromPhp() + "mycommercial.php";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlString, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    rows.read(response.getJSONArray("MainCom"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                progressBar.setVisibility(View.INVISIBLE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.INVISIBLE);
                error.printStackTrace();
            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, 1.0f));
        requestQueue.add(jsonObjectRequest);
    }
}
