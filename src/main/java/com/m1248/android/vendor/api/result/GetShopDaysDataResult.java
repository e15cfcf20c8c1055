/*
 * Models per-day shop statistics in three sections, for orders, visits and fees, each pairing two
 * summary integers with its own list of DayRecords. The outer class only holds the three section
 * objects, and each section and DayRecords are plain beans with no logic, checks or conversions.
 * Unset int fields stay 0 and unset strings and lists stay null, so a reader cannot tell a missing
 * value from a real zero. The nested classes are static, so they can be built and filled without
 * an outer instance.
 */
package com.m1248.android.vendor.api.result;

import java.util.List;

public class GetShopDaysDataResult {
    private OrderData orderData;
    private VisitData visitData;
    private FeeData feeData;

    public OrderData getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public VisitData getVisitData() {
        return visitData;
    }

    public void setVisitData(VisitData visitData) {
        this.visitData = visitData;
    }

    public FeeData getFeeData() {
        return feeData;
    }

    public void setFeeData(FeeData feeData) {
        this.feeData = feeData;
    }

    /**
     * Order section, where deliverCount and paidCount are summary totals kept apart from the
     * per-day list. Nothing here checks that they equal the sums of the matching day fields, for
     * example paidCount against the dayPaidCount values.
     */
    public static class OrderData {
        private int deliverCount;
        private int paidCount;
        private List<DayRecords> dayRecords;

        public int getDeliverCount() {
            return deliverCount;
        }

        public void setDeliverCount(int deliverCount) {
            this.deliverCount = deliverCount;
        }

        public int getPaidCount() {
            return paidCount;
        }

        public void setPaidCount(int paidCount) {
            this.paidCount = paidCount;
        }

        public List<DayRecords> getDayRecords() {
            return dayRecords;
        }

        public void setDayRecords(List<DayRecords> dayRecords) {
            this.dayRecords = dayRecords;
        }
    }

    /**
     * Visit section, where visitNumber and userNumber are two separate totals. As in the other
     * sections, nothing derives them from dayRecords or keeps the two in step.
     */
    public static class VisitData {
        private int visitNumber;
        private int userNumber;
        private List<DayRecords> dayRecords;

        public int getVisitNumber() {
            return visitNumber;
        }

        public void setVisitNumber(int visitNumber) {
            this.visitNumber = visitNumber;
        }

        public int getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(int userNumber) {
            this.userNumber = userNumber;
        }

        public List<DayRecords> getDayRecords() {
            return dayRecords;
        }

        public void setDayRecords(List<DayRecords> dayRecords) {
            this.dayRecords = dayRecords;
        }
    }


    /**
     * Fee section, where affiliateFee and selfFee are held as whole ints; this class does no unit
     * conversion or rounding.
     */
    public static class FeeData {
        private int affiliateFee;
        private int selfFee;
        private List<DayRecords> dayRecords;

        public int getAffiliateFee() {
            return affiliateFee;
        }

        public void setAffiliateFee(int affiliateFee) {
            this.affiliateFee = affiliateFee;
        }

        public int getSelfFee() {
            return selfFee;
        }

        public void setSelfFee(int selfFee) {
            this.selfFee = selfFee;
        }

        public List<DayRecords> getDayRecords() {
            return dayRecords;
        }

        public void setDayRecords(List<DayRecords> dayRecords) {
            this.dayRecords = dayRecords;
        }
    }

    /**
     * One row of daily figures, used by the lists of all three sections, with fields for counts,
     * fees and times in a single type. Nothing here ties a field to a section, so a row in one
     * list may leave the other sections' fields at 0 or null.
     */
    public static class DayRecords {
        /**
         * A pattern string in java.text date syntax, with a four-digit year, a two-digit month and
         * a two-digit day. No method of this class applies it, and the time fields stay raw
         * strings.
         */
        public static final String DATE_FORMAT = "yyyy-MM-dd";
        /**
         * The row id is a long while the shop ids are int, so only the id can hold values beyond
         * the int range.
         */
        private long id;
        private int partnerShopId;
        private int tinyShopId;
        private int dayCount;
        private int dayPaidCount;
        private int dayDeliverCount;
        /**
         * totalCount is held alongside dayCount and is not derived from it; each is read and
         * written on its own.
         */
        private int totalCount;
        private int visitUserCount;
        private int daySelfFee;
        private int dayAffiliateFee;
        private int daySelfReceive;
        private int dayAffiliateReward;
        /**
         * totalFee and totalReceiveFee are stored values, not computed from the day fields, so
         * changing daySelfFee or dayAffiliateFee does not update them.
         */
        private int totalFee;
        private int totalReceiveFee;
        /**
         * statedTime, createTime and updateTime are stored as given with no parsing or validation,
         * so a wrong format only shows when something parses them.
         */
        private String statedTime;
        private String createTime;
        private String updateTime;
        private String remark;
        /**
         * extParams is an opaque string kept as received; this class never splits or parses it.
         */
        private String extParams;

        public int getDaySelfFee() {
            return daySelfFee;
        }

        public void setDaySelfFee(int daySelfFee) {
            this.daySelfFee = daySelfFee;
        }

        public int getDayAffiliateFee() {
            return dayAffiliateFee;
        }

        public void setDayAffiliateFee(int dayAffiliateFee) {
            this.dayAffiliateFee = dayAffiliateFee;
        }

        public int getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(int totalFee) {
            this.totalFee = totalFee;
        }

        public int getDaySelfReceive() {
            return daySelfReceive;
        }

        public void setDaySelfReceive(int daySelfReceive) {
            this.daySelfReceive = daySelfReceive;
        }

        public int getDayAffiliateReward() {
            return dayAffiliateReward;
        }

        public void setDayAffiliateReward(int dayAffiliateReward) {
            this.dayAffiliateReward = dayAffiliateReward;
        }

        public int getTotalReceiveFee() {
            return totalReceiveFee;
        }

        public void setTotalReceiveFee(int totalReceiveFee) {
            this.totalReceiveFee = totalReceiveFee;
        }

        public int getDayCount() {
            return dayCount;
        }

        public void setDayCount(int dayCount) {
            this.dayCount = dayCount;
        }

        public int getVisitUserCount() {
            return visitUserCount;
        }

        public void setVisitUserCount(int visitUserCount) {
            this.visitUserCount = visitUserCount;
        }

        public String getExtParams() {
            return extParams;
        }

        public void setExtParams(String extParams) {
            this.extParams = extParams;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPartnerShopId() {
            return partnerShopId;
        }

        public void setPartnerShopId(int partnerShopId) {
            this.partnerShopId = partnerShopId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDayDeliverCount() {
            return dayDeliverCount;
        }

        public void setDayDeliverCount(int dayDeliverCount) {
            this.dayDeliverCount = dayDeliverCount;
        }

        public String getStatedTime() {
            return statedTime;
        }

        public void setStatedTime(String statedTime) {
            this.statedTime = statedTime;
        }

        public int getDayPaidCount() {
            return dayPaidCount;
        }

        public void setDayPaidCount(int dayPaidCount) {
            this.dayPaidCount = dayPaidCount;
        }

        public int getTinyShopId() {
            return tinyShopId;
        }

        public void setTinyShopId(int tinyShopId) {
            this.tinyShopId = tinyShopId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
