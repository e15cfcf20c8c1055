/*
 * Lists proxy goods from the client API and lets the user put a product on the shop's shelves or
 * remove it, each after a confirmation dialog. The adapter calls back onDeleteProxy and onPutaway,
 * which hand the item to ProxyGoodsPresenter. The notifyDataChanged view callback redraws rows
 * without a new request. Tapping an item opens the goods detail screen, and an OK result from it
 * reloads the list. The class is marked deprecated.
 */
package com.m1248.android.vendor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.SelectProxyGoodsListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.goods.ProxyGoodsListPresenter;
import com.m1248.android.vendor.goods.ProxyGoodsPresenter;
import com.m1248.android.vendor.goods.ProxyGoodsView;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

@Deprecated
public class SelectProxyGoodsListFragment
        extends BaseListClientFragment<GetBaseListPageResultV2<ProxyGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>, ProxyGoodsView, ProxyGoodsListPresenter>
        implements SelectProxyGoodsListAdapter.OnProxyGoodsListener, ProxyGoodsView
{

    /**
     * Request code given to the detail screen and checked in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 1;

    @NonNull
    @Override
    public ProxyGoodsListPresenter createPresenter() {
        return new ProxyGoodsPresenter();
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new SelectProxyGoodsListAdapter(this);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>> getRequestObservable(ApiService pApiService, int pPageNumber, int pPageSize) {
        // The numbers 11, 20 and 50 and the null argument are fixed for every page; only the page
        // number and size change between requests.
        return this.<ApiServiceClient>createApiService(ApiServiceClient.class)
                .getProxyGoodsList(Application.getAccessToken(), Application.getUID()
                        , 11, 20, 50, null, pPageNumber, pPageSize);
    }

    @Override
    public String getListEmpty()
    {
        return "没有找到可用的商品信息！";
    }

    @Override
    protected boolean needDivider()
    {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        // The click position is used directly as the adapter index; this list adds no header
        // views.
        ProxyGoods item = (ProxyGoods) getAdapter().getItem(pPosition);
        if (item != null) {
            // The last argument depends on shelf state. For example, an item with product id 7 and
            // proxy id 42 passes 42 when it is on shelves and 7 when it is not.
            AppNavigator.goGoodsDetailFromFragment(this, new GoodsDetailArgs(
                    item.getProductId(), 1, true, item.isHasOnShelves(),
                    (item.isHasOnShelves() ? item.getProxyProductId() : item.getProductId())), REQUEST_DETAIL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL)
        {
            // Reloads with false whatever the row count, unlike lists that pass true when empty.
            refresh(false);
        }
    }


    @Override
    public void onDeleteProxy(final ProxyGoods goods)
    {
        // Removal is confirmed first; cancel has no listener, so cancelling sends nothing.
        new CustomDialog.Builder(getActivity())
                .setMessage("您确认要从店铺删除商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        // The dialog closes before soldOut starts, so a second tap cannot repeat
                        // the request.
                        presenter.soldOut(goods);
                    }
                }).show();
    }

    @Override
    public void onPutaway(final ProxyGoods goods)
    {
        // Put-away also asks first, with OK instead of Delete on the confirm button.
        new CustomDialog.Builder(getActivity())
                .setMessage("您确认要添加该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        // Hands the chosen item to the presenter once the dialog is closed.
                        presenter.putaway(goods);
                    }
                }).show();
    }

    @Override
    public void notifyDataChanged()
    {
        // Redraws the current rows in place; no page is requested again.
        getAdapter().notifyDataSetChanged();
    }
}
