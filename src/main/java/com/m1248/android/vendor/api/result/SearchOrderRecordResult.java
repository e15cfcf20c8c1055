package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.order.Order;

/**
 * TODO
 */
public class SearchOrderRecordResult extends GetBaseListPageResultV2<Order> {

}
