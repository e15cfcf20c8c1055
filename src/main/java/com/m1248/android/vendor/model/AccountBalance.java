/*
 * Holds one balance record as plain mutable fields, each read and written through a getter and
 * setter pair with no validation or derived values, so whatever a caller sets is returned
 * unchanged. Amount fields are ints, while the record and shop identifiers are longs.
 */
package com.m1248.android.vendor.model;

public class AccountBalance {
    /**
     * Defaults to 0 until set, like every numeric field here, so an unset value cannot be told
     * apart from a real zero.
     */
    private long id;

    private int daySelfReceive;
    private int dayAffiliateFee;
    private int daySelfFee;
    private int totalReceiveFee;
    private int totalFee;
    private int dayAffiliateReward;

    /**
     * The time fields are kept as raw strings with no parsing or format check, so callers must
     * interpret them, and each stays null until set.
     */
    private String statedTime;
    private String createTime;
    private String updateTime;
    private String remark;
    /**
     * Stored as a long, while DiscoverProxy keeps its shopId as an int.
     */
    private long tinyShopId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDaySelfReceive() {
        return daySelfReceive;
    }

    public void setDaySelfReceive(int daySelfReceive) {
        this.daySelfReceive = daySelfReceive;
    }

    public int getDayAffiliateFee() {
        return dayAffiliateFee;
    }

    public void setDayAffiliateFee(int dayAffiliateFee) {
        this.dayAffiliateFee = dayAffiliateFee;
    }

    public int getDaySelfFee() {
        return daySelfFee;
    }

    public void setDaySelfFee(int daySelfFee) {
        this.daySelfFee = daySelfFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTotalReceiveFee() {
        return totalReceiveFee;
    }

    public void setTotalReceiveFee(int totalReceiveFee) {
        this.totalReceiveFee = totalReceiveFee;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public String getStatedTime() {
        return statedTime;
    }

    public void setStatedTime(String statedTime) {
        this.statedTime = statedTime;
    }

    public long getTinyShopId() {
        return tinyShopId;
    }

    public void setTinyShopId(long tinyShopId) {
        this.tinyShopId = tinyShopId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getDayAffiliateReward() {
        return dayAffiliateReward;
    }

    public void setDayAffiliateReward(int dayAffiliateReward) {
        this.dayAffiliateReward = dayAffiliateReward;
    }
}
