/*
 * A wholesale or group-buy card attachment, sent under parser kind 11, with its fields filled by
 * Gson from the message data.
 */
package com.m1248.android.mall.im.session.extension;

/**
 * Wholesale / group-buy card. type: 101 direct, 102/103 partner, 104 group buy, 105 same address.
 * The price is in cents.
 */
public class GroupBuyAttachment extends CustomAttachment {

    private long id;
    /**
     * The card's own kind, separate from parser kind 11 that marks the attachment itself.
     */
    private int type;
    private String title;
    private String img;
    private double price;
    private String url;

    public GroupBuyAttachment() {
    }

    /**
     * Copies every field, including the local flag that Gson leaves out.
     */
    public GroupBuyAttachment(GroupBuyAttachment other) {
        id = other.id;
        type = other.type;
        title = other.title;
        img = other.img;
        price = other.price;
        url = other.url;
        setLocal(other.isLocal());
    }

    public int getType() {
        return type;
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
