/*
 * Shows one partner shop's page as a recycler list of its goods under a header built from a shop
 * template, and loads shop info through the presenter before any goods page. Control flows like
 * this: initViews sets the shop id and asks the presenter for shop info; the presenter then calls
 * useTemplate, which swaps in the template's adapter, span count and header and starts the goods
 * refresh; requestData and getRequestObservable then page the goods. Once shop info exists, empty
 * and error states appear in a footer view below the header instead of replacing the whole page,
 * and mFooterKey tracks that footer. Share actions read the same shop info.
 */
package com.m1248.android.vendor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ShopMeActivity;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.template.ShopDetailTemplate;
import com.m1248.android.vendor.activity.template.ShopDetailTemplateFactory;
import com.m1248.android.vendor.activity.view.UserOrderInfoBanner;
import com.m1248.android.vendor.adapter.ShopDetailGoodsListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListResultV2;
import com.m1248.android.vendor.base.BaseRecyclerClientFragment;
import com.m1248.android.vendor.shop.ShopDetailPresenter;
import com.m1248.android.vendor.shop.ShopDetailPresenterImpl;
import com.m1248.android.vendor.shop.ShopDetailView;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.widget.LCEView;
import com.m1248.android.vendor.widget.ShareHelper;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.InputUtils;

import rx.Observable;

@Deprecated
public class ShopDetailFragment extends BaseRecyclerClientFragment<GetBaseListResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListResultV2<Goods>>, ShopDetailView, ShopDetailPresenter>
        implements ShopDetailView {
    private static final int REQUEST_DETAIL = 1;
    private final static int REQUEST_SELECT_CLIENT = 2;
    public static final String KEY_ID = "key_id";

    @BindView(R.id.user_info_order)
    UserOrderInfoBanner mBanner;

    private ShopDetailTemplate provider;

    /**
     * Key returned by addFootView for the footer: above zero means the footer is attached, zero
     * means it is not, and every add or remove below keeps this in step.
     */
    private int mFooterKey;
    private View mFooter;
    private LCEView mLCEFooter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_detail;
    }

    @Override
    protected boolean refreshWhenInit() {
        // Goods are not loaded at init because the adapter and header come from the shop template,
        // which only arrives through useTemplate after shop info has loaded.
        return false;
    }

    @Override
    protected void initViews(View view) {
        // Only a ShopMeActivity host supplies the shop, through its "key_shop" intent extra, and
        // the shop id has to reach the presenter before loadShopInfo runs below.
        if (getActivity() instanceof ShopMeActivity){
            PartnerShop partnerShop = getActivity().getIntent().getParcelableExtra("key_shop");
            presenter.setShopId(partnerShop.getId());

            mBanner.setAvatar(partnerShop.getLogo());
            mBanner.setName(partnerShop.getName());
        }

        super.initViews(view);
        presenter.loadShopInfo(true);
    }

    @Override
    protected void onInitAfter() {
        super.onInitAfter();
        // Inflated once with no parent; the show* methods below attach and detach it through the
        // adapter's footer API.
        mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.list_footer_shop_detail, null);
        mLCEFooter = (LCEView) mFooter.findViewById(R.id.lce_view);
    }

    @NonNull
    @Override
    public ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenterImpl();
    }

    @Override
    public void onRefresh() {
        // Clearing shop info first sends requestData down its shop-info branch for page 1, so a
        // pull-to-refresh reloads the shop and template before the goods.
        presenter.clearShopInfo();
        super.onRefresh();
    }

    @Override
    protected void requestData(int page, boolean more, boolean notify) {
        // Until shop info exists, a first-page request loads shop info instead of goods and passes
        // true only when the list is empty; on a fresh screen with zero items this calls
        // loadShopInfo(true). Later pages, or any page once shop info is set, use the base class
        // paging.
        if (presenter.getPartnerShop2() == null && page <= 1) {
            presenter.loadShopInfo(getAdapter().getDataSize() <= 0);
        } else {
            super.requestData(page, more, notify);
        }
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListResultV2<Goods>>> getRequestObservable(ApiService api, int page, int pageSize) {
        // The api argument is not used; a client service is created and asked for this shop's
        // goods with the current token and user id.
        return ((ApiServiceClient)createApiService(ApiServiceClient.class)).getShopGoodsList(Application.getAccessToken(), Application.getUID(), 11, presenter.getShopId(), page, pageSize);
    }

    @Override
    public void onItemClick(View v, int i) {
        Goods goods = (Goods) getAdapter().getItem(i);
        if (goods == null) {
            return;
        }
    }

    @Override
    public String getListEmpty() {
        return "暂无任何商品哦~";
    }

    @Override
    protected RecyclerBaseAdapter generateAdapter() {
        return new ShopDetailGoodsListAdapter();
    }

    @Override
    public void showEmpty(String message) {
        // With shop info loaded, the header stays visible and the empty message moves into the
        // footer; the key check stops the footer from being added twice.
        super.showContent();
        if (mLCEFooter != null && presenter.getPartnerShop2() != null) {
            mLCEFooter.showEmptyView(null, message);
            if (mFooterKey <= 0) {
                mFooterKey = getAdapter().addFootView(mFooter);
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String message, int status) {
        // Before shop info loads there is no header to keep, so the base full-page error is shown.
        if (presenter.getPartnerShop2() == null) {
            super.showError(message, status);
        } else {
            super.showContent();
            if (mLCEFooter != null && presenter.getPartnerShop2() != null) {
                mLCEFooter.showErrorMessageWithCode(message, status);
                if (mFooterKey <= 0) {
                    mFooterKey = getAdapter().addFootView(mFooter);
                    getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        // Showing content, or loading, resets the footer view and detaches it, then zeroes the key
        // so a later empty or error state can add it again.
        if (mLCEFooter != null && presenter.getPartnerShop2() != null) {
            mLCEFooter.showContent();
            if (mFooterKey > 0) {
                getAdapter().removeFootView(mFooterKey);
                mFooterKey = 0;
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        if (mLCEFooter != null && presenter.getPartnerShop2() != null) {
            mLCEFooter.showContent();
            if (mFooterKey > 0) {
                getAdapter().removeFootView(mFooterKey);
                mFooterKey = 0;
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void executeOnLoadShopInfo(PartnerShop shopInfo2) {
    }

    @Override
    public void useTemplate(ShopTemplate template) {
        // The template needs the loaded shop. firstPage records whether the old adapter had no
        // items, and it is captured before that adapter is replaced.
        provider = ShopDetailTemplateFactory.create(getActivity(), presenter.getPartnerShop2(), template);
        RecyclerBaseAdapter oldAdapter = getAdapter();
        boolean firstPage = oldAdapter == null || oldAdapter.getDataSize() <= 0;
        // The footer belongs to the old adapter, so it is removed there and the key is zeroed
        // before the new adapter takes over.
        if (oldAdapter != null && mFooterKey > 0) {
            oldAdapter.removeFootView(mFooterKey);
        }
        mFooterKey = 0;
        resetAdapter(provider.getAdapter());
        resetSpanCount(provider.getSpanCount());
        // The header is added after resetAdapter so that it lands on the new adapter.
        getAdapter().addHeaderView(provider.createHeaderView());
        refresh(firstPage);
    }

    @Override
    public void tryLoadList() {
        tryToRefresh(getAdapter().getDataSize() <= 0, false);
    }
    public void requestShareShop() {
        // Sharing needs the fragment attached with a view and shop info loaded; otherwise the call
        // does nothing. The dialog gets the shop name, index URL, introduction and logo.
        if (isAdded() && getView() != null) {
            final PartnerShop ShopInfo2 = presenter.getPartnerShop2();
            if (ShopInfo2!=null){
                ShareHelper.EmptyShareCallback emptyShareCallback = new ShareHelper.EmptyShareCallback() {
                    @Override
                    public void onCopyLink() { // "client" button of the share dialog
                        AppNavigator.goClientListFromFragment(ShopDetailFragment.this, REQUEST_SELECT_CLIENT);
                    }

                    @Override
                    public void onReport() { // "contact" (SMS) button of the share dialog
                        InputUtils.sendSms(getActivity(), getShareSMSContent());
                    }
                };
                new ShareHelper(getActivity(),ShopInfo2.getName(),ShopInfo2.getShopIndexUrl(),ShopInfo2.getIntroduce(),ShopInfo2.getLogo(),emptyShareCallback).showShareDialog(2);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked client's number arrives under "key_data" and gets the same share text as
        // the SMS share (onReport).
        if (Activity.RESULT_OK == resultCode && REQUEST_SELECT_CLIENT == requestCode) {
            InputUtils.sendSms(getActivity(), data.getStringExtra("key_data"),getShareSMSContent());
        }
    }
    private String getShareSMSContent() {
        // Returns null while shop info is not loaded; otherwise returns the share text formatted
        // from the shop name and index URL.
        PartnerShop ShopInfo2 = presenter.getPartnerShop2();
        if (ShopInfo2 == null) {
            return null;
        }
        return getString(R.string.share_shop_sms_format, ShopInfo2.getName(), ShopInfo2.getShopIndexUrl());
    }
}
