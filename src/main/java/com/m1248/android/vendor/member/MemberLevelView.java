/*
 * View contract for the member-level list screen, adding one success hook to the generic paged
 * list view.
 */
package com.m1248.android.vendor.member;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListView;

public interface MemberLevelView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>> extends ClientListView<RESULT, RESP> {
    /**
     * Called after the wait dialog is hidden once a level change succeeds; the presenter does not
     * reload the list itself.
     */
    void executeOnChangeSuccess();
}
