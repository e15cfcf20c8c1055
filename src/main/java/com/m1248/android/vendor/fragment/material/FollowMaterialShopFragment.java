/*
 * Pages through the shops the user follows for materials, sorted by follow time (10) or update
 * time (20). mSortType is sent with every request and also decides whether the adapter shows the
 * follow time. Each filter option sets the sort type and the adapter flag, and reloads only when
 * the sort type actually changes. The header total is taken from the page response. While the view
 * exists, the fragment listens on EventBus for SessionMarker events and asks for a refresh when
 * one arrives. Tapping a row opens that shop.
 */
package com.m1248.android.vendor.fragment.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.DiscoverProxyShopV2Activity;
import com.m1248.android.vendor.adapter.FollowMaterialShopAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.SimpleBaseListClientFragment;
import com.m1248.android.vendor.data.session.SessionMarker;
import com.m1248.android.vendor.model.materialV2.FollowMaterialShop;
import com.midatia.common.base.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class FollowMaterialShopFragment extends SimpleBaseListClientFragment<GetBaseListPageResultV2<FollowMaterialShop>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<FollowMaterialShop>>> {
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ly_filter)
    View lyFilter;
    @BindView(R.id.tv_follow_time)
    TextView mTvFollowTime;
    @BindView(R.id.tv_update_time)
    TextView mTvUpdateTime;

    /**
     * Only TYPE_FOLLOW and TYPE_UPDATE are ever assigned to it.
     */
    private int mSortType = 10;//10关注时间 20更新时间


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_follow_material_shop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered after the view is created and unregistered in onDestroyView, so events arrive
        // only while the views exist.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<FollowMaterialShop>>> getRequestObservable(ApiService apiService, int pageIndex, int pageSize) {
        // The sort type goes first, followed by a fixed 11 that is passed unchanged on every
        // request.
        return createApiService(ApiServiceClient.class).getFollowMaterialList(mSortType,11,pageIndex,pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    public String getListEmpty() {
        return "亲，还没有关注任何店铺哦~";
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // The adapter starts with the flag matching the current sort type, and the filter handlers
        // update it later.
        return new FollowMaterialShopAdapter(mSortType==TYPE_FOLLOW);
    }

    @Override
    public void executeOnLoadData(int reqType, IPagerResult uiDatas, boolean isCache) {
        super.executeOnLoadData(reqType, uiDatas, isCache);
        // The header total is refreshed only when reqType is at most 1. Larger values leave the
        // header as it is.
        if(reqType<=1){
            GetBaseListPageResultV2<FollowMaterialShop> result = (GetBaseListPageResultV2<FollowMaterialShop>)uiDatas;
            int totalCount = result.getPage().getTotalRow();
            mTvTotal.setText("我转发的店铺（"+totalCount+"）");
        }

    }

    @Override
    public void executeOnLoadError(String errorMsg, int statusCode, int reqType, boolean isValidate) {
        super.executeOnLoadError(errorMsg, statusCode, reqType, isValidate);
    }

    @OnClick(R.id.tv_top)
    void clickFilter(){
        int mainRed = R.color.main_red;
        // Toggles the panel. When it opens, the active sort option is coloured red and the other
        // one dark.
        if(lyFilter.getVisibility()==View.VISIBLE){
            lyFilter.setVisibility(View.GONE);
        }else{
            mTvFollowTime.setTextColor(getResources().getColor(mSortType==TYPE_FOLLOW?mainRed:R.color.text_dark));
            mTvUpdateTime.setTextColor(getResources().getColor(mSortType==TYPE_UPDATE?mainRed:R.color.text_dark));
            lyFilter.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.ly_filter)
    void clickFilterC(){
        lyFilter.setVisibility(View.GONE);
    }
    private static final int TYPE_FOLLOW = 10;
    private static final int TYPE_UPDATE = 20;
    @OnClick(R.id.tv_follow_time)
    void clickFilterFollowTime(){
        // The previous value is kept so a tap on the option already in use closes the panel
        // without reloading.
        int lastSortType = mSortType;
        mSortType = TYPE_FOLLOW;
        ((FollowMaterialShopAdapter)getAdapter()).setShowCreateTime(true);
        lyFilter.setVisibility(View.GONE);
        if(lastSortType!=mSortType){
            // Passes whether the list is currently empty.
            refresh(getAdapter().getDataCount()<=0);
        }
    }
    @OnClick(R.id.tv_update_time)
    void clickFilterUpdateTime(){
        int lastSortType = mSortType;
        mSortType = TYPE_UPDATE;
        ((FollowMaterialShopAdapter)getAdapter()).setShowCreateTime(false);
        lyFilter.setVisibility(View.GONE);
        if(lastSortType!=mSortType){
            refresh(getAdapter().getDataCount()<=0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSharedMaterialEvent(SessionMarker sm) {
        // Runs on the main thread and passes whether the list is empty, as the filter handlers do.
        tryToRefresh(getAdapter().getDataCount()<=0,false);
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        FollowMaterialShop item = (FollowMaterialShop) getAdapter().getItem(position);
        if(item!=null){
            // Opens the tapped shop by its id, with the extra flag set to true.
            DiscoverProxyShopV2Activity.goShop(getActivity(),item.getShopId(),true);
        }
    }

}
