/*
 * Lets a signed-in user attach a mobile number to the account, or shows the attached number masked
 * when one already exists. init picks one of these two modes once, from the current user. In input
 * mode, three text watchers keep the bind button enabled only while mobile, code and password are
 * all filled. Tapping the get-code label asks the presenter for a code, and the view callbacks
 * startRequestingCode, executeRequestSuccess and executeRequestCodeFailure swap the spinner, hint
 * lines and countdown. clickBind re-checks the fields and hands them to the presenter; the
 * bind-success callback closes the screen with RESULT_OK.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.auth.BindMobilePresenter;
import com.m1248.android.vendor.auth.BindMobilePresenterImpl;
import com.m1248.android.vendor.auth.BindMobileView;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.widget.UrlClickableSpan;
import com.m1248.android.vendor.widget.UrlClickableSpan.UrlClickListener;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class BindMobileActivity extends MBaseActivity<BindMobileView,BindMobilePresenter>
        implements BindMobileView,UrlClickListener {
    /**
     * Intent extra read in init; true means the screen was opened during sign-in, which adds the
     * switch-account action and opens the main screen after binding.
     */
    public static final String KEY_FROMSIGN="from_sign";
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.progress_bar)
    CircularProgressBar mCodeProgressBar;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.iv_clear_pwd)
    ImageView mIvClearPwd;
    @BindView(R.id.iv_look)
    ImageView mIvLookPassword;
    @BindView(R.id.iv_clear_code)
    View mIvClearCode;
    @BindView(R.id.tv_use_voice)
    TextView mTvUserVoice;
    @BindView(R.id.tv_request_code)
    TextView mTvRequestCode;
    @BindView(R.id.btn_bind)
    View mBtnBind;
    @BindView(R.id.ly_has_bind)
    View hasBind;
    @BindView(R.id.tv_bind_mobile)
    TextView mTvBindMobile;
    /**
     * Only one timer runs at a time, because startCountDown cancels the previous one before
     * starting another.
     */
    private CodeCountDownTimer mTimer;
    /**
     * True from the first tick until onFinish; mWaitingSecond holds the current countdown label in
     * that span and is null otherwise.
     */
    private boolean isTicking;
    private String mWaitingSecond;
    private boolean fromSign;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("绑定手机号");
        fromSign=getIntent().getBooleanExtra(KEY_FROMSIGN,false);
        if (fromSign){
            setActionBarRight("切换账号");
        }
        User user= Application.getCurrentUser();
        // A non-empty stored mobile selects display-only mode: the bound panel is shown and no
        // input listeners are attached.
        if (!TextUtils.isEmpty(user.getMobile())){
            String mobile=user.getMobile();
            hasBind.setVisibility(View.VISIBLE);
            // Numbers of 11 or more characters keep the first three and everything from index 7,
            // e.g. 12345678901 becomes 123****8901; shorter ones are shown unmasked.
            if (mobile.length() >= 11) {
                mTvBindMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
            } else {
                mTvBindMobile.setText(mobile);
            }
        }else {
            mEtMobile.addTextChangedListener(mMobileWatcher);
            mEtCode.addTextChangedListener(mCodeWatcher);
            mEtPassword.addTextChangedListener(mPasswordWatcher);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("收不到短信？使用语音验证");
            // The string has 12 characters, so the span from index 8 to the end makes only the
            // last four, the voice-verification words, clickable; LinkMovementMethod below is what
            // routes taps to the span.
            stringBuilder.setSpan(new UrlClickableSpan(this), 8, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvUserVoice.setText(stringBuilder);
            mTvUserVoice.setMovementMethod(LinkMovementMethod.getInstance());
            // Holding the eye icon shows the password in plain text, and releasing or cancelling
            // the touch masks it again; returning true claims the gesture so the later move, up
            // and cancel events reach this listener.
            mIvLookPassword.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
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
                    // Swapping the transformation method can move the caret, so it is put back at
                    // the end of the text.
                    CharSequence text = mEtPassword.getText();
                    if (text instanceof Spannable) {
                        Spannable spannable = (Spannable) text;
                        Selection.setSelection(spannable, text.length());
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Watchers are created with the instance, so they exist before init attaches them; onDestroy
     * removes all three.
     */
    private TextWatcher mMobileWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            checkButtonState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher mCodeWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The clear-code icon is shown only while the code field has text.
            mIvClearCode.setVisibility(TextUtils.isEmpty(charSequence)?View.GONE:View.VISIBLE);
            checkButtonState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher mPasswordWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The eye and clear icons use INVISIBLE rather than GONE, so they keep their layout
            // space when hidden.
            if (TextUtils.isEmpty(charSequence)){
                mIvLookPassword.setVisibility(View.INVISIBLE);
                mIvClearPwd.setVisibility(View.INVISIBLE);
            }else{
                mIvLookPassword.setVisibility(View.VISIBLE);
                mIvClearPwd.setVisibility(View.VISIBLE);
            }
            checkButtonState();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    public void onClickUrlSpan() {

    }

    @Override
    public void onDestroy() {
        mEtMobile.removeTextChangedListener(mMobileWatcher);
        mEtCode.removeTextChangedListener(mCodeWatcher);
        mEtPassword.removeTextChangedListener(mPasswordWatcher);
        super.onDestroy();
    }

    @Override
    protected void onActionRightClick(View rightView) {
        super.onActionRightClick(rightView);
        Application.instance().signOut();
        AppNavigator.goSignIn(this,0);
        finish();
    }

    @NonNull
    @Override
    public BindMobilePresenter createPresenter() {
        return new BindMobilePresenterImpl();
    }

    @OnClick(R.id.iv_clear_pwd)
    void clickClear(){
        mEtPassword.getText().clear();
    }

    @OnClick(R.id.tv_get_code)
    void clickGetCode(){
        // Only the mobile is needed to request a code; an empty value focuses that field instead
        // of calling the presenter.
        String mobile=mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)){
            Application.showToastShort("请输入手机号");
            mEtMobile.requestFocus();
        }else {
            presenter.requestBindCode(mobile);
        }
    }

    @Override
    public void executeRequestSuccess(GetRegCodeResult getRegCodeResult,boolean voice) {
        Application.showToastShort(voice?"请接听语音验证码来电":"已发送验证码");
        mEtCode.requestFocus();
        this.startCountDown(getRegCodeResult.getSeconds());
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        mTvRequestCode.setVisibility(View.VISIBLE);
        mTvUserVoice.setVisibility(View.GONE);
    }

    @Override
    public void executeRequestCodeFailure(String error) {
        mTvGetCode.setVisibility(View.VISIBLE);
        mCodeProgressBar.setVisibility(View.GONE);
        mTvRequestCode.setVisibility(View.GONE);
        mTvUserVoice.setVisibility(View.GONE);
        Application.showToastShort(error);
    }

    @Override
    public void executeOnBindSuccess() {
        // When opened from sign-in, the main screen is opened first; in every case the caller gets
        // RESULT_OK and this screen closes.
        if (fromSign){
            AppNavigator.goMain(this);
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void startRequestingCode() {
        mTvGetCode.setVisibility(View.INVISIBLE);
        mCodeProgressBar.setVisibility(View.VISIBLE);
        ((CircularProgressDrawable) mCodeProgressBar.getIndeterminateDrawable()).start();
    }

    /**
     * Cancelling a running timer first stops two timers from writing the label when a new code is
     * requested mid-countdown.
     */
    public void startCountDown(int seconds){
        if (mTimer!=null){
            mTimer.cancel();
        }
        mTimer=new CodeCountDownTimer(seconds);
        mTimer.start();
    }

    class CodeCountDownTimer extends CountDownTimer{
        public CodeCountDownTimer(long seconds){
            // Ticks once a second over seconds*1000 ms; the long multiply avoids int overflow for
            // large values.
            super(seconds*1000L,1000L);
        }
        @Override
        public void onTick(long l) {
            isTicking=true;
            // Remaining milliseconds are truncated to whole seconds, e.g. 59,400 ms shows as 59s.
            mWaitingSecond="重新获取("+l/1000+"s)";
            mTvGetCode.setEnabled(false);
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_light));
            mTvGetCode.setText(mWaitingSecond);
            mTvRequestCode.setText(mWaitingSecond+"后可重新获取验证码");
        }

        @Override
        public void onFinish() {
            isTicking=false;
            mWaitingSecond=null;
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.main_red));
            mTvGetCode.setText("获取验证码");
            mTvRequestCode.setVisibility(View.GONE);
            mTvUserVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from every watcher on each edit; a field holding only spaces counts as empty, so bind
     * stays disabled until all three trimmed values have text.
     */
    private void checkButtonState(){
        String mobile=mEtMobile.getText().toString().trim();
        String code=mEtCode.getText().toString().trim();
        String password=mEtPassword.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(password)){
            mBtnBind.setEnabled(true);
        }else {
            mBtnBind.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_bind)
    void clickBind(){
        String mobile=mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)){
            Application.showToastShort("请输入手机号");
            mEtMobile.requestFocus();
            return;
        }
        String code=mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            Application.showToastShort(mEtCode.getHint().toString());
            mEtCode.requestFocus();
            return;
        }
        String password=mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)){
            Application.showToastShort("请输入密码");
            mEtPassword.requestFocus();
            return;
        }
        presenter.bindMobile(mobile,code,password);
    }
}
