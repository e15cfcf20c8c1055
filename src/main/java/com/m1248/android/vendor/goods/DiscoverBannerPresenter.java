/*
 * Extends the paged DiscoverProxy list presenter with a separate banner load, whose result goes to
 * DiscoverBannerView.executeOnLoadBanner.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.DiscoverProxy;

public interface DiscoverBannerPresenter extends ClientListPresenter<GetBaseListPageResultV2<DiscoverProxy>,GetBaseListResultClientResponse<GetBaseListPageResultV2<DiscoverProxy>>,DiscoverBannerView> {
	void loadBanner();
}
