/*
 * Loads a buyer's info and updates the remark for that buyer, reporting results to a ClientView.
 * Both methods do nothing when no view is attached. Otherwise they build a Retrofit call through
 * the view's API service with the access token, user id and client id, and enqueue it. On success
 * they update the view only if it is still attached. Errors become a short toast, and no wait
 * dialog is shown.
 */
package com.m1248.android.vendor.presenter.client;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetClientInfoResultResponse;

import retrofit2.Call;

public class ClientPresenterImpl extends MvpBasePresenter<ClientView> implements ClientPresenter{

    @Override
    public void loadClientInfo(long clientId) {
        if (isViewAttached()) {
            final ClientView view = getView();
            // The request is built by createClientInfoCall below, which puts the token and user id
            // before the client id.
            Call<GetClientInfoResultResponse> call = createClientInfoCall(view, clientId);
            call.enqueue(new BaseCallbackClient() {

                @Override
                public void onSuccess(ResultClient response) {
                    handleInfoResponse((GetClientInfoResultResponse) response);
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()) {
                        Application.showToastShort(message);
                    }
                }

                public void handleInfoResponse(GetClientInfoResultResponse response) {
                    if (isViewAttached()) {
                        // The whole response data object is passed on, not a single field.
                        view.executeOnLoadInfo(response.getData());
                    }
                }
            });
        }
    }

    @Override
    public void setClientMark2(long clientId,final String mark) {
        if (isViewAttached()) {
            final ClientView view = getView();
            // mark is final so that the callback can return it to the view after success.
            Call<EmptyResultClientResponse> call = view.createApiService(ApiServiceClient.class).setClientMark(Application.getAccessToken(), Application.getUID(), clientId, mark);
            call.enqueue(new BaseCallbackClient() {

                @Override
                public void onSuccess(ResultClient response) {
                    handleSetMarkResponse((EmptyResultClientResponse) response);
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()) {
                        Application.showToastShort(message);
                    }
                }

                public void handleSetMarkResponse(EmptyResultClientResponse response) {
                    if (isViewAttached()) {
                        // The response is empty, so the view is given the mark that was sent, not
                        // a value read back from the server.
                        view.executeOnEditMarkSuccess(mark);
                    }
                }
            });
        }
    }

    /**
     * Builds the buyer-info call with the token, user id and client id in that order, without
     * enqueuing it.
     */
    private Call<GetClientInfoResultResponse> createClientInfoCall(ClientView view, long clientId) {
        return view.createApiService(ApiServiceClient.class).getClientInfo(Application.getAccessToken(), Application.getUID(), clientId);
    }

}
