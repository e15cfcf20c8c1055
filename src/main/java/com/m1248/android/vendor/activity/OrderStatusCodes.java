/*
 * Integer order status codes; the team detail screen matches user records against ORDER_PENDING.
 */
package com.m1248.android.vendor.activity;

public interface OrderStatusCodes {

    int ORDER_PENDING = 10;

    int ORDER_PAID = 21;

}
