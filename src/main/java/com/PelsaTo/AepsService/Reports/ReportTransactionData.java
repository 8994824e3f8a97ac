/*
 * Holds one report transaction row as eleven strings, each a public field with a getter and
 * setter. The full constructor fills all eleven in argument order, while the empty one leaves them
 * for the setters to fill.
 */
package com.PelsaTo.AepsService.Reports;

/**
 * No validation or conversion happens anywhere, so amounts, times and status stay exactly as the
 * text given, and any field may be null.
 */
public class ReportTransactionData {

    /**
     * Fields are public, so code can write them without the setters; each getter returns whatever
     * was stored last.
     */
    public String msg;
    public String product;
    public String amount;
    public String utr;
    public String transTime;
    public String beneName;
    public String orderID;
    public String bankName;
    public String tid;
    public String beneMobile;
    public String status;

    /**
     * Arguments map by position, so callers must keep this order. The eighth argument, named bank,
     * goes into bankName; it is the only parameter whose name differs from its field.
     */
    public ReportTransactionData(String msg, String product, String amount, String utr, String transTime,
                                 String beneName, String orderID, String bank, String tid, String beneMobile,
                                 String status) {
        this.msg = msg;
        this.product = product;
        this.amount = amount;
        this.utr = utr;
        this.transTime = transTime;
        this.beneName = beneName;
        this.orderID = orderID;
        this.bankName = bank;
        this.tid = tid;
        this.beneMobile = beneMobile;
        this.status = status;
    }

    /**
     * Every field here is assigned from itself, so all eleven stay null until a setter or a direct
     * field write fills them.
     */
    public ReportTransactionData(){
        this.msg = msg;
        this.product = product;
        this.amount = amount;
        this.utr = utr;
        this.transTime = transTime;
        this.beneName = beneName;
        this.orderID = orderID;
        this.bankName = bankName;
        this.tid = tid;
        this.beneMobile = beneMobile;
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUtr() {
        return utr;
    }

    public void setUtr(String utr) {
        this.utr = utr;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public String getBeneName() {
        return beneName;
    }

    public void setBeneName(String beneName) {
        this.beneName = beneName;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getBeneMobile() {
        return beneMobile;
    }

    public void setBeneMobile(String beneMobile) {
        this.beneMobile = beneMobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
