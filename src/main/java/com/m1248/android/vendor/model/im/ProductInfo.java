/*
 * Chat product card whose id, title, price, image and link are set one by one through setters; the
 * price is a ready-made string, not a numeric amount.
 */
package com.m1248.android.vendor.model.im;

/**
 * Product card sent in a chat.
 */
public class ProductInfo {

    private long id;
    private String title;
    private String price;
    private String img;
    private String url;

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
