/*
 * View contract for preparing a shipment: it receives the loaded deliver-goods detail and a signal
 * once the goods are delivered.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.api.result.GetPrepareDeliverGoodsResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface PrepareDeliverGoodsView extends ApiServiceProvider {
    void executeOnLoadDetail(GetPrepareDeliverGoodsResult detail);

    void executeDeliverSuccess();
}
