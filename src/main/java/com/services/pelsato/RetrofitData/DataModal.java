/*
 * Gson-mapped response body in which the JSON key data fills the list of DataValue entries and the
 * key userid fills the user id string.
 */
package com.services.pelsato.RetrofitData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataModal {

    @SerializedName("data")
    private List<DataValue> data;

    @SerializedName("userid")
    String userid;

    public DataModal(String userid) {
        this.userid = userid;

    }

    /**
     * No setter or constructor here assigns this list, so it holds whatever Gson parsed from data,
     * or null when the response lacks that key.
     */
    public List<DataValue> getData() {
        return data;

    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
