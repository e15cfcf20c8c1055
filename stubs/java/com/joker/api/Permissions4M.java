// Stand-in for Permissions4M (com.github.jokermonn:permissions4m), not served here; written from this app's calls.
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.joker.api.wrapper.Wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * A runtime permission request. Granted permissions are reported at
 * once; otherwise the framework request (ActivityCompat.requestPermissions) is made, after
 * permissionRationale when the user refused before, and the activity's onRequestPermissionsResult
 * hands the answer back through onRequestPermissionsResult here.
 */
public class Permissions4M {
    private static final Map<Integer, Wrapper.PermissionRequestListener> pending = new HashMap<>();

    public static Wrapper get(Activity activity) {
        return new Wrapper(activity);
    }

    public static void request(Activity activity, String[] permissions, int requestCode,
                               Wrapper.PermissionRequestListener listener) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (granted) {
            if (listener != null) {
                listener.permissionGranted();
            }
            return;
        }
        if (rationale && listener != null) {
            listener.permissionRationale();
        }
        synchronized (pending) {
            pending.put(requestCode, listener);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Granted only when every result is; an empty result (a cancelled request) is a refusal. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        Wrapper.PermissionRequestListener listener;
        synchronized (pending) {
            listener = pending.remove(requestCode);
        }
        if (listener == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        for (int i = 0; granted && i < grantResults.length; i++) {
            granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.permissionGranted();
        } else {
            listener.permissionDenied();
        }
    }
}
