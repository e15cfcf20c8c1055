/*
 * A product card attachment, sent under parser kind 10, with id, title, image, price and link
 * filled by Gson.
 */
package com.m1248.android.mall.im.session.extension;

/**
 * Product card. The price is in cents.
 */
public class ProductAttachment extends CustomAttachment {

    private long id;
    private String title;
    private String img;
    private double price;
    private String url;

    public ProductAttachment() {
    }

    /**
     * Copies every field, including the local flag that Gson does not serialise.
     */
    public ProductAttachment(ProductAttachment other) {
        id = other.id;
        title = other.title;
        img = other.img;
        price = other.price;
        url = other.url;
        setLocal(other.isLocal());
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
