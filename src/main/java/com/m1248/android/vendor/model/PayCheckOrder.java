/*
 * Read-only record of one order in a payment check, exposed through getters only. Both fees are
 * longs and are stored separately, so the order total and the pay amount can differ.
 */
package com.m1248.android.vendor.model;

/**
 * An order in a payment check: title, seller and fees in cents.
 */
public class PayCheckOrder {

    private String orderNumber;
    private String title;
    private String targetUserName;
    private String createTime;
    private long totalFee;
    private long payFee;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public long getPayFee() {
        return payFee;
    }
}
