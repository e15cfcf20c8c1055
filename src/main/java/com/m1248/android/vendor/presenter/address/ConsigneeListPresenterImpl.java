/*
 * Adds delete and set-default actions for consignee addresses on top of the generic list
 * presenter's loading. Each action shows a wait dialog, builds a Retrofit call from the view's API
 * service with the app's access token and user id, and enqueues it. The anonymous callback casts
 * the success response to the expected type and updates the view and hides the dialog only if the
 * view is still attached. On error the server message is shown as a short toast.
 */
package com.m1248.android.vendor.presenter.address;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.SaveConsigneeResultClientResponse;
import com.m1248.android.vendor.api.result.GetConsigneeListResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.address.Consignee;

import retrofit2.Call;

public class ConsigneeListPresenterImpl extends ClientListPresenterImpl<GetConsigneeListResult,GetBaseListResultClientResponse<GetConsigneeListResult>,ConsigneeListView> implements ConsigneeListPresenter{

    @Override
    public void deleteConsignee3(final Consignee consignee) {
        // getView() is dereferenced at once, so the view must be attached when this method is
        // called.
        final ConsigneeListView view = getView();
        view.showWaitDialog();
        // The call is only enqueued here, so the result arrives later in the callback below.
        Call<EmptyResultClientResponse> call = view.createApiService(ApiServiceClient.class).deleteConsignee(consignee.getId(),consignee.getId(), Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient() {

            @Override
            public void onSuccess(ResultClient response) {
                handleDeleteResponse((EmptyResultClientResponse) response);
            }

            @Override
            public void onError(int code, String message) {
                // The callback may run after the view has detached, so every view update is
                // guarded; a detached view gets no toast and no dialog change.
                if (isViewAttached()) {
                    Application.showToastShort(message);
                    view.hideWaitDialog();
                }
            }

            public void handleDeleteResponse(EmptyResultClientResponse response) {
                // The list is told which consignee was removed before the dialog is hidden, and it
                // receives the caller's own object rather than data from the response.
                if (isViewAttached()) {
                    view.executeOnDeleteSuccess(consignee);
                    view.hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void setDefaultConsignee(final Consignee consignee) {
        final ConsigneeListView view = getView();
        view.showWaitDialog();
        // The flag is set on the caller's object before the request, so isDefaulted() sends true;
        // it is not reset if the call fails.
        consignee.setDefaulted(true);
        // saveConsignee resends every field of the address together with its id, not only the
        // default flag.
        Call<SaveConsigneeResultClientResponse> call = view.createApiService(ApiServiceClient.class).saveConsignee(consignee.getId(), consignee.getName(), consignee.getProvinceId(), consignee.getCityId()
                , consignee.getDistrictId(), consignee.getAddress(), consignee.getZipCode(), consignee.getMobile(), consignee.isDefaulted()
                , consignee.getNature(), Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient() {

            @Override
            public void onSuccess(ResultClient response) {
                handleSetDefaultResponse((SaveConsigneeResultClientResponse) response);
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    Application.showToastShort(message);
                    view.hideWaitDialog();
                }
            }

            public void handleSetDefaultResponse(SaveConsigneeResultClientResponse response) {
                // Unlike delete, the dialog is hidden first, and the view gets the consignee taken
                // from response.getData() rather than the local object.
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    view.executeOnDefaultSuccess(response.getData().getConsignee());
                }
            }
        });
    }
}
