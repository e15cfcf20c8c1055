/*
 * Runs update downloads for clients that bind to it and talk over a Messenger. A message with what
 * 4 carries the download parameters and an optional replyTo Messenger. download then streams the
 * URL into an .apk in the app cache on a new thread. It replies 1 at the start, 2 on each
 * whole-percent change and 5 at the end, and mirrors the progress in one notification. stopSelf is
 * called after each download, whether it succeeds or fails.
 */
package com.m1248.android.vendor.update.net;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;

import com.midatia.common.kit.util.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包的服务。DownloadAgent 绑定后发来消息 4（参数见 {@link DownloadAgent.DownloadParams}），
 * 服务在后台线程下载，并回复：1 开始，2 进度（arg1 为百分比），5 结束（arg1 为 1 成功、0 失败，
 * data 中的 filename 为保存的文件）。下载进度同时显示在通知栏。
 */
public class DownloadingService extends Service {

    private static final String TAG = "DownloadingService";
    /**
     * One id serves both the progress updates and the cancel on failure, so each notify replaces
     * the previous notification.
     */
    private static final int NOTIFY_ID = 0x1248;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service. Only
     * what 4 is handled here, and everything else goes to the default handling.
     */
    private final Messenger messenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4) {
                // The parameters are rebuilt from the message bundle. replyTo may be null, and
                // then send drops every reply.
                DownloadAgent.DownloadParams params = DownloadAgent.DownloadParams.fromBundle(msg.getData());
                download(params, msg.replyTo);
            } else {
                super.handleMessage(msg);
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void download(final DownloadAgent.DownloadParams params, final Messenger reply) {
        // Network and file I/O run on a new thread for each request, so the handler thread is
        // never blocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(reply, 1, 0, null);
                // The external cache is preferred, and the internal cache dir is used when
                // getExternalCacheDir returns null.
                File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
                // The name depends only on the URL hash, so downloading the same URL again
                // overwrites the same file.
                File file = new File(dir, "update_" + Math.abs(params.url.hashCode()) + ".apk");
                boolean ok = false;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(params.url).openConnection();
                    // getContentLength returns -1 when the server sends no length. In that case
                    // percent stays 0 for the whole download.
                    int total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // done is a long, so done * 100 stays exact for large files. Example:
                        // total 2,000,000 and done 1,000,000 give 50.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // A report is sent only when the whole percent changes, so a large file
                        // sends about one update per percent rather than one per 8 KB buffer.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            send(reply, 2, percent, null);
                            notifyProgress(params.title, percent);
                        }
                    }
                    out.close();
                    in.close();
                    // ok becomes true only after both streams close without error. Any exception
                    // leaves it false.
                    ok = true;
                } catch (Exception e) {
                    AppLogger.log(TAG, "download failed: " + e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // On failure the progress notification is removed. On success the last one stays,
                // not ongoing once it reaches 100%.
                if (!ok) {
                    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFY_ID);
                }
                // The final message has arg1 1 and the absolute path under "filename" in data, or
                // arg1 0 and no data.
                send(reply, 5, ok ? 1 : 0, ok ? file.getAbsolutePath() : null);
                stopSelf();
            }
        }).start();
    }

    /**
     * A new notification is built on every call under the same id, replacing the old one.
     * setOngoing(false) at 100 lets the user dismiss it.
     */
    private void notifyProgress(String title, int percent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(percent < 100);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFY_ID, builder.build());
    }

    /**
     * A null reply means there is no client to tell. A RemoteException is logged and does not stop
     * the download.
     */
    private static void send(Messenger reply, int what, int arg1, String filename) {
        if (reply == null) {
            return;
        }
        // The message comes from the shared pool. arg2 is always 0.
        Message msg = Message.obtain(null, what, arg1, 0);
        if (filename != null) {
            Bundle data = new Bundle();
            data.putString("filename", filename);
            msg.setData(data);
        }
        try {
            reply.send(msg);
        } catch (RemoteException e) {
            AppLogger.log(TAG, "reply failed: " + e.getMessage());
        }
    }
}
