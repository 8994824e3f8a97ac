package com.services.pelsato.RecyclerData;

/**
 * One utility service tile: a drawable resource id and its label.
 */
public class UtlityData {
    private int imgId;
    private String text;

    public UtlityData(int imgId, String text) {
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
