/*
 * Shows two rows that share this activity as their click listener. The login-password row calls
 * AppNavigator.goForgetPwd with true, and the payment-password row calls AppNavigator.goPayPwd.
 * The screen loads no data of its own, so it uses a bare base presenter.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;

/**
 * Account security: change the login password (forget-password screen in change mode) or the
 * payment password.
 */
public class SettingsSecurityActivity extends MBaseActivity implements View.OnClickListener {

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Nothing is fetched here, so a plain MvpBasePresenter is enough.
        return new MvpBasePresenter<>();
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
    protected int getLayoutRes() {
        return R.layout.activity_settings_security;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("账户安全");
        // Both rows go to the same onClick, which tells them apart by view id.
        findViewById(R.id.ly_login_pwd).setOnClickListener(this);
        findViewById(R.id.ly_pay_pwd).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through both branches and does nothing.
        if (v.getId() == R.id.ly_login_pwd) {
            AppNavigator.goForgetPwd(this, true);
        } else if (v.getId() == R.id.ly_pay_pwd) {
            AppNavigator.goPayPwd(this);
        }
    }
}
