/*
 * Holds one wallet ledger entry as fifteen strings, each a public field with a getter and setter.
 * WalletReport creates one for each element of the reply's "data" array, using the empty
 * constructor and then a setter for every field. WalletReportAdapter reads them back to build the
 * card and uses pay_type to choose credit or debit styling.
 */
package com.PelsaTo.AepsService.Reports;

public class WalletReportData {

    /**
     * Values are kept as the server's text, so amounts and balances are shown as sent, with no
     * numeric parsing or rounding.
     */
    public String amount;
    public String tds;
    public String opr_tid;
    public String servcie_type;
    public String cls_bal;
    public String optional2;
    public String tid;
    public String optional1;
    public String earned_comm;
    /**
     * The adapter compares this case-sensitively with "Cr" and "Dr"; any other value gets the
     * neutral style.
     */
    public String pay_type;
    public String refID;
    /**
     * This value is shown on the card under the "Mobile No." label.
     */
    public String account;
    public String remarks;
    public String opn_bal;
    /**
     * Shown as the card's date exactly as received, with no reformatting.
     */
    public String timeStamp;


    /**
     * Takes thirteen values by position; opn_bal and timeStamp are not among them and stay null
     * unless set afterwards.
     */
    public WalletReportData(String amount, String tds, String opr_tid, String servcie_type, String cls_bal,
                            String optional2, String tid, String optional1, String earned_comm,
                            String pay_type, String refID, String account, String remarks){

        this.amount = amount;
        this.tds = tds;
        this.opr_tid = opr_tid;
        this.servcie_type = servcie_type;
        this.cls_bal = cls_bal;
        this.optional2 = optional2;
        this.tid = tid;
        this.optional1 = optional1;
        this.earned_comm = earned_comm;
        this.pay_type = pay_type;
        this.refID = refID;
        this.account = account;
        this.remarks = remarks;

    }

    /**
     * Each assignment copies a field onto itself, so every field stays null until a setter runs;
     * WalletReport calls all fifteen setters after using this constructor.
     */
    public WalletReportData(){

        this.amount = amount;
        this.tds = tds;
        this.opr_tid = opr_tid;
        this.servcie_type = servcie_type;
        this.cls_bal = cls_bal;
        this.optional2 = optional2;
        this.tid = tid;
        this.optional1 = optional1;
        this.earned_comm = earned_comm;
        this.pay_type = pay_type;
        this.refID = refID;
        this.account = account;
        this.remarks = remarks;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTds() {
        return tds;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    public String getOpr_tid() {
        return opr_tid;
    }

    public void setOpr_tid(String opr_tid) {
        this.opr_tid = opr_tid;
    }

    public String getServcie_type() {
        return servcie_type;
    }

    public void setServcie_type(String servcie_type) {
        this.servcie_type = servcie_type;
    }

    public String getCls_bal() {
        return cls_bal;
    }

    public void setCls_bal(String cls_bal) {
        this.cls_bal = cls_bal;
    }

    public String getOptional2() {
        return optional2;
    }

    public void setOptional2(String optional2) {
        this.optional2 = optional2;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getOptional1() {
        return optional1;
    }

    public void setOptional1(String optional1) {
        this.optional1 = optional1;
    }

    public String getEarned_comm() {
        return earned_comm;
    }

    public void setEarned_comm(String earned_comm) {
        this.earned_comm = earned_comm;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getRefID() {
        return refID;
    }

    public void setRefID(String refID) {
        this.refID = refID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getOpn_bal() {
        return opn_bal;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setOpn_bal(String opn_bal) {
        this.opn_bal = opn_bal;
    }
}
