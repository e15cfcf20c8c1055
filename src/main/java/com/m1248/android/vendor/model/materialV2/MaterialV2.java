/*
 * Describes one piece of shareable content, with its author, linked product, text, media, images
 * and category tags, and can be passed between Android components as a Parcelable. The CREATOR
 * rebuilds an instance through the protected Parcel constructor, which reads values in the same
 * order writeToParcel writes them. getTagFormat turns the tag list into display text once and
 * keeps the result in tagFormat. The class is marked deprecated, so the compiler warns wherever it
 * is used.
 */
package com.m1248.android.vendor.model.materialV2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * A plain data holder filled through setters or from a Parcel. No setter checks its value, and a
 * field that is never set keeps Java's default of zero, false or null.
 */
@Deprecated
public class MaterialV2 implements Parcelable {
    private String createTime;
    private String sharedLink;
    private String updateTime;
    /**
     * Parcelled as a single byte. When it is read back, any nonzero byte counts as true.
     */
    private boolean hasInFavorite;
    private String userAvatar;
    private long productId;
    private int shareCount;
    private String content;
    private long id;
    private long shopId;
    private long userId;
    private String productTitle;
    private String productMainThumbnail;
    private String userName;
    private String shortUrl;
    private String media;
    private int productPrice;
    private int productMarketPrice;
    /**
     * Written with writeStringList and read with createStringArrayList, so a null list comes back
     * as null rather than as an empty list.
     */
    private List<String> thumbnails;
    /**
     * Source list for getTagFormat. Each entry supplies one category name to the tag text.
     */
    private List<MaterialTag> farmerCategoryItemList;
    /**
     * Lazily filled cache for getTagFormat. It is not written to the parcel, so a rebuilt instance
     * computes it again on its first call.
     */
    private String tagFormat;

    /**
     * 由分类列表生成并缓存 "#分类名# " 形式的标签文本
     */
    public String getTagFormat() {
        // Builds the text only while the cache is empty and at least one tag exists. With two tags
        // named A and B the result is "#A# #B# ", trailing space included. Once the text is built,
        // later calls return it unchanged even after setFarmerCategoryItemList replaces the list.
        // With a null or empty list, the method returns whatever tagFormat already holds, which is
        // null on a fresh instance.
        if(TextUtils.isEmpty(tagFormat) && farmerCategoryItemList != null && farmerCategoryItemList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for(MaterialTag tag : farmerCategoryItemList) {
                // Each name is wrapped in # and followed by one space. A null category name is
                // appended as the text "null".
                stringBuffer.append("#").append(tag.getCategoryName()).append("# ");
            }
            tagFormat = stringBuffer.toString();
        }
        return tagFormat;
    }

    public List<MaterialTag> getFarmerCategoryItemList() {
        return farmerCategoryItemList;
    }

    public void setFarmerCategoryItemList(List<MaterialTag> farmerCategoryItemList) {
        this.farmerCategoryItemList = farmerCategoryItemList;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSharedLink() {
        return this.sharedLink;
    }

    public void setSharedLink(String sharedLink) {
        this.sharedLink = sharedLink;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isHasInFavorite() {
        return this.hasInFavorite;
    }

    public void setHasInFavorite(boolean hasInFavorite) {
        this.hasInFavorite = hasInFavorite;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getProductId() {
        return this.productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShopId() {
        return this.shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getProductTitle() {
        return this.productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductMainThumbnail() {
        return this.productMainThumbnail;
    }

    public void setProductMainThumbnail(String productMainThumbnail) {
        this.productMainThumbnail = productMainThumbnail;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShortUrl() {
        return this.shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getMedia() {
        return this.media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public int getProductPrice() {
        return this.productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public List<String> getThumbnails() {
        return this.thumbnails;
    }

    public void setThumbnails(List<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public MaterialV2() {
    }

    /**
     * Called by the Android framework to rebuild single instances and arrays from a Parcel.
     * newArray only allocates an array whose slots are null.
     */
    public static final Creator<MaterialV2> CREATOR = new Creator<MaterialV2>() {
        @Override
        public MaterialV2 createFromParcel(Parcel source) {
            return new MaterialV2(source);
        }

        @Override
        public MaterialV2[] newArray(int size) {
            return new MaterialV2[size];
        }
    };

    /**
     * Must read the same fields, with the same types, in the same sequence as writeToParcel.
     * Adding, removing or reordering a field on only one side shifts every later read onto the
     * wrong bytes.
     */
    protected MaterialV2(Parcel in) {
        this.createTime = in.readString();
        this.sharedLink = in.readString();
        this.updateTime = in.readString();
        this.hasInFavorite = in.readByte() != 0;
        this.userAvatar = in.readString();
        this.productId = in.readLong();
        this.shareCount = in.readInt();
        this.content = in.readString();
        this.id = in.readLong();
        this.shopId = in.readLong();
        this.userId = in.readLong();
        this.productTitle = in.readString();
        this.productMainThumbnail = in.readString();
        this.userName = in.readString();
        this.shortUrl = in.readString();
        this.media = in.readString();
        this.productPrice = in.readInt();
        this.thumbnails = in.createStringArrayList();
        // The class loader from MaterialTag lets Parcel instantiate the elements that writeList
        // stored together with their types.
        this.farmerCategoryItemList = in.readArrayList(MaterialTag.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order identical to the read order in the Parcel constructor.
        dest.writeString(this.createTime);
        dest.writeString(this.sharedLink);
        dest.writeString(this.updateTime);
        // Writes 1 for true and 0 for false, which the nonzero check in the Parcel constructor
        // turns back into a boolean.
        dest.writeByte(this.hasInFavorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.userAvatar);
        dest.writeLong(this.productId);
        dest.writeInt(this.shareCount);
        dest.writeString(this.content);
        dest.writeLong(this.id);
        dest.writeLong(this.shopId);
        dest.writeLong(this.userId);
        dest.writeString(this.productTitle);
        dest.writeString(this.productMainThumbnail);
        dest.writeString(this.userName);
        dest.writeString(this.shortUrl);
        dest.writeString(this.media);
        dest.writeInt(this.productPrice);
        dest.writeStringList(this.thumbnails);
        // writeList stores each element with its type, so every tag must be a type that Parcel
        // knows how to write.
        dest.writeList(this.farmerCategoryItemList);
    }

    public int getProductMarketPrice() {
        return productMarketPrice;
    }

    public void setProductMarketPrice(int productMarketPrice) {
        this.productMarketPrice = productMarketPrice;
    }
}
