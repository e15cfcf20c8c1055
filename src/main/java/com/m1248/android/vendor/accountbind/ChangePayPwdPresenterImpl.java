/*
 * Submits a payment password change with the verification code and the new password. It then tells
 * the screen the change succeeded or toasts the server's reason, and hides the wait dialog in both
 * cases.
 */
package com.m1248.android.vendor.accountbind;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;

public class ChangePayPwdPresenterImpl extends MvpBasePresenter<ChangePayPwdView> implements ChangePayPwdPresenter
{
    @Override
    public void changePayPwd(String verifiCode, String newPayPwd)
    {
        // getView() is called without an attached check, so the view must be attached when this
        // runs.
        final ChangePayPwdView view = getView();

        ApiServiceClient apiService=view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();

        apiService.changePayPwd(verifiCode,newPayPwd,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient()
        {
            @Override
            public void onSuccess(ResultClient r)
            {
                EmptyResultClientResponse response =(EmptyResultClientResponse)r;
                // The callbacks use the view captured above directly; on success
                // executeOnChangeSuccess runs before the dialog is hidden.
                view.executeOnChangeSuccess();
                view.hideWaitDialog();
            }

            @Override
            public void onError(int errorCode, String reason)
            {
                Application.showToastShort(reason);
                view.hideWaitDialog();
            }
        });
    }
}
