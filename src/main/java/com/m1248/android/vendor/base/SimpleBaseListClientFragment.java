/*
 * Fixes the view to ClientListView and the presenter to ClientListPresenter, both over the same
 * RESULT and RESP types. A client-list fragment then supplies only its result and response types,
 * plus what BaseListClientFragment leaves abstract.
 */
package com.m1248.android.vendor.base;

import android.support.annotation.NonNull;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;

/**
 * 不需要自定义 View 和 Presenter 的 {@link BaseListClientFragment}：使用 ClientListView 与默认的 ClientListPresenterImpl。
 */
public abstract class SimpleBaseListClientFragment<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>>
        extends BaseListClientFragment<RESULT, RESP, ClientListView<RESULT, RESP>, ClientListPresenter<RESULT, RESP, ClientListView<RESULT, RESP>>> {

    @NonNull
    @Override
    public ClientListPresenter<RESULT, RESP, ClientListView<RESULT, RESP>> createPresenter() {
        // The diamond takes RESULT and RESP from the declared return type, so the presenter
        // matches this fragment's types.
        return new ClientListPresenterImpl<>();
    }
}
