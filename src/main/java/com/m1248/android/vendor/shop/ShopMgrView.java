/*
 * Receives the shop management result, whether a withdrawal exists, and the summed unread message
 * count.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.api.result.ShopMgrInfoResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface ShopMgrView extends ApiServiceProvider {
    void executeOnLoadShopMgrInfo(ShopMgrInfoResult result);
    void executeOnCheckWithdraw(boolean hasWithdraw);
    void executeOnLoadMessageInfo(int count);
}
