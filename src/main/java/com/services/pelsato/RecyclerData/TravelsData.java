package com.services.pelsato.RecyclerData;

/**
 * One service tile: a drawable resource id and its label.
 */
public class TravelsData {
    private int imgId;
    private String text;

    public TravelsData(int imgId, String text) {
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
