/*
 * Shows the tracking history of one shipment in a ListView. The static goLogisticsDetail packs
 * into the Intent a serial number, a flag telling whether a logistics order number exists, and an
 * address; init reads them back. With the flag set it calls refresh(true). requestData passes the
 * serial number to LogisticsPresenter, whose result reaches the adapter through
 * executeOnLoadLogistics. Without the flag, no request is made and the adapter receives only the
 * address.
 */
package com.m1248.android.vendor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.LogisticsDetailAdapter;
import com.m1248.android.vendor.api.result.GetLogisticsDetailResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.mvp.LogisticsPresenter;
import com.m1248.android.vendor.mvp.LogisticsPresenterImpl;
import com.m1248.android.vendor.mvp.LogisticsView;

public class LogisticsDetailActivity extends MBaseActivity<LogisticsView, LogisticsPresenter> implements LogisticsView {

    /**
     * The keys are private, so goLogisticsDetail is the way to build an Intent this screen can
     * read.
     */
    private static final String INTENT_KEY_NO = "key_intent_no";
    private static final String INTENT_KEY_ADDRESS = "key_intent_address";
    private static final String INTENT_KEY_HAS_NO = "key_intent_has_no";
    @BindView(R.id.list_view)
    ListView mListView;
    private LogisticsDetailAdapter mAdapter;
    private String address;
    private boolean hasLogisticsOrderNumber;
    private String mSerialNumber;

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    @NonNull
    public LogisticsPresenter createPresenter() {
        return new LogisticsPresenterImpl();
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
    protected int getLayoutRes() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("物流详情");
        mSerialNumber = getIntent().getStringExtra(INTENT_KEY_NO);
        // Defaults to true, so an Intent without this extra still tries to load by serial number.
        hasLogisticsOrderNumber = getIntent().getBooleanExtra(INTENT_KEY_HAS_NO, true);
        address = getIntent().getStringExtra(INTENT_KEY_ADDRESS);
        mAdapter = new LogisticsDetailAdapter();
        // A divider height of zero removes the separators between list rows.
        mListView.setDividerHeight(0);
        mListView.setAdapter(mAdapter);
        if (hasLogisticsOrderNumber) {
            refresh(true);
        } else {
            // With no order number there is nothing to query, so the adapter gets only the
            // address. That address is null if the extra was never set.
            mAdapter.setDefaultAddress(address);
        }
    }

    @Override
    protected void requestData(int pageNumber, boolean isRefresh, boolean isLoadMore) {
        super.requestData(pageNumber, isRefresh, isLoadMore);
        // The page arguments are ignored, so every refresh reloads the whole record for
        // mSerialNumber.
        presenter.loadLogistics(mSerialNumber);
    }

    @Override
    public void executeOnLoadLogistics(GetLogisticsDetailResult result) {
        mAdapter.setLogisticsResult(result);
    }

    /**
     * Bundles all three extras read in init and starts the activity from the given context.
     */
    public static void goLogisticsDetail(Context context, String serialNumber, boolean hasLogisticsOrderNumber, String address) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra(INTENT_KEY_NO, serialNumber);
        intent.putExtra(INTENT_KEY_HAS_NO, hasLogisticsOrderNumber);
        intent.putExtra(INTENT_KEY_ADDRESS, address);
        context.startActivity(intent);
    }
}
