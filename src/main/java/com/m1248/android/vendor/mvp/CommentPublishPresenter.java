/*
 * Publishes a goods review through one RxJava chain. Each image path is handled on its own: a
 * network URI is wrapped as if it had already been uploaded, and a local file is uploaded to the
 * server. The resulting URLs are collected into one list, joined into a JSON array by
 * joinImageUrls, and sent with the review request. Results come back on the main thread. There,
 * the wait dialog shown at the start is hidden on every outcome, and only an ok response calls
 * executeOnSubmitSuccess. When no view is attached, the call does nothing.
 */
package com.m1248.android.vendor.mvp;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.util.UriUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.UploadImageResultClientResponse;
import com.m1248.android.vendor.api.result.UploadImageResultClient;
import com.m1248.android.vendor.model.order.OrderGoods;
import com.midatia.common.kit.util.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CommentPublishPresenter extends MvpBasePresenter<CommentPublishView> implements CommentPublishContract {
    /**
     * Tag for the AppLogger entries written for each uploaded image URL, each chain error and each
     * received response.
     */
    final static String LOG_TAG = "pc";

    @Override
    public void publishComment2(final OrderGoods orderGoods, final int starCount, final String content, final ArrayList<String> localImages, final boolean anonymous) {
        // Without an attached view the method returns before showing the dialog. The view captured
        // here is then used by every later stage, including callbacks that run after the uploads
        // finish.
        if (isViewAttached()) {
            final CommentPublishView view = getView();
            view.showWaitDialog();
            // localImages must not be null, because the first stage calls size() on it. An empty
            // list emits no paths, so toList yields an empty list, joinImageUrls returns null, and
            // the review is sent with no images.
            Observable.just(localImages)
                    .subscribeOn(Schedulers.computation())
                    .flatMap(new Func1<ArrayList<String>, Observable<String>>() {
                        @Override
                        public Observable<String> call(ArrayList<String> localImages) {
                            String[] strings = new String[localImages.size()];
                            return Observable.from(localImages);
                        }

                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<String, Observable<UploadImageResultClientResponse>>() {
                        private int index = 0;

                        @Override
                        public Observable<UploadImageResultClientResponse> call(final String localImageUri) {
                            // Images that are already remote are wrapped as a successful upload
                            if (UriUtil.isNetworkUri(Uri.parse(localImageUri))) {
                                // The fabricated response carries only success=true and data.url,
                                // which are the only parts that toUploadedImage reads. Remote
                                // images therefore flow on exactly like uploaded ones.
                                return Observable.just(localImageUri)
                                        .map(new Func1<String, UploadImageResultClientResponse>() {
                                            @Override
                                            public UploadImageResultClientResponse call(String nImageUri) {
                                                return toNetworkResponse(nImageUri);
                                            }

                                            public UploadImageResultClientResponse toNetworkResponse(String nImageUri) {
                                                UploadImageResultClientResponse response = new UploadImageResultClientResponse();
                                                response.setSuccess(true);
                                                UploadImageResultClient imageResult = new UploadImageResultClient();
                                                imageResult.setUrl(nImageUri);
                                                response.setData(imageResult);
                                                return response;
                                            }
                                        });
                            } else {
                                return view.createApiService(ApiServiceClient.class)
                                        .commonUploadImageRX(
                                                RequestBody.create(MediaType.parse("image/*"), new File(localImageUri)),
                                                RequestBody.create(MediaType.parse("text/plain"), "70"),
                                                RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                                                RequestBody.create(MediaType.parse("text/plain"), "" + Application.getUID()));
                            }
                        }
                    })
                    .map(new Func1<UploadImageResultClientResponse, UploadedImage>() {
                        @Override
                        public UploadedImage call(UploadImageResultClientResponse resultClient) {
                            return toUploadedImage(resultClient);
                        }

                        // Keeps only the URL from each response and logs it. The success flag is
                        // not checked here, and the name field stays unset.
                        public UploadedImage toUploadedImage(UploadImageResultClientResponse resultClient) {
                            UploadedImage uploadedImage = new UploadedImage();
                            AppLogger.log(LOG_TAG, "上传图片:" + resultClient.getData().getUrl());
                            uploadedImage.url = resultClient.getData().getUrl();
                            return uploadedImage;
                        }
                    })
                    .toList()
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<List<UploadedImage>, Observable<EmptyResultClientResponse>>() {
                        @Override
                        public Observable<EmptyResultClientResponse> call(List<UploadedImage> items) {
                            return toCommentObservable(items);
                        }

                        // Builds the review call from the captured goods id, content, star count
                        // and anonymity flag, plus the joined URL string, which may be null. The
                        // access token and UID are read at the moment this stage runs.
                        public Observable<EmptyResultClientResponse> toCommentObservable(List<UploadedImage> items) {
                            String imageUrls = joinImageUrls(items);
                            return view.createApiService(ApiServiceClient.class)
                                    .publishComment(
                                            orderGoods.getId(),
                                            content,
                                            starCount,
                                            anonymous,
                                            imageUrls,
                                            Application.getAccessToken(),
                                            Application.getUID());
                        }
                    })
                    .map(new Func1<EmptyResultClientResponse, EmptyResultClientResponse>() {
                        @Override
                        public EmptyResultClientResponse call(EmptyResultClientResponse response) {
                            return passThrough(response);
                        }

                        public EmptyResultClientResponse passThrough(EmptyResultClientResponse response) {
                            return response;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<EmptyResultClientResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.log(LOG_TAG, "error:" + e.getMessage());
                            Application.showToastShort("提交失败");
                            view.hideWaitDialog();
                        }

                        @Override
                        public void onNext(EmptyResultClientResponse response) {
                            handleResult(response);
                        }

                        // A response that is not ok shows the server's message as a toast, and an
                        // ok one notifies the view. The dialog is hidden in both branches.
                        public void handleResult(EmptyResultClientResponse response) {
                            AppLogger.log(LOG_TAG, "next :");
                            if (response == null || !response.isOk()) {
                                Application.showToastShort(response.getMessage());
                            } else {
                                view.executeOnSubmitSuccess();
                            }
                            view.hideWaitDialog();
                        }
                    });

        }
    }

    /**
     * Skips null or empty URLs and serialises the rest as a JSON array with Gson. For example,
     * URLs "a.jpg", "" and "b.jpg" give the string ["a.jpg","b.jpg"]. If nothing remains, it
     * returns null rather than "[]".
     */
    public String joinImageUrls(List<UploadedImage> items) {
        List<String> urlList = new ArrayList();
        for (UploadedImage item : items) {
            if (!TextUtils.isEmpty(item.url)) {
                urlList.add(item.url);
            }
        }

        String imageUrls = null;
        if (urlList.size() > 0) {
            // The anonymous TypeToken subclass gives Gson the generic List<String> type for
            // serialisation.
            imageUrls = new Gson().toJson(urlList, new TypeToken<List<String>>() {
            }.getType());
        }
        return imageUrls;
    }

    /**
     * Carries one image result from the upload stage to the join stage. Only url is assigned in
     * this class.
     */
    private static class UploadedImage {
        public String name;
        public String url;
    }
}
