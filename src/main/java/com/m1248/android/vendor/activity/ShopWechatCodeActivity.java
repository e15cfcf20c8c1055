/*
 * Shows a shop's current QR-code image, taken from the PartnerShop in the intent, and lets the
 * user replace it. The replacement comes from the gallery or from the camera after a permission
 * check, and camera photos are rotated first when ImageUtils.readPictureDegree reports an angle.
 * The chosen file goes to uploadImage, which shows it, disables the button and starts
 * presenter.uploadLogo. On success the returned URL is written into mShop and presenter.saveShop
 * is called. The upload-failure, save-failure and save-success callbacks restore the button and
 * hide the progress layout. After a successful save, the updated shop is set as the activity
 * result under KEY_SHOP, but the screen stays open. mCameraFile survives instance-state saves so a
 * camera result can still be found.
 */
package com.m1248.android.vendor.activity;

import android.Manifest;
import android.app.Activity;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.ChooseImageFromDialog;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.ImageUtils;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.shop.ShopLogoPresenter;
import com.m1248.android.vendor.shop.ShopLogoPresenterImpl;
import com.m1248.android.vendor.shop.ShopLogoView;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.kit.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class ShopWechatCodeActivity extends MBaseActivity<ShopLogoView, ShopLogoPresenter> implements ShopLogoView {

    /**
     * The same key carries the shop in and, after a successful save, the updated shop out.
     */
    public static final String KEY_SHOP = "key_data";
    @BindView(R.id.iv_code)
    SimpleDraweeView mIvCode;
    @BindView(R.id.tv_save)
    TextView mBtnUpload;
    @BindView(R.id.ly_upload)
    View lyUpload;

    private PartnerShop mShop;

    private File mCameraFile;

    /**
     * Permission request code; it travels a separate channel from the activity request codes
     * below, so sharing the value 1 with REQUEST_CODE_IMAGE does not clash.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;

    private static final int REQUEST_CODE_IMAGE = 1;
    private static final int REQUEST_CODE_CAMERA = 2;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_wechat_code;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    /**
     * Stores the camera target path so init can rebuild mCameraFile after the activity is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString("camera_file", mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("微信二维码");
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
            mCameraFile = new File(savedInstanceState.getString("camera_file"));
        }
        // The intent must carry a PartnerShop under KEY_SHOP, because mShop is dereferenced a few
        // lines below.
        mShop = getIntent().getParcelableExtra(KEY_SHOP);

        ViewGroup.LayoutParams lp = mIvCode.getLayoutParams();
        // The code view is sized as a square 60% of the screen width. For example, a 1080-pixel
        // screen gives 648 by 648.
        lp.width = (int) (0.6f * InputUtils.getScreenWidth());
        lp.height = (int) (0.6f * InputUtils.getScreenWidth());
        mIvCode.setImageURI(Uri.parse(ImageUrls.thumb300Alt(mShop.getWechatCard())));
    }

    @NonNull
    @Override
    public ShopLogoPresenter createPresenter() {
        return new ShopLogoPresenterImpl();
    }


    @OnClick(R.id.tv_save)
    void clickSave() {
        ChooseImageFromDialog chooseImageFromDialog = new ChooseImageFromDialog(this, new ChooseImageFromDialog.ImageSourceListener() {
            @Override
            public void onSourceSelected(int which) {
                switch (which) {
                    case 0:
                        // Choice 0 is the camera and 1 is the gallery; any other value does
                        // nothing.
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

    private void handlePickCamera() {
        // The camera is opened only once permission is granted. A denial shows a toast, and
        // permissionRationale does nothing.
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
        // Permissions4M must see the result before super, so the listener from handlePickCamera is
        // called.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_IMAGE);
    }

    private void pickFromCamera() {
        try {
            // The photo file is named after the current milliseconds, and its directory is created
            // if needed.
            mCameraFile = new File(AppConstants.CACHE_DIR, System.currentTimeMillis()+ ".jpg");
            mCameraFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null && mCameraFile != null) {
                // The camera app writes into this FileProvider URI, so every activity that can
                // handle the capture intent is granted write access below.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mCameraFile);
                List<ResolveInfo> resInfoList = getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        } catch (Exception e) {
            // Any exception while preparing the capture ends in this toast; when no camera app is
            // found, nothing happens.
            Application.showToastShort(getString(R.string.tip_take_photo_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled picks and captures leave the current image in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                // The picked content is copied to a cache file with a random name so it can be
                // uploaded as a File; unlike the background screen, there is no crop step.
                File mFile = new File(AppConstants.CACHE_DIR, UUID.randomUUID().toString());
                mFile.getParentFile().mkdirs();
                if (data.getData() != null) {
                    try {
                        FileUtils.writeStream(mFile, getContentResolver().openInputStream(data.getData()));
                        // If the copy throws, the exception is only printed and no upload is
                        // started.
                        uploadImage(mFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == REQUEST_CODE_CAMERA) {
                if (mCameraFile != null && mCameraFile.exists()) {
                    int degree = ImageUtils.readPictureDegree(mCameraFile.getAbsolutePath());
                    // A non-zero angle is fixed on a background task that uploads afterwards; a
                    // zero angle uploads at once.
                    if (degree != 0) {
                        new ShopWechatRotateTask(degree).execute();
                    } else {
                        uploadImage(mCameraFile);
                    }
                }
            }
        }
    }

    /**
     * Shows the local file as a preview, then locks the button and shows the progress layout until
     * one of the callbacks below restores them.
     */
    private void uploadImage(File file) {
        mIvCode.setImageURI(Uri.fromFile(file));
        mBtnUpload.setEnabled(false);
        lyUpload.setVisibility(View.VISIBLE);
        presenter.uploadLogo(file);
    }

    @Override
    public void executeOnUploadSuccess(String wechatUrl) {
        // Saving the shop with the new URL is the second step; the button stays locked until that
        // save reports back.
        mShop.setWechatCard(wechatUrl);
        presenter.saveShop(mShop);
    }

    @Override
    public void executeOnUploadFailure(int errorCode, String message) {
        mBtnUpload.setEnabled(true);
        lyUpload.setVisibility(View.GONE);
        Application.showToastShort(message);
    }

    @Override
    public void executeOnSaveSuccess() {
        // The result is set without finishing, so the caller receives the updated shop whenever
        // the user leaves this screen.
        Intent intent = new Intent();
        intent.putExtra(KEY_SHOP, mShop);
        setResult(RESULT_OK, intent);
        mBtnUpload.setEnabled(true);
        lyUpload.setVisibility(View.GONE);
        Application.showToastShort("二维码上传成功！");
    }

    @Override
    public void executeOnSaveFailure(int errorCode, String msg) {
        mBtnUpload.setEnabled(true);
        lyUpload.setVisibility(View.GONE);
        Application.showToastShort(msg);
    }

    /**
     * Rotates mCameraFile by angle in the background and overwrites it, then uploads it. A wait
     * dialog is shown while the task runs.
     */
    private class ShopWechatRotateTask extends AsyncTask<Void, Void, Void> {

        private int angle;

        public ShopWechatRotateTask(int angle) {
            this.angle = angle;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Decodes with the bounds 400 and 400, rotates, and saves back to the same path at
            // quality 100.
            Bitmap sourceBitmap = ImageUtils.decodeBitmap(mCameraFile, 400, 400);
            Bitmap targetBitmap = ImageUtils.rotateBitmap(sourceBitmap, angle);
            try {
                ImageUtils.saveBitmap(mCameraFile.getAbsolutePath(), targetBitmap, 100);
            } catch (IOException e) {
                // A save failure is only printed, so onPostExecute still uploads the file as it
                // stands.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideWaitDialog();
            // Runs on the UI thread; the upload starts only if the file still exists.
            if (mCameraFile != null && mCameraFile.exists()) {
                uploadImage(mCameraFile);
            }
        }
    }

}
