/*
 * Loads the distributor's registered users once in onCreate and shows them through
 * RegisteredUserListRecycler, which is built over the same list that the load callback later
 * appends to. DistributorScreen supplies the request, the session user id and the search menu. The
 * menu sends each query to filter, which builds a new list of matches and hands it to the adapter,
 * while list keeps every loaded row. The base URL and user id must be read before getUserList
 * runs, since it passes both to the request.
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
import com.services.pelsato.DistributorRecycler.RegisteredUserListRecycler;
import com.services.pelsato.R;
import com.services.pelsato.Screens;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The users registered under the logged-in distributor, from Dist/getUserList.jsp. Each row can
 * change the user's status or open package assignment; the search bar filters the list.
 */
public class RegisteredUserList extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    RegisteredUserListRecycler registeredUserListRecycler;
    /**
     * Every loaded user. The adapter gets this same instance, so rows added here appear after
     * notifyDataSetChanged, and filter reads it as the full set.
     */
    List<RegisteredUserListData> list = new ArrayList<>();
    /**
     * jspString is the base URL from JspValue; sessionUserId identifies the distributor whose
     * users are requested.
     */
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
        // Item changes never alter the RecyclerView's own size, so it can skip re-measuring itself
        // when the data changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built while list is still empty; the load callback fills it afterwards.
        registeredUserListRecycler = new RegisteredUserListRecycler(list);
        recyclerView.setAdapter(registeredUserListRecycler);

        getUserList();
    }

    /**
     * Appends one RegisteredUserListData per element of the "data" array without clearing list
     * first. onCreate is its only caller, so each user is added once.
     */
    private void getUserList() {
        DistributorScreen.loadUsers(this, jspString, sessionUserId, progressBar, "getUserList Response", jsonObject -> {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // An empty array only shows a message; the loop below then adds nothing and the list
            // stays empty.
            if (jsonArray.length() == 0) {
                Screens.showMessage(RegisteredUserList.this, "Users", "No User Found.");
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                RegisteredUserListData data = new RegisteredUserListData();
                data.agentId = object.getString("agentId");
                // The response key agencyName is stored in the field agnecyName, which filter
                // searches.
                data.agnecyName = object.getString("agencyName");
                data.firstName = object.getString("firstName");
                data.mobile = object.getString("mobile");
                data.email = object.getString("email");
                data.agencyCity = object.getString("agencyCity");
                data.dateApply = object.getString("dateApply");
                // Balance is kept as the text the server sent, not parsed as a number.
                data.bal = object.getString("bal");
                data.status = object.getString("status");
                list.add(data);
            }
            // One full refresh after all rows are added, rather than a notify per row.
            registeredUserListRecycler.notifyDataSetChanged();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // DistributorScreen adds the search item and passes each query text to filter.
        DistributorScreen.searchMenu(this, menu, this::filter);
        // Returning true lets the menu be displayed.
        return true;
    }

    /**
     * Case-insensitive match on agency name, user id or mobile, always against the full list.
     */
    private void filter(String text) {
        // Field and query are both lowercased before contains, so "abc" matches agency "ABC
        // Traders" and "98" keeps a user whose mobile is "9876543210". An empty query is contained
        // in every string, so it returns every row.
        List<RegisteredUserListData> filteredList = new ArrayList<>();
        for (RegisteredUserListData item : list) {
            if (item.getAgnecyName().toLowerCase().contains(text.toLowerCase())
                    || item.getAgentId().toLowerCase().contains(text.toLowerCase())
                    || item.getMobile().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // Only the adapter receives the matches; list itself is left unchanged, so the next query
        // again searches every loaded user.
        registeredUserListRecycler.filterList(filteredList);
    }
}
