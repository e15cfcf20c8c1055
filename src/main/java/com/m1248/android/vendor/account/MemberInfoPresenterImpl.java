/*
 * Fetches member info for a given user id and passes the result to the view if it is still
 * attached.
 */
package com.m1248.android.vendor.account;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetMemberResultClientResponse;

public class MemberInfoPresenterImpl extends MvpBasePresenter<MemberInfoView> implements MemberInfoPresenter {
    @Override
    public void loadMemberInfo(long uid) {
        MemberInfoView view=getView();
        ApiServiceClient apiService=view.createApiService(ApiServiceClient.class);
        // The target uid comes first; the logged-in user's own access token and uid follow it.
        apiService.getMemberInfoV2(uid, Application.getAccessToken(),Application.getUID())
                .enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleMemberInfo((GetMemberResultClientResponse)client);
            }

            public void handleMemberInfo(GetMemberResultClientResponse response){
                if(isViewAttached()){
                    view.executeOnLoadInfo(response.getData());
                }
            }

            // Failures are dropped, with no view callback or toast, so the screen keeps whatever
            // it already showed.
            @Override
            public void onError(int statusCode, String message) {

            }
        });
    }
}
