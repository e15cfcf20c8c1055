/*
 * Runs the sign-in screen, with two ways in: a mobile and password form, and WeChat authorization.
 * The form's sign-in button is enabled only while both trimmed fields are non-empty, and a
 * password sign-in goes to the presenter's signIn. The WeChat path sends an auth request through
 * the WeChat SDK, receives the returned code as a local broadcast, and passes it to the
 * presenter's signInWithWechat. Broadcasts that arrive while the screen is not visible are held in
 * two flags and replayed in onResume. On success the account is remembered, the user is sent to
 * mobile binding or the main screen, and the activity finishes with RESULT_OK.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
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
import com.m1248.android.vendor.api.result.SignUpResult;
import com.m1248.android.vendor.auth.SignInPresenter;
import com.m1248.android.vendor.auth.SignInPresenterImpl;
import com.m1248.android.vendor.auth.SignInView;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.widget.CustomDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SignInActivity extends MBaseActivity<SignInView, SignInPresenter> implements SignInView {
    /**
     * Request codes for the child screens; onActivityResult reacts only to RESULT_OK from the
     * sign-up and bind codes.
     */
    private static final int REQUEST_CODE_SIGN_UP = 111;
    private static final int REQUEST_CODE_BIND = 222;
    private static final int REQUEST_BIND_MOBILE = 333;
    /**
     * Boolean intent extras read by handleIntent: KEY_EXIT shows a toast and KEY_KICKOFF shows a
     * dialog, and both can be set on one intent.
     */
    public static final String KEY_EXIT = "key_exit";
    public static final String KEY_KICKOFF = "key_kickoff";


    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_clear)
    ImageView mIvClearMobile;
    @BindView(R.id.iv_look)
    ImageView mIvLookPassword;
    @BindView(R.id.btn_sign_in)
    View mBtnSignIn;
    @BindView(R.id.iv_clear_pwd)
    ImageView mIvClearPwd;

    /**
     * WeChat SDK handle, created and registered in init before any auth request can be sent.
     */
    private IWXAPI api;
    /**
     * Set by the broadcast receiver when a result arrives while the screen is not visible, and
     * consumed by onResume.
     */
    private boolean waitBeginBind;
    private boolean waitBeginShowError;
    /**
     * Last WeChat code accepted; the receiver uses it to drop repeated broadcasts of the same
     * code, and a cancel resets it to null.
     */
    private String wxAuthCode;
    @Override
    protected void onResume() {
        super.onResume();
        // run the WeChat result that arrived while the activity was not visible
        if (waitBeginBind) {
            // Because of the else-if, only one pending action runs per resume; if both flags are
            // set, the error stays pending until the next resume.
            beginBind();
            waitBeginBind = false;
        }else if(waitBeginShowError){
            beginShowError();
            waitBeginShowError=false;
        }
    }

    /**
     * Closes the wait dialog opened by clickWechat, then hands the stored WeChat code to the
     * presenter with empty strings for the first two arguments.
     */
    private void beginBind() {
        hideWaitDialog();
        presenter.signInWithWechat("", "" , wxAuthCode);
    }

    /**
     * Shows a short toast and closes the wait dialog opened by clickWechat.
     */
    private void beginShowError(){
        Application.showToastShort("授权登录失败");
        hideWaitDialog();
    }

    /**
     * Works on the raw text s for the clear icon, so a mobile field of "  " shows the clear icon
     * while the button stays disabled, because the button check trims.
     */
    private TextWatcher mMobileWatcher = new TextWatcher(){

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(TextUtils.isEmpty(s)){
                mIvClearMobile.setVisibility(View.INVISIBLE);
            }else{
                mIvClearMobile.setVisibility(View.VISIBLE);
            }
            // Checks both fields because either watcher may fire, and each field alone cannot
            // decide whether the button is enabled.
            if(!TextUtils.isEmpty(mEtPassword.getText().toString().trim()) && !TextUtils.isEmpty(mEtMobile.getText().toString().trim())){
                mBtnSignIn.setEnabled(true);
            }else{
                mBtnSignIn.setEnabled(false);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Mirrors the mobile watcher: the eye and clear icons follow whether the password is empty,
     * and the button follows both trimmed fields.
     */
    private TextWatcher mPasswordWatcher = new TextWatcher(){
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(TextUtils.isEmpty(s)){
                mIvLookPassword.setVisibility(View.INVISIBLE);
                mIvClearPwd.setVisibility(View.INVISIBLE);
            }else{
                mIvLookPassword.setVisibility(View.VISIBLE);
                mIvClearPwd.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(mEtPassword.getText().toString().trim()) && !TextUtils.isEmpty(mEtMobile.getText().toString().trim())){
                mBtnSignIn.setEnabled(true);
            }else{
                mBtnSignIn.setEnabled(false);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Listens for the local "wx_code" and "wx_cancel" broadcasts that carry the result of the
     * request sent in clickWechat.
     */
    private BroadcastReceiver mCodeRegister = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("wx_code".equals(intent.getAction())){
                String code = intent.getStringExtra("key_code");
                String state = intent.getStringExtra("key_state");
                // Only codes whose state matches the one set in clickWechat are handled; other
                // states are ignored.
                if("wechat_sign_in".equals(state)){
                    // A code equal to the last one accepted is dropped, so a repeated broadcast
                    // does not start a second WeChat sign-in.
                    if(wxAuthCode == null || !wxAuthCode.equals(code)){
                        wxAuthCode = code;
                        // Acts at once when the screen is visible; otherwise it sets a flag that
                        // onResume replays.
                        if(isVisible()){
                            beginBind();
                        }else{
                            waitBeginBind = true;
                        }
                    }
                }
            }else if("wx_cancel".equals(intent.getAction())){
                if(isVisible()){
                    beginShowError();
                }else{
                    waitBeginShowError=true;
                }
                // Clearing the code lets a later broadcast carrying the same code be accepted
                // again.
                wxAuthCode = null;
            }
         }
    };

    private boolean hasDestory;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sign_in;
    }

    @Override
    @NonNull
    public SignInPresenter createPresenter() {
        return new SignInPresenterImpl();
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    /**
     * Unregisters the receiver registered in init, so WeChat broadcasts no longer reach this
     * activity after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hasDestory = true;
        mEtMobile.removeTextChangedListener(mMobileWatcher);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCodeRegister);
    }

    @Override
    protected void init(Bundle bundle) {
        setActionBarTitle(R.string.sign_in);
        // The same app id is used both to create the API and to register the app with WeChat.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The filter must list both actions the receiver checks, or that branch never runs.
        IntentFilter intentFilter = new IntentFilter("wx_code");
        intentFilter.addAction("wx_cancel");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mCodeRegister, intentFilter);

        mEtMobile.addTextChangedListener(mMobileWatcher);
        mEtPassword.addTextChangedListener(mPasswordWatcher);



        // show the password in plain text only while the eye icon is held down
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
                // Moves the cursor to the end of the password after each touch, whichever
                // transformation is now in place.
                CharSequence text = mEtPassword.getText();
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                // Returning true consumes the whole gesture, so the icon keeps getting MOVE and UP
                // events and the password is masked again on release.
                return true;
            }
        });

        mEtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consumed = false;
                // The keyboard's Done action calls clickSignIn directly, so it does not depend on
                // the button's enabled state.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    consumed = true;
                    clickSignIn();
                }
                return consumed;
            }
        });
        // setText fires the mobile watcher, so the clear icon and the button state match the
        // prefilled account straight away.
        String lastSignInAccount = Application.getLastSignInAccount();
        mEtMobile.setText(lastSignInAccount);
        mEtMobile.setSelection(mEtMobile.getText().toString().length());
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // Stored user info is cleared on every intent, including those delivered through
        // onNewIntent, before the extras are read.
        Application.instance().clearUserInfo();
        boolean bKickoff = intent.getBooleanExtra(KEY_KICKOFF,
                false);
        if (bKickoff) {
            new CustomDialog.Builder(this).setMessage("您的账号在其他地方登录，请注意账户安全。")
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).show();
            // After a kickoff the mobile field is filled again with the last signed-in account,
            // and the cursor goes to its end.
            mEtMobile.setText(Application.getLastSignInAccount());
            mEtMobile.setSelection(mEtMobile.getText().toString().length());
        }
        boolean exit = intent.getBooleanExtra(KEY_EXIT, false);
        if (exit) {
            Application.showToastShort("登录身份过期，请重新登录~");
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the extras from the new intent passed in, not from getIntent, which still holds
        // the intent that started the activity.
        handleIntent(intent);
    }

    @OnClick(R.id.tv_forget_pwd)
    void clickForgetPwd(){
        AppNavigator.goForgetPwd(this,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A successful sign-up or bind passes RESULT_OK on to the caller, opens the main
            // screen only when a partner is set, and finishes in either case.
            if(requestCode == REQUEST_CODE_SIGN_UP || requestCode == REQUEST_CODE_BIND){
                setResult(RESULT_OK);
                if(Application.getPartner() != null){
                    AppNavigator.goMain(this);
                }
                finish();
            }
        }
    }
    @OnClick(R.id.iv_clear)
    void clickClear(){
        // Clearing the text fires the mobile watcher, which hides the clear icon and disables the
        // button.
        mEtMobile.getText().clear();
        mEtMobile.requestFocus();
    }
    @OnClick(R.id.iv_clear_pwd)
    void clickClearPwd(){
        mEtPassword.getText().clear();
        mEtPassword.requestFocus();
    }

    @OnClick(R.id.tv_register)
    void clickRegister() {
        AppNavigator.goSignUp(this, REQUEST_CODE_SIGN_UP);
    }

    @OnClick(R.id.btn_sign_in)
    void clickSignIn() {
        // Sends the trimmed values, the same ones the watchers test when enabling the button.
        presenter.signIn(mEtMobile.getText().toString().trim(),mEtPassword.getText().toString().trim());
    }

    @Override
    public void executeSignInSuccess(SignUpResult result) {
        // The trimmed mobile field is saved before navigating, so the next visit can prefill it
        // through getLastSignInAccount.
        Application.setLastSignInAccount(mEtMobile.getText().toString().trim());
        // A current user with no mobile number goes to the mobile-binding screen; anyone else goes
        // to the main screen.
        if(TextUtils.isEmpty(Application.getCurrentUser().getMobile())){
            AppNavigator.goBindMobileFromSign(this, true, REQUEST_BIND_MOBILE);
        }else {
            AppNavigator.goMain(this);
        }
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_wechat_sign_in)
    void clickWechat(){
        // The wait dialog stays open until beginBind or beginShowError closes it.
        showWaitDialog("正在获取授权...",true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The receiver compares the returned state with this value, so the two strings must stay
        // equal.
        req.state = "wechat_sign_in";
        api.sendReq(req);
    }
}
