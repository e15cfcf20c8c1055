/*
 * Read-only record of one sold goods entry in the settle account list, exposed through getters
 * only. The price and reward are longs. stated and type are plain int codes that nothing in this
 * class interprets.
 */
package com.m1248.android.vendor.model;

/**
 * A sold goods entry in the settle account list; amounts in cents.
 */
public class SettleAccountGoods {

    private String serialNumber;
    private String title;
    private String thumbnail;
    private String createTime;
    private long price;
    private long rewardAmount;
    private int stated;
    private int type;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getPrice() {
        return price;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public int getStated() {
        return stated;
    }

    public int getType() {
        return type;
    }
}
