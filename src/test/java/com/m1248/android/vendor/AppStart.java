/*
 * Starts the splash screen the way the launcher would, then walks the first-run path by hand. It
 * accepts the permission tip, feeds back a granted storage permission, follows the welcome guide
 * to sign-in, creates a user on the test server and signs in until the main screen opens. Each
 * screen reached is printed. The sign-in and main screens are drawn into PNG files. The final
 * check is that the main screen's navigation bar is visible.
 */
package com.m1248.android.vendor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.SignInActivity;
import com.m1248.android.vendor.activity.SplashActivity;
import com.m1248.android.vendor.activity.WelcomeGuideActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app from its launcher on a first run, against the backend stand-in, letting it route
 * itself (permission tip, welcome guide, sign-in), then signs a user of the stand-in in and reaches the main
 * screen. Prints each screen it reaches and saves PNGs of the sign-in and main screens under target/screens/. Run it alone with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void firstRunReachesSignIn() throws Exception {
        SplashActivity splash = start(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        reached(splash);

        // The tip is whatever dialog was shown last, so this depends on the splash showing no
        // other dialog before this line.
        Dialog tip = ShadowDialog.getLatestDialog();
        System.out.println("permission tip: " + tip.isShowing());
        tip.findViewById(R.id.tv_positive).performClick();
        frame();
        System.out.println("permission asked: " + shadowOf(splash).getNextStartedActivity().getAction());
        // Granting and the result callback are both done here: the grant makes later permission
        // checks pass, and the callback is what the splash reacts to.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(321, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        WelcomeGuideActivity guide = reached(next(splash, WelcomeGuideActivity.class));
        click(guide, R.id.tv_sign_in);
        final SignInActivity signIn = reached(next(guide, SignInActivity.class));
        // Runs a second of posted work and frames so delayed content is on screen before it is
        // drawn to a file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(signIn, "SignInActivity");

        server.store().createUser("13800000001", "secret1");
        type(signIn, R.id.et_mobile, "13800000001");
        type(signIn, R.id.et_password, "secret1");
        click(signIn, R.id.btn_sign_in);
        // Sign-in waits on a network reply, so the looper runs until a next screen is started;
        // peek leaves that intent in place for next() to take.
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        MainActivity main = reached(next(signIn, MainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(main, "MainActivity");
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation).getVisibility());
    }

    /**
     * Hands the same instance back after logging it, so it can wrap a start or next call inline.
     */
    private static <T extends Activity> T reached(T screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        return screen;
    }

    private static void save(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this needs the window already laid out
        // at the configured 360x640dp size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getPath());
    }
}
