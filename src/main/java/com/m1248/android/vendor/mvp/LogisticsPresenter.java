/*
 * Presenter contract that loads logistics details for a given delivery id.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface LogisticsPresenter extends PresenterHost<LogisticsView> {
    void loadLogistics(String deliverId);
}
