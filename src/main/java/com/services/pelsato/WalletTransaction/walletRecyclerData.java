/*
 * Holds one wallet transaction row as strings, as read from the JSON response in
 * WalletTransactions and rendered by walletTransactionRecyclerAdapter. No value is parsed or
 * checked. Every field is public and also has a getter and setter; the activity fills rows only
 * through the setters.
 */
package com.services.pelsato.WalletTransaction;

public class walletRecyclerData {
    public String getOpnDue() {
        return opnDue;
    }

    public void setOpnDue(String opnDue) {
        this.opnDue = opnDue;
    }

    public String opnDue;

    public String getPayReqTid() {
        return payReqTid;
    }

    public void setPayReqTid(String payReqTid) {
        this.payReqTid = payReqTid;
    }

    public String payReqTid;
    public String amount;
    public String date;
    public String opnBal;
    public String type;
    /**
     * Capitalised, unlike the other fields; it is read through getClsBal and written by setClsBal
     * or the seven-argument constructor.
     */
    public String ClsBal;
    public String clsCred;
    public String remarks;
    public String tid;

    public String getClsCred() {
        return clsCred;
    }

    public void setClsCred(String clsCred) {
        this.clsCred = clsCred;
    }

    public String getuTR() {
        return uTR;
    }

    public void setuTR(String uTR) {
        this.uTR = uTR;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getClsDue() {
        return clsDue;
    }

    public void setClsDue(String clsDue) {
        this.clsDue = clsDue;
    }

    public String getOpnCred() {
        return opnCred;
    }

    public void setOpnCred(String opnCred) {
        this.opnCred = opnCred;
    }

    public String uTR;
    public String accountNumber;
    public String clsDue;
    public String opnCred;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String bank;

    /**
     * Fills only the seven core fields, putting closeBal into ClsBal; opnDue, payReqTid, clsCred,
     * uTR, accountNumber, clsDue, opnCred and bank stay null until their setters run.
     */
    public walletRecyclerData(String amount, String date, String opnBal, String type, String closeBal, String remarks, String tid) {
        this.amount = amount;
        this.date = date;
        this.opnBal = opnBal;
        this.type = type;
        this.ClsBal = closeBal;
        this.remarks = remarks;
        this.tid = tid;


    }

    /**
     * WalletTransactions builds each row with this constructor and then sets all fifteen fields
     * through the setters.
     */
    public walletRecyclerData() {
        this.amount = amount;
        this.date = date;
        this.opnBal = opnBal;
        this.type = type;
        this.ClsBal = ClsBal;
        this.remarks = remarks;
        this.tid = tid;

    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String Amount) {
        this.amount = Amount;

    }

    public String getDate() {
        return date;
    }

    public void setDate(String Date) {
        this.date = Date;

    }

    public String getOpnBal() {
        return opnBal;
    }

    public void setOpnBal(String OpnBal) {
        this.opnBal = OpnBal;
    }

    public String getType() {
        return type;
    }

    public void setType(String Type) {
        this.type = Type;
    }

    public String getClsBal() {
        return ClsBal;
    }

    public void setClsBal(String ClsBal) {
        this.ClsBal = ClsBal;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }


}
