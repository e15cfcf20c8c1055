/*
 * Presenter contract for paged lists that binds pages of RESULT to a PagedListView; it adds
 * nothing to PagerListPresenter.
 */
package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;

public interface PagedListContract<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends PagedListView<RESULT, RESP>> extends PagerListPresenter<RESULT, RESP, V> {

}
