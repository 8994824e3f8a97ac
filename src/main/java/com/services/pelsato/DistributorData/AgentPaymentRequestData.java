/*
 * Holds one request as the strings the server sent. Callers set the public fields directly, and
 * AgentPaymentRequestRecycler reads them through the getters.
 */
package com.services.pelsato.DistributorData;

/**
 * One pending payment request raised by a user of the distributor, as received from
 * Dist/getPaymentRequest.jsp.
 */
public class AgentPaymentRequestData {
    public String requestId;
    public String agentId;
    public String agencyName;
    public String amount;
    public String date;
    public String remarks;
    /**
     * Not shown on the list row; it only reaches code that receives the whole object from the tap
     * listener.
     */
    public String bankName;

    public AgentPaymentRequestData() {

    }

    public String getRequestId() {
        return requestId;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getBankName() {
        return bankName;
    }
}
