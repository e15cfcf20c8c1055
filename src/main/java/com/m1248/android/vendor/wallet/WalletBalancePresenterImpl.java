/*
 * Fetches the wallet balance on each loadBalance call and passes it to the view; failures produce
 * no callback.
 */
package com.m1248.android.vendor.wallet;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetWalletBalanceResultClientResponse;

public class WalletBalancePresenterImpl extends MvpBasePresenter<WalletView> implements WalletBalancePresenter {
    @Override
    public void loadBalance() {
        if (isViewAttached()){
            final WalletView view=getView();
            // Only starts a request while a view is attached; otherwise the call does nothing.
            view.createApiService(ApiServiceClient .class).getWalletBalance(Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    onBalanceLoaded((GetWalletBalanceResultClientResponse) result);
                }
                public void onBalanceLoaded(GetWalletBalanceResultClientResponse result){
                    // Checks the view captured when the request started, through its isAvailable,
                    // rather than the presenter's attachment state.
                    if (view!=null&&view.isAvailable()){
                        view.executeOnLoadRemain(result.getData().getBalance());
                    }
                }

                @Override
                public void onError(int code, String message) {

                }
            });
        }
    }
}
