/*
 * Holds one group-buy record and the partner products tied to it, and lets Android pass it between
 * components by flattening it into a Parcel. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them. Each PartnerProduct is nested in that same stream through
 * writeParcelable and readParcelable, so the outer and inner read/write pairs form one byte format
 * that must change together. The rest is plain getters and setters over mutable fields, with no
 * checks on values. AgentProduct hangs off PartnerProduct but has no place in the parcel format,
 * so it does not survive a round trip through a Parcel.
 */
package com.m1248.android.vendor.model.groupbuy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable model that can be read back through CREATOR. Instances are mutable and
 * unsynchronized, so one instance should not be shared across threads while a setter may run.
 */
public class AgentGroupBuy implements Parcelable {

    /**
     * Each field below has one slot in the parcel stream. Declaration order does not set parcel
     * order: the constructor and writeToParcel do, and they must list the same fields with the
     * same types.
     */
    private int groupedWay;
    private int skuStock;
    /**
     * Times are kept as raw strings. Nothing in this class parses or compares them, so any format
     * checks belong to the caller.
     */
    private String endTime;
    private int lotteryRate;
    private int openType;
    private String productSubTitle;
    /**
     * May be null. writeParcelable writes a null marker for it, and readParcelable turns that
     * marker back into null.
     */
    private PartnerProduct partnerProduct;
    private String startTime;
    private int skuPrice;
    private int limitMemberBuyQuantity;
    /**
     * The only long in the outer record. It is written with writeLong and read with readLong, so
     * changing its type means changing both calls or every later field is misread.
     */
    private long shopId;
    private String description;
    /**
     * Declared here but sent in the last slot of the parcel stream, after productStatus.
     */
    private String productDescription;
    private int skuId;
    private int lotteryCount;
    private int groupbuySign;
    private int finalSoldCount;
    private String nextStartTime;
    private int limitMemberType;
    private int status;
    private String updateTime;
    private String image;
    private String shareDesc;
    private int memberCount;
    private int limitMemberJoinTeamsAddByShare;
    private int discount;
    private int limitMemberJoinTeams;
    private int price;
    private String thumbnail;
    private String shareImage;
    private String limitExcludeDistricts;
    private String createTime;
    private int finalOrderCount;
    private int couponPermit;
    private String shareTitle;
    private int orderCount;
    private int id;
    private String name;
    private int soldCount;
    /**
     * A stored snapshot. Nothing in this class counts it down, so it is only as fresh as the
     * moment it was set or unparceled.
     */
    private int remainedSeconds;
    private int sortNumber;
    private String productThumbnail;
    private int groupingMinutes;
    private int limitMemberCount;
    private String nextEndTime;
    private int platAutoJoin;
    private int groupedCount;
    private int lottery;
    private int teamCount;
    private int feeRate;
    private int productId;
    private int limitTotalBuyQuantity;
    private int displayTeamType;
    private String productTitle;
    private int durationHours;
    /**
     * Same type as partnerProduct but parceled separately, near the end of the stream. Either one
     * may be null independently.
     */
    private PartnerProduct partnerShopProduct;
    /**
     * The only float field. It travels through writeFloat/readFloat. An instance that never had it
     * set reports 0f.
     */
    private float localImageRatio;
    private String sharedLink;
    private int productStatus;

    /**
     * Leaves every int at 0, the long and float at zero, and every String and nested product at
     * null.
     */
    public AgentGroupBuy() {

    }

    /**
     * Rebuilds an instance from a stream produced by writeToParcel. Each read consumes the next
     * slot, so the order here must mirror writeToParcel exactly. For example, if a new int were
     * written after durationHours but not read here, readString for sharedLink would consume that
     * int's bytes, and every field after it would be shifted or garbage.
     */
    protected AgentGroupBuy(Parcel in) {
        groupedWay = in.readInt();
        skuStock = in.readInt();
        endTime = in.readString();
        lotteryRate = in.readInt();
        openType = in.readInt();
        productSubTitle = in.readString();
        // PartnerProduct's class loader is passed so the nested class named in the stream can be
        // resolved. readParcelable then calls PartnerProduct.CREATOR on the embedded bytes.
        partnerProduct = in.readParcelable(PartnerProduct.class.getClassLoader());
        startTime = in.readString();
        skuPrice = in.readInt();
        limitMemberBuyQuantity = in.readInt();
        // Must stay readLong to match writeLong(shopId). Reading an int here would leave half the
        // value in the stream for the next field.
        shopId = in.readLong();
        description = in.readString();
        // From here the reads skip productDescription, which is read last, so this sequence does
        // not follow declaration order.
        skuId = in.readInt();
        lotteryCount = in.readInt();
        groupbuySign = in.readInt();
        finalSoldCount = in.readInt();
        nextStartTime = in.readString();
        limitMemberType = in.readInt();
        status = in.readInt();
        updateTime = in.readString();
        image = in.readString();
        shareDesc = in.readString();
        memberCount = in.readInt();
        limitMemberJoinTeamsAddByShare = in.readInt();
        discount = in.readInt();
        limitMemberJoinTeams = in.readInt();
        price = in.readInt();
        thumbnail = in.readString();
        shareImage = in.readString();
        limitExcludeDistricts = in.readString();
        createTime = in.readString();
        finalOrderCount = in.readInt();
        couponPermit = in.readInt();
        shareTitle = in.readString();
        orderCount = in.readInt();
        id = in.readInt();
        name = in.readString();
        soldCount = in.readInt();
        remainedSeconds = in.readInt();
        sortNumber = in.readInt();
        productThumbnail = in.readString();
        groupingMinutes = in.readInt();
        limitMemberCount = in.readInt();
        nextEndTime = in.readString();
        platAutoJoin = in.readInt();
        groupedCount = in.readInt();
        lottery = in.readInt();
        teamCount = in.readInt();
        feeRate = in.readInt();
        productId = in.readInt();
        limitTotalBuyQuantity = in.readInt();
        displayTeamType = in.readInt();
        productTitle = in.readString();
        durationHours = in.readInt();
        // The tail order is sharedLink, partnerShopProduct, localImageRatio, productStatus,
        // productDescription. This is the same order as the end of writeToParcel and differs from
        // the field declarations.
        sharedLink = in.readString();
        // Second nested product. It is resolved the same way as partnerProduct, and null comes
        // back as null.
        partnerShopProduct = in.readParcelable(PartnerProduct.class.getClassLoader());
        localImageRatio = in.readFloat();
        productStatus = in.readInt();
        productDescription = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels an
     * AgentGroupBuy, so the name and modifiers must stay as they are.
     */
    public static final Creator<AgentGroupBuy> CREATOR = new Creator<AgentGroupBuy>() {
        @Override
        public AgentGroupBuy createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads from the parcel's current position
            // onward.
            return new AgentGroupBuy(in);
        }

        @Override
        public AgentGroupBuy[] newArray(int size) {
            // Returns an array of the requested length with every element null. Filling it is left
            // to the caller.
            return new AgentGroupBuy[size];
        }
    };

    /**
     * Writes every field in the fixed order the Parcel constructor reads them. flags is passed on
     * to the nested writeParcelable calls so the inner objects see the same write context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupedWay);
        dest.writeInt(skuStock);
        dest.writeString(endTime);
        dest.writeInt(lotteryRate);
        dest.writeInt(openType);
        dest.writeString(productSubTitle);
        // Writes the object's class name and then its own writeToParcel output, or a null marker
        // when partnerProduct is null.
        dest.writeParcelable(partnerProduct, flags);
        dest.writeString(startTime);
        dest.writeInt(skuPrice);
        dest.writeInt(limitMemberBuyQuantity);
        // Written as a long. This must match readLong in the constructor.
        dest.writeLong(shopId);
        dest.writeString(description);
        dest.writeInt(skuId);
        dest.writeInt(lotteryCount);
        dest.writeInt(groupbuySign);
        dest.writeInt(finalSoldCount);
        dest.writeString(nextStartTime);
        dest.writeInt(limitMemberType);
        dest.writeInt(status);
        dest.writeString(updateTime);
        dest.writeString(image);
        dest.writeString(shareDesc);
        dest.writeInt(memberCount);
        dest.writeInt(limitMemberJoinTeamsAddByShare);
        dest.writeInt(discount);
        dest.writeInt(limitMemberJoinTeams);
        dest.writeInt(price);
        dest.writeString(thumbnail);
        dest.writeString(shareImage);
        dest.writeString(limitExcludeDistricts);
        dest.writeString(createTime);
        dest.writeInt(finalOrderCount);
        dest.writeInt(couponPermit);
        dest.writeString(shareTitle);
        dest.writeInt(orderCount);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(soldCount);
        dest.writeInt(remainedSeconds);
        dest.writeInt(sortNumber);
        dest.writeString(productThumbnail);
        dest.writeInt(groupingMinutes);
        dest.writeInt(limitMemberCount);
        dest.writeString(nextEndTime);
        dest.writeInt(platAutoJoin);
        dest.writeInt(groupedCount);
        dest.writeInt(lottery);
        dest.writeInt(teamCount);
        dest.writeInt(feeRate);
        dest.writeInt(productId);
        dest.writeInt(limitTotalBuyQuantity);
        dest.writeInt(displayTeamType);
        dest.writeString(productTitle);
        dest.writeInt(durationHours);
        dest.writeString(sharedLink);
        // Nested again near the end of the stream, between sharedLink and localImageRatio. This
        // mirrors the read order.
        dest.writeParcelable(partnerShopProduct, flags);
        // The only float written. Moving it changes the position of productStatus and
        // productDescription for the reader.
        dest.writeFloat(localImageRatio);
        dest.writeInt(productStatus);
        // Last slot in the stream. New fields should be added after it on both the write and read
        // sides, which keeps the existing fields in place.
        dest.writeString(productDescription);
    }

    /**
     * 0 means the parcel carries no file descriptors. Every field here is a primitive, a String or
     * a nested Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The accessors that follow return or replace fields directly. None validates ranges or copies
     * values, so a setter takes effect at once and is written out on the next writeToParcel.
     */
    public int getGroupedWay() {
        return groupedWay;
    }

    public void setGroupedWay(int groupedWay) {
        this.groupedWay = groupedWay;
    }

    public int getSkuStock() {
        return skuStock;
    }

    public void setSkuStock(int skuStock) {
        this.skuStock = skuStock;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getLotteryRate() {
        return lotteryRate;
    }

    public void setLotteryRate(int lotteryRate) {
        this.lotteryRate = lotteryRate;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getProductSubTitle() {
        return productSubTitle;
    }

    public void setProductSubTitle(String productSubTitle) {
        this.productSubTitle = productSubTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(int skuPrice) {
        this.skuPrice = skuPrice;
    }

    public int getLimitMemberBuyQuantity() {
        return limitMemberBuyQuantity;
    }

    public void setLimitMemberBuyQuantity(int limitMemberBuyQuantity) {
        this.limitMemberBuyQuantity = limitMemberBuyQuantity;
    }

    /**
     * Returns the long shop id. PartnerProduct and AgentProduct store their shopId as int instead.
     */
    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Within this class, only the Parcel constructor assigns productDescription. An instance from
     * the no-arg constructor returns null here.
     */
    public String getProductDescription() {
        return productDescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getLotteryCount() {
        return lotteryCount;
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public int getGroupbuySign() {
        return groupbuySign;
    }

    public void setGroupbuySign(int groupbuySign) {
        this.groupbuySign = groupbuySign;
    }

    public int getFinalSoldCount() {
        return finalSoldCount;
    }

    public void setFinalSoldCount(int finalSoldCount) {
        this.finalSoldCount = finalSoldCount;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public int getLimitMemberType() {
        return limitMemberType;
    }

    public void setLimitMemberType(int limitMemberType) {
        this.limitMemberType = limitMemberType;
    }

    /**
     * Returns the stored status code as is. This class attaches no meaning to its values.
     */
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

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getLimitMemberJoinTeamsAddByShare() {
        return limitMemberJoinTeamsAddByShare;
    }

    public void setLimitMemberJoinTeamsAddByShare(int limitMemberJoinTeamsAddByShare) {
        this.limitMemberJoinTeamsAddByShare = limitMemberJoinTeamsAddByShare;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getLimitMemberJoinTeams() {
        return limitMemberJoinTeams;
    }

    public void setLimitMemberJoinTeams(int limitMemberJoinTeams) {
        this.limitMemberJoinTeams = limitMemberJoinTeams;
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

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public Object getLimitExcludeDistricts() {
        return limitExcludeDistricts;
    }

    public void setLimitExcludeDistricts(String limitExcludeDistricts) {
        this.limitExcludeDistricts = limitExcludeDistricts;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFinalOrderCount() {
        return finalOrderCount;
    }

    public void setFinalOrderCount(int finalOrderCount) {
        this.finalOrderCount = finalOrderCount;
    }

    public int getCouponPermit() {
        return couponPermit;
    }

    public void setCouponPermit(int couponPermit) {
        this.couponPermit = couponPermit;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    /**
     * Returns the stored snapshot value unchanged. It is not recomputed from startTime or endTime.
     */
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

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public int getGroupingMinutes() {
        return groupingMinutes;
    }

    public void setGroupingMinutes(int groupingMinutes) {
        this.groupingMinutes = groupingMinutes;
    }

    public int getLimitMemberCount() {
        return limitMemberCount;
    }

    public void setLimitMemberCount(int limitMemberCount) {
        this.limitMemberCount = limitMemberCount;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public int getPlatAutoJoin() {
        return platAutoJoin;
    }

    public void setPlatAutoJoin(int platAutoJoin) {
        this.platAutoJoin = platAutoJoin;
    }

    public int getGroupedCount() {
        return groupedCount;
    }

    public void setGroupedCount(int groupedCount) {
        this.groupedCount = groupedCount;
    }

    public int getLottery() {
        return lottery;
    }

    public void setLottery(int lottery) {
        this.lottery = lottery;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getLimitTotalBuyQuantity() {
        return limitTotalBuyQuantity;
    }

    public void setLimitTotalBuyQuantity(int limitTotalBuyQuantity) {
        this.limitTotalBuyQuantity = limitTotalBuyQuantity;
    }

    public int getDisplayTeamType() {
        return displayTeamType;
    }

    public void setDisplayTeamType(int displayTeamType) {
        this.displayTeamType = displayTeamType;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getDurationHours() {
        return durationHours;
    }

    public void setDurationHours(int durationHours) {
        this.durationHours = durationHours;
    }

    /**
     * Returns the live nested object, not a copy, so changes made through it show up in this
     * record and in its next parcel write.
     */
    public PartnerProduct getPartnerProduct() {
        return partnerProduct;
    }

    public void setPartnerProduct(PartnerProduct partnerProduct) {
        this.partnerProduct = partnerProduct;
    }

    /**
     * Also returns the live nested object. It may be null, independently of getPartnerProduct.
     */
    public PartnerProduct getPartnerShopProduct() {
        return partnerShopProduct;
    }

    public void setPartnerShopProduct(PartnerProduct partnerShopProduct) {
        this.partnerShopProduct = partnerShopProduct;
    }

    /**
     * 0f for any instance whose ratio was never set, so callers dividing by it must handle zero.
     */
    public float getLocalImageRatio() {
        return localImageRatio;
    }

    public void setLocalImageRatio(float localImageRatio) {
        this.localImageRatio = localImageRatio;
    }

    public String getSharedLink() {
        return sharedLink;
    }

    public void setSharedLink(String sharedLink) {
        this.sharedLink = sharedLink;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }


    /**
     * Nested product record with its own Parcelable format. Only the primitive and String fields
     * cross the parcel. categoryId, pageTips, productId, skuId and agentProduct are neither
     * written nor read, so a copy rebuilt from a parcel has them null.
     */
    public static class PartnerProduct implements Parcelable {

        private int tenantId;
        private String createTime;
        private int status;
        private String updateTime;
        private int couponPermit;
        /**
         * Object-typed and left out of the parcel stream, so it is null after unparceling.
         */
        private Object categoryId;
        private int agentRewardMin;
        private Object pageTips;
        private int infoId;
        private int feeRate;
        /**
         * Object-typed like categoryId. Unlike the outer record's int productId, it is not carried
         * through a parcel.
         */
        private Object productId;
        private int shareCount;
        private int id;
        private int shopId;
        private Object skuId;
        private int specOffer;
        private String skuSpecs;
        private int agentRewardMax;
        private int deductionPermit;
        private int channel;
        private int sortNumber;
        /**
         * Carried in the parcel as a single byte, because the stream writes no boolean directly
         * here.
         */
        private boolean isShow;
        /**
         * AgentProduct does not implement Parcelable, and this field is not written. It holds a
         * value only on the instance where setAgentProduct was called.
         */
        private AgentProduct agentProduct;
        private String mainThumbnail;
        private int valid;
        /**
         * A long here, while AgentProduct keeps an int partnerProductId, so the two are not
         * interchangeable without a narrowing cast.
         */
        private long partnerProductId;
        private long userId;

        /**
         * Reads the nested stream in the same order as this class's writeToParcel. Called through
         * CREATOR when the outer record's readParcelable reaches an embedded PartnerProduct.
         */
        protected PartnerProduct(Parcel in) {
            tenantId = in.readInt();
            createTime = in.readString();
            status = in.readInt();
            updateTime = in.readString();
            couponPermit = in.readInt();
            agentRewardMin = in.readInt();
            infoId = in.readInt();
            feeRate = in.readInt();
            shareCount = in.readInt();
            id = in.readInt();
            shopId = in.readInt();
            specOffer = in.readInt();
            skuSpecs = in.readString();
            agentRewardMax = in.readInt();
            deductionPermit = in.readInt();
            channel = in.readInt();
            sortNumber = in.readInt();
            // Any non-zero byte becomes true. For example, writeToParcel emits 1 for true, and 1
            // != 0 restores true, while 0 restores false.
            isShow = in.readByte() != 0;
            // readLong must pair with writeLong(partnerProductId). The same holds for userId at
            // the end.
            partnerProductId = in.readLong();
            mainThumbnail = in.readString();
            valid = in.readInt();
            userId = in.readLong();
        }

        /**
         * Leaves every field at its default, with isShow false and all references null.
         */
        public PartnerProduct() {

        }

        /**
         * Used by the outer record's readParcelable as well as any direct unparceling of a
         * PartnerProduct.
         */
        public static final Creator<PartnerProduct> CREATOR = new Creator<PartnerProduct>() {
            @Override
            public PartnerProduct createFromParcel(Parcel in) {
                return new PartnerProduct(in);
            }

            @Override
            public PartnerProduct[] newArray(int size) {
                return new PartnerProduct[size];
            }
        };

        public int getTenantId() {
            return tenantId;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getCouponPermit() {
            return couponPermit;
        }

        public void setCouponPermit(int couponPermit) {
            this.couponPermit = couponPermit;
        }

        public Object getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Object categoryId) {
            this.categoryId = categoryId;
        }

        public int getAgentRewardMin() {
            return agentRewardMin;
        }

        public void setAgentRewardMin(int agentRewardMin) {
            this.agentRewardMin = agentRewardMin;
        }

        public Object getPageTips() {
            return pageTips;
        }

        public void setPageTips(Object pageTips) {
            this.pageTips = pageTips;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public int getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(int feeRate) {
            this.feeRate = feeRate;
        }

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * An int shopId. This differs from the outer record's long shopId.
         */
        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public Object getSkuId() {
            return skuId;
        }

        public void setSkuId(Object skuId) {
            this.skuId = skuId;
        }

        public int getSpecOffer() {
            return specOffer;
        }

        public void setSpecOffer(int specOffer) {
            this.specOffer = specOffer;
        }

        public String getSkuSpecs() {
            return skuSpecs;
        }

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }

        public int getAgentRewardMax() {
            return agentRewardMax;
        }

        public void setAgentRewardMax(int agentRewardMax) {
            this.agentRewardMax = agentRewardMax;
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

        /**
         * Getter for isShow. The accessor pair keeps the field's "is" prefix in both names.
         */
        public boolean isIsShow() {
            return isShow;
        }

        /**
         * The parameter is named show but assigns the isShow field.
         */
        public void setIsShow(boolean show) {
            isShow = show;
        }

        /**
         * No setter exists for userId in this class, so it is set only when rebuilt from a parcel.
         * Otherwise it stays 0.
         */
        public long getUserId() {
            return userId;
        }

        /**
         * Returns the live AgentProduct, or null, including after any parcel round trip.
         */
        public AgentProduct getAgentProduct() {
            return agentProduct;
        }

        public void setAgentProduct(AgentProduct agentProduct) {
            this.agentProduct = agentProduct;
        }

        public String getMainThumbnail() {
            return mainThumbnail;
        }

        public void setMainThumbnail(String mainThumbnail) {
            this.mainThumbnail = mainThumbnail;
        }

        public int getValid() {
            return valid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }

        public long getPartnerProductId() {
            return partnerProductId;
        }

        public void setPartnerProductId(long partnerProductId) {
            this.partnerProductId = partnerProductId;
        }

        /**
         * 0 because this stream carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the primitive and String fields in the order the Parcel constructor reads them.
         * The Object fields and agentProduct are skipped, so adding one means adding a matching
         * write and read at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tenantId);
            dest.writeString(createTime);
            dest.writeInt(status);
            dest.writeString(updateTime);
            dest.writeInt(couponPermit);
            dest.writeInt(agentRewardMin);
            dest.writeInt(infoId);
            dest.writeInt(feeRate);
            dest.writeInt(shareCount);
            dest.writeInt(id);
            dest.writeInt(shopId);
            dest.writeInt(specOffer);
            dest.writeString(skuSpecs);
            dest.writeInt(agentRewardMax);
            dest.writeInt(deductionPermit);
            dest.writeInt(channel);
            dest.writeInt(sortNumber);
            // Encodes the boolean as 1 or 0 so the reader can test it against zero.
            dest.writeByte((byte) (isShow ? 1 : 0));
            dest.writeLong(partnerProductId);
            dest.writeString(mainThumbnail);
            dest.writeInt(valid);
            // Last slot of the nested stream. The outer stream resumes right after it with its
            // next field.
            dest.writeLong(userId);
        }

        /**
         * Plain in-memory holder for the agent-side product. It is not Parcelable and is never
         * written by the enclosing writeToParcel, so it is lost when PartnerProduct is passed
         * through a Parcel.
         */
        public static class AgentProduct {

            private String createTime;
            /**
             * Prices here are ints like the outer record's price fields. No unit conversion
             * happens in this class.
             */
            private int marketPrice;
            private int partnerShopId;
            private int status;
            private String updateTime;
            private int partnerProductId;
            private int productId;
            private int id;
            private int proxyPrice;
            private String title;
            private int category;
            private int price;
            private int wholesaleProductId;
            private int shopId;
            /**
             * An int userId, while PartnerProduct holds userId as a long.
             */
            private int userId;
            private int skuId;
            /**
             * Object-typed, so callers must check its runtime type before treating it as text.
             */
            private Object subtitle;
            private int shareTimes;
            private String mainThumbnail;
            private int soldCount;
            private String sharedLink;

            /**
             * No method of AgentProduct assigns sharedLink, so an instance made with the default
             * constructor returns null here.
             */
            public String getSharedLink() {
                return sharedLink;
            }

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

            public int getPartnerProductId() {
                return partnerProductId;
            }

            public void setPartnerProductId(int partnerProductId) {
                this.partnerProductId = partnerProductId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns proxyPrice as stored. It is not derived from price or marketPrice.
             */
            public int getProxyPrice() {
                return proxyPrice;
            }

            public void setProxyPrice(int proxyPrice) {
                this.proxyPrice = proxyPrice;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getWholesaleProductId() {
                return wholesaleProductId;
            }

            public void setWholesaleProductId(int wholesaleProductId) {
                this.wholesaleProductId = wholesaleProductId;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public Object getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(Object subtitle) {
                this.subtitle = subtitle;
            }

            /**
             * Returns the stored count as is. Nothing in this class increments it.
             */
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

            /**
             * Returns the stored count unchanged. It is separate from the outer record's soldCount
             * and finalSoldCount.
             */
            public int getSoldCount() {
                return soldCount;
            }

            public void setSoldCount(int soldCount) {
                this.soldCount = soldCount;
            }
        }
    }

}
