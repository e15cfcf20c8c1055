/*
 * Loads a wholesale entry's detail and the IM account tied to it.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface WholesalePresenter extends PresenterHost<WholesaleView> {
    void loadWholesaleDetail(long wholesaleId);
    void loadWholesaleIM(long wholesaleId);
}
