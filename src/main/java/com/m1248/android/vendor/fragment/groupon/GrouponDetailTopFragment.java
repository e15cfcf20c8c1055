/*
 * Fills the top part of the groupon detail screen from a GetGroupBuyingInfoResult: an image sized
 * to its aspect ratio, title, description, current and struck-through prices, a countdown, the
 * sold count and the agent reward. The host passes the result in through setData. The host must be
 * a GrouponDetailActivity, because the countdown's finish calls its tryRefresh and the reward
 * source depends on its isFromMarket. The result is kept in data and cleared on destroy, together
 * with cancelling the timer.
 */
package com.m1248.android.vendor.fragment.groupon;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.GrouponDetailActivity;
import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.widget.CountDownTimerView;
import com.midatia.common.kit.util.InputUtils;

public class GrouponDetailTopFragment extends MBaseFragment {
    @BindView(R.id.iv_image)
    SimpleDraweeView mIvPreview;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_timer)
    CountDownTimerView timer;
    @BindView(R.id.tv_limit_member_count)
    TextView mTvLimitMemberCount;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_earn_price)
    TextView mTvEarnPrice;
    @BindView(R.id.iv_tag)
    View tag;
    @BindView(R.id.tv_sold_count)
    TextView mTvSoldCount;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ly_other_container)
    View otherContianer;
    @BindView(R.id.ly_other_item_container)
    LinearLayout otherItemContainer;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.tv_org_price)
    TextView mTvOrgPrice;
    @BindView(R.id.tv_earn_price_lb)
    TextView earnLb;
    /**
     * Last result given to setData; null before that and after onDestroy, which clickMore checks.
     */
    private GetGroupBuyingInfoResult data;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_groupon_detail_top;
    }

    @Override
    protected void initViews(View view) {
        // The image starts square, screen width by screen width, until setData applies the real
        // ratio.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (InputUtils.getScreenWidth() * 1.0f));
        mIvPreview.setLayoutParams(lp);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    public void onDestroy() {
        data = null;
        // Stops the countdown before teardown, so onFinish does not call into the activity of a
        // destroyed fragment.
        timer.cancelTimer();
        super.onDestroy();
    }

    public void setData(GetGroupBuyingInfoResult result) {
        this.data = result;
        tag.setVisibility(View.GONE);

        AgentGroupBuy base = result.getInfo();
        // Height-to-width factor: it stays 1.0 when there is no info, and 1.0 is also passed as
        // the second argument of aspectRatio; a ratio of 0.75 on a 1080-pixel-wide screen gives a
        // height of 810.
        float ration = 1.0f;
        if (base != null) {
            ration = ImageUrls.aspectRatio(result.getInfo().getProductThumbnail(), 1.0f);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvPreview.getLayoutParams();

        layoutParams.height = (int) (ration * InputUtils.getScreenWidth());
        mIvPreview.setLayoutParams(layoutParams);
        // Without info only the image size changes; every text view keeps its previous contents.
        if (base == null) {
            return;
        }
        // The thumbnail is requested at the exact pixel size just applied to the view.
        String origin = ImageUrls.thumbFormatted(result.getInfo().getProductThumbnail(), (int) InputUtils.getScreenWidth(), layoutParams.height);
        mIvPreview.setImageURI(Uri.parse(origin));

        mTvDesc.setText(result.getInfo().getDescription());
        mTvTitle.setText(result.getInfo().getName());
        mTvDesc.setVisibility(TextUtils.isEmpty(result.getInfo().getDescription()) ? View.GONE : View.VISIBLE);

        mTvPrice.setText(PriceFormat.formatYuan(result.getInfo().getPrice()));
        mTvOrgPrice.setText(PriceFormat.formatYuan(result.getInfo().getSkuPrice()));
        InputUtils.strikeThrough(mTvOrgPrice);

        mTvLimitMemberCount.setText(result.getInfo().getLimitTotalBuyQuantity() + "件团");
        // The listener is attached before the countdown starts, so reaching zero always triggers
        // the activity's tryRefresh.
        timer.setCountDownListener(new CountDownTimerView.CountDownListener() {
            @Override
            public void onStartInnerDay() {
            }

            @Override
            public void onFinish() {
                ((GrouponDetailActivity) getActivity()).tryRefresh();
            }
        });
        timer.startCountDownSeconds(result.getInfo().getRemainedSeconds());
        // Statuses 10, 30 and 100 share one prefix and 20 uses another; any other status leaves
        // the timer's prefix as it was.
        switch (result.getInfo().getStatus()) {
            case 10:
                timer.setPrefix("距开始");
                break;
            case 20:
                timer.setPrefix("距结束");
                break;
            case 30:
            case 100:
                timer.setPrefix("距开始");
                break;
        }



        mTvSoldCount.setText(getString(R.string.solded_count_format, result.getInfo().getSoldCount() + ""));

        // The reward range comes from the partner product when the screen was opened from the
        // market or the reply holds no partner shop product (after a delete), otherwise from it.
        int min;
        int max;
        if (((GrouponDetailActivity) getActivity()).isFromMarket() || data.getInfo().getPartnerShopProduct() == null) {
            min = data.getInfo().getPartnerProduct().getAgentRewardMin();
        } else {
            min = data.getInfo().getPartnerShopProduct().getAgentRewardMin();
        }
        if (((GrouponDetailActivity) getActivity()).isFromMarket() || data.getInfo().getPartnerShopProduct() == null) {
            max=data.getInfo().getPartnerProduct().getAgentRewardMax();
        }else{
            max=data.getInfo().getPartnerShopProduct().getAgentRewardMax();
        }
        // Both branches show max and only the label differs: min 500 with max 500 gets the
        // single-amount label, while min 100 with max 500 gets the other label and shows 500.
        if (max==min){
            earnLb.setText("能赚：");
            mTvEarnPrice.setText(PriceFormat.formatYuan(max));
        }else{
            earnLb.setText("最多能赚：");
            mTvEarnPrice.setText(PriceFormat.formatYuan(max));
        }
        mTvTip.setText("温馨提示：组团或参团失败，系统将自动退款");
        // The other-items block is always hidden here, as is the tag at the top of setData, and
        // otherItemContainer is never filled.
        otherContianer.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_more)
    void clickMore() {
        if (data == null) {
            return;
        }
    }

    @OnClick(R.id.tv_rule)
    void clickRule() {
        // Opens the rules page in the app's web view with an empty title.
        AppNavigator.goWebView(getContext(), "", "https://m.shop.example/activity/presale/index.html");
    }
}
