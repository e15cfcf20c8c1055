/*
 * saveShopTemplate sends the template code, the top background, the product list style and the
 * components as JSON in one request. It then hands the server's current template, together with
 * the caller's flag, back to the view. uploadImage posts one file as a multipart request, keeps a
 * wait dialog up while it runs, and reports either the hosted URL or the error message. Each
 * callback checks again that the view is attached before touching it.
 */
package com.m1248.android.vendor.shop;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.SaveTemplateResultResponse;
import com.m1248.android.vendor.api.response.UploadImageResultClientResponse;
import com.m1248.android.vendor.model.shop.ShopTemplate;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopTemplatePresenterImpl extends MvpBasePresenter<ShopTemplateView> implements ShopTemplatePresenter {
    /**
     * This method never opens a wait dialog itself, yet both callbacks hide one.
     */
    @Override
    public void saveShopTemplate(ShopTemplate shopTemplate, String topBackground, final boolean shouldToStore) {
        if (isViewAttached()) {
            final ShopTemplateView view = getView();
            ApiServiceClient apiServiceClient = view.createApiService(ApiServiceClient.class);
            // A non-empty topBackground overrides the template's own background. With null or ""
            // it falls back to getBgTop. The component list is serialized with a fresh Gson, and
            // that JSON text is what the server receives.
            apiServiceClient.saveShopTemplateV2(shopTemplate.getTemplateCode(), !TextUtils.isEmpty(topBackground) ? topBackground : shopTemplate.getBgTop()
                    ,shopTemplate.getProductListStyle(),new Gson().toJson(shopTemplate.getComponents()),Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    handleResponse((SaveTemplateResultResponse) result);
                }

                public void handleResponse(SaveTemplateResultResponse result) {
                    if (isViewAttached()) {
                        view.hideWaitDialog();
                        // shouldToStore is passed back exactly as given, so the view decides what
                        // happens after a save.
                        view.executeOnSaveTemplateSuccess(result.getData().getCurrentTemplate(), shouldToStore);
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
     * Uploads one image file with a wait dialog and reports either the URL or the error message.
     */
    @Override
    public void uploadImage(final File file) {
        if (isViewAttached()) {
            final ShopTemplateView view = getView();
            final ApiServiceClient client = view.createApiService(ApiServiceClient.class);
            view.showWaitDialog("正在上传图片...");
            // The multipart parts match ShopInfoPresenterImpl.uploadLogo, including the fixed text
            // "50".
            client.commonUploadImage(RequestBody.create(MediaType.parse("image/*"), file), RequestBody.create(MediaType.parse("text/plain"), "50")
                    , RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()), RequestBody.create(MediaType.parse("text/plain"), "" + Application.getUID()))
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient result) {
                            handleResponse((UploadImageResultClientResponse) result);
                        }

                        public void handleResponse(UploadImageResultClientResponse result) {
                            if(isViewAttached()){
                                // deleteOnExit only marks the file for removal when the VM exits;
                                // it is not deleted now. On the error path the file is not marked
                                // at all.
                                file.deleteOnExit();
                                view.hideWaitDialog();
                                view.executeOnUploadSuccess(result.getData().getUrl());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if(isViewAttached()){
                                view.hideWaitDialog();
                                // Only the message reaches the view; the error code is dropped.
                                view.executeOnUploadError(message);
                            }
                        }
                    });
        }
    }

}
