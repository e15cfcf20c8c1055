/*
 * Signs a user in by mobile and password, or by a WeChat union id, then logs the same account into
 * the NIM chat service. Both paths handle the server reply the same way. If setAccessToken accepts
 * the token, the user and partner are stored, the app is marked signed in, push is registered, and
 * loginNim runs with the user's chat account and token. The wait dialog shown at the start stays
 * up through the chat login and is hidden in its callbacks. loginFuture is shared by both paths,
 * so a new chat login aborts any earlier one.
 */
package com.m1248.android.vendor.auth;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.im.ImManager;
import com.m1248.android.mall.im.config.preference.NotificationPreferences;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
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

public class SignInPresenterImpl extends MvpBasePresenter<SignInView> implements SignInPresenter {
    private static final String TAG = "SignIn";
    /**
     * Handle to the latest chat login, kept so the next login can abort it.
     */
    private AbortableFuture<LoginInfo> loginFuture;

    @Override
    public void signIn(final String mobile, final String password) {
        final SignInView view = getView();
        view.showWaitDialog("正在登录...");
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        apiService.signIn(mobile, password).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                onSignInSuccess((SignUpResultClientResponse) response);
            }

            public void onSignInSuccess(SignUpResultClientResponse response) {
                if (isViewAttached()) {
                    // If the token is not accepted, no user data is stored and the flow ends with
                    // a toast and the dialog hidden.
                    if (Application.setAccessToken(response.getData().getCurrentUser().getToken())) {
                        Application.setCurrentUser(response.getData().getCurrentUser());
                        Application.setPartner(response.getData().getPartner());
                        Application.signIn();
                        Application.tryRegisterPush();
                        AppLogger.log(TAG, "sign in server success.");
                        // The chat login is chained only after the server sign-in succeeds, so the
                        // dialog is not hidden on this path yet.
                        loginNim(view, response.getData().getCurrentUser().getNetsea_from_accid(),
                                response.getData().getCurrentUser().getNetsea_token(),
                                response.getData());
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
                    view.hideWaitDialog();
                }
            }
        });
    }

    private void loginNim(final SignInView view, final String account, String token, final SignUpResult result) {
        // 登录
        if (loginFuture != null) {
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
                    // Records the chat account and applies notification settings before the view
                    // is told sign-in succeeded.
                    ImManager.setAccount(account);
                    setupNotification();
                    view.hideWaitDialog();
                    view.executeSignInSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    // The server sign-in has already completed, so the view still gets the result.
                    // The toast then reports the chat failure: codes 302 and 404 share one
                    // message, and any other code is shown with its number.
                    view.executeSignInSuccess(result);
                    if (code == 302 || code == 404) {
                        Application.showToastShort("帐号或密码错误");
                    } else {
                        Application.showToastShort("登录失败: " + code);
                    }
                }
            }

            @Override
            public void onException(Throwable exception) {
                // On an exception the dialog is hidden and a toast shown, but executeSignInSuccess
                // is not called.
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    Application.showToastShort("无效输入");
                }
            }
        });
    }

    @Override
    public void signInWithWechat(String accessToken, final String openId, final String unionId) {
        final SignInView view = getView();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        view.showWaitDialog("正在登录...");
        apiService.wechatLogin(unionId).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                onSignInSuccess((SignUpResultClientResponse) response);
            }

            public void onSignInSuccess(SignUpResultClientResponse response) {
                if (isViewAttached()) {
                    SignUpResult result = response.getData();
                    if (Application.setAccessToken(result.getCurrentUser().getToken())) {
                        Application.setCurrentUser(result.getCurrentUser());
                        Application.setPartner(response.getData().getPartner());
                        Application.signIn();
                        Application.tryRegisterPush();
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
                    view.hideWaitDialog();
                    Application.showToastShort(message);
                }
            }
        });
    }

    /**
     * Applies the stored notification switch, then the status bar config. If none is stored, the
     * ImManager default is saved first, so later calls read it from preferences.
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
