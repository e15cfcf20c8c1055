/*
 * Declares the callbacks the quick-reply screen provides beyond the shared client list view;
 * QuickReplyPresenter calls them after its add and update requests succeed.
 */
package com.m1248.android.mall.im.main.quickreply;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetIMQuickReplyListResult;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.im.QuickReply;

public interface QuickReplyResultView
        extends ClientListView<GetIMQuickReplyListResult,
        GetBaseListResultClientResponse<GetIMQuickReplyListResult>> {

    /**
     * Receives the exact text that was passed to addReply.
     */
    void executeOnAddSuccess(String content);

    /**
     * Called after a successful update, with the reply object given to updateReply.
     */
    void executeOnDeleteSuccess(QuickReply reply);
}
