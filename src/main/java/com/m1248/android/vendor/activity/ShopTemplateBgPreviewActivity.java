/*
 * Shows a swipeable, zoomable list of image URLs so the user can pick one as a background. Callers
 * launch it with showImage and startActivityForResult. Up to 100 URLs travel in the intent; a
 * longer list is handed over through the static transData. refresh, run from init and again from
 * onNewIntent, loads the list, builds a DraweePagerAdapter, and moves to the starting page. The
 * title shows "position/count" and is updated in onPageSelected. Confirming returns the current
 * page's URL under "key_data" with RESULT_OK, while the right toolbar text closes the screen
 * without a result.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 背景图预览器
 */
public class ShopTemplateBgPreviewActivity extends MBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String BUNDLE_KEY_PHOTOS = "bundle_key_photos";
    public static final String BUNDLE_KEY_INITPOS = "bundle_key_init_pos";
    /**
     * Holds the list currently on screen; each refresh replaces it, and onPageSelected and
     * getCurrentPhoto read it.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();
    private DraweePagerAdapter mAdapter;
    private ViewPager mViewPager;
    private TextView mTvTitle;
    private TextView mTvOk;
    private TextView mTvSaveOrSelected;
    /**
     * Static hand-off for lists too large for the intent: showImage fills it, and refresh takes it
     * once and then sets it to null.
     */
    public static ArrayList<String> transData = new ArrayList<>();

    public static void showImage(Activity context, ArrayList<String> photos, int initPos,int requestCode) {
        Intent i = new Intent(context, ShopTemplateBgPreviewActivity.class);
        // For example, 150 URLs go through transData and the intent carries only the start
        // position, while 20 URLs travel as an intent extra.
        if (photos.size() > 100) {
            transData = photos;
        } else {
            i.putExtra(BUNDLE_KEY_PHOTOS, photos);
        }
        i.putExtra(BUNDLE_KEY_INITPOS, initPos);
        context.startActivityForResult(i,requestCode);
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
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_template_bg_preview;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        // refresh writes to mTvTitle, so this must have run before init calls refresh.
        mTvTitle = (TextView) actionBar.findViewById(R.id.tv_title);
        // A placeholder that refresh replaces once the list is known.
        mTvTitle.setText("0/0");
        mTvOk = (TextView) actionBar.findViewById(R.id.tv_right);
        // The right toolbar text is routed to onClick, which finishes without setting a result.
        mTvOk.setOnClickListener(this);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both views must be found before refresh, which sets this view's text and the pager's
        // adapter.
        mTvSaveOrSelected = (TextView) findViewById(R.id.tv_save);
        mTvSaveOrSelected.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(this);
        refresh(intent);
    }

    @Override
    public void onDestroy() {
        mViewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    /**
     * 设置新请求数据
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refresh(intent);
    }

    private void refresh(Intent intent) {
        mPhotos = intent.getStringArrayListExtra(BUNDLE_KEY_PHOTOS);
        // Falls back to the static list when the intent has no photos. If both are missing,
        // an empty list is shown.
        if (null == mPhotos && null != transData) {
            mPhotos = transData;
            // Clearing the static list means a later refresh whose intent has no extra shows an
            // empty list instead of reusing these URLs.
            transData = null;
        }
        if (null == mPhotos) mPhotos = new ArrayList<>();
        // The title always starts at "1/", even for an empty list, where it reads "1/0".
        mTvTitle.setText("1" + "/" + mPhotos.size());

        mAdapter = new DraweePagerAdapter(mPhotos);
        mViewPager.setAdapter(mAdapter);
        int initPos = intent.getIntExtra(BUNDLE_KEY_INITPOS, 0);
        // Only a start position above the page count is lowered. For example, 5 photos with
        // initPos 9 gives 4; a negative value is passed through unchanged.
        if (initPos > mAdapter.getCount()) {
            initPos = mAdapter.getCount() - 1;
        }
        mViewPager.setCurrentItem(initPos);
        mTvSaveOrSelected.setText("选择");
        mTvSaveOrSelected.setCompoundDrawablePadding((int) InputUtils.dpToPx(8));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            finish();
        }
    }

    @OnClick(R.id.tv_back)
    void onClickBack(){
        onBackPressed();
    }

    /**
     * 确定选择
     */
    @OnClick(R.id.tv_confirm)
    void clickConfirm() {
        // url is null when the list is empty, and the result then carries a null "key_data" extra.
        String url = getCurrentPhoto();
        Intent intent = new Intent();
        intent.putExtra("key_data", url);
        setResult(RESULT_OK, intent);
        finish();
    }

    private String getCurrentPhoto() {
        // Bounds checks keep an empty list, or a page index past the list, from throwing; both
        // cases return null.
        if (mPhotos != null && mPhotos.size() > 0 && mViewPager.getCurrentItem() < mPhotos.size())
            return mPhotos.get(mViewPager.getCurrentItem());
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // arg0 is zero-based, so the first page reads "1/N".
        mTvTitle.setText(arg0 + 1 + "/" + mPhotos.size());
    }


    /**
     * Builds one zoomable PhotoView per page. Glide loads each URL on demand, tied to this
     * activity.
     */
    public class DraweePagerAdapter extends PagerAdapter {

        private static final String TAG = "ImagePreview";

        private ArrayList<String> images = new ArrayList<>();

        public DraweePagerAdapter(ArrayList<String> d) {
            images = d;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The object returned by instantiateItem is the page view itself, so identity
            // comparison matches a page to its view.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // get(position) throws if the pager asks for a page beyond the list, so the list must
            // not change size after the adapter is set.
            AppLogger.log(TAG, "display :" + images.get(position));
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(ShopTemplateBgPreviewActivity.this).load(images.get(position)).into(photoView);
            try {
                // A failure while adding the view is only printed; the unattached PhotoView is
                // still returned as the page.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoView;
        }
    }

}
