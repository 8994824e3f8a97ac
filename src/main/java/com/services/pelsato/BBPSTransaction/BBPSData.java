/*
 * Holds one BBPS bill-payment transaction record for display, with every field stored as a String.
 * Fields are public and also exposed through getter/setter pairs, so callers can use either. The
 * no-argument constructor leaves every field null for field-by-field filling, while the
 * eleven-argument constructor sets all fields except account, billPayTime and tds. BBPSRecycler
 * reads the values only through the getters when drawing a transaction card.
 */
package com.services.pelsato.BBPSTransaction;

public class BBPSData {
    /**
     * Public as well as behind accessors, so a setter is not the only way a value can change.
     */
    public String opr_id;
    public String webApp;
    public String oprator;
    public String wallet_tid;
    public String service;
    /**
     * Kept as text and shown as-is after a rupee sign; no arithmetic is done on it in the shown
     * code.
     */
    public String pay_amount;
    public String cust_name;
    public String cust_mobile;
    public String billFetchTime;
    public String commE;
    /**
     * BBPSRecycler compares this case-insensitively to "SUCCESS", "failed" and "failure" to pick a
     * colour, and calls a method on it, so it must not be null when a row is bound.
     */
    public String status;
    public String account;
    public String billPayTime;
    public String tds;



    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBillPayTime() {
        return billPayTime;
    }

    public void setBillPayTime(String billPayTime) {
        this.billPayTime = billPayTime;
    }

    public String getTds() {
        return tds;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }



    /**
     * Leaves all fourteen fields null until set.
     */
    public BBPSData(){

    }

    public String getOpr_id() {
        return opr_id;
    }

    public void setOpr_id(String opr_id) {
        this.opr_id = opr_id;
    }

    public String getWebApp() {
        return webApp;
    }

    public void setWebApp(String webApp) {
        this.webApp = webApp;
    }

    public String getOprator() {
        return oprator;
    }

    public void setOprator(String oprator) {
        this.oprator = oprator;
    }

    public String getWallet_tid() {
        return wallet_tid;
    }

    public void setWallet_tid(String wallet_tid) {
        this.wallet_tid = wallet_tid;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getCust_mobile() {
        return cust_mobile;
    }

    public void setCust_mobile(String cust_mobile) {
        this.cust_mobile = cust_mobile;
    }

    public String getBillFetchTime() {
        return billFetchTime;
    }

    public void setBillFetchTime(String billFetchTime) {
        this.billFetchTime = billFetchTime;
    }

    public String getCommE() {
        return commE;
    }

    public void setCommE(String commE) {
        this.commE = commE;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Leaves account, billPayTime and tds null; BBPSRecycler concatenates them into labels, so
     * such a record shows the text "null" unless the setters are called.
     */
    public BBPSData(String opr_id, String webApp, String oprator, String wallet_tid, String service, String pay_amount, String cust_name, String cust_mobile, String billFetchTime, String commE, String status) {
        this.opr_id = opr_id;
        this.webApp = webApp;
        this.oprator = oprator;
        this.wallet_tid = wallet_tid;
        this.service = service;
        this.pay_amount = pay_amount;
        this.cust_name = cust_name;
        this.cust_mobile = cust_mobile;
        this.billFetchTime = billFetchTime;
        this.commE = commE;
        this.status = status;
    }
}
