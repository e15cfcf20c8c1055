/*
 * Shows the shop dashboard: income, order and visitor figures, an unread message badge and a
 * withdraw label, plus entry points to the shop's management screens. The fragment acts as its own
 * ShopMgrView, so requestData fires three presenter loads and the presenter answers through the
 * executeOn callbacks, which fill the views and cache the shop in mShop. Loads run on every resume
 * and on account sign-in. Preview and share read mShop and do nothing until the first shop info
 * result arrives, and the SMS text built from it depends on that. Sharing can leave the screen to
 * pick a client, and the answer comes back through onActivityResult with REQUEST_SELECT_CLIENT.
 */
package com.m1248.android.vendor.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.view.ChooseGoodsTypeDialog;
import com.m1248.android.vendor.api.result.ShopMgrInfoResult;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.shop.ShopMgrPresenter;
import com.m1248.android.vendor.shop.ShopMgrPresenterImpl;
import com.m1248.android.vendor.shop.ShopMgrView;
import com.m1248.android.vendor.widget.ShareHelper;
import com.midatia.common.kit.util.InputUtils;

public class MainShopFragment extends MBaseFragment<ShopMgrView, ShopMgrPresenter> implements ShopMgrView {

    public static final int REQUEST_ADD = 1;
    private static final int REQUEST_SELECT_CLIENT = 2;

    @BindView(R.id.iv_new)
    View mIvNew;
    @BindView(R.id.tv_total_income)
    TextView mTvTotalIncome;
    @BindView(R.id.tv_total_visitor)
    TextView mTvTotalVisitor;
    @BindView(R.id.tv_today_order)
    TextView mTvTodayOrder;
    @BindView(R.id.tv_today_visitor)
    TextView mTvTodayVisitor;
    @BindView(R.id.tv_message_count)
    TextView mTvMsgCount;
    @BindView(R.id.tv_today_income)
    TextView mTvTodayIncome;
    @BindView(R.id.tv_withdraw)
    TextView mTvWithDraw;

    @BindView(R.id.status)
    View status;

    /**
     * Set only by executeOnLoadShopMgrInfo. It stays null until the first shop info result, and
     * clickPreview and clickShare both check for that.
     */
    private PartnerShop mShop;
    /**
     * Loaded once in initViews and reused, so onResume can restart the same animation.
     */
    private Animation mNewAnim;

    @Override
    protected boolean handleAccountBroadcast() {
        return true;
    }

    @Override
    protected void onAccountSignIn() {
        super.onAccountSignIn();
        // Reloads the dashboard for the account that just signed in, using the same call onResume
        // makes.
        refresh(true);
    }

    @Override
    protected void onAccountSignOut() {
        super.onAccountSignOut();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_shop_v2;
    }

    @Override
    protected void initViews(View root) {
        mNewAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.new_anim);
        // Started here and again in each onResume.
        mIvNew.startAnimation(mNewAnim);

        // reserve room for the status bar on KitKat and later
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status.getLayoutParams();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            layoutParams.height = InputUtils.getStatusBarHeight();
        } else {
            layoutParams.height = 0;
        }
        status.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh(true);
        // Clearing first makes the animation start over from the beginning instead of continuing
        // from where it stopped.
        mIvNew.clearAnimation();
        mIvNew.startAnimation(mNewAnim);
    }

    @Override
    public ShopMgrPresenter createPresenter() {
        return new ShopMgrPresenterImpl();
    }

    @Override
    protected void requestData(int requestCode, boolean refresh, boolean loadMore) {
        // The arguments are ignored: every request issues the same three loads, and each is
        // answered by its own executeOn callback.
        presenter.loadShopMgrInfo();
        presenter.checkWithdraw2();
        presenter.loadMessageInfo();
    }

    @OnClick(R.id.iv_message)
    void clickMessage() {
        User user = Application.getCurrentUser();
        if (Application.hasAccessToken() && user != null) {
            AppNavigator.goMessageCenter(getActivity());
        } else {
            AppNavigator.goSignIn(getActivity(), 0);
        }
    }

    @OnClick(R.id.ly_shop_goods_manager)
    void clickGoodsManager() {
        AppNavigator.goGoodsManager(getActivity());
    }

    @OnClick(R.id.ly_shop_consignment_manager)
    void clickConsignment() {
        AppNavigator.goConsignmentList(getActivity());
    }

    @OnClick(R.id.ly_shop_sale_order_manager)
    void clickSaleOrder() {
        AppNavigator.goSoldOrderList(getActivity());
    }

    @OnClick(R.id.ly_shop_member_manager)
    void clickTeamMember() {
        AppNavigator.goMemberList(getActivity());
    }

    @OnClick(R.id.ly_shop_settings)
    void clickShopSettings() {
        AppNavigator.goShopSettings(getActivity());
    }

    @OnClick(R.id.ly_client_groups)
    void clickClientList() {
        AppNavigator.goClientList(getActivity());
    }

    @OnClick(R.id.ly_data_statistics)
    void clickData() {
        AppNavigator.goShopDataStatistics(getActivity());
    }

    /**
     * Both the finance row and the withdraw label open the same finance screen.
     */
    @OnClick({R.id.ly_finance,
            R.id.ly_withdraw})
    void clickFinance() {
        AppNavigator.goFinance(getActivity());
    }

    @OnClick(R.id.ly_material)
    void clickMaterial() {
        AppNavigator.goMaterialList(getActivity());
    }

    @Override
    public void executeOnLoadShopMgrInfo(ShopMgrInfoResult shopMgrInfoResult) {
        // The shop is cached here so preview and share can use it. All five figures come from the
        // statistics object in the same result.
        mShop = shopMgrInfoResult.getPartnerShop();
        mTvTotalIncome.setText(PriceFormat.formatAmount(shopMgrInfoResult.getShopStatistics().getTotalFee()));
        mTvTodayIncome.setText(PriceFormat.formatAmount(shopMgrInfoResult.getShopStatistics().getTodayFee()));
        // Appending an empty string turns the numeric counts into text; for example, 7 becomes
        // "7".
        mTvTodayOrder.setText(shopMgrInfoResult.getShopStatistics().getTodayOrderCount() + "");
        mTvTodayVisitor.setText(shopMgrInfoResult.getShopStatistics().getTodayVisitCount() + "");
        mTvTotalVisitor.setText(shopMgrInfoResult.getShopStatistics().getTotalVisitCount() + "");
    }

    @Override
    public void executeOnCheckWithdraw(boolean withdraw) {
        // Uses GONE rather than INVISIBLE, so the label takes no space when withdraw is false.
        mTvWithDraw.setVisibility(withdraw ? View.VISIBLE : View.GONE);
    }

    @Override
    public void executeOnLoadMessageInfo(int count) {
        // Counts above 99 are capped in the text: 150 shows "99+" and 5 shows "5". A count of zero
        // or less hides the badge.
        mTvMsgCount.setText(count > 99 ? "99+" : String.valueOf(count));
        mTvMsgCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_add)
    void clickAdd() {
        new ChooseGoodsTypeDialog(getContext(), new ChooseGoodsTypeDialog.GoodsTypeListener() {
            @Override
            public void onSelected(int type) {
                // Type 0 opens the proxy market. Type 1 opens publishing with REQUEST_ADD, so the
                // result returns to this fragment. Any other value is ignored.
                switch (type) {
                    case 0:
                        AppNavigator.goProxyMarket(getActivity());
                        break;
                    case 1:
                        AppNavigator.goGoodsPublishFromFragment(MainShopFragment.this, REQUEST_ADD);
                        break;
                }
            }
        }).show();
    }

    @OnClick({R.id.iv_preview,
            R.id.ly_home})
    void clickPreview() {
        if (mShop == null) {
            return;
        }
        // Without an index URL, the native shop page opens with the cached shop; otherwise the URL
        // is shown in a web view with an empty title.
        if (TextUtils.isEmpty(mShop.getShopIndexUrl())) {
            AppNavigator.goShopMe(getActivity(), mShop);
        } else {
            AppNavigator.goWebView(getActivity(), "", mShop.getShopIndexUrl());
        }
    }

    @OnClick(R.id.ly_invite)
    void clickInvite() {
        AppNavigator.goInviteShare(getActivity());
    }

    /**
     * Both the guide banner and the common questions row open the same fixed web page.
     */
    @OnClick({R.id.rl_guide, R.id.ly_common_question})
    void clickGuide() {
        AppNavigator.goWebView(getActivity(), null, "http://m.vendor-shop.example/activity/novice/index.html?isFromApp=YES");
    }

    @OnClick(R.id.ly_total_income)
    void clickIncome() {
        AppNavigator.goSettleAccountGoodsList(getActivity(), 10);
    }

    @OnClick(R.id.ly_today_order)
    void clickOrder() {
        AppNavigator.goShopDataStatisticsTab(getActivity(), 2);
    }

    /**
     * Both visitor cells open the statistics screen on tab 1, while today's orders open tab 2.
     */
    @OnClick({R.id.ly_today_visitor, R.id.ly_total_visitor})
    void clickVisit() {
        AppNavigator.goShopDataStatisticsTab(getActivity(), 1);
    }

    @OnClick(R.id.iv_share)
    void clickShare() {
        User user = Application.getCurrentUser();
        // Needs both the shop and the signed-in user, whose avatar supplies the share image.
        if (mShop == null || user == null) {
            return;
        }
        // The title is a fixed prefix followed by the shop name, and the link is the shop's index
        // URL.
        new ShareHelper(getActivity(), "推荐你一家好店：" + mShop.getName(),
                mShop.getShopIndexUrl(), "有好货，进来看看~", user.getAvatar(),
                new ShareHelper.EmptyShareCallback() {
                    @Override
                    public void onCopyLink() { // "client" button of the share dialog
                        AppNavigator.goClientListFromFragment(MainShopFragment.this, REQUEST_SELECT_CLIENT);
                    }

                    @Override
                    public void onReport() { // "contact" (SMS) button of the share dialog
                        InputUtils.sendSms(getActivity(), getShareSMSContent());
                    }
                }).showShareDialog(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and of those only the client pick; other request
        // codes are not handled here.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_SELECT_CLIENT:
                    // The "key_data" extra from the client list is passed to sendSms, along with
                    // the same text the contact button sends.
                    InputUtils.sendSms(getActivity(), data.getStringExtra("key_data"),
                            getShareSMSContent());
                    break;
            }
        }
    }

    private String getShareSMSContent() {
        // Fills the share_shop_sms_format resource with the shop name and index URL. mShop must be
        // set, which holds because clickShare returns early otherwise.
        return getString(R.string.share_shop_sms_format, mShop.getName(), mShop.getShopIndexUrl());
    }

}
