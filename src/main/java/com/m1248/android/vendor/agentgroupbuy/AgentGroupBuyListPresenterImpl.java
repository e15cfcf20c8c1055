/*
 * Presenter for a group-buying list that adds a delete action to the paging of
 * ClientListPresenterImpl. The delete request goes by the id of the entry's partner shop product,
 * and a wait dialog shows while it runs. On success the entry is handed back to the view
 * unchanged. On failure the server message appears as a toast.
 */
package com.m1248.android.vendor.agentgroupbuy;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public class AgentGroupBuyListPresenterImpl extends ClientListPresenterImpl<
        GetBaseListPageResultV2<AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>,
        AgentGroupBuyListView> implements AgentGroupBuyListPresenter {


    @Override
    public void deleteGroupBuying(final AgentGroupBuy groupBuy) {
        if (isViewAttached()) {
            final AgentGroupBuyListView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class)
                    .deleteAgentGroupon(groupBuy.getPartnerShopProduct().getId(), Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient responseClient) {
                    handleDeleteResult((EmptyResultClientResponse) responseClient);
                }

                public void handleDeleteResult(EmptyResultClientResponse responseClient) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // Unlike the item presenter, this one does not modify the entry. The view
                        // decides what the deletion means for the list.
                        view.executeOnDeleteSuccess(groupBuy);
                    }
                }

                @Override
                public void onError(int code, String error) {
                    // If the view has left in the meantime, the attached check skips both hiding
                    // the dialog and the toast.
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        Application.showToastShort(error);
                    }
                }
            });
        }
    }
}
