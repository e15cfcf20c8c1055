/*
 * Holds one product with its SKUV2 list and works out an earnings range from the gap between each
 * SKU's price and its five level prices. Apart from plain accessors, getEarnRange computes that
 * Range on first use and caches it in earnRange, which setEarnRange can replace or clear. The
 * class is marked deprecated.
 */
package com.m1248.android.vendor.model;

import java.util.List;

@Deprecated
public class ProxyGoodsV2 {
    private String title;

    private int num;

    private long productId;

    private long shopId;

    private List<SKUV2> skuList;

    private  String image;

    private boolean hasOnShelves;

    private int price;

    /**
     * Cache filled by getEarnRange; setSkuList does not reset it.
     */
    private Range earnRange;//赚取金额范围

    private long agentProductId;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isHasOnShelves() {
        return hasOnShelves;
    }

    public void setHasOnShelves(boolean hasOnShelves) {
        this.hasOnShelves = hasOnShelves;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public List<SKUV2> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SKUV2> skuList) {
        this.skuList = skuList;
    }

    /**
     * Earning per level is price minus that level's price, counted only when the level price is
     * above 0. Example: price 100 with level prices 90 and 80 gives Range(10, 20). Returns null
     * when skuList is null.
     */
    public Range getEarnRange() {
        // Recomputes only while nothing is cached and skuList is set; an empty list leaves the
        // result null, because the assignment happens inside the loop.
        if (earnRange == null && skuList != null) {
            // min starts at 0, and 0 is read as not set yet, so the first counted difference
            // replaces it.
            int min = 0, max = 0, temp;
            for (SKUV2 skuV2 : skuList) {
                if (skuV2.getFirstLevelPrice() > 0) {
                    // The earning for a level is the SKU price minus that level's price; price 100
                    // with a first level price of 90 gives 10.
                    temp = skuV2.getPrice() - skuV2.getFirstLevelPrice();
                    if (min == 0 || min > temp) {
                        min = temp;
                    }
                    if (max < temp) {
                        max = temp;
                    }
                }
                if (skuV2.getSecondLevelPrice() > 0) {
                    temp = skuV2.getPrice() - skuV2.getSecondLevelPrice();
                    if (min == 0 || min > temp) {
                        min = temp;
                    }
                    if (max < temp) {
                        max = temp;
                    }
                }
                if (skuV2.getThirdLevelPrice() > 0) {
                    temp = skuV2.getPrice() - skuV2.getThirdLevelPrice();
                    if (min == 0 || min > temp) {
                        min = temp;
                    }
                    if (max < temp) {
                        max = temp;
                    }
                }
                // The fourth and fifth levels follow the same rule as the first three, so up to
                // five differences per SKU feed the range.
                if (skuV2.getFourthLevelPrice() > 0) {
                    temp = skuV2.getPrice() - skuV2.getFourthLevelPrice();
                    if (min == 0 || min > temp) {
                        min = temp;
                    }
                    if (max < temp) {
                        max = temp;
                    }
                }
                if (skuV2.getFifthLevelPrice() > 0) {
                    temp = skuV2.getPrice() - skuV2.getFifthLevelPrice();
                    if (min == 0 || min > temp) {
                        min = temp;
                    }
                    if (max < temp) {
                        max = temp;
                    }
                }

                // Reassigned after each SKU with the running min and max, so after the loop it
                // covers the whole list; a non-empty list in which no level price is above 0 gives
                // Range(0, 0).
                earnRange = new Range(min, max);
            }
        }
        return earnRange;
    }

    /**
     * Setting null makes the next getEarnRange call recompute from skuList.
     */
    public void setEarnRange(Range earnRange) {
        this.earnRange = earnRange;
    }

    public long getAgentProductId() {
        return agentProductId;
    }

    public void setAgentProductId(long agentProductId) {
        this.agentProductId = agentProductId;
    }
}
