package com.services.pelsato.RecyclerData;

/**
 * One recharge plan: its category (tab), amount, talktime ("DTH" for DTH plans), validity and
 * benefit text, all as strings.
 */
public class ViewPlanData {
    public String catagory;
    public String amount;
    public String talktime;
    public String validity;
    public String benefit;

    public ViewPlanData() {

    }

    public String getCatagory() {
        return catagory;
    }

    public String getAmount() {
        return amount;
    }

    public String getTalktime() {
        return talktime;
    }

    public String getValidity() {
        return validity;
    }

    public String getBenefit() {
        return benefit;
    }
}
