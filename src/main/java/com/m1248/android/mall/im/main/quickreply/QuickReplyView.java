/*
 * Declares the presenter contract for quick replies: the shared list-presenter operations, bound
 * to the quick-reply list result and view types, plus add and update actions, which
 * QuickReplyPresenter implements.
 */
package com.m1248.android.mall.im.main.quickreply;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetIMQuickReplyListResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.im.QuickReply;

public interface QuickReplyView
        extends ClientListPresenter<GetIMQuickReplyListResult,
                GetBaseListResultClientResponse<GetIMQuickReplyListResult>, QuickReplyResultView> {

    void addReply(String content);

    void updateReply(QuickReply reply);
}
