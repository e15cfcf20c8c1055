/*
 * Backs the goods publishing screen in two phases. First, prepareAddGoods2 fetches preparation
 * data for goodsId and hands it to the view; the prepare result given to setPrepareResult then
 * feeds the getters for the product, category code, specs and description images. Second,
 * submitGoods runs an RxJava chain that compresses local images and uploads them, keeps network
 * URLs as they are, joins all resulting URLs and saves the goods with them, reporting to the view
 * on the main thread. specs is filled lazily from the prepare result and shared by getSpec,
 * getSpecCount and getLightSpec.
 */
package com.m1248.android.vendor.goods;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetPrepareAddGoodsResultResponse;
import com.m1248.android.vendor.api.response.UploadImageResultClientResponse;
import com.m1248.android.vendor.api.result.GetPrepareAddGoodsResult;
import com.m1248.android.vendor.api.result.UploadImageResultClient;
import com.m1248.android.vendor.format.StringHelper;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.LightSpec;
import com.m1248.android.vendor.model.PublishGoodsItem;
import com.m1248.android.vendor.model.Spec;
import com.m1248.android.vendor.model.SpecItem;
import com.midatia.common.kit.util.AppLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublishGoodsPresenterImpl extends MvpBasePresenter<PublishGoodsView> implements PublishGoodsPresenter {
    static final String TAG="PG";
    /**
     * Must be set before getCategoryCode, getLightSpec or getGoods, which read it without a null
     * check; getImageUrls and getSpecCount cope with null.
     */
    private GetPrepareAddGoodsResult prepareResult;
    /**
     * Filled once by ensureSpecsLoaded and kept even if setPrepareResult is called again later;
     * stays null while no spec value map entry exists.
     */
    private List<Spec> specs;
    @Override
    public void submitGoods(final Context context, final PublishGoodsItem item) {
        if (isViewAttached()) {
            final PublishGoodsView view = getView();
            AppLogger.debug(TAG,item.getSkus());
            AppLogger.debug(TAG,item.getSpecDefine());
            // The wait dialog is closed in onError and in handleSubmitResult; onCompleted leaves
            // it alone.
            view.showWaitDialog();
            // The whole image list enters on a computation thread and is flattened into one
            // emission per path after compression.
            Observable.just(item.getImages()).subscribeOn(Schedulers.computation()).flatMap(new Func1<List<String>, Observable<String>>() {
                @Override
                public Observable<String> call(List<String> strings) {
                    List<String> result = new ArrayList<>();
                    for (String s : strings) {
                        // Network URIs pass through unchanged. Local paths are replaced by the
                        // path Luban returns, and on IOException the uncompressed path is kept so
                        // the submit still goes on.
                        if (!UriUtil.isNetworkUri(Uri.parse(s))) {
                            try {
                                result.add(top.zibin.luban.Luban.with(context).load(s).get(s).getAbsolutePath());
                                AppLogger.debug(TAG,"已经压缩:"+s);
                            } catch (IOException e) {
                                e.printStackTrace();
                                result.add(s);
                            }
                        } else {
                            result.add(s);
                        }
                    }
                    return Observable.from(result);
                }
            }).observeOn(Schedulers.io()).flatMap(new Func1<String, Observable<UploadImageResultClientResponse>>() {
                private int counter = 0;

                @Override
                public Observable<UploadImageResultClientResponse> call(final String s) {
                    Observable<UploadImageResultClientResponse> up;
                    if (UriUtil.isNetworkUri(Uri.parse(s))) {
                        // already on the server: wrap the url as a successful upload
                        up = Observable.just(s).map(new Func1<String, UploadImageResultClientResponse>() {
                            @Override
                            public UploadImageResultClientResponse call(final String s) {
                                UploadImageResultClientResponse uploadImageResult = new UploadImageResultClientResponse();
                                uploadImageResult.setSuccess(true);
                                UploadImageResultClient uploadImageResultData = new UploadImageResultClient();
                                uploadImageResultData.setUrl(s);
                                uploadImageResult.setData(uploadImageResultData);
                                return uploadImageResult;
                            }
                        });
                    } else {
                        up = view.createApiService(ApiServiceClient.class).commonUploadImageRX(
                                RequestBody.create(MediaType.parse("image/*"), new File(s)),
                                RequestBody.create(MediaType.parse("text/plain"), "10"),
                                RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                                RequestBody.create(MediaType.parse("text/plain"), Application.getUID() + "")
                        );
                    }
                    return up;
                }
            }).map(new Func1<UploadImageResultClientResponse, UploadedImage>() {
                @Override
                public UploadedImage call(UploadImageResultClientResponse uploadImageResultResponse) {
                    UploadedImage uploadedImage = new UploadedImage();
                    // Only the data url is read; a response without data throws here and the chain
                    // ends in onError.
                    AppLogger.info(TAG,"上传图片:"+uploadImageResultResponse.getData().getUrl());
                    uploadedImage.url = uploadImageResultResponse.getData().getUrl();
                    return uploadedImage;
                }
            }).toList().observeOn(Schedulers.io()).flatMap(new Func1<List<UploadedImage>, Observable<EmptyResultClientResponse>>() {
                @Override
                public Observable<EmptyResultClientResponse> call(final List<UploadedImage> goodsImages) {
                    final String imgs = StringHelper.joinStrings(goodsImages.size(), new StringHelper.StringIndexer() {
                        @Override
                        public String stringAt(int index) {
                            return goodsImages.get(index).url;
                        }
                    });
                    // The joined URLs go in the last argument; the fixed values 11 and 20 and the
                    // two [] strings are sent unchanged with every submit.
                    return view.createApiService(ApiServiceClient.class).saveGoodsInfo(Application.getAccessToken(), Application.getUID(),
                            11,
                           "[]",
                            item.getId(),
                            item.getTitle(),
                            item.getSubtitle(),
                            item.getDesc(),
                            item.getStartType(),
                            item.getSpecDefine(),
                            item.getPrice(),
                            item.getStock(),
                            20,
                            item.getCategoryCode(),
                            "[]",
                            item.getSkus(),
                            imgs
                    );
                }
            }).map(new Func1<EmptyResultClientResponse, EmptyResultClientResponse>() {
                @Override
                public EmptyResultClientResponse call(EmptyResultClientResponse resultResponse) {
                    return resultResponse;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any exception thrown in the chain lands here and produces one generic toast.
                    AppLogger.info(TAG,"error:" + e.getMessage());
                    Application.showToastShort("提交失败");
                    view.hideWaitDialog();
                }

                @Override
                public void onNext(Object o) {
                    handleSubmitResult((EmptyResultClientResponse) o);
                }

                public void handleSubmitResult(EmptyResultClientResponse result) {
                    AppLogger.info(TAG,"next :");
                    // A response that is not ok shows the server's message instead of reporting
                    // success; the dialog is hidden in both cases.
                    if (result == null || !result.isOk()) {
                        Application.showToastShort(result.getMessage());
                    } else {
                        view.executeOnSubmitSuccess();
                    }
                    view.hideWaitDialog();
                }
            });
        }

    }

    /**
     * Carries the server URL of one image between the upload and join steps.
     */
    private static class UploadedImage {
        public String localPath;
        public String url;

    }

    @Override
    public Spec getSpec(int index) {
        // index must lie between 0 and getSpecCount() - 1; with no spec value map, specs stays
        // null and this call throws.
        ensureSpecsLoaded();
        return specs.get(index);
    }

    @Override
    public String getCategoryCode() {
        // Codes form a path joined by ##, and the last segment is the leaf: A##B##C gives C, and a
        // single code A gives A itself.
        String[] arrCode = prepareResult.getCat().getCodes().split("##");
        return arrCode[arrCode.length - 1];
    }

    @Override
    public void setPrepareResult(GetPrepareAddGoodsResult result) {
        prepareResult = result;
    }

    @Override
    public LightSpec getLightSpec() {
        // The spec id is the first key of the spec value map, the same entry ensureSpecsLoaded
        // uses; if no spec in the spec list has that id, the name stays unset.
        int specID = (int) prepareResult.getSpecValueMap().keySet().iterator().next();
        Spec spec = new Spec();
        spec.setSpecId(specID);
        for(Spec temp:prepareResult.getSpecList()){
            if(temp.getId()==specID){
                spec.setSpec(temp.getName());
                break;
            }
        }
        // Values carry only the id and name of each entry in specs.
        spec.setValues(buildSpecItems());
        return spec.toLight();
    }

    /**
     * Sent by prepareAddGoods2; stays 0 until setGoodsId is called.
     */
    private long goodsId;

    @Override
    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public Goods getGoods() {
        return prepareResult.getProduct();
    }

    @Override
    public int getSpecCount() {
        ensureSpecsLoaded();
        // Returns 0 instead of throwing when no specs could be loaded.
        return specs==null?0:specs.size();
    }

    @Override
    public List<String> getImageUrls() {
        if (prepareResult != null && prepareResult.getProduct() != null) {
            String desc = prepareResult.getProduct().getDescription();
            // Images are the sources found in the product description; with no prepare result or
            // product, the list is empty.
            return StringHelper.extractImageSources(desc);
        }
        return new ArrayList<String>();
    }

    @Override
    public List<String> getDetailImageUrls() {
        List<String> images=getImageUrls();
        List<String> dimages=new ArrayList<>();
        // Detail images are all but the first: [a, b, c] gives [b, c], and zero or one image gives
        // an empty list.
        if (images.size()>1){
            for (int i = 1; i < images.size(); i++) {
                dimages.add(images.get(i));
            }
        }
        return dimages;
    }

    private void ensureSpecsLoaded() {
        if (specs == null) {
            // Only the first entry of the spec value map is used, so a product with several spec
            // keys exposes just one.
            if ((prepareResult != null && prepareResult.getSpecValueMap() != null && prepareResult.getSpecValueMap().size() > 0)) {
                specs = prepareResult.getSpecValueMap().get(prepareResult.getSpecValueMap().keySet().iterator().next());
            }
        }
    }

    private List<SpecItem> buildSpecItems() {
        List<SpecItem> result = new ArrayList<>();
        ensureSpecsLoaded();
        // specs must be non-null here; this loop has no null check, unlike getSpecCount.
        for (Spec spec : specs) {
            SpecItem specItem = new SpecItem();
            specItem.setId(spec.getId());
            specItem.setName(spec.getName());
            result.add(specItem);
        }
        return result;
    }

    @Override
    public void prepareAddGoods2() {
        if (isViewAttached()) {
            final PublishGoodsView view = getView();
            // The presenter does not store the result; only the view receives it, so the getters
            // depend on a later setPrepareResult call.
            view.showLoading();
            view.createApiService(ApiServiceClient.class).prepareAddGoods(Application.getAccessToken(), Application.getUID(), 11, 20, goodsId)
                    .enqueue(new BaseCallbackClient() {
                        @Override
                        public void onSuccess(ResultClient result) {
                            onPrepareAddSuccess((GetPrepareAddGoodsResultResponse) result);
                        }

                        public void onPrepareAddSuccess(GetPrepareAddGoodsResultResponse result) {
                            // Responses that arrive after the view detaches are dropped.
                            if (isViewAttached()) {
                                view.executeOnPreAddSuccess(result.getData());
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (isViewAttached()) {
                                view.executeOnPreAddFailure(code, message);
                            }
                        }
                    });

        }
    }
}
