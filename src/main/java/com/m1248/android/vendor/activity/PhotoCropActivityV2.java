/*
 * Crops one image or a series of images with SimpleCropView's CropImageView, then writes each
 * result to a JPEG in the cache directory before returning the saved paths. Glide decodes the
 * source into a Bitmap, and cropAsync produces the cropped bitmap. SaveImageTask writes that
 * bitmap on a background thread, and its completion either loads the next image or finishes with
 * RESULT_OK. The flag currentImageLoaded blocks rotate and crop until Glide has delivered the
 * current bitmap. The flag tryShowDialog lets onResume show the wait dialog again while a load is
 * in progress. mSavePath, mCurrentIndex and mCropImages are shared between the click handler and
 * the task's completion.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.common.util.UriUtil;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUtils;
import com.midatia.common.kit.util.AppLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import top.zibin.luban.Luban;

public class PhotoCropActivityV2 extends MBaseActivity {
    /**
     * Same extra keys as for input and output: a single path or a list of sources in, the saved
     * path and a list of saved paths out.
     */
    public static final String INTENT_KEY_PATH = "key_path";
    public static final String INTENT_KEY_IMAGES = "key_images";
    public static final String INTENT_KEY_RATIO = "key_ratio";
    public static final String INTENT_KEY_SIZE = "key_size";
    private int mCurrentIndex;
    private String mSavePath;
    private String mSourcePath;
    private boolean isMultiCrop;
    private int cropSize = 600;
    private ArrayList<String> mImages;
    private ArrayList<String> mCropImages;
    /**
     * ButterKnife assigns these through PhotoCropActivityV2_ViewBinding, which is why they are
     * package-visible rather than private.
     */
    @BindView(R.id.cropImageView)
    CropImageView mCropView;
    @BindView(R.id.btn_done)
    TextView mTvDone;
    private Uri mSourceUri;
    /**
     * True from the start of a load until Glide reports success or failure.
     */
    private boolean tryShowDialog;
    /**
     * Gates rotate and crop; false while loading and after a failed load.
     */
    private boolean currentImageLoaded;

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_crop_photo_v2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the image is still loading, show the wait dialog again
        if (tryShowDialog) {
            showWaitDialog("正在加载图片...");
        }
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        // Each tap turns the image 90 degrees the negative way; taps before the bitmap arrives are
        // ignored.
        if (currentImageLoaded)
            mCropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("裁剪");
        setActionBarRight("旋转");
        mImages = getIntent().getStringArrayListExtra(INTENT_KEY_IMAGES);

        cropSize = getIntent().getIntExtra(INTENT_KEY_SIZE, 600);

        mCropImages = new ArrayList<>();
        if (mImages != null) {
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
        // The float ratio becomes an integer pair of 100 to 100/ratio, truncated: 1.5 gives
        // 100:66, 1 gives 100:100.
        int ratio = (int) (100 / getIntent().getFloatExtra(INTENT_KEY_RATIO, 1f));
        mCropView.setCustomRatio(100, ratio);
        // A positive cropSize caps the output width and height, such as 600 by 600 by default;
        // zero or below leaves the view's own output size.
        if (cropSize > 0)
            mCropView.setOutputMaxSize(cropSize, cropSize);
        // Multi mode creates its save path in clickDone, per image.
        if (!isMultiCrop) {
            generateSavePath();
            loadImage(mSourcePath);
        } else {
            updateUIByIndex();
        }
    }

    private void generateSavePath() {
        mSavePath = AppConstants.CACHE_DIR + UUID.randomUUID().toString() + ".jpg";
        (new File(mSavePath)).getParentFile().mkdirs();
    }

    private void updateUIByIndex() {
        setActionBarTitle(String.format("裁剪(%d/%d)", mCurrentIndex + 1, mImages.size()));
        loadImage(mImages.get(mCurrentIndex));
        mTvDone.setText(mCurrentIndex < mImages.size() - 1 ? "裁剪" : "完成");
    }

    private void loadImage(String path) {
        path = path == null ? "" : path;
        if (!UriUtil.isNetworkUri(Uri.parse(path))) {
            path = "file://" + path;
        }
        mSourceUri = Uri.parse(path);
        // The flags are set before Glide starts, so taps on done or rotate do nothing while the
        // next image loads, even though the previous bitmap may still be on screen.
        tryShowDialog = true;
        showWaitDialog();
        currentImageLoaded = false;
        Glide.with(this).asBitmap().load(path).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mCropView.setImageBitmap(resource);
                hideWaitDialog();
                tryShowDialog = false;
                currentImageLoaded = true;
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                hideWaitDialog();
                Application.showToastShort("无法加载图片!");
                tryShowDialog = false;
                currentImageLoaded = false;
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @OnClick(R.id.btn_done)
    void clickDone() {
        // Both branches crop; multi mode first takes a fresh save path, while single mode reuses
        // the one created in init.
        if (isMultiCrop) {
            generateSavePath();
            cropImage();
        } else {
            cropImage();
        }
    }

    private void cropImage() {
        // When no image is loaded the tap is dropped silently.
        if (currentImageLoaded)
            mCropView.cropAsync(mSourceUri, new CropCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The task captures mSavePath as it is now, so the file written matches the
                    // image that was just cropped.
                    new SaveImageTask(mSavePath, bitmap).execute();
                }

                @Override
                public void onError(Throwable throwable) {
                    // A crop error shows the library's message; index and list stay unchanged, so
                    // done can be tapped again.
                    Application.showToastShort("裁剪失败:" + throwable.getMessage());
                }
            });
    }

    /**
     * Writes the cropped bitmap off the UI thread; as an inner class it updates the activity's
     * state in onSaveResult on the UI thread.
     */
    class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
        private final String savePath;
        private final Bitmap bitmap;
        /**
         * Set only when saving throws IOException, and appended to the failure toast.
         */
        private String errorMessage;

        public SaveImageTask(String savePath, Bitmap bitmap) {
            this.savePath = savePath;
            this.bitmap = bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return saveImage(params);
        }

        protected Boolean saveImage(Void... params) {
            File photoFile = new File(savePath);
            photoFile.getParentFile().mkdirs();
            try {
                ImageUtils.saveBitmap(photoFile.getAbsolutePath(), bitmap, 100);
                File newFile = null;
                // The limit is 2,097,152 bytes. When Luban yields null or a missing file, the
                // original file is used, and the task succeeds whenever the chosen file exists.
                if (photoFile.exists() && photoFile.length() > 1024 * 1024 * 2) {//超过2M就尝试压缩
                    newFile = Luban.with(PhotoCropActivityV2.this).load(mSavePath).get(mSavePath);
                    if (newFile != null) {
                        if (newFile.exists()) {
                            AppLogger.log("Crop", "comp:" + newFile.getAbsolutePath());
                        } else {
                            newFile = photoFile;
                        }
                    } else {
                        newFile = photoFile;
                    }
                } else {
                    newFile = photoFile;
                }
                return newFile.exists();
            } catch (IOException e) {
                e.printStackTrace();
                errorMessage = e.getMessage();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onSaveResult(result);
        }

        /**
         * Hides the dialog that onPreExecute opened, then does the same bookkeeping as the crop
         * flow: add the path, advance or finish.
         */
        protected void onSaveResult(Boolean result) {
            super.onPostExecute(result);
            hideWaitDialog();
            if (result) {
                // With two images, the first save moves the index to 1 and loads the second; the
                // second save moves it to 2 and returns both paths.
                if (isMultiCrop) {
                    mCropImages.add(mSavePath);
                    mCurrentIndex++;
                    if (mCurrentIndex < mImages.size()) {
                        updateUIByIndex();
                    } else {
                        Intent data = new Intent();
                        data.putExtra(INTENT_KEY_IMAGES, mCropImages);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                } else {
                    // Single mode returns both the path and a one-item list.
                    Intent data = new Intent();
                    data.putExtra(INTENT_KEY_PATH, mSavePath);
                    mCropImages.add(mSavePath);
                    data.putExtra(INTENT_KEY_IMAGES, mCropImages);
                    setResult(RESULT_OK, data);
                    finish();
                }
            } else {
                // The index is not advanced on failure, so the same image can be cropped and saved
                // again.
                Application.showToastShort("保存失败" + (TextUtils.isEmpty(errorMessage) ? "" : ":" + errorMessage));
            }
        }
    }
}
