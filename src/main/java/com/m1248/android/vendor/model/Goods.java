/*
 * Holds one goods record with its prices, stock, comment counts, time strings, images and SKU
 * data, and passes it between Android components as a Parcelable. A hand-written Parcel
 * constructor and writeToParcel carry a fixed subset of the fields in one shared order. specDefine
 * holds JSON text for a list of specs. getSpecInfo and getSpecList parse it lazily with Gson into
 * the shared specsList cache. getEarnRange caches a reward range built from skuList, and
 * getThumbnailsArray joins the main thumbnail with the comma-separated thumbnail string into one
 * list.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Goods implements Parcelable {
    /**
     * The constant groups below are plain int codes with no enum check. The setters accept any
     * int, so a value outside these sets is stored as given.
     */
    public static final int STATUS_ADDED = 10;
    public static final int STATUS_REMOVED = 20;
    public static final int STATUS_DELETED = 30;

    public static final int TYPE_SELF = 10;
    public static final int TYPE_PROXY = 20;
    public static final int TYPE_AGENT = 30;

    /**
     * Negative, so it cannot collide with the positive TYPE_ codes above.
     */
    public static final int TYPE_NONE = -1;

    public static final int CATEGORY_PROXY = 10;//代销
    public static final int CATEGORY_AGENT = 20;//经销

    /**
     * These pairs start at 0, the default of an unset int field, so an int that was never assigned
     * compares equal to SOLD_STATUS_ON_OFFER and SOLD_TYPE_SELF_SUPPORT.
     */
    public static final int SOLD_STATUS_ON_OFFER = 0;//在售
    public static final int SOLD_STATUS_SOLD_OUT = 1;//下架

    public static final int SOLD_TYPE_SELF_SUPPORT = 0;//自营
    public static final int SOLD_TYPE_PROXY = 1; //代销

    public static final int CHANNEL_PROXY = 50;
    public static final int CHANNEL_AGENT = 60;

    private int cubage;
    private int neutralCommentCount;
    private String endTime;
    /**
     * JSON text for a list of Spec objects. getSpecInfo and getSpecList parse it only while
     * specsList is null.
     */
    private String specDefine;
    private int brandId;
    private String startTime;
    private int stock;
    private int logisticsId;
    private String description;
    private int shopId;
    private String promotionTips;
    private String catCode;
    private String nextStartTime;
    private String keywords;
    private int status;
    private String updateTime;
    private int expiredType;
    private String code;
    private boolean invoiced;
    private int startType;
    private int postFreeThreshold;
    private int price;
    private int hasImagesCommentCount;
    private String qrcode;
    private String mainThumbnail;
    private int partnerReward;
    private int ptype;
    private String createTime;
    private int weight;
    private String producingArea;
    private boolean storeGoods;
    private boolean recommended;
    private int positiveCommentCount;
    private long id;
    private String title;
    private int passiveCommentCount;
    private int soldCount;
    private int postFreeMinCount;
    private int sortNumber;
    private int marketPrice;
    private String nextEndTime;
    /**
     * Comma-separated image list; getThumbnailsArray splits it and places mainThumbnail ahead of
     * it.
     */
    private String thumbnails;
    private int commentCount;
    private int feeRate;
    private int favoriteCount;
    private String subtitle;
    private int settlementPrice;
    private int channel;
    private String props;
    private long productId;
    private long partnerProductId;
    private int type;
    /**
     * Carried through the parcel and scanned by getEarnRange; a null list survives the round trip
     * as null.
     */
    private List<SkuSpec> skuList;
    private int category;
    private boolean isShopAgentUser;
    private int productStatus;
    private String image;

    //检测是否是自营合作伙伴是代销/经销商品
    private boolean isPartnerProduct;
    private boolean expanded;
    private String shareUrl;
    private boolean isProxyPartnerProduct;

    public int getCubage() {
        return cubage;
    }

    public void setCubage(int cubage) {
        this.cubage = cubage;
    }

    public int getNeutralCommentCount() {
        return neutralCommentCount;
    }

    public void setNeutralCommentCount(int neutralCommentCount) {
        this.neutralCommentCount = neutralCommentCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSpecDefine() {
        return specDefine;
    }

    public void setSpecDefine(String specDefine) {
        this.specDefine = specDefine;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public void setPromotionTips(String promotionTips) {
        this.promotionTips = promotionTips;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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

    public int getExpiredType() {
        return expiredType;
    }

    public void setExpiredType(int expiredType) {
        this.expiredType = expiredType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isInvoiced() {
        return invoiced;
    }

    public void setInvoiced(boolean invoiced) {
        this.invoiced = invoiced;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public int getPostFreeThreshold() {
        return postFreeThreshold;
    }

    public void setPostFreeThreshold(int postFreeThreshold) {
        this.postFreeThreshold = postFreeThreshold;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getHasImagesCommentCount() {
        return hasImagesCommentCount;
    }

    public void setHasImagesCommentCount(int hasImagesCommentCount) {
        this.hasImagesCommentCount = hasImagesCommentCount;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getMainThumbnail() {
        return mainThumbnail;
    }

    public void setMainThumbnail(String mainThumbnail) {
        this.mainThumbnail = mainThumbnail;
    }

    public int getPartnerReward() {
        return partnerReward;
    }

    public void setPartnerReward(int partnerReward) {
        this.partnerReward = partnerReward;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    public boolean isStoreGoods() {
        return storeGoods;
    }

    public void setStoreGoods(boolean storeGoods) {
        this.storeGoods = storeGoods;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public int getPositiveCommentCount() {
        return positiveCommentCount;
    }

    public void setPositiveCommentCount(int positiveCommentCount) {
        this.positiveCommentCount = positiveCommentCount;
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

    public int getPassiveCommentCount() {
        return passiveCommentCount;
    }

    public void setPassiveCommentCount(int passiveCommentCount) {
        this.passiveCommentCount = passiveCommentCount;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getPostFreeMinCount() {
        return postFreeMinCount;
    }

    public void setPostFreeMinCount(int postFreeMinCount) {
        this.postFreeMinCount = postFreeMinCount;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(int settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getProps() {
        return props;
    }

    public void setProps(String props) {
        this.props = props;
    }

    public List<SpecDefines> getSpecDefines() {
        return specDefines;
    }

    public void setSpecDefines(List<SpecDefines> specDefines) {
        this.specDefines = specDefines;
    }

    /**
     * Declared after its accessors and not part of the parcel, so a parceled copy has it null.
     */
    private List<SpecDefines> specDefines;

    /**
     * Leaves every field at its Java default, e.g. skuList and earnRange null, so getEarnRange
     * returns null until a list is set.
     */
    public Goods() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * reordering, adding or removing a read without the matching write shifts every later value.
     * Fields not read here keep their defaults in the rebuilt object: category, image, shareUrl,
     * the partner and shop-agent flags, expanded, specDefines and the cached specsList and
     * earnRange.
     */
    protected Goods(Parcel in) {
        cubage = in.readInt();
        neutralCommentCount = in.readInt();
        endTime = in.readString();
        specDefine = in.readString();
        brandId = in.readInt();
        startTime = in.readString();
        stock = in.readInt();
        logisticsId = in.readInt();
        description = in.readString();
        shopId = in.readInt();
        promotionTips = in.readString();
        catCode = in.readString();
        nextStartTime = in.readString();
        keywords = in.readString();
        status = in.readInt();
        updateTime = in.readString();
        expiredType = in.readInt();
        code = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, so any non-zero byte reads as
        // true.
        invoiced = in.readByte() != 0;
        startType = in.readInt();
        postFreeThreshold = in.readInt();
        price = in.readInt();
        hasImagesCommentCount = in.readInt();
        qrcode = in.readString();
        mainThumbnail = in.readString();
        partnerReward = in.readInt();
        ptype = in.readInt();
        createTime = in.readString();
        weight = in.readInt();
        producingArea = in.readString();
        storeGoods = in.readByte() != 0;
        recommended = in.readByte() != 0;
        positiveCommentCount = in.readInt();
        id = in.readLong();
        title = in.readString();
        passiveCommentCount = in.readInt();
        soldCount = in.readInt();
        postFreeMinCount = in.readInt();
        sortNumber = in.readInt();
        marketPrice = in.readInt();
        nextEndTime = in.readString();
        thumbnails = in.readString();
        commentCount = in.readInt();
        feeRate = in.readInt();
        favoriteCount = in.readInt();
        subtitle = in.readString();
        settlementPrice = in.readInt();
        channel = in.readInt();
        props = in.readString();
        productId = in.readLong();
        partnerProductId = in.readLong();
        type = in.readInt();
        // createTypedArrayList rebuilds each SkuSpec through its CREATOR and returns null when the
        // writer stored a null list.
        skuList = in.createTypedArrayList(SkuSpec.CREATOR);
        productStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cubage);
        dest.writeInt(neutralCommentCount);
        dest.writeString(endTime);
        dest.writeString(specDefine);
        dest.writeInt(brandId);
        dest.writeString(startTime);
        dest.writeInt(stock);
        dest.writeInt(logisticsId);
        dest.writeString(description);
        dest.writeInt(shopId);
        dest.writeString(promotionTips);
        dest.writeString(catCode);
        dest.writeString(nextStartTime);
        dest.writeString(keywords);
        dest.writeInt(status);
        dest.writeString(updateTime);
        dest.writeInt(expiredType);
        dest.writeString(code);
        dest.writeByte((byte) (invoiced ? 1 : 0));
        dest.writeInt(startType);
        dest.writeInt(postFreeThreshold);
        dest.writeInt(price);
        dest.writeInt(hasImagesCommentCount);
        dest.writeString(qrcode);
        dest.writeString(mainThumbnail);
        dest.writeInt(partnerReward);
        dest.writeInt(ptype);
        dest.writeString(createTime);
        dest.writeInt(weight);
        dest.writeString(producingArea);
        dest.writeByte((byte) (storeGoods ? 1 : 0));
        dest.writeByte((byte) (recommended ? 1 : 0));
        dest.writeInt(positiveCommentCount);
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeInt(passiveCommentCount);
        dest.writeInt(soldCount);
        dest.writeInt(postFreeMinCount);
        dest.writeInt(sortNumber);
        dest.writeInt(marketPrice);
        dest.writeString(nextEndTime);
        dest.writeString(thumbnails);
        dest.writeInt(commentCount);
        dest.writeInt(feeRate);
        dest.writeInt(favoriteCount);
        dest.writeString(subtitle);
        dest.writeInt(settlementPrice);
        dest.writeInt(channel);
        dest.writeString(props);
        dest.writeLong(productId);
        dest.writeLong(partnerProductId);
        dest.writeInt(type);
        // writeTypedList writes a -1 length for a null list; otherwise it writes the count and
        // then each SkuSpec through its own writeToParcel.
        dest.writeTypedList(skuList);
        dest.writeInt(productStatus);
    }

    /**
     * Android uses this to rebuild Goods instances and arrays from a parcel, delegating to the
     * protected constructor.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getPartnerProductId() {
        return partnerProductId;
    }

    public void setPartnerProductId(long partnerProductId) {
        this.partnerProductId = partnerProductId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SkuSpec> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuSpec> skuList) {
        this.skuList = skuList;
    }

    public boolean isProxyPartnerProduct() {
        return isProxyPartnerProduct;
    }

    public void setProxyPartnerProduct(boolean proxyPartnerProduct) {
        isProxyPartnerProduct = proxyPartnerProduct;
    }

    /**
     * Lazy Gson parse of specDefine, shared by getSpecInfo and getSpecList. It is filled only
     * while null, and getSpecList returns it by reference.
     */
    private List<Spec> specsList;

    /**
     * Turns an SKU key, made of specId:valueId pairs joined by ##, into readable text using the
     * specs parsed from specDefine. It returns null if specDefine or skuSpec is empty. Each pair
     * matches any Spec whose specId or id equals the first number, then the first value whose id
     * equals the second. For Color (id 1, value 11 Red) and Size (id 2, value 21 L), "1:11##2:21"
     * gives "Color:Red Size:L ". With isOnlySku true it gives "Red L ", with a trailing space in
     * both cases.
     */
    public String getSpecInfo(String skuSpec, boolean isOnlySku) {
        String str = null;
        if (!TextUtils.isEmpty(specDefine)&&!TextUtils.isEmpty(skuSpec)) {
            if (specsList == null) {
                // The anonymous TypeToken subclass keeps the generic List<Spec> type, so Gson
                // builds Spec objects rather than maps.
                specsList = new Gson().fromJson(specDefine,new TypeToken<List<Spec>>(){}.getType());

            }
            // Collects the text for all pairs in the order they appear in skuSpec.
            StringBuffer skucode = new StringBuffer();
            // An skuSpec without ## is treated as a single pair.
            String[] spec = skuSpec.split("##");
            for(int i=0;i<spec.length;i++) {
                // A pair without a colon throws ArrayIndexOutOfBoundsException, and a non-numeric
                // id throws NumberFormatException from Long.valueOf; neither is caught here.
                String[]specc = spec[i].split(":");
                long specId = Long.valueOf(specc[0]);
                long valueId = Long.valueOf(specc[1]);
                for(Spec spec1:specsList) {
                    // There is no break after a match, so every spec matching either id adds its
                    // text, in specsList order.
                    if(spec1.getSpecId()==specId||spec1.getId() == specId) {
                        // The spec name and colon are added only when the name is non-empty and
                        // isOnlySku is false.
                        if(!TextUtils.isEmpty(spec1.getSpec())&&!isOnlySku) {
                            skucode.append(spec1.getSpec()+":");
                        }

                        for(SpecItem specItem:spec1.getValues()) {
                            if(specItem.getId()==valueId) {
                                skucode.append(specItem.getName()+" ");
                                // Stops at the first value with this id. If no value id matches,
                                // the pair adds no value text, though its spec name may already
                                // have been appended.
                                break;
                            }
                        }
                    }
                }
            }
            // An empty string, not null, when no pair matched anything.
            str = skucode.toString();
        }
        return str;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isPartnerProduct() {
        return isPartnerProduct;
    }

    public void setPartnerProduct(boolean partnerProduct) {
        isPartnerProduct = partnerProduct;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public static class SpecDefines {

        private String skuSpecs;
        private int skuReward;

        public int getSkuReward() {
            return skuReward;
        }

        public void setSkuReward(int skuReward) {
            this.skuReward = skuReward;
        }


        public String getSkuSpecs() {
            return skuSpecs;
        }

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }

    }

    /**
     * Lowest and highest positive reward across all three reward levels of every SKU, computed
     * once and cached. Zero and negative rewards are skipped. For rewards {0,5,8} and {3,0,12} the
     * result is Range(3,12). If no reward is positive, the result is Range(0,0), because 0 serves
     * as the "unset" value for minEarn. A null skuList returns null. An empty
     * list leaves earnRange null, so the next call recomputes it.
     */
    public Range getEarnRange() {
        if (earnRange == null && skuList != null) {
            int minEarn = 0;
            int maxEarn = 0;
            for (SkuSpec skuSpec:skuList) {
                // The three blocks apply the same min/max update to the first-, second- and
                // third-level rewards in turn.
                if (skuSpec.getFirstLevelReward()>0){
                    int earnCurrent = skuSpec.getFirstLevelReward();
                    if (minEarn==0 || minEarn>earnCurrent){
                        minEarn = earnCurrent;
                    }
                    if(maxEarn<earnCurrent){
                        maxEarn = earnCurrent;
                    }
                }
                if (skuSpec.getSecondLevelReward()>0){
                    int earnCurrent = skuSpec.getSecondLevelReward();
                    if (minEarn==0 || minEarn>earnCurrent){
                        minEarn = earnCurrent;
                    }
                    if(maxEarn<earnCurrent){
                        maxEarn = earnCurrent;
                    }
                }
                if (skuSpec.getThreeLevelReward()>0){
                    int earnCurrent = skuSpec.getThreeLevelReward();
                    if (minEarn==0 || minEarn>earnCurrent){
                        minEarn = earnCurrent;
                    }
                    if(maxEarn<earnCurrent){
                        maxEarn = earnCurrent;
                    }
                }
                // Assigned after every SKU rather than once after the loop. Because minEarn and
                // maxEarn accumulate, the range left by the last SKU covers the whole list.
                earnRange  =  new Range(minEarn,maxEarn);
            }
        }
        return earnRange;
    }

    /**
     * A value set here is returned by getEarnRange unchanged, since the computation runs only
     * while earnRange is null.
     */
    public void setEarnRange(Range earnRange) {
        this.earnRange = earnRange;
    }

    /**
     * Cache for getEarnRange. setSkuList does not reset it, so a range computed earlier stays
     * after the list is replaced.
     */
    private Range earnRange;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isShopAgentUser() {
        return isShopAgentUser;
    }

    public void setShopAgentUser(boolean shopAgentUser) {
        isShopAgentUser = shopAgentUser;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Builds a new list on each call: mainThumbnail first if non-empty, then each comma-separated
     * piece of the thumbnails field. With mainThumbnail "m" and thumbnails "a,b" the result is [m,
     * a, b]. Duplicates are kept. String.split drops trailing empty pieces but keeps inner ones,
     * so "a,,b" yields a, an empty string and b.
     */
    public List<String> getThumbnailsArray(){

        // The local list shadows the thumbnails field, hence the this.thumbnails below.
        List<String> thumbnails = new ArrayList<>();

        if (!TextUtils.isEmpty(mainThumbnail)) {
            thumbnails.add(mainThumbnail);
        }

        if (!TextUtils.isEmpty(this.thumbnails)) {
            String[] array = this.thumbnails.split(",");
            for(String item:array){
                thumbnails.add(item);
            }
        }

        return thumbnails;
    }

    /**
     * Returns a fresh empty list when specDefine is empty, and otherwise the cached specsList
     * itself. A caller that changes the returned list therefore changes what getSpecInfo reads
     * later.
     */
    public List<Spec> getSpecList(){
        List<Spec> specs;
        if(TextUtils.isEmpty(specDefine)){
            specs = new ArrayList<>();
        }else{
            if(specsList==null) {
                specsList = new Gson().fromJson(specDefine, new TypeToken<List<Spec>>() {
                }.getType());
            }
            specs = specsList;
        }
        return specs;
    }
}
