package com.services.pelsato.RecyclerData;

/**
 * One operator row of the operator picker: the display name, the operator key sent to the
 * server and the logo drawable.
 */
public class SelectOperatorData {
    public String text1;
    public String spkey;
    public int image;

    public SelectOperatorData() {

    }

    public String getText1() {
        return text1;
    }

    public String getSpkey() {
        return spkey;
    }

    public int getImage() {
        return image;
    }
}
