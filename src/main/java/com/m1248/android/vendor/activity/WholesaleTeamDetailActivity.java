/*
 * Shows a wholesale team's details and sets the join button to match the loaded state. init reads
 * a team id or an outer team id from the intent, or the "id" query parameter of a launching URI,
 * and closes the screen if both are zero. refresh asks the presenter for the detail and for the
 * chat id. The presenter answers through executeOnLoadDetail, which stores the result, passes it
 * to the adapter and styles the join button, and through executeOnLoadIM, which reveals the chat
 * button. Any OK result from the pay or settlement screens, or the end of the countdown, triggers
 * another refresh.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.WholesaleNoRightView;
import com.m1248.android.vendor.activity.view.WholesaleTeamBuyDialog;
import com.m1248.android.vendor.adapter.WholesaleTeamDetailAdapter;
import com.m1248.android.vendor.api.result.GetWholesaleTeamDetailResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.im.WholesaleInfo;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.wholesale.WholesaleTeamPresenter;
import com.m1248.android.vendor.wholesale.WholesaleTeamPresenterImpl;
import com.m1248.android.vendor.wholesale.WholesaleTeamView;
import com.m1248.android.vendor.widget.CountDownTimerView;
import com.netease.nim.uikit.NimUIKit;

public class WholesaleTeamDetailActivity extends MBaseActivity<WholesaleTeamView, WholesaleTeamPresenter> implements WholesaleTeamView, CountDownTimerView.CountDownListener {

    /**
     * Extra key for the team id; either this or INTENT_KEY_OUT_TID must be nonzero for the screen
     * to stay open.
     */
    public static final String INTENT_KEY_TID = "key_tid";
    public static final String INTENT_KEY_OUT_TID = "key_out_tid";
    //从成功页面打开
    public static final String INTENT_FROM_SUCCESS = "key_from_suc";
    /**
     * onActivityResult handles all three request codes the same way, by reloading.
     */
    private static final int REQUEST_CODE_SETTLEMENT_CENTER = 1;
    private static final int REQUEST_CODE_SC = 2;
    private static final int REQUEST_PAY = 3;

    @BindView(R.id.nrv)
    WholesaleNoRightView nrv;

    @BindView(R.id.btn_more)
    TextView mTvGoMore;

    @BindView(R.id.btn_join)
    TextView mTvJoin;

    @BindView(R.id.tv_chat)
    TextView mTvChat;

    @BindView(R.id.list_view)
    ListView mListView;

    private boolean mFromSuccess;

    private long mTeamId;

    private long mOutId;

    /**
     * The last loaded detail, null until the first executeOnLoadDetail; the click handlers check
     * it before use.
     */
    private GetWholesaleTeamDetailResult mData;

    private WholesaleTeamDetailAdapter mAdapter;

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @NonNull
    @Override
    public WholesaleTeamPresenter createPresenter() {
        return new WholesaleTeamPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wholesale_team_detail;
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
    public void onDestroy() {
        // Stops the adapter's countdown so it does not keep running after the screen is gone;
        // mAdapter is null when init finished early.
        if (mAdapter != null && mAdapter.getTimerView() != null)
            mAdapter.getTimerView().cancelTimer();
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(R.string.wholesale_title_detail);

        nrv.setVisibility(View.GONE);

        mFromSuccess = getIntent().getBooleanExtra(INTENT_FROM_SUCCESS, false);
        mTeamId = getIntent().getLongExtra(INTENT_KEY_TID, 0);
        mOutId = getIntent().getLongExtra(INTENT_KEY_OUT_TID, 0);

        // The URI is consulted only when neither extra is given; a URI ending in "?id=123" sets
        // mTeamId to 123.
        if (mTeamId == 0 && mOutId == 0 && getIntent().getData() != null) {
            String id = getIntent().getData().getQueryParameter("id");
            if (!TextUtils.isEmpty(id)) {
                mTeamId = Long.parseLong(id);
            }
        }

        // With no usable id the screen toasts and finishes; the return skips adapter setup, which
        // is why onDestroy guards against a null mAdapter.
        if (mTeamId == 0 && mOutId == 0) {
            Application.showToastShort("参数不合法~");
            finish();
            return;
        }

        // The adapter gets both a context and the activity, and the list draws no dividers between
        // rows.
        mAdapter = new WholesaleTeamDetailAdapter(this);
        mAdapter.setActivity(this);
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
        refresh();
    }

    private void refresh() {
        // Loads the detail with both ids, but requests the chat with mTeamId alone, which is 0
        // when the screen was opened by outer id.
        presenter.loadTeamDetail(mTeamId, mOutId);
        presenter.loadWholesaleIM(mTeamId);
    }

    @Override
    public void refresh(boolean isPullToRefresh) {
        super.refresh(isPullToRefresh);
        refresh();
    }

    @Override
    public void executeOnLoadDetail(GetWholesaleTeamDetailResult data) {
        mData = data;
        mAdapter.setResult(data);
        // The outer switch covers team statuses 10, 20 and 30; any other value leaves the join
        // button as it was. In every branch an info status other than STATUS_OPEN gives a grey,
        // disabled "preparing" button.
        switch (data.getTeam().getStatus()) {
            case TeamStatusCodes.STATUS_PREPARING:
                switch (data.getInfo().getStatus()) {
                    case TeamStatusCodes.STATUS_OPEN:
                        mTvJoin.setEnabled(true);
                        mTvJoin.setBackgroundResource(R.drawable.btn_red_selector);
                        mTvJoin.setTextColor(getResources().getColor(R.color.white));
                        // While the team is preparing and the info is open, a pending user record
                        // gets the "unpaid, go pay" label, any other record gets "add purchase",
                        // and no record gets "join".
                        if (mData.getUserRecord() != null) {
                            if (mData.getUserRecord().getStatus() == OrderStatusCodes.ORDER_PENDING)
                                mTvJoin.setText("未支付，去付款");
                            else mTvJoin.setText("追加购买");
                        } else
                            mTvJoin.setText("参与批货");
                        break;
                    default:
                        mTvJoin.setText("准备中");
                        mTvJoin.setEnabled(false);
                        mTvJoin.setBackgroundResource(R.drawable.btn_gray_selector);
                        mTvJoin.setTextColor(getResources().getColor(R.color.text_light));
                        break;
                }
                break;
            case TeamStatusCodes.STATUS_OPEN:
                switch (data.getInfo().getStatus()) {
                    case TeamStatusCodes.STATUS_OPEN:
                        mTvJoin.setEnabled(true);
                        mTvJoin.setBackgroundResource(R.drawable.btn_red_selector);
                        mTvJoin.setTextColor(getResources().getColor(R.color.white));
                        // Once the team is open, a user who already has a record sees a red but
                        // disabled "batched" button; others can still join.
                        if (mData.getUserRecord() != null) {
                            mTvJoin.setText("已成批");
                            mTvJoin.setEnabled(false);
                        } else
                            mTvJoin.setText("参与批货");
                        break;
                    default:
                        mTvJoin.setText("准备中");
                        mTvJoin.setEnabled(false);
                        mTvJoin.setBackgroundResource(R.drawable.btn_gray_selector);
                        mTvJoin.setTextColor(getResources().getColor(R.color.text_light));
                        break;
                }
                break;
            // For status 30 the join label is shown whenever the info is open, whatever the user's
            // record.
            case 30:
                switch (data.getInfo().getStatus()) {
                    case TeamStatusCodes.STATUS_OPEN:
                        mTvJoin.setText("参与批货");
                        mTvJoin.setEnabled(true);
                        mTvJoin.setBackgroundResource(R.drawable.btn_red_selector);
                        mTvJoin.setTextColor(getResources().getColor(R.color.white));
                        break;
                    default:
                        mTvJoin.setText("准备中");
                        mTvJoin.setEnabled(false);
                        mTvJoin.setBackgroundResource(R.drawable.btn_gray_selector);
                        mTvJoin.setTextColor(getResources().getColor(R.color.text_light));
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK triggers a reload; a cancelled pay or settlement screen leaves the
            // shown data unchanged.
            if (requestCode == REQUEST_CODE_SETTLEMENT_CENTER || requestCode == REQUEST_CODE_SC) {
                refresh();
            } else if (requestCode == REQUEST_PAY) {
                refresh();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Nothing happens when the countdown enters its last day.
     */
    @Override
    public void onStartInnerDay() {

    }

    @Override
    public void onFinish() {
        refresh();
    }

    @OnClick(R.id.btn_join)
    void clickJoin() {

        // status open
        if (mData != null && mData.getInfo().getTeam() != null && mData.getInfo().getStatus() == TeamStatusCodes.STATUS_OPEN) {

            // A pending record is paid directly: type 1 with that single pay order number, forBuy
            // set and the record's order number attached.
            if (mData.getUserRecord() != null && mData.getUserRecord().getStatus() == OrderStatusCodes.ORDER_PENDING) {
                SettlementPayInfo settlementPayInfo = new SettlementPayInfo();
                settlementPayInfo.setType(1);
                settlementPayInfo.setPayOrderNumbers(new String[]{mData.getUserRecord().getPayOrderNumber()});
                settlementPayInfo.setForBuy(true);
                settlementPayInfo.setOrderNumber(mData.getUserRecord().getOrderNumber());
                AppNavigator.goSettlementPay(WholesaleTeamDetailActivity.this, settlementPayInfo, REQUEST_PAY);
            } else {
                // Otherwise the buy dialog collects the order; onBuy forwards the team id from
                // mData.getTeam() and the price, and the count is not passed on.
                WholesaleTeamBuyDialog wholesaleTeamBuyDialog = new WholesaleTeamBuyDialog(this, mData);
                wholesaleTeamBuyDialog.setOnBuyListener(new WholesaleTeamBuyDialog.OnBuyListener() {
                    @Override
                    public void onBuy(long count, long price) {
                        AppNavigator.goSettlementCenterWholesaleTid(
                                WholesaleTeamDetailActivity.this,
                                mData.getTeam().getId(),
                                price,
                                REQUEST_CODE_SC);
                    }
                });
                wholesaleTeamBuyDialog.show();
            }
        }

    }

    @OnClick(R.id.btn_more)
    void goMore() {
        // Opens the wholesale list screen.
        AppNavigator.goWholesaleList(this);
    }

    @Override
    public void executeOnLoadIM(final String chatId) {
        mTvChat.setVisibility(View.VISIBLE);
        mTvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail has loaded do nothing.
                if (mData != null) {

                    WholesaleInfo info = new WholesaleInfo();
                    info.setUrl(mData.getSharedLink());
                    info.setType(3);

                    // With no info only the link and type 3 are set; otherwise the first thumbnail
                    // and the formatted prices are added.
                    if (mData.getInfo() != null ) {
                        info.setTitle(mData.getInfo().getTitle());
                        info.setPrice(PriceFormat.formatAmount(mData.getInfo().getPrice()));
                        info.setImg(mData.getInfo().getThumbnailsArray().get(0));
                        info.setId(mData.getInfo().getId());
                        info.setProductPrice(PriceFormat.formatAmount(mData.getInfo().getMarketPrice()));
                    }

                    NimUIKit.startP2PSession4Wholesale(WholesaleTeamDetailActivity.this, chatId, info);
                }
            }
        });
    }

}
