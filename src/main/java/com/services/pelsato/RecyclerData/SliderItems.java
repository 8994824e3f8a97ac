package com.services.pelsato.RecyclerData;

/**
 * One page of the image slider: the address of the image Picasso loads.
 */
public class SliderItems {
    private String image;

    public SliderItems(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
