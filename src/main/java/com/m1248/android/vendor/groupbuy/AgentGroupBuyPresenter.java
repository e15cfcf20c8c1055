/*
 * Adds or deletes the agent group buy for one AgentGroupBuy item in a list, keeping the item's
 * nested agent product in step with the server. Adding sends the partner product id, and on
 * success builds an AgentProduct from the returned partner shop product. Deleting sends that agent
 * product's id, and on success clears it. Delete therefore needs an item that already has an agent
 * product, either from the loaded data or from an earlier add. Both actions report back through
 * AgentGroupBuyView.
 */
package com.m1248.android.vendor.groupbuy;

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

public class AgentGroupBuyPresenter extends ClientListPresenterImpl<GetBaseListPageResultV2<AgentGroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<AgentGroupBuy>>, AgentGroupBuyView> implements AgentGroupBuyContract {
    /**
     * The request reads getPartnerProduct().getId() while it is being built, so the item must have
     * a partner product before this is called.
     */
    @Override
    public void addAgentGroupBuying2(final AgentGroupBuy groupBuy) {
        if (isViewAttached()) {
            final AgentGroupBuyView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).addAgentGroupBuying(groupBuy.getPartnerProduct().getId(), Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    handleSuccess((AddAgentGroupBuyingResultResponse) result);
                }

                public void handleSuccess(AddAgentGroupBuyingResultResponse result) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        if (groupBuy.getPartnerProduct() != null) {
                            // attach the newly created shop product as the agent product
                            AgentGroupBuy.PartnerProduct.AgentProduct agentProduct = new AgentGroupBuy.PartnerProduct.AgentProduct();
                            // Status, id and thumbnail are copied from the returned product into a
                            // new AgentProduct. For example, a returned product with id 55 makes
                            // 55 the id that a later deleteAgentGroupBuying3 sends.
                            AgentGroupBuy.PartnerProduct shopProduct = result.getData().getPartnerShopProduct();
                            agentProduct.setStatus(shopProduct.getStatus());
                            agentProduct.setId(shopProduct.getId());
                            agentProduct.setMainThumbnail(shopProduct.getMainThumbnail());
                            groupBuy.getPartnerProduct().setAgentProduct(agentProduct);
                        }
                        view.executeOnAddSuccess(groupBuy);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }

    /**
     * Deletes by the id of the item's current agent product, so both getPartnerProduct() and
     * getAgentProduct() must be non-null when this is called.
     */
    @Override
    public void deleteAgentGroupBuying3(final AgentGroupBuy groupBuy) {
        if (isViewAttached()) {
            final AgentGroupBuyView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).deleteAgentGroupBuying(groupBuy.getPartnerProduct().getAgentProduct().getId(), Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    handleSuccess((EmptyResultClientResponse) result);
                }

                public void handleSuccess(EmptyResultClientResponse result) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        if (groupBuy.getPartnerProduct() != null) {
                            // Clearing the agent product returns the item to its pre-add shape, so
                            // a later addAgentGroupBuying2 can attach a fresh one.
                            groupBuy.getPartnerProduct().setAgentProduct(null);
                        }
                        view.executeOnDeleteSuccess(groupBuy);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }
}
