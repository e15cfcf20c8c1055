/*
 * Gathers a product's detail data into one object: the Goods, its shops, the SKU list, shop and
 * partner products, notes, a share link and per-SKU reward levels. Most members are plain
 * accessors. Two getters derive values and cache them in fields: getSelectedSKU falls back to the
 * first SKU, and getEarnRange builds a min/max range from productSkuReward. getMaxStock builds on
 * getSelectedSKU, so it reads the chosen SKU's stock if there is one and the product's otherwise.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.Goods;
import com.m1248.android.vendor.model.NoteV2;
import com.m1248.android.vendor.model.Range;
import com.m1248.android.vendor.model.SKU;
import com.m1248.android.vendor.model.SkuSpec;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.model.shop.Shop;
import com.m1248.android.vendor.model.shop.ShopProduct;

import java.util.List;

public class GetGoodsDetailResult {

    private Goods product;//产品
    private PartnerShop partnerShop;//店铺
    private Shop shop;//店铺
    private List<SKU> skuList;//sku列表
    private boolean fromAgent;

    private ShopProduct shopProduct;//店铺产品
    private ShopProduct partnerShopProduct;//经销商产品
    private String wechatCard;//微信 card
    /**
     * A separate field from partnerShopProduct, though of the same type. Setting either leaves the
     * other untouched, and nothing here chooses between them.
     */
    private ShopProduct partnerProduct;
    /**
     * Typed with the nested ProxyProductInfo, which is marked deprecated below.
     */
    private ProxyProductInfo userAgentProduct;

    /**
     * If left null, it is filled from the head of skuList on the first getSelectedSKU call and
     * kept afterwards, so later changes to skuList do not move it.
     */
    private SKU selectedSKU;//选中的sku
    private String shareUrl;//分享链接

    private List<NoteV2> farmerDiaryList;

    private boolean isShopAgentUser;//是否店铺代理
    /**
     * Cache for getEarnRange. Once it is non-null, whether computed or passed in, it is returned
     * as is.
     */
    private Range earnRange;
    /**
     * Input to getEarnRange. Changing it after the range is cached has no effect unless
     * setEarnRange(null) clears the cache first.
     */
    private List<SkuSpec> productSkuReward;//sku规格奖励

    public List<SKU> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SKU> skuList) {
        this.skuList = skuList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Goods getProduct() {
        return product;
    }

    public void setProduct(Goods product) {
        this.product = product;
    }

    public PartnerShop getPartnerShop() {
        return partnerShop;
    }

    public void setPartnerShop(PartnerShop partnerShop) {
        this.partnerShop = partnerShop;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    /**
     * A SKU set through setSelectedSKU wins; otherwise the first entry of skuList is picked and
     * stored. With skuList null or empty, nothing is stored and null is returned.
     */
    public SKU getSelectedSKU() {
        if (selectedSKU == null && skuList != null && skuList.size() > 0) {
            selectedSKU = skuList.get(0);
        }
        return selectedSKU;
    }

    public void setSelectedSKU(SKU selectedSKU) {
        this.selectedSKU = selectedSKU;
    }

    public int getMaxStock() {
        SKU selectedSKU = getSelectedSKU();
        // With a selected SKU, its stock is the maximum. Otherwise the product's stock is used, so
        // product must be set whenever skuList is null or empty and no SKU was chosen.
        return selectedSKU != null ? selectedSKU.getStock() : product.getStock();
    }

    public ShopProduct getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(ShopProduct shopProduct) {
        this.shopProduct = shopProduct;
    }

    public String getWechatCard() {
        return wechatCard;
    }

    public void setWechatCard(String wechatCard) {
        this.wechatCard = wechatCard;
    }

    public ShopProduct getPartnerProduct() {
        return partnerProduct;
    }

    public void setPartnerProduct(ShopProduct partnerProduct) {
        this.partnerProduct = partnerProduct;
    }

    public ProxyProductInfo getUserAgentProduct() {
        return userAgentProduct;
    }

    public void setUserAgentProduct(ProxyProductInfo userAgentProduct) {
        this.userAgentProduct = userAgentProduct;
    }

    /**
     * Builds the range once from every positive first, second and third level reward across all
     * SKUs, skipping zero or negative values. Example: SKU A has 5, 3 and 0, and SKU B has 8, 0
     * and 2. A gives min 3 and max 5; B then raises max to 8 and lowers min to 2, so the range is
     * 2 to 8. A null or empty reward list leaves earnRange null, so the work is retried on the
     * next call.
     */
    public Range getEarnRange() {
        if (earnRange == null) {
            if (productSkuReward != null && productSkuReward.size() > 0) {
                // Zero doubles as "no reward seen yet". That is why only rewards above 0 are
                // counted, and why the first positive reward always replaces minEarn.
                int minEarn = 0;
                int maxEarn = 0;
                for (SkuSpec skuSpec : productSkuReward) {
                    //一级
                    if (skuSpec.getFirstLevelReward() > 0) {
                        int earn = skuSpec.getFirstLevelReward();
                        if (minEarn == 0 || minEarn > earn) {
                            minEarn = earn;
                        }
                        if (maxEarn < earn) {
                            maxEarn = earn;
                        }
                    }
                    //二级
                    if (skuSpec.getSecondLevelReward() > 0) {
                        int earn = skuSpec.getSecondLevelReward();
                        if (minEarn == 0 || minEarn > earn) {
                            minEarn = earn;
                        }
                        if (maxEarn < earn) {
                            maxEarn = earn;
                        }
                    }
                    //三级
                    if (skuSpec.getThreeLevelReward() > 0) {
                        int earn = skuSpec.getThreeLevelReward();
                        if (minEarn == 0 || minEarn > earn) {
                            minEarn = earn;
                        }
                        if (maxEarn < earn) {
                            maxEarn = earn;
                        }
                    }
                    // Recreated after each SKU, so the value left after the loop covers every SKU
                    // seen. If no SKU has a positive reward, the cached range is built from 0 and
                    // 0 rather than staying null.
                    earnRange = new Range(minEarn, maxEarn);
                }
            }
        }
        return earnRange;
    }

    public void setEarnRange(Range earnRange) {
        this.earnRange = earnRange;
    }

    public List<SkuSpec> getProductSkuReward() {
        return productSkuReward;
    }

    public void setProductSkuReward(List<SkuSpec> productSkuReward) {
        this.productSkuReward = productSkuReward;
    }

    public boolean isShopAgentUser() {
        return isShopAgentUser;
    }

    public void setShopAgentUser(boolean shopAgentUser) {
        isShopAgentUser = shopAgentUser;
    }

    public boolean isFromAgent() {
        return fromAgent;
    }

    public void setFromAgent(boolean fromAgent) {
        this.fromAgent = fromAgent;
    }

    public List<NoteV2> getFarmerDiaryList() {
        return farmerDiaryList;
    }

    public void setFarmerDiaryList(List<NoteV2> farmerDiaryList) {
        this.farmerDiaryList = farmerDiaryList;
    }

    public ShopProduct getPartnerShopProduct() {
        return partnerShopProduct;
    }

    public void setPartnerShopProduct(ShopProduct partnerShopProduct) {
        this.partnerShopProduct = partnerShopProduct;
    }

    /**
     * Deprecated holder tying an id, a productId, a skuId and a shopId to a price, a market price
     * and five numbered level prices. It also carries a status code and create and update times
     * kept as raw strings.
     */
    @Deprecated
    public static class ProxyProductInfo {

        private String createTime;
        private int fifthLevelPrice;
        private int firstLevelPrice;
        private int fourthLevelPrice;
        private long id;
        private int marketPrice;
        private int price;
        private long productId;
        private int secondLevelPrice;
        private long shopId;
        /**
         * skuId is an int, while id, productId and shopId are long.
         */
        private int skuId;
        private int status;
        private int thirdLevelPrice;
        private String updateTime;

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

        public int getThirdLevelPrice() {
            return thirdLevelPrice;
        }

        public void setThirdLevelPrice(int thirdLevelPrice) {
            this.thirdLevelPrice = thirdLevelPrice;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public int getFirstLevelPrice() {
            return firstLevelPrice;
        }

        public void setFirstLevelPrice(int firstLevelPrice) {
            this.firstLevelPrice = firstLevelPrice;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getFourthLevelPrice() {
            return fourthLevelPrice;
        }

        public void setFourthLevelPrice(int fourthLevelPrice) {
            this.fourthLevelPrice = fourthLevelPrice;
        }

        public int getFifthLevelPrice() {
            return fifthLevelPrice;
        }

        public void setFifthLevelPrice(int fifthLevelPrice) {
            this.fifthLevelPrice = fifthLevelPrice;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getSecondLevelPrice() {
            return secondLevelPrice;
        }

        public void setSecondLevelPrice(int secondLevelPrice) {
            this.secondLevelPrice = secondLevelPrice;
        }

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }
    }
}
