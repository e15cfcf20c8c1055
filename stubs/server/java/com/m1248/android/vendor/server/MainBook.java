package com.m1248.android.vendor.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in: what the main screen counts, one per store ({@code store.part(MainBook.class)}):
 * the shop visits (days of the visits, by shop).
 */
public class MainBook {

    private final Map<Long, List<String>> visits = new HashMap<>();

    public MainBook(VendorStore store) {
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
}
