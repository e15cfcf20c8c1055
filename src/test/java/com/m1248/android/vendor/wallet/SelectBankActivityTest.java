/*
 * Drives the withdrawal form's bank card flow. The form opens SelectBankActivity for a result, and
 * the test fills in the holder, account and branch and picks a bank and an area through wheel
 * dialogs. It then submits and checks the card saved in WalletBook. The captured request and the
 * bank screen's result are fed back to the form, which shows the card, and opening the card again
 * shows it in full. A second user confirms the card is bound only to the signed-in seller.
 */
package com.m1248.android.vendor.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.SelectBankActivity;
import com.m1248.android.vendor.activity.TiXianWalletActivity;
import com.m1248.android.vendor.server.WalletBook;
import com.m1248.android.vendor.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** H64 bind the withdrawal bank card (bank and area pickers), then open it again from the withdrawal form. */
public class SelectBankActivityTest extends AppTestCase {

    @Test
    public void theCardIsBoundAndShownAgain() throws Exception {
        long other = server.store().createUser("13800000001", "secret1").id;
        long uid = server.store().createUser("13800000002", "secret2").id;
        signInAs(uid);
        final TiXianWalletActivity form = start(TiXianWalletActivity.class, new Intent());
        // The test clicks only after ly_less is visible, the sign it uses that the form has
        // loaded.
        waitUntil(() -> form.findViewById(R.id.ly_less).getVisibility() == android.view.View.VISIBLE);
        click(form, R.id.ly_bank);
        // The request intent is peeked before next() takes the started activity, because
        // receiveResult at the end must be given this same intent.
        Intent request = shadowOf(form).peekNextStartedActivityForResult().intent;
        SelectBankActivity bank = next(form, SelectBankActivity.class);

        type(bank, R.id.et_bank_user, "张三");
        type(bank, R.id.et_bank_account, "6225");
        type(bank, R.id.et_bank_name, "西湖支行");
        click(bank, R.id.ly_select_bank);
        Dialog banks = ShadowDialog.getLatestDialog();
        final WheelView wheel = (WheelView) banks.findViewById(R.id.wheel_reason);
        // The test waits for the bank wheel's adapter before choosing item 2, which it expects to
        // be 招商银行.
        waitUntil(() -> wheel.getViewAdapter() != null);
        wheel.setCurrentItem(2);
        banks.findViewById(R.id.tv_ok).performClick();
        frame();
        assertEquals("招商银行", text(bank, R.id.tv_bank_name));
        click(bank, R.id.ly_select_location);
        final Dialog picker = ShadowDialog.getLatestDialog();
        final WheelView districts = (WheelView) picker.findViewById(R.id.wv_district);
        waitUntil(() -> districts.getViewAdapter() != null);
        ((WheelView) picker.findViewById(R.id.wv_province)).setCurrentItem(1);
        // Changing the province reloads the districts. Waiting for 上城区 as the first entry ensures
        // item 1 is taken from the new list, giving 西湖.
        waitUntil(() -> "上城区".equals(districts.getViewAdapter().getItemText(0)));
        districts.setCurrentItem(1);
        picker.findViewById(R.id.tv_done).performClick();
        frame();
        assertEquals("浙江杭州西湖", text(bank, R.id.tv_bank_location));
        click(bank, R.id.btn_submit);
        // A four-digit account is refused with this toast and the screen stays open; the full
        // 16-digit number below is accepted and the screen finishes.
        waitUntil(() -> "请输入正确的开户账号".equals(ShadowToast.getTextOfLatestToast()));
        type(bank, R.id.et_bank_account, "6225880112345678");
        click(bank, R.id.btn_submit);
        waitUntil(bank::isFinishing);
        WalletBook.BankCard card = server.store().part(WalletBook.class).card(uid);
        // The picked district is stored as 330106 with the branch typed earlier, and the other
        // user has no card.
        assertEquals(330106, card.districtId);
        assertEquals("西湖支行", card.branchName);
        assertEquals(null, server.store().part(WalletBook.class).card(other));

        // The bank screen's result intent is handed to the form as the answer to the captured
        // request.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(bank).getResultIntent());
        assertEquals("招商银行", text(form, R.id.tv_bank_name));
        // The form shows the 16 digits in groups of four.
        assertEquals("6225 8801 1234 5678", text(form, R.id.tv_bank_no));
        click(form, R.id.ly_bank);
        // With a card bound, ly_bank first shows a dialog. Its negative button opens
        // SelectBankActivity with the saved card and full province, city and district names.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        frame();
        SelectBankActivity shown = next(form, SelectBankActivity.class);
        assertEquals("6225880112345678", text(shown, R.id.tv_bank_account));
        assertEquals("浙江省杭州市西湖区", text(shown, R.id.tv_bank_location));
    }
}
