/*
 * Lists the proxy group-buy campaigns on one page, with paging handled by BaseListClientFragment,
 * which calls getRequestObservable with a page index and size. The adapter shows the items and
 * reports add and remove taps back here. Add goes straight to the presenter, while remove asks for
 * confirmation first. Each success callback redraws the rows and posts a StateHolder event on
 * EventBus, 0 after an add and 1 after a delete. Tapping an item opens its detail, and a RESULT_OK
 * return from there reloads the list.
 */
package com.m1248.android.vendor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.ProxyMarketGroupBuyListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.data.StateHolder;
import com.m1248.android.vendor.groupbuy.AgentGroupBuyContract;
import com.m1248.android.vendor.groupbuy.AgentGroupBuyPresenter;
import com.m1248.android.vendor.groupbuy.AgentGroupBuyView;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class ProxyMarketGroupBuyListFragment extends BaseListClientFragment<GetBaseListPageResultV2
        <AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>,AgentGroupBuyView,AgentGroupBuyContract>
    implements ProxyMarketGroupBuyListAdapter.ShopActionListener,AgentGroupBuyView{
    /**
     * Request code used to recognise the detail screen's result in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 1;

    @Override
    protected BaseListAdapter generateAdapter() {
        return new ProxyMarketGroupBuyListAdapter(this);
    }

    @Override
    public AgentGroupBuyContract createPresenter() {
        return new AgentGroupBuyPresenter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>>
    getRequestObservable(ApiService api, int pageIndex, int pageSize){
        // Ignores the api argument and builds a client service instead, passing the session's
        // access token and user id along with the page numbers.
        return ((ApiServiceClient)createApiService(ApiServiceClient.class)).
                getProxyMarketGroupBuyList(pageIndex,
                        pageSize,
                        Application.getAccessToken(),
                        Application.getUID());
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        final AgentGroupBuy agentGroupBuy = (AgentGroupBuy)getAdapter().getItem(position);
        if(agentGroupBuy!=null){
            // When the partner product has an agent product whose status is not 30, the detail
            // opens with that agent product's id. Status 30, or no agent product at all, falls
            // through to the next branch, which passes 0 instead.
            if(agentGroupBuy.getPartnerProduct()!=null&&agentGroupBuy.getPartnerProduct()
                    .getAgentProduct()!=null&&agentGroupBuy.getPartnerProduct().getAgentProduct().getStatus()!=30){
                AppNavigator.goGroupBuyingDetail(this,agentGroupBuy.getId(),agentGroupBuy.getPartnerProduct().getId()
                    ,agentGroupBuy.getPartnerProduct().getAgentProduct().getId(),REQUEST_DETAIL);
            }else if(agentGroupBuy.getPartnerProduct()!=null){
                // A missing partner product opens nothing, since the detail loads by its id.
                AppNavigator.goGroupBuyingDetail(this,agentGroupBuy.getId(),agentGroupBuy.getPartnerProduct().getId()
                        ,0L,REQUEST_DETAIL);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_DETAIL&&resultCode==Activity.RESULT_OK){
            // Passes true only when the adapter holds no data, and false when rows are already
            // shown.
            refresh(getAdapter().getDataCount() > 0 ? false : true);
        }
    }

    @Override
    public String getListEmpty() {
        return "暂无代理拼团哦~";
    }

    @Override
    public void onClickAddToShop(final AgentGroupBuy agentGroupBuy) {
        presenter.addAgentGroupBuying2(agentGroupBuy);
    }

    @Override
    public void onClickRemoveFromShop(final AgentGroupBuy agentGroupBuy) {
        new CustomDialog.Builder(getActivity())
                .setMessage("确定要删除该拼团吗？")
                .setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteAgentGroupBuying3(agentGroupBuy);
                    }
                })
                .show();
    }

    @Override
    public void executeOnAddSuccess(AgentGroupBuy agentGroupBuy) {
        // Redraws the existing rows without fetching the list again.
        getAdapter().notifyDataSetChanged();
        EventBus.getDefault().post(new StateHolder(0));
    }

    @Override
    public void executeOnDeleteSuccess(AgentGroupBuy agentGroupBuy) {
        getAdapter().notifyDataSetChanged();
        EventBus.getDefault().post(new StateHolder(1));
    }


}
