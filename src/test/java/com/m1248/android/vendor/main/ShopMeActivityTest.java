/*
 * Seeds three goods and one order, opens MainActivity to obtain the current shop, then navigates
 * to ShopMeActivity. Two goods have status 10 and one has status 20. The order was bought by the
 * seller and is at status 20. The shop home must list only the two status-10 goods, in the order
 * they were added, without the unknown-template toast. The test then moves to the me page to check
 * the nickname, the pending-order count and two entries.
 */
package com.m1248.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.m1248.android.vendor.AppTestCase;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AddressListActivity;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.MainActivity;
import com.m1248.android.vendor.activity.RefundListActivity;
import com.m1248.android.vendor.activity.ShopMeActivity;
import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.server.GoodsBook;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.VendorStore;
import com.midatia.common.base.RecyclerBaseAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** B17 preview my shop: the shop home with the goods on sale (by its template), then the "me" page (purchases, refunds, addresses). */
public class ShopMeActivityTest extends AppTestCase {

    @Test
    public void showsShopGoodsAndMePage() throws Exception {
        VendorStore.User seller = server.store().createUser("13800000001", "secret1");
        goods(seller, "土鸡蛋", 10);
        goods(seller, "槐花蜜", 10);
        // This status-20 item is left out of the shop list, which is expected to hold only 2
        // goods.
        goods(seller, "下架的茶叶", 20);
        // The seller is also the buyer here, so this status-20 order shows as 1 on the me page's
        // dfh counter.
        OrderBook.Order bought = new OrderBook.Order();
        bought.buyerId = seller.id;
        bought.status = 20;
        server.store().part(OrderBook.class).add(bought);
        signInAs(seller.id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class, new Intent());
        // The current shop is set asynchronously after MainActivity loads, and goShopMe needs it.
        waitUntil(() -> Application.getCurrentShop() != null);
        // next yields the ShopMeActivity started by goShopMe.
        AppNavigator.goShopMe(main, Application.getCurrentShop());
        ShopMeActivity shopMe = next(main, ShopMeActivity.class);

        RecyclerView list = (RecyclerView) shopMe.findViewById(R.id.recycler_view);
        // Waits for exactly 2 items, which proves the status-20 item is excluded.
        waitUntil(() -> ((RecyclerBaseAdapter) list.getAdapter()).getDataSize() == 2);
        RecyclerBaseAdapter adapter = (RecyclerBaseAdapter) list.getAdapter();
        assertEquals("土鸡蛋", ((Goods) adapter.getItem(0)).getTitle());
        assertEquals("槐花蜜", ((Goods) adapter.getItem(1)).getTitle());
        // the shop's template is one the app knows: no fallback
        assertFalse(ShadowToast.showedToast("当前APP不支持模板（null)使用默认模板显示"));

        ((BottomNavigationView) shopMe.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_me);
        frame();
        assertEquals("138****0001", ((TextView) shopMe.findViewById(R.id.tv_nickname)).getText().toString());
        // The dfh counter is loaded asynchronously; its value is the one status-20 order seeded
        // above.
        waitUntil(() -> "1".equals(((TextView) shopMe.findViewById(R.id.tv_msg_order_dfh)).getText().toString()));
        click(shopMe, R.id.tv_order_tksh);
        assertNext(shopMe, RefundListActivity.class);
        click(shopMe, R.id.ly_address);
        assertNext(shopMe, AddressListActivity.class);
    }

    /**
     * Adds one goods row to the seller's shop at a fixed price of 1990, with the given status
     * deciding whether it is listed.
     */
    private void goods(VendorStore.User seller, String title, int status) {
        GoodsBook.Goods g = new GoodsBook.Goods();
        g.shopId = seller.shopId;
        g.title = title;
        g.price = 1990;
        g.status = status;
        server.store().part(GoodsBook.class).add(g);
    }
}
