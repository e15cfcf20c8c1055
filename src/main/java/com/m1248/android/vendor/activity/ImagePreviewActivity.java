/*
 * Full-screen image viewer. The static showImage overloads wrap the given URLs or paths in Photo
 * objects and start the activity with them as extras. refresh reads the list into mPhotos, builds
 * a DraweePagerAdapter over it and moves the ViewPager to the start page, and the toolbar title
 * tracks the page as "n/total". The save button takes the current photo through an RxJava chain:
 * download on an IO thread, write to disk on a computation thread, then report on the main thread.
 * The isFinished flag keeps a late result from showing a toast after onDestroy. Tapping a photo
 * closes the screen.
 */
package com.m1248.android.vendor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.common.util.UriUtil;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.Photo;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.utils.HashUtils;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.kit.utils.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Listens to its own pager for title updates and to the save button for clicks.
 */
public class ImagePreviewActivity extends MBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Extra keys shared by the showImage launchers and refresh; the start-page key falls back to 0
     * when absent.
     */
    public static final String BUNDLE_KEY_PHOTOS = "bundle_key_photos";
    public static final String BUNDLE_KEY_INITPOS = "bundle_key_init_pos";

    private ViewPager mViewPager;
    private TextView mTvSaveOrSelected;
    private TextView mTvTitle;
    /**
     * Replaced by each refresh; getCurrentPhoto and onPageSelected read it, and the adapter holds
     * the same list.
     */
    private ArrayList<Photo> mPhotos = new ArrayList<>();
    private DraweePagerAdapter mAdapter;
    private String mSrc;

    /**
     * Puts no start-page extra, so refresh opens on page 0.
     */
    public static void showImage(Context context, String url){
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        ArrayList<Photo> photos = new ArrayList<>();
        Photo photo = new Photo();
        photo.setUrl(url);
        photos.add(photo);
        intent.putExtra(BUNDLE_KEY_PHOTOS, photos);
        context.startActivity(intent);
    }

    public static void showImage(Context context, ArrayList<Photo> photos){
        showImage(context, photos, 0);
    }

    public static void showImage(Context context, ArrayList<Photo> photos, int initPos){
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(BUNDLE_KEY_PHOTOS, photos);
        intent.putExtra(BUNDLE_KEY_INITPOS, initPos);
        context.startActivity(intent);
    }

    /**
     * Each string becomes one Photo in the same order, so initPos indexes the list as given.
     */
    public static void showImage(Context context, List<String> photos, int initPos){
        ArrayList<Photo> photoArrayList = new ArrayList<>();
        for (String url : photos) {

            Photo loopPhoto = new Photo();
            loopPhoto.setUrl(url);
            photoArrayList.add(loopPhoto);
        }
        showImage(context, photoArrayList, initPos);
    }

    public static void showImage(Context context, List<String> photos,  boolean isFile,  int initPos){
        ArrayList<Photo> photoArrayList = new ArrayList<>();
        for (String url : photos) {

            Photo loopPhoto = new Photo();

            loopPhoto.setUrl(isFile?"file://"+url:url);
            photoArrayList.add(loopPhoto);
        }
        showImage(context, photoArrayList, initPos);
    }

    public static void showImage(Context context, String[] photos, int initPos){
        ArrayList<Photo> photoArrayList = new ArrayList<>();
        for (String url : photos) {

            Photo loopPhoto = new Photo();
            loopPhoto.setUrl(url);
            photoArrayList.add(loopPhoto);
        }
        showImage(context, photoArrayList, initPos);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_image_preview;
    }

    /**
     * refresh writes to mTvTitle, so this lookup must already have run; "0/0" shows until then.
     */
    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mTvTitle = (TextView) toolbar.findViewById(R.id.tv_title);
        mTvTitle.setText("0/0");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21, hence the version check; the value is opaque
        // black.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(0xff000000);
        }
        setActionBarRight("");
        Intent intent = getIntent();
        mTvSaveOrSelected = (TextView)findViewById(R.id.tv_save);
        mTvSaveOrSelected.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps the "n/total" title in step with swipes through onPageSelected.
        mViewPager.addOnPageChangeListener(this);


        refresh(intent);
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return false;
    }

    /**
     * Set in onDestroy and read by the save subscriber on the main thread; the chain is never
     * unsubscribed, so this flag is what stops feedback after teardown.
     */
    private boolean isFinished;

    @Override
    public void onDestroy() {
        isFinished = true;
        mViewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refresh(intent);
    }

    /**
     * Sets the title to "1/size" first, because setCurrentItem fires onPageSelected only when the
     * page changes. For example, with 3 photos and initPos 2 the title goes "1/3" and then "3/3";
     * with initPos 0 it stays "1/3".
     */
    private void refresh(Intent intent) {
        mPhotos = intent.getParcelableArrayListExtra(BUNDLE_KEY_PHOTOS);

        mTvTitle.setText("1/" + mPhotos.size());

        // A fresh adapter on each refresh drops the pages built for the previous list.
        mAdapter = new DraweePagerAdapter(mPhotos);
        mViewPager.setAdapter(mAdapter);

        int initPos = intent.getIntExtra(BUNDLE_KEY_INITPOS, 0);
        initPos = initPos > mAdapter.getCount() ? (mAdapter.getCount() - 1) : initPos;

        mViewPager.setCurrentItem(initPos);
        mTvSaveOrSelected.setText("保存");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save: {
                //保存图片
                Photo currentPhoto = getCurrentPhoto();
                if (currentPhoto != null) {
                    handleSavePhoto(currentPhoto);
                }
                break;
            }


        }
    }

    private Photo getCurrentPhoto() {
        // Returns null for a null or empty list or an index past the end, so a save click then
        // does nothing.
        if (mPhotos != null && mPhotos.size() > 0 && mViewPager.getCurrentItem() < mPhotos.size()) {
            return mPhotos.get(mViewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * Builds a new client for each save, with a 10 s connect and a 20 s read timeout. Nothing is
     * shown until the chain's main-thread step runs.
     */
    private void handleSavePhoto(final Photo photo) {
        final OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build();

        // Emits the URL once; subscribeOn puts the download stage on the IO scheduler, off the
        // main thread.
        Observable.just(photo.getUrl())
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, PhotoDownload>() {
                    @Override
                    public PhotoDownload call(String s) {
                        return downloadPhoto(s);
                    }

                    // Names the target file by the hash of the URL plus ".jpg", so the same URL
                    // always maps to the same file. When that file already exists the network is
                    // skipped and stream stays null. A failed request or an IOException also
                    // leaves stream null.
                    public PhotoDownload downloadPhoto(final String url) {

                        PhotoDownload photoDown = new PhotoDownload();
                        photoDown.url = url;
                        // mkdirs creates any missing parent folders; its result is not checked.
                        new File(AppConstants.PICTURES_DIR).mkdirs();//递归建立目录
                        photoDown.file = new File(AppConstants.PICTURES_DIR, HashUtils.hash(photoDown.url)+".jpg");
                        if (!photoDown.file.exists()) {
                            try {

                                Request request = new Request.Builder()
                                        .url(url)
                                        .get()
                                        .build();
                                Response response = client.newCall(request)
                                        .execute();

                                if (response != null && response.isSuccessful()) {

                                    AppLogger.log("拉取网络图片成功:" + url);
                                    // The body stream is left open so the next stage can read it.
                                    photoDown.stream = response.body().byteStream();

                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return photoDown;
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Func1<PhotoDownload, PhotoDownload>() {
                    @Override
                    public PhotoDownload call(PhotoDownload s) {
                        return saveToFile(s);
                    }

                    // Always passes the same PhotoDownload on, whether or not the write worked.
                    public PhotoDownload saveToFile(final PhotoDownload photo) {
                        AppLogger.log("保存图片");

                        try {
                            // The response body stream is handed to writeStream, and any
                            // IOException is only printed, so the chain still goes on to onNext.
                            FileUtils.writeStream(photo.file, photo.stream);
                            AppLogger.log("完成图片保存");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return photo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhotoDownload>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(PhotoDownload s) {
                                onSaved(s);
                            }

                            // Success is judged only by the file existing, so a photo saved
                            // earlier reports success again. The scan broadcast asks the media
                            // scanner to index the new file.
                            public void onSaved(PhotoDownload photoDownload) {

                                if (!isFinished) {
                                    if (photoDownload != null && photoDownload.file.exists()) {
                                        Application.showToastShort("图片已保存至：" + photoDownload.file.getAbsolutePath());
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + photoDownload.file.getAbsolutePath())));
                                    } else {
                                        Application.showToastShort("图片保存失败");
                                    }
                                }
                            }

                        }
                );
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // Converts the 0-based index to 1-based, e.g. index 0 of 4 shows "1/4".
        mTvTitle.setText("" + (index + 1) + "/" + mPhotos.size());

    }

    /**
     * Matched against requestCode in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 0x01;

    /**
     * Asks for external-storage write access; the answer arrives in onRequestPermissionsResult.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);

    }

    private boolean hasPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Counts it as granted only when there is exactly one result and PermissionUtils accepts it.
     * Either way the user is only told the outcome and must tap save again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch(requestCode) {

            case REQUEST_PERMISSION: {
                if (grantResults.length == 1 && PermissionUtils.verifyPermissions(grantResults)) {
                    Application.showToastShort("您已同意授权，请重试");
                } else {
                    Application.showToastShort("您未同意授权，无法正常使用该功能");
                }
                break;

            }

        }
    }

    /**
     * Carries one save between the Rx stages: file is always set, and stream is null unless a
     * download succeeded.
     */
    static class PhotoDownload {
        public InputStream stream;
        public File file;
        public String url;
    }


    /**
     * An inner class, so the tap listener can finish the enclosing activity.
     */
    public class DraweePagerAdapter extends PagerAdapter {

        private static final String TAG = "ImagePreview";
        private ArrayList<Photo> images = new ArrayList<>();

        public DraweePagerAdapter(ArrayList<Photo> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view when the pager discards it, which pairs with the addView in
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AppLogger.log(TAG, "display :" + images.get(position).getUrl());
            PhotoView imageView = new PhotoView(container.getContext());
            String url = images.get(position).getUrl();
            url = (UriUtil.isNetworkUri(Uri.parse(url)) ? ImageUrls.thumbWidth(url, (int) InputUtils.getScreenWidth()) : (url.startsWith("file://") ? url : "file://" + url));
            // The GIF check runs on the rewritten URL; GIFs are loaded as animations, with the
            // decoded resource kept in the disk cache.
            if (url.endsWith(".gif")) {
                Glide.with(container.getContext())
                        .asGif()
                        .load(Uri.parse(url))
                        .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE))
                        .into(imageView);

            } else {
                Glide.with(container.getContext())
                        .load(Uri.parse(url))
                        .into(imageView);
            }

            // A failed addView is only printed, and the view is still returned as the page key.
            try {
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A tap anywhere on the photo closes the viewer. overridePendingTransition comes right
            // after finish so the exit uses these fade animations.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {

                    ImagePreviewActivity.this.finish();
                    ImagePreviewActivity.this.overridePendingTransition(R.anim.slow_show, R.anim.slow_hide);

                }
            });

            return imageView;

        }
    }


}
