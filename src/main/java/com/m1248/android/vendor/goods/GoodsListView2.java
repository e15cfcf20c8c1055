/*
 * Callbacks for the goods list screen. Each returns the Goods the action ran on once
 * GoodsListPresenterImpl2 gets a successful response, so the view can update that item.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.Goods;

public interface GoodsListView2<RESULT extends IPagerResult,RESP extends GetBaseListResultClientResponse<RESULT>> extends ClientListView<RESULT,RESP>{

	void executeOnSoldOutSuccess(Goods goods);


	void executeOnDeleteSuccess(Goods goods);

	void executeOnPutawaySuccess(Goods goods);

	void executeOnCancelConsignment(Goods goods);
}
