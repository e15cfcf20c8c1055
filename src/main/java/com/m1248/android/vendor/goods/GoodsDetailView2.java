/*
 * Callbacks through which GoodsDetailPresenterImpl hands loaded data and finished actions to the
 * detail screen. Through ApiServiceProvider the screen also supplies the client each request is
 * built from.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.result.AddToCartResult;
import com.m1248.android.vendor.api.result.GetGoodsDetailResult;
import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface GoodsDetailView2 extends ApiServiceProvider{
	void executeOnLoadDetail(GetGoodsDetailResult detailResult);

	void executeOnSoldOutSuccess();

	void executeOnDeleteSuccess();

	void onPutawaySuccess();


	void executeOnCancelConsignment();

	void goGoodsDetail(long shopProductId);

	void setupBottomUI();

	void showNeedPutawayFirstDialog(boolean needShow);

	void executeOnLoadIMInfo(String info);

	void executeOnDirectBuy(AddToCartResult cartResult, int goodsId);
}
