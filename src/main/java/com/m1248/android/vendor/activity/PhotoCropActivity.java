/*
 * Lets the user crop one image or step through several in turn, scaling each crop and saving it as
 * a JPEG in the cache directory, then returning the saved paths as the activity result. init reads
 * the intent extras to pick single or multi mode. Single mode prepares one save path and loads the
 * source at once. Multi mode loads the image at mCurrentIndex through updateUIByIndex. Each tap on
 * done crops what ClipImageView currently shows, and mCropImages collects the saved paths across
 * taps until the last image finishes the activity.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.common.util.UriUtil;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUtils;
import com.m1248.android.vendor.widget.ClipImageView;
import com.m1248.android.vendor.widget.ClipView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class PhotoCropActivity extends MBaseActivity implements View.OnClickListener {
    /**
     * On input the path key carries a single source image and the images key a list of sources; on
     * output they carry the saved crop path and the list of saved crops.
     */
    public static final String INTENT_KEY_PATH = "key_path";
    public static final String INTENT_KEY_IMAGES = "key_images";
    public static final String INTENT_KEY_RATIO = "key_ratio";
    public static final String INTENT_KEY_SIZE = "key_size";

    /**
     * Index into mImages of the image being cropped in multi mode; starts at 0 and moves forward
     * only after a successful save.
     */
    private int mCurrentIndex;
    /**
     * Target file for the next save; created once in init for single mode, and anew before every
     * crop in multi mode.
     */
    private String mSavePath;
    private String mSourcePath;
    private ClipView mIvClip;
    private ClipImageView mIvSource;
    private TextView mTvDone;
    private ArrayList<String> mImages;
    private ArrayList<String> mCropImages;
    /**
     * Set only when the images extra has two or more entries; a one-entry list behaves like the
     * single path extra.
     */
    private boolean isMultiCrop;
    private int cropSize = 600;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_crop_photo;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_crop_image;
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        // The rotate button lives in the custom toolbar layout; the listener reads mIvSource only
        // when tapped, so the field need only be set by then.
        View rotateButton = actionBar.findViewById(R.id.tv_rotate);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvSource.rotate(90.0F);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("裁剪");
        // When the images extra is present, the path extra is ignored entirely.
        mImages = getIntent().getStringArrayListExtra(INTENT_KEY_IMAGES);

        cropSize = getIntent().getIntExtra(INTENT_KEY_SIZE, 600);

        mCropImages = new ArrayList<>();
        if (mImages != null) {
            // An empty list shows a toast and finishes; the return skips the view lookups that
            // follow.
            if (mImages.size() <= 0) {
                Application.showToastShort("没有可用的图片");
                finish();
                return;
            }

            if (mImages.size() == 1) {
                mSourcePath = mImages.get(0);
            } else {
                isMultiCrop = true;
            }
        } else {
            mSourcePath = getIntent().getStringExtra(INTENT_KEY_PATH);
        }
        mIvSource = (ClipImageView) findViewById(R.id.src_pic);
        mIvClip = (ClipView) findViewById(R.id.clipview);
        // The same ratio goes to both the image and the overlay so the clip region and the drawn
        // frame agree; the default is 1.
        float ratio = getIntent().getFloatExtra(INTENT_KEY_RATIO, 1f);
        mIvSource.setRatio(ratio);
        mIvClip.setRatio(ratio);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        mTvDone = (TextView) findViewById(R.id.btn_done);

        // Multi mode creates its save paths in onClick, one per image, rather than here.
        if (!isMultiCrop) {
            generateSavePath();
            loadImage(mSourcePath);
        } else {
            updateUIByIndex();
        }
    }

    private void generateSavePath() {
        // A random UUID name gives every crop a distinct file; mkdirs creates the cache directory
        // if it is missing.
        mSavePath = AppConstants.CACHE_DIR + UUID.randomUUID().toString() + ".jpg";
        (new File(mSavePath)).getParentFile().mkdirs();
    }

    private void updateUIByIndex() {
        // The title counts from 1, so index 0 of three images shows 1/3.
        setActionBarTitle(String.format("裁剪(%d/%d)", mCurrentIndex + 1, mImages.size()));
        // The old drawable and matrix are cleared before the next image is requested, so the
        // previous image is not shown while Glide fetches the new one.
        mIvSource.reset();
        mIvSource.setImageMatrix(null);
        mIvSource.setImageDrawable(null);
        mIvSource.reset();
        loadImage(mImages.get(mCurrentIndex));
        mIvSource.requestLayout();
        // Every image but the last shows the crop label and the last shows the finish label; with
        // three images, indexes 0 and 1 read crop and index 2 reads finish.
        mTvDone.setText(mCurrentIndex < mImages.size() - 1 ? "裁剪" : "完成");
    }

    private void loadImage(String path) {
        // A null path becomes an empty string so Uri.parse gets a non-null argument.
        path = path == null ? "" : path;
        if (!UriUtil.isNetworkUri(Uri.parse(path))) {
            path = "file://" + path;
        }
        Glide.with(this).load(path).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mIvSource.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // On failure only a toast is shown; the view keeps whatever it held before, which
                // is nothing in multi mode since updateUIByIndex cleared it.
                Application.showToastShort("无法加载图片");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_done:
                try {
                    if (!isMultiCrop) {
                        // The clipped bitmap is passed to ImageUtils.scaleBitmap with cropSize,
                        // saved at quality 100, and both bitmaps are recycled.
                        Bitmap bmp = mIvSource.getClippedBitmap();
                        Bitmap newBmp = ImageUtils.scaleBitmap(bmp, cropSize);
                        ImageUtils.recycle(bmp);
                        ImageUtils.saveBitmap(mSavePath, newBmp, 100);
                        ImageUtils.recycle(newBmp);
                        Intent data = new Intent();
                        data.putExtra(INTENT_KEY_PATH, mSavePath);
                        // Single mode also returns a one-item list, so callers reading the images
                        // key work in both modes.
                        mCropImages.add(mSavePath);
                        data.putExtra(INTENT_KEY_IMAGES, mCropImages);
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        // A fresh path per tap keeps each image's crop in its own file.
                        generateSavePath();
                        Bitmap bmp = mIvSource.getClippedBitmap();
                        Bitmap newBmp = ImageUtils.scaleBitmap(bmp, cropSize);
                        ImageUtils.recycle(bmp);
                        ImageUtils.saveBitmap(mSavePath, newBmp, 100);
                        ImageUtils.recycle(newBmp);

                        mCropImages.add(mSavePath);
                        // The index moves only after the save succeeded; if anything above throws,
                        // neither the index nor the list changes and the same image can be
                        // retried.
                        mCurrentIndex++;
                        // With three images, the third save raises the index to 3, which is no
                        // longer below the size, so the collected paths are returned.
                        if (mCurrentIndex < mImages.size()) {
                            updateUIByIndex();
                        } else {
                            Intent data = new Intent();
                            data.putExtra(INTENT_KEY_IMAGES, mCropImages);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Application.showToastShort("裁剪失败~");
                } catch (Exception e) {
                    e.printStackTrace();
                    Application.showToastShort("裁剪失败~");
                }
                break;
        }
    }

}
