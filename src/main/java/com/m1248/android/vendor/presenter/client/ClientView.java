/*
 * Callbacks for a buyer screen: it receives the loaded buyer info, and the remark text after a
 * successful remark update.
 */
package com.m1248.android.vendor.presenter.client;

import com.m1248.android.vendor.api.result.GetClientInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ClientView extends ApiServiceProvider{

    /**
     * 加载买家信息
     * @param data 买家信息
     */
    void executeOnLoadInfo(GetClientInfoResult data);

    /**
     * 加载修改备注的结果
     * @param mark 备注
     */
    void executeOnEditMarkSuccess(String mark);
}
