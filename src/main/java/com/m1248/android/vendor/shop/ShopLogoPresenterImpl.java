/*
 * Uploads a shop logo image and saves the shop's settings as two separate requests, both reported
 * to ShopLogoView. uploadLogo only hands the new image URL to the view. saveShop reads the logo,
 * name, introduction, top background and card from the PartnerShop it is given. A newly uploaded
 * logo is therefore stored only after the caller has put that URL into the shop and called
 * saveShop.
 */
package com.m1248.android.vendor.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.UploadImageResultClientResponse;
import com.m1248.android.vendor.model.shop.PartnerShop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopLogoPresenterImpl extends MvpBasePresenter<ShopLogoView> implements ShopLogoPresenter {
    @Override
    public void uploadLogo(File file) {
        if(isViewAttached()){
            final ShopLogoView view=getView();
            // Multipart upload of the file with a fixed "50" field, plus the access token and the
            // UID converted to text.
            view.createApiService(ApiServiceClient.class)
                    .commonUploadImage(RequestBody.create(MediaType.parse("image/*"), file),
                    RequestBody.create(MediaType.parse("text/plain"),"50"),
                    RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                    RequestBody.create(MediaType.parse("text/plain"), Application.getUID()+""))
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient response) {
                            handleUploadSuccess((UploadImageResultClientResponse)response);
                        }

                        public void handleUploadSuccess(UploadImageResultClientResponse response){
                            if(isViewAttached()){
                                // Passes just the hosted URL; nothing is saved to the shop here.
                                view.executeOnUploadSuccess(response.getData().getUrl());
                            }
                        }

                        @Override
                        public void onError(int code, String errDesc) {
                            if(isViewAttached()){
                                view.executeOnUploadFailure(code,errDesc);
                            }

                        }
                    });
        }
    }

    @Override
    public void saveShop(PartnerShop shop) {
        final ShopLogoView view = getView();
        if(isViewAttached()){
            // Every setting goes in one request together with a fixed 11, so each field is sent as
            // whatever the given shop currently holds.
            view.createApiService(ApiServiceClient.class)
            .saveShopSettings(Application.getAccessToken(),
                    Application.getUID(), 11,
                    shop.getLogo(),shop.getName(),shop.getIntroduce(),
                    shop.getTopBackgroundPic(),shop.getWechatCard())
            .enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient response) {
                    handleSaveSuccess((EmptyResultClientResponse)response);
                }

                public void handleSaveSuccess(EmptyResultClientResponse response){
                    if(isViewAttached()){
                        view.executeOnSaveSuccess();
                    }
                }

                @Override
                public void onError(int code, String errDesc) {
                    if(isViewAttached()){
                        // Failures pass the server's code and description through to the view
                        // unchanged.
                        view.executeOnSaveFailure(code,errDesc);
                    }
                }
            });
        }
    }
}
