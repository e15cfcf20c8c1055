package com.m1248.android.vendor.model.shop;

/**
 * Visit or sales figures of one product of the shop.
 */
public class ShopDataInfo {

    private String title;
    private String imageURL;
    /**
     * Plain int counts of visits and of units sold for this one product.
     */
    private int visitNumber;
    private int soldNumber;

    public String getTitle() {
        return title;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getVisitNumber() {
        return visitNumber;
    }

    public int getSoldNumber() {
        return soldNumber;
    }
}
