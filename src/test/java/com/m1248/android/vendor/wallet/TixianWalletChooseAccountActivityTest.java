/*
 * Checks choosing the withdrawal account for a seller who has WeChat bound and a saved card; both
 * are awaited on screen. Choosing WeChat before following the shop account only brings up
 * WechatShopQrDialog. Choosing the card and confirming finishes the screen with type 10 and the
 * card as BankInfo. After followWechat, a new screen returns type 21 for WeChat.
 */
package com.m1248.android.vendor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.TixianWalletChooseAccountActivity;
import com.m1248.android.vendor.activity.view.WechatShopQrDialog;
import com.m1248.android.vendor.model.BankInfo;
import com.m1248.android.vendor.server.VendorStore;
import com.m1248.android.vendor.server.WalletBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** H65 choose the withdrawal account: WeChat asks to follow the shop account first; the bound card, then WeChat, is returned. */
public class TixianWalletChooseAccountActivityTest extends AppTestCase {

    @Test
    public void theBoundCardOrWechatIsChosen() throws Exception {
        server.store().createUser("13800000001", "secret1");
        long uid = server.store().createUser("13800000002", "secret2").id;
        VendorStore.User u = server.store().user(uid);
        server.store().bindWechat(u, server.store().wechatAuthCode("小王"));
        WalletBook.BankCard card = new WalletBook.BankCard();
        card.name = "张三";
        card.account = "6222020000001234";
        card.bankId = 1;
        card.branchName = "西湖支行";
        card.provinceId = 33;
        card.cityId = 3301;
        card.districtId = 330106;
        server.store().part(WalletBook.class).saveCard(uid, card);
        signInAs(uid);
        final TixianWalletChooseAccountActivity choose = start(TixianWalletChooseAccountActivity.class, new Intent());
        // bankId 1 shows as 中国工商银行 with the account's last four digits, 1234.
        waitUntil(() -> "中国工商银行(尾号1234)".equals(text(choose, R.id.tv_bank_info)));
        waitUntil(() -> "小王".equals(text(choose, R.id.tv_wechat_nickname)));

        click(choose, R.id.ly_wechat);
        // No followWechat has been done yet, so the QR dialog appears instead of a confirmation,
        // and the test dismisses it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WechatShopQrDialog);
        ShadowDialog.getLatestDialog().dismiss();
        click(choose, R.id.ly_select_bank);
        // Confirming finishes the screen, with the card's type and details in the result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals(10, result.getIntExtra(TixianWalletChooseAccountActivity.KEY_TYPE, 0));
        assertEquals("6222020000001234", ((BankInfo) result.getParcelableExtra(TixianWalletChooseAccountActivity.KEY_INFO)).getAccount());

        // Following the shop account under the bound nickname lets the WeChat choice go through on
        // a fresh screen.
        server.store().followWechat("小王");
        final TixianWalletChooseAccountActivity again = start(TixianWalletChooseAccountActivity.class, new Intent());
        waitUntil(() -> "小王".equals(text(again, R.id.tv_wechat_nickname)));
        click(again, R.id.ly_wechat);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // Type 21 marks WeChat, the same code the withdrawal in IncomeDetailPagerActivityTest
        // uses.
        assertEquals(21, shadowOf(again).getResultIntent().getIntExtra(TixianWalletChooseAccountActivity.KEY_TYPE, 0));
    }
}
