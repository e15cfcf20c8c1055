/*
 * Clears all search records through the API and reports the result to SearchRecordView, while list
 * loading comes from ClientListPresenterImpl.
 */
package com.m1248.android.vendor.materialcategory;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetSearchMaterialRecordResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;

public class SearchRecordPresenterImpl extends ClientListPresenterImpl<GetSearchMaterialRecordResult, GetBaseListResultClientResponse<GetSearchMaterialRecordResult>, SearchRecordView> implements SearchRecordPresenter {
    @Override
    public void clearAllRecords() {
        final SearchRecordView view = getView();
        view.showWaitDialog();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // The wait dialog is shown before the request and hidden in both callbacks, but only while
        // the view is still attached. On success executeOnClearAll is called; on failure the
        // server message is shown as a toast.
        client.deleteAllSearchMaterialRecords(11, Application.getAccessToken(), Application.getUID())
                .enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
                    @Override
                    public void onSuccess(EmptyResultClientResponse resultClient) {
                        if (isViewAttached()) {
                            view.hideWaitDialog();
                            view.executeOnClearAll();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            view.hideWaitDialog();
                            Application.showToastShort(msg);
                        }
                    }
                });
    }
}
