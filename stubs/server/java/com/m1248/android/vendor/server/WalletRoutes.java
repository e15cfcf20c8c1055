package com.m1248.android.vendor.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class WalletRoutes {

    /** Income types of the app (IncomeDetailListAdapter, SettleAccountGoodsListAdapter): self-run and proxy goods. */
    static final int TYPE_SELF = 30;
    static final int TYPE_PROXY = 40;

    private WalletRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        // getWalletBalance: token, uid -> GetWalletBalanceResult (balance in cents)
        routes.put("purse/balance", req -> {
            JsonObject r = new JsonObject();
            r.addProperty("balance", store.part(WalletBook.class).balance(req.user().id));
            return r;
        });
        // getSettleAccountGoodsList: stated (10 paid or shipped, not settled; 20 settled = completed), pageNumber,
        // pageSize, token, uid -> page of SettleAccountGoods, one per sold item
        routes.put("tinyshop/settledAmount", req -> {
            int stated = req.getInt("stated", 10);
            List<JsonObject> rows = new ArrayList<>();
            for (OrderBook.Order o : soldOrders(store, req.user())) {
                if (stated == 20 ? o.status != 40 : o.status != 20 && o.status != 30) {
                    continue;
                }
                for (OrderBook.Item i : o.orderProducts) {
                    JsonObject g = new JsonObject();
                    g.addProperty("serialNumber", o.serialNumber);
                    g.addProperty("title", i.title);
                    g.addProperty("thumbnail", i.thumbnail);
                    g.addProperty("createTime", o.createTime);
                    g.addProperty("price", i.price);
                    g.addProperty("rewardAmount", i.amount);
                    g.addProperty("stated", stated);
                    g.addProperty("type", type(o));
                    rows.add(g);
                }
            }
            return page(rows, req);
        });
    }

    /** The orders sold by the user's shop, newest first. */
    static List<OrderBook.Order> soldOrders(VendorStore store, VendorStore.User u) {
        List<OrderBook.Order> list = new ArrayList<>();
        for (OrderBook.Order o : store.part(OrderBook.class).all()) {
            if (o.sellerId == u.id || o.shopId == u.shopId) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** Proxy (consignment, channel 80) goods or the shop's own. */
    static int type(OrderBook.Order o) {
        return o.channel == 80 ? TYPE_PROXY : TYPE_SELF;
    }

    /** GetBaseListPageResultV2: the page (pageNumber from 1, pageSize) of all rows. */
    static JsonObject page(List<?> all, VendorServer.Request req) {
        int number = Math.max(1, req.getInt("pageNumber", 1));
        int size = Math.max(1, req.getInt("pageSize", 20));
        List<?> rows = all.subList(Math.min(all.size(), (number - 1) * size), Math.min(all.size(), number * size));
        JsonObject p = new JsonObject();
        p.addProperty("pageNumber", number);
        p.addProperty("pageSize", size);
        p.addProperty("count", rows.size());
        p.addProperty("totalRow", all.size());
        p.add("list", new Gson().toJsonTree(rows));
        JsonObject r = new JsonObject();
        r.add("page", p);
        return r;
    }
}
