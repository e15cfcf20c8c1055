/*
 * Sends a request to change a member's agent level and reports the outcome to the member-level
 * list screen, while the paged list loading comes from ClientListPresenterImpl. changeMemberLevel
 * shows a wait dialog and enqueues the request with the access token and UID from Application. The
 * callback hides the dialog on success and on error, then either notifies the view or shows the
 * server's message as a short toast. Each use of the view is guarded by isViewAttached, because
 * the response can arrive after the screen has detached.
 */
package com.m1248.android.vendor.member;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetMemberListResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.AgentLevel;
import com.m1248.android.vendor.model.Member;

public class MemberLevelPresenterImpl extends ClientListPresenterImpl<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>, MemberLevelView<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>>> implements MemberLevelPresenter<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>, MemberLevelView<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>>> {
    @Override
    public void changeMemberLevel(Member member, AgentLevel toLevel, AgentLevel userAgentRelation) {
        // The API service is created from the view, so with no attached view the call does nothing
        // and no request is sent.
        if (isViewAttached()) {
            // The view is held in a final local so the anonymous callback can reach it; the
            // callback still re-checks isViewAttached because this reference can outlive the
            // screen.
            final MemberLevelView<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>> view = getView();
            ApiServiceClient apiServiceClient = view.createApiService(ApiServiceClient.class);
            // Shown before the request is queued; both callback paths hide it, so any new outcome
            // branch must also call hideWaitDialog or the dialog stays on screen.
            view.showWaitDialog();
            // Only the member id and toLevel's id are sent; userAgentRelation is not passed to the
            // request.
            apiServiceClient.changeMemberAgentLevel(
                    member.getId(),
                    toLevel.getId(),
                    Application.getAccessToken(),
                    Application.getUID()
            ).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    // The response body is never read; reaching onSuccess is the only signal used.
                    onResult((EmptyResultClientResponse)result);
                }
                public void onResult(EmptyResultClientResponse result) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        view.executeOnChangeSuccess();
                    }
                }
                @Override
                public void onError(int errorCode, String message) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // errorCode is not used here; only the server's message reaches the user.
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }
}
