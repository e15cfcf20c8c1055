/*
 * Marks one message read on the server and shows the message the server returns. Unlike
 * MessageListPresenterImpl.markRead, this one drives the full loading state: showLoading before
 * the request, then on success executeOnReadMessage followed by showContent, or on failure
 * showError with the server's message and code.
 */
package com.m1248.android.vendor.message;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetReadMessageResultResponse;
import com.m1248.android.vendor.model.message.Message;

public class MessageReadPresenterImpl extends MvpBasePresenter<MessageReadView> implements MessageReadPresenter {
    @Override
    public void markMessageRead(Message message, int position) {
        if (isViewAttached()) {
            final MessageReadView view = getView();
            view.showLoading();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            apiService.setMessageReaded(
                    message.getId(),
                    0,
                    Application.getAccessToken(),
                    Application.getUID()
            ).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    onResult((GetReadMessageResultResponse)result);
                }
                public void onResult(GetReadMessageResultResponse result) {
                    if (isViewAttached()) {
                        // The view receives the message from the response rather than the Message
                        // passed in, so it shows the server's copy.
                        view.executeOnReadMessage(result.getData().getMessage());
                        view.showContent();
                    }
                }
                @Override
                public void onError(int errorCode, String message) {
                    if (isViewAttached()) {
                        // Errors are shown in place of the content instead of being ignored,
                        // because this screen has nothing to display without the response.
                        view.showError(message, errorCode);
                    }
                }
            });
        }
    }
}
