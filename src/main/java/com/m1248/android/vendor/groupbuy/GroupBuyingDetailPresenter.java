/*
 * Runs a single group-buying detail screen. setIds stores the group-buying, partner product and
 * agent product ids. reload fetches the detail by partner product id, keeps the result for
 * getDetailInfo and refreshes both product ids from it. loadIM fetches a chat account by
 * group-buying id. Add and delete send the id they are given and, on success, reload with the
 * loading state so the screen shows the server's new state. Each callback that uses the view first
 * checks that it is still attached.
 */
package com.m1248.android.vendor.groupbuy;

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

import retrofit2.Call;

public class GroupBuyingDetailPresenter extends MvpBasePresenter<GroupBuyingDetailView> implements GroupBuyingDetailContract{
    /**
     * loadIM sends this id. Only setIds sets it; it is never refreshed from the loaded detail.
     */
    private long groupBuyingId;
    /**
     * Starts from setIds and is overwritten by each loaded detail that has an agent product. A
     * detail without one leaves the old value in place.
     */
    private long agentProductId;
    /**
     * Starts from setIds and is what reload sends. Each loaded detail that has a partner product
     * replaces it.
     */
    private long partnerProductId;
    /**
     * Null until the first detail load succeeds while the view is attached.
     */
    private GetGroupBuyingInfoResult groupBuyingInfo;

    /**
     * Must be called before reload or loadIM, since both read these fields. The parameter order is
     * group, partner, agent.
     */
    @Override
    public void setIds(long groupBuyingId, long partnerProductId,long agentProductId) {
        this.partnerProductId=partnerProductId;
        this.groupBuyingId=groupBuyingId;
        this.agentProductId=agentProductId;
    }

    @Override
    public long getAgentProductId() {
        return agentProductId;
    }

    @Override
    public long getPartnerProductId() {
        return partnerProductId;
    }

    /**
     * Fetches the chat account for the stored group-buying id and passes it to executeOnLoadIM.
     * When the request fails, the view gets no callback at all.
     */
    @Override
    public void loadIM() {
        if (isViewAttached()){
            final GroupBuyingDetailView view=getView();
             Call<GetIMInfoByGroupBuyingResultResponse> call=view.createApiService(ApiServiceClient.class).getAgentGroupBuyingIM(groupBuyingId, Application.getAccessToken(),Application.getUID());
            call.enqueue(new BaseCallbackClient(){

                @Override
                public void onSuccess(ResultClient result) {
                    handleSuccess((GetIMInfoByGroupBuyingResultResponse)result);
                }

                @Override
                public void onError(int code, String message) {
                    // errors are ignored
                }

                public void handleSuccess(GetIMInfoByGroupBuyingResultResponse resultResponse) {
                    if (isViewAttached()){
                        view.executeOnLoadIM(resultResponse.getData().getNetsea_to_accid());
                    }
                }
            });
        }
    }

    @Override
    public GetGroupBuyingInfoResult getDetailInfo() {
        return groupBuyingInfo;
    }

    /**
     * Uses the stored ids, which earlier loads may have replaced. A reload after an add or delete
     * therefore sends the partner product id taken from the last detail.
     */
    @Override
    public void reload(boolean isShowLoading) {
        loadDetail(isShowLoading,partnerProductId,agentProductId);
    }

    /**
     * Shows the full-screen loading state only when asked. After the detail is delivered the
     * content state is shown; on failure showError is called with the message and code instead.
     */
    public void loadDetail(boolean isShowLoading,long partnerProductId,final long agentProductId){
        if (isViewAttached()){
            final GroupBuyingDetailView view=getView();
            if (isShowLoading){
                view.showLoading();
            }
            view.createApiService(ApiServiceClient.class).getAgentGroupbuyingDetail(partnerProductId,Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient(){
                @Override
                public void onSuccess(ResultClient result) {
                    handleSuccess((GetGroupBuyingInfoResultResponse)result);
                }

                public void handleSuccess(GetGroupBuyingInfoResultResponse result) {
                    if (isViewAttached()){
                        // The result is stored before the view is told, so getDetailInfo already
                        // returns the new detail while executeOnLoadDetail runs.
                        groupBuyingInfo=result.getData();
                        if (groupBuyingInfo.getInfo().getPartnerProduct()!=null&&groupBuyingInfo.getInfo().getPartnerProduct().getAgentProduct()!=null){
                            // The outer-class qualifier is required because the captured final
                            // parameter of the same name would otherwise shadow the field.
                            GroupBuyingDetailPresenter.this.agentProductId=groupBuyingInfo.getInfo().getPartnerProduct().getAgentProduct().getId();
                        }
                        if (groupBuyingInfo.getInfo().getPartnerProduct()!=null){
                            // This needs the same qualifier, since the loadDetail parameter
                            // partnerProductId shadows the field.
                            GroupBuyingDetailPresenter.this.partnerProductId=groupBuyingInfo.getInfo().getPartnerProduct().getId();
                        }
                        view.executeOnLoadDetail(result.getData());
                        view.showContent();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()){
                        view.showError(message,code);
                    }
                }

            });
        }
    }

    /**
     * Deletes by the id passed in, not by a stored field. On success it calls
     * executeOnDeleteSuccess and then reload(true), so the view sees the delete callback before
     * the fresh detail arrives.
     */
    @Override
    public void deleteGroupBuying(long id) {
        if (isViewAttached()){
            final GroupBuyingDetailView view=getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).deleteAgentGroupBuying(id, Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient(){
                @Override
                public void onSuccess(ResultClient result) {
                    handleSuccess((EmptyResultClientResponse)result);
                }

                public void handleSuccess(EmptyResultClientResponse result) {
                    if (isViewAttached()){
                        view.hideWaitDialog();
                        view.executeOnDeleteSuccess();
                        reload(true);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()){
                        view.hideWaitDialog();
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }

    /**
     * Follows the same flow as deleteGroupBuying with the add endpoint. The new agent product id
     * reaches agentProductId through the following reload, not from this response.
     */
    @Override
    public void addGroupBuying(long id) {
        if (isViewAttached()){
            final GroupBuyingDetailView view=getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).addAgentGroupBuying(id, Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient(){
                @Override
                public void onSuccess(ResultClient result) {
                    handleSuccess((AddAgentGroupBuyingResultResponse)result);
                }

                public void handleSuccess(AddAgentGroupBuyingResultResponse result) {
                    if (isViewAttached()){
                        view.hideWaitDialog();
                        view.executeOnAddSuccess();
                        reload(true);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()){
                        view.hideWaitDialog();
                        Application.showToastShort(message);
                    }
                }
            });
        }
    }


}
