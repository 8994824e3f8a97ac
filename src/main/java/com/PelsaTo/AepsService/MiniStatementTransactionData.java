package com.PelsaTo.AepsService;

/**
 * One line of a mini statement, kept as the raw text the server sends.
 */
public class MiniStatementTransactionData {
    public String transactionValue;

    public String getTransactionValue() {
        return transactionValue;
    }
}
