/*
 * Contract for shop management info, withdrawal status and unread message count requests.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface ShopMgrPresenter extends PresenterHost<ShopMgrView> {
    void loadShopMgrInfo();
    void checkWithdraw2();
    void loadMessageInfo();
}
