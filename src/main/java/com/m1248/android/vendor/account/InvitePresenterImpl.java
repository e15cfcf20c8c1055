/*
 * Loads invitation member data from the server and saves an invitation image into the pictures
 * folder. The image save runs as an RxJava chain: download on an IO thread, write the stream to
 * disk on a new thread, then report on the main thread. An ImageHolder carries the URL, target
 * file and open stream between these stages. The file name is a hash of the URL, so an image
 * already saved under that name is not downloaded again.
 */
package com.m1248.android.vendor.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetInviteMemberResultClientResponse;
import com.m1248.android.vendor.base.AppConstants;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.utils.HashUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InvitePresenterImpl extends MvpBasePresenter<InviteView> implements InvitePresenter {
    /**
     * Mutable carrier passed between the map stages; stream stays null when the file already
     * exists or the download does not succeed.
     */
    static class ImageHolder{
        public File file;
        public String url;
        public InputStream stream;
    }

    @Override
    public void loadInviteMember() {
        InviteView view=getView();
        view.createApiService(ApiServiceClient.class).getInviteMemberInfo(Application.getAccessToken(), Application.getUID()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                handleInviteMember((GetInviteMemberResultClientResponse)client);

            }

            public void handleInviteMember(GetInviteMemberResultClientResponse response){
                // Loaded data reaches the view only while it is attached; errors become a toast
                // with the server message.
                if(isViewAttached()){
                    view.executeOnLoadInviteMember(response.getData());
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                if(isViewAttached()){
                    Application.showToastShort(message);
                }
            }
        });
    }

    @Override
    public void saveInviteImage(final Context context,String headUrl) {
        // A client built for this download alone, with 10 s connect and 20 s read timeouts.
        final OkHttpClient httpClient=new OkHttpClient().newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build();
        // subscribeOn puts the first map on the IO scheduler, where the blocking execute call runs
        // off the main thread.
        Observable.just(headUrl).subscribeOn(Schedulers.io())
                .map(new Func1<String, ImageHolder>() {
                    @Override
                    public ImageHolder call(String s) {
                        ImageHolder holder=new ImageHolder();
                        holder.url=s;
                        File picturesDir=new File(AppConstants.PICTURES_DIR);
                        // Creates the pictures folder if needed; when it already exists mkdirs
                        // just returns false.
                        picturesDir.mkdirs();
                        // The same URL always hashes to the same name, so a second save of one URL
                        // targets the same file and the exists check skips the download.
                        holder.file=new File(picturesDir,HashUtils.hash(holder.url)+".jpg");
                        if(!holder.file.exists()){
                            Request request=new Request.Builder().url(s).get().build();
                            Response response=null;
                            try {
                                response=httpClient.newCall(request).execute();
                                // Only a successful response supplies a stream; a non-2xx reply or
                                // an IOException leaves stream null, and the holder still
                                // continues down the chain.
                                if(response!=null&&response.isSuccessful()){
                                    AppLogger.log("拉取网络图片成功:"+s);
                                    // The body stream is left open here and consumed by the next
                                    // stage on another thread.
                                    holder.stream=response.body().byteStream();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        return holder;
                    }
                }).observeOn(Schedulers.newThread())
                .map(new Func1<ImageHolder, ImageHolder>() {
                    @Override
                    public ImageHolder call(ImageHolder holder) {
                        AppLogger.log("保存图片");
                        try {
                            // Writing runs on a separate thread from the download; on a write
                            // error the partial file is deleted and the chain goes on.
                            FileUtils.writeStream(holder.file,holder.stream);
                            AppLogger.log("完成图片保存");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The holder is passed on whether or not the write succeeded; the final
                        // stage decides by checking the file on disk.
                        return holder;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageHolder>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void show(ImageHolder holder){
                        if(isViewAttached()){
                            // Success is judged by the file existing on disk, so a file kept from
                            // an earlier save of the same URL also reports as saved.
                            if(holder!=null&&holder.file.exists()) {
                                Application.showToastShort("图片已保存至：" + holder.file.getAbsolutePath());
                                // The media-scan broadcast asks the system to index the file so it
                                // shows up in gallery apps.
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ holder.file.getAbsolutePath())));
                            }else{
                                Application.showToastShort("图片保存失败");
                            }
                        }
                    }

                    @Override
                    public void onNext(ImageHolder holder) {
                        show(holder);
                    }
                });
    }
}
