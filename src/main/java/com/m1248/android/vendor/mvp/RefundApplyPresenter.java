/*
 * Submits a refund request through an RxJava chain. Each image path is either wrapped as an
 * already-uploaded result, if it is a network URI, or uploaded from the local file on the IO
 * scheduler. All URLs are collected, joined through StringHelper.joinStrings, and sent with the
 * refund fields. The wait dialog is hidden on every outcome, and only an ok response triggers
 * executeOnSubmitSuccess. updateRefund takes a shorter path: it sends one enqueued request with no
 * image stage, and its callbacks act only while the view is still attached.
 */
package com.m1248.android.vendor.mvp;

import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.SubmitRefundResultResponse;
import com.m1248.android.vendor.api.response.UploadImageResultClientResponse;
import com.m1248.android.vendor.api.result.UploadImageResultClient;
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

public class RefundApplyPresenter extends MvpBasePresenter<RefundApplyView> implements RefundApplyContract {
    /**
     * Tag for the AppLogger entries written for each uploaded URL, each chain error and each
     * received response.
     */
    public final static String LOG_TAG = "Refund";

    @Override
    public void submitRefund(final int refundType, final long orderId, final long orderGoodsId, final ArrayList<String> images, final int reasonId) {
        // When no view is attached, nothing is shown or sent. The captured view is reused by every
        // later stage.
        if(isViewAttached()){
            final RefundApplyView view = getView();
            view.showWaitDialog();
            // images must not be null, because Observable.from will iterate it in the next stage.
            Observable.just(images)
                    .subscribeOn(Schedulers.computation())
                    .flatMap(new Func1<ArrayList<String>, Observable<String>>() {
                        @Override
                        public Observable<String> call(ArrayList<String> images) {
                            return toPathObservable(images);
                        }

                        public Observable<String> toPathObservable(ArrayList<String> images) {
                            return Observable.from(images);
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<String, Observable<UploadImageResultClientResponse>>() {
                        private int index = 0;

                        @Override
                        public Observable<UploadImageResultClientResponse> call(final String localImageUri) {
                            return toUploadObservable(localImageUri);
                        }

                        // Picks one of two sources per path, and both produce an
                        // UploadImageResultClientResponse. That way the mapping stage does not
                        // need to know which source produced it.
                        public Observable<UploadImageResultClientResponse> toUploadObservable(final String localImageUri) {
                            // Images that are already remote are wrapped as a successful upload
                            if (UriUtil.isNetworkUri(Uri.parse(localImageUri))) {
                                // Remote URIs are not uploaded again; the fabricated response sets
                                // only the success flag and data.url, which is all the next stage
                                // reads.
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
                                                RequestBody.create(MediaType.parse("text/plain"), "30"),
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

                        // Copies the URL from each response and logs it. The success flag is not
                        // consulted, and name stays unset.
                        public UploadedImage toUploadedImage(UploadImageResultClientResponse resultClient) {
                            UploadedImage uploadedImage = new UploadedImage();
                            AppLogger.log(LOG_TAG, "上传图片:" + resultClient.getData().getUrl());
                            uploadedImage.url = resultClient.getData().getUrl();
                            return uploadedImage;
                        }
                    })
                    .toList()
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<List<UploadedImage>, Observable<SubmitRefundResultResponse>>() {
                        @Override
                        public Observable<SubmitRefundResultResponse> call(final List<UploadedImage> items) {
                            return toSubmitObservable(items);
                        }

                        // Joins the URLs through StringHelper.joinStrings, which reads each entry
                        // by position through the indexer. The separator and any handling of empty
                        // entries are decided there, because this method does no filtering. The
                        // request then gets refundType, orderId, orderGoodsId, an empty string,
                        // the joined URLs, reasonId, the access token and the UID, in that order.
                        public Observable<SubmitRefundResultResponse> toSubmitObservable(final List<UploadedImage> items) {
                            String imageUrls = com.m1248.android.vendor.format.StringHelper.joinStrings(items.size(), new com.m1248.android.vendor.format.StringHelper.StringIndexer() {

                                @Override
                                public String stringAt(int position) {
                                    return items.get(position).url;
                                }
                            });
                            return view.createApiService(ApiServiceClient.class).submitRefundRX(
                                    refundType,
                                    orderId,
                                    orderGoodsId,
                                    "", imageUrls, reasonId, Application.getAccessToken(), Application.getUID());
                        }
                    })
                    .map(new Func1<SubmitRefundResultResponse, SubmitRefundResultResponse>() {
                        @Override
                        public SubmitRefundResultResponse call(SubmitRefundResultResponse submitRefundResultClientResponse) {
                            return passThrough(submitRefundResultClientResponse);
                        }

                        public SubmitRefundResultResponse passThrough(SubmitRefundResultResponse submitRefundResultClientResponse) {
                            return submitRefundResultClientResponse;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SubmitRefundResultResponse>() {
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
                        public void onNext(SubmitRefundResultResponse response) {
                            handleSubmitResult(response);
                        }

                        // A response that is not ok shows the server's message, and an ok one
                        // notifies the view. The dialog is hidden either way.
                        public void handleSubmitResult(SubmitRefundResultResponse response) {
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
     * Sends a single update call with empty strings in both text slots and no image upload stage.
     * getView() is used at once without an attachment check, so a view must be attached when this
     * is called.
     */
    @Override
    public void updateRefund(String refundId, int refundType, long orderId, ArrayList<String> images, int reasonId) {
        final RefundApplyView view = getView();
        ApiServiceClient serviceClient = view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();
        serviceClient.updateRefund(refundId,refundType,orderId,"","", reasonId,Application.getAccessToken(),Application.getUID())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        handleUpdateSuccess((SubmitRefundResultResponse) client);
                    }

                    public void handleUpdateSuccess(SubmitRefundResultResponse response) {
                        // The response may arrive after the view has detached. In that case the
                        // toast, the success notice and hiding the dialog are all skipped. The
                        // response body itself is not read.
                        if (RefundApplyPresenter.this.isViewAttached()) {
                            Application.showToastShort("已提交申请");
                            view.executeOnSubmitSuccess();
                            view.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors are shown only while the view is still attached, and the error
                        // code is ignored.
                        if (RefundApplyPresenter.this.isViewAttached()) {
                            Application.showToastShort(message);
                            view.hideWaitDialog();
                        }
                    }
                });
    }


    /**
     * Carries one image URL from the upload stage to the joining stage. Only url is assigned here.
     */
    private static class UploadedImage {
        public String name;
        public String url;
    }

}
