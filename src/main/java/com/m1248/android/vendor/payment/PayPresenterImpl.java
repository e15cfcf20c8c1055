/*
 * Starts three asynchronous payment requests for a PayView: fetching WeChat pay info or Alipay pay
 * info for a list of serial numbers, and creating a deposit order. Each method takes the view
 * without checking attachment and builds the API client from it. Each callback hands its result to
 * the view and then hides the wait dialog, but only while the view is still attached. The serial
 * numbers travel to the server as one JSON array string.
 */
package com.m1248.android.vendor.payment;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.CreateDepositOrderClientResponse;
import com.m1248.android.vendor.api.response.GetPayInfoResultResponse;

public class PayPresenterImpl extends MvpBasePresenter<PayView> implements PayPresenter {
    @Override
    public void payByWechat3(String[] serialNumbers) {
        // No attach check here, but the callbacks check it, so a view detached before the response
        // does not receive it.
        final PayView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // Sends a fixed extra string that the Alipay request does not send. No wait dialog is
        // shown here, yet both callbacks hide one.
        client.payByWechat(toJsonArray(serialNumbers),"yzl_tinyshop", Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleWechatPayResponse((GetPayInfoResultResponse)client);
            }

            public void handleWechatPayResponse(GetPayInfoResultResponse response){
                if(isViewAttached()){
                    // Assumes the response carries data. The pay info string is handed over before
                    // the dialog is hidden.
                    view.executeOnGetPayInfoForWechat(response.getData().getInfo());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(isViewAttached()){
                    view.executeOnPayWechatFailure(msg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void payByAlipay3(String[] serialNumbers) {
        final PayView view = getView();
        // The dialog is shown before the request is built, so it stays up until a callback runs
        // with the view attached.
        view.showWaitDialog();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        client.payByAlipay(toJsonArray(serialNumbers),Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleAlipayPayResponse((GetPayInfoResultResponse)client);
            }

            public void handleAlipayPayResponse(GetPayInfoResultResponse response){
                if(isViewAttached()){
                    view.executeOnGetPayInfoForAliPay(response.getData().getInfo());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(isViewAttached()){
                    view.executeOnPayAlipayFailure(msg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void createDepositOrder() {
        final PayView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();
        client.createDepositOrder(Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleDepositOrderResponse((CreateDepositOrderClientResponse)client);
            }

            public void handleDepositOrderResponse(CreateDepositOrderClientResponse response){
                if(isViewAttached()){
                    view.executeOnCreateDepositOrderSuccess(response.getData().getOrder());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(isViewAttached()){
                    // Errors here go to a toast instead of a view failure callback.
                    Application.showToastShort(msg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    /**
     * Serializes the array with Gson. For example, the elements A1 and B2 become the string
     * ["A1","B2"], and an empty array becomes [].
     */
    private String toJsonArray(String[] serialNumbers) {
        Gson gson = new Gson();
        return gson.toJson(serialNumbers);
    }
}
