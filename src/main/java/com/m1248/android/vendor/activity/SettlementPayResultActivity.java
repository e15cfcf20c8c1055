/*
 * Shows the outcome of a settlement payment passed in through the launching intent. On success it
 * shows a panel with the paid amount; on failure it shows a panel with the error message. init
 * picks the toolbar title from the payment type and toggles the two panels. Both buttons report
 * RESULT_OK to the caller and close the screen; one of them first opens the order's detail screen.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;

public class SettlementPayResultActivity extends MBaseActivity {

    @BindView(R.id.ly_success)
    View success;
    @BindView(R.id.ly_error)
    View error;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_go_order)
    View mTvGoOrder;

    /**
     * Payment result read from the intent in init; clickGoOrder reads its order number later.
     */
    private SettlementPayInfo spi;
    /**
     * Intent extra key under which callers must put a Parcelable SettlementPayInfo.
     */
    public static final String KEY_SPI = "key_spi";

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settlement_pay_result;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.settlement_pay;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A bare MvpBasePresenter, since this screen has no presenter logic.
        return new MvpBasePresenter<>();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // There is no null check: if the extra is missing, spi is null and the next line throws
        // NullPointerException.
        spi = getIntent().getParcelableExtra(KEY_SPI);
        // Types 1, 2 and 3 each get their own title; any other value keeps the default from
        // getActionBarTitle.
        switch (spi.getType()) {
            case 1:
                setActionBarTitle(R.string.settlement_pay_common);
                break;
            case 2:
                setActionBarTitle(R.string.settlement_pay_repayment);
                break;
            case 3:
                setActionBarTitle(R.string.settlement_pay_deposit);
                break;
        }
        if (spi.isPayResult()) {
            success.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
            // The success text is built around the total formatted by PriceFormat.formatAmount.
            mTvInfo.setText("您已成功支付：" + PriceFormat.formatAmount(spi.getTotalPrice()) + "元！");
            // The order link appears only for a purchase that has a non-empty order number. For
            // example, forBuy true with an empty number keeps it hidden.
            if (spi.isForBuy() && !TextUtils.isEmpty(spi.getOrderNumber())) {
                mTvGoOrder.setVisibility(View.VISIBLE);
            } else {
                mTvGoOrder.setVisibility(View.GONE);
            }
        } else {
            success.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
            mTvError.setText(spi.getPayError());
        }
    }

    @OnClick(R.id.tv_repay)
    void clickRepay() {
        // Returns RESULT_OK with an empty intent and closes, leaving the caller to act on the
        // result.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @OnClick(R.id.tv_go_order)
    void clickGoOrder() {
        // Opens the order detail for spi's order number, passing RESULT_OK as the third argument,
        // then closes this screen with RESULT_OK as well.
        AppNavigator.goOrderDetailForResult(this, spi.getOrderNumber(), RESULT_OK);
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
