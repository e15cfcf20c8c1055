/*
 * Read-only record of one order in a wholesale team: order and payment numbers, a status,
 * buyQuantity, userBuyQuantity and the team. team is the WholesaleInfo of this same package, not
 * the chat card of the same name.
 */
package com.m1248.android.vendor.model.wholesale;

/**
 * A user order in a wholesale team.
 */
public class WholesaleRecord {

    private String orderNumber;
    private String payOrderNumber;
    private int status;
    private int buyQuantity;
    private int userBuyQuantity;
    private WholesaleInfo team;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public int getUserBuyQuantity() {
        return userBuyQuantity;
    }

    public WholesaleInfo getTeam() {
        return team;
    }
}
