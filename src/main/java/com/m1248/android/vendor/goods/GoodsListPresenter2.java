/*
 * Contract for a paged goods list presenter. On top of the list loading it inherits, it builds the
 * page request for a chosen list and runs per-item sold-out, putaway, delete and
 * cancel-consignment actions.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.Goods;

import rx.Observable;

public interface GoodsListPresenter2<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>,V extends ClientListView<RESULT,RESP>> extends ClientListPresenter<RESULT,RESP,V>{
	/**
	 * toFrom and status choose which list the returned page stream requests, for the given page
	 * number and size.
	 */
	Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> createGoodsListObservable(int toFrom, int status, ApiService apiService, int pageNumber, int pageSize);

	void soldOut(int toFrom, int status, Goods goods);

	void cancelConsignment3(Goods goods);

	void putaway(int toFrom, int status, Goods goods);

	void delete(int toFrom, int status, Goods goods);

}
