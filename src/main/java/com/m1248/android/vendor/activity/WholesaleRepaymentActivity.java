/*
 * Lists the user's repayment orders page by page, lets them pick orders, totals the picks and
 * sends the chosen pay order numbers to the settlement pay screen. Pages come from
 * getRequestObservable, or from cached JSON stored under a per-user key, and go into
 * WholesaleRepaymentAdapter, which holds the selection state. After each selection change the
 * footer asks the adapter for the total and the all-selected flag. A successful pay result removes
 * the paid orders from the adapter and recomputes the footer.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.WholesaleRepaymentAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class WholesaleRepaymentActivity extends SimpleBaseListClientActivity<GetBaseListPageResultV2<OrderGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>>> {

    /**
     * Local code 1 for the pay screen; onActivityResult matches this value, not
     * RequestCodes.REQUEST_PAY.
     */
    private static final int REQUEST_PAY = 1;

    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;
    @BindView(R.id.iv_check_all)
    ImageView checkAll;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_repayment_list;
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
    protected int getActionBarTitle() {
        return R.string.my_repayment;
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new WholesaleRepaymentAdapter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>>> getRequestObservable(ApiService apiService, int start, int count) {
        final ApiServiceClient apiServiceClient = createApiService(ApiServiceClient.class);
        // Fetches one page using the start offset and page size supplied by the base list class,
        // with the current access token and user id.
        return apiServiceClient.getRepaymentOrderList(start, count, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>> parseCacheData(String cache) {
        // Gson is given the concrete subclass RepaymentListResponse so that the OrderGoods element
        // type survives erasure; a raw generic class would lose it.
        return new Gson().fromJson(cache, RepaymentListResponse.class);
    }

    @Override
    public String getCacheKey() {
        // The key is per user, so a UID of 42 gives "repay_42" and accounts never read each
        // other's cached list.
        return "repay_" + Application.getUID();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        OrderGoods item = (OrderGoods) getAdapter().getItem(position);
        if (item != null) {
            // The toast appears only when the order has no pay order number and is about to be
            // selected, not deselected; the toggle below runs in either case.
            if (TextUtils.isEmpty(item.getPayOrderNumber()) && !((WholesaleRepaymentAdapter) getAdapter()).isSelected(item)) {
                Application.showToastShort("该订单暂时无法还款");
            }
            ((WholesaleRepaymentAdapter) getAdapter()).toggleSelection(item);
        }
        // Runs even when the item is null, so the footer always matches the adapter state after a
        // tap.
        updateOtherUI();
    }

    /**
     * Recomputes the footer: the formatted total with a yuan suffix, the pay button state and the
     * check-all icon.
     */
    private void updateOtherUI() {
        long sum = ((WholesaleRepaymentAdapter) getAdapter()).getTotalAmount();
        mTvAllPrice.setText(PriceFormat.formatAmount(sum) + "元");
        // The pay button is enabled only for a positive total, so an empty selection or a zero sum
        // cannot start a payment.
        mBtnPay.setEnabled(sum > 0);
        checkAll.setSelected(((WholesaleRepaymentAdapter) getAdapter()).isAllSelected());
    }

    @OnClick(R.id.iv_check_all)
    void clickAll() {
        ((WholesaleRepaymentAdapter) getAdapter()).selectAll();
        // Repeats the footer update of updateOtherUI inline after selectAll changes the adapter's
        // selection.
        long sum = ((WholesaleRepaymentAdapter) getAdapter()).getTotalAmount();
        mTvAllPrice.setText(PriceFormat.formatAmount(sum) + "元");
        mBtnPay.setEnabled(sum > 0);
        checkAll.setSelected(((WholesaleRepaymentAdapter) getAdapter()).isAllSelected());
    }

    @OnClick(R.id.btn_pay)
    void clickPay() {
        // Only pay order numbers are sent; the button is reachable only while the selected total
        // is above zero.
        String[] orderNumbers = ((WholesaleRepaymentAdapter) getAdapter()).getSelectedPayOrderNumbers();
        SettlementPayInfo settlementPayInfo = new SettlementPayInfo();
        settlementPayInfo.setType(2);
        settlementPayInfo.setPayOrderNumbers(orderNumbers);
        AppNavigator.goSettlementPay(WholesaleRepaymentActivity.this, settlementPayInfo, REQUEST_PAY);

    }

    @Override
    public String getListEmpty() {
        return getString(R.string.empty_repayment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PAY) {
                // Reads the SettlementPayInfo returned under "key_spi"; only its pay order numbers
                // are used to drop the paid rows.
                SettlementPayInfo spi = data.getParcelableExtra("key_spi");
                if (spi != null) {
                    ((WholesaleRepaymentAdapter) getAdapter()).removeByPayOrderNumbers(spi.getPayOrderNumbers());
                }
                // The footer is recomputed even when no info came back, so the total reflects
                // whatever rows remain.
                updateOtherUI();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An empty subclass that gives Gson a concrete, fully typed class for parsing the cached JSON.
     */
    static class RepaymentListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>> {
    }
}
