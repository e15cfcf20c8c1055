/*
 * Drives a checkout screen. Extras choose the mode: a cart checkout, or a wholesale product or
 * team with a quantity. The presenter is asked to confirm the order for the current consignee, and
 * its callback fills the adapter, the totals and the address header. The first tap on pay creates
 * the order; executeOnCreateOrder stores the pay and serial numbers, sets mOrderCreated and opens
 * the pay screen, and from then on address changes are refused. A picked or added address comes
 * back through onActivityResult, which stores its id and refreshes so the confirm request runs
 * again with it.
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
import com.m1248.android.vendor.activity.view.SettlementAddressView;
import com.m1248.android.vendor.adapter.SettlementCenterAdapter;
import com.m1248.android.vendor.api.result.CreateOrderResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.Coupon;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.settlementcenter.COrder;
import com.m1248.android.vendor.model.settlementcenter.SCGoodsItem;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.mvp.SettlementCenterView;
import com.m1248.android.vendor.mvp.SettlementPresenter;
import com.m1248.android.vendor.mvp.SettlementPresenterImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the MVP view that the presenter calls back, and as the listener for both the address
 * header and the list adapter.
 */
public class SettlementCenterActivity extends MBaseActivity<SettlementCenterView, SettlementPresenter>
        implements SettlementAddressView.AddressListener, SettlementCenterAdapter.SettlementCenterListener, SettlementCenterView{

    /**
     * Extra key for the result intent; executeOnCreateOrder puts the created order's team id under
     * it.
     */
    public static final String KEY_TEAMID = "key_teamid";
    public static final String INTENT_KEY_CART_IDS = "cart_ids";
    public static final String INTENT_KEY_GROUPBUYING_RID = "key_groupbuying_rid";
    public static final String INTENT_KEY_GROUPBUYING_NUMN = "key_groupbuying_num";
    public static final String INTENT_KEY_GROUPBUYING_GID = "key_groupon_gid";
    public static final String INTENT_KEY_GROUPBUYING_FOR_COUNT = "key_groupon_for_count";
    public static final String INTENT_KEY_GROUPONAA_TEAMID = "key_groupon_teamid";
    public static final String INTENT_KEY_GROUPONAA_NAME = "key_groupon_name";
    public static final String INTENT_KEY_GROUPONAA_MOBILE = "key_groupon_mobile";
    public static final String INTENT_KEY_WHOLESALE_PID = "key_wholesale_pid";
    public static final String INTENT_KEY_WHOLESALE_SKU_ID = "key_wholesale_sku_id";
    public static final String INTENT_KEY_WHOLESALE_TID = "key_wholesale_tid";
    public static final String INTENT_KEY_SKU_IDS = "key_sku_id";

    /**
     * Request codes matched in onActivityResult: both address codes reload the order, and
     * REQUEST_CODE_PAY closes this screen.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 1;
    private static final int REQUEST_CODE_SELECT = 2;
    private static final int REQUEST_CODE_SELECT_SHOP_ADDRESS = 3;
    private static final int REQUEST_CODE_PAY = 4;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @BindView(R.id.address_view)
    SettlementAddressView mAddressView;

    @BindView(R.id.rl_groupon)
    View rlGroupon;
    @BindView(R.id.rl_wholesale)
    View rlWholesale;

    @BindView(R.id.ly_bottom_other)
    View mBottomOther;

    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;

    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    @BindView(R.id.btn_pay)
    View mBtnPay;

    @BindView(R.id.list_view)
    ListView mListView;

    private SettlementCenterAdapter mAdapter;
    /**
     * Each id defaults to 0 when its extra is missing, and every branch below treats 0 as not set.
     */
    private long mTeamId, mRecordId, mNum, mGid;
    private boolean mForCount;
    private String mName, mMobile;
    private long mWholesaleProductId;
    private long mWholesaleSKUId, mWholesaleTeamId;
    private String mCartIds;
    private String mSkuIds;

    /**
     * Stays 0 until an address screen returns a consignee; every confirm request sends it.
     */
    private long mConsigneeId = 0;

    /**
     * Set by executeOnCreateOrder; goSettlementPay reads index 0 of mSericalNumbers, so paying
     * needs a created order first.
     */
    private String[] mPayOrderNumbers;
    private String[] mSericalNumbers;
    /**
     * Once true, clickPay goes straight to payment instead of creating again, and both address
     * callbacks refuse changes.
     */
    private boolean mOrderCreated;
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
        return R.layout.activity_simple_settlecenter;
    }

    @NonNull
    @Override
    public SettlementPresenter createPresenter() {
        return new SettlementPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCartIds = getIntent().getStringExtra(INTENT_KEY_CART_IDS);
        mSkuIds = getIntent().getStringExtra(INTENT_KEY_SKU_IDS);
        mRecordId = getIntent().getLongExtra(INTENT_KEY_GROUPBUYING_RID, 0);
        mNum = getIntent().getLongExtra(INTENT_KEY_GROUPBUYING_NUMN, 0);
        mGid = getIntent().getLongExtra(INTENT_KEY_GROUPBUYING_GID, 0);
        mForCount = getIntent().getBooleanExtra(INTENT_KEY_GROUPBUYING_FOR_COUNT, false);
        mTeamId = getIntent().getLongExtra(INTENT_KEY_GROUPONAA_TEAMID, 0);
        mName = getIntent().getStringExtra(INTENT_KEY_GROUPONAA_NAME);
        mMobile = getIntent().getStringExtra(INTENT_KEY_GROUPONAA_MOBILE);
        mWholesaleProductId = getIntent().getLongExtra(INTENT_KEY_WHOLESALE_PID, 0);
        mWholesaleTeamId = getIntent().getLongExtra(INTENT_KEY_WHOLESALE_TID, 0);
        mWholesaleSKUId = getIntent().getLongExtra(INTENT_KEY_WHOLESALE_SKU_ID,0);

        // Wholesale-with-quantity and cart checkouts get the confirm-order title; every other mode
        // gets the group title.
        if(isNormalForOrder()){
            setActionBarTitle(R.string.confirm_order);
        }else{
            setActionBarTitle("确认开团");
        }

        // The header and the adapter get the same ids and flag, so both judge the purchase mode
        // the same way.
        mAddressView.setData(this, mTeamId, mGid, mWholesaleProductId,mWholesaleTeamId, mForCount);

        if(isNormalForOrder()){
            rlWholesale.setVisibility(View.VISIBLE);
            rlGroupon.setVisibility(View.GONE);
        }else{
            rlWholesale.setVisibility(View.GONE);
            rlGroupon.setVisibility(View.VISIBLE);
        }

        mListView.setDividerHeight(0);
        mAdapter = new SettlementCenterAdapter(this, mTeamId, mGid, mWholesaleProductId,mWholesaleTeamId, mForCount);
        mListView.setAdapter(mAdapter);
        // onActivityResult also calls refresh(true) after an address change to reload the confirm
        // data.
        refresh(true);
    }

    /**
     * True for a cart checkout or a wholesale product or team with a non-zero quantity. For
     * example, cart ids "1,2" give true, while only mGid set with mNum 0 gives false.
     */
    private boolean isNormalForOrder(){
        return ((mWholesaleProductId != 0 || mWholesaleTeamId != 0) && mNum != 0)
            || !TextUtils.isEmpty(mCartIds);
    }

    /**
     * Checks the consignee held by the address header, not the one in the adapter that clickPay
     * uses.
     */
    @OnClick(R.id.tv_create)
    void clickCreate(){
        if(mAddressView.getConsignee() == null){
            Application.showToastShort("您还没有填写收货地址");
            return;
        }

        if(mGid != 0 && mForCount){
        }
    }

    /**
     * The first tap creates the order through the presenter, and a tap after executeOnCreateOrder
     * goes straight to payment. The consignee comes from the adapter, which
     * executeOnLoadedSettlementCenter fills.
     */
    @OnClick(R.id.btn_pay)
    void clickPay(){
        // Same test as in executeOnCreateOrder, so the two decide the mode alike.
        if((mWholesaleProductId != 0 || mWholesaleTeamId != 0) && mNum > 0){
            //批发商品或者团接口
            if(mOrderCreated){
                goSettlementPay();
            }else{
                if(mAdapter.getConsignee() == null){
                    Application.showToastShort("您还没有填写收货地址");
                    return;
                }
                // If both a product id and a team id are set, the product call wins.
                if(mWholesaleProductId != 0){
                    presenter.wholesaleProductCreate(mWholesaleProductId, mWholesaleSKUId,mNum, mAdapter.getOrders(),  mAdapter.getConsignee());
                }else if(mWholesaleTeamId != 0) {
                    presenter.wholesaleTeamCreate(mWholesaleTeamId, mNum, mAdapter.getOrders(), mAdapter.getConsignee());
                }
            }
        }else{
            if(!TextUtils.isEmpty(mCartIds)){
                if(mOrderCreated){
                    goSettlementPay();
                }else{
                    if(mAdapter.getConsignee() == null){
                        Application.showToastShort("您还没有填写收货地址");
                        return;
                    }
                    // Only the cart path sends the selected coupon and the sku ids.
                    presenter.createOrder2(mCartIds, mAdapter.getOrders(), mAdapter.getConsignee(), mAdapter.getSelectedCoupon(),mSkuIds);
                }
            }
        }
    }

    /**
     * Cart ids come first. The wholesale confirm needs a non-zero mNum, so inside the second
     * branch it runs only when mRecordId is 0. For example, product 5 with mNum 2 and mRecordId 0
     * calls wholesaleProductConfirm, but with mRecordId 7 nothing is requested.
     */
    @Override
    protected void requestData(int page, boolean loadMore, boolean refresh) {
        if(!TextUtils.isEmpty(mCartIds)){
            presenter.confirmOrder2(mCartIds, mConsigneeId);
        }else if(mRecordId == 0 || mNum == 0){
            if(mGid != 0){
                if(mForCount){
                }
            }else if(mWholesaleProductId != 0 && mNum != 0){
                presenter.wholesaleProductConfirm(mWholesaleProductId,mWholesaleSKUId, mNum, mConsigneeId);
            }else if(mWholesaleTeamId != 0 && mNum != 0){
                presenter.wholesaleTeamConfirm(mWholesaleTeamId, mNum, mConsigneeId);
            }
        }
        super.requestData(page, refresh, loadMore);
    }

    /**
     * A blank Coupon replaces any earlier selection before the new list goes in, so a reload never
     * keeps a stale coupon. The cast needs the presenter to pass an ArrayList, or it throws
     * ClassCastException. The bottom bar and the pay button only turn on here, after data has
     * loaded.
     */
    @Override
    public void executeOnLoadedSettlementCenter(Consignee consignee, int consigneeDisplayType,
                                                Map<String, COrder> orders, List<SCGoodsItem> items, int goodsCount, List<Coupon> coupons, String remark) {
        mAdapter.setSelectedCoupon(new Coupon());
        mAdapter.setCoupons(coupons);
        mAdapter.setNote(remark);
        mAdapter.setConsigneeDisplayType(consigneeDisplayType);
        mAdapter.setConsignee(consignee);
        mAdapter.setOrders(orders);
        mAdapter.setItems((ArrayList<SCGoodsItem>) items);

        // Appending "" makes a String; setText(int) would treat the count as a string resource id.
        mTvTotalCount.setText(goodsCount + "");
        mTvTotalPrice.setText(PriceFormat.formatYuan(mAdapter.getTotalPrice2()));
        if(mAdapter.getTotalCouponPrice() > 0){

        }
        mBottomOther.setVisibility(View.VISIBLE);
        mBtnPay.setEnabled(true);

        // The header gets the same consignee and orders as the adapter, so both show one address.
        mAddressView.setConsigneeDisplayType(consigneeDisplayType);
        mAddressView.setConsignee(consignee);
        mAddressView.setCOrders(orders);
        mAddressView.refreshViews();
    }

    @Override
    public void executeOnLoadFailure(String message, int errorCode) {
        showError(message, errorCode);
    }

    /**
     * RESULT_OK with the team id is set before finishing, so the caller gets it either way.
     * Wholesale and cart modes open payment first, and any other mode just finishes.
     */
    @Override
    public void executeOnCreateOrder(CreateOrderResult result) {
        mOrderCreated = true;

        mPayOrderNumbers = result.getPayOrderNumberList();
        mSericalNumbers = result.getSerialNumberList();
        mAdapter.setOrderCreated(true);
        Intent intent = new Intent();
        intent.putExtra(KEY_TEAMID, result.getTeamId());
        setResult(RESULT_OK, intent);

        if((mWholesaleProductId != 0 || mWholesaleTeamId != 0) && mNum > 0){
            goSettlementPay();
            finish();
        }else if(!TextUtils.isEmpty(mCartIds)) {
            goSettlementPay();
            finish();
        } else {
            finish();
        }
    }

    /**
     * Builds the pay info from the first list item's title and shop name, and uses the first
     * serial number as both trade number and order number. It needs a non-empty item list and
     * executeOnCreateOrder to have run.
     */
    private void goSettlementPay(){
        SettlementPayInfo info = new SettlementPayInfo();
        info.setType(1);

        SCGoodsItem item = (SCGoodsItem) mAdapter.getItems().get(0);
        info.setTitle(item.getTitle());
        info.setSeller(item.getShop().getName());

        info.setTotalPrice(mAdapter.getTotalPrice2());
        info.setTradeNo(mSericalNumbers[0]);
        info.setPayOrderNumbers(mPayOrderNumbers);
        info.setForBuy(true);
        info.setOrderNumber(mSericalNumbers[0]);
        AppNavigator.goSettlementPay(this, info, REQUEST_CODE_PAY);
    }

    /**
     * Refused once the order exists, or when team, group id and the for-count flag are all set.
     */
    @Override
    public void onAddAddressClick() {
        if(mOrderCreated){
            Application.showToastShort("您的订单已经生成，无法修改收货地址，请尽快完成支付哦");
            return;
        }

        if(mTeamId != 0 && mGid != 0 && mForCount){
            Application.showToastShort("您是团购成员无法修改收货地址");
            return;
        }
        AppNavigator.goAddressEditDefault(this, true, REQUEST_CODE_ADD_ADDRESS);
    }

    /**
     * Same two guards as onAddAddressClick, then opens the address list with the current
     * consignee.
     */
    @Override
    public void onSelectAddressClick(Consignee consignee) {
        if(mOrderCreated){
            Application.showToastShort("您的订单已经生成，无法修改收货地址，请尽快完成支付哦");
            return;
        }
        if(mTeamId != 0 && mGid != 0 && mForCount){
            Application.showToastShort("您是团购成员无法修改收货地址");
            return;
        }
        AppNavigator.goAddressList(this, consignee, REQUEST_CODE_SELECT);
    }

    /**
     * A delivery change only affects the total, so only the price text is recomputed.
     */
    @Override
    public void onSelectDeliveryChanged() {
        mTvTotalPrice.setText(PriceFormat.formatYuan(mAdapter.getTotalPrice2()));
    }

    /**
     * Only RESULT_OK is handled. Both address codes store the consignee id and refresh, so the
     * confirm request reprices with the new address. A paid return closes the screen, and super is
     * always called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_ADDRESS && data != null) {
                Consignee consignee = data.getParcelableExtra("key_consignee");
                if (consignee != null) {
                    mAddressView.setIsShopAddress(false);
                    mAddressView.setConsignee(consignee);
                    mAddressView.refreshViews();
                    mConsigneeId = consignee.getId();
                    refresh(true);
                }
            } else if (requestCode == REQUEST_CODE_SELECT && data != null) {
                Consignee consignee = data.getParcelableExtra("key_consignee");
                if (consignee != null) {
                    mAddressView.setIsShopAddress(false);
                    mAddressView.setConsignee(consignee);
                    mAddressView.refreshViews();

                    mConsigneeId = consignee.getId();
                    refresh(true);
                }
            } else if (REQUEST_CODE_PAY == requestCode) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
