package com.services.pelsato.RecyclerData;

/**
 * One package product row: its image (a drawable id), its name and its actual and selling prices
 * as shown.
 */
public class ProductsRecyclerData {
    private int imgId;
    private String products;
    private String actualPrice;
    private String sellPrice;

    public ProductsRecyclerData(int imgId, String products, String actualPrice, String sellPrice) {
        this.imgId = imgId;
        this.products = products;
        this.actualPrice = actualPrice;
        this.sellPrice = sellPrice;
    }

    public int getImgId() {
        return imgId;
    }

    public String getProducts() {
        return products;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }
}
