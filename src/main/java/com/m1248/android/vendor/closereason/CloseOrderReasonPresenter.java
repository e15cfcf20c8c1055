/*
 * Contract for a presenter that loads order-closing reasons for an attached view.
 */
package com.m1248.android.vendor.closereason;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface CloseOrderReasonPresenter extends PresenterHost<CloseOrderReasonView> {
    void verifyAttached();

    void loadCloseOrderReasons();

}
