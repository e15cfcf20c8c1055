/*
 * Runs the withdrawal entry screen: the user picks a destination, bank card (account type 10) or
 * WeChat wallet (21), types an amount in yuan, and goes on to a second step with the amount in
 * fen. The presenter loads the balance, the bank card and the WeChat binding and reports back
 * through the executeOn callbacks, which fill the views and settle which destination is selected.
 * The presenter also keeps the chosen account type and bank info, and submit reads both from it. A
 * local broadcast receiver takes WeChat authorization results and defers them to onResume while
 * the screen is not visible; the bank picker and the second step report back through
 * onActivityResult.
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.accountbind.WithdrawBindPresenter;
import com.m1248.android.vendor.accountbind.WithdrawBindPresenterImpl;
import com.m1248.android.vendor.accountbind.WithdrawBindView;
import com.m1248.android.vendor.activity.view.WechatShopQrDialog;
import com.m1248.android.vendor.api.result.GetWechatInfoResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.DecimalKeyListener;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.BankInfo;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.kit.util.InputUtils;

public class TiXianWalletActivity extends MBaseActivity<WithdrawBindView,WithdrawBindPresenter> implements WithdrawBindView
{

    /**
     * Request code for the second withdrawal step; a RESULT_OK from it makes this screen finish
     * with RESULT_OK as well.
     */
    private static final int REQUEST_STEP_2 = 1;
    /**
     * Request code for the bank picker; its result carries the chosen card under "key_bank".
     */
    private static  final int REQUEST_SELECT_BANK = 3;
    /**
     * Withdrawable balance in fen as last reported by executeOnLoadRemain; clickAll fills it in
     * and getMoney uses it as the upper bound.
     */
    private long mLess;

    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    @BindView(R.id.et_price)
    EditText mEtPrice;

    @BindView(R.id.iv_clear_price)
    ImageView mIvClearPrice;

    @BindView(R.id.ly_less)
    View mLyLess;

    @BindView(R.id.tv_less_money)
    TextView mTvLess;

    @BindView(R.id.tv_rule_two)
    TextView mTvRuleTwo;

    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;

    @BindView(R.id.tv_bank_no)
    TextView mTvBankNo;

    @BindView(R.id.tv_bank_account)
    TextView mTvBankAccount;

    @BindView(R.id.tv_wechat)
    TextView mTvWechat;

    @BindView(R.id.iv_check_bank)
    ImageView mIvCheckBank;

    @BindView(R.id.iv_check_wechat)
    ImageView mIvCheckWechat;
    /**
     * Minimum withdrawal in fen from executeOnLoadRemain; it stays 0 until the first load, so
     * before then getMoney's minimum check passes any positive amount.
     */
    private int mMinAmount;
    /**
     * Registered for "wx_code" and "wx_cancel" in init and unregistered in onDestroy.
     */
    private BroadcastReceiver mCodeRegister;
    /**
     * Last WeChat authorization code taken; a broadcast repeating the same code is ignored, and a
     * cancel clears it so the next code is always accepted.
     */
    private String wxAuthCode;
    /**
     * Created lazily on the first follow prompt and reused after that.
     */
    private WechatShopQrDialog codeDialog;
    /**
     * Time of the last WeChat info reload started by dismissing the follow dialog, used to space
     * those reloads at least 500 ms apart.
     */
    private long lastRequestTime;
    /**
     * Set when a new auth code arrives while the screen is not visible; onResume runs the bind and
     * clears it.
     */
    private boolean waitBeginBind;
    /**
     * Set when authorization is cancelled while the screen is not visible; onResume shows the
     * error and clears it.
     */
    private boolean waitBeginShowError;
    /**
     * Set once the user chooses the bank card, cleared when they choose WeChat; while set, reloads
     * keep the card selected.
     */
    private boolean mBankChosen;

    public TiXianWalletActivity() {

        // Only codes whose "key_state" is "wechat_bind" start a bind; a cancel needs no state
        // check.
        mCodeRegister = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("wx_code".equals(intent.getAction())) {
                    String code = intent.getStringExtra("key_code");
                    if ("wechat_bind".equals(intent.getStringExtra("key_state"))) {
                        // A duplicate delivery of the same code does nothing, so one authorization
                        // starts at most one bind.
                        if (wxAuthCode == null || !wxAuthCode.equals(code)) {
                            wxAuthCode = code;
                            // Work on the views is held back while the screen is not visible and
                            // is replayed from onResume instead.
                            if (isVisible()) {
                                beginBind();
                            } else {
                                waitBeginBind = true;
                            }
                        }
                    }
                }else if("wx_cancel".equals(intent.getAction()))
                {
                    if (isVisible()) {
                        beginShowError();
                    } else {
                        waitBeginShowError = true;
                    }
                    wxAuthCode = null;
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bind takes precedence: if both flags are set, only the bind runs and the error flag
        // stays for a later resume.
        if (waitBeginBind) {
            beginBind();
            waitBeginBind = false;
        }else if(waitBeginShowError)
        {
            beginShowError();
            waitBeginShowError = false;
        }
        // WeChat info reloads on every resume, so a binding or follow done elsewhere shows up on
        // return.
        presenter.loadWechatInfo();
    }

    private void beginBind()
    {
        hideWaitDialog();
        // Uses the latest wxAuthCode, which the receiver set before calling here.
        presenter.bindWechat(wxAuthCode);
    }

    private void beginShowError()
    {
        Application.showToastShort("授权绑定失败");
        hideWaitDialog();
    }

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tixian_wallet;
    }

    @NonNull
    @Override
    public WithdrawBindPresenter createPresenter() {
        return new WithdrawBindPresenterImpl();
    }

    /**
     * Shows the clear icon only while the amount field holds text.
     */
    private TextWatcher mPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearPrice.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    public void onDestroy() {
        // Undoes the listener from init and the receiver registration so neither outlives the
        // activity.
        mEtPrice.removeTextChangedListener(mPriceWatcher);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCodeRegister);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("立即提现");
        setActionBarRight("提现记录");
        IntentFilter filter = new IntentFilter("wx_code");
        filter.addAction("wx_cancel");
        // Registered before the sign-in check, so it is in place even when the screen finishes at
        // once; onDestroy unregisters it in both cases.
        LocalBroadcastManager.getInstance(this).registerReceiver(mCodeRegister, filter);
        // With no signed-in user the screen closes with a toast and loads nothing.
        if(Application.getCurrentUser()==null)
        {
            finish();
            Application.showToastShort("登录过期，请重新登录");
        }else
        {
            mEtPrice.addTextChangedListener(mPriceWatcher);
            // The key listener is set to two decimal places, so typed amounts map exactly onto
            // whole fen.
            DecimalKeyListener keyListener=new DecimalKeyListener();
            keyListener.setDecimalPlaces(2);
            mEtPrice.setFilters(new InputFilter[]{keyListener});
            // Starts the first load through the base class.
            refresh(true);
        }
    }

    @Override
    protected void requestData(int page, boolean isRefresh, boolean isFirst) {
        // Each data request from the base class also asks the presenter to load the balance and
        // bank card.
        super.requestData(page, isRefresh, isFirst);
        presenter.loadData();
    }

    @Override
    protected void onActionRightClick(View actionRight) {
        AppNavigator.goIncomeDetailPagerWithdraw(this);
    }



    @OnClick(R.id.iv_clear_price)
    void clickClearPrice() {
        mEtPrice.getText().clear();
    }

    @OnClick(R.id.tv_all)
    void clickAll()
    {
        // Fills in the whole balance formatted from fen and puts the cursor at the end of the
        // text.
        mEtPrice.setText(PriceFormat.formatAmount(mLess));
        mEtPrice.setSelection(mEtPrice.getText().toString().length());
    }

    @OnClick(R.id.ly_bank)
    void clickBank()
    {
        // With no card on file the picker opens straight away; otherwise a dialog offers to change
        // the card or to withdraw to it.
        if (presenter.getBankInfo() ==null) {
            AppNavigator.goSelectBank(this,presenter.getBankInfo(), REQUEST_SELECT_BANK);
        }else
        {
            new CustomDialog.Builder(this).setMessage(presenter.getBankInfo().getShortDest()).setNegativeButton("修改账户", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    AppNavigator.goSelectBank(TiXianWalletActivity.this, presenter.getBankInfo(), REQUEST_SELECT_BANK);
                }
            }).setPositiveButton("提现到该账户", R.color.main_red, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Choosing the card here sets mBankChosen, so later reloads keep the card
                    // selected instead of switching to WeChat.
                    mBankChosen = true;
                    presenter.setAccountType(10);
                    mIvCheckBank.setSelected(true);
                    mIvCheckWechat.setSelected(false);
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @OnClick(R.id.ly_wechat)
    void clickWechat() {
        // WeChat is selected only when an account is bound and subscribed; otherwise the user is
        // prompted to bind first, or to follow.
        if (!presenter.hasWechatUser()) {
            showBindTip();
        } else if (!presenter.isWechatSubscribed()) {
            showAlertFollowTip();
        } else {
            // Clearing mBankChosen lets reloads preselect WeChat again.
            mBankChosen = false;
            presenter.setAccountType(21);
            mIvCheckWechat.setSelected(true);
            mIvCheckBank.setSelected(false);
        }
    }

    private void showBindTip() {
        new CustomDialog.Builder(this).setMessage("提现到微信钱包需要先绑定微信，您还未绑定微信，是否立即绑定？").setNegativeButton(R.string.cancel,null).setPositiveButton("立即绑定", R.color.main_red, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.startWechatAuth(TiXianWalletActivity.this);
                dialog.dismiss();
            }
        }).show();
    }

    private void showAlertFollowTip() {
        // The dismiss listener is attached once, at creation, so it does not stack up on repeated
        // prompts.
        if (codeDialog == null) {
            codeDialog = new WechatShopQrDialog(this);
            codeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Reloads WeChat info after the dialog closes so a new follow is picked up, at
                    // most once every 500 ms.
                    if (System.currentTimeMillis()-lastRequestTime>500) {
                        lastRequestTime = System.currentTimeMillis();
                        presenter.loadWechatInfo();
                    }
                }
            });
        }
        // A repeat tap while the dialog is open does not show it a second time.
        if (!codeDialog.isShowing()) {
            codeDialog.show();
        }
    }

    @Override
    public void executeOnLoadRemain(long amount, int minAmount) {
        mLess = amount;
        mMinAmount = minAmount;
        // Integer division drops the fen part of the minimum, e.g. 1050 fen shows as 10.
        mEtPrice.setHint(getString(R.string.hint_tixian_less_format,mMinAmount/100));
        mTvRuleTwo.setText(getString(R.string.tixian_rule_limit_less,mMinAmount /100));
        mTvLess.setText(PriceFormat.formatYuan(mLess));
        mLyLess.setVisibility(View.VISIBLE);
    }

    @Override
    public void executeOnInitBank(BankInfo bankInfo) {
        // A null card clears the text and hides the number row.
        if (bankInfo != null) {
            mTvBankAccount.setText(bankInfo.getName());
            mTvBankName.setText(bankInfo.getBankName());
            mTvBankNo.setText(bankInfo.getFormatAccount());
            mTvBankNo.setVisibility(View.VISIBLE);
        }else
        {
            mTvBankAccount.setText(null);
            mTvBankName.setText(null);
            mTvBankNo.setText(null);
            mTvBankNo.setVisibility(View.GONE);
        }
        // When WeChat is usable it is preselected, unless the user has chosen the bank card.
        // executeOnLoadBind applies the same rule.
        if (!mBankChosen&&presenter.hasWechatUser()&&presenter.isWechatSubscribed()) {
            mIvCheckBank.setSelected(false);
            mIvCheckWechat.setSelected(true);
            presenter.setAccountType(21);
        }else
        {
            mIvCheckBank.setSelected(true);
            mIvCheckWechat.setSelected(false);
            presenter.setAccountType(10);
        }
    }

    @Override
    public void executeOnLoadBind(GetWechatInfoResult.WechatUser wechatUser) {
        if(wechatUser!=null)
        {
            mTvWechat.setText(wechatUser.getNickName());
        }else
        {
            mTvWechat.setText("");
        }
        // Same selection rule as executeOnInitBank, run again because the WeChat status may arrive
        // after the card info.
        if (!mBankChosen&&presenter.hasWechatUser()&&presenter.isWechatSubscribed()) {
            mIvCheckBank.setSelected(false);
            mIvCheckWechat.setSelected(true);
            presenter.setAccountType(21);
        }else
        {
            mIvCheckBank.setSelected(true);
            mIvCheckWechat.setSelected(false);
            presenter.setAccountType(10);
        }
    }

    /**
     * 获取提现金额，如果合法，返回大于零的金额，单位是分, 非法返回-1
     */
    private long getMoney() {
        // Returns -1 on each failed check after a toast; for example "12.34" gives 12.34*100 =
        // 1233.9999..., which rounds to 1234 fen.
        long amount = -1;
        String price = mEtPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            Application.showToastShort("请输入提现金额");
            mEtPrice.requestFocus();
            InputUtils.showSoftInput(mEtPrice);
            return amount;
        }
        long priceInt;
        try {
            priceInt = Math.round(Double.parseDouble(price)*100);
        } catch (NumberFormatException e) {
            Application.showToastShort("您输入的金额不合法,请重新输入");
            mEtPrice.requestFocus();
            return amount;
        }
        // Caps the amount at Integer.MAX_VALUE fen and rejects zero and negative input.
        if (priceInt> Integer.MAX_VALUE||priceInt<=0) {
            Application.showToastShort("您输入的金额不合法,请重新输入");
            mEtPrice.requestFocus();
            return amount;
        }
        // mMinAmount is in fen, so an input of "9.99" (999) fails a minimum of 1000.
        if (priceInt < mMinAmount) {
            Application.showToastShort("提现金额不能低于"+PriceFormat.formatInteger(mMinAmount)+"元");
            mEtPrice.requestFocus();
            return amount;
        }
        //如果手头有钱
        if (mLess > 0 && priceInt > mLess) {
            Application.showToastShort("最多可提现：" + PriceFormat.formatAmount(mLess)+"元");
            return amount;
        }
        // The returned fen value is worked out again from the text through
        // PriceFormat.formatAmountFixed instead of reusing priceInt.
        amount = Math.round(Double.parseDouble(PriceFormat.formatAmountFixed(Double.parseDouble(price) * 100))* 100);
        return amount;
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // 10: 银行卡, 21: 微信钱包
        if (presenter.getAccountType() == 10) {
            // The presenter's own bank info is checked, since the checkmark can be on the card
            // before any card exists.
            if (presenter.getBankInfo() ==null) {
                Application.showToastShort("请添加提现银行卡");
                return;
            }
        }else if (presenter.getAccountType() == 21){
            if (!presenter.hasWechatUser()) {
                Application.showToastShort("请绑定微信");
                return;
            }else if (!presenter.isWechatSubscribed()) {
                Application.showToastShort("请先关注微信公众号");
                return;
            }
        }
        // getMoney shows its own toast on failure, so a non-positive result ends the submit here.
        long money=getMoney();
        if (money > 0) {
            // The bank info, account type, fen amount and bank name all come from the presenter
            // state set by the selection handlers.
            AppNavigator.goTixianWalletStep2(this,presenter.getBankInfo(), presenter.getAccountType(),money,presenter.getBankName(), REQUEST_STEP_2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with a non-null card changes the selection.
        if (resultCode == RESULT_OK&&requestCode ==REQUEST_SELECT_BANK) {
            BankInfo bankInfo=data.getParcelableExtra("key_bank");
            if (bankInfo != null) {
                // A card picked in the picker counts as the user's choice, so WeChat is not
                // preselected over it on later reloads.
                mBankChosen = true;
                presenter.setBankInfo(bankInfo);
                executeOnInitBank(bankInfo);
            }
        }else if (requestCode == REQUEST_STEP_2&&resultCode==RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
