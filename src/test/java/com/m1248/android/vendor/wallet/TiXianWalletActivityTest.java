/*
 * Runs the bank-card withdrawal from the finance screen through the amount form, the SMS-code
 * step, the pay-password keyboard and the result screen, then checks the server's balances. A
 * second test starts with WeChat bound and followed plus a saved card. It checks that picking
 * another card from the bank picker moves the selection from WeChat to the card.
 */
package com.m1248.android.vendor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.FinanceActivity;
import com.m1248.android.vendor.activity.SelectBankActivity;
import com.m1248.android.vendor.activity.TiXianWalletActivity;
import com.m1248.android.vendor.activity.TixianResultActivity;
import com.m1248.android.vendor.activity.TixianWalletStep2Activity;
import com.m1248.android.vendor.model.BankInfo;
import com.m1248.android.vendor.server.WalletBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** H63 withdraw to the bank card: the amount, the SMS code, the pay password and the result; a card picked over WeChat. */
public class TiXianWalletActivityTest extends AppTestCase {

    /** Enters the pay password in the pay keyboard that the screen shows. */
    private static void payWith(String password) {
        // Reads the most recently shown dialog, so this must run right after the tap that opens
        // the pay keyboard; frame then runs what the confirm tap set off.
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(R.id.et_input)).setText(password);
        pay.findViewById(R.id.tv_ok).performClick();
        frame();
    }

    /** The user's withdrawal card, as saved on the bind screen. */
    private static WalletBook.BankCard card() {
        // A fixed card that is saved directly into the user's wallet before any screen opens.
        WalletBook.BankCard card = new WalletBook.BankCard();
        card.name = "张三";
        card.account = "6222020000001234";
        card.bankId = 1;
        card.branchName = "西湖支行";
        card.provinceId = 33;
        card.cityId = 3301;
        card.districtId = 330106;
        return card;
    }

    @Test
    public void theAmountGoesToTheCardWithCodeAndPayPassword() throws Exception {
        long other = server.store().createUser("13800000001", "secret1").id;
        long uid = server.store().createUser("13800000002", "secret2").id;
        setPayPassword(server, uid, "135790");
        WalletBook wallet = server.store().part(WalletBook.class);
        wallet.add(uid, 20000);
        // The second user gets the same balance, so the end checks can show the withdrawal touched
        // only the signed-in user.
        wallet.add(other, 20000);
        wallet.saveCard(uid, card());
        signInAs(uid);
        FinanceActivity finance = start(FinanceActivity.class, new Intent());
        click(finance, R.id.rl_withdraw);
        final TiXianWalletActivity form = next(finance, TiXianWalletActivity.class);
        // Balances are kept in hundredths: 20000 shows as ¥200.00 once loaded, and that is the
        // most the form accepts.
        waitUntil(() -> "¥200.00".equals(text(form, R.id.tv_less_money)));
        assertEquals("中国工商银行", text(form, R.id.tv_bank_name));

        type(form, R.id.et_price, "250");
        click(form, R.id.btn_submit);
        // 250 exceeds the 200.00 available, so the form toasts the limit and stays open; 150
        // passes and moves on to step 2.
        assertEquals("最多可提现：200.00元", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_price, "150");
        click(form, R.id.btn_submit);
        final TixianWalletStep2Activity step2 = next(form, TixianWalletStep2Activity.class);
        click(step2, R.id.tv_get_code);
        waitUntil(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        // The code typed is the one the server last sent to this mobile number.
        type(step2, R.id.et_code, server.lastSmsCode("13800000002"));
        click(step2, R.id.btn_submit);
        // A wrong password is refused with a toast and leaves step 2 open, so submit is tapped
        // again to get a fresh keyboard.
        payWith("135791");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(step2, R.id.btn_submit);
        payWith("135790");
        waitUntil(step2::isFinishing);

        TixianResultActivity result = next(step2, TixianResultActivity.class);
        assertEquals("¥150.00", text(result, R.id.tv_price));
        assertEquals("银行卡", text(result, R.id.tv_type));
        assertEquals("张三", text(result, R.id.tv_user));
        // The result shows the serial number of the user's withdrawal record at index 0, which is
        // the only one.
        assertEquals(wallet.withdrawals(uid).get(0).serialNumber, text(result, R.id.tv_number));
        // 20000 minus 15000 leaves 5000, i.e. ¥50.00, while the other user's 20000 is untouched.
        assertEquals(5000, wallet.balance(uid));
        assertEquals(20000, wallet.balance(other));
        // Step 2 finishes with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
    }

    @Test
    public void aCardPickedInPlaceOfUsableWechatIsSelected() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        server.store().bindWechat(server.store().user(uid), server.store().wechatAuthCode("小王"));
        server.store().followWechat("小王");
        server.store().part(WalletBook.class).saveCard(uid, card());
        signInAs(uid);
        final TiXianWalletActivity form = start(TiXianWalletActivity.class, new Intent());
        // With WeChat bound and followed, the form preselects WeChat, yet it still shows the saved
        // card's bank.
        waitUntil(() -> form.findViewById(R.id.iv_check_wechat).isSelected() && "中国工商银行".equals(text(form, R.id.tv_bank_name)));

        click(form, R.id.ly_bank);
        // Tapping the card row shows a dialog, and its negative button is the path that leads to
        // SelectBankActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        Intent pick = assertNext(form, SelectBankActivity.class);
        BankInfo other = new Gson().fromJson("{\"name\":\"张三\",\"account\":\"6217000000005678\",\"bankName\":\"中国建设银行\"}", BankInfo.class);
        // The picker's result is delivered by hand, carrying the card under key_bank.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("key_bank", other));
        assertEquals("中国建设银行", text(form, R.id.tv_bank_name));
        // Receiving a card moves the selection marker from WeChat to the bank row.
        assertTrue(form.findViewById(R.id.iv_check_bank).isSelected());
        assertFalse(form.findViewById(R.id.iv_check_wechat).isSelected());
    }
}
