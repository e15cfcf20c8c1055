/*
 * Drives the in-app web screen through its WebViewClient and JavaScript bridge under Robolectric.
 * There the X5 view falls back to a system WebView, whose shadow records loads and the registered
 * bridge. The first test opens the screen from the dashboard and feeds shouldOverrideUrlLoading a
 * run of app-scheme and plain links. For each link it checks whether the link is intercepted and
 * what it starts or shows, then it calls the bridge. The second test checks that the token cookie
 * is written back for the shop host on navigation and never set for another host.
 */
package com.m1248.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ImagePreviewActivity;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.SimpleWebViewActivity;
import com.m1248.android.vendor.widget.ShareDialog;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * N97 the in-app web page, opened from the dashboard's shop preview: the stand-in's shop page in the system WebView
 * (X5's fallback), app links routed (tel:, image preview, external page, a bad one, a share link), the JS bridge's exec
 * and showShare; the user's token goes only to the app's own hosts.
 */
public class SimpleWebViewActivityTest extends AppTestCase {

    @Test
    public void showsPageRoutesLinksAndBridge() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        signInAs(uid);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        // The preview is tapped only after the dashboard has shown its loaded income.
        waitUntil(() -> ((TextView) main.findViewById(R.id.tv_total_income)).length() > 0);
        click(main, R.id.tv_preview);
        SimpleWebViewActivity web = next(main, SimpleWebViewActivity.class);

        WebView x5 = (WebView) web.findViewById(R.id.webview);
        // Under the test runtime the X5 core is not loaded, so getView returns the wrapped
        // android.webkit.WebView, whose shadow serves every check below.
        assertFalse(x5.getIsX5Core());
        android.webkit.WebView system = (android.webkit.WebView) x5.getView();
        ShadowWebView page = shadowOf(system);
        // The page URL is the server's shop file for this user, with the user id and isFromApp=1
        // as query parameters; for user 5 it would end in shop_5.html?id=5&isFromApp=1.
        assertEquals(server.baseUrl() + "files/shop_" + uid + ".html?id=" + uid + "&isFromApp=1", page.getLastLoadedUrl());

        android.webkit.WebViewClient client = page.getWebViewClient();
        // A true return means the client handled the link itself; a tel: link becomes an
        // ACTION_DIAL intent with the same URI instead of being loaded.
        assertTrue(client.shouldOverrideUrlLoading(system, "tel:4008001248"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001248", dial.getDataString());
        // An image preview link with currentIndex opens ImagePreviewActivity; the same link
        // without currentIndex, a few steps below, only shows the unsupported-action toast.
        assertTrue(client.shouldOverrideUrlLoading(system, "mobile1248://image/preview?urls=[\"http://img.example/a.jpg\"]&currentIndex=0"));
        assertNext(web, ImagePreviewActivity.class);
        // The external_webview route starts an activity whose data is the url parameter, rather
        // than loading the page in this screen.
        assertTrue(client.shouldOverrideUrlLoading(system, "mobile1248://external_webview/show?url=http://www.example.com/"));
        assertEquals("http://www.example.com/", shadowOf(web).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(system, "mobile1248://image/preview?urls=[\"http://img.example/a.jpg\"]"));
        assertEquals("不支持的操作~", ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(system, "mobile1248://share/content?title=%E5%B0%8F%E5%BA%97&url=" + Uri.encode("http://m.shop.example/shop?id=1")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        // Dismissed so that the share dialog the bridge opens later is the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();
        // A plain link on the server's own host returns false, which leaves the WebView to load it
        // in place.
        assertFalse(client.shouldOverrideUrlLoading(system, server.baseUrl() + "files/other.html"));
        String other = server.baseUrl() + "files/other.html";
        assertTrue(client.shouldOverrideUrlLoading(system, "mobile1248://webview/show?title=%E8%A7%84%E5%88%99&url=" + Uri.encode(other)));
        Intent link = shadowOf(web).getNextStartedActivity();
        // The webview/show route builds an intent that resolves to this same activity; starting it
        // shows that a URL without a query gets ?isFromApp=1 appended.
        assertEquals(SimpleWebViewActivity.class.getName(), web.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SimpleWebViewActivity linked = start(SimpleWebViewActivity.class, link);
        assertEquals(other + "?isFromApp=1", shadowOf((android.webkit.WebView) ((WebView) linked.findViewById(R.id.webview)).getView()).getLastLoadedUrl());

        SimpleWebViewActivity.AndroidBridge bridge = (SimpleWebViewActivity.AndroidBridge) page.getJavascriptInterface("androidBridge");
        bridge.exec("alert(1)");
        frame();
        // The URL that exec loads carries the script Base64-encoded with NO_WRAP, so no line
        // breaks enter the URL.
        assertTrue(page.getLastLoadedUrl().contains(Base64.encodeToString("alert(1)".getBytes(), Base64.NO_WRAP)));
        String share = "{\"title\":\"我的小店\",\"link\":\"" + server.baseUrl() + "files/shop_" + uid + ".html?id=" + uid + "\"}";
        Thread js = new Thread(() -> bridge.showShare(share)); // the page calls the bridge on its own thread
        js.start();
        // Joining the thread and then running frame lets any UI work the bridge posted reach the
        // main looper before the dialog is read.
        js.join();
        frame();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat_firend).performClick();
        // Choosing the WeChat friend option reports the share back to the page through a
        // javascript: URL that passes true.
        waitUntil(() -> "javascript:window.yzlAppContainer.invokeWhenAppShared(true)".equals(page.getLastLoadedUrl()));
    }

    @Test
    public void theTokenCookieGoesOnlyToTheAppsOwnHosts() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        signInAs(uid);
        SimpleWebViewActivity web = start(SimpleWebViewActivity.class, new Intent()
                .putExtra("key_url", "http://m.shop.example/activity/groupbuy/index.html"));
        android.webkit.WebView system = (android.webkit.WebView) ((WebView) web.findViewById(R.id.webview)).getView();
        android.webkit.WebViewClient client = shadowOf(system).getWebViewClient();
        CookieManager cookies = CookieManager.getInstance();
        String token = "token=" + Application.getAccessToken();
        // Opening a page on the shop host sets a cookie that carries the signed-in user's access
        // token.
        assertTrue(cookies.getCookie("m.shop.example").contains(token));
        cookies.removeAllCookie();
        cookies.setCookie("m.shop.example", "token="); // the shop's page signed out
        // The page still loads (the method returns false) after it cleared the token, and the
        // token cookie is written again.
        assertFalse(client.shouldOverrideUrlLoading(system, "http://m.shop.example/user/contract"));
        assertTrue(cookies.getCookie("m.shop.example").contains(token));

        // A link to another host also loads normally, but no cookie is set for it, so getCookie
        // returns null.
        assertFalse(client.shouldOverrideUrlLoading(system, "http://www.example.com/"));
        assertNull(cookies.getCookie("www.example.com"));
    }
}
