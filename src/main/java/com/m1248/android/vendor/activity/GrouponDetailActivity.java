/*
 * Shows the detail of one group buy and its bottom actions. init passes the three intent ids to
 * the presenter, places a top and a bottom fragment and calls refresh(true), and requestData asks
 * the presenter for both the detail and the chat account. The presenter answers through
 * executeOnLoadDetail, which hands the result to both fragments and then rebuilds the action
 * buttons and the toolbar share icon from the status code and from whether the product is already
 * in a shop. The click handlers read the last result held by the presenter and either call back
 * into it (add, delete) or open a web view, a share dialog or a chat session.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.fragment.groupon.GrouponDetailBottomFragment;
import com.m1248.android.vendor.fragment.groupon.GrouponDetailTopFragment;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.model.im.WholesaleInfo;
import com.m1248.android.vendor.agentgroupbuy.AgentGroupBuyDetailPresenter;
import com.m1248.android.vendor.agentgroupbuy.AgentGroupBuyDetailPresenterImpl;
import com.m1248.android.vendor.agentgroupbuy.AgentGroupBuyDetailView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.ShareHelper;
import com.m1248.android.vendor.widget.pullnext.DragLayout;
import com.netease.nim.uikit.NimUIKit;

public class GrouponDetailActivity extends MBaseActivity<AgentGroupBuyDetailView,AgentGroupBuyDetailPresenter> implements AgentGroupBuyDetailView {
    /**
     * Intent extra keys for the three ids read as longs in init; each one arrives as -1 when the
     * caller leaves it out.
     */
    public static final String KEY_INFO_ID = "key_info_id";
    public static final String KEY_ID = "key_id";
    public static final String KEY_PSID = "key_psid";
    private GrouponDetailTopFragment mTopFragment;
    private GrouponDetailBottomFragment mBottomFragment;
    @BindView(R.id.drag_layout)
    DragLayout mDragLayout;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    private ImageView mIvRight;
    @BindView(R.id.tv_service)
    TextView mTvService;
    /**
     * Chat account set by executeOnLoadIM; clickService opens no session while it is null or
     * empty.
     */
    private String mIM;

    /**
     * True only when a positive group-buy id was passed in. The ids default to -1 when the
     * intent omits them, so a missing extra reads as false.
     */
    public boolean isFromMarket() {
        return getIntent().getLongExtra(KEY_INFO_ID, -1) > 0;
    }

    /**
     * Opens a web view whose query parameter is the agent product id formatted with %d; status 20
     * wires it to the right button.
     */
    private View.OnClickListener mOpenListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppNavigator.goWebView(GrouponDetailActivity.this, "", String.format("http://m.shop.example/presale/infoDetail?partnerShopProductId=%d", presenter.getAgentProductId()));
        }
    };

    private View.OnClickListener mAddToShopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Adds by partner product id, not by the partner shop product id used for opening and
            // deleting.
            presenter.addGroupBuying(presenter.getPartnerProductId());
        }
    };

    private View.OnClickListener mDeleteAgentListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleDelete();
        }
    };

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // The share icon starts hidden; executeOnLoadDetail shows it only in status 20 once the
        // product is in a shop.
        mIvRight = (ImageView) toolbar.findViewById(R.id.iv_right);
        mIvRight.setImageResource(R.mipmap.ic_toolbar_share);
        mIvRight.setVisibility(View.GONE);

    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // Sharing needs a loaded detail and a non-empty shared link on the agent product. Title,
        // description and image each fall back to the name, product title and thumbnail when the
        // share-specific value is empty.
        if (presenter.getGroupBuyingInfo() != null){
            AgentGroupBuy.PartnerProduct partnerProduct = presenter.getGroupBuyingInfo().getInfo().getPartnerProduct();
            if (partnerProduct != null && partnerProduct.getAgentProduct() != null){
                String url = partnerProduct.getAgentProduct().getSharedLink();
                if (!TextUtils.isEmpty(url)) {
                    AgentGroupBuy info = presenter.getGroupBuyingInfo().getInfo();
                    new ShareHelper(this,
                            TextUtils.isEmpty(info.getShareTitle())?info.getName():info.getShareTitle(),
                            url,
                            TextUtils.isEmpty(info.getShareDesc())?info.getProductTitle():info.getShareDesc(),
                            TextUtils.isEmpty(info.getShareImage())?info.getProductThumbnail(): info.getShareImage(), new ShareHelper.EmptyShareCallback(){}).showShareDialog(1);
                }
            }
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_groupon_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("同址团详情");
        // The ids reach the presenter before refresh(true) below, so the first load uses them.
        presenter.setIds(
                getIntent().getLongExtra(KEY_INFO_ID, -1),
                getIntent().getLongExtra(KEY_ID, -1),
                getIntent().getLongExtra(KEY_PSID, -1)
        );
        // After recreation the fragment manager has restored the fragments, so reuse them instead
        // of stacking a second pair; if either is missing, both are replaced.
        if (savedInstanceState != null) {
            mTopFragment=(GrouponDetailTopFragment) getSupportFragmentManager().findFragmentById(R.id.top);
            mBottomFragment=(GrouponDetailBottomFragment) getSupportFragmentManager().findFragmentById(R.id.bottom);
        }
        if (mTopFragment == null || mBottomFragment == null) {
            mTopFragment=new GrouponDetailTopFragment();
            mBottomFragment=new GrouponDetailBottomFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.top,mTopFragment).replace(R.id.bottom,mBottomFragment).commit();
        }
        // Paging the drag layout tells the bottom fragment which page is showing: 1 after moving
        // to the next page, 0 after going back.
        mDragLayout.setNextPageListener(new DragLayout.NextPageListener() {

            @Override
            public void onNextPage() {
                if (mTopFragment != null) {
                }
                if (mBottomFragment != null) {
                    mBottomFragment.notifyPageSelected(1);
                }
            }

            @Override
            public void onPreviousPage() {
                if (mBottomFragment != null) {
                    mBottomFragment.notifyPageSelected(0);
                }
            }
        });
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean shouldClearOldData, boolean isLoadMore) {
        super.requestData(page, shouldClearOldData, isLoadMore);
        // Both requests go out on every refresh, and shouldClearOldData is passed only to the
        // detail reload.
        presenter.reloadDetail(shouldClearOldData);
        presenter.loadIM();
    }

    public void tryRefresh() {
        refresh(false);
    }

    @NonNull
    @Override
    public AgentGroupBuyDetailPresenter createPresenter() {
        return new AgentGroupBuyDetailPresenterImpl();
    }

    @Override
    public void executeOnLoadDetail(GetGroupBuyingInfoResult result) {
        if (mTopFragment != null){
            mTopFragment.setData(result);
        }
        if (mBottomFragment != null){
            mBottomFragment.setData(result);
        }
        // Reset every action view first, so that a reload with a new status leaves no stale label
        // or visibility behind. Enabled is restored because some branches disable mTvRight.
        mTvLeft.setVisibility(View.GONE);
        mTvLeft.setEnabled(true);
        mTvRight.setVisibility(View.GONE);
        mTvRight.setEnabled(true);
        mTvDelete.setVisibility(View.GONE);
        mIvRight.setVisibility(View.GONE);
        // A status code with no case leaves every action hidden after the reset above.
        switch (result.getInfo().getStatus()){
            case 10:
                // Status 10: if the product is in a shop, either as a partner shop product or by
                // hasAddedToShop, the right button shows a disabled gray label. Otherwise it is a
                // red button that calls mAddToShopListener.
                if (result.getInfo().getPartnerShopProduct() != null || hasAddedToShop(result.getInfo())) {
                        mTvRight.setVisibility(View.VISIBLE);
                        mTvRight.setText("准备中");
                        mTvRight.setEnabled(false);
                        mTvRight.setTextColor(getResources().getColor(R.color.text_light));
                        mTvRight.setBackgroundResource(R.drawable.btn_gray_selector);
                } else {
                    mTvRight.setVisibility(View.VISIBLE);
                    mTvRight.setText("添加到店铺");
                    mTvRight.setTextColor(getResources().getColor(R.color.white));
                    mTvRight.setBackgroundResource(R.drawable.btn_red_selector);
                    mTvRight.setOnClickListener(mAddToShopListener);
                }
                break;
            case 20:
                // Status 20 with the product not yet in a shop offers adding it, and the share
                // icon stays hidden.
                if (result.getInfo().getPartnerShopProduct() == null && !hasAddedToShop(result.getInfo())) {
                    mTvRight.setVisibility(View.VISIBLE);
                    mTvRight.setText("添加到店铺");
                    mTvRight.setTextColor(getResources().getColor(R.color.white));
                    mTvRight.setBackgroundResource(R.drawable.btn_red_selector);
                    mTvRight.setOnClickListener(mAddToShopListener);
                } else {
                    // Delete is offered only when the partner shop product's user id equals
                    // Application.getUID(), or when hasAddedToShop holds. Both branches set up the
                    // same open button, so they differ only in the delete action.
                    if ((result.getInfo().getPartnerShopProduct() != null && Application.getUID() == result.getInfo().getPartnerShopProduct().getUserId()) || hasAddedToShop(result.getInfo())) {
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvDelete.setOnClickListener(mDeleteAgentListener);
                        mTvRight.setVisibility(View.VISIBLE);
                        mTvRight.setText("立即开团");
                        mTvRight.setTextColor(getResources().getColor(R.color.white));
                        mTvRight.setBackgroundResource(R.drawable.btn_red_selector);
                        mTvRight.setOnClickListener(mOpenListener);
                    } else {
                        mTvRight.setVisibility(View.VISIBLE);
                        mTvRight.setText("立即开团");
                        mTvRight.setTextColor(getResources().getColor(R.color.white));
                        mTvRight.setBackgroundResource(R.drawable.btn_red_selector);
                        mTvRight.setOnClickListener(mOpenListener);
                    }
                    // Sharing is enabled whenever the product is in a shop in status 20.
                    mIvRight.setVisibility(View.VISIBLE);
                }
                break;
            // Statuses 30 and 100 always end with a disabled gray right button; only the label and
            // the delete action vary.
            case 30:
            case 100:
                mTvRight.setVisibility(View.VISIBLE);
                // A product status of 20 or 30 wins over the partner shop product's validity.
                // Delete is offered under the same ownership test used in status 20.
                if (result.getInfo().getProductStatus() == 20 || result.getInfo().getProductStatus() == 30){
                    mTvRight.setText("商品已下架");
                    if ((result.getInfo().getPartnerShopProduct() != null && Application.getUID() == result.getInfo().getPartnerShopProduct().getUserId()) || hasAddedToShop(result.getInfo())) {
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvDelete.setOnClickListener(mDeleteAgentListener);
                    }
                }else{
                    // A missing partner shop product, or valid == 10, selects the first label; any
                    // other valid value selects the second.
                    if (result.getInfo().getPartnerShopProduct() == null || result.getInfo().getPartnerShopProduct().getValid() == 10) {
                        mTvRight.setText("已结束");
                    } else {
                        mTvRight.setText("已失效");
                    }
                }
                mTvRight.setEnabled(false);
                mTvRight.setTextColor(getResources().getColor(R.color.text_light));
                mTvRight.setBackgroundResource(R.drawable.btn_gray_selector);
                break;
        }
    }

    /**
     * Only sets RESULT_OK so the caller sees a change; the screen stays open and no reload starts
     * here.
     */
    @Override
    public void executeOnDeleteSuccess() {
        setResult(RESULT_OK);
    }

    @Override
    public void executeOnAddSuccess() {
        setResult(RESULT_OK);
    }

    @OnClick(R.id.tv_service)
    void clickService(){
        if (presenter.getGroupBuyingInfo() != null) {
            // The chat is blocked with a dialog exactly when the status is 10 or 20 and the
            // product is not in a shop, the same case in which executeOnLoadDetail offers adding
            // it.
            boolean jump = false;
            GetGroupBuyingInfoResult result = presenter.getGroupBuyingInfo();
            if (result.getInfo().getStatus() == 10 && result.getInfo().getPartnerShopProduct() == null && !hasAddedToShop(result.getInfo())) {
                jump = true;
            } else if (result.getInfo().getStatus() == 20 && result.getInfo().getPartnerShopProduct() == null && !hasAddedToShop(result.getInfo())) {
                jump = true;
            }
            if (jump) {
                new CustomDialog.Builder(this)
                        .setMessage("您需要添加同址团到店铺后，再联系商家哦~")
                        .setPositiveButton("我知道了", R.color.main_red, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                // With no chat account loaded yet, the tap does nothing.
                if (!TextUtils.isEmpty(mIM)) {
                    GetGroupBuyingInfoResult infoResult = presenter.getGroupBuyingInfo();
                    // Builds the card sent into the chat: the agent product's shared link when
                    // present, plus the group buy's name, formatted price, thumbnail and id.
                    WholesaleInfo info = new WholesaleInfo();
                    if (infoResult.getInfo().getPartnerProduct() != null) {
                        if (infoResult.getInfo().getPartnerProduct().getAgentProduct() != null) {
                            info.setUrl(infoResult.getInfo().getPartnerProduct().getAgentProduct().getSharedLink());
                        }
                    }
                    info.setType(5);
                    if (infoResult.getInfo() != null) {
                        info.setTitle(infoResult.getInfo().getName());
                        info.setPrice(PriceFormat.formatAmount(infoResult.getInfo().getPrice()));
                        info.setImg(infoResult.getInfo().getProductThumbnail());
                        info.setId(infoResult.getInfo().getId());
                    }
                    NimUIKit.startP2PSession4Wholesale(this, mIM, info);

                }
            }
        }
    }

    @Override
    public void executeOnLoadIM(String im) {
        mIM = im;
    }

    /**
     * Deletion goes through a confirmation dialog. It uses the agent product id, the same id the
     * open listener puts in its query.
     */
    private void handleDelete() {
        new CustomDialog.Builder(this)
                .setMessage("确定要删除该同址团吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteGroupBuying(presenter.getAgentProductId());
                    }
                }).show();
    }

    /**
     * True when the partner product has an agent product whose status is anything but 30; a null
     * partner product or agent product gives false. Example: agent status 10 gives true, status 30
     * gives false.
     */
    private boolean hasAddedToShop(AgentGroupBuy info){
        return info.getPartnerProduct()!=null && info.getPartnerProduct().getAgentProduct() != null && info.getPartnerProduct().getAgentProduct().getStatus() != 30;
    }

}
