package com.midatia.common.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * 顶层 Application：在 attachBaseContext 中安装 MultiDex。
 * 由 {@link LoadResActivity} 在后台安装时，安装完成后回调 {@link #onMultiDexInstalled(Application)}。
 */
public class TopApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * MultiDex 安装完成后调用（在后台线程）。子类在这里做依赖其他 dex 的初始化。
     */
    public void onMultiDexInstalled(Application application) {
    }
}
