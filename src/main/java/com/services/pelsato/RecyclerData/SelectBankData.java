/*
 * Pairs a bank entry with an IFSC entry as two strings, exposed as public fields and through
 * getters and setters.
 */
package com.services.pelsato.RecyclerData;

public class SelectBankData {

    public String bankList;
    public String ifscList;

    public SelectBankData(String bankList, String ifscList) {
        this.bankList = bankList;
        this.ifscList = ifscList;
    }
    /**
     * Both fields stay null after this constructor; values arrive later through the setters or
     * direct field writes.
     */
    public SelectBankData(){
        this.bankList = bankList;
        this.ifscList = ifscList;
    }
    public String getBankList() {
        return bankList;
    }

    public void setBankList(String bankList) {
        this.bankList = bankList;
    }

    public String getIfscList() {
        return ifscList;
    }

    public void setIfscList(String ifscList) {
        this.ifscList = ifscList;
    }


}
