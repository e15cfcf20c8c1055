/*
 * Shows the summary part of a wholesale product detail screen: an image pager with a page
 * indicator, the title, an optional subtitle, sold count, purchase limit, price, original price
 * and a spec row. setData stores the result and fills the views only once the fragment is added
 * and initViews has run. Each field is read from the info object when present, otherwise from the
 * goods object, where prices and limits come from the currently selected SKU. onSpecChanged
 * re-reads those SKU fields after a selection change, and tapping the spec row hands off to the
 * host activity's requestBuy.
 */
package com.m1248.android.vendor.fragment;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.WholesaleProductDetailActivity;
import com.m1248.android.vendor.adapter.GoodsDetailBannerAdapter;
import com.m1248.android.vendor.api.result.GetWholesaleProductDetailResult;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.format.PriceFormat;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class WholesaleProductDetailBaseInfoFragment extends MBaseFragment {

    @BindView(R.id.rl_preview) View rlPreview;
    @BindView(R.id.banner_view_pager) ViewPager mViewPager;
    @BindView(R.id.indicator) CirclePageIndicator indicator;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_desc) TextView mTvDesc;
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.iv_price_what) ImageView mIvPriceWhat;
    @BindView(R.id.tv_org_price) TextView mTvOrgPrice;
    @BindView(R.id.tv_sold_count) TextView mTvSoldCount;
    @BindView(R.id.tv_from_count) TextView mTvFromCount;
    @BindView(R.id.tv_spec) TextView mTvSpec;
    @BindView(R.id.split_spec) View specSplit;
    @BindView(R.id.split_spec_2) View specSplit2;
    @BindView(R.id.ly_spec) View lySpec;
    @BindView(R.id.ly_price) LinearLayout lyPrice;

    /**
     * Last result passed to setData; updateSpecInfo and onSpecChanged read it without a null
     * check, so they assume setData has already been called.
     */
    private GetWholesaleProductDetailResult mData;
    /**
     * Set once initViews has run, so setData knows the bound views exist before it writes to them.
     */
    private boolean hasInit;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wholesale_product_detail_base_info;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected void initViews(View view) {
        hasInit = true;
        // Width -1 is MATCH_PARENT and the height equals the screen width, giving a square preview
        // area; on a 1080 px wide screen the area is 1080 x 1080.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, (int) InputUtils.getScreenWidth());
        rlPreview.setLayoutParams(lp);
    }

    public void setData(GetWholesaleProductDetailResult data) {
        mData = data;
        // The data is still kept in mData here, but no view is touched until both conditions hold.
        if (!isAdded() || !hasInit) {
            return;
        }
        // The indicator is hidden if either non-null source has one thumbnail or none, so a single
        // image shows no dots.
        if ((mData.getGoods() != null && mData.getGoods().getThumbnailsArray().size() <= 1) || (mData.getInfo() != null && mData.getInfo().getThumbnailsArray().size() <= 1)) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every call and replaces the one on the pager, so repeated
        // setData calls do not keep older images.
        mBannerAdapter = new GoodsDetailBannerAdapter();
        if (mData.getInfo() != null) {
            mBannerAdapter.setData(data.getInfo().getThumbnailsArray());
            mTvTitle.setText(data.getInfo().getTitle());
            mTvDesc.setText(data.getInfo().getProductSubTitle());
            mTvDesc.setVisibility(TextUtils.isEmpty(data.getInfo().getProductSubTitle()) ? View.GONE : View.VISIBLE);
        } else if (mData.getGoods() != null) {
            mBannerAdapter.setData(data.getGoods().getThumbnailsArray());
            mTvTitle.setText(data.getGoods().getTitle());
            mTvDesc.setText(data.getGoods().getProductSubTitle());
            mTvDesc.setVisibility(TextUtils.isEmpty(data.getGoods().getProductSubTitle()) ? View.GONE : View.VISIBLE);
        }
        mViewPager.setAdapter(mBannerAdapter);
        indicator.setViewPager(mViewPager);
        if (data.getInfo() != null) {
            mTvSoldCount.setText(getString(R.string.wholesale_sold_count_format, data.getInfo().getSoldQuantity()));
            mTvFromCount.setText(getString(R.string.wholesale_count_format, data.getInfo().getLimitBuyQuantity()));
            mTvPrice.setText(PriceFormat.formatAmount(data.getInfo().getPrice()));
            mTvOrgPrice.setText(getResources().getString(R.string.wholesale_org_price_format, PriceFormat.formatYuan(data.getInfo().getOriginalPrice())));
        } else {
            mTvSoldCount.setText(getString(R.string.wholesale_sold_count_format, data.getGoods().getSoldQuantity()));
            if (data.getGoods().getSelectedSKU() != null) {
                mTvFromCount.setText(getString(R.string.wholesale_count_format, data.getGoods().getSelectedSKU().getLimitBuyQuantity()));
                mTvPrice.setText(PriceFormat.formatAmount(data.getGoods().getSelectedSKU().getPrice()));
                mTvOrgPrice.setText(getResources().getString(R.string.wholesale_org_price_format, PriceFormat.formatYuan(data.getGoods().getSelectedSKU().getSku().getPrice())));
            }
        }
        // Price display is reset to show the numeric price, with the price row aligned to the
        // bottom.
        mIvPriceWhat.setVisibility(View.GONE);
        mTvPrice.setVisibility(View.VISIBLE);
        lyPrice.setGravity(Gravity.BOTTOM);
        updateSpecInfo();
    }

    /**
     * The spec text comes from info if present, else goods; null or empty text hides the row
     * together with both separator views, so no stray dividers remain.
     */
    private void updateSpecInfo() {
        String specInfo = null;
        if (mData.getInfo()!=null) {
            specInfo = mData.getInfo().getSpecInfo();
        } else if (mData.getGoods()!=null) {
            specInfo = mData.getGoods().getSpecInfo();
        }
        if (!TextUtils.isEmpty(specInfo)) {
            mTvSpec.setText(specInfo);
            lySpec.setVisibility(View.VISIBLE);
            specSplit.setVisibility(View.VISIBLE);
            specSplit2.setVisibility(View.VISIBLE);
        } else {
            lySpec.setVisibility(View.GONE);
            specSplit.setVisibility(View.GONE);
            specSplit2.setVisibility(View.GONE);
        }
    }

    /**
     * The cast requires the fragment to be hosted by WholesaleProductDetailActivity.
     */
    @OnClick(R.id.ly_spec)
    void clickSpec() {
        ((WholesaleProductDetailActivity) getActivity()).requestBuy();
    }

    /**
     * Only goods-based data reacts to a spec change; with info present, nothing is updated.
     */
    public void onSpecChanged() {
        if (mData.getInfo() == null) {
            mTvPrice.setText(PriceFormat.formatAmount(mData.getGoods().getSelectedSKU().getPrice()));
            mTvFromCount.setText(getString(R.string.wholesale_count_format, mData.getGoods().getSelectedSKU().getLimitBuyQuantity()));
            mTvOrgPrice.setText(PriceFormat.formatYuan(mData.getGoods().getSelectedSKU().getSku().getPrice()));
            updateSpecInfo();
        }
    }

    GoodsDetailBannerAdapter mBannerAdapter;

    public void notifyPageSelected(int position) {

    }

}
