/*
 * Runs one Robolectric test over SettlementPayActivity that tries each pay method on the same
 * order, then pays a second order on credit, checking both the screens and the server's books. The
 * helpers are shared. order seeds OrderBook, pay opens the screen and waits through loaded,
 * password answers the keyboard dialog, and result reads the SettlementPayInfo handed to
 * SettlementPayResultActivity. WholesaleRepaymentTest reuses order, loaded and password. Amounts
 * are hundredths, so 2400 shows as 24.00.
 */
package com.m1248.android.vendor.wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.SettlementPayActivity;
import com.m1248.android.vendor.activity.SettlementPayResultActivity;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.VendorServer;
import com.m1248.android.vendor.server.WalletBook;
import com.m1248.android.vendor.server.WholesaleBook;
import com.m1248.android.vendor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** K82 pay: WeChat Pay and Alipay can't pay here, a wrong pay password is refused, the balance pays, credit pays a wholesale order. */
public class SettlementPayTest extends AppTestCase {

    /** An unpaid order of the user, as checkout leaves it. */
    static OrderBook.Order order(VendorServer server, long uid, String title, long amount, int channel) {
        // Fields are set directly. Quantity is fixed at 10 and the unit price is amount / 10 by
        // long division, so 2400 gives ten items at 240, and an amount not divisible by 10 loses
        // the remainder.
        OrderBook.Order o = new OrderBook.Order();
        o.buyerId = uid;
        o.title = title;
        o.shopName = "义乌源头服饰厂";
        o.status = 10;
        o.channel = channel;
        o.amount = amount;
        OrderBook.Item i = new OrderBook.Item();
        i.title = title;
        i.quantity = 10;
        i.price = amount / 10;
        o.orderProducts.add(i);
        OrderBook orders = server.store().part(OrderBook.class);
        orders.add(o);
        // Built from o.id after orders.add, so id 7 would give "PN7"; the tests pay by this
        // number, not by the id.
        o.payOrderNumber = "PN" + o.id;
        return o;
    }

    static SettlementPayActivity pay(int type, String... numbers) throws Exception {
        // Only the type, the pay order numbers and the for-buy flag are set, and the method
        // returns once loaded has seen the pay methods.
        SettlementPayInfo spi = new SettlementPayInfo();
        spi.setType(type);
        spi.setPayOrderNumbers(numbers);
        spi.setForBuy(true);
        SettlementPayActivity screen = start(SettlementPayActivity.class, new Intent().putExtra(SettlementPayActivity.KEY_SPI, spi));
        loaded(screen);
        return screen;
    }

    /** Waits for the pay methods (the balance one names the balance). */
    static void loaded(SettlementPayActivity screen) throws Exception {
        final TextView balance = (TextView) screen.findViewById(R.id.tv_pay_balance);
        waitUntil(() -> balance.getText().toString().contains("余额"));
    }

    /** Types the pay password into the pay keyboard the screen opened and confirms it. */
    static void password(String password) {
        // Takes the most recent dialog, so it must come right after the tap that opens the
        // keyboard, or the password goes into an older dialog.
        Dialog keyboard = ShadowDialog.getLatestDialog();
        ((TextView) keyboard.findViewById(R.id.et_input)).setText(password);
        keyboard.findViewById(R.id.tv_ok).performClick();
    }

    static SettlementPayInfo result(SettlementPayActivity screen) throws Exception {
        // Waits until the pay screen starts any activity, then asserts it is
        // SettlementPayResultActivity and returns its "key_spi" extra.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return assertNext(screen, SettlementPayResultActivity.class).getParcelableExtra("key_spi");
    }

    /** WeChat's reply to the pay request, delivered to WXPayEntryActivity (extras and checksum as the SDK reads them). */
    private static Intent fromWechat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The same content string goes into _mmessage_content and into the _mmessage_checksum
        // value, so both must come from this one variable.
        String content = "weixin://sendresp?appid=" + Application.WECHAT_APP_ID;
        return new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void onlyThePayPasswordPaysByBalanceOrCredit() throws Exception {
        // The wallet of 10000 shows as ¥100.00. The two orders differ in channel, 10 and 70, and
        // the screen offers different pay methods for each.
        long uid = Buyers.buyer(server, "13800000001", true, true);
        signInAs(uid);
        server.store().part(WalletBook.class).add(uid, 10000);
        OrderBook.Order soap = order(server, uid, "手工皂", 2400, 10);
        OrderBook.Order shirts = order(server, uid, "纯棉短袖T恤", 15000, 70);

        SettlementPayActivity screen = pay(1, soap.payOrderNumber);
        assertEquals("余额支付（可用 ¥100.00）", text(screen, R.id.tv_pay_balance));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_pay_less).getVisibility());
        click(screen, R.id.tv_pay_wechat);
        // WeChat's reply is sent only after the tap has shown a dialog, and ERR_COMM must end as a
        // failed result.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        start(WXPayEntryActivity.class, fromWechat(BaseResp.ErrCode.ERR_COMM));
        assertFalse(result(screen).isPayResult());

        click(screen, R.id.tv_pay_alipay);
        SettlementPayInfo alipay = result(screen);
        assertFalse(alipay.isPayResult());
        assertEquals("出了点问题，支付失败！", alipay.getPayError());
        // Both failed methods leave the order's status at 10.
        assertEquals(10, soap.status);

        click(screen, R.id.tv_pay_balance);
        password("654321");
        SettlementPayInfo wrong = result(screen);
        assertEquals("支付密码错误", wrong.getPayError());
        click(screen, R.id.tv_pay_balance);
        password("123456");
        // The right password finishes the screen. 2400 shows as 24.00, the status goes from 10 to
        // 20, and the wallet drops from 10000 to 7600.
        waitUntil(screen::isFinishing);
        SettlementPayResultActivity done = next(screen, SettlementPayResultActivity.class);
        assertEquals("您已成功支付：24.00元！", ((TextView) done.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(20, soap.status);
        assertEquals(7600, server.store().part(WalletBook.class).balance(uid));

        SettlementPayActivity credit = pay(1, shirts.payOrderNumber);
        // With 7600 left against a 15000 order of channel 70, balance pay is disabled and the
        // credit option shows ¥5,000.00.
        assertFalse(credit.findViewById(R.id.tv_pay_balance).isEnabled());
        assertEquals("额度支付（可用 ¥5,000.00）", text(credit, R.id.tv_pay_less));
        click(credit, R.id.tv_pay_less);
        password("123456");
        assertTrue(result(credit).isPayResult());
        // Credit pay sets payType 40 and adds the full 15000 to what WholesaleBook reports as
        // owed.
        assertEquals(40, shirts.payType);
        assertEquals(15000, server.store().part(WholesaleBook.class).owed(uid));
    }
}
