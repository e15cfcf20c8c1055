/*
 * Handles actions on note materials in a paged list: recording a share, listing a product for
 * sale, and sharing a note's images. Sharing runs an RxJava pipeline that resolves each thumbnail
 * URL to a cached file or a download on the io scheduler, then writes downloads to the cache
 * directory on the computation scheduler. Saved paths are collected on the main thread before the
 * view is asked to share them. A per-call token in cancelTokens ties the wait dialog's cancel
 * action to that last step, so cancelling stops the share but not the downloads.
 */
package com.m1248.android.vendor.note;

import android.content.DialogInterface;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.PutawayResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.material.Material;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.utils.HashUtils;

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

public class NotePresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
        NoteView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>>
        implements NotePresenter<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>,
        NoteView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>> {
    private static final String TAG = "NoteImpl";

    // tokens of share operations that the user has not cancelled
    private Map<String, String> cancelTokens = new HashMap<>();

    @Override
    public void addShareCount(final Material material) {
        final NoteView view = getView();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        Call<EmptyResultClientResponse> call = apiService.addShareNoteCount(material.getId(), Application.getAccessToken(), Application.getUID());
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultClientResponse) {
                handleResponse((EmptyResultClientResponse) resultClientResponse);
            }

            public void handleResponse(EmptyResultClientResponse resultClientResponse) {
                logMessage("add share count success");
                if (isViewAttached()) {
                    material.setShareCount(material.getShareCount() + 1);
                    view.executeOnShareAddCountSuccess(material);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void sharePics(final Material material) {
        final NoteView view = getView();
        final String token = UUID.randomUUID().toString();
        cancelTokens.put(token, token);
        view.showWaitDialog(R.string.pulling_images, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelTokens.remove(token);
            }
        });
        // One client with 10 s connect and 20 s read timeouts is built per share call and reused
        // for every thumbnail in it.
        final OkHttpClient httpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        // Thumbnails are handled one at a time in list order. An empty list completes at once and
        // ends in the failure toast.
        Observable.from(material.getThumbs())
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ImageEntry>() {

                    // Returns an entry for every URL. The entry carries a cached file on a hit, an
                    // open response stream after a successful download, or neither when the
                    // request fails.
                    public ImageEntry call(String thumb) {
                        File thumbFile = new File(AppConstants.CACHE_DIR, HashUtils.hash(thumb) + ".jpg");
                        ImageEntry entry = new ImageEntry();
                        entry.url = thumb;
                        // index counts thumbnails seen by this function object, which is created
                        // anew for each sharePics call, so the first thumbnail is 0.
                        entry.index = index;
                        logMessage("Index :" + index);
                        // look for a cached copy; the first image, or any image without a product, uses the _qr name
                        if (entry.index > 0 && material.getProductId() > 0) {
                            if (thumbFile.exists()) {
                                entry.file = thumbFile;
                                index++;
                                return entry;
                            }
                        } else {
                            thumbFile = new File(AppConstants.CACHE_DIR, HashUtils.hash(thumb) + "_qr.jpg");
                            if (thumbFile.exists()) {
                                entry.file = thumbFile;
                                index++;
                                return entry;
                            }
                        }
                        // On a cache miss, index still advances so later thumbnails keep their
                        // positions; the image is then fetched synchronously on the io thread.
                        index++;
                        InputStream inputStream = null;
                        try {
                            Request request = new Request.Builder().url(thumb).get().build();
                            Response response = httpClient.newCall(request).execute();
                            // A non-successful status or an IOException leaves stream null, and
                            // the subscriber later counts the entry as a failed image.
                            if (response != null && response.isSuccessful()) {
                                logMessage("拉取网络图片成功:" + thumb);
                                inputStream = response.body().byteStream();
                                entry.stream = inputStream;
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        return entry;
                    }

                    // Starts at 0 and is read and advanced only inside call above.
                    private int index;
                })
                .observeOn(Schedulers.computation())
                .map(new Func1<ImageEntry, ImageEntry>() {
                    @Override
                    public ImageEntry call(ImageEntry entry) {
                        // Only downloaded entries have a stream. Cache hits carry a file and no
                        // stream, so they take the else branch and pass through unchanged.
                        if (entry != null && entry.stream != null) {
                            if (entry.file != null && entry.file.exists()) {
                                //已经存在
                                logMessage("跳过保存图片，可能下载失败或者已经下载");
                            } else {
                                logMessage("保存图片");
                                new File(AppConstants.CACHE_DIR).mkdirs();
                                // Downloads are saved under the plain hash name with .jpg, never
                                // the _qr name.
                                File thumbFile = new File(AppConstants.CACHE_DIR, HashUtils.hash(entry.url) + ".jpg");
                                try {
                                    // If the write fails, file stays null and the subscriber skips
                                    // the image.
                                    FileUtils.writeStream(thumbFile, entry.stream);
                                    logMessage("完成图片保存");
                                    entry.file = thumbFile;
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else {
                            logMessage("跳过保存图片，可能下载失败或者已经下载");
                        }
                        return entry;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImageEntry>() {
                    // Absolute paths of the images found on disk, in the order the entries arrive.
                    private ArrayList<String> savedPaths = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        logMessage("onCompleted");
                        if (isViewAttached()) {
                            view.hideWaitDialog();
                            if (!cancelTokens.containsKey(token)) {
                                logMessage("该操作已取消~不执行分享");
                                return;
                            }
                            if (savedPaths == null || savedPaths.size() <= 0) {
                                Application.showToastShort("无法完成分享");
                            } else {
                                logMessage("开始分享到朋友圈.文件数：" + savedPaths.size());
                                view.sharePics(material, savedPaths);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logMessage("onError e:" + e.getMessage());
                        if (isViewAttached()) {
                            view.hideWaitDialog();
                        }
                    }


                    @Override
                    public void onNext(ImageEntry entry) {
                        recordImage(entry);
                    }

                    public void recordImage(ImageEntry entry) {
                        logMessage("onNext :" + entry);
                        // An entry counts only if its file is set and exists on disk.
                        if (entry == null || entry.file == null || !entry.file.exists()) {
                            logMessage("图片保存失败:" + entry.url);
                        } else {
                            logMessage("图片保存成功:" + entry.file.getAbsolutePath());
                            savedPaths.add(entry.file.getAbsolutePath());
                        }
                    }
                });
    }

    @Override
    public void deleteNote(Material currentItemData) {

    }

    @Override
    public void putaway(int currentPosition,final GoodsDetailArgs goodsDetailArgs) {
        final NoteView view = getView();
        ApiServiceClient apiService = view.createApiService(ApiServiceClient.class);
        Call<PutawayResultResponse> call = apiService.goodsPutaway4Proxy(Application.getAccessToken(), Application.getUID(),
                11, "[" + goodsDetailArgs.getPartnerProductId() + "]");
        // The dialog is shown before enqueue, so it is already up when either callback hides it.
        view.showWaitDialog();
        call.enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient resultClientResponse) {
                handlePutaway((PutawayResultResponse) resultClientResponse);
            }

            public void handlePutaway(PutawayResultResponse resultResponse) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    view.executeOnPutawaySuccess(resultResponse.getData());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isViewAttached()) {
                    Application.showToastShort(errorMsg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    /**
     * Carries one thumbnail through the pipeline. url and index are always set; file is set on a
     * cache hit or after a save; stream is set only after a successful download.
     */
    static class ImageEntry {
        public int index;
        public InputStream stream;
        public File file;
        public String url;
    }

    private void logMessage(String s) {
        AppLogger.log("NoteImpl", s);
    }
}
