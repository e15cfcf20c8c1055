/*
 * Presenter contract that sends a new gender value for the signed-in user.
 */
package com.m1248.android.vendor.account2;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface GenderPresenter extends PresenterHost<GenderView>{

    void updateGender(int gender);
}
