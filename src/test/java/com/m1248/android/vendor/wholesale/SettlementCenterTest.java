/*
 * Checks checkout twice: first with goods from the wholesale cart, then with one SKU of a
 * wholesale product. The cart helper makes goods and cart entries in the store, and checkout
 * starts the screen and waits for its item count. The orders the pay step creates are read back
 * from OrderBook. The cart run also covers paying with no address, choosing a second address
 * through AddressListActivity, and the shipping address written to the order.
 */
package com.m1248.android.vendor.wholesale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AddressListActivity;
import com.m1248.android.vendor.activity.SettlementCenterActivity;
import com.m1248.android.vendor.activity.SettlementPayActivity;
import com.m1248.android.vendor.adapter.SettlementCenterAdapter;
import com.m1248.android.vendor.model.settlementcenter.SettlementPayInfo;
import com.m1248.android.vendor.server.GoodsBook;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.VendorStore;
import com.m1248.android.vendor.server.WholesaleBook;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** K81 checkout: cart goods to a chosen address (none at first), then a SKU of a wholesale product. */
public class SettlementCenterTest extends AppTestCase {

    /**
     * Adds goods of the given price and shop with a stock of 50, puts quantity of them in the cart
     * and returns the cart entry's id, which goes into the JSON list of cart ids.
     */
    private long cart(String title, int price, long shopId, int quantity) {
        GoodsBook.Goods g = new GoodsBook.Goods();
        g.title = title;
        g.price = price;
        g.stock = 50;
        g.shopId = shopId;
        g.mainThumbnail = "http://img.shop.example/g.jpg";
        return server.store().part(WholesaleBook.class).addToCart(server.store().part(GoodsBook.class).add(g).id, 0, quantity);
    }

    /**
     * The total item count is compared as text; seeing it confirms that the goods have loaded.
     */
    private static SettlementCenterActivity checkout(Intent intent, String count) throws Exception {
        SettlementCenterActivity screen = start(SettlementCenterActivity.class, intent);
        final TextView total = (TextView) screen.findViewById(R.id.tv_total_count);
        waitUntil(() -> count.equals(total.getText().toString()));
        return screen;
    }

    private static String name(Activity screen) {
        return ((TextView) screen.findViewById(R.id.address_view).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void cartGoodsAndAWholesaleSkuAreOrderedToTheChosenAddress() throws Exception {
        long uid = Buyers.buyer(server, "13800000001", false, true);
        signInAs(uid);
        Intent cart = new Intent().putExtra(SettlementCenterActivity.INTENT_KEY_CART_IDS,
                "[" + cart("手工皂", 1200, 2001, 2) + "," + cart("毛巾", 800, 2002, 1) + "]");
        SettlementCenterActivity first = checkout(cart, "3");
        click(first, R.id.btn_pay);
        // With no address yet, paying is stopped by this toast.
        assertEquals("您还没有填写收货地址", ShadowToast.getTextOfLatestToast());

        Buyers.address(server, uid, "王五", 330106);
        Buyers.address(server, uid, "赵六", 110105);
        // This second checkout starts after two addresses exist and shows the first added, 王五.
        final SettlementCenterActivity screen = checkout(cart, "3");
        waitUntil(() -> "王五".equals(name(screen)));
        click(screen, R.id.ly_info);
        // The request is peeked before next() takes the activity, so the chosen address can be
        // returned to this screen.
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        AddressListActivity list = next(screen, AddressListActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.list_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Picks the second address, 赵六 in district 110105.
        rows.performItemClick(null, 1, 1);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        final ListView goods = (ListView) screen.findViewById(R.id.list_view);
        // The new consignee is read from the adapter once the returned result has been applied.
        waitUntil(() -> "赵六".equals(((SettlementCenterAdapter) goods.getAdapter()).getConsignee().getName()));
        click(screen, R.id.btn_pay);
        waitUntil(screen::isFinishing);
        SettlementPayInfo info = assertNext(screen, SettlementPayActivity.class).getParcelableExtra(SettlementPayActivity.KEY_SPI);
        // Two pay order numbers for the two orders created, each order holding one shop's goods.
        assertEquals(2, info.getPayOrderNumbers().length);
        List<OrderBook.Order> orders = server.store().part(OrderBook.class).all();
        // Amounts are price × quantity: 1200 × 2 = 2400 and 800 × 1 = 800.
        assertEquals(2400, orders.get(0).amount);
        assertEquals(800, orders.get(1).amount);
        // Buyers.address derives province 11 and city 1101 from district 110105, and the order
        // shows their names before the street.
        assertEquals("北京市北京市朝阳区文三路9号", orders.get(1).shippingAddress);

        Intent sku = new Intent().putExtra(SettlementCenterActivity.INTENT_KEY_WHOLESALE_PID, 902L)
                .putExtra(SettlementCenterActivity.INTENT_KEY_WHOLESALE_SKU_ID, 9201L)
                .putExtra(SettlementCenterActivity.INTENT_KEY_GROUPBUYING_NUMN, 10L);
        // Product 902, SKU 9201 and quantity 10 are passed as longs, and the count shows 10.
        SettlementCenterActivity wholesale = checkout(sku, "10");
        click(wholesale, R.id.btn_pay);
        waitUntil(wholesale::isFinishing);
        assertNext(wholesale, SettlementPayActivity.class);
        // The third order in the store, after the two cart orders.
        OrderBook.Order order = server.store().part(OrderBook.class).all().get(2);
        // 9000 cents for 10 units is 900 each, and the SKU's specs are copied onto the order item.
        assertEquals(9000, order.amount);
        assertEquals("白色 均码", order.orderProducts.get(0).specs);
    }
}
