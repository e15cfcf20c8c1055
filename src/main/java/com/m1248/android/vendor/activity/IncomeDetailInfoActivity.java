/*
 * Detail screen for one ledger entry, passed in as an Income or a WithDraw extra; when both are
 * present the Income wins. updateUI fills one shared set of views and shows or hides rows to suit
 * the entry kind. An income shows its type and optional order, proxy and view-order button. A
 * withdrawal shows status, signed amount, payout channel, serial, optional admin remark and a
 * wallet button.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Income;
import com.m1248.android.vendor.model.WithDraw;

public class IncomeDetailInfoActivity extends MBaseActivity {

    /**
     * Extra keys for the two entry kinds; callers are expected to set one of them.
     */
    public static final String KEY_INCOME = "key_income";
    public static final String KEY_WITHDRAW = "key_withdraw";

    private Income mIncome;
    private WithDraw mWithdraw;

    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    @BindView(R.id.tv_status)
    TextView mTvStatus;

    @BindView(R.id.tv_type)
    TextView mTvType;

    @BindView(R.id.tv_date_time)
    TextView mTvDate;

    @BindView(R.id.tv_proxy)
    TextView mTvProxy;

    @BindView(R.id.tv_order)
    TextView mTvOrder;

    @BindView(R.id.tv_no)
    TextView mTvNO;

    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    @BindView(R.id.ly_status)
    View lyStatus;

    @BindView(R.id.ly_order)
    View lyOrder;

    @BindView(R.id.ly_no)
    View lyNo;

    @BindView(R.id.ly_proxy)
    View lyProxy;

    @BindView(R.id.ly_remark)
    View lyRemark;

    @BindView(R.id.tv_label_amount)
    TextView mTvLabelAmount;

    @BindView(R.id.btn_opt)
    TextView mBtnOpt;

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
        return R.layout.activity_income_detail_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("收支明细");

        // Either extra may be missing. If both are, updateUI only hides the remark row and leaves
        // the layout's defaults.
        mIncome =  getIntent().getParcelableExtra(KEY_INCOME);
        mWithdraw = getIntent().getParcelableExtra(KEY_WITHDRAW);
        updateUI();

    }

    private void updateUI(){

        // Hidden by default; only the withdrawal branch may show it again.
        lyRemark.setVisibility(View.GONE);

        if(mIncome != null){
            mTvLabelAmount.setText("入账金额");
            // Status and serial rows belong to withdrawals, so they are hidden here; the button
            // stays hidden unless a type case enables it.
            lyStatus.setVisibility(View.GONE);

            lyNo.setVisibility(View.GONE);
            mBtnOpt.setVisibility(View.GONE);

            mTvAmount.setText(PriceFormat.formatYuan(mIncome.getRewardAmount()));

            // Type 30 shows the order button whenever a serial number exists, and 40 also needs
            // isDetailButtonShow; 50 and unknown types have no button.
            switch (mIncome.getType()){
                case 30:{
                    mTvType.setText("自营订单");
                    if(!TextUtils.isEmpty(mIncome.getSerialNumber())) {
                        mBtnOpt.setVisibility(View.VISIBLE);
                        mBtnOpt.setText("查看订单");
                        mBtnOpt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppNavigator.goOrderDetail(v.getContext(), mIncome.getSerialNumber());
                            }
                        });
                    }
                    break;
                }

                case 40:{
                    mTvType.setText("代销订单");
                    if(mIncome.isDetailButtonShow() && !TextUtils.isEmpty(mIncome.getSerialNumber())) {
                        mBtnOpt.setVisibility(View.VISIBLE);
                        mBtnOpt.setText("查看订单");
                        mBtnOpt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppNavigator.goOrderDetail(v.getContext(), mIncome.getSerialNumber());
                            }
                        });
                    }
                    break;
                }


                case 50:{
                    mTvType.setText("邀请奖励");
                    break;
                }

                default:{
                    mTvType.setText("未知");
                    break;
                }
            }

            mTvDate.setText(mIncome.getStatTime());

            // The order row appears only with a non-empty serial number, the same test that gates
            // the button.
            if(!TextUtils.isEmpty(mIncome.getSerialNumber())) {
                mTvOrder.setText(mIncome.getSerialNumber());
                lyOrder.setVisibility(View.VISIBLE);
            }
            else{
                lyOrder.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(mIncome.getContributeName())) {
                lyProxy.setVisibility(View.VISIBLE);
                mTvProxy.setText(mIncome.getContributeName());
            }
            else{
                lyProxy.setVisibility(View.GONE);
            }

        }
        else if(mWithdraw != null){
            // Order and proxy rows are income-only, and the status row is always shown here.
            lyStatus.setVisibility(View.VISIBLE);
            lyOrder.setVisibility(View.GONE);
            lyProxy.setVisibility(View.GONE);

            // Statuses 10 and 20 show the amount with "-" in green, and 30 shows it with "+" in
            // red. Any other status leaves the status text and the amount unset.
            switch (mWithdraw.getStatus()){
                case 10: {
                    mTvStatus.setText("处理中");
                    mTvAmount.setTextColor(mTvAmount.getResources().getColor(R.color.main_light_green));
                    mTvAmount.setText("-"+PriceFormat.formatYuan(mWithdraw.getAmount()));
                    break;
                }
                case 20:{
                    mTvStatus.setText("提现成功");
                    mTvAmount.setTextColor(mTvAmount.getResources().getColor(R.color.main_light_green));
                    mTvAmount.setText("-"+PriceFormat.formatYuan(mWithdraw.getAmount()));
                    break;
                }
                case 30:{
                    mTvStatus.setText("提现失败");
                    mTvAmount.setTextColor(mTvAmount.getResources().getColor(R.color.main_red));
                    mTvAmount.setText("+"+PriceFormat.formatYuan(mWithdraw.getAmount()));
                    break;
                }
            }

            // Wraps the payout channel label, e.g. balancing type 21 gives the same label as 20,
            // and an unlisted type gives the unknown label.
            mTvType.setText("提现("+formatType(mWithdraw.getBalancingType())+")");
            mTvDate.setText(mWithdraw.getCreateTime());

            if(!TextUtils.isEmpty(mWithdraw.getSerialNumber())) {
                mTvNO.setText(mWithdraw.getSerialNumber());
                lyNo.setVisibility(View.VISIBLE);
            }
            else{
                lyNo.setVisibility(View.GONE);
            }

            // The admin remark is shown for every status except 20, and only when it is non-empty.
            if(mWithdraw.getStatus() != 20 &&
                    !TextUtils.isEmpty(mWithdraw.getAdminRemark())) {
                mTvRemark.setText(mWithdraw.getAdminRemark());
                lyRemark.setVisibility(View.VISIBLE);
            }
            else{
                lyRemark.setVisibility(View.GONE);
            }
            // In the withdrawal branch the button is always shown and opens the finance screen.
            mBtnOpt.setVisibility(View.VISIBLE);
            mBtnOpt.setText("查看钱包");
            mBtnOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.goFinance(v.getContext());
                }
            });

        }

    }

    /**
     * Codes 20 and 21 share one label; any code not listed keeps the unknown default.
     */
    private String formatType(int type){
        String strType = "未知";

        switch (type){

            case 30:{
                strType = "支付宝";
                break;
            }

            case 10:{
                strType = "银行卡";
                break;
            }

            case 20:
            case 21:{
                strType = "微信钱包";
                break;
            }

            default:{
                break;
            }

        }

        return strType;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter();
    }
}
