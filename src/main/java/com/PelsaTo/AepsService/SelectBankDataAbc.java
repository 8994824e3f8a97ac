/*
 * Carries a bank name and an IFSC code in public fields. It offers a two-argument constructor, an
 * empty one, and a getter and setter for each field, matching SelectBankData field for field.
 */
package com.PelsaTo.AepsService;

public class SelectBankDataAbc {
    public String bankList;
    public String ifscList;


    /**
     * The public fields and the setters write the same values, so a row can be filled either way.
     */
    public SelectBankDataAbc(String bankList, String ifscList) {
        this.bankList = bankList;
        this.ifscList = ifscList;
    }

    public SelectBankDataAbc() {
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
