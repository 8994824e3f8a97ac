package com.services.pelsato.RetrofitData;

import com.google.gson.annotations.SerializedName;

/**
 * One retailer profile row of the myprofile.php answer. Gson fills the fields by their serialized
 * names; a key missing from the answer leaves its field null.
 */
public class DataValue {

    @SerializedName("owner")
    private String owner;

    @SerializedName("agencyName")
    private String agencyName;

    @SerializedName("registerMobile")
    private String registerMobile;

    @SerializedName("email")
    private String email;

    @SerializedName("address")
    private String address;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("postalCode")
    private String postalCode;

    public String getOwner() {
        return owner;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getRegisterMobile() {
        return registerMobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
