/*
 * Each method takes the attached ShopInfoView, creates an ApiServiceClient through it and enqueues
 * one asynchronous request. The request's callback casts the generic result to the expected
 * response type and passes its data to a matching view method. Every callback checks
 * isViewAttached again before touching the view, since the screen may have gone by the time the
 * response arrives. The view is captured in a final local before the request, so callbacks talk to
 * that instance. Errors end either in the view's failure methods or in a short toast, depending on
 * the call.
 */
package com.m1248.android.vendor.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetCurrentShopTemplateResultResponse;
import com.m1248.android.vendor.api.response.GetShopSettingsResultResponse;
import com.m1248.android.vendor.api.response.UploadImageResultClientResponse;
import com.m1248.android.vendor.model.shop.PartnerShop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopInfoPresenterImpl extends MvpBasePresenter<ShopInfoView> implements ShopInfoPresenter {
    /**
     * Loads the shop settings and hands the result data to executeOnLoadSettings.
     */
    @Override
    public void loadShopSettings() {
        // getView is read before the attached check, but the value is only used inside the check.
        final ShopInfoView view = getView();
        if (isViewAttached()) {
            ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
            // The literal 11 is also passed to saveShopSettings in saveShopSettings2 and in
            // ShopSettingsPresenter. Keep these calls in step when changing it.
            apiService.getShopSettingsInfo(Application.getAccessToken(), Application.getUID(), 11)
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient result) {
                            // The cast assumes this call always yields a
                            // GetShopSettingsResultResponse. Any other type would throw
                            // ClassCastException here.
                            handleResponse((GetShopSettingsResultResponse) result);
                        }

                        public void handleResponse(GetShopSettingsResultResponse result) {
                            if(isViewAttached()) {
                                view.executeOnLoadSettings(result.getData());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if(isViewAttached()) {
                                // On failure the view gets no callback, only a toast, so it must
                                // not wait for one.
                                Application.showToastShort(message);
                            }
                        }
                    });
        }
    }

    /**
     * Uploads a logo file and reports either the hosted URL or the error code and message to the
     * view.
     */
    @Override
    public void uploadLogo(File data) {
        if(isViewAttached()) {
            final ShopInfoView view = getView();
            // This is a multipart request. The file goes as an image part, followed by the fixed
            // text "50", the access token and the user id, with the id turned into text by
            // concatenation.
            view.createApiService(ApiServiceClient.class).commonUploadImage(RequestBody.create(MediaType.parse("image/*"), data), RequestBody.create(MediaType.parse("text/plain"), "50")
                    , RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()), RequestBody.create(MediaType.parse("text/plain"), "" + Application.getUID()))
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient result) {
                            handleResponse((UploadImageResultClientResponse) result);
                        }

                        public void handleResponse(UploadImageResultClientResponse result) {
                            if(isViewAttached()) {
                                // Only the URL from the response data is forwarded. A response
                                // whose data is null would throw here.
                                view.executeOnUploadLogoSuccess(result.getData().getUrl());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if(isViewAttached()) {
                                // The server code and message are passed through unchanged.
                                view.executeOnUploadLogoFailure(code,message);
                            }
                        }
                    });
        }
    }

    /**
     * Saves the shop settings built from the given shop and reports success or failure to the
     * view.
     */
    @Override
    public void saveShopSettings2(PartnerShop shop) {
        final ShopInfoView view = getView();
        if(isViewAttached()) {
            // Logo, name, introduction, top background and card fields are all sent together in
            // one request, whether or not they changed.
            view.createApiService(ApiServiceClient.class).saveShopSettings(Application.getAccessToken(),Application.getUID(),11,shop.getLogo()
            ,shop.getName(),shop.getIntroduce(),shop.getTopBackgroundPic(),shop.getWechatCard())
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient result) {
                            handleResponse((EmptyResultClientResponse) result);
                        }

                        public void handleResponse(EmptyResultClientResponse result) {
                            if(isViewAttached()){
                                view.executeOnSaveShopSettingsSuccess();
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if(isViewAttached()){
                                view.executeOnSaveShopSettingsFailure(code,message);
                            }
                        }
                    });
        }
    }

    /**
     * Loads the shop's current template and forwards it to executeOnLoadTemplate.
     */
    @Override
    public void loadCurrentTemplate() {
        final ShopInfoView view = getView();
        if(isViewAttached()) {
            view.createApiService(ApiServiceClient.class).getCurrentTemplate(Application.getAccessToken(),Application.getUID())
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient result) {
                            handleResponse((GetCurrentShopTemplateResultResponse) result);
                        }

                        public void handleResponse(GetCurrentShopTemplateResultResponse result) {
                            if(isViewAttached()){
                                // The template passed on is the currentTemplate field of the
                                // response data.
                                view.executeOnLoadTemplate(result.getData().getCurrentTemplate());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if(isViewAttached()){

                            }
                        }
                    });
        }
    }
}
