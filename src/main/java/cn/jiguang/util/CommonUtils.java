/*
 * Gathers device and app information for the SDK. This covers identifiers (a generated per-install
 * id, ANDROID_ID, IMEI, phone number and Wi-Fi MAC), build and package details as text or JSON,
 * and an MD5 hex digest that DeviceUtils uses to hash identifiers. Permission-gated readers check
 * the permission first, then catch any exception and return an empty string or the caller's
 * default instead of throwing. The only persisted state is the stored id in a private
 * SharedPreferences file; everything else is read fresh on each call.
 */
package cn.jiguang.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * 设备与应用信息。需要权限的信息在没有权限时返回空串或给定的默认值。
 */
public final class CommonUtils {

    /**
     * 本核心模块的版本。
     */
    public static final String sdkVersion = "1.0.0";

    private static final String PREFS = "cn.jiguang.util";
    private static final String KEY_STORED_ID = "stored_id";

    private CommonUtils() {
    }

    /**
     * @return 本核心模块的版本
     */
    public static String getVersion() {
        return sdkVersion;
    }

    private static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return 本次安装的标识，首次调用时生成并保存；context 为 null 时返回 defaultValue。
     */
    public static synchronized String getStoredId(Context context, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        // The method is synchronized so that two first calls in one process cannot each generate
        // and save a different id.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_STORED_ID, null);
        // A blank stored value also counts as missing, so an empty or whitespace id is replaced
        // with a new one.
        if (StringUtils.isEmpty(id)) {
            // A random UUID with its four dashes removed, leaving 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_STORED_ID, id).apply();
        }
        return id;
    }

    public static String getAndroidId(Context context) {
        try {
            // Any failure, such as a null context, is caught and reported as an empty string, and
            // so is a null ANDROID_ID.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("MissingPermission")
    public static String getImei(Context context) {
        // Without READ_PHONE_STATE this returns an empty string, which DeviceUtils.getDeviceId
        // takes as the cue to fall back to ANDROID_ID.
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null TelephonyManager and a null id both become an empty string, and any
            // exception, including a SecurityException, is caught the same way.
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("MissingPermission")
    public static String getPhoneInfo(Context context) {
        if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getLine1Number may return null when no number is reported; that case and any
            // exception both give an empty string.
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress(Context context, String defaultValue) {
        if (!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return defaultValue;
        }
        try {
            // The WifiManager comes from the application Context. A missing manager, a missing
            // connection, or an empty or blank MAC all fall back to defaultValue.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return StringUtils.isEmpty(mac) ? defaultValue : mac;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * @return 设备型号描述：厂商、型号、系统版本。
     */
    public static String getDeviceInfo(Context context) {
        // The Context is not used, e.g. manufacturer "M", model "X" and release "10" give
        // "M,X,10".
        return Build.MANUFACTURER + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
    }

    /**
     * @return 应用包名、应用版本与各 SDK 信息，以 $$ 分隔。
     */
    public static String buildSdkInfo(Context context, String sdkInfo) {
        // e.g. package "a.b", version "2.1" and a null sdkInfo give "a.b$$2.1$$".
        return context.getPackageName() + "$$" + getAppVersion(context) + "$$" + (sdkInfo == null ? "" : sdkInfo);
    }

    private static String getAppVersion(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing versionName and a missing package both yield an empty string instead of
            // null.
            return pi.versionName == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return 客户端信息：系统、设备、应用和本模块版本。
     */
    public static JSONObject getClientInfo(Context context) {
        JSONObject info = new JSONObject();
        // A JSONException stops filling but still returns the keys added so far; without a
        // Context, the package and app_version keys are absent.
        try {
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("sdk_version", sdkVersion);
            if (context != null) {
                info.put("package", context.getPackageName());
                info.put("app_version", getAppVersion(context));
            }
        } catch (JSONException ignored) {
        }
        return info;
    }

    /**
     * @return 文本（UTF-8）的 MD5，32 位小写十六进制。
     */
    public static String hash(String text) {
        try {
            // A null text is hashed as the empty string, and MD5 over the UTF-8 bytes always gives
            // 16 bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first, and masking with
                // 0xf drops sign extension. For byte -1, (b >> 4) & 0xf is 15 and b & 0xf is 15,
                // giving "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // Java platforms must support MD5 and UTF-8, so this path is not expected; it is
            // rethrown unchecked instead of returning a value.
            throw new IllegalStateException(e);
        }
    }
}
