// Stand-in for Permissions4M (com.github.jokermonn:permissions4m), not served here; written from this app's calls.
package com.joker.api.wrapper;

import android.app.Activity;

import com.joker.api.Permissions4M;

/**
 * One permission request being set up (see Permissions4M.get).
 */
public class Wrapper {

    /** Called with the outcome of the request. */
    public interface PermissionRequestListener {
        void permissionGranted();

        void permissionDenied();

        void permissionRationale();
    }

    private final Activity activity;
    private String[] permissions = new String[0];
    private int requestCode;
    private PermissionRequestListener listener;

    public Wrapper(Activity activity) {
        this.activity = activity;
    }

    public Wrapper requestPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Wrapper requestCodes(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * Which settings page the real library offers after a refusal. The stand-in opens none.
     */
    public Wrapper requestPageType(int pageType) {
        return this;
    }

    public Wrapper requestListener(PermissionRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public void request() {
        Permissions4M.request(activity, permissions, requestCode, listener);
    }
}
