package com.m1248.android.vendor.model;

/**
 * A style for the shop goods list, with its preview image.
 */
public class ShopGoodsListStyle {

    private int code;
    private String name;
    private int imageRes;

    /**
     * All fields are set once here. There are no setters, so instances never change.
     */
    public ShopGoodsListStyle(int code, String name, int imageRes) {
        this.code = code;
        this.name = name;
        this.imageRes = imageRes;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }
}
