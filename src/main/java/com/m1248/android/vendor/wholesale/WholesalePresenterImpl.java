/*
 * Loads wholesale detail and IM contact info for a WholesaleView. The detail request moves the
 * view through its states: loading before the request, content after the data is delivered, and
 * error with the message and code on failure. The IM request shows no state and passes only the
 * account id on success. Both deliver results only while the view is attached.
 */
package com.m1248.android.vendor.wholesale;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetIMInfoByWholesaleResultResponse;
import com.m1248.android.vendor.api.response.GetWholesaleInfoDetailResultResponse;

public class WholesalePresenterImpl extends MvpBasePresenter<WholesaleView> implements WholesalePresenter {

    @Override
    public void loadWholesaleDetail(long wholesaleId) {
        final WholesaleView view = getView();
        // Called on the view right away, so the view must be attached when this runs.
        view.showLoading();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        client.getWholesaleInfoDetail(wholesaleId,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleDetailResponse((GetWholesaleInfoDetailResultResponse)client);
            }

            public void handleDetailResponse(GetWholesaleInfoDetailResultResponse response){
                if(isViewAttached()){
                    // The data is delivered before switching to content, so the view can fill
                    // itself first.
                    view.executeOnLoadDetail(response.getData());
                    view.showContent();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(isViewAttached()){
                    view.showError(msg,code);
                }
            }
        });
    }

    @Override
    public void loadWholesaleIM(long wholesaleId) {
        final WholesaleView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // Asks for IM info with a fixed 20; the product and team presenters make the same call
        // with 10 and 30.
        client.getIMInfoByWholesale(wholesaleId,20,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleIMResponse((GetIMInfoByWholesaleResultResponse)client);
            }

            public void handleIMResponse(GetIMInfoByWholesaleResultResponse response){
                if(isViewAttached()){
                    // Assumes the response has data. Only its account id string reaches the view.
                    view.executeOnLoadIM(response.getData().getNetsea_to_accid());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(isViewAttached()){

                }
            }
        });
    }
}
