/*
 * Runs a screen that resets the login password with a verification code, in one of two modes: a
 * signed-in user changing the password, whose mobile comes from the current user and is shown
 * masked, or a user who forgot it and types the mobile. init reads the mode from the intent, shows
 * the matching mobile views and attaches text watchers that toggle the clear and show-password
 * icons. onDestroy detaches those watchers. Tapping the get-code label passes the mobile to the
 * presenter, and the view callbacks swap the label and spinner and start a countdown that locks
 * the label. Submitting checks every field in order before asking the presenter to reset, and
 * executeResetSuccess closes the screen.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.auth.ResetPasswordPresenter;
import com.m1248.android.vendor.auth.ResetPasswordPresenterImpl;
import com.m1248.android.vendor.auth.ResetPasswordView;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.User;
import com.midatia.common.kit.util.InputUtils;

public class ForgetPwdActivity extends MBaseActivity<ResetPasswordView, ResetPasswordPresenter> implements ResetPasswordView {

    /**
     * Intent extra key for a boolean. True selects change-password mode; false or a missing extra
     * selects forgot-password mode.
     */
    public static final String INTENT_FROM_CHANGE = "key_change";
    /**
     * Set once in init. checkButtonState, clickGetCode and goNext read it to decide where the
     * mobile comes from.
     */
    boolean mFromChange = false; //是否从“修改密码”页面进入

    @BindView(R.id.et_mobile)
    EditText mEtMobile;

    /**
     * Row holding the masked mobile text, shown in place of mEtMobile in change mode.
     */
    @BindView(R.id.ly_mobile)
    View lyMobile;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R.id.btn_submit)
    View mBtnSubmit;

    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.et_password)
    EditText mEtPassword;

    @BindView(R.id.et_password_2)
    EditText mEtPassword2;

    /**
     * Spinner that takes the place of mTvGetCode while a code request is in flight.
     */
    @BindView(R.id.progress_bar)
    ProgressBar mCodeProgressBar;

    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    /**
     * The running countdown, if any. startCountDown cancels it before replacing it, so only one
     * timer drives the label.
     */
    private CodeCountDownTimer mTimer;

    @BindView(R.id.iv_clear)
    View mIvClear;

    @BindView(R.id.iv_clear_code)
    View mIvClearCode;

    @BindView(R.id.iv_look)
    ImageView mIvLookPassword; //查看密码按钮

    @BindView(R.id.iv_clear_pwd)
    ImageView mIvClearPwd; //清除密码按钮

    @BindView(R.id.iv_look_2)
    ImageView mIvLookPassword2;

    @BindView(R.id.iv_clear_pwd_2)
    ImageView mIvClearPwd2;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //监听
    private TextWatcher mCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon shows only while the code field has text. clear() from clickClearCode
            // also fires this and hides the icon again.
            mIvClearCode.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            checkButtonState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher mMobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same rule for the mobile field's clear icon.
            mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            checkButtonState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    private TextWatcher mPasswordWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The show and clear icons move together: both are visible when the first password has
            // any text, and both are gone when it is empty.
            if (!TextUtils.isEmpty(s)) {
                mIvLookPassword.setVisibility(View.VISIBLE);
                mIvClearPwd.setVisibility(View.VISIBLE);
            } else {
                mIvLookPassword.setVisibility(View.GONE);
                mIvClearPwd.setVisibility(View.GONE);
            }

            checkButtonState();

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher mPasswordWatcher2 = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Same toggling as mPasswordWatcher, applied to the confirmation field.
            if (!TextUtils.isEmpty(s)) {
                mIvLookPassword2.setVisibility(View.VISIBLE);
                mIvClearPwd2.setVisibility(View.VISIBLE);
            } else {
                mIvLookPassword2.setVisibility(View.GONE);
                mIvClearPwd2.setVisibility(View.GONE);
            }
            checkButtonState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    //监听完毕

    private void checkButtonState() {
        // Mobile and code are trimmed but the passwords are not, so a password made only of spaces
        // counts as non-empty.
        String mobile = mEtMobile.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        String password2 = mEtPassword2.getText().toString();

        // In change mode the mobile field is hidden, so its emptiness is left out of this check.
        if (mFromChange) {
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(password) || TextUtils.isEmpty(password2)) {

            } else {

            }
        } else {
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password) || TextUtils.isEmpty(password2)) {

            } else {

            }

        }


    }

    @NonNull
    @Override
    public ResetPasswordPresenter createPresenter() {
        // Created for MBaseActivity; the rest of the class reaches it through the inherited
        // presenter field.
        return new ResetPasswordPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_forget_pwd;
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
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the four addTextChangedListener calls in init, so each watcher is removed from
        // the field it was added to.
        mEtMobile.removeTextChangedListener(mMobileWatcher);
        mEtCode.removeTextChangedListener(mCodeWatcher);
        mEtPassword.removeTextChangedListener(mPasswordWatcher);
        mEtPassword2.removeTextChangedListener(mPasswordWatcher2);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra defaults to false, which gives forgot-password mode.
        mFromChange = getIntent().getBooleanExtra(INTENT_FROM_CHANGE, false);
        if (mFromChange) {
            setActionBarTitle("修改登录密码");
            User user = Application.getCurrentUser();
            if (user != null) {
                String mobile = user.getMobile();
                // In change mode the code goes to the user's own mobile, so a signed-in user
                // without one closes the screen. The return also skips attaching the watchers and
                // touch listeners.
                if (TextUtils.isEmpty(mobile)) {
                    Application.showToastShort("功能待完善");
                    finish();
                    return;
                }
                // Masks the fourth to seventh characters: 12345678901 becomes 123****8901. A
                // mobile shorter than 11 characters leaves mTvMobile unchanged.
                if (mobile != null && mobile.length() >= 11) {
                    mTvMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
                }
            }
            // Change mode shows the masked row and hides the editable field; forgot mode does the
            // reverse.
            lyMobile.setVisibility(View.VISIBLE);
            mEtMobile.setVisibility(View.GONE);

        } else {
            setActionBarTitle("找回密码");
            lyMobile.setVisibility(View.GONE);
            mEtMobile.setVisibility(View.VISIBLE);

        }

        // Each watcher updates its own icons and then calls checkButtonState.
        mEtMobile.addTextChangedListener(mMobileWatcher);
        mEtCode.addTextChangedListener(mCodeWatcher);
        mEtPassword.addTextChangedListener(mPasswordWatcher);
        mEtPassword2.addTextChangedListener(mPasswordWatcher2);

        //处理查看密码
        mIvLookPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Press-and-hold reveal: DOWN and MOVE show plain text, and UP and CANCEL restore
                // the mask, so the password is readable only while a finger rests on the icon.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // 显示密码
                        mEtPassword.setTransformationMethod(
                                HideReturnsTransformationMethod.getInstance());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 隐藏密码
                        mEtPassword.setTransformationMethod(
                                PasswordTransformationMethod.getInstance());
                        // Asks for a redraw so the text appears masked again right after the
                        // switch.
                        mEtPassword.postInvalidate();
                        break;
                }
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mEtPassword.getText();
                // An EditText's text is normally an Editable, which is Spannable, but the cast is
                // guarded anyway.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                // Returning true consumes the touch, so the icon keeps receiving the gesture
                // through its UP or CANCEL and the mask is restored.
                return true;
            }
        });


        // Same press-and-hold reveal, applied to the confirmation field.
        mIvLookPassword2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // 显示密码
                        mEtPassword2.setTransformationMethod(
                                HideReturnsTransformationMethod.getInstance());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 隐藏密码
                        mEtPassword2.setTransformationMethod(
                                PasswordTransformationMethod.getInstance());
                        mEtPassword2.postInvalidate();
                        break;
                }
                //切换后将EditText光标置于末尾
                CharSequence charSequence = mEtPassword2.getText();
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                return true;

            }
        });
    }


    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        // In change mode the mobile comes from the current user rather than the hidden field. The
        // mode flag goes to the presenter along with it.
        String mobile = mFromChange ? Application.getCurrentUser().getMobile() : mEtMobile.getText().toString().trim();
        presenter.requestResetCode(mobile, mFromChange);
    }


    @OnClick(R.id.btn_submit)
    void goNext() {
        String mobile = mFromChange ? Application.getCurrentUser().getMobile() : mEtMobile.getText().toString().trim();
        String password = mEtPassword.getText().toString();
        String password2 = mEtPassword2.getText().toString();
        String code = mEtCode.getText().toString().trim();
        // The checks follow field order and stop at the first empty field, focusing it and opening
        // the keyboard.
        if (TextUtils.isEmpty(mobile)) {
            Application.showToastShort("请输入手机号~");
            mEtMobile.requestFocus();
            InputUtils.showSoftInput(mEtMobile);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Application.showToastShort("请输入验证码~");
            mEtCode.requestFocus();
            InputUtils.showSoftInput(mEtCode);
            return;
        }
        // Passwords are checked untrimmed here, so a password made only of spaces passes.
        if (TextUtils.isEmpty(password)) {
            Application.showToastShort("请输入新密码~");
            mEtPassword.requestFocus();
            InputUtils.showSoftInput(mEtPassword);
            return;
        }
        if (TextUtils.isEmpty(password2)) {
            Application.showToastShort("请重新输入新密码~");
            mEtPassword2.requestFocus();
            InputUtils.showSoftInput(mEtPassword2);
            return;
        }
        // Exact, case-sensitive comparison of the untrimmed texts: "abc " and "abc" do not match.
        if ((null!=password&&!password.equals(password2))) {
            Application.showToastShort("两次输入密码不一致，请重新输入！");
            return;
        }
        // The code and password are read from the fields again and trimmed, so leading and
        // trailing spaces in the password are not sent.
        presenter.resetPassword(mobile, mEtCode.getText().toString().trim(), mEtPassword.getText().toString().trim(), mFromChange);

    }

    /**
     * These focus callbacks move focus to a field without opening the keyboard, unlike the checks
     * in goNext.
     */
    @Override
    public void mobileFocus() {
        this.mEtMobile.requestFocus();
    }

    @Override
    public void codeFocus() {
        this.mEtCode.requestFocus();
    }

    @Override
    public void passwordFocus() {
        this.mEtPassword.requestFocus();
    }

    @Override
    public void executeRequestSuccess(GetRegCodeResult getRegCodeResult) {
        Application.showToastShort("已发送验证码");
        this.mEtCode.requestFocus();
        startCountDown(getRegCodeResult.getSeconds());
        this.mTvGetCode.setVisibility(View.VISIBLE);
        this.mCodeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void executeRequestCodeFailure(String message) {
        this.mTvGetCode.setVisibility(View.VISIBLE);
        this.mCodeProgressBar.setVisibility(View.GONE);
        Application.showToastShort(message);
    }

    @Override
    public void startRequestingCode() {
        // INVISIBLE rather than GONE keeps the label's space in the layout while the spinner
        // shows.
        this.mTvGetCode.setVisibility(View.INVISIBLE);
        this.mCodeProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void executeResetSuccess() {
        Application.showToastShort("密码修改成功");
        // Only success closes the screen. executeResetFailure just shows the message and keeps the
        // entered values.
        finish();
    }

    @Override
    public void executeResetFailure(String message) {
        Application.showToastShort(message);
    }


    /**
     * Counts down in one-second ticks, keeping mTvGetCode disabled and showing the seconds left.
     * On finish it enables the label again and restores its text.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long seconds) {
            // Converts seconds to milliseconds with a 1000 ms tick: 60 gives a 60000 ms total.
            super(seconds * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ForgetPwdActivity.this.mTvGetCode.setEnabled(false);
            ForgetPwdActivity.this.mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            // Integer division floors the remaining time, so 59800 ms shows as 59s.
            ForgetPwdActivity.this.mTvGetCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // Enabled again only here, so the label stays locked for the whole countdown.
            ForgetPwdActivity.this.mTvGetCode.setEnabled(true);
            ForgetPwdActivity.this.mTvGetCode.setTextColor(getResources().getColor(R.color.main_red));
            ForgetPwdActivity.this.mTvGetCode.setText("获取验证码");
        }

    }

    public void startCountDown(int seconds) {
        // Cancelling the old timer stops two timers from writing over the label when a code is
        // requested again.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CodeCountDownTimer(seconds);
        mTimer.start();
    }

    @OnClick(R.id.iv_clear)
    void clickClear() {
        // Clearing the text fires mMobileWatcher, which hides this icon.
        mEtMobile.getText().clear();
        mEtMobile.requestFocus();
    }

    @OnClick(R.id.iv_clear_code)
    void clickClearCode() {
        mEtCode.getText().clear();
        mEtCode.requestFocus();
    }

    @OnClick(R.id.iv_clear_pwd)
    void clickClearPwd() {
        mEtPassword.getText().clear();
        mEtPassword.requestFocus();
    }

    @OnClick(R.id.iv_clear_pwd_2)
    void clickClearPwd2() {
        mEtPassword2.getText().clear();
        mEtPassword2.requestFocus();
    }
}
