/*
 * Drives the mobile-binding screen: it asks the server for a verification code, binds the number,
 * then signs the user in again with the new credentials. Code requests take their message type and
 * resend interval from the requestIndex rotation, which advances only on requests that are not
 * forced to voice. bindMobile shows the wait dialog, and after a successful bind, signIn takes
 * over and hides it. Replies arrive after each call returns, so every callback re-checks the view
 * captured when the request was made.
 */
package com.m1248.android.vendor.auth;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetRegResultResponse;
import com.m1248.android.vendor.api.response.SignUpResultClientResponse;
import com.m1248.android.vendor.model.User;

public class BindMobilePresenterImpl extends MvpBasePresenter<BindMobileView> implements BindMobilePresenter {
    /**
     * Rotation step from 0 to 5. It starts at 0, so the first request is a text code with interval
     * "10".
     */
    private int requestIndex;

    @Override
    public void requestBindCode(String mobile) {
        // The one-argument form never forces voice, so it always goes through the rotation and
        // advances requestIndex.
        requestBindCode(mobile, false);
    }

    @Override
    public void requestBindCode(String mobile, boolean isVoice) {
        final BindMobileView view = getView();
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
            // Step 0 lands here and keeps the text type with interval "10".
            default:
        }
        // A forced voice request overrides the rotation with voice and "10". It leaves
        // requestIndex unchanged, so the next normal request resumes at the same step.
        if (isVoice) {
            messageType = "voice";
            interval = "10";
        } else {
            // Advances and wraps after step 5: steps run 0,1,2,3,4,5,0, giving text/10, voice/10,
            // text/20, voice/20, text/30, voice/30, then text/10 again.
            int x = requestIndex + 1;
            if (x > 5) requestIndex = 0;
            else requestIndex = x;
        }
        // Taken from the final type, so the view learns a voice code was sent whether it was
        // forced or came from the rotation.
        final boolean useVoice = "voice".equals(messageType);
        view.startRequestingCode();
        apiService.getBindCode(
                mobile, messageType, interval,
                Application.getAccessToken(),
                Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                // The cast assumes the callback hands back a GetRegResultResponse for this call.
                onCodeSuccess((GetRegResultResponse) response);
            }

            public void onCodeSuccess(GetRegResultResponse response) {
                // The view captured at request time may be gone by the time the reply arrives, so
                // it is checked for null and availability first.
                if (null != view && view.isAvailable()) {
                    view.executeRequestSuccess(response.getData(), useVoice);
                }
            }

            @Override
            public void onError(int requestCode, String message) {
                if (null != view && view.isAvailable()) {
                    view.executeRequestCodeFailure(message);
                }
            }
        });
    }

    @Override
    public void bindMobile(final String mobile, String code, final String password) {
        final BindMobileView view = getView();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();
        // The server call takes mobile, password, code, which differs from the order bindMobile
        // receives them in.
        apiService.bindMobile(mobile, password, code,
                Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                onBindSuccess((EmptyResultClientResponse) response);
            }

            public void onBindSuccess(EmptyResultClientResponse response) {
                if (null != view && view.isAvailable()) {
                    // The stored user is given the new mobile and saved back before signing in
                    // again with the same mobile and password.
                    User user = Application.getCurrentUser();
                    user.setMobile(mobile);
                    Application.setCurrentUser(user);
                    // The wait dialog stays up here; signIn hides it when its own call returns
                    // with the view attached.
                    signIn(mobile, password);
                }
            }

            @Override
            public void onError(int requestCode, String message) {
                if (null != view && view.isAvailable()) {
                    // A failed bind ends the flow, so the dialog is hidden and the server message
                    // is shown.
                    view.hideWaitDialog();
                    Application.showToastShort(message);
                }
            }
        });
    }

    /**
     * Re-signs in after binding; only a token accepted by setAccessToken leads to storing the user
     * and partner and reporting bind success.
     */
    private void signIn(final String mobile, String password) {
        final BindMobileView view = getView();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        apiService.signIn(mobile, password).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                onSignInSuccess((SignUpResultClientResponse) response);
            }

            public void onSignInSuccess(SignUpResultClientResponse response) {
                if (isViewAttached()) {
                    if (Application.setAccessToken(response.getData().getCurrentUser().getToken())) {
                        Application.setCurrentUser(response.getData().getCurrentUser());
                        Application.setPartner(response.getData().getPartner());
                        Application.signIn();
                        Application.tryRegisterPush();
                        view.executeOnBindSuccess();
                        view.hideWaitDialog();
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
}
