/*
 * Implements the UIKit location provider with empty methods: requestLocation never calls its
 * callback, and openMap opens nothing.
 */
package com.m1248.android.mall.im.session;

import android.content.Context;

import com.netease.nim.uikit.LocationProvider;

public class NoOpLocationProvider implements LocationProvider{

    @Override
    public void requestLocation(Context context, Callback callback) {
        // App 需要提供地理位置数据实现
    }

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {

        // App 需要提供一个地图打开界面
    }
}
