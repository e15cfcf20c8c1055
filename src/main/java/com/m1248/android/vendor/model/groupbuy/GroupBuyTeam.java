/*
 * Holds one group-buy team record as mutable fields with getters and setters, plus a nested Leader
 * holder kept in the leader field. Values arrive only through the setters and none are checked.
 * Unset numbers read as 0 and unset strings and objects as null, so a 0 cannot be told apart from
 * a missing value. Time fields are kept as the strings given. The one exception is the end time:
 * getRemainedEndTime derives it once from remainedSeconds and the device clock, then caches it in
 * localRemainedEndTime.
 */
package com.m1248.android.vendor.model.groupbuy;

import com.midatia.common.kit.utils.DateUtils;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field at its
 * Java default until setters fill it.
 */
public class GroupBuyTeam {
    /**
     * Stored as a long; the Leader record keeps its own id, teamId and other keys, and nothing
     * here keeps the two in step.
     */
    private long id;
    private String teamNumber;
    private int channel;
    private long shopId;
    private long sellerId;
    private long partnerShopId;
    private long infoId;
    private String name;
    /**
     * Held as an int, so the price carries no fractional part in this object; the unit is not
     * fixed by this class.
     */
    private int price;//拼团价
    private int discount;//折扣
    private int groupedWay;//拼团成团时选择的拼团方式
    private int openType;
    /**
     * One of three separate limit ints; the class does not relate them to limitMemberType, so all
     * three keep whatever values were set.
     */
    private int limitTotalBuyQuantity;//团购总数
    private int limitMemberType;//限制类型
    private int limitMemberCount;//限制人数类型时的人数
    private int limitMemberBuyQuantity;//限制件数类型时的件数
    /**
     * Int kept separately from lotteryCount; setting one never changes the other.
     */
    private int lottery;
    private int lotteryCount;//中奖数
    /**
     * Plain int minutes; no method here turns it into an end time, which is derived only from
     * remainedSeconds.
     */
    private int groupingMinutes;//成团时限，单位：分钟
    private long productId;
    private String productTitle;
    private String productThumbnail;
    private long skuId;
    private String specDefine;//规格名称定义
    private String specs;
    private long leaderId;//开团团长用户id
    private int memberCount;//成团人数
    private int platJoinStatus;
    private int platMemberCount;//平台跟团团员数

    private int buyQuantity;//团长购买数
    /**
     * Integer status code with no constants or checks in this class, so any value a setter passes
     * is kept.
     */
    private int status;
    /**
     * This and the other time strings below are stored unparsed; no method in this class reads
     * them.
     */
    private String startTime;//拼团发布时间
    private String nextEndTime;
    private String endTime;
    private String successTime;//拼团成功时间
    private String expriedTime;//拼团过期时间
    private String createTime;//数据创建时间
    private String updateTime;//数据更新时间
    /**
     * Null until setLeader is called; getLeader does not create a default instance, so callers
     * must handle null.
     */
    private Leader leader;
    /**
     * Stored as given and never counted down here; getRemainedEndTime reads it only while its
     * cached result is still null.
     */
    private long remainedSeconds;
    /**
     * Null means not yet computed; no method resets it to null, so the first computed value is
     * kept for the object's lifetime.
     */
    private String localRemainedEndTime;//根据秒算出来的结束时间

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public long getPartnerShopId() {
        return partnerShopId;
    }

    public void setPartnerShopId(long partnerShopId) {
        this.partnerShopId = partnerShopId;
    }

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getGroupedWay() {
        return groupedWay;
    }

    public void setGroupedWay(int groupedWay) {
        this.groupedWay = groupedWay;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getLimitTotalBuyQuantity() {
        return limitTotalBuyQuantity;
    }

    public void setLimitTotalBuyQuantity(int limitTotalBuyQuantity) {
        this.limitTotalBuyQuantity = limitTotalBuyQuantity;
    }

    public int getLimitMemberType() {
        return limitMemberType;
    }

    public void setLimitMemberType(int limitMemberType) {
        this.limitMemberType = limitMemberType;
    }

    public int getLimitMemberCount() {
        return limitMemberCount;
    }

    public void setLimitMemberCount(int limitMemberCount) {
        this.limitMemberCount = limitMemberCount;
    }

    public int getLimitMemberBuyQuantity() {
        return limitMemberBuyQuantity;
    }

    public void setLimitMemberBuyQuantity(int limitMemberBuyQuantity) {
        this.limitMemberBuyQuantity = limitMemberBuyQuantity;
    }

    public int getLottery() {
        return lottery;
    }

    public void setLottery(int lottery) {
        this.lottery = lottery;
    }

    public int getLotteryCount() {
        return lotteryCount;
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public int getGroupingMinutes() {
        return groupingMinutes;
    }

    public void setGroupingMinutes(int groupingMinutes) {
        this.groupingMinutes = groupingMinutes;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSpecDefine() {
        return specDefine;
    }

    public void setSpecDefine(String specDefine) {
        this.specDefine = specDefine;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public long getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(long leaderId) {
        this.leaderId = leaderId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getPlatJoinStatus() {
        return platJoinStatus;
    }

    public void setPlatJoinStatus(int platJoinStatus) {
        this.platJoinStatus = platJoinStatus;
    }

    public int getPlatMemberCount() {
        return platMemberCount;
    }

    public void setPlatMemberCount(int platMemberCount) {
        this.platMemberCount = platMemberCount;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    public String getExpriedTime() {
        return expriedTime;
    }

    public void setExpriedTime(String expriedTime) {
        this.expriedTime = expriedTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Leader getLeader() {
        return leader;
    }

    public void setLeader(Leader leader) {
        this.leader = leader;
    }

    /**
     * Returns the stored seconds unchanged, so the value does not shrink as real time passes.
     */
    public long getRemainedSeconds() {
        return remainedSeconds;
    }

    /**
     * Adds remainedSeconds, converted to milliseconds, to the current clock and formats the result
     * with DateUtils. The string is built on the first call and reused after that. Every later
     * call therefore returns the same time, even if remainedSeconds changes or the clock moves on.
     * With remainedSeconds 3600 and the clock at T, the result is the formatted time T plus
     * 3,600,000 ms.
     */
    public String getRemainedEndTime() {
        // Computed once per object; the clock reading at the first call becomes the base for the
        // end time.
        if (null == localRemainedEndTime) {
            long ct = System.currentTimeMillis();
            // Zero or negative remaining time is not added, so such a team shows the time of the
            // first call rather than a time in the past.
            if (remainedSeconds > 0){
                // Seconds times 1000 gives milliseconds to add to the epoch value; for example 90
                // seconds adds 90,000 ms.
                ct += remainedSeconds * 1000L;
            }
            // The second argument is passed as null; the output pattern is whatever
            // DateUtils.formatDate produces for that case.
            localRemainedEndTime = DateUtils.formatDate(ct, null);
        }
        return localRemainedEndTime;
    }

    /**
     * Does not clear localRemainedEndTime, so a new value affects getRemainedEndTime only if that
     * method has not yet run on this object.
     */
    public void setRemainedSeconds(long remainedSeconds) {
        this.remainedSeconds = remainedSeconds;
    }

    /**
     * Static nested holder with no reference back to the outer team; it has only the implicit
     * constructor and plain accessors.
     */
    public static class Leader {

        private String createTime;
        private int lotteryStatus;

        /**
         * Typed as Object, so whatever value is set is kept as is, and callers must check its
         * runtime type before use.
         */
        private Object orderedTime;
        private String paidTime;
        private int status;
        private String updateTime;
        private int memberType;
        private long infoId;
        private String userAvatar;
        private long teamId;
        private int userType;
        private int productId;
        private long id;
        private long userId;
        /**
         * Typed as Object like orderedTime, so its concrete type depends on what was set.
         */
        private Object orderNumber;
        private long skuId;
        private String userName;
        private int joinType;
        private int buyQuantity;
        private String mobile;
        private int _v;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


        public int getLotteryStatus() {
            return lotteryStatus;
        }

        public void setLotteryStatus(int lotteryStatus) {
            this.lotteryStatus = lotteryStatus;
        }

        
        public Object getOrderedTime() {
            return orderedTime;
        }

        public void setOrderedTime(Object orderedTime) {
            this.orderedTime = orderedTime;
        }

        public String getPaidTime() {
            return paidTime;
        }

        public void setPaidTime(String paidTime) {
            this.paidTime = paidTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public long getInfoId() {
            return infoId;
        }

        public void setInfoId(long infoId) {
            this.infoId = infoId;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public long getTeamId() {
            return teamId;
        }

        public void setTeamId(long teamId) {
            this.teamId = teamId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public Object getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(Object orderNumber) {
            this.orderNumber = orderNumber;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getJoinType() {
            return joinType;
        }

        public void setJoinType(int joinType) {
            this.joinType = joinType;
        }

        public int getBuyQuantity() {
            return buyQuantity;
        }

        public void setBuyQuantity(int buyQuantity) {
            this.buyQuantity = buyQuantity;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int get_v() {
            return _v;
        }

        /**
         * The parameter is named v, so the field is assigned directly without a this qualifier.
         */
        public void set_v(int v) {
            _v = v;
        }
    }
}
