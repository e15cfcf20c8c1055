package com.midatia.common.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.multidex.MultiDex;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 顶层 Application：在 attachBaseContext 中安装 MultiDex。
 * 系统不能直接加载多个 dex（5.0 以下）并且第二个 dex 还没装过时，先在单独的进程（清单中声明 android:process=":mini"）
 * 打开 {@link LoadResActivity} 在后台安装，本进程等它完成；安装完成后它回调 {@link #onMultiDexInstalled(Application)}。
 */
public class TopApplication extends Application {

    private static final String PREFS = "top_app_multidex";
    private static final String KEY_DEX = "dex2_crc";
    private static final String LOAD_RES_PROCESS = ":mini";
    /** 等待 LoadResActivity 的最长时间（毫秒） */
    private static final long WAIT_MILLIS = 60 * 1000L;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (processName().endsWith(LOAD_RES_PROCESS)) {
            // LoadResActivity 自己在后台安装
            return;
        }
        if (needWait(base)) {
            waitForDexopt(base);
        }
        MultiDex.install(this);
    }

    /**
     * MultiDex 安装完成后调用（在后台线程）。记下已安装的 dex，等待的主进程据此继续；子类在这里做依赖其他 dex 的初始化。
     */
    public void onMultiDexInstalled(Application application) {
        application.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS).edit()
                .putString(KEY_DEX, dexDigest(application)).commit();
    }

    private static boolean needWait(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            // ART 直接加载多个 dex
            return false;
        }
        String digest = dexDigest(context);
        return digest != null && !digest.equals(context.getSharedPreferences(PREFS, Context.MODE_MULTI_PROCESS)
                .getString(KEY_DEX, null));
    }

    /** 安装包中第二个 dex 的 CRC；没有时为 null */
    private static String dexDigest(Context context) {
        try {
            ZipFile zip = new ZipFile(context.getApplicationInfo().sourceDir);
            try {
                ZipEntry entry = zip.getEntry("classes2.dex");
                return entry == null ? null : Long.toHexString(entry.getCrc());
            } finally {
                zip.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static void waitForDexopt(Context base) {
        Intent intent = new Intent();
        intent.setClassName(base.getPackageName(), LoadResActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        base.startActivity(intent);
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (needWait(base) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static String processName() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
