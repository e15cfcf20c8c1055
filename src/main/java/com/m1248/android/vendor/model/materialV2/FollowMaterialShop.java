/*
 * Entry for one followed shop: its id, a creation time, the time its diary was last updated, and
 * the full Shop object. Both times are kept as unparsed strings.
 */
package com.m1248.android.vendor.model.materialV2;

import com.m1248.android.vendor.model.shop.Shop;

/**
 * A shop whose materials are followed.
 */
public class FollowMaterialShop {

    private long shopId;
    private String createTime;
    private String diaryUpdateTime;
    private Shop shop;

    public long getShopId() {
        return shopId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiaryUpdateTime() {
        return diaryUpdateTime;
    }

    public Shop getShop() {
        return shop;
    }
}
