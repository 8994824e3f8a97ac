/*
 * Row holder whose text and state1 values each have a getter and setter, while imgId, sub_station
 * and sub_id have no accessors in this class.
 */
package com.services.pelsato.RecyclerData;

public class SelectStateData {
    private int imgId;
    public String text;
    public String state1;
    public String sub_station;
    public String sub_id;

    public String getState1() {
        return state1;
    }

    public void setState1(String state1) {
        this.state1 = state1;
    }

    public SelectStateData(){

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public SelectStateData(String text) {
        this.text = text;
    }
}
