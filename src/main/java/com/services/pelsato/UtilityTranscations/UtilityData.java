/*
 * Holds one utility transaction as plain strings, exactly as the server sent them, with no parsing
 * or checks. UtilityTransactions creates an empty instance for each element of the reply's data
 * array and fills the eleven transaction fields through the setters. UtlityRecyclerAdapter reads
 * them back to fill a card, and the activity's search filter matches against seven of them. The
 * second group of fields has getters and setters but no constructor parameter.
 */
package com.services.pelsato.UtilityTranscations;

public class UtilityData {

    /**
     * Every field is public as well as having accessors, so callers can read or write either way.
     * The filter and the adapter call string methods on account, status, tID, date, service,
     * operator and oprTid, so those must be non-null before a row is searched or shown.
     */
    public String amount,date,mode,comm,transType,service,oprTid,tID,account,operator,status;
    /**
     * These summary fields start as null with either constructor and change only through their
     * setters or direct assignment.
     */
    public String TotalEarnings,Sno,Wallet,Instant,aeps,Recharge,RegDMT,bbps,TotalSales,DateDayBook,upi,OperatorSales,GSTDeductedSales,TDSDeductedSales,SnoSales,ServiceSales,
            TotalSuccessSales,NetEarningSales,TotalSalesSales;


    /**
     * Arguments are taken in the order of the first field declaration, so swapping two strings
     * still compiles and shows the wrong value on the card.
     */
    public UtilityData(String amount, String date, String mode, String comm, String transType, String service, String oprTid, String tID, String account, String operator, String status) {
        this.amount = amount;
        this.date = date;
        this.mode = mode;
        this.comm = comm;
        this.transType = transType;
        this.service = service;
        this.oprTid = oprTid;
        this.tID = tID;
        this.account = account;
        this.operator = operator;
        this.status = status;
    }

    /**
     * Leaves every field null; the activity uses this form and then sets each transaction field.
     */
    public UtilityData() {

    }



    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getOprTid() {
        return oprTid;
    }

    public void setOprTid(String oprTid) {
        this.oprTid = oprTid;
    }

    /**
     * Receives the value the activity reads from the upper-case JSON key TID, while every other
     * key matches its field name.
     */
    public String gettID() {
        return tID;
    }

    public void settID(String tID) {
        this.tID = tID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * The adapter compares this text, ignoring case, with SUCCESS, failed and failure to choose
     * the card's colour and icon.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalEarnings() {
        return TotalEarnings;
    }

    /**
     * Capitalised fields are assigned without this because the parameter name differs in case, so
     * nothing is shadowed.
     */
    public void setTotalEarnings(String totalEarnings) {
        TotalEarnings = totalEarnings;
    }

    public String getSno() {
        return Sno;
    }

    public void setSno(String sno) {
        Sno = sno;
    }

    public String getWallet() {
        return Wallet;
    }

    public void setWallet(String wallet) {
        Wallet = wallet;
    }

    public String getInstant() {
        return Instant;
    }

    public void setInstant(String instant) {
        Instant = instant;
    }

    public String getAeps() {
        return aeps;
    }

    public void setAeps(String aeps) {
        this.aeps = aeps;
    }

    public String getRecharge() {
        return Recharge;
    }

    public void setRecharge(String recharge) {
        Recharge = recharge;
    }

    public String getRegDMT() {
        return RegDMT;
    }

    public void setRegDMT(String regDMT) {
        RegDMT = regDMT;
    }

    public String getBbps() {
        return bbps;
    }

    public void setBbps(String bbps) {
        this.bbps = bbps;
    }

    public String getTotalSales() {
        return TotalSales;
    }

    public void setTotalSales(String totalSales) {
        TotalSales = totalSales;
    }

    public String getDateDayBook() {
        return DateDayBook;
    }

    public void setDateDayBook(String dateDayBook) {
        DateDayBook = dateDayBook;
    }

    public String getUpi() {
        return upi;
    }

    public void setUpi(String upi) {
        this.upi = upi;
    }

    public String getOperatorSales() {
        return OperatorSales;
    }

    public void setOperatorSales(String operatorSales) {
        OperatorSales = operatorSales;
    }

    public String getGSTDeductedSales() {
        return GSTDeductedSales;
    }

    /**
     * Here the parameter has the same name as the field, so the this prefix is what makes the
     * assignment reach the field.
     */
    public void setGSTDeductedSales(String GSTDeductedSales) {
        this.GSTDeductedSales = GSTDeductedSales;
    }

    public String getTDSDeductedSales() {
        return TDSDeductedSales;
    }

    public void setTDSDeductedSales(String TDSDeductedSales) {
        this.TDSDeductedSales = TDSDeductedSales;
    }

    public String getSnoSales() {
        return SnoSales;
    }

    public void setSnoSales(String snoSales) {
        SnoSales = snoSales;
    }

    public String getServiceSales() {
        return ServiceSales;
    }

    public void setServiceSales(String serviceSales) {
        ServiceSales = serviceSales;
    }

    public String getTotalSuccessSales() {
        return TotalSuccessSales;
    }

    public void setTotalSuccessSales(String totalSuccessSales) {
        TotalSuccessSales = totalSuccessSales;
    }

    public String getNetEarningSales() {
        return NetEarningSales;
    }

    public void setNetEarningSales(String netEarningSales) {
        NetEarningSales = netEarningSales;
    }

    public String getTotalSalesSales() {
        return TotalSalesSales;
    }

    public void setTotalSalesSales(String totalSalesSales) {
        TotalSalesSales = totalSalesSales;
    }
}
