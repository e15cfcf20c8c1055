/*
 * Chat card for a wholesale or group-buy offer, filled in through setters. price and productPrice
 * are two separate strings taken as given, with no formatting or conversion done here.
 */
package com.m1248.android.vendor.model.im;

/**
 * Wholesale / group buy card sent in a chat; type tells which kind.
 */
public class WholesaleInfo {

    private long id;
    /**
     * Chooses which kind of card this is; nothing in this class gives its values a meaning, so
     * sender and reader must agree on them.
     */
    private int type;
    private String title;
    private String price;
    private String productPrice;
    private String img;
    private String url;

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
