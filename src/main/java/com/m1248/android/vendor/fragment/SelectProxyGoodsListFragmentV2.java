/*
 * Lists proxy goods in one of three modes, chosen on each request: by a discover banner target, by
 * a share id held in the presenter, or by a category code. Arguments from instance() are read in
 * initViews before the base setup runs. After that setup, mSource is fixed to the cache key so
 * that events this fragment posts can be told apart from those of other instances. Put-away and
 * delete go through confirmation dialogs to ProxyGoodsSharePresenter. On success a SyncRecord is
 * posted on EventBus, and every registered instance updates its matching rows in
 * onEventDiscoverShopProductEvent without reloading. A successful put-away also offers a dialog to
 * share the product.
 */
package com.m1248.android.vendor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.SelectProxyGoodsListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.data.SyncRecord;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.PriceFormat;
import com.m1248.android.vendor.goods.ProxyGoodsListView;
import com.m1248.android.vendor.goods.ProxyGoodsShareContract;
import com.m1248.android.vendor.goods.ProxyGoodsSharePresenter;
import com.m1248.android.vendor.model.DiscoverBanner;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.ShareHelper;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.InputUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SelectProxyGoodsListFragmentV2
        extends BaseListClientFragment<GetBaseListPageResultV2<ProxyGoods>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>, ProxyGoodsListView,
        ProxyGoodsShareContract> implements SelectProxyGoodsListAdapter.OnProxyGoodsListener,
        ProxyGoodsListView {
    private static final String KEY_WORD = "key_keyword";
    private static final String KEY_CODE = "key_code";
    private static final String KEY_TARGET = "key_target";
    private static final int REQUEST_DETAIL = 1;
    /**
     * Cache key captured once in initViews, compared with SyncRecord.label to recognise this
     * fragment's own events.
     */
    private String mSource;
    /**
     * Category code for the default request mode; setRequestCode can replace it later.
     */
    private String mCatCode;
    /**
     * Banner target; when present it takes priority over both the share id and the category code.
     */
    private DiscoverBanner mTarget;

    /**
     * The key becomes the presenter's share id in initViews, and the code becomes the category.
     */
    public static SelectProxyGoodsListFragmentV2 instance(String key, String code) {
        SelectProxyGoodsListFragmentV2 fragment = new SelectProxyGoodsListFragmentV2();
        Bundle args = new Bundle();
        args.putString(KEY_WORD, key);
        args.putString(KEY_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the target is stored, so initViews later passes a null share id to the presenter.
     */
    public static SelectProxyGoodsListFragmentV2 instance(DiscoverBanner target) {
        SelectProxyGoodsListFragmentV2 fragment = new SelectProxyGoodsListFragmentV2();
        Bundle args = new Bundle();
        args.putParcelable(KEY_TARGET, target);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_proxy_market_product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, matching the unregister in onDestroy, so
        // events are received from onCreate until destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews(View view) {
        Bundle args = getArguments();
        // Fields and share id are set before super.initViews, so onBeforeSetHeaders and any first
        // request made during base setup already see them.
        if (args != null) {
            mCatCode = args.getString(KEY_CODE);
            mTarget = (DiscoverBanner) args.getParcelable(KEY_TARGET);
            presenter.setShareId(args.getString(KEY_WORD));
        }
        super.initViews(view);
        // Set after the base setup and the share id, and never recomputed, so later changes to
        // share id or category leave mSource unchanged.
        mSource = getCacheKey();
    }

    @Override
    protected void onBeforeSetHeaders(ListView listView) {
        super.onBeforeSetHeaders(listView);
        if (mTarget != null) {
            View header = LayoutInflater.from(getActivity()).inflate(R.layout.list_cell_discover_proxy_banner, null);
            SimpleDraweeView iv_image = (SimpleDraweeView) header.findViewById(R.id.iv_image);
            // Header height is ratio times screen width. For example, ratio 0.5 on a 1080 px wide
            // screen gives 540 px.
            float ratio = ImageUrls.aspectRatio(mTarget.getImage(), 1f);
            iv_image.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (ratio * InputUtils.getScreenWidth())));
            // Adding this header shifts list positions by one, which onItemClick corrects for.
            listView.addHeaderView(header);
            iv_image.setImageURI(Uri.parse(mTarget.getImage()));
        }
    }

    @NonNull
    @Override
    public ProxyGoodsShareContract createPresenter() {
        return new ProxyGoodsSharePresenter();
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new SelectProxyGoodsListAdapter(this);
    }

    @Override
    protected void requestData(int pageNumber, boolean isFirst, boolean isRefreshing) {
        super.requestData(pageNumber, isFirst, isRefreshing);
    }

    @Override
    public String getCacheKey() {
        // For example, presenter key "p", category "A" and no target give "pcat_A_target_null".
        // The target part uses the object's string form.
        return presenter.getCacheKey() + "cat_" + mCatCode + "_target_" + mTarget;
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>> parseCacheData(String pCacheData) {
        // Parses into the concrete subclass so that Gson sees the full generic type of the
        // response.
        return new Gson().fromJson(pCacheData, ProxyGoodsListCache.class);
    }

    public void tryRefresh(String share) {
        // Before the fragment is attached nothing happens, and the share id is not stored either.
        if (isAdded()) {
            presenter.setShareId(share);
            tryToRefresh(true, true);
        }
    }

    public void setRequestCode(String catCode) {
        // The category is stored even when the fragment is not added yet. A refresh runs only when
        // it is added, with true only if no rows are shown.
        mCatCode = catCode;
        if (isAdded()) {
            boolean dataChanged = getAdapter().getDataCount() <= 0;
            tryToRefresh(dataChanged, false);
        }
    }
    @Override
    public String getRequestKey() {
        // For example, share id "s1", category "A" and page 2 give "key_s1_cat_A_page_2".
        return String.format("key_%s_cat_%s_page_%d", presenter.getShareId(), mCatCode, mCurrentPage);
    }

    @Override
    public int getPageSize() {
        // Each page request asks for 10 items.
        return 10;
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>> getRequestObservable(ApiService pApiService, int pPageNumber, int pPageSize) {
        // The mode is chosen per request in this order: target, then a non-empty share id, then
        // category. All three pass the same fixed 11, 20 and 50.
        if (mTarget != null) {
            return this.<ApiServiceClient>createApiService(ApiServiceClient.class)
                    .postProxyGoodsListTarget(Application.getAccessToken(), Application.getUID(), 11, 20
                            , 50, mTarget.getId(), pPageNumber, pPageSize);
        }
        else if (!TextUtils.isEmpty(presenter.getShareId())) {
            return this.<ApiServiceClient>createApiService(ApiServiceClient.class)
                    .postProxyGoodsList(Application.getAccessToken(), Application.getUID(), 11, 20
                            , 50, presenter.getShareId(), pPageNumber, pPageSize);
        } else {
            return this.<ApiServiceClient>createApiService(ApiServiceClient.class)
                    .getProxyGoodsList(Application.getAccessToken(), Application.getUID()
                            , 11, 20, 50, mCatCode, pPageNumber, pPageSize);
        }
    }

    @Override
    public void showEmpty(String message) {
        super.showEmpty(message);
        // Clears the rows as well, so stale items from an earlier mode do not stay behind the
        // empty message.
        getAdapter().clear();
    }

    @Override
    public void showLoading() {
        // Loading is shown as the refresh indicator over the content instead of a separate loading
        // view.
        showRefreshing();
        showContent();
    }

    @Override
    public String getListEmpty() {
        return "没有找到可用的商品信息！";
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        // The header count is subtracted. With the banner header, a tap at position 3 reads
        // adapter item 2.
        ProxyGoods item = (ProxyGoods) getAdapter().getItem(pPosition - getListView().getHeaderViewsCount());
        if (item != null) {
            AppNavigator.goGoodsDetailFromFragment(this, new GoodsDetailArgs(
                    item.getProductId(), 1, true, item.isHasOnShelves(),
                    (item.isHasOnShelves() ? item.getProxyProductId() : item.getProductId())), REQUEST_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A detail result triggers no reload here; rows change only through SyncRecord events.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDeleteProxy(final ProxyGoods goods) {
        new CustomDialog.Builder(getActivity())
                .setMessage("您确认要从店铺删除商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog closes before the delete request starts.
                        presenter.deleteProxyGoods(goods);
                    }
                }).show();
    }

    @Override
    public void onPutaway(final ProxyGoods goods) {
        new CustomDialog.Builder(getActivity())
                .setMessage("您确认要添加该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog closes before the put-away request starts; success arrives in
                        // executeOnPutawaySuccess.
                        presenter.putawayProxyGoods(goods);
                    }
                }).show();
    }

    @Override
    public void notifyDataChanged() {
        // Redraws rows in place without requesting a page.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void executeOnPutawaySuccess(final ProxyGoods goods, final String shareUrl) {
        // The event carries kind 0, the product id and the new proxy id; this fragment's own copy
        // is recognised by mSource in the subscriber.
        SyncRecord record = new SyncRecord(mSource, 0, goods.getProductId());
        // The subscriber applies this id only when it is greater than 0.
        record.sequence = goods.getProxyProductId();
        EventBus.getDefault().post(record);
        // Builds the body of the success dialog from the product's image, title and price.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tip_put_to_shop, null);
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);

        iv_image.setImageURI(Uri.parse(goods.getImage()));
        tv_name.setText(goods.getTitle());
        tv_price.setText(
                PriceFormat.formatYuan(goods.getPrice()));


        // The negative button, labelled OK, just closes the dialog; the positive button opens
        // sharing.
        new CustomDialog.Builder(getActivity())
                .setView(view)
                .setTitle("商品添加成功，立即推广吧~")
                .setNegativeButton(R.string.ok, null)
                .setPositiveButton("立即推广", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        handleShare(goods, shareUrl);
                    }
                }).show();
    }

    @Override
    public void executeOnDeleteSuccess(final ProxyGoods goods) {
        // Kind 1 carries only the product id; the subscriber clears the proxy id itself.
        EventBus.getDefault().post(new SyncRecord(mSource, 1, goods.getProductId()));
    }

    private void handleShare(ProxyGoods product, String url) {
        // Title and description are both the product title, and the callback overrides nothing.
        ShareHelper helper = new ShareHelper(getActivity(),
                product.getTitle(), url, product.getTitle(), product.getImage(), new ShareHelper.EmptyShareCallback() {
        }
        );
        helper.showShareDialog(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDiscoverShopProductEvent(SyncRecord holder) {
        // Rows are matched by comparing each product id with holder.timestamp.
        for (ProxyGoods goods : (List<ProxyGoods>) getAdapter().getItems()) {
            if (goods.getProductId() == holder.timestamp) {
//                只刷新view,不要重新加载数据
                if (mSource.equals(holder.label)) {
                    getAdapter().notifyDataSetChanged();
                    continue;
                }
                switch (holder.kind) {
                    case 0:
                        // Kind 0 marks the row as on shelves with the new proxy id, but only when
                        // that id is greater than 0.
                        if (holder.sequence > 0) {
                            goods.setProxyProductId(holder.sequence);
                            goods.setHasOnShelves(true);
                            getAdapter().notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        // Kind 1 resets the proxy id to 0 and marks the row as off shelves.
                        goods.setProxyProductId(0);
                        goods.setHasOnShelves(false);
                        getAdapter().notifyDataSetChanged();
                        break;
                    default:
                        // Any other kind reloads the whole list, and the scan continues.
                        refresh(false);
                        continue;
                }
                // For kinds 0 and 1 the scan stops at the first matching row.
                break;
            }
        }
    }

    /**
     * Concrete, non-generic type that gives Gson the full response type for cached data.
     */
    static class ProxyGoodsListCache extends GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>> {

    }
}
