/*
 * Downloads an image from a URL into the pictures directory and tells the user where it was saved.
 * saveQrCode builds its own HTTP client and runs an RxJava chain in three stages: fetch on the io
 * scheduler, write to disk on the computation scheduler, and report on the main thread. The target
 * file name comes from a hash of the URL. A later request for the same URL therefore skips the
 * network and just reports the existing file. QrCodeDownload carries the URL, the target file and
 * the response stream from one stage to the next.
 */
package com.m1248.android.vendor.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.base.AppConstants;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.utils.HashUtils;
import com.midatia.common.kit.util.AppLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class QrCodeSavePresenter extends MvpBasePresenter<QrCodeView> implements QrCodeSaver {

    @Override
    public void saveQrCode(final Context context,String url) {
        // The view is checked again in showResult, because it may detach while the download is
        // still running.
        if (!isViewAttached()) return;
        // A new client is built on each call, with a 10 second connect timeout and a 20 second
        // read timeout for the single request below.
        final OkHttpClient client =
                new OkHttpClient()
                        .newBuilder()
                        .connectTimeout(10000, TimeUnit.MILLISECONDS)
                        .readTimeout(20000, TimeUnit.MILLISECONDS)
                        .build();
        Observable.just(url).subscribeOn(Schedulers.io())
                .map(new Func1<String, QrCodeDownload>() {
                    @Override
                    public QrCodeDownload call(String url) {
                        QrCodeDownload download = new QrCodeDownload();
                        download.url = url;
                        // mkdirs does nothing if the directory already exists. It has to run
                        // before the first write, or the file cannot be created.
                        new File(AppConstants.PICTURES_DIR).mkdirs();
                        // The same URL always gives the same file name, so the exists check below
                        // acts as a cache.
                        download.file = new File(AppConstants.PICTURES_DIR, HashUtils.hash(download.url) + ".jpg");
                        // When the file is already present, no request is made and stream stays
                        // null.
                        if (!download.file.exists()) {
                            try {
                                Request request = new Request.Builder()
                                        .url(url)
                                        .get()
                                        .build();
                                // execute blocks until the server answers, which is acceptable
                                // here because this stage runs on the io scheduler. On a
                                // non-success status, stream stays null.
                                Response response = client.newCall(request).execute();
                                if (response != null && response.isSuccessful()) {
                                    AppLogger.log("拉取网络图片成功:" + url);
                                    // The body is not read here. Its stream is handed, still
                                    // unread, to the next stage on another scheduler.
                                    download.stream = response.body().byteStream();
                                }
                            } catch (IOException e) {
                                // The exception is only printed. The download object still moves
                                // on with a null stream, and the end of the chain decides success
                                // only by whether the file exists.
                                e.printStackTrace();
                            }
                        }
                        return download;
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Func1<QrCodeDownload, QrCodeDownload>() {
                    @Override
                    public QrCodeDownload call(QrCodeDownload download) {
                        AppLogger.log("保存图片");
                        try {
                            FileUtils.writeStream(download.file, download.stream);
                            AppLogger.log("完成图片保存");
                        } catch (IOException e) {
                            // Write failures are also only printed, and the holder is passed on
                            // unchanged.
                            e.printStackTrace();
                        }
                        return download;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<QrCodeDownload>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QrCodeDownload download) {
                        // The chain carries a single item, so this runs at most once per
                        // saveQrCode call.
                        showResult(download);
                    }

                    public void showResult(QrCodeDownload download) {
                        if (isViewAttached()) {
                            // Success means the file exists. A file saved by an earlier call is
                            // therefore reported as saved, even though nothing was fetched this
                            // time.
                            if (download != null && download.file.exists()) {
                                Application.showToastShort("二维码已保存至：" + download.file.getAbsolutePath());
                                // This broadcast asks the media scanner to index the new file, so
                                // gallery apps can list it.
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(download.file)));
                            } else {
                                // This covers a null result as well as a missing file.
                                Application.showToastShort("二维码保存失败");
                            }
                        }
                    }
                });
    }

    /**
     * This mutable holder is filled by the first stage and read by the later ones. Only url and
     * file are always set.
     */
    static class QrCodeDownload {
        public String url;
        public File file;
        public InputStream stream;
    }
}
