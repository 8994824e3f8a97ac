package com.services.pelsato.RecyclerData;

/**
 * One financial service tile: a drawable resource id and its label.
 */
public class financialData {
    private int imgId;
    private String text;

    public financialData(int imgId, String text) {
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
