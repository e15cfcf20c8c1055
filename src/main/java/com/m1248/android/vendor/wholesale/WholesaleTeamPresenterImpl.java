/*
 * Loads a wholesale team's detail, identified by wholesale and team ids, and the IM account for
 * the wholesale, for a WholesaleTeamView. The detail request moves the view through loading, then
 * content after the data is delivered, or error with the server message and code. The IM lookup
 * shows no state and passes only the account id. Both check that the view is still attached before
 * calling it.
 */
package com.m1248.android.vendor.wholesale;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetIMInfoByWholesaleResultResponse;
import com.m1248.android.vendor.api.response.GetWholesaleTeamDetailResultResponse;

public class WholesaleTeamPresenterImpl extends MvpBasePresenter<WholesaleTeamView> implements WholesaleTeamPresenter {
    @Override
    public void loadTeamDetail(long wholesaleId, long teamId) {
        // Mosby's getView returns null once detached, and showLoading is called on it right away,
        // so call this only while attached.
        final WholesaleTeamView view = getView();
        view.showLoading();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        client.getWholesaleTeamDetail(wholesaleId,teamId,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleTeamDetailResponse((GetWholesaleTeamDetailResultResponse)client);
            }

            public void handleTeamDetailResponse(GetWholesaleTeamDetailResultResponse response){
                if(isViewAttached()){
                    // The data is handed over before the content state is shown.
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
        final WholesaleTeamView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // Sends a fixed 30 here; the wholesale and product presenters pass 20 and 10.
        client.getIMInfoByWholesale(wholesaleId,30,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleIMResponse((GetIMInfoByWholesaleResultResponse)client);
            }

            public void handleIMResponse(GetIMInfoByWholesaleResultResponse response){
                if(isViewAttached()){
                    // Assumes data is present. The account id comes from getNetsea_to_accid.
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
