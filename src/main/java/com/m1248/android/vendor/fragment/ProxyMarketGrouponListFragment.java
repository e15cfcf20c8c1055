/*
 * Lists agent group buys page by page from the client API, and lets the user add one to the shop
 * or remove it after a confirmation dialog. The base list fragment asks getRequestObservable for
 * each page. The adapter reports add and remove clicks back through ShopActionListener, and the
 * presenter's success callbacks redraw the rows and post a ModeHolder event on the default
 * EventBus. Tapping an item opens the group buy detail screen, and an OK result from that screen
 * reloads the list.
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
import com.m1248.android.vendor.adapter.ProxyMarketGrouponListAdapter;
import com.m1248.android.vendor.agentgroupbuy.AgentGroupBuyItemPresenter;
import com.m1248.android.vendor.agentgroupbuy.AgentGroupBuyItemPresenterImpl;
import com.m1248.android.vendor.agentgroupbuy.AgentGroupBuyItemView;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.data.ModeHolder;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class ProxyMarketGrouponListFragment
        extends BaseListClientFragment<GetBaseListPageResultV2<AgentGroupBuy>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>,
        AgentGroupBuyItemView, AgentGroupBuyItemPresenter>
        implements ProxyMarketGrouponListAdapter.ShopActionListener, AgentGroupBuyItemView {

    /**
     * Request code passed to the detail screen and matched in onActivityResult, so only that
     * screen's result triggers a reload.
     */
    private static final int REQUEST_DETAIL = 1;

    @Override
    protected BaseListAdapter generateAdapter() {
        return new ProxyMarketGrouponListAdapter(this);
    }


    @Override
    public AgentGroupBuyItemPresenter createPresenter() {
        return new AgentGroupBuyItemPresenterImpl();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>>
    getRequestObservable(ApiService pApiService, int pPageNumber, int pPageSize)
    {
        // The base class supplies page number and size. The access token and UID are read from
        // Application on every call, so each page is requested with the current login.
        return this.<ApiServiceClient>createApiService(ApiServiceClient.class)
                .getProxyMarketGrouponList(pPageNumber, pPageSize,
                        Application.getAccessToken(), Application.getUID());
    }

    @Override
    protected void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId)
    {
        super.onItemClick(pParent, pView, pPosition, pId);
        // The click position is used directly as the adapter index, with no header count
        // subtracted.
        AgentGroupBuy item = (AgentGroupBuy) getAdapter().getItem(pPosition);
        if (item != null) {
            // A missing partner product opens nothing, since the detail loads by its id.
            if (item.getPartnerProduct() == null) {
                return;
            }
            // A missing agent product, or an agent product with status 30, opens the detail
            // screen with agent product id 0.
            if(item.getPartnerProduct() == null || item.getPartnerProduct().getAgentProduct() == null ||
                    item.getPartnerProduct().getAgentProduct().getStatus() == 30){
                AppNavigator.goGrouponDetail(this,
                        item.getId(), item.getPartnerProduct().getId(), 0L, REQUEST_DETAIL);
            }else{
                // With a usable agent product, its id is passed as the third id instead of 0.
                AppNavigator.goGrouponDetail(this,
                        item.getId(), item.getPartnerProduct().getId(), item.getPartnerProduct().getAgentProduct().getId(),
                        REQUEST_DETAIL);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            // The argument is true only when the adapter holds no rows. For example, it is true
            // with 0 rows and false with 5.
            refresh(getAdapter().getDataCount() <= 0);
        }
    }

    @Override
    public String getListEmpty() {
        return "暂无代理同址团哦~";
    }

    @Override
    public void onClickAddToShop(final AgentGroupBuy agentGroupBuy)
    {
        // Adding needs no confirmation; the outcome comes back through executeOnAddSuccess.
        presenter.addGroupBuying(agentGroupBuy);
    }

    @Override
    public void onClickRemoveFromShop(final AgentGroupBuy agentGroupBuy)
    {

        // Removal asks first. The cancel button has no listener, so cancelling only closes the
        // dialog and sends no request.
        new CustomDialog.Builder(getActivity())
                .setMessage("确定要删除该同址团吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        // The dialog is closed before the delete request starts, so the confirm
                        // button cannot be pressed twice.
                        presenter.deleteGroupBuying(agentGroupBuy);
                    }
                }).show();
    }

    @Override
    public void executeOnAddSuccess(AgentGroupBuy agentGroupBuy) {
        // Redraws the existing rows without fetching the list again.
        getAdapter().notifyDataSetChanged();
        // ModeHolder 0 is posted after an add and 1 after a delete, for whatever subscribers
        // listen on the default bus.
        EventBus.getDefault().post(new ModeHolder(0));
    }

    @Override
    public void executeOnDeleteSuccess(AgentGroupBuy agentGroupBuy) {
        getAdapter().notifyDataSetChanged();
        // Same redraw as after an add, but with mode 1 to mark the removal.
        EventBus.getDefault().post(new ModeHolder(1));
    }
}
