/*
 * Runs the order detail screen's four server actions, each as one asynchronous request carrying
 * the application's access token and user id. loadDetail uses the loading, content and error
 * states. confirmDelivery, cancelOrder and deleteOrder show a wait dialog, report success through
 * a dedicated view callback and show failures as a short toast. Every method reads the view once
 * at the start, and its callbacks keep using that captured reference. No state is kept between
 * calls.
 */
package com.m1248.android.vendor.mvp;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetOrderDetailResultResponse;

/**
 * Order detail actions; the callbacks check the view is still available before using it.
 */
public class OrderDetailPresenterImpl extends MvpBasePresenter<OrderDetailView> implements OrderDetailPresenter {

    @Override
    public void loadDetail(boolean showLoading,String serialNumber) {
        // Dereferenced without a check, so callers must invoke this only while a view is attached.
        final OrderDetailView view=getView();
        ApiServiceClient client=view.createApiService(ApiServiceClient.class);
        // With showLoading false the current screen stays up while the request runs. Success still
        // calls showContent, and failure still calls showError.
        if (showLoading){
            view.showLoading();
        }
        client.getOrderDetail(serialNumber,Application.getAccessToken(),Application.getUID())
                .enqueue(new BaseCallbackClient<GetOrderDetailResultResponse>(){
                    @Override
                    public void onSuccess(GetOrderDetailResultResponse response) {
                        if (view!=null&&view.isAvailable()){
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

    @Override
    public void confirmDelivery(String serialNumber,String logisticsId) {
        final OrderDetailView view=getView();
        ApiServiceClient client=view.createApiService(ApiServiceClient.class);
        // Either callback hides the wait dialog shown here, but only if the view is still
        // available when the response arrives.
        view.showWaitDialog();
        client.confirmDelivery(serialNumber,logisticsId,Application.getAccessToken(),Application.getUID())
                .enqueue(new BaseCallbackClient<EmptyResultClientResponse>(){
                    @Override
                    public void onSuccess(EmptyResultClientResponse response) {
                        if (view!=null&&view.isAvailable()){
                            // On success the view is notified before the dialog is hidden. On
                            // error the toast comes first instead.
                            view.executeOnConfirmSuccess();
                            view.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        if (view!=null&&view.isAvailable()){
                            // Errors go to a short toast through Application rather than to the
                            // view's error state, so the order detail stays on screen.
                            Application.showToastShort(errorMsg);
                            view.hideWaitDialog();
                        }
                    }
                });
    }

    /**
     * Closes the order on the server. Success is reported through executeOnCancelSuccess, and
     * failures use the same toast-and-hide path as confirmDelivery.
     */
    @Override
    public void cancelOrder(String serialNumber, int reason, boolean refunds) {
        final OrderDetailView view=getView();
        ApiServiceClient client=view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();
        // The refund flag becomes a numeric argument: refunds true sends 20 and false sends 30,
        // while the reason code is passed unchanged.
        client.closeOrder(serialNumber,reason,refunds?20:30,Application.getAccessToken(),Application.getUID())
                .enqueue(new BaseCallbackClient<EmptyResultClientResponse>(){
                    @Override
                    public void onSuccess(EmptyResultClientResponse response) {
                        if (view!=null&&view.isAvailable()){
                            view.executeOnCancelSuccess();
                            view.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        if (view!=null&&view.isAvailable()){
                            Application.showToastShort(errorMsg);
                            view.hideWaitDialog();
                        }
                    }
                });
    }

    /**
     * Deletes the order on the server. Success calls executeOnDeleteSuccess and then hides the
     * wait dialog.
     */
    @Override
    public void deleteOrder(String serialNumber) {
        final OrderDetailView view=getView();
        ApiServiceClient client=view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();
        client.deleteOrder(serialNumber,Application.getAccessToken(),Application.getUID()).enqueue(new BaseCallbackClient<EmptyResultClientResponse>(){
            @Override
            public void onSuccess(EmptyResultClientResponse response) {
                if (view!=null&&view.isAvailable()){
                    view.executeOnDeleteSuccess();
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                if (view!=null&&view.isAvailable()){
                    Application.showToastShort(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });
    }
}
