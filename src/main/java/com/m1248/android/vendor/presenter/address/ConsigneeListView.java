/*
 * View contract for the consignee list. On top of the generic list view callbacks, it receives the
 * deleted consignee after a delete and the consignee from the response after a set-default.
 */
package com.m1248.android.vendor.presenter.address;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetConsigneeListResult;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.address.Consignee;

public interface ConsigneeListView extends ClientListView<GetConsigneeListResult,GetBaseListResultClientResponse<GetConsigneeListResult>>{

    /**
     * 加载删除收货地址的结果
     * @param consignee 收货地址
     */
    void executeOnDeleteSuccess(Consignee consignee);

    /**
     * 加载设为默认收货地址的结果
     * @param consignee 收货地址
     */
    void executeOnDefaultSuccess(Consignee consignee);
}
