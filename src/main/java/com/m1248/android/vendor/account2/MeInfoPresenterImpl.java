/*
 * Fetches MeInfo for a target uid, using the signed-in user's token and id, and passes the data to
 * the attached view. The request starts only while a view is attached. The result is delivered
 * only if a view is still attached when it arrives, so a view detached in between gets nothing.
 */
package com.m1248.android.vendor.account2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetMeInfoResponse;

public class MeInfoPresenterImpl extends MvpBasePresenter<MeInfoView> implements MeInfoPresenter{
    @Override
    public void loadMeInfo(long uid) {
        if (isViewAttached()){
            final MeInfoView view=getView();
            // The view supplies the API service, which is why the attachment check comes first.
            ApiServiceClient api_service=view.createApiService(ApiServiceClient.class);
            api_service.getMeInfo(Application.getAccessToken(),Application.getUID(),uid).enqueue(
                    new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient client) {
                            // Casts the generic result to the response type of this endpoint.
                            handleResponse((GetMeInfoResponse)client);
                        }
                        public void handleResponse(GetMeInfoResponse response){
                            if (isViewAttached()){
                                view.executeOnLoadedMeInfo(response.getData());
                            }
                        }

                        // Errors get no toast and no view callback.
                        @Override
                        public void onError(int code, String message) {

                        }
                    }
            );
        }
    }
}
