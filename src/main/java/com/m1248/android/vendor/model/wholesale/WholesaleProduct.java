/*
 * Holds one wholesale product offer as mutable fields and derives a gallery list and a
 * specification text from them. getSpecList parses the JSON in productSpecDefine with Gson and
 * caches the result in specsList. getSelectedSKU picks the first goodsSkuList entry when nothing
 * was chosen. getSpecInfo uses the selected ProductSKU when there is one, and otherwise decodes
 * the deprecated sku's spec string against the parsed list. Neither cache is reset by
 * setProductSpecDefine or setGoodsSkuList, so changing those after the first read keeps the old
 * cached value.
 */
package com.m1248.android.vendor.model.wholesale;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.vendor.model.SKU;
import com.m1248.android.vendor.model.Spec;
import com.m1248.android.vendor.model.SpecItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WholesaleProduct {
    private long id;
    private String title;
    private String image;
    private int proxyPrice;//代理价格
    private int originalPrice;//原价
    private long shopId;
    private long tenantId;
    private String productTitle;
    private String productSubTitle;//商品短标题、摘要
    private String productDescription;//商品描述
    private String description;
    private String startTime;//活动开始时间
    private String endTime;
    private int productStatus;
    private String productThumbnail;//商品缩略图
    private String productMainThumbnail;//商品图片
    private String productSpecDefine;//属性规格
    private int productId;
    private int productSoldCount;//商品已售量
    private int soldQuantity;
    private int status;//10 未开始  20 进行中  30 已结束
    private int limitMemberType;
    /**
     * Although deprecated, getSpecInfo still falls back to this SKU's spec string when no
     * ProductSKU is selected. Dropping it changes the spec text for products without goodsSkuList.
     */
    @Deprecated
    private SKU sku;
    private int skuId;
    private int activityPlat;//20:新人活动 30 平台  10 商户
    private String shareTitle;
    private String shareDesc;
    private String shareImage;
    private int feeRate;
    private int auditStatus;
    private String auditTime;
    private String auditRemark;
    private String nextStartTime;
    private int sortNumber;
    private String nextEndTime;
    private int marketPrice;
    private String createTime;
    private String updateTime;

    /**
     * Current ProductSKU choice. It stays null until it is set, or until getSelectedSKU copies the
     * first goodsSkuList entry into it.
     */
    private ProductSKU selectedSKU;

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

    /**
     * Substitutes "" for null or empty, so callers can use the result without a null check.
     * getDescription does the same, while the other String getters can return null.
     */
    public String getProductDescription() {
        return TextUtils.isEmpty(productDescription) ? "" : productDescription;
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

    public String getProductSubTitle() {
        return productSubTitle;
    }

    public void setProductSubTitle(String productSubTitle) {
        this.productSubTitle = productSubTitle;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getProxyPrice() {
        return proxyPrice;
    }

    public void setProxyPrice(int proxyPrice) {
        this.proxyPrice = proxyPrice;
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


    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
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

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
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

    @Deprecated
    public SKU getSku() {
        return sku;
    }

    @Deprecated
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

    @Deprecated
    public int getPrice() {
        return price;
    }

    @Deprecated
    public void setPrice(int price) {
        this.price = price;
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

    public String getProductSpecDefine() {
        return productSpecDefine;
    }

    public void setProductSpecDefine(String productSpecDefine) {
        this.productSpecDefine = productSpecDefine;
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
     * Follows the same rule as the gallery in WholesaleInfo: main thumbnail first, then each
     * comma-separated piece of image, duplicates kept. With productMainThumbnail null and image
     * "x,y" the result is [x, y].
     */
    public List<String> getThumbnailsArray() {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(productMainThumbnail)) {
            list.add(productMainThumbnail);
        }
        if (!TextUtils.isEmpty(image)) {
            String[] thumbs = image.split(",");
            for (String thumb : thumbs) {
                list.add(thumb);
            }
        }
        return list;
    }

    /**
     * Parses productSpecDefine through getSpecList before any selected SKU is checked. Malformed
     * JSON therefore throws from Gson even when the selected SKU alone would give the answer.
     */
    public String getSpecInfo() {
        return getSpecInfo(getSpecList());
    }

    /**
     * 获取规格描述
     */
    public String getSpecInfo(List<Spec> specsList) {
        // Calling getSelectedSKU here already caches the first goodsSkuList entry as a side
        // effect.
        if (sku == null && getSelectedSKU() == null) {
            return null;
        }

        ProductSKU productSKU = getSelectedSKU();
        if (productSKU != null) {
            return productSKU.getSpecNameFormat();
        }

        // Reaching here means no ProductSKU is selected and sku is non-null, since the earlier
        // checks returned otherwise. A missing spec string or an empty spec list still yields
        // null, not an empty string.
        if (TextUtils.isEmpty(sku.getSpecs()) || specsList == null || specsList.size() <= 0) {
            return null;
        }
        StringBuffer specInfoBuffer = new StringBuffer();
        // The spec string is specId:itemId pairs joined by ##. Example: "1:11##2:22", with spec 1
        // named Color holding item 11 Red and spec 2 named Size holding item 22 L, gives
        // "Color:Red Size:L " with a trailing space.
        String[] specStrs = sku.getSpecs().split("##");
        for (int i = 0; i < specStrs.length; i++) {
            // A piece without a colon makes params[1] throw ArrayIndexOutOfBoundsException, and a
            // non-numeric id makes Long.valueOf throw NumberFormatException. Neither exception is
            // caught here.
            String[] params = specStrs[i].split(":");
            long specId = Long.valueOf(params[0]);
            long specItemId = Long.valueOf(params[1]);
            for (Spec spec : specsList) {
                if (spec.getSpecId() == specId) {
                    // The spec name is appended as soon as its id matches, before the item search.
                    // An unmatched item id therefore leaves "Color:" with no value, a specId
                    // absent from the list adds nothing, and a specId listed twice is appended
                    // twice.
                    specInfoBuffer.append(spec.getSpec()).append(":");
                    for (SpecItem specItem : spec.getValues()) {
                        if (specItem.getId() == specItemId) {
                            specInfoBuffer.append(specItem.getName()).append(" ");
                            break;
                        }
                    }
                }
            }
        }
        return specInfoBuffer.toString();
    }

    /**
     * 获取商品属性列表
     */
    public List<Spec> getSpecList() {
        // An empty definition returns a new, uncached empty list, so additions to it are lost. A
        // non-empty definition is parsed once, and the same list is returned afterward even if the
        // JSON later changes.
        if (TextUtils.isEmpty(productSpecDefine)) {
            return new ArrayList<>();
        }
        if (specsList == null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic List<Spec> type, which Gson
            // needs to build Spec elements instead of generic maps.
            Type listType = new TypeToken<List<Spec>>() {
            }.getType();
            specsList = gson.fromJson(productSpecDefine, listType);
        }
        return specsList;
    }

    /**
     * This is the cache for getSpecList. It has no setter, so only the first parse fills it.
     */
    private List<Spec> specsList;

    private List<ProductSKU> goodsSkuList;

    public List<ProductSKU> getGoodsSkuList() {
        return goodsSkuList;
    }

    public void setGoodsSkuList(List<ProductSKU> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    /**
     * Lazily defaults to the first goodsSkuList entry and stays null when the list is null or
     * empty. setSelectedSKU(null) lets the next call pick the first entry again, but
     * setGoodsSkuList alone keeps an earlier choice even if that choice is not in the new list.
     */
    public ProductSKU getSelectedSKU() {
        if (selectedSKU == null && goodsSkuList != null && goodsSkuList.size() > 0) {
            selectedSKU = goodsSkuList.get(0);
        }
        return selectedSKU;
    }

    public void setSelectedSKU(ProductSKU selectedSKU) {
        this.selectedSKU = selectedSKU;
    }


    /**
     * These deprecated fields are used only by their deprecated accessors; no other method here
     * reads price or limitBuyQuantity.
     */
    @Deprecated
    private int price;
    @Deprecated
    private int limitBuyQuantity;

    @Deprecated
    public int getLimitBuyQuantity() {
        return limitBuyQuantity;
    }

    @Deprecated
    public void setLimitBuyQuantity(int limitBuyQuantity) {
        this.limitBuyQuantity = limitBuyQuantity;
    }
}
