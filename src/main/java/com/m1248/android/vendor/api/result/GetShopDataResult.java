/*
 * Holds two lists of ShopDataInfo entries, visitDatas and soldDatas. They share one element type
 * but are set and read separately, and each stays null until its setter runs.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.shop.ShopDataInfo;

import java.util.List;

public class GetShopDataResult {
    private List<ShopDataInfo> visitDatas;
    private List<ShopDataInfo> soldDatas;

    public List<ShopDataInfo> getVisitDatas() {
        return visitDatas;
    }

    public void setVisitDatas(List<ShopDataInfo> visitDatas) {
        this.visitDatas = visitDatas;
    }

    public List<ShopDataInfo> getSoldDatas() {
        return soldDatas;
    }

    public void setSoldDatas(List<ShopDataInfo> soldDatas) {
        this.soldDatas = soldDatas;
    }
}
