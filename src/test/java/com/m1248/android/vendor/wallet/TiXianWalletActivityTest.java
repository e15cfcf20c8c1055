package com.m1248.android.vendor.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.FinanceActivity;
import com.m1248.android.vendor.activity.TiXianWalletActivity;
import com.m1248.android.vendor.activity.TixianResultActivity;
import com.m1248.android.vendor.activity.TixianWalletStep2Activity;
import com.m1248.android.vendor.server.WalletBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** H63 withdraw to the bank card: the amount, the SMS code, the pay password and the result. */
public class TiXianWalletActivityTest extends AppTestCase {

    /** Enters the pay password in the pay keyboard that the screen shows. */
    private static void payWith(String password) {
        // The pay keyboard is the newest dialog, and each submit opens a fresh one.
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(R.id.et_input)).setText(password);
        pay.findViewById(R.id.tv_ok).performClick();
        // Runs the UI work queued by the click.
        frame();
    }

    @Test
    public void theAmountGoesToTheCardWithCodeAndPayPassword() throws Exception {
        long other = server.store().createUser("13800000001", "secret1").id;
        long uid = server.store().createUser("13800000002", "secret2").id;
        setPayPassword(server, uid, "135790");
        WalletBook wallet = server.store().part(WalletBook.class);
        wallet.add(uid, 20000);
        // The other user's equal balance must stay untouched.
        wallet.add(other, 20000);
        WalletBook.BankCard card = new WalletBook.BankCard();
        card.name = "张三";
        card.account = "6222020000001234";
        // bankId 1 is expected to show as 中国工商银行.
        card.bankId = 1;
        card.branchName = "西湖支行";
        card.provinceId = 33;
        card.cityId = 3301;
        card.districtId = 330106;
        wallet.saveCard(uid, card);
        signInAs(uid);
        FinanceActivity finance = start(FinanceActivity.class, new Intent());
        click(finance, R.id.rl_withdraw);
        final TiXianWalletActivity form = next(finance, TiXianWalletActivity.class);
        // 20000 cents shown as ¥200.00 marks the form as loaded.
        waitUntil(() -> "¥200.00".equals(text(form, R.id.tv_less_money)));
        assertEquals("中国工商银行", text(form, R.id.tv_bank_name));

        type(form, R.id.et_price, "250");
        click(form, R.id.btn_submit);
        // 250 yuan exceeds the 200 available and is refused with the maximum.
        assertEquals("最多可提现：200.00元", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_price, "150");
        click(form, R.id.btn_submit);
        final TixianWalletStep2Activity step2 = next(form, TixianWalletStep2Activity.class);
        click(step2, R.id.tv_get_code);
        // The code is read only once the screen reports it sent.
        waitUntil(() -> "已发送验证码".equals(ShadowToast.getTextOfLatestToast()));
        type(step2, R.id.et_code, server.lastSmsCode("13800000002"));
        click(step2, R.id.btn_submit);
        // A wrong password is refused. Submit must be pressed again to reopen the keyboard.
        payWith("135791");
        waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        click(step2, R.id.btn_submit);
        payWith("135790");
        waitUntil(step2::isFinishing);

        TixianResultActivity result = next(step2, TixianResultActivity.class);
        assertEquals("¥150.00", text(result, R.id.tv_price));
        assertEquals("银行卡", text(result, R.id.tv_type));
        assertEquals("张三", text(result, R.id.tv_user));
        assertEquals(wallet.withdrawals(uid).get(0).serialNumber, text(result, R.id.tv_number));
        // 20000 − 15000 = 5000 cents remain.
        assertEquals(5000, wallet.balance(uid));
        assertEquals(20000, wallet.balance(other));
        // The step finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());
    }
}
