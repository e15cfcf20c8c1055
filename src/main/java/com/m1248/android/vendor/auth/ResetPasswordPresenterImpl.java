/*
 * Runs the password-reset screen: it requests a verification code for a mobile number, then
 * submits that code with a new password. Both steps check their inputs first; an empty field gets
 * a toast and focus instead of a server call. Code requests rotate message type and interval
 * through requestIndex. A boolean mode picks which code endpoint is called and which numeric value
 * the reset call sends.
 */
package com.m1248.android.vendor.auth;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetRegResultResponse;

public class ResetPasswordPresenterImpl extends MvpBasePresenter<ResetPasswordView> implements ResetPasswordPresenter {
    /**
     * Rotation step from 0 to 5. It advances after every request that passes the empty-mobile
     * check, whether or not the server reply later succeeds.
     */
    private int requestIndex;

    @Override
    public void requestResetCode(String mobile, boolean resetMode) {
        final ResetPasswordView view = getView();
        // An empty mobile stops here with no server call and no change to requestIndex.
        if (TextUtils.isEmpty(mobile)) {
            Application.showToastShort("请输入手机号");
            view.mobileFocus();
            return;
        }
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        String messageType = "text";
        String interval = "10";
        // each request cycles through text/voice codes with growing intervals
        switch (requestIndex) {
            case 1:
                messageType = "voice";
                break;
            case 2:
                interval = "20";
                break;
            case 3:
                interval = "20";
                messageType = "voice";
                break;
            case 4:
                interval = "30";
                break;
            case 5:
                interval = "30";
                messageType = "voice";
                break;
            default:
        }
        // The view is told a request started before the call is queued.
        view.startRequestingCode();
        (resetMode
                ? apiService.findPwdResetGetCode(mobile, messageType, interval,
                Application.getAccessToken(), Application.getUID())
                : apiService.findPwdGetCode(mobile, messageType, interval,
                Application.getAccessToken(), Application.getUID())).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                onCodeSuccess((GetRegResultResponse) response);
            }

            public void onCodeSuccess(GetRegResultResponse response) {
                if (null != view && view.isAvailable()) {
                    view.executeRequestSuccess(response.getData());
                }
            }

            @Override
            public void onError(int requestCode, String message) {
                if (null != view && view.isAvailable()) {
                    view.executeRequestCodeFailure(message);
                }
            }
        });
        // Advances after the call is queued and wraps after 5, so six requests in a row cycle
        // text/10, voice/10, text/20, voice/20, text/30, voice/30.
        int x = requestIndex + 1;
        if (x > 5) requestIndex = 0;
        else requestIndex = x;
    }

    @Override
    public void resetPassword(final String mobile, String code, String password, boolean resetMode) {
        final ResetPasswordView view = getView();
        // Fields are checked in order (mobile, code, password), so only the first empty one is
        // focused.
        if (TextUtils.isEmpty(mobile)) {
            Application.showToastShort("请输入手机号");
            view.mobileFocus();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Application.showToastShort(R.string.hint_input_tel_code);
            view.codeFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Application.showToastShort("请设置新密码");
            view.passwordFocus();
            return;
        }
        // The dialog is shown only once all three fields are non-empty, and both callbacks hide
        // it.
        view.showWaitDialog();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        apiService.findPwdReset(
                mobile, password, code,
                resetMode ? 20 : 10,
                Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                onResetSuccess((EmptyResultClientResponse) response);
            }

            public void onResetSuccess(EmptyResultClientResponse response) {
                if (isViewAttached()) {
                    view.executeResetSuccess();
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int requestCode, String message) {
                if (isViewAttached()) {
                    view.executeResetFailure(message);
                    view.hideWaitDialog();
                }
            }
        });
    }
}
