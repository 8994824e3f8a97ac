package com.services.pelsato.RecyclerData;

/**
 * One beneficiary row of a sender's list. The bank details come from the server's beneList row;
 * senderMobile, city, postalCode and the sender's remainingLimit are copied into every row by the
 * list screen, so each row carries what its send, verify and delete actions need.
 */
public class BeneListData {
    public String bank;
    public String name;
    public String ifsc;
    public String account;
    public String verification;
    public String bankID;
    public String senderMobile;
    public String city;
    public String postalCode;
    public String remainingLimit;

    public BeneListData() {

    }

    public String getBank() {
        return bank;
    }

    public String getName() {
        return name;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getAccount() {
        return account;
    }

    public String getVerification() {
        return verification;
    }

    public String getBankID() {
        return bankID;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getRemainingLimit() {
        return remainingLimit;
    }
}
