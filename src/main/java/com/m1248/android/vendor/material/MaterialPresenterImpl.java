/*
 * Presenter for a paged material list that adds three per-material actions: gathering thumbnail
 * images into local files for sharing, putting the partner product on the shelf, and recording a
 * share through the API. Picture gathering is an RxJava chain. A lookup-or-download step runs on
 * the io scheduler and a save-to-cache step on the computation scheduler. A collecting subscriber
 * on the main thread then hands the saved paths to the view. pendingTasks is shared between the
 * wait dialog's cancel listener and that subscriber, so a cancelled task still runs to the end but
 * shares nothing. The API results reach the view only while it is attached.
 */
package com.m1248.android.vendor.material;

import android.content.DialogInterface;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.PutawayResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.material.Material;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MaterialPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<Material>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
        MaterialView<GetBaseListPageResultV2<Material>,
                GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>
        >
        implements MaterialPresenter<GetBaseListPageResultV2<Material>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
        MaterialView<GetBaseListPageResultV2<Material>,
                GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>> {
    private static final String TAG = "MaterialImpl";


    // ids of download tasks still wanted; an id is removed when its wait dialog is cancelled
    private Map<String,String> pendingTasks = new HashMap<>();

    /**
     * Each call gets a fresh random task id, so overlapping downloads are tracked and cancelled
     * separately. The view is used at once, so this must be called while a view is attached.
     */
    @Override
    public void downloadPictures(final Material material) {
        final MaterialView view = getView();
        final String taskId = UUID.randomUUID().toString();
        pendingTasks.put(taskId,taskId);
        view.showWaitDialog(R.string.pulling_images, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel( DialogInterface dialog) {
                pendingTasks.remove(taskId);
            }
        });
        // A client is built for each call, with a 10 s connect and 20 s read timeout; thumbnails
        // are fetched synchronously on the io thread, one after another in list order.
        final OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        Observable.from(material.getThumbs()).subscribeOn(Schedulers.io())
                .map(new Func1<String, ImageResult>() {
                    // index counts thumbnails in emission order, so 0 marks the first; it is
                    // raised on every path out of call, cache hits included, so it stays in step
                    // with the list.
                    private int index = 0;

                    @Override
                    public ImageResult call(String url) {
                        // The cache name is derived from the url by FileUtils.fromUrl, so the same
                        // url maps to the same file on every call.
                        final File file = new File(AppConstants.CACHE_DIR, FileUtils.fromUrl(url) + ".jpg");
                        final ImageResult imageResult = new ImageResult();
                        imageResult.url = url;
                        imageResult.index = index;
                        log("Index :" + index);
                        // For a material with a positive product id, later thumbnails reuse a
                        // cached .jpg. The first thumbnail, and every thumbnail when the product
                        // id is not positive, instead reuse a cached _qr.jpg for that url. For
                        // example, index 2 with product id 5 checks the .jpg, while index 2 with
                        // product id 0 checks the _qr.jpg.
                        if (imageResult.index > 0 && material.getProductId()>0) {
                            //如果不是第一张图片 则检查本地是否拥有 有则不下载
                            if (file.exists()) {
                                imageResult.file = file;
                                index++;
                                return imageResult;
                            }
                        } else {
                            //如果是第一张图片
                            //判断二维码是否存在 存在则不下载
                            File qrFile = new File(AppConstants.CACHE_DIR,FileUtils.fromUrl(url) + "_qr.jpg");
                            if(qrFile.exists()) {
                                imageResult.file = qrFile;
                                index++;
                                return imageResult;
                            }
                        }
                        index++;
                        try {
                            Request request = new Request.Builder().url(url).get().build();
                            Response response = okHttpClient.newCall(request).execute();
                            // A failed response or an IOException leaves the result with neither
                            // file nor stream; the save step then skips it and recordResult counts
                            // it as failed.
                            if (response != null && response.isSuccessful()) {
                                log("拉取网络图片成功:" + url);
                                imageResult.stream = response.body().byteStream();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return imageResult;
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Func1<ImageResult, ImageResult>() {
                    @Override
                    public ImageResult call(ImageResult imageResult) {
                        // Only results holding a downloaded stream are written, and always under
                        // the plain .jpg name, never the _qr.jpg name. Cache hits arrive with an
                        // existing file and pass through unchanged.
                        if (imageResult != null && imageResult.stream != null &&
                                (imageResult.file == null || !imageResult.file.exists())) {
                            //保存图片
                            log("保存图片");
                            // The cache directory is created if needed so writeStream has a place
                            // to write.
                            new File(AppConstants.CACHE_DIR).mkdirs();
                            File file = new File(AppConstants.CACHE_DIR, FileUtils.fromUrl(imageResult.url) + ".jpg");
                            try {
                                FileUtils.writeStream(file, imageResult.stream);
                                log("完成图片保存");
                                imageResult.file = file;
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            log("跳过保存图片，可能下载失败或者已经下载");
                        }
                        return imageResult;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImageResult>() {
                    // Absolute paths of images that ended up on disk, in thumbnail order, shared
                    // all at once on completion.
                    private ArrayList<String> savedPaths = new ArrayList<String>();


                    @Override
                    public void onCompleted() {
                        log("onCompleted");
                        // The wait dialog closes whether or not the task was cancelled. Sharing
                        // happens only if the task id is still pending and at least one image was
                        // saved; otherwise a toast reports that sharing cannot finish.
                        if(isViewAttached()) {
                            view.hideWaitDialog();
                            if(!pendingTasks.containsKey(taskId)) {
                                log("该操作已取消~不执行分享");
                            } else if (savedPaths != null && savedPaths.size() > 0) {
                                log("开始分享到朋友圈.文件数："+savedPaths.size());
                                view.sharePics(material, savedPaths);
                            } else {
                                Application.showToastShort("无法完成分享");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the chain, so nothing is shared and only the dialog is
                        // closed.
                        e.printStackTrace();
                        log("onError e:" + e.getMessage());
                        if(isViewAttached()) {
                            view.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onNext(ImageResult imageResult) {
                        recordResult(imageResult);
                    }

                    public void recordResult(ImageResult imageResult) {
                        log("onNext :" + imageResult);
                        // An image counts as saved only if its file exists on disk at this point.
                        if (imageResult == null || imageResult.file == null || !imageResult.file.exists()) {
                            log("图片保存失败:" + imageResult.url);
                        } else {
                            log("图片保存成功:" + imageResult.file.getAbsolutePath());
                            savedPaths.add(imageResult.file.getAbsolutePath());
                        }
                    }
                });
    }

    /**
     * Puts the partner product on the shelf, sending its id inside brackets as a one-element list
     * (id 42 goes as "[42]"). The token, uid and the constant 11 are sent too, the same 11 that
     * share and category loading pass.
     */
    @Override
    public void putaway(final Material material) {
        final MaterialView view = getView();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        Call<PutawayResultResponse> call = apiService.goodsPutaway4Proxy(Application.getAccessToken(), Application.getUID(), 11, "[" + material.getPartnerProduct().getId() + "]");
        // The wait dialog opens before the request and is hidden in both callbacks when the view
        // is still attached.
        view.showWaitDialog();
        call.enqueue(new BaseCallbackClient<PutawayResultResponse>() {
            @Override
            public void onSuccess(PutawayResultResponse result) {
                handlePutaway(result);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    Application.showToastShort(msg);
                    view.hideWaitDialog();
                }
            }

            public void handlePutaway(PutawayResultResponse result) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    // The product is marked as on shelves locally before the view is told, so the
                    // view sees the updated flag.
                    material.getPartnerProduct().setHasOnShelves(true);
                    view.executeOnPutawaySuccess(material, result.getData());
                }
            }

        });
    }

    /**
     * Records a share of the material with the API and tells the view on success; a failure shows
     * the server message as a toast, and no wait dialog is used.
     */
    @Override
    public void share(final Material material) {
        final MaterialView view = getView();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        Call<EmptyResultClientResponse> call = apiService.addMaterialShare(material.getId(), 11, Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
            @Override
            public void onSuccess(EmptyResultClientResponse result) {
                handleShare(result);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    Application.showToastShort(msg);
                }
            }

            public void handleShare(EmptyResultClientResponse result) {
                if (isViewAttached()) {
                    view.executeOnShared(material);
                }
            }

        });

    }

    private void log(String msg) {
        AppLogger.log(TAG, msg);
    }
    /**
     * Carries one thumbnail through the chain: its url and position, then either a cached or saved
     * file, or a downloaded stream waiting to be saved.
     */
    static class ImageResult {
        public String url;
        public File file;
        public InputStream stream;
        public int index;
    }
}
