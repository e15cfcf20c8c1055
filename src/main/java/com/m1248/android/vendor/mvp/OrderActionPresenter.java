/*
 * Extends the shared client-list presenter with three order actions that follow one pattern. Each
 * action shows a wait dialog and enqueues an API call keyed by the order's serial number, with the
 * access token and UID. On success it hands the same goods item or order back to a view callback;
 * on error it toasts the server message. Both paths hide the dialog. getView() is used without an
 * attachment check, so each action must be called while a view is attached.
 */
package com.m1248.android.vendor.mvp;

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

public class OrderActionPresenter extends ClientListPresenterImpl<
        GetBaseListPageResultV2<Order>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>,
        OrderActionView<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>>
        implements OrderActionContract<GetBaseListPageResultV2<Order>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>,
        OrderActionView<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>>{

    @Override
    public void deleteOrder2(OrderGoods orderGoods) {
        // The view is dereferenced at once, and the callbacks later use this same reference
        // whether or not it is still attached.
        final OrderActionView view = getView();
        view.showWaitDialog();

        // Held as a final local so that the anonymous callback can pass the same item back to
        // executeOnDeleteSuccess.
        final OrderGoods finalOrderGoods = orderGoods;
        view.createApiService(ApiServiceClient.class)
                .deleteOrder(finalOrderGoods.getOrder().getSerialNumber(), Application.getAccessToken(), Application.getUID())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        // Reaching onSuccess counts as deleted; the body of the response is cast
                        // but never read.
                        handleDeleteSuccess((EmptyResultClientResponse) client);
                    }

                    public void handleDeleteSuccess(EmptyResultClientResponse response) {
                        view.executeOnDeleteSuccess(finalOrderGoods);
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        Application.showToastShort(message);
                        view.hideWaitDialog();
                    }
                });

    }

    @Override
    public void closeOrder(OrderGoods orderGoods, final int closeReason, final boolean closedByBuyer) {
        final OrderActionView view=getView();
        ApiServiceClient service = view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();

        final OrderGoods finalOrderGoods = orderGoods;
        // closedByBuyer is sent as 20 when true and 30 when false, beside the raw closeReason.
        service.closeOrder(orderGoods.getOrder().getSerialNumber(), closeReason, closedByBuyer ? 20 : 30, Application.getAccessToken(), Application.getUID())
            .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient client) {
                    handleCloseSuccess((EmptyResultClientResponse) client);
                }

                public void handleCloseSuccess(EmptyResultClientResponse emptyResultClient) {
                    // A successful close is reported through executeOnCancelSuccess with the goods
                    // item that was passed in.
                    view.executeOnCancelSuccess(finalOrderGoods);
                    view.hideWaitDialog();
                }

                @Override
                public void onError(int code, String message) {
                    Application.showToastShort(message);
                    view.hideWaitDialog();
                }
            });
    }

    @Override
    public void confirmDelivery2(Order order, String logisticsNo) {
        final OrderActionView view = getView();
        view.showWaitDialog();

        final Order finalOrder = order;
        // logisticsNo is forwarded exactly as given; this method does no check on empty or blank
        // values.
        view.createApiService(ApiServiceClient.class).confirmDelivery(
                order.getSerialNumber(),
                logisticsNo,
                Application.getAccessToken(),
                Application.getUID() )
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        handleConfirmSuccess((EmptyResultClientResponse) client);
                    }

                    public void handleConfirmSuccess(EmptyResultClientResponse response) {
                        // The view gets back the same Order instance, so it can find the matching
                        // row.
                        view.executeOnConfirmSuccess(finalOrder);
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        Application.showToastShort(message);
                        view.hideWaitDialog();
                    }
                });
    }

}
