/*
 * Runs the in-app update flow. checkUpdate asks the server for the latest version of this package
 * and, when that version code is higher than the installed one, opens UpdateDialogActivity with an
 * UpdateResponse built from the result. The dialog's choice comes back through dispatchAction,
 * which either installs an APK already on disk or starts a DownloadAgent and installs when the
 * download ends. Each step reports an action code to one static listener, so registering a new
 * listener replaces the old one.
 */
package com.m1248.android.vendor.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.HttpUtils;
import com.m1248.android.vendor.api.response.GetCheckUpdateResultClientResponse;
import com.m1248.android.vendor.api.result.CheckUpdateResult;
import com.m1248.android.vendor.update.net.DownloadAgent;
import com.midatia.common.kit.util.InputUtils;

import java.io.File;

/**
 * 检查新版本、弹出更新提示、下载并安装。
 * <p>动作码：1 已是最新，2 有新版本（已弹出提示），3 检查失败，4 下载完成，5 用户选择立即更新，6 用户选择暂不更新。
 */
public class UpdateChecker {

    public static final int ACTION_NO_UPDATE = 1;
    public static final int ACTION_HAS_UPDATE = 2;
    public static final int ACTION_FAILED = 3;
    public static final int ACTION_DOWNLOADED = 4;
    public static final int ACTION_UPDATE_NOW = 5;
    public static final int ACTION_LATER = 6;

    /** 接口的 os 参数，1 为 Android。 */
    private static final int OS_ANDROID = 1;
    private static final String CHANNEL = "official";

    /**
     * Single process-wide listener that stays referenced until it is replaced, including by null;
     * notifications are skipped while it is null.
     */
    private static UpdateActionListener sListener;

    public static void setUpdateListener(UpdateActionListener listener) {
        sListener = listener;
    }

    public static void checkUpdate(final Activity activity) {
        // The application context serves the package name and label lookup; the activity itself is
        // used only to start the dialog.
        final Context context = activity.getApplicationContext();
        HttpUtils.createApi(HttpUtils.API_HOST, ApiServiceClient.class)
                .checkUpdate(context.getPackageName(), InputUtils.getAppVersionCode(), OS_ANDROID, CHANNEL)
                .enqueue(new BaseCallbackClient<GetCheckUpdateResultClientResponse>() {
                    @Override
                    public void onSuccess(GetCheckUpdateResultClientResponse result) {
                        CheckUpdateResult last = result.getData() == null ? null : result.getData().getLastVersion();
                        // Only a strictly greater code counts: server 42 against installed 42
                        // reports no update, while 43 against 42 shows the dialog. Missing data or
                        // a missing last version is treated as no update.
                        if (last == null || last.getVersionCode() <= InputUtils.getAppVersionCode()) {
                            notifyListener(ACTION_NO_UPDATE, null);
                            return;
                        }
                        UpdateResponse response = new UpdateResponse();
                        response.setAvailable(true);
                        response.setVersion(last.getVersionName());
                        response.setUrl(last.getUrl());
                        response.setDescription(last.getDescription());
                        response.setSize(last.getSize());
                        response.setMd5(last.getMd5());
                        response.setForced(last.isForced());
                        response.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
                        // A finishing activity gets no dialog, but ACTION_HAS_UPDATE is still
                        // reported, so the listener may receive it when no prompt was shown.
                        if (!activity.isFinishing()) {
                            Intent intent = new Intent(activity, UpdateDialogActivity.class);
                            intent.putExtra("response", response);
                            intent.putExtra("force", response.isForced());
                            activity.startActivity(intent);
                        }
                        notifyListener(ACTION_HAS_UPDATE, response);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        notifyListener(ACTION_FAILED, null);
                    }
                });
    }

    /**
     * 处理更新提示上的选择：立即更新时安装已下载的包，或开始下载。
     */
    public static void dispatchAction(int action, Activity activity, final UpdateResponse response, File apkFile) {
        notifyListener(action, response);
        // The listener hears every action, ACTION_LATER included, before this returns; only
        // ACTION_UPDATE_NOW goes on to install or download.
        if (action != ACTION_UPDATE_NOW) {
            return;
        }
        final Context context = activity.getApplicationContext();
        // A file already on disk is installed directly; otherwise a fresh download starts.
        if (apkFile != null && apkFile.exists()) {
            install(context, apkFile);
            return;
        }
        DownloadAgent agent = new DownloadAgent(context, context.getPackageName(), response.getTitle(),
                response.getUrl(), new DownloadListener() {
            @Override
            public void onStart() {
                Application.showToastShort("正在后台下载新版本...");
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int error, String message) {
                Application.showToastShort(message);
            }

            @Override
            public void onStatus(int status) {
            }

            @Override
            public void onEnd(int result, int reason, String filename) {
                // A null filename is the only failure signal checked here; any other result is
                // reported as ACTION_DOWNLOADED and leads to an install attempt.
                if (filename == null) {
                    Application.showToastShort("下载失败，请稍后再试");
                    return;
                }
                notifyListener(ACTION_DOWNLOADED, response);
                install(context, new File(filename));
            }
        });
        agent.setMd5(response.getMd5());
        agent.start();
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is required because the installer is started from an application
        // context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // 没有安装器或不允许 file:// 地址时提示用户
            Application.showToastShort("无法安装更新包");
        }
    }

    private static void notifyListener(int action, UpdateResponse response) {
        if (sListener != null) {
            sListener.onAction(action, response);
        }
    }
}
