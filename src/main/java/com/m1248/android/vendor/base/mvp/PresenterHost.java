/*
 * BasePresenter bound to a BaseView type, with no added members.
 */
package com.m1248.android.vendor.base.mvp;

import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.BaseView;

public interface PresenterHost<V extends BaseView> extends BasePresenter<V> {

}
