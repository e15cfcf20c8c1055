/*
 * Derives two device identifiers from CommonUtils. The primary one prefers the IMEI and falls back
 * to ANDROID_ID when the IMEI is empty or blank. The secondary one is the MD5 hex of ANDROID_ID, a
 * "|" and Build.SERIAL.
 */
package cn.jiguang.core.common;

import android.content.Context;
import android.os.Build;

import cn.jiguang.util.CommonUtils;
import cn.jiguang.util.StringUtils;

/**
 * 设备标识。
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * @return 主设备标识：有权限时为 IMEI，否则为 ANDROID_ID。
     */
    public static String getDeviceId(Context context) {
        String imei = CommonUtils.getImei(context);
        return StringUtils.isEmpty(imei) ? CommonUtils.getAndroidId(context) : imei;
    }

    /**
     * @return 次设备标识：ANDROID_ID 与硬件序列号的哈希。
     */
    public static String getSecondaryDeviceId(Context context) {
        return CommonUtils.hash(CommonUtils.getAndroidId(context) + "|" + Build.SERIAL);
    }
}
