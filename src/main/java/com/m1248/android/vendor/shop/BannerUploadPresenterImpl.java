/*
 * Uploads the images of a template component and writes the resulting URLs back into it, driving a
 * wait dialog on BannerUploadView. An RxJava chain splits the component into its image URLs on the
 * computation scheduler. It uploads each local image on the IO scheduler while passing network
 * URLs through, gathers every result with toList and delivers the list on the Android main thread.
 * The subscriber then copies the URLs into the component's images by position and reports success,
 * or shows a failure toast; the dialog is hidden on every outcome.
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

public class BannerUploadPresenterImpl extends MvpBasePresenter<BannerUploadView> implements BannerUploadPresenter {
    private static final String TAG ="Banner";
    @Override
    public void uploadBanner(final TemplateComponent component) {
        // Without an attached view there is no API service or dialog to use, so nothing is
        // started.
        if(isViewAttached()){
            final BannerUploadView view=getView();
            view.showWaitDialog();
            Observable.just(component)
                    .subscribeOn(Schedulers.computation())
                    .flatMap(new Func1<TemplateComponent, Observable<String>>() {
                        @Override
                        public Observable<String> call(TemplateComponent component) {
                            // Collects the current URL of every image in list order; an empty list
                            // makes toList emit an empty list, so handleUploaded reports success
                            // with the component unchanged.
                            List<String> imageUrls=new ArrayList<>();
                            for(TemplateImage image:component.getList()){
                                imageUrls.add(image.getImageUrl());
                            }
                            return Observable.from(imageUrls);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<String, Observable<UploadImageResultClientResponse>>() {
                        @Override
                        public Observable<UploadImageResultClientResponse> call(String url) {
                            // Remote images are passed through as already uploaded
                            if(UriUtil.isNetworkUri(Uri.parse(url))){
                                return Observable.just(url).map(new Func1<String, UploadImageResultClientResponse>() {
                                    @Override
                                    public UploadImageResultClientResponse call(String url) {
                                        UploadImageResultClientResponse response=new UploadImageResultClientResponse();
                                        response.setSuccess(true);
                                        UploadImageResultClient data=new UploadImageResultClient();
                                        data.setUrl(url);
                                        response.setData(data);
                                        return response;
                                    }
                                });
                            }
                            // Any other string is read as a local file path and posted as a
                            // multipart upload with the image, a fixed "90" field, the access
                            // token and the UID as text; the reactive variant lets the reply join
                            // the stream.
                            return view.createApiService(ApiServiceClient.class)
                                    .commonUploadImageRX(RequestBody.create(MediaType.parse("image/*"),
                                            new File(url)),
                                            RequestBody.create(MediaType.parse("text/plain"), "90"),
                                            RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                                            RequestBody.create(MediaType.parse("text/plain"), Application.getUID()+""));
                        }
                    })
                    .map(new Func1<UploadImageResultClientResponse, UploadedImage>() {
                        @Override
                        public UploadedImage call(UploadImageResultClientResponse resultClientResponse) {
                            // Reduces each response to its URL, so a pass-through and a real
                            // upload look the same from here on.
                            UploadedImage image=new UploadedImage();
                            AppLogger.log(TAG,"上传图片:"+resultClientResponse.getData().getUrl());
                            image.url=resultClientResponse.getData().getUrl();
                            return image;
                        }
                    })
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<List<UploadedImage>, List<UploadedImage>>() {
                        @Override
                        public List<UploadedImage> call(List<UploadedImage> uploadedImages) {
                            return uploadedImages;
                        }
                    })
                    .subscribe(new rx.Subscriber<List<UploadedImage>>() {

                        @Override
                        public void onNext(List<UploadedImage> uploadedImages) {
                            handleUploaded(uploadedImages);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // toList emits only on completion, so when this runs handleUploaded
                            // never ran and the component keeps all its old URLs.
                            AppLogger.log(TAG,"error:"+e.getMessage());
                            Application.showToastShort("上传图片失败~");
                            view.hideWaitDialog();
                        }

                        public void handleUploaded(List<UploadedImage> uploadedImages){
                            AppLogger.log(TAG,"next :");
                            // pos walks the uploaded list and picks the image at the same index in
                            // component.getList(); with three images, the third result is written
                            // into image 2.
                            int pos=0;
                            for(UploadedImage uploaded:uploadedImages){
                                // An empty URL aborts the loop without calling
                                // executeUploadSuccess, but images before it already carry their
                                // new URLs; if the second of three is empty, image 0 is updated
                                // and images 1 and 2 are not.
                                if(TextUtils.isEmpty(uploaded.url)){
                                    Application.showToastShort("上传图片失败~");
                                    view.hideWaitDialog();
                                    return;
                                }
                                // Keeps get(pos) in range should there be more results than
                                // images.
                                if(pos < component.getList().size()){
                                    component.getList().get(pos).setImageUrl(uploaded.url);
                                }

                                pos++;
                            }
                            view.executeUploadSuccess(component);
                            view.hideWaitDialog();
                        }
                    });
        }
    }

    /**
     * Carries one uploaded URL from the map step through toList into handleUploaded.
     */
    private static class UploadedImage{

        public String label;
        public String url;

    }
}
