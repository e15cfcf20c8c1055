/*
 * Fetches two sets of order-closing reasons from the API, one request with the argument 20 and one
 * with 30, and stores each list in Application under that same number. The attached view only
 * supplies the Retrofit service and gets nothing back. Both requests are enqueued together and may
 * finish in either order, each writing only its own slot. A list is stored only if the view is
 * still attached when its response arrives.
 */
package com.m1248.android.vendor.closereason;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.GetCloseOrderReasonResultResponse;

import retrofit2.Call;

public class CloseOrderReasonPresenterImpl extends MvpBasePresenter<CloseOrderReasonView> implements CloseOrderReasonPresenter {

    @Override
    public void verifyAttached() {
        if (!isViewAttached()) {
        }
    }

    @Override
    public void loadCloseOrderReasons() {
        // With no view attached there is no service factory to use, so nothing is requested.
        if (isViewAttached()) {
            CloseOrderReasonView view = getView();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            // The number passed to getOrderCloseReasons is repeated in the setCloseOrderReasons
            // call of the same callback, so each reply is filed under the key it was requested
            // with; change both numbers together.
            Call<GetCloseOrderReasonResultResponse> call20 = apiService.getOrderCloseReasons(20);
            call20.enqueue(new BaseCallbackClient<GetCloseOrderReasonResultResponse>() {
                @Override
                public void onSuccess(GetCloseOrderReasonResultResponse result) {
                    handleResponse(result);
                }

                @Override
                public void onError(int code, String msg) {

                }

                public void handleResponse(GetCloseOrderReasonResultResponse result) {
                    if (isViewAttached()) {
                        Application.setCloseOrderReasons(result.getData().getReasons(), 20);
                    }
                }
            });
            // Same request and storage as above, for the set numbered 30.
            Call<GetCloseOrderReasonResultResponse> call30 = apiService.getOrderCloseReasons(30);
            call30.enqueue(new BaseCallbackClient<GetCloseOrderReasonResultResponse>() {
                @Override
                public void onSuccess( GetCloseOrderReasonResultResponse result) {
                    handleResponse(result);
                }

                @Override
                public void onError(int code, String msg) {

                }

                public void handleResponse(GetCloseOrderReasonResultResponse result) {
                    if (isViewAttached()) {
                        Application.setCloseOrderReasons(result.getData().getReasons(), 30);
                    }
                }
            });
        }
    }


}
