/*
 * Holds one proxy-sale product as plain fields plus a display flag, and works out an earnings
 * range from its SKU list. Most members are plain getters and setters. getEarnRange is the one
 * with logic: on its first call it builds a Range from the rewards in skuSpecs and caches it in
 * earnRange. setEarnRange can overwrite or clear that cache.
 */
package com.m1248.android.vendor.model;

import java.util.List;

public class ProxyGoods {

    public static final int CHANNEL_PROXY = 50;// 代销
    public static final int CHANNEL_AGENT = 60;//代售

    private String createTime;
    private String updateTime;
    private int status;//商品状态 0：下架 1：上架
    private int couponPermit;//是否允许抵扣优惠券 0：不许  1：允许
    private String categoryId;//类目Id
    private String image;//首图URI
    private String pageTips;//描述
    private boolean hasOnShelves; //是否已在我的代售上架
    private long infoId; // 类目Id
    private long productId; // 云货商品Id
    private int shareCount; // 分享次数
    private long id; // 代理商品Id
    private long proxyProductId; // 代理商品Id
    private String title; // 商品标题
    private int feeRate;// 质保金比例 1代表1%
    private int price; // 默认显示SKU最低价格
    private String skuId; // SKU Id
    private int specOffer; // 是否支持规格返利： 0：不支持 1：支持
    private int deductionPermit; // 是否支持积分抵扣： 0：不支持 1：支持
    private int channel; // 销售渠道：CHANNEL_AGENT / CHANNEL_PROXY
    private int sortNumber; //序号
    private boolean isShow;

    /**
     * Not filled by any calculation here; it changes only through setExpanded.
     */
    private boolean expanded;//是否展开SKU

    private List<SkuSpec> skuSpecs;//SKU列表

    /**
     * Cache filled by getEarnRange; while it is non-null, getEarnRange returns it without looking
     * at skuSpecs.
     */
    private Range earnRange;//赚取金额范围

    private long tenantId;//商户ID

    private boolean isShopAgentUser;//type:1,处于渠道总后台功能时，标记该商品是否为门店端商品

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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCouponPermit() {
        return couponPermit;
    }

    public void setCouponPermit(int couponPermit) {
        this.couponPermit = couponPermit;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPageTips() {
        return pageTips;
    }

    public void setPageTips(String pageTips) {
        this.pageTips = pageTips;
    }

    public boolean isHasOnShelves() {
        return hasOnShelves;
    }

    public void setHasOnShelves(boolean hasOnShelves) {
        this.hasOnShelves = hasOnShelves;
    }

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getSpecOffer() {
        return specOffer;
    }

    public void setSpecOffer(int specOffer) {
        this.specOffer = specOffer;
    }

    public int getDeductionPermit() {
        return deductionPermit;
    }

    public void setDeductionPermit(int deductionPermit) {
        this.deductionPermit = deductionPermit;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public List<SkuSpec> getSkuSpecs() {
        return skuSpecs;
    }

    /**
     * Replacing the list does not reset earnRange; once a range has been computed, getEarnRange
     * keeps returning it until setEarnRange(null) is called.
     */
    public void setSkuSpecs(List<SkuSpec> skuSpecs) {
        this.skuSpecs = skuSpecs;
    }

    public long getProxyProductId() {
        return proxyProductId;
    }

    public void setProxyProductId(long proxyProductId) {
        this.proxyProductId = proxyProductId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Builds the range from every positive first, second and three level reward of all SKUs; a
     * value of 0 or less is skipped. Example: rewards 5 and 12 on one SKU and 8 on another give
     * Range(5, 12). Returns null when skuSpecs is null, and stays null when the list is empty.
     */
    public Range getEarnRange() {
        // Computes only when no range is cached and there is a list to read; otherwise it returns
        // the cached value, or null, directly.
        if (earnRange == null && skuSpecs != null) {
            // min uses 0 to mean nothing seen yet: only positive rewards are counted, so a real
            // minimum is never 0. max can start at 0 for the same reason.
            int min = 0, max = 0, temp;
            for (SkuSpec skuSpec : skuSpecs) {
                // All three reward levels are checked the same way, and a reward of 0 or less is
                // ignored entirely.
                if (skuSpec.getFirstLevelReward() > 0) {
                    temp = skuSpec.getFirstLevelReward();
                    if (min == 0 || min > temp) {
                        min = temp;
                    }
                    if (max < temp) {
                        max = temp;
                    }
                }
                if (skuSpec.getSecondLevelReward() > 0) {
                    temp = skuSpec.getSecondLevelReward();
                    if (min == 0 || min > temp) {
                        min = temp;
                    }
                    if (max < temp) {
                        max = temp;
                    }
                }
                if (skuSpec.getThreeLevelReward() > 0) {
                    temp = skuSpec.getThreeLevelReward();
                    if (min == 0 || min > temp) {
                        min = temp;
                    }
                    if (max < temp) {
                        max = temp;
                    }
                }
                // Assigned on every pass with the running min and max, so after the last SKU it
                // holds the range over the whole list. In the example it is Range(5, 12) after the
                // first SKU, and the second SKU's 8 leaves it at Range(5, 12). A non-empty list in
                // which no SKU has a positive reward yields Range(0, 0).
                earnRange = new Range(min, max);
            }
        }
        return earnRange;
    }

    /**
     * Passing null here lets the next getEarnRange call recompute from skuSpecs.
     */
    public void setEarnRange(Range earnRange) {
        this.earnRange = earnRange;
    }

    public boolean isShopAgentUser() {
        return isShopAgentUser;
    }

    /**
     * Sets the flag read by isShopAgentUser; the field keeps the is prefix while the setter name
     * drops it.
     */
    public void setShopAgentUser(boolean shopAgentUser) {
        isShopAgentUser = shopAgentUser;
    }
}
