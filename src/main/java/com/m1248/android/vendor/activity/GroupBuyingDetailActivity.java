/*
 * Shows one group-buy's detail as two fragments stacked in a drag layout, above a bottom action
 * bar whose buttons depend on the loaded record. init passes three ids from the intent to the
 * presenter. requestData asks the presenter to reload the detail and fetch a chat account, and the
 * presenter answers through executeOnLoadDetail and executeOnLoadIM. executeOnLoadDetail hands the
 * result to both fragments and rebuilds the buttons. The click handlers later read the presenter's
 * cached detail and the stored account to share, add to shop, delete, open a web page or start a
 * chat.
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
import com.m1248.android.vendor.fragment.groupbuy.GroupBuyingDetailBottomFragment;
import com.m1248.android.vendor.fragment.groupbuy.GroupBuyingDetailTopFragment;
import com.m1248.android.vendor.groupbuy.GroupBuyingDetailContract;
import com.m1248.android.vendor.groupbuy.GroupBuyingDetailPresenter;
import com.m1248.android.vendor.groupbuy.GroupBuyingDetailView;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.model.im.WholesaleInfo;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.ShareHelper;
import com.m1248.android.vendor.widget.pullnext.DragLayout;
import com.netease.nim.uikit.NimUIKit;

public class GroupBuyingDetailActivity extends MBaseActivity<GroupBuyingDetailView, GroupBuyingDetailContract>
        implements GroupBuyingDetailView {

    /**
     * Intent extra keys read in init; each value is read as a long, and a missing one reaches the
     * presenter as -1.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_INFO_ID = "key_info_id";
    public static final String KEY_PSID = "key_psid";

    @BindView(R.id.drag_layout)
    DragLayout mDragLayout;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_service)
    TextView mTvService;

    private GroupBuyingDetailTopFragment mTopFragment;
    private GroupBuyingDetailBottomFragment mBottomFragment;

    private ImageView mIvRight;
    /**
     * Chat account stored by executeOnLoadIM; while it is null or empty, tapping the service
     * button shows at most the tip dialog and never starts a chat.
     */
    private String mIM;

    /**
     * Opens an in-app web page with an empty title; its query carries the presenter's agent
     * product id, inserted with %d.
     */
    private View.OnClickListener mOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppNavigator.goWebView(GroupBuyingDetailActivity.this,
                    "",
                    String.format("http://m.vendor.example/groupbuy/infoDetail?partnerShopProductId=%d"
                            , presenter.getAgentProductId()));
        }
    };
    /**
     * Asks the presenter to add by partner product id; on success the presenter calls
     * executeOnAddSuccess, which sets RESULT_OK.
     */
    private View.OnClickListener mAddToShopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.addGroupBuying(presenter.getPartnerProductId());
        }
    };

    private View.OnClickListener mDeleteAgentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleDelete();
        }
    };

    /**
     * Deletes only after confirmation: the cancel button has no listener, and OK dismisses the
     * dialog before asking the presenter to delete by agent product id. Success arrives in
     * executeOnDeleteSuccess.
     */
    private void handleDelete() {
        new CustomDialog.Builder(this).setMessage("\u786e\u5b9a\u8981\u5220\u9664\u8be5\u62fc\u56e2\u5417\uff1f").setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteGroupBuying(presenter.getAgentProductId());
                    }
                }).show();

    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // The share icon starts hidden; executeOnLoadDetail shows it only in the status 20 branch,
        // once the group-buy is in a shop.
        mIvRight = (ImageView) toolbar.findViewById(R.id.iv_right);
        mIvRight.setImageResource(R.mipmap.ic_toolbar_share);
        mIvRight.setVisibility(View.GONE);
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        // Shares only when a detail is loaded, its partner product has an agent product, and that
        // product's shared link is non-empty; otherwise the tap does nothing.
        if (presenter.getDetailInfo() != null) {
            AgentGroupBuy.PartnerProduct partnerProduct = presenter.getDetailInfo().getInfo().getPartnerProduct();
            if (partnerProduct != null && partnerProduct.getAgentProduct() != null) {

                String shareLink = partnerProduct.getAgentProduct().getSharedLink();
                if (TextUtils.isEmpty(shareLink)) return;

                AgentGroupBuy info = presenter.getDetailInfo().getInfo();
                // Each share field falls back to a product field when its share-specific value is
                // empty; for example, an empty share title is replaced by the group-buy name.
                ShareHelper shareHelper = new ShareHelper(this,
                        TextUtils.isEmpty(info.getShareTitle()) ? info.getName() : info.getShareTitle(),
                        shareLink,
                        TextUtils.isEmpty(info.getShareDesc()) ? info.getProductTitle() : info.getShareDesc(),
                        TextUtils.isEmpty(info.getShareImage()) ? info.getProductThumbnail() : info.getShareImage(),
                        new ShareHelper.EmptyShareCallback() {
                        });
                shareHelper.showShareDialog(1);
            }
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_groupbuying_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("\u62fc\u56e2\u8be6\u60c5");

        // Arguments are passed in the order info id, id, partner shop id; getLongExtra yields -1
        // for any key the caller left out.
        presenter.setIds(getIntent().getLongExtra(KEY_INFO_ID, -1),
                getIntent().getLongExtra(KEY_ID, -1),
                getIntent().getLongExtra(KEY_PSID, -1));

        // After recreation the fragment manager has already restored the fragments, so they are
        // looked up by container id instead of being added a second time.
        if (savedInstanceState != null) {
            mTopFragment = (GroupBuyingDetailTopFragment) getSupportFragmentManager().findFragmentById(R.id.top);
            mBottomFragment = (GroupBuyingDetailBottomFragment) getSupportFragmentManager().findFragmentById(R.id.bottom);
        }
        // If either lookup failed, both fragments are recreated and replace whatever sits in the
        // containers, so the pair always comes from the same pass.
        if (mTopFragment == null || mBottomFragment == null) {
            mTopFragment = new GroupBuyingDetailTopFragment();
            mBottomFragment = new GroupBuyingDetailBottomFragment();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.top, mTopFragment)
                    .replace(R.id.bottom, mBottomFragment)
                    .commit();
        }

        // Tells the bottom fragment which page is visible: 1 after dragging to the next page, 0
        // after dragging back.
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
    protected void requestData(int type, boolean isReset, boolean silent) {
        super.requestData(type, isReset, silent);
        // Both loads run on every request, so the chat account is fetched again with each refresh.
        presenter.reload(isReset);
        presenter.loadIM();
    }

    @NonNull
    @Override
    public GroupBuyingDetailContract createPresenter() {
        return new GroupBuyingDetailPresenter();
    }

    @Override
    public void executeOnLoadDetail(GetGroupBuyingInfoResult data) {
        if (mTopFragment != null) {
            mTopFragment.setData(data);
        }
        if (mBottomFragment != null) {
            mBottomFragment.setData(data);
        }

        // Every button is first reset to hidden and enabled, so nothing from a previous load
        // survives. The branches below then show only what the status needs, and tv_left stays
        // hidden in all of them.
        mTvLeft.setVisibility(View.GONE);
        mTvLeft.setEnabled(true);
        mTvRight.setVisibility(View.GONE);
        mTvRight.setEnabled(true);
        mTvDelete.setVisibility(View.GONE);
        mIvRight.setVisibility(View.GONE);

        // Only statuses 10, 20, 30 and 100 change the bar; any other value leaves every button and
        // the share icon hidden.
        switch (data.getInfo().getStatus()) {
            case 10:
                // Status 10: a group-buy not yet in a shop offers the add action. Otherwise the
                // right button is shown disabled and gray, and the share icon stays hidden.
                if (data.getInfo().getPartnerShopProduct() == null && !hasAddedToShop(data.getInfo())) {
                    //未添加到店铺
                    mTvRight.setVisibility(View.VISIBLE);
                    mTvRight.setText("\u6dfb\u52a0\u5230\u5e97\u94fa");
                    mTvRight.setTextColor(getResources().getColor(R.color.white));
                    mTvRight.setBackgroundResource(R.drawable.btn_red_selector);
                    mTvRight.setOnClickListener(mAddToShopListener);
                    return;
                } else {
                    mTvRight.setVisibility(View.VISIBLE);
                    mTvRight.setText("\u51c6\u5907\u4e2d");
                    mTvRight.setEnabled(false);
                    mTvRight.setTextColor(getResources().getColor(R.color.text_light));
                    mTvRight.setBackgroundResource(R.drawable.btn_gray_selector);
                    return;
                }
            case 20:
                // Status 20 uses the same not-in-shop test as status 10. Once the group-buy is in
                // a shop, the right button opens the web page and the share icon appears.
                if (data.getInfo().getPartnerShopProduct() == null && !hasAddedToShop(data.getInfo())) {
                    //未添加到店铺
                    mTvRight.setVisibility(View.VISIBLE);
                    mTvRight.setText("\u6dfb\u52a0\u5230\u5e97\u94fa");
                    mTvRight.setTextColor(getResources().getColor(R.color.white));
                    mTvRight.setBackgroundResource(R.drawable.btn_red_selector);
                    mTvRight.setOnClickListener(mAddToShopListener);
                } else {

                    // The owner check passes when the current user id equals the shop product's
                    // user id, or when hasAddedToShop holds; only then is the delete button
                    // offered. Both branches set up the same right button.
                    if ((data.getInfo().getPartnerShopProduct() != null
                            && Application.getUID() == data.getInfo().getPartnerShopProduct().getUserId())
                            || hasAddedToShop(data.getInfo())) {
                        //是自己商家进来的
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvDelete.setOnClickListener(mDeleteAgentListener);
                        mTvRight.setVisibility(View.VISIBLE);
                        mTvRight.setText("\u7acb\u5373\u5f00\u56e2");
                        mTvRight.setTextColor(getResources().getColor(R.color.white));
                        mTvRight.setBackgroundResource(R.drawable.btn_red_selector);
                        mTvRight.setOnClickListener(mOpenListener);
                    } else {
                        mTvRight.setVisibility(View.VISIBLE);
                        mTvRight.setText("\u7acb\u5373\u5f00\u56e2");
                        mTvRight.setTextColor(getResources().getColor(R.color.white));
                        mTvRight.setBackgroundResource(R.drawable.btn_red_selector);
                        mTvRight.setOnClickListener(mOpenListener);
                    }
                    mIvRight.setVisibility(View.VISIBLE);
                }
                break;
            // Statuses 30 and 100 always end with a disabled gray right button; only its text and
            // whether the delete button appears vary.
            case 30:
            case 100:
                mTvRight.setVisibility(View.VISIBLE);
                // Product status 20 or 30 selects one text and still lets the owner delete.
                // Otherwise the text depends on whether the shop product's valid flag differs from
                // 10, and a missing shop product takes the else text.
                if (data.getInfo().getProductStatus() == 20 || data.getInfo().getProductStatus() == 30) {
                    mTvRight.setText("\u5546\u54c1\u5df2\u4e0b\u67b6");

                    if ((data.getInfo().getPartnerShopProduct() != null
                            && Application.getUID() == data.getInfo().getPartnerShopProduct().getUserId())
                            || hasAddedToShop(data.getInfo())) {
                        //是自己商家进来的
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvDelete.setOnClickListener(mDeleteAgentListener);
                    }

                } else {
                    if (data.getInfo().getPartnerShopProduct() != null
                            && data.getInfo().getPartnerShopProduct().getValid() != 10) {
                        mTvRight.setText("\u5df2\u5931\u6548");
                    } else {
                        mTvRight.setText("\u5df2\u7ed3\u675f");
                    }
                }
                mTvRight.setEnabled(false);
                mTvRight.setTextColor(getResources().getColor(R.color.text_light));
                mTvRight.setBackgroundResource(R.drawable.btn_gray_selector);
                break;
            default:
                break;
        }
    }

    /**
     * Only sets the result for the launching screen; the activity is neither closed nor reloaded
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

    /**
     * Repeats the add-to-shop test from executeOnLoadDetail. For status 10 or 20, with no shop
     * product and hasAddedToShop false, a tip dialog is shown and no chat starts.
     */
    @OnClick(R.id.tv_service)
    void clickService() {
        if (presenter.getDetailInfo() != null) {
            GetGroupBuyingInfoResult data = presenter.getDetailInfo();
            boolean showTip = false;
            if (data.getInfo().getStatus() == 10) {
                if (data.getInfo().getPartnerShopProduct() == null && !hasAddedToShop(data.getInfo())) {
                    showTip = true;
                }
            } else if (data.getInfo().getStatus() == 20) {
                if (data.getInfo().getPartnerShopProduct() == null && !hasAddedToShop(data.getInfo())) {
                    showTip = true;
                }
            }

            if (showTip) {
                //未添加到店铺，进行提示
                new CustomDialog
                        .Builder(this)
                        .setMessage("\u60a8\u9700\u8981\u6dfb\u52a0\u62fc\u56e2\u5230\u5e97\u94fa\u540e\uff0c\u518d\u8054\u7cfb\u5546\u5bb6\u54e6~")
                        .setPositiveButton("\u6211\u77e5\u9053\u4e86", R.color.main_red, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                return;
            }

            // With an account loaded, a card of type 4 is sent into a one-to-one chat with that
            // account. The card carries the shared link when present, the name, the formatted
            // price, the thumbnail and the id.
            if (!TextUtils.isEmpty(mIM)) {
                GetGroupBuyingInfoResult result = presenter.getDetailInfo();
                WholesaleInfo info = new WholesaleInfo();
                if (result.getInfo().getPartnerProduct() != null
                        && result.getInfo().getPartnerProduct().getAgentProduct() != null) {
                    info.setUrl(result.getInfo().getPartnerProduct().getAgentProduct().getSharedLink());
                }
                info.setType(4);
                if (result.getInfo() != null) {
                    info.setTitle(result.getInfo().getName());
                    info.setPrice(PriceFormat.formatAmount(result.getInfo().getPrice()));
                    info.setImg(result.getInfo().getProductThumbnail());
                    info.setId(result.getInfo().getId());
                }
                NimUIKit.startP2PSession4Wholesale(this, mIM, info);
            }
        }
    }

    @Override
    public void executeOnLoadIM(String im) {
        mIM = im;
    }

    /**
     * 已经加到商家店铺
     */
    private boolean hasAddedToShop(AgentGroupBuy data) {
        // True when a partner product with an agent product exists and the agent product's status
        // is anything but 30; a missing link in that chain gives false.
        return data.getPartnerProduct() != null && data.getPartnerProduct().getAgentProduct() != null
                && data.getPartnerProduct().getAgentProduct().getStatus() != 30;
    }

    public boolean isFromMarket() {
        // Non-positive ids, including the -1 default, give false.
        return presenter.getPartnerProductId() > 0;
    }

    public void tryRefresh() {
        // Refreshes with false, where init passes true.
        refresh(false);
    }
}
