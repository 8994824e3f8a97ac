/*
 * Holds one saved settlement bank account in public fields set by the code that reads the list,
 * with getters for all of them but tid.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

/**
 * One saved settlement bank account, filled from a checkBankList.jsp row.
 */
public class CheckVerifiedFragmentData {
    /**
     * Any field that is never assigned reads back as null from its getter.
     */
    public String BeneFiciary;
    public String accountNo;
    public String bankName;
    public String ifsc;
    public String tid;
    public String relation;
    public String status;

    public String getBeneFiciary() {
        return BeneFiciary;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getRelation() {
        return relation;
    }

    public String getStatus() {
        return status;
    }
}
