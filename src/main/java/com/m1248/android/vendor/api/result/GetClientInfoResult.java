/*
 * Holds one customer's detail for the shop: names, avatar, consumption amount, an order total and
 * per-state order counts nested in OrderCounts. Every value is read through getters. markName is
 * the one field with a setter, so a caller can change the remark name on the held object.
 */
package com.m1248.android.vendor.api.result;

/**
 * Detail of a customer of the shop.
 */
public class GetClientInfoResult {

    private CustomerDetail customer_detail;

    public CustomerDetail getCustomer_detail() {
        return customer_detail;
    }

    public static class CustomerDetail {
        private String userName;
        private String nickName;
        private String markName;
        private String avatar;
        private long consumptionAmount;
        /**
         * orderCount is stored apart from order_counts; nothing here ties it to the sum of the
         * four state counts.
         */
        private int orderCount;
        private OrderCounts order_counts;

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMarkName() {
            return markName;
        }

        /**
         * Only setter in the class; it changes the remark name on this object alone.
         */
        public void setMarkName(String markName) {
            this.markName = markName;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getConsumptionAmount() {
            return consumptionAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public OrderCounts getOrder_counts() {
            return order_counts;
        }
    }

    /**
     * Order counts of the customer by state.
     */
    public static class OrderCounts {
        private int paidCount;
        private int deliverCount;
        private int successCount;
        private int closedCount;

        public int getPaidCount() {
            return paidCount;
        }

        public int getDeliverCount() {
            return deliverCount;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public int getClosedCount() {
            return closedCount;
        }
    }
}
