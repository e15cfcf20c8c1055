/*
 * Presenter contract for one order, keyed by serial number: load its detail, confirm its delivery,
 * cancel it with a reason and refund choice, or delete it.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface OrderDetailPresenter extends PresenterHost<OrderDetailView> {

    void loadDetail(boolean showLoading,String serialNumber);

    void confirmDelivery(String serialNumber,String logisticsId);

    void cancelOrder(String serialNumberString,int reason,boolean refunds);

    void deleteOrder(String serialNumber);
}
