/*
 * Interface that only narrows ClientListView to GetBaseListResultClientResponse responses; it
 * declares no members of its own.
 */
package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;

public interface PagedListPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>>
        extends ClientListView<RESULT, RESP> {
}
