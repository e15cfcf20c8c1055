/*
 * Shows the details of a finished withdrawal, read from a TixianInfo passed in the intent under
 * KEY_DATA, and closes with RESULT_OK when the user taps OK. The screen has no logic of its own
 * beyond filling its text views, so it uses a plain base presenter.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.TixianInfo;
import com.midatia.common.kit.utils.DateUtils;

/**
 * 提现成功页面
 */
public class TixianResultActivity extends MBaseActivity
{
    /**
     * Intent extra key under which the caller must put the TixianInfo Parcelable.
     */
    public static final String KEY_DATA = "data";

    @BindView(R.id.tv_type)
    TextView mTvType;

    @BindView(R.id.tv_user)
    TextView mTvUser;

    @BindView(R.id.tv_datetime)
    TextView mTvDateTime;

    @BindView(R.id.tv_number)
    TextView mTvNumber;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    private TixianInfo mInfo;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter()
    {
       // The screen loads nothing, so a plain MvpBasePresenter meets the base class requirement.
       return  new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_tixian_result;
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
    protected void init(Bundle savedInstanceState) {
        // The extra is required; every line below reads from mInfo.
        mInfo = getIntent().getParcelableExtra(KEY_DATA);
        mTvPrice.setText(getString(R.string.tixian_result_price_format,mInfo.getPrice()));
        mTvUser.setText(mInfo.getUser());
        mTvType.setText(mInfo.getType());
        mTvNumber.setText(mInfo.getNumber());
        // When the info has no time, the current device time is formatted and shown instead.
        mTvDateTime.setText(mInfo.getDateTime() == null ? DateUtils.formatDate(System.currentTimeMillis(),null) : mInfo.getDateTime());
    }
    @OnClick(R.id.tv_ok)
    void clickOk()
    {
        // RESULT_OK tells the caller that the flow is finished.
        setResult(RESULT_OK);
        finish();
    }
}
