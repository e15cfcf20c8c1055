/*
 * Ships one order. refresh(true) reaches requestData, which loads the order detail by serial
 * number. The detail is bound to the adapter and kept for its courier list. The courier picker
 * returns an id and a name, which are stored in the adapter. Submit checks the adapter state and
 * sends the delivery through the presenter, and executeDeliverSuccess returns RESULT_OK. The
 * adapter is released in onDestroy.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.DeliverGoodsAdapter;
import com.m1248.android.vendor.api.result.GetPrepareDeliverGoodsResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.mvp.OrderPresenter;
import com.m1248.android.vendor.mvp.PrepareDeliverGoodsPresenterImpl;
import com.m1248.android.vendor.mvp.PrepareDeliverGoodsView;

/**
 * Ships one order: loads the prepared detail for the serial number in key_id, lets the seller pick
 * a courier and type the tracking number (or ship without express), then posts the delivery.
 */
public class DeliverGoodsActivity extends MBaseActivity<PrepareDeliverGoodsView, OrderPresenter>
        implements PrepareDeliverGoodsView, DeliverGoodsAdapter.ExpressCompanyListener {

    /**
     * Despite the parameter names in goDeliverGoods, this extra carries the value that init stores
     * as the serial number for loadOrder.
     */
    public static final String KEY_ID = "key_id";
    private static final int REQUEST_EXPRESS = 1;

    private String mSerialNumber;
    private DeliverGoodsAdapter mAdapter;
    /**
     * Stays null until the first detail arrives; the courier picker is then opened with a null
     * list.
     */
    private GetPrepareDeliverGoodsResult mDetail;

    /**
     * This overload returns the result to the activity.
     */
    public static void goDeliverGoods(Activity activity, String orderId, int requestCode) {
        Intent intent = new Intent(activity, DeliverGoodsActivity.class);
        intent.putExtra(KEY_ID, orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This overload starts the screen from the fragment, so the result goes to the fragment's
     * onActivityResult rather than to its activity's.
     */
    public static void goDeliverGoods(Fragment fragment, String orderId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DeliverGoodsActivity.class);
        intent.putExtra(KEY_ID, orderId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public OrderPresenter createPresenter() {
        return new PrepareDeliverGoodsPresenterImpl();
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
        return R.layout.activity_deliver_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("发货");
        mSerialNumber = getIntent().getStringExtra(KEY_ID);
        mAdapter = new DeliverGoodsAdapter(this);
        ((ListView) findViewById(R.id.list_view)).setAdapter(mAdapter);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSubmit();
            }
        });
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean shouldClearOldData, boolean isLoadMore) {
        super.requestData(page, shouldClearOldData, isLoadMore);
        presenter.loadOrder(mSerialNumber);
    }

    @Override
    public void executeOnLoadDetail(GetPrepareDeliverGoodsResult detail) {
        mDetail = detail;
        mAdapter.bindPrepareResult(detail);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickSelectExpressCompany() {
        // The couriers come with the detail; a name not in the list can be typed in the picker.
        AppNavigator.goSelectExpress(this, mDetail == null ? null : mDetail.getExpressList(), REQUEST_EXPRESS);
    }

    void clickSubmit() {
        // Until the detail has loaded the adapter has no order, and submit does nothing and shows
        // no message.
        if (mAdapter.getOrder() == null) {
            return;
        }
        // isReady is true while there is no shipping address to send from.
        if (presenter.isReady()) {
            Application.showToastShort("请先设置发货地址");
            return;
        }
        // Only the deliverNormal type needs a courier and a tracking number; any other type skips
        // both checks.
        boolean express = mAdapter.getDeliverType() == DeliverGoodsAdapter.deliverNormal;
        if (express && TextUtils.isEmpty(mAdapter.getExpressCompany())) {
            Application.showToastShort("请选择快递公司");
            return;
        }
        if (express && TextUtils.isEmpty(mAdapter.getExpressNo())) {
            Application.showToastShort("请填写快递单号");
            return;
        }
        // A negative express id sends the delivery without express fields.
        presenter.createOrder(0, mAdapter.getConsignee(), mAdapter.getAddressId(),
                express ? mAdapter.getExpressId() : -1, mAdapter.getExpressCompany(),
                express ? mAdapter.getExpressNo() : null, mAdapter.getOrder());
    }

    @Override
    public void executeDeliverSuccess() {
        Application.showToastShort("发货成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EXPRESS && resultCode == RESULT_OK && data != null) {
            // If the picker sets no id, the id defaults to 0; the name is stored whatever it is.
            mAdapter.setExpressId(data.getLongExtra(SelectExpressActivity.KEY_ID, 0));
            mAdapter.setExpressCompany(data.getStringExtra(SelectExpressActivity.KEY_NAME));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before init has created the adapter.
        if (mAdapter != null) {
            mAdapter.release();
        }
        super.onDestroy();
    }
}
