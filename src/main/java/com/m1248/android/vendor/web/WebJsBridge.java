/*
 * Exposes three methods to page scripts: a fixed client type, a short toast, and a URL support
 * check handed to AppNavigator.
 */
package com.m1248.android.vendor.web;

import android.webkit.JavascriptInterface;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.activity.AppNavigator;

public class WebJsBridge {
    @JavascriptInterface
    public int getClientType() {
        // Always 1, whatever the page asks.
        return 1;
    }

    @JavascriptInterface
    public void showMessage(String message) {
        Application.showToastShort(message);
    }

    @JavascriptInterface
    public boolean isSupportURI(String destURL){
       return AppNavigator.isSupportedUrl(destURL);
    }

}
