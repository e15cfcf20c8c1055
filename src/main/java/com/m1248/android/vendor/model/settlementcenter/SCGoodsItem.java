/*
 * One goods line at checkout: cart and SKU identity, display data, unit price, quantity, discount
 * and a message, plus links to the shop and logistics group it belongs to. Price, quantity,
 * message and both links have setters, while the rest is read-only.
 */
package com.m1248.android.vendor.model.settlementcenter;

/**
 * A cart item at settlement; prices in cents.
 */
public class SCGoodsItem {

    private String cartId;
    private long skuId;
    private long shopId;
    private String title;
    private String thumbnail;
    private String specInfo;
    /**
     * Unit price in cents as an int. Because quantity is a long, price * quantity is computed in
     * long arithmetic, so 1999 * 3 = 5997 cents.
     */
    private int price;
    private long quantity;
    private int discountAmount;
    private String message;
    /**
     * The shop and logistics references are not set at construction; they stay null until setShop
     * and setLogistics are called.
     */
    private SCShopItem shop;
    private SCLogisticsItem logistics;

    public String getCartId() {
        return cartId;
    }

    public long getSkuId() {
        return skuId;
    }

    public long getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public SCShopItem getShop() {
        return shop;
    }

    public void setShop(SCShopItem shop) {
        this.shop = shop;
    }

    public SCLogisticsItem getLogistics() {
        return logistics;
    }

    public void setLogistics(SCLogisticsItem logistics) {
        this.logistics = logistics;
    }
}
