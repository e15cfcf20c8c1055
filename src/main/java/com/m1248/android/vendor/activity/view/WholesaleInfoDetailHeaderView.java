/*
 * Fills the header of a wholesale group-buy detail screen from one GetWholesaleInfoDetailResult.
 * Every constructor inflates the layout into this view and binds its child views through
 * ButterKnife. After that, setData pushes the result into the banner pager and indicator, title,
 * prices, countdown, batch label, progress bar and quantity labels. The last result passed in is
 * kept in a field and read again when the remaining count is worked out. A tap on the rule link
 * opens a web page through AppNavigator.
 */
package com.m1248.android.vendor.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.GoodsDetailBannerAdapter;
import com.m1248.android.vendor.api.result.GetWholesaleInfoDetailResult;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.widget.CountDownTimerView;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class WholesaleInfoDetailHeaderView extends RelativeLayout {

    @BindView(R.id.banner_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_price_what)
    ImageView priceWhat;
    @BindView(R.id.tv_org_price)
    TextView mTvOrgPrice;

    @BindView(R.id.tv_sold_count)
    TextView mTvSoldCount;

    @BindView(R.id.timer)
    CountDownTimerView mTimer;
    @BindView(R.id.tv_batch)
    TextView mTvBatch;

    @BindView(R.id.progress_bar)
    ProgressBar mPbProgress;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.tv_less_count)
    TextView mTvLessCount;//剩余数
    @BindView(R.id.tv_from_count)
    TextView mTvFromCount;
    @BindView(R.id.rl_preview)
    View rlPreview;

    GoodsDetailBannerAdapter bannerAdapter;//轮播

    /**
     * Set at the end of init, and init runs from every constructor, so it is true for any
     * constructed instance. setData skips all view work while it is false.
     */
    private boolean initialized;

    private GetWholesaleInfoDetailResult data;

    public WholesaleInfoDetailHeaderView(Context context) {
        super(context);
        init(context);
    }

    public WholesaleInfoDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WholesaleInfoDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WholesaleInfoDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * attachToRoot is true, so the returned view is this layout itself and binding fills this
     * instance's fields. Those fields stay null until bind returns, which is why the preview
     * sizing comes after it.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_wholesale_info_detail_base_info, this, true);
        ButterKnife.bind(this, view);
        initialized = true;
        // Width matches the parent and height comes from InputUtils.getScreenWidth(), cast to int,
        // so the preview height follows that value rather than the layout file.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)InputUtils.getScreenWidth());
        rlPreview.setLayoutParams(params);
    }

    @OnClick(R.id.tv_go_rule)
    void goRule() {
        AppNavigator.goWebView(getContext(), null, "http://m.shop.example/activity/wholesale/strategy_app.html");
    }

    /**
     * Each call replaces the content of every bound view and builds a new banner adapter. data,
     * data.getInfo() and its thumbnail list must all be non-null, since they are dereferenced
     * without checks.
     */
    public void setData(GetWholesaleInfoDetailResult data) {
        this.data = data;
        if (initialized) {
            // Zero or one thumbnail hides the page dots; two or more show them.
            if (data.getInfo().getThumbnailsArray().size() <= 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
            }
            bannerAdapter = new GoodsDetailBannerAdapter();
            bannerAdapter.setData(data.getInfo().getThumbnailsArray());
            mViewPager.setAdapter(bannerAdapter);
            indicator.setViewPager(mViewPager);

            mTvTitle.setText(data.getInfo().getTitle());
            mTvDesc.setVisibility(TextUtils.isEmpty(data.getInfo().getDescription()) ? GONE : VISIBLE);
            mTvDesc.setText(data.getInfo().getDescription());
            // setFlags replaces the paint flags with strike-through alone, so anti-aliasing is
            // switched back on in the next line.
            mTvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中间线
            mTvOrgPrice.getPaint().setAntiAlias(true);// 抗锯齿
            mTvSoldCount.setText(getResources().getString(R.string.wholesale_sold_count_format, data.getInfo().getProductSoldCount()));

            // 销售价格
            mTvPrice.setText(PriceFormat.formatYuan(data.getInfo().getPrice()));
            mTvOrgPrice.setText(PriceFormat.formatYuan(data.getInfo().getOriginalPrice()));

            mTimer.startCountDownSeconds(data.getInfo().getRemainedSeconds());

            // The batch label shows only when a team is present, with the team number filled into
            // the format string.
            if (data.getInfo().getTeam() != null) {
                mTvBatch.setVisibility(VISIBLE);
                mTvBatch.setText(getResources().getString(R.string.wholesale_batch_format, data.getInfo().getTeam().getTeamNumber()));
            } else {
                mTvBatch.setVisibility(GONE);
            }

            // A positive deposit shows the price text and hides the image. A zero or negative
            // deposit shows the image and hides the price.
            if (data.getDeposit() > 0) {//预付款
                priceWhat.setVisibility(View.GONE);
                mTvPrice.setVisibility(View.VISIBLE);
            } else {
                priceWhat.setVisibility(View.VISIBLE);
                mTvPrice.setVisibility(View.GONE);
            }
            // The bar's maximum is the group-buy limit and its fill is the sold quantity.
            // ProgressBar clamps any progress above the max to the max.
            mPbProgress.setMax(data.getInfo().getLimitGroupedBuyQuantity());
            mPbProgress.setProgress(data.getInfo().getSoldQuantity());
            mTvFromCount.setText(getResources().getString(R.string.wholesale_count_format, data.getInfo().getLimitMemberBuyQuantity()));
            mTvTotalCount.setText(getResources().getString(R.string.wholesale_total_count_format, data.getInfo().getLimitGroupedBuyQuantity()));
            // Without a team, the remaining count is the whole group-buy limit. With a team, it is
            // the team's limit minus the team's sold quantity, e.g. limit 100 and sold 30 give 70.
            // The result is not clamped at zero, so a sold quantity above the limit gives a
            // negative count.
            int lessCount = data.getInfo().getLimitGroupedBuyQuantity();
            if (this.data.getInfo().getTeam() != null) {
                lessCount = this.data.getInfo().getTeam().getLimitGroupedBuyQuantity() - this.data.getInfo().getTeam().getSoldQuantity();
            }
            mTvLessCount.setText(getResources().getString(R.string.wholesale_less_count_format, lessCount));
        }
    }
}
