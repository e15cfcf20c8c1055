/*
 * Presenter contract for the consignee address list. It inherits list loading from the generic
 * client list presenter, typed to the consignee list result and its response. It adds delete and
 * set-default actions, which report back through ConsigneeListView.
 */
package com.m1248.android.vendor.presenter.address;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetConsigneeListResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.address.Consignee;

public interface ConsigneeListPresenter extends ClientListPresenter<GetConsigneeListResult,GetBaseListResultClientResponse<GetConsigneeListResult>,ConsigneeListView>{

    /**
     * 加载删除收货地址
     * @param consignee 收货地址
     */
    void deleteConsignee3(Consignee consignee);

    /**
     * 加载设为默认收货地址
     * @param consignee 收货地址
     */
    void setDefaultConsignee(Consignee consignee);
}
