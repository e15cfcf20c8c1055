/*
 * Groups several figures into one object: a lower amount limit, a coupon count, four chowhound
 * values and three nested count groups for favorites, orders and incomes. It is a plain data
 * holder with no Parcel support. The top-level fields go through getters and setters, while the
 * nested classes expose public fields directly.
 */
package com.m1248.android.vendor.model;

public class MeInfo {

    private int amountLowerLimit;

    /**
     * Starts null, as do orders and incomes, so callers must check for null before reading the
     * nested counts.
     */
    private Favorites favorites;

    private Orders orders;
    private int couponCount;

    private Incomes incomes;

    private int chowhoundProportion;//吃货提成规则利润比例
    private int chowhoundNumber;//吃货提成人数
    private String chowhoundGradeName;//吃货等级
    private String chowhoundGrade;//吃货等级编码

    public int getChowhoundProportion() {
        return chowhoundProportion;
    }

    public void setChowhoundProportion(int chowhoundProportion) {
        this.chowhoundProportion = chowhoundProportion;
    }

    public int getChowhoundNumber() {
        return chowhoundNumber;
    }

    public void setChowhoundNumber(int chowhoundNumber) {
        this.chowhoundNumber = chowhoundNumber;
    }

    public String getChowhoundGradeName() {
        return chowhoundGradeName;
    }

    public void setChowhoundGradeName(String chowhoundGradeName) {
        this.chowhoundGradeName = chowhoundGradeName;
    }

    public String getChowhoundGrade() {
        return chowhoundGrade;
    }

    public void setChowhoundGrade(String chowhoundGrade) {
        this.chowhoundGrade = chowhoundGrade;
    }

    public Favorites getFavorites() {
        return favorites;
    }

    public void setFavorites(Favorites favorites) {
        this.favorites = favorites;
    }

    public Incomes getIncomes() {
        return incomes;
    }

    public void setIncomes(Incomes incomes) {
        this.incomes = incomes;
    }

    public Orders getOrders() {
        return orders;
    }

    public void setOrders(Orders orders) {
        this.orders = orders;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getAmountLowerLimit() {
        return amountLowerLimit;
    }

    public void setAmountLowerLimit(int amountLowerLimit) {
        this.amountLowerLimit = amountLowerLimit;
    }

    /**
     * No getters or setters; the two counts are read and written as public fields and default to
     * 0.
     */
    public static class Favorites {
        public int shopCount;
        public int productCount;
    }

    /**
     * Five public int counters, each 0 until assigned.
     */
    public static class Orders {
        public int refundingCount;
        public int notPaidCount;
        public int paidCount;
        public int shippedCount;
        public int notCommentedCount;
    }

    /**
     * Held as long, unlike the int amounts elsewhere in this class.
     */
    public static class Incomes {
        public long yesterday;
        public long latest;
        public long total;
    }
}
