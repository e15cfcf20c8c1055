/*
 * Item presenter that adds or removes an agent product for one AgentGroupBuy and patches that same
 * object in place, so the view can redraw the row without fetching the list again. Paging comes
 * from ClientListPresenterImpl. Both actions show a wait dialog, hide it whichever way the request
 * ends, and show the error message as a toast on failure.
 */
package com.m1248.android.vendor.agentgroupbuy;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.AddAgentGroupBuyingResultResponse;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;

public class AgentGroupBuyItemPresenterImpl extends ClientListPresenterImpl<
        GetBaseListPageResultV2<AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>,
        AgentGroupBuyItemView> implements AgentGroupBuyItemPresenter {
    @Override
    public void addGroupBuying(final AgentGroupBuy agentGroupBuy) {
        if (isViewAttached()) {
            final AgentGroupBuyItemView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class)
                    .addAgentGroupOn(agentGroupBuy.getPartnerProduct().getId(), Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient responseClient) {
                    handleAddResult((AddAgentGroupBuyingResultResponse) responseClient);
                }

                public void handleAddResult(AddAgentGroupBuyingResultResponse responseClient) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // An AgentProduct is built from the response's partner shop product by
                        // copying its status, id and main thumbnail. Attaching it to the item
                        // marks the row as added.
                        if (agentGroupBuy.getPartnerProduct() != null) {
                            AgentGroupBuy.PartnerProduct partnerShopProduct = responseClient.getData().getPartnerShopProduct();
                            AgentGroupBuy.PartnerProduct.AgentProduct agentProduct = new AgentGroupBuy.PartnerProduct.AgentProduct();
                            agentProduct.setStatus(partnerShopProduct.getStatus());
                            agentProduct.setId(partnerShopProduct.getId());
                            agentProduct.setMainThumbnail(partnerShopProduct.getMainThumbnail());
                            agentGroupBuy.getPartnerProduct().setAgentProduct(agentProduct);
                        }
                        // The object that was passed in is handed back, now carrying the new agent
                        // product.
                        view.executeOnAddSuccess(agentGroupBuy);
                    }
                }

                @Override
                public void onError(int code, String error) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        Application.showToastShort(error);
                    }
                }
            });
        }
    }

    @Override
    public void deleteGroupBuying(final AgentGroupBuy groupBuy) {
        if (isViewAttached()) {
            final AgentGroupBuyItemView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class)
                    .deleteAgentGroupon(groupBuy.getPartnerProduct().getAgentProduct().getId(), Application.getAccessToken()
                            , Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient responseClient) {
                    handleDeleteResult((EmptyResultClientResponse) responseClient);
                }

                public void handleDeleteResult(EmptyResultClientResponse responseClient) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // Clearing the agent product puts the item back in its not-added state
                        // before the view is told.
                        if (groupBuy.getPartnerProduct() != null) {
                            groupBuy.getPartnerProduct().setAgentProduct(null);
                        }
                        view.executeOnDeleteSuccess(groupBuy);
                    }
                }

                @Override
                public void onError(int code, String error) {
                    // On failure the item is left as it was.
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        Application.showToastShort(error);
                    }
                }
            });
        }
    }
}
