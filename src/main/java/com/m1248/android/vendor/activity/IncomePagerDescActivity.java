/*
 * Shows a fixed explanatory page. It only supplies a back-button toolbar, its layout and a title,
 * and pairs with an empty MvpBasePresenter, so nothing is loaded or bound.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;

public class IncomePagerDescActivity extends MBaseActivity {

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_income_pager_desc;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title is the only runtime setup; the page content comes wholly from
        // activity_income_pager_desc.
        setActionBarTitle("收支明细说明");
    }
}
