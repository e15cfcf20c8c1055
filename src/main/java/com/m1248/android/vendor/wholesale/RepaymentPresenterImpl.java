/*
 * Loads repayment info once per call. The API client comes from the view, the request runs
 * asynchronously, and the result data is passed to the view only if the view is still attached
 * when the response arrives. No loading or wait state is shown around the request.
 */
package com.m1248.android.vendor.wholesale;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetRepaymentInfoResultResponse;

public class RepaymentPresenterImpl extends MvpBasePresenter<RepaymentView> implements RepaymentPresenter {
    @Override
    public void loadRepaymentInfo() {
        // Mosby's getView returns null once the view is detached, and it is used here unchecked,
        // so call this only while a view is attached.
        final RepaymentView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        client.getRepaymentInfo(Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleRepaymentResponse((GetRepaymentInfoResultResponse)client);
            }

            public void handleRepaymentResponse(GetRepaymentInfoResultResponse response){
                if(isViewAttached()){
                    // Passes the whole data object of the response, not a field of it.
                    view.executeOnLoadRepaymentInfo(response.getData());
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
