/*
 * Loads discover banner slides alongside the DiscoverProxy list paging inherited from
 * ClientListPresenterImpl. loadBanner builds an ApiServiceClient from the attached view and sends
 * the access token and user id. On success it passes the response's partner slide list to the
 * view. The view captured before the request is used only after isViewAttached confirms it is
 * still attached, and a failed request leaves the view unchanged.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.GetDiscoverProxyBannerResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.DiscoverProxy;

public class DiscoverBannerPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<DiscoverProxy>,GetBaseListResultClientResponse<GetBaseListPageResultV2<DiscoverProxy>>,DiscoverBannerView>
	implements DiscoverBannerPresenter{
	@Override
	public void loadBanner() {
        if(!isViewAttached())return;
        final DiscoverBannerView view = getView();
        view.createApiService(ApiServiceClient.class)
                .getDiscoverProxyBanner(Application.getAccessToken(),
                        Application.getUID())
                .enqueue(new BaseCallbackClient<GetDiscoverProxyBannerResultResponse>() {
                    @Override
                    public void onSuccess(GetDiscoverProxyBannerResultResponse result) {
                        handleResponse(result);
                    }

                    public void handleResponse(GetDiscoverProxyBannerResultResponse result) {
                        if(isViewAttached()){
                            // The list goes to the view exactly as the response holds it, so any
                            // empty-list handling is up to the view.
                            view.executeOnLoadBanner(result.getData().getPartnerSlideList());
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        if(!isViewAttached())return;
                    }
                });
	}
}
