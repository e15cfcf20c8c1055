/*
 * Serves the shop-management, shop page, shop goods, withdrawal check and update-check endpoints
 * by computing each answer from the store's in-memory order, shop, goods and wallet books and the
 * "main" data file. Unlike a real update server, the package it offers is 64 KiB of bytes in a
 * counting pattern, made and stored the first time it is asked for. Likewise, each shop's home
 * page is a bare HTML page holding only the shop's name, rewritten on each call.
 */
package com.m1248.android.vendor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class MainRoutes {

    private MainRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
        final VendorStore store = server.store();
        // getShopMgrInfo: token, uid -> ShopMgrInfoResult (the shop and its figures from the orders and visits)
        routes.put("partner/shop/mgr", req -> {
            VendorStore.User u = req.user();
            long shopId = store.partnerOf(u.id).storeId;
            String today = VendorStore.now().substring(0, 10);
            long totalFee = 0;
            long todayFee = 0;
            int todayOrders = 0;
            for (OrderBook.Order o : store.part(OrderBook.class).all()) {
                // paid, shipped or done
                if (o.shopId != shopId || o.status < 20 || o.status > 40) {
                    continue;
                }
                totalFee += o.amount;
                if (o.payTime != null && o.payTime.startsWith(today)) {
                    todayFee += o.amount;
                    todayOrders++;
                }
            }
            List<ShopBook.Visit> visits = store.part(ShopBook.class).visits(shopId);
            int todayVisits = 0;
            for (ShopBook.Visit v : visits) {
                todayVisits += today.equals(v.day) ? 1 : 0;
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("totalFee", totalFee);
            stats.addProperty("todayFee", todayFee);
            stats.addProperty("todayOrderCount", todayOrders);
            stats.addProperty("todayVisitCount", todayVisits);
            stats.addProperty("totalVisitCount", visits.size());
            JsonObject r = new JsonObject();
            r.add("partnerShop", shop(server, u.id));
            r.add("shopStatistics", stats);
            return r;
        });
        // getPartnerShopInfo: id (the shop; its owner's user id here), token, uid -> GetPartnerShopInfoResult;
        // a look by anyone but the owner counts as a visit
        routes.put("partner/shop/idx", req -> {
            long id = req.getLong("id");
            if (store.partnerOf(id) == null) {
                throw new VendorStore.ApiError(1301, "店铺不存在");
            }
            VendorStore.User u = store.session(req.get("token"), req.getLong("uid"));
            if (u == null || u.id != id) {
                ShopBook.Visit v = new ShopBook.Visit();
                v.shopId = id;
                v.visitorId = u == null ? 0 : u.id;
                v.day = VendorStore.now().substring(0, 10);
                store.part(ShopBook.class).visit(v);
            }
            JsonObject r = new JsonObject();
            r.add("partnerShop", shop(server, id));
            r.addProperty("isPartner", true);
            return r;
        });
        // shared with goods. getShopGoodsList: shopId, pageNumber, pageSize -> GetBaseListResultV2<Goods> (goods on sale)
        routes.put("partner/shop/products", req -> {
            List<GoodsBook.Goods> list = new ArrayList<>();
            for (GoodsBook.Goods g : store.part(GoodsBook.class).all()) {
                if (g.shopId == req.getLong("shopId") && g.status == 10) {
                    list.add(g);
                }
            }
            return VendorServer.page(list, req).get("page");
        });
        // shared with wallet. checkWithdraw: token, uid -> CheckWithdrawResult (the balance reaches the withdrawal minimum)
        routes.put("app/api/checkWithdraw", req -> {
            VendorStore.User u = req.user();
            JsonObject r = new JsonObject();
            r.addProperty("hasWithdraw", store.part(WalletBook.class).balance(u.id) >= store.partnerOf(u.id).amountLowerLimit);
            return r;
        });
        // checkUpdate: packageName, versionCode, os, channel -> CheckUpdateClientResult; the package is served under files/
        routes.put("appUpgrade/getLastVersion", req -> {
            JsonObject last = main(store).getAsJsonObject("lastVersion").deepCopy();
            String name = "vendor-" + last.get("versionName").getAsString() + ".apk";
            byte[] apk = store.file(name);
            if (apk == null) {
                apk = new byte[64 * 1024];
                for (int i = 0; i < apk.length; i++) {
                    apk[i] = (byte) i;
                }
                store.putFile(name, apk);
            }
            last.addProperty("url", server.baseUrl() + "files/" + name);
            last.addProperty("size", String.valueOf(apk.length));
            last.addProperty("md5", md5(apk));
            JsonObject r = new JsonObject();
            r.add("lastVersion", last);
            return r;
        });
    }

    private static JsonObject main(VendorStore store) {
        return store.data("main").getAsJsonObject();
    }

    /** The shop of the user (ShopBook) as PartnerShop; its home page is a page of the stand-in, under files/. */
    private static JsonElement shop(VendorServer server, long userId) {
        ShopBook.Shop s = server.store().part(ShopBook.class).shop(userId);
        String page = "shop_" + s.id + ".html";
        server.store().putFile(page, ("<html><head><title>" + s.name + "</title></head><body><h1>"
                + s.name + "</h1></body></html>").getBytes(Charset.forName("UTF-8")));
        s.shopIndexUrl = server.baseUrl() + "files/" + page + "?id=" + s.id;
        return server.store().json(s);
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
