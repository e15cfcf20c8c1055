/*
 * Adds three callbacks through which ConsignmentListPresenterImpl delivers the slogan text, the
 * proxy count, or the proxy count request's error message.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.Goods;

public interface ConsignmentListView extends ClientListView<GetBaseListPageResultV2<Goods>,
		GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> {

	void executeOnLoadSlogan(String slogan);

	void executeOnLoadProxyCount(int proxyCount);

	void executeOnLoadProxyCountError(String slogan);
}
