/*
 * Drives the shop name and address editors end to end through the settings hub against the fake
 * server. edit opens an editor from a hub row, and back hands the editor's result to the hub by
 * hand. Each edit is checked first on the stored shop and then on the hub. A cleared name and an
 * address with no area are both refused before the valid saves go through.
 */
package com.m1248.android.vendor.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ShopInputInfoActivity;
import com.m1248.android.vendor.activity.ShopSettingsActivity;
import com.m1248.android.vendor.server.ShopBook;
import com.m1248.android.vendor.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F46 edit the shop's name (an empty one is refused) and its address (one without an area is refused) from the settings hub. */
public class ShopInputInfoActivityTest extends AppTestCase {

    /** Opens the row's editor from the hub. */
    private ShopInputInfoActivity edit(ShopSettingsActivity hub, int row) {
        click(hub, row);
        return next(hub, ShopInputInfoActivity.class);
    }

    /** Hands the editor's result back to the hub. */
    private void back(ShopSettingsActivity hub, ShopInputInfoActivity edit) {
        shadowOf(hub).receiveResult(new Intent(hub, ShopInputInfoActivity.class), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }

    @Test
    public void theNameAndTheAddressAreSaved() throws Exception {
        long uid = server.store().createUser("13800000001", "secret1").id;
        signInAs(uid);
        final ShopSettingsActivity hub = start(ShopSettingsActivity.class, new Intent());
        waitUntil(() -> text(hub, R.id.tv_shop_name).length() > 0);

        final ShopInputInfoActivity name = edit(hub, R.id.ly_name);
        // The default name keeps the first three and last four digits of the sign-up phone
        // 13800000001 and masks the middle four.
        assertEquals("138****0001的小店", text(name, R.id.et_content));
        click(name, R.id.iv_clear);
        click(name, R.id.tv_save);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_content, " 阿明水果铺 ");
        click(name, R.id.tv_save);
        waitUntil(name::isFinishing);
        ShopBook.Shop shop = server.store().part(ShopBook.class).shop(uid);
        // The typed value had a leading and a trailing space, so the stored name shows the input
        // is trimmed before saving.
        assertEquals("阿明水果铺", shop.name);
        back(hub, name);
        waitUntil(() -> "阿明水果铺".equals(text(hub, R.id.tv_shop_name)));

        final ShopInputInfoActivity address = edit(hub, R.id.ly_address);
        type(address, R.id.et_content, "文三路1号");
        click(address, R.id.tv_save);
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        click(address, R.id.ly_select_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        final WheelView districts = picker.findViewById(R.id.wv_district);
        // The district wheel gets its adapter later, so the province is changed only once that
        // adapter exists.
        waitUntil(() -> districts.getViewAdapter() != null);
        ((WheelView) picker.findViewById(R.id.wv_province)).setCurrentItem(1);
        // Switching province reloads the districts; waiting for the new first entry keeps
        // setCurrentItem below from acting on the old list.
        waitUntil(() -> "上城区".equals(districts.getViewAdapter().getItemText(0)));
        districts.setCurrentItem(1);
        picker.findViewById(R.id.tv_done).performClick();
        frame();
        assertEquals("浙江省杭州市西湖区", text(address, R.id.tv_area));
        click(address, R.id.tv_save);
        waitUntil(address::isFinishing);
        // shop was fetched before the address edit and is read again here, so this check relies on
        // the fake store updating that same object in place.
        assertEquals(330106, shop.address.districtId);
        assertEquals("文三路1号", shop.address.detail);
        back(hub, address);
        // The hub shows the area text followed by the street detail.
        waitUntil(() -> "浙江省杭州市西湖区文三路1号".equals(text(hub, R.id.tv_address)));
        assertEquals("阿明水果铺", shop.name);
    }
}
