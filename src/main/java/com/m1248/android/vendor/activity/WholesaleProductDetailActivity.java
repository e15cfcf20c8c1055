/*
 * Shows a wholesale product on two stacked pages: a base-info fragment on top and a web fragment
 * below, switched by dragging the DragLayout. The product can be named by any of four long extras,
 * or by a link's "id" parameter when all four are 0. If all stay 0, or the user is not signed in,
 * the screen finishes. requestData sends the ids to the presenter. The detail result fills both
 * fragments and enables the buy button, and the chat account result reveals the chat button.
 * Buying goes through WholesaleProductBuyDialog, whose callbacks pick the settlement call and tell
 * the top fragment when the SKU changes.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.WholesaleNoRightView;
import com.m1248.android.vendor.activity.view.WholesaleProductBuyDialog;
import com.m1248.android.vendor.api.result.GetWholesaleProductDetailResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.fragment.WholesaleProductDetailBaseInfoFragment;
import com.m1248.android.vendor.fragment.WholesaleProductDetailWebFragment;
import com.m1248.android.vendor.model.im.WholesaleInfo;
import com.m1248.android.vendor.widget.pullnext.DragLayout;
import com.m1248.android.vendor.wholesale.WholesaleProductPresenter;
import com.m1248.android.vendor.wholesale.WholesaleProductPresenterImpl;
import com.m1248.android.vendor.wholesale.WholesaleProductView;
import com.netease.nim.uikit.NimUIKit;

public class WholesaleProductDetailActivity extends MBaseActivity<WholesaleProductView, WholesaleProductPresenter>
        implements WholesaleProductView {
    /**
     * Four intent extra keys for long ids. A nonzero value in any one of them is enough to open
     * the screen.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_OUT_ID = "key_out_id";
    public static final String KEY_ID_2 = "key_id_2";
    public static final String KEY_OUT_ID_2 = "key_out_id_2";
    private static final int REQUEST_CODE_SC = 1;
    @BindView(R.id.nrv)
    WholesaleNoRightView mNRV;
    @BindView(R.id.drag_layout)
    DragLayout mDragLayout;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    private WholesaleProductDetailWebFragment mBottomFragment;
    private WholesaleProductDetailBaseInfoFragment mTopFragment;
    private GetWholesaleProductDetailResult mData;
    /**
     * Each id is 0 when its extra is absent. All four go to loadProductDetail as they are.
     */
    private long mId, mOutId, mId2, mOutId2;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @NonNull
    @Override
    public WholesaleProductPresenter createPresenter() {
        return new WholesaleProductPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wholesale_product_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(R.string.wholesale_title_detail);
        // The no-right view starts hidden, and nothing in this class shows it again.
        mNRV.setVisibility(View.GONE);
        mId = getIntent().getLongExtra(KEY_ID, 0);
        mOutId = getIntent().getLongExtra(KEY_OUT_ID, 0);
        mId2 = getIntent().getLongExtra(KEY_ID_2, 0);
        mOutId2 = getIntent().getLongExtra(KEY_OUT_ID_2, 0);
        // fall back to the "id" query parameter when opened through a link
        if (mId == 0 && mOutId == 0 && mOutId2 == 0 && mId2 == 0 && getIntent().getData() != null) {
            String id = getIntent().getData().getQueryParameter("id");
            if (!TextUtils.isEmpty(id))
                mId = Integer.parseInt(id);
        }
        // The id check comes before sign-in, and both failure branches finish before any fragment
        // is added or any request is sent.
        if (mId == 0 && mOutId == 0 && mOutId2 == 0 && mId2 == 0) {
            Application.showToastShort("参数不合法~");
            finish();
        } else if (!Application.hasAccessToken()) {
            Application.showToastShort(R.string.tip_no_sign_in);
            AppNavigator.goSignIn(this, 0);
            finish();
        } else {
            // After the activity is recreated, the fragment manager has already restored the
            // fragments in the top and bottom containers, so they are reused rather than added a
            // second time.
            if (savedInstanceState != null) {
                mTopFragment = (WholesaleProductDetailBaseInfoFragment) getSupportFragmentManager().findFragmentById(R.id.top);
                mBottomFragment = (WholesaleProductDetailWebFragment) getSupportFragmentManager().findFragmentById(R.id.bottom);
            }
            // If either fragment is missing, both are created again and replace whatever is in
            // their containers, so the pair always starts together.
            if (mTopFragment == null || mBottomFragment == null) {
                mTopFragment = new WholesaleProductDetailBaseInfoFragment();
                mBottomFragment = new WholesaleProductDetailWebFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.top, mTopFragment)
                        .replace(R.id.bottom, mBottomFragment)
                        .commit();
            }
            // Dragging to the lower page tells both fragments page 1 and changes the title.
            // Dragging back tells only the bottom fragment page 0 before restoring the detail
            // title.
            mDragLayout.setNextPageListener(new DragLayout.NextPageListener() {
                @Override
                public void onNextPage() {
                    if (mTopFragment != null)
                        mTopFragment.notifyPageSelected(1);
                    if (mBottomFragment != null)
                        mBottomFragment.notifyPageSelected(1);
                    setActionBarTitle(R.string.title_desc);
                }

                @Override
                public void onPreviousPage() {
                    if (mBottomFragment != null)
                        mBottomFragment.notifyPageSelected(0);
                    setActionBarTitle(R.string.wholesale_title_detail);
                }
            });
            refresh(true);
        }
    }

    @Override
    protected void requestData(int page, boolean refresh, boolean skipCache) {
        presenter.loadProductDetail(mId, mOutId, mId2, mOutId2);
        // The chat lookup uses mId, or mId2 when mId is 0; the out ids are never used for it.
        presenter.loadWholesaleIM(mId == 0 ? mId2 : mId);
        super.requestData(page, refresh, skipCache);
    }

    @Override
    public void executeOnLoadDetail(GetWholesaleProductDetailResult result) {
        this.mData = result;
        if (mTopFragment != null)
            mTopFragment.setData(result);
        if (mBottomFragment != null)
            mBottomFragment.setData(result.getGoods());
        // The buy button is enabled for any detail result, with no status check, unlike the offer
        // detail screen.
        mTvBuy.setEnabled(true);
        mTvBuy.setBackgroundResource(R.drawable.btn_red_selector);
        mTvBuy.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void executeOnLoadIM(final String accid) {
        mTvChat.setVisibility(View.VISIBLE);
        mTvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null) {
                    WholesaleInfo info = new WholesaleInfo();
                    info.setUrl(mData.getSharedLink());
                    // This screen sends type 1; the offer detail screen sends type 2.
                    info.setType(1);
                    // Fields are taken from info when it is present, otherwise from goods. For
                    // goods, the price is set only when a SKU is selected.
                    if (mData.getInfo() != null) {
                        info.setTitle(mData.getInfo().getTitle());
                        info.setPrice(PriceFormat.formatAmount(mData.getInfo().getPrice()));
                        info.setImg(mData.getInfo().getThumbnailsArray().get(0));
                        info.setId(mData.getInfo().getId());
                        info.setProductPrice(PriceFormat.formatAmount(mData.getInfo().getMarketPrice()));
                    } else if (mData.getGoods() != null) {
                        info.setTitle(mData.getGoods().getTitle());
                        info.setImg(mData.getGoods().getThumbnailsArray().get(0));
                        if (mData.getGoods().getSelectedSKU() != null)
                            info.setPrice(PriceFormat.formatAmount(mData.getGoods().getSelectedSKU().getPrice()));
                        info.setId(mData.getGoods().getId());
                        info.setProductPrice(PriceFormat.formatAmount(mData.getGoods().getMarketPrice()));
                    }
                    NimUIKit.startP2PSession4Wholesale(WholesaleProductDetailActivity.this, accid, info);
                }
            }
        });
    }

    @OnClick(R.id.tv_buy)
    void clickBuy() {
        if (mData != null) {
            // A deposit of 0 still passes this check, so the dialog opens whenever the detail has
            // loaded with a deposit that is not negative.
            if (mData.getDeposit() >= 0) {
                WholesaleProductBuyDialog dialog = new WholesaleProductBuyDialog(this, mData);
                dialog.setBuyListener(new WholesaleProductBuyDialog.BuyListener() {
                    @Override
                    public void onBuy(long price, long num, long skuId) {
                        // With info present, settlement gets the info id and a quantity of 0.
                        // Otherwise it gets the goods id and the quantity chosen in the dialog. In
                        // both cases the selected SKU id is passed.
                        if (mData.getInfo() != null)
                            AppNavigator.goSettlementCenterWholesale(WholesaleProductDetailActivity.this, mData.getInfo().getId(), 0, skuId, 1);
                        else if (mData.getGoods() != null)
                            AppNavigator.goSettlementCenterWholesale(WholesaleProductDetailActivity.this, mData.getGoods().getId(), num, skuId, 1);
                    }

                    @Override
                    public void onSkuChanged() {
                        // A SKU change in the dialog is forwarded so the top fragment can update.
                        if (mTopFragment != null)
                            mTopFragment.onSpecChanged();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * A public entry point to the same path as the buy button, with the same null and deposit
     * checks.
     */
    public void requestBuy() {
        clickBuy();
    }
}
