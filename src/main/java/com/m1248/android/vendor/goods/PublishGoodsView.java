/*
 * Screen contract for publishing goods: told when a submit succeeds, and when loading preparation
 * data succeeds or fails with a code and message.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.result.GetPrepareAddGoodsResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface PublishGoodsView extends ApiServiceProvider {
    void executeOnSubmitSuccess();
    void executeOnPreAddSuccess(GetPrepareAddGoodsResult result);
    void executeOnPreAddFailure(int code,String message);
}
