/*
 * Carries out delete, cancel and confirm-delivery actions for orders shown in a paged list,
 * reusing ClientListPresenterImpl to load pages of Order. Each action shows the wait dialog and
 * sends one request keyed by the order's serial number. On success it hands the same OrderGoods or
 * Order object back to the view so the view can update that entry; on failure the server message
 * appears as a toast. Results reach the view only while it is still attached.
 */
package com.m1248.android.vendor.wholesale;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.order.Order;
import com.m1248.android.vendor.model.order.OrderGoods;

/**
 * Binds the generic list types to version-2 page results of Order, so the inherited list loading
 * and these actions work on one view type.
 */
public class OrderListPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, OrderListView<GetBaseListPageResultV2<Order>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>> implements OrderListPresenter<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, OrderListView<GetBaseListPageResultV2<Order>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>>{


    @Override
    public void deleteOrder3(final OrderGoods orderGoods) {
        // The raw view type is used; the callbacks check that the view is still attached.
        final OrderListView view = getView();
        view.showWaitDialog();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // The serial number comes from the order behind the OrderGoods, so getOrder must return a
        // non-null order.
        client.deleteOrder(orderGoods.getOrder().getSerialNumber(), Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleDeleteResponse((EmptyResultClientResponse)client);
            }

            public void handleDeleteResponse(EmptyResultClientResponse response){
                if (isViewAttached()) {
                    // The view gets back the same OrderGoods it passed in, which identifies the
                    // entry to update.
                    view.executeOnDeleteSuccess(orderGoods);
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    // Failures report the message through a toast and make no list callback.
                    Application.showToastShort(msg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void cancelOrder(final OrderGoods orderGoods,int cancelType) {
        final OrderListView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();
        // Passes the caller's cancelType and a fixed 20 alongside the serial number. On success
        // the view is told with the original OrderGoods.
        client.closeOrder(orderGoods.getOrder().getSerialNumber(),cancelType,20, Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleCancelResponse((EmptyResultClientResponse)client);
            }

            public void handleCancelResponse(EmptyResultClientResponse response){
                if (isViewAttached()) {
                    view.executeOnCancelSuccess(orderGoods);
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    Application.showToastShort(msg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void confirmDelivery3(final Order order, String serialNumber) {
        final OrderListView view = getView();
        view.showWaitDialog();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // Sends the order's own serial number together with the separate serialNumber argument.
        client.confirmDelivery(order.getSerialNumber(),serialNumber, Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleConfirmResponse((EmptyResultClientResponse)client);
            }

            public void handleConfirmResponse(EmptyResultClientResponse response){
                if (isViewAttached()) {
                    view.executeOnConfirmSuccess(order);
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    Application.showToastShort(msg);
                    view.hideWaitDialog();
                }
            }
        });
    }
}
