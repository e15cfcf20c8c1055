package com.m1248.android.vendor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Backend stand-in for the statistics upload of cn.jiguang.core.data.CacheStore (page usage
 * sessions and page records): POST jcore/report with form field reports, a JSON array of reports.
 * The reports are kept per server (by its store), in the order received.
 */
public final class PageUsageRoutes {

    private static final Map<VendorStore, List<JsonElement>> RECEIVED = new WeakHashMap<>();

    private PageUsageRoutes() {
    }

    /** Adds the jcore/report endpoint to a server's routes. */
    static void register(Map<String, VendorServer.Handler> routes, final VendorStore store) {
        routes.put("jcore/report", new VendorServer.Handler() {
            @Override
            public Object handle(VendorServer.Request req) {
                JsonArray reports = new JsonParser().parse(req.get("reports")).getAsJsonArray();
                synchronized (RECEIVED) {
                    for (JsonElement report : reports) {
                        list(store).add(report);
                    }
                }
                return null;
            }
        });
    }

    /** The reports this server's store has received so far. */
    public static List<JsonElement> received(VendorStore store) {
        synchronized (RECEIVED) {
            return new ArrayList<>(list(store));
        }
    }

    private static List<JsonElement> list(VendorStore store) {
        List<JsonElement> list = RECEIVED.get(store);
        if (list == null) {
            list = new ArrayList<>();
            RECEIVED.put(store, list);
        }
        return list;
    }
}
