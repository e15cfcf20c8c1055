/*
 * Full-screen pager that previews a list of images and lets the user mark up to a maximum number
 * of them by path, returning the marked paths as the activity result. showImage starts it for a
 * result from a fragment. Both init and onNewIntent call refresh, which reads photos, selected
 * paths, limit and start page from the intent, builds the pager adapter and syncs the toolbar.
 * Page changes and taps on the select button both end in updateIsSelected, which redraws the check
 * icon and the confirm label. handleFinishSelected writes the result with a done flag: true from
 * the confirm button, false on back.
 */
package com.m1248.android.vendor.activity.imageselector;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.imageselector.bean.Image;
import com.m1248.android.vendor.base.MBaseActivity;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图预览界面
 */
public class ShowImagesActivity extends MBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public static final String BUNDLE_KEY_PHOTOS = "bundle_key_photos";//存放照片
    private static final String BUNDLE_KEY_SELECTED = "bunlde_key_selected";//存放已选中的照片地址
    private static final String BUNDLE_KEY_MAX_SELECTED = "bundle_key_max_selected";//可选中图片的最大数目
    public static final String BUNDLE_KEY_INITPOS = "bundle_key_init_pos";//图片预览的初始位置

    /**
     * Result extras: KEY_RESULT_LIST carries the selected paths, and KEY_DONE is true only when
     * the confirm button closed the screen.
     */
    public static final String KEY_RESULT_LIST = "key_result_list";
    public static final String KEY_DONE = "key_done";

    private ViewPager mViewPager;
    private TextView mTvTitle;
    private TextView mTvSaveOrSelected;//选择按钮
    private TextView mTvOk;//确定按钮
    private ArrayList<Image> mPhotos = new ArrayList<>();
    private DraweePagerAdapter mAdapter;
    /**
     * Selection is kept as path strings and matched against Image.path, not against Image objects.
     */
    private ArrayList<String> mSelectedPhotos = new ArrayList<>();
    private int mMaxSelected = 0;//最多可选择几张照片

    /**
     * initPos is the page to open on and maxSelect caps how many paths may be marked. The result
     * reaches the fragment's onActivityResult under requestCode.
     */
    public static void showImage(Fragment fragment, ArrayList<Image> photos, ArrayList<String> selecteds, int initPos, int maxSelect, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ShowImagesActivity.class);
        // 列表过大时不放入Intent，通过静态字段传递
        if (photos.size() > 100) {
            // refresh reads transData only when the photo extra is absent, then sets it to null,
            // so each static hand-over is consumed by one launch.
            transData = photos;
        } else {
            intent.putExtra(BUNDLE_KEY_PHOTOS, photos);
        }
        intent.putExtra(BUNDLE_KEY_INITPOS, initPos);
        intent.putExtra(BUNDLE_KEY_SELECTED, selecteds);
        intent.putExtra(BUNDLE_KEY_MAX_SELECTED, maxSelect);
        fragment.startActivityForResult(intent, requestCode);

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
        return new MvpBasePresenter<>();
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
     * Back still returns RESULT_OK with the current selection but with KEY_DONE false, so the
     * caller receives edits made without confirming.
     */
    @Override
    public void onBackPressed() {
        handleFinishSelected(false);
        super.onBackPressed();
    }

    /**
     * refresh and updateIsSelected write to mTvTitle and mTvOk, so these toolbar views have to be
     * bound before either runs.
     */
    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mTvTitle = (TextView) toolbar.findViewById(R.id.tv_title);
        mTvTitle.setText("0/0");
        mTvOk = (TextView) toolbar.findViewById(R.id.tv_right);
        mTvOk.setOnClickListener(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(0xFF000000);
        }

        Intent inta = getIntent();
        mTvSaveOrSelected = (TextView) findViewById(R.id.tv_save);
        mTvSaveOrSelected.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(this);
        refresh(inta);
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return false;
    }

    /**
     * Static hand-over slot shared between showImage and refresh; it becomes null once a launch
     * has taken the list.
     */
    public static ArrayList<Image> transData = new ArrayList<>();

    @Override
    public void onDestroy() {
        mViewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    /**
     * A new intent replaces photos, selection, limit and start page entirely; nothing from the
     * previous state is merged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refresh(intent);

    }

    /**
     * The steps run in this order because updateIsSelected reads the current page, which is only
     * right after setCurrentItem. Start position example: pos 7 with 5 photos is lowered to 4;
     * negative values are not adjusted.
     */
    private void refresh(Intent intent) {
        mPhotos = intent.getParcelableArrayListExtra(BUNDLE_KEY_PHOTOS);
        if (null == mPhotos && transData != null) {
            mPhotos = transData;
            transData = null;
        }
        if (null == mPhotos) mPhotos = new ArrayList<>();
        // The title starts as "1/N"; onPageSelected rewrites it whenever the page changes.
        mTvTitle.setText("1/" + mPhotos.size());
        mSelectedPhotos = intent.getStringArrayListExtra(BUNDLE_KEY_SELECTED);
        if (mSelectedPhotos == null) mSelectedPhotos = new ArrayList<>();
        mMaxSelected = intent.getIntExtra(BUNDLE_KEY_MAX_SELECTED, 0);
        mAdapter = new DraweePagerAdapter(mPhotos);
        mViewPager.setAdapter(mAdapter);
        int pos = intent.getIntExtra(BUNDLE_KEY_INITPOS, 0);
        if (pos > mAdapter.getCount()) pos = mAdapter.getCount() - 1;
        mViewPager.setCurrentItem(pos);
        mTvSaveOrSelected.setText("选择");
        mTvSaveOrSelected.setCompoundDrawablePadding((int) InputUtils.dpToPx(8f));
        updateIsSelected();
    }

    /**
     * The icon shows checked only when the current page's path is in the selection. The confirm
     * label shows count/limit, e.g. 2 chosen of 9 gives "确定(2/9)", and is enabled only with at
     * least one path chosen.
     */
    private void updateIsSelected() {
        Image photo = getCurrentPhoto();
        if (mSelectedPhotos == null || photo == null || !mSelectedPhotos.contains(photo.path)) {
            mTvSaveOrSelected.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_check_cart, 0, 0, 0);
        } else {
            mTvSaveOrSelected.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checked_cart, 0, 0, 0);
        }
        mTvOk.setText("确定(" + mSelectedPhotos.size() + "/" + mMaxSelected + ")");
        mTvOk.setEnabled(mSelectedPhotos != null && mSelectedPhotos.size() > 0);
    }

    /**
     * The select button toggles the current image's path. Adding when the count has reached the
     * limit shows a toast and changes nothing; with a limit of 0 every add is refused. Removing is
     * always allowed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            Image item = getCurrentPhoto();
            if (item != null) {
                if (mSelectedPhotos.contains(item.path)) {
                    mSelectedPhotos.remove(item.path);
                } else {
                    if (mSelectedPhotos.size() >= mMaxSelected) {
                        Application.showToastShort("选择数量超出上限");
                        return;
                    }
                    mSelectedPhotos.add(item.path);
                }
                updateIsSelected();
            }
        } else if (v.getId() == R.id.tv_right) {
            if (mSelectedPhotos != null && mSelectedPhotos.size() > 0) {
                handleFinishSelected(true);
                this.finish();
            }
        }
    }

    /**
     * The result code is RESULT_OK in both cases; a null selection is replaced by an empty list
     * before it is sent.
     */
    private void handleFinishSelected(boolean done) {
        if (mSelectedPhotos == null) mSelectedPhotos = new ArrayList<>();
        Intent i = new Intent();
        i.putExtra(KEY_RESULT_LIST, mSelectedPhotos);
        i.putExtra(KEY_DONE, done);
        setResult(RESULT_OK, i);
    }

    /**
     * Returns null when there are no photos or the pager index lies past the end of the list.
     */
    private Image getCurrentPhoto() {
        Image p = null;
        if (mPhotos != null && mPhotos.size() > 0 && mViewPager.getCurrentItem() < mPhotos.size()) {
            p = mPhotos.get(mViewPager.getCurrentItem());
        }
        return p;
    }


    @Override
    public void onPageSelected(int position) {
        // The title is 1-based: position 2 of 10 pages shows "3/10".
        mTvTitle.setText((position + 1) + "/" + mPhotos.size());
        updateIsSelected();
    }

    @Override
    public void onPageScrollStateChanged(int status) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }


    /**
     * Builds one PhotoView per page and loads the local file at the image path into it with Glide.
     * The view itself is the page key returned to the pager.
     */
    public class DraweePagerAdapter extends PagerAdapter {

        private static final String TAG = "ImagePreview";
        private ArrayList<Image> images = new ArrayList<>();


        /**
         * constructor
         *
         * @param images images
         */
        public DraweePagerAdapter(ArrayList<Image> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity comparison works because instantiateItem returns the very view it adds.
            return view == o;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AppLogger.log(TAG, "display :" + images.get(position).path);
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(ShowImagesActivity.this).load(new File(images.get(position).path)).into(photoView);
            // If addView throws, the trace is printed and the view is still returned as the page
            // key.
            try {
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoView;
        }
    }
}
