/*
 * Holds one SKU's prices, commission amounts and rates, identifiers and timestamps as a plain bean
 * that Android components can pass to each other as a Parcelable. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them. CREATOR is the entry point the
 * framework calls to rebuild an instance or allocate an array. Getters and setters only read and
 * write fields, with no checks or conversions, so any value, including negative amounts or null
 * strings, is kept as given.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Money and rate values are plain ints with no unit or scale fixed by this class. skuReward is
 * kept as a String, while skuRewardMax and skuRewardMin are ints, so the three are never compared
 * or kept consistent here.
 */
public class SkuSpec implements Parcelable {
    private int firstLevelReward;										//一级分佣金额
    private int partnerShopReward;									//合作店铺扣分佣金额
    private int feeCommission;										//小老总取消佣金金额
    private int partnerShopRate;										//合作店铺分佣比例
    private int feeRate;											//小老总取消佣金比例（费率）
    private int proxyPrice;											//商品SKU代理价
    private int skuPrice;												//普通用户商品SKU价格
    private String skuReward; 														//最大佣金额
    private String skuSpecsName;												//SKU的名称（规格值:100g/份,200g/份）
    private int skuId;														//SKU所属的id
    private String skuSpecs;										//规格名id集合
    private int threeLevelReward;										//三级分佣金额
    private int secondLevelReward;									//二级分佣金额
    private int threeLevelRate;										//三级用户小老总取消佣金比例（费率）
    private int firstLevelRate;										//第一个用户的分佣比例
    private int secondLevelRate;										//第二个用户的分佣比例
    private String createTime;									//创建时间
    private int marketPrice;											//商品市场价（保留字段）
    /**
     * Typed Object and never written to or read from a Parcel, so an instance rebuilt through
     * CREATOR always has this field null.
     */
    private Object updateTime;											//更新时间
    private int status;											//商品sku状态
    private long productId;										//对应的商品Id
    private int id;															//商品型号Id
    private int price;														//代理商出货价
    private long shopId;													//店铺Id
    private int totalSkuReward;										//SKU当前产生的总佣金
    private int skuRewardMax;
    private int skuRewardMin;
    public static final int CATEGORY_PROXY=50;
    public static final int CATEGORY_AGENT=60;

    /**
     * Leaves every int and long at zero and every String and updateTime null until the setters
     * fill them.
     */
    public SkuSpec()
    {}

    /**
     * Reads 26 values in the same sequence and with the same types that writeToParcel used.
     * Adding, removing or reordering a field in one method but not the other shifts every later
     * read and yields a corrupted object without any error.
     */
    protected SkuSpec(Parcel in) {
        firstLevelReward = in.readInt();
        partnerShopReward = in.readInt();
        feeCommission = in.readInt();
        partnerShopRate = in.readInt();
        feeRate = in.readInt();
        proxyPrice = in.readInt();
        skuPrice = in.readInt();
        // Parcel.readString returns null where null was written, so skuReward, skuSpecsName,
        // skuSpecs and createTime can come back null.
        skuReward = in.readString();
        skuSpecsName = in.readString();
        skuId = in.readInt();
        skuSpecs = in.readString();
        threeLevelReward = in.readInt();
        secondLevelReward = in.readInt();
        threeLevelRate = in.readInt();
        firstLevelRate = in.readInt();
        secondLevelRate = in.readInt();
        createTime = in.readString();
        marketPrice = in.readInt();
        status = in.readInt();
        // productId and shopId are longs and must be read with readLong. Reading either as an int
        // would misalign every value after it.
        productId = in.readLong();
        id = in.readInt();
        price = in.readInt();
        shopId = in.readLong();
        totalSkuReward = in.readInt();
        skuRewardMax = in.readInt();
        skuRewardMin = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(firstLevelReward);
        dest.writeInt(partnerShopReward);
        dest.writeInt(feeCommission);
        dest.writeInt(partnerShopRate);
        dest.writeInt(feeRate);
        dest.writeInt(proxyPrice);
        dest.writeInt(skuPrice);
        dest.writeString(skuReward);
        dest.writeString(skuSpecsName);
        dest.writeInt(skuId);
        dest.writeString(skuSpecs);
        dest.writeInt(threeLevelReward);
        dest.writeInt(secondLevelReward);
        dest.writeInt(threeLevelRate);
        dest.writeInt(firstLevelRate);
        dest.writeInt(secondLevelRate);
        dest.writeString(createTime);
        dest.writeInt(marketPrice);
        dest.writeInt(status);
        dest.writeLong(productId);
        dest.writeInt(id);
        dest.writeInt(price);
        dest.writeLong(shopId);
        dest.writeInt(totalSkuReward);
        dest.writeInt(skuRewardMax);
        dest.writeInt(skuRewardMin);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parceled data holds no file descriptors; every written value is a
        // primitive or a String.
        return 0;
    }

    /**
     * The Parcelable contract looks up this static field by name, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<SkuSpec> CREATOR = new Creator<SkuSpec>() {
        @Override
        public SkuSpec createFromParcel(Parcel in) {
            return new SkuSpec(in);
        }

        @Override
        public SkuSpec[] newArray(int size) {
            // Returns an array of the given length whose entries are all null; the framework fills
            // it when unparceling a typed array.
            return new SkuSpec[size];
        }
    };

    //一级分佣金额
    public int getFirstLevelReward() {
        return firstLevelReward;
    }
    public void setFirstLevelReward(int firstLevelReward) {
        this.firstLevelReward = firstLevelReward;
    }

    //合作店铺扣分佣金额
    public int getPartnerShopReward() {
        return partnerShopReward;
    }
    public void setPartnerShopReward(int partnerShopReward) {
        this.partnerShopReward = partnerShopReward;
    }

    //小老总取消佣金金额
    public int getFeeCommission() {
        return feeCommission;
    }
    public void setFeeCommission(int feeCommission) {
        this.feeCommission = feeCommission;
    }

    //合作店铺分佣比例
    public int getPartnerShopRate() {
        return partnerShopRate;
    }
    public void setPartnerShopRate(int partnerShopRate) {
        this.partnerShopRate = partnerShopRate;
    }

    //小老总取消佣金比例（费率）
    public int getFeeRate() {
        return feeRate;
    }
    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    //商品SKU代理价
    public int getProxyPrice() {
        return proxyPrice;
    }
    public void setProxyPrice(int proxyPrice) {
        this.proxyPrice = proxyPrice;
    }

    //普通用户商品SKU价格
    public int getSkuPrice() {
        return skuPrice;
    }
    public void setSkuPrice(int skuPrice) {
        this.skuPrice = skuPrice;
    }

    //SKU最大佣金额
    public String getSkuReward() {
        // Returned as stored text, unlike the int getters for the max and min reward, so any
        // numeric use needs parsing by the caller.
        return skuReward;
    }
    public void setSkuReward(String skuReward) {
        this.skuReward = skuReward;
    }

    //SKU的名称（规格值:100g/份,200g/份）
    public String getSkuSpecsName() {
        return skuSpecsName;
    }
    public void setSkuSpecsName(String skuSpecsName) {
        this.skuSpecsName = skuSpecsName;
    }

    //SKU所属的id
    public int getSkuId() {
        return skuId;
    }
    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    //规格名id集合
    public String getSkuSpecs() {
        return skuSpecs;
    }
    public void setSkuSpecs(String skuSpecs) {
        this.skuSpecs = skuSpecs;
    }

    //三级分佣金额
    public int getThreeLevelReward() {
        return threeLevelReward;
    }
    public void setThreeLevelReward(int threeLevelReward) {
        this.threeLevelReward = threeLevelReward;
    }

    //二级分佣金额
    public int getSecondLevelReward() {
        return secondLevelReward;
    }
    public void setSecondLevelReward(int secondLevelReward) {
        this.secondLevelReward = secondLevelReward;
    }

    //三级用户小老总取消佣金比例（费率）
    public int getThreeLevelRate() {
        return threeLevelRate;
    }
    public void setThreeLevelRate(int threeLevelRate) {
        this.threeLevelRate = threeLevelRate;
    }

    //第一个用户的分佣比例
    public int getFirstLevelRate() {
        return firstLevelRate;
    }
    public void setFirstLevelRate(int firstLevelRate) {
        this.firstLevelRate = firstLevelRate;
    }

    //第二个用户的分佣比例
    public int getSecondLevelRate() {
        return secondLevelRate;
    }
    public void setSecondLevelRate(int secondLevelRate) {
        this.secondLevelRate = secondLevelRate;
    }

    //创建时间
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    //商品市场价（保留字段）
    public int getMarketPrice() {
        return marketPrice;
    }
    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    //更新时间
    public Object getUpdateTime() {
        return updateTime;
    }
    /**
     * Accepts any object, but whatever is stored here is lost when the instance passes through a
     * Parcel.
     */
    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    //商品sku状态
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    //对应的商品Id
    public long getProductId() {
        return productId;
    }
    public void setProductId(long productId) {
        this.productId = productId;
    }

    //商品型号Id
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    //代理商出货价
    public int getPrice() {
        return price;
    }
    public void setPrice(int price) {
        this.price = price;
    }

    //店铺Id
    public long getShopId() {
        return shopId;
    }
    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    //SKU当前产生的总佣金
    public int getTotalSkuReward() {
        return totalSkuReward;
    }
    public void setTotalSkuReward(int totalSkuReward) {
        this.totalSkuReward = totalSkuReward;
    }

    //最大SKU 佣金
    public int getSkuRewardMax() {
        return skuRewardMax;
    }

    /**
     * Writes skuRewardMax despite the differently named parameter; nothing keeps it at or above
     * skuRewardMin.
     */
    public void setSkuRewardMax(int maxSkuReward) {
        this.skuRewardMax = maxSkuReward;
    }

    //最小SKU 佣金
    public int getSkuRewardMin() {
        return skuRewardMin;
    }

    /**
     * Writes skuRewardMin with no check against skuRewardMax.
     */
    public void setSkuRewardMin(int minSkuReward) {
        this.skuRewardMin = minSkuReward;
    }
}
