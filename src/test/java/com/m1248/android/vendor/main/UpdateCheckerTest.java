/*
 * Publishes a forced version through the store's main data and binds DownloadingService so the app
 * can reach it. It then starts MainActivity and follows the update dialog from opening to install.
 * The checks cover the title and message, the missing negative button, that back does not dismiss,
 * and the download and install intent. Finally the downloaded bytes must match the store's file
 * and the progress notification must read 100.
 */
package com.m1248.android.vendor.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.update.UpdateDialogActivity;
import com.m1248.android.vendor.update.net.DownloadingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** M96 the update check at start: a forced newer version can't be dismissed; "update now" downloads the package with progress and installs it. */
public class UpdateCheckerTest extends AppTestCase {

    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        // the platform publishes a forced version 1.1
        JsonObject last = ((JsonObject) server.store().data("main")).getAsJsonObject("lastVersion");
        // versionCode 2 with forced set to true is what the start-up check reads from lastVersion.
        last.addProperty("versionCode", 2);
        last.addProperty("versionName", "1.1");
        last.addProperty("forced", true);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not run real services for bindService, so the binder of a created
        // DownloadingService is registered for its component name.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadingService.class),
                Robolectric.buildService(DownloadingService.class).create().get().onBind(null));
        signInAs(server.store().createUser("13800000001", "secret1").id);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        // The update dialog activity is launched by the start-up check, not by the test, so the
        // test polls for it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        UpdateDialogActivity update = next(main, UpdateDialogActivity.class);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本:1.1", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The message joins the package size and the release notes on separate lines.
        assertEquals("新版大小:64KB\n修复已知问题", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // A forced update hides the negative button, and back does not finish the dialog activity.
        assertFalse(dialog.findViewById(R.id.tv_negative).isShown());
        update.onBackPressed();
        assertFalse(update.isFinishing());

        dialog.findViewById(R.id.tv_positive).performClick();
        // Confirming finishes the dialog activity at once; the download goes on in the service
        // afterwards.
        assertTrue(update.isFinishing());
        // The install intent is started from the application context, so it is read from the
        // application's shadow rather than main's.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The downloaded file must match the store's package file byte for byte.
        assertArrayEquals(server.store().file("vendor-1.1.apk"), Files.readAllBytes(apk.toPath()));
        // The first notification is the download progress; it ends at 100.
        Notification progress = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));
    }
}
