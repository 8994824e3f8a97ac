/*
 * Fetches the signed-in user's complaints with status "Inprogress" from the server and lists them
 * through OpenAdapter. onCreateView inflates the layout, reads base URLs from PhpValue and
 * JspValue, and loads the user id through sessionData. It then calls searchTransactions2, which
 * must come after sessionData because getParams sends sessionUserId. The response handler attaches
 * the adapter to the shared list field and appends one RecentData per element of the "data" array,
 * showing the no_case text when that array is empty.
 */
package com.services.pelsato.ComplaintSection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsato.datavalue.JspValue;
import com.pelsato.datavalue.PhpValue;
import com.services.pelsato.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenedFragment extends Fragment {
    RecyclerView recyclerView;
    ArrayList<RecentData> list = new ArrayList<>();
    OpenAdapter Adapter;
    Toolbar toolbar;
    ImageView transactions;
    TextView no_case;
    int year, month, day;
    String sessionUserId, registrationId, fromDate, toDate, pos="3";
    String phpString;
    String jspString;

    ProgressBar progressBar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_opened, container, false);
        // Both base strings are read before any request, but only jspString is used to build the
        // complaint list URL.
        phpString = new PhpValue().stringFromPhp();
        jspString = new JspValue().stringFromJsp();

        recyclerView=v.findViewById(R.id.recycler_view_open);

        no_case=v.findViewById(R.id.no_case);

        sessionData();
        // With pos at its initial "3" this check passes, so each view creation issues a new
        // request.
        if (pos.equalsIgnoreCase("3")) {
            searchTransactions2();
        }


        return v;
    }

    private void searchTransactions2() {
        // The list field outlives the fragment's view, so clearing it here keeps a recreated view
        // from showing the previous fetch's rows twice.
        list.clear();


        String urlJson2 = jspString + "complain/getUserComplainList.jsp";

        // A new queue is created on each call and is stopped in both listeners once the single
        // request finishes.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        StringRequest jsonobj2 = new StringRequest(Request.Method.POST, urlJson2, new Response.Listener<String>() {
            public void onResponse(final String success) {
                // Stopping the queue ends its dispatcher threads; the response string has already
                // been delivered, so the parsing below is unaffected.
                requestQueue.stop();

                try {
                    JSONObject jsonObj = new JSONObject(success);
                    recyclerView.setHasFixedSize(true);
                    RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                    recyclerView.setLayoutManager(layoutManager2);
                    // The adapter wraps the same list object that the loop below appends to, so
                    // each notifyDataSetChanged call redraws with the new entries; for three
                    // elements the loop calls it three times.
                    Adapter = new OpenAdapter(list, getContext());
                    recyclerView.setAdapter(Adapter);
                    Adapter.notifyDataSetChanged();
                    // getJSONArray throws JSONException when "data" is missing or not an array,
                    // which lands in the catch and leaves no_case unchanged.
                    JSONArray limit = jsonObj.getJSONArray("data");
                    int count=jsonObj.getJSONArray("data").length();

                    if(count==0){
                        no_case.setVisibility(View.VISIBLE);
                    }else{
                        no_case.setVisibility(View.GONE);
                        for (int xx = 0; xx < limit.length(); xx++) {
                            JSONObject json_data = limit.getJSONObject(xx);
                            RecentData data = new RecentData();
                            data.transaction_id = json_data.getString("transaction_id");
                            data.requestTime = json_data.getString("requestTime");
                            data.opn_remarks = json_data.getString("opn_remarks");
                            data.trans_date = json_data.getString("trans_date");
                            data.complaintID = json_data.getString("complaintID");
                            data.opr_tid = json_data.getString("opr_tid");
                            data.transactionStatus = json_data.getString("transactionStatus");
                            data.provider = json_data.getString("provider");
                            data.caseStatus = json_data.getString("caseStatus");
                            data.account = json_data.getString("account");
                            data.subject = json_data.getString("subject");
                            // If getString throws for a later element, the entries already added
                            // stay in the list and remain on screen.
                            list.add(data);
                            Adapter.notifyDataSetChanged();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", sessionUserId);
                // This status value separates this list from RecentFragment's, which sends
                // "Initiated" to the same endpoint.
                params.put("status", "Inprogress");
                return params;

            }
        };
        // Sets a 300000 ms (five minute) initial socket timeout with Volley's default retry count
        // and backoff multiplier.
        jsonobj2.setRetryPolicy(new DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonobj2);

    }

    private void sessionData() {
        // If "userID" is absent, an empty string is sent as userid.
        SharedPreferences session = getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        sessionUserId = session.getString("userID", "");
        registrationId = session.getString("regID", "");
    }

}
