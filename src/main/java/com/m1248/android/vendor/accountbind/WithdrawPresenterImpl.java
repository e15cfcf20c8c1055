/*
 * Drives a withdrawal screen in two steps. submitWithdraw stores the withdrawal details in fields,
 * setAccountNumber asks the server to send a code to a mobile number, and setRealName submits the
 * withdrawal using the stored amount and bankType plus the entered code and payment password.
 * Results from both requests reach the WithdrawView only while it is still attached. The getters
 * turn the stored fields into display text.
 */
package com.m1248.android.vendor.accountbind;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetRegResultResponse;
import com.m1248.android.vendor.api.response.TiXianResultClientResponse;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.BankInfo;

public class WithdrawPresenterImpl extends MvpBasePresenter<WithdrawView> implements WithdrawRequestPresenter {
    /**
     * Read by getAccountNumber and sent with the withdrawal. It stays 0 until submitWithdraw runs.
     */
    private int bankType;
    /**
     * Withdrawal amount, passed unchanged to submitTiXian and formatted by getCardNumber. It is 0
     * until submitWithdraw runs.
     */
    private long amount;
    private BankInfo bankInfo;
    private String account;
    /**
     * Position in the six-step cycle of code delivery settings. It advances after every request
     * and wraps from 5 back to 0.
     */
    private int withdrawIndex;

    /**
     * Only stores its arguments and sends nothing, so it must run before setRealName. Otherwise
     * the withdrawal goes out with amount 0 and bankType 0.
     */
    @Override
    public void submitWithdraw(int bankType,long amount,BankInfo bank,String account) {
        this.bankType = bankType;
        this.amount =amount;
        this.bankInfo = bank;
        this.account = account;
    }

    @Override
    public String getAccountNumber() {
        // Returns one of two fixed labels: the first when bankType is 21, and the second for every
        // other value, including the default 0.
        return bankType==21?"微信钱包":"银行卡";
    }

    @Override
    public String getRealName() {
        // Returns the account string stored by submitWithdraw, or null before that call.
        return account;
    }

    @Override
    public String getCardNumber() {
        // Formats the stored amount with PriceFormat; no card data is involved.
        return PriceFormat.formatAmount(amount);
    }


    @Override
    public void setAccountNumber(String mobile) {
        final WithdrawView view = getView();
        // An empty or null mobile sends no request and leaves withdrawIndex unchanged.
        if(!TextUtils.isEmpty(mobile)) {
            ApiServiceClient client = view.createApiService(ApiServiceClient.class);
            String type = "text";
            String lang = "10";
            // Each request moves on to the next text/voice and parameter combination
            switch (withdrawIndex) {
                case 0:
                    type = "text";
                    lang = "10";
                    break;
                case 1:
                    type = "voice";
                    lang = "10";
                    break;
                case 2:
                    type = "text";
                    lang = "20";
                    break;
                case 3:
                    type = "voice";
                    lang = "20";
                    break;
                case 4:
                    type = "text";
                    lang = "30";
                    break;
                case 5:
                    type = "voice";
                    lang = "30";
                    break;
                default:break;
            }
            // Tells the view a request has started before it is queued. This call happens even if
            // the view is detached; only the callbacks check attachment.
            view.startRequestingCode();
            client.getTiXianCode(mobile,type,lang, Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    handleCodeResponse((GetRegResultResponse)client);
                }

                public void handleCodeResponse(GetRegResultResponse response){
                    if(isViewAttached()){
                        view.executeRequestSuccess(response.getData());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if(isViewAttached()){
                        view.executeRequestCodeFailure(msg);
                    }
                }
            });
            // The index moves on as soon as the request is queued, not when it succeeds, so a
            // failed request still advances it. Example: at index 5 the request sends voice with
            // 30, the index becomes 6, which exceeds 5, so it resets to 0 and the next request
            // sends text with 10.
            if(++withdrawIndex>5){
                withdrawIndex = 0;
            }
        }
    }

    @Override
    public void setRealName(final String code, String payPwd) {
        // Unlike setAccountNumber, this sends nothing when the view is detached.
        if(isViewAttached()) {
            final WithdrawView view = getView();
            ApiServiceClient client = view.createApiService(ApiServiceClient.class);
            view.showWaitDialog();
            // The second argument is always an empty string. The dialog shown above is hidden in
            // both callbacks, but only if the view is still attached.
            client.submitTiXian(amount,"",code,payPwd,bankType,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    handleWithdrawResponse((TiXianResultClientResponse)client);
                }

                public void handleWithdrawResponse(TiXianResultClientResponse tiXianResultClientResponse){
                    if(isViewAttached()){
                        view.hideWaitDialog();
                        view.executeOnTiXianSuccess(tiXianResultClientResponse.getData());
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if(isViewAttached()){
                        view.hideWaitDialog();
                        view.executeOnTiXianError(msg);
                    }
                }
            });
        }
    }
}
