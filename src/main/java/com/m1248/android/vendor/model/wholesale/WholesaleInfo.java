/*
 * Holds one group-buy activity record as plain mutable fields, each with a getter and setter, plus
 * a set of status and limit constants. The only computed value is getThumbnailsArray, which builds
 * an image list from productMainThumbnail followed by the comma-separated entries in image. No
 * setter validates or converts its argument, so prices and counts stay raw ints and all times stay
 * as strings. The team field can point to another instance of this same class.
 */
package com.m1248.android.vendor.model.wholesale;

import android.text.TextUtils;

import com.m1248.android.vendor.model.SKU;

import java.util.ArrayList;
import java.util.List;

public class WholesaleInfo {

    /**
     * Four status codes, with STATUS_YSC set apart at 100 instead of following the step of 10.
     * Nothing in this class compares status against them, and setStatus accepts any int.
     */
    public static final int STATUS_WKS = 10;//未开始

    public static final int STATUS_JXZ = 20;//进行中

    public static final int STATUS_YJS = 30;

    public static final int STATUS_YSC = 100;

    /**
     * The two flag values match the 10 and 20 listed for limitBuyQuantityMultiple. The setter
     * stores any int, so a caller should not assume the field holds one of these two.
     */
    public static final int LimitBuyQuantityMultiple_YES = 20;

    public static final int LimitBuyQuantityMultiple_NO = 10;

    private long id;
    private String productTitle;
    /**
     * Price fields are whole ints with no unit conversion here. marketPrice, originalPrice and
     * price are set independently, and nothing keeps price at or below the others.
     */
    private int marketPrice;//市场价,商品显示价格
    private int originalPrice;//原价

    /**
     * groupingMinutes and remainedSeconds use different units: a 30-minute window is 30 here but
     * 1800 in remainedSeconds. remainedSeconds is a stored value that this class never counts
     * down.
     */
    private int groupingMinutes;//成团时长（分钟）
    private int remainedSeconds;//成团剩余时间（秒）
    /**
     * The counters below are independent ints set one at a time. Nothing derives orderCount from
     * successOrderCount or soldQuantity from successSoldQuantity, so they can disagree.
     */
    private int successTeamCount;//成团数
    private int orderCount;//订单数

    private int successSoldQuantity;//成团中已售数量

    private int productSoldCount;//商品已售量
    private int successOrderCount;//成团订单数
    private int teamNumber;

    private int status;

    private int price;//最低价格

    /**
     * Times are kept as the raw strings given to the setters, with no parsing or format check.
     * Comparing or ordering them needs the caller's own parsing.
     */
    private String startTime;//活动开始时间
    private String endTime;
    private String nextStartTime;
    private String nextEndTime;

    private String productMainThumbnail;//商品图片
    /**
     * productThumbnail has a getter but no setter, so it can only be filled from inside this class
     * or by setting the field reflectively. getThumbnailsArray does not include it.
     */
    private String productThumbnail;

    private String image;//拼团图片，多个用‘,’分割

    private int auditStatus;
    private int feeRate;
    private String title;
    private String auditRemark;
    private String auditTime;
    private int shopId;
    private int skuId;
    /**
     * setSku stores the caller's object as is, so later changes to that SKU show through getSku.
     */
    private SKU sku;
    private String description;//拼团描述
    private String productDescription;//商品描述
    private int sortNumber;
    private int activityPlat;

    private int productStatus;//商品状态
    private int limitMemberBuyQuantity;//用户购买量
    private int limitMemberType;//0:不限制，1：新人购买限制
    private String shareTitle;
    private String shareDesc;
    private String shareImage;//分享图
    private String thumbnail;//活动缩略图
    private String createTime;
    private String updateTime;
    private int limitGroupedBuyQuantity;//已成团购买量
    private int platJoinQuantity;
    private int platAutoJoin;

    /**
     * tenantId and id are long, while shopId, skuId and productId are int, so only the former can
     * hold ids above Integer.MAX_VALUE.
     */
    private long tenantId;
    private int productId;
    /**
     * This is a nested record of the same type. getTeam returns null until it is set, and a team
     * may itself carry a team.
     */
    private WholesaleInfo team;

    private int limitBuyQuantityMultiple;//多规格限购标识 10:不是  20:是
    private int soldQuantity;

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getProductSoldCount() {
        return productSoldCount;
    }

    public void setProductSoldCount(int productSoldCount) {
        this.productSoldCount = productSoldCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getSuccessTeamCount() {
        return successTeamCount;
    }

    public void setSuccessTeamCount(int successTeamCount) {
        this.successTeamCount = successTeamCount;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLimitMemberBuyQuantity() {
        return limitMemberBuyQuantity;
    }

    public void setLimitMemberBuyQuantity(int limitMemberBuyQuantity) {
        this.limitMemberBuyQuantity = limitMemberBuyQuantity;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getRemainedSeconds() {
        return remainedSeconds;
    }

    public void setRemainedSeconds(int remainedSeconds) {
        this.remainedSeconds = remainedSeconds;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getGroupingMinutes() {
        return groupingMinutes;
    }

    public void setGroupingMinutes(int groupingMinutes) {
        this.groupingMinutes = groupingMinutes;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getLimitMemberType() {
        return limitMemberType;
    }

    public void setLimitMemberType(int limitMemberType) {
        this.limitMemberType = limitMemberType;
    }

    public int getSuccessSoldQuantity() {
        return successSoldQuantity;
    }

    public void setSuccessSoldQuantity(int successSoldQuantity) {
        this.successSoldQuantity = successSoldQuantity;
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

    public int getActivityPlat() {
        return activityPlat;
    }

    public void setActivityPlat(int activityPlat) {
        this.activityPlat = activityPlat;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public int getPlatJoinQuantity() {
        return platJoinQuantity;
    }

    public void setPlatJoinQuantity(int platJoinQuantity) {
        this.platJoinQuantity = platJoinQuantity;
    }

    public int getLimitGroupedBuyQuantity() {
        return limitGroupedBuyQuantity;
    }

    public void setLimitGroupedBuyQuantity(int limitGroupedBuyQuantity) {
        this.limitGroupedBuyQuantity = limitGroupedBuyQuantity;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public int getSuccessOrderCount() {
        return successOrderCount;
    }

    public void setSuccessOrderCount(int successOrderCount) {
        this.successOrderCount = successOrderCount;
    }

    public int getPlatAutoJoin() {
        return platAutoJoin;
    }

    public void setPlatAutoJoin(int platAutoJoin) {
        this.platAutoJoin = platAutoJoin;
    }

    public WholesaleInfo getTeam() {
        return team;
    }

    public void setTeam(WholesaleInfo team) {
        this.team = team;
    }

    public SKU getSku() {
        return sku;
    }

    public void setSku(SKU sku) {
        this.sku = sku;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public int getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(int soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }


    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductMainThumbnail() {
        return productMainThumbnail;
    }

    public void setProductMainThumbnail(String productMainThumbnail) {
        this.productMainThumbnail = productMainThumbnail;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    /**
     * Builds a fresh list on each call: the main thumbnail first, then each piece of image.
     * Example: productMainThumbnail "a.jpg" and image "b.jpg,c.jpg" give [a.jpg, b.jpg, c.jpg],
     * and both null or empty give an empty list. Duplicates are kept, so an image entry equal to
     * the main thumbnail appears twice.
     */
    public List<String> getThumbnailsArray() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(productMainThumbnail)) {
            list.add(productMainThumbnail);
        }
        if (!TextUtils.isEmpty(image)) {
            // String.split drops trailing empty pieces but keeps inner ones. "b,,c," yields b, an
            // empty string and c, while "," yields nothing. Pieces are not trimmed.
            String[] thumbs = image.split(",");
            for (String thumb : thumbs) {
                list.add(thumb);
            }
        }
        return list;
    }

    public int getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(int teamNumber) {
        this.teamNumber = teamNumber;
    }

    public int getLimitBuyQuantityMultiple() {
        return limitBuyQuantityMultiple;
    }

    public void setLimitBuyQuantityMultiple(int limitBuyQuantityMultiple) {
        this.limitBuyQuantityMultiple = limitBuyQuantityMultiple;
    }
}
