/*
 * Empty presenter contract that only ties the presenter host to MiscView.
 */
package com.m1248.android.vendor.misc;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface MiscPresenter extends PresenterHost<MiscView> {

}
