/*
 * Loads the settlement bank account and the WeChat binding for the account-binding screen, and
 * binds WeChat with a code from WeChat authorization. loadData starts both requests at once. Each
 * callback stores its result and passes it to the view, then calls showContent only when isBusy
 * shows the other request has also finished. Bank loading is tracked by a boolean and WeChat
 * loading by the int state. A failure in either request shows its error right away.
 */
package com.m1248.android.vendor.accountbind;

import android.content.Context;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBankInfoResultClientResponse;
import com.m1248.android.vendor.api.response.GetWechatInfoResultResponse;
import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.model.BankInfo;
import com.m1248.android.vendor.model.User;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AccountBindPresenterImpl extends MvpBasePresenter<AccountBindView> implements AccountBindPresenter {
    private BankInfo bankInfo;
    private GetWechatInfoResult wechatInfoResult;
    private boolean bankLoading;
    private IWXAPI wxApi;
    /**
     * Values held in state for the WeChat request: 1 while in flight, 3 after success, 4 after
     * failure. A new instance starts at 0, which counts as idle.
     */
    int stateLoading =1;
    int stateLoaded =3;
    int stateError =4;

    private int state;

    /**
     * True while either request is in flight. Example: the bank response arrives first while state
     * is still 1, so no showContent; when WeChat then returns and sets state to 3, both are idle
     * and content is shown.
     */
    private boolean isBusy()
    {
        return ((bankLoading) || state == stateLoading);
    }

    @Override
    public void setBankInfo(BankInfo bankInfo) {
        this.bankInfo=bankInfo;
    }

    /**
     * Both success and error callbacks check this to hold back showContent and showError; loadData
     * clears it before loading.
     */
    private boolean refreshPending;
    private boolean isRefreshPending() {
        return refreshPending;
    }


    private void clearRefreshPending() {
        refreshPending=false;
    }
    @Override
    public void loadData() {
        if (isViewAttached()) {
            AccountBindView view = getView();
            // Cleared before showLoading so this round's callbacks can update the screen.
            clearRefreshPending();
            view.showLoading();
            loadBankInfo();
            loadWechatInfo();
        }
    }
    @Override
    public void loadWechatInfo() {
        // Skips the call while a WeChat request is already in flight, so loads never overlap; once
        // success or failure moves state off 1, a new load can start.
        if (isViewAttached() && (state != stateLoading)) {
            state = stateLoading;
            final AccountBindView view=getView();
            view.createApiService(ApiServiceClient.class).getWechatInfo(Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    GetWechatInfoResultResponse response =(GetWechatInfoResultResponse)client;
                    if (isViewAttached())
                    {
                        // Set before the busy check so this request no longer counts as pending.
                        state =stateLoaded;
                        AccountBindPresenterImpl.this.wechatInfoResult =response.getData();

                        // getData() is used here without a null check, so this path needs the
                        // response to carry data.
                        view.executeOnLoadBind(response.getData().getWechatUser());
                        if (!isBusy() && !isRefreshPending()) {
                            view.showContent();
                        }
                    }

                }

                @Override
                public void onError(int errorCode, String reason) {
                    if (isViewAttached())
                    {
                        // Clearing the cached result makes hasWechatUser and isWechatSubscribed
                        // return false after a failed load.
                        AccountBindPresenterImpl.this.wechatInfoResult = null;
                        state =stateError;
                        if (!isRefreshPending()) {
                            view.showError(reason,errorCode);
                        }
                    }

                }

            });
        }
    }

    @Override
    public BankInfo getBankInfo() {
        return bankInfo;
    }

    @Override
    public String getUserDisplayName() {
        User currentUser =Application.getCurrentUser();
        // Prefers the nickname and falls back to the user name when the nickname is null or empty;
        // e.g. nickname "" with user name "shop01" gives "shop01". Needs a current user.
        return !TextUtils.isEmpty(currentUser.getNickname()) ? currentUser.getNickname() : currentUser.getUserName();
    }

    @Override
    public void loadBankInfo() {
        // Keeps bank requests from overlapping, the same way state does for WeChat.
        if (isViewAttached() && !bankLoading) {
            bankLoading =true;
            final AccountBindView view =getView();
            view.createApiService(ApiServiceClient.class).getBankInfo(Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    GetBankInfoResultClientResponse response=(GetBankInfoResultClientResponse)client;
                    if (isViewAttached())
                    {
                        bankLoading = false;
                        // With no data, the previous bankInfo is kept, possibly a value from
                        // setBankInfo, and that value still goes to the view.
                        if (response.getData() != null) {
                            bankInfo = response.getData().getBalancingBank();
                        }

                        view.executeOnLoadBank(bankInfo);
                        if (!isBusy() && !isRefreshPending()) {
                            view.showContent();
                        }
                    }

                }

                @Override
                public void onError(int errorCode, String reason) {
                    if (isViewAttached())
                    {
                        // Unlike the WeChat path, a failure leaves the cached bankInfo untouched.
                        bankLoading =false;
                        if (!isRefreshPending()) {
                            view.showError(reason,errorCode);
                        }
                    }

                }
            });
        }
    }

    @Override
    public boolean hasWechatUser() {
        return wechatInfoResult != null && wechatInfoResult.getWechatUser() != null;
    }

    @Override
    public void startWechatAuth(Context context) {
        // The API object is created and registered with the app ID once per presenter, then reused
        // for later attempts.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        // This method never hides the dialog; in this class hideWaitDialog is only called from
        // bindWechat's callbacks.
        getView().showWaitDialog("正在获取授权...", true);

        // Requests the user-info scope. The SDK echoes the state value in its response, so the
        // receiver can match it to this bind request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_bind";
        wxApi.sendReq(req);
    }

    @Override
    public boolean isWechatSubscribed() {
        // Only a subscribe value of exactly 1 counts; with no loaded result the answer is false.
        return wechatInfoResult != null ? wechatInfoResult.getSubscribe() == 1 : false;
    }

    @Override
    public void bindWechat(String authCode) {
        // Sends the authorization code to the server. On success only a toast is shown and the
        // cached WeChat info is not reloaded, so hasWechatUser reflects the old data until
        // loadWechatInfo runs again.
        if (isViewAttached()) {
            final AccountBindView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).bindWechat(authCode,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    EmptyResultClientResponse response=(EmptyResultClientResponse)client;
                    if (isViewAttached())
                    {
                        Application.showToastShort(R.string.bind_wechat_success);
                        view.hideWaitDialog();
                    }
                }

                @Override
                public void onError(int errorCode, String reason) {
                    if (isViewAttached())
                    {
                        Application.showToastShort(reason);
                        view.hideWaitDialog();
                    }
                }
            });
        }
    }


}
