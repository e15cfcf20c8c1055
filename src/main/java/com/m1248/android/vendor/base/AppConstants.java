/*
 * Both paths are computed in static initializers when the class first loads, so
 * Application.context() must already work by then.
 */
package com.m1248.android.vendor.base;

import android.content.Context;
import android.os.Environment;

import com.m1248.android.vendor.Application;

import java.io.File;

/**
 * 应用用到的目录，都以 "/" 结尾，首次使用时创建。
 */
public class AppConstants {

    /**
     * 拍照、裁剪、下载等临时文件的目录。
     */
    public static final String CACHE_DIR = dir(cacheRoot(), "images");

    /**
     * 保存到相册的图片目录。
     */
    public static final String PICTURES_DIR = dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "vendor");

    private static File cacheRoot() {
        Context context = Application.context();
        File root = context.getExternalCacheDir();
        // Uses the internal cache when getExternalCacheDir returns null, as when external storage
        // is unavailable.
        return root != null ? root : context.getCacheDir();
    }

    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        // mkdirs returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
