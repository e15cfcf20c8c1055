/*
 * Adds one callback to the DiscoverProxy list view. DiscoverBannerPresenterImpl delivers the
 * banner list through it when the banner request succeeds while the view is attached.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.DiscoverBanner;
import com.m1248.android.vendor.model.DiscoverProxy;

import java.util.List;

public interface DiscoverBannerView extends ClientListView<GetBaseListPageResultV2<DiscoverProxy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<DiscoverProxy>>>{

	void executeOnLoadBanner(List<DiscoverBanner> banners);
}
