/*
 * Adds four requests to the inherited paged message loading, each sent only while a view is
 * attached and each carrying the access token and UID from Application. The two mark-read calls
 * show no wait dialog and drop failures silently, so the list changes only when the server
 * confirms. The two lookups, product info and IM account, show a wait dialog, hide it on either
 * outcome, and then either hand the data to the view or toast the server's message. Every callback
 * re-checks isViewAttached, since responses can arrive after the screen is gone.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.GetIMAccountByUIDResultResponse;
import com.m1248.android.vendor.api.response.GetMessageProductInfoResultResponse;
import com.m1248.android.vendor.api.response.GetReadMessageResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.message.Message;

public class MessageListPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<Message>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>, MessageListView> implements MessageListPresenter {
    @Override
    public void markAllRead(int messageType, long maxId) {
        if (isViewAttached()) {
            final MessageListView view = getView();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            apiService.setMessageReadedAll(
                    messageType,
                    maxId,
                    0,
                    Application.getAccessToken(),
                    Application.getUID()
            ).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    // Only the fact of success is used; the response body is not read.
                    onResult((EmptyResultClientResponse)result);
                }
                public void onResult(EmptyResultClientResponse result) {
                    if (isViewAttached()) {
                        view.executeOnAllReaded();
                    }
                }
                @Override
                public void onError(int errorCode, String message) {
                    if (isViewAttached()) {
                        // failures are ignored
                    }
                }
            });
        }
    }

    @Override
    public void markRead(final Message message) {
        if (isViewAttached()) {
            final MessageListView view = getView();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            apiService.setMessageReaded(
                    message.getId(),
                    0,
                    Application.getAccessToken(),
                    Application.getUID()
            ).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    // The response's data is not read here; only the local status of the message
                    // is changed.
                    onResult((GetReadMessageResultResponse)result);
                }
                public void onResult(GetReadMessageResultResponse result) {
                    if (isViewAttached()) {
                        // 20 marks the message as read
                        message.setStatus(20);
                        // Reached only after the server confirms, so a failed request leaves the
                        // message's status as it was.
                        view.executeOnMessageReaded(message);
                    }
                }
                @Override
                public void onError(int errorCode, String msg) {
                    if (isViewAttached()) {
                        // failures are ignored
                    }
                }
            });
        }
    }

    @Override
    public void loadIMInfo(long imId) {
        if (isViewAttached()) {
            final MessageListView view = getView();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            // Like the other callbacks here, this one checks isViewAttached before it
            // touches the view when the response arrives.
            view.showWaitDialog();
            apiService.getIMInfoByUID(
                    imId,
                    Application.getAccessToken(),
                    Application.getUID()
            ).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    onResult((GetIMAccountByUIDResultResponse)result);
                }
                public void onResult(GetIMAccountByUIDResultResponse result) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // getData is called without a null check, so this path relies on a
                        // successful response always carrying data.
                        view.executeOnLoadIM(result.getData().getImAccount());
                    }
                }
                @Override
                public void onError(int errorCode, String message) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // errorCode is not used; the wait dialog is hidden first so the toast is
                        // not left behind an open dialog.
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }

    @Override
    public void loadProductInfo(final int pdtId) {
        if (isViewAttached()) {
            final MessageListView view = getView();
            view.showWaitDialog();
            ApiServiceClient apiServiceClient = view.createApiService(ApiServiceClient.class);
            apiServiceClient.getMessageProductInfo(pdtId, Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    onResult((GetMessageProductInfoResultResponse)result);
                }
                public void onResult(GetMessageProductInfoResultResponse result) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // The request's pdtId is returned alongside the data, since the response
                        // itself is handed over without it.
                        view.executeOnLoadProductInfo(pdtId, result.getData());
                    }
                }
                @Override
                public void onError(int errorCode, String message) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // Same failure handling as loadIMInfo: the dialog is hidden and only the
                        // server's message is toasted.
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }
}
