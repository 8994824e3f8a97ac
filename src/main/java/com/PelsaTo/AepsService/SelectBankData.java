/*
 * Holds one bank row, a name and its IFSC code. SelectBank fills the public fields from each data
 * entry, and its search filter reads the name through getBankList.
 */
package com.PelsaTo.AepsService;

public class SelectBankData {
    public String bankList;
    public String ifscList;


    public SelectBankData(String bankList, String ifscList) {
        this.bankList = bankList;
        this.ifscList = ifscList;
    }

    public SelectBankData() {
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
