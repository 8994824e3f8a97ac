package com.services.pelsato.ComplaintSection;

/**
 * Holds one complaint record as returned by getUserComplainList.jsp, with every value kept as a
 * String. Both fragments create it with the no-argument constructor and assign the public fields
 * directly from JSON keys of the same names. The adapters read it back through the getters to
 * build the row text and the extras for complainDetails.
 */
public class RecentData {

    /**
     * Fields are public and start as null; nothing here checks or converts their values.
     */
    public String transaction_id;
    public String subject;
    public String requestTime;
    public String opn_remarks;
    public String trans_date;
    /**
     * Shown as the ticket number and passed as the "complainId" extra when a row is tapped.
     */
    public String complaintID;
    public String opr_tid;
    public String transactionStatus;
    public String provider;
    /**
     * Not displayed in a row; it only travels to complainDetails as the "caseStatus" extra.
     */
    public String caseStatus;
    public String account;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Takes ten of the eleven values; subject is not a parameter, so it stays null unless
     * setSubject is called.
     */
    public RecentData(String transaction_id, String requestTime, String opn_remarks, String trans_date, String complaintID, String opr_tid, String transactionStatus, String provider, String caseStatus, String account) {
        this.transaction_id = transaction_id;
        this.requestTime = requestTime;
        this.opn_remarks = opn_remarks;
        this.trans_date = trans_date;
        this.complaintID = complaintID;
        this.opr_tid = opr_tid;
        this.transactionStatus = transactionStatus;
        this.provider = provider;
        this.caseStatus = caseStatus;
        this.account = account;
    }


    /**
     * Used by both fragments, which then fill every field, subject included, from the JSON
     * element.
     */
    public RecentData() {

    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getOpn_remarks() {
        return opn_remarks;
    }

    public void setOpn_remarks(String opn_remarks) {
        this.opn_remarks = opn_remarks;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }

    public String getComplaintID() {
        return complaintID;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
    }

    public String getOpr_tid() {
        return opr_tid;
    }

    public void setOpr_tid(String opr_tid) {
        this.opr_tid = opr_tid;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getCaseStatus() {
        return caseStatus;
    }

    public void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
