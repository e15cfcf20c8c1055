/*
 * Runs both purchase paths for a proxy item of goods 8003 held by the signed-in user's shop. The
 * first test opens the detail as the owner with the item off the shelf: buying asks to put it back
 * first, and confirming changes its status to 10 and the visible buttons. After that, buying opens
 * the buyer web page. The second test opens the detail as a buyer (-1), picks a size and quantity
 * in the dialog, and follows the cart id into checkout until the total shows.
 */
package com.m1248.android.vendor.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.GoodsDetailActivity;
import com.m1248.android.vendor.activity.SettlementCenterActivity;
import com.m1248.android.vendor.activity.SimpleWebViewActivity;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.server.GoodsBook;
import com.m1248.android.vendor.server.WholesaleBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * C26 buy a proxy goods item of my shop: it must be on the shelf first, then its buyer page opens; opened as a buyer
 * (from -1), it goes into the cart and on to checkout.
 */
public class GoodsBuyTest extends GoodsTestCase {

    @Test
    public void goodsOffTheShelfIsPutBackBeforeItIsBought() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        // Status 20 is off the shelf: the detail offers putaway and no share button.
        GoodsBook.Goods tea = Seed.proxy(server, server.store().user(uid).shopId, 8003, 20);
        signInAs(uid);
        Intent intent = new Intent().putExtra("key_args", new GoodsDetailArgs(8003, 1, true, true, tea.id));
        final GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent);
        waitUntil(() -> "tv_putaway tv_delete tv_buy".equals(GoodsDetailActivityTest.buttons(detail)));

        // Buying is blocked by a dialog while the item is off the shelf.
        click(detail, R.id.tv_buy);
        assertEquals("需要先上架商品才能进行购买", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Confirming puts the item on the shelf, status 10, and the buttons switch to sold-out and
        // share.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitUntil(() -> "tv_sold_out tv_delete tv_share tv_buy".equals(GoodsDetailActivityTest.buttons(detail)));
        assertEquals(10, tea.status);

        click(detail, R.id.tv_buy);
        // Now on the shelf, buying opens the product page for the shop's own goods id rather than
        // for 8003.
        Intent page = assertNext(detail, SimpleWebViewActivity.class);
        assertEquals(server.baseUrl() + "product?id=" + tea.id, page.getStringExtra("key_url"));
    }

    @Test
    public void aBuyerPutsTheGoodsInTheCartAndGoesToCheckout() throws Exception {
        long uid = server.store().createUser("13800000002", "secret2").id;
        // Seeds the sizes that the spec dialog offers.
        Seed.sizes(server);
        GoodsBook.Goods tea = Seed.proxy(server, server.store().user(uid).shopId, 8003, 10);
        signInAs(uid);
        Intent intent = new Intent().putExtra("key_args", new GoodsDetailArgs(8003, -1, true, true, tea.id));
        final GoodsDetailActivity detail = start(GoodsDetailActivity.class, intent);
        waitUntil(() -> detail.findViewById(R.id.tv_buy_immediately).isEnabled());
        click(detail, R.id.tv_buy_immediately);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.spec_container)).getChildAt(1).performClick();
        // Three taps on plus take the quantity from 1 to 4. Each tap runs a frame so the count
        // updates before the next tap.
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(R.id.iv_plus).performClick();
            frame();
        }
        dialog.findViewById(R.id.tv_buy).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent checkout = assertNext(detail, SettlementCenterActivity.class);
        // The new cart row has id 1, and it is passed to checkout as the list "[1]".
        assertEquals("[1]", checkout.getStringExtra("cart_ids"));
        assertEquals(tea.id, server.store().part(WholesaleBook.class).cart(1).goodsId);
        // 4 of the "大号" SKU, priced at that SKU
        final SettlementCenterActivity center = start(SettlementCenterActivity.class, checkout);
        // 1,312.00 is 4 × 328.00, the price of the picked SKU.
        waitUntil(() -> text(center, R.id.tv_total_price).contains("1,312.00"));
    }
}
