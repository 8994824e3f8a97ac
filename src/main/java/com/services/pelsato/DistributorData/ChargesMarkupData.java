package com.services.pelsato.DistributorData;

/**
 * One row of the distributor's charges and markup menu: a drawable resource id and its label.
 */
public class ChargesMarkupData {
    private int imgId;
    private String text;

    public ChargesMarkupData(int imgId, String text) {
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
