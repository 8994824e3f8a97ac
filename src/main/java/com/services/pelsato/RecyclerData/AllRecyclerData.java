package com.services.pelsato.RecyclerData;

/**
 * One tile of the all-services grid: a drawable resource id and its label.
 */
public class AllRecyclerData {
    private int imgId;
    private String text;

    public AllRecyclerData(int imgId, String text) {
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
