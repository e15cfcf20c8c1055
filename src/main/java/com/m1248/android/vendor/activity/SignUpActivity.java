/*
 * Runs the quick sign-up screen, where a user enters a mobile number, a verification code and a
 * password. Three text watchers keep each field's helper icons in step with its content and re-run
 * checkButtonState, which enables the sign-up button only when all three trimmed fields are
 * non-empty. Requesting a code and signing up are handed to the presenter, which reports back
 * through the SignUpView callbacks. Those callbacks swap the code label and spinner, start a
 * resend countdown or move on to the next screen.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.api.result.SignUpResult;
import com.m1248.android.vendor.auth.SignUpPresenter;
import com.m1248.android.vendor.auth.SignUpPresenterImpl;
import com.m1248.android.vendor.auth.SignUpView;
import com.m1248.android.vendor.base.MBaseActivity;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class SignUpActivity extends MBaseActivity<SignUpView, SignUpPresenter> implements SignUpView {

    /**
     * Request code passed when the bind-mobile screen is opened after a sign-up whose account has
     * no mobile number.
     */
    private static final int REQUEST_BIND_MOBILE = 1;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.btn_sign_up)
    View mBtnSignUp;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_clear)
    View mIvClear;
    @BindView(R.id.iv_clear_code)
    View mIvClearCode;
    @BindView(R.id.progress_bar)
    CircularProgressBar mCodeProgressBar;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.iv_look)
    ImageView mIvLookPassword;
    @BindView(R.id.iv_clear_pwd)
    ImageView mIvClearPwd;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    /**
     * Shows the reveal and clear icons only while the password field has text, then re-checks
     * whether sign-up can be enabled.
     */
    private TextWatcher mPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Toggles the mobile clear icon with the field's content and re-checks the sign-up button.
     */
    private TextWatcher mMobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            checkButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Toggles the code clear icon with the field's content and re-checks the sign-up button.
     */
    private TextWatcher mCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearCode.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            checkButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Values are trimmed first, so a field holding only spaces counts as empty. For example, a
     * mobile number and code with a password of "   " leave the button disabled.
     */
    private void checkButtonState() {
        String mobile = mEtMobile.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)) {
            mBtnSignUp.setEnabled(true);
        } else {
            mBtnSignUp.setEnabled(false);
        }
    }


    /**
     * The current resend countdown, or null before any code has been sent. It is replaced on every
     * successful code request.
     */
    private CodeCountDownTimer mTimer;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sign_up;
    }

    @Override
    @NonNull
    public SignUpPresenter createPresenter() {
        return new SignUpPresenterImpl();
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
        setActionBarTitle(R.string.sign_up_quickly);
        mEtPassword.addTextChangedListener(mPasswordWatcher);
        mEtCode.addTextChangedListener(mCodeWatcher);
        mEtMobile.addTextChangedListener(mMobileWatcher);
        // The first 8 characters are the "click to register, you agree to" lead-in, so the span
        // starts at index 8 and covers the bracketed agreement title through the end of the text.
        SpannableStringBuilder builder = new SpannableStringBuilder("点击注册，即同意《示例平台个人用户注册协议》");
        builder.setSpan(new ProtocolSpan(),8,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvProtocol.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps to ProtocolSpan, and the
        // agreement title would not respond.
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        mEtPassword.addTextChangedListener(mPasswordWatcher);
        // Press-to-peek: the password shows as plain text while the eye icon is held down or
        // dragged, and is masked again on release or cancel.
        mIvLookPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mEtPassword.postInvalidate();
                        break;
                }
                // Replacing the transformation method can move the cursor, so it is put back at
                // the end of the password after every touch event.
                CharSequence text = mEtPassword.getText();
                if (text instanceof Spannable) {
                    Selection.setSelection((Spannable) text, text.length());
                }
                // Consuming the event makes the icon keep receiving the MOVE, UP and CANCEL events
                // that mask the password again.
                return true;
            }
        });
        // The keyboard's Done action on the password field submits the form through the same
        // goNext path as the button.
        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    goNext();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the three watchers added in init so they stop reaching this activity's views
        // after it is destroyed.
        mEtPassword.removeTextChangedListener(mPasswordWatcher);
        mEtCode.removeTextChangedListener(mCodeWatcher);
        mEtMobile.removeTextChangedListener(mMobileWatcher);
    }

    /**
     * Sends the trimmed mobile number. startRequestingCode hides the label behind a spinner, and
     * executeRequestSuccess or executeRequestCodeFailure brings the label back.
     */
    @OnClick(R.id.tv_get_code)
    void clickGetCode() {
        presenter.requestSignUpCode(mEtMobile.getText().toString().trim());
    }

    /**
     * Reached from the sign-up button and from the password field's Done action. Sends all three
     * trimmed values to the presenter.
     */
    @OnClick(R.id.btn_sign_up)
    void goNext() {
        presenter.signUp(
                mEtMobile.getText().toString().trim(),
                mEtCode.getText().toString().trim(),
                mEtPassword.getText().toString().trim()
        );
    }

    /**
     * Focus hooks that let the presenter point the user at the field it rejected.
     */
    @Override
    public void mobileFocus() {
        mEtMobile.requestFocus();
    }

    @Override
    public void codeFocus() {
        mEtCode.requestFocus();
    }

    @Override
    public void passwordFocus() {
        mEtPassword.requestFocus();
    }

    /**
     * Moves focus to the code field and starts the resend countdown for the number of seconds the
     * server returned. The label is shown again so the countdown text is visible.
     */
    @Override
    public void executeRequestSuccess(GetRegCodeResult result) {
        Application.showToastShort("已发送验证码");
        mEtCode.requestFocus();
        startCountDown(result.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void executeRequestCodeFailure(String reason) {
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        Application.showToastShort(reason);
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space, so the spinner appears in place without
     * shifting the layout.
     */
    @Override
    public void startRequestingCode() {
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
        ((CircularProgressDrawable)mCodeProgressBar.getIndeterminateDrawable()).start();
    }

    /**
     * A current user with an empty mobile number is sent to bind one first; anyone else goes
     * straight to the main screen. Either way this screen reports RESULT_OK and closes.
     */
    @Override
    public void executeSignUpSuccess(SignUpResult result) {
        if(TextUtils.isEmpty(Application.getCurrentUser().getMobile())){
            AppNavigator.goBindMobileFromSign(this,true,REQUEST_BIND_MOBILE);
        }else {
            AppNavigator.goMain(this);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void executeSignUpFailure(String reason) {

    }

    /**
     * Cancels any countdown still running before starting a new one, so two timers never write to
     * the label at once.
     */
    public void startCountDown(int seconds) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CodeCountDownTimer(seconds);
        mTimer.start();
    }

    /**
     * Counts down whole seconds from the given start. Each tick greys out and disables the
     * get-code label and shows the seconds left. On finish the red, clickable label comes back.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long seconds) {
            super(seconds * 1000, 1000l);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            // Integer division truncates, so 59,400 ms left is shown as "59s".
            mTvGetCode.setText("重新获取(" + millisUntilFinished / 1000l + "s)");
        }

        @Override
        public void onFinish() {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_red));
            mTvGetCode.setText("获取验证码");
        }
    }

    /**
     * Each clear button empties its own field and puts the cursor back in it. The field's watcher
     * then hides the icons and disables sign-up.
     */
    @OnClick(R.id.iv_clear)
    void clickClear() {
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

}
