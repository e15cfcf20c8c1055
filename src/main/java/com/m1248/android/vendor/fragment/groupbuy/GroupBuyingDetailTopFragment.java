/*
 * Fills the upper part of a group-buy detail screen from a GetGroupBuyingInfoResult: a preview
 * image sized to the screen width, title, description, prices, team size, a countdown, sold count,
 * the agent reward and an invite tip. setData does all the filling and keeps the result, so the
 * more button can later list its teams in a dialog. The host must be a GroupBuyingDetailActivity,
 * which tells whether the screen came from the market and is asked to refresh when the countdown
 * ends. onDestroy drops the result and cancels the timer.
 */
package com.m1248.android.vendor.fragment.groupbuy;

import android.content.DialogInterface;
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
import com.m1248.android.vendor.activity.GroupBuyingDetailActivity;
import com.m1248.android.vendor.adapter.GroupBuyingOtherTeamAdapter;
import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.widget.CountDownTimerView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.kit.util.InputUtils;

public class GroupBuyingDetailTopFragment extends MBaseFragment {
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
     * Set by setData and cleared in onDestroy; clickMore does nothing while it is null.
     */
    private GetGroupBuyingInfoResult data;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_groupbuying_detail_top;
    }

    @Override
    protected void initViews(View rootView) {
        // Starts the preview as a square of screen width so it has a size before data arrives;
        // setData later changes only its height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (InputUtils.getScreenWidth() * 1.0f));
        mIvPreview.setLayoutParams(layoutParams);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }


    @Override
    public void onDestroy() {
        data = null;
        // Cancelled here because the timer's finish callback casts the host activity and asks it
        // to refresh.
        timer.cancelTimer();
        super.onDestroy();
    }

    /**
     * Needs bound views and a GroupBuyingDetailActivity host, because the host is cast directly.
     * A null data.getInfo() only hides the tag and sizes the preview square.
     */
    public void setData(GetGroupBuyingInfoResult data) {
        this.data = data;
        tag.setVisibility(data.getInfo() != null && data.getInfo().getOpenType() == 20 ? View.VISIBLE : View.GONE);
        // The preview height is the image aspect ratio times the screen width, with 1.0 passed to
        // ImageUrls as the fallback. For example, a ratio of 0.75 on a 1080-pixel-wide screen
        // gives a height of 810.
        float aspectRatio = 1.0f;
        AgentGroupBuy groupBuyInfo = data.getInfo();
        if (groupBuyInfo != null) {
            aspectRatio = ImageUrls.aspectRatio(groupBuyInfo.getProductThumbnail(), 1.0f);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvPreview.getLayoutParams();
        layoutParams.height = (int) (aspectRatio * InputUtils.getScreenWidth());
        mIvPreview.setLayoutParams(layoutParams);
        if (groupBuyInfo == null) {
            return;
        }
        // The image is requested at the same width and height as the view it fills.
        String url = ImageUrls.thumbFormatted(groupBuyInfo.getProductThumbnail(), (int) InputUtils.getScreenWidth(), layoutParams.height);
        mIvPreview.setImageURI(Uri.parse(url));
        mTvDesc.setText(data.getInfo().getDescription());
        mTvTitle.setText(data.getInfo().getName());
        mTvDesc.setVisibility(TextUtils.isEmpty(data.getInfo().getDescription()) ? View.GONE : View.VISIBLE);
        mTvPrice.setText(PriceFormat.formatYuan(data.getInfo().getPrice()));
        mTvOrgPrice.setText(PriceFormat.formatYuan(data.getInfo().getSkuPrice()));
        InputUtils.strikeThrough(mTvOrgPrice);
        mTvLimitMemberCount.setText(data.getInfo().getLimitMemberCount() + "人团");
        timer.setCountDownListener(new CountDownTimerView.CountDownListener() {
            @Override
            public void onStartInnerDay() {

            }

            @Override
            public void onFinish() {
                ((GroupBuyingDetailActivity) getActivity()).tryRefresh();
            }
        });
        // The countdown starts before its prefix is chosen. Status 20 counts to the end; 10, 30
        // and 100 count to the start. Any other status leaves the prefix as it was.
        timer.startCountDownSeconds(data.getInfo().getRemainedSeconds());
        
        switch (data.getInfo().getStatus()) {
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

        // The count is turned into a string before it fills the format resource.
        mTvSoldCount.setText(getString(R.string.solded_count_format, data.getInfo().getSoldCount() + ""));


        // The reward range comes from the partner product when the screen was opened from the
        // market or the reply holds no partner shop product (after a delete), otherwise from it.
        int min;
        int max;
        if (((GroupBuyingDetailActivity) getActivity()).isFromMarket() || data.getInfo().getPartnerShopProduct() == null) {
            min = data.getInfo().getPartnerProduct().getAgentRewardMin();
        } else {
            min = data.getInfo().getPartnerShopProduct().getAgentRewardMin();
        }
        if (((GroupBuyingDetailActivity) getActivity()).isFromMarket() || data.getInfo().getPartnerShopProduct() == null) {
            max = data.getInfo().getPartnerProduct().getAgentRewardMax();
        } else {
            max = data.getInfo().getPartnerShopProduct().getAgentRewardMax();
        }

        // Both branches show the maximum and differ only in the label. With min 500 and max 800
        // the label reads as an upper bound and 800 is shown; with both at 800 the plain label is
        // used.
        if (max == min) {
            earnLb.setText("能赚：");
            mTvEarnPrice.setText(PriceFormat.formatYuan(max));
        } else {
            earnLb.setText("最多能赚：");
            mTvEarnPrice.setText(PriceFormat.formatYuan(max));
        }

        // The tip asks for one member fewer than the team size, for example 2 more for a 3-person
        // team.
        mTvTip.setText(getString(R.string.groupbuying_tip_invite, (data.getInfo().getLimitMemberCount() - 1)));

        // The other-teams section is always hidden here, so the teams are reachable only through
        // the more button.
        otherContianer.setVisibility(View.GONE);

    }

    /**
     * Lists the stored result's teams in a dialog whose item taps do nothing; only cancel closes
     * it by a button.
     */
    @OnClick(R.id.tv_more)
    void clickMore() {
        if (data != null) {
            GroupBuyingOtherTeamAdapter adapter = new GroupBuyingOtherTeamAdapter();
            adapter.setItems(data.getTeamList());

            new CustomDialog.Builder(getActivity())
                    .setTitle("正在拼团")
                    .setAdapter(adapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    @OnClick(R.id.tv_rule)
    void clickRule() {
        // Opens the group-buy rules page in the in-app web view with an empty title.
        AppNavigator.goWebView(getContext(), "", "http://m.shop.example/activity/groupbuy/index.html");
    }


}
