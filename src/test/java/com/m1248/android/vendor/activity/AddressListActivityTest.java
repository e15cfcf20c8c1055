/*
 * Adds a second delivery address through the edit screen and deletes it from the list. A second
 * user who is never touched checks that nothing lands on the wrong account. Saving an empty form
 * must first show the name prompt. The area comes from a wheel picker whose district wheel fills
 * only after its data loads. The edit screen's result is handed back to the list by hand. The list
 * must then show two rows, delete one after confirmation and keep the address saved before the
 * screen opened.
 */
package com.m1248.android.vendor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.server.VendorStore;
import com.m1248.android.vendor.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A13 add a second address with the area picker (N101), then delete it from the list. */
public class AddressListActivityTest extends AppTestCase {

    @Test
    public void anAddressIsAddedWithItsAreaAndDeleted() throws Exception {
        // This user never gets an address; the last assertion checks that its list stays empty.
        long other = server.store().createUser("13800000001", "secret1").id;
        long uid = server.store().createUser("13800000002", "secret2").id;
        signInAs(uid);
        VendorStore.Consignee home = new VendorStore.Consignee();
        home.name = "李四";
        home.mobile = "13900000002";
        home.provinceId = 11;
        home.cityId = 1101;
        home.districtId = 110105;
        home.address = "建国路2号";
        server.store().saveConsignee(uid, home);
        final AddressListActivity list = start(AddressListActivity.class, new Intent());
        click(list, R.id.ly_add);
        // The request is peeked, not taken, so next() can still start the edit screen; it is kept
        // to match the result sent back later.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        AddressEditActivity edit = next(list, AddressEditActivity.class);

        click(edit, R.id.tv_right);
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "张三");
        type(edit, R.id.et_mobile, "13900000001");
        type(edit, R.id.et_address, "文三路1号");
        click(edit, R.id.ly_location);
        final Dialog picker = ShadowDialog.getLatestDialog();
        final WheelView districts = picker.findViewById(R.id.wv_district);
        waitUntil(() -> districts.getViewAdapter() != null);
        ((WheelView) picker.findViewById(R.id.wv_province)).setCurrentItem(1);
        // Turning the province to index 1 reloads the districts; seeing the new first district
        // name shows the reload is done before index 1 is picked.
        waitUntil(() -> "上城区".equals(districts.getViewAdapter().getItemText(0)));
        districts.setCurrentItem(1);
        picker.findViewById(R.id.tv_done).performClick();
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_location));
        click(edit, R.id.tv_right);
        waitUntil(edit::isFinishing);
        // The new address is the user's second consignee, after the one saved on the server before
        // the list opened.
        assertEquals(330106, server.store().consignees(uid).get(1).districtId);

        // The finished edit screen's result is delivered to the list by hand, matched to the
        // recorded request, so the list reloads.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        final ListView rows = (ListView) list.findViewById(R.id.list_view);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("浙江省杭州市西湖区文三路1号(家庭地址)", text(rows.getChildAt(1), R.id.tv_address));
        rows.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        // Both the server record and the list row must go before the remaining row is read.
        waitUntil(() -> server.store().consignees(uid).size() == 1);
        waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(text(rows.getChildAt(0), R.id.tv_address).contains("建国路2号"));
        assertEquals(0, server.store().consignees(other).size());
    }
}
