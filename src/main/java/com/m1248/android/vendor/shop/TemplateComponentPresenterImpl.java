/*
 * Replaces the image URLs of a template component with the URLs returned by the upload endpoint.
 * The chain lists each image's URL. Network URIs pass through unchanged as synthetic successful
 * responses, and every other string is uploaded as a file. All resulting URLs are collected into
 * one list, which the main thread writes back into the component by position before telling the
 * view. A wait dialog opens at the start and is hidden on each outcome the subscriber receives.
 */
package com.m1248.android.vendor.shop;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.UploadImageResultClientResponse;
import com.m1248.android.vendor.api.result.UploadImageResultClient;
import com.m1248.android.vendor.model.shop.TemplateComponent;
import com.m1248.android.vendor.model.shop.TemplateImage;
import com.midatia.common.kit.util.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TemplateComponentPresenterImpl extends MvpBasePresenter<TemplateUploadView> implements TemplateComponentPresenter {
    /**
     * Tag for this presenter's log lines.
     */
    private static final String TAG = "Banner";

    /**
     * Holder for one upload result. Only url is assigned in this class; path is never set.
     */
    private static class ImageUploadItem{

        public String path;
        public String url;
    }
    @Override
    public void uploadTemplateImages(final TemplateComponent component) {
        if (isViewAttached()) {
            final TemplateUploadView view = getView();
            // The dialog is opened before the chain starts. onError and both onNext exits hide it.
            view.showWaitDialog();
            Observable.just(component)
                    .subscribeOn(Schedulers.computation())// collect urls
                    .flatMap(new Func1<TemplateComponent, Observable<String>>() {
                        @Override
                        public Observable<String> call(TemplateComponent target) {
                            // For a component with no images, Observable.from emits nothing.
                            // toList then emits an empty list, so onNext reports success with the
                            // component unchanged.
                            List<String> urls = new ArrayList<String>();
                            for (TemplateImage image : target.getList()) {
                                urls.add(image.getImageUrl());
                            }
                            return Observable.from(urls);
                        }
                    }).observeOn(Schedulers.io())// each url
                    .flatMap(new Func1<String, Observable<UploadImageResultClientResponse>>() {
                        private int count = 0;

                        @Override
                        public Observable<UploadImageResultClientResponse> call(String url) {
                            Uri uri = Uri.parse(url);
                            // isNetworkUri is true for http and https strings. Such images are
                            // already hosted, so no request is made: a response marked successful
                            // simply wraps the same URL.
                            if (UriUtil.isNetworkUri(uri)) {
                                return Observable.just(url).map(new Func1<String, UploadImageResultClientResponse>() {
                                    @Override
                                    public UploadImageResultClientResponse call(String localUrl) {
                                        UploadImageResultClientResponse response = new UploadImageResultClientResponse();
                                        response.setSuccess(true);
                                        UploadImageResultClient data = new UploadImageResultClient();
                                        data.setUrl(localUrl);
                                        response.setData(data);
                                        return response;
                                    }
                                });
                            } else {


                                // Any other string is used directly as a file path, and the fixed
                                // text part here is "90" rather than the "50" used by the
                                // single-image uploads.
                                ApiServiceClient client = view.createApiService(ApiServiceClient.class);
                                // If this upload observable fails, the error goes straight to
                                // onError. toList then emits nothing, so no partial result reaches
                                // onNext.
                                return client.commonUploadImageRX(RequestBody.create(MediaType.parse("image/*"), new File(url)), RequestBody.create(MediaType.parse("text/plain"), "90")
                                        , RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()), RequestBody.create(MediaType.parse("text/plain"), "" + Application.getUID()));

                            }
                        }
                    })
                    .map(new Func1<UploadImageResultClientResponse, ImageUploadItem>() {
                        @Override
                        public ImageUploadItem call(UploadImageResultClientResponse response) {
                            ImageUploadItem item = new ImageUploadItem();
                            // A response whose data is null throws here, and RxJava routes that
                            // exception to onError.
                            AppLogger.log(TAG,"上传图片:"+response.getData().getUrl());
                            item.url = response.getData().getUrl();
                            return item;
                        }
                    }).toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<List<ImageUploadItem>, List<ImageUploadItem>>() {
                        @Override
                        public List<ImageUploadItem> call(List<ImageUploadItem> imageUploadItems) {
                            return imageUploadItems;
                        }
                    }).subscribe(new rx.Subscriber<List<ImageUploadItem>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.log(TAG,"error:"+e.getMessage());
                            Application.showToastShort("上传图片失败~");
                            view.hideWaitDialog();
                        }

                        // This runs once, after toList has gathered every upload result into a
                        // single list.
                        @Override
                        public void onNext(List<ImageUploadItem> uploadResults) {
                            AppLogger.log(TAG,"next :");
                            int index = 0;
                            for(ImageUploadItem item : uploadResults){
                                // Take results [A, "", C]: the first image is set to A, then the
                                // loop stops at the empty URL. The component stays partly updated
                                // and executeUploadSuccess is not called.
                                if(TextUtils.isEmpty(item.url)){
                                    Application.showToastShort("上传图片失败~");
                                    view.hideWaitDialog();
                                    return;
                                }else {
                                    // This bound check skips results beyond the number of images
                                    // in the component.
                                    if(index < component.getList().size()) {
                                        component.getList().get(index).setImageUrl(item.url);
                                    }
                                }
                                index ++;
                            }
                            // The same component instance is passed back, now changed in place.
                            view.executeUploadSuccess(component);
                            view.hideWaitDialog();
                        }
                    });
        }
    }
}
