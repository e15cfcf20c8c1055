/*
 * Shows the signed-in user's name and avatar plus per-status order count badges, and routes taps
 * to sign-in, address, order list and refund screens. On each onResume it first fills the name and
 * avatar from Application's current user and token, then asks the presenter to load MeInfo for
 * shopId. The result arrives through executeOnLoadedMeInfo, which sets the five badges. shopId is
 * set once in initViews and stays 0 unless the host activity is ShopMeActivity.
 */
package com.m1248.android.vendor.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.ShopMeActivity;
import com.m1248.android.vendor.account2.MeInfoPresenter;
import com.m1248.android.vendor.account2.MeInfoPresenterImpl;
import com.m1248.android.vendor.account2.MeInfoView;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.StringHelper;
import com.m1248.android.vendor.model.MeInfo;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.shop.PartnerShop;

public class MeFragment extends MBaseFragment<MeInfoView, MeInfoPresenter> implements MeInfoView{
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_msg_order_dfk)
    TextView mTvMsgDFK;
    @BindView(R.id.tv_msg_order_dfh)
    TextView mTvMsgDFH;
    @BindView(R.id.tv_msg_order_yfh)
    TextView mTvMsgYFH;
    @BindView(R.id.tv_msg_order_dpj)
    TextView mTvMsgDPJ;
    @BindView(R.id.tv_msg_order_tksh)
    TextView mTvMsgTKSH;
    private static final int REQUEST_CODE_BIND=1;
    /**
     * Shop id sent with every MeInfo load; it is 0 unless initViews sets it from the host's
     * key_shop extra.
     */
    private long shopId=0;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViews(View v) {
        // When ShopMeActivity is the host, its intent must carry a PartnerShop under key_shop,
        // because the id is read with no null check; any other host leaves shopId at 0.
        if(getActivity()instanceof ShopMeActivity)
            shopId=((PartnerShop)getActivity().getIntent().getParcelableExtra("key_shop")).getId();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is filled from local state before the load starts, so sign-in or sign-out
        // changes made on other screens show as soon as the fragment resumes.
        fillUI();
        presenter.loadMeInfo(shopId);
    }

    private void fillUI() {
        User user = Application.getCurrentUser();
        // Both a token and a current user are required; if either is missing, the placeholder name
        // is shown and the avatar is cleared with an empty Uri.
        if (!Application.hasAccessToken() || user == null) {
            mTvNickname.setText("未登录");
            mIvAvatar.setImageURI(Uri.EMPTY);
        } else {
            // The user name is used when the nickname is null or empty.
            if (!TextUtils.isEmpty(user.getNickname())) {
                mTvNickname.setText(user.getNickname());
            } else {
                mTvNickname.setText(user.getUserName());
            }
            // ImageUrls turns the stored avatar value into a full URL before the image view loads
            // it.
            mIvAvatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(user.getAvatar())));
        }
    }
    @Override
    public MeInfoPresenter createPresenter() {
        return new MeInfoPresenterImpl();
    }


    @OnClick(R.id.iv_avatar)
    void clickAvatar() {
        User user = Application.getCurrentUser();
        // A tap on the avatar does something only when signed out, where it opens sign-in; a tap
        // while signed in is ignored.
        if (!Application.hasAccessToken() || user == null) {
            AppNavigator.goSignIn(getActivity(), 0);
        }
    }

        @OnClick(R.id.ly_address)
    void clickAddress() {
            User user = Application.getCurrentUser();
            if (!Application.hasAccessToken() || user == null) {
                AppNavigator.goSignIn(getActivity(), 0);
            } else {
                // When signed in, the address list opens with no preselected Consignee.
                AppNavigator.goAddressList(getActivity(), (Consignee) null, 0);
            }
        }
    @OnClick(R.id.ly_order_all)
    void clickOrderAll() {
        // Each order entry calls goOrderList with the same trailing 1 and 0 and differs only in
        // the first argument: 0 here, 10, 20 and 30 for the next three entries, and -10 for the
        // DPJ entry.
        AppNavigator.goOrderList(getActivity(), 0, 1, 0);
    }
@OnClick(R.id.tv_order_dfk)
    void clickOrderDFK() {
        AppNavigator.goOrderList(getActivity(), 10, 1, 0);
    }
    @OnClick(R.id.tv_order_dfh)
    void clickOrderDFH() {
        AppNavigator.goOrderList(getActivity(), 20, 1, 0);
    }
    @OnClick(R.id.tv_order_yfh)
    void clickOrderYFH(){
        AppNavigator.goOrderList(getActivity(), 30, 1, 0);
    }
    @OnClick(R.id.tv_order_tksh)
    void clickRefund() {
        // The TKSH entry opens the separate refund list rather than goOrderList.
        AppNavigator.goRefundList(getActivity());
    }

    @OnClick(R.id.tv_order_dpj)
    void clickDPJ(){
        AppNavigator.goOrderList(getActivity(), -10, 1, 0);
    }

    @Override
    public void executeOnLoadedMeInfo(MeInfo meInfo) {
        // Each count is formatted by StringHelper for its badge, and the badge shows only when the
        // count is above zero. INVISIBLE rather than GONE keeps the badge's layout space, so the
        // row does not shift. For example, notPaidCount 3 fills and shows DFK, while shippedCount
        // 0 hides YFH.
        MeInfo.Orders orders = meInfo.getOrders();
        mTvMsgDFH.setText(StringHelper.formatCount(orders.paidCount));
        mTvMsgDFK.setText(StringHelper.formatCount(orders.notPaidCount));
        mTvMsgDPJ.setText(StringHelper.formatCount(orders.notCommentedCount));
        mTvMsgTKSH.setText(StringHelper.formatCount(orders.refundingCount));
        mTvMsgYFH.setText(StringHelper.formatCount(orders.shippedCount));

        mTvMsgDFH.setVisibility(orders.paidCount > 0 ? View.VISIBLE : View.INVISIBLE);
        mTvMsgDFK.setVisibility(orders.notPaidCount > 0 ? View.VISIBLE : View.INVISIBLE);
        mTvMsgDPJ.setVisibility(orders.notCommentedCount > 0 ? View.VISIBLE : View.INVISIBLE);
        mTvMsgTKSH.setVisibility(orders.refundingCount > 0 ? View.VISIBLE : View.INVISIBLE);
        mTvMsgYFH.setVisibility(orders.shippedCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
