/*
 * Fixes the view to PagedListView and the presenter to PagerListPresenter over the same RESULT and
 * RESP types. A list screen then supplies only its result and response types, plus what
 * BaseListActivity leaves abstract.
 */
package com.m1248.android.vendor.base;

import android.support.annotation.NonNull;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;
import com.m1248.android.vendor.base.mvp.PagedListView;
import com.m1248.android.vendor.base.mvp.PagerListPresenter;
import com.m1248.android.vendor.base.mvp.PagerListPresenterImpl;

/**
 * 不需要自定义 View 和 Presenter 的 {@link BaseListActivity}：使用 PagedListView 与默认的 PagerListPresenterImpl。
 */
public abstract class SimpleBaseListActivity<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>>
        extends BaseListActivity<RESULT, RESP, PagedListView<RESULT, RESP>, PagerListPresenter<RESULT, RESP, PagedListView<RESULT, RESP>>> {

    @NonNull
    @Override
    public PagerListPresenter<RESULT, RESP, PagedListView<RESULT, RESP>> createPresenter() {
        // The diamond takes RESULT and RESP from the declared return type, so the presenter
        // matches the screen's types.
        return new PagerListPresenterImpl<>();
    }
}
