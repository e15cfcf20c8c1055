/*
 * Checks the deposit flow started from the web page. The page's client must intercept the
 * orderCreate link, which then starts SettlementPayActivity for a result with pay type 3. Paying
 * with 123456 from a 150000-cent balance moves 100000 into the wholesale deposit. Handing the pay
 * screen's result back to the page closes it.
 */
package com.m1248.android.vendor.wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.SettlementPayActivity;
import com.m1248.android.vendor.activity.SimpleWebViewActivity;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.server.WalletBook;
import com.m1248.android.vendor.server.WholesaleBook;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

/** K84 the deposit page's orderCreate link makes a deposit order; paying it gives wholesale rights and closes the page. */
public class DepositTest extends AppTestCase {

    @Test
    public void payingTheDepositOrderGivesWholesaleRights() throws Exception {
        long uid = Buyers.buyer(server, "13800000001", false, false);
        server.store().part(WalletBook.class).add(uid, 150000);
        signInAs(uid);
        Intent intent = new Intent().putExtra("key_url", "http://m.shop.example/deposit/orderConfirm?isFromApp=YES");
        SimpleWebViewActivity page = start(SimpleWebViewActivity.class, intent);
        // The SDK WebView wraps a platform WebView, reached through getView(), and the shadow
        // reads the client from that inner view.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.webview)).getView();
        // A true return means the app handles the link itself instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/deposit/orderCreate"));
        // The pay screen may start some time after the link is handled, so the test waits for it
        // before peeking the request.
        waitUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(page).peekNextStartedActivityForResult().intent;
        SettlementPayActivity pay = next(page, SettlementPayActivity.class);
        assertEquals(3, ((SettlementPayInfo) request.getParcelableExtra(SettlementPayActivity.KEY_SPI)).getType());
        SettlementPayTest.loaded(pay);
        click(pay, R.id.tv_pay_balance);
        SettlementPayTest.password("123456");
        waitUntil(pay::isFinishing);
        // The deposit is 100000 cents, and the balance falls by the same amount: 150000 − 100000 =
        // 50000.
        assertEquals(100000, server.store().part(WholesaleBook.class).deposit(uid));
        assertEquals(50000, server.store().part(WalletBook.class).balance(uid));

        shadowOf(page).receiveResult(request, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertTrue(page.isFinishing());
    }
}
