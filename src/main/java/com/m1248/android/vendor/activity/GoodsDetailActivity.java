/*
 * Shows one product's detail screen and lets the user act on it. The launch intent's args go to
 * the presenter, and refresh(true) starts the first load. Each load clears the bottom action bar
 * in requestData. When the presenter calls executeOnLoadDetail, the top info fragment and bottom
 * web fragment inside the DragLayout get the data, and the bar is rebuilt from the args' from
 * value and the product or shop-product status. Click handlers usually confirm through a
 * CustomDialog before calling the presenter, whose success callbacks set RESULT_OK with the
 * product id. Two flags carry work across a load: showBuyOnResume opens the buy dialog once, and
 * mPendingAddCart runs goGoodsDetail after the next load.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.GoodsBuyDialog;
import com.m1248.android.vendor.activity.view.GoodsPutawaySuccessDialog;
import com.m1248.android.vendor.api.result.AddToCartResult;
import com.m1248.android.vendor.api.result.GetGoodsDetailResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.data.SyncRecord;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.goods.GoodsDetailPresenterImpl;
import com.m1248.android.vendor.goods.GoodsDetailView;
import com.m1248.android.vendor.goods.GoodsDetailView2;
import com.m1248.android.vendor.fragment.GoodsDetailBaseInfoFragment;
import com.m1248.android.vendor.fragment.GoodsDetailWebFragment;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.SKU;
import com.m1248.android.vendor.model.im.ProductInfo;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopProduct;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.ShareHelper;
import com.m1248.android.vendor.widget.pullnext.DragLayout;
import com.midatia.common.kit.util.InputUtils;
import com.netease.nim.uikit.NimUIKit;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for GoodsDetailPresenterImpl: presenter callbacks such as executeOnLoadDetail,
 * onPutawaySuccess and executeOnDirectBuy arrive here and update the UI or navigate.
 */
public class GoodsDetailActivity extends MBaseActivity<GoodsDetailView2, GoodsDetailView> implements GoodsDetailView2 {

    /**
     * Intent extra keys written by getIntent and read back in init.
     */
    private static final String KEY_ARGS = "key_args";
    private static final String KEY_SHOW_BUY = "key_show_buy";

    @BindView(R.id.drag_layout)
    DragLayout mDragLayout;
    /**
     * These are looked up by container id after recreation, and created and added only when either
     * one is missing.
     */
    private GoodsDetailBaseInfoFragment mTopFragment;
    private GoodsDetailWebFragment mBottomFragment;
    @BindView(R.id.tv_putaway)
    TextView mTvPutaway;
    @BindView(R.id.tv_sold_out)
    TextView mTvSoldout;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_buy_immediately)
    TextView mTvBuyImmediately;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.tv_add_to_shop)
    TextView mTvAddToShop;

    /**
     * Toolbar right icon, bound in initActionBar. reset hides it, and setupBottomUI shows it again
     * only for from value -1.
     */
    private ImageView mTopShare;

    /**
     * Set when the user picks the buy-for-self option in showNeedPutawayFirstDialog. The next
     * executeOnLoadDetail consumes and clears it.
     */
    private boolean mPendingAddCart;
    /**
     * Request codes matched in onActivityResult. REQUEST_SELECT_CLIENT comes from the share dialog
     * and REQEUST_NOTE_LIST from requestGoNoteList.
     */
    private static final int REQUEST_EDIT = 1;
    private static final int REQUEST_SELECT_CLIENT = 2;
    private static final int REQEUST_NOTE_LIST = 3;

    /**
     * Holds the last spec dialog so requestShowSpec can dismiss it before opening a new one, which
     * keeps dialogs from stacking.
     */
    private GoodsBuyDialog buyDialog;

    /**
     * Starts for a result with showBuy false, so the caller receives the product id that
     * handleResultOK sets after an edit, put-away, delete or sold-out.
     */
    public static void goDetail(Activity context, GoodsDetailArgs args, int requestCode) {
        context.startActivityForResult(getIntent(context, args, false), requestCode);
    }

    public static void goDetail(Fragment fragment, GoodsDetailArgs args, int requestCode) {
        fragment.startActivityForResult(getIntent(fragment.getActivity(), args, false), requestCode);
    }

    /**
     * The only entry point that can set showBuy. It does not start for a result, so nothing is
     * returned to the caller.
     */
    public static void goDetail(Context context, GoodsDetailArgs args, boolean showBuy) {
        context.startActivity(getIntent(context, args, showBuy));
    }

    /**
     * Packs the Parcelable args and the showBuy flag under the two keys that init reads.
     */
    private static Intent getIntent(Context context, GoodsDetailArgs args, boolean showBuy) {
        Intent i = new Intent(context, GoodsDetailActivity.class);
        i.putExtra(KEY_ARGS, args);
        i.putExtra(KEY_SHOW_BUY, showBuy);
        return i;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    public
    @NonNull
    GoodsDetailView createPresenter() {
        return new GoodsDetailPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Wires the toolbar's right icon to the same share flow as the bottom share button.
     */
    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mTopShare = (ImageView) toolbar.findViewById(R.id.iv_right);
        mTopShare.setImageResource(R.mipmap.ic_toolbar_share);
        mTopShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickShare();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        tryShowBuyDialog();
    }

    /**
     * Runs from both onResume and executeOnLoadDetail because the detail may arrive before or
     * after the screen is visible. The flag clears after the first attempt whether or not the
     * product is buyable, so the dialog auto-opens at most once.
     */
    private void tryShowBuyDialog() {
        if (isVisible() && showBuyOnResume && presenter.getGoodsDetail() != null) {
            requestShowSpec();
            showBuyOnResume = false;
        }
    }

    /**
     * Starts from the intent's showBuy extra, and tryShowBuyDialog clears it.
     */
    private boolean showBuyOnResume;

    @Override
    protected void init(Bundle saveInstanceState) {

        setActionBarTitle("商品详情");


        // Args reach the presenter before the sign-in check, so they are set even on the path that
        // finishes right away.
        showBuyOnResume = getIntent().getBooleanExtra(KEY_SHOW_BUY, false);
        GoodsDetailArgs goodsDetailArgs = getIntent().getParcelableExtra(KEY_ARGS);
        presenter.setArgs(goodsDetailArgs);

        // Without an access token, the screen opens sign-in and finishes, and the return skips
        // fragment setup and the first load.
        if (!Application.hasAccessToken()) {
            Application.showToastShort(R.string.tip_no_sign_in);
            AppNavigator.goSignIn(this, 0);
            finish();
            return;
        }

        // On recreation the fragment manager has already restored both fragments into their
        // containers. Reusing them avoids adding a second pair.
        if (saveInstanceState != null) {
            mTopFragment = (GoodsDetailBaseInfoFragment) getSupportFragmentManager().findFragmentById(R.id.top);
            mBottomFragment = (GoodsDetailWebFragment) getSupportFragmentManager().findFragmentById(R.id.bottom);
        }
        // If either fragment is missing, both are rebuilt and replaced together, so the two
        // references always belong to the same transaction.
        if (mTopFragment == null || mBottomFragment == null) {
            mTopFragment = new GoodsDetailBaseInfoFragment();
            mBottomFragment = new GoodsDetailWebFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.top, mTopFragment)
                    .replace(R.id.bottom, mBottomFragment).commit();
        }

        // Moving to the next page notifies both fragments with index 1. Moving back notifies only
        // the bottom fragment with index 0.
        mDragLayout.setNextPageListener(new DragLayout.NextPageListener() {
            @Override
            public void onNextPage() {
                if (mTopFragment != null) {
                    mTopFragment.notifyPageSelected(1);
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

    /**
     * Hides every action button and the top share icon and sets buy-immediately's weight back to
     * 1. The service button is left alone, since executeOnLoadIMInfo controls it separately.
     */
    private void reset() {
        mTvPutaway.setVisibility(View.GONE);
        mTvSoldout.setVisibility(View.GONE);
        mTvDelete.setVisibility(View.GONE);
        mTvShare.setVisibility(View.GONE);
        mTvBuy.setVisibility(View.GONE);
        mTvEdit.setVisibility(View.GONE);
        mTvShop.setVisibility(View.GONE);
        mTvBuyImmediately.setVisibility(View.GONE);
        ((LinearLayout.LayoutParams) mTvBuyImmediately.getLayoutParams()).weight = 1;
        mTvAddToShop.setVisibility(View.GONE);
        mTopShare.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the bar from the hidden state. From -1 shows shop and buy-immediately (weight 2).
     * From 0 shows buttons by product status 10 or 20. From 1 uses the shop or partner-shop status
     * when the args have a proxy, otherwise the product status. Any other from value or status
     * leaves the bar empty. The goods detail must already be loaded.
     */
    @Override
    public void setupBottomUI() {

        reset();

        switch (presenter.getArgs().getFrom()) {
            case -1:
                mTvShop.setVisibility(View.VISIBLE);
                mTvBuyImmediately.setVisibility(View.VISIBLE);
                mTvBuyImmediately.setEnabled(isProductBuyable());
                ((LinearLayout.LayoutParams) mTvBuyImmediately.getLayoutParams()).weight = 2;
                if (!TextUtils.isEmpty(presenter.getGoodsDetail().getWechatCard())) {
                }
                mTopShare.setVisibility(View.VISIBLE);
                break;
            case 0:

                switch (presenter.getGoodsDetail().getProduct().getStatus()) {
                    case 10:
                        mTvSoldout.setVisibility(View.VISIBLE);
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvShare.setVisibility(View.VISIBLE);
                        mTvEdit.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        mTvPutaway.setVisibility(View.VISIBLE);
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvEdit.setVisibility(View.VISIBLE);
                        break;
                }

                break;
            case 1:
                if (presenter.getArgs().isHasProxy()) {
                    // -1 marks that neither a shop product nor a partner shop product exists, and
                    // in that case no button is shown.
                    int status = -1;
                    ShopProduct shopProduct = presenter.getGoodsDetail().getShopProduct();
                    if (shopProduct != null) {
                        status = shopProduct.getStatus();
                    } else if (presenter.getGoodsDetail().getPartnerShopProduct() != null) {
                        status = presenter.getGoodsDetail().getPartnerShopProduct().getStatus();
                    }
                    if (status != -1) {
                        switch (status) {
                            case 10:
                                mTvSoldout.setVisibility(View.VISIBLE);
                                mTvDelete.setVisibility(View.VISIBLE);
                                mTvShare.setVisibility(View.VISIBLE);
                                mTvBuy.setVisibility(View.VISIBLE);
                                break;
                            case 20:
                                mTvPutaway.setVisibility(View.VISIBLE);
                                mTvDelete.setVisibility(View.VISIBLE);
                                mTvBuy.setVisibility(View.VISIBLE);
                                break;
                            case 30:
                                mTvAddToShop.setVisibility(View.VISIBLE);
                                mTvBuy.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                } else {
                    // Without a proxy, only product status 10 gets add-to-shop and buy.
                    switch (presenter.getGoodsDetail().getProduct().getStatus()) {
                        case 10:
                            mTvAddToShop.setVisibility(View.VISIBLE);
                            mTvBuy.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
        }
    }


    /**
     * Returns presenter.getStartTime(), the same value used as the product id in the chat card and
     * in SyncRecord events.
     */
    public long getProductId() {
        return presenter.getStartTime();
    }


    /**
     * Returns false when a shop product exists with a status other than 10. Otherwise returns true
     * when the product is null or has status 10. Example: no shop product and product status 20
     * gives false; shop product status 10 and product status 10 gives true.
     */
    private boolean isProductBuyable() {
        return (presenter.getGoodsDetail().getShopProduct() != null && presenter.getGoodsDetail().getShopProduct().getStatus() != 10) ? false : ((presenter.getGoodsDetail().getProduct() == null
                || presenter.getGoodsDetail().getProduct().getStatus() == 10));
    }

    /**
     * Clears the bar before reloading so buttons from the previous state cannot be tapped while
     * the new detail loads.
     */
    @Override
    protected void requestData(int page, boolean canShowError, boolean canShowDialog) {
        reset();
        presenter.showDetailContent();
        presenter.onStart();
        super.requestData(page, canShowError, canShowDialog);
    }

    /**
     * Order matters: the fragments get the data and the bar is rebuilt before the pending cart
     * navigation and the auto buy dialog, both of which read the freshly loaded detail.
     * data.getProduct() must be non-null.
     */
    @Override
    public void executeOnLoadDetail(GetGoodsDetailResult data) {
        if (mTopFragment != null) {
            mTopFragment.setData(data);
        }
        if (mBottomFragment != null) {
            mBottomFragment.setData(data.getProduct().getDescription());
        }
        setupBottomUI();
        if (mPendingAddCart) {
            goGoodsDetail(presenter.getStartTime());
            mPendingAddCart = false;
        }
        tryShowBuyDialog();
    }

    /**
     * Does nothing until the detail is loaded and the presenter has a non-empty description, which
     * becomes the chat session target for NimUIKit.
     */
    @OnClick(R.id.tv_service)
    void clickService() {
        if (presenter.getGoodsDetail() == null) {
            return;
        }
        if (TextUtils.isEmpty(presenter.getDescription())) {
            return;
        }
        // Only from 1 is gated. With a proxy, a missing shop product aborts silently and shop
        // status 30 shows the add-first dialog. Without a proxy, product status 10 shows it. Every
        // other from value goes straight to chat.
        switch (presenter.getArgs().getFrom()) {
            case 1:
                if (presenter.getArgs().isHasProxy()) {
                    ShopProduct shopProduct = presenter.getGoodsDetail().getShopProduct();
                    if (shopProduct != null) {
                        switch (shopProduct.getStatus()) {
                            case 30:
                                showNeedAddToShopFirstDialog();
                                return;
                        }
                    } else {
                        return;
                    }
                } else {
                    switch (presenter.getGoodsDetail().getProduct().getStatus()) {
                        case 10:
                            showNeedAddToShopFirstDialog();
                            return;
                    }
                }
                break;
        }
        // Builds the product card sent into the chat, with the price formatted by
        // PriceFormat.formatAmount and the presenter's share URL as the link.
        ProductInfo productInfo = new ProductInfo();
        productInfo.setTitle(presenter.getGoodsDetail().getProduct().getTitle());
        productInfo.setImg(presenter.getGoodsDetail().getProduct().getMainThumbnail());
        productInfo.setId(presenter.getStartTime());
        productInfo.setPrice(PriceFormat.formatAmount(presenter.getGoodsDetail().getProduct().getPrice()));
        productInfo.setUrl(presenter.getGoodsDetail().getShareUrl());
        NimUIKit.startP2PSession4Product(this, presenter.getDescription(), productInfo);
    }

    /**
     * Informational only: the single button just dismisses.
     */
    private void showNeedAddToShopFirstDialog() {
        new CustomDialog.Builder(this)
                .setMessage("您需要添加商品到店铺后，\n再联系商家哦~")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * handleConsignment returns true after showing its own dialog when the presenter reports an
     * owner, and the editor opens only when it returns false.
     */
    @OnClick(R.id.tv_edit)
    void clickEdit() {
        if (!handleConsignment(1)) {
            AppNavigator.goGoodsPublishEdit(this, presenter.getStartTime(), 1);
        }
    }

    /**
     * On confirm calls presenter.onPause(). The outcome comes back through
     * executeOnCancelConsignment, which sets the activity result.
     */
    private void handleCancelConsignment() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_consignment, null);

        new CustomDialog.Builder(this)
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onPause();
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * On confirm, dismisses before calling presenter.refreshDetail(). The result comes back
     * through executeOnSoldOutSuccess.
     */
    @OnClick(R.id.tv_sold_out)
    void clickSoldOut() {
        new CustomDialog.Builder(this)
                .setMessage("您确认要下架该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.refreshDetail();
                    }
                }).show();
    }

    /**
     * Handles two buttons. The view id picks between the add and put-away confirmation texts, and
     * both call presenter.onCreateView(), whose success arrives in onPutawaySuccess.
     */
    @OnClick({R.id.tv_add_to_shop, R.id.tv_putaway})
    void clickPutaway(View view) {
        new CustomDialog.Builder(this)
                .setMessage(view.getId() == R.id.tv_add_to_shop ? "您确认要添加该商品吗" : "您确认要上架该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.onCreateView();
                    }
                }).show();
    }


    @OnClick(R.id.tv_delete)
    void clickDelete() {
        if (!handleConsignment(2)) {
            handleDelete();
        }
    }

    /**
     * action 1 puts the edit verb into the message and any other value puts the delete verb. A
     * true return tells the caller a blocking dialog is already showing and it must not continue.
     */
    private boolean handleConsignment(int action) {
        if (presenter.isOwner()) {
            SpannableString spannableString = new SpannableString("该商品已经被设置为“代销商品”，你需要“不再供给代销”该商品才能" + (action == 1 ? "编辑" : "删除") + "。");
            new CustomDialog.Builder(this)
                    .setMessage(spannableString)
                    .setPositiveButton("不再供给代销", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            handleCancelConsignment();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null).show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * On confirm calls presenter.onDestroyView(). Success returns through executeOnDeleteSuccess.
     */
    private void handleDelete() {
        new CustomDialog.Builder(this)
                .setMessage("您确认要从店铺删除该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.onDestroyView();
                    }
                }).show();
    }


    /**
     * Hands the buy action to the presenter with no local checks.
     */
    @OnClick(R.id.tv_buy)
    void clickBuy() {
        presenter.onResume();
    }


    @OnClick(R.id.tv_buy_immediately)
    void clickBuyImmediately() {
        requestShowSpec();
    }

    /**
     * Dereferences the loaded product, so it assumes the detail exists. onCopyLink opens the
     * client picker for REQUEST_SELECT_CLIENT, and onReport opens an SMS with the share content
     * and no recipient.
     */
    @OnClick(R.id.tv_share)
    void clickShare() {
        new ShareHelper(this, "推荐你看看这个：" + presenter.getGoodsDetail().getProduct().getTitle(),
                presenter.buildShareText(this), presenter.getTitle2(),
                presenter.getGoodsDetail().getProduct().getMainThumbnail(), new ShareHelper.EmptyShareCallback() {
            @Override
            public void onCopyLink() {
                AppNavigator.goClientListForResult(GoodsDetailActivity.this, REQUEST_SELECT_CLIENT);
            }

            @Override
            public void onReport() {
                InputUtils.sendSms(GoodsDetailActivity.this, getShareSMSContent());
            }
        }).showShareDialog(2);
    }

    /**
     * Fills the SMS format string with the share URL, title and share text. Both the direct SMS
     * path and the picked-client path use it.
     */
    private String getShareSMSContent() {
        return getString(R.string.share_goods_sms_format,
                presenter.getShareUrl2(),
                presenter.getGoodsDetail().getProduct().getTitle(),
                presenter.buildShareText(this));
    }

    /**
     * Does nothing without a partner shop. An empty shop index URL opens the native shop screen,
     * otherwise the URL opens in a web view.
     */
    @OnClick(R.id.tv_shop)
    void clickShop() {
        PartnerShop partnerShop = presenter.getPartnerShop();
        if (partnerShop != null) {
            if (TextUtils.isEmpty(partnerShop.getShopIndexUrl())) {
                AppNavigator.goShopMe(this, partnerShop);
            } else {
                AppNavigator.goWebView(this, "", partnerShop.getShopIndexUrl());
            }
        }
    }


    @Override
    public void onPutawaySuccess() {
        // Sets RESULT_OK first so the caller learns of the change even if the user leaves without
        // using the dialog.
        handleResultOK();
        if (presenter.getArgs().getFrom() == 1) {

            Goods product = presenter.getGoodsDetail().getProduct();
            View view2 = LayoutInflater.from(this).inflate(R.layout.dialog_tip_put_to_shop, null);
            ImageView iv_image = (ImageView) view2.findViewById(R.id.iv_image);
            TextView tv_name = (TextView) view2.findViewById(R.id.tv_name);
            TextView tv_price = (TextView) view2.findViewById(R.id.tv_price);
            iv_image.setImageURI(Uri.parse(product.getMainThumbnail()));
            tv_name.setText(product.getTitle());
            tv_price.setText(PriceFormat.formatYuan(product.getPrice()));

            new CustomDialog.Builder(this)
                    .setView(view2)
                    .setTitle("商品添加成功，立即推广吧~")
                    .setNegativeButton(R.string.ok, null)
                    .setPositiveButton("立即推广", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            clickShare();
                        }
                    }).show();
            // The sync event is posted only when the args come from an agent and carry a positive
            // partner product id, and it includes the args' target id.
            if (presenter.getArgs().isFromAgent() && presenter.getArgs().getPartnerProductId() > 0) {
                EventBus.getDefault().post(new SyncRecord(presenter.getArgs().getTargetId(), 0, presenter.getStartTime()));
            }
        } else {
            new GoodsPutawaySuccessDialog(this).show();
        }
    }

    @Override
    public void executeOnDeleteSuccess() {
        handleResultOK();
        // From 1 keeps the screen open and posts a SyncRecord for this product. Every other from
        // value closes the screen, after the result is already set.
        if (presenter.getArgs().getFrom() == 1) {
            EventBus.getDefault().post(new SyncRecord(1, presenter.getStartTime()));
        } else {
            finish();
        }
    }

    @Override
    public void executeOnSoldOutSuccess() {
        handleResultOK();
    }

    /**
     * Puts the args' product id (not getStartTime) under "key_data". Repeated successes overwrite
     * the result with the same payload.
     */
    private void handleResultOK() {
        Intent data = new Intent();
        data.putExtra("key_data", presenter.getArgs().getProductId());
        setResult(RESULT_OK, data);
    }

    @Override
    public void executeOnCancelConsignment() {
        handleResultOK();
    }

    /**
     * Only reveals the service button. clickService reads the description from the presenter, not
     * from this argument.
     */
    @Override
    public void executeOnLoadIMInfo(String description) {
        mTvService.setVisibility(View.VISIBLE);
    }

    /**
     * An empty share text reopens the detail screen through AppNavigator with showBuy true.
     * Otherwise the share text is opened as a web view address.
     */
    @Override
    public void goGoodsDetail(long qid) {
        if (TextUtils.isEmpty(presenter.buildShareText(this))) {
            AppNavigator.goGoodsDetailFromContext(this, presenter.getArgs(), true);
        } else {
            AppNavigator.goWebView(this, "", presenter.buildShareText(this));
        }
    }

    @Override
    public void showNeedPutawayFirstDialog(boolean isAddToShop) {
        // In the add-to-shop variant, mPendingAddCart is set before presenter.onCreateView(), so
        // the following executeOnLoadDetail continues to goGoodsDetail. The other variant only
        // puts the product away and sets no flag.
        if (isAddToShop) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_putaway_first, null);
            new CustomDialog.Builder(this)
                    .setTitle("购买这个商品")
                    .setView(view, ((int) InputUtils.dpToPx(8f)))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton("自己买", R.color.main_red, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mPendingAddCart = true;
                            presenter.onCreateView();
                        }
                    }).show();
        } else {
            new CustomDialog.Builder(this)
                    .setMessage("需要先上架商品才能进行购买")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton("立即上架", R.color.main_red, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.onCreateView();
                        }
                    }).show();
        }
    }

    /**
     * Wraps the single cart id and SKU id each in brackets, so cart 42 with SKU 7 sends "[42]" and
     * "[7]". The quantity is not forwarded here.
     */
    @Override
    public void executeOnDirectBuy(AddToCartResult data, int quantity) {
        AppNavigator.goSettlementCenterCart(this, "[" + data.getCart().getId() + "]", "["+ data.getCart().getSkuId() + "]");
    }

    /**
     * Public wrapper that runs the same logic as the shop button.
     */
    public void requestGoShop() {
        clickShop();
    }


    /**
     * Does nothing before the detail loads or when isProductBuyable is false. Picking a spec
     * pushes the detail to the top fragment again, and buying calls presenter.updateStatus with
     * the SKU id, the quantity and true.
     */
    public void requestShowSpec() {
        if (presenter.getGoodsDetail() != null) {
            if (isProductBuyable()) {
                if (buyDialog != null && buyDialog.isShowing()) {
                    buyDialog.dismiss();
                }
                buyDialog = new GoodsBuyDialog(this, presenter.getGoodsDetail(), presenter.isFavorite(), new GoodsBuyDialog.BuyListener() {
                    @Override
                    public void onSpecSelected(SKU data) {
                        if (mTopFragment != null) {
                            mTopFragment.setData(presenter.getGoodsDetail());
                        }
                    }

                    @Override
                    public void onBuy(SKU data, int quantity) {
                        presenter.updateStatus(data.getId(), quantity, true);
                    }
                });
                buyDialog.show();
            }
        }
    }


    /**
     * Edit reloads with refresh(false) and passes the result on. Client selection sends the share
     * SMS to the returned "key_data" string. Note list with a positive target id switches the args
     * to proxy mode for that target, reloads with refresh(true) and passes the result on. A target
     * id of 0 or absent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT) {
            refresh(false);
            handleResultOK();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_CLIENT) {
            InputUtils.sendSms(this,
                    data.getStringExtra("key_data"), getShareSMSContent());
        } else if (resultCode == RESULT_OK && requestCode == REQEUST_NOTE_LIST) {
            int targetId = data.getIntExtra("key_data", 0);
            if (targetId > 0) {
                presenter.getArgs().setHasProxy(true);
                presenter.getArgs().setTargetId(targetId);
                refresh(true);
                handleResultOK();
            }
        }
    }

    /**
     * Delegates to presenter.isLoaded().
     */
    public boolean isNeedShowNote() {
        return presenter.isLoaded();
    }

    /**
     * Does nothing until the detail is loaded. The note list's answer comes back under
     * REQEUST_NOTE_LIST.
     */
    public void requestGoNoteList() {
        if (presenter.getGoodsDetail() != null) {
            // true only for search results whose shop copy is missing or not yet added
            boolean isDirectBuy = presenter.getArgs().getFrom() != 1 ?
                    false : (presenter.getGoodsDetail().getShopProduct() == null || presenter.getGoodsDetail().getShopProduct().getStatus() == 30);
            AppNavigator.goNoteList(this, presenter.getArgs().getFrom(), presenter.getArgs(), isDirectBuy, REQEUST_NOTE_LIST);
        }
    }

    /**
     * Delegates to presenter.isVisible().
     */
    public boolean isNotNeedShowShop() {
        return presenter.isVisible();
    }
}
