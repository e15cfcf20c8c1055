/*
 * Declares what a consignment goods list screen can request on top of paging: cancelling one
 * item's consignment, and loading the share slogan and the proxy count.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.Goods;

public interface ConsignmentListPresenter extends ClientListPresenter<GetBaseListPageResultV2<Goods>,
		GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,
		ConsignmentListView> {
	public void cancelConsignment2(final Goods goods);

	public void loadSlogan();

	public void loadProxyCount();

}
