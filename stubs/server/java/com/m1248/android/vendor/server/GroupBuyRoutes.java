package com.m1248.android.vendor.server;

import java.util.Map;

/** Backend stand-in: the endpoints of this area (see each route's comment). */
final class GroupBuyRoutes {

    private GroupBuyRoutes() {
    }

    static void register(Map<String, VendorServer.Handler> routes, final VendorServer server) {
    }
}
