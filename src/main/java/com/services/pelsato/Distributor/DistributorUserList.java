/*
 * Lists the distributor's active users for picking. onCreate builds the list screen and loads the
 * users once through DistributorScreen.loadUsers. Each change of the search text goes to filter,
 * which hands the adapter a narrowed copy while list keeps every loaded user.
 */
package com.services.pelsato.Distributor;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsato.datavalue.JspValue;
import com.services.pelsato.DistributorData.RegisteredUserListData;
import com.services.pelsato.DistributorRecycler.DistributorUserListRecycler;
import com.services.pelsato.R;
import com.services.pelsato.Screens;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Picks one of the distributor's active users. Started for a result; a tapped row returns the
 * extras "agencyName" and "AgentId" (see DistributorUserListRecycler).
 */
public class DistributorUserList extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    DistributorUserListRecycler distributorUserListRecycler;
    /**
     * The adapter is built on this list, so rows added to it appear after notifyDataSetChanged.
     */
    List<RegisteredUserListData> list = new ArrayList<>();
    String sessionUserId, jspString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_user_list);
        toolbar = findViewById(R.id.toolbar);
        Screens.backArrowNoTitle(this, toolbar);
        jspString = new JspValue().stringFromJsp();
        sessionUserId = DistributorScreen.sessionUserId(this);

        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        distributorUserListRecycler = new DistributorUserListRecycler(list);
        recyclerView.setAdapter(distributorUserListRecycler);

        // Called only here; the reader appends to list without clearing it first.
        getUserList();
    }

    /**
     * Same list as RegisteredUserList, keeping only the active users, since only they can receive
     * a transfer.
     */
    private void getUserList() {
        // No response log name is given. The progress bar stays up until the answer arrives.
        DistributorScreen.loadUsers(this, jspString, sessionUserId, progressBar, null, jsonObject -> {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Status is compared ignoring case, so "ACTIVE" and "active" are both kept, and
                // any other status is skipped.
                if (object.getString("status").equalsIgnoreCase("Active")) {
                    RegisteredUserListData data = new RegisteredUserListData();
                    data.agentId = object.getString("agentId");
                    data.agnecyName = object.getString("agencyName");
                    data.status = object.getString("status");
                    list.add(data);
                }
            }
            // One refresh after the whole batch is added.
            distributorUserListRecycler.notifyDataSetChanged();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        DistributorScreen.searchMenu(this, menu, this::filter);
        return true;
    }

    /**
     * Case-insensitive match on agency name or user id, always against the full list.
     */
    private void filter(String text) {
        // Built anew on each change from the full list, so deleting letters widens the result
        // again. An empty text matches every user, since every string contains "". For example,
        // "ab" keeps a user named "Abc Traders".
        List<RegisteredUserListData> filteredList = new ArrayList<>();
        for (RegisteredUserListData item : list) {
            if (item.getAgnecyName().toLowerCase().contains(text.toLowerCase())
                    || item.getAgentId().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        distributorUserListRecycler.filterList(filteredList);
    }
}
