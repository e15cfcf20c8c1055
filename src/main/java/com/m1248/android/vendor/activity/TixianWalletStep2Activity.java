/*
 * Second withdrawal step: the user verifies their phone by SMS code, then enters a pay password
 * before submitting. init passes the amount, type, bank info and name from the starting Intent to
 * the presenter and shows the masked mobile number. With no mobile number it sends the user to
 * bind one and finishes. The get-code tap asks the presenter for a code, and the
 * startRequestingCode, executeRequestSuccess and executeRequestCodeFailure callbacks swap the
 * button with a spinner and run a resend countdown. Submit opens PayKeyboardDialog, and on
 * executeOnTiXianSuccess the result screen opens and this one finishes with RESULT_OK.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.api.result.TiXianResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.BankInfo;
import com.m1248.android.vendor.model.TixianInfo;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.accountbind.WithdrawPresenterImpl;
import com.m1248.android.vendor.accountbind.WithdrawRequestPresenter;
import com.m1248.android.vendor.accountbind.WithdrawView;
import com.m1248.android.vendor.widget.PayKeyboardDialog;
import com.midatia.common.kit.util.InputUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class TixianWalletStep2Activity extends MBaseActivity<WithdrawView,WithdrawRequestPresenter>
    implements WithdrawView{
    /**
     * Request code for the bind-mobile screen opened when the user has no mobile number.
     */
    private static final int REQUEST_CODE_BIND = 2;
    /**
     * Keys that the starting Intent is expected to carry.
     */
    public static final String KEY_MONEY = "key_money";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_INFO = "key_info";
    public static final String KEY_NAME = "key_name";
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.progress_bar)
    CircularProgressBar mCodeProgressBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    private CodeCountDownTimer mTimer;
    /**
     * Both are filled by executeOnVerifyCodeSuccess; mVerifyKey is cleared when a new code is
     * sent.
     */
    private String mPendingCode;
    private String mVerifyKey;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tixian_wallet_step2;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        mEtCode.removeTextChangedListener(mCodeWatcher);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("验证手机");
        Intent intent = getIntent();
        BankInfo bankInfo = intent.getParcelableExtra(KEY_INFO);
        // Missing extras default to type 10 (bank card) and amount 0. The presenter gets them
        // before the mobile check, even if the screen then finishes.
        presenter.submitWithdraw(getIntent().getIntExtra(KEY_TYPE, 10), getIntent().getLongExtra(KEY_MONEY, 0L)
                , bankInfo, getIntent().getStringExtra(KEY_NAME));
        // Expects a logged-in user here.
        String mobile = Application.getCurrentUser().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            AppNavigator.goBindMobile(this, REQUEST_CODE_BIND);
            finish();
        } else {
            // Hides the middle four digits, so "12345678901" shows as "123****8901". Shorter
            // numbers leave the text as laid out.
            if (mobile.length() >= 11) {
                mTvMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
            }
            mEtCode.addTextChangedListener(mCodeWatcher);
        }
    }

    @NonNull
    @Override
    public WithdrawRequestPresenter createPresenter() {
        return new WithdrawPresenterImpl();
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit(){
        final String code = mEtCode.getText().toString().trim();
        // An empty code shows the field's hint as a toast and puts the keyboard on the field; any
        // other code goes straight to the pay dialog.
        if(TextUtils.isEmpty(code)){
            Application.showToastShort(mEtCode.getHint().toString());
            mEtCode.requestFocus();
            InputUtils.showSoftInput(mEtCode);
        }else{
            showPay();
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode(){
        User currentUser = Application.getCurrentUser();
        if(currentUser!=null){
            // Passes the user's mobile number to the presenter for the code request. Without a
            // logged-in user the tap does nothing.
            presenter.setAccountNumber(currentUser.getMobile());
        }
    }

    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long seconds) {
            // Converts seconds to milliseconds with one tick per second, so 60 runs for 60000 ms.
            super(seconds * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            // Integer division truncates, so 4500 ms left shows as 4s.
            mTvGetCode.setText("重新获取(" + (millisUntilFinished / 1000) + "s)");
        }

        @Override
        public void onFinish() {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_red));
            mTvGetCode.setText("获取验证码");
        }
    }

    public void startCountDown(int seconds) {
        // The old timer is cancelled first so that two timers never write to the same label.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CodeCountDownTimer(seconds);
        mTimer.start();
    }

    @Override
    public void startRequestingCode() {
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift while
        // the spinner shows.
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
        ((CircularProgressDrawable) mCodeProgressBar.getIndeterminateDrawable()).start();
    }

    private TextWatcher mCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void executeRequestSuccess(GetRegCodeResult regCodeResult) {
        // A new code was sent, so any key from verifying an earlier code is dropped.
        mVerifyKey = null;
        Application.showToastShort("已发送验证码");
        mEtCode.requestFocus();
        InputUtils.showSoftInput(mEtCode);
        // The countdown length comes from the server's result, not a fixed value.
        startCountDown(regCodeResult.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void executeRequestCodeFailure(String errorMessage) {
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        Application.showToastShort(errorMessage);
    }

    @Override
    public void executeOnVerifyCodeSuccess(String verifyKey) {
        mVerifyKey = verifyKey;
        mPendingCode = mEtCode.getText().toString().trim();
        // The pay dialog opens only when the server returned a non-empty key.
        if(!TextUtils.isEmpty(verifyKey)){
            showPay();
        }
    }

    @Override
    public void executeOnTiXianError(String errorMessage) {
        Application.showToastShort(errorMessage);
    }

    @Override
    public void executeOnTiXianSuccess(TiXianResult tiXianResult) {
        // The receipt combines the presenter's stored account data with the server's create time
        // and serial number.
        TixianInfo info = new TixianInfo(presenter.getAccountNumber(),presenter.getRealName()
                , tiXianResult.getCreateTime(), tiXianResult.getSerialNumber(), presenter.getCardNumber());
        AppNavigator.goTixianResult(this, info);
        setResult(RESULT_OK);
        finish();
    }

    private void showPay(){
        PayKeyboardDialog dialog = new PayKeyboardDialog(this);
        dialog.setPasswordListener(new PayKeyboardDialog.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String verifyKey) {
                // The code is read again when the password is entered, so an edit made while the
                // dialog is open is included. The trimmed code and the keyboard value both go to
                // presenter.setRealName.
                presenter.setRealName(mEtCode.getText().toString().trim(), verifyKey);
            }
        });
        dialog.show();
    }
}
