/*
 * Holds two String arrays of order numbers and a long teamId, each behind a plain getter and
 * setter.
 */
package com.m1248.android.vendor.api.result;

public class CreateOrderResult {

    private String[] payOrderNumberList;

    private String[] serialNumberList;

    private long teamId;

    /**
     * Returns the stored array itself, not a copy, so a caller's edits show up in this object; the
     * same holds for serialNumberList.
     */
    public String[] getPayOrderNumberList() {
        return payOrderNumberList;
    }

    public void setPayOrderNumberList(String[] payOrderNumberList) {
        this.payOrderNumberList = payOrderNumberList;
    }

    public String[] getSerialNumberList() {
        return serialNumberList;
    }

    public void setSerialNumberList(String[] serialNumberList) {
        this.serialNumberList = serialNumberList;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
