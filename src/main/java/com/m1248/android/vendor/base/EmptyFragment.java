/*
 * Supplies a fragment with layout resource 0, an empty initViews and a plain MvpBasePresenter with
 * no logic of its own, so it adds no views, presenter logic or data loading.
 */
package com.m1248.android.vendor.base;

import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * 没有内容的占位页，用于底部导航中没有对应页面的位置。
 */
public class EmptyFragment extends MBaseFragment {

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initViews(View rootView) {
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }
}
