/*
 * Contract for the proxy goods list presenter: it inherits paged list loading and adds sold-out
 * and putaway actions, each for a single ProxyGoods item, reported to a ProxyGoodsView.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.ProxyGoods;

public interface ProxyGoodsListPresenter extends ClientListPresenter<GetBaseListPageResultV2<ProxyGoods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>,ProxyGoodsView>{
	void soldOut(ProxyGoods shopProduct);

	void putaway(ProxyGoods shopProduct);

}
