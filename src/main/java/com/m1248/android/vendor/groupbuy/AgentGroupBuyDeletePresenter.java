/*
 * Deletes one agent group buy from a list by the id of the item's partner shop product, then hands
 * the item back to the view. The wait dialog is shown before the request and closed on both
 * success and failure, but only while the view is still attached.
 */
package com.m1248.android.vendor.groupbuy;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public class AgentGroupBuyDeletePresenter extends ClientListPresenterImpl<GetBaseListPageResultV2<AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyDeleteView> implements AgentGroupBuyDeleteContract {
    /**
     * This deletes by getPartnerShopProduct().getId(), unlike AgentGroupBuyPresenter, which
     * deletes by the agent product id. The item itself is not modified here; the view receives it
     * unchanged through executeOnDeleteSuccess.
     */
    @Override
    public void deleteAgentGroupBuying2(final AgentGroupBuy groupBuy) {
        if (isViewAttached()) {
            final AgentGroupBuyDeleteView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).deleteAgentGroupBuying(groupBuy.getPartnerShopProduct().getId(), Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    handleSuccess((EmptyResultClientResponse) result);
                }

                public void handleSuccess(EmptyResultClientResponse result) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        view.executeOnDeleteSuccess(groupBuy);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    // On failure the dialog closes first and the server message is then toasted.
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }
}
