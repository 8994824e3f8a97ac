/*
 * Plain holder for one ledger row, filled by Gson in Ledger.fill. Each field is matched to the
 * JSON key of the same name, and every getter returns its field unchanged.
 */
package com.services.pelsato.Ledger;

/**
 * One ledger entry as received from the server. Every value stays the string the server sent;
 * LedgerRecyclerAdapter reads channel, oprKey, pay_type and trans_type to pick how the row is
 * described, and expects gst and tds to hold numbers.
 */
public class LedgerData {
    /**
     * Each field name must equal its JSON key. A renamed field is left null after parsing, and
     * keys that have no field are ignored.
     */
    public String channel;
    public String pay_type;
    public String trans_type;
    public String amount;
    public String tid;
    public String date;
    public String time;
    public String cls_bal;
    public String remarks;
    public String mode;
    public String optional1;
    public String optional2;
    public String optional3;
    public String refid;
    public String processedBy;
    public String operator;
    public String account;
    /**
     * Spelled the way the server's key is spelled, not as the word, so that parsing finds it.
     */
    public String servcie_type;
    public String earned_comm;
    public String gst;
    public String tds;
    public String oprKey;

    /**
     * The no-argument constructor lets Gson create the instance before it sets the fields. Fields
     * absent from the JSON stay null.
     */
    public LedgerData() {

    }

    /**
     * Getters return the raw server strings; a key the server left out gives null here.
     */
    public String getChannel() {
        return channel;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getTrans_type() {
        return trans_type;
    }

    public String getAmount() {
        return amount;
    }

    public String getTid() {
        return tid;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getCls_bal() {
        return cls_bal;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getMode() {
        return mode;
    }

    public String getOptional1() {
        return optional1;
    }

    public String getOptional2() {
        return optional2;
    }

    public String getOptional3() {
        return optional3;
    }

    public String getRefid() {
        return refid;
    }

    public String getProcessedBy() {
        return processedBy;
    }

    public String getOperator() {
        return operator;
    }

    public String getAccount() {
        return account;
    }

    public String getServcie_type() {
        return servcie_type;
    }

    public String getEarned_comm() {
        return earned_comm;
    }

    public String getGst() {
        return gst;
    }

    public String getTds() {
        return tds;
    }

    public String getOprKey() {
        return oprKey;
    }
}
