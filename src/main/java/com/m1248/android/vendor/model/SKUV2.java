/*
 * Holds one deprecated SKU record as plain fields with getters and setters and no logic:
 * timestamps kept as strings, ids, a status, a price, a market price and five level prices.
 * ProxyGoodsV2.getEarnRange reads the price and the five level prices. It counts a level only when
 * that level's price is above 0, and it takes the price minus that level price as the earning.
 */
package com.m1248.android.vendor.model;

@Deprecated
public class SKUV2 {
    private String createTime;
    private int marketPrice;
    private String updateTime;
    private int status;
    /**
     * The order in which the five level prices are declared carries no meaning; ProxyGoodsV2 reads
     * each one through its own getter.
     */
    private int thirdLevelPrice;
    private long productId;
    /**
     * A value of 0 or less here makes ProxyGoodsV2.getEarnRange skip the first level for this SKU.
     */
    private int firstLevelPrice;
    private int id;
    private int fourthLevelPrice;
    private int fifthLevelPrice;
    /**
     * ProxyGoodsV2.getEarnRange subtracts each level price from this value; a price of 120 with a
     * second level price of 100 gives an earning of 20.
     */
    private int price;
    private int secondLevelPrice;
    private long shopId;
    private long skuId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getThirdLevelPrice() {
        return thirdLevelPrice;
    }

    public void setThirdLevelPrice(int thirdLevelPrice) {
        this.thirdLevelPrice = thirdLevelPrice;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getFirstLevelPrice() {
        return firstLevelPrice;
    }

    public void setFirstLevelPrice(int firstLevelPrice) {
        this.firstLevelPrice = firstLevelPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFourthLevelPrice() {
        return fourthLevelPrice;
    }

    public void setFourthLevelPrice(int fourthLevelPrice) {
        this.fourthLevelPrice = fourthLevelPrice;
    }

    public int getFifthLevelPrice() {
        return fifthLevelPrice;
    }

    public void setFifthLevelPrice(int fifthLevelPrice) {
        this.fifthLevelPrice = fifthLevelPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSecondLevelPrice() {
        return secondLevelPrice;
    }

    public void setSecondLevelPrice(int secondLevelPrice) {
        this.secondLevelPrice = secondLevelPrice;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }
}
