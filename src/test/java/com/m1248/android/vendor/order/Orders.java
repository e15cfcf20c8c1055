package com.m1248.android.vendor.order;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.server.OrderBook;
import com.m1248.android.vendor.server.VendorServer;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Places orders in the stand-in as the checkout would leave them, and reads list rows. */
final class Orders {

    /**
     * Consignee as a JSON string. The logistics screen joins these fields into "浙江省杭州市西湖区文三路1号".
     */
    static final String CONSIGNEE = "{\"name\":\"张三\",\"mobile\":\"13900000001\",\"province\":\"浙江省\","
            + "\"city\":\"杭州市\",\"district\":\"西湖区\",\"address\":\"文三路1号\"}";

    private Orders() {
    }

    /** An order of one line per title (price in cents, quantity 1 each) with the given status and channel. */
    static OrderBook.Order place(VendorServer server, long seller, long buyer, int status, int channel, long price,
                                 String... titles) {
        OrderBook.Order o = new OrderBook.Order();
        // The shop id is the seller's id, so the seller's sold lists find the order.
        o.sellerId = o.shopId = seller;
        o.shopName = "小店" + seller;
        o.buyerId = buyer;
        o.buyerNickName = "买家" + buyer;
        o.status = status;
        o.channel = channel;
        o.payType = 10;
        o.consignee = CONSIGNEE;
        for (String title : titles) {
            OrderBook.Item i = new OrderBook.Item();
            i.title = title;
            // The thumbnail URL points at the server the app talks to.
            i.thumbnail = server.baseUrl() + "files/goods.png";
            i.price = price;
            i.quantity = 1;
            i.amount = price;
            o.orderProducts.add(i);
            // Each line's amount equals its price because quantity is 1. The order amount is the
            // sum, e.g. two titles at 5000 give 10000.
            o.amount += price;
        }
        // Returns what the store added, so callers can assert on its fields afterwards.
        return server.store().part(OrderBook.class).add(o);
    }

    /** The row at the position of the list, as the adapter makes it. */
    static View row(ListView list, int position) {
        // No view is recycled, so each call builds a fresh row from the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    /** Picks an item of the latest list dialog (CustomDialog.setItems). */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = (ListView) ((ViewGroup) dialog.findViewById(R.id.container)).getChildAt(0);
        // The item view is null and the position doubles as the id.
        items.performItemClick(null, index, index);
    }

    /** The texts of the given view in each row of the list. */
    static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list).findViewById(id);
            // Rows without the view, such as headers or other row types, are skipped. The result
            // can be shorter than the adapter's count.
            if (v != null) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }
}
