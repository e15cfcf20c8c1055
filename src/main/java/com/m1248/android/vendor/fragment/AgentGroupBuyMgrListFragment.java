/*
 * Runs the management list of the agent's group buys. Pages come from getMgrAgentGroupBuyList with
 * the current token and user id. Tapping an item either offers to delete a product no longer being
 * distributed or opens its detail screen. The adapter reports delete and share taps back here
 * through GroupBuyOptListener, and the presenter reports a finished delete through
 * executeOnDeleteSuccess, which updates the list locally. The list reloads on StateHolder events
 * from EventBus, which it receives between initViews and onDestroyView, and when the detail screen
 * returns RESULT_OK.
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
import com.m1248.android.vendor.adapter.AgentGroupBuyMgrListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.BaseListClientFragment;
import com.m1248.android.vendor.data.StateHolder;
import com.m1248.android.vendor.groupbuy.AgentGroupBuyDeleteContract;
import com.m1248.android.vendor.groupbuy.AgentGroupBuyDeletePresenter;
import com.m1248.android.vendor.groupbuy.AgentGroupBuyDeleteView;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.widget.CustomDialog;
import com.m1248.android.vendor.widget.ShareHelper;

import com.midatia.common.base.BaseListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class AgentGroupBuyMgrListFragment extends BaseListClientFragment<GetBaseListPageResultV2<AgentGroupBuy>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyDeleteView, AgentGroupBuyDeleteContract>
        implements AgentGroupBuyMgrListAdapter.GroupBuyOptListener, AgentGroupBuyDeleteView {

    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_SELECT_CLIENT = 2;


    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Registration here pairs with the unregister in onDestroyView, so events only reach the
        // fragment while its view exists and tryToRefresh has a list to work on.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        // Passing this as the listener routes the adapter's delete and share buttons to
        // onOptDelete and onOptShare.
        return new AgentGroupBuyMgrListAdapter(getView(), this);
    }

    @Override
    public AgentGroupBuyDeleteContract createPresenter() {
        return new AgentGroupBuyDeletePresenter();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>> getRequestObservable(ApiService apiService, int page, int pageSize) {
        return ((ApiServiceClient) createApiService(ApiServiceClient.class)).getMgrAgentGroupBuyList(page, pageSize, Application.getAccessToken(), Application.getUID());
    }

    @Override
    protected void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        super.onItemClick(adapterView, view, i, l);
        final AgentGroupBuy groupBuy = (AgentGroupBuy) getAdapter().getItem(i);
        if (groupBuy != null) {
            // Items with product status 20 or 30, or whose partner product's valid value is not
            // 10, get a dialog instead of the detail screen. Its OK button only closes it, and its
            // delete button starts the same presenter delete as onOptDelete.
            if (groupBuy.getProductStatus() == 20 || groupBuy.getProductStatus() == 30
                    || (groupBuy.getPartnerShopProduct() != null && groupBuy.getPartnerShopProduct().getValid() != 10)) {
                new CustomDialog.Builder(getContext())
                        .setMessage("供货商已经停止分销该商品。")
                        .setNegativeButton(R.string.ok, null)
                        .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                presenter.deleteAgentGroupBuying2(groupBuy);
                            }
                        }).show();
                // Returning here keeps the detail screen from opening under the dialog.
                return;
            }
            // A missing partner product opens nothing, since the detail needs its ids.
            if (groupBuy.getPartnerShopProduct() != null) {
                // REQUEST_DETAIL lets onActivityResult tell this result apart and reload the list.
                AppNavigator.goGroupBuyingDetail(this, groupBuy.getId(), groupBuy.getPartnerShopProduct().getPartnerProductId(), groupBuy.getPartnerShopProduct().getId(), REQUEST_DETAIL);
            }
        }
    }

    @Override
    public String getListEmpty() {
        return "您还未添加代理拼团哦~";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProxyGroupbuyChanged(StateHolder stateHolder) {
        // Any StateHolder event reloads the list. The first argument is true only when the adapter
        // holds no items.
        tryToRefresh(getAdapter().getDataCount() <= 0, true);
    }

    @Override
    public void onOptDelete(final AgentGroupBuy groupBuy) {
        // Deletion needs a confirm first. The cancel button has no listener and just closes the
        // dialog.
        new CustomDialog.Builder(getActivity())
                .setMessage("确定要删除该拼团吗？")
                .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                presenter.deleteAgentGroupBuying2(groupBuy);
            }
        }).show();
    }

    @Override
    public void onOptShare(AgentGroupBuy groupBuy) {
        // Each share field falls back when the share-specific value is empty: title to name,
        // description to product title, image to product thumbnail. The shared link has no
        // fallback.
        new ShareHelper(getActivity(), TextUtils.isEmpty(groupBuy.getShareTitle()) ? groupBuy.getName() : groupBuy.getShareTitle(),
                groupBuy.getSharedLink(), TextUtils.isEmpty(groupBuy.getShareDesc()) ? groupBuy.getProductTitle() : groupBuy.getShareDesc(),
                TextUtils.isEmpty(groupBuy.getShareImage()) ? groupBuy.getProductThumbnail() : groupBuy.getShareImage(),
                new ShareHelper.EmptyShareCallback() {})
                .showShareDialog(1);
    }

    @Override
    public void executeOnDeleteSuccess(AgentGroupBuy agentGroupBuy) {
        // The deleted item is removed from the adapter instead of reloading, and
        // notifyDataSetChanged redraws the rows. If that was the last item, the empty view shows
        // the same message as an empty first load.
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
        // Results other than RESULT_OK, and request codes other than REQUEST_DETAIL, leave the
        // list unchanged.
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
