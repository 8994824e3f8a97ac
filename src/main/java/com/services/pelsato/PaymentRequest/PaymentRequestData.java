/*
 * Holds one payment request as eleven strings, copied from the report JSON by PaymentRequest and
 * read back by PaymentRecyclerAdapter. Values stay as received, so amounts and dates are text with
 * no parsing.
 */
package com.services.pelsato.PaymentRequest;

public class PaymentRequestData {
     /**
      * Public and also reachable through getters and setters; any of them may be null until set.
      */
     public String mode, bankAccount, bank, appAmount, walletTid,  dot, reqAmount, requestedOn,actionOn, remarks,status;

    /**
     * Sets every field in one call, taking the arguments in the same order the fields are
     * declared.
     */
    public PaymentRequestData(String mode, String bankAccount, String bank, String appAmount, String walletTid, String dot, String reqAmount, String requestedOn,String actionOn, String remarks,String status) {
        this.mode = mode;
        this.bankAccount = bankAccount;
        this.bank = bank;
        this.appAmount = appAmount;
        this.walletTid = walletTid;
        this.dot = dot;
        this.reqAmount = reqAmount;
        this.requestedOn = requestedOn;
        this.actionOn=actionOn;
        this.remarks = remarks;
        this.status = status;
    }

    /**
     * Each assignment writes a field to itself, so every field starts null; PaymentRequest uses
     * this constructor and then calls all eleven setters.
     */
    public PaymentRequestData() {
        this.mode = mode;
        this.bankAccount = bankAccount;
        this.bank = bank;
        this.appAmount = appAmount;
        this.walletTid = walletTid;
        this.dot = dot;
        this.reqAmount = reqAmount;
        this.requestedOn = requestedOn;
        this.actionOn=actionOn;
        this.remarks = remarks;
        this.status = status;
    }

    /**
     * One getter and one setter per field follow, with no checks or conversion.
     */
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAppAmount() {
        return appAmount;
    }

    public void setAppAmount(String appAmount) {
        this.appAmount = appAmount;
    }

    public String getWalletTid() {
        return walletTid;
    }

    public void setWalletTid(String walletTid) {
        this.walletTid = walletTid;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    public String getReqAmount() {
        return reqAmount;
    }

    public void setReqAmount(String reqAmount) {
        this.reqAmount = reqAmount;
    }

    public String getRequestedOn() {
        return requestedOn;
    }

    public void setRequestedOn(String requestedOn) {
        this.requestedOn = requestedOn;
    }
    public String getActionOn() {
        return actionOn;
    }

    public void setActionOn(String actionOn) {
        this.actionOn = actionOn;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The adapter compares this, ignoring case, with "Approved" to choose green or red.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
