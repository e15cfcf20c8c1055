/*
 * Presenter interface for client list responses bound to a ClientListView; it adds nothing to
 * ClientListPresenter.
 */
package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;

public interface PagedPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>>
        extends ClientListPresenter<RESULT, RESP, V> {
}
