/*
 * Performs add, edit and delete requests for a single consignee address and reports each result to
 * a ConsigneeView. Each method takes the view, builds a Retrofit call through the view's API
 * service with the app's access token and user id, and enqueues it. The anonymous callback casts
 * the success response to the type that call returns. Add and edit hand the view the consignee
 * from the response data, while delete only signals success. Errors become a short toast of the
 * server message.
 */
package com.m1248.android.vendor.presenter.address;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.SaveConsigneeResultClientResponse;
import com.m1248.android.vendor.model.address.Consignee;

import retrofit2.Call;

/**
 * Each call shows a wait dialog first, and every callback path hides it again if the view is
 * still attached.
 */
public class ConsigneePresenterImpl extends MvpBasePresenter<ConsigneeView> implements ConsigneePresenter {

    @Override
    public void addConsignee2(Consignee consignee) {
        // getView() is used without an attachment check, so the view must be attached when this
        // method is called.
        final ConsigneeView view = getView();
        view.showWaitDialog();
        // No id is sent here; editConsignee below sends the same fields, prefixed by
        // consignee.getId(), through saveConsignee.
        Call<SaveConsigneeResultClientResponse> call = view.createApiService(ApiServiceClient.class).addConsignee(consignee.getName(), consignee.getProvinceId(), consignee.getCityId()
                , consignee.getDistrictId(), consignee.getAddress(), consignee.getZipCode(), consignee.getMobile(), consignee.isDefaulted()
                , consignee.getNature(), Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleAddResponse((SaveConsigneeResultClientResponse) response);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    Application.showToastShort(message);
                    view.hideWaitDialog();
                }
            }

            public void handleAddResponse(SaveConsigneeResultClientResponse response) {
                if (isViewAttached()) {
                    // The dialog is hidden before the view receives the saved consignee taken from
                    // response.getData().
                    view.hideWaitDialog();
                    view.executeOnAddSuccess(response.getData().getConsignee());
                }
            }
        });
    }

    @Override
    public void editConsignee(Consignee consignee) {
        final ConsigneeView view = getView();
        view.showWaitDialog();
        // Same field list as addConsignee, prefixed by the consignee's id.
        Call<SaveConsigneeResultClientResponse> call = view.createApiService(ApiServiceClient.class).saveConsignee(consignee.getId(), consignee.getName(), consignee.getProvinceId(), consignee.getCityId()
                , consignee.getDistrictId(), consignee.getAddress(), consignee.getZipCode(), consignee.getMobile(), consignee.isDefaulted()
                , consignee.getNature(), Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient() {

            @Override
            public void onSuccess(ResultClient response) {
                handleEditResponse((SaveConsigneeResultClientResponse) response);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    Application.showToastShort(message);
                    view.hideWaitDialog();
                }
            }

            public void handleEditResponse(SaveConsigneeResultClientResponse response) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    view.executeOnEditSuccess(response.getData().getConsignee());
                }
            }
        });
    }

    @Override
    public void deleteConsignee2(long id) {
        final ConsigneeView view = getView();
        view.showWaitDialog();
        // The id fills both id positions of deleteConsignee, the same way
        // ConsigneeListPresenterImpl passes it.
        Call<EmptyResultClientResponse> call = view.createApiService(ApiServiceClient.class).deleteConsignee(id, id, Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient() {

            @Override
            public void onSuccess(ResultClient response) {
                handleDeleteResponse((EmptyResultClientResponse) response);
            }

            @Override
            public void onError(int code, String message) {
                // A detached view gets neither the toast nor the dialog change.
                if (isViewAttached()) {
                    Application.showToastShort(message);
                    view.hideWaitDialog();
                }
            }

            public void handleDeleteResponse(EmptyResultClientResponse response) {
                // Here the success callback runs before the dialog is hidden, the reverse of add
                // and edit; nothing is read from the empty response.
                if (isViewAttached()) {
                    view.executeOnDeleteSuccess();
                    view.hideWaitDialog();
                }
            }
        });
    }

}
