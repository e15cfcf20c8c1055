/*
 * Presenter contract for saving a picture from a URL on behalf of a QrCodeView.
 */
package com.m1248.android.vendor.shop;

import android.content.Context;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface QrCodeSaver extends PresenterHost<QrCodeView> {

    void saveQrCode(Context context,String url);
}
