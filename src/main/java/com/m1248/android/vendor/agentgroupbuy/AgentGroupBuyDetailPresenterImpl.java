/*
 * Presenter for the detail screen that fetches group-buying info by partner product id, keeps its
 * three stored ids in step with each response, and passes results to the attached view. setIds
 * should run before reloadDetail or loadIM, because both read the stored fields, which start at
 * zero. A successful detail load whose group-buying id differs from the stored one triggers
 * loadIM, so the chat target follows the loaded detail. Add and delete show a wait dialog, and on
 * success they reload the detail with the loading state shown.
 */
package com.m1248.android.vendor.agentgroupbuy;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.AddAgentGroupBuyingResultResponse;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetGroupBuyingInfoResultResponse;
import com.m1248.android.vendor.api.response.GetIMInfoByGroupBuyingResultResponse;
import com.m1248.android.vendor.api.result.GetGroupBuyingInfoResult;

public class AgentGroupBuyDetailPresenterImpl extends MvpBasePresenter<AgentGroupBuyDetailView> implements AgentGroupBuyDetailPresenter {
    /**
     * Holds the last detail response. It is null until the first successful load, and
     * getGroupBuyingInfo returns it as is.
     */
    private GetGroupBuyingInfoResult groupBuyingInfo;
    /**
     * Zero or less means not yet known. loadIM sends nothing until this is positive.
     */
    private long groupBuyId;
    private long partnerProductId;
    private long agentProductId;

    @Override
    public void setIds(long groupBuyId, long partnerProductId, long agentProductId) {
        this.partnerProductId = partnerProductId;
        this.groupBuyId = groupBuyId;
        this.agentProductId = agentProductId;
    }

    @Override
    public long getAgentProductId() {
        return agentProductId;
    }

    @Override
    public long getPartnerProductId() {
        return partnerProductId;
    }

    @Override
    public void loadIM() {
        // Each callback checks isViewAttached again, because the view may detach while the request
        // is in flight. The captured view is used only after that check.
        if (isViewAttached() && groupBuyId > 0) {
            final AgentGroupBuyDetailView view = getView();
            view.createApiService(ApiServiceClient.class)
                    .getAgentGrouponIM(groupBuyId, Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient responseClient) {
                    handleIMResult((GetIMInfoByGroupBuyingResultResponse) responseClient);
                }

                public void handleIMResult(GetIMInfoByGroupBuyingResultResponse responseClient) {
                    if (isViewAttached()) {
                        view.executeOnLoadIM(responseClient.getData().getNetsea_to_accid());
                    }
                }

                // A failed chat lookup is not passed on to the view.
                @Override
                public void onError(int code, String error) {

                }
            });
        }
    }

    @Override
    public GetGroupBuyingInfoResult getGroupBuyingInfo() {
        return groupBuyingInfo;
    }

    @Override
    public void reloadDetail(boolean clearView) {
        loadDetail(clearView, partnerProductId, agentProductId);
    }

    /**
     * The request is keyed by the partner product id. On error the view shows the message and code
     * instead of content.
     */
    public void loadDetail(boolean fromLoading, long partnerProductId, long agentProductId) {
        if (isViewAttached()) {
            final AgentGroupBuyDetailView view = getView();
            if (fromLoading) {
                view.showLoading();
            }
            view.createApiService(ApiServiceClient.class)
                    .getAgentGrouponDetail(partnerProductId, Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient responseClient) {
                    handleDetailResult((GetGroupBuyingInfoResultResponse) responseClient);
                }

                public void handleDetailResult(GetGroupBuyingInfoResultResponse responseClient) {
                    if (isViewAttached()) {
                        groupBuyingInfo = responseClient.getData();
                        // The agent product id is replaced only when both the partner product and
                        // its agent product are present. A response without them leaves the
                        // earlier value in place.
                        if (groupBuyingInfo.getInfo().getPartnerProduct() != null
                                && groupBuyingInfo.getInfo().getPartnerProduct().getAgentProduct() != null) {
                            AgentGroupBuyDetailPresenterImpl.this.agentProductId = groupBuyingInfo.getInfo().getPartnerProduct().getAgentProduct().getId();
                        }
                        if (groupBuyingInfo.getInfo().getPartnerProduct() != null) {
                            AgentGroupBuyDetailPresenterImpl.this.partnerProductId = groupBuyingInfo.getInfo().getPartnerProduct().getId();
                        }
                        // Example: with a stored id of 0 and a response id of 42, the id becomes
                        // 42 and loadIM runs. A later response that again carries 42 skips the
                        // chat lookup.
                        if (groupBuyId <= 0 || groupBuyId != groupBuyingInfo.getInfo().getId()) {
                            groupBuyId = groupBuyingInfo.getInfo().getId();
                            loadIM();
                        }
                        view.executeOnLoadDetail(responseClient.getData());
                        view.showContent();
                    }
                }

                @Override
                public void onError(int code, String error) {
                    if (isViewAttached()) {
                        view.showError(error, code);
                    }
                }
            });
        }
    }

    @Override
    public void deleteGroupBuying(long groupBuyId) {
        if (isViewAttached()) {
            final AgentGroupBuyDetailView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class)
                    .deleteAgentGroupon(groupBuyId, Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient responseClient) {
                    handleDeleteResult((EmptyResultClientResponse) responseClient);
                }

                public void handleDeleteResult(EmptyResultClientResponse responseClient) {
                    if (isViewAttached()) {
                        // On success the view is told first, then reloadDetail(true) fetches again
                        // so the screen reflects the deletion.
                        view.hideWaitDialog();
                        view.executeOnDeleteSuccess();
                        reloadDetail(true);
                    }
                }

                @Override
                public void onError(int code, String error) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // A failure shows the server message as a short toast and leaves the
                        // screen as it was.
                        Application.showToastShort(error);
                    }
                }
            });
        }
    }

    @Override
    public void addGroupBuying(long partnerProductId) {
        if (isViewAttached()) {
            final AgentGroupBuyDetailView view = getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class)
                    .addAgentGroupOn(partnerProductId, Application.getAccessToken(), Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient responseClient) {
                    handleAddResult((AddAgentGroupBuyingResultResponse) responseClient);
                }

                public void handleAddResult(AddAgentGroupBuyingResultResponse responseClient) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        view.executeOnAddSuccess();
                        reloadDetail(true);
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

}
