package com.m1248.android.vendor.goods;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.server.GoodsBook;
import com.m1248.android.vendor.server.VendorServer;

import java.util.ArrayList;
import java.util.List;

/** Goods put straight into the backend stand-in, and what a goods list shows. */
final class Seed {

    private Seed() {
    }

    static GoodsBook book(VendorServer server) {
        return server.store().part(GoodsBook.class);
    }

    /** One of my own goods items: price in cents, status 10 on the shelf or 20 off. */
    static GoodsBook.Goods own(VendorServer server, long shopId, String title, int price, int status) {
        GoodsBook.Goods g = new GoodsBook.Goods();
        g.shopId = shopId;
        g.type = GoodsBook.TYPE_SELF;
        g.status = status;
        g.title = title;
        g.price = price;
        g.stock = 10;
        g.mainThumbnail = "";
        return book(server).add(g);
    }

    /** My proxy entry of a supplier goods item of goods.json (8001..8003). */
    static GoodsBook.Goods proxy(VendorServer server, long shopId, long supplierGoodsId, int status) {
        GoodsBook.Goods s = book(server).find(supplierGoodsId);
        GoodsBook.Goods g = new GoodsBook.Goods();
        g.shopId = shopId;
        g.type = GoodsBook.TYPE_PROXY;
        g.status = status;
        g.title = s.title;
        g.price = s.price;
        g.productId = g.partnerProductId = supplierGoodsId;
        g.channel = 50;
        g.skuList = s.skuList;
        g.mainThumbnail = "";
        return book(server).add(g);
    }

    /** Gives supplier goods 8003 two sizes: 中号 (its SKU, at its price) and 大号 (SKU 80032, ¥328). */
    static void sizes(VendorServer server) {
        GoodsBook.Goods tea = book(server).find(8003);
        tea.specDefine = "[{\"specId\":1,\"values\":[{\"id\":12,\"name\":\"中号\"},{\"id\":13,\"name\":\"大号\"}]}]";
        tea.skuList.get(0).specs = "1:12";
        GoodsBook.Sku big = new GoodsBook.Sku();
        big.id = 80032;
        big.specs = "1:13";
        big.price = big.skuPrice = 32800;
        big.stock = 10;
        tea.skuList.add(big);
    }

    /** Switches the goods manager to its own-goods tab and returns the page (0 on sale, 1 off the shelf). */
    static Fragment ownGoodsPage(Activity manager, int page) {
        ((ViewGroup) ((ViewGroup) manager.findViewById(R.id.tab_type)).getChildAt(0)).getChildAt(1).performClick();
        ViewPager pager = (ViewPager) manager.findViewById(R.id.view_pager_right);
        pager.setCurrentItem(page);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        pager.getAdapter().finishUpdate(pager);
        return f;
    }

    /** The tv_title texts of the rows of the visible list_view under the given view. */
    static List<String> titles(View root) {
        return texts(root, R.id.tv_title);
    }

    /** The texts of a view id in the rows of the visible list_view under the given view. */
    static List<String> texts(View root, int id) {
        List<String> r = new ArrayList<>();
        ListView list = root == null ? null : visibleList(root);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(id);
            if (t != null) {
                r.add(t.getText().toString());
            }
        }
        return r;
    }

    static List<String> titles(Activity screen) {
        return titles(screen.getWindow().getDecorView());
    }

    static ListView visibleList(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof ListView && v.getId() == R.id.list_view) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = visibleList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
