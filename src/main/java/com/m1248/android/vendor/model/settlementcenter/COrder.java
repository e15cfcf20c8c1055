/*
 * Holds one order as assembled for settlement: shop, delivery type, logistics id, remark, a
 * string-to-string SKU map and three long money amounts. The totals are worked out from the stored
 * amounts on every call, so changing an amount through a setter or addCouponPrice shows up in the
 * next total. There is no other logic, and no setter checks its value.
 */
package com.m1248.android.vendor.model.settlementcenter;

import java.util.HashMap;
import java.util.Map;

public class COrder {
    private long shopId;
    private int deliveryType;

    private long deliverFee;
    private long goodsPrice;
    private long couponPrice;

    private String remark;

    /**
     * Starts as an empty HashMap so callers can put entries straight away; setSkuMap replaces the
     * reference and will accept null.
     */
    private Map<String, String> skuMap=new HashMap<>();

    private long logisticsId;

    public long getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(long logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public long getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(long deliverFee) {
        this.deliverFee = deliverFee;
    }

    public long getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(long goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(long couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Computed fresh on each call and never clamped: goods 1000, delivery 200 and coupon 150 give
     * 1050, and a coupon of 1300 on the same order gives -100.
     */
    public long getTotalPrice() {
        return goodsPrice+deliverFee-couponPrice;
    }

    /**
     * The same sum as getTotalPrice but without the coupon deduction, so 1000 goods plus 200
     * delivery gives 1200 whatever couponPrice holds.
     */
    public long getGoodsPriceAndDeliverPrice() {
        return goodsPrice+deliverFee;
    }

    /**
     * Adds to the coupon amount instead of replacing it, with the int widened to long. Two calls
     * with 100 raise couponPrice by 200, and a negative argument lowers it.
     */
    public void addCouponPrice(int price){
        couponPrice+=price;
    }

    public Map<String, String> getSkuMap() {
        return skuMap;
    }

    public void setSkuMap(Map<String, String> skuMap) {
        this.skuMap = skuMap;
    }
}
