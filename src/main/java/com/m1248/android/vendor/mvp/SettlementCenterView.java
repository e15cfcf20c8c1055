/*
 * View contract for the settlement step before ordering. It receives the loaded settlement data in
 * one call: consignee, deliver mode, a String-keyed map of COrder, goods items, order type,
 * coupons and a consignee hint. It is also told the result of creating an order, or a load failure
 * with its message and response code.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.result.CreateOrderResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.Coupon;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.settlementcenter.COrder;
import com.m1248.android.vendor.model.settlementcenter.SCGoodsItem;

import java.util.List;
import java.util.Map;

public interface SettlementCenterView extends ApiServiceProvider {
    void executeOnLoadedSettlementCenter(Consignee consignee,int deliverMode,Map<String,COrder> orderList,List<SCGoodsItem> goodsList,final int orderType,List<Coupon> coupon,String consigneeHint);
    void executeOnCreateOrder(CreateOrderResult result);
    void executeOnLoadFailure(String err,int responseCode);
}
