// Stand-in for NetEase NIM UIKit (uikit module of the NIM demo), not served here; written from this app's calls.
package com.netease.nim.uikit;

import android.content.Context;

/**
 * The app's source of locations for location messages.
 */
public interface LocationProvider {
    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    void requestLocation(Context context, Callback callback);

    void openMap(Context context, double longitude, double latitude, String address);
}
