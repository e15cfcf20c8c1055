/*
 * Loads wholesale product detail and the IM account tied to a wholesale entry.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface WholesaleProductPresenter extends PresenterHost<WholesaleProductView>{
    void loadProductDetail(long wholesaleId,long multiId, long multiGoodsId,long productId);
    void loadWholesaleIM(long wholesaleId);
}
