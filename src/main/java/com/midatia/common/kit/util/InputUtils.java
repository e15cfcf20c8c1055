/*
 * Groups static helpers for screen metrics, the soft keyboard, the clipboard, network state,
 * launching system screens, reading assets and reading the package version. Methods without a
 * Context argument resolve one through BaseApplication.context() and return a neutral value (0,
 * false, "" or the input unchanged) when none is available. Every activity launch goes through
 * start, which adds the new-task flag for a non-Activity Context and logs, rather than throws,
 * when no app handles the intent.
 */
package com.midatia.common.kit.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.midatia.common.kit.app.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 屏幕尺寸、软键盘、网络、剪贴板、短信/电话/浏览器等常用操作。
 * 不带 Context 参数的方法使用 {@link BaseApplication#context()}。
 */
public class InputUtils {

    private static final String TAG = "InputUtils";

    private static Context context() {
        return BaseApplication.context();
    }

    /**
     * @return 屏幕宽度（像素）
     */
    public static float getScreenWidth() {
        // The int from BaseApplication is widened to float; it is 0 when no Context could be
        // found.
        return BaseApplication.getDisplaySize()[0];
    }

    /**
     * @return 屏幕高度（像素）
     */
    public static float getScreenHeight() {
        return BaseApplication.getDisplaySize()[1];
    }

    /**
     * dp 转换为像素。
     */
    public static float dpToPx(float dp) {
        Context context = context();
        if (context == null) {
            // Without a Context the dp value is returned unchanged, as if the density were 1.
            return dp;
        }
        // For DIP units this multiplies by the display density, e.g. 16dp at density 2.0 gives
        // 32px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(context());
    }

    /**
     * @return 状态栏高度（像素），取不到时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks up the framework's own status_bar_height dimension by name; getIdentifier returns
        // 0 when it is absent, which makes the result 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * @return 窗口内容顶部相对屏幕的偏移，即状态栏高度。
     */
    public static int getTopOffset() {
        return getStatusBarHeight();
    }

    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token identifies which window's keyboard to hide, so the view has to be
            // attached to a window for this to take effect.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because the input method is shown for the focused view;
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 给文字加删除线（原价显示）。
     */
    public static void strikeThrough(TextView textView) {
        // ORs strike-through and anti-aliasing into the TextView's current paint flags, so flags
        // already set, such as underline, are kept.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * @return 是否复制成功
     */
    public static boolean copyToClipboard(String text) {
        Context context = context();
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        // The clip gets a null label; only the plain text is stored.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    public static boolean isNetworkConnected() {
        Context context = context();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as not
        // connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 打开短信界面，不指定收信人。
     */
    public static void sendSms(Context context, String content) {
        // An empty number gives the URI "smsto:" with no recipient filled in.
        sendSms(context, "", content);
    }

    /**
     * 打开短信界面，发给指定号码。
     */
    public static void sendSms(Context context, String number, String content) {
        // A null number becomes empty rather than the text "null"; the message body travels in the
        // sms_body extra.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number)));
        intent.putExtra("sms_body", content);
        start(context, intent);
    }

    public static void callPhone(Context context, String number) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void openBrowser(Context context, String url) {
        // A null or empty url launches nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 用系统播放器打开视频链接。
     */
    public static void openVideo(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setDataAndType sets both at once, because calling setData and setType separately makes
        // each one clear the other.
        intent.setDataAndType(Uri.parse(url), "video/*");
        start(context, intent);
    }

    /**
     * 打开应用市场中本应用的页面。
     */
    public static void openAppMarket(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The failure is logged and swallowed, so callers get no signal that nothing opened.
            AppLogger.error(TAG, "no activity for " + intent);
        }
    }

    /**
     * 读取 assets 中的文本文件（UTF-8），失败时返回空字符串。
     */
    public static String readAsset(String fileName) {
        Context context = context();
        if (context == null) {
            return "";
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            // Bytes are collected in 4 KB chunks and decoded as UTF-8 only once at the end, so a
            // multi-byte character split across two chunks still decodes correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            AppLogger.error(TAG, "read asset " + fileName + " failed:" + e.getMessage());
            return "";
        } finally {
            // Closed in finally on both success and failure; an error while closing is ignored,
            // since the content has already been read or the failure already logged.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Shared lookup for both version getters; it returns null when there is no Context or the
     * package is not found.
     */
    private static PackageInfo packageInfo() {
        Context context = context();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        // 0 stands for "not available".
        return info == null ? 0 : info.versionCode;
    }
}
