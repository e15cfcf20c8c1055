/*
 * Backs the material list screen: besides the paged list inherited from ClientListPresenterImpl,
 * it shares a material's pictures and sends putaway, share-record, favorite and earnings requests
 * for that material. sharePictures runs an RxJava chain that downloads each thumbnail on the io
 * scheduler and saves it to the cache directory on the computation scheduler, turning the first
 * product image into a poster with the shop logo and short URL. The saved files are then collected
 * on the main thread and passed to the view. Each network method calls an ApiServiceClient built
 * by the view and reports back only while the view is still attached, hiding any wait dialog it
 * opened.
 */
package com.m1248.android.vendor.materialcategory;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.response.GetMaterialEarnResultResponse;
import com.m1248.android.vendor.api.response.PutawayResultResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.format.PosterGenerator;
import com.m1248.android.vendor.model.material.Material;
import com.m1248.android.vendor.model.shop.PartnerShop;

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
import rx.schedulers.Schedulers;

public class MaterialPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>, MaterialView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>> implements MaterialPresenter<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>, MaterialView<GetBaseListPageResultV2<Material>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Material>>>> {
    private static final String TAG = "MaterialImpl";
    /**
     * Keys are the request ids of shares still in progress. An id is added when a share starts and
     * removed if its wait dialog is cancelled, and onCompleted only shares while the id is still
     * present. Each key maps to itself.
     */
    private Map<String,String> shareTokens = new HashMap<>();

    /**
     * 下载素材图片，首张商品图处理成宣传图，然后分享
     */

    @Override
    public void sharePictures(final Material material) {
        final MaterialView view = getView();
        // Each call gets a fresh id, so cancelling one share does not affect a share started
        // later.
        final String requestId = UUID.randomUUID().toString();
        shareTokens.put(requestId, requestId);
        view.showWaitDialog(R.string.pulling_images, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                shareTokens.remove(requestId);
            }
        });
        // One client per share, with a 10 s connect timeout and a 20 s read timeout, used for both
        // the picture downloads and the shop logo download.
        final OkHttpClient httpClient = new OkHttpClient().newBuilder().connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build();

        // Thumbnails are emitted in list order, downloaded on the io scheduler, saved on the
        // computation scheduler and collected on the main thread; each stage handles one ImageItem
        // per thumbnail.
        Observable.from(material.getThumbs()).subscribeOn(Schedulers.io()).map(new Func1<String, ImageItem>() {
            // Counts the thumbnails this mapper has handled and gives each item its index, so
            // thumbs [a, b, c] get 0, 1 and 2. Every return path below increments it exactly once.
            private int position;
            @Override
            public ImageItem call(String s) {
                return download(s);
            }

            /**
             * 下载图片，已有缓存时直接使用缓存文件
             *
             * @param path 图片地址
             * @return 图片信息
             */
            public ImageItem download(String path) {
                //当前循环次数，需要从0开始
                final File file = new File(AppConstants.CACHE_DIR,
                        HashUtils.hash(path) + ".jpg");
                ImageItem item = new ImageItem();
                item.url = path;
                item.index = position;
                log("Index :" + position);
                // For the second or a later image of a material with a positive product id, the
                // plain hashed copy is reused. In every other case, including the first image,
                // only the poster file from getQrFile counts as a hit, so the first product image
                // is downloaded again whenever its poster is absent.
                if(item.index > 0 && material.getProductId() > 0) {
                    // 非首张图片且缓存存在，那么返回缓存中的图片，如果不存在，比如被清除了，那么重新下载
                    if(file.exists()) {
                        item.file = file;
                        position++;
                        return item;
                    }
                }else {
                    File qrFile = getQrFile(item.url);
                    if (qrFile.exists()) {
                        item.file = qrFile;
                        position++;
                        return item;
                    }
                }
                // Reached on a cache miss: the index was already taken above, so the counter moves
                // on before the network call.
                position++;
                try {
                    Request request = new Request.Builder().url(path).get().build();
                    Response response = httpClient.newCall(request).execute();
                    // On failure or a thrown exception, the item is still returned with no stream
                    // and no file, so the save stage skips it and the subscriber logs it as not
                    // saved.
                    if (response != null && response.isSuccessful()) {
                        log("拉取网络图片成功:"+path);
                        item.stream = response.body().byteStream();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return item;
            }
        }).observeOn(Schedulers.computation()).map(new Func1<ImageItem, ImageItem>() {
            @Override
            public ImageItem call(ImageItem imageItem) {
                return saveImage(imageItem);
            }

            /**
             * @param item 下载结果
             * @return 保存后的图片信息
             */
            public ImageItem saveImage(ImageItem item) {
                // Writes only items that carry a downloaded stream and have no existing file;
                // cache hits from the previous stage pass through unchanged.
                if (item != null && item.stream != null && (item.file == null || !item.file.exists())) {
                    log("保存图片");
                    File file = new File(AppConstants.CACHE_DIR);
                    // Creates the cache directory if needed before the file is written into it.
                    file.mkdirs();
                    File newFile = new File(AppConstants.CACHE_DIR, HashUtils.hash(item.url) + ".jpg");
                    try {
                        FileUtils.writeStream(newFile, item.stream);
                        log("完成图片保存");
                        // The second and later images, and every image of a material without a
                        // positive product id, are shared as the plain copy; only the first image
                        // of a product goes on to become a poster.
                        if (item.index > 0 || material.getProductId() <= 0) {
                            item.file = newFile;
                        } else {
                            // 如果是商品，且是第一张，那么作为二维码的时候
                            PartnerShop shop = Application.getCurrentShop();
                            File qr = getQrFile(item.url);
                            String shopLogoPath = null;
                            if (shop != null && !TextUtils.isEmpty(shop.getLogo())) {
                                // 下载shopLogo
                                File logo = new File(AppConstants.CACHE_DIR, HashUtils.hash(shop.getLogo()) + "_logo.jpg");
                                if (!logo.exists() && !TextUtils.isEmpty(shop.getLogo())) {
                                    try {
                                        Request request = new Request.Builder().url(shop.getLogo()).get().build();
                                        Response response = httpClient.newCall(request).execute();
                                        if (response != null && response.isSuccessful()) {
                                            log("拉取头像成功:"+shop.getLogo());
                                            InputStream stream = response.body().byteStream();
                                            if (stream != null) {
                                                FileUtils.writeStream(logo,stream);
                                            }
                                        } else {
                                            log("无法拉取头像:"+shop.getLogo());
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if(logo.exists()){
                                    log("已拉取过头像:" + logo.getAbsolutePath());
                                }
                                // This path is passed to the poster step whenever the shop has a
                                // logo URL, whether or not the logo file was written; with no shop
                                // or no logo it stays null.
                                shopLogoPath = logo.getAbsolutePath();
                            }
                            log("第一张图处理成宣传图:"+material.getShortUrl()+" logo:"+shopLogoPath);
                            // 开始对宣传图进行处理
                            if (PosterGenerator.generatePoster(material.getTitle(),material.getPrice(),material.getMarketPrice(),
                                    newFile.getAbsolutePath(),
                                    shopLogoPath,
                                    qr.getAbsolutePath(),material.getShortUrl())) {
                                log("成功完成宣传图处理");
                                item.file = qr;
                            } else {
                                item.file = newFile;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    log("跳过保存图片，可能下载失败或者已经下载");
                }
                return item;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<
ImageItem>() {
            // Absolute paths of each picture that reached disk, in emission order; this list is
            // handed to the view as the pictures to share.
            private ArrayList<String> savedPaths = new ArrayList<>();
            @Override
            public void onCompleted() {
                log("onCompleted");
                // The dialog is hidden first in both outcomes, and sharing proceeds only if the
                // request id was not removed by a cancel.
                if (isViewAttached()) {

                    view.hideWaitDialog();
                    if(!shareTokens.containsKey(requestId)) { //取消了则不执行后面的操作
                        log("该操作已取消~不执行分享");
                        return;
                    }
                    // When no picture was saved, a toast is shown instead of opening the share.
                    if (savedPaths != null && savedPaths.size() > 0) {
                        log("开始分享到朋友圈.文件数："+savedPaths.size());
                        view.sharePics(material, savedPaths);
                    }else {
                        Application.showToastShort("无法完成分享");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                log("onError e:"+e.getMessage());
                // On error, nothing is shared and no toast is shown; only the dialog is closed.
                if (isViewAttached()) {
                    view.hideWaitDialog();
                }
            }

            @Override
            public void onNext(ImageItem file) {
                handleResult(file);
            }

            public void handleResult(ImageItem item) {
                log("onNext :" + item);
                // Only items whose file exists on disk are collected; failed downloads or saves
                // are logged and left out.
                if (item != null && item.file !=null && item.file.exists()) {
                    log("图片保存成功:"+item.file.getAbsolutePath());
                    savedPaths.add(item.file.getAbsolutePath());
                } else {
                    log("图片保存失败:"+item.url);
                }
            }

        });
    }

    /**
     * Builds the poster cache name by hashing the key url + "logo_" + logo + "uid_" + uid, where
     * the logo part is present only when a current shop is set. A change of shop logo or user
     * therefore yields a different file, so posters are not reused across them.
     */
    private File getQrFile(String path) {
        PartnerShop shop = Application.getCurrentShop();
        String key = path;
        if(shop != null) {
            key += "logo_"+shop.getLogo();
        }
        key += "uid_" + Application.getUID();
        return new File(AppConstants.CACHE_DIR,
                HashUtils.hash(key)+"_qr.jpg");
    }

    /**
     * 上架素材对应的商品
     */
    @Override
    public void putawayGoods(final Material material) {
        final MaterialView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // The product id is sent as a one-element bracketed list, so id 42 becomes "[42]".
        Call<PutawayResultResponse> call = client.goodsPutaway4Proxy(Application.getAccessToken(),
                Application.getUID(), 11, "["+material.getPartnerProduct().getId()+"]");
        view.showWaitDialog();
        call.enqueue(new BaseCallbackClient<PutawayResultResponse>() {
            @Override
            public void onSuccess(PutawayResultResponse resultClient) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    // The local product is marked as on shelves before the view is notified, so
                    // the view reads the updated state.
                    material.getPartnerProduct().setHasOnShelves(true);
                    view.executeOnPutawaySuccess(material, resultClient.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    Application.showToastShort(msg);
                    view.hideWaitDialog();
                }
            }
        });
    }

    @Override
    public void recordShare(final Material material) {
        final MaterialView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        // Two share records are sent independently. Only this first call's success reaches the
        // view, through executeOnShared, and its failure shows the server message.
        client.addMaterialShare(material.getId(),11,Application.getAccessToken(),
                Application.getUID()).enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
            @Override
            public void onSuccess(EmptyResultClientResponse resultClient) {
                if (isViewAttached()) {
                    view.executeOnShared(material);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    Application.showToastShort(msg);
                }
            }
        });

        // Add Material Share V2的
        client.addMaterialShareV2(material.getId(),11,Application.getAccessToken(),
                Application.getUID()).enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
            // The callbacks of this second call take no action, so its outcome is not shown to the
            // user.
            @Override
            public void onSuccess(EmptyResultClientResponse resultClient) {
                if (isViewAttached()) {

                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                }
            }
        });
    }

    /**
     * 收藏或取消收藏素材
     */
    @Override
    public void toggleFavorite(final Material material) {
        final MaterialView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        Call<EmptyResultClientResponse> call = null;
        // The request is chosen from the current flag: a material already in favorites is
        // unfavorited, and any other material is favorited.
        if (material.isHasInFavorite()) {
            call = client.unFavoriteMaterial(material.getId(),11,Application.getAccessToken(),
                    Application.getUID());
        }else {
            call = client.favoriteMaterial(material.getId(),11,Application.getAccessToken(),
                    Application.getUID());
        }
        view.showWaitDialog();
        call.enqueue(new BaseCallbackClient<EmptyResultClientResponse>() {
            @Override
            public void onSuccess(EmptyResultClientResponse resultClient) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    // The flag is flipped only after the server confirms, so true becomes false
                    // after a successful unfavorite; on error it is left unchanged.
                    material.setHasInFavorite(!material.isHasInFavorite());
                    view.executeFavoriteChanged(material);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    view.hideWaitDialog();
                    Application.showToastShort(msg);
                }
            }
        });
    }

    @Override
    public void queryEarn(final Material material) {
        final MaterialView view = getView();
        ApiServiceClient client = view.createApiService(ApiServiceClient.class);
        view.showWaitDialog();
        // Earnings are looked up by the partner product's id, and the view receives only the
        // maximum agent reward from the result.
        client.getMaterialEarn(11,Application.getAccessToken(),Application.getUID(),
                        material.getPartnerProduct().getId())
                .enqueue(new BaseCallbackClient<GetMaterialEarnResultResponse>() {
                    @Override
                    public void onSuccess(GetMaterialEarnResultResponse resultClient) {
                        if (isViewAttached()) {
                            view.hideWaitDialog();
                            view.executeOnGetEarn(material, resultClient.getData().getMaxAgentReward());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) {
                            view.hideWaitDialog();
                            Application.showToastShort(msg);
                        }
                    }
        });
    }


    /**
     * Writes debug output under the MaterialImpl tag.
     */
    private void log(String message) {
        AppLogger.debug(TAG, message);
    }

    // 单张图片的下载与保存状态
    static class ImageItem {
        /**
         * Position of the thumbnail in the material's list, set by the download stage.
         */
        public int index;
        /**
         * Response body stream, set only when the download succeeded.
         */
        public InputStream stream;
        /**
         * File to share: either a cache hit from the download stage or the file chosen after
         * saving; null if neither happened.
         */
        public File file;
        /**
         * Source image URL, also used to derive the cache file names.
         */
        public String url;
    }
}
