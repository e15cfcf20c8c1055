/*
 * Adds a mark-all-read request to the inherited paged loading of shop messages. The request is
 * built like MessageListPresenterImpl.markAllRead, with messageId and timeStamp in place of type
 * and max id and with the same access token and UID. Success calls executeOnAllReaded while a view
 * is still attached; failure leaves the screen unchanged and shows no message. No wait dialog is
 * used, so the user is not blocked while the request runs.
 */
package com.m1248.android.vendor.message;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetShopMessageResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;

public class ShopMessagePresenterImpl extends ClientListPresenterImpl<GetShopMessageResult, GetBaseListResultClientResponse<GetShopMessageResult>, ShopMessageView> implements ShopMessagePresenter{


    @Override
    public void markAllRead(int messageId, long timeStamp) {
        // The API service comes from the view, so with no attached view no request is sent.
        if (isViewAttached()) {
            final ShopMessageView view = getView();
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            apiService.setMessageReadedAll(
                    messageId,
                    timeStamp,
                    0,
                    Application.getAccessToken(),
                    Application.getUID()
            ).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    // The response body is not read; reaching onSuccess is the only signal used.
                    onResult((EmptyResultClientResponse)result);
                }
                public void onResult(EmptyResultClientResponse result) {
                    if (isViewAttached()) {
                        // The presenter updates no local data, so the view must mark its own items
                        // read here.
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

}
