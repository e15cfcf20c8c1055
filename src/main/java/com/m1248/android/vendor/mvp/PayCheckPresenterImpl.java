/*
 * Loads payment details for a batch of orders and submits payment through one of four channels,
 * each as a single asynchronous request. Every method turns the serial number array into a JSON
 * array string with serialize and sends it with the application's access token and user id.
 * loadPayCheckInfo uses the loading, content and error states. The pay methods use the wait dialog
 * and report success or failure through channel-specific view callbacks. Callbacks check
 * isViewAttached, which reflects the presenter's current attachment, but then act on the view
 * captured when the call started.
 */
package com.m1248.android.vendor.mvp;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetPayCheckInfoResponse;
import com.m1248.android.vendor.api.response.GetPayInfoResultResponse;

public class PayCheckPresenterImpl extends MvpBasePresenter<PayCheckView> implements PayCheckPresenter{

    @Override
    public void loadPayCheckInfo(String[] serialNumbers) {
        // Used without a null check, so the caller must have a view attached.
        final PayCheckView view=getView();
        view.showLoading();
        view.createApiService(ApiServiceClient.class).getPayCheckInfo(serialize(serialNumbers), Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient<GetPayCheckInfoResponse>(){
            @Override
            public void onSuccess(GetPayCheckInfoResponse response) {
                if (isViewAttached()){
                    view.executeOnLoadInfo(response.getData());
                    view.showContent();
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                if (isViewAttached()){
                    view.showError(errorMsg,statusCode);
                }
            }
        });
    }

    @Override
    public void payByLess2(String[] serialNumbers, String password) {
        final PayCheckView view=getView();
        view.showWaitDialog();
        // The password is passed through as given. Success and failure both reach the view through
        // dedicated callbacks rather than a toast.
        view.createApiService(ApiServiceClient.class).payByLess(serialize(serialNumbers), password, Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient<EmptyResultClientResponse>(){
            @Override
            public void onSuccess(EmptyResultClientResponse response) {
                if (isViewAttached()){
                    view.executeOnPayLessSuccess();
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                if (isViewAttached()){
                    // Failure passes the server's message to the view instead of switching to a
                    // generic error state.
                    view.executeOnPayLessFailure(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void payByWechat2(String[] serialNumbers) {
        final PayCheckView view=getView();
        // The fixed literal in the second argument is sent unchanged with every WeChat payment
        // request.
        view.createApiService(ApiServiceClient.class).payByWechat(serialize(serialNumbers), "yzl_tinyshop", Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient<GetPayInfoResultResponse>(){
            @Override
            public void onSuccess(GetPayInfoResultResponse response) {
                // Like loadPayCheckInfo and payByLess2, these callbacks check
                // isViewAttached before touching the view.
                if (isViewAttached()){
                    // The view receives only the info string nested in the response data, and the
                    // dialog is hidden after that hand-off.
                    view.executeOnGetPayInfoForWechat(response.getData().getInfo());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                if (isViewAttached()){
                    view.executeOnPayWechatFailure(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void payByAlipay2(String[] serialNumbers) {
        final PayCheckView view=getView();
        view.showWaitDialog();
        view.createApiService(ApiServiceClient.class).payByAlipay(serialize(serialNumbers), Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient<GetPayInfoResultResponse>(){
            @Override
            public void onSuccess(GetPayInfoResultResponse response) {
                if (isViewAttached()){
                    // Same shape as the WeChat path: the nested info string goes to the Alipay
                    // callback, and failure goes to executeOnPayAlipayFailure with the server's
                    // message.
                    view.executeOnGetPayInfoForAliPay(response.getData().getInfo());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                if (isViewAttached()){
                    view.executeOnPayAlipayFailure(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    /**
     * Pays from the balance with the given password. The view's wallet success and failure
     * callbacks report the outcome.
     */
    @Override
    public void payByBalance2(String[] serialNumbers, String password) {
        final PayCheckView view=getView();
        view.showWaitDialog();
        view.createApiService(ApiServiceClient.class).payByBalance(serialize(serialNumbers), password, Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient<EmptyResultClientResponse>(){
            @Override
            public void onSuccess(EmptyResultClientResponse response) {
                if (isViewAttached()){
                    view.executeOnPayByWalletSuccess();
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                if (isViewAttached()){
                    view.executeOnPayWalletFailure(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });
    }
    
    /**
     * Gson writes the array as a JSON array of strings, e.g. {"A1","B2"} becomes ["A1","B2"]. A
     * new Gson instance is built on each call.
     */
    private String serialize(String []array){
        return new Gson().toJson(array);
    }
}
