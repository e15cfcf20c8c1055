/*
 * Runs the management list of the agent's groupons, using the group-buy model and the same flow as
 * the group-buy list but with its own endpoint, presenter, detail screen and event. Pages come
 * from getMgrAgentGrouponList with the current token and user id. Item taps either offer deletion
 * of products no longer distributed or open the groupon detail. Delete and share taps arrive from
 * the adapter through AgentGroupbuyOptListener. The presenter calls executeOnDeleteSuccess after a
 * delete, and the item is then dropped locally. ModeHolder events on EventBus, received between
 * initViews and onDestroyView, and a RESULT_OK from the detail screen both reload the list.
 */
package com.m1248.android.vendor.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.adapter.AgentGrouponMgrListAdapter;
import com.m1248.android.vendor.agentgroupbuy.AgentGroupBuyListPresenter;
import com.m1248.android.vendor.agentgroupbuy.AgentGroupBuyListPresenterImpl;
import com.m1248.android.vendor.agentgroupbuy.AgentGroupBuyListView;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.data.ModeHolder;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.ShareHelper;

import com.midatia.common.base.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class AgentGrouponMgrListFragment extends BaseListClientFragment<GetBaseListPageResultV2<AgentGroupBuy>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyListView, AgentGroupBuyListPresenter>
        implements AgentGrouponMgrListAdapter.AgentGroupbuyOptListener, AgentGroupBuyListView {

    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_SELECT_CLIENT = 2;


    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Paired with the unregister in onDestroyView, so ModeHolder events are only handled while
        // the view and adapter exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // The fragment is passed in as the listener, so the adapter's per-row delete and share
        // actions land in onOptDelete and onOptShare.
        return new AgentGrouponMgrListAdapter(getView(), this);
    }

    @Override
    public AgentGroupBuyListPresenter createPresenter() {
        return new AgentGroupBuyListPresenterImpl();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> getRequestObservable(ApiService apiService, int page, int pageSize) {
        return ((ApiServiceClient) createApiService(ApiServiceClient.class)).getMgrAgentGrouponList(page, pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        super.onItemClick(adapterView, view, i, l);
        final AgentGroupBuy groupBuy = (AgentGroupBuy) getAdapter().getItem(i);
        if (groupBuy != null) {
            // Product status 20 or 30, or a partner product whose valid value is not 10, shows a
            // dialog in place of navigation. OK only closes it, and delete hands the item to
            // presenter.deleteGroupBuying.
            if (groupBuy.getProductStatus() == 20 || groupBuy.getProductStatus() == 30
                    || (groupBuy.getPartnerShopProduct() != null && groupBuy.getPartnerShopProduct().getValid() != 10)) {
                new CustomDialog.Builder(getContext())
                        .setMessage("供货商已经停止分销该商品。")
                        .setNegativeButton(R.string.ok, null)
                        .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                presenter.deleteGroupBuying(groupBuy);
                            }
                        }).show();
                // Stops here so a product that is no longer distributed never opens its detail
                // screen.
                return;
            }
            // Passes 0 as the id, unlike the group-buy list, so the detail is located by the
            // partner product ids; without a partner product nothing is opened.
            if (groupBuy.getPartnerShopProduct() != null) {
                // REQUEST_DETAIL ties the returned result to the reload in onActivityResult.
                AppNavigator.goGrouponDetail(this, 0L, groupBuy.getPartnerShopProduct().getPartnerProductId(), groupBuy.getPartnerShopProduct().getId(), REQUEST_DETAIL);
            }
        }
    }

    @Override
    public String getListEmpty() {
        return "您还未添加代理同址团哦~";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProxyGrouponChanged(ModeHolder stateHolder) {
        // Any ModeHolder event triggers a reload. The first argument is true only when the list is
        // currently empty.
        tryToRefresh(getAdapter().getDataCount() <= 0, true);
    }

    @Override
    public void onOptDelete(final AgentGroupBuy groupBuy) {
        // A confirm dialog comes before deletion, and cancel closes it without calling the
        // presenter.
        new CustomDialog.Builder(getActivity())
                .setMessage("确定要删除该同址团吗？")
                .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                presenter.deleteGroupBuying(groupBuy);
            }
        }).show();
    }

    @Override
    public void onOptShare(AgentGroupBuy groupBuy) {
        // Share title, description and image each fall back to the item's name, product title and
        // product thumbnail when the share-specific field is empty. The link is passed through as
        // it is.
        new ShareHelper(getActivity(), TextUtils.isEmpty(groupBuy.getShareTitle()) ? groupBuy.getName() : groupBuy.getShareTitle(),
                groupBuy.getSharedLink(), TextUtils.isEmpty(groupBuy.getShareDesc()) ? groupBuy.getProductTitle() : groupBuy.getShareDesc(),
                TextUtils.isEmpty(groupBuy.getShareImage()) ? groupBuy.getProductThumbnail() : groupBuy.getShareImage(),
                new ShareHelper.EmptyShareCallback() {})
                .showShareDialog(1);
    }

    @Override
    public void executeOnDeleteSuccess(AgentGroupBuy agentGroupBuy) {
        // The presenter has confirmed the delete, so the item is removed from the adapter and
        // redrawn without a new request. An emptied list then shows the same empty message as an
        // empty first page.
        getAdapter().remove(agentGroupBuy);
        getAdapter().notifyDataSetChanged();
        Application.showToastShort("删除成功！");
        if (getAdapter().getDataCount() <= 0) {
            showEmpty(getListEmpty());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQUEST_DETAIL reloads. Cancelled results and other request codes
        // fall through untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_DETAIL:
                tryToRefresh(false,true);
                break;
        }
    }
}
