/*
 * Pairs the partner shop with its statistics, nested in ShopStatistics: total and today's fee as
 * longs, today's order count, and today's and total visit counts as ints. Only getters exist, so
 * callers read these values but never change them.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.shop.PartnerShop;

/**
 * The shop with its statistics; fees in cents.
 */
public class ShopMgrInfoResult {

    private PartnerShop partnerShop;
    private ShopStatistics shopStatistics;

    public PartnerShop getPartnerShop() {
        return partnerShop;
    }

    public ShopStatistics getShopStatistics() {
        return shopStatistics;
    }

    public static class ShopStatistics {
        /**
         * Fees are longs, so large totals in cents do not overflow an int.
         */
        private long totalFee;
        private long todayFee;
        private int todayOrderCount;
        private int todayVisitCount;
        private int totalVisitCount;

        public long getTotalFee() {
            return totalFee;
        }

        public long getTodayFee() {
            return todayFee;
        }

        public int getTodayOrderCount() {
            return todayOrderCount;
        }

        public int getTodayVisitCount() {
            return todayVisitCount;
        }

        public int getTotalVisitCount() {
            return totalVisitCount;
        }
    }
}
