package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.order.Order;

/**
 * TODO
 */
public class GetOrderRecordListResult extends GetBaseListPageResultV2<Order> {

}
