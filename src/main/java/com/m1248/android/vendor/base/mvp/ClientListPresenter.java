/*
 * Presenter contract for paged lists whose responses are GetBaseListResultClientResponse. Its one
 * call, loadData, takes whether to show loading, whether to skip the cache, and the page number.
 */
package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;

public interface ClientListPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>>
        extends PresenterHost<V> {
    /***
     * 加载数据
     */
    void loadData(final boolean isAutoShowLoading, final boolean skipCache, final int page);
}
