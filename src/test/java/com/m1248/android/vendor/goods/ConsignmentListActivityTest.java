/*
 * Drives the consignment screens against the in-process test server. open seeds one shop with
 * three goods, signs its owner in and waits until the list shows exactly two titles; each test
 * then works list rows, dialogs and the child screen that a row or button starts. A result is
 * passed back by peeking at the started-for-result intent, opening that child with next, then
 * handing its result intent to the list through receiveResult. The tests poll the pork and sausage
 * objects that open kept, expecting the server to change them in place.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.ConsignmentEditSloganActivity;
import com.m1248.android.vendor.activity.ConsignmentListActivity;
import com.m1248.android.vendor.activity.ConsignmentSettingsActivity;
import com.m1248.android.vendor.server.GoodsBook;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** C28 my consignment list, C29 the SKU settings of one item and C30 the share slogan. */
@Config(qualifiers = "w360dp-h1200dp")
public class ConsignmentListActivityTest extends GoodsTestCase {

    /**
     * Reassigned by open in every test; the waits on pork.isProxyPartnerProduct only end if this
     * is the same object the server updates.
     */
    private GoodsBook.Goods pork;
    private GoodsBook.Goods sausage;

    private ConsignmentListActivity open() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        long shop = server.store().user(uid).shopId;
        // Only pork is flagged as a proxy-partner item, which is why the list title later counts
        // one consignment.
        pork = Seed.own(server, shop, "自家腊肉", 8800, 10);
        pork.isProxyPartnerProduct = pork.isPartnerProduct = true;
        sausage = Seed.own(server, shop, "腊肠", 6600, 10);
        // "1:11" ends in "1" and is priced 6600; "1:12" gets 12000. The spec and price are each
        // set under both field names to the same value.
        for (String spec : new String[]{"1:11", "1:12"}) {
            GoodsBook.Sku s = new GoodsBook.Sku();
            s.skuSpecs = s.specs = spec;
            s.skuPrice = s.price = spec.endsWith("1") ? 6600 : 12000;
            sausage.skuList.add(s);
        }
        // Status 20 goods that the wait below expects to stay out of the list, since only two
        // titles may appear.
        Seed.own(server, shop, "下架的茶", 1000, 20);
        signInAs(uid);
        final ConsignmentListActivity list = start(ConsignmentListActivity.class, new Intent());
        // Sausage is listed before pork, although pork was seeded first.
        waitUntil(() -> Seed.titles(list).equals(Arrays.asList("腊肠", "自家腊肉")));
        return list;
    }

    /**
     * row is a ListView child index, so it counts only attached rows and not adapter positions.
     */
    private static TextView opt(ConsignmentListActivity list, int row) {
        return (TextView) ((ListView) list.findViewById(R.id.list_view)).getChildAt(row).findViewById(R.id.tv_opt);
    }

    @Test
    public void consignmentIsListedCountedAndCancelled() throws Exception {
        final ConsignmentListActivity list = open();
        // Row 0 is sausage, which is not consigned and offers settings; row 1 is pork, which
        // offers to stop consigning.
        waitUntil(() -> "我的代销(1)".equals(String.valueOf(list.getSupportActionBar().getTitle())));
        assertEquals("代销设置", opt(list, 0).getText().toString());
        assertEquals("不再代销", opt(list, 1).getText().toString());
        opt(list, 1).performClick();
        // Confirms the stop in the dialog; the server then clears pork's flag, and row 1 turns
        // back into the settings offer.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> !pork.isProxyPartnerProduct);
        waitUntil(() -> "代销设置".equals(opt(list, 1).getText().toString()));
    }

    @Test
    public void skuConsignmentPricesAreSet() throws Exception {
        final ConsignmentListActivity list = open();
        opt(list, 0).performClick();
        // Peeked now so the same request can be answered later through receiveResult.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        final ConsignmentSettingsActivity settings = next(list, ConsignmentSettingsActivity.class);
        ViewGroup rows = (ViewGroup) settings.findViewById(R.id.ly_spec_container);
        // Four children for two SKUs; the price boxes are the children at 1 and 3, one per SKU.
        assertEquals(4, rows.getChildCount());
        ((TextView) rows.getChildAt(1)).setText("50");
        click(settings, R.id.btn_submit);
        // Only the first SKU has a price, so the submit is refused with a toast.
        assertEquals("请填写代销价", ShadowToast.getTextOfLatestToast());
        ((TextView) rows.getChildAt(3)).setText("99.5");
        click(settings, R.id.btn_submit);
        waitUntil(settings::isFinishing);
        // Entered yuan are stored in cents: "50" becomes 5000 and "99.5" becomes 9950.
        assertEquals(5000, sausage.skuList.get(0).proxyPrice);
        assertEquals(9950, sausage.skuList.get(1).proxyPrice);
        // other shops earn the price less the proxy price
        assertEquals(1600, sausage.skuList.get(0).partnerShopReward);
        assertEquals(2050, sausage.skuList.get(1).skuRewardMax);
        // Once the list gets the settings result, row 0 switches to the stop offer.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        waitUntil(() -> "不再代销".equals(opt(list, 0).getText().toString()));
    }

    @Test
    public void shareSloganIsEdited() throws Exception {
        final ConsignmentListActivity list = open();
        // Slogans are kept per user id as three slots; the screen loads and saves the one at index
        // 1.
        Seed.book(server).slogans.put(server.store().userByMobile("13800000002").id, new String[]{null, "好货一起卖", null});
        list.findViewById(R.id.tv_right).performClick();
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        final ConsignmentEditSloganActivity slogan = next(list, ConsignmentEditSloganActivity.class);
        final TextView content = (TextView) slogan.findViewById(R.id.et_content);
        waitUntil(() -> "好货一起卖".equals(content.getText().toString()));
        // A slogan of only whitespace is refused with a toast.
        content.setText(" ");
        click(slogan, R.id.tv_submit);
        assertEquals("请输入宣言", ShadowToast.getTextOfLatestToast());
        content.setText("土货直供，代销有佣金");
        click(slogan, R.id.tv_submit);
        waitUntil(slogan::isFinishing);
        // The saved text lands in slot 1 and also comes back to the list as key_data.
        assertEquals("土货直供，代销有佣金", Seed.book(server).slogans.get(server.store().userByMobile("13800000002").id)[1]);
        assertEquals("土货直供，代销有佣金", shadowOf(slogan).getResultIntent().getStringExtra("key_data"));
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(slogan).getResultIntent());
        // Receiving the result leaves the list open.
        assertFalse(list.isFinishing());
    }
}
