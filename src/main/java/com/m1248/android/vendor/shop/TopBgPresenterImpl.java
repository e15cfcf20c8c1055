/*
 * Provides the list of template top background images through the inherited
 * ClientListPresenterImpl and adds uploading of a picked image file. uploadTopBg shows a wait
 * dialog and posts the file. On either outcome it hides the dialog, then passes the URL or the
 * error text to TopBgView.
 */
package com.m1248.android.vendor.shop;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.vendor.api.response.UploadImageResultClientResponse;
import com.m1248.android.vendor.api.result.GetShopTemplateTopBgListResult;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TopBgPresenterImpl extends ClientListPresenterImpl<
        GetShopTemplateTopBgListResult,
        GetShopTemplateTopBgListResultResponse,
        TopBgView>
        implements TopBgPresenter {
    @Override
    public void uploadTopBg(final File file) {
        if(isViewAttached()){
            final TopBgView view=getView();
            ApiServiceClient api=view.createApiService(ApiServiceClient.class);
            // The dialog is shown before the request is queued; both handlers hide it, but only
            // while the view is attached.
            view.showWaitDialog("正在上传图片...");
            // Same multipart layout as the logo upload: the image, a fixed "50" field, and the
            // access token and UID as text.
            api.commonUploadImage(RequestBody.create(MediaType.parse("image/*"), file),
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
                                // deleteOnExit only schedules removal for when the VM exits, so
                                // the local file stays on disk for now; it is not scheduled at all
                                // if the view has detached.
                                file.deleteOnExit();
                                view.hideWaitDialog();
                                view.executeOnUploadSuccess(response.getData().getUrl());
                            }
                        }

                        @Override
                        public void onError(int code, String errDesc) {
                            if(isViewAttached()){
                                view.hideWaitDialog();
                                view.executeOnUploadError(errDesc);
                            }
                        }
                    });
        }
    }
}
