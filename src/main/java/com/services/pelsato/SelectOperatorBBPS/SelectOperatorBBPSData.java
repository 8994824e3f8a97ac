/*
 * Holds one operator row, filled through setters by SelectOperatorBBPS's JSON parse and read by
 * the adapter when binding a row and when returning a selection. Every field is public and is also
 * reachable through a getter and setter pair.
 */
package com.services.pelsato.SelectOperatorBBPS;

public class SelectOperatorBBPSData {
    public String OperatorName;
    public String Category;
    public String ViewBill;
    public String parameter_main;

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    /**
     * Kept apart from ad1. The parser stores the JSON "ad1" value here through setAdditional, so
     * for parsed rows the ad1 field stays null and getAd1() returns null.
     */
    public String additional;

    /**
     * Sets every field except additional. SelectOperatorBBPS builds rows with the no-argument
     * constructor and setters instead.
     */
    public SelectOperatorBBPSData(String operatorName, String category, String viewBill, String parameter_main,
                                  String operatorID, String state, String ad1, String image1, String selectState) {
        OperatorName = operatorName;
        Category = category;
        ViewBill = viewBill;
        this.parameter_main = parameter_main;
        OperatorID = operatorID;
        this.state = state;
        this.ad1 = ad1;
        this.image1 = image1;
        this.selectState = selectState;
    }

    public String getSelectState() {
        return selectState;
    }

    public void setSelectState(String selectState) {
        this.selectState = selectState;
    }

    public String OperatorID;
    public String state;
    public String ad1;
    public String image1;
    /**
     * Not set by the parser, so it stays null unless the full constructor or setSelectState is
     * used.
     */
    public String selectState;

    public SelectOperatorBBPSData() {

    }

    public String getOperatorName() {
        return OperatorName;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getViewBill() {
        return ViewBill;
    }

    public void setViewBill(String viewBill) {
        ViewBill = viewBill;
    }

    public String getParameter_main() {
        return parameter_main;
    }

    public void setParameter_main(String parameter_main) {
        this.parameter_main = parameter_main;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAd1() {
        return ad1;
    }

    public void setAd1(String ad1) {
        this.ad1 = ad1;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

}
