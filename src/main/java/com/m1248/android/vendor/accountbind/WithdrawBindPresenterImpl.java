/*
 * Loads withdrawal data (balance, lower limit, settlement bank) and the WeChat binding for the
 * withdrawal screen, and holds the chosen payout type, bank card or WeChat. loadData shows loading
 * and starts both requests. Each request has its own loading and error flag, and whichever
 * finishes last chooses between showContent and showError. Both errors share one message and code,
 * so the last failure's values are the ones shown. bindWechat reloads WeChat info after a
 * successful bind.
 */
package com.m1248.android.vendor.accountbind;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetWechatInfoResultResponse;
import com.m1248.android.vendor.api.response.GetWithdrawInfoResultResponse;
import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.api.result.GetWithdrawInfoResult;
import com.m1248.android.vendor.model.BankInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WithdrawBindPresenterImpl extends MvpBasePresenter<WithdrawBindView> implements WithdrawBindPresenter {

    private GetWechatInfoResult wechatInfo;
    private GetWithdrawInfoResult withdrawInfo;

    private IWXAPI wxApi;
    private boolean wechatLoading;
    private boolean withdrawLoading;
    /**
     * The loading and error flags are kept per request, so each callback can tell when both have
     * finished and whether either failed.
     */
    private boolean hasWechatError;

    /**
     * Shared by both requests; whichever fails last overwrites these.
     */
    private String errorMessage;
    private int errorCode;
    private boolean hasWithdrawError;

    private int accountType = 10;// 10 = bank card, 21 = WeChat

    /**
     * Gives the name for the selected payout account: the WeChat nickname for type 21 and the
     * settlement bank's name for type 10. It gives null for any other type or when that data has
     * not loaded.
     */
    @Override
    public String getBankName() {
        String bankName = null;
        if (accountType == 21) {
            if (wechatInfo  != null && wechatInfo.getWechatUser() != null) {
                bankName =wechatInfo.getWechatUser().getNickName();
            }
        } else if (accountType == 10) {
            if (withdrawInfo != null && withdrawInfo.getBalancingBank() != null) {
                bankName =withdrawInfo.getBalancingBank().getName();

            }
        }
        return  bankName;
    }

    @Override
    public int getAccountType() {
        return accountType;
    }

    @Override
    public void setAccountType(int accountType) {
        // Not checked against 10 or 21; any other value makes getBankName return null.
        this.accountType = accountType;
    }

    @Override
    public void setBankInfo(BankInfo bankInfo) {
        // Has no effect before withdrawal info has loaded, since there is no object yet to hold
        // the bank.
        if (withdrawInfo != null) {
            withdrawInfo.setBalancingBank(bankInfo);
        }
    }

    @Override
    public BankInfo getBankInfo() {
        return withdrawInfo != null ? withdrawInfo.getBalancingBank() : null;
    }

    @Override
    public boolean hasWechatUser() {
        return wechatInfo != null && wechatInfo.getWechatUser() != null;
    }

    @Override
    public boolean isWechatSubscribed() {
        return wechatInfo != null ? wechatInfo.getSubscribe() == 1 : false;
    }

    @Override
    public GetWechatInfoResult.WechatUser getWechatUser() {
        return wechatInfo != null ? wechatInfo.getWechatUser() : null;
    }

    @Override
    public void startWechatAuth(Context context) {
        // The WeChat API object is created and registered once per presenter and reused.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        // The dialog is not hidden here; in this class only bindWechat's callbacks call
        // hideWaitDialog.
        getView().showWaitDialog("正在获取授权...", true);

        // The SDK returns the state value with its response, so the receiver can tell it comes
        // from this bind request.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_bind";
        wxApi.sendReq(req);
    }

    @Override
    public void bindWechat(String authCode) {
        if (isViewAttached()) {
            final WithdrawBindView view =getView();
            view.showWaitDialog();
            ApiServiceClient apiService=view.createApiService(ApiServiceClient.class);
            apiService.bindWechat(authCode,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    EmptyResultClientResponse response =(EmptyResultClientResponse)client;
                    if (isViewAttached())
                    {
                        // Refreshes wechatInfo so hasWechatUser, getWechatUser and getBankName see
                        // the newly bound account. If a WeChat load is already in flight, this
                        // call does nothing and that load supplies the data.
                        loadWechatInfo();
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

    /**
     * True while either request is in flight; each callback uses it so only the last one to finish
     * updates the screen.
     */
    private boolean isLoading() {
        return withdrawLoading || wechatLoading;
    }

    private boolean hasError() {
        return hasWithdrawError || hasWechatError;
    }

    @Override
    public void loadData() {
        if (isViewAttached()) {
            WithdrawBindView view =getView();
            view.showLoading();
            // The two requests run in parallel; neither waits for the other.
            loadWithdrawInfo();
            loadWechatInfo();
        }
    }

    private void loadWithdrawInfo() {
        // A load already in flight is not restarted. Starting a load clears this request's error
        // flag, so an earlier failure does not linger.
        if (isViewAttached() && !withdrawLoading) {
            withdrawLoading =true;
            hasWithdrawError =false;
            final WithdrawBindView view =getView();
            view.createApiService(ApiServiceClient.class).getWithdrawInfo(Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    GetWithdrawInfoResultResponse response =(GetWithdrawInfoResultResponse)client;

                    if (isViewAttached())
                    {
                        withdrawInfo =response.getData();
                        if (withdrawInfo != null) {
                            // Balance and lower limit go to the view whenever data arrives; the
                            // bank callback fires only when a settlement bank is bound.
                            view.executeOnLoadRemain(withdrawInfo.getBalance(),withdrawInfo.getAmountLowerLimit());
                            if (withdrawInfo.getBalancingBank() != null) {
                                BankInfo bankInfo =withdrawInfo.getBalancingBank();
                                view.executeOnInitBank(bankInfo);
                            }
                        }

                        // Example: the withdraw request fails first while WeChat is still loading,
                        // so no error is shown yet. When WeChat then succeeds, isLoading is false
                        // and hasError is true, so showError uses the withdraw failure's saved
                        // message and code.
                        withdrawLoading =false;
                        hasWithdrawError =false;
                        if (!isLoading()) {
                            if (!hasError()) {
                                view.showContent();
                            } else {
                                view.showError(errorMessage,errorCode);
                            }
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String reason) {
                    if (isViewAttached())
                    {
                        withdrawLoading = false;
                        withdrawInfo = null;
                        errorMessage =reason;
                        // The callback parameter shadows the field, so the field is set through
                        // the outer instance.
                        WithdrawBindPresenterImpl.this.errorCode =errorCode;
                        hasWithdrawError =true;
                        // The error is shown at once only if the other request has also finished;
                        // otherwise that request's callback shows it.
                        if (!isLoading()) {
                            view.showError(reason,errorCode);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void loadWechatInfo() {
        if (isViewAttached() && !wechatLoading) {
            wechatLoading =true;
            hasWechatError =false;
            final WithdrawBindView view =getView();
            view.createApiService(ApiServiceClient.class).getWechatInfo(Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    GetWechatInfoResultResponse response =(GetWechatInfoResultResponse)client;
                    if (isViewAttached()) {
                        wechatLoading =false;
                        // A null payload is allowed here and gives the view a null WeChat user.
                        wechatInfo =response.getData();

                        view.executeOnLoadBind(wechatInfo != null ? wechatInfo.getWechatUser() : null);
                        hasWechatError =false;
                        if (!isLoading()) {
                            if (!hasError()) {
                                view.showContent();
                            } else {
                                view.showError(errorMessage,errorCode);
                            }
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String reason) {
                    if (isViewAttached())
                    {
                        wechatLoading = false;
                        // Clearing wechatInfo makes hasWechatUser, isWechatSubscribed and
                        // getWechatUser report no binding after a failed load.
                        wechatInfo = null;
                        errorMessage =reason;
                        WithdrawBindPresenterImpl.this.errorCode =errorCode;
                        hasWechatError =true;
                        if (!isLoading()) {
                            view.showError(reason,errorCode);
                        }
                    }
                }
            });
        }
    }
}
