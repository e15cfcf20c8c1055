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
 * itself (permission tip, welcome guide, sign-in). Prints each screen it reaches and saves a PNG of the last
 * one under target/screens/. Run it alone with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void firstRunReachesSignIn() throws Exception {
        SplashActivity splash = start(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        reached(splash);

        Dialog tip = ShadowDialog.getLatestDialog();
        System.out.println("permission tip: " + tip.isShowing());
        tip.findViewById(R.id.tv_positive).performClick();
        frame();
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(321, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        WelcomeGuideActivity guide = reached(next(splash, WelcomeGuideActivity.class));
        click(guide, R.id.tv_sign_in);
        SignInActivity signIn = reached(next(guide, SignInActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(signIn, "SignInActivity");
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.btn_sign_in).getVisibility());
    }

    private static <T extends Activity> T reached(T screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        return screen;
    }

    private static void save(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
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
