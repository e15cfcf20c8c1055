/*
 * Builder for the image picker. It holds three options: whether to show a camera tile, the maximum
 * count, and single or multiple selection. start writes these options as extras and launches
 * ImageSelectorActivity for a result under the caller's request code. The defaults are the camera
 * tile on, a count of 9, and multi mode.
 */
package com.m1248.android.vendor.activity.imageselector;

import android.app.Activity;
import android.content.Intent;

/**
 * 图片选择入口：ImageSelector.create(activity).showCamera(true).count(9).multi().start(activity, requestCode)，
 * 选中的路径以 ArrayList&lt;String&gt; 放在结果的 {@link #EXTRA_RESULT} 里返回。
 */
public class ImageSelector {

    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_COUNT = "max_select_count";
    static final String EXTRA_MULTI = "select_count_mode";

    private boolean showCamera = true;
    private int count = 9;
    private boolean multi = true;

    /**
     * The activity argument is not kept. Each call returns a fresh builder with the default
     * options.
     */
    public static ImageSelector create(Activity activity) {
        return new ImageSelector();
    }

    public static ImageSelector with(Activity activity) {
        return create(activity);
    }

    public ImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public ImageSelector single() {
        multi = false;
        return this;
    }

    public ImageSelector multi() {
        multi = true;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        // In single mode the count sent is 1 regardless of count(). For example, count(9).single()
        // sends 1.
        intent.putExtra(EXTRA_COUNT, multi ? count : 1);
        intent.putExtra(EXTRA_MULTI, multi);
        activity.startActivityForResult(intent, requestCode);
    }
}
