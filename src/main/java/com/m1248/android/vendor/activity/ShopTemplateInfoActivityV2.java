/*
 * Edits a shop template's settings: header background (from camera, gallery or a background list),
 * product list style and ad component, and can open a preview of the shop page. Each edit result
 * handled in onActivityResult updates template or mCustomUrl and sets mAutoSaveOnResume. onResume
 * then saves with finish false, but only when this template is the one in use. Custom images flow
 * from the camera, through rotation when needed, into crop, then upload; a successful upload goes
 * through chooseBg and is then saved. State shared across these steps is mCameraFile (kept across
 * recreation), mPendingUploadFile and isPendingUpload (an upload deferred until visible), and
 * mAutoSaveOnResume. Submit saves with finish true and returns the saved template to the caller.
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.template.ShopDetailTemplate;
import com.m1248.android.vendor.activity.view.ChooseShopTemplateBgImageFromDialog;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.format.ImageUtils;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.ShopTemplate;
import com.m1248.android.vendor.model.shop.TemplateComponent;
import com.m1248.android.vendor.shop.ShopTemplatePresenter;
import com.m1248.android.vendor.shop.ShopTemplatePresenterImpl;
import com.m1248.android.vendor.shop.ShopTemplateView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.InputUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ShopTemplateInfoActivityV2 extends MBaseActivity<ShopTemplateView, ShopTemplatePresenter> implements ShopTemplateView {

    public static final String KEY_SHOP = "key_shop";
    public static final String KEY_DATA = "key_data";
    public static final String KEY_CURRENT = "key_current";

    /**
     * Request codes for the background list, goods list style and ad screens, matched in
     * onActivityResult.
     */
    private static final int REQUEST_BG = 1;
    private static final int REQUEST_GOODS_LIST_STYLE = 2;
    private static final int REQUEST_AD = 3;

    private ShopDetailTemplate provider;
    private PartnerShop shop;
    private ShopTemplate template;
    private ShopTemplate mCurrent;


    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.iv_bg)
    SimpleDraweeView mIvBg;
    @BindView(R.id.tv_product_style)
    TextView mTvProductStyle;
    @BindView(R.id.iv_preview)
    SimpleDraweeView mIvPreview;
    @BindView(R.id.tv_ad_type)
    TextView mTvADType;

    private String mCustomUrl;

    /**
     * Used only for the Permissions4M camera request; permission results arrive in
     * onRequestPermissionsResult, not in onActivityResult.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    /**
     * Request codes for the gallery pick, camera capture and crop screen.
     */
    private static final int REQUEST_CODE_IMAGE = 11;
    private static final int REQUEST_CODE_CAMERA = 22;
    private static final int REQUEST_CODE_CROP = 33;

    /**
     * Target file for the camera capture. Its path is saved in onSaveInstanceState so the result
     * can still find the photo if the activity is recreated while the camera app is in front.
     */
    private File mCameraFile;
    /**
     * Set by each edit result and consumed once in onResume.
     */
    private boolean mAutoSaveOnResume;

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
        return R.layout.activity_shop_template_info_v2;
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An upload deferred while the crop result arrived off-screen starts here. The flag is
        // cleared so it runs once, and the file is kept so the retry dialog can reuse it.
        if (isPendingUpload && mPendingUploadFile != null && mPendingUploadFile.exists()) {
            presenter.uploadImage(mPendingUploadFile);
            isPendingUpload = false;
        }
        // The flag is cleared before the check, so edits to a template that is not in use are not
        // saved here; they are saved only by submit.
        if (mAutoSaveOnResume) {
            mAutoSaveOnResume = false;
            if (mCurrent != null && mCurrent.getTemplateCode().equals(template.getTemplateCode())) {
                presenter.saveShopTemplate(template, mCustomUrl, false);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path is stored; init restores it.
        if (mCameraFile != null) {
            outState.putString("camera_file", mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        shop = getIntent().getParcelableExtra(KEY_SHOP);
        template = getIntent().getParcelableExtra(KEY_DATA);
        mCurrent = getIntent().getParcelableExtra(KEY_CURRENT);
        // Same rule as the first screen: show the components already in use when this is the
        // current template.
        if (mCurrent != null && mCurrent.getTemplateCode().equals(template.getTemplateCode())) { //如果已经在使用
            template.setComponents(mCurrent.getComponents());
        }
        setActionBarTitle(template.getName());
        // Restores the camera target after recreation so the REQUEST_CODE_CAMERA branch can find
        // the photo.
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
            mCameraFile = new File(savedInstanceState.getString("camera_file"));
        }

        //update ui
        if (!TextUtils.isEmpty(template.getBgTop())) {
            mIvBg.setImageURI(Uri.parse(template.getBgTop()));
        }
        updateProductStyleUI();
        updateADUI();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvPreview.getLayoutParams();
        // The preview is 60% of the screen width, and its height is derived from a fixed ratio.
        // For example, a 1080 px width gives 648 wide and 648/0.56338 ≈ 1150 high.
        params.width = (int) (0.6f * InputUtils.getScreenWidth());
        params.height = (int) (params.width / 0.5633802816901409f);
        mIvPreview.setLayoutParams(params);
        if (!TextUtils.isEmpty(template.getTemplateImage())) {
            mIvPreview.setImageURI(Uri.parse(template.getTemplateImage()));
        }

        if (mCurrent != null && mCurrent.getTemplateCode().equals(template.getTemplateCode())) {
            mTvSubmit.setText("正在使用中");
        } else {
            mTvSubmit.setText("使用该模板");
        }
    }

    @OnClick(R.id.ly_ad)
    void clickSetAD() {
        // Passes the whole template to the banner list, which returns a single TemplateComponent
        // under KEY_DATA.
        Intent intent = new Intent(this, ShopTemplateBannerListActivity.class);
        intent.putExtra(KEY_DATA, template);
        startActivityForResult(intent, REQUEST_AD);
    }

    @OnClick(R.id.ly_bg)
    void clickBG() {
        new ChooseShopTemplateBgImageFromDialog(this, new ChooseShopTemplateBgImageFromDialog.BgImageSourceListener() {

            @Override
            public void onSelected(int position) {
                // position is the dialog option index: 0 is camera behind a permission check, 1 is
                // gallery, 2 is the background list preselected with mCustomUrl or else the
                // template's top background. Any other value does nothing.
                switch (position) {
                    case 0:
                        handlePickCamera();
                        break;
                    case 1:
                        pickImage();
                        break;
                    case 2:
                        AppNavigator.goShopTemplateTopBgList(ShopTemplateInfoActivityV2.this,
                                TextUtils.isEmpty(mCustomUrl) ? template.getBgTop() : mCustomUrl, REQUEST_BG);
                        break;
                }
            }
        }).show();

    }

    @OnClick(R.id.ly_product)
    void clickGoodsListStyle() {
        Intent intent = new Intent(this, ShopGoodsListTemplateListActivity.class);
        intent.putExtra(KEY_DATA, template);
        startActivityForResult(intent, REQUEST_GOODS_LIST_STYLE);
    }

    @OnClick(R.id.btn_preview)
    void clickPreview() {
        // Loads the shop index URL of Application's current shop; nothing from this screen is
        // passed along.
        AppNavigator.goWebView(this, "", Application.getCurrentShop().getShopIndexUrl());
    }

    @NonNull
    @Override
    public ShopTemplatePresenter createPresenter() {
        return new ShopTemplatePresenterImpl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // chooseBg ignores an empty URL, but the auto-save flag is set either way.
        if (requestCode == REQUEST_BG && resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra(KEY_DATA);
            chooseBg(url);
            mAutoSaveOnResume = true;
        } else if (requestCode == REQUEST_GOODS_LIST_STYLE && resultCode == RESULT_OK) {
            // A style of 0, the default when the extra is missing, is ignored.
            int style = data.getIntExtra(KEY_DATA, 0);
            if (style > 0) {
                template.setProductListStyle(style);
                updateProductStyleUI();
                mAutoSaveOnResume = true;
            }
        } else if (requestCode == REQUEST_AD && resultCode == RESULT_OK) {
            // The result replaces the whole component list with at most one component. A missing
            // or null extra clears the list, which updateADUI shows as no ad.
            TemplateComponent component = null;
            if (data != null) {
                component = data.getParcelableExtra(KEY_DATA);
            }
            List<TemplateComponent> components = new ArrayList<>();
            if (component != null) {
                components.add(component);
            }
            template.setComponents(components);
            updateADUI();
            mAutoSaveOnResume = true;
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_IMAGE) {
                // The picked content is copied into a cache file with a random UUID name so the
                // crop screen works on a local path. If the copy fails, the exception is printed
                // and the flow stops silently.
                File file = new File(AppConstants.CACHE_DIR, UUID.randomUUID().toString());
                file.getParentFile().mkdirs();
                InputStream ips = null;
                if (data.getData() != null) {
                    try {
                        ips = this.getContentResolver().openInputStream(data.getData());
                        FileUtils.writeStream(file, ips);
                        cropImage(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == REQUEST_CODE_CROP) {
                // The crop screen returns its output path under "key_path". The upload runs at
                // once when visible and is otherwise deferred to onResume. A missing path or file
                // shows a toast.
                String path = data.getStringExtra("key_path");
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        if (isVisible()) {
                            presenter.uploadImage(file);
                        } else {
                            mPendingUploadFile = file;
                            isPendingUpload = true;
                        }
                        return;
                    }
                }
                Application.showToastShort("没有找到裁剪文件~");

            } else if (requestCode == REQUEST_CODE_CAMERA) {
                if(mCameraFile != null && mCameraFile.exists()) {
                    // The photo's rotation degree is read first. A nonzero value is rotated on a
                    // background task before cropping; otherwise the photo goes straight to crop.
                    int degree = ImageUtils.readPictureDegree(mCameraFile.getAbsolutePath());
                    if (degree != 0) {
                        new RotateCameraImageTask(degree).execute();
                    } else {
                        cropImage(mCameraFile);
                    }
                }
            }
        }


    }


    private void updateADUI() {
        // A null or empty list shows no ad, and otherwise only the first component's style is
        // shown. Codes 10 to 50 map to labels, and any other code shows the unknown label.
        if (template.getComponents() == null || template.getComponents().size() <= 0) {
            mTvADType.setText("无广告");
        } else {
            int style = template.getComponents().get(0).getStyle();
            switch (style) {
                case 10:
                    mTvADType.setText("轮播");
                    break;
                case 20:
                    mTvADType.setText("大图");
                    break;
                case 30:
                    mTvADType.setText("两列小图");
                    break;
                case 40:
                    mTvADType.setText("三列小图");
                    break;
                case 50:
                    mTvADType.setText("四列小图");
                    break;
                default:
                    mTvADType.setText("未知");
                    break;
            }
        }
    }

    private void updateProductStyleUI() {
        // Codes 10 to 50 map to labels. Any other code leaves the previous text unchanged.
        switch (template.getProductListStyle()) {
            case 10: //瀑布流
                mTvProductStyle.setText("瀑布流");
                break;
            case 20: //明细列表
                mTvProductStyle.setText("明细列表");
                break;
            case 30: //大图列表
                mTvProductStyle.setText("大图列表");
                break;
            case 40: //双列小图
                mTvProductStyle.setText("双列小图");
                break;
            case 50: //文图列表
                mTvProductStyle.setText("文图列表");
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        presenter.saveShopTemplate(template, mCustomUrl, true);
    }

    @Override
    public void executeOnSaveTemplateSuccess(ShopTemplate template, boolean finish) {
        Intent data = new Intent();
        data.putExtra(KEY_DATA, template);
        setResult(Activity.RESULT_OK, data);
        if (finish) {
            finish();
        } else {
            Application.showToastShort("已更新模板设置");
        }
    }

    private void handlePickCamera() {
        // Permission granted leads to pickFromCamera and denial to a toast. The rationale callback
        // does nothing.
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
                    public void permissionRationale() {

                    }

                    @Override
                    public void permissionDenied() {
                        Application.showToastShort(R.string.tip_camera_permission_error);
                    }
                })
                .request();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards results so Permissions4M can call the listener registered in handlePickCamera.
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
            // A timestamped jpg in the cache directory; its parent directory is created first.
            mCameraFile = new File(AppConstants.CACHE_DIR, System.currentTimeMillis() + ".jpg");
            mCameraFile.getParentFile().mkdirs();

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is launched only if some app handles the intent; otherwise nothing
            // happens and no toast is shown.
            if (intent.resolveActivity(this.getPackageManager()) != null && mCameraFile != null) {
                // The FileProvider authority is the package name plus ".provider". Write
                // permission is granted to every app resolving the capture intent, since the photo
                // is written into this app's file.
                Uri capturedPhotoUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", mCameraFile);
                List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    this.grantUriPermission(packageName, capturedPhotoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, capturedPhotoUri);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        } catch (Exception e) {
            // Any failure in this setup, such as a FileProvider lookup error, ends in this toast.
            Application.showToastShort(this.getString(R.string.tip_take_photo_error));
        }

    }

    private void cropImage(File file) {
        if (file != null && file.exists()) {
            // Fixed ratio and size arguments go to the crop screen, whose result returns under
            // REQUEST_CODE_CROP.
            AppNavigator.goPhotoCrop(this, file.getAbsolutePath(), 2.1333334f, 800, REQUEST_CODE_CROP);
        } else {
            Application.showToastShort("没有找到图片~");
        }
    }

    @Override
    public void executeOnUploadError(String msg) {
        // Cancel drops the pending file. Retry re-uploads only when a pending file still exists.
        new CustomDialog.Builder(this)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPendingUploadFile = null;
                    }
                })
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mPendingUploadFile != null && mPendingUploadFile.exists()) {
                            presenter.uploadImage(mPendingUploadFile);
                        }
                    }
                })
                .show();
    }

    /**
     * File waiting for upload; isPendingUpload tells onResume to start it.
     */
    private File mPendingUploadFile;
    private boolean isPendingUpload;

    @Override
    public void executeOnUploadSuccess(String customUrl) {
        chooseBg(customUrl);
        if (isVisible()) {
            presenter.saveShopTemplate(template, mCustomUrl, false);
        } else {
            mAutoSaveOnResume = true;
        }
    }

    /**
     * An empty URL leaves mCustomUrl and the shown image unchanged.
     */
    private void chooseBg(String url) {
        if (!TextUtils.isEmpty(url)) {
            mCustomUrl = url;
            mIvBg.setImageURI(Uri.parse(ImageUrls.banner960x450(url)));
        }
    }

    /**
     * Rotates the camera photo off the main thread with a wait dialog shown, then opens crop.
     */
    private class RotateCameraImageTask extends AsyncTask<Void, Void, Void> {

        private int degree;

        public RotateCameraImageTask(int degree) {
            this.degree = degree;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The photo is decoded, rotated by the read degree and written back over the same file
            // so crop reads the upright image. A save failure is only printed.
            Bitmap saveBitmap = ImageUtils.decodeBitmap(mCameraFile, 640, 300);
            saveBitmap = ImageUtils.rotateBitmap(saveBitmap, degree);
            try {
                ImageUtils.saveBitmap(mCameraFile.getAbsolutePath(), saveBitmap, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideWaitDialog();
            // Crop runs only if the camera file is still present after the rewrite.
            if (mCameraFile != null && mCameraFile.exists()) {
                cropImage(mCameraFile);
            }
        }
    }

}
