/*
 * Drives a refund detail screen. Loading a refund moves the view from its loading state to
 * content, or to an empty state that shows the server message. Cancelling runs behind a wait
 * dialog, shows a toast and then notifies the view. Both calls send the refund id with the access
 * token and UID, through enqueued callbacks.
 */
package com.m1248.android.vendor.mvp;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.SubmitRefundResultResponse;

public class RefundDetailPresenter extends MvpBasePresenter<RefundView> implements RefundDetailContract {

    @Override
    public void loadRefundDetail(String refundId) {
        final RefundView view = getView();
        // showLoading is left by the callback: success switches to showContent and error to
        // showEmpty, but only while the view is available.
        view.showLoading();

        view.createApiService(ApiServiceClient.class)
                .getRefundDetail(refundId, Application.getAccessToken(), Application.getUID())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        handleDetailSuccess((SubmitRefundResultResponse) client);
                    }

                    public void handleDetailSuccess(SubmitRefundResultResponse resultResponse) {
                        // The screen may have closed before the reply arrives; isAvailable keeps a
                        // gone view from being updated. The refund shown comes from
                        // getData().getRefund().
                        if (view != null && view.isAvailable()) {
                            view.executeOnLoadRefund(resultResponse.getData().getRefund());
                            view.showContent();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (view != null && view.isAvailable()) {
                            view.showEmpty(message);
                        }
                    }
                });
    }

    @Override
    public void clearDetail(String refundId) {

    }

    @Override
    public void cancelRefund(String refundId) {

        // getView() is used without an attachment check. The callbacks below also update the view
        // without the isAvailable test used in loadRefundDetail.
        final RefundView view = getView();
        final ApiServiceClient service = view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();
        service.cancelRefund(refundId, Application.getAccessToken(), Application.getUID())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        handleCancelSuccess((EmptyResultClientResponse)client);
                    }

                    public void handleCancelSuccess(EmptyResultClientResponse response) {
                        // Success shows a fixed toast before the view is notified; the response
                        // content is not read.
                        Application.showToastShort("取消成功");
                        view.executeOnCancelRefund();
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The error code is ignored, and the server message is shown before the
                        // dialog is hidden.
                        Application.showToastShort(message);
                        view.hideWaitDialog();
                    }
                });
    }


}
