package com.m1248.android.vendor.presenter.address;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.address.Consignee;

/**
 * Presenter for adding, editing and deleting a single consignee address.
 */
public interface ConsigneePresenter extends PresenterHost<ConsigneeView>{
    /**
     * 加载新增收货地址
     * @param consignee 收货地址
     */
    void addConsignee2(Consignee consignee);

    /**
     * 加载修改收货地址
     * @param consignee 收货地址
     */
    void editConsignee(Consignee consignee);

    /**
     * 加载删除收货地址
     * @param id 收货地址Id
     */
    void deleteConsignee2(long id);
}
