/*
 * Carries the data for one payment check, made up of amounts, flags and a list of PayCheckOrder
 * entries, held as plain fields with getters and setters and no logic.
 */
package com.m1248.android.vendor.model;

import java.util.List;

public class PayCheckInfo {

    private String returnUrl;
    private int balance;
    /**
     * Kept as one String; this class does not split or validate it.
     */
    private String supportPayMethod;
    private boolean freeOrder;
    private int credit;
    private String serialNumbers;
    private List<PayCheckOrder> orderList;

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getSupportPayMethod() {
        return supportPayMethod;
    }

    public void setSupportPayMethod(String supportPayMethod) {
        this.supportPayMethod = supportPayMethod;
    }

    public boolean isFreeOrder() {
        return freeOrder;
    }

    public void setFreeOrder(boolean freeOrder) {
        this.freeOrder = freeOrder;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getSerialNumbers() {
        return serialNumbers;
    }

    public void setSerialNumbers(String serialNumbers) {
        this.serialNumbers = serialNumbers;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this
     * instance; it is null until setOrderList is called.
     */
    public List<PayCheckOrder> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<PayCheckOrder> orderList) {
        this.orderList = orderList;
    }

}
