/*
 * Describes one material entry with its text, media, author, thumbnails, prices, tags and an
 * optional PartnerProduct, and can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same eighteen values in the same order; any
 * other field comes back at its Java default after a round trip. Two getters derive and cache
 * values: getThumbs splits the comma-separated thumbnails string into a list, and getTagFormat
 * builds a hashtag line from the tag list. Both caches are filled on first read and are not
 * refreshed by later setters.
 */
package com.m1248.android.vendor.model.material;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.m1248.android.vendor.model.materialV2.MaterialTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields are filled by setters or by the Parcel constructor; only the no-argument and Parcel
 * constructors exist.
 */
public class Material implements Parcelable {
    private long id;
    private String title;
    private String content;
    private String media;
    /**
     * userId is an int here, read and written with readInt and writeInt, while id and productId
     * use the long variants.
     */
    private int userId;
    private String userName;
    private String userAvatar;
    private String thumbnails;
    private String createTime;
    private String updateTime;
    /**
     * Kept as one string and parcelled as a string; unlike thumbnails, no getter here splits it.
     */
    private String categoryIds;
    private long shopId;

    private int shareCount;

    private PartnerProduct partnerProduct;
    private long productId;
    /**
     * Parcelled as an int; marketPrice, though also an int, is not part of the parcel.
     */
    private int price;

    private String image;
    private String shortUrl;
    private String sharedLink;

    /**
     * Public cache for getThumbs, where null means not yet built; writeToParcel writes it exactly
     * as it stands at that moment.
     */
    public List<String> thumbs;
    // 标签目录数据
    private List<MaterialTag> farmerCategoryItemList;
    // 标签格式化数据
    private String tagFormat;
    // 是否已加入素材收藏夹
    private boolean hasInFavorite;

    // 市场价
    private int marketPrice;

    /**
     * Leaves every field at its default; getThumbs and getTagFormat build their derived values
     * later from what setters store.
     */
    public Material() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Each read must use the same type
     * as its matching write, or every later value is read from the wrong position. partnerProduct,
     * shopId, farmerCategoryItemList, tagFormat, hasInFavorite and marketPrice are not read, so
     * they are left at their defaults.
     */
    protected Material(Parcel in) {
        createTime = in.readString();
        updateTime = in.readString();
        userAvatar = in.readString();
        productId = in.readLong();
        shareCount = in.readInt();
        id = in.readLong();
        content = in.readString();
        userId = in.readInt();
        userName = in.readString();
        thumbnails = in.readString();
        categoryIds = in.readString();
        shortUrl = in.readString();
        sharedLink = in.readString();
        media = in.readString();
        title = in.readString();
        image = in.readString();
        price = in.readInt();
        // Read last to match writeStringList; a list written as null comes back as null, so
        // getThumbs then rebuilds it from the parcelled thumbnails string.
        thumbs = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(userAvatar);
        dest.writeLong(productId);
        dest.writeInt(shareCount);
        dest.writeLong(id);
        dest.writeString(content);
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(thumbnails);
        dest.writeString(categoryIds);
        dest.writeString(shortUrl);
        dest.writeString(sharedLink);
        dest.writeString(media);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeInt(price);
        // Writes the cached list, not a fresh split of thumbnails, so if getThumbs was never
        // called the list goes out as null.
        dest.writeStringList(thumbs);
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<Material> CREATOR = new Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel in) {
            return new Material(in);
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    /**
     * Does not clear thumbs, so getThumbs keeps returning the earlier split once it has run.
     */
    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * Splits thumbnails on commas the first time it is called and keeps the list in thumbs. Later
     * calls return that same list, even if setThumbnails has changed the string since. For
     * "a.jpg,b.jpg" the result is ["a.jpg", "b.jpg"]; a null or empty string gives an empty
     * ArrayList.
     */
    public List<String> getThumbs() {
        if (thumbs == null) {
            // TextUtils.isEmpty is true for both null and an empty string, so neither reaches
            // split.
            if (TextUtils.isEmpty(thumbnails)) {
                thumbs = new ArrayList<>();
            } else {
                // Arrays.asList gives a fixed-size list backed by the split array, so adding or
                // removing elements throws UnsupportedOperationException. The empty case above
                // returns a growable ArrayList instead. String.split also drops trailing empty
                // pieces, so "a.jpg," yields one element.
                thumbs = Arrays.asList(thumbnails.split(","));
            }
        }
        return thumbs;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public PartnerProduct getPartnerProduct() {
        return partnerProduct;
    }

    public void setPartnerProduct(PartnerProduct partnerProduct) {
        this.partnerProduct = partnerProduct;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getSharedLink() {
        return sharedLink;
    }

    public void setSharedLink(String sharedLink) {
        this.sharedLink = sharedLink;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public List<MaterialTag> getFarmerCategoryItemList() {
        return farmerCategoryItemList;
    }

    /**
     * Does not reset tagFormat, so a new list changes getTagFormat only if the cached text is
     * still empty.
     */
    public void setFarmerCategoryItemList(List<MaterialTag> farmerCategoryItemList) {
        this.farmerCategoryItemList = farmerCategoryItemList;
    }

    public boolean isHasInFavorite() {
        return hasInFavorite;
    }

    public void setHasInFavorite(boolean hasInFavorite) {
        this.hasInFavorite = hasInFavorite;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Builds a hashtag line from the tag list the first time a non-empty list is present and
     * caches it in tagFormat. For tags named A and B the result is "#A# #B# ": each name is
     * wrapped in # and followed by a space, including the last one.
     */
    public String getTagFormat() {
        // The text is built only while tagFormat is empty and stays once filled, even if the tag
        // list is replaced. With a null or empty list the method returns tagFormat unchanged,
        // which may be null.
        if (TextUtils.isEmpty(tagFormat) && farmerCategoryItemList != null && farmerCategoryItemList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (MaterialTag materialTag : farmerCategoryItemList) {
                // getCategoryName is appended as returned; StringBuffer writes a null name as the
                // text null.
                sb.append("#").append(materialTag.getCategoryName()).append("# ");
            }
            tagFormat = sb.toString();
        }
        return tagFormat;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    /**
     * Plain holder for partner product data; it is not Parcelable and is not written by
     * writeToParcel, so a parcelled Material comes back without it.
     */
    public static class PartnerProduct {
        /**
         * createTime : 合作商品创建时间
         * couponPermit : 是否支持提货券
         * hasOnShelves : 是否已上架
         * shareCount : 分享量
         * isOnline : 是否上线
         * proxyProductId : 原生商品id
         * id : 合作商品主表id
         * shopId : 发布商品的店铺id
         * skuId : 合作商品skuid
         * skuSpecs : 规格
         * specOffer : 是否使用规格定价
         * catCode：店铺所属类目代码
         * deductionPermit : 是否支持物业币抵用
         * sortNumber : 商品排序
         * updateTime : 修改时间
         * status : 状态
         * categoryId : 所属店铺类目
         * infoId : 产品id
         * productId : 商品id
         * feeRate : 可提取的费率
         * isShopAgentUser : 是否是店铺下的分销商
         * ptype : 商品类型
         * isShow : 是否展示
         */
        private int tenantId;
        private String createTime;
        private int couponPermit;
        private boolean hasOnShelves;
        private int shareCount;
        private boolean isOnline;
        private int proxyProductId;
        private int id;
        private int shopId;
        /**
         * skuId, updateTime, categoryId, pageTips and infoId are typed Object, so callers must
         * check the runtime type of whatever was set.
         */
        private Object skuId;
        private String skuSpecs;
        private int specOffer;
        private String catCode;
        private int deductionPermit;
        private int sortNumber;
        private Object updateTime;
        private int status;
        private Object categoryId;
        private AgentMsg agentMsg;
        private Object pageTips;
        private Object infoId;
        private int productId;
        private int feeRate;
        private boolean isShopAgentUser;
        private int price;
        private int channel;
        private int ptype;
        private boolean isShow;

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

        public int getCouponPermit() {
            return couponPermit;
        }

        public void setCouponPermit(int couponPermit) {
            this.couponPermit = couponPermit;
        }

        public boolean isHasOnShelves() {
            return hasOnShelves;
        }

        public void setHasOnShelves(boolean hasOnShelves) {
            this.hasOnShelves = hasOnShelves;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        /**
         * Accessor names keep the doubled Is prefix from the field name isOnline; isShopAgentUser
         * and isShow follow the same pattern.
         */
        public boolean isIsOnline() {
            return isOnline;
        }

        public void setIsOnline(boolean isOnline) {
            this.isOnline = isOnline;
        }

        public int getProxyProductId() {
            return proxyProductId;
        }

        public void setProxyProductId(int proxyProductId) {
            this.proxyProductId = proxyProductId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getSkuSpecs() {
            return skuSpecs;
        }

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }

        public int getSpecOffer() {
            return specOffer;
        }

        public void setSpecOffer(int specOffer) {
            this.specOffer = specOffer;
        }

        public String getCatCode() {
            return catCode;
        }

        public void setCatCode(String catCode) {
            this.catCode = catCode;
        }

        public int getDeductionPermit() {
            return deductionPermit;
        }

        public void setDeductionPermit(int deductionPermit) {
            this.deductionPermit = deductionPermit;
        }

        public int getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Object categoryId) {
            this.categoryId = categoryId;
        }

        public AgentMsg getAgentMsg() {
            return agentMsg;
        }

        public void setAgentMsg(AgentMsg agentMsg) {
            this.agentMsg = agentMsg;
        }

        public Object getPageTips() {
            return pageTips;
        }

        public void setPageTips(Object pageTips) {
            this.pageTips = pageTips;
        }

        public Object getInfoId() {
            return infoId;
        }

        public void setInfoId(Object infoId) {
            this.infoId = infoId;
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

        public boolean isIsShopAgentUser() {
            return isShopAgentUser;
        }

        public void setIsShopAgentUser(boolean isShopAgentUser) {
            this.isShopAgentUser = isShopAgentUser;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getPtype() {
            return ptype;
        }

        public void setPtype(int ptype) {
            this.ptype = ptype;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        /**
         * Static nested holder of five ints with plain accessors; it holds no reference back to
         * the PartnerProduct that contains it.
         */
        public static class AgentMsg {

            /**
             * relationStatus : 关系状态
             * levelStatus : 等级认证状态
             * shopId : 店铺ID
             * userId : 买手ID
             * levelIndex : 等级认证等级
             */

            private int relationStatus;
            private int levelStatus;
            private int shopId;
            private int userId;
            private int levelIndex;

            public int getRelationStatus() {
                return relationStatus;
            }

            public void setRelationStatus(int relationStatus) {
                this.relationStatus = relationStatus;
            }

            public int getLevelStatus() {
                return levelStatus;
            }

            public void setLevelStatus(int levelStatus) {
                this.levelStatus = levelStatus;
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

            public int getLevelIndex() {
                return levelIndex;
            }

            public void setLevelIndex(int levelIndex) {
                this.levelIndex = levelIndex;
            }
        }
    }
}
