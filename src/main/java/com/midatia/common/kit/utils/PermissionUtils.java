/*
 * Checks runtime-permission results: true only when the array is non-empty and every entry equals
 * PERMISSION_GRANTED.
 */
package com.midatia.common.kit.utils;

import android.content.pm.PackageManager;

/**
 * 运行时权限结果的检查。
 */
public class PermissionUtils {

    /**
     * @return 结果非空且全部为 PERMISSION_GRANTED 时为 true。
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // A null or empty array counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
