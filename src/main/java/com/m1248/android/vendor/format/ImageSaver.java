/*
 * Saves either a drawable resource or a remote image into AppConstants.PICTURES_DIR, then tells
 * the user where it went and asks the media scanner to index it. Each save is an Rx chain:
 * background steps fill an ImageTask (source, target file, optional download stream) and pass it
 * on. The main-thread subscriber then judges success only by whether the target file exists
 * afterwards. Files are named by HashUtils.hash of the resource id or URL plus ".jpg", so saving
 * the same source again finds the existing file and skips the work.
 */
package com.m1248.android.vendor.format;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.base.AppConstants;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.utils.HashUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageSaver {
    /**
     * The method returns at once; the outcome reaches the user only as a toast.
     */
    public static void saveResourceImage(final Context context, @DrawableRes int resId) {
        Observable
                .just(resId)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, ImageTask>() {
                    @Override
                    public ImageTask call(Integer resId) {
                        ImageTask imageTask = new ImageTask();
                        imageTask.resId =resId;
                        // mkdirs runs on every save so the folder exists before writing. Its
                        // result is not checked, so a failed write shows up later as a missing
                        // file.
                        new File(AppConstants.PICTURES_DIR).mkdirs();
                        imageTask.file = new File(AppConstants.PICTURES_DIR, HashUtils.hash(""+imageTask.resId)+".jpg");
                        if (imageTask.file.exists()) {
                            return imageTask;
                        }
                        try {
                            // Decoding and writing run on the io scheduler. IO failures are only
                            // printed, leaving the file absent so that handleResult reports
                            // failure.
                            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
                            ImageUtils.saveBitmap(imageTask.file.getAbsolutePath(),bmp,100);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return imageTask;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImageTask>(){

                    @Override
                    public void onCompleted() {

                    }

                    // Errors not caught inside the map end here, and no toast is shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ImageTask imageTask) {
                        handleResult(imageTask);
                    }

                    public void handleResult(ImageTask imageTask) {
                        // Success is judged by the file on disk, not by whether this call wrote
                        // it, so a copy saved earlier also counts as saved.
                        if (imageTask == null || !imageTask.file.exists()) {
                            Application.showToastShort("保存失败");
                        } else {
                            Application.showToastShort("已保存至：" + imageTask.file.getAbsolutePath());
                            // Broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE for the file asks the
                            // media scanner to index the new image.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageTask.file)));
                        }
                    }
                });
    }

    public static void saveNetworkImage(final Context context, final String image) {
        // A new client is built on each call, with a 10 s connect timeout and a 20 s read timeout.
        final OkHttpClient httpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000,TimeUnit.MILLISECONDS)
                .build();
        Observable
                .just(image)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ImageTask>() {
                    @Override
                    public ImageTask call(String url) {
                        ImageTask imageTask = new ImageTask();
                        imageTask.url = url;
                        new File(AppConstants.PICTURES_DIR).mkdirs();
                        imageTask.file = new File(AppConstants.PICTURES_DIR, HashUtils.hash(imageTask.url)+".jpg");
                        // When the file already exists, no request is made and stream stays null.
                        if (imageTask.file.exists()) {
                            return imageTask;
                        }
                        try {
                            Request request = new Request.Builder().url(url).get().build();
                            Response response = httpClient.newCall(request).execute();
                            if(response!=null && response.isSuccessful()) {
                                AppLogger.log("拉取网络图片成功:"+url);
                                // Only the body stream is kept here. Its bytes are read later in
                                // the computation step, so the response stays open across the
                                // thread hop.
                                imageTask.stream = response.body().byteStream();
                            } else {
                                // A non-successful response returns the task with no stream and no
                                // file written.
                                return imageTask;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return imageTask;
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Func1<ImageTask, ImageTask>() {
                    @Override
                    public ImageTask call(ImageTask imageTask) {
                        AppLogger.log("保存图片");
                        try {
                            // An IOException while writing is printed, and the task still goes on
                            // to handleResult, which checks the file.
                            FileUtils.writeStream(imageTask.file, imageTask.stream);
                            AppLogger.log("完成图片保存");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return imageTask;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImageTask>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ImageTask imageTask) {
                        handleResult(imageTask);
                    }

                    public void handleResult(ImageTask imageTask) {
                        if (imageTask == null || !imageTask.file.exists()) {
                            Application.showToastShort("保存失败");
                        } else {
                            Application.showToastShort("已保存至：" + imageTask.file.getAbsolutePath());
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageTask.file)));
                        }
                    }
                });
    }

    static class ImageTask {
        public String url;
        public int resId;
        public File file;
        public InputStream stream;
    }
}
