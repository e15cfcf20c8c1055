package com.m1248.android.mall.im.session.extension;

/**
 * 批发/拼团卡片。type：101 直批，102/103 伙批，104 拼团，105 同址团。价格单位为分。
 */
public class GroupBuyAttachment extends CustomAttachment {

    private long id;
    private int type;
    private String title;
    private String img;
    private double price;
    private double productPrice;
    private String url;

    public GroupBuyAttachment() {
    }

    public GroupBuyAttachment(GroupBuyAttachment other) {
        id = other.id;
        type = other.type;
        title = other.title;
        img = other.img;
        price = other.price;
        productPrice = other.productPrice;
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
