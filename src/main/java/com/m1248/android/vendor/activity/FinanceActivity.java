/*
 * Income screen for the shop. It shows a withdrawable balance, starting at a formatted zero until
 * the presenter delivers the real amount through executeOnLoadRemain. A withdraw tap first checks
 * that the current user has a mobile number and offers a bind-mobile flow if not. A completed
 * withdrawal (RESULT_OK) reloads the balance, while the other taps and the toolbar's right text
 * only navigate to list and detail screens.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.wallet.WalletBalancePresenter;
import com.m1248.android.vendor.wallet.WalletBalancePresenterImpl;
import com.m1248.android.vendor.wallet.WalletView;
import com.m1248.android.vendor.widget.CustomDialog;

public class FinanceActivity extends MBaseActivity<WalletView,WalletBalancePresenter> implements WalletView {

    /**
     * Request codes let onActivityResult tell which launched screen returned; only
     * REQUEST_WITHDRAW is acted on.
     */
    private static final int REQUEST_WITHDRAW = 1;
    private static final int REQUEST_BIND = 2;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithdraw;

    @NonNull
    @Override
    public WalletBalancePresenter createPresenter() {
        return new WalletBalancePresenterImpl();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_finance;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("小店收入");
        setActionBarRight("提现记录");
        // Shows zero at once so the field is not blank while the first balance request runs.
        mTvWithdraw.setText(PriceFormat.formatYuan(0.0D));
        refresh(true);
    }

    @Override
    protected void onActionRightClick(View view) {
        AppNavigator.goIncomeDetailPagerWithdraw(this);
    }

    @Override
    protected void requestData(int page, boolean showDialog, boolean resetList) {
        super.requestData(page, showDialog, resetList);
        // The balance load ignores page, showDialog and resetList; those are only handed to the
        // base class.
        presenter.loadBalance();
    }

    @Override
    public void executeOnLoadRemain(long remain) {
        // remain is a long and goes through formatYuan's long form, while init passed the double
        // 0.0.
        mTvWithdraw.setText(com.m1248.android.vendor.format.PriceFormat.formatYuan(remain));
    }

    @OnClick(R.id.rl_withdraw)
    void clickWithdraw(){
        User user = Application.getCurrentUser();
        // With no current user, the tap does nothing.
        if (user!=null){
            // An empty or null mobile number blocks withdrawal and asks the user to bind one;
            // REQUEST_BIND marks that launch.
            if (TextUtils.isEmpty(user.getMobile())){
                new CustomDialog.Builder(this)
                        .setMessage("提现需要绑定手机号，您当前还未绑定手机号，是否立即绑定？")
                        .setNegativeButton(R.string.cancel,null)
                        .setPositiveButton("立即绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                AppNavigator.goBindMobile(FinanceActivity.this,REQUEST_BIND);
                            }
                        }).show();
            }else{
                AppNavigator.goTixianWallet(FinanceActivity.this,REQUEST_WITHDRAW);
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful withdrawal reloads; cancelled results and the bind flow's result leave
        // the shown balance as it was.
        if (requestCode== REQUEST_WITHDRAW&&resultCode==RESULT_OK){
            refresh(true);
        }
    }

    @OnClick(R.id.tv_un_settle_account)
    void clickUnSA(){
        // 10 and 20 are the values passed to the settle-account goods list for the unsettled and
        // settled taps respectively.
        AppNavigator.goSettleAccountGoodsList(this,10);
    }

    @OnClick(R.id.tv_settle_account)
    void clickSA(){
        AppNavigator.goSettleAccountGoodsList(this,20);
    }

    @OnClick(R.id.tv_income_detail)
    void clickDetail(){
        AppNavigator.goIncomeDetailPager(this);
    }



}
