/*
 * Lets the user pick pictures from the device media store and returns their absolute paths under
 * ImageSelector.EXTRA_RESULT with RESULT_OK. init reads the count, multi and camera extras, builds
 * the grid adapter and fills it from loadImages. Taps then lead to one of three exits: a single
 * pick, a camera shot written through a FileProvider URI, or a multi-select list confirmed from
 * the action bar or from the preview screen. Preview results arrive through the headless
 * PreviewFragment, which forwards them to onPreviewResult. Camera results arrive in this
 * activity's own onActivityResult, and every exit goes through finishWith.
 */
package com.m1248.android.vendor.activity.imageselector;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.imageselector.adapter.ImageAdapter;
import com.m1248.android.vendor.activity.imageselector.bean.Image;
import com.m1248.android.vendor.base.AppConstants;
import com.m1248.android.vendor.base.MBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择界面：相册图片网格，第一格可拍照；单选时点一张即返回；多选时点勾选框选中，点图片进入大图预览
 * （ShowImagesActivity，可在预览里选中并确定），点右上角确定返回。
 */
public class ImageSelectorActivity extends MBaseActivity implements ImageAdapter.OnImageSelectListener, AdapterView.OnItemClickListener {

    /**
     * Camera results come to this activity. Preview results go to PreviewFragment, which checks
     * REQUEST_PREVIEW itself.
     */
    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PREVIEW = 101;

    private ImageAdapter mAdapter;
    private int mMaxCount;
    private boolean mMulti;
    /**
     * Target file of the last camera request. It is saved across recreation so the result handler
     * can still find the picture.
     */
    private File mCameraFile;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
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
        return R.layout.activity_image_selector;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            // The activity may be recreated while the camera app is in front. Keeping the path
            // lets init restore mCameraFile before onActivityResult reads it.
            outState.putString("camera_file", mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("选择图片");
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
            mCameraFile = new File(savedInstanceState.getString("camera_file"));
        }
        // Defaults when the caller gives no extras: up to 9 pictures, multi-select on, camera cell
        // shown.
        mMaxCount = getIntent().getIntExtra(ImageSelector.EXTRA_COUNT, 9);
        mMulti = getIntent().getBooleanExtra(ImageSelector.EXTRA_MULTI, true);
        mAdapter = new ImageAdapter(this, this, getIntent().getBooleanExtra(ImageSelector.EXTRA_SHOW_CAMERA, true), 3);
        // Checkboxes appear only in multi-select mode; single mode returns on the first tap
        // instead.
        mAdapter.setShowCheckbox(mMulti);
        GridView grid = (GridView) findViewById(R.id.grid_view);
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(this);
        mAdapter.setImages(loadImages());
        // Sets the initial action bar state, for example 确定(0/9) in multi mode, or hides the right
        // text in single mode.
        updateDone();
    }

    /**
     * 按添加时间倒序读出相册里的图片。
     */
    private List<Image> loadImages() {
        List<Image> images = new ArrayList<>();
        // The cursor columns are read by index below, so their order must match this projection:
        // path, display name, date added.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file no longer exists are skipped. Any query error is logged, and
                // whatever was read so far is still returned.
                if (path != null && new File(path).exists()) {
                    images.add(new Image(path, cursor.getString(1), cursor.getLong(2)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return images;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Image image = mAdapter.getImage(position);
        // The adapter returns null for the camera cell, so a tap on that cell starts the camera.
        if (image == null) {
            takePhoto();
        } else if (!mMulti) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(image.path);
            finishWith(paths);
        } else {
            // 大图预览由一个无界面的 Fragment 打开，结果回到 onPreviewResult
            PreviewFragment preview = (PreviewFragment) getSupportFragmentManager().findFragmentByTag("preview");
            // The fragment is reused by tag; commitNow attaches it at once so it can start the
            // preview right away.
            if (preview == null) {
                preview = new PreviewFragment();
                getSupportFragmentManager().beginTransaction().add(preview, "preview").commitNow();
            }
            ArrayList<String> selected = new ArrayList<>();
            for (Image i : mAdapter.getSelectedImages()) {
                selected.add(i.path);
            }
            ArrayList<Image> all = new ArrayList<>(mAdapter.getImages());
            // The index is the tapped image's place in the adapter's image list, which has no
            // camera entry. The preview gets freshly built lists rather than the adapter's own.
            ShowImagesActivity.showImage(preview, all, selected, all.indexOf(image), mMaxCount, REQUEST_PREVIEW);
        }
    }

    /**
     * 预览里改过的选择带回网格；在预览里点了确定就直接返回。
     */
    void onPreviewResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(ShowImagesActivity.KEY_RESULT_LIST);
        if (data.getBooleanExtra(ShowImagesActivity.KEY_DONE, false)) {
            finishWith(paths);
        } else {
            // Without done, the preview's list replaces the grid selection as a whole, so
            // deselections made in the preview carry over too.
            mAdapter.setSelectedPaths(paths);
            updateDone();
        }
    }

    /** Starts the preview for a result and hands the result back to the selector. */
    public static class PreviewFragment extends Fragment {
        /**
         * Only a successful preview with data reaches the activity; a cancelled preview leaves the
         * grid selection untouched. The cast means this fragment works only inside
         * ImageSelectorActivity.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK && data != null) {
                ((ImageSelectorActivity) getActivity()).onPreviewResult(data);
            }
        }
    }

    @Override
    public void onImageSelectChanged(View view, int position) {
        Image image = mAdapter.getImage(position);
        // Taps on the camera cell's checkbox are ignored.
        if (image == null) return;
        // The limit only blocks adding. With 9 of 9 selected, tapping a selected image still
        // unselects it, while tapping an unselected one shows the toast.
        if (!mAdapter.getSelectedImages().contains(image) && mAdapter.getSelectedImages().size() >= mMaxCount) {
            Application.showToastShort("最多只能选择" + mMaxCount + "张图片");
            return;
        }
        mAdapter.toggleSelected(image);
        updateDone();
    }

    private void updateDone() {
        if (mMulti) {
            setActionBarRight("确定(" + mAdapter.getSelectedImages().size() + "/" + mMaxCount + ")");
        } else {
            hideActionBarRight();
        }
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        ArrayList<String> paths = new ArrayList<>();
        for (Image image : mAdapter.getSelectedImages()) {
            paths.add(image.path);
        }
        // With nothing selected the button does nothing and the screen stays open.
        if (paths.size() > 0) {
            finishWith(paths);
        }
    }

    private void takePhoto() {
        try {
            // The file is named by the current time in milliseconds and its folder is created
            // first; the camera writes the picture into it.
            mCameraFile = new File(AppConstants.CACHE_DIR, System.currentTimeMillis() + ".jpg");
            mCameraFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) == null) {
                Application.showToastShort(getString(R.string.tip_take_photo_error));
                return;
            }
            // The authority is the package name plus .provider and must match the app's declared
            // FileProvider; otherwise getUriForFile throws and the catch shows the error toast.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", mCameraFile);
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Every camera app able to handle the intent gets write access to the URI, since any
            // of them may be the one that runs.
            for (ResolveInfo resolveInfo : resInfoList) {
                grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            Application.showToastShort(getString(R.string.tip_take_photo_error));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The existence check makes sure a picture was actually written. The photo is returned at
        // once, even in multi-select mode, in place of any grid selection.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && mCameraFile != null && mCameraFile.exists()) {
            // 拍好的照片直接作为结果返回
            ArrayList<String> paths = new ArrayList<>();
            paths.add(mCameraFile.getAbsolutePath());
            finishWith(paths);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        // A single pick and a camera shot both arrive as a one-element list.
        data.putStringArrayListExtra(ImageSelector.EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
