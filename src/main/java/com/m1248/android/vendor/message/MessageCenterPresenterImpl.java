/*
 * Fetches the message center summary for the signed-in user and hands it to the view. The
 * full-screen loading state is shown only when isFirstLoadPage is true, so later loads keep the
 * current content visible while the request runs. On success the response data goes to
 * executeOnLoadMessageInfo before the content is shown; on failure the view shows its error state
 * with the server's message and code.
 */
package com.m1248.android.vendor.message;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetMessageCenterInfoResultResponse;

public class MessageCenterPresenterImpl extends MvpBasePresenter<MessageCenterView> implements MessageCenterPresenter {
    @Override
    public void loadMessageCenter(boolean isFirstLoadPage) {
        if (isViewAttached()) {
            final MessageCenterView view = getView();
            // When false, no loading state is shown, yet a failure still calls showError, so a
            // failed later load also switches the screen to the error state.
            if (isFirstLoadPage) {
                view.showLoading();
            }
            ApiServiceClient apiServiceClient = view.createApiService(ApiServiceClient.class);
            apiServiceClient.getMessageCenterInfo(Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    onResult((GetMessageCenterInfoResultResponse)result);
                }
                public void onResult(GetMessageCenterInfoResultResponse result) {
                    if (isViewAttached()) {
                        // Data is delivered before showContent, so the view is filled before it
                        // becomes visible.
                        view.executeOnLoadMessageInfo(result.getData());
                        view.showContent();
                    }
                }
                @Override
                public void onError(int errorCode, String message) {
                    if (isViewAttached()) {
                        view.showError(message, errorCode);
                    }
                }
            });
        }
    }
}
