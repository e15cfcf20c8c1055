/*
 * Sends quick-reply add and update requests and reports their outcome, on top of the shared client
 * list presenter logic. Each request shows a wait dialog, then enqueues the API call with the
 * current access token and user id. The callback hides the dialog and either reports success to
 * the view or toasts the server's error message. Every callback checks that the view is still
 * attached before touching it, because the response can arrive after the screen has gone.
 */
package com.m1248.android.mall.im.main.quickreply;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetIMQuickReplyListResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.im.QuickReply;

public class QuickReplyPresenter
        extends ClientListPresenterImpl<GetIMQuickReplyListResult,
            GetBaseListResultClientResponse<GetIMQuickReplyListResult>, QuickReplyResultView> implements QuickReplyView {

    @Override
    public void addReply(final String content) {
        // With no attached view, nothing is sent and no dialog appears.
        if (isViewAttached()) {
            // The view is captured once here and reused in the callbacks. The attach check there
            // guards against it having detached while the request was pending.
            final QuickReplyResultView view = getView();
            ApiServiceClient client = view.createApiService(ApiServiceClient.class);
            getView().showWaitDialog();
            client.addNewReply(content, Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient(){
                        @Override
                        public void onSuccess(ResultClient resultClient) {
                            // The cast assumes this call yields an EmptyResultClientResponse. Its
                            // contents are not read; only the fact of success is used.
                            EmptyResultClientResponse response = (EmptyResultClientResponse) resultClient;
                            handleAddSuccess(response);
                        }

                        public void handleAddSuccess(EmptyResultClientResponse response) {
                            if (QuickReplyPresenter.this.isViewAttached()) {
                                view.hideWaitDialog();
                                // The view receives the content string that was submitted, not
                                // anything from the response.
                                view.executeOnAddSuccess(content);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (QuickReplyPresenter.this.isViewAttached()) {
                                view.hideWaitDialog();
                                // Only the message is shown; errorCode is not used.
                                Application.showToastShort(errorMsg);
                            }
                        }
                    });

        }
    }

    @Override
    public void updateReply(final QuickReply reply) {
        if (isViewAttached()) {
            final QuickReplyResultView view = getView();
            ApiServiceClient client = view.createApiService(ApiServiceClient.class);
            getView().showWaitDialog();
            // The id and new content come from the passed reply. The third argument is a fixed 20,
            // sent with every update.
            client.updateReply(reply.getId(), reply.getContent(), 20, Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient(){
                        @Override
                        public void onSuccess(ResultClient resultClient) {
                            EmptyResultClientResponse response = (EmptyResultClientResponse) resultClient;
                            handleUpdateSuccess(response);
                        }

                        public void handleUpdateSuccess(EmptyResultClientResponse response) {
                            if (QuickReplyPresenter.this.isViewAttached()) {
                                view.hideWaitDialog();
                                // Success is reported through executeOnDeleteSuccess with the same
                                // reply object that was sent.
                                view.executeOnDeleteSuccess(reply);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (QuickReplyPresenter.this.isViewAttached()) {
                                view.hideWaitDialog();
                                Application.showToastShort(errorMsg);
                            }
                        }
                    });

        }
    }
}
