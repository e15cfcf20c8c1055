/*
 * Starts the Tencent X5 web core loading through QbSdk when the service is created, and logs its
 * progress through AppLogger. onCreate calls initX5, which passes preInitCallback to
 * QbSdk.initX5Environment, and the SDK later reports through that callback when the view and the
 * core are ready.
 */
package com.m1248.android.vendor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.tencent.smtt.sdk.QbSdk;
import com.midatia.common.kit.util.AppLogger;

public class PreLoadX5Service extends Service {

    public static final String TAG = "PreLoadX5Service";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients that bind get no interface; all the work happens in onCreate.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化x5
        initX5();
        //检测x5内核是否已初始化，此处不做处理
        checkX5Core();
    }


    /**
     * A field initializer runs when the object is built, so the callback already exists by the
     * time onCreate hands it to the SDK.
     */
    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

        @Override

        public void onViewInitFinished(boolean isX5) {

            AppLogger.log(TAG," onViewInitFinished is "+isX5);

        }



        @Override

        public void onCoreInitFinished() {

            AppLogger.log(TAG," onViewInitFinished is "+"初始化完成");

        }

    };

    private void initX5() {

        //初始化X5环境，结果通过preInitCallback回调

        QbSdk.initX5Environment(getApplicationContext(),preInitCallback);
        AppLogger.log(TAG,"预加载中...");

    }

    private void checkX5Core() {

        if(!QbSdk.isTbsCoreInited()) {

        }

    }
}
