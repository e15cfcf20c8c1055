/*
 * Shows one order's details and offers actions that depend on the current user's role and the
 * order status. The order is looked up by the serial number passed in the launching intent. init
 * reads that number and calls refresh, which asks the presenter to load the detail. The view
 * callback executeOnLoadDetail stores the result in mData, hands it to the list adapter and
 * rebuilds the bottom buttons. Confirm, delete and cancel go through the presenter, whose success
 * callbacks set RESULT_OK and then reload or finish; other actions open screens whose RESULT_OK
 * results, handled in onActivityResult, reload or close this screen.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.OrderDetailAdapter;
import com.m1248.android.vendor.api.result.GetOrderDetailResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.mvp.OrderDetailPresenter;
import com.m1248.android.vendor.mvp.OrderDetailPresenterImpl;
import com.m1248.android.vendor.mvp.OrderDetailView;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.widget.CustomDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class OrderDetailActivity extends MBaseActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailAdapter.OrderDetailListener, OrderDetailView {
    @BindView(R.id.list_view)
    ListView mListView;
    private OrderDetailAdapter mAdapter;
    /**
     * Extra key for the order serial number; every goOrderDetail overload writes it and init reads
     * it back into mSerialNumber.
     */
    private static final String INTENT_KEY_NO = "key_intent_no";
    private static final String INTENT_KEY_AS_SELLER = "seller";
    private String mSerialNumber;
    @BindView(R.id.btn_1)
    TextView mBtn1;
    @BindView(R.id.btn_2)
    TextView mBtn2;
    @BindView(R.id.btn_3)
    TextView mBtn3;
    @BindView(R.id.tv_opt_seller)
    TextView mBtnSeller;
    @BindView(R.id.ly_seller)
    View lySeller;
    @BindView(R.id.ly_buyer)
    View lyBuyer;
    /**
     * Request codes for screens opened for a result; onActivityResult acts on them only when the
     * result is RESULT_OK.
     */
    private static final int REQUEST_GO_REFUND_DETAIL = 1;
    private static final int REQUEST_CODE_REFUND_EDIT = 2;
    private static final int REQUEST_CODE_COMMENT = 3;
    private static final int REQUEST_DELIVER_GOODS = 4;
    private static final int REQUEST_HANDLE_REFUND = 5;
    private static final int REQUEST_PAY = 6;
    /**
     * Latest loaded detail, set in executeOnLoadDetail; the click listeners, dialogs and adapter
     * callbacks read it directly, so they rely on at least one load having completed.
     */
    private GetOrderDetailResult mData;
    /**
     * Opens the full logistics view for the loaded order, passing whether a logistics tracking
     * number is present (non-empty) and the consignee info converted to text.
     */
    private View.OnClickListener mLogisticsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppNavigator.goLogisticsDetailFull(view.getContext(), mData.getOrder().getSerialNumber(), !TextUtils.isEmpty(mData.getOrder().getLogisticsOrderNumber()), mData.getOrder().getConsigneeInfo().toString());
        }
    };
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCancelDialog();
        }
    };
    private View.OnClickListener mDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showDeleteDialog();
        }
    };
    /**
     * Products of the loaded order not yet commented on; rebuilt on every load and read by
     * updateBottomUI for status 40 to choose the buyer's second button.
     */
    private ArrayList<OrderGoods> mNeedCommentList = new ArrayList<>();
    /**
     * Opens the delivery screen with REQUEST_DELIVER_GOODS, so a successful delivery makes
     * onActivityResult reload this screen.
     */
    private View.OnClickListener mDeliverGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            AppNavigator.goDeliverGoods(OrderDetailActivity.this, mSerialNumber, REQUEST_DELIVER_GOODS);
        }
    };
    /**
     * Built on the first showPayDialog call and reused on later clicks.
     */
    private CustomDialog confirmDeliveryDialog;

    /**
     * Starts this screen for a result from a fragment, so the fragment receives the RESULT_OK this
     * screen sets after a change.
     */
    public static void goOrderDetail(Fragment fragment, String ordernumber, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        intent.putExtra(INTENT_KEY_NO, ordernumber);
        fragment.startActivityForResult(intent, requestCode);
    }
    public static void goOrderDetail(Fragment fragment, String ordernumber, boolean asSeller, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), OrderDetailActivity.class);
        intent.putExtra(INTENT_KEY_NO, ordernumber);
        intent.putExtra(INTENT_KEY_AS_SELLER, asSeller);
        fragment.startActivityForResult(intent, requestCode);
    }
    public static void goOrderDetail(Activity activity, String ordernumber, int requestCode) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(INTENT_KEY_NO, ordernumber);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Uses startActivity with no request code, so the caller never receives this screen's result.
     */
    public static void goOrderDetail(Context context, String ordernumber) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(INTENT_KEY_NO, ordernumber);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @NonNull
    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenterImpl();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mSerialNumber = getIntent().getStringExtra(INTENT_KEY_NO);
        // Both action bars start hidden so no button shows before the first load fills in the role
        // and status.
        lyBuyer.setVisibility(View.GONE);
        lySeller.setVisibility(View.GONE);
        setActionBarTitle("订单详情");
        mAdapter = new OrderDetailAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0);
        refresh(true);
    }

    @Override
    public void refresh(boolean giveUpCache) {
        super.refresh(giveUpCache);
        presenter.loadDetail(giveUpCache, mSerialNumber);
    }

    @Override
    public void executeOnLoadDetail(GetOrderDetailResult result) {
        mAdapter.setOrderDetail(result);
        this.mData = result;
        // The list must be rebuilt before updateBottomUI, which reads its size for status 40.
        mNeedCommentList.clear();
        for (OrderGoods g : result.getProductList()) {
            if (!g.isCommented()) {
                mNeedCommentList.add(g);
            }
        }
        updateBottomUI(result);
    }

    // shows the seller or buyer action buttons depending on the current user's role and the order status
    private void updateBottomUI(GetOrderDetailResult result) {
        // These two lines set a baseline from the user's role; the branches below may override it,
        // for example hiding the seller bar for statuses 50 and 60.
        lySeller.setVisibility(result.getOrder().getSellerId() == Application.getUID() ? View.VISIBLE : View.GONE);
        lyBuyer.setVisibility(result.getOrder().getBuyerId() == Application.getUID() ? View.VISIBLE : View.GONE);
        // The seller role is tested first, so when the current user is both buyer and seller, only
        // the seller button is configured and the buyer bar keeps its baseline visibility.
        if (result.getOrder().getSellerId() == Application.getUID()) {
            lySeller.setVisibility(View.VISIBLE);
            // A status outside the listed cases leaves the seller button with the text and
            // listener from an earlier load.
            switch (result.getOrder().getStatus()) {
                case 10:
                    mBtnSeller.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
                    mBtnSeller.setTextColor(getResources().getColor(R.color.text_light));
                    mBtnSeller.setText("取消订单");
                    mBtnSeller.setOnClickListener(cancelListener);
                    break;
                case 20:
                    // An order whose buyer is also its seller gets no seller action at this
                    // status.
                    if (result.getOrder().getBuyerId() == result.getOrder().getSellerId()) {
                        lySeller.setVisibility(View.GONE);
                    }else {
                        mBtnSeller.setBackgroundResource(R.drawable.btn_red_round_selector);
                        mBtnSeller.setTextColor(getResources().getColor(R.color.white));
                        mBtnSeller.setText("立即发货");
                        mBtnSeller.setOnClickListener(mDeliverGoodsListener);
                    }
                    break;
                case 30:
                case 40:
                    mBtnSeller.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
                    mBtnSeller.setTextColor(getResources().getColor(R.color.text_light));
                    mBtnSeller.setText("查看物流");
                    mBtnSeller.setOnClickListener(mLogisticsListener);
                    break;
                case 50:
                case 60:
                    lySeller.setVisibility(View.GONE);
                    break;
            }
        } else if (result.getOrder().getBuyerId() == Application.getUID()) {
            // All three buyer buttons are hidden first so a reload never keeps a button from the
            // previous status; each case then shows only its own, and statuses such as 20 or 60
            // show none.
            mBtn1.setVisibility(View.GONE);
            mBtn2.setVisibility(View.GONE);
            mBtn3.setVisibility(View.GONE);
            switch (result.getOrder().getStatus()) {
                case 10:
                    mBtn3.setText("现在付款");
                    mBtn3.setVisibility(View.VISIBLE);
                    mBtn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handlePayOrder();
                        }
                    });
                    mBtn2.setText("取消订单");
                    mBtn2.setVisibility(View.VISIBLE);
                    mBtn2.setOnClickListener(cancelListener);
                    break;
                case 30:
                    mBtn3.setText("确认收货");
                    mBtn3.setVisibility(View.VISIBLE);
                    // This button opens showPayDialog, which asks for confirmation before calling
                    // presenter.confirmDelivery.
                    mBtn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPayDialog();
                        }
                    });
                    mBtn2.setText("查看物流");
                    mBtn2.setVisibility(View.VISIBLE);
                    mBtn2.setOnClickListener(mLogisticsListener);
                    break;
                case 40:
                    mBtn1.setText("查看物流");
                    mBtn1.setVisibility(View.VISIBLE);
                    mBtn1.setOnClickListener(mLogisticsListener);
                    // With any uncommented product the second button stays hidden, otherwise it
                    // becomes delete; e.g. two products with one uncommented leave only the
                    // logistics button.
                    if (mNeedCommentList.size() > 0){
                        mBtn2.setText("追加评论");
                        mBtn2.setVisibility(View.GONE);
                    }else {
                        mBtn2.setText("删除订单");
                        mBtn2.setVisibility(View.VISIBLE);
                        mBtn2.setOnClickListener(mDeleteListener);
                    }
                    break;
                case 50:
                    mBtn2.setText("删除订单");
                    mBtn2.setVisibility(View.VISIBLE);
                    mBtn2.setOnClickListener(mDeleteListener);
                    break;
            }
        } else {
            // The current user is neither seller nor buyer: only a logistics button is offered for
            // 30 and 40, and lyBuyer stays hidden from the baseline above.
            lySeller.setVisibility(View.VISIBLE);
            switch (result.getOrder().getStatus()) {
                case 30:
                case 40:
                    mBtnSeller.setBackgroundResource(R.drawable.btn_gray_small_round_border_selector);
                    mBtnSeller.setTextColor(getResources().getColor(R.color.text_light));
                    mBtnSeller.setText("查看物流");
                    mBtnSeller.setOnClickListener(mLogisticsListener);
                    break;
                case 10:
                case 20:
                case 50:
                case 60:
                    lySeller.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing; refund, comment, delivery and
        // refund-handling results pass RESULT_OK on to this screen's caller and reload, while a
        // completed payment closes this screen instead.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GO_REFUND_DETAIL || requestCode == REQUEST_CODE_REFUND_EDIT || requestCode == REQUEST_CODE_COMMENT) {
                setResult(Activity.RESULT_OK);
                refresh(true);
            } else if (requestCode == REQUEST_DELIVER_GOODS) {
                setResult(Activity.RESULT_OK);
                refresh(true);
            } else if (requestCode == REQUEST_HANDLE_REFUND) {
                setResult(Activity.RESULT_OK);
                refresh(true);
            } else if (requestCode == REQUEST_PAY) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Builds the payment description from mData; the title comes from the first product, so the
     * product list must not be empty, and both trade number and order number are the order serial
     * number.
     */
    private void handlePayOrder() {
        SettlementPayInfo payInfo = new SettlementPayInfo();
        payInfo.setType(1);
        payInfo.setTitle(mData.getProductList().get(0).getTitle());
        payInfo.setSeller(mData.getOrder().getShopName());
        payInfo.setTotalPrice(mData.getOrder().getAmount());
        payInfo.setTradeNo(mData.getOrder().getSerialNumber());
        payInfo.setPayOrderNumbers(new String[] {mData.getOrder().getPayOrderNumber()});
        payInfo.setForBuy(true);
        payInfo.setPayOrderNumbers(new String[]{mData.getOrder().getPayOrderNumber()});
        payInfo.setOrderNumber(mData.getOrder().getSerialNumber());
        AppNavigator.goSettlementPay(this, payInfo, REQUEST_PAY);
    }
    @Override
    public void executeOnConfirmSuccess() {
        Application.showToastShort("已确认收货");
        setResult(RESULT_OK);
        // RESULT_OK is set at once; the reload runs 2000 ms later on a Handler bound to the
        // current thread's looper, with the loading state shown meanwhile.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh(true);
            }
        }, 2000);
    }

    @Override
    public void executeOnDeleteSuccess() {
        // Finishes with RESULT_OK so the launching screen learns the order is gone.
        Application.showToastShort("订单已删除");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void executeOnCancelSuccess() {
        // Finishes with RESULT_OK so the launching screen learns the order changed.
        Application.showToastShort("订单已取消");
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void showPayDialog() {
        // The dialog is built once and kept; the isShowing check stops a second show while it is
        // already open.
        if (confirmDeliveryDialog == null) {
            confirmDeliveryDialog = new CustomDialog.Builder(this)
                    .setMessage("是否确认收货？")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        // An empty string is passed as the second argument to confirmDelivery.
                        presenter.confirmDelivery(mData.getOrder().getSerialNumber(), "");
                        }
                    }).build();
        }
        if (confirmDeliveryDialog != null && !confirmDeliveryDialog.isShowing()) {
            confirmDeliveryDialog.show();
        }
    }
    private void showDeleteDialog() {
        // A new dialog is built on each click, and the delete request is sent only from the
        // positive button.
        new CustomDialog.Builder(this)
                .setMessage("确定要删除该订单吗？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteOrder(mData.getOrder().getSerialNumber());
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }
    private void showCancelDialog() {
        // the reason list depends on whether the current user is the buyer
        Map<String, String> reasonMap = Application.getCloseOrderReasons(mData.getOrder().getBuyerId() == Application.getUID() ? 20 : 30);
        // Flattens the map into two parallel arrays in its iteration order, so the index picked in
        // the dialog maps back to the same key; e.g. if the second entry's key is "3", picking the
        // second item sends reason id 3. Every key must parse as an int, or parseInt throws.
        Iterator<String> it = reasonMap.keySet().iterator();
        final int reasonIds[] = new int[reasonMap.size()];
        final String[] reasons = new String[reasonMap.size()];
        int pos = 0;
        while(it.hasNext()) {
            String key = it.next();
            reasonIds[pos] = Integer.parseInt(key);
            reasons[pos] = reasonMap.get(key);
            pos++;
        }
        new CustomDialog.Builder(this)
                .setTitle("取消订单")
                .setItems(reasons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The last argument tells the presenter whether the buyer is cancelling,
                        // matching the reason set chosen above.
                        presenter.cancelOrder(mData.getOrder().getSerialNumber(), reasonIds[which], mData.getOrder().getBuyerId() == Application.getUID());
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    @Override
    public void onClickRefund(GetOrderDetailResult order, OrderGoods product) {
        // The amount is the line total minus its discount, e.g. price 50 times quantity 2 minus
        // discount 10 gives 90; status comes from the callback's order but pay type from mData.
        AppNavigator.goRefundDetailById(this, product.getId(), (product.getPrice() * product.getQuantity()) - product.getDiscountAmount(), order.getOrder().getStatus(), mData.getOrder().getPayType(), REQUEST_GO_REFUND_DETAIL);
    }

    @Override
    public void onClickEditRefund(GetOrderDetailResult order, OrderGoods product) {
        // Does nothing when the product has no refund; unlike onClickRefund, the amount here is
        // price times quantity without subtracting the discount.
        if (product.getRefund() != null) {
            AppNavigator.goRefundWaiting(this, product.getRefund().getRefundNumber(), product.getPrice() * product.getQuantity(), order.getOrder().getStatus(), REQUEST_CODE_REFUND_EDIT);
        }
    }


    @Override
    public void onClickService() {
        // Without an access token the user is sent to sign in; with one and a loaded order, a user
        // missing either messaging credential is signed out and sent to sign in again.
        if (!Application.hasAccessToken()) {
            AppNavigator.goSignIn(this, 0);
        }else if (mData != null) {
            User user = Application.getCurrentUser();
            if (TextUtils.isEmpty(user.getOpenimUserId()) || TextUtils.isEmpty(user.getOpenimPassword())) {
                Application.showToastShort("您需要重新登录才能使用联系客服功能");
                Application.instance().signOut();
                AppNavigator.goSignIn(this, 0);
            }
        }
    }

    @Override
    public void onSellerRefund(OrderGoods orderGoods) {
        // getRefund() is dereferenced directly, so this must only be reached for a product with a
        // refund; a RESULT_OK from that screen reloads this one.
        AppNavigator.goHandleRefund(this, orderGoods.getRefund().getRefundNumber(), REQUEST_HANDLE_REFUND);
    }
}
