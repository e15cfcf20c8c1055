package com.m1248.android.vendor.member;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.AgentLevel;
import com.m1248.android.vendor.model.Member;

/**
 * Presenter contract for a paged member list that can also change one member's agent level.
 */
public interface MemberLevelPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>> extends ClientListPresenter<RESULT, RESP, V> {
    /**
     * Changes the member's agent level to toLevel; userAgentRelation is the current user's own
     * level. The view is told when it succeeds.
     */
    void changeMemberLevel(Member member, AgentLevel toLevel, AgentLevel userAgentRelation);
}
