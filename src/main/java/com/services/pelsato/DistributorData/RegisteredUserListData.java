/*
 * Holds one registered user as the strings the server sent. RegisteredUserList sets the public
 * fields directly and reads them back through the getters for its list and its search.
 */
package com.services.pelsato.DistributorData;

/**
 * One user registered under the distributor, as received from Dist/getUserList.jsp.
 */
public class RegisteredUserListData {
    public String agentId;
    /**
     * Filled from the response key agencyName; the search matches on this field, agentId and
     * mobile.
     */
    public String agnecyName;
    public String firstName;
    public String mobile;
    public String email;
    public String agencyCity;
    public String dateApply;
    /**
     * Balance as text; nothing here parses it.
     */
    public String bal;
    public String status;

    public RegisteredUserListData() {

    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgnecyName() {
        return agnecyName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getAgencyCity() {
        return agencyCity;
    }

    public String getDateApply() {
        return dateApply;
    }

    public String getBal() {
        return bal;
    }

    public String getStatus() {
        return status;
    }
}
