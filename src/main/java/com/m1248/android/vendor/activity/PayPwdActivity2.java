/*
 * Second step of changing the payment password: it takes a new password twice and submits it
 * together with the key handed over by the first step. Each of the two fields has its own watcher.
 * A watcher shows or hides that field's clear icon, and it enables submit only while both trimmed
 * fields are non-empty. Submit rejects mismatched entries and otherwise passes the key and
 * password to the presenter. On success this screen sets RESULT_OK and finishes, which tells the
 * first step to close as well.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.accountbind.ChangePayPwdPresenter;
import com.m1248.android.vendor.accountbind.ChangePayPwdPresenterImpl;
import com.m1248.android.vendor.accountbind.ChangePayPwdView;

public class PayPwdActivity2
        extends MBaseActivity<ChangePayPwdView, ChangePayPwdPresenter>
        implements ChangePayPwdView {

    public static final String INTENT_KEY_K = "intent_key_k";
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_password_2)
    EditText mEtPassword2;
    @BindView(R.id.iv_clear_pwd)
    ImageView mIvClearPwd;
    @BindView(R.id.iv_clear_pwd_2)
    ImageView mIvClearPwd2;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Read from INTENT_KEY_K in init; if the extra is absent this is null, and it is passed to the
     * presenter unchanged.
     */
    private String key;

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_pwd2;
    }

    @NonNull
    @Override
    public ChangePayPwdPresenter createPresenter() {
        return new ChangePayPwdPresenterImpl();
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
    public void onDestroy() {
        // Detaches both watchers that init attached, one per field.
        mEtPassword.removeTextChangedListener(mTextWatcher);
        mEtPassword2.removeTextChangedListener(mTextWatcher2);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setActionBarTitle("修改支付密码");
        key = getIntent().getStringExtra(INTENT_KEY_K);

        mEtPassword.addTextChangedListener(mTextWatcher);
        mEtPassword2.addTextChangedListener(mTextWatcher2);
    }

    @OnClick(R.id.iv_clear_pwd)
    void clickClearPwd1() {
        mEtPassword.getText().clear();
    }

    @OnClick(R.id.iv_clear_pwd_2)
    void clickClearPwd2() {
        mEtPassword2.getText().clear();
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        String pwd = mEtPassword.getText().toString().trim();
        // Both sides are trimmed, so "abc " matches "abc", and the trimmed value is the one sent.
        if (!pwd.equals(mEtPassword2.getText().toString().trim())) {
            Application.showToastShort("两次输入密码不一致");
            return;
        }

        presenter.changePayPwd(key, pwd);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The icon follows the raw text while the button follows trimmed text, so a field of
            // only spaces shows its clear icon but keeps submit disabled.
            mIvClearPwd.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            // Both fields are checked here because editing either one can make the pair complete
            // or incomplete; the second watcher repeats this test.
            if (TextUtils.isEmpty(mEtPassword.getText().toString().trim()) || TextUtils.isEmpty(mEtPassword2.getText().toString().trim())) {
                mBtnSubmit.setEnabled(false);
            } else {
                mBtnSubmit.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher mTextWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearPwd2.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            if (TextUtils.isEmpty(mEtPassword.getText().toString().trim()) || TextUtils.isEmpty(mEtPassword2.getText().toString().trim())) {
                mBtnSubmit.setEnabled(false);
            } else {
                mBtnSubmit.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void executeOnChangeSuccess() {
        Application.showToastShort("恭喜您，修改成功");

        Intent data = new Intent();
        // The intent carries no extras, so only RESULT_OK matters to the caller's
        // onActivityResult.
        setResult(RESULT_OK, data);
        finish();
    }
}
