/*
 * Registers a new account by mobile number, then signs the new user in on the app and in the NIM
 * chat service. Code requests validate the mobile and rotate message type and interval through
 * requestIndex. signUp validates its three fields, calls the server, stores the returned token,
 * user, and partner, then chains loginNim. The wait dialog shown by signUp stays up until the
 * sign-up call fails or the chat login reports back. loginFuture keeps the latest chat login so a
 * repeated sign-up can abort the earlier one.
 */
package com.m1248.android.vendor.auth;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.im.ImManager;
import com.m1248.android.mall.im.config.preference.NotificationPreferences;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetRegResultResponse;
import com.m1248.android.vendor.api.response.SignUpResultClientResponse;
import com.m1248.android.vendor.api.result.SignUpResult;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.midatia.common.kit.util.AppLogger;

public class SignUpPresenterImpl extends MvpBasePresenter<SignUpView> implements SignUpPresenter {
    private static final String TAG = "SignUp";
    /**
     * Rotation step from 0 to 5 for code requests, starting with text and interval "10".
     */
    private int requestIndex;
    /**
     * Latest chat login, aborted if another login starts.
     */
    private AbortableFuture<LoginInfo> loginFuture;

    @Override
    public void requestSignUpCode(String mobile) {
        final SignUpView view = getView();
        // An empty mobile stops with a toast and focus, and requestIndex does not advance.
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
        view.startRequestingCode();
        apiService.verifySmsReg(mobile, messageType, interval).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                onCodeSuccess((GetRegResultResponse) response);
            }

            public void onCodeSuccess(GetRegResultResponse response) {
                if (isViewAttached()) {
                    view.executeRequestSuccess(response.getData());
                }
            }

            @Override
            public void onError(int requestCode, String message) {
                if (isViewAttached()) {
                    view.executeRequestCodeFailure(message);
                }
            }
        });
        // Advances after queuing and wraps after 5: successive requests give text/10, voice/10,
        // text/20, voice/20, text/30, voice/30, then text/10.
        int x = requestIndex + 1;
        if (x > 5) requestIndex = 0;
        else requestIndex = x;
    }

    @Override
    public void signUp(String mobile, String code, String password) {
        final SignUpView view = getView();
        // Fields are checked mobile, then code, then password, so only the first empty one gets
        // focus.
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
            Application.showToastShort("请输入密码");
            view.passwordFocus();
            return;
        }
        view.showWaitDialog();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        // The server call takes mobile, password, code, which differs from the order signUp
        // receives them in.
        apiService.signUp(mobile, password, code).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                onSignUpSuccess((SignUpResultClientResponse) response);
            }

            public void onSignUpSuccess(SignUpResultClientResponse response) {
                if (isViewAttached()) {
                    SignUpResult result = response.getData();
                    // The token is stored first; only if it is accepted are the user, partner,
                    // sign-in state, and push updated.
                    if (Application.setAccessToken(response.getData().getCurrentUser().getToken())) {
                        Application.setCurrentUser(result.getCurrentUser());
                        Application.setPartner(response.getData().getPartner());
                        Application.signIn();
                        Application.tryRegisterPush();
                        AppLogger.log("sign in server success.");
                        // Hands over to the chat login, which hides the dialog in its callbacks.
                        loginNim(view, result.getCurrentUser().getNetsea_from_accid(),
                                result.getCurrentUser().getNetsea_token(), result);
                    } else {
                        Application.showToast("登录异常~");
                        view.hideWaitDialog();
                    }
                }
            }

            @Override
            public void onError(int requestCode, String message) {
                if (isViewAttached()) {
                    Application.showToastShort(message);
                    // A failure is both toasted and passed to the view before the dialog is
                    // hidden.
                    view.executeSignUpFailure(message);
                    view.hideWaitDialog();
                }
            }
        });
    }

    private void loginNim(final SignUpView view, final String account, String token, final SignUpResult result) {
        // 登录
        if (loginFuture != null) {
            // An earlier chat login, if one was started, is aborted before the new one begins.
            loginFuture.abort();
        }
        loginFuture = NimUIKit.doLogin(new LoginInfo(account, token), new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                onLoginSuccess((LoginInfo) param);
            }

            public void onLoginSuccess(LoginInfo param) {
                if (isViewAttached()) {
                    LogUtil.i(TAG, "login success");
                    ImManager.setAccount(account);
                    setupNotification();
                    view.hideWaitDialog();
                    view.executeSignUpSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    // The account is already created and signed in on the server, so the view
                    // still receives the result. The toast then reports the chat failure code,
                    // with 302 and 404 sharing one message.
                    view.executeSignUpSuccess(result);
                    if (code == 302 || code == 404) {
                        Application.showToastShort("帐号或密码错误");
                    } else {
                        Application.showToastShort("登录失败: " + code);
                    }
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (isViewAttached()) {
                    // On an exception the dialog is hidden and a toast shown, but
                    // executeSignUpSuccess is not called.
                    view.hideWaitDialog();
                    Application.showToastShort("无效输入");
                }
            }
        });
    }

    /**
     * Applies the stored notification switch and status bar config. A missing config is filled
     * from ImManager and saved before being applied.
     */
    private void setupNotification() {
        // 初始化消息提醒
        NIMClient.toggleNotification(NotificationPreferences.isNotificationEnabled());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = NotificationPreferences.getStatusBarConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = ImManager.getNotificationConfig();
            NotificationPreferences.setStatusBarConfig(statusBarNotificationConfig);
        }

        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }
}
