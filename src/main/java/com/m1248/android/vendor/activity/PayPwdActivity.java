/*
 * First step of changing the payment password: it proves control of the signed-in user's mobile
 * number with an SMS code. init stops the screen at once when no mobile is known, and otherwise
 * shows the number partly masked. Tapping get-code asks the presenter to send a code to that
 * number. The presenter reports back through startRequestingCode and then one of the success or
 * failure callbacks, which swap the progress bar and the get-code button. Success also starts a
 * resend countdown of the length the server returns. Submit sends the trimmed code for
 * verification, and the key from that result is passed to the next step, started for a result.
 * When the next step returns RESULT_OK, this screen closes too.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.api.result.VerifyChangePwdCodeResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.accountbind.ChangePayPwdCodePresenter;
import com.m1248.android.vendor.accountbind.ChangePayPwdCodePresenterImpl;
import com.m1248.android.vendor.accountbind.ChangePayPwdCodeView;

public class PayPwdActivity
        extends MBaseActivity<ChangePayPwdCodeView, ChangePayPwdCodePresenter>
        implements ChangePayPwdCodeView {

    /**
     * Passed to AppNavigator.goPayPwd2 and matched again in onActivityResult.
     */
    private static final int REQUEST_CHANGE_PWD = 1;

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.progressbar)
    ProgressBar mCodeProgressBar;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_submit)
    TextView mBtnNext;

    /**
     * Holds the one running resend countdown; startCountDown cancels the old timer before
     * replacing it.
     */
    private ResendCodeTimer mTimer;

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
    public void onDestroy() {
        // Detaches the watcher that init attached. If init finished early because the mobile was
        // empty, the watcher was never added.
        mEtCode.removeTextChangedListener(mTextWatcher);
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_pwd;
    }

    @NonNull
    @Override
    public ChangePayPwdCodePresenter createPresenter() {
        return new ChangePayPwdCodePresenterImpl();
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
        setActionBarTitle("修改支付密码");
        String mobile = Application.getCurrentUser().getMobile();
        if (TextUtils.isEmpty(mobile)) {
            Application.showToastShort("功能待完善");
            // Returning right after finish skips the watcher and the masking below, and it avoids
            // calling substring on an empty number.
            finish();
            return;
        }
        mEtCode.addTextChangedListener(mTextWatcher);
        // mask the middle digits of the phone number; one shorter than 11 is shown unmasked
        if (mobile.length() >= 11) {
            // For example, 13812345678 becomes 138****5678: three leading characters, four stars,
            // then everything from index 7.
            mTvMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
        } else {
            mTvMobile.setText(mobile);
        }
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // Sends the code to the user's full stored number, not to the masked text on screen.
        presenter.sendVerifyCode(Application.getCurrentUser().getMobile());
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            // An empty or all-space code is not sent; the field's hint is shown as the toast
            // instead.
            Application.showToastShort(mEtCode.getHint().toString());
        } else {
            presenter.verifyCode(code);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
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

    /**
     * Cancelling first stops two timers from writing to the same button when codes are requested
     * again.
     */
    public void startCountDown(int timeLeft) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new ResendCodeTimer(timeLeft);
        mTimer.start();
    }

    class ResendCodeTimer extends CountDownTimer {

        public ResendCodeTimer(long second) {
            // Converts seconds to milliseconds and ticks once per second; for example, 60 gives a
            // 60000 ms countdown.
            super(second * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick disables the button, so no new code can be requested until onFinish.
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            // Integer division truncates, so 59600 ms left is shown as 59s.
            mTvGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_red));
            mTvGetCode.setText("获取验证码");
        }
    }

    @Override
    public void startRequestingCode() {
        // INVISIBLE keeps the button's space so the layout does not shift while the progress bar
        // shows.
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void executeRequestSuccess(GetRegCodeResult result) {
        Application.showToastShort("已发送验证码");
        mEtCode.requestFocus();
        // Uses the server-supplied wait time for the countdown rather than a fixed value.
        startCountDown(result.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void executeRequestCodeFailure(String message) {
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);

        Application.showToastShort(message);
    }

    @Override
    public void executeVerifyCode(VerifyChangePwdCodeResult result) {
        AppNavigator.goPayPwd2(this, result.getK(), REQUEST_CHANGE_PWD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK from this request closes the screen; any other result leaves it open so
        // the code can be verified again.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHANGE_PWD) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
