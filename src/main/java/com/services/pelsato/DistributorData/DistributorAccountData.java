package com.services.pelsato.DistributorData;

/**
 * One row of the distributor's account menu: a drawable resource id and its label.
 */
public class DistributorAccountData {
    private int imgId;
    private String text;

    public DistributorAccountData(int imgId, String text) {
        this.imgId = imgId;
        this.text = text;
    }

    public int getImgId() {
        return imgId;
    }

    public String getText() {
        return text;
    }
}
