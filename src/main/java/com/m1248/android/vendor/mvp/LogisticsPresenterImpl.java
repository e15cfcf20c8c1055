/*
 * Fetches logistics details for one delivery and moves the attached LogisticsView through its
 * loading, content and error states. loadLogistics shows loading and sends one asynchronous
 * request carrying the delivery id, the application's access token and the user id. On success the
 * callback hands the data to the view and then shows content; on failure it shows the server's
 * message and status code.
 */
package com.m1248.android.vendor.mvp;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.GetLogisticsDetailResultResponse;

public class LogisticsPresenterImpl extends MvpBasePresenter<LogisticsView> implements LogisticsPresenter {
    @Override
    public void loadLogistics(String deliverId) {
        // The view is read once and captured by both callbacks. It is dereferenced straight away,
        // so a view must be attached when this is called.
        final LogisticsView view = getView();
        view.showLoading();
        view.createApiService(ApiServiceClient.class).getLogisDetail(deliverId, Application.getAccessToken(), Application.getUID())
                .enqueue(new BaseCallbackClient<GetLogisticsDetailResultResponse>(){
                    @Override
                    public void onSuccess(GetLogisticsDetailResultResponse response) {
                        if (view != null && view.isAvailable()) {
                            view.executeOnLoadLogistics(response.getData());
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        if (view != null && view.isAvailable()) {
                            view.showError(errorMsg, statusCode);
                        }
                    }
                });
    }
}
