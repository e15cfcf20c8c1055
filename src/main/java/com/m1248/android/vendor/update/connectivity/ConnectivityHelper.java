/*
 * Reports device state for the updater: whether a permission is granted, whether a network is
 * active, which transport (Wi-Fi or mobile) is connected, and the app's label. isWifiConnected
 * builds on getNetworkType, while the other methods each query PackageManager or
 * ConnectivityManager directly.
 */
package com.m1248.android.vendor.update.connectivity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class ConnectivityHelper {
	/**
	 * Returns true only when the named permission is granted to this app's own package.
	 */
	public static boolean hasPermission(Context context, String per) {
		PackageManager pm = context.getPackageManager();
		return PackageManager.PERMISSION_GRANTED == pm.checkPermission(per,
				context.getPackageName());
	}

	public static boolean isNetworkConnected(Context context) {
		try {
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connManager.getActiveNetworkInfo();
			// With no active network this is null, which is reported as not connected.
			if (info != null) {
				return info.isConnectedOrConnecting();
			}
			return false;
		} catch (Exception e) {
		}
		// Reached only when the lookup throws, and any such exception is reported as connected
		// rather than offline.
		return true;
	}

	public static String[] getNetworkType(Context context) {
		// Index 0 holds "Wi-Fi", "2G/3G" or "", and index 1 holds the mobile subtype name, which
		// is set only for mobile; a device with no connection returns {"", ""}.
		String[] netType = { "", "" };
		try {
			PackageManager pm = context.getPackageManager();
			String p = "android.permission.ACCESS_NETWORK_STATE";
			if (PackageManager.PERMISSION_GRANTED != pm.checkPermission(p,
					context.getPackageName())) {
				netType[0] = "";
			} else {
				ConnectivityManager manager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (manager == null) {
					netType[0] = "";
				} else {
					// Wi-Fi is checked first, so when both transports are connected the result is
					// "Wi-Fi" with an empty subtype.
					State wifiState = manager.getNetworkInfo(
							ConnectivityManager.TYPE_WIFI).getState();
					if (wifiState == State.CONNECTED) {
						netType[0] = "Wi-Fi";
					} else {
						NetworkInfo mobNetInfo = manager
								.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
						State mobileState = mobNetInfo.getState();
						if (mobileState == State.CONNECTED) {
							netType[0] = "2G/3G";
							netType[1] = mobNetInfo.getSubtypeName();
						}
					}
				}
			}
		} catch (Exception e) {
			// An exception leaves the array holding whatever was set before it was thrown.
			e.printStackTrace();
		}
		return netType;
	}

	public static boolean isWifiConnected(Context context) {
		String[] type = getNetworkType(context);
		return "Wi-Fi".equals(type[0]);
	}

	public static String getAppName(Context context) {
		PackageManager pm = context.getPackageManager();
		return pm.getApplicationLabel(context.getApplicationInfo()).toString();
	}
}
