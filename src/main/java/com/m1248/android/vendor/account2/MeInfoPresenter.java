/*
 * Presenter contract that loads MeInfo for a given user id.
 */
package com.m1248.android.vendor.account2;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface MeInfoPresenter extends PresenterHost<MeInfoView> {

    void loadMeInfo(long uid);
}
