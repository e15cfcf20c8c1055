package com.m1248.android.vendor.presenter.client;

import com.m1248.android.vendor.base.mvp.PresenterHost;

/**
 * Presenter for loading a buyer's info and editing the buyer's remark.
 */
public interface ClientPresenter extends PresenterHost<ClientView>{

    /**
     * 加载买家信息
     * @param clientId 买家Id
     */
    void loadClientInfo(long clientId);

    /**
     * 加载修改买家备注
     * @param clientId 买家Id
     * @param mark 备注
     */
    void setClientMark2(long clientId, String mark);
}
