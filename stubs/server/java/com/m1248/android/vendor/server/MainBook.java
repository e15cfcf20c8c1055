package com.m1248.android.vendor.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: what the main screen counts, one per store ({@code store.part(MainBook.class)}):
 * the shop visits (days of the visits, by shop) and the unread order messages of each seller (new and
 * paid orders, heard from the {@link OrderBook}).
 */
public class MainBook {

    private final Map<Long, List<String>> visits = new HashMap<>();
    private final Map<Long, Integer> unreadOrders = new HashMap<>();

    public MainBook(VendorStore store) {
        store.part(OrderBook.class).listen(new OrderBook.Listener() {
            @Override
            public void changed(OrderBook.Order order, String event) {
                if ("created".equals(event) || "paid".equals(event)) {
                    unread(order.sellerId, 1);
                }
            }
        });
    }

    public synchronized void visit(long shopId) {
        if (!visits.containsKey(shopId)) {
            visits.put(shopId, new ArrayList<String>());
        }
        visits.get(shopId).add(VendorStore.now().substring(0, 10));
    }

    /** The shop's visits, all of them or of today only. */
    public synchronized int visits(long shopId, boolean today) {
        List<String> days = visits.get(shopId);
        if (days == null) {
            return 0;
        }
        if (!today) {
            return days.size();
        }
        int n = 0;
        for (String day : days) {
            n += day.equals(VendorStore.now().substring(0, 10)) ? 1 : 0;
        }
        return n;
    }

    public synchronized int unreadOrders(long sellerId) {
        Integer n = unreadOrders.get(sellerId);
        return n == null ? 0 : n;
    }

    private synchronized void unread(long sellerId, int delta) {
        unreadOrders.put(sellerId, unreadOrders(sellerId) + delta);
    }
}
