package com.m1248.android.vendor.server;

import java.util.HashMap;
import java.util.Map;

/** Backend stand-in: each user's wallet balance in cents, one per store ({@code store.part(WalletBook.class)}). */
public class WalletBook {

    private final VendorStore store;
    private final Map<Long, Long> balances = new HashMap<>();

    public WalletBook(VendorStore store) {
        this.store = store;
    }

    public synchronized long balance(long userId) {
        Long b = balances.get(userId);
        return b == null ? 0 : b;
    }

    /** Adds delta (negative to spend); refuses what would leave the balance below 0. */
    public synchronized long add(long userId, long delta) {
        long b = balance(userId) + delta;
        if (b < 0) {
            throw new VendorStore.ApiError(3001, "余额不足");
        }
        balances.put(userId, b);
        return b;
    }
}
