package com.m1248.android.vendor.server;

import com.google.gson.JsonObject;

import java.util.Map;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class WalletRoutes {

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
    }
}
