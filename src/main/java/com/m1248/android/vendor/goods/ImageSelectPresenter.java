/*
 * Contract for picking images one at a time and clearing them, for a SloganView.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface ImageSelectPresenter extends PresenterHost<SloganView> {
    void selectImage(String image);
    void clearImages();
}
