/*
 * Declares the settlement presenter for a SettlementCenterView. Confirm calls fetch a settlement
 * preview for a regular, wholesale-product or wholesale-team purchase, and create calls submit
 * per-logistics orders, keyed by string, together with a consignee.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.Coupon;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.settlementcenter.COrder;

import java.util.Map;

public interface SettlementPresenter extends PresenterHost<SettlementCenterView> {

    void wholesaleTeamConfirm(long skuId, long teamId, long quantity);

    void wholesaleProductConfirm(long skuId, long threeLevelClassId, long teamId, long quantity);

    void wholesaleProductCreate(long productId, long skuId, long threeLevelClassId, Map<String, COrder> orders, Consignee consignee);

    void wholesaleTeamCreate(long skuId, long teamId, Map<String, COrder> orders, Consignee consignee);

    void confirmOrder2(String source, long skuId);

    /**
     * The implementation sends coupon id 0 when newComerCoupon is null.
     */
    void createOrder2(String remark, Map<String, COrder> orders, Consignee consignee, Coupon newComerCoupon, String deliveryInfo);
}
