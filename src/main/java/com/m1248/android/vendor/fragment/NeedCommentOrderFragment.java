/*
 * Lists the current user's goods that can still be commented on, loaded page by page from
 * getNeedCommentGoods, and opens the comment screen for a chosen item. The adapter reports row
 * actions back to this fragment. The evaluate action starts the comment screen with
 * REQUEST_CODE_COMMENT, and a RESULT_OK reply for that code reloads the list.
 */
package com.m1248.android.vendor.fragment;

import android.app.Activity;
import android.content.Intent;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.NeedCommentOrderAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.mvp.OrderGoodsListPresenter;
import com.m1248.android.vendor.mvp.OrderGoodsListPresenterImpl;
import com.m1248.android.vendor.mvp.OrderGoodsListView;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class NeedCommentOrderFragment extends BaseListClientFragment<GetBaseListPageResultV2<OrderGoods>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>>, OrderGoodsListView, OrderGoodsListPresenter>
        implements NeedCommentOrderAdapter.OrderActionListener {
    public static NeedCommentOrderFragment newInstance() {
        NeedCommentOrderFragment fragment = new NeedCommentOrderFragment();
        return fragment;
    }
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<OrderGoods>>> getRequestObservable(ApiService apiService, int pageNumber, int pageSize) {
        // Each page is requested with the paging values plus the access token and UID read at call
        // time.
        return ((ApiServiceClient)createApiService(ApiServiceClient.class)).getNeedCommentGoods(pageNumber, pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public String getListEmpty() {
        return "暂无可评论的商品哦~";
    }

    @Override
    public OrderGoodsListPresenter createPresenter() {
        return new OrderGoodsListPresenterImpl();
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // Passing this makes the fragment the adapter's OrderActionListener.
        NeedCommentOrderAdapter adapter = new NeedCommentOrderAdapter(this);
        return adapter;
    }

    @Override
    public void onClickLogistics(OrderGoods orderGoods) {
    }

    private static final int REQUEST_CODE_COMMENT = 1;
    @Override
    public void onClickEvaluate(OrderGoods orderGoods) {
        // The fragment and REQUEST_CODE_COMMENT are passed so that the reply can be matched in
        // onActivityResult.
        AppNavigator.goPublishComment(this, orderGoods, REQUEST_CODE_COMMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; any other reply leaves the list as it
        // is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_COMMENT) {
            refresh(false);
        }
    }
}
