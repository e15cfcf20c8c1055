/*
 * Shows a three-column grid of stock top-background images and hands the URL the user settles on
 * back to the caller with RESULT_OK under "key_data". Tapping a grid cell opens a preview screen,
 * and the URL that screen returns is passed straight back. The submit button lets the user take a
 * photo after a camera permission check, or pick a gallery image. Gallery images are copied into
 * the cache; camera photos are rotated when ImageUtils.readPictureDegree reports a non-zero angle.
 * Either file then goes to the crop screen, and the cropped file is uploaded through the
 * presenter, whose returned URL is handed back the same way. mCameraFile is kept across
 * instance-state saves, and mPendingUploadFile with isPendingUpload carry a cropped file to
 * onResume or to the retry button of the error dialog.
 */
package com.m1248.android.vendor.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.ChooseImageFromDialog;
import com.m1248.android.vendor.adapter.ShopTemplateListAdapter;
import com.m1248.android.vendor.adapter.ShopTemplateTopBgListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.vendor.api.result.GetShopTemplateListResult;
import com.m1248.android.vendor.api.result.GetShopTemplateTopBgListResult;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.BaseRecyclerClientActivity;
import com.m1248.android.vendor.format.ImageUtils;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.shop.TopBgPresenter;
import com.m1248.android.vendor.shop.TopBgPresenterImpl;
import com.m1248.android.vendor.shop.TopBgView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.RecyclerBaseAdapter;
import com.midatia.common.kit.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;

public class ShopTemplateTopBgListActivity extends BaseRecyclerClientActivity<GetShopTemplateTopBgListResult, GetShopTemplateTopBgListResultResponse, TopBgView, TopBgPresenter> implements TopBgView {

    /**
     * Intent extra holding the caller's current background URL; init reads it and it is given to
     * the adapter.
     */
    public static final String KEY_URL = "key_url";

    /**
     * Request codes told apart in onActivityResult; each branch there handles one of these four
     * codes.
     */
    private static final int REQUEST_CODE_IMAGE = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_CROP = 3;
    private static final int REQUEST_CODE_PREVIEW = 4;

    /**
     * Permission request code, used by a separate channel from the activity request codes above,
     * so sharing the value 1 with REQUEST_CODE_IMAGE does not clash.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;

    /**
     * URL read from KEY_URL in init; null when the caller passes no extra.
     */
    private String current;
    /**
     * Target file for the camera app's output; set in pickFromCamera and restored in init after
     * recreation, so the REQUEST_CODE_CAMERA result can still locate the photo.
     */
    private File        mCameraFile;
    /**
     * Last cropped file handed to upload; the retry button of the error dialog re-sends it, and
     * the cancel button clears it.
     */
    private File        mPendingUploadFile;
    /**
     * Set when a crop result arrives while isVisible() is false; onResume then performs the
     * deferred upload and clears the flag.
     */
    private boolean     isPendingUpload;

    @Override
    protected void onResume() {
        super.onResume();
        // The file must still exist on disk; if it was deleted meanwhile, the flag stays set and
        // no upload happens.
        if (isPendingUpload && mPendingUploadFile != null && mPendingUploadFile.exists()) {
            presenter.uploadTopBg(mPendingUploadFile);
            isPendingUpload = false;
        }
    }

    /**
     * Saves only the camera path; the photo itself stays on disk, and init rebuilds the File from
     * the "camera_file" key.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString("camera_file", mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_template_top_bg_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // current is read before super.init runs, and generateAdapter later passes it to
        // ShopTemplateTopBgListAdapter.
        current = getIntent().getStringExtra(KEY_URL);
        super.init(savedInstanceState);
        setActionBarTitle("小优图库");
        // Restores the camera target when the activity is recreated, for example while the camera
        // app was in front.
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
            mCameraFile = new File(savedInstanceState.getString("camera_file"));
        }
    }

    @Override
    protected void onInitAfter() {
        super.onInitAfter();
        // The header takes adapter positions ahead of the data, which is why onItemClick subtracts
        // getHeadersCount.
        View header = LayoutInflater.from(this).inflate(R.layout.list_header_shop_template_system_bg, null);
        getAdapter().addHeaderView(header);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Converts the adapter position to a data index. With the one header added in onInitAfter,
        // a tap on position 1 opens data item 0. The preview returns its choice under
        // REQUEST_CODE_PREVIEW.
        ShopTemplateBgPreviewActivity.showImage(this, (ArrayList) getAdapter().getData(), position - getAdapter().getHeadersCount(), REQUEST_CODE_PREVIEW);
    }

    /**
     * Returns url to the caller under "key_data" and closes the screen; a null or empty url does
     * nothing and leaves the screen open.
     */
    private void chooseBg(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.putExtra("key_data", url);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public Observable<GetShopTemplateTopBgListResultResponse> getRequestObservable(ApiService apiService, int page, int row) {
        // page and row are ignored. With needLoadMore returning false, a single request loads the
        // whole list using the user's access token and UID.
        return ((ApiServiceClient) createApiService(ApiServiceClient.class)).getTemplateTopBgListV2(Application.getAccessToken(), Application.getUID());
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }

    @Override
    public String getListEmpty() {
        return "没有发现背景哦~";
    }

    @Override
    protected boolean needDivider() {
        return false;
    }

    @Override
    protected boolean needLoadMore() {
        return false;
    }

    @Override
    public void executeOnLoadData(int page, IPagerResult result, boolean isRefresh) {
        super.executeOnLoadData(page, result, isRefresh);
        // Only a first-page (page <= 1) result of the template-list type marks the template in use
        // on the adapter.
        if (page <= 1 && result instanceof GetShopTemplateListResult) {
            ShopTemplate shopTemplate = ((GetShopTemplateListResult) result).getCurrentTemplate();
            ((ShopTemplateListAdapter) getAdapter()).setUsingTemplate(shopTemplate);
        }
    }

    @NonNull
    @Override
    public TopBgPresenter createPresenter() {
        return new TopBgPresenterImpl();
    }

    @Override
    protected RecyclerBaseAdapter generateAdapter() {
        return new ShopTemplateTopBgListAdapter(current);
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        ChooseImageFromDialog chooseImageFromDialog = new ChooseImageFromDialog(this, new ChooseImageFromDialog.ImageSourceListener() {
            @Override
            public void onSourceSelected(int which) {
                switch (which) {
                    case 0:
                        handlePickCamera();
                        break;
                    case 1:
                        pickImage();
                        break;
                    default:
                        break;
                }
            }
        });
        chooseImageFromDialog.show();
    }

    /**
     * The camera is opened only from permissionGranted. A denial shows a toast, and
     * permissionRationale does nothing.
     */
    private void handlePickCamera() {
        // Camera permission is requested under REQUEST_PERMISSION_CAMERA;
        // onRequestPermissionsResult must pass the result back to Permissions4M for these callbacks to fire.
        Permissions4M.get(this)
                .requestPermissions(Manifest.permission.CAMERA)
                .requestCodes(REQUEST_PERMISSION_CAMERA)
                .requestPageType(1)
                .requestListener(new Wrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted() {
                        pickFromCamera();
                    }

                    @Override
                    public void permissionDenied() {
                        Application.showToastShort(R.string.tip_camera_permission_error);
                    }

                    @Override
                    public void permissionRationale() {
                    }
                })
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permissions4M must see the result before super, so the listener registered in
        // handlePickCamera is called.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Gallery pick; the chosen content URI comes back in onActivityResult under
     * REQUEST_CODE_IMAGE.
     */
    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_IMAGE);
    }

    private void pickFromCamera() {
        try {
            // The file name is the current time in milliseconds plus ".jpg"; mkdirs creates the
            // cache directory if it is missing.
            mCameraFile = new File(AppConstants.CACHE_DIR, System.currentTimeMillis() + ".jpg");
            mCameraFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // If no app can handle ACTION_IMAGE_CAPTURE, nothing is launched and the user gets no
            // message.
            if (intent.resolveActivity(getPackageManager()) != null && mCameraFile != null) {
                // The FileProvider authority is the package name plus ".provider", so the provider
                // declared for this app must use that authority.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mCameraFile);
                List<ResolveInfo> resInfoList = getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // Each activity that can take the capture intent gets write access to the URI, so
                // the camera app can write the photo into mCameraFile.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        } catch (Exception e) {
            // Any failure while preparing the capture, such as getUriForFile throwing, ends in
            // this toast.
            Application.showToastShort(getString(R.string.tip_take_photo_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of every request code are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                // A random UUID name keeps one pick from overwriting an earlier one; the stream is
                // copied here because the crop screen is given a file path.
                File mFile = new File(AppConstants.CACHE_DIR, UUID.randomUUID().toString());
                mFile.getParentFile().mkdirs();
                if (data.getData() != null) {
                    try {
                        // If the copy throws, the exception is only printed and the crop screen is
                        // not opened.
                        FileUtils.writeStream(mFile, getContentResolver().openInputStream(data.getData()));
                        cropImage(mFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == REQUEST_CODE_CROP) {
                // The crop screen returns the cropped file's path under "key_path"; a missing path
                // or file falls through to the toast below.
                String url = data.getStringExtra("key_path");
                if (!TextUtils.isEmpty(url)) {
                    File file = new File(url);
                    if (file.exists()) {
                        // When visible, the upload starts now. Otherwise it waits for onResume.
                        // mPendingUploadFile is set in both branches so a failed upload can be
                        // retried.
                        if (isVisible()) {
                            // kept so that the retry button of the error dialog can upload it again
                            mPendingUploadFile = file;
                            presenter.uploadTopBg(file);
                        } else {
                            mPendingUploadFile = file;
                            isPendingUpload = true;
                        }
                        return;
                    }
                }
                Application.showToastShort("没有找到裁剪文件~");
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                if (mCameraFile != null && mCameraFile.exists()) {
                    // A non-zero angle is fixed on a background task, which opens the crop screen
                    // when it finishes; a zero angle goes straight to cropping.
                    int degree = ImageUtils.readPictureDegree(mCameraFile.getAbsolutePath());
                    if (degree != 0) {
                        new ShopTemplateRotateTask(degree).execute();
                    } else {
                        cropImage(mCameraFile);
                    }
                }
            } else if (requestCode == REQUEST_CODE_PREVIEW) {
                // The preview screen's choice is returned at once; chooseBg ignores an empty
                // value.
                chooseBg(data.getStringExtra("key_data"));
            }
        }
    }

    private void cropImage(File file) {
        if (file != null && file.exists()) {
            // The crop screen's result comes back under REQUEST_CODE_CROP.
            AppNavigator.goPhotoCrop(this, file.getAbsolutePath(), 2.1333334f, 800, REQUEST_CODE_CROP);
        } else {
            Application.showToastShort("没有找到图片~");
        }
    }

    /**
     * Shows the upload error with cancel and retry buttons; the error message comes from the
     * presenter.
     */
    @Override
    public void executeOnUploadError(String message) {
        new CustomDialog.Builder(ShopTemplateTopBgListActivity.this)
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clearing the file means a later retry from a new dialog would not upload
                        // it.
                        mPendingUploadFile = null;
                    }
                })
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Retry re-sends the same cropped file; if it no longer exists, the dialog
                        // simply closes.
                        if (mPendingUploadFile != null && mPendingUploadFile.exists()) {
                            presenter.uploadTopBg(mPendingUploadFile);
                        }
                    }
                })
                .show();
    }

    /**
     * The uploaded background's URL is returned to the caller, and chooseBg finishes the activity.
     */
    @Override
    public void executeOnUploadSuccess(String url) {
        chooseBg(url);
    }

    /**
     * Rotates the camera photo by angle off the UI thread, overwriting mCameraFile in place, then
     * opens the crop screen. A wait dialog covers the whole run.
     */
    private class ShopTemplateRotateTask extends AsyncTask<Void, Void, Void> {

        private int angle;

        public ShopTemplateRotateTask(int angle) {
            this.angle = angle;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Decodes with the bounds 640 and 300 before rotating; the rotated bitmap replaces the
            // original file at quality 100.
            Bitmap sourceBitmap = ImageUtils.decodeBitmap(mCameraFile, 640, 300);
            Bitmap targetBitmap = ImageUtils.rotateBitmap(sourceBitmap, angle);
            try {
                // A save failure is only printed, so onPostExecute still crops whatever file is on
                // disk.
                ImageUtils.saveBitmap(mCameraFile.getAbsolutePath(), targetBitmap, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideWaitDialog();
            // Runs on the UI thread; the crop starts only if the file is still present.
            if (mCameraFile != null && mCameraFile.exists()) {
                cropImage(mCameraFile);
            }
        }
    }
}
