/*
 * Declares a presenter bound to a PrepareDeliverGoodsView that loads an order by number, reports
 * readiness, and creates an order from count, consignee, goods, SKU, remarks and delivery text.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.order.Order;

public interface OrderPresenter extends PresenterHost<PrepareDeliverGoodsView> {

    void loadOrder(String orderNo);

    boolean isReady();

    void createOrder(int totalCount, Consignee consignee, long goodsId, long skuId, String userRemark, String deliverInfo, Order order);

}
