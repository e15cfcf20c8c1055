/*
 * Measures and clears three cache locations: the app's internal cache dir, the external cache dir
 * (only while external storage is mounted) and AppConstants.CACHE_DIR. totalCacheSize sums them
 * with the recursive fileSize walk and formats the byte count with formatSize. clearCache runs
 * deleteRecursively over the same three roots, so the size shown matches the set of folders
 * cleared.
 */
package com.m1248.android.vendor.format;

import android.content.Context;
import android.os.Environment;

import com.m1248.android.vendor.base.AppConstants;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {
    /**
     * 递归删除缓存文件
     */
    private static boolean deleteRecursively(File dir) {
        boolean result = false;
        if (dir != null && dir.isDirectory()) {
            // list() can return null for an unreadable directory; its children are then skipped.
            String[] children = dir.list();
            // Deletion goes depth-first. The first child that cannot be deleted stops the walk
            // with false, leaving this directory and its remaining entries in place.
            for( int i=0;children != null && i<children.length;i++ ){
                boolean success = deleteRecursively(new File(dir, children[i]));
                if(!success) {
                    return result;
                }
            }
        }
        // Files and emptied directories both end here, so the root folder itself is removed too,
        // not just its contents.
        result = dir.delete();
        return result;
    }

    /**
     * 总缓存大小
     */
    public static String totalCacheSize(Context context) throws Exception{
        long fileSize = 0;//缓存数据大小
        fileSize += fileSize(context.getCacheDir());//取得系统缓存数据大小
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            fileSize += fileSize(context.getExternalCacheDir());//取得外部SD卡缓存数据大小
        }
        fileSize += fileSize(new File(AppConstants.CACHE_DIR));
        return formatSize(fileSize);
    }

    /**
     * 清理缓存数据
     */
    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
        deleteRecursively(new File(AppConstants.CACHE_DIR));
    }

    /**
     * Only file lengths are summed, recursing into subfolders; directory entries add nothing
     * themselves. An exception anywhere in the walk, including a null dir, is printed, and the
     * call returns the bytes it had counted so far, so an absent location adds 0.
     */
    public static long fileSize(File dir) throws Exception{
        long size = 0;
        try {
            File [] files  = dir.listFiles();//转换为文件列表
            if (files != null){//判断是否是文件空
                for (int i=0; i<files.length; i++){
                    if(files[i].isDirectory()){//判断是否是文件夹
                        size = size + fileSize(files[i]);
                    }else{
                        size = size + files[i].length();
                    }
                }
            }
        } catch (Exception e) {//如果报了异常就执行
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(double fileSize) {
        // Units step by 1024. Under 1024 bytes gives "0K"; 1536 bytes gives kiloByte 1.5 and
        // "1.50KB"; 5,242,880 bytes gives megaByte 5 and "5.00MB".
        double kiloByte = fileSize/1024;
        String result;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte/1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            result = result1
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
            return result;
        }
        double gigaByte = megaByte/1024;
        if (gigaByte < 1) {
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            result = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
            return result;
        }
        double teraBytes = gigaByte/1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            result = result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            BigDecimal result4 = new BigDecimal(teraBytes);
            result = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
        return result;
    }
}
