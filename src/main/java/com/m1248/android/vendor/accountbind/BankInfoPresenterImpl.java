/*
 * Sends a new or edited settlement bank account to the server and reports the outcome to the
 * screen. Both methods show a wait dialog and enqueue the API call. On success they pass the saved
 * bank from the response to executeOnCreateSuccess, so the view gets the same callback for both
 * create and update. On failure they hide the dialog and toast the server's reason.
 */
package com.m1248.android.vendor.accountbind;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetBankInfoResultClientResponse;

public class BankInfoPresenterImpl extends MvpBasePresenter<BankInfoView> implements BankInfoPresenter
{
    @Override
    public void saveBankInfo(String accountNumber, String accountHolder, long bankId, int accountType, int provinceId, int cityId, String branch) {
        // getView() is used without an attached check, so callers must invoke this only while the
        // view is attached.
        final BankInfoView view =getView();
        view.showWaitDialog();

        ApiServiceClient apiService =view.createApiService(ApiServiceClient.class);

        // The argument order differs from this method's: bankId comes first, and branch sits
        // before accountType.
        apiService.saveBankInfo(bankId,accountNumber,accountHolder,branch,accountType,provinceId,cityId,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient r) {
                GetBankInfoResultClientResponse response =(GetBankInfoResultClientResponse)r;
                if (isViewAttached())
                {
                    // response.getData() is read without a null check, so a success response must
                    // carry data.
                    view.executeOnCreateSuccess(response.getData().getBalancingBank());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int errorCode, String reason) {
                if (isViewAttached())
                {
                    view.hideWaitDialog();
                    Application.showToastShort(reason);
                }
            }
        });

    }

    @Override
    public void updateBankInfo(long bankInfoId, String accountNumber, String accountHolder, long bankId, int accountType, int provinceId, int cityId, String branch) {
        final BankInfoView view =getView();
        view.showWaitDialog();

        ApiServiceClient apiService =view.createApiService(ApiServiceClient.class);

        // Same order as saveBankInfo, with the existing record's id prepended.
        apiService.updateBankInfo(bankInfoId,bankId,accountNumber,accountHolder,branch,accountType,provinceId,cityId,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient r) {
                GetBankInfoResultClientResponse response =(GetBankInfoResultClientResponse)r;
                if (isViewAttached())
                {
                    view.executeOnCreateSuccess(response.getData().getBalancingBank());
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int errorCode, String reason) {
                if (isViewAttached())
                {
                    view.hideWaitDialog();
                    Application.showToastShort(reason);
                }
            }
        });
    }
}
