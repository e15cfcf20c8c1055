/*
 * Fetches one shop's information using the shop id plus the token and user id from Application,
 * and passes response.getData() unchanged to the view's executeOnLoadInfo. Like the shop-goods
 * presenter, it returns at once when no view is attached and checks attachment again when the
 * response arrives, so results for a detached view are dropped.
 */
package com.m1248.android.vendor.presenter.category;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.GetDiscoverShopInfoResultResponse;

public class ShopInfoPresenter extends MvpBasePresenter<ShopInfoView> implements ShopInfoActions{
    @Override
    public void loadShopInfo(long shopId) {
        if(isViewAttached()) {
            final ShopInfoView view = getView();
            view.createApiService(ApiServiceClient.class).getDiscoverShopInfo(shopId,
                    Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient<GetDiscoverShopInfoResultResponse>() {
                        @Override
                        public void onSuccess(GetDiscoverShopInfoResultResponse response) {
                            if (isViewAttached()) {
                                view.executeOnLoadInfo(response.getData());
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if (isViewAttached()) {

                            }
                        }
                    });
        }
    }
}
