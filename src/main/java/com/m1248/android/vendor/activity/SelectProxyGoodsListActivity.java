/*
 * A paged list of goods that the user can add to their shop or remove from it. Pages are fetched
 * through a client API service and shown with SelectProxyGoodsListAdapter. The adapter reports add
 * and delete taps back here through OnProxyGoodsListener. Each of these asks for confirmation and
 * then hands the item to the presenter, which calls notifyDataChanged to redraw. A row tap opens
 * the goods detail screen, and a RESULT_OK return from it reloads the list.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.SelectProxyGoodsListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientActivity;
import com.m1248.android.vendor.goods.ProxyGoodsListPresenter;
import com.m1248.android.vendor.goods.ProxyGoodsPresenter;
import com.m1248.android.vendor.goods.ProxyGoodsView;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.ProxyGoods;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class SelectProxyGoodsListActivity extends BaseListClientActivity<GetBaseListPageResultV2<ProxyGoods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>, ProxyGoodsView, ProxyGoodsListPresenter>
        implements ProxyGoodsView, SelectProxyGoodsListAdapter.OnProxyGoodsListener {

    /**
     * Request code for the detail screen, checked in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 1;

    @NonNull
    @Override
    public ProxyGoodsListPresenter createPresenter() {
        // The presenter is created as ProxyGoodsPresenter but exposed as ProxyGoodsListPresenter,
        // the type this activity's generics require.
        return new ProxyGoodsPresenter();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new SelectProxyGoodsListAdapter(this);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyGoods>>> getRequestObservable(ApiService apiService, int page, int pageSize) {
        // The passed-in apiService is not used. A client-service interface is created instead,
        // because the goods list call belongs to ApiServiceClient.
        ApiServiceClient apiClient = (ApiServiceClient) super.createApiService(ApiServiceClient.class);
        // Sends the current access token and user id with fixed filter arguments. Only page and
        // pageSize change between requests.
        return apiClient.getProxyGoodsList(Application.getAccessToken(), Application.getUID(), 11, 20, 50, null, page, pageSize);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Unlike the courier screen, the base init runs first and the title is set afterwards.
        super.init(savedInstanceState);
        super.setActionBarTitle("添加代销商品");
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProxyGoods goods = (ProxyGoods) getAdapter().getItem(position);
        if (goods != null) {
            // The final detail argument is the proxy product id when the goods are already on the
            // shelves, and the product id otherwise. For example, an on-shelf item with product id
            // 7 and proxy id 42 passes 42, and an off-shelf one passes 7.
            AppNavigator.goGoodsDetail(this, new GoodsDetailArgs(goods.getProductId(), 1, true, goods.isHasOnShelves(), goods.isHasOnShelves() ? goods.getProxyProductId() : goods.getProductId()), REQUEST_DETAIL);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen triggers a reload. Cancelled returns
        // leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DETAIL:
                    refresh(false);
                    break;
            }
        }
    }

    @Override
    public void notifyDataChanged() {
        // Called back by the presenter after a change to redraw the current rows without fetching
        // them again.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The item is captured so the confirm button can pass it to presenter.putaway. Cancel does
     * nothing.
     */
    @Override
    public void onPutaway(final ProxyGoods item) {
        new CustomDialog.Builder(this)
                .setMessage("您确认要添加该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.putaway(item);
                    }
                })
                .show();
    }

    /**
     * The confirm button reads as delete but calls presenter.soldOut with the captured item.
     */
    @Override
    public void onDeleteProxy(final ProxyGoods item) {
        new CustomDialog.Builder(this)
                .setMessage("您确认要从店铺删除商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.soldOut(item);
                    }
                })
                .show();
    }
}
