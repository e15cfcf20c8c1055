/*
 * Loads the data needed to ship an order and submits the shipment, acting as an OrderPresenter
 * that drives a PrepareDeliverGoodsView. loadOrder caches the loaded result in detail, which
 * isReady later inspects, so isReady reflects only the latest successful load. createOrder builds
 * a one-item JSON list describing the shipment and sends it through one of two endpoints, chosen
 * by the sign of delivery. Both methods do nothing when no view is attached.
 */
package com.m1248.android.vendor.mvp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetPrepareDeliverGoodsResultResponse;
import com.m1248.android.vendor.api.result.GetPrepareDeliverGoodsResult;
import com.m1248.android.vendor.model.DeliverInfo;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.utils.ParamUtils;

import java.util.ArrayList;
import java.util.List;

public class PrepareDeliverGoodsPresenterImpl extends MvpBasePresenter<PrepareDeliverGoodsView> implements OrderPresenter {
    private GetPrepareDeliverGoodsResult detail;
    @Override
    public void loadOrder(String serialNumber) {
        if (isViewAttached()){
            PrepareDeliverGoodsView view=getView();
            view.showLoading();
            // The serial number is passed through ParamUtils.wrapInBrackets before it is sent.
            view.createApiService(ApiServiceClient.class).getPrepareDeliverGoodsDetail(ParamUtils.wrapInBrackets(serialNumber),Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient<GetPrepareDeliverGoodsResultResponse>(){
                        @Override
                        public void onSuccess(GetPrepareDeliverGoodsResultResponse response) {
                            if (view!=null&&view.isAvailable()){
                                // Cached before the view sees it, so isReady already reflects this
                                // data once executeOnLoadDetail runs.
                                detail=response.getData();
                                view.executeOnLoadDetail(response.getData());
                                view.showContent();
                            }
                        }

                        @Override
                        public void onError(int statusCode, String errorMsg) {
                            if (view!=null&&view.isAvailable()){
                                view.showError(errorMsg,statusCode);
                            }
                        }
                    });
        }
    }

    @Override
    public void createOrder(int count, Consignee shippingAddress, long deliverMode, long delivery, String assitCode, String serialNumber, Order order) {
        // Returns early without any request when no view is attached. Otherwise it shows a wait
        // dialog that either callback hides.
        if (!isViewAttached()){
            return;
        }
        ApiServiceClient apiServiceClient;
        PrepareDeliverGoodsView view=getView();
        view.showWaitDialog();
        // Both endpoints receive the same deliverMode and JSON body, and only deliverGoods also
        // gets delivery and assitCode. For example, delivery -1 takes the first branch, while
        // delivery 5 calls deliverGoods with 5.
        apiServiceClient=view.createApiService(ApiServiceClient.class);
        // a negative delivery means the goods are sent without an express company
        (delivery<0
                ?apiServiceClient.deliverGoodsWithoutExpress(deliverMode,buildDeliverInfoJson(shippingAddress,serialNumber,order),Application.getAccessToken(),Application.getUID())
                :apiServiceClient.deliverGoods(deliverMode,delivery,assitCode,buildDeliverInfoJson(shippingAddress,serialNumber,order),Application.getAccessToken(),Application.getUID()))
                .enqueue(new BaseCallbackClient<EmptyResultClientResponse>(){
            @Override
            public void onSuccess(EmptyResultClientResponse response) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    view.executeDeliverSuccess();
                }
            }

            @Override
            public void onError(int statusCode, final String errorMsg) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    Application.showToastShort(errorMsg);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        // True when no detail has been loaded, or when the loaded detail has a null or empty
        // shipping address list. It is false only once a list with at least one address is cached.
        return detail==null||detail.getShippingAddressList()==null||detail.getShippingAddressList().size()<=0;
    }

    /**
     * Builds a JSON array holding exactly one DeliverInfo: the consignee only when it is non-null,
     * the second argument as express number, and the serial number taken from order, which must
     * therefore be non-null.
     */
    private String buildDeliverInfoJson(Consignee consignee, String assitCode, Order order){
        List<DeliverInfo> list=new ArrayList<>();
        DeliverInfo item=new DeliverInfo();
        if (consignee!=null){
            item.setConsignee(consignee);
        }
        item.setExpressNumber(assitCode);
        item.setRemark("");
        item.setSerialNumber(order.getSerialNumber());
        list.add(item);
        // The TypeToken gives Gson the full List<DeliverInfo> type for serialization.
        return new Gson().toJson(list,new TypeToken<List<DeliverInfo>>(){}.getType());
    }
}
