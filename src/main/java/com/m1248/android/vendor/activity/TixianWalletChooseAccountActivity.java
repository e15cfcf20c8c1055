/*
 * Lets the user pick where a withdrawal goes, either a bank card or a WeChat wallet, and hands the
 * choice back to the caller through setResult. On start it registers a local broadcast receiver
 * for WeChat auth results and asks the presenter for the saved bank card and WeChat data, which
 * the executeOnLoadBank and executeOnLoadBind callbacks show. Tapping a row opens the bank picker
 * (its result comes back in onActivityResult), starts WeChat auth, shows a follow prompt, or
 * confirms the account. WeChat results that arrive while the screen is hidden are kept in flags
 * and handled in onResume, and the receiver is unregistered in onDestroy.
 */
package com.m1248.android.vendor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.WechatShopQrDialog;
import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.BankInfo;
import com.m1248.android.vendor.accountbind.AccountBindPresenter;
import com.m1248.android.vendor.accountbind.AccountBindPresenterImpl;
import com.m1248.android.vendor.accountbind.AccountBindView;
import com.m1248.android.vendor.widget.CustomDialog;

@Deprecated
public class TixianWalletChooseAccountActivity extends MBaseActivity<AccountBindView,AccountBindPresenter>
        implements AccountBindView{
    /**
     * Extra keys of the result Intent built in setAccount.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_INFO = "info";
    public static final String KEY_NICKNAME = "name";
    /**
     * Matched in onActivityResult to pick up the card chosen in the bank picker.
     */
    private static final int REQUEST_CODE_BANK = 1;
    @BindView(R.id.tv_bank_info)
    TextView mTvBankInfo;
    @BindView(R.id.tv_wechat_nickname)
    TextView mTvNickname;
    private boolean mPauseSetError;
    /**
     * Set when the follow QR dialog is dismissed and used once in onResume to reload WeChat info.
     */
    private boolean mResumeRequestFollow;
    /**
     * Last auth code received, kept so that a repeated broadcast of the same code starts only one
     * bind; cleared when a cancel arrives.
     */
    private String wxAuthCode;
    /*
     * A WeChat result that arrives while the activity is not visible
     * is handled later in onResume
     */
    private boolean waitBeginBind;
    /**
     * Like waitBeginBind, but for a cancel that must show its error toast once the screen is
     * visible again.
     */
    private boolean waitBeginShowError;
    @Override
    protected void onResume() {
        super.onResume();
        // At most one pending action runs per resume, and bind comes first. If both flags are set,
        // the bind runs and the error flag stays set until a later resume.
        if(waitBeginBind){
            beginBind();
            waitBeginBind = false;
        }else if(waitBeginShowError){
            beginShowError();
            waitBeginShowError = false;
        }
        // The user may have followed the account while away from this screen, so the info is
        // reloaded and isWechatSubscribed can see the change.
        if(mResumeRequestFollow){
            presenter.loadWechatInfo();
            mResumeRequestFollow = false;
        }
    }

    private void beginBind(){
        hideWaitDialog();
        presenter.bindWechat(wxAuthCode);
    }

    private void beginShowError(){
        Application.showToastShort("授权绑定失败");
        hideWaitDialog();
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
    protected int getLayoutRes() {
        return R.layout.activity_tixian_wallet_choose_account;
    }

    @Override
    public void onDestroy(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCodeRegister);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("选择账户");
        // One filter covers both the auth code action and the cancel action.
        IntentFilter filter = new IntentFilter("wx_code");
        filter.addAction("wx_cancel");
        // Registration happens before the login check, so the unregister in onDestroy always has a
        // matching receiver, even on the finish path.
        LocalBroadcastManager.getInstance(this).registerReceiver(mCodeRegister, filter);
        if(Application.getCurrentUser() == null){
            finish();
            Application.showToastShort("登录过期，请重新登录");
        }else{
            mTvNickname.setText(presenter.getUserDisplayName());
            refresh(true);
        }
    }

    @Override
    protected void requestData(int page, boolean first, boolean force) {
        super.requestData(page, first, force);
        // Loads from the presenter; the executeOnLoadBank and executeOnLoadBind callbacks fill the
        // two rows.
        presenter.loadData();
    }

    @NonNull
    @Override
    public AccountBindPresenter createPresenter() {
        return new AccountBindPresenterImpl();
    }

    @OnClick(R.id.ly_select_bank)
    void clickBank(){
        BankInfo info = presenter.getBankInfo();
        // With no saved card, the picker opens directly and gets null as the current card.
        // Otherwise a dialog lets the user change the card or confirm it.
        if(info == null){
            AppNavigator.goSelectBank(this, info, REQUEST_CODE_BANK);
        }else{
            new CustomDialog.Builder(this)
                    .setMessage(info.getShortDest())
                    .setNegativeButton("修改账户", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AppNavigator.goSelectBank(TixianWalletChooseAccountActivity.this, presenter.getBankInfo(), REQUEST_CODE_BANK);
                        }
                    })
                    .setPositiveButton("提现到该账户", R.color.main_red, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setAccount(10);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.ly_wechat)
    void clickWechat(){
        // Three cases: not subscribed shows the QR follow dialog; subscribed with a bound WeChat
        // user offers re-auth or confirm; subscribed but unbound offers to bind.
        if(!presenter.isWechatSubscribed()){
            showAlertFollowTip();
        }else if(presenter.hasWechatUser()){
            new CustomDialog.Builder(this)
                    .setMessage("微信钱包(" + presenter.getUserDisplayName() + ")")
                    .setNegativeButton("修改账户", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Re-auth. The new code comes back as a "wx_code" broadcast to
                            // mCodeRegister, not as a return value.
                            presenter.startWechatAuth(TixianWalletChooseAccountActivity.this);
                        }
                    })
                    .setPositiveButton("提现到该账户", R.color.main_red, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setAccount(21);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else{
            showBindTip();
        }
    }

    // type 10: bank card, type 21: WeChat wallet
    private void setAccount(int type){
        // A bank choice adds the presenter's BankInfo under KEY_INFO and a WeChat choice adds the
        // display name under KEY_NICKNAME. KEY_TYPE is always set, so any other type would carry
        // only that.
        Intent data = new Intent();
        if (type == 10) {
            data.putExtra(KEY_INFO, presenter.getBankInfo());
        } else if (type == 21) {
            data.putExtra(KEY_NICKNAME, presenter.getUserDisplayName());
        }
        data.putExtra(KEY_TYPE, type);
        setResult(RESULT_OK, data);
        finish();
    }

    private void showBindTip(){
        new CustomDialog.Builder(this)
                .setMessage("微信钱包(" + presenter.getUserDisplayName() + ")")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("绑定", R.color.main_red, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.startWechatAuth(TixianWalletChooseAccountActivity.this);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showAlertFollowTip() {
        WechatShopQrDialog dialog = new WechatShopQrDialog(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only a flag is set here; the reload waits for onResume.
                mResumeRequestFollow = true;
            }
        });
        dialog.show();
    }

    private BroadcastReceiver mCodeRegister = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A code is used only when key_state is "wechat_bind", so codes meant for other flows
            // are ignored. A code equal to wxAuthCode is dropped, so a duplicate delivery binds
            // once.
            if("wx_code".equals(intent.getAction())){
                String code = intent.getStringExtra("key_code");
                if("wechat_bind".equals(intent.getStringExtra("key_state"))){
                    if(wxAuthCode == null || !wxAuthCode.equals(code)){
                        wxAuthCode = code;
                        // When the screen is hidden, the bind is deferred to onResume, which runs
                        // beginBind with the stored wxAuthCode.
                        if(!isVisible()){
                            waitBeginBind = true;
                        }else{
                            beginBind();
                        }
                    }
                }
            }else if("wx_cancel".equals(intent.getAction())){
                if(!isVisible()){
                    waitBeginShowError = true;
                }else{
                    beginShowError();
                }
                // Clearing the code after a cancel lets a later code through, even one equal to
                // the earlier code.
                wxAuthCode = null;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns its card under "key_bank". It is stored in the presenter so that
        // clickBank and setAccount use it later. A null card leaves the row as it was.
        if(resultCode==RESULT_OK && requestCode==REQUEST_CODE_BANK){
            BankInfo info = data.getParcelableExtra("key_bank");
            if(info != null){
                presenter.setBankInfo(info);
                mTvBankInfo.setText(info.getShortDest());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void executeOnLoadBank(BankInfo bankInfo) {
        // A null card leaves the row's text unchanged.
        if(bankInfo!=null){
            mTvBankInfo.setText(bankInfo.getShortDest());
        }
    }

    @Override
    public void executeOnLoadBind(GetWechatInfoResult.WechatUser wechatUser) {
        if(wechatUser!=null){
            mTvNickname.setText(wechatUser.getNickName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mPauseSetError){
            mPauseSetError = false;
        }
    }
}
