/*
 * Describes one product as listed in a shop: its own id, product, partner and wholesale ids,
 * display text and images, prices and counts, and status and category codes. A nested SkuReward
 * holds the reward amounts and rates for one SKU. Both classes only store values; no method
 * computes, converts or checks anything. Ids and amounts mix int and long widths, which callers
 * have to match when copying values.
 */
package com.m1248.android.vendor.model.shop;

public class ShopProduct {
    /** 已上架 */
    public static final int STATUS_HAS_PUTAWAY = 10;
    /** 已下架 */
    public static final int STATUS_HAS_SOLDOUT = 20;
    /** 已删除 */
    public static final int STATUS_HAS_DELETED = 30;
    /** 分销商品 */
    public static final int CATEGORY_PROXY = 10;
    /** 代销商品 */
    public static final int CATEGORY_AGENT = 20;

    /**
     * The listing's own id, separate from productId, partnerProductId and wholesaleProductId;
     * nothing here links one to another.
     */
    private long id;
    //商品id
    private long productId;
    //分销商id
    private int partnerShopId;
    private long userId;
    //分销商品id
    private int partnerProductId;
    //哪个skuId
    private int skuId;
    //商品标题
    private String title;
    private String subtitle;
    private String mainThumbnail;
    /**
     * Stored as given; the class never builds or changes it.
     */
    private String shareUrl;
    //售价
    private int price;
    /**
     * A stored count that nothing here increments, so it changes only through setSoldCount.
     */
    private int soldCount;
    //成本价
    private int proxyPrice;
    /**
     * Price fields are plain ints with no stated unit, and none is worked out from another; price,
     * proxyPrice and marketPrice are set independently.
     */
    private int marketPrice;
    private String createTime;
    private String updateTime;
    //分享次数
    private int shareTimes;
    /**
     * Expected to hold one of the STATUS_ constants, though any int is accepted.
     */
    private int status;
    /**
     * Expected to hold one of the CATEGORY_ constants. CATEGORY_PROXY and STATUS_HAS_PUTAWAY are
     * both 10, so a bare value does not show which field it came from.
     */
    private int category;
    /**
     * Null until setSkuReward is called; readers should check before using it.
     */
    private SkuReward skuReward;

    private long wholesaleProductId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getPartnerShopId() {
        return partnerShopId;
    }

    public void setPartnerShopId(int partnerShopId) {
        this.partnerShopId = partnerShopId;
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

    /**
     * No check against the STATUS_ constants, so an unknown code is stored unchanged.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getPartnerProductId() {
        return partnerProductId;
    }

    public void setPartnerProductId(int partnerProductId) {
        this.partnerProductId = partnerProductId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getProxyPrice() {
        return proxyPrice;
    }

    public void setProxyPrice(int proxyPrice) {
        this.proxyPrice = proxyPrice;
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

    public SkuReward getSkuReward() {
        return skuReward;
    }

    /**
     * Stores the given reference, so changes made later to that object through its own setters
     * show through this product.
     */
    public void setSkuReward(SkuReward skuReward) {
        this.skuReward = skuReward;
    }

    public long getWholesaleProductId() {
        return wholesaleProductId;
    }

    public void setWholesaleProductId(long wholesaleProductId) {
        this.wholesaleProductId = wholesaleProductId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }

    public String getMainThumbnail() {
        return mainThumbnail;
    }

    public void setMainThumbnail(String mainThumbnail) {
        this.mainThumbnail = mainThumbnail;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getCategory() {
        return category;
    }

    /**
     * No check against the CATEGORY_ constants.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Static nested class, so it can be created and filled without an enclosing ShopProduct.
     * Reward amounts sit beside matching rate fields, and nothing here derives one from the other.
     */
    public static class SkuReward {

        private int firstLevelReward;
        private int partnerShopReward;
        private int partnerShopRate;
        private int feeCommission;
        private int feeRate;
        /**
         * A separate copy of proxyPrice and skuId from the outer class; neither is kept in sync
         * with the other.
         */
        private int proxyPrice;
        private int skuPrice;
        /**
         * Unlike the outer field of the same name, this one is a String, so getSkuReward returns a
         * String on SkuReward but a SkuReward object on ShopProduct.
         */
        private String skuReward;
        private int skuId;
        private String skuSpecs;
        private int secondLevelReward;
        private int threeLevelReward;

        /**
         * Rates are ints with no stated scale and are stored exactly as set.
         */
        private int threeLevelRate;
        private int firstLevelRate;
        private int secondLevelRate;

        /**
         * Like every accessor in this class, returns the stored value without any computation.
         */
        public int getFirstLevelReward() {
            return firstLevelReward;
        }

        public void setFirstLevelReward(int firstLevelReward) {
            this.firstLevelReward = firstLevelReward;
        }

        public int getPartnerShopReward() {
            return partnerShopReward;
        }

        public void setPartnerShopReward(int partnerShopReward) {
            this.partnerShopReward = partnerShopReward;
        }

        public int getFeeCommission() {
            return feeCommission;
        }

        public void setFeeCommission(int feeCommission) {
            this.feeCommission = feeCommission;
        }

        public int getPartnerShopRate() {
            return partnerShopRate;
        }

        public void setPartnerShopRate(int partnerShopRate) {
            this.partnerShopRate = partnerShopRate;
        }

        public int getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(int feeRate) {
            this.feeRate = feeRate;
        }

        public int getProxyPrice() {
            return proxyPrice;
        }

        public void setProxyPrice(int proxyPrice) {
            this.proxyPrice = proxyPrice;
        }

        public int getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(int skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getSkuReward() {
            return skuReward;
        }

        public void setSkuReward(String skuReward) {
            this.skuReward = skuReward;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getSkuSpecs() {
            return skuSpecs;
        }

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }

        public int getSecondLevelReward() {
            return secondLevelReward;
        }

        public void setSecondLevelReward(int secondLevelReward) {
            this.secondLevelReward = secondLevelReward;
        }

        public int getThreeLevelReward() {
            return threeLevelReward;
        }

        public void setThreeLevelReward(int threeLevelReward) {
            this.threeLevelReward = threeLevelReward;
        }

        public int getThreeLevelRate() {
            return threeLevelRate;
        }

        public void setThreeLevelRate(int threeLevelRate) {
            this.threeLevelRate = threeLevelRate;
        }

        public int getFirstLevelRate() {
            return firstLevelRate;
        }

        public void setFirstLevelRate(int firstLevelRate) {
            this.firstLevelRate = firstLevelRate;
        }

        public int getSecondLevelRate() {
            return secondLevelRate;
        }

        public void setSecondLevelRate(int secondLevelRate) {
            this.secondLevelRate = secondLevelRate;
        }
    }
}
