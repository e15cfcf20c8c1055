/*
 * Callbacks that a single-address screen receives from ConsigneePresenterImpl; the view also
 * supplies the API service used to build the requests.
 */
package com.m1248.android.vendor.presenter.address;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.address.Consignee;

public interface ConsigneeView extends ApiServiceProvider{
    /**
     * 加载新增收货地址的结果
     * @param Consignee 收货地址
     */
    void executeOnAddSuccess(Consignee Consignee);

    /**
     * 加载修改收货地址的结果
     * @param Consignee 收货地址
     */
    void executeOnEditSuccess(Consignee Consignee);

    /**
     * 加载删除收货地址的结果
     */
    void executeOnDeleteSuccess();
}
