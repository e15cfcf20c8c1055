/*
 * Buys two wholesale products through WholesaleProductDetailActivity. Product 902, opened with
 * KEY_ID_2, has two specs to pick from, and product 901, opened with KEY_ID, is bought without
 * picking one. For each, the buy dialog sets a quantity, and the test reads product id, SKU id and
 * quantity from the intent that starts SettlementCenterActivity.
 */
package com.m1248.android.vendor.wholesale;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.SettlementCenterActivity;
import com.m1248.android.vendor.activity.WholesaleProductDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** K80 wholesale products: a SKU of a multi-SKU product and a single-SKU product go to checkout with their quantity. */
public class WholesaleProductDetailTest extends AppTestCase {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static WholesaleProductDetailActivity buy(Intent intent) throws Exception {
        final WholesaleProductDetailActivity screen = start(WholesaleProductDetailActivity.class, intent);
        // The null check lets the wait poll before tv_sold_count exists. Non-empty text marks the
        // loaded product, and only then is buy tapped, since the caller reads the dialog from
        // getLatestDialog straight after.
        waitUntil(() -> screen.findViewById(R.id.tv_sold_count) != null
                && ((TextView) screen.findViewById(R.id.tv_sold_count)).getText().length() > 0);
        click(screen, R.id.tv_buy);
        return screen;
    }

    @Test
    public void aSkuAndAQuantityGoToCheckout() throws Exception {
        signInAs(Buyers.buyer(server, "13800000001", true, true));
        Intent multi = new Intent().putExtra(WholesaleProductDetailActivity.KEY_ID_2, 902L);
        WholesaleProductDetailActivity screen = buy(multi);
        assertEquals("原价 ¥19.00", text(screen, R.id.tv_org_price));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("库存400件", text(dialog, R.id.tv_stock));
        ViewGroup specs = (ViewGroup) dialog.findViewById(R.id.spec_container);
        assertEquals(2, specs.getChildCount());
        // Picking the second spec changes the stock from 400 to 100 and leaves the quantity at 20,
        // which goes to checkout with SKU id 9202.
        specs.getChildAt(1).performClick();
        assertEquals("库存100件", text(dialog, R.id.tv_stock));
        assertEquals("20", text(dialog, R.id.tv_num));
        dialog.findViewById(R.id.btn_dialog_buy).performClick();
        Intent checkout = assertNext(screen, SettlementCenterActivity.class);
        assertEquals(902, checkout.getLongExtra(SettlementCenterActivity.INTENT_KEY_WHOLESALE_PID, 0));
        assertEquals(9202, checkout.getLongExtra(SettlementCenterActivity.INTENT_KEY_WHOLESALE_SKU_ID, 0));
        assertEquals(20, checkout.getLongExtra(SettlementCenterActivity.INTENT_KEY_GROUPBUYING_NUMN, 0));

        screen = buy(new Intent().putExtra(WholesaleProductDetailActivity.KEY_ID, 901L));
        Dialog single = ShadowDialog.getLatestDialog();
        // One minus tap must leave the count reading 6.
        single.findViewById(R.id.btn_minus).performClick();
        assertEquals("6", text(single, R.id.tv_num));
        single.findViewById(R.id.btn_dialog_buy).performClick();
        checkout = assertNext(screen, SettlementCenterActivity.class);
        assertEquals(901, checkout.getLongExtra(SettlementCenterActivity.INTENT_KEY_WHOLESALE_PID, 0));
        // With a default of -1, a 0 can only come from an extra put as 0, so the single-SKU
        // product sends SKU id 0 rather than omitting it.
        assertEquals(0, checkout.getLongExtra(SettlementCenterActivity.INTENT_KEY_WHOLESALE_SKU_ID, -1));
        assertEquals(6, checkout.getLongExtra(SettlementCenterActivity.INTENT_KEY_GROUPBUYING_NUMN, 0));
    }
}
