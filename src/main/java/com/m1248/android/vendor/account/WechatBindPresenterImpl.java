/*
 * Tracks whether the account is bound to WeChat and performs the bind. loadBindState asks the
 * server and moves bindState from LOADING to BOUND, UNBOUND or FAILED, keeping the WeChat user for
 * getNickName. requestWechatAuth sends an authorization request through the WeChat SDK.
 * bindWechat2 posts an authorization code to the server and marks the state BOUND on success or
 * FAILED on error.
 */
package com.m1248.android.vendor.account;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetWechatInfoResultResponse;
import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatBindPresenterImpl extends MvpBasePresenter<WechatBindView> implements WechatBindPresenter {
    /**
     * Created on the first authorization request and reused afterward.
     */
    private IWXAPI wxApi;
    /**
     * Starts at 0, which matches none of the STATE_ constants until the first load.
     */
    private int bindState;
    private GetWechatInfoResult.WechatUser wechatUser;

    @Override
    public int getBindState() {
        return bindState;
    }

    @Override
    public void loadBindState() {
        // The LOADING guard drops a second call while one request is in flight; a detached view
        // also skips the load.
        if (isViewAttached() && bindState != STATE_LOADING) {
            bindState = STATE_LOADING;
            WechatBindView view = getView();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            apiService.getWechatInfo(Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    handleWechatInfo((GetWechatInfoResultResponse) client);
                }

                public void handleWechatInfo(GetWechatInfoResultResponse response) {
                    // Missing data or a missing WeChat user both give UNBOUND; data present with a
                    // null user also clears the stored user, while null data leaves the stored
                    // user as it was.
                    bindState = response.getData() == null || response.getData().getWechatUser() == null ? STATE_UNBOUND : STATE_BOUND;
                    if (response.getData() != null)
                        wechatUser = response.getData().getWechatUser();
                    // State is updated even after the view has left; only the callback needs an
                    // attached view.
                    if (isViewAttached()) {
                        view.executeOnLoadBindState(bindState, response.getData() != null ? response.getData().getWechatUser() : null);
                    }
                }

                @Override
                public void onError(int statusCode, String message) {
                    // FAILED also lifts the LOADING guard, so a later loadBindState can retry.
                    bindState = STATE_FAILED;
                }
            });
        }
    }

    @Override
    public void requestWechatAuth(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        getView().showWaitDialog("正在获取授权...", true);
        SendAuth.Req authRequest = new SendAuth.Req();
        // WeChat echoes the state value back with its auth response, letting the receiver tell
        // this request apart.
        authRequest.scope = "snsapi_userinfo";
        authRequest.state = "wechat_bind";
        wxApi.sendReq(authRequest);
    }

    @Override
    public void bindWechat2(String code) {
        // Nothing is sent while the view is detached, so bindState stays as it was.
        if (isViewAttached()) {
            WechatBindView view = getView();
            view.showWaitDialog();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            apiService.bindWechat(code, Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    handleBindResult((EmptyResultClientResponse) client);
                }

                public void handleBindResult(EmptyResultClientResponse response) {
                    if (isViewAttached()) {
                        // Success sets BOUND locally but leaves wechatUser alone, so getNickName
                        // returns the earlier or empty value until the next loadBindState.
                        bindState = STATE_BOUND;
                        Application.showToastShort(R.string.bind_wechat_success);
                        view.hideWaitDialog();
                    }
                }

                @Override
                public void onError(int statusCode, String message) {
                    if (isViewAttached()) {
                        bindState = STATE_FAILED;
                        Application.showToastShort(message);
                        view.hideWaitDialog();
                    }
                }
            });
        }
    }

    @Override
    public String getNickName() {
        // Returns an empty string, not null, when no WeChat user is known.
        return wechatUser != null ? wechatUser.getNickName() : "";
    }
}
