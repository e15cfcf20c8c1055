/*
 * Shows an about screen with a back-arrow toolbar and the app's version name inserted into a
 * formatted string. A tap on the evaluate control opens the app market. It has no logic of its
 * own, so it uses a presenter that does nothing.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.midatia.common.kit.util.InputUtils;

public class AboutActivity extends MBaseActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(R.string.about_app);
        // The version name from InputUtils is the format argument of the version_format string
        // resource.
        mTvVersion.setText(getString(R.string.version_format,InputUtils.getVersionName()));
    }

    @OnClick(R.id.tv_evaluate)
    void clickEvaluate(){
        InputUtils.openAppMarket(this);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

}
